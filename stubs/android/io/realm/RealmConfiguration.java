// Stand-in for Realm Java's io.realm.RealmConfiguration (+ Builder); in-memory replacement.
package io.realm;

/**
 * Identifies a store by file name and durability. Every store is kept in memory; a store that is
 * not "inMemory" lives until the next Realm.init (one application run).
 */
public class RealmConfiguration {

    static final String DEFAULT_NAME = "default.realm";

    private final String name;
    private final boolean inMemory;
    private final long schemaVersion;
    private final boolean deleteRealmIfMigrationNeeded;

    private RealmConfiguration(Builder builder) {
        this.name = builder.name;
        this.inMemory = builder.inMemory;
        this.schemaVersion = builder.schemaVersion;
        this.deleteRealmIfMigrationNeeded = builder.deleteRealmIfMigrationNeeded;
    }

    /** Key of the store this configuration opens. */
    String storeKey() {
        return (inMemory ? "memory:" : "file:") + name;
    }

    String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "RealmConfiguration[name=" + name + ", inMemory=" + inMemory + ", schemaVersion="
                + schemaVersion + ", deleteRealmIfMigrationNeeded=" + deleteRealmIfMigrationNeeded + "]";
    }

    public static class Builder {

        private String name = DEFAULT_NAME;
        private boolean inMemory;
        private long schemaVersion;
        private boolean deleteRealmIfMigrationNeeded;

        public Builder() {
            Realm.checkInitialised("Call `Realm.init(Context)` before creating a RealmConfiguration");
        }

        public Builder name(String filename) {
            if (filename == null || filename.isEmpty()) {
                throw new IllegalArgumentException("A non-empty filename must be provided");
            }
            this.name = filename;
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            if (schemaVersion < 0) {
                throw new IllegalArgumentException("Realm schema version numbers must be 0 (zero) or higher. Yours was: " + schemaVersion);
            }
            this.schemaVersion = schemaVersion;
            return this;
        }

        public Builder inMemory() {
            this.inMemory = true;
            return this;
        }

        public Builder deleteRealmIfMigrationNeeded() {
            this.deleteRealmIfMigrationNeeded = true;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
