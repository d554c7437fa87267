// Stand-in for Realm Java's io.realm.exceptions.RealmPrimaryKeyConstraintException; in-memory replacement.
package io.realm.exceptions;

/** Thrown when an object is created with a primary key value that is already stored. */
public class RealmPrimaryKeyConstraintException extends RuntimeException {

    public RealmPrimaryKeyConstraintException(String detailMessage) {
        super(detailMessage);
    }
}
