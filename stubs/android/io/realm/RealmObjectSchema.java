// Stand-in for Realm Java's io.realm.RealmObjectSchema (one class seen by migrations); in-memory replacement.
package io.realm;

import java.util.HashSet;
import java.util.Set;

public class RealmObjectSchema {

    private final Set<String> fields = new HashSet<>();

    public boolean hasField(String fieldName) {
        return fields.contains(fieldName);
    }

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        fields.add(fieldName);
        return this;
    }
}
