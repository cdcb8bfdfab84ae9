// Stand-in for Realm Java's io.realm.Sort (sort order of RealmQuery/RealmResults), part of the in-memory Realm stand-in.
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
