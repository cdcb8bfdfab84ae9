// Stand-in for Realm Java's io.realm.RealmObject, part of the in-memory Realm stand-in (see Realm.java).
// A managed object is a plain instance of the model class owned by one Realm instance; these fields
// tie it to its row. They are transient so that serialisers and the Realm copy both skip them.
package io.realm;

public abstract class RealmObject {

    transient Realm proxyRealm;
    transient long proxyRowId = -1;
    /** The stored row this object's fields were last read from or written to. */
    transient Object[] proxyRow;
    transient boolean proxyDeleted;

    public final void deleteFromRealm() {
        if (proxyRealm == null) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        if (proxyDeleted) {
            throw new IllegalStateException("Object is no longer valid to operate on. Was it deleted by another thread?");
        }
        proxyRealm.deleteRow(this);
    }
}
