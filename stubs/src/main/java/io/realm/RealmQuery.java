// Stand-in for Realm Java's io.realm.RealmQuery, part of the in-memory Realm stand-in (see Realm.java).
// Conditions, sort and limit are kept and evaluated over the Realm's objects of one class each time
// its RealmResults are read. Field names may follow links ("device.deviceId"); unknown names are
// refused as Realm refuses them.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Builds a query as a list of conditions plus one optional sort path and a limit, then scans every
 * stored object of the class on each evaluation; unlike Realm, which throws IllegalStateException
 * when a query is built or run on a closed Realm or from another thread, this stub never checks
 * the thread or whether the Realm is open.
 */
public class RealmQuery<E> {

    private interface Condition {
        boolean matches(Object object);
    }

    private final Realm realm;
    private final Class<E> clazz;
    private final List<Condition> conditions;
    private Field[] sortPath;
    private Sort sortOrder;
    private long limit = -1;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
        this.conditions = new ArrayList<>();
    }

    private RealmQuery(RealmQuery<E> other) {
        this.realm = other.realm;
        this.clazz = other.clazz;
        this.conditions = new ArrayList<>(other.conditions);
        this.sortPath = other.sortPath;
        this.sortOrder = other.sortOrder;
        this.limit = other.limit;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        final Field[] path = path(fieldName);
        if (path[path.length - 1].getType() != String.class) {
            throw new IllegalArgumentException("Field '" + fieldName + "' is not a String field.");
        }
        conditions.add(object -> valuesEqual(resolve(path, object), value));
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        final Field[] path = path(fieldName);
        if (!isIntegral(path[path.length - 1].getType())) {
            throw new IllegalArgumentException("Field '" + fieldName + "' is not an integer field.");
        }
        conditions.add(object -> valuesEqual(resolve(path, object), value));
        return this;
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        Field[] path = path(fieldName);
        if (RealmStore.isLink(path[path.length - 1])) {
            throw new IllegalArgumentException("Cannot sort on a link field: " + fieldName);
        }
        this.sortPath = path;
        this.sortOrder = sortOrder;
        return this;
    }

    public RealmQuery<E> limit(long limit) {
        if (limit < 1) {
            throw new IllegalArgumentException("Only positive numbers above 0 is allowed. Yours was: " + limit);
        }
        this.limit = limit;
        return this;
    }

    public long count() {
        realm.refreshForRead();
        return evaluate().size();
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(realm, new RealmQuery<>(this));
    }

    /** Results are worked out when first read, so the asynchronous form gives the same live results. */
    public RealmResults<E> findAllAsync() {
        // Unlike Realm, where the asynchronous form starts out not yet loaded, these results hold
        // data on the first read.
        return findAll();
    }

    // ---- used by RealmResults ----

    RealmQuery<E> withSort(String fieldName, Sort sortOrder) {
        return new RealmQuery<>(this).sort(fieldName, sortOrder);
    }

    @SuppressWarnings("unchecked")
    List<E> evaluate() {
        List<E> matches = new ArrayList<>();
        for (RealmObject object : realm.table(clazz, false).values()) {
            boolean match = true;
            for (Condition condition : conditions) {
                if (!condition.matches(object)) {
                    match = false;
                    break;
                }
            }
            if (match) {
                matches.add((E) object);
            }
        }
        if (sortPath != null) {
            final Field[] path = sortPath;
            Comparator<Object> comparator = (a, b) -> compareValues(resolve(path, a), resolve(path, b));
            Collections.sort(matches, sortOrder == Sort.DESCENDING ? comparator.reversed() : comparator);
        }
        if (limit >= 0 && matches.size() > limit) {
            matches = new ArrayList<>(matches.subList(0, (int) limit));
        }
        return matches;
    }

    // ---- helpers ----

    private Field[] path(String fieldName) {
        if (fieldName == null || fieldName.isEmpty()) {
            throw new IllegalArgumentException("Non-empty field name required.");
        }
        String[] names = fieldName.split("\\.");
        Field[] path = new Field[names.length];
        Class<?> type = clazz;
        for (int i = 0; i < names.length; i++) {
            if (i > 0 && !RealmStore.isLink(path[i - 1])) {
                throw new IllegalArgumentException("Invalid query: field '" + path[i - 1].getName()
                        + "' in '" + fieldName + "' is not a link.");
            }
            Field field = RealmStore.field(type, names[i]);
            if (field == null) {
                throw new IllegalArgumentException("Invalid query: field '" + names[i] + "' not found in class '"
                        + type.getSimpleName() + "'.");
            }
            path[i] = field;
            type = field.getType();
        }
        return path;
    }

    private static Object resolve(Field[] path, Object object) {
        Object value = object;
        for (Field field : path) {
            if (value == null) {
                return null;
            }
            value = RealmStore.get(field, value);
        }
        return value;
    }

    static boolean isIntegral(Class<?> type) {
        return type == long.class || type == Long.class || type == int.class || type == Integer.class
                || type == short.class || type == Short.class || type == byte.class || type == Byte.class;
    }

    static Object toFieldType(Class<?> type, Number value) {
        if (type == int.class || type == Integer.class) {
            return value.intValue();
        }
        if (type == short.class || type == Short.class) {
            return value.shortValue();
        }
        if (type == byte.class || type == Byte.class) {
            return value.byteValue();
        }
        return value.longValue();
    }

    static boolean valuesEqual(Object stored, Object value) {
        if (stored instanceof Number && value instanceof Number) {
            return ((Number) stored).longValue() == ((Number) value).longValue();
        }
        return stored == null ? value == null : stored.equals(value);
    }

    /** Natural order, with nulls first as Realm puts them in ascending order. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compareValues(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        return ((Comparable) a).compareTo(b);
    }
}
