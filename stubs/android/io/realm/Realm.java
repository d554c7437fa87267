// Stand-in for Realm Java's io.realm.Realm (the database handle); in-memory replacement, no native library.
package io.realm;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;

/**
 * In-memory Realm. Each configuration (file name + in-memory flag) has one store of model
 * instances, shared by all handles; {@link #init(Context)} starts every store afresh. As in Realm,
 * the handles of one configuration on one thread are a single reference-counted instance:
 * {@link #close()} releases one reference and the instance is closed (and an open transaction
 * discarded) when the last is released; the stored objects stay readable after that.
 *
 * Only Realm-API writes (createObject, createOrUpdateObjectFromJson, deletes) are checked to run in
 * a write transaction; setters are plain field writes. Beginning a transaction snapshots every
 * stored object, so {@link #cancelTransaction()} restores field values, list contents, created
 * and deleted objects.
 */
public class Realm {

    private static final Object LOCK = new Object();
    private static boolean initialised;
    private static RealmConfiguration defaultConfiguration;
    private static final Map<String, MemoryStore> STORES = new HashMap<>();
    private static final Map<Thread, Map<String, Realm>> INSTANCES = new WeakHashMap<>();

    private final RealmConfiguration configuration;
    final MemoryStore store;
    private int references;
    private boolean closed;

    private Realm(RealmConfiguration configuration, MemoryStore store) {
        this.configuration = configuration;
        this.store = store;
    }

    // ----------------------------------------------------------------------------- lifecycle

    /** Starts a new application run: every store is emptied and the default configuration reset. */
    public static void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        synchronized (LOCK) {
            initialised = true;
            STORES.clear();
            INSTANCES.clear();
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    static void checkInitialised(String message) {
        synchronized (LOCK) {
            if (!initialised) {
                throw new IllegalStateException(message);
            }
        }
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        synchronized (LOCK) {
            defaultConfiguration = configuration;
        }
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration;
        synchronized (LOCK) {
            configuration = defaultConfiguration;
        }
        if (configuration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return getInstance(configuration);
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        synchronized (LOCK) {
            if (!initialised) {
                throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
            }
            String key = configuration.storeKey();
            Map<String, Realm> perThread = INSTANCES.get(Thread.currentThread());
            if (perThread == null) {
                perThread = new HashMap<>();
                INSTANCES.put(Thread.currentThread(), perThread);
            }
            Realm realm = perThread.get(key);
            if (realm == null || realm.closed) {
                MemoryStore store = STORES.get(key);
                if (store == null) {
                    store = new MemoryStore(key);
                    STORES.put(key, store);
                }
                realm = new Realm(configuration, store);
                perThread.put(key, realm);
            }
            realm.references++;
            return realm;
        }
    }

    /** Releases this reference; the instance closes when its last reference is released. */
    public void close() {
        synchronized (LOCK) {
            if (closed) {
                return;
            }
            references--;
            if (references > 0) {
                return;
            }
            if (store.writer == this) {
                store.rollback();
            }
            closed = true;
            Map<String, Realm> perThread = INSTANCES.get(Thread.currentThread());
            if (perThread != null && perThread.get(store.key) == this) {
                perThread.remove(store.key);
            }
        }
    }

    public boolean isClosed() {
        return closed;
    }

    void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    void checkInTransaction() {
        checkOpen();
        if (store.writer != this) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    // ----------------------------------------------------------------------------- transactions

    public void beginTransaction() {
        checkOpen();
        synchronized (store) {
            if (store.writer == this) {
                throw new IllegalStateException("The Realm is already in a write transaction in "
                        + configuration.getName());
            }
            if (store.writer != null) {
                throw new IllegalStateException("Another thread holds a write transaction on "
                        + configuration.getName());
            }
            store.begin(this);
        }
    }

    public void commitTransaction() {
        checkOpen();
        synchronized (store) {
            if (store.writer != this) {
                throw new IllegalStateException("Can't commit a non-existing write transaction");
            }
            store.commit();
        }
    }

    public void cancelTransaction() {
        checkOpen();
        synchronized (store) {
            if (store.writer != this) {
                throw new IllegalStateException("Can't cancel a non-existing write transaction");
            }
            store.rollback();
        }
    }

    public boolean isInTransaction() {
        checkOpen();
        return store.writer == this;
    }

    // ----------------------------------------------------------------------------- queries

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz, null);
    }

    // ----------------------------------------------------------------------------- writes

    public <E extends RealmModel> E createObject(Class<E> clazz) {
        checkInTransaction();
        ModelInfo info = ModelInfo.of(clazz);
        if (info.primaryKey != null) {
            throw new RealmException("'" + clazz.getSimpleName()
                    + "' has a primary key, use 'createObject(Class<E>, Object)' instead.");
        }
        Object obj = info.newInstance();
        store.add(obj);
        return clazz.cast(obj);
    }

    /** Creates an object with the given primary key, converted to the key field's type. */
    public <E extends RealmModel> E createObject(Class<E> clazz, Object primaryKeyValue) {
        checkInTransaction();
        ModelInfo info = ModelInfo.of(clazz);
        if (info.primaryKey == null) {
            throw new RealmException("'" + clazz.getSimpleName()
                    + "' has no primary key defined, use 'createObject(Class<E>)' instead.");
        }
        return clazz.cast(createWithPrimaryKey(info, primaryKeyValue));
    }

    private Object createWithPrimaryKey(ModelInfo info, Object primaryKeyValue) {
        int pk = info.primaryKeyIndex();
        Object key;
        try {
            key = info.convert(pk, primaryKeyValue);
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("Primary key value '" + primaryKeyValue + "' does not fit field '"
                    + info.primaryKey.getName() + "'", e);
        }
        if (store.findByPrimaryKey(info, key) != null) {
            throw new RealmPrimaryKeyConstraintException("Primary key value already exists: " + key + " .");
        }
        Object obj = info.newInstance();
        info.set(obj, pk, key);
        store.add(obj);
        return obj;
    }

    /**
     * Upsert by primary key: the stored object whose key equals the JSON value of the key field
     * is updated in place, otherwise one is created. Every JSON key naming a field is copied,
     * converted to the field's type; absent keys leave fields untouched.
     */
    public <E extends RealmModel> E createOrUpdateObjectFromJson(Class<E> clazz, JSONObject json) {
        checkInTransaction();
        if (json == null) {
            return null;
        }
        ModelInfo info = ModelInfo.of(clazz);
        if (info.primaryKey == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + clazz);
        }
        try {
            return clazz.cast(objectFromJson(info, json));
        } catch (JSONException e) {
            throw new RealmException("Could not map JSON", e);
        }
    }

