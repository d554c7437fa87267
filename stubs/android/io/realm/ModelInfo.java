// Part of the in-memory stand-in for Realm Java: reflective description of a model class (no Realm counterpart).
package io.realm;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

/**
 * The persisted fields of a model class: every non-static, non-transient field not marked
 * {@code @Ignore}, declared by the class or its superclasses below RealmObject. Values are read
 * and written on the Java fields directly.
 */
final class ModelInfo {

    enum Kind { INTEGER, FLOAT, BOOLEAN, STRING, DATE, LIST, LINK, OTHER }

    private static final Map<Class<?>, ModelInfo> CACHE = new ConcurrentHashMap<>();

    final Class<?> type;
    final Field[] fields;
    final Kind[] kinds;
    final Field primaryKey;
    final boolean hasLists;
    private final Map<String, Integer> indexByName;

    private ModelInfo(Class<?> type) {
        if (type == null || !RealmModel.class.isAssignableFrom(type)) {
            throw new IllegalArgumentException(type + " is not part of the schema for this Realm");
        }
        this.type = type;
        List<Field> found = new ArrayList<>();
        Map<String, Integer> byName = new LinkedHashMap<>();
        Field pk = null;
        for (Class<?> c = type; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int mod = f.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic()
                        || f.isAnnotationPresent(Ignore.class) || byName.containsKey(f.getName())) {
                    continue;
                }
                f.setAccessible(true);
                byName.put(f.getName(), found.size());
                found.add(f);
                if (f.isAnnotationPresent(PrimaryKey.class) && pk == null) {
                    pk = f;
                }
            }
        }
        this.fields = found.toArray(new Field[0]);
        this.kinds = new Kind[fields.length];
        boolean lists = false;
        for (int i = 0; i < fields.length; i++) {
            kinds[i] = kindOf(fields[i].getType());
            lists |= kinds[i] == Kind.LIST;
        }
        this.hasLists = lists;
        this.primaryKey = pk;
        this.indexByName = Collections.unmodifiableMap(byName);
    }

    static ModelInfo of(Class<?> type) {
        ModelInfo info = CACHE.get(type);
        if (info == null) {
            info = new ModelInfo(type);
            CACHE.put(type, info);
        }
        return info;
    }

    static Kind kindOf(Class<?> t) {
        if (t == int.class || t == long.class || t == short.class || t == byte.class
                || t == Integer.class || t == Long.class || t == Short.class || t == Byte.class) {
            return Kind.INTEGER;
        }
        if (t == double.class || t == float.class || t == Double.class || t == Float.class) {
            return Kind.FLOAT;
        }
        if (t == boolean.class || t == Boolean.class) {
            return Kind.BOOLEAN;
        }
        if (t == String.class) {
            return Kind.STRING;
        }
        if (Date.class.isAssignableFrom(t)) {
            return Kind.DATE;
        }
        if (RealmList.class.isAssignableFrom(t)) {
            return Kind.LIST;
        }
        if (RealmModel.class.isAssignableFrom(t)) {
            return Kind.LINK;
        }
        return Kind.OTHER;
    }

    /** Index of the named field; IllegalArgumentException when the class has no such field. */
    int index(String fieldName) {
        Integer i = fieldName == null ? null : indexByName.get(fieldName);
        if (i == null) {
            throw new IllegalArgumentException("Invalid query: field '" + fieldName + "' not found in class '"
                    + type.getSimpleName() + "'.");
        }
        return i;
    }

    boolean has(String fieldName) {
        return indexByName.containsKey(fieldName);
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

    boolean isPrimitive(int i) {
        return fields[i].getType().isPrimitive();
    }

    int primaryKeyIndex() {
        return primaryKey == null ? -1 : indexByName.get(primaryKey.getName());
    }

    /** Element class of a RealmList field, or Object when it cannot be told. */
    Class<?> listElementType(int i) {
        Type g = fields[i].getGenericType();
        if (g instanceof ParameterizedType) {
            Type a = ((ParameterizedType) g).getActualTypeArguments()[0];
            if (a instanceof Class) {
                return (Class<?>) a;
            }
        }
        return Object.class;
    }

    Object newInstance() {
        try {
            Constructor<?> c = type.getDeclaredConstructor();
            c.setAccessible(true);
            Object obj = c.newInstance();
            fillEmptyLists(obj);
            return obj;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Could not create an instance of " + type.getName()
                    + "; a public no-argument constructor is needed", e);
        }
    }

    /** List fields of stored objects are never null. */
    void fillEmptyLists(Object obj) {
        if (!hasLists) {
            return;
        }
        for (int i = 0; i < fields.length; i++) {
            if (kinds[i] == Kind.LIST && get(obj, i) == null) {
                set(obj, i, newList(fields[i].getType()));
            }
        }
    }

    private static Object newList(Class<?> listType) {
        if (listType == RealmList.class) {
            return new RealmList<Object>();
        }
        try {
            return listType.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            return new RealmList<Object>();
        }
    }

    /**
     * Converts value to the Java type of field i (numbers narrowed or widened, numeric strings
     * parsed for number fields). A null for a primitive field is an IllegalArgumentException.
     */
    Object convert(int i, Object value) {
        Class<?> t = fields[i].getType();
        if (value == null) {
            if (t.isPrimitive()) {
                throw new IllegalArgumentException("Trying to set non-nullable field '" + fields[i].getName() + "' to null.");
            }
            return null;
        }
        switch (kinds[i]) {
            case INTEGER: {
                long v;
                if (value instanceof Number) {
                    v = ((Number) value).longValue();
                } else if (value instanceof String) {
                    v = Long.parseLong(((String) value).trim());
                } else {
                    throw new IllegalArgumentException("Value " + value + " cannot be stored in integer field '" + fields[i].getName() + "'");
                }
                if (t == int.class || t == Integer.class) {
                    return (int) v;
                }
                if (t == short.class || t == Short.class) {
                    return (short) v;
                }
                if (t == byte.class || t == Byte.class) {
                    return (byte) v;
                }
                return v;
            }
            case FLOAT: {
                double v;
                if (value instanceof Number) {
                    v = ((Number) value).doubleValue();
                } else if (value instanceof String) {
                    v = Double.parseDouble(((String) value).trim());
                } else {
                    throw new IllegalArgumentException("Value " + value + " cannot be stored in field '" + fields[i].getName() + "'");
                }
                return (t == float.class || t == Float.class) ? (Object) (float) v : (Object) v;
            }
            case STRING:
                if (!(value instanceof String)) {
                    throw new IllegalArgumentException("Value " + value + " is not a String (field '" + fields[i].getName() + "')");
                }
                return value;
            default:
                if (!t.isInstance(value) && !(t.isPrimitive() && value instanceof Boolean)) {
                    throw new IllegalArgumentException("Value " + value + " cannot be stored in field '" + fields[i].getName() + "'");
                }
                return value;
        }
    }
}
