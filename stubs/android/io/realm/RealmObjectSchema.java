// Stand-in for Realm Java's io.realm.RealmObjectSchema (one class seen by migrations); in-memory replacement.
package io.realm;

import java.util.LinkedHashMap;
import java.util.Map;

public class RealmObjectSchema {

    private final String className;
    private final Map<String, Class<?>> fields = new LinkedHashMap<>();
    private String primaryKey;

    RealmObjectSchema(String className) {
        this.className = className;
    }

    public boolean hasField(String fieldName) {
        return fields.containsKey(fieldName);
    }

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        if (fieldName == null || fieldName.isEmpty() || fieldType == null) {
            throw new IllegalArgumentException("Field name and type must be given");
        }
        if (fields.containsKey(fieldName)) {
            throw new IllegalArgumentException("Field already exists in '" + className + "': " + fieldName);
        }
        if (attributes != null) {
            for (FieldAttribute attribute : attributes) {
                if (attribute == FieldAttribute.PRIMARY_KEY) {
                    if (primaryKey != null) {
                        throw new IllegalStateException(className + " already has a primary key: " + primaryKey);
                    }
                    primaryKey = fieldName;
                }
            }
        }
        fields.put(fieldName, fieldType);
        return this;
    }
}
