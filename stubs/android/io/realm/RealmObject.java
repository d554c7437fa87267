// Stand-in for Realm Java's io.realm.RealmObject (base class of stored models); in-memory replacement.
package io.realm;

/**
 * Base class of the model classes. Stored ("managed") objects are the model instances themselves,
 * kept by the in-memory store of the Realm that created them.
 */
public abstract class RealmObject implements RealmModel {

    /** Removes this object from its Realm. Needs a write transaction on that Realm. */
    public final void deleteFromRealm() {
        Realm.deleteManagedObject(this);
    }
}
