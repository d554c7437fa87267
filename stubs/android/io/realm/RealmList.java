// Stand-in for Realm Java's io.realm.RealmList (list-valued model field); in-memory replacement.
package io.realm;

import java.util.ArrayList;

/**
 * A plain list. Elements added to a list held by a stored object stay as they are (the same
 * instances); a cancelled transaction restores the list's previous contents.
 */
public class RealmList<E> extends ArrayList<E> {

    public RealmList() {
        super();
    }
}
