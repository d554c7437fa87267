// Stand-in for Realm Java's io.realm.RealmConfiguration (+ Builder); in-memory replacement.
package io.realm;

/**
 * Names a store. Every store is kept in memory until the next Realm.init (one application run),
 * so inMemory, schemaVersion and deleteRealmIfMigrationNeeded change nothing.
 */
public class RealmConfiguration {

    final String name;

    private RealmConfiguration(String name) {
        this.name = name;
    }

    public static class Builder {

        private String name = "default.realm";

        public Builder name(String filename) {
            this.name = filename;
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            return this;
        }

        public Builder inMemory() {
            return this;
        }

        public Builder deleteRealmIfMigrationNeeded() {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(name);
        }
    }
}
