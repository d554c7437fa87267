/*
 * Backs each stored RFI record with a row in a Realm table and moves data between that row, plain
 * unmanaged RFI objects and JSON. RFIColumnInfo looks up every property's column index by name,
 * once per schema. Each proxy instance then reads and writes its own row through those indices.
 * Its ProxyState must be filled by realm$injectObjectContext from a thread-local context before
 * any accessor runs. The static methods build or update rows from JSON, from RFI objects and from
 * plain fields, and turn rows back into unmanaged copies, with the integer request_id as the
 * primary key that decides whether a row is new or reused. Identity in equals and hashCode comes
 * from Realm path, table name and row index, never from field values.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.evlavio.qc.data.RFI;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses RFI so callers can hold a managed record as an ordinary RFI while every
 * realmGet$/realmSet$ call goes to the underlying table row instead of Java fields.
 */
public class com_evlavio_qc_data_RFIRealmProxy extends RFI
    implements RealmObjectProxy, com_evlavio_qc_data_RFIRealmProxyInterface {

    /**
     * Maps each of the 29 persisted properties to its column index in the RFI table. The indices
     * depend on the schema actually loaded, so they are resolved by name rather than assumed from
     * declaration order. Every accessor and every native write in the outer class reads its column
     * from one of these fields.
     */
    static final class RFIColumnInfo extends ColumnInfo {
        /**
         * Column of the integer primary key; every lookup (findFirstLong, nativeFindFirstInt) and
         * every row creation with createRowWithPrimaryKey uses it.
         */
        long request_idIndex;
        long assignedUserIdIndex;
        long clientUserIdIndex;
        long closureStatusIndex;
        long enggRemarksIndex;
        long groupIdIndex;
        long materialIdIndex;
        /**
         * The only boolean column and, besides request_id, the only required one, so it never
         * holds null.
         */
        long isOtherIndex;
        long materialMetricsIndex;
        long materialUnitsIndex;
        long mtcAvailableIndex;
        long mtcCopyAttachedIndex;
        long mtcCopyPathIndex;
        long mtcTagIndex;
        long onHoldStatusIndex;
        long projectIdIndex;
        long remarksIndex;
        long statusIndex;
        long suggestedSamplesIndex;
        long timestampIndex;
        long updatedTimestampIndex;
        long vendorIdIndex;
        long vendorNameIfOtherIndex;
        /**
         * Despite the name this is a nullable string column, read and written with getString and
         * setString.
         */
        long isRejectedIndex;
        long rejectReasonIndex;
        long rejectCommentIndex;
        long clientUserNameIndex;
        long engineerNameIndex;
        /**
         * Last of the 29 index fields; the count passed to super and to the schema builder has to
         * match the number of fields declared here.
         */
        long MIRIndex;

        /**
         * Resolves every index against the object schema named "RFI". Each addColumnDetails call
         * receives the Java field name and the column name, identical here, and returns the index
         * that the matching field keeps.
         */
        RFIColumnInfo(OsSchemaInfo schemaInfo) {
            // Sizes the base class for 29 columns, one per index field; adding or removing a
            // persisted property means changing this count together with the builder's count in
            // createExpectedObjectSchemaInfo.
            super(29);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RFI");
            this.request_idIndex = addColumnDetails("request_id", "request_id", objectSchemaInfo);
            this.assignedUserIdIndex = addColumnDetails("assignedUserId", "assignedUserId", objectSchemaInfo);
            this.clientUserIdIndex = addColumnDetails("clientUserId", "clientUserId", objectSchemaInfo);
            this.closureStatusIndex = addColumnDetails("closureStatus", "closureStatus", objectSchemaInfo);
            this.enggRemarksIndex = addColumnDetails("enggRemarks", "enggRemarks", objectSchemaInfo);
            this.groupIdIndex = addColumnDetails("groupId", "groupId", objectSchemaInfo);
            this.materialIdIndex = addColumnDetails("materialId", "materialId", objectSchemaInfo);
            this.isOtherIndex = addColumnDetails("isOther", "isOther", objectSchemaInfo);
            this.materialMetricsIndex = addColumnDetails("materialMetrics", "materialMetrics", objectSchemaInfo);
            this.materialUnitsIndex = addColumnDetails("materialUnits", "materialUnits", objectSchemaInfo);
            this.mtcAvailableIndex = addColumnDetails("mtcAvailable", "mtcAvailable", objectSchemaInfo);
            this.mtcCopyAttachedIndex = addColumnDetails("mtcCopyAttached", "mtcCopyAttached", objectSchemaInfo);
            this.mtcCopyPathIndex = addColumnDetails("mtcCopyPath", "mtcCopyPath", objectSchemaInfo);
            this.mtcTagIndex = addColumnDetails("mtcTag", "mtcTag", objectSchemaInfo);
            this.onHoldStatusIndex = addColumnDetails("onHoldStatus", "onHoldStatus", objectSchemaInfo);
            this.projectIdIndex = addColumnDetails("projectId", "projectId", objectSchemaInfo);
            this.remarksIndex = addColumnDetails("remarks", "remarks", objectSchemaInfo);
            this.statusIndex = addColumnDetails("status", "status", objectSchemaInfo);
            this.suggestedSamplesIndex = addColumnDetails("suggestedSamples", "suggestedSamples", objectSchemaInfo);
            this.timestampIndex = addColumnDetails("timestamp", "timestamp", objectSchemaInfo);
            this.updatedTimestampIndex = addColumnDetails("updatedTimestamp", "updatedTimestamp", objectSchemaInfo);
            this.vendorIdIndex = addColumnDetails("vendorId", "vendorId", objectSchemaInfo);
            this.vendorNameIfOtherIndex = addColumnDetails("vendorNameIfOther", "vendorNameIfOther", objectSchemaInfo);
            this.isRejectedIndex = addColumnDetails("isRejected", "isRejected", objectSchemaInfo);
            this.rejectReasonIndex = addColumnDetails("rejectReason", "rejectReason", objectSchemaInfo);
            this.rejectCommentIndex = addColumnDetails("rejectComment", "rejectComment", objectSchemaInfo);
            this.clientUserNameIndex = addColumnDetails("clientUserName", "clientUserName", objectSchemaInfo);
            this.engineerNameIndex = addColumnDetails("engineerName", "engineerName", objectSchemaInfo);
            this.MIRIndex = addColumnDetails("MIR", "MIR", objectSchemaInfo);
        }

        /**
         * Duplicates another RFIColumnInfo: the base constructor takes the mutable flag and
         * copy(src, this) then transfers the 29 indices.
         */
        RFIColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Lets the base class clone this info with a chosen mutability while keeping the concrete
         * RFIColumnInfo type, so the casts to RFIColumnInfo elsewhere keep working.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RFIColumnInfo(this, mutable);
        }

        /**
         * Copies every index field from src to dst. Both must be RFIColumnInfo or the casts throw
         * ClassCastException. A field left out of this list would stay 0 in the copy and send its
         * accessor to column 0.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RFIColumnInfo src = (RFIColumnInfo) rawSrc;
            final RFIColumnInfo dst = (RFIColumnInfo) rawDst;
            dst.request_idIndex = src.request_idIndex;
            dst.assignedUserIdIndex = src.assignedUserIdIndex;
            dst.clientUserIdIndex = src.clientUserIdIndex;
            dst.closureStatusIndex = src.closureStatusIndex;
            dst.enggRemarksIndex = src.enggRemarksIndex;
            dst.groupIdIndex = src.groupIdIndex;
            dst.materialIdIndex = src.materialIdIndex;
            dst.isOtherIndex = src.isOtherIndex;
            dst.materialMetricsIndex = src.materialMetricsIndex;
            dst.materialUnitsIndex = src.materialUnitsIndex;
            dst.mtcAvailableIndex = src.mtcAvailableIndex;
            dst.mtcCopyAttachedIndex = src.mtcCopyAttachedIndex;
            dst.mtcCopyPathIndex = src.mtcCopyPathIndex;
            dst.mtcTagIndex = src.mtcTagIndex;
            dst.onHoldStatusIndex = src.onHoldStatusIndex;
            dst.projectIdIndex = src.projectIdIndex;
            dst.remarksIndex = src.remarksIndex;
            dst.statusIndex = src.statusIndex;
            dst.suggestedSamplesIndex = src.suggestedSamplesIndex;
            dst.timestampIndex = src.timestampIndex;
            dst.updatedTimestampIndex = src.updatedTimestampIndex;
            dst.vendorIdIndex = src.vendorIdIndex;
            dst.vendorNameIfOtherIndex = src.vendorNameIfOtherIndex;
            dst.isRejectedIndex = src.isRejectedIndex;
            dst.rejectReasonIndex = src.rejectReasonIndex;
            dst.rejectCommentIndex = src.rejectCommentIndex;
            dst.clientUserNameIndex = src.clientUserNameIndex;
            dst.engineerNameIndex = src.engineerNameIndex;
            dst.MIRIndex = src.MIRIndex;
        }
    }

    /**
     * Built once when the class is loaded and handed out unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column indices for the Realm this proxy belongs to; set by realm$injectObjectContext from
     * the thread-local context and read by every getter and setter.
     */
    private RFIColumnInfo columnInfo;
    /**
     * Holds this instance's Realm, row, default-value flag and excluded-field list; null until
     * realm$injectObjectContext runs, and every accessor dereferences it.
     */
    private ProxyState<RFI> proxyState;

    /**
     * Package-private: proxies are only built inside an objectContext.set ... clear block, as in
     * createOrUpdateUsingJsonObject and copyOrUpdate. The body dereferences proxyState, so
     * realm$injectObjectContext must already have run during construction. Marking construction
     * finished switches every setter from the construction path to direct row writes.
     */
    com_evlavio_qc_data_RFIRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the per-thread RealmObjectContext into this instance: column info, Realm, row,
     * whether construction-time values are stored, and the excluded fields. The early return makes
     * the call idempotent, so a second call keeps the first context even if the thread-local has
     * since changed.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // The context holds meaningful data only between objectContext.set and objectContext.clear
        // around the proxy's construction; read outside that window it would describe no row or
        // another row.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RFIColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<RFI>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * The column holds a long that is narrowed to int; every write path in this class supplies an
     * int, so values round-trip unchanged.
     */
    @SuppressWarnings("cast")
    public int realmGet$request_id() {
        // Every getter and setter starts with this check, which throws when the Realm instance can
        // no longer be used, before the row is touched.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.request_idIndex);
    }

    /**
     * The primary key is fixed when the row is created by createObjectInternal or
     * createRowWithPrimaryKey. This setter therefore only tolerates calls during construction,
     * where it drops the value, and throws RealmException afterwards. createDetachedCopy and
     * createUsingJsonStream can set request_id only because they call it on plain RFI objects, not
     * on proxies.
     */
    public void realmSet$request_id(int value) {
        // A construction-time call carries an initializer value; the row already has its real key,
        // so the value is dropped without writing.
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            return;
        }
        // Validity is checked first, so a closed or misused Realm is reported ahead of the
        // primary-key error.
        proxyState.getRealm$realm().checkIfValid();
        // Primary Key
        throw new RealmException("Primary key field 'request_id' cannot be changed after object was created.");
    }

    /**
     * Returns null when the column is null; all string columns of this table are nullable
     * according to createExpectedObjectSchemaInfo.
     */
    public String realmGet$assignedUserId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.assignedUserIdIndex);
    }

    /**
     * Two paths. During construction a value is written only when the context allows default
     * values, and then through Table with a trailing true that flags it as a default. After
     * construction the row is written directly once the Realm passes its validity check. A null
     * argument maps to setNull on either path.
     */
    public void realmSet$assignedUserId(String value) {
        if (proxyState.isUnderConstruction()) {
            // When acceptDefaultValue is false, as in copy, which passes false to
            // createObjectInternal, initializer values are discarded, so only the values copied
            // afterwards end up in the row.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Writes here go through the table with the row's index; the final true marks the
            // value as a default rather than an explicit user write.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.assignedUserIdIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.assignedUserIdIndex, row.getIndex(), value, true);
            return;
        }
        // After construction each write first needs a usable Realm; as with any Realm row write,
        // the caller must also be inside a write transaction, which this method does not open.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // null clears the column, which the schema allows because assignedUserId is not marked
            // required.
            proxyState.getRow$realm().setNull(columnInfo.assignedUserIdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.assignedUserIdIndex, value);
    }

    public String realmGet$clientUserId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.clientUserIdIndex);
    }

    /**
     * Same construction and null rules as realmSet$assignedUserId, applied to clientUserIdIndex;
     * the JSON readers, copy and update all set this column through it.
     */
    public void realmSet$clientUserId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.clientUserIdIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.clientUserIdIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.clientUserIdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.clientUserIdIndex, value);
    }

    public String realmGet$closureStatus() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.closureStatusIndex);
    }

    /**
     * closureStatus is free text in a nullable column; no value check is made, so any string,
     * including an empty one, is stored as given.
     */
    public void realmSet$closureStatus(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.closureStatusIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.closureStatusIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.closureStatusIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.closureStatusIndex, value);
    }

    public String realmGet$enggRemarks() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.enggRemarksIndex);
    }

    /**
     * enggRemarks follows the same pattern; a null argument stores null, not an empty string, and
     * the getter later returns null.
     */
    public void realmSet$enggRemarks(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.enggRemarksIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.enggRemarksIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.enggRemarksIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.enggRemarksIndex, value);
    }

    public String realmGet$groupId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.groupIdIndex);
    }

    /**
     * groupId: an initializer value reaches the row only when acceptDefaultValue is set; otherwise
     * the construction-time call returns without writing.
     */
    public void realmSet$groupId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.groupIdIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.groupIdIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.groupIdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.groupIdIndex, value);
    }

    public String realmGet$materialId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.materialIdIndex);
    }

    /**
     * materialId: after construction each call is an immediate row write, so repeated calls leave
     * only the last value.
     */
    public void realmSet$materialId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.materialIdIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.materialIdIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.materialIdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.materialIdIndex, value);
    }

    /**
     * The (boolean) cast has no effect on the primitive already returned by getBoolean.
     */
    public boolean realmGet$isOther() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isOtherIndex);
    }

    /**
     * The boolean column is required and a primitive cannot be null, so there is no null branch.
     * The construction path still honours acceptDefaultValue exactly as the string setters do.
     */
    public void realmSet$isOther(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isOtherIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isOtherIndex, value);
    }

    public String realmGet$materialMetrics() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.materialMetricsIndex);
    }

    /**
     * materialMetrics is stored as text; a null written here shows up as null in toString.
     */
    public void realmSet$materialMetrics(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.materialMetricsIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.materialMetricsIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.materialMetricsIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.materialMetricsIndex, value);
    }

    public String realmGet$materialUnits() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.materialUnitsIndex);
    }

    /**
     * materialUnits column; after a null write the getter returns null, not empty text.
     */
    public void realmSet$materialUnits(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.materialUnitsIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.materialUnitsIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.materialUnitsIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.materialUnitsIndex, value);
    }

    public String realmGet$mtcAvailable() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.mtcAvailableIndex);
    }

    /**
     * mtcAvailable is a string column rather than a boolean, so any text is accepted and stored as
     * given.
     */
    public void realmSet$mtcAvailable(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mtcAvailableIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.mtcAvailableIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mtcAvailableIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.mtcAvailableIndex, value);
    }

    public String realmGet$mtcCopyAttached() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.mtcCopyAttachedIndex);
    }

    /**
     * mtcCopyAttached is likewise a nullable string; nothing here converts it to or from a
     * boolean.
     */
    public void realmSet$mtcCopyAttached(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mtcCopyAttachedIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.mtcCopyAttachedIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mtcCopyAttachedIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.mtcCopyAttachedIndex, value);
    }

    public String realmGet$mtcCopyPath() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.mtcCopyPathIndex);
    }

    /**
     * Stores mtcCopyPath exactly as given; nothing in this class checks or resolves the value.
     */
    public void realmSet$mtcCopyPath(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mtcCopyPathIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.mtcCopyPathIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mtcCopyPathIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.mtcCopyPathIndex, value);
    }

    public String realmGet$mtcTag() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.mtcTagIndex);
    }

    /**
     * mtcTag setter with the same construction and null rules as the other string columns.
     */
    public void realmSet$mtcTag(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mtcTagIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.mtcTagIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mtcTagIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.mtcTagIndex, value);
    }

    public String realmGet$onHoldStatus() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.onHoldStatusIndex);
    }

    /**
     * onHoldStatus is held as text; no state transitions between values are enforced here.
     */
    public void realmSet$onHoldStatus(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.onHoldStatusIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.onHoldStatusIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.onHoldStatusIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.onHoldStatusIndex, value);
    }

    public String realmGet$projectId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.projectIdIndex);
    }

    /**
     * projectId is a plain nullable string; unlike request_id it can change after the row exists.
     */
    public void realmSet$projectId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.projectIdIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.projectIdIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.projectIdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.projectIdIndex, value);
    }

    public String realmGet$remarks() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.remarksIndex);
    }

    /**
     * remarks: any text or null, written immediately once construction has finished.
     */
    public void realmSet$remarks(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.remarksIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.remarksIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.remarksIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.remarksIndex, value);
    }

    public String realmGet$status() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.statusIndex);
    }

    /**
     * status is stored as text; this class attaches no meaning or ordering to its values.
     */
    public void realmSet$status(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.statusIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.statusIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.statusIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.statusIndex, value);
    }

    public String realmGet$suggestedSamples() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.suggestedSamplesIndex);
    }

    /**
     * suggestedSamples is a string column, so numeric values must be passed as text.
     */
    public void realmSet$suggestedSamples(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.suggestedSamplesIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.suggestedSamplesIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.suggestedSamplesIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.suggestedSamplesIndex, value);
    }

    public String realmGet$timestamp() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.timestampIndex);
    }

    /**
     * timestamp is kept as text; no parsing, time zone handling or ordering happens in this class.
     */
    public void realmSet$timestamp(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.timestampIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.timestampIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.timestampIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.timestampIndex, value);
    }

    public String realmGet$updatedTimestamp() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.updatedTimestampIndex);
    }

    /**
     * updatedTimestamp is also plain text and is not updated automatically when other columns
     * change.
     */
    public void realmSet$updatedTimestamp(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.updatedTimestampIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.updatedTimestampIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.updatedTimestampIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.updatedTimestampIndex, value);
    }

    public String realmGet$vendorId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.vendorIdIndex);
    }

    /**
     * vendorId setter; nothing here links it to vendorNameIfOther or isOther.
     */
    public void realmSet$vendorId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.vendorIdIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.vendorIdIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.vendorIdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.vendorIdIndex, value);
    }

    public String realmGet$vendorNameIfOther() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.vendorNameIfOtherIndex);
    }

    /**
     * Independent of isOther: this class does not tie the two columns together, so either can be
     * written alone.
     */
    public void realmSet$vendorNameIfOther(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.vendorNameIfOtherIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.vendorNameIfOtherIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.vendorNameIfOtherIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.vendorNameIfOtherIndex, value);
    }

    public String realmGet$isRejected() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.isRejectedIndex);
    }

    /**
     * Stored as a string; callers must agree on the text they use, since nothing here maps it to
     * true or false.
     */
    public void realmSet$isRejected(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.isRejectedIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.isRejectedIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.isRejectedIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.isRejectedIndex, value);
    }

    public String realmGet$rejectReason() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.rejectReasonIndex);
    }

    /**
     * rejectReason: nullable text, with no dependency on the value of isRejected.
     */
    public void realmSet$rejectReason(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.rejectReasonIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.rejectReasonIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.rejectReasonIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.rejectReasonIndex, value);
    }

    public String realmGet$rejectComment() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.rejectCommentIndex);
    }

    /**
     * rejectComment: nullable text, written through the same two-path logic.
     */
    public void realmSet$rejectComment(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.rejectCommentIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.rejectCommentIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.rejectCommentIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.rejectCommentIndex, value);
    }

    public String realmGet$clientUserName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.clientUserNameIndex);
    }

    /**
     * clientUserName is stored separately from clientUserId; changing one does not change the
     * other.
     */
    public void realmSet$clientUserName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.clientUserNameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.clientUserNameIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.clientUserNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.clientUserNameIndex, value);
    }

    public String realmGet$engineerName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.engineerNameIndex);
    }

    /**
     * engineerName setter, nullable text, same construction and null handling.
     */
    public void realmSet$engineerName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.engineerNameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.engineerNameIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.engineerNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.engineerNameIndex, value);
    }

    public String realmGet$MIR() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.MIRIndex);
    }

    /**
     * MIR setter, last of the 28 writable columns; the same two-path logic applies.
     */
    public void realmSet$MIR(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.MIRIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.MIRIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.MIRIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.MIRIndex, value);
    }

    /**
     * Describes the table this proxy expects: 29 persisted properties and 0 computed ones, in the
     * same order as the RFIColumnInfo fields. The three flags after each type are primary key,
     * indexed and required. Only request_id is a primary key, and only request_id and isOther are
     * required, so every string column accepts null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RFI", 29, 0);
        // request_id is primary key, indexed and required, which is why both JSON readers refuse a
        // JSON null for it.
        builder.addPersistedProperty("request_id", RealmFieldType.INTEGER, true, true, true);
        builder.addPersistedProperty("assignedUserId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("clientUserId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("closureStatus", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("enggRemarks", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("groupId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("materialId", RealmFieldType.STRING, false, false, false);
        // isOther is required, matching the IllegalArgumentException thrown for a JSON null in
        // both JSON readers.
        builder.addPersistedProperty("isOther", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("materialMetrics", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("materialUnits", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("mtcAvailable", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("mtcCopyAttached", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("mtcCopyPath", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("mtcTag", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("onHoldStatus", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("projectId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("remarks", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("status", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("suggestedSamples", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("timestamp", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("updatedTimestamp", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("vendorId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("vendorNameIfOther", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("isRejected", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("rejectReason", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("rejectComment", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("clientUserName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("engineerName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("MIR", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the instance built at class load; every caller receives the same object.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates a fresh RFIColumnInfo for the given schema; its indices are only meaningful for that
     * schema.
     */
    public static RFIColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RFIColumnInfo(schemaInfo);
    }

    /**
     * The model name used for the table; it must agree with the "RFI" used by the schema builder
     * and by the RFIColumnInfo lookup.
     */
    public static String getSimpleClassName() {
        return "RFI";
    }

    /**
     * Exposes the same table name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "RFI";
    }

    /**
     * Finds or creates the row keyed by request_id, then applies each JSON property that is
     * present and leaves absent ones unchanged. With update true an existing row is reused.
     * Otherwise, or when no row matches, a new object is created with acceptDefaultValue true.
     * Example: with update true and {"request_id":7,"remarks":null} where row 7 exists, only
     * remarks is cleared and the other 27 non-key columns keep their values.
     */
    public static RFI createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // No field is excluded from default-value handling when a new object is created.
        final List<String> excludeFields = Collections.<String> emptyList();
        com_evlavio_qc_data_RFIRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(RFI.class);
            RFIColumnInfo columnInfo = (RFIColumnInfo) realm.getSchema().getColumnInfo(RFI.class);
            long pkColumnIndex = columnInfo.request_idIndex;
            long rowIndex = Table.NO_MATCH;
            // isNull is true both for a JSON null and for a missing key, so either leaves rowIndex
            // at NO_MATCH and the code falls through to creation. The lookup reads the key with
            // getLong while creation below uses getInt; for any key within int range both give the
            // same number.
            if (!json.isNull("request_id")) {
                //noinspection ConstantConditions
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("request_id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The thread-local context must hold the found row while the proxy is constructed
                // so realm$injectObjectContext can pick it up; acceptDefaultValue false keeps
                // initializer values from overwriting the stored row.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(RFI.class), false, Collections.emptyList());
                    obj = new io.realm.com_evlavio_qc_data_RFIRealmProxy();
                } finally {
                    // Cleared even if construction throws, so the next proxy built on this thread
                    // cannot inherit this row.
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or when no existing row matched the key.
        if (obj == null) {
            if (json.has("request_id")) {
                if (json.isNull("request_id")) {
                    // A JSON null key is passed on as a null primary key to createObjectInternal.
                    obj = (io.realm.com_evlavio_qc_data_RFIRealmProxy) realm.createObjectInternal(RFI.class, null, true, excludeFields);
                } else {
                    // acceptDefaultValue true: RFI's initializer values are stored in the new row,
                    // so properties absent from the JSON keep those defaults.
                    obj = (io.realm.com_evlavio_qc_data_RFIRealmProxy) realm.createObjectInternal(RFI.class, json.getInt("request_id"), true, excludeFields);
                }
            } else {
                // Without request_id no row can be found or created, so the call fails before
                // anything is written.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'request_id'.");
            }
        }

        // The setters below run on the managed proxy, so each write goes straight into the row.
        final com_evlavio_qc_data_RFIRealmProxyInterface objProxy = (com_evlavio_qc_data_RFIRealmProxyInterface) obj;
        // Each property follows the same rule: an absent key means no write, a JSON null stores
        // null, and any other value is read with getString.
        if (json.has("assignedUserId")) {
            if (json.isNull("assignedUserId")) {
                objProxy.realmSet$assignedUserId(null);
            } else {
                objProxy.realmSet$assignedUserId((String) json.getString("assignedUserId"));
            }
        }
        if (json.has("clientUserId")) {
            if (json.isNull("clientUserId")) {
                objProxy.realmSet$clientUserId(null);
            } else {
                objProxy.realmSet$clientUserId((String) json.getString("clientUserId"));
            }
        }
        if (json.has("closureStatus")) {
            if (json.isNull("closureStatus")) {
                objProxy.realmSet$closureStatus(null);
            } else {
                objProxy.realmSet$closureStatus((String) json.getString("closureStatus"));
            }
        }
        if (json.has("enggRemarks")) {
            if (json.isNull("enggRemarks")) {
                objProxy.realmSet$enggRemarks(null);
            } else {
                objProxy.realmSet$enggRemarks((String) json.getString("enggRemarks"));
            }
        }
        if (json.has("groupId")) {
            if (json.isNull("groupId")) {
                objProxy.realmSet$groupId(null);
            } else {
                objProxy.realmSet$groupId((String) json.getString("groupId"));
            }
        }
        if (json.has("materialId")) {
            if (json.isNull("materialId")) {
                objProxy.realmSet$materialId(null);
            } else {
                objProxy.realmSet$materialId((String) json.getString("materialId"));
            }
        }
        // isOther is required, so a JSON null is rejected instead of stored; properties handled
        // before it have already been written to the row when this throws.
        if (json.has("isOther")) {
            if (json.isNull("isOther")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isOther' to null.");
            } else {
                objProxy.realmSet$isOther((boolean) json.getBoolean("isOther"));
            }
        }
        if (json.has("materialMetrics")) {
            if (json.isNull("materialMetrics")) {
                objProxy.realmSet$materialMetrics(null);
            } else {
                objProxy.realmSet$materialMetrics((String) json.getString("materialMetrics"));
            }
        }
        if (json.has("materialUnits")) {
            if (json.isNull("materialUnits")) {
                objProxy.realmSet$materialUnits(null);
            } else {
                objProxy.realmSet$materialUnits((String) json.getString("materialUnits"));
            }
        }
        if (json.has("mtcAvailable")) {
            if (json.isNull("mtcAvailable")) {
                objProxy.realmSet$mtcAvailable(null);
            } else {
                objProxy.realmSet$mtcAvailable((String) json.getString("mtcAvailable"));
            }
        }
        if (json.has("mtcCopyAttached")) {
            if (json.isNull("mtcCopyAttached")) {
                objProxy.realmSet$mtcCopyAttached(null);
            } else {
                objProxy.realmSet$mtcCopyAttached((String) json.getString("mtcCopyAttached"));
            }
        }
        if (json.has("mtcCopyPath")) {
            if (json.isNull("mtcCopyPath")) {
                objProxy.realmSet$mtcCopyPath(null);
            } else {
                objProxy.realmSet$mtcCopyPath((String) json.getString("mtcCopyPath"));
            }
        }
        if (json.has("mtcTag")) {
            if (json.isNull("mtcTag")) {
                objProxy.realmSet$mtcTag(null);
            } else {
                objProxy.realmSet$mtcTag((String) json.getString("mtcTag"));
            }
        }
        if (json.has("onHoldStatus")) {
            if (json.isNull("onHoldStatus")) {
                objProxy.realmSet$onHoldStatus(null);
            } else {
                objProxy.realmSet$onHoldStatus((String) json.getString("onHoldStatus"));
            }
        }
        if (json.has("projectId")) {
            if (json.isNull("projectId")) {
                objProxy.realmSet$projectId(null);
            } else {
                objProxy.realmSet$projectId((String) json.getString("projectId"));
            }
        }
        if (json.has("remarks")) {
            if (json.isNull("remarks")) {
                objProxy.realmSet$remarks(null);
            } else {
                objProxy.realmSet$remarks((String) json.getString("remarks"));
            }
        }
        if (json.has("status")) {
            if (json.isNull("status")) {
                objProxy.realmSet$status(null);
            } else {
                objProxy.realmSet$status((String) json.getString("status"));
            }
        }
        if (json.has("suggestedSamples")) {
            if (json.isNull("suggestedSamples")) {
                objProxy.realmSet$suggestedSamples(null);
            } else {
                objProxy.realmSet$suggestedSamples((String) json.getString("suggestedSamples"));
            }
        }
        if (json.has("timestamp")) {
            if (json.isNull("timestamp")) {
                objProxy.realmSet$timestamp(null);
            } else {
                objProxy.realmSet$timestamp((String) json.getString("timestamp"));
            }
        }
        if (json.has("updatedTimestamp")) {
            if (json.isNull("updatedTimestamp")) {
                objProxy.realmSet$updatedTimestamp(null);
            } else {
                objProxy.realmSet$updatedTimestamp((String) json.getString("updatedTimestamp"));
            }
        }
        if (json.has("vendorId")) {
            if (json.isNull("vendorId")) {
                objProxy.realmSet$vendorId(null);
            } else {
                objProxy.realmSet$vendorId((String) json.getString("vendorId"));
            }
        }
        if (json.has("vendorNameIfOther")) {
            if (json.isNull("vendorNameIfOther")) {
                objProxy.realmSet$vendorNameIfOther(null);
            } else {
                objProxy.realmSet$vendorNameIfOther((String) json.getString("vendorNameIfOther"));
            }
        }
        // isRejected is a string column, so its JSON value is read with getString rather than
        // getBoolean.
        if (json.has("isRejected")) {
            if (json.isNull("isRejected")) {
                objProxy.realmSet$isRejected(null);
            } else {
                objProxy.realmSet$isRejected((String) json.getString("isRejected"));
            }
        }
        if (json.has("rejectReason")) {
            if (json.isNull("rejectReason")) {
                objProxy.realmSet$rejectReason(null);
            } else {
                objProxy.realmSet$rejectReason((String) json.getString("rejectReason"));
            }
        }
        if (json.has("rejectComment")) {
            if (json.isNull("rejectComment")) {
                objProxy.realmSet$rejectComment(null);
            } else {
                objProxy.realmSet$rejectComment((String) json.getString("rejectComment"));
            }
        }
        if (json.has("clientUserName")) {
            if (json.isNull("clientUserName")) {
                objProxy.realmSet$clientUserName(null);
            } else {
                objProxy.realmSet$clientUserName((String) json.getString("clientUserName"));
            }
        }
        if (json.has("engineerName")) {
            if (json.isNull("engineerName")) {
                objProxy.realmSet$engineerName(null);
            } else {
                objProxy.realmSet$engineerName((String) json.getString("engineerName"));
            }
        }
        if (json.has("MIR")) {
            if (json.isNull("MIR")) {
                objProxy.realmSet$MIR(null);
            } else {
                objProxy.realmSet$MIR((String) json.getString("MIR"));
            }
        }
        // Returns the managed proxy, whether it was found or newly created.
        return obj;
    }

    /**
     * Reads one JSON object into a plain, unmanaged RFI and only then copies it into the Realm, so
     * the Realm is not touched until the whole object has been read. Unknown names are skipped,
     * and the primary key must be present and non-null. android.util.JsonReader needs API level
     * 11, hence the TargetApi annotation.
     */
    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static RFI createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        // A plain RFI, not a proxy: the cast on the next line works because RFI implements the
        // proxy interface, and on this object the calls reach RFI's own implementations.
        final RFI obj = new RFI();
        final com_evlavio_qc_data_RFIRealmProxyInterface objProxy = (com_evlavio_qc_data_RFIRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("request_id")) {
                // skipValue consumes the null token before the exception, leaving the reader past
                // the value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'request_id' to null.");
                } else {
                    objProxy.realmSet$request_id((int) reader.nextInt());
                }
                // Set only after a non-null key has been read, because the null branch has already
                // thrown.
                jsonHasPrimaryKey = true;
            } else if (name.equals("assignedUserId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$assignedUserId(null);
                } else {
                    objProxy.realmSet$assignedUserId((String) reader.nextString());
                }
            } else if (name.equals("clientUserId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$clientUserId(null);
                } else {
                    objProxy.realmSet$clientUserId((String) reader.nextString());
                }
            } else if (name.equals("closureStatus")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$closureStatus(null);
                } else {
                    objProxy.realmSet$closureStatus((String) reader.nextString());
                }
            } else if (name.equals("enggRemarks")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$enggRemarks(null);
                } else {
                    objProxy.realmSet$enggRemarks((String) reader.nextString());
                }
            } else if (name.equals("groupId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$groupId(null);
                } else {
                    objProxy.realmSet$groupId((String) reader.nextString());
                }
            } else if (name.equals("materialId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$materialId(null);
                } else {
                    objProxy.realmSet$materialId((String) reader.nextString());
                }
            } else if (name.equals("isOther")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isOther' to null.");
                } else {
                    objProxy.realmSet$isOther((boolean) reader.nextBoolean());
                }
            } else if (name.equals("materialMetrics")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$materialMetrics(null);
                } else {
                    objProxy.realmSet$materialMetrics((String) reader.nextString());
                }
            } else if (name.equals("materialUnits")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$materialUnits(null);
                } else {
                    objProxy.realmSet$materialUnits((String) reader.nextString());
                }
            } else if (name.equals("mtcAvailable")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$mtcAvailable(null);
                } else {
                    objProxy.realmSet$mtcAvailable((String) reader.nextString());
                }
            } else if (name.equals("mtcCopyAttached")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$mtcCopyAttached(null);
                } else {
                    objProxy.realmSet$mtcCopyAttached((String) reader.nextString());
                }
            } else if (name.equals("mtcCopyPath")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$mtcCopyPath(null);
                } else {
                    objProxy.realmSet$mtcCopyPath((String) reader.nextString());
                }
            } else if (name.equals("mtcTag")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$mtcTag(null);
                } else {
                    objProxy.realmSet$mtcTag((String) reader.nextString());
                }
            } else if (name.equals("onHoldStatus")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$onHoldStatus(null);
                } else {
                    objProxy.realmSet$onHoldStatus((String) reader.nextString());
                }
            } else if (name.equals("projectId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$projectId(null);
                } else {
                    objProxy.realmSet$projectId((String) reader.nextString());
                }
            } else if (name.equals("remarks")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$remarks(null);
                } else {
                    objProxy.realmSet$remarks((String) reader.nextString());
                }
            } else if (name.equals("status")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$status(null);
                } else {
                    objProxy.realmSet$status((String) reader.nextString());
                }
            } else if (name.equals("suggestedSamples")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$suggestedSamples(null);
                } else {
                    objProxy.realmSet$suggestedSamples((String) reader.nextString());
                }
            } else if (name.equals("timestamp")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$timestamp(null);
                } else {
                    objProxy.realmSet$timestamp((String) reader.nextString());
                }
            } else if (name.equals("updatedTimestamp")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$updatedTimestamp(null);
                } else {
                    objProxy.realmSet$updatedTimestamp((String) reader.nextString());
                }
            } else if (name.equals("vendorId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$vendorId(null);
                } else {
                    objProxy.realmSet$vendorId((String) reader.nextString());
                }
            } else if (name.equals("vendorNameIfOther")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$vendorNameIfOther(null);
                } else {
                    objProxy.realmSet$vendorNameIfOther((String) reader.nextString());
                }
            } else if (name.equals("isRejected")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$isRejected(null);
                } else {
                    objProxy.realmSet$isRejected((String) reader.nextString());
                }
            } else if (name.equals("rejectReason")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$rejectReason(null);
                } else {
                    objProxy.realmSet$rejectReason((String) reader.nextString());
                }
            } else if (name.equals("rejectComment")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$rejectComment(null);
                } else {
                    objProxy.realmSet$rejectComment((String) reader.nextString());
                }
            } else if (name.equals("clientUserName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$clientUserName(null);
                } else {
                    objProxy.realmSet$clientUserName((String) reader.nextString());
                }
            } else if (name.equals("engineerName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$engineerName(null);
                } else {
                    objProxy.realmSet$engineerName((String) reader.nextString());
                }
            } else if (name.equals("MIR")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$MIR(null);
                } else {
                    objProxy.realmSet$MIR((String) reader.nextString());
                }
            } else {
                // Names outside the schema are consumed and ignored, so extra JSON keys do not
                // fail the read.
                reader.skipValue();
            }
        }
        // Consumes the closing brace; the primary-key check comes after it, so the object has been
        // fully read even when the key is missing.
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'request_id'.");
        }
        // copyToRealm stores the collected values; the managed copy it returns is the result, not
        // obj.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed RFI for object. That is the object itself if it already lives in this
     * Realm's file, or the cached result if it was seen earlier in the same operation. Otherwise
     * it is the existing row with its fields overwritten, when update is true and request_id
     * matches, or a fresh copy.
     */
    public static RFI copyOrUpdate(Realm realm, RFI object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // Only managed objects have a Realm in their proxy state; unmanaged RFIs skip these
        // checks.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            // A managed object belongs to the thread of its Realm instance, so objects from
            // another thread are refused outright.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // The same file means the object is already stored there, so nothing is copied.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Within one copy operation the cache maps each source object to its managed counterpart,
        // so the same source always yields the same managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RFI) cachedRealmObject;
        }

        RFI realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(RFI.class);
            RFIColumnInfo columnInfo = (RFIColumnInfo) realm.getSchema().getColumnInfo(RFI.class);
            long pkColumnIndex = columnInfo.request_idIndex;
            // Looks up the row by the source's request_id; NO_MATCH turns the update into a plain
            // copy.
            long rowIndex = table.findFirstLong(pkColumnIndex, ((com_evlavio_qc_data_RFIRealmProxyInterface) object).realmGet$request_id());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // Binds a new proxy to the found row through the thread-local context, as in
                    // createOrUpdateUsingJsonObject.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(RFI.class), false, Collections.emptyList());
                    realmObject = new io.realm.com_evlavio_qc_data_RFIRealmProxy();
                    // Cached before update runs, so the same source met again during this
                    // operation returns this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // Example: with update true, if row 3 exists for request_id 3, update overwrites its 28
        // non-key fields; if it does not, copy creates row 3 instead.
        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates a new row keyed by newObject's request_id with acceptDefaultValue false, so RFI's
     * initializer values are not stored. It then copies the 28 other properties one by one.
     */
    public static RFI copy(Realm realm, RFI newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // Returns the managed object already produced for this source in the current operation.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RFI) cachedRealmObject;
        }

        RFI realmObject = realm.createObjectInternal(RFI.class, ((com_evlavio_qc_data_RFIRealmProxyInterface) newObject).realmGet$request_id(), false, Collections.<String>emptyList());
        // Cached before the field copies, so later lookups for the same source see this object.
        cache.put(newObject, (RealmObjectProxy) realmObject);

        final com_evlavio_qc_data_RFIRealmProxyInterface realmObjectSource = (com_evlavio_qc_data_RFIRealmProxyInterface) newObject;
        final com_evlavio_qc_data_RFIRealmProxyInterface realmObjectCopy = (com_evlavio_qc_data_RFIRealmProxyInterface) realmObject;

        // Each pair reads from the source through its accessor, a row for a proxy or a field for a
        // plain RFI, and writes into the new row; request_id is not copied because the row was
        // created with it.
        realmObjectCopy.realmSet$assignedUserId(realmObjectSource.realmGet$assignedUserId());
        realmObjectCopy.realmSet$clientUserId(realmObjectSource.realmGet$clientUserId());
        realmObjectCopy.realmSet$closureStatus(realmObjectSource.realmGet$closureStatus());
        realmObjectCopy.realmSet$enggRemarks(realmObjectSource.realmGet$enggRemarks());
        realmObjectCopy.realmSet$groupId(realmObjectSource.realmGet$groupId());
        realmObjectCopy.realmSet$materialId(realmObjectSource.realmGet$materialId());
        realmObjectCopy.realmSet$isOther(realmObjectSource.realmGet$isOther());
        realmObjectCopy.realmSet$materialMetrics(realmObjectSource.realmGet$materialMetrics());
        realmObjectCopy.realmSet$materialUnits(realmObjectSource.realmGet$materialUnits());
        realmObjectCopy.realmSet$mtcAvailable(realmObjectSource.realmGet$mtcAvailable());
        realmObjectCopy.realmSet$mtcCopyAttached(realmObjectSource.realmGet$mtcCopyAttached());
        realmObjectCopy.realmSet$mtcCopyPath(realmObjectSource.realmGet$mtcCopyPath());
        realmObjectCopy.realmSet$mtcTag(realmObjectSource.realmGet$mtcTag());
        realmObjectCopy.realmSet$onHoldStatus(realmObjectSource.realmGet$onHoldStatus());
        realmObjectCopy.realmSet$projectId(realmObjectSource.realmGet$projectId());
        realmObjectCopy.realmSet$remarks(realmObjectSource.realmGet$remarks());
        realmObjectCopy.realmSet$status(realmObjectSource.realmGet$status());
        realmObjectCopy.realmSet$suggestedSamples(realmObjectSource.realmGet$suggestedSamples());
        realmObjectCopy.realmSet$timestamp(realmObjectSource.realmGet$timestamp());
        realmObjectCopy.realmSet$updatedTimestamp(realmObjectSource.realmGet$updatedTimestamp());
        realmObjectCopy.realmSet$vendorId(realmObjectSource.realmGet$vendorId());
        realmObjectCopy.realmSet$vendorNameIfOther(realmObjectSource.realmGet$vendorNameIfOther());
        realmObjectCopy.realmSet$isRejected(realmObjectSource.realmGet$isRejected());
        realmObjectCopy.realmSet$rejectReason(realmObjectSource.realmGet$rejectReason());
        realmObjectCopy.realmSet$rejectComment(realmObjectSource.realmGet$rejectComment());
        realmObjectCopy.realmSet$clientUserName(realmObjectSource.realmGet$clientUserName());
        realmObjectCopy.realmSet$engineerName(realmObjectSource.realmGet$engineerName());
        realmObjectCopy.realmSet$MIR(realmObjectSource.realmGet$MIR());
        return realmObject;
    }

    /**
     * Writes object as a new row using static native table calls, without building a proxy, and
     * returns the row index. An existing request_id raises the duplicate-key error instead of
     * updating. Null strings are skipped, so those columns keep the value a new row starts with.
     */
    public static long insert(Realm realm, RFI object, Map<RealmModel,Long> cache) {
        // Already stored in this Realm file: nothing is written, only its row index is returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(RFI.class);
        // Native handle for the static Table.native* calls below, which write by column and row
        // index without a Row object.
        long tableNativePtr = table.getNativePtr();
        RFIColumnInfo columnInfo = (RFIColumnInfo) realm.getSchema().getColumnInfo(RFI.class);
        long pkColumnIndex = columnInfo.request_idIndex;
        // Boxed into Object for the generic duplicate-key helper.
        Object primaryKeyValue = ((com_evlavio_qc_data_RFIRealmProxyInterface) object).realmGet$request_id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_evlavio_qc_data_RFIRealmProxyInterface) object).realmGet$request_id());
        }
        if (rowIndex == Table.NO_MATCH) {
            // Creates the row with its key in one step, so the key is set before any other column.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_evlavio_qc_data_RFIRealmProxyInterface) object).realmGet$request_id());
        } else {
            // A row with this key already exists, so insert refuses it; the helper throws rather
            // than returning.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Records the mapping before the field writes; the batch form uses the same cache to skip
        // objects it has already handled.
        cache.put(object, rowIndex);
        String realmGet$assignedUserId = ((com_evlavio_qc_data_RFIRealmProxyInterface) object).realmGet$assignedUserId();
        if (realmGet$assignedUserId != null) {
            // The final false marks each native write as an explicit value, not a default.
            Table.nativeSetString(tableNativePtr, columnInfo.assignedUserIdIndex, rowIndex, realmGet$assignedUserId, false);
        }
        String realmGet$clientUserId = ((com_evlavio_qc_data_RFIRealmProxyInterface) object).realmGet$clientUserId();
        if (realmGet$clientUserId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.clientUserIdIndex, rowIndex, realmGet$clientUserId, false);
        }
        String realmGet$closureStatus = ((com_evlavio_qc_data_RFIRealmProxyInterface) object).realmGet$closureStatus();
        if (realmGet$closureStatus != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.closureStatusIndex, rowIndex, realmGet$closureStatus, false);
        }
        String realmGet$enggRemarks = ((com_evlavio_qc_data_RFIRealmProxyInterface) object).realmGet$enggRemarks();
        if (realmGet$enggRemarks != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.enggRemarksIndex, rowIndex, realmGet$enggRemarks, false);
        }
        String realmGet$groupId = ((com_evlavio_qc_data_RFIRealmProxyInterface) object).realmGet$groupId();
        if (realmGet$groupId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.groupIdIndex, rowIndex, realmGet$groupId, false);
        }
        String realmGet$materialId = ((com_evlavio_qc_data_RFIRealmProxyInterface) object).realmGet$materialId();
        if (realmGet$materialId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.materialIdIndex, rowIndex, realmGet$materialId, false);
        }
        // Written unconditionally, since the primitive boolean always has a value.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isOtherIndex, rowIndex, ((com_evlavio_qc_data_RFIRealmProxyInterface) object).realmGet$isOther(), false);
        String realmGet$materialMetrics = ((com_evlavio_qc_data_RFIRealmProxyInterface) object).realmGet$materialMetrics();
        if (realmGet$materialMetrics != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.materialMetricsIndex, rowIndex, realmGet$materialMetrics, false);
        }
        String realmGet$materialUnits = ((com_evlavio_qc_data_RFIRealmProxyInterface) object).realmGet$materialUnits();
        if (realmGet$materialUnits != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.materialUnitsIndex, rowIndex, realmGet$materialUnits, false);
        }
        String realmGet$mtcAvailable = ((com_evlavio_qc_data_RFIRealmProxyInterface) object).realmGet$mtcAvailable();
        if (realmGet$mtcAvailable != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mtcAvailableIndex, rowIndex, realmGet$mtcAvailable, false);
        }
        String realmGet$mtcCopyAttached = ((com_evlavio_qc_data_RFIRealmProxyInterface) object).realmGet$mtcCopyAttached();
        if (realmGet$mtcCopyAttached != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mtcCopyAttachedIndex, rowIndex, realmGet$mtcCopyAttached, false);
        }
        String realmGet$mtcCopyPath = ((com_evlavio_qc_data_RFIRealmProxyInterface) object).realmGet$mtcCopyPath();
        if (realmGet$mtcCopyPath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mtcCopyPathIndex, rowIndex, realmGet$mtcCopyPath, false);
        }
        String realmGet$mtcTag = ((com_evlavio_qc_data_RFIRealmProxyInterface) object).realmGet$mtcTag();
        if (realmGet$mtcTag != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mtcTagIndex, rowIndex, realmGet$mtcTag, false);
        }
        String realmGet$onHoldStatus = ((com_evlavio_qc_data_RFIRealmProxyInterface) object).realmGet$onHoldStatus();
        if (realmGet$onHoldStatus != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.onHoldStatusIndex, rowIndex, realmGet$onHoldStatus, false);
        }
        String realmGet$projectId = ((com_evlavio_qc_data_RFIRealmProxyInterface) object).realmGet$projectId();
        if (realmGet$projectId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.projectIdIndex, rowIndex, realmGet$projectId, false);
        }
        String realmGet$remarks = ((com_evlavio_qc_data_RFIRealmProxyInterface) object).realmGet$remarks();
        if (realmGet$remarks != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.remarksIndex, rowIndex, realmGet$remarks, false);
        }
        String realmGet$status = ((com_evlavio_qc_data_RFIRealmProxyInterface) object).realmGet$status();
        if (realmGet$status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.statusIndex, rowIndex, realmGet$status, false);
        }
        String realmGet$suggestedSamples = ((com_evlavio_qc_data_RFIRealmProxyInterface) object).realmGet$suggestedSamples();
        if (realmGet$suggestedSamples != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.suggestedSamplesIndex, rowIndex, realmGet$suggestedSamples, false);
        }
        String realmGet$timestamp = ((com_evlavio_qc_data_RFIRealmProxyInterface) object).realmGet$timestamp();
        if (realmGet$timestamp != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.timestampIndex, rowIndex, realmGet$timestamp, false);
        }
        String realmGet$updatedTimestamp = ((com_evlavio_qc_data_RFIRealmProxyInterface) object).realmGet$updatedTimestamp();
        if (realmGet$updatedTimestamp != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updatedTimestampIndex, rowIndex, realmGet$updatedTimestamp, false);
        }
        String realmGet$vendorId = ((com_evlavio_qc_data_RFIRealmProxyInterface) object).realmGet$vendorId();
        if (realmGet$vendorId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.vendorIdIndex, rowIndex, realmGet$vendorId, false);
        }
        String realmGet$vendorNameIfOther = ((com_evlavio_qc_data_RFIRealmProxyInterface) object).realmGet$vendorNameIfOther();
        if (realmGet$vendorNameIfOther != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.vendorNameIfOtherIndex, rowIndex, realmGet$vendorNameIfOther, false);
        }
        String realmGet$isRejected = ((com_evlavio_qc_data_RFIRealmProxyInterface) object).realmGet$isRejected();
        if (realmGet$isRejected != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.isRejectedIndex, rowIndex, realmGet$isRejected, false);
        }
        String realmGet$rejectReason = ((com_evlavio_qc_data_RFIRealmProxyInterface) object).realmGet$rejectReason();
        if (realmGet$rejectReason != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rejectReasonIndex, rowIndex, realmGet$rejectReason, false);
        }
        String realmGet$rejectComment = ((com_evlavio_qc_data_RFIRealmProxyInterface) object).realmGet$rejectComment();
        if (realmGet$rejectComment != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rejectCommentIndex, rowIndex, realmGet$rejectComment, false);
        }
        String realmGet$clientUserName = ((com_evlavio_qc_data_RFIRealmProxyInterface) object).realmGet$clientUserName();
        if (realmGet$clientUserName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.clientUserNameIndex, rowIndex, realmGet$clientUserName, false);
        }
        String realmGet$engineerName = ((com_evlavio_qc_data_RFIRealmProxyInterface) object).realmGet$engineerName();
        if (realmGet$engineerName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.engineerNameIndex, rowIndex, realmGet$engineerName, false);
        }
        String realmGet$MIR = ((com_evlavio_qc_data_RFIRealmProxyInterface) object).realmGet$MIR();
        if (realmGet$MIR != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.MIRIndex, rowIndex, realmGet$MIR, false);
        }
        // The row index in the RFI table, the same value stored in cache.
        return rowIndex;
    }

    /**
     * Batch form of insert: the table, native pointer and column info are fetched once and reused
     * for every element. Elements already present in cache are skipped, and elements already
     * managed in this Realm are only recorded with their row index. Each element is cast to RFI,
     * so the iterator must yield only RFI objects.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RFI.class);
        long tableNativePtr = table.getNativePtr();
        RFIColumnInfo columnInfo = (RFIColumnInfo) realm.getSchema().getColumnInfo(RFI.class);
        long pkColumnIndex = columnInfo.request_idIndex;
        RFI object = null;
        while (objects.hasNext()) {
            object = (RFI) objects.next();
            // An object the iterator yields twice is written only once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Managed objects of this Realm are recorded but not written again.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                Object primaryKeyValue = ((com_evlavio_qc_data_RFIRealmProxyInterface) object).realmGet$request_id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_evlavio_qc_data_RFIRealmProxyInterface) object).realmGet$request_id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_evlavio_qc_data_RFIRealmProxyInterface) object).realmGet$request_id());
                } else {
                    // A duplicate key stops the whole batch at this element; elements handled
                    // before it have already been written.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$assignedUserId = ((com_evlavio_qc_data_RFIRealmProxyInterface) object).realmGet$assignedUserId();
                if (realmGet$assignedUserId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.assignedUserIdIndex, rowIndex, realmGet$assignedUserId, false);
                }
                String realmGet$clientUserId = ((com_evlavio_qc_data_RFIRealmProxyInterface) object).realmGet$clientUserId();
                if (realmGet$clientUserId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.clientUserIdIndex, rowIndex, realmGet$clientUserId, false);
                }
                String realmGet$closureStatus = ((com_evlavio_qc_data_RFIRealmProxyInterface) object).realmGet$closureStatus();
                if (realmGet$closureStatus != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.closureStatusIndex, rowIndex, realmGet$closureStatus, false);
                }
                String realmGet$enggRemarks = ((com_evlavio_qc_data_RFIRealmProxyInterface) object).realmGet$enggRemarks();
                if (realmGet$enggRemarks != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.enggRemarksIndex, rowIndex, realmGet$enggRemarks, false);
                }
                String realmGet$groupId = ((com_evlavio_qc_data_RFIRealmProxyInterface) object).realmGet$groupId();
                if (realmGet$groupId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.groupIdIndex, rowIndex, realmGet$groupId, false);
                }
                String realmGet$materialId = ((com_evlavio_qc_data_RFIRealmProxyInterface) object).realmGet$materialId();
                if (realmGet$materialId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.materialIdIndex, rowIndex, realmGet$materialId, false);
                }
                // isOther is written for every element, even when false, so a new row never keeps
                // an unset boolean.
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isOtherIndex, rowIndex, ((com_evlavio_qc_data_RFIRealmProxyInterface) object).realmGet$isOther(), false);
                String realmGet$materialMetrics = ((com_evlavio_qc_data_RFIRealmProxyInterface) object).realmGet$materialMetrics();
                if (realmGet$materialMetrics != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.materialMetricsIndex, rowIndex, realmGet$materialMetrics, false);
                }
                String realmGet$materialUnits = ((com_evlavio_qc_data_RFIRealmProxyInterface) object).realmGet$materialUnits();
                if (realmGet$materialUnits != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.materialUnitsIndex, rowIndex, realmGet$materialUnits, false);
                }
                String realmGet$mtcAvailable = ((com_evlavio_qc_data_RFIRealmProxyInterface) object).realmGet$mtcAvailable();
                if (realmGet$mtcAvailable != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mtcAvailableIndex, rowIndex, realmGet$mtcAvailable, false);
                }
                String realmGet$mtcCopyAttached = ((com_evlavio_qc_data_RFIRealmProxyInterface) object).realmGet$mtcCopyAttached();
                if (realmGet$mtcCopyAttached != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mtcCopyAttachedIndex, rowIndex, realmGet$mtcCopyAttached, false);
                }
                String realmGet$mtcCopyPath = ((com_evlavio_qc_data_RFIRealmProxyInterface) object).realmGet$mtcCopyPath();
                if (realmGet$mtcCopyPath != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mtcCopyPathIndex, rowIndex, realmGet$mtcCopyPath, false);
                }
                String realmGet$mtcTag = ((com_evlavio_qc_data_RFIRealmProxyInterface) object).realmGet$mtcTag();
                if (realmGet$mtcTag != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mtcTagIndex, rowIndex, realmGet$mtcTag, false);
                }
                String realmGet$onHoldStatus = ((com_evlavio_qc_data_RFIRealmProxyInterface) object).realmGet$onHoldStatus();
                if (realmGet$onHoldStatus != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.onHoldStatusIndex, rowIndex, realmGet$onHoldStatus, false);
                }
                String realmGet$projectId = ((com_evlavio_qc_data_RFIRealmProxyInterface) object).realmGet$projectId();
                if (realmGet$projectId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.projectIdIndex, rowIndex, realmGet$projectId, false);
                }
                String realmGet$remarks = ((com_evlavio_qc_data_RFIRealmProxyInterface) object).realmGet$remarks();
                if (realmGet$remarks != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.remarksIndex, rowIndex, realmGet$remarks, false);
                }
                String realmGet$status = ((com_evlavio_qc_data_RFIRealmProxyInterface) object).realmGet$status();
                if (realmGet$status != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.statusIndex, rowIndex, realmGet$status, false);
                }
                String realmGet$suggestedSamples = ((com_evlavio_qc_data_RFIRealmProxyInterface) object).realmGet$suggestedSamples();
                if (realmGet$suggestedSamples != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.suggestedSamplesIndex, rowIndex, realmGet$suggestedSamples, false);
                }
                String realmGet$timestamp = ((com_evlavio_qc_data_RFIRealmProxyInterface) object).realmGet$timestamp();
                if (realmGet$timestamp != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.timestampIndex, rowIndex, realmGet$timestamp, false);
                }
                String realmGet$updatedTimestamp = ((com_evlavio_qc_data_RFIRealmProxyInterface) object).realmGet$updatedTimestamp();
                if (realmGet$updatedTimestamp != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.updatedTimestampIndex, rowIndex, realmGet$updatedTimestamp, false);
                }
                String realmGet$vendorId = ((com_evlavio_qc_data_RFIRealmProxyInterface) object).realmGet$vendorId();
                if (realmGet$vendorId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.vendorIdIndex, rowIndex, realmGet$vendorId, false);
                }
                String realmGet$vendorNameIfOther = ((com_evlavio_qc_data_RFIRealmProxyInterface) object).realmGet$vendorNameIfOther();
                if (realmGet$vendorNameIfOther != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.vendorNameIfOtherIndex, rowIndex, realmGet$vendorNameIfOther, false);
                }
                String realmGet$isRejected = ((com_evlavio_qc_data_RFIRealmProxyInterface) object).realmGet$isRejected();
                if (realmGet$isRejected != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.isRejectedIndex, rowIndex, realmGet$isRejected, false);
                }
                String realmGet$rejectReason = ((com_evlavio_qc_data_RFIRealmProxyInterface) object).realmGet$rejectReason();
                if (realmGet$rejectReason != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.rejectReasonIndex, rowIndex, realmGet$rejectReason, false);
                }
                String realmGet$rejectComment = ((com_evlavio_qc_data_RFIRealmProxyInterface) object).realmGet$rejectComment();
                if (realmGet$rejectComment != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.rejectCommentIndex, rowIndex, realmGet$rejectComment, false);
                }
                String realmGet$clientUserName = ((com_evlavio_qc_data_RFIRealmProxyInterface) object).realmGet$clientUserName();
                if (realmGet$clientUserName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.clientUserNameIndex, rowIndex, realmGet$clientUserName, false);
                }
                String realmGet$engineerName = ((com_evlavio_qc_data_RFIRealmProxyInterface) object).realmGet$engineerName();
                if (realmGet$engineerName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.engineerNameIndex, rowIndex, realmGet$engineerName, false);
                }
                String realmGet$MIR = ((com_evlavio_qc_data_RFIRealmProxyInterface) object).realmGet$MIR();
                if (realmGet$MIR != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.MIRIndex, rowIndex, realmGet$MIR, false);
                }
            }
        }
    }

    /**
     * Like insert, but a matching request_id reuses the existing row instead of throwing. Every
     * column is written, with null strings explicitly cleared, so the row ends up matching the
     * object. Example: row 9 holds remarks "x" and the object has remarks null; insert would fail
     * on key 9, while insertOrUpdate sets remarks to null.
     */
    public static long insertOrUpdate(Realm realm, RFI object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(RFI.class);
        long tableNativePtr = table.getNativePtr();
        RFIColumnInfo columnInfo = (RFIColumnInfo) realm.getSchema().getColumnInfo(RFI.class);
        long pkColumnIndex = columnInfo.request_idIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_evlavio_qc_data_RFIRealmProxyInterface) object).realmGet$request_id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_evlavio_qc_data_RFIRealmProxyInterface) object).realmGet$request_id());
        }
        if (rowIndex == Table.NO_MATCH) {
            // Only a missing key creates a row; otherwise rowIndex points at the row that gets
            // overwritten.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_evlavio_qc_data_RFIRealmProxyInterface) object).realmGet$request_id());
        }
        cache.put(object, rowIndex);
        String realmGet$assignedUserId = ((com_evlavio_qc_data_RFIRealmProxyInterface) object).realmGet$assignedUserId();
        if (realmGet$assignedUserId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.assignedUserIdIndex, rowIndex, realmGet$assignedUserId, false);
        } else {
            // Needed here, unlike in insert: an existing row may hold an older value that has to
            // be cleared.
            Table.nativeSetNull(tableNativePtr, columnInfo.assignedUserIdIndex, rowIndex, false);
        }
        String realmGet$clientUserId = ((com_evlavio_qc_data_RFIRealmProxyInterface) object).realmGet$clientUserId();
        if (realmGet$clientUserId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.clientUserIdIndex, rowIndex, realmGet$clientUserId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.clientUserIdIndex, rowIndex, false);
        }
        String realmGet$closureStatus = ((com_evlavio_qc_data_RFIRealmProxyInterface) object).realmGet$closureStatus();
        if (realmGet$closureStatus != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.closureStatusIndex, rowIndex, realmGet$closureStatus, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.closureStatusIndex, rowIndex, false);
        }
        String realmGet$enggRemarks = ((com_evlavio_qc_data_RFIRealmProxyInterface) object).realmGet$enggRemarks();
        if (realmGet$enggRemarks != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.enggRemarksIndex, rowIndex, realmGet$enggRemarks, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.enggRemarksIndex, rowIndex, false);
        }
        String realmGet$groupId = ((com_evlavio_qc_data_RFIRealmProxyInterface) object).realmGet$groupId();
        if (realmGet$groupId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.groupIdIndex, rowIndex, realmGet$groupId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.groupIdIndex, rowIndex, false);
        }
        String realmGet$materialId = ((com_evlavio_qc_data_RFIRealmProxyInterface) object).realmGet$materialId();
        if (realmGet$materialId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.materialIdIndex, rowIndex, realmGet$materialId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.materialIdIndex, rowIndex, false);
        }
        // The boolean is always overwritten, so an existing row takes the object's current isOther
        // value.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isOtherIndex, rowIndex, ((com_evlavio_qc_data_RFIRealmProxyInterface) object).realmGet$isOther(), false);
        String realmGet$materialMetrics = ((com_evlavio_qc_data_RFIRealmProxyInterface) object).realmGet$materialMetrics();
        if (realmGet$materialMetrics != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.materialMetricsIndex, rowIndex, realmGet$materialMetrics, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.materialMetricsIndex, rowIndex, false);
        }
        String realmGet$materialUnits = ((com_evlavio_qc_data_RFIRealmProxyInterface) object).realmGet$materialUnits();
        if (realmGet$materialUnits != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.materialUnitsIndex, rowIndex, realmGet$materialUnits, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.materialUnitsIndex, rowIndex, false);
        }
        String realmGet$mtcAvailable = ((com_evlavio_qc_data_RFIRealmProxyInterface) object).realmGet$mtcAvailable();
        if (realmGet$mtcAvailable != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mtcAvailableIndex, rowIndex, realmGet$mtcAvailable, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mtcAvailableIndex, rowIndex, false);
        }
        String realmGet$mtcCopyAttached = ((com_evlavio_qc_data_RFIRealmProxyInterface) object).realmGet$mtcCopyAttached();
        if (realmGet$mtcCopyAttached != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mtcCopyAttachedIndex, rowIndex, realmGet$mtcCopyAttached, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mtcCopyAttachedIndex, rowIndex, false);
        }
        String realmGet$mtcCopyPath = ((com_evlavio_qc_data_RFIRealmProxyInterface) object).realmGet$mtcCopyPath();
        if (realmGet$mtcCopyPath != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mtcCopyPathIndex, rowIndex, realmGet$mtcCopyPath, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mtcCopyPathIndex, rowIndex, false);
        }
        String realmGet$mtcTag = ((com_evlavio_qc_data_RFIRealmProxyInterface) object).realmGet$mtcTag();
        if (realmGet$mtcTag != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mtcTagIndex, rowIndex, realmGet$mtcTag, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mtcTagIndex, rowIndex, false);
        }
        String realmGet$onHoldStatus = ((com_evlavio_qc_data_RFIRealmProxyInterface) object).realmGet$onHoldStatus();
        if (realmGet$onHoldStatus != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.onHoldStatusIndex, rowIndex, realmGet$onHoldStatus, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.onHoldStatusIndex, rowIndex, false);
        }
        String realmGet$projectId = ((com_evlavio_qc_data_RFIRealmProxyInterface) object).realmGet$projectId();
        if (realmGet$projectId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.projectIdIndex, rowIndex, realmGet$projectId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.projectIdIndex, rowIndex, false);
        }
        String realmGet$remarks = ((com_evlavio_qc_data_RFIRealmProxyInterface) object).realmGet$remarks();
        if (realmGet$remarks != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.remarksIndex, rowIndex, realmGet$remarks, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.remarksIndex, rowIndex, false);
        }
        String realmGet$status = ((com_evlavio_qc_data_RFIRealmProxyInterface) object).realmGet$status();
        if (realmGet$status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.statusIndex, rowIndex, realmGet$status, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.statusIndex, rowIndex, false);
        }
        String realmGet$suggestedSamples = ((com_evlavio_qc_data_RFIRealmProxyInterface) object).realmGet$suggestedSamples();
        if (realmGet$suggestedSamples != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.suggestedSamplesIndex, rowIndex, realmGet$suggestedSamples, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.suggestedSamplesIndex, rowIndex, false);
        }
        String realmGet$timestamp = ((com_evlavio_qc_data_RFIRealmProxyInterface) object).realmGet$timestamp();
        if (realmGet$timestamp != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.timestampIndex, rowIndex, realmGet$timestamp, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.timestampIndex, rowIndex, false);
        }
        String realmGet$updatedTimestamp = ((com_evlavio_qc_data_RFIRealmProxyInterface) object).realmGet$updatedTimestamp();
        if (realmGet$updatedTimestamp != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updatedTimestampIndex, rowIndex, realmGet$updatedTimestamp, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.updatedTimestampIndex, rowIndex, false);
        }
        String realmGet$vendorId = ((com_evlavio_qc_data_RFIRealmProxyInterface) object).realmGet$vendorId();
        if (realmGet$vendorId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.vendorIdIndex, rowIndex, realmGet$vendorId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.vendorIdIndex, rowIndex, false);
        }
        String realmGet$vendorNameIfOther = ((com_evlavio_qc_data_RFIRealmProxyInterface) object).realmGet$vendorNameIfOther();
        if (realmGet$vendorNameIfOther != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.vendorNameIfOtherIndex, rowIndex, realmGet$vendorNameIfOther, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.vendorNameIfOtherIndex, rowIndex, false);
        }
        String realmGet$isRejected = ((com_evlavio_qc_data_RFIRealmProxyInterface) object).realmGet$isRejected();
        if (realmGet$isRejected != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.isRejectedIndex, rowIndex, realmGet$isRejected, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.isRejectedIndex, rowIndex, false);
        }
        String realmGet$rejectReason = ((com_evlavio_qc_data_RFIRealmProxyInterface) object).realmGet$rejectReason();
        if (realmGet$rejectReason != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rejectReasonIndex, rowIndex, realmGet$rejectReason, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.rejectReasonIndex, rowIndex, false);
        }
        String realmGet$rejectComment = ((com_evlavio_qc_data_RFIRealmProxyInterface) object).realmGet$rejectComment();
        if (realmGet$rejectComment != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rejectCommentIndex, rowIndex, realmGet$rejectComment, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.rejectCommentIndex, rowIndex, false);
        }
        String realmGet$clientUserName = ((com_evlavio_qc_data_RFIRealmProxyInterface) object).realmGet$clientUserName();
        if (realmGet$clientUserName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.clientUserNameIndex, rowIndex, realmGet$clientUserName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.clientUserNameIndex, rowIndex, false);
        }
        String realmGet$engineerName = ((com_evlavio_qc_data_RFIRealmProxyInterface) object).realmGet$engineerName();
        if (realmGet$engineerName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.engineerNameIndex, rowIndex, realmGet$engineerName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.engineerNameIndex, rowIndex, false);
        }
        String realmGet$MIR = ((com_evlavio_qc_data_RFIRealmProxyInterface) object).realmGet$MIR();
        if (realmGet$MIR != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.MIRIndex, rowIndex, realmGet$MIR, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.MIRIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the same cache and managed-object skipping as the batch
     * insert. A matching key updates the existing row instead of throwing, so no element stops the
     * batch for that reason.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RFI.class);
        long tableNativePtr = table.getNativePtr();
        RFIColumnInfo columnInfo = (RFIColumnInfo) realm.getSchema().getColumnInfo(RFI.class);
        long pkColumnIndex = columnInfo.request_idIndex;
        RFI object = null;
        while (objects.hasNext()) {
            object = (RFI) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_evlavio_qc_data_RFIRealmProxyInterface) object).realmGet$request_id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_evlavio_qc_data_RFIRealmProxyInterface) object).realmGet$request_id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    // New rows are created only for unseen keys; two different objects with the
                    // same request_id both write to one row, and the later one's values win.
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_evlavio_qc_data_RFIRealmProxyInterface) object).realmGet$request_id());
                }
                cache.put(object, rowIndex);
                String realmGet$assignedUserId = ((com_evlavio_qc_data_RFIRealmProxyInterface) object).realmGet$assignedUserId();
                if (realmGet$assignedUserId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.assignedUserIdIndex, rowIndex, realmGet$assignedUserId, false);
                } else {
                    // Clearing nulls keeps an overwritten row from retaining values the current
                    // object no longer has.
                    Table.nativeSetNull(tableNativePtr, columnInfo.assignedUserIdIndex, rowIndex, false);
                }
                String realmGet$clientUserId = ((com_evlavio_qc_data_RFIRealmProxyInterface) object).realmGet$clientUserId();
                if (realmGet$clientUserId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.clientUserIdIndex, rowIndex, realmGet$clientUserId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.clientUserIdIndex, rowIndex, false);
                }
                String realmGet$closureStatus = ((com_evlavio_qc_data_RFIRealmProxyInterface) object).realmGet$closureStatus();
                if (realmGet$closureStatus != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.closureStatusIndex, rowIndex, realmGet$closureStatus, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.closureStatusIndex, rowIndex, false);
                }
                String realmGet$enggRemarks = ((com_evlavio_qc_data_RFIRealmProxyInterface) object).realmGet$enggRemarks();
                if (realmGet$enggRemarks != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.enggRemarksIndex, rowIndex, realmGet$enggRemarks, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.enggRemarksIndex, rowIndex, false);
                }
                String realmGet$groupId = ((com_evlavio_qc_data_RFIRealmProxyInterface) object).realmGet$groupId();
                if (realmGet$groupId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.groupIdIndex, rowIndex, realmGet$groupId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.groupIdIndex, rowIndex, false);
                }
                String realmGet$materialId = ((com_evlavio_qc_data_RFIRealmProxyInterface) object).realmGet$materialId();
                if (realmGet$materialId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.materialIdIndex, rowIndex, realmGet$materialId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.materialIdIndex, rowIndex, false);
                }
                // isOther is overwritten for every element, as in the single-object form.
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isOtherIndex, rowIndex, ((com_evlavio_qc_data_RFIRealmProxyInterface) object).realmGet$isOther(), false);
                String realmGet$materialMetrics = ((com_evlavio_qc_data_RFIRealmProxyInterface) object).realmGet$materialMetrics();
                if (realmGet$materialMetrics != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.materialMetricsIndex, rowIndex, realmGet$materialMetrics, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.materialMetricsIndex, rowIndex, false);
                }
                String realmGet$materialUnits = ((com_evlavio_qc_data_RFIRealmProxyInterface) object).realmGet$materialUnits();
                if (realmGet$materialUnits != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.materialUnitsIndex, rowIndex, realmGet$materialUnits, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.materialUnitsIndex, rowIndex, false);
                }
                String realmGet$mtcAvailable = ((com_evlavio_qc_data_RFIRealmProxyInterface) object).realmGet$mtcAvailable();
                if (realmGet$mtcAvailable != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mtcAvailableIndex, rowIndex, realmGet$mtcAvailable, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.mtcAvailableIndex, rowIndex, false);
                }
                String realmGet$mtcCopyAttached = ((com_evlavio_qc_data_RFIRealmProxyInterface) object).realmGet$mtcCopyAttached();
                if (realmGet$mtcCopyAttached != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mtcCopyAttachedIndex, rowIndex, realmGet$mtcCopyAttached, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.mtcCopyAttachedIndex, rowIndex, false);
                }
                String realmGet$mtcCopyPath = ((com_evlavio_qc_data_RFIRealmProxyInterface) object).realmGet$mtcCopyPath();
                if (realmGet$mtcCopyPath != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mtcCopyPathIndex, rowIndex, realmGet$mtcCopyPath, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.mtcCopyPathIndex, rowIndex, false);
                }
                String realmGet$mtcTag = ((com_evlavio_qc_data_RFIRealmProxyInterface) object).realmGet$mtcTag();
                if (realmGet$mtcTag != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mtcTagIndex, rowIndex, realmGet$mtcTag, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.mtcTagIndex, rowIndex, false);
                }
                String realmGet$onHoldStatus = ((com_evlavio_qc_data_RFIRealmProxyInterface) object).realmGet$onHoldStatus();
                if (realmGet$onHoldStatus != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.onHoldStatusIndex, rowIndex, realmGet$onHoldStatus, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.onHoldStatusIndex, rowIndex, false);
                }
                String realmGet$projectId = ((com_evlavio_qc_data_RFIRealmProxyInterface) object).realmGet$projectId();
                if (realmGet$projectId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.projectIdIndex, rowIndex, realmGet$projectId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.projectIdIndex, rowIndex, false);
                }
                String realmGet$remarks = ((com_evlavio_qc_data_RFIRealmProxyInterface) object).realmGet$remarks();
                if (realmGet$remarks != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.remarksIndex, rowIndex, realmGet$remarks, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.remarksIndex, rowIndex, false);
                }
                String realmGet$status = ((com_evlavio_qc_data_RFIRealmProxyInterface) object).realmGet$status();
                if (realmGet$status != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.statusIndex, rowIndex, realmGet$status, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.statusIndex, rowIndex, false);
                }
                String realmGet$suggestedSamples = ((com_evlavio_qc_data_RFIRealmProxyInterface) object).realmGet$suggestedSamples();
                if (realmGet$suggestedSamples != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.suggestedSamplesIndex, rowIndex, realmGet$suggestedSamples, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.suggestedSamplesIndex, rowIndex, false);
                }
                String realmGet$timestamp = ((com_evlavio_qc_data_RFIRealmProxyInterface) object).realmGet$timestamp();
                if (realmGet$timestamp != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.timestampIndex, rowIndex, realmGet$timestamp, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.timestampIndex, rowIndex, false);
                }
                String realmGet$updatedTimestamp = ((com_evlavio_qc_data_RFIRealmProxyInterface) object).realmGet$updatedTimestamp();
                if (realmGet$updatedTimestamp != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.updatedTimestampIndex, rowIndex, realmGet$updatedTimestamp, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.updatedTimestampIndex, rowIndex, false);
                }
                String realmGet$vendorId = ((com_evlavio_qc_data_RFIRealmProxyInterface) object).realmGet$vendorId();
                if (realmGet$vendorId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.vendorIdIndex, rowIndex, realmGet$vendorId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.vendorIdIndex, rowIndex, false);
                }
                String realmGet$vendorNameIfOther = ((com_evlavio_qc_data_RFIRealmProxyInterface) object).realmGet$vendorNameIfOther();
                if (realmGet$vendorNameIfOther != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.vendorNameIfOtherIndex, rowIndex, realmGet$vendorNameIfOther, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.vendorNameIfOtherIndex, rowIndex, false);
                }
                String realmGet$isRejected = ((com_evlavio_qc_data_RFIRealmProxyInterface) object).realmGet$isRejected();
                if (realmGet$isRejected != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.isRejectedIndex, rowIndex, realmGet$isRejected, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.isRejectedIndex, rowIndex, false);
                }
                String realmGet$rejectReason = ((com_evlavio_qc_data_RFIRealmProxyInterface) object).realmGet$rejectReason();
                if (realmGet$rejectReason != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.rejectReasonIndex, rowIndex, realmGet$rejectReason, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.rejectReasonIndex, rowIndex, false);
                }
                String realmGet$rejectComment = ((com_evlavio_qc_data_RFIRealmProxyInterface) object).realmGet$rejectComment();
                if (realmGet$rejectComment != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.rejectCommentIndex, rowIndex, realmGet$rejectComment, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.rejectCommentIndex, rowIndex, false);
                }
                String realmGet$clientUserName = ((com_evlavio_qc_data_RFIRealmProxyInterface) object).realmGet$clientUserName();
                if (realmGet$clientUserName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.clientUserNameIndex, rowIndex, realmGet$clientUserName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.clientUserNameIndex, rowIndex, false);
                }
                String realmGet$engineerName = ((com_evlavio_qc_data_RFIRealmProxyInterface) object).realmGet$engineerName();
                if (realmGet$engineerName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.engineerNameIndex, rowIndex, realmGet$engineerName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.engineerNameIndex, rowIndex, false);
                }
                String realmGet$MIR = ((com_evlavio_qc_data_RFIRealmProxyInterface) object).realmGet$MIR();
                if (realmGet$MIR != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.MIRIndex, rowIndex, realmGet$MIR, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.MIRIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged RFI holding the current values of realmObject. Nothing is returned for a
     * null object or beyond maxDepth. The cache keeps one unmanaged copy per source together with
     * the smallest depth at which it was reached.
     */
    public static RFI createDetachedCopy(RFI realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RFI unmanagedObject;
        // Example: a source first reached at depth 2 and met again at depth 2 or 3 returns the
        // cached copy as is. Met again at depth 1, the same copy object is refilled and its
        // minDepth lowered to 1.
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (RFI)cachedObject.object;
            }
            unmanagedObject = (RFI)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new RFI();
            // Cached before the fields are copied, so a later visit to the same source finds it.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        com_evlavio_qc_data_RFIRealmProxyInterface unmanagedCopy = (com_evlavio_qc_data_RFIRealmProxyInterface) unmanagedObject;
        com_evlavio_qc_data_RFIRealmProxyInterface realmSource = (com_evlavio_qc_data_RFIRealmProxyInterface) realmObject;
        // On the unmanaged copy request_id is an ordinary field, so this call is allowed; on a
        // managed proxy after construction it would throw.
        unmanagedCopy.realmSet$request_id(realmSource.realmGet$request_id());
        unmanagedCopy.realmSet$assignedUserId(realmSource.realmGet$assignedUserId());
        unmanagedCopy.realmSet$clientUserId(realmSource.realmGet$clientUserId());
        unmanagedCopy.realmSet$closureStatus(realmSource.realmGet$closureStatus());
        unmanagedCopy.realmSet$enggRemarks(realmSource.realmGet$enggRemarks());
        unmanagedCopy.realmSet$groupId(realmSource.realmGet$groupId());
        unmanagedCopy.realmSet$materialId(realmSource.realmGet$materialId());
        unmanagedCopy.realmSet$isOther(realmSource.realmGet$isOther());
        unmanagedCopy.realmSet$materialMetrics(realmSource.realmGet$materialMetrics());
        unmanagedCopy.realmSet$materialUnits(realmSource.realmGet$materialUnits());
        unmanagedCopy.realmSet$mtcAvailable(realmSource.realmGet$mtcAvailable());
        unmanagedCopy.realmSet$mtcCopyAttached(realmSource.realmGet$mtcCopyAttached());
        unmanagedCopy.realmSet$mtcCopyPath(realmSource.realmGet$mtcCopyPath());
        unmanagedCopy.realmSet$mtcTag(realmSource.realmGet$mtcTag());
        unmanagedCopy.realmSet$onHoldStatus(realmSource.realmGet$onHoldStatus());
        unmanagedCopy.realmSet$projectId(realmSource.realmGet$projectId());
        unmanagedCopy.realmSet$remarks(realmSource.realmGet$remarks());
        unmanagedCopy.realmSet$status(realmSource.realmGet$status());
        unmanagedCopy.realmSet$suggestedSamples(realmSource.realmGet$suggestedSamples());
        unmanagedCopy.realmSet$timestamp(realmSource.realmGet$timestamp());
        unmanagedCopy.realmSet$updatedTimestamp(realmSource.realmGet$updatedTimestamp());
        unmanagedCopy.realmSet$vendorId(realmSource.realmGet$vendorId());
        unmanagedCopy.realmSet$vendorNameIfOther(realmSource.realmGet$vendorNameIfOther());
        unmanagedCopy.realmSet$isRejected(realmSource.realmGet$isRejected());
        unmanagedCopy.realmSet$rejectReason(realmSource.realmGet$rejectReason());
        unmanagedCopy.realmSet$rejectComment(realmSource.realmGet$rejectComment());
        unmanagedCopy.realmSet$clientUserName(realmSource.realmGet$clientUserName());
        unmanagedCopy.realmSet$engineerName(realmSource.realmGet$engineerName());
        unmanagedCopy.realmSet$MIR(realmSource.realmGet$MIR());

        return unmanagedObject;
    }

    /**
     * Overwrites the managed realmObject with every property of newObject except request_id, which
     * located the row and cannot change, and returns realmObject. cache is not read, since RFI has
     * no linked objects in its schema.
     */
    static RFI update(Realm realm, RFI realmObject, RFI newObject, Map<RealmModel, RealmObjectProxy> cache) {
        com_evlavio_qc_data_RFIRealmProxyInterface realmObjectTarget = (com_evlavio_qc_data_RFIRealmProxyInterface) realmObject;
        com_evlavio_qc_data_RFIRealmProxyInterface realmObjectSource = (com_evlavio_qc_data_RFIRealmProxyInterface) newObject;
        // Each setter runs the post-construction path, so these writes need a valid Realm and an
        // open write transaction.
        realmObjectTarget.realmSet$assignedUserId(realmObjectSource.realmGet$assignedUserId());
        realmObjectTarget.realmSet$clientUserId(realmObjectSource.realmGet$clientUserId());
        realmObjectTarget.realmSet$closureStatus(realmObjectSource.realmGet$closureStatus());
        realmObjectTarget.realmSet$enggRemarks(realmObjectSource.realmGet$enggRemarks());
        realmObjectTarget.realmSet$groupId(realmObjectSource.realmGet$groupId());
        realmObjectTarget.realmSet$materialId(realmObjectSource.realmGet$materialId());
        realmObjectTarget.realmSet$isOther(realmObjectSource.realmGet$isOther());
        realmObjectTarget.realmSet$materialMetrics(realmObjectSource.realmGet$materialMetrics());
        realmObjectTarget.realmSet$materialUnits(realmObjectSource.realmGet$materialUnits());
        realmObjectTarget.realmSet$mtcAvailable(realmObjectSource.realmGet$mtcAvailable());
        realmObjectTarget.realmSet$mtcCopyAttached(realmObjectSource.realmGet$mtcCopyAttached());
        realmObjectTarget.realmSet$mtcCopyPath(realmObjectSource.realmGet$mtcCopyPath());
        realmObjectTarget.realmSet$mtcTag(realmObjectSource.realmGet$mtcTag());
        realmObjectTarget.realmSet$onHoldStatus(realmObjectSource.realmGet$onHoldStatus());
        realmObjectTarget.realmSet$projectId(realmObjectSource.realmGet$projectId());
        realmObjectTarget.realmSet$remarks(realmObjectSource.realmGet$remarks());
        realmObjectTarget.realmSet$status(realmObjectSource.realmGet$status());
        realmObjectTarget.realmSet$suggestedSamples(realmObjectSource.realmGet$suggestedSamples());
        realmObjectTarget.realmSet$timestamp(realmObjectSource.realmGet$timestamp());
        realmObjectTarget.realmSet$updatedTimestamp(realmObjectSource.realmGet$updatedTimestamp());
        realmObjectTarget.realmSet$vendorId(realmObjectSource.realmGet$vendorId());
        realmObjectTarget.realmSet$vendorNameIfOther(realmObjectSource.realmGet$vendorNameIfOther());
        realmObjectTarget.realmSet$isRejected(realmObjectSource.realmGet$isRejected());
        realmObjectTarget.realmSet$rejectReason(realmObjectSource.realmGet$rejectReason());
        realmObjectTarget.realmSet$rejectComment(realmObjectSource.realmGet$rejectComment());
        realmObjectTarget.realmSet$clientUserName(realmObjectSource.realmGet$clientUserName());
        realmObjectTarget.realmSet$engineerName(realmObjectSource.realmGet$engineerName());
        realmObjectTarget.realmSet$MIR(realmObjectSource.realmGet$MIR());
        return realmObject;
    }

    /**
     * Example output: RFI = proxy[{request_id:4},{assignedUserId:null},...,{MIR:null}], with each
     * property in braces and separated by commas. An object whose row is no longer valid prints
     * only "Invalid object", so no getter runs on a dead row.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RFI = proxy[");
        stringBuilder.append("{request_id:");
        stringBuilder.append(realmGet$request_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{assignedUserId:");
        // Each nullable getter is called twice, once for the null test and once for the value;
        // null prints as the text null.
        stringBuilder.append(realmGet$assignedUserId() != null ? realmGet$assignedUserId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{clientUserId:");
        stringBuilder.append(realmGet$clientUserId() != null ? realmGet$clientUserId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{closureStatus:");
        stringBuilder.append(realmGet$closureStatus() != null ? realmGet$closureStatus() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{enggRemarks:");
        stringBuilder.append(realmGet$enggRemarks() != null ? realmGet$enggRemarks() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{groupId:");
        stringBuilder.append(realmGet$groupId() != null ? realmGet$groupId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{materialId:");
        stringBuilder.append(realmGet$materialId() != null ? realmGet$materialId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isOther:");
        // The boolean is appended directly as true or false, since it cannot be null.
        stringBuilder.append(realmGet$isOther());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{materialMetrics:");
        stringBuilder.append(realmGet$materialMetrics() != null ? realmGet$materialMetrics() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{materialUnits:");
        stringBuilder.append(realmGet$materialUnits() != null ? realmGet$materialUnits() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mtcAvailable:");
        stringBuilder.append(realmGet$mtcAvailable() != null ? realmGet$mtcAvailable() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mtcCopyAttached:");
        stringBuilder.append(realmGet$mtcCopyAttached() != null ? realmGet$mtcCopyAttached() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mtcCopyPath:");
        stringBuilder.append(realmGet$mtcCopyPath() != null ? realmGet$mtcCopyPath() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mtcTag:");
        stringBuilder.append(realmGet$mtcTag() != null ? realmGet$mtcTag() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{onHoldStatus:");
        stringBuilder.append(realmGet$onHoldStatus() != null ? realmGet$onHoldStatus() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{projectId:");
        stringBuilder.append(realmGet$projectId() != null ? realmGet$projectId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{remarks:");
        stringBuilder.append(realmGet$remarks() != null ? realmGet$remarks() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status:");
        stringBuilder.append(realmGet$status() != null ? realmGet$status() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{suggestedSamples:");
        stringBuilder.append(realmGet$suggestedSamples() != null ? realmGet$suggestedSamples() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{timestamp:");
        stringBuilder.append(realmGet$timestamp() != null ? realmGet$timestamp() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updatedTimestamp:");
        stringBuilder.append(realmGet$updatedTimestamp() != null ? realmGet$updatedTimestamp() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{vendorId:");
        stringBuilder.append(realmGet$vendorId() != null ? realmGet$vendorId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{vendorNameIfOther:");
        stringBuilder.append(realmGet$vendorNameIfOther() != null ? realmGet$vendorNameIfOther() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isRejected:");
        stringBuilder.append(realmGet$isRejected() != null ? realmGet$isRejected() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rejectReason:");
        stringBuilder.append(realmGet$rejectReason() != null ? realmGet$rejectReason() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rejectComment:");
        stringBuilder.append(realmGet$rejectComment() != null ? realmGet$rejectComment() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{clientUserName:");
        stringBuilder.append(realmGet$clientUserName() != null ? realmGet$clientUserName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{engineerName:");
        stringBuilder.append(realmGet$engineerName() != null ? realmGet$engineerName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{MIR:");
        stringBuilder.append(realmGet$MIR() != null ? realmGet$MIR() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes this instance's state; copyOrUpdate, insert and insertOrUpdate read its Realm and
     * row to decide whether an object is already stored.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Derived from Realm path, table name and row index, the same three things equals compares, so
     * equal proxies always hash alike. Example: for row index 5 the result is 31 * (31 * (31 * 17
     * + pathHash) + tableHash) + 5.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits by XORing its high and low halves; for indices below
        // 2^32 the high half is 0 and the index itself is used.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they have the same class and refer to the same row index in the
     * same table of the same Realm file. Field values are not compared, and a plain RFI never
     * equals a proxy because getClass differs.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        io.realm.com_evlavio_qc_data_RFIRealmProxy aRFI = (io.realm.com_evlavio_qc_data_RFIRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aRFI.proxyState.getRealm$realm().getPath();
        // Null-safe path comparison: two null paths count as equal, and one null against a
        // non-null path does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRFI.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same file and table, so the row index alone decides equality.
        return proxyState.getRow$realm().getIndex() == aRFI.proxyState.getRow$realm().getIndex();
    }
}
