// Stand-in for Realm Java's io.realm.RealmQuery (query builder); in-memory replacement.
package io.realm;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;
import java.util.regex.Pattern;

/**
 * Mutable query: each condition is added to this query (return values may be ignored).
 * Conditions are ANDed; {@code or()} separates alternatives, so AND binds tighter than OR;
 * {@code beginGroup()/endGroup()} bracket a sub-expression. Field names are the Java field names
 * of the model class.
 */
public class RealmQuery<E> {

    /** OR of terms, each term an AND of conditions. */
    private static final class Group implements Predicate<Object> {
        final List<List<Predicate<Object>>> terms = new ArrayList<>();

        Group() {
            terms.add(new ArrayList<>());
        }

        void add(Predicate<Object> condition) {
            terms.get(terms.size() - 1).add(condition);
        }

        @Override
        public boolean test(Object obj) {
            for (List<Predicate<Object>> term : terms) {
                if (term.stream().allMatch(c -> c.test(obj))) {
                    return true;
                }
            }
            return false;
        }
    }

    private final Realm realm;
    private final Class<E> clazz;
    private final ModelInfo info;
    private final RealmResults<E> base;
    private final Deque<Group> groups = new ArrayDeque<>();

    RealmQuery(Realm realm, Class<E> clazz, RealmResults<E> base) {
        this.realm = realm;
        this.clazz = clazz;
        this.info = ModelInfo.of(clazz);
        this.base = base;
        groups.push(new Group());
    }

    /** Adds a condition on the value of the named field. */
    private RealmQuery<E> add(String fieldName, Predicate<Object> valueTest) {
        int i = info.index(fieldName);
        groups.peek().add(obj -> valueTest.test(info.get(obj, i)));
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return add(fieldName, v -> Objects.equals(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return add(fieldName, v -> Objects.equals(v, value));
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value) {
        return add(fieldName, v -> !Objects.equals(v, value));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Integer value) {
        return add(fieldName, v -> !Objects.equals(v, value));
    }

    /** Case-sensitive match of the whole value: '?' matches one character, '*' any run of characters. */
    public RealmQuery<E> like(String fieldName, String value) {
        Pattern pattern = Pattern.compile(Pattern.quote(value).replace("*", "\\E.*\\Q").replace("?", "\\E.\\Q"),
                Pattern.DOTALL);
        return add(fieldName, v -> v != null && pattern.matcher((String) v).matches());
    }

    /** Matches objects whose field equals one of values; an empty array matches nothing. */
    public RealmQuery<E> in(String fieldName, Integer[] values) {
        List<Integer> list = Arrays.asList(values);
        return add(fieldName, list::contains);
    }

    public RealmQuery<E> or() {
        groups.peek().terms.add(new ArrayList<>());
        return this;
    }

    public RealmQuery<E> beginGroup() {
        groups.push(new Group());
        return this;
    }

    public RealmQuery<E> endGroup() {
        Group g = groups.pop();
        groups.peek().add(g);
        return this;
    }

    /** Live results of this query. */
    public RealmResults<E> findAll() {
        return new RealmResults<>(realm, clazz, groups.peek(), base, null);
    }
}
