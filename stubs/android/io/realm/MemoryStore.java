// Part of the in-memory stand-in for Realm Java: the objects of one configuration (no Realm counterpart).
package io.realm;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stored objects of one configuration, per class in insertion order, plus the write transaction
 * currently open on it (at most one) and the state to restore if that transaction is cancelled.
 */
final class MemoryStore {

    final String key;
    private final Map<Class<?>, ArrayList<Object>> tables = new LinkedHashMap<>();

    /** The Realm instance holding the write transaction, or null. */
    Realm writer;
    private Snapshot snapshot;

    MemoryStore(String key) {
        this.key = key;
    }

    /** The live table of a class (created empty on first use). */
    List<Object> table(Class<?> type) {
        ArrayList<Object> t = tables.get(type);
        if (t == null) {
            t = new ArrayList<>();
            tables.put(type, t);
        }
        return t;
    }

    void add(Object obj) {
        table(obj.getClass()).add(obj);
    }

    boolean contains(Object obj) {
        ArrayList<Object> t = tables.get(obj.getClass());
        return t != null && indexOf(t, obj) >= 0;
    }

    boolean remove(Object obj) {
        ArrayList<Object> t = tables.get(obj.getClass());
        int i = t == null ? -1 : indexOf(t, obj);
        if (i < 0) {
            return false;
        }
        t.remove(i);
        return true;
    }

    void clear() {
        tables.clear();
    }

    private static int indexOf(List<Object> list, Object obj) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) == obj) {
                return i;
            }
        }
        return -1;
    }

    /** Stored object of type whose primary key equals value (already converted), or null. */
    Object findByPrimaryKey(ModelInfo info, Object value) {
        int pk = info.primaryKeyIndex();
        for (Object o : table(info.type)) {
            if (sameKey(info.get(o, pk), value)) {
                return o;
            }
        }
        return null;
    }

    private static boolean sameKey(Object a, Object b) {
        if (a == null || b == null) {
            return a == b;
        }
        if (a instanceof Number && b instanceof Number) {
            return ((Number) a).longValue() == ((Number) b).longValue();
        }
        return a.equals(b);
    }

    void begin(Realm realm) {
        writer = realm;
        snapshot = new Snapshot();
    }

    void commit() {
        for (Map.Entry<Class<?>, ArrayList<Object>> e : tables.entrySet()) {
            ModelInfo info = ModelInfo.of(e.getKey());
            if (info.hasLists) {
                for (Object o : e.getValue()) {
                    info.fillEmptyLists(o);
                }
            }
        }
        writer = null;
        snapshot = null;
    }

    void rollback() {
        if (snapshot != null) {
            snapshot.restore();
        }
        writer = null;
        snapshot = null;
    }

    /**
     * Copy of the tables' order and of every field value of the stored objects and of the objects
     * and lists reachable from them, taken when a transaction begins.
     */
    private final class Snapshot {

        private final Map<Class<?>, ArrayList<Object>> tableCopies = new LinkedHashMap<>();
        private final IdentityHashMap<Object, Object[]> values = new IdentityHashMap<>();
        private final IdentityHashMap<List<?>, Object[]> lists = new IdentityHashMap<>();

        Snapshot() {
            for (Map.Entry<Class<?>, ArrayList<Object>> e : tables.entrySet()) {
                tableCopies.put(e.getKey(), new ArrayList<>(e.getValue()));
                for (Object o : e.getValue()) {
                    capture(o);
                }
            }
        }

        private void capture(Object obj) {
            if (values.containsKey(obj)) {
                return;
            }
            ModelInfo info = ModelInfo.of(obj.getClass());
            Object[] v = new Object[info.fields.length];
            values.put(obj, v);
            for (int i = 0; i < v.length; i++) {
                v[i] = info.get(obj, i);
                if (v[i] == null) {
                    continue;
                }
                if (info.kinds[i] == ModelInfo.Kind.LINK) {
                    capture(v[i]);
                } else if (info.kinds[i] == ModelInfo.Kind.LIST) {
                    List<?> list = (List<?>) v[i];
                    if (!lists.containsKey(list)) {
                        Object[] items = list.toArray();
                        lists.put(list, items);
                        for (Object item : items) {
                            if (item instanceof RealmModel) {
                                capture(item);
                            }
                        }
                    }
                }
            }
        }

        @SuppressWarnings("unchecked")
        void restore() {
            tables.clear();
            tables.putAll(tableCopies);
            for (Map.Entry<Object, Object[]> e : values.entrySet()) {
                ModelInfo info = ModelInfo.of(e.getKey().getClass());
                Object[] v = e.getValue();
                for (int i = 0; i < v.length; i++) {
                    info.set(e.getKey(), i, v[i]);
                }
            }
            for (Map.Entry<List<?>, Object[]> e : lists.entrySet()) {
                List<Object> list = (List<Object>) e.getKey();
                list.clear();
                for (Object item : e.getValue()) {
                    list.add(item);
                }
            }
        }
    }
}
