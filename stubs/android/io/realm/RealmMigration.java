// Stand-in for Realm Java's io.realm.RealmMigration (schema migration callback); in-memory replacement.
package io.realm;

public interface RealmMigration {

    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