    /** Upserts (class with a primary key) or creates (class without) an object from json. */
    private Object objectFromJson(ModelInfo info, JSONObject json) throws JSONException {
        Object obj;
        int pk = info.primaryKeyIndex();
        if (pk >= 0) {
            String pkName = info.primaryKey.getName();
            if (!json.has(pkName)) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field '" + pkName + "'.");
            }
            Object key = json.isNull(pkName) ? null : readJsonValue(info, pk, json, pkName);
            key = info.convert(pk, key);
            obj = store.findByPrimaryKey(info, key);
            if (obj == null) {
                obj = createWithPrimaryKey(info, key);
            }
        } else {
            obj = info.newInstance();
            store.add(obj);
        }
        for (int i = 0; i < info.fields.length; i++) {
            String name = info.fields[i].getName();
            if (i == pk || !json.has(name)) {
                continue;
            }
            if (json.isNull(name)) {
                if (info.kinds[i] == ModelInfo.Kind.LIST) {
                    ((List<?>) info.get(obj, i)).clear();
                } else {
                    info.set(obj, i, info.convert(i, null));
                }
            } else if (info.kinds[i] == ModelInfo.Kind.LIST) {
                fillListFromJson(info, i, obj, json.getJSONArray(name));
            } else {
                info.set(obj, i, readJsonValue(info, i, json, name));
            }
        }
        return obj;
    }

    /** The non-null JSON value of key read the way the field's type needs it. */
    private Object readJsonValue(ModelInfo info, int i, JSONObject json, String key) throws JSONException {
        Class<?> t = info.fields[i].getType();
        switch (info.kinds[i]) {
            case INTEGER:
                if (t == long.class || t == Long.class) {
                    return json.getLong(key);
                }
                return info.convert(i, json.getInt(key));
            case FLOAT:
                return info.convert(i, json.getDouble(key));
            case BOOLEAN:
                return json.getBoolean(key);
            case STRING:
                return json.getString(key);
            case DATE:
                return dateFromJson(json.get(key), key);
            case LINK:
                return objectFromJson(ModelInfo.of(t), json.getJSONObject(key));
            default:
                throw new RealmException("Field '" + key + "' of " + info.type.getSimpleName()
                        + " cannot be read from JSON");
        }
    }

    @SuppressWarnings("unchecked")
    private void fillListFromJson(ModelInfo info, int i, Object obj, JSONArray array) throws JSONException {
        List<Object> list = (List<Object>) info.get(obj, i);
        Class<?> element = info.listElementType(i);
        if (!RealmModel.class.isAssignableFrom(element)) {
            throw new RealmException("List field '" + info.fields[i].getName() + "' cannot be read from JSON");
        }
        list.clear();
        ModelInfo elementInfo = ModelInfo.of(element);
        for (int k = 0; k < array.length(); k++) {
            list.add(objectFromJson(elementInfo, array.getJSONObject(k)));
        }
    }

    private static Date dateFromJson(Object value, String key) {
        if (value instanceof Number) {
            return new Date(((Number) value).longValue());
        }
        String s = String.valueOf(value).trim();
        if (s.startsWith("/Date(") && s.endsWith(")/")) {
            s = s.substring(6, s.length() - 2);
        }
        try {
            return new Date(Long.parseLong(s));
        } catch (NumberFormatException e) {
            throw new RealmException("Could not map JSON value of '" + key + "' to a date: " + value, e);
        }
    }

    /** Removes every object of this Realm. */
    public void deleteAll() {
        checkInTransaction();
        store.clear();
    }

    /** Deletes a stored object (RealmObject.deleteFromRealm). */
    static void deleteManagedObject(Object obj) {
        MemoryStore owner = null;
        synchronized (LOCK) {
            for (MemoryStore s : STORES.values()) {
                if (s.contains(obj)) {
                    owner = s;
                    break;
                }
            }
        }
        if (owner == null) {
            throw new IllegalStateException("Object malformed: missing object in Realm. Make sure to instantiate"
                    + " RealmObjects with Realm.createObject(), and do not use objects after deleting them.");
        }
        if (owner.writer == null || owner.writer.closed) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
        owner.remove(obj);
    }
}
