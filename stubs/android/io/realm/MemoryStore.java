// Part of the in-memory stand-in for Realm Java: the objects of one configuration (no Realm counterpart).
package io.realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Stored objects of one configuration, per class in insertion order, the Realm instance of each
 * thread, and the write transaction currently open (at most one) with the state to restore if it
 * is cancelled.
 */
final class MemoryStore {

    private Map<Class<?>, List<Object>> tables = new HashMap<>();
    final Map<Thread, Realm> instances = new HashMap<>();

    /** The Realm instance holding the write transaction, or null. */
    Realm writer;
    private Map<Class<?>, List<Object>> savedTables;
    private final Map<Object, Object[]> savedValues = new IdentityHashMap<>();
    private final Map<List<Object>, Object[]> savedLists = new IdentityHashMap<>();

    /** The live table of a class (created empty on first use). */
    List<Object> table(Class<?> type) {
        return tables.computeIfAbsent(type, t -> new ArrayList<>());
    }

    boolean remove(Object obj) {
        return table(obj.getClass()).remove(obj);
    }

    void clear() {
        tables.clear();
    }

    /** Stored object whose primary key equals key (of the key field's type), or null. */
    Object findByPrimaryKey(ModelInfo info, Object key) {
        for (Object o : table(info.type)) {
            if (Objects.equals(info.get(o, info.primaryKey), key)) {
                return o;
            }
        }
        return null;
    }

    /** Opens the write transaction, remembering the tables, every field value and list content. */
    @SuppressWarnings("unchecked")
    void begin(Realm realm) {
        writer = realm;
        savedTables = new HashMap<>();
        for (Map.Entry<Class<?>, List<Object>> e : tables.entrySet()) {
            savedTables.put(e.getKey(), new ArrayList<>(e.getValue()));
            ModelInfo info = ModelInfo.of(e.getKey());
            for (Object o : e.getValue()) {
                Object[] v = new Object[info.fields.length];
                for (int i = 0; i < v.length; i++) {
                    v[i] = info.get(o, i);
                    if (v[i] instanceof List) {
                        savedLists.put((List<Object>) v[i], ((List<Object>) v[i]).toArray());
                    }
                }
                savedValues.put(o, v);
            }
        }
    }

    void commit() {
        writer = null;
        savedTables = null;
        savedValues.clear();
        savedLists.clear();
    }

    void rollback() {
        tables = savedTables;
        for (Map.Entry<Object, Object[]> e : savedValues.entrySet()) {
            ModelInfo info = ModelInfo.of(e.getKey().getClass());
            for (int i = 0; i < e.getValue().length; i++) {
                info.set(e.getKey(), i, e.getValue()[i]);
            }
        }
        for (Map.Entry<List<Object>, Object[]> e : savedLists.entrySet()) {
            e.getKey().clear();
            e.getKey().addAll(Arrays.asList(e.getValue()));
        }
        commit();
    }
}
