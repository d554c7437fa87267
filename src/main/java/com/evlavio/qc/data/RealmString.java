/*
 * Realm-persisted wrapper holding a single string value, reachable through its accessors or the
 * public field.
 */
package com.evlavio.qc.data;

import io.realm.RealmObject;

public class RealmString extends RealmObject {
    public String string;

    public RealmString() {
    }

    public String getString() {
        return string;
    }

    public void setString(String string) {
        this.string = string;
    }
}
