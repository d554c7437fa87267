// Stand-in for Realm Java's io.realm.RealmQuery (query builder); in-memory replacement.
package io.realm;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Mutable query: each condition is added to this query (return values may be ignored).
 * Conditions are ANDed; {@code or()} separates alternatives, so AND binds tighter than OR;
 * {@code beginGroup()/endGroup()} bracket a sub-expression. Field names are the Java field names
 * of the model class.
 */
public class RealmQuery<E> {

    /** A condition on one object. */
    interface Condition {
        boolean matches(Object obj);
    }

    /** OR of terms, each term an AND of conditions. An empty group matches everything. */
    static final class Group implements Condition {
        final List<List<Condition>> terms = new ArrayList<>();

        Group() {
            terms.add(new ArrayList<Condition>());
        }

        List<Condition> current() {
            return terms.get(terms.size() - 1);
        }

        Group copy() {
            Group g = new Group();
            g.terms.clear();
            for (List<Condition> t : terms) {
                g.terms.add(new ArrayList<>(t));
            }
            return g;
        }

        @Override
        public boolean matches(Object obj) {
            for (List<Condition> term : terms) {
                boolean all = true;
                for (Condition c : term) {
                    if (!c.matches(obj)) {
                        all = false;
                        break;
                    }
                }
                if (all) {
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

    private RealmQuery<E> add(Condition condition) {
        groups.peek().current().add(condition);
        return this;
    }

    private int field(String fieldName, ModelInfo.Kind kind) {
        int i = info.index(fieldName);
        if (info.kinds[i] != kind) {
            throw new IllegalArgumentException("Field '" + fieldName + "': type mismatch. Was " + info.kinds[i]
                    + ", expected " + kind + ".");
        }
        return i;
    }

    private static boolean sameInteger(Object fieldValue, Integer value) {
        if (fieldValue == null || value == null) {
            return fieldValue == null && value == null;
        }
        return ((Number) fieldValue).longValue() == value.longValue();
    }

    private static boolean sameString(Object fieldValue, String value) {
        return fieldValue == null ? value == null : fieldValue.equals(value);
    }

    public RealmQuery<E> equalTo(String fieldName, final String value) {
        final int i = field(fieldName, ModelInfo.Kind.STRING);
        return add(new Condition() {
            @Override
            public boolean matches(Object obj) {
                return sameString(info.get(obj, i), value);
            }
        });
    }

    public RealmQuery<E> equalTo(String fieldName, final Integer value) {
        final int i = field(fieldName, ModelInfo.Kind.INTEGER);
        return add(new Condition() {
            @Override
            public boolean matches(Object obj) {
                return sameInteger(info.get(obj, i), value);
            }
        });
    }

    public RealmQuery<E> notEqualTo(String fieldName, final String value) {
        final int i = field(fieldName, ModelInfo.Kind.STRING);
        return add(new Condition() {
            @Override
            public boolean matches(Object obj) {
                return !sameString(info.get(obj, i), value);
            }
        });
    }

    public RealmQuery<E> notEqualTo(String fieldName, final Integer value) {
        final int i = field(fieldName, ModelInfo.Kind.INTEGER);
        return add(new Condition() {
            @Override
            public boolean matches(Object obj) {
                return !sameInteger(info.get(obj, i), value);
            }
        });
    }

    /**
     * Case-sensitive wildcard match of the whole value: '?' matches one character, '*' any run of
     * characters, everything else itself. A null field never matches a non-null pattern.
     */
    public RealmQuery<E> like(String fieldName, final String value) {
        final int i = field(fieldName, ModelInfo.Kind.STRING);
        final Pattern pattern = value == null ? null : wildcardPattern(value);
        return add(new Condition() {
            @Override
            public boolean matches(Object obj) {
                Object v = info.get(obj, i);
                if (pattern == null || v == null) {
                    return pattern == null && v == null;
                }
                return pattern.matcher((String) v).matches();
            }
        });
    }

    private static Pattern wildcardPattern(String wildcard) {
        StringBuilder regex = new StringBuilder();
        StringBuilder literal = new StringBuilder();
        for (int k = 0; k < wildcard.length(); k++) {
            char c = wildcard.charAt(k);
            if (c == '*' || c == '?') {
                if (literal.length() > 0) {
                    regex.append(Pattern.quote(literal.toString()));
                    literal.setLength(0);
                }
                regex.append(c == '*' ? "(?s:.*)" : "(?s:.)");
            } else {
                literal.append(c);
            }
        }
        if (literal.length() > 0) {
            regex.append(Pattern.quote(literal.toString()));
        }
        return Pattern.compile(regex.toString());
    }

    /** Matches objects whose field equals one of values; an empty array matches nothing. */
    public RealmQuery<E> in(String fieldName, final Integer[] values) {
        if (values == null) {
            throw new IllegalArgumentException("Non-null 'values' required.");
        }
        final int i = field(fieldName, ModelInfo.Kind.INTEGER);
        final Integer[] copy = values.clone();
        return add(new Condition() {
            @Override
            public boolean matches(Object obj) {
                Object v = info.get(obj, i);
                for (Integer value : copy) {
                    if (sameInteger(v, value)) {
                        return true;
                    }
                }
                return false;
            }
        });
    }

    public RealmQuery<E> or() {
        Group g = groups.peek();
        if (g.current().isEmpty()) {
            throw new UnsupportedOperationException("Missing left-hand side of OR");
        }
        g.terms.add(new ArrayList<Condition>());
        return this;
    }

    public RealmQuery<E> beginGroup() {
        groups.push(new Group());
        return this;
    }

    public RealmQuery<E> endGroup() {
        if (groups.size() < 2) {
            throw new UnsupportedOperationException("Subtable/group end without beginning");
        }
        Group g = groups.pop();
        checkComplete(g);
        return add(g);
    }

    private static void checkComplete(Group g) {
        if (g.terms.size() > 1 && g.current().isEmpty()) {
            throw new UnsupportedOperationException("Missing right-hand side of OR");
        }
    }

    /** Live results of this query (its conditions as they are now). */
    public RealmResults<E> findAll() {
        realm.checkOpen();
        if (groups.size() > 1) {
            throw new UnsupportedOperationException("Missing right parenthesis, ')'.");
        }
        Group root = groups.peek();
        checkComplete(root);
        return new RealmResults<>(realm, clazz, root.copy(), base, null, null);
    }
}
