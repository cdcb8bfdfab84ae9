// Stand-in for Realm Java (io.realm.Realm), whose native core and bytecode enhancer can't run here: an
// in-memory object database with the members the app calls. Each model class (a RealmObject subclass) is a
// table of rows; objects are copied in and out of rows by reflection over their fields, links to other
// model objects are kept as row references. A Realm instance (one per thread, counted like Realm's own)
// hands out plain model objects as its managed objects; a write transaction holds the store's write lock
// and its changes reach the store together at commit. After a commit every open Realm on a Looper thread
// is told on its own thread, and its RealmResults call their listeners when their contents changed.
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.Closeable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Realm implements Closeable {

    private static RealmConfiguration defaultConfiguration;
    private static final ThreadLocal<Map<String, Realm>> THREAD_INSTANCES = new ThreadLocal<Map<String, Realm>>() {
        @Override
        protected Map<String, Realm> initialValue() {
            return new HashMap<>();
        }
    };
    private static final ExecutorService ASYNC_TRANSACTIONS = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "RealmAsyncTransaction");
        thread.setDaemon(true);
        return thread;
    });

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }
    }

    private final RealmConfiguration configuration;
    private final RealmStore store;
    /** Posts store changes to the opening thread; null when that thread has no Looper. */
    final Handler handler;
    private int referenceCount;
    private boolean closed;
    private boolean inTransaction;
    /** This instance's objects: class -> row id -> managed object. */
    private Map<Class<?>, LinkedHashMap<Long, RealmObject>> view = new HashMap<>();
    private long viewVersion = -1;
    /** Grows whenever the objects of this instance were added, removed or reread. */
    long modCount;
    private final List<RealmObject> deletedInTransaction = new ArrayList<>();
    private final List<RealmResults<?>> observedResults = new ArrayList<>();

    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
        this.store = RealmStore.of(configuration);
        Looper looper = Looper.myLooper();
        this.handler = looper != null ? new Handler(looper) : null;
        store.openRealms.add(this);
    }

    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        if (defaultConfiguration == null) {
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration;
        synchronized (Realm.class) {
            configuration = defaultConfiguration;
        }
        if (configuration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return getInstance(configuration);
    }

    private static Realm getInstance(RealmConfiguration configuration) {
        Map<String, Realm> instances = THREAD_INSTANCES.get();
        Realm realm = instances.get(configuration.getRealmFileName());
        if (realm == null || realm.closed) {
            realm = new Realm(configuration);
            instances.put(configuration.getRealmFileName(), realm);
        }
        realm.referenceCount++;
        return realm;
    }

    // ---- transactions ----

    public void beginTransaction() {
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        store.writeLock.lock();
        inTransaction = true;
        sync(false);
    }

    public void commitTransaction() {
        checkInTransaction();
        adoptLinkedObjects();
        RealmStore.Snapshot old = store.snapshot();
        Map<Class<?>, Map<Long, Object[]>> tables = new HashMap<>(old.tables);
        boolean changed = false;
        for (Map.Entry<Class<?>, LinkedHashMap<Long, RealmObject>> entry : view.entrySet()) {
            Map<Long, Object[]> oldRows = old.tables.get(entry.getKey());
            LinkedHashMap<Long, Object[]> rows = new LinkedHashMap<>();
            for (RealmObject object : entry.getValue().values()) {
                Object[] row = writeRow(object);
                Object[] previous = oldRows != null ? oldRows.get(object.proxyRowId) : null;
                if (previous != null && Arrays.deepEquals(previous, row)) {
                    row = previous;
                } else {
                    changed = true;
                }
                rows.put(object.proxyRowId, row);
                object.proxyRow = row;
            }
            if (oldRows != null && oldRows.size() != rows.size()) {
                changed = true;
            }
            tables.put(entry.getKey(), Collections.unmodifiableMap(rows));
        }
        deletedInTransaction.clear();
        inTransaction = false;
        try {
            if (changed) {
                RealmStore.Snapshot next = new RealmStore.Snapshot(old.version + 1, Collections.unmodifiableMap(tables));
                viewVersion = next.version;
                store.publish(next);
            }
        } finally {
            store.writeLock.unlock();
        }
        modCount++;
    }

    /** Drops the open transaction's changes: objects deleted in it are valid again, new ones are not. */
    private void cancelTransaction() {
        checkInTransaction();
        for (RealmObject object : deletedInTransaction) {
            object.proxyDeleted = false;
            table(object.getClass(), true).put(object.proxyRowId, object);
        }
        deletedInTransaction.clear();
        inTransaction = false;
        try {
            sync(true);
        } finally {
            store.writeLock.unlock();
        }
    }

    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
        } catch (RuntimeException | Error e) {
            if (inTransaction) {
                cancelTransaction();
            }
            throw e;
        }
        commitTransaction();
    }

    public void executeTransactionAsync(Transaction transaction) {
        executeTransactionAsync(transaction, null);
    }

    /**
     * Runs the transaction on a background thread with that thread's own Realm. onSuccess is then
     * called on this Realm's Looper thread, after this Realm has been brought up to date (on the
     * background thread when this thread has no Looper).
     */
    public void executeTransactionAsync(final Transaction transaction, final Transaction.OnSuccess onSuccess) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        final RealmConfiguration configuration = this.configuration;
        ASYNC_TRANSACTIONS.execute(() -> {
            Realm realm = getInstance(configuration);
            try {
                realm.executeTransaction(transaction);
            } finally {
                realm.close();
            }
            if (onSuccess == null) {
                return;
            }
            if (handler == null) {
                onSuccess.onSuccess();
            } else {
                handler.post(() -> {
                    if (!closed && !inTransaction) {
                        sync(false);
                    }
                    onSuccess.onSuccess();
                });
            }
        });
    }

    // ---- objects ----

    public <E extends RealmObject> E createObject(Class<E> clazz) {
        checkInTransaction();
        E object = RealmStore.newInstance(clazz);
        adopt(object);
        return object;
    }

    /**
     * The model classes carry no primary-key annotation here, so the key goes into the first stored
     * field that can hold it (a String field for a String key, an integer field for a number).
     * A key value already stored in that field is refused, as Realm refuses it.
     */
    public <E extends RealmObject> E createObject(Class<E> clazz, Object primaryKeyValue) {
        checkInTransaction();
        if (primaryKeyValue == null) {
            throw new IllegalArgumentException("Primary key value must not be null here.");
        }
        Field keyField = null;
        for (Field field : RealmStore.fields(clazz)) {
            if (primaryKeyValue instanceof String ? field.getType() == String.class
                    : primaryKeyValue instanceof Number && RealmQuery.isIntegral(field.getType())) {
                keyField = field;
                break;
            }
        }
        if (keyField == null) {
            throw new IllegalArgumentException(clazz.getSimpleName() + " has no field for a primary key of type "
                    + primaryKeyValue.getClass().getSimpleName());
        }
        for (RealmObject existing : table(clazz, false).values()) {
            if (RealmQuery.valuesEqual(RealmStore.get(keyField, existing), primaryKeyValue)) {
                throw new IllegalArgumentException("Primary key value already exists: " + primaryKeyValue);
            }
        }
        E object = RealmStore.newInstance(clazz);
        RealmStore.set(keyField, object, primaryKeyValue instanceof Number
                ? RealmQuery.toFieldType(keyField.getType(), (Number) primaryKeyValue) : primaryKeyValue);
        adopt(object);
        return object;
    }

    /** Copies an unmanaged object, and the unmanaged objects it links to, into this Realm. */
    public <E extends RealmObject> E copyToRealm(E object) {
        checkInTransaction();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        return copyIn(object, new IdentityHashMap<>());
    }

    /** Returns an unmanaged copy of a managed object, with unmanaged copies of the objects it links to. */
    public <E extends RealmObject> E copyFromRealm(E realmObject) {
        if (realmObject == null || realmObject.proxyRealm == null || realmObject.proxyDeleted) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
        return copyOut(realmObject, new IdentityHashMap<>());
    }

    public void delete(Class<? extends RealmObject> clazz) {
        checkInTransaction();
        for (RealmObject object : new ArrayList<>(table(clazz, false).values())) {
            deleteRow(object);
        }
    }

    public <E> RealmQuery<E> where(Class<E> clazz) {
        if (clazz == null || !RealmObject.class.isAssignableFrom(clazz)) {
            throw new IllegalArgumentException("Not a Realm model class: " + clazz);
        }
        return new RealmQuery<>(this, clazz);
    }

    @Override
    public void close() {
        if (closed) {
            return;
        }
        if (--referenceCount > 0) {
            return;
        }
        if (inTransaction) {
            cancelTransaction();
        }
        closed = true;
        observedResults.clear();
        store.openRealms.remove(this);
        Map<String, Realm> instances = THREAD_INSTANCES.get();
        if (instances.get(configuration.getRealmFileName()) == this) {
            instances.remove(configuration.getRealmFileName());
        }
    }

    // ---- used by RealmObject, RealmQuery and RealmResults ----

    boolean isInTransaction() {
        return inTransaction;
    }

    /**
     * Brings this instance up to the latest commit, except inside its own write transaction. An
     * instance on a Looper thread is brought up to date only when it is told of the commit, as in
     * Realm, so its results change together with their listeners being called (it reads the latest
     * commit when it first reads).
     */
    void refreshForRead() {
        if (!inTransaction && (handler == null || viewVersion < 0)) {
            sync(false);
        }
    }

    Map<Long, RealmObject> table(Class<?> clazz, boolean create) {
        LinkedHashMap<Long, RealmObject> table = view.get(clazz);
        if (table == null) {
            if (!create) {
                return Collections.emptyMap();
            }
            table = new LinkedHashMap<>();
            view.put(clazz, table);
        }
        return table;
    }

    void deleteRow(RealmObject object) {
        checkInTransaction();
        if (table(object.getClass(), true).remove(object.proxyRowId) != null) {
            deletedInTransaction.add(object);
        }
        object.proxyDeleted = true;
        modCount++;
    }

    // RealmResults compare as lists, so these go by identity
    void observe(RealmResults<?> results) {
        for (RealmResults<?> observed : observedResults) {
            if (observed == results) {
                return;
            }
        }
        observedResults.add(results);
    }

    void stopObserving(RealmResults<?> results) {
        for (int i = observedResults.size() - 1; i >= 0; i--) {
            if (observedResults.get(i) == results) {
                observedResults.remove(i);
            }
        }
    }

    /** Runs on this Realm's Looper thread after a commit anywhere in the store. */
    void onStoreChanged() {
        if (closed || inTransaction) {
            return;
        }
        sync(false);
        for (RealmResults<?> results : new ArrayList<>(observedResults)) {
            results.notifyIfChanged();
        }
    }

    // ---- internals ----

    private void checkInTransaction() {
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    private void adopt(RealmObject object) {
        object.proxyRealm = this;
        object.proxyRowId = store.newRowId();
        object.proxyRow = null;
        object.proxyDeleted = false;
        table(object.getClass(), true).put(object.proxyRowId, object);
        modCount++;
    }

    @SuppressWarnings("unchecked")
    private <E extends RealmObject> E copyIn(E object, Map<RealmObject, RealmObject> copies) {
        if (object.proxyRealm == this && !object.proxyDeleted) {
            return object;
        }
        RealmObject done = copies.get(object);
        if (done != null) {
            return (E) done;
        }
        E copy = (E) RealmStore.newInstance(object.getClass());
        copies.put(object, copy);
        adopt(copy);
        for (Field field : RealmStore.fields(object.getClass())) {
            Object value = RealmStore.get(field, object);
            if (value instanceof RealmObject) {
                value = ((RealmObject) value).proxyDeleted ? null : copyIn((RealmObject) value, copies);
            }
            RealmStore.set(field, copy, value);
        }
        return copy;
    }

    @SuppressWarnings("unchecked")
    private <E extends RealmObject> E copyOut(E object, Map<RealmObject, RealmObject> copies) {
        RealmObject done = copies.get(object);
        if (done != null) {
            return (E) done;
        }
        E copy = (E) RealmStore.newInstance(object.getClass());
        copies.put(object, copy);
        for (Field field : RealmStore.fields(object.getClass())) {
            Object value = RealmStore.get(field, object);
            if (value instanceof RealmObject) {
                value = ((RealmObject) value).proxyDeleted ? null : copyOut((RealmObject) value, copies);
            }
            RealmStore.set(field, copy, value);
        }
        return copy;
    }

    /** A managed object may have been handed an unmanaged one through a setter: store that one too. */
    private void adoptLinkedObjects() {
        for (LinkedHashMap<Long, RealmObject> table : new ArrayList<>(view.values())) {
            for (RealmObject object : new ArrayList<>(table.values())) {
                for (Field field : RealmStore.fields(object.getClass())) {
                    if (!RealmStore.isLink(field)) {
                        continue;
                    }
                    RealmObject target = (RealmObject) RealmStore.get(field, object);
                    if (target != null && !target.proxyDeleted && target.proxyRealm != this) {
                        RealmStore.set(field, object, copyIn(target, new IdentityHashMap<>()));
                    }
                }
            }
        }
    }

    private Object[] writeRow(RealmObject object) {
        List<Field> fields = RealmStore.fields(object.getClass());
        Object[] row = new Object[fields.size()];
        for (int i = 0; i < row.length; i++) {
            Object value = RealmStore.get(fields.get(i), object);
            if (value instanceof RealmObject) {
                RealmObject target = (RealmObject) value;
                if (target.proxyDeleted) {
                    // links to a deleted object become null, as in Realm
                    RealmStore.set(fields.get(i), object, null);
                    value = null;
                } else {
                    value = new RealmStore.RowRef(target.getClass(), target.proxyRowId);
                }
            }
            row[i] = value;
        }
        return row;
    }

    private void readRow(RealmObject object, Object[] row) {
        List<Field> fields = RealmStore.fields(object.getClass());
        for (int i = 0; i < row.length; i++) {
            Object value = row[i];
            if (value instanceof RealmStore.RowRef) {
                RealmStore.RowRef ref = (RealmStore.RowRef) value;
                value = table(ref.type, false).get(ref.rowId);
            }
            RealmStore.set(fields.get(i), object, value);
        }
    }

    /** Makes this instance's objects match the store's latest commit. */
    private void sync(boolean force) {
        RealmStore.Snapshot snapshot = store.snapshot();
        if (!force && snapshot.version == viewVersion) {
            return;
        }
        Map<Class<?>, LinkedHashMap<Long, RealmObject>> next = new HashMap<>();
        for (Map.Entry<Class<?>, Map<Long, Object[]>> entry : snapshot.tables.entrySet()) {
            LinkedHashMap<Long, RealmObject> old = view.get(entry.getKey());
            LinkedHashMap<Long, RealmObject> table = new LinkedHashMap<>();
            for (Long rowId : entry.getValue().keySet()) {
                RealmObject object = old != null ? old.remove(rowId) : null;
                if (object == null) {
                    object = (RealmObject) RealmStore.newInstance(entry.getKey());
                    object.proxyRealm = this;
                    object.proxyRowId = rowId;
                }
                table.put(rowId, object);
            }
            next.put(entry.getKey(), table);
        }
        for (LinkedHashMap<Long, RealmObject> rest : view.values()) {
            for (RealmObject gone : rest.values()) {
                gone.proxyDeleted = true;
            }
        }
        view = next;
        for (Map.Entry<Class<?>, LinkedHashMap<Long, RealmObject>> entry : view.entrySet()) {
            Map<Long, Object[]> rows = snapshot.tables.get(entry.getKey());
            for (RealmObject object : entry.getValue().values()) {
                Object[] row = rows.get(object.proxyRowId);
                if (force || object.proxyRow != row) {
                    readRow(object, row);
                    object.proxyRow = row;
                }
            }
        }
        viewVersion = snapshot.version;
        modCount++;
    }
}
