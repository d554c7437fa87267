// Stand-in for Realm Java's io.realm.DynamicRealm (string-based Realm handed to migrations); in-memory replacement.
package io.realm;

/**
 * Only what a migration callback uses. The in-memory store keeps no on-disk schema, so no
 * migration ever runs; this just carries a schema description.
 */
public class DynamicRealm {

    private final RealmSchema schema = new RealmSchema();

    public RealmSchema getSchema() {
        return schema;
    }
}
