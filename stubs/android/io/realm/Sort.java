// Stand-in for Realm Java's io.realm.Sort (sort order of RealmResults.sort); in-memory replacement.
package io.realm;

public enum Sort {
    DESCENDING
}
