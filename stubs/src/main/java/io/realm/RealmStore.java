// Part of the in-memory stand-in for Realm Java (see Realm.java): the shared data behind one RealmConfiguration.
// Committed data is an immutable snapshot (class -> row id -> row of field values); a commit publishes a new
// snapshot in one step, so other threads see a transaction's writes all together or not at all.
package io.realm;

import android.os.Handler;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.locks.ReentrantLock;

final class RealmStore {

    private static final Map<String, RealmStore> STORES = new HashMap<>();
    private static final Map<Class<?>, List<Field>> FIELDS = new ConcurrentHashMap<>();

    static synchronized RealmStore of(RealmConfiguration configuration) {
        RealmStore store = STORES.get(configuration.getRealmFileName());
        if (store == null) {
            store = new RealmStore();
            STORES.put(configuration.getRealmFileName(), store);
        }
        return store;
    }

    /** Committed data. Maps and rows in a published snapshot are never changed. */
    static final class Snapshot {
        final long version;
        final Map<Class<?>, Map<Long, Object[]>> tables;

        Snapshot(long version, Map<Class<?>, Map<Long, Object[]>> tables) {
            this.version = version;
            this.tables = tables;
        }
    }

    /** A stored link to another object: its class and row id. */
    static final class RowRef {
        final Class<?> type;
        final long rowId;

        RowRef(Class<?> type, long rowId) {
            this.type = type;
            this.rowId = rowId;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof RowRef && ((RowRef) o).type == type && ((RowRef) o).rowId == rowId;
        }

        @Override
        public int hashCode() {
            return type.hashCode() * 31 + (int) (rowId ^ (rowId >>> 32));
        }
    }

    final ReentrantLock writeLock = new ReentrantLock();
    final List<Realm> openRealms = new CopyOnWriteArrayList<>();
    private final AtomicLong nextRowId = new AtomicLong();
    private volatile Snapshot snapshot =
            new Snapshot(0, Collections.<Class<?>, Map<Long, Object[]>>emptyMap());

    Snapshot snapshot() {
        return snapshot;
    }

    long newRowId() {
        return nextRowId.incrementAndGet();
    }

    /** Called with the write lock held. Every open Realm on a Looper thread is told on that thread. */
    void publish(Snapshot next) {
        snapshot = next;
        for (Realm realm : openRealms) {
            Handler handler = realm.handler;
            if (handler != null) {
                handler.post(realm::onStoreChanged);
            }
        }
    }

    /**
     * The stored fields of a model class: its own and its superclasses' up to RealmObject, leaving
     * out static and transient ones (as Realm does).
     */
    static List<Field> fields(Class<?> type) {
        List<Field> fields = FIELDS.get(type);
        if (fields == null) {
            List<Class<?>> chain = new ArrayList<>();
            for (Class<?> c = type; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                chain.add(0, c);
            }
            fields = new ArrayList<>();
            for (Class<?> c : chain) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()) {
                        continue;
                    }
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
            fields = Collections.unmodifiableList(fields);
            FIELDS.put(type, fields);
        }
        return fields;
    }

    static Field field(Class<?> type, String name) {
        for (Field field : fields(type)) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        return null;
    }

    static boolean isLink(Field field) {
        return RealmObject.class.isAssignableFrom(field.getType());
    }

    static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void set(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static <E> E newInstance(Class<E> type) {
        try {
            java.lang.reflect.Constructor<E> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create an object of " + type.getName(), e);
        }
    }
}
