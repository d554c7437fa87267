// Stand-in for Realm Java's io.realm.Realm (the database handle); in-memory replacement, no native library.
package io.realm;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import io.realm.exceptions.RealmException;

/**
 * In-memory Realm. Each configuration (file name) has one store of model instances, shared by all
 * handles; {@link #init(Context)} starts every store afresh. As in Realm, the handles of one
 * configuration on one thread are a single reference-counted instance: {@link #close()} releases
 * one reference and the instance is closed (and an open transaction cancelled) when the last is
 * released; the stored objects stay readable after that.
 *
 * Only Realm-API writes (createObject, createOrUpdateObjectFromJson, deletes) are checked to run in
 * a write transaction; setters are plain field writes. {@link #cancelTransaction()} restores field
 * values, list contents, created and deleted objects as they were when the transaction began.
 */
public class Realm {

    private static RealmConfiguration defaultConfiguration;
    private static final Map<String, MemoryStore> STORES = new HashMap<>();

    final MemoryStore store;
    private int references;
    private boolean closed;

    private Realm(MemoryStore store) {
        this.store = store;
    }

    /** Starts a new application run: every store is emptied and the default configuration reset. */
    public static void init(Context context) {
        STORES.clear();
        defaultConfiguration = new RealmConfiguration.Builder().build();
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        return getInstance(defaultConfiguration);
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        MemoryStore store = STORES.computeIfAbsent(configuration.name, name -> new MemoryStore());
        Realm realm = store.instances.get(Thread.currentThread());
        if (realm == null) {
            realm = new Realm(store);
            store.instances.put(Thread.currentThread(), realm);
        }
        realm.references++;
        return realm;
    }

    /** Releases this reference; the instance closes when its last reference is released. */
    public void close() {
        if (closed || --references > 0) {
            return;
        }
        if (store.writer == this) {
            store.rollback();
        }
        closed = true;
        store.instances.remove(Thread.currentThread());
    }

    public boolean isClosed() {
        return closed;
    }

    void checkInTransaction() {
        if (store.writer != this) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    public void beginTransaction() {
        if (store.writer != null) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        store.begin(this);
    }

    public void commitTransaction() {
        checkInTransaction();
        store.commit();
    }

    public void cancelTransaction() {
        checkInTransaction();
        store.rollback();
    }

    public boolean isInTransaction() {
        return store.writer == this;
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz, null);
    }

    public <E extends RealmModel> E createObject(Class<E> clazz) {
        checkInTransaction();
        Object obj = ModelInfo.of(clazz).newInstance();
        store.table(clazz).add(obj);
        return clazz.cast(obj);
    }

    /** Creates an object with the given primary key, converted to the key field's type. */
    public <E extends RealmModel> E createObject(Class<E> clazz, Object primaryKeyValue) {
        checkInTransaction();
        ModelInfo info = ModelInfo.of(clazz);
        return clazz.cast(create(info, info.toKey(primaryKeyValue)));
    }

    private Object create(ModelInfo info, Object key) {
        Object obj = info.newInstance();
        info.set(obj, info.primaryKey, key);
        store.table(info.type).add(obj);
        return obj;
    }

    /**
     * Upsert by primary key: the stored object whose key equals the JSON value of the key field
     * is updated in place, otherwise one is created. Every JSON key naming a field is copied;
     * absent keys leave fields untouched.
     */
    public <E extends RealmModel> E createOrUpdateObjectFromJson(Class<E> clazz, JSONObject json) {
        checkInTransaction();
        ModelInfo info = ModelInfo.of(clazz);
        String pkName = info.fields[info.primaryKey].getName();
        if (!json.has(pkName)) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field '" + pkName + "'.");
        }
        try {
            Object key = info.fromJson(info.primaryKey, json);
            Object obj = store.findByPrimaryKey(info, key);
            if (obj == null) {
                obj = create(info, key);
            }
            for (int i = 0; i < info.fields.length; i++) {
                if (i != info.primaryKey && json.has(info.fields[i].getName())) {
                    info.set(obj, i, info.fromJson(i, json));
                }
            }
            return clazz.cast(obj);
        } catch (JSONException e) {
            throw new RealmException("Could not map JSON", e);
        }
    }

    /** Removes every object of this Realm. */
    public void deleteAll() {
        checkInTransaction();
        store.clear();
    }

    /** Deletes a stored object (RealmObject.deleteFromRealm) inside its store's write transaction. */
    static void deleteManagedObject(Object obj) {
        for (MemoryStore s : STORES.values()) {
            if (s.table(obj.getClass()).contains(obj)) {
                if (s.writer == null) {
                    throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
                }
                s.remove(obj);
                return;
            }
        }
    }
}
