// Stand-in for Realm Java's io.realm.RealmModel (marker interface for stored classes); in-memory replacement.
package io.realm;

public interface RealmModel {
}
