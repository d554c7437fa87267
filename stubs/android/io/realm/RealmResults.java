// Stand-in for Realm Java's io.realm.RealmResults (live query results); in-memory replacement.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * Live, read-only results: every access re-runs the query over the store (or over the results it
 * narrows), so later writes, creations and deletions show up; a sort is kept. Unsorted results are
 * in storage (insertion) order. Iterators and toArray work on the state at the time of the call.
 */
public class RealmResults<E> extends AbstractList<E> {

    private final Realm realm;
    private final Class<E> clazz;
    private final RealmQuery.Condition condition;
    private final RealmResults<E> base;
    private final String sortField;
    private final Sort sortOrder;

    RealmResults(Realm realm, Class<E> clazz, RealmQuery.Condition condition, RealmResults<E> base,
                 String sortField, Sort sortOrder) {
        this.realm = realm;
        this.clazz = clazz;
        this.condition = condition;
        this.base = base;
        this.sortField = sortField;
        this.sortOrder = sortOrder;
    }

    /** Current content. */
    private List<E> evaluate() {
        realm.checkOpen();
        List<?> source = base != null ? base.evaluate() : realm.store.table(clazz);
        List<E> out = new ArrayList<>();
        for (Object o : source) {
            if (condition.matches(o)) {
                out.add(clazz.cast(o));
            }
        }
        if (sortField != null) {
            Collections.sort(out, comparator(ModelInfo.of(clazz), sortField, sortOrder));
        }
        return out;
    }

    @Override
    public int size() {
        return evaluate().size();
    }

    @Override
    public E get(int location) {
        return evaluate().get(location);
    }

    public E first() {
        List<E> list = evaluate();
        if (list.isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return list.get(0);
    }

    @Override
    public Iterator<E> iterator() {
        return Collections.unmodifiableList(evaluate()).iterator();
    }

    @Override
    public Object[] toArray() {
        return evaluate().toArray();
    }

    @Override
    public <T> T[] toArray(T[] array) {
        return evaluate().toArray(array);
    }

    /** New results with the same content sorted on one field; the original is unchanged. */
    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        if (sortOrder == null) {
            throw new IllegalArgumentException("Non-null 'sortOrder' required.");
        }
        ModelInfo info = ModelInfo.of(clazz);
        int i = info.index(fieldName);
        switch (info.kinds[i]) {
            case INTEGER: case FLOAT: case BOOLEAN: case STRING: case DATE:
                break;
            default:
                throw new IllegalArgumentException("Field '" + fieldName + "' cannot be used for sorting.");
        }
        return new RealmResults<>(realm, clazz, condition, base, fieldName, sortOrder);
    }

    /** A query over these results. */
    public RealmQuery<E> where() {
        realm.checkOpen();
        return new RealmQuery<>(realm, clazz, this);
    }

    /** Deletes every object in the results from the Realm; true if there was any. */
    public boolean deleteAllFromRealm() {
        realm.checkInTransaction();
        List<E> list = evaluate();
        for (E e : list) {
            realm.store.remove(e);
        }
        return !list.isEmpty();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Comparator<Object> comparator(final ModelInfo info, String fieldName, Sort order) {
        final int i = info.index(fieldName);
        final int sign = order == Sort.DESCENDING ? -1 : 1;
        return new Comparator<Object>() {
            @Override
            public int compare(Object a, Object b) {
                Object x = info.get(a, i);
                Object y = info.get(b, i);
                int c;
                if (x == null || y == null) {
                    c = x == null ? (y == null ? 0 : -1) : 1;
                } else if (x instanceof Number && y instanceof Number && !(x instanceof Double || x instanceof Float)) {
                    c = Long.compare(((Number) x).longValue(), ((Number) y).longValue());
                } else if (x instanceof Number && y instanceof Number) {
                    c = Double.compare(((Number) x).doubleValue(), ((Number) y).doubleValue());
                } else {
                    c = ((Comparable) x).compareTo(y);
                }
                return sign * c;
            }
        };
    }
}
