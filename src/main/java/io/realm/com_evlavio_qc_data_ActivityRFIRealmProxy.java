/*
 * Backs the ActivityRFI model with a row in the Realm table of the same name, so that reading or
 * writing a field on a managed instance goes straight to its database column.
 * ActivityRFIColumnInfo resolves each of the 30 column names to a column index once per schema,
 * and the getters and setters use those indexes on the row held in proxyState. The static helpers
 * turn plain objects or JSON into rows (copy, copyOrUpdate, the two JSON creators, insert and
 * insertOrUpdate) and rows back into plain objects (createDetachedCopy), and request_id is the
 * integer primary key the writing helpers find or create rows by. A proxy takes its Realm, row and
 * column info from the per-thread object context, which callers fill just before constructing it
 * and clear right after.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.evlavio.qc.data.ActivityRFI;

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

public class com_evlavio_qc_data_ActivityRFIRealmProxy extends ActivityRFI
    implements RealmObjectProxy, com_evlavio_qc_data_ActivityRFIRealmProxyInterface {

    /**
     * Maps each ActivityRFI property to its column index in the open Realm's table. The index
     * fields are read on every field access of every proxy sharing this instance, so they must
     * match the schema of the table the row comes from.
     */
    static final class ActivityRFIColumnInfo extends ColumnInfo {
        /**
         * Column index of the integer primary key; every lookup by request_id in the static
         * helpers passes this index to findFirstLong or nativeFindFirstInt.
         */
        long request_idIndex;
        long activityCodeIndex;
        long activityStageIndex;
        long activityNameIndex;
        long assignedUserIdIndex;
        long checklistFileIndex;
        long clientUserIdIndex;
        long contractorRemarksIndex;
        long createdDateIndex;
        long rejectionReasonIndex;
        long enggRemarksIndex;
        long level1Index;
        long level2Index;
        long level3Index;
        long projectIdIndex;
        long statusIndex;
        long allOKIndex;
        long clientUserNameIndex;
        long engineerNameIndex;
        long updatedTimestampIndex;
        /**
         * Index of the only integer column besides the primary key; its setter writes with setLong
         * and has no null branch.
         */
        long rfi_is_blockedIndex;
        long rfi_blocked_reasonIndex;
        long rfi_blocked_dateIndex;
        long rfi_unblock_reasonIndex;
        long rfi_unblock_dateIndex;
        long rfi_blocked_byIndex;
        long rfi_unblocked_byIndex;
        long rfi_unblocked_by_nameIndex;
        long rfi_blocked_by_nameIndex;
        long WIRIndex;

        /**
         * Builds the lookup from the live schema: each addColumnDetails call pairs the Java field
         * name with the column name, identical for all 30 properties here, and returns that
         * column's index in the ActivityRFI table, which is stored in the matching field.
         */
        ActivityRFIColumnInfo(OsSchemaInfo schemaInfo) {
            // The 30 matches the number of addColumnDetails calls below and the property count
            // given to the builder in createExpectedObjectSchemaInfo; keep these in step when a
            // property is added or removed.
            super(30);
            // Fetches the native description of the class by its internal name, the same string
            // that ClassNameHelper.INTERNAL_CLASS_NAME and getSimpleClassName expose.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ActivityRFI");
            this.request_idIndex = addColumnDetails("request_id", "request_id", objectSchemaInfo);
            this.activityCodeIndex = addColumnDetails("activityCode", "activityCode", objectSchemaInfo);
            this.activityStageIndex = addColumnDetails("activityStage", "activityStage", objectSchemaInfo);
            this.activityNameIndex = addColumnDetails("activityName", "activityName", objectSchemaInfo);
            this.assignedUserIdIndex = addColumnDetails("assignedUserId", "assignedUserId", objectSchemaInfo);
            this.checklistFileIndex = addColumnDetails("checklistFile", "checklistFile", objectSchemaInfo);
            this.clientUserIdIndex = addColumnDetails("clientUserId", "clientUserId", objectSchemaInfo);
            this.contractorRemarksIndex = addColumnDetails("contractorRemarks", "contractorRemarks", objectSchemaInfo);
            this.createdDateIndex = addColumnDetails("createdDate", "createdDate", objectSchemaInfo);
            this.rejectionReasonIndex = addColumnDetails("rejectionReason", "rejectionReason", objectSchemaInfo);
            this.enggRemarksIndex = addColumnDetails("enggRemarks", "enggRemarks", objectSchemaInfo);
            this.level1Index = addColumnDetails("level1", "level1", objectSchemaInfo);
            this.level2Index = addColumnDetails("level2", "level2", objectSchemaInfo);
            this.level3Index = addColumnDetails("level3", "level3", objectSchemaInfo);
            this.projectIdIndex = addColumnDetails("projectId", "projectId", objectSchemaInfo);
            this.statusIndex = addColumnDetails("status", "status", objectSchemaInfo);
            this.allOKIndex = addColumnDetails("allOK", "allOK", objectSchemaInfo);
            this.clientUserNameIndex = addColumnDetails("clientUserName", "clientUserName", objectSchemaInfo);
            this.engineerNameIndex = addColumnDetails("engineerName", "engineerName", objectSchemaInfo);
            this.updatedTimestampIndex = addColumnDetails("updatedTimestamp", "updatedTimestamp", objectSchemaInfo);
            this.rfi_is_blockedIndex = addColumnDetails("rfi_is_blocked", "rfi_is_blocked", objectSchemaInfo);
            this.rfi_blocked_reasonIndex = addColumnDetails("rfi_blocked_reason", "rfi_blocked_reason", objectSchemaInfo);
            this.rfi_blocked_dateIndex = addColumnDetails("rfi_blocked_date", "rfi_blocked_date", objectSchemaInfo);
            this.rfi_unblock_reasonIndex = addColumnDetails("rfi_unblock_reason", "rfi_unblock_reason", objectSchemaInfo);
            this.rfi_unblock_dateIndex = addColumnDetails("rfi_unblock_date", "rfi_unblock_date", objectSchemaInfo);
            this.rfi_blocked_byIndex = addColumnDetails("rfi_blocked_by", "rfi_blocked_by", objectSchemaInfo);
            this.rfi_unblocked_byIndex = addColumnDetails("rfi_unblocked_by", "rfi_unblocked_by", objectSchemaInfo);
            this.rfi_unblocked_by_nameIndex = addColumnDetails("rfi_unblocked_by_name", "rfi_unblocked_by_name", objectSchemaInfo);
            this.rfi_blocked_by_nameIndex = addColumnDetails("rfi_blocked_by_name", "rfi_blocked_by_name", objectSchemaInfo);
            this.WIRIndex = addColumnDetails("WIR", "WIR", objectSchemaInfo);
        }

        /**
         * Used by copy(boolean): the base class copies its own state with the mutable flag, then
         * copy(src, this) fills the 30 index fields so the new instance points at the same
         * columns.
         */
        ActivityRFIColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a new column info with the same indexes, letting the caller choose whether the
         * copy is mutable.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ActivityRFIColumnInfo(this, mutable);
        }

        /**
         * Overwrites every index field of dst with the value from src. Both casts throw
         * ClassCastException if either argument is the column info of another model class, so
         * index sets of different tables cannot be mixed through this method.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ActivityRFIColumnInfo src = (ActivityRFIColumnInfo) rawSrc;
            final ActivityRFIColumnInfo dst = (ActivityRFIColumnInfo) rawDst;
            dst.request_idIndex = src.request_idIndex;
            dst.activityCodeIndex = src.activityCodeIndex;
            dst.activityStageIndex = src.activityStageIndex;
            dst.activityNameIndex = src.activityNameIndex;
            dst.assignedUserIdIndex = src.assignedUserIdIndex;
            dst.checklistFileIndex = src.checklistFileIndex;
            dst.clientUserIdIndex = src.clientUserIdIndex;
            dst.contractorRemarksIndex = src.contractorRemarksIndex;
            dst.createdDateIndex = src.createdDateIndex;
            dst.rejectionReasonIndex = src.rejectionReasonIndex;
            dst.enggRemarksIndex = src.enggRemarksIndex;
            dst.level1Index = src.level1Index;
            dst.level2Index = src.level2Index;
            dst.level3Index = src.level3Index;
            dst.projectIdIndex = src.projectIdIndex;
            dst.statusIndex = src.statusIndex;
            dst.allOKIndex = src.allOKIndex;
            dst.clientUserNameIndex = src.clientUserNameIndex;
            dst.engineerNameIndex = src.engineerNameIndex;
            dst.updatedTimestampIndex = src.updatedTimestampIndex;
            dst.rfi_is_blockedIndex = src.rfi_is_blockedIndex;
            dst.rfi_blocked_reasonIndex = src.rfi_blocked_reasonIndex;
            dst.rfi_blocked_dateIndex = src.rfi_blocked_dateIndex;
            dst.rfi_unblock_reasonIndex = src.rfi_unblock_reasonIndex;
            dst.rfi_unblock_dateIndex = src.rfi_unblock_dateIndex;
            dst.rfi_blocked_byIndex = src.rfi_blocked_byIndex;
            dst.rfi_unblocked_byIndex = src.rfi_unblocked_byIndex;
            dst.rfi_unblocked_by_nameIndex = src.rfi_unblocked_by_nameIndex;
            dst.rfi_blocked_by_nameIndex = src.rfi_blocked_by_nameIndex;
            dst.WIRIndex = src.WIRIndex;
        }
    }

    /**
     * Built once when the class loads and returned unchanged by getExpectedObjectSchemaInfo; it
     * describes the table layout this proxy expects.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column indexes for the row's table; assigned from the object context in
     * realm$injectObjectContext and not reassigned afterwards.
     */
    private ActivityRFIColumnInfo columnInfo;
    /**
     * Holds the Realm, row, default-value flag and excluded fields of this object; null until
     * realm$injectObjectContext runs, and nearly every method here dereferences it.
     */
    private ProxyState<ActivityRFI> proxyState;

    /**
     * proxyState has no field initializer, so a value assigned while the superclass constructor
     * runs survives into this body; the body dereferences it and therefore needs
     * realm$injectObjectContext to have run first with a filled object context. Marking
     * construction finished switches every setter from the default-value path to the validated
     * write path.
     */
    com_evlavio_qc_data_ActivityRFIRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the current thread's object context into this proxy: column info, a fresh ProxyState,
     * and that state's Realm, row, default-value flag and excluded fields. The early return makes
     * a second call do nothing, so the first context seen stays bound.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // Callers such as createOrUpdateUsingJsonObject and copyOrUpdate call objectContext.set
        // just before constructing a proxy and clear it in a finally block; a proxy built outside
        // that window reads the context in whatever state it is at that moment.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast throws ClassCastException if the context was filled with the column info of
        // another class.
        this.columnInfo = (ActivityRFIColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<ActivityRFI>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Validates the Realm, then reads the primary key column as a long and narrows it to int; a
     * stored value outside the int range keeps only its low 32 bits, so 4294967301 (2^32 + 5)
     * would read back as 5. checkIfValid runs first so an unusable Realm fails before the row is
     * touched.
     */
    @Override
    public int realmGet$request_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.request_idIndex);
    }

    /**
     * The primary key cannot be changed through this setter. During construction the call returns
     * without writing, because the key is written when the row is created, as copy and the JSON
     * creators do by passing request_id to createObjectInternal. After construction any call, even
     * one passing the current value, validates the Realm and then throws RealmException.
     */
    @Override
    public void realmSet$request_id(int value) {
        // Returning quietly here lets any assignment of the key made while the object is being
        // constructed pass without an exception.
        if (proxyState.isUnderConstruction()) {
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'request_id' cannot be changed after object was created.");
    }

    /**
     * Reads the activityCode string of the bound row after validating the Realm; a null column
     * comes back as null, which toString prints as the text null.
     */
    @Override
    public String realmGet$activityCode() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.activityCodeIndex);
    }

    /**
     * Two write paths, chosen by whether construction has finished. During construction the value
     * is written only if the object context accepted default values, and it goes through the Table
     * with a final true argument marking it as a default; afterwards the Realm is validated and
     * the value is written through the Row. null clears the column on either path, which the
     * schema allows because activityCode is not required.
     */
    @Override
    public void realmSet$activityCode(String value) {
        if (proxyState.isUnderConstruction()) {
            // When default values are not accepted, as in copy, which passes false to
            // createObjectInternal, writes made during construction are dropped, so the row holds
            // only what the caller sets after construction.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // On this path the write goes through the owning Table by row index rather than
            // through the Row, and checkIfValid is not called.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.activityCodeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.activityCodeIndex, row.getIndex(), value, true);
            return;
        }

        // Outside construction a write on an unusable Realm fails here, before the column changes.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.activityCodeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.activityCodeIndex, value);
    }

    /**
     * Reads activityStage from the bound row; checkIfValid comes first, so calling this on a proxy
     * whose Realm can no longer be used throws instead of reading.
     */
    @Override
    public String realmGet$activityStage() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.activityStageIndex);
    }

    /**
     * Same two-path write as realmSet$activityCode for the activityStage column: dropped during
     * construction unless default values are accepted, otherwise written as a default; afterwards
     * validated and written through the Row, with null clearing the nullable column.
     */
    @Override
    public void realmSet$activityStage(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.activityStageIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.activityStageIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.activityStageIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.activityStageIndex, value);
    }

    /**
     * Returns the activityName column of this row; the value is read from the row on every call,
     * so a change made through another proxy of the same row in this Realm shows up here.
     */
    @Override
    public String realmGet$activityName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.activityNameIndex);
    }

    /**
     * Stores activityName under the same rules. The JSON creators and copy route values through
     * here, so a JSON null or a null field on the source object ends as a null column rather than
     * being skipped.
     */
    @Override
    public void realmSet$activityName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.activityNameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.activityNameIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.activityNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.activityNameIndex, value);
    }

    /**
     * Returns assignedUserId as stored, null included; this proxy keeps no copy of field values,
     * each call goes to the row.
     */
    @Override
    public String realmGet$assignedUserId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.assignedUserIdIndex);
    }

    /**
     * Writes assignedUserId. Because the construction test comes first, the Realm is validated
     * only on the normal path; on the construction path the acceptDefaultValue flag alone decides
     * whether anything is written.
     */
    @Override
    public void realmSet$assignedUserId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.assignedUserIdIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.assignedUserIdIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.assignedUserIdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.assignedUserIdIndex, value);
    }

    /**
     * Returns the checklistFile string; copy, update and createDetachedCopy call getters like this
     * on a managed source when copying values out of it.
     */
    @Override
    public String realmGet$checklistFile() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.checklistFileIndex);
    }

    /**
     * Writes checklistFile into its string column; update calls this on a managed target with the
     * source's value, replacing the stored value, with null as well.
     */
    @Override
    public void realmSet$checklistFile(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.checklistFileIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.checklistFileIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.checklistFileIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.checklistFileIndex, value);
    }

    /**
     * Reads clientUserId using the column index in columnInfo, which realm$injectObjectContext
     * took from the object context.
     */
    @Override
    public String realmGet$clientUserId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.clientUserIdIndex);
    }

    /**
     * Writes clientUserId; an empty string is stored as an empty string and is not turned into
     * null, since only a null reference takes the setNull branch.
     */
    @Override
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

    /**
     * Returns contractorRemarks; insert and insertOrUpdate read it through this getter when their
     * source is a proxy from a Realm at another path.
     */
    @Override
    public String realmGet$contractorRemarks() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.contractorRemarksIndex);
    }

    /**
     * Writes contractorRemarks. The string is passed to the row as given; no trimming or length
     * check is made in this class.
     */
    @Override
    public void realmSet$contractorRemarks(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.contractorRemarksIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.contractorRemarksIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.contractorRemarksIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.contractorRemarksIndex, value);
    }

    /**
     * Returns createdDate as the stored text; no conversion to a date type is made.
     */
    @Override
    public String realmGet$createdDate() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.createdDateIndex);
    }

    /**
     * Writes createdDate. The column is typed STRING in createExpectedObjectSchemaInfo, so the
     * value is stored as text and no date parsing or format check happens here.
     */
    @Override
    public void realmSet$createdDate(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.createdDateIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.createdDateIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.createdDateIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.createdDateIndex, value);
    }

    /**
     * Reads rejectionReason after validating the Realm; returns null when the column was cleared.
     */
    @Override
    public String realmGet$rejectionReason() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.rejectionReasonIndex);
    }

    /**
     * Writes rejectionReason under the construction and validation rules described for
     * activityCode; the column accepts null.
     */
    @Override
    public void realmSet$rejectionReason(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.rejectionReasonIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.rejectionReasonIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.rejectionReasonIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.rejectionReasonIndex, value);
    }

    /**
     * Returns enggRemarks from the bound row; toString shows it as {enggRemarks:...}.
     */
    @Override
    public String realmGet$enggRemarks() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.enggRemarksIndex);
    }

    /**
     * Writes enggRemarks. On the construction path a null value sets the column to null with the
     * default flag, and a non-null value sets the string with the same flag.
     */
    @Override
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

    /**
     * Reads level1; level1, level2 and level3 each have their own column index and getter.
     */
    @Override
    public String realmGet$level1() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.level1Index);
    }

    /**
     * Writes level1. level1, level2 and level3 are three separate nullable string columns, and
     * setting one leaves the other two unchanged.
     */
    @Override
    public void realmSet$level1(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.level1Index, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.level1Index, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.level1Index);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.level1Index, value);
    }

    /**
     * Reads level2 with the same validation and null behaviour as the other string getters.
     */
    @Override
    public String realmGet$level2() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.level2Index);
    }

    /**
     * Writes level2 with the same two paths; on the normal path checkIfValid throws before any
     * write if the Realm cannot be used.
     */
    @Override
    public void realmSet$level2(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.level2Index, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.level2Index, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.level2Index);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.level2Index, value);
    }

    /**
     * Reads level3 from its column after checkIfValid.
     */
    @Override
    public String realmGet$level3() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.level3Index);
    }

    /**
     * Writes level3; like the other string setters it returns straight after the null branch, so
     * setString is never reached with null.
     */
    @Override
    public void realmSet$level3(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.level3Index, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.level3Index, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.level3Index);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.level3Index, value);
    }

    /**
     * Returns projectId as text; its column is STRING in the schema while request_id is INTEGER,
     * so no numeric parsing happens here.
     */
    @Override
    public String realmGet$projectId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.projectIdIndex);
    }

    /**
     * Writes projectId as text. Lookups in this class use only request_id, so changing projectId
     * does not move or re-key the row.
     */
    @Override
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

    /**
     * Returns status as stored; any text can come back, since the setter accepts any string.
     */
    @Override
    public String realmGet$status() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.statusIndex);
    }

    /**
     * Writes status as free text; this class checks it against no set of allowed values, so any
     * string, or null, is stored.
     */
    @Override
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

    /**
     * Returns allOK as a string or null, following its STRING column type, not as a boolean.
     */
    @Override
    public String realmGet$allOK() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.allOKIndex);
    }

    /**
     * Writes allOK into a nullable STRING column; the string is stored as given, with no
     * conversion.
     */
    @Override
    public void realmSet$allOK(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.allOKIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.allOKIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.allOKIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.allOKIndex, value);
    }

    /**
     * Reads clientUserName from the row bound in proxyState.
     */
    @Override
    public String realmGet$clientUserName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.clientUserNameIndex);
    }

    /**
     * Writes clientUserName with the usual string-setter rules; the separate clientUserId column
     * is not touched.
     */
    @Override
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

    /**
     * Reads engineerName; validation happens on every call, so reading after the Realm has become
     * unusable throws.
     */
    @Override
    public String realmGet$engineerName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.engineerNameIndex);
    }

    /**
     * Writes engineerName; during construction with default values accepted, the write is tagged
     * as a default through the Table call.
     */
    @Override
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

    /**
     * Returns updatedTimestamp as text, exactly as last written.
     */
    @Override
    public String realmGet$updatedTimestamp() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.updatedTimestampIndex);
    }

    /**
     * Writes updatedTimestamp as text. No clock is read and nothing in this class sets this column
     * on its own, so callers supply the value.
     */
    @Override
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

    /**
     * Reads the required integer column as a long and narrows it to int, the same round trip as
     * request_id; since the column is required there is no null case.
     */
    @Override
    public int realmGet$rfi_is_blocked() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.rfi_is_blockedIndex);
    }

    /**
     * Integer setter for the required rfi_is_blocked column. Unlike the string setters there is no
     * null branch, since an int cannot be null; the value is widened to long, so every int,
     * negatives such as -1 included, reads back unchanged through the getter.
     */
    @Override
    public void realmSet$rfi_is_blocked(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // During construction the int goes to the Table with the default flag set, like the
            // string setters.
            row.getTable().setLong(columnInfo.rfi_is_blockedIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.rfi_is_blockedIndex, value);
    }

    /**
     * Reads rfi_blocked_reason after validating the Realm; null means the column is empty.
     */
    @Override
    public String realmGet$rfi_blocked_reason() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.rfi_blocked_reasonIndex);
    }

    /**
     * Writes rfi_blocked_reason. Nothing here ties it to rfi_is_blocked, so either can be set
     * without the other.
     */
    @Override
    public void realmSet$rfi_blocked_reason(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.rfi_blocked_reasonIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.rfi_blocked_reasonIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.rfi_blocked_reasonIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.rfi_blocked_reasonIndex, value);
    }

    /**
     * Returns rfi_blocked_date as the stored text; no date handling is done.
     */
    @Override
    public String realmGet$rfi_blocked_date() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.rfi_blocked_dateIndex);
    }

    /**
     * Writes rfi_blocked_date as text under the usual construction and validation rules; no date
     * format is checked.
     */
    @Override
    public void realmSet$rfi_blocked_date(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.rfi_blocked_dateIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.rfi_blocked_dateIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.rfi_blocked_dateIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.rfi_blocked_dateIndex, value);
    }

    /**
     * Reads rfi_unblock_reason from its own column, separate from rfi_blocked_reason.
     */
    @Override
    public String realmGet$rfi_unblock_reason() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.rfi_unblock_reasonIndex);
    }

    /**
     * Writes rfi_unblock_reason; null clears the column through setNull on the normal path and
     * through the Table with the default flag during construction.
     */
    @Override
    public void realmSet$rfi_unblock_reason(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.rfi_unblock_reasonIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.rfi_unblock_reasonIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.rfi_unblock_reasonIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.rfi_unblock_reasonIndex, value);
    }

    /**
     * Returns rfi_unblock_date as stored text, or null.
     */
    @Override
    public String realmGet$rfi_unblock_date() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.rfi_unblock_dateIndex);
    }

    /**
     * Writes rfi_unblock_date into its string column, returning right after a null write so
     * setString never gets null.
     */
    @Override
    public void realmSet$rfi_unblock_date(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.rfi_unblock_dateIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.rfi_unblock_dateIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.rfi_unblock_dateIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.rfi_unblock_dateIndex, value);
    }

    /**
     * Reads rfi_blocked_by as a plain string column, not a link to another object.
     */
    @Override
    public String realmGet$rfi_blocked_by() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.rfi_blocked_byIndex);
    }

    /**
     * Writes rfi_blocked_by as a plain string; no referenced row is looked up or created.
     */
    @Override
    public void realmSet$rfi_blocked_by(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.rfi_blocked_byIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.rfi_blocked_byIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.rfi_blocked_byIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.rfi_blocked_byIndex, value);
    }

    /**
     * Reads rfi_unblocked_by after validating the Realm.
     */
    @Override
    public String realmGet$rfi_unblocked_by() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.rfi_unblocked_byIndex);
    }

    /**
     * Writes rfi_unblocked_by; during construction with default values rejected the call does
     * nothing and leaves the column as the new row has it.
     */
    @Override
    public void realmSet$rfi_unblocked_by(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.rfi_unblocked_byIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.rfi_unblocked_byIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.rfi_unblocked_byIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.rfi_unblocked_byIndex, value);
    }

    /**
     * Reads rfi_unblocked_by_name; the value is independent of rfi_unblocked_by.
     */
    @Override
    public String realmGet$rfi_unblocked_by_name() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.rfi_unblocked_by_nameIndex);
    }

    /**
     * Writes rfi_unblocked_by_name on its own; this class does not keep it in step with
     * rfi_unblocked_by.
     */
    @Override
    public void realmSet$rfi_unblocked_by_name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.rfi_unblocked_by_nameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.rfi_unblocked_by_nameIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.rfi_unblocked_by_nameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.rfi_unblocked_by_nameIndex, value);
    }

    /**
     * Reads rfi_blocked_by_name from the bound row.
     */
    @Override
    public String realmGet$rfi_blocked_by_name() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.rfi_blocked_by_nameIndex);
    }

    /**
     * Writes rfi_blocked_by_name; the normal path validates first, so a failing check leaves the
     * column unchanged.
     */
    @Override
    public void realmSet$rfi_blocked_by_name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.rfi_blocked_by_nameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.rfi_blocked_by_nameIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.rfi_blocked_by_nameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.rfi_blocked_by_nameIndex, value);
    }

    /**
     * Reads WIR, the last of the 30 columns, with the same validation and null handling as the
     * other string getters.
     */
    @Override
    public String realmGet$WIR() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.WIRIndex);
    }

    /**
     * Writes WIR with the same rules as the other nullable string setters.
     */
    @Override
    public void realmSet$WIR(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.WIRIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.WIRIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.WIRIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.WIRIndex, value);
    }

    /**
     * Describes the table this proxy expects: class name ActivityRFI with 30 persisted properties
     * and no computed ones. The three flags after each type are primary key, indexed and required:
     * request_id has all three, rfi_is_blocked is required only, and the 28 string columns have
     * none, so they accept null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ActivityRFI", 30, 0);
        // The required flag on request_id matches its setter's refusal to change the key after
        // construction and the JSON creators' insistence on the key.
        builder.addPersistedProperty("request_id", RealmFieldType.INTEGER, true, true, true);
        builder.addPersistedProperty("activityCode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("activityStage", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("activityName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("assignedUserId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("checklistFile", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("clientUserId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("contractorRemarks", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("createdDate", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("rejectionReason", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("enggRemarks", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("level1", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("level2", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("level3", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("projectId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("status", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("allOK", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("clientUserName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("engineerName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("updatedTimestamp", RealmFieldType.STRING, false, false, false);
        // Required integer: this is why both JSON creators throw on a JSON null for rfi_is_blocked
        // instead of clearing it.
        builder.addPersistedProperty("rfi_is_blocked", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("rfi_blocked_reason", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("rfi_blocked_date", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("rfi_unblock_reason", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("rfi_unblock_date", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("rfi_blocked_by", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("rfi_unblocked_by", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("rfi_unblocked_by_name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("rfi_blocked_by_name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("WIR", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the single description built at class load; every call returns the same instance.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a fresh column info from the given schema; each call resolves all 30 column indexes
     * again.
     */
    public static ActivityRFIColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ActivityRFIColumnInfo(schemaInfo);
    }

    /**
     * Returns the internal class name, the same value as ClassNameHelper.INTERNAL_CLASS_NAME and
     * the name used for the schema lookups in this class.
     */
    public static String getSimpleClassName() {
        return "ActivityRFI";
    }

    /**
     * Holds the internal class name as a compile-time constant for code that needs it without a
     * method call.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "ActivityRFI";
    }

    /**
     * Creates or updates an ActivityRFI row from a JSONObject and returns the managed proxy. With
     * update true it first looks for a row by request_id and, if found, wraps it in a proxy;
     * otherwise it creates a row, which needs the request_id key in the JSON. Every other field is
     * written only when its key is present, so on an updated row a missing key leaves the stored
     * value alone, while an explicit JSON null clears a string column.
     */
    public static ActivityRFI createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // No fields are excluded, so an empty list is passed wherever exclusions are asked for.
        List<String> excludeFields = Collections.<String> emptyList();
        com_evlavio_qc_data_ActivityRFIRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(ActivityRFI.class);
            ActivityRFIColumnInfo columnInfo = (ActivityRFIColumnInfo) realm.getSchema().getColumnInfo(ActivityRFI.class);
            long pkColumnIndex = columnInfo.request_idIndex;
            // Stays NO_MATCH when the lookup below is skipped, which sends the code on to row
            // creation.
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is also true when the key is missing, so an absent key skips the
            // lookup here and then reaches the IllegalArgumentException further down.
            if (!json.isNull("request_id")) {
                // Searches the primary key column for the first row holding the JSON's key value,
                // read as a long.
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("request_id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The object context is filled with the found row, its column info,
                // acceptDefaultValue false and no exclusions right before construction, because
                // the proxy constructor reads it through realm$injectObjectContext; clearing it in
                // finally keeps a later construction on this thread from picking up this row even
                // if construction throws.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(ActivityRFI.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_evlavio_qc_data_ActivityRFIRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched: a new row is created with request_id as
        // its key, passing true so values set during construction are kept as defaults.
        if (obj == null) {
            if (json.has("request_id")) {
                if (json.isNull("request_id")) {
                    // A JSON null key is passed on as a null primary key to createObjectInternal,
                    // which decides what happens for an integer key column.
                    obj = (io.realm.com_evlavio_qc_data_ActivityRFIRealmProxy) realm.createObjectInternal(ActivityRFI.class, null, true, excludeFields);
                } else {
                    // getInt reads the key and createObjectInternal creates the row holding it.
                    obj = (io.realm.com_evlavio_qc_data_ActivityRFIRealmProxy) realm.createObjectInternal(ActivityRFI.class, json.getInt("request_id"), true, excludeFields);
                }
            } else {
                // Both the update and the create path end here when the JSON has no request_id
                // member at all.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'request_id'.");
            }
        }

        // From here on every field goes through the proxy setters on their normal path, since
        // construction has finished, so each write validates the Realm first.
        final com_evlavio_qc_data_ActivityRFIRealmProxyInterface objProxy = (com_evlavio_qc_data_ActivityRFIRealmProxyInterface) obj;
        // has() separates a missing key, which leaves the column untouched, from a present one;
        // isNull then separates an explicit JSON null, which clears the column, from a value,
        // which is read with getString.
        if (json.has("activityCode")) {
            if (json.isNull("activityCode")) {
                objProxy.realmSet$activityCode(null);
            } else {
                // getString coerces a non-string value, so a JSON number 12 is stored as the text
                // 12.
                objProxy.realmSet$activityCode((String) json.getString("activityCode"));
            }
        }
        if (json.has("activityStage")) {
            if (json.isNull("activityStage")) {
                objProxy.realmSet$activityStage(null);
            } else {
                objProxy.realmSet$activityStage((String) json.getString("activityStage"));
            }
        }
        if (json.has("activityName")) {
            if (json.isNull("activityName")) {
                objProxy.realmSet$activityName(null);
            } else {
                objProxy.realmSet$activityName((String) json.getString("activityName"));
            }
        }
        if (json.has("assignedUserId")) {
            if (json.isNull("assignedUserId")) {
                objProxy.realmSet$assignedUserId(null);
            } else {
                objProxy.realmSet$assignedUserId((String) json.getString("assignedUserId"));
            }
        }
        if (json.has("checklistFile")) {
            if (json.isNull("checklistFile")) {
                objProxy.realmSet$checklistFile(null);
            } else {
                objProxy.realmSet$checklistFile((String) json.getString("checklistFile"));
            }
        }
        if (json.has("clientUserId")) {
            if (json.isNull("clientUserId")) {
                objProxy.realmSet$clientUserId(null);
            } else {
                objProxy.realmSet$clientUserId((String) json.getString("clientUserId"));
            }
        }
        if (json.has("contractorRemarks")) {
            if (json.isNull("contractorRemarks")) {
                objProxy.realmSet$contractorRemarks(null);
            } else {
                objProxy.realmSet$contractorRemarks((String) json.getString("contractorRemarks"));
            }
        }
        if (json.has("createdDate")) {
            if (json.isNull("createdDate")) {
                objProxy.realmSet$createdDate(null);
            } else {
                objProxy.realmSet$createdDate((String) json.getString("createdDate"));
            }
        }
        if (json.has("rejectionReason")) {
            if (json.isNull("rejectionReason")) {
                objProxy.realmSet$rejectionReason(null);
            } else {
                objProxy.realmSet$rejectionReason((String) json.getString("rejectionReason"));
            }
        }
        if (json.has("enggRemarks")) {
            if (json.isNull("enggRemarks")) {
                objProxy.realmSet$enggRemarks(null);
            } else {
                objProxy.realmSet$enggRemarks((String) json.getString("enggRemarks"));
            }
        }
        // The three level keys are handled one by one, so a JSON carrying only level2 changes
        // level2 and leaves level1 and level3 as they were.
        if (json.has("level1")) {
            if (json.isNull("level1")) {
                objProxy.realmSet$level1(null);
            } else {
                objProxy.realmSet$level1((String) json.getString("level1"));
            }
        }
        if (json.has("level2")) {
            if (json.isNull("level2")) {
                objProxy.realmSet$level2(null);
            } else {
                objProxy.realmSet$level2((String) json.getString("level2"));
            }
        }
        if (json.has("level3")) {
            if (json.isNull("level3")) {
                objProxy.realmSet$level3(null);
            } else {
                objProxy.realmSet$level3((String) json.getString("level3"));
            }
        }
        if (json.has("projectId")) {
            if (json.isNull("projectId")) {
                objProxy.realmSet$projectId(null);
            } else {
                objProxy.realmSet$projectId((String) json.getString("projectId"));
            }
        }
        if (json.has("status")) {
            if (json.isNull("status")) {
                objProxy.realmSet$status(null);
            } else {
                objProxy.realmSet$status((String) json.getString("status"));
            }
        }
        if (json.has("allOK")) {
            if (json.isNull("allOK")) {
                objProxy.realmSet$allOK(null);
            } else {
                objProxy.realmSet$allOK((String) json.getString("allOK"));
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
        // updatedTimestamp is taken from the JSON like any other string; nothing here fills it in
        // when the key is missing.
        if (json.has("updatedTimestamp")) {
            if (json.isNull("updatedTimestamp")) {
                objProxy.realmSet$updatedTimestamp(null);
            } else {
                objProxy.realmSet$updatedTimestamp((String) json.getString("updatedTimestamp"));
            }
        }
        // rfi_is_blocked is required, so an explicit JSON null throws instead of clearing it; by
        // then the row exists and the fields before it have already been written.
        if (json.has("rfi_is_blocked")) {
            if (json.isNull("rfi_is_blocked")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'rfi_is_blocked' to null.");
            } else {
                // getInt reads the number; a missing key leaves the previous value on an updated
                // row and whatever construction gave a new row.
                objProxy.realmSet$rfi_is_blocked((int) json.getInt("rfi_is_blocked"));
            }
        }
        if (json.has("rfi_blocked_reason")) {
            if (json.isNull("rfi_blocked_reason")) {
                objProxy.realmSet$rfi_blocked_reason(null);
            } else {
                objProxy.realmSet$rfi_blocked_reason((String) json.getString("rfi_blocked_reason"));
            }
        }
        if (json.has("rfi_blocked_date")) {
            if (json.isNull("rfi_blocked_date")) {
                objProxy.realmSet$rfi_blocked_date(null);
            } else {
                objProxy.realmSet$rfi_blocked_date((String) json.getString("rfi_blocked_date"));
            }
        }
        if (json.has("rfi_unblock_reason")) {
            if (json.isNull("rfi_unblock_reason")) {
                objProxy.realmSet$rfi_unblock_reason(null);
            } else {
                objProxy.realmSet$rfi_unblock_reason((String) json.getString("rfi_unblock_reason"));
            }
        }
        if (json.has("rfi_unblock_date")) {
            if (json.isNull("rfi_unblock_date")) {
                objProxy.realmSet$rfi_unblock_date(null);
            } else {
                objProxy.realmSet$rfi_unblock_date((String) json.getString("rfi_unblock_date"));
            }
        }
        if (json.has("rfi_blocked_by")) {
            if (json.isNull("rfi_blocked_by")) {
                objProxy.realmSet$rfi_blocked_by(null);
            } else {
                objProxy.realmSet$rfi_blocked_by((String) json.getString("rfi_blocked_by"));
            }
        }
        if (json.has("rfi_unblocked_by")) {
            if (json.isNull("rfi_unblocked_by")) {
                objProxy.realmSet$rfi_unblocked_by(null);
            } else {
                objProxy.realmSet$rfi_unblocked_by((String) json.getString("rfi_unblocked_by"));
            }
        }
        if (json.has("rfi_unblocked_by_name")) {
            if (json.isNull("rfi_unblocked_by_name")) {
                objProxy.realmSet$rfi_unblocked_by_name(null);
            } else {
                objProxy.realmSet$rfi_unblocked_by_name((String) json.getString("rfi_unblocked_by_name"));
            }
        }
        if (json.has("rfi_blocked_by_name")) {
            if (json.isNull("rfi_blocked_by_name")) {
                objProxy.realmSet$rfi_blocked_by_name(null);
            } else {
                objProxy.realmSet$rfi_blocked_by_name((String) json.getString("rfi_blocked_by_name"));
            }
        }
        // WIR is the last field handled; unknown JSON keys are never read, so they are ignored.
        if (json.has("WIR")) {
            if (json.isNull("WIR")) {
                objProxy.realmSet$WIR(null);
            } else {
                objProxy.realmSet$WIR((String) json.getString("WIR"));
            }
        }
        // Returns the managed proxy, whether it wraps a found row or a newly created one.
        return obj;
    }

    @TargetApi(11)
    public static ActivityRFI createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Values are gathered on an unmanaged object; nothing touches the Realm until copyToRealm
        // at the end.
        ActivityRFI obj = new ActivityRFI();
        final com_evlavio_qc_data_ActivityRFIRealmProxyInterface objProxy = (com_evlavio_qc_data_ActivityRFIRealmProxyInterface) obj;
        reader.beginObject();
        // Tracks whether request_id appeared; it is checked only after the whole object has been
        // read, so the missing-key error comes after all other values were consumed.
        boolean jsonHasPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("request_id")) {
                // A null key is skipped first so the reader sits after the value, then rejected.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'request_id' to null.");
                } else {
                    // nextInt fails on a value that is not an int, such as 3.5.
                    objProxy.realmSet$request_id((int) reader.nextInt());
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("activityCode")) {
                // peek is checked before reading because nextString fails on a JSON null; the null
                // is consumed with skipValue and stored as null.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$activityCode(null);
                } else {
                    // nextString also accepts a JSON number and returns its text form.
                    objProxy.realmSet$activityCode((String) reader.nextString());
                }
            } else if (name.equals("activityStage")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$activityStage(null);
                } else {
                    objProxy.realmSet$activityStage((String) reader.nextString());
                }
            } else if (name.equals("activityName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$activityName(null);
                } else {
                    objProxy.realmSet$activityName((String) reader.nextString());
                }
            } else if (name.equals("assignedUserId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$assignedUserId(null);
                } else {
                    objProxy.realmSet$assignedUserId((String) reader.nextString());
                }
            } else if (name.equals("checklistFile")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$checklistFile(null);
                } else {
                    objProxy.realmSet$checklistFile((String) reader.nextString());
                }
            } else if (name.equals("clientUserId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$clientUserId(null);
                } else {
                    objProxy.realmSet$clientUserId((String) reader.nextString());
                }
            } else if (name.equals("contractorRemarks")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$contractorRemarks(null);
                } else {
                    objProxy.realmSet$contractorRemarks((String) reader.nextString());
                }
            } else if (name.equals("createdDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$createdDate(null);
                } else {
                    objProxy.realmSet$createdDate((String) reader.nextString());
                }
            } else if (name.equals("rejectionReason")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$rejectionReason(null);
                } else {
                    objProxy.realmSet$rejectionReason((String) reader.nextString());
                }
            } else if (name.equals("enggRemarks")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$enggRemarks(null);
                } else {
                    objProxy.realmSet$enggRemarks((String) reader.nextString());
                }
            } else if (name.equals("level1")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$level1(null);
                } else {
                    objProxy.realmSet$level1((String) reader.nextString());
                }
            } else if (name.equals("level2")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$level2(null);
                } else {
                    objProxy.realmSet$level2((String) reader.nextString());
                }
            } else if (name.equals("level3")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$level3(null);
                } else {
                    objProxy.realmSet$level3((String) reader.nextString());
                }
            } else if (name.equals("projectId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$projectId(null);
                } else {
                    objProxy.realmSet$projectId((String) reader.nextString());
                }
            } else if (name.equals("status")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$status(null);
                } else {
                    objProxy.realmSet$status((String) reader.nextString());
                }
            } else if (name.equals("allOK")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$allOK(null);
                } else {
                    objProxy.realmSet$allOK((String) reader.nextString());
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
            } else if (name.equals("updatedTimestamp")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$updatedTimestamp(null);
                } else {
                    objProxy.realmSet$updatedTimestamp((String) reader.nextString());
                }
            } else if (name.equals("rfi_is_blocked")) {
                // rfi_is_blocked cannot be null, so a JSON null is consumed and then rejected.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'rfi_is_blocked' to null.");
                } else {
                    // A missing rfi_is_blocked key leaves whatever value the unmanaged object
                    // holds.
                    objProxy.realmSet$rfi_is_blocked((int) reader.nextInt());
                }
            } else if (name.equals("rfi_blocked_reason")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$rfi_blocked_reason(null);
                } else {
                    objProxy.realmSet$rfi_blocked_reason((String) reader.nextString());
                }
            } else if (name.equals("rfi_blocked_date")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$rfi_blocked_date(null);
                } else {
                    objProxy.realmSet$rfi_blocked_date((String) reader.nextString());
                }
            } else if (name.equals("rfi_unblock_reason")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$rfi_unblock_reason(null);
                } else {
                    objProxy.realmSet$rfi_unblock_reason((String) reader.nextString());
                }
            } else if (name.equals("rfi_unblock_date")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$rfi_unblock_date(null);
                } else {
                    objProxy.realmSet$rfi_unblock_date((String) reader.nextString());
                }
            } else if (name.equals("rfi_blocked_by")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$rfi_blocked_by(null);
                } else {
                    objProxy.realmSet$rfi_blocked_by((String) reader.nextString());
                }
            } else if (name.equals("rfi_unblocked_by")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$rfi_unblocked_by(null);
                } else {
                    objProxy.realmSet$rfi_unblocked_by((String) reader.nextString());
                }
            } else if (name.equals("rfi_unblocked_by_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$rfi_unblocked_by_name(null);
                } else {
                    objProxy.realmSet$rfi_unblocked_by_name((String) reader.nextString());
                }
            } else if (name.equals("rfi_blocked_by_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$rfi_blocked_by_name(null);
                } else {
                    objProxy.realmSet$rfi_blocked_by_name((String) reader.nextString());
                }
            } else if (name.equals("WIR")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$WIR(null);
                } else {
                    objProxy.realmSet$WIR((String) reader.nextString());
                }
            } else {
                // Unknown names are skipped along with their whole value, nested objects included,
                // so extra members do not stop parsing.
                reader.skipValue();
            }
        }
        // Consumes the closing brace; it must follow the loop so the reader is left just after
        // this object.
        reader.endObject();
        // A key of 0 counts as present; only the absence of the request_id name triggers this
        // error.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'request_id'.");
        }
        // Hands the filled unmanaged object to copyToRealm and returns the managed copy it gives
        // back.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed ActivityRFI for object: object itself, an entry from cache, the row with
     * the same request_id updated from object, or a new row copied from it. update decides whether
     * a row with the same key is updated; when there is none, or update is false, copy creates
     * one.
     */
    public static ActivityRFI copyOrUpdate(Realm realm, ActivityRFI object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // A proxy with a Realm is already managed; one from another thread is refused, and one
            // from a Realm at the same path is already in place and returned unchanged.
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // A managed object from a Realm at another path falls through and is copied like a
                // plain object, read through its own proxy getters.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        // Fetched before the cache check but used only when an existing row is found below.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // cache maps source objects to their managed results for one copy run, so meeting the same
        // source twice yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ActivityRFI) cachedRealmObject;
        }

        com_evlavio_qc_data_ActivityRFIRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(ActivityRFI.class);
            ActivityRFIColumnInfo columnInfo = (ActivityRFIColumnInfo) realm.getSchema().getColumnInfo(ActivityRFI.class);
            long pkColumnIndex = columnInfo.request_idIndex;
            // Looks up the row by the source's request_id; the getter runs on the source object,
            // managed or not.
            long rowIndex = table.findFirstLong(pkColumnIndex, ((com_evlavio_qc_data_ActivityRFIRealmProxyInterface) object).realmGet$request_id());
            // No row with this key: fall back to creating one in copy below.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // Same fill, construct, clear sequence as in createOrUpdateUsingJsonObject, so
                    // the new proxy is bound to the found row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(ActivityRFI.class), false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_evlavio_qc_data_ActivityRFIRealmProxy();
                    // The proxy is cached before its fields are updated, so a repeat visit of the
                    // same source returns it without a second update.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // For example, update true with key 7 already stored goes to update; update true with 7
        // not stored, or update false, goes to copy.
        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row keyed by newObject's request_id, fills the other 29 columns from newObject
     * through the managed setters and returns the new object.
     */
    public static ActivityRFI copy(Realm realm, ActivityRFI newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ActivityRFI) cachedRealmObject;
        }

        // false turns off default values, so setter calls made while the proxy is constructed are
        // dropped and the columns hold only what the lines below write. The key is given here
        // because the managed request_id setter refuses it afterwards.
        ActivityRFI realmObject = realm.createObjectInternal(ActivityRFI.class, ((com_evlavio_qc_data_ActivityRFIRealmProxyInterface) newObject).realmGet$request_id(), false, Collections.<String>emptyList());
        // Cached right after creation, so a later lookup of newObject in the same run returns this
        // row.
        cache.put(newObject, (RealmObjectProxy) realmObject);

        com_evlavio_qc_data_ActivityRFIRealmProxyInterface realmObjectSource = (com_evlavio_qc_data_ActivityRFIRealmProxyInterface) newObject;
        com_evlavio_qc_data_ActivityRFIRealmProxyInterface realmObjectCopy = (com_evlavio_qc_data_ActivityRFIRealmProxyInterface) realmObject;

        // request_id is not copied since it was set at creation; each other property is read from
        // the source and written through the managed setter, with nulls clearing columns.
        realmObjectCopy.realmSet$activityCode(realmObjectSource.realmGet$activityCode());
        realmObjectCopy.realmSet$activityStage(realmObjectSource.realmGet$activityStage());
        realmObjectCopy.realmSet$activityName(realmObjectSource.realmGet$activityName());
        realmObjectCopy.realmSet$assignedUserId(realmObjectSource.realmGet$assignedUserId());
        realmObjectCopy.realmSet$checklistFile(realmObjectSource.realmGet$checklistFile());
        realmObjectCopy.realmSet$clientUserId(realmObjectSource.realmGet$clientUserId());
        realmObjectCopy.realmSet$contractorRemarks(realmObjectSource.realmGet$contractorRemarks());
        realmObjectCopy.realmSet$createdDate(realmObjectSource.realmGet$createdDate());
        realmObjectCopy.realmSet$rejectionReason(realmObjectSource.realmGet$rejectionReason());
        realmObjectCopy.realmSet$enggRemarks(realmObjectSource.realmGet$enggRemarks());
        realmObjectCopy.realmSet$level1(realmObjectSource.realmGet$level1());
        realmObjectCopy.realmSet$level2(realmObjectSource.realmGet$level2());
        realmObjectCopy.realmSet$level3(realmObjectSource.realmGet$level3());
        realmObjectCopy.realmSet$projectId(realmObjectSource.realmGet$projectId());
        realmObjectCopy.realmSet$status(realmObjectSource.realmGet$status());
        realmObjectCopy.realmSet$allOK(realmObjectSource.realmGet$allOK());
        realmObjectCopy.realmSet$clientUserName(realmObjectSource.realmGet$clientUserName());
        realmObjectCopy.realmSet$engineerName(realmObjectSource.realmGet$engineerName());
        realmObjectCopy.realmSet$updatedTimestamp(realmObjectSource.realmGet$updatedTimestamp());
        realmObjectCopy.realmSet$rfi_is_blocked(realmObjectSource.realmGet$rfi_is_blocked());
        realmObjectCopy.realmSet$rfi_blocked_reason(realmObjectSource.realmGet$rfi_blocked_reason());
        realmObjectCopy.realmSet$rfi_blocked_date(realmObjectSource.realmGet$rfi_blocked_date());
        realmObjectCopy.realmSet$rfi_unblock_reason(realmObjectSource.realmGet$rfi_unblock_reason());
        realmObjectCopy.realmSet$rfi_unblock_date(realmObjectSource.realmGet$rfi_unblock_date());
        realmObjectCopy.realmSet$rfi_blocked_by(realmObjectSource.realmGet$rfi_blocked_by());
        realmObjectCopy.realmSet$rfi_unblocked_by(realmObjectSource.realmGet$rfi_unblocked_by());
        realmObjectCopy.realmSet$rfi_unblocked_by_name(realmObjectSource.realmGet$rfi_unblocked_by_name());
        realmObjectCopy.realmSet$rfi_blocked_by_name(realmObjectSource.realmGet$rfi_blocked_by_name());
        realmObjectCopy.realmSet$WIR(realmObjectSource.realmGet$WIR());
        return realmObject;
    }

    /**
     * Inserts object as a new row through native Table calls, without building a managed proxy,
     * and returns the row index; cache records that index for the object. It never overwrites: an
     * existing row with the same request_id raises the duplicate primary key exception. Null
     * strings are not written, so those columns keep what the new row starts with.
     */
    public static long insert(Realm realm, ActivityRFI object, Map<RealmModel,Long> cache) {
        // An object already managed by a Realm at this path is not inserted again; its current row
        // index is returned and cache is left as it is.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(ActivityRFI.class);
        // The native table pointer is fetched once and reused by every set call below.
        long tableNativePtr = table.getNativePtr();
        ActivityRFIColumnInfo columnInfo = (ActivityRFIColumnInfo) realm.getSchema().getColumnInfo(ActivityRFI.class);
        long pkColumnIndex = columnInfo.request_idIndex;
        long rowIndex = Table.NO_MATCH;
        com_evlavio_qc_data_ActivityRFIRealmProxyInterface objProxy = (com_evlavio_qc_data_ActivityRFIRealmProxyInterface) object;
        Integer primaryKeyValue = objProxy.realmGet$request_id();
        if (primaryKeyValue != null) {
            // Searches the key column for the source's request_id.
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, objProxy.realmGet$request_id());
        }
        if (rowIndex == Table.NO_MATCH) {
            // No match: the row is created with its key in one step and its index returned.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, objProxy.realmGet$request_id());
        } else {
            // A match means the key is taken; throwDuplicatePrimaryKeyException reports
            // primaryKeyValue and none of the object's fields are written.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the columns are filled, keyed by the source object.
        cache.put(object, rowIndex);
        String realmGet$activityCode = objProxy.realmGet$activityCode();
        if (realmGet$activityCode != null) {
            // The final false argument is the default-value flag, so these writes are ordinary
            // values.
            Table.nativeSetString(tableNativePtr, columnInfo.activityCodeIndex, rowIndex, realmGet$activityCode, false);
        }
        String realmGet$activityStage = objProxy.realmGet$activityStage();
        if (realmGet$activityStage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.activityStageIndex, rowIndex, realmGet$activityStage, false);
        }
        String realmGet$activityName = objProxy.realmGet$activityName();
        if (realmGet$activityName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.activityNameIndex, rowIndex, realmGet$activityName, false);
        }
        String realmGet$assignedUserId = objProxy.realmGet$assignedUserId();
        if (realmGet$assignedUserId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.assignedUserIdIndex, rowIndex, realmGet$assignedUserId, false);
        }
        String realmGet$checklistFile = objProxy.realmGet$checklistFile();
        if (realmGet$checklistFile != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.checklistFileIndex, rowIndex, realmGet$checklistFile, false);
        }
        String realmGet$clientUserId = objProxy.realmGet$clientUserId();
        if (realmGet$clientUserId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.clientUserIdIndex, rowIndex, realmGet$clientUserId, false);
        }
        String realmGet$contractorRemarks = objProxy.realmGet$contractorRemarks();
        if (realmGet$contractorRemarks != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contractorRemarksIndex, rowIndex, realmGet$contractorRemarks, false);
        }
        String realmGet$createdDate = objProxy.realmGet$createdDate();
        if (realmGet$createdDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.createdDateIndex, rowIndex, realmGet$createdDate, false);
        }
        String realmGet$rejectionReason = objProxy.realmGet$rejectionReason();
        if (realmGet$rejectionReason != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rejectionReasonIndex, rowIndex, realmGet$rejectionReason, false);
        }
        String realmGet$enggRemarks = objProxy.realmGet$enggRemarks();
        if (realmGet$enggRemarks != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.enggRemarksIndex, rowIndex, realmGet$enggRemarks, false);
        }
        String realmGet$level1 = objProxy.realmGet$level1();
        if (realmGet$level1 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.level1Index, rowIndex, realmGet$level1, false);
        }
        String realmGet$level2 = objProxy.realmGet$level2();
        if (realmGet$level2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.level2Index, rowIndex, realmGet$level2, false);
        }
        String realmGet$level3 = objProxy.realmGet$level3();
        if (realmGet$level3 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.level3Index, rowIndex, realmGet$level3, false);
        }
        String realmGet$projectId = objProxy.realmGet$projectId();
        if (realmGet$projectId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.projectIdIndex, rowIndex, realmGet$projectId, false);
        }
        String realmGet$status = objProxy.realmGet$status();
        if (realmGet$status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.statusIndex, rowIndex, realmGet$status, false);
        }
        String realmGet$allOK = objProxy.realmGet$allOK();
        if (realmGet$allOK != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.allOKIndex, rowIndex, realmGet$allOK, false);
        }
        String realmGet$clientUserName = objProxy.realmGet$clientUserName();
        if (realmGet$clientUserName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.clientUserNameIndex, rowIndex, realmGet$clientUserName, false);
        }
        String realmGet$engineerName = objProxy.realmGet$engineerName();
        if (realmGet$engineerName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.engineerNameIndex, rowIndex, realmGet$engineerName, false);
        }
        String realmGet$updatedTimestamp = objProxy.realmGet$updatedTimestamp();
        if (realmGet$updatedTimestamp != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updatedTimestampIndex, rowIndex, realmGet$updatedTimestamp, false);
        }
        // Written unconditionally, since the getter returns a primitive int and the column is
        // required.
        Table.nativeSetLong(tableNativePtr, columnInfo.rfi_is_blockedIndex, rowIndex, objProxy.realmGet$rfi_is_blocked(), false);
        String realmGet$rfi_blocked_reason = objProxy.realmGet$rfi_blocked_reason();
        if (realmGet$rfi_blocked_reason != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rfi_blocked_reasonIndex, rowIndex, realmGet$rfi_blocked_reason, false);
        }
        String realmGet$rfi_blocked_date = objProxy.realmGet$rfi_blocked_date();
        if (realmGet$rfi_blocked_date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rfi_blocked_dateIndex, rowIndex, realmGet$rfi_blocked_date, false);
        }
        String realmGet$rfi_unblock_reason = objProxy.realmGet$rfi_unblock_reason();
        if (realmGet$rfi_unblock_reason != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rfi_unblock_reasonIndex, rowIndex, realmGet$rfi_unblock_reason, false);
        }
        String realmGet$rfi_unblock_date = objProxy.realmGet$rfi_unblock_date();
        if (realmGet$rfi_unblock_date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rfi_unblock_dateIndex, rowIndex, realmGet$rfi_unblock_date, false);
        }
        String realmGet$rfi_blocked_by = objProxy.realmGet$rfi_blocked_by();
        if (realmGet$rfi_blocked_by != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rfi_blocked_byIndex, rowIndex, realmGet$rfi_blocked_by, false);
        }
        String realmGet$rfi_unblocked_by = objProxy.realmGet$rfi_unblocked_by();
        if (realmGet$rfi_unblocked_by != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rfi_unblocked_byIndex, rowIndex, realmGet$rfi_unblocked_by, false);
        }
        String realmGet$rfi_unblocked_by_name = objProxy.realmGet$rfi_unblocked_by_name();
        if (realmGet$rfi_unblocked_by_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rfi_unblocked_by_nameIndex, rowIndex, realmGet$rfi_unblocked_by_name, false);
        }
        String realmGet$rfi_blocked_by_name = objProxy.realmGet$rfi_blocked_by_name();
        if (realmGet$rfi_blocked_by_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rfi_blocked_by_nameIndex, rowIndex, realmGet$rfi_blocked_by_name, false);
        }
        String realmGet$WIR = objProxy.realmGet$WIR();
        if (realmGet$WIR != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.WIRIndex, rowIndex, realmGet$WIR, false);
        }
        // Returns the index of the freshly created row.
        return rowIndex;
    }

    /**
     * Inserts every ActivityRFI from the iterator with the rules of the single-object insert,
     * sharing one table pointer and column info across the loop. Objects already in cache are
     * skipped, objects already managed at this path are recorded with their current row index, and
     * a duplicate request_id throws midway, after the earlier objects were written.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ActivityRFI.class);
        long tableNativePtr = table.getNativePtr();
        ActivityRFIColumnInfo columnInfo = (ActivityRFIColumnInfo) realm.getSchema().getColumnInfo(ActivityRFI.class);
        long pkColumnIndex = columnInfo.request_idIndex;
        ActivityRFI object = null;
        while (objects.hasNext()) {
            // Each element is cast to ActivityRFI; an element of another model class fails here
            // with ClassCastException.
            object = (ActivityRFI) objects.next();
            // Skipping cached objects lets the same object appear twice in the iterator, or be
            // handled by an earlier call sharing this cache, without a second insert.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                // Unlike the single insert, the managed object's index is put into cache, so later
                // repeats are skipped by the check above.
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            long rowIndex = Table.NO_MATCH;
            com_evlavio_qc_data_ActivityRFIRealmProxyInterface objProxy = (com_evlavio_qc_data_ActivityRFIRealmProxyInterface) object;
            Integer primaryKeyValue = objProxy.realmGet$request_id();
            if (primaryKeyValue != null) {
                // Key lookup for this element, as in the single insert.
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, objProxy.realmGet$request_id());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, objProxy.realmGet$request_id());
            } else {
                // A duplicate key stops the whole loop; objects after this one are not inserted.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            // Cached before the columns are written, like the single insert.
            cache.put(object, rowIndex);
            String realmGet$activityCode = objProxy.realmGet$activityCode();
            if (realmGet$activityCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.activityCodeIndex, rowIndex, realmGet$activityCode, false);
            }
            String realmGet$activityStage = objProxy.realmGet$activityStage();
            if (realmGet$activityStage != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.activityStageIndex, rowIndex, realmGet$activityStage, false);
            }
            String realmGet$activityName = objProxy.realmGet$activityName();
            if (realmGet$activityName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.activityNameIndex, rowIndex, realmGet$activityName, false);
            }
            String realmGet$assignedUserId = objProxy.realmGet$assignedUserId();
            if (realmGet$assignedUserId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.assignedUserIdIndex, rowIndex, realmGet$assignedUserId, false);
            }
            String realmGet$checklistFile = objProxy.realmGet$checklistFile();
            if (realmGet$checklistFile != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.checklistFileIndex, rowIndex, realmGet$checklistFile, false);
            }
            String realmGet$clientUserId = objProxy.realmGet$clientUserId();
            if (realmGet$clientUserId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.clientUserIdIndex, rowIndex, realmGet$clientUserId, false);
            }
            String realmGet$contractorRemarks = objProxy.realmGet$contractorRemarks();
            if (realmGet$contractorRemarks != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.contractorRemarksIndex, rowIndex, realmGet$contractorRemarks, false);
            }
            String realmGet$createdDate = objProxy.realmGet$createdDate();
            if (realmGet$createdDate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.createdDateIndex, rowIndex, realmGet$createdDate, false);
            }
            String realmGet$rejectionReason = objProxy.realmGet$rejectionReason();
            if (realmGet$rejectionReason != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.rejectionReasonIndex, rowIndex, realmGet$rejectionReason, false);
            }
            String realmGet$enggRemarks = objProxy.realmGet$enggRemarks();
            if (realmGet$enggRemarks != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.enggRemarksIndex, rowIndex, realmGet$enggRemarks, false);
            }
            String realmGet$level1 = objProxy.realmGet$level1();
            if (realmGet$level1 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.level1Index, rowIndex, realmGet$level1, false);
            }
            String realmGet$level2 = objProxy.realmGet$level2();
            if (realmGet$level2 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.level2Index, rowIndex, realmGet$level2, false);
            }
            String realmGet$level3 = objProxy.realmGet$level3();
            if (realmGet$level3 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.level3Index, rowIndex, realmGet$level3, false);
            }
            String realmGet$projectId = objProxy.realmGet$projectId();
            if (realmGet$projectId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.projectIdIndex, rowIndex, realmGet$projectId, false);
            }
            String realmGet$status = objProxy.realmGet$status();
            if (realmGet$status != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.statusIndex, rowIndex, realmGet$status, false);
            }
            String realmGet$allOK = objProxy.realmGet$allOK();
            if (realmGet$allOK != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.allOKIndex, rowIndex, realmGet$allOK, false);
            }
            String realmGet$clientUserName = objProxy.realmGet$clientUserName();
            if (realmGet$clientUserName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.clientUserNameIndex, rowIndex, realmGet$clientUserName, false);
            }
            String realmGet$engineerName = objProxy.realmGet$engineerName();
            if (realmGet$engineerName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.engineerNameIndex, rowIndex, realmGet$engineerName, false);
            }
            String realmGet$updatedTimestamp = objProxy.realmGet$updatedTimestamp();
            if (realmGet$updatedTimestamp != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.updatedTimestampIndex, rowIndex, realmGet$updatedTimestamp, false);
            }
            // Required integer, written for each inserted object without a null test.
            Table.nativeSetLong(tableNativePtr, columnInfo.rfi_is_blockedIndex, rowIndex, objProxy.realmGet$rfi_is_blocked(), false);
            String realmGet$rfi_blocked_reason = objProxy.realmGet$rfi_blocked_reason();
            if (realmGet$rfi_blocked_reason != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.rfi_blocked_reasonIndex, rowIndex, realmGet$rfi_blocked_reason, false);
            }
            String realmGet$rfi_blocked_date = objProxy.realmGet$rfi_blocked_date();
            if (realmGet$rfi_blocked_date != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.rfi_blocked_dateIndex, rowIndex, realmGet$rfi_blocked_date, false);
            }
            String realmGet$rfi_unblock_reason = objProxy.realmGet$rfi_unblock_reason();
            if (realmGet$rfi_unblock_reason != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.rfi_unblock_reasonIndex, rowIndex, realmGet$rfi_unblock_reason, false);
            }
            String realmGet$rfi_unblock_date = objProxy.realmGet$rfi_unblock_date();
            if (realmGet$rfi_unblock_date != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.rfi_unblock_dateIndex, rowIndex, realmGet$rfi_unblock_date, false);
            }
            String realmGet$rfi_blocked_by = objProxy.realmGet$rfi_blocked_by();
            if (realmGet$rfi_blocked_by != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.rfi_blocked_byIndex, rowIndex, realmGet$rfi_blocked_by, false);
            }
            String realmGet$rfi_unblocked_by = objProxy.realmGet$rfi_unblocked_by();
            if (realmGet$rfi_unblocked_by != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.rfi_unblocked_byIndex, rowIndex, realmGet$rfi_unblocked_by, false);
            }
            String realmGet$rfi_unblocked_by_name = objProxy.realmGet$rfi_unblocked_by_name();
            if (realmGet$rfi_unblocked_by_name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.rfi_unblocked_by_nameIndex, rowIndex, realmGet$rfi_unblocked_by_name, false);
            }
            String realmGet$rfi_blocked_by_name = objProxy.realmGet$rfi_blocked_by_name();
            if (realmGet$rfi_blocked_by_name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.rfi_blocked_by_nameIndex, rowIndex, realmGet$rfi_blocked_by_name, false);
            }
            String realmGet$WIR = objProxy.realmGet$WIR();
            if (realmGet$WIR != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.WIRIndex, rowIndex, realmGet$WIR, false);
            }
        }
    }

    /**
     * Writes object into the row with its request_id, creating that row if none exists, and
     * returns the row index. Unlike insert, a matching key is not an error, and every string
     * column is written, null ones via nativeSetNull, so the row ends up mirroring object field by
     * field instead of keeping older values.
     */
    public static long insertOrUpdate(Realm realm, ActivityRFI object, Map<RealmModel,Long> cache) {
        // Already managed at this path: nothing is written and the current row index is returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(ActivityRFI.class);
        long tableNativePtr = table.getNativePtr();
        ActivityRFIColumnInfo columnInfo = (ActivityRFIColumnInfo) realm.getSchema().getColumnInfo(ActivityRFI.class);
        long pkColumnIndex = columnInfo.request_idIndex;
        long rowIndex = Table.NO_MATCH;
        com_evlavio_qc_data_ActivityRFIRealmProxyInterface objProxy = (com_evlavio_qc_data_ActivityRFIRealmProxyInterface) object;
        if (Integer.valueOf(objProxy.realmGet$request_id()) != null) {
            // Finds the row holding the source's key, if one exists.
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, objProxy.realmGet$request_id());
        }
        // Only a missing row is created; an existing one is reused and overwritten below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, objProxy.realmGet$request_id());
        }
        // Recorded before the writes, keyed by the source object.
        cache.put(object, rowIndex);
        String realmGet$activityCode = objProxy.realmGet$activityCode();
        if (realmGet$activityCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.activityCodeIndex, rowIndex, realmGet$activityCode, false);
        } else {
            // The explicit null is needed because an existing row may hold an older value that
            // must be cleared; insert can leave this out since its row is always newly created.
            Table.nativeSetNull(tableNativePtr, columnInfo.activityCodeIndex, rowIndex, false);
        }
        String realmGet$activityStage = objProxy.realmGet$activityStage();
        if (realmGet$activityStage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.activityStageIndex, rowIndex, realmGet$activityStage, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.activityStageIndex, rowIndex, false);
        }
        String realmGet$activityName = objProxy.realmGet$activityName();
        if (realmGet$activityName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.activityNameIndex, rowIndex, realmGet$activityName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.activityNameIndex, rowIndex, false);
        }
        String realmGet$assignedUserId = objProxy.realmGet$assignedUserId();
        if (realmGet$assignedUserId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.assignedUserIdIndex, rowIndex, realmGet$assignedUserId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.assignedUserIdIndex, rowIndex, false);
        }
        String realmGet$checklistFile = objProxy.realmGet$checklistFile();
        if (realmGet$checklistFile != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.checklistFileIndex, rowIndex, realmGet$checklistFile, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.checklistFileIndex, rowIndex, false);
        }
        String realmGet$clientUserId = objProxy.realmGet$clientUserId();
        if (realmGet$clientUserId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.clientUserIdIndex, rowIndex, realmGet$clientUserId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.clientUserIdIndex, rowIndex, false);
        }
        String realmGet$contractorRemarks = objProxy.realmGet$contractorRemarks();
        if (realmGet$contractorRemarks != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contractorRemarksIndex, rowIndex, realmGet$contractorRemarks, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.contractorRemarksIndex, rowIndex, false);
        }
        String realmGet$createdDate = objProxy.realmGet$createdDate();
        if (realmGet$createdDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.createdDateIndex, rowIndex, realmGet$createdDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.createdDateIndex, rowIndex, false);
        }
        String realmGet$rejectionReason = objProxy.realmGet$rejectionReason();
        if (realmGet$rejectionReason != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rejectionReasonIndex, rowIndex, realmGet$rejectionReason, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.rejectionReasonIndex, rowIndex, false);
        }
        String realmGet$enggRemarks = objProxy.realmGet$enggRemarks();
        if (realmGet$enggRemarks != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.enggRemarksIndex, rowIndex, realmGet$enggRemarks, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.enggRemarksIndex, rowIndex, false);
        }
        String realmGet$level1 = objProxy.realmGet$level1();
        if (realmGet$level1 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.level1Index, rowIndex, realmGet$level1, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.level1Index, rowIndex, false);
        }
        String realmGet$level2 = objProxy.realmGet$level2();
        if (realmGet$level2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.level2Index, rowIndex, realmGet$level2, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.level2Index, rowIndex, false);
        }
        String realmGet$level3 = objProxy.realmGet$level3();
        if (realmGet$level3 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.level3Index, rowIndex, realmGet$level3, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.level3Index, rowIndex, false);
        }
        String realmGet$projectId = objProxy.realmGet$projectId();
        if (realmGet$projectId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.projectIdIndex, rowIndex, realmGet$projectId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.projectIdIndex, rowIndex, false);
        }
        String realmGet$status = objProxy.realmGet$status();
        if (realmGet$status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.statusIndex, rowIndex, realmGet$status, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.statusIndex, rowIndex, false);
        }
        String realmGet$allOK = objProxy.realmGet$allOK();
        if (realmGet$allOK != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.allOKIndex, rowIndex, realmGet$allOK, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.allOKIndex, rowIndex, false);
        }
        String realmGet$clientUserName = objProxy.realmGet$clientUserName();
        if (realmGet$clientUserName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.clientUserNameIndex, rowIndex, realmGet$clientUserName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.clientUserNameIndex, rowIndex, false);
        }
        String realmGet$engineerName = objProxy.realmGet$engineerName();
        if (realmGet$engineerName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.engineerNameIndex, rowIndex, realmGet$engineerName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.engineerNameIndex, rowIndex, false);
        }
        String realmGet$updatedTimestamp = objProxy.realmGet$updatedTimestamp();
        if (realmGet$updatedTimestamp != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updatedTimestampIndex, rowIndex, realmGet$updatedTimestamp, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.updatedTimestampIndex, rowIndex, false);
        }
        // Always overwrites the stored integer, whether the row was found or created.
        Table.nativeSetLong(tableNativePtr, columnInfo.rfi_is_blockedIndex, rowIndex, objProxy.realmGet$rfi_is_blocked(), false);
        String realmGet$rfi_blocked_reason = objProxy.realmGet$rfi_blocked_reason();
        if (realmGet$rfi_blocked_reason != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rfi_blocked_reasonIndex, rowIndex, realmGet$rfi_blocked_reason, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.rfi_blocked_reasonIndex, rowIndex, false);
        }
        String realmGet$rfi_blocked_date = objProxy.realmGet$rfi_blocked_date();
        if (realmGet$rfi_blocked_date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rfi_blocked_dateIndex, rowIndex, realmGet$rfi_blocked_date, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.rfi_blocked_dateIndex, rowIndex, false);
        }
        String realmGet$rfi_unblock_reason = objProxy.realmGet$rfi_unblock_reason();
        if (realmGet$rfi_unblock_reason != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rfi_unblock_reasonIndex, rowIndex, realmGet$rfi_unblock_reason, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.rfi_unblock_reasonIndex, rowIndex, false);
        }
        String realmGet$rfi_unblock_date = objProxy.realmGet$rfi_unblock_date();
        if (realmGet$rfi_unblock_date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rfi_unblock_dateIndex, rowIndex, realmGet$rfi_unblock_date, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.rfi_unblock_dateIndex, rowIndex, false);
        }
        String realmGet$rfi_blocked_by = objProxy.realmGet$rfi_blocked_by();
        if (realmGet$rfi_blocked_by != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rfi_blocked_byIndex, rowIndex, realmGet$rfi_blocked_by, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.rfi_blocked_byIndex, rowIndex, false);
        }
        String realmGet$rfi_unblocked_by = objProxy.realmGet$rfi_unblocked_by();
        if (realmGet$rfi_unblocked_by != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rfi_unblocked_byIndex, rowIndex, realmGet$rfi_unblocked_by, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.rfi_unblocked_byIndex, rowIndex, false);
        }
        String realmGet$rfi_unblocked_by_name = objProxy.realmGet$rfi_unblocked_by_name();
        if (realmGet$rfi_unblocked_by_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rfi_unblocked_by_nameIndex, rowIndex, realmGet$rfi_unblocked_by_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.rfi_unblocked_by_nameIndex, rowIndex, false);
        }
        String realmGet$rfi_blocked_by_name = objProxy.realmGet$rfi_blocked_by_name();
        if (realmGet$rfi_blocked_by_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.rfi_blocked_by_nameIndex, rowIndex, realmGet$rfi_blocked_by_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.rfi_blocked_by_nameIndex, rowIndex, false);
        }
        String realmGet$WIR = objProxy.realmGet$WIR();
        if (realmGet$WIR != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.WIRIndex, rowIndex, realmGet$WIR, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.WIRIndex, rowIndex, false);
        }
        // Returns the index of the found or created row.
        return rowIndex;
    }

    /**
     * Loop form of insertOrUpdate: for each object not already in cache and not already managed at
     * this path, finds or creates the row by request_id and overwrites the other 29 columns,
     * writing null where the source holds null.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ActivityRFI.class);
        long tableNativePtr = table.getNativePtr();
        ActivityRFIColumnInfo columnInfo = (ActivityRFIColumnInfo) realm.getSchema().getColumnInfo(ActivityRFI.class);
        long pkColumnIndex = columnInfo.request_idIndex;
        ActivityRFI object = null;
        while (objects.hasNext()) {
            object = (ActivityRFI) objects.next();
            // Objects handled earlier with this cache are skipped, so each source is written at
            // most once per run.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                // A managed object at this path is only recorded, not rewritten.
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            long rowIndex = Table.NO_MATCH;
            com_evlavio_qc_data_ActivityRFIRealmProxyInterface objProxy = (com_evlavio_qc_data_ActivityRFIRealmProxyInterface) object;
            if (Integer.valueOf(objProxy.realmGet$request_id()) != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, objProxy.realmGet$request_id());
            }
            // Only a missing key creates a row; a found row is overwritten, never rejected.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, objProxy.realmGet$request_id());
            }
            cache.put(object, rowIndex);
            String realmGet$activityCode = objProxy.realmGet$activityCode();
            if (realmGet$activityCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.activityCodeIndex, rowIndex, realmGet$activityCode, false);
            } else {
                // Clears an older value on a reused row, as in the single insertOrUpdate.
                Table.nativeSetNull(tableNativePtr, columnInfo.activityCodeIndex, rowIndex, false);
            }
            String realmGet$activityStage = objProxy.realmGet$activityStage();
            if (realmGet$activityStage != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.activityStageIndex, rowIndex, realmGet$activityStage, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.activityStageIndex, rowIndex, false);
            }
            String realmGet$activityName = objProxy.realmGet$activityName();
            if (realmGet$activityName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.activityNameIndex, rowIndex, realmGet$activityName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.activityNameIndex, rowIndex, false);
            }
            String realmGet$assignedUserId = objProxy.realmGet$assignedUserId();
            if (realmGet$assignedUserId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.assignedUserIdIndex, rowIndex, realmGet$assignedUserId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.assignedUserIdIndex, rowIndex, false);
            }
            String realmGet$checklistFile = objProxy.realmGet$checklistFile();
            if (realmGet$checklistFile != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.checklistFileIndex, rowIndex, realmGet$checklistFile, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.checklistFileIndex, rowIndex, false);
            }
            String realmGet$clientUserId = objProxy.realmGet$clientUserId();
            if (realmGet$clientUserId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.clientUserIdIndex, rowIndex, realmGet$clientUserId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.clientUserIdIndex, rowIndex, false);
            }
            String realmGet$contractorRemarks = objProxy.realmGet$contractorRemarks();
            if (realmGet$contractorRemarks != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.contractorRemarksIndex, rowIndex, realmGet$contractorRemarks, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.contractorRemarksIndex, rowIndex, false);
            }
            String realmGet$createdDate = objProxy.realmGet$createdDate();
            if (realmGet$createdDate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.createdDateIndex, rowIndex, realmGet$createdDate, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.createdDateIndex, rowIndex, false);
            }
            String realmGet$rejectionReason = objProxy.realmGet$rejectionReason();
            if (realmGet$rejectionReason != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.rejectionReasonIndex, rowIndex, realmGet$rejectionReason, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.rejectionReasonIndex, rowIndex, false);
            }
            String realmGet$enggRemarks = objProxy.realmGet$enggRemarks();
            if (realmGet$enggRemarks != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.enggRemarksIndex, rowIndex, realmGet$enggRemarks, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.enggRemarksIndex, rowIndex, false);
            }
            String realmGet$level1 = objProxy.realmGet$level1();
            if (realmGet$level1 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.level1Index, rowIndex, realmGet$level1, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.level1Index, rowIndex, false);
            }
            String realmGet$level2 = objProxy.realmGet$level2();
            if (realmGet$level2 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.level2Index, rowIndex, realmGet$level2, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.level2Index, rowIndex, false);
            }
            String realmGet$level3 = objProxy.realmGet$level3();
            if (realmGet$level3 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.level3Index, rowIndex, realmGet$level3, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.level3Index, rowIndex, false);
            }
            String realmGet$projectId = objProxy.realmGet$projectId();
            if (realmGet$projectId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.projectIdIndex, rowIndex, realmGet$projectId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.projectIdIndex, rowIndex, false);
            }
            String realmGet$status = objProxy.realmGet$status();
            if (realmGet$status != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.statusIndex, rowIndex, realmGet$status, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.statusIndex, rowIndex, false);
            }
            String realmGet$allOK = objProxy.realmGet$allOK();
            if (realmGet$allOK != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.allOKIndex, rowIndex, realmGet$allOK, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.allOKIndex, rowIndex, false);
            }
            String realmGet$clientUserName = objProxy.realmGet$clientUserName();
            if (realmGet$clientUserName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.clientUserNameIndex, rowIndex, realmGet$clientUserName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.clientUserNameIndex, rowIndex, false);
            }
            String realmGet$engineerName = objProxy.realmGet$engineerName();
            if (realmGet$engineerName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.engineerNameIndex, rowIndex, realmGet$engineerName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.engineerNameIndex, rowIndex, false);
            }
            String realmGet$updatedTimestamp = objProxy.realmGet$updatedTimestamp();
            if (realmGet$updatedTimestamp != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.updatedTimestampIndex, rowIndex, realmGet$updatedTimestamp, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.updatedTimestampIndex, rowIndex, false);
            }
            // Required integer, overwritten for each object in the loop.
            Table.nativeSetLong(tableNativePtr, columnInfo.rfi_is_blockedIndex, rowIndex, objProxy.realmGet$rfi_is_blocked(), false);
            String realmGet$rfi_blocked_reason = objProxy.realmGet$rfi_blocked_reason();
            if (realmGet$rfi_blocked_reason != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.rfi_blocked_reasonIndex, rowIndex, realmGet$rfi_blocked_reason, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.rfi_blocked_reasonIndex, rowIndex, false);
            }
            String realmGet$rfi_blocked_date = objProxy.realmGet$rfi_blocked_date();
            if (realmGet$rfi_blocked_date != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.rfi_blocked_dateIndex, rowIndex, realmGet$rfi_blocked_date, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.rfi_blocked_dateIndex, rowIndex, false);
            }
            String realmGet$rfi_unblock_reason = objProxy.realmGet$rfi_unblock_reason();
            if (realmGet$rfi_unblock_reason != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.rfi_unblock_reasonIndex, rowIndex, realmGet$rfi_unblock_reason, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.rfi_unblock_reasonIndex, rowIndex, false);
            }
            String realmGet$rfi_unblock_date = objProxy.realmGet$rfi_unblock_date();
            if (realmGet$rfi_unblock_date != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.rfi_unblock_dateIndex, rowIndex, realmGet$rfi_unblock_date, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.rfi_unblock_dateIndex, rowIndex, false);
            }
            String realmGet$rfi_blocked_by = objProxy.realmGet$rfi_blocked_by();
            if (realmGet$rfi_blocked_by != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.rfi_blocked_byIndex, rowIndex, realmGet$rfi_blocked_by, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.rfi_blocked_byIndex, rowIndex, false);
            }
            String realmGet$rfi_unblocked_by = objProxy.realmGet$rfi_unblocked_by();
            if (realmGet$rfi_unblocked_by != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.rfi_unblocked_byIndex, rowIndex, realmGet$rfi_unblocked_by, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.rfi_unblocked_byIndex, rowIndex, false);
            }
            String realmGet$rfi_unblocked_by_name = objProxy.realmGet$rfi_unblocked_by_name();
            if (realmGet$rfi_unblocked_by_name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.rfi_unblocked_by_nameIndex, rowIndex, realmGet$rfi_unblocked_by_name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.rfi_unblocked_by_nameIndex, rowIndex, false);
            }
            String realmGet$rfi_blocked_by_name = objProxy.realmGet$rfi_blocked_by_name();
            if (realmGet$rfi_blocked_by_name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.rfi_blocked_by_nameIndex, rowIndex, realmGet$rfi_blocked_by_name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.rfi_blocked_by_nameIndex, rowIndex, false);
            }
            String realmGet$WIR = objProxy.realmGet$WIR();
            if (realmGet$WIR != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.WIRIndex, rowIndex, realmGet$WIR, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.WIRIndex, rowIndex, false);
            }
        }
    }

    /**
     * Makes an unmanaged ActivityRFI holding the current values of realmObject. currentDepth and
     * maxDepth bound how deep a copy of an object graph goes, and cache maps each managed object
     * to its copy and the smallest depth it was reached at; ActivityRFI has no links, so only the
     * depth check and cache reuse apply here.
     */
    public static ActivityRFI createDetachedCopy(ActivityRFI realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Past the depth limit, or for a null object, the result is null; currentDepth 1 with
        // maxDepth 0 gives null, while 0 and 0 gives a copy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ActivityRFI unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ActivityRFI();
            // A new copy is cached with the depth it was first reached at.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Example: cached at depth 1 and met again at depth 1 or 2, the earlier copy is
                // returned unchanged.
                return (ActivityRFI)cachedObject.object;
            } else {
                // Met at a shallower depth than before, say cached at 2 and now at 1: the same
                // object is refilled below and its recorded depth lowered to 1, so everyone
                // holding it sees one instance.
                unmanagedObject = (ActivityRFI)cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        }
        com_evlavio_qc_data_ActivityRFIRealmProxyInterface unmanagedCopy = (com_evlavio_qc_data_ActivityRFIRealmProxyInterface) unmanagedObject;
        com_evlavio_qc_data_ActivityRFIRealmProxyInterface realmSource = (com_evlavio_qc_data_ActivityRFIRealmProxyInterface) realmObject;
        // Unlike copy and update, the key is copied here, since the target is a new unmanaged
        // object rather than a row created with the key.
        unmanagedCopy.realmSet$request_id(realmSource.realmGet$request_id());
        unmanagedCopy.realmSet$activityCode(realmSource.realmGet$activityCode());
        unmanagedCopy.realmSet$activityStage(realmSource.realmGet$activityStage());
        unmanagedCopy.realmSet$activityName(realmSource.realmGet$activityName());
        unmanagedCopy.realmSet$assignedUserId(realmSource.realmGet$assignedUserId());
        unmanagedCopy.realmSet$checklistFile(realmSource.realmGet$checklistFile());
        unmanagedCopy.realmSet$clientUserId(realmSource.realmGet$clientUserId());
        unmanagedCopy.realmSet$contractorRemarks(realmSource.realmGet$contractorRemarks());
        unmanagedCopy.realmSet$createdDate(realmSource.realmGet$createdDate());
        unmanagedCopy.realmSet$rejectionReason(realmSource.realmGet$rejectionReason());
        unmanagedCopy.realmSet$enggRemarks(realmSource.realmGet$enggRemarks());
        unmanagedCopy.realmSet$level1(realmSource.realmGet$level1());
        unmanagedCopy.realmSet$level2(realmSource.realmGet$level2());
        unmanagedCopy.realmSet$level3(realmSource.realmGet$level3());
        unmanagedCopy.realmSet$projectId(realmSource.realmGet$projectId());
        unmanagedCopy.realmSet$status(realmSource.realmGet$status());
        unmanagedCopy.realmSet$allOK(realmSource.realmGet$allOK());
        unmanagedCopy.realmSet$clientUserName(realmSource.realmGet$clientUserName());
        unmanagedCopy.realmSet$engineerName(realmSource.realmGet$engineerName());
        unmanagedCopy.realmSet$updatedTimestamp(realmSource.realmGet$updatedTimestamp());
        unmanagedCopy.realmSet$rfi_is_blocked(realmSource.realmGet$rfi_is_blocked());
        unmanagedCopy.realmSet$rfi_blocked_reason(realmSource.realmGet$rfi_blocked_reason());
        unmanagedCopy.realmSet$rfi_blocked_date(realmSource.realmGet$rfi_blocked_date());
        unmanagedCopy.realmSet$rfi_unblock_reason(realmSource.realmGet$rfi_unblock_reason());
        unmanagedCopy.realmSet$rfi_unblock_date(realmSource.realmGet$rfi_unblock_date());
        unmanagedCopy.realmSet$rfi_blocked_by(realmSource.realmGet$rfi_blocked_by());
        unmanagedCopy.realmSet$rfi_unblocked_by(realmSource.realmGet$rfi_unblocked_by());
        unmanagedCopy.realmSet$rfi_unblocked_by_name(realmSource.realmGet$rfi_unblocked_by_name());
        unmanagedCopy.realmSet$rfi_blocked_by_name(realmSource.realmGet$rfi_blocked_by_name());
        unmanagedCopy.realmSet$WIR(realmSource.realmGet$WIR());
        return unmanagedObject;
    }

    /**
     * Copies every property except request_id from newObject into the managed realmObject through
     * its setters and returns realmObject. The key is left out because copyOrUpdate found the row
     * by it and because the managed setter throws on any change after construction. cache is not
     * used here.
     */
    static ActivityRFI update(Realm realm, ActivityRFI realmObject, ActivityRFI newObject, Map<RealmModel, RealmObjectProxy> cache) {
        com_evlavio_qc_data_ActivityRFIRealmProxyInterface realmObjectTarget = (com_evlavio_qc_data_ActivityRFIRealmProxyInterface) realmObject;
        com_evlavio_qc_data_ActivityRFIRealmProxyInterface realmObjectSource = (com_evlavio_qc_data_ActivityRFIRealmProxyInterface) newObject;
        realmObjectTarget.realmSet$activityCode(realmObjectSource.realmGet$activityCode());
        realmObjectTarget.realmSet$activityStage(realmObjectSource.realmGet$activityStage());
        realmObjectTarget.realmSet$activityName(realmObjectSource.realmGet$activityName());
        realmObjectTarget.realmSet$assignedUserId(realmObjectSource.realmGet$assignedUserId());
        realmObjectTarget.realmSet$checklistFile(realmObjectSource.realmGet$checklistFile());
        realmObjectTarget.realmSet$clientUserId(realmObjectSource.realmGet$clientUserId());
        realmObjectTarget.realmSet$contractorRemarks(realmObjectSource.realmGet$contractorRemarks());
        realmObjectTarget.realmSet$createdDate(realmObjectSource.realmGet$createdDate());
        realmObjectTarget.realmSet$rejectionReason(realmObjectSource.realmGet$rejectionReason());
        realmObjectTarget.realmSet$enggRemarks(realmObjectSource.realmGet$enggRemarks());
        realmObjectTarget.realmSet$level1(realmObjectSource.realmGet$level1());
        realmObjectTarget.realmSet$level2(realmObjectSource.realmGet$level2());
        realmObjectTarget.realmSet$level3(realmObjectSource.realmGet$level3());
        realmObjectTarget.realmSet$projectId(realmObjectSource.realmGet$projectId());
        realmObjectTarget.realmSet$status(realmObjectSource.realmGet$status());
        realmObjectTarget.realmSet$allOK(realmObjectSource.realmGet$allOK());
        realmObjectTarget.realmSet$clientUserName(realmObjectSource.realmGet$clientUserName());
        realmObjectTarget.realmSet$engineerName(realmObjectSource.realmGet$engineerName());
        realmObjectTarget.realmSet$updatedTimestamp(realmObjectSource.realmGet$updatedTimestamp());
        // The required integer is copied as is; on the managed target the setter validates the
        // Realm first.
        realmObjectTarget.realmSet$rfi_is_blocked(realmObjectSource.realmGet$rfi_is_blocked());
        realmObjectTarget.realmSet$rfi_blocked_reason(realmObjectSource.realmGet$rfi_blocked_reason());
        realmObjectTarget.realmSet$rfi_blocked_date(realmObjectSource.realmGet$rfi_blocked_date());
        realmObjectTarget.realmSet$rfi_unblock_reason(realmObjectSource.realmGet$rfi_unblock_reason());
        realmObjectTarget.realmSet$rfi_unblock_date(realmObjectSource.realmGet$rfi_unblock_date());
        realmObjectTarget.realmSet$rfi_blocked_by(realmObjectSource.realmGet$rfi_blocked_by());
        realmObjectTarget.realmSet$rfi_unblocked_by(realmObjectSource.realmGet$rfi_unblocked_by());
        realmObjectTarget.realmSet$rfi_unblocked_by_name(realmObjectSource.realmGet$rfi_unblocked_by_name());
        realmObjectTarget.realmSet$rfi_blocked_by_name(realmObjectSource.realmGet$rfi_blocked_by_name());
        realmObjectTarget.realmSet$WIR(realmObjectSource.realmGet$WIR());
        return realmObject;
    }

    /**
     * Builds a readable dump of all 30 values, such as ActivityRFI =
     * proxy[{request_id:7},{activityCode:A1},...,{WIR:null}], or returns Invalid object when
     * RealmObject.isValid reports the object is not valid, so no column is read then.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ActivityRFI = proxy[");
        stringBuilder.append("{request_id:");
        // The key is an int and is appended as a number.
        stringBuilder.append(realmGet$request_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{activityCode:");
        // Each nullable getter is called twice, once for the test and once for the value; the text
        // null is appended for a null column.
        stringBuilder.append(realmGet$activityCode() != null ? realmGet$activityCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{activityStage:");
        stringBuilder.append(realmGet$activityStage() != null ? realmGet$activityStage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{activityName:");
        stringBuilder.append(realmGet$activityName() != null ? realmGet$activityName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{assignedUserId:");
        stringBuilder.append(realmGet$assignedUserId() != null ? realmGet$assignedUserId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{checklistFile:");
        stringBuilder.append(realmGet$checklistFile() != null ? realmGet$checklistFile() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{clientUserId:");
        stringBuilder.append(realmGet$clientUserId() != null ? realmGet$clientUserId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{contractorRemarks:");
        stringBuilder.append(realmGet$contractorRemarks() != null ? realmGet$contractorRemarks() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createdDate:");
        stringBuilder.append(realmGet$createdDate() != null ? realmGet$createdDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rejectionReason:");
        stringBuilder.append(realmGet$rejectionReason() != null ? realmGet$rejectionReason() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{enggRemarks:");
        stringBuilder.append(realmGet$enggRemarks() != null ? realmGet$enggRemarks() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{level1:");
        stringBuilder.append(realmGet$level1() != null ? realmGet$level1() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{level2:");
        stringBuilder.append(realmGet$level2() != null ? realmGet$level2() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{level3:");
        stringBuilder.append(realmGet$level3() != null ? realmGet$level3() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{projectId:");
        stringBuilder.append(realmGet$projectId() != null ? realmGet$projectId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status:");
        stringBuilder.append(realmGet$status() != null ? realmGet$status() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{allOK:");
        stringBuilder.append(realmGet$allOK() != null ? realmGet$allOK() : "null");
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
        stringBuilder.append("{updatedTimestamp:");
        stringBuilder.append(realmGet$updatedTimestamp() != null ? realmGet$updatedTimestamp() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rfi_is_blocked:");
        // Integers are appended as numbers with no null test, since they cannot be null.
        stringBuilder.append(realmGet$rfi_is_blocked());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rfi_blocked_reason:");
        stringBuilder.append(realmGet$rfi_blocked_reason() != null ? realmGet$rfi_blocked_reason() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rfi_blocked_date:");
        stringBuilder.append(realmGet$rfi_blocked_date() != null ? realmGet$rfi_blocked_date() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rfi_unblock_reason:");
        stringBuilder.append(realmGet$rfi_unblock_reason() != null ? realmGet$rfi_unblock_reason() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rfi_unblock_date:");
        stringBuilder.append(realmGet$rfi_unblock_date() != null ? realmGet$rfi_unblock_date() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rfi_blocked_by:");
        stringBuilder.append(realmGet$rfi_blocked_by() != null ? realmGet$rfi_blocked_by() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rfi_unblocked_by:");
        stringBuilder.append(realmGet$rfi_unblocked_by() != null ? realmGet$rfi_unblocked_by() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rfi_unblocked_by_name:");
        stringBuilder.append(realmGet$rfi_unblocked_by_name() != null ? realmGet$rfi_unblocked_by_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rfi_blocked_by_name:");
        stringBuilder.append(realmGet$rfi_blocked_by_name() != null ? realmGet$rfi_blocked_by_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{WIR:");
        stringBuilder.append(realmGet$WIR() != null ? realmGet$WIR() : "null");
        stringBuilder.append("}");
        // Closes the bracket opened by the prefix; each field sits in its own braces, separated by
        // commas.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes this proxy's state to the Realm internals and to the static helpers, which read its
     * Realm and row to tell whether an object is already managed, as copyOrUpdate and insert do.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes by Realm path, table name and row index, the same three things equals compares, so
     * equal proxies hash alike. Field values play no part, and the hash changes if the row's index
     * changes.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // 17 and 31 combine the parts in order; a null path or table name adds 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits: index 5 gives 5, while 4294967297 (2^32 + 1) gives
        // 4294967297 ^ 1 = 4294967296, whose low 32 bits are 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row: same class, same Realm path, same
     * table name and same row index. Column values are not compared, so two rows with identical
     * contents are unequal, and an unmanaged ActivityRFI never equals a proxy because getClass
     * differs.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_evlavio_qc_data_ActivityRFIRealmProxy aActivityRFI = (com_evlavio_qc_data_ActivityRFIRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aActivityRFI.proxyState.getRealm$realm().getPath();
        // Null-tolerant comparison: two null paths match, while a null and a non-null path do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aActivityRFI.proxyState.getRow$realm().getTable().getName();
        // Table names are compared the same null-tolerant way.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last; only a match on all three parts reaches the true result.
        if (proxyState.getRow$realm().getIndex() != aActivityRFI.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }
}
