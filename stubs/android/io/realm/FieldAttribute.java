// Stand-in for Realm Java's io.realm.FieldAttribute (attributes of a schema field); in-memory replacement.
package io.realm;

public enum FieldAttribute {
    PRIMARY_KEY
}
