// Stand-in for Realm Java's io.realm.RealmResults, part of the in-memory Realm stand-in (see Realm.java).
// Live results of a query: reading them works the query out again whenever the Realm's objects changed
// (other threads' commits are taken in as they are read, on a Looper thread when the Realm is told of
// them). Iterating goes over a snapshot, so objects can
// be deleted in a for-each loop as with Realm. Listeners are called on the Realm's Looper thread after a
// commit that changed these results.
package io.realm;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RealmResults<E> extends java.util.AbstractList<E> {

    private final Realm realm;
    private final RealmQuery<E> query;
    private List<E> current;
    private long computedAt = -1;
    private final List<RealmChangeListener<RealmResults<E>>> listeners = new ArrayList<>();
    private List<Object[]> notifiedRows;

    RealmResults(Realm realm, RealmQuery<E> query) {
        this.realm = realm;
        this.query = query;
    }

    private List<E> current() {
        realm.refreshForRead();
        if (current == null || computedAt != realm.modCount) {
            current = query.evaluate();
            computedAt = realm.modCount;
        }
        return current;
    }

    @Override
    public E get(int location) {
        return current().get(location);
    }

    @Override
    public int size() {
        return current().size();
    }

    @Override
    public Iterator<E> iterator() {
        return new ArrayList<>(current()).iterator();
    }

    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        return new RealmResults<>(realm, query.withSort(fieldName, sortOrder));
    }

    public boolean deleteAllFromRealm() {
        if (!realm.isInTransaction()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
        List<E> rows = new ArrayList<>(current());
        for (E row : rows) {
            ((RealmObject) row).deleteFromRealm();
        }
        return !rows.isEmpty();
    }

    public boolean deleteFirstFromRealm() {
        if (!realm.isInTransaction()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
        List<E> rows = current();
        if (rows.isEmpty()) {
            return false;
        }
        ((RealmObject) rows.get(0)).deleteFromRealm();
        return true;
    }

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        if (listeners.isEmpty()) {
            notifiedRows = rows();
        }
        listeners.add(listener);
        realm.observe(this);
    }

    public void removeAllChangeListeners() {
        listeners.clear();
        realm.stopObserving(this);
    }

    /** Called by the Realm after a commit: tells the listeners if rows came, went, moved or changed. */
    void notifyIfChanged() {
        List<Object[]> rows = rows();
        if (notifiedRows != null && sameRows(notifiedRows, rows)) {
            return;
        }
        notifiedRows = rows;
        for (RealmChangeListener<RealmResults<E>> listener : new ArrayList<>(listeners)) {
            listener.onChange(this);
        }
    }

    /** The stored rows behind the results; a stored row is replaced, never changed, when written. */
    private List<Object[]> rows() {
        List<Object[]> rows = new ArrayList<>();
        for (E object : current()) {
            rows.add(((RealmObject) object).proxyRow);
        }
        return rows;
    }

    private static boolean sameRows(List<Object[]> a, List<Object[]> b) {
        if (a.size() != b.size()) {
            return false;
        }
        for (int i = 0; i < a.size(); i++) {
            if (a.get(i) != b.get(i)) {
                return false;
            }
        }
        return true;
    }
}
