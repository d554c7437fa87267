// Stand-in for Realm Java's io.realm.RealmResults (live query results); in-memory replacement.
package io.realm;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * Live, read-only results: every access re-runs the query over the store (or over the results it
 * narrows), so later writes, creations and deletions show up; a sort is kept. Unsorted results are
 * in storage (insertion) order.
 */
public class RealmResults<E> {

    private final Realm realm;
    private final Class<E> clazz;
    private final Predicate<Object> condition;
    private final RealmResults<E> base;
    /** Field the results are sorted on (descending), or null. */
    private final String sortField;

    RealmResults(Realm realm, Class<E> clazz, Predicate<Object> condition, RealmResults<E> base, String sortField) {
        this.realm = realm;
        this.clazz = clazz;
        this.condition = condition;
        this.base = base;
        this.sortField = sortField;
    }

    /** Current content. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private List<E> evaluate() {
        List<?> source = base != null ? base.evaluate() : realm.store.table(clazz);
        List<E> out = new ArrayList<>();
        for (Object o : source) {
            if (condition.test(o)) {
                out.add(clazz.cast(o));
            }
        }
        if (sortField != null) {
            ModelInfo info = ModelInfo.of(clazz);
            int i = info.index(sortField);
            out.sort((a, b) -> ((Comparable) info.get(b, i)).compareTo(info.get(a, i)));
        }
        return out;
    }

    public int size() {
        return evaluate().size();
    }

    public E get(int location) {
        return evaluate().get(location);
    }

    public E first() {
        return evaluate().get(0);
    }

    public <T> T[] toArray(T[] array) {
        return evaluate().toArray(array);
    }

    /** New results with the same content sorted on one field; Sort has only DESCENDING. */
    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        return new RealmResults<>(realm, clazz, condition, base, fieldName);
    }

    /** A query over these results. */
    public RealmQuery<E> where() {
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
}
