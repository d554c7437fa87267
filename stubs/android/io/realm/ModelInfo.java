// Part of the in-memory stand-in for Realm Java: reflective description of a model class (no Realm counterpart).
package io.realm;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import io.realm.annotations.PrimaryKey;

/**
 * The fields of a model class (the models declare only persisted fields). Values are read and
 * written on the Java fields directly.
 */
final class ModelInfo {

    private static final Map<Class<?>, ModelInfo> CACHE = new HashMap<>();

    final Class<?> type;
    final Field[] fields;
    /** Index of the @PrimaryKey field, or -1. */
    final int primaryKey;
    private final Map<String, Integer> indexByName = new HashMap<>();

    private ModelInfo(Class<?> type) {
        this.type = type;
        this.fields = type.getDeclaredFields();
        int pk = -1;
        for (int i = 0; i < fields.length; i++) {
            fields[i].setAccessible(true);
            indexByName.put(fields[i].getName(), i);
            if (fields[i].isAnnotationPresent(PrimaryKey.class)) {
                pk = i;
            }
        }
        this.primaryKey = pk;
    }

    static ModelInfo of(Class<?> type) {
        return CACHE.computeIfAbsent(type, ModelInfo::new);
    }

    int index(String fieldName) {
        return indexByName.get(fieldName);
    }

    Object get(Object obj, int i) {
        try {
            return fields[i].get(obj);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    void set(Object obj, int i, Object value) {
        try {
            fields[i].set(obj, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A new instance whose list fields hold empty lists (list fields of stored objects are never null). */
    Object newInstance() {
        Object obj;
        try {
            obj = type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        for (int i = 0; i < fields.length; i++) {
            if (fields[i].getType() == RealmList.class && get(obj, i) == null) {
                set(obj, i, new RealmList<Object>());
            }
        }
        return obj;
    }

    /** A primary key value converted to the key field's type (numbers and numeric strings for an int key). */
    Object toKey(Object value) {
        if (fields[primaryKey].getType() != int.class) {
            return value;
        }
        return value instanceof Number ? ((Number) value).intValue() : Integer.parseInt((String) value);
    }

    /**
     * The JSON value of field i read the way its type needs (int, double, boolean, String);
     * JSON null on a primitive field is an IllegalArgumentException.
     */
    Object fromJson(int i, JSONObject json) throws JSONException {
        String name = fields[i].getName();
        Class<?> t = fields[i].getType();
        if (json.isNull(name)) {
            if (t.isPrimitive()) {
                throw new IllegalArgumentException("Trying to set non-nullable field '" + name + "' to null.");
            }
            return null;
        }
        if (t == int.class || t == Integer.class) {
            return json.getInt(name);
        }
        if (t == double.class) {
            return json.getDouble(name);
        }
        if (t == boolean.class) {
            return json.getBoolean(name);
        }
        if (t == String.class) {
            return json.getString(name);
        }
        throw new IllegalArgumentException("Field '" + name + "' of " + type.getSimpleName() + " cannot be read from JSON");
    }
}
