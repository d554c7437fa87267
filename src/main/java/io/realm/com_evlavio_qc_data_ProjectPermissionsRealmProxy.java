/*
 * Maps a ProjectPermissions object onto one row of the Realm table of the same name, so that every
 * property read or write goes straight to that row through ProxyState. A proxy is built with no
 * arguments inside a BaseRealm.objectContext set/clear block. realm$injectObjectContext pulls the
 * realm, the row and the ProjectPermissionsColumnInfo from that context, and the constructor then
 * ends the construction phase so setters stop treating writes as defaults. The static methods move
 * data in and out: JSON objects and streams, copyOrUpdate/copy/update for whole objects,
 * insert/insertOrUpdate for direct native row writes, and createDetachedCopy for turning a managed
 * row back into a plain ProjectPermissions. project_id is the primary key; it is fixed when the
 * row is created, and every create-or-update path finds rows by it.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.evlavio.qc.data.ProjectPermissions;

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
 * Subclass of ProjectPermissions whose realmGet$ and realmSet$ methods read and write the bound
 * row rather than Java fields. Its identity in equals and hashCode comes from the realm path, the
 * table name and the row index, not from field values, so two proxies for the same row compare
 * equal.
 */
@SuppressWarnings("all")
public class com_evlavio_qc_data_ProjectPermissionsRealmProxy extends ProjectPermissions
    implements RealmObjectProxy, com_evlavio_qc_data_ProjectPermissionsRealmProxyInterface {

    /**
     * Holds the column index of each of the 17 persisted properties, resolved by name from the
     * table schema, so that every accessor can address its column by number instead of looking the
     * name up on each call.
     */
    static final class ProjectPermissionsColumnInfo extends ColumnInfo {
        /**
         * Each field is the column index for the property of the same name. The schema constructor
         * fills them in and copy(ColumnInfo, ColumnInfo) transfers them one by one, so a new
         * property needs an entry in both places as well as in createExpectedObjectSchemaInfo.
         */
        long project_idIndex;
        long user_permissionsIndex;
        long roleIndex;
        long canRaiseMaterialRFIIndex;
        long canRaiseActivityRFIIndex;
        long canAttendMaterialRFIIndex;
        long canAttendActivityRFIIndex;
        long canRaiseQualityObsIndex;
        long canAttendQualityObsIndex;
        long canBlockRFIIndex;
        long gemQCEIndex;
        long contractorQCEIndex;
        long snagging_permissionsIndex;
        long ableToRaiseSnaggingIndex;
        long ableToCloseSnagLevel_1Index;
        long ableToCloseSnagLevel_2Index;
        long ableToCloseSnagLevel_3Index;

        /**
         * Resolves every column index from the "ProjectPermissions" object schema; for every
         * property both name arguments passed to addColumnDetails are the same string.
         */
        ProjectPermissionsColumnInfo(OsSchemaInfo schemaInfo) {
            // 17 matches the number of addColumnDetails calls below and the property count given
            // to the schema builder in createExpectedObjectSchemaInfo; adding a column to one
            // without the others makes these counts disagree.
            super(17);
            // Looks up the table schema by the internal class name, the same "ProjectPermissions"
            // string that getSimpleClassName and ClassNameHelper return.
            OsObjectSchemaInfo info = schemaInfo.getObjectSchemaInfo("ProjectPermissions");
            this.project_idIndex = addColumnDetails("project_id", "project_id", info);
            this.user_permissionsIndex = addColumnDetails("user_permissions", "user_permissions", info);
            this.roleIndex = addColumnDetails("role", "role", info);
            this.canRaiseMaterialRFIIndex = addColumnDetails("canRaiseMaterialRFI", "canRaiseMaterialRFI", info);
            this.canRaiseActivityRFIIndex = addColumnDetails("canRaiseActivityRFI", "canRaiseActivityRFI", info);
            this.canAttendMaterialRFIIndex = addColumnDetails("canAttendMaterialRFI", "canAttendMaterialRFI", info);
            this.canAttendActivityRFIIndex = addColumnDetails("canAttendActivityRFI", "canAttendActivityRFI", info);
            this.canRaiseQualityObsIndex = addColumnDetails("canRaiseQualityObs", "canRaiseQualityObs", info);
            this.canAttendQualityObsIndex = addColumnDetails("canAttendQualityObs", "canAttendQualityObs", info);
            this.canBlockRFIIndex = addColumnDetails("canBlockRFI", "canBlockRFI", info);
            this.gemQCEIndex = addColumnDetails("gemQCE", "gemQCE", info);
            this.contractorQCEIndex = addColumnDetails("contractorQCE", "contractorQCE", info);
            this.snagging_permissionsIndex = addColumnDetails("snagging_permissions", "snagging_permissions", info);
            this.ableToRaiseSnaggingIndex = addColumnDetails("ableToRaiseSnagging", "ableToRaiseSnagging", info);
            this.ableToCloseSnagLevel_1Index = addColumnDetails("ableToCloseSnagLevel_1", "ableToCloseSnagLevel_1", info);
            this.ableToCloseSnagLevel_2Index = addColumnDetails("ableToCloseSnagLevel_2", "ableToCloseSnagLevel_2", info);
            this.ableToCloseSnagLevel_3Index = addColumnDetails("ableToCloseSnagLevel_3", "ableToCloseSnagLevel_3", info);
        }

        /**
         * Copy constructor: the base class receives src and the mutable flag unchanged, then copy
         * transfers all 17 indices from src into this instance.
         */
        ProjectPermissionsColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a fresh instance holding the same indices as this one, passing the mutable flag
         * through to the copy constructor.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ProjectPermissionsColumnInfo(this, mutable);
        }

        /**
         * Field-by-field transfer of all 17 indices; both arguments must really be
         * ProjectPermissionsColumnInfo instances, otherwise the casts throw ClassCastException
         * before anything is copied.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ProjectPermissionsColumnInfo src = (ProjectPermissionsColumnInfo) rawSrc;
            final ProjectPermissionsColumnInfo dst = (ProjectPermissionsColumnInfo) rawDst;
            dst.project_idIndex = src.project_idIndex;
            dst.user_permissionsIndex = src.user_permissionsIndex;
            dst.roleIndex = src.roleIndex;
            dst.canRaiseMaterialRFIIndex = src.canRaiseMaterialRFIIndex;
            dst.canRaiseActivityRFIIndex = src.canRaiseActivityRFIIndex;
            dst.canAttendMaterialRFIIndex = src.canAttendMaterialRFIIndex;
            dst.canAttendActivityRFIIndex = src.canAttendActivityRFIIndex;
            dst.canRaiseQualityObsIndex = src.canRaiseQualityObsIndex;
            dst.canAttendQualityObsIndex = src.canAttendQualityObsIndex;
            dst.canBlockRFIIndex = src.canBlockRFIIndex;
            dst.gemQCEIndex = src.gemQCEIndex;
            dst.contractorQCEIndex = src.contractorQCEIndex;
            dst.snagging_permissionsIndex = src.snagging_permissionsIndex;
            dst.ableToRaiseSnaggingIndex = src.ableToRaiseSnaggingIndex;
            dst.ableToCloseSnagLevel_1Index = src.ableToCloseSnagLevel_1Index;
            dst.ableToCloseSnagLevel_2Index = src.ableToCloseSnagLevel_2Index;
            dst.ableToCloseSnagLevel_3Index = src.ableToCloseSnagLevel_3Index;
        }
    }

    /**
     * Built once when the class is loaded and then shared by every caller of
     * getExpectedObjectSchemaInfo, so the schema description is not rebuilt on each request.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column indices used by every accessor of this instance; assigned only in
     * realm$injectObjectContext, from the column info carried in the object context.
     */
    private ProjectPermissionsColumnInfo columnInfo;
    /**
     * Holds the realm, the row, the default-value flag and the excluded fields for this instance.
     * It is null until realm$injectObjectContext runs, and every accessor, toString, hashCode and
     * equals dereference it.
     */
    private ProxyState<ProjectPermissions> proxyState;

    /**
     * Package-private; the callers in this class construct the proxy only after filling
     * BaseRealm.objectContext, as createOrUpdateUsingJsonObject and copyOrUpdate do.
     */
    com_evlavio_qc_data_ProjectPermissionsRealmProxy() {
        // Ends the construction phase: from here on the realmSet$ methods check the realm and
        // write to the row instead of taking the default-value branch, and realmSet$project_id
        // throws.
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to the realm and row stored in the current object context; it may run more
     * than once, but only the first call has any effect.
     */
    @Override
    public void realm$injectObjectContext() {
        // The early return keeps an already bound proxy from being rebound to a different row if
        // the context is read again later.
        if (this.proxyState != null) {
            return;
        }

        // The context must have been filled with objectContext.set beforehand; the callers in this
        // class clear it in a finally block right after constructing the proxy, so its contents
        // are only meaningful during that window.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context carries column info for ProjectPermissions, which is what
        // the callers pass through realm.getSchema().getColumnInfo(ProjectPermissions.class).
        this.columnInfo = (ProjectPermissionsColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<ProjectPermissions>(this);
        // Every getter and every post-construction setter calls checkIfValid on this realm before
        // touching the row.
        proxyState.setRealm$realm(context.getRealm());
        // The row fixed here is the one that all accessors read and write, addressed through the
        // indices in columnInfo.
        proxyState.setRow$realm(context.getRow());
        // Decides whether setters called while the proxy is still under construction may store
        // their values as defaults; the proxies built directly in this class are given false.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // The excluded field names come from the context as well; every caller in this class
        // passes an empty list.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the primary key column; checkIfValid runs first, before any access to the row.
     */
    @SuppressWarnings("cast")
    public int realmGet$project_id() {
        proxyState.getRealm$realm().checkIfValid();
        // The column is stored as a long and narrowed to int, keeping the low 32 bits; a stored
        // value of 2^32 + 7 would be returned as 7.
        return (int) proxyState.getRow$realm().getLong(columnInfo.project_idIndex);
    }

    /**
     * Accepts a value only during construction, where it is silently ignored because the key was
     * already fixed when the row was created; any call after construction throws.
     */
    public void realmSet$project_id(int value) {
        if (proxyState.isUnderConstruction()) {
            return;
        }

        // This is a primary key field. Once object was created it should be read only.
        proxyState.getRealm$realm().checkIfValid();
        // The validity check comes first, so an invalid realm is reported by checkIfValid rather
        // than by this exception.
        throw new RealmException("Primary key field 'project_id' cannot be changed after object was created.");
    }

    /**
     * Returns null when the column holds null, which the schema permits because user_permissions
     * is declared not required.
     */
    public String realmGet$user_permissions() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.user_permissionsIndex);
    }

    /**
     * Two modes: while under construction it writes only if default values are accepted, through
     * the table with the default flag set; after construction it writes through the row once the
     * realm has been checked.
     */
    public void realmSet$user_permissions(String value) {
        if (proxyState.isUnderConstruction()) {
            // When defaults are rejected, as for the proxies created in copy, the value offered
            // during construction is dropped; copy then sets the field explicitly after
            // construction.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Null takes its own setNull path in both modes; the column accepts null because the
            // property is not required.
            if (value == null) {
                row.getTable().setNull(columnInfo.user_permissionsIndex, row.getIndex(), true);
                return;
            }
            // The trailing true marks this write as a default value, as opposed to the regular
            // writes in the branch below.
            row.getTable().setString(columnInfo.user_permissionsIndex, row.getIndex(), value, true);
            return;
        }

        // Outside construction every write checks the realm first, so a write on an invalid realm
        // fails before the row is touched.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // Clears the column for a null argument; a non-null argument skips this and is stored
            // as is.
            proxyState.getRow$realm().setNull(columnInfo.user_permissionsIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.user_permissionsIndex, value);
    }

    /**
     * role lives in an INTEGER column stored as long and, like project_id, is narrowed to int when
     * read.
     */
    @SuppressWarnings("cast")
    public int realmGet$role() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.roleIndex);
    }

    /**
     * The int argument widens to long for setLong, so every int value fits; there is no null
     * branch because the column is required and the parameter is a primitive.
     */
    public void realmSet$role(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // During construction role is written with the default flag only when defaults are
            // accepted, mirroring the string setters.
            row.getTable().setLong(columnInfo.roleIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.roleIndex, value);
    }

    /**
     * Boolean getters read their column directly; each boolean column is required, so there is no
     * null case to handle.
     */
    public boolean realmGet$canRaiseMaterialRFI() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.canRaiseMaterialRFIIndex);
    }

    /**
     * Same two-phase write as the string setters but without a null branch, since a primitive
     * boolean cannot be null.
     */
    public void realmSet$canRaiseMaterialRFI(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.canRaiseMaterialRFIIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.canRaiseMaterialRFIIndex, value);
    }

    /**
     * canRaiseActivityRFI has its own column; the raise and attend flags for material and activity
     * are four separate columns, and nothing in this class links their values.
     */
    public boolean realmGet$canRaiseActivityRFI() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.canRaiseActivityRFIIndex);
    }

    public void realmSet$canRaiseActivityRFI(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.canRaiseActivityRFIIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.canRaiseActivityRFIIndex, value);
    }

    public boolean realmGet$canAttendMaterialRFI() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.canAttendMaterialRFIIndex);
    }

    public void realmSet$canAttendMaterialRFI(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.canAttendMaterialRFIIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.canAttendMaterialRFIIndex, value);
    }

    public boolean realmGet$canAttendActivityRFI() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.canAttendActivityRFIIndex);
    }

    public void realmSet$canAttendActivityRFI(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.canAttendActivityRFIIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.canAttendActivityRFIIndex, value);
    }

    public boolean realmGet$canRaiseQualityObs() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.canRaiseQualityObsIndex);
    }

    public void realmSet$canRaiseQualityObs(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.canRaiseQualityObsIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.canRaiseQualityObsIndex, value);
    }

    public boolean realmGet$canAttendQualityObs() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.canAttendQualityObsIndex);
    }

    public void realmSet$canAttendQualityObs(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.canAttendQualityObsIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.canAttendQualityObsIndex, value);
    }

    /**
     * canBlockRFI is read like the other flags; no code in this class ties it to the raise or
     * attend flags.
     */
    public boolean realmGet$canBlockRFI() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.canBlockRFIIndex);
    }

    public void realmSet$canBlockRFI(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.canBlockRFIIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.canBlockRFIIndex, value);
    }

    /**
     * gemQCE and contractorQCE are two independent boolean columns; nothing here keeps them from
     * both being true or both false.
     */
    public boolean realmGet$gemQCE() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.gemQCEIndex);
    }

    public void realmSet$gemQCE(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.gemQCEIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.gemQCEIndex, value);
    }

    public boolean realmGet$contractorQCE() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.contractorQCEIndex);
    }

    public void realmSet$contractorQCE(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.contractorQCEIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.contractorQCEIndex, value);
    }

    /**
     * The second nullable string column; a stored null is passed straight back to the caller.
     */
    public String realmGet$snagging_permissions() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.snagging_permissionsIndex);
    }

    /**
     * Mirrors realmSet$user_permissions, including the separate setNull path in both the
     * construction and the regular mode.
     */
    public void realmSet$snagging_permissions(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.snagging_permissionsIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.snagging_permissionsIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.snagging_permissionsIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.snagging_permissionsIndex, value);
    }

    /**
     * ableToRaiseSnagging is stored separately from the three level flags below, with no check
     * tying them together.
     */
    public boolean realmGet$ableToRaiseSnagging() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.ableToRaiseSnaggingIndex);
    }

    public void realmSet$ableToRaiseSnagging(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.ableToRaiseSnaggingIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.ableToRaiseSnaggingIndex, value);
    }

    /**
     * The snag flags for levels 1, 2 and 3 are independent columns; setting one never changes
     * another.
     */
    public boolean realmGet$ableToCloseSnagLevel_1() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.ableToCloseSnagLevel_1Index);
    }

    public void realmSet$ableToCloseSnagLevel_1(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.ableToCloseSnagLevel_1Index, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.ableToCloseSnagLevel_1Index, value);
    }

    public boolean realmGet$ableToCloseSnagLevel_2() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.ableToCloseSnagLevel_2Index);
    }

    public void realmSet$ableToCloseSnagLevel_2(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.ableToCloseSnagLevel_2Index, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.ableToCloseSnagLevel_2Index, value);
    }

    public boolean realmGet$ableToCloseSnagLevel_3() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.ableToCloseSnagLevel_3Index);
    }

    /**
     * Last accessor pair; its column index comes from ableToCloseSnagLevel_3Index, filled by the
     * schema constructor together with the other 16.
     */
    public void realmSet$ableToCloseSnagLevel_3(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.ableToCloseSnagLevel_3Index, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.ableToCloseSnagLevel_3Index, value);
    }

    /**
     * Describes the table this class expects: 17 persisted properties and 0 computed ones, added
     * in the same order as the column info fields.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ProjectPermissions", 17, 0);
        // Flags: primary key, indexed, required
        builder.addPersistedProperty("project_id", RealmFieldType.INTEGER, true, true, true);
        // The two STRING columns are the only properties with required set to false, so they are
        // the only ones that may hold null; every INTEGER and BOOLEAN column is required.
        builder.addPersistedProperty("user_permissions", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("role", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("canRaiseMaterialRFI", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("canRaiseActivityRFI", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("canAttendMaterialRFI", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("canAttendActivityRFI", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("canRaiseQualityObs", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("canAttendQualityObs", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("canBlockRFI", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("gemQCE", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("contractorQCE", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("snagging_permissions", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("ableToRaiseSnagging", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("ableToCloseSnagLevel_1", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("ableToCloseSnagLevel_2", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("ableToCloseSnagLevel_3", RealmFieldType.BOOLEAN, false, false, true);
        return builder.build();
    }

    /**
     * Returns the single instance built at class load, so every caller receives the same object.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates a new column info on each call, resolved against the given schema; unlike the
     * expected schema it is not kept in a static field here.
     */
    public static ProjectPermissionsColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ProjectPermissionsColumnInfo(schemaInfo);
    }

    /**
     * Returns the same internal table name used by the schema builder and by ClassNameHelper.
     */
    public static String getSimpleClassName() {
        return "ProjectPermissions";
    }

    /**
     * Exposes the internal table name as a compile-time constant so it can be used where a
     * constant expression is required.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "ProjectPermissions";
    }

    /**
     * Builds a managed ProjectPermissions from a JSONObject. With update true, an existing row
     * with the same project_id is reused; otherwise a new row is created with that key. Then each
     * JSON key that is present overwrites the matching column, and keys that are absent leave the
     * column as it was on a reused row or at its initial value on a new one.
     */
    @SuppressWarnings("cast")
    public static ProjectPermissions createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // An empty list means no field is excluded when the new object is created below.
        final List<String> excludeFields = Collections.<String> emptyList();
        ProjectPermissions obj = null;
        if (update) {
            // Table and column info are fetched from the realm's schema only on the update path.
            Table table = realm.getTable(ProjectPermissions.class);
            ProjectPermissionsColumnInfo columnInfo = (ProjectPermissionsColumnInfo) realm.getSchema().getColumnInfo(ProjectPermissions.class);
            long pkColumnIndex = columnInfo.project_idIndex;
            // Starts as NO_MATCH so that a null or absent project_id skips the lookup and falls
            // through to the creation branch.
            long rowIndex = Table.NO_MATCH;
            if (!json.isNull("project_id")) {
                // The lookup reads the key as a long, while creation below reads it with getInt;
                // for {"project_id": 42} both resolve to the row with key 42.
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("project_id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The proxy constructor reads the realm, row and column info from this context;
                // clearing it in finally keeps a failed construction from leaving the context
                // filled for the next object.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // false means the proxy created here does not accept default values during
                    // construction, and no fields are excluded.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(ProjectPermissions.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_evlavio_qc_data_ProjectPermissionsRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or when no row matched the key, so this branch always
        // creates a new row.
        if (obj == null) {
            if (json.has("project_id")) {
                if (json.isNull("project_id")) {
                    obj = (io.realm.com_evlavio_qc_data_ProjectPermissionsRealmProxy) realm.createObjectInternal(ProjectPermissions.class, null, true, excludeFields);
                } else {
                    // true lets values set during construction be stored as defaults on the new
                    // row.
                    obj = (io.realm.com_evlavio_qc_data_ProjectPermissionsRealmProxy) realm.createObjectInternal(ProjectPermissions.class, json.getInt("project_id"), true, excludeFields);
                }
            } else {
                // A JSON object without the key at all is rejected before any row is created.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'project_id'.");
            }
        }

        // The writes below go through the proxy setters, which now check the realm and write
        // straight to the row because construction has already finished.
        final com_evlavio_qc_data_ProjectPermissionsRealmProxyInterface objProxy = (com_evlavio_qc_data_ProjectPermissionsRealmProxyInterface) obj;
        // For the nullable string columns a JSON null clears the column; {"user_permissions":
        // null} stores null, and an absent key changes nothing.
        if (json.has("user_permissions")) {
            if (json.isNull("user_permissions")) {
                objProxy.realmSet$user_permissions(null);
            } else {
                objProxy.realmSet$user_permissions((String) json.getString("user_permissions"));
            }
        }
        // For required columns a JSON null throws; by then the row already exists and keeps any
        // values written by earlier keys in this sequence.
        if (json.has("role")) {
            if (json.isNull("role")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'role' to null.");
            } else {
                // getInt converts the JSON value to int before it is handed to the setter.
                objProxy.realmSet$role((int) json.getInt("role"));
            }
        }
        // Boolean keys follow the same rule as role: a present non-null value is written, null
        // throws, and an absent key leaves the column untouched.
        if (json.has("canRaiseMaterialRFI")) {
            if (json.isNull("canRaiseMaterialRFI")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'canRaiseMaterialRFI' to null.");
            } else {
                objProxy.realmSet$canRaiseMaterialRFI((boolean) json.getBoolean("canRaiseMaterialRFI"));
            }
        }
        if (json.has("canRaiseActivityRFI")) {
            if (json.isNull("canRaiseActivityRFI")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'canRaiseActivityRFI' to null.");
            } else {
                objProxy.realmSet$canRaiseActivityRFI((boolean) json.getBoolean("canRaiseActivityRFI"));
            }
        }
        if (json.has("canAttendMaterialRFI")) {
            if (json.isNull("canAttendMaterialRFI")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'canAttendMaterialRFI' to null.");
            } else {
                objProxy.realmSet$canAttendMaterialRFI((boolean) json.getBoolean("canAttendMaterialRFI"));
            }
        }
        if (json.has("canAttendActivityRFI")) {
            if (json.isNull("canAttendActivityRFI")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'canAttendActivityRFI' to null.");
            } else {
                objProxy.realmSet$canAttendActivityRFI((boolean) json.getBoolean("canAttendActivityRFI"));
            }
        }
        if (json.has("canRaiseQualityObs")) {
            if (json.isNull("canRaiseQualityObs")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'canRaiseQualityObs' to null.");
            } else {
                objProxy.realmSet$canRaiseQualityObs((boolean) json.getBoolean("canRaiseQualityObs"));
            }
        }
        if (json.has("canAttendQualityObs")) {
            if (json.isNull("canAttendQualityObs")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'canAttendQualityObs' to null.");
            } else {
                objProxy.realmSet$canAttendQualityObs((boolean) json.getBoolean("canAttendQualityObs"));
            }
        }
        if (json.has("canBlockRFI")) {
            if (json.isNull("canBlockRFI")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'canBlockRFI' to null.");
            } else {
                objProxy.realmSet$canBlockRFI((boolean) json.getBoolean("canBlockRFI"));
            }
        }
        if (json.has("gemQCE")) {
            if (json.isNull("gemQCE")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'gemQCE' to null.");
            } else {
                objProxy.realmSet$gemQCE((boolean) json.getBoolean("gemQCE"));
            }
        }
        if (json.has("contractorQCE")) {
            if (json.isNull("contractorQCE")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'contractorQCE' to null.");
            } else {
                objProxy.realmSet$contractorQCE((boolean) json.getBoolean("contractorQCE"));
            }
        }
        // Same null handling as user_permissions: a JSON null clears the column instead of
        // throwing.
        if (json.has("snagging_permissions")) {
            if (json.isNull("snagging_permissions")) {
                objProxy.realmSet$snagging_permissions(null);
            } else {
                objProxy.realmSet$snagging_permissions((String) json.getString("snagging_permissions"));
            }
        }
        // The snagging flags use the same present, null and absent handling as the other boolean
        // keys.
        if (json.has("ableToRaiseSnagging")) {
            if (json.isNull("ableToRaiseSnagging")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'ableToRaiseSnagging' to null.");
            } else {
                objProxy.realmSet$ableToRaiseSnagging((boolean) json.getBoolean("ableToRaiseSnagging"));
            }
        }
        if (json.has("ableToCloseSnagLevel_1")) {
            if (json.isNull("ableToCloseSnagLevel_1")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'ableToCloseSnagLevel_1' to null.");
            } else {
                objProxy.realmSet$ableToCloseSnagLevel_1((boolean) json.getBoolean("ableToCloseSnagLevel_1"));
            }
        }
        if (json.has("ableToCloseSnagLevel_2")) {
            if (json.isNull("ableToCloseSnagLevel_2")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'ableToCloseSnagLevel_2' to null.");
            } else {
                objProxy.realmSet$ableToCloseSnagLevel_2((boolean) json.getBoolean("ableToCloseSnagLevel_2"));
            }
        }
        if (json.has("ableToCloseSnagLevel_3")) {
            if (json.isNull("ableToCloseSnagLevel_3")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'ableToCloseSnagLevel_3' to null.");
            } else {
                objProxy.realmSet$ableToCloseSnagLevel_3((boolean) json.getBoolean("ableToCloseSnagLevel_3"));
            }
        }
        // The returned object is the managed proxy bound to the row, not a detached copy of the
        // JSON values.
        return obj;
    }

    /**
     * Reads one JSON object from a stream into an unmanaged ProjectPermissions and then copies it
     * into the realm with copyToRealm; unlike the JSONObject variant it has no update mode.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static ProjectPermissions createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The plain model object collects the values first, so nothing touches the database until
        // the whole object has been read and the key has been checked.
        ProjectPermissions obj = new ProjectPermissions();
        final com_evlavio_qc_data_ProjectPermissionsRealmProxyInterface objProxy = (com_evlavio_qc_data_ProjectPermissionsRealmProxyInterface) obj;
        reader.beginObject();
        // Records whether a non-null project_id was read; it is checked after the closing brace.
        boolean jsonHasPrimaryKey = false;
        // Keys may arrive in any order; if a key repeats, its later value overwrites the earlier
        // one on the unmanaged object.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("project_id")) {
                // peek distinguishes a null before reading, because nextInt expects a number token
                // and would fail on a null.
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing, leaving the reader positioned
                    // past this value.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'project_id' to null.");
                } else {
                    // nextInt reads the key as an int, and the flag records that the required key
                    // was present.
                    objProxy.realmSet$project_id((int) reader.nextInt());
                    jsonHasPrimaryKey = true;
                }
            } else if (name.equals("user_permissions")) {
                // A string value is stored as read; a JSON null is consumed with skipValue and
                // becomes a null field.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$user_permissions((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$user_permissions(null);
                }
            } else if (name.equals("role")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'role' to null.");
                } else {
                    // nextInt reads role as an int; a number that is not a whole int, such as 1.5,
                    // makes the reader throw.
                    objProxy.realmSet$role((int) reader.nextInt());
                }
            } else if (name.equals("canRaiseMaterialRFI")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'canRaiseMaterialRFI' to null.");
                } else {
                    // nextBoolean requires a true or false token; any other token makes the reader
                    // throw.
                    objProxy.realmSet$canRaiseMaterialRFI((boolean) reader.nextBoolean());
                }
            } else if (name.equals("canRaiseActivityRFI")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'canRaiseActivityRFI' to null.");
                } else {
                    objProxy.realmSet$canRaiseActivityRFI((boolean) reader.nextBoolean());
                }
            } else if (name.equals("canAttendMaterialRFI")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'canAttendMaterialRFI' to null.");
                } else {
                    objProxy.realmSet$canAttendMaterialRFI((boolean) reader.nextBoolean());
                }
            } else if (name.equals("canAttendActivityRFI")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'canAttendActivityRFI' to null.");
                } else {
                    objProxy.realmSet$canAttendActivityRFI((boolean) reader.nextBoolean());
                }
            } else if (name.equals("canRaiseQualityObs")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'canRaiseQualityObs' to null.");
                } else {
                    objProxy.realmSet$canRaiseQualityObs((boolean) reader.nextBoolean());
                }
            } else if (name.equals("canAttendQualityObs")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'canAttendQualityObs' to null.");
                } else {
                    objProxy.realmSet$canAttendQualityObs((boolean) reader.nextBoolean());
                }
            } else if (name.equals("canBlockRFI")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'canBlockRFI' to null.");
                } else {
                    objProxy.realmSet$canBlockRFI((boolean) reader.nextBoolean());
                }
            } else if (name.equals("gemQCE")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'gemQCE' to null.");
                } else {
                    objProxy.realmSet$gemQCE((boolean) reader.nextBoolean());
                }
            } else if (name.equals("contractorQCE")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'contractorQCE' to null.");
                } else {
                    objProxy.realmSet$contractorQCE((boolean) reader.nextBoolean());
                }
            } else if (name.equals("snagging_permissions")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$snagging_permissions((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$snagging_permissions(null);
                }
            } else if (name.equals("ableToRaiseSnagging")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'ableToRaiseSnagging' to null.");
                } else {
                    objProxy.realmSet$ableToRaiseSnagging((boolean) reader.nextBoolean());
                }
            } else if (name.equals("ableToCloseSnagLevel_1")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'ableToCloseSnagLevel_1' to null.");
                } else {
                    objProxy.realmSet$ableToCloseSnagLevel_1((boolean) reader.nextBoolean());
                }
            } else if (name.equals("ableToCloseSnagLevel_2")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'ableToCloseSnagLevel_2' to null.");
                } else {
                    objProxy.realmSet$ableToCloseSnagLevel_2((boolean) reader.nextBoolean());
                }
            } else if (name.equals("ableToCloseSnagLevel_3")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'ableToCloseSnagLevel_3' to null.");
                } else {
                    objProxy.realmSet$ableToCloseSnagLevel_3((boolean) reader.nextBoolean());
                }
            } else {
                // Unknown names are skipped together with their whole value, including nested
                // objects or arrays, so extra JSON keys are ignored.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, leaving the caller's reader positioned after this object.
        reader.endObject();
        // Checked only after the whole object has been read; in that case no row is created.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'project_id'.");
        }
        // copyToRealm creates the managed row and returns the managed object, which is a different
        // instance from obj.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed ProjectPermissions for object: the object itself if it already belongs to
     * this realm's file, a cached result if this operation has already handled it, an existing row
     * updated in place if update is true and the key exists, or a newly copied row otherwise.
     */
    public static ProjectPermissions copyOrUpdate(Realm realm, ProjectPermissions object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            // Only proxies bound to a realm go through these checks; an unbound proxy or a plain
            // model object is treated as new data.
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
                // Objects held by a realm on another thread are refused before any lookup is made.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // The same path means the same database file, so the object is already managed
                // there and is returned unchanged, with no copy or update.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        // Fetched before the cache check but only used on the update path below.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to the managed result already produced in this
        // operation, so one source never yields two managed objects.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ProjectPermissions) cachedRealmObject;
        }

        ProjectPermissions realmObject = null;
        // canUpdate starts as the caller's request and drops to false when no row carries the key,
        // which sends the call to copy instead.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(ProjectPermissions.class);
            // Column info comes from the realm's schema rather than from any proxy, so this path
            // also works for plain model objects.
            ProjectPermissionsColumnInfo columnInfo = (ProjectPermissionsColumnInfo) realm.getSchema().getColumnInfo(ProjectPermissions.class);
            long pkColumnIndex = columnInfo.project_idIndex;
            // The source's int key is widened to long for the search.
            long rowIndex = table.findFirstLong(pkColumnIndex, ((com_evlavio_qc_data_ProjectPermissionsRealmProxyInterface) object).realmGet$project_id());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // Same context handshake as in createOrUpdateUsingJsonObject: set the context,
                    // construct the proxy, clear the context in finally.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(ProjectPermissions.class), false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_evlavio_qc_data_ProjectPermissionsRealmProxy();
                    // Cached before update runs, so a repeat of the same source within this
                    // operation gets this same proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // For key 7 with update true: a row with key 7 is updated in place; with no such row, or
        // with update false, copy creates one.
        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates a row carrying newObject's primary key and copies every other field into it; the
     * cache check stops one source from producing two rows.
     */
    public static ProjectPermissions copy(Realm realm, ProjectPermissions newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ProjectPermissions) cachedRealmObject;
        }

        // rejecting default values to avoid creating unexpected objects from RealmModel/RealmList fields.
        ProjectPermissions realmObject = realm.createObjectInternal(ProjectPermissions.class, ((com_evlavio_qc_data_ProjectPermissionsRealmProxyInterface) newObject).realmGet$project_id(), false, Collections.<String>emptyList());
        // Cached right after creation, before the fields are set, so a lookup of the same source
        // during this operation finds the new row.
        cache.put(newObject, (RealmObjectProxy) realmObject);

        // The getters on the source work whether it is a plain model object or a proxy from
        // another realm, and the setters on the copy write straight to the new row.
        final com_evlavio_qc_data_ProjectPermissionsRealmProxyInterface realmObjectSource = (com_evlavio_qc_data_ProjectPermissionsRealmProxyInterface) newObject;
        final com_evlavio_qc_data_ProjectPermissionsRealmProxyInterface realmObjectCopy = (com_evlavio_qc_data_ProjectPermissionsRealmProxyInterface) realmObject;

        // project_id is left out here because it was set when the row was created and
        // realmSet$project_id throws after construction.
        realmObjectCopy.realmSet$user_permissions(realmObjectSource.realmGet$user_permissions());
        realmObjectCopy.realmSet$role(realmObjectSource.realmGet$role());
        realmObjectCopy.realmSet$canRaiseMaterialRFI(realmObjectSource.realmGet$canRaiseMaterialRFI());
        realmObjectCopy.realmSet$canRaiseActivityRFI(realmObjectSource.realmGet$canRaiseActivityRFI());
        realmObjectCopy.realmSet$canAttendMaterialRFI(realmObjectSource.realmGet$canAttendMaterialRFI());
        realmObjectCopy.realmSet$canAttendActivityRFI(realmObjectSource.realmGet$canAttendActivityRFI());
        realmObjectCopy.realmSet$canRaiseQualityObs(realmObjectSource.realmGet$canRaiseQualityObs());
        realmObjectCopy.realmSet$canAttendQualityObs(realmObjectSource.realmGet$canAttendQualityObs());
        realmObjectCopy.realmSet$canBlockRFI(realmObjectSource.realmGet$canBlockRFI());
        realmObjectCopy.realmSet$gemQCE(realmObjectSource.realmGet$gemQCE());
        realmObjectCopy.realmSet$contractorQCE(realmObjectSource.realmGet$contractorQCE());
        realmObjectCopy.realmSet$snagging_permissions(realmObjectSource.realmGet$snagging_permissions());
        realmObjectCopy.realmSet$ableToRaiseSnagging(realmObjectSource.realmGet$ableToRaiseSnagging());
        realmObjectCopy.realmSet$ableToCloseSnagLevel_1(realmObjectSource.realmGet$ableToCloseSnagLevel_1());
        realmObjectCopy.realmSet$ableToCloseSnagLevel_2(realmObjectSource.realmGet$ableToCloseSnagLevel_2());
        realmObjectCopy.realmSet$ableToCloseSnagLevel_3(realmObjectSource.realmGet$ableToCloseSnagLevel_3());
        return realmObject;
    }

    /**
     * Writes one object straight into the table with native calls and returns its row index; a key
     * that already exists throws instead of overwriting the row.
     */
    public static long insert(Realm realm, ProjectPermissions object, Map<RealmModel,Long> cache) {
        // An object already managed by this realm's file is not written again; its existing row
        // index is returned as is.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(ProjectPermissions.class);
        // The native pointer lets the writes below go straight to the table without creating a Row
        // or a proxy.
        long tableNativePtr = table.getNativePtr();
        ProjectPermissionsColumnInfo columnInfo = (ProjectPermissionsColumnInfo) realm.getSchema().getColumnInfo(ProjectPermissions.class);
        long pkColumnIndex = columnInfo.project_idIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_evlavio_qc_data_ProjectPermissionsRealmProxyInterface) object).realmGet$project_id();
        if (primaryKeyValue != null) {
            // Searches the key column for the int key; the result stays NO_MATCH when no row has
            // it.
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_evlavio_qc_data_ProjectPermissionsRealmProxyInterface)object).realmGet$project_id());
        }
        // No row with this key: create one that holds it. Otherwise
        // throwDuplicatePrimaryKeyException raises an error carrying the key value.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_evlavio_qc_data_ProjectPermissionsRealmProxyInterface)object).realmGet$project_id());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached before the field writes, mapping this object to its row index.
        cache.put(object, rowIndex);
        String realmGet$user_permissions = ((com_evlavio_qc_data_ProjectPermissionsRealmProxyInterface)object).realmGet$user_permissions();
        // A null string is not written at all, so the newly created row keeps whatever it already
        // holds in that column.
        if (realmGet$user_permissions != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.user_permissionsIndex, rowIndex, realmGet$user_permissions, false);
        }
        // The trailing false on every native setter marks a regular write rather than a default
        // value.
        Table.nativeSetLong(tableNativePtr, columnInfo.roleIndex, rowIndex, ((com_evlavio_qc_data_ProjectPermissionsRealmProxyInterface)object).realmGet$role(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.canRaiseMaterialRFIIndex, rowIndex, ((com_evlavio_qc_data_ProjectPermissionsRealmProxyInterface)object).realmGet$canRaiseMaterialRFI(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.canRaiseActivityRFIIndex, rowIndex, ((com_evlavio_qc_data_ProjectPermissionsRealmProxyInterface)object).realmGet$canRaiseActivityRFI(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.canAttendMaterialRFIIndex, rowIndex, ((com_evlavio_qc_data_ProjectPermissionsRealmProxyInterface)object).realmGet$canAttendMaterialRFI(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.canAttendActivityRFIIndex, rowIndex, ((com_evlavio_qc_data_ProjectPermissionsRealmProxyInterface)object).realmGet$canAttendActivityRFI(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.canRaiseQualityObsIndex, rowIndex, ((com_evlavio_qc_data_ProjectPermissionsRealmProxyInterface)object).realmGet$canRaiseQualityObs(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.canAttendQualityObsIndex, rowIndex, ((com_evlavio_qc_data_ProjectPermissionsRealmProxyInterface)object).realmGet$canAttendQualityObs(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.canBlockRFIIndex, rowIndex, ((com_evlavio_qc_data_ProjectPermissionsRealmProxyInterface)object).realmGet$canBlockRFI(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.gemQCEIndex, rowIndex, ((com_evlavio_qc_data_ProjectPermissionsRealmProxyInterface)object).realmGet$gemQCE(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.contractorQCEIndex, rowIndex, ((com_evlavio_qc_data_ProjectPermissionsRealmProxyInterface)object).realmGet$contractorQCE(), false);
        // snagging_permissions gets the same skip-on-null treatment as user_permissions.
        String realmGet$snagging_permissions = ((com_evlavio_qc_data_ProjectPermissionsRealmProxyInterface)object).realmGet$snagging_permissions();
        if (realmGet$snagging_permissions != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.snagging_permissionsIndex, rowIndex, realmGet$snagging_permissions, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.ableToRaiseSnaggingIndex, rowIndex, ((com_evlavio_qc_data_ProjectPermissionsRealmProxyInterface)object).realmGet$ableToRaiseSnagging(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.ableToCloseSnagLevel_1Index, rowIndex, ((com_evlavio_qc_data_ProjectPermissionsRealmProxyInterface)object).realmGet$ableToCloseSnagLevel_1(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.ableToCloseSnagLevel_2Index, rowIndex, ((com_evlavio_qc_data_ProjectPermissionsRealmProxyInterface)object).realmGet$ableToCloseSnagLevel_2(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.ableToCloseSnagLevel_3Index, rowIndex, ((com_evlavio_qc_data_ProjectPermissionsRealmProxyInterface)object).realmGet$ableToCloseSnagLevel_3(), false);
        // Returns the new row's index, the same value stored in cache for this object.
        return rowIndex;
    }

    /**
     * Bulk form of insert: the table, its native pointer and the column info are fetched once,
     * then each object is written as in the single-object insert.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ProjectPermissions.class);
        long tableNativePtr = table.getNativePtr();
        ProjectPermissionsColumnInfo columnInfo = (ProjectPermissionsColumnInfo) realm.getSchema().getColumnInfo(ProjectPermissions.class);
        long pkColumnIndex = columnInfo.project_idIndex;
        ProjectPermissions object = null;
        while (objects.hasNext()) {
            object = (ProjectPermissions) objects.next();
            // Objects already in the cache were handled earlier in this call and are skipped, so
            // an object repeated in the iterator is written once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object of this realm is only recorded with its row index; its
                    // fields are not rewritten.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_evlavio_qc_data_ProjectPermissionsRealmProxyInterface) object).realmGet$project_id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_evlavio_qc_data_ProjectPermissionsRealmProxyInterface)object).realmGet$project_id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    // A new row is created with the object's key before any other column is
                    // written.
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_evlavio_qc_data_ProjectPermissionsRealmProxyInterface)object).realmGet$project_id());
                } else {
                    // A duplicate key throws in the middle of the loop; rows already written for
                    // earlier objects remain.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Cached before the field writes, like the single-object insert.
                cache.put(object, rowIndex);
                String realmGet$user_permissions = ((com_evlavio_qc_data_ProjectPermissionsRealmProxyInterface)object).realmGet$user_permissions();
                if (realmGet$user_permissions != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.user_permissionsIndex, rowIndex, realmGet$user_permissions, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.roleIndex, rowIndex, ((com_evlavio_qc_data_ProjectPermissionsRealmProxyInterface)object).realmGet$role(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.canRaiseMaterialRFIIndex, rowIndex, ((com_evlavio_qc_data_ProjectPermissionsRealmProxyInterface)object).realmGet$canRaiseMaterialRFI(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.canRaiseActivityRFIIndex, rowIndex, ((com_evlavio_qc_data_ProjectPermissionsRealmProxyInterface)object).realmGet$canRaiseActivityRFI(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.canAttendMaterialRFIIndex, rowIndex, ((com_evlavio_qc_data_ProjectPermissionsRealmProxyInterface)object).realmGet$canAttendMaterialRFI(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.canAttendActivityRFIIndex, rowIndex, ((com_evlavio_qc_data_ProjectPermissionsRealmProxyInterface)object).realmGet$canAttendActivityRFI(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.canRaiseQualityObsIndex, rowIndex, ((com_evlavio_qc_data_ProjectPermissionsRealmProxyInterface)object).realmGet$canRaiseQualityObs(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.canAttendQualityObsIndex, rowIndex, ((com_evlavio_qc_data_ProjectPermissionsRealmProxyInterface)object).realmGet$canAttendQualityObs(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.canBlockRFIIndex, rowIndex, ((com_evlavio_qc_data_ProjectPermissionsRealmProxyInterface)object).realmGet$canBlockRFI(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.gemQCEIndex, rowIndex, ((com_evlavio_qc_data_ProjectPermissionsRealmProxyInterface)object).realmGet$gemQCE(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.contractorQCEIndex, rowIndex, ((com_evlavio_qc_data_ProjectPermissionsRealmProxyInterface)object).realmGet$contractorQCE(), false);
                String realmGet$snagging_permissions = ((com_evlavio_qc_data_ProjectPermissionsRealmProxyInterface)object).realmGet$snagging_permissions();
                if (realmGet$snagging_permissions != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.snagging_permissionsIndex, rowIndex, realmGet$snagging_permissions, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.ableToRaiseSnaggingIndex, rowIndex, ((com_evlavio_qc_data_ProjectPermissionsRealmProxyInterface)object).realmGet$ableToRaiseSnagging(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.ableToCloseSnagLevel_1Index, rowIndex, ((com_evlavio_qc_data_ProjectPermissionsRealmProxyInterface)object).realmGet$ableToCloseSnagLevel_1(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.ableToCloseSnagLevel_2Index, rowIndex, ((com_evlavio_qc_data_ProjectPermissionsRealmProxyInterface)object).realmGet$ableToCloseSnagLevel_2(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.ableToCloseSnagLevel_3Index, rowIndex, ((com_evlavio_qc_data_ProjectPermissionsRealmProxyInterface)object).realmGet$ableToCloseSnagLevel_3(), false);
            }
        }
    }

    /**
     * Like insert, but an existing row with the same key is overwritten instead of raising an
     * error.
     */
    public static long insertOrUpdate(Realm realm, ProjectPermissions object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(ProjectPermissions.class);
        long tableNativePtr = table.getNativePtr();
        ProjectPermissionsColumnInfo columnInfo = (ProjectPermissionsColumnInfo) realm.getSchema().getColumnInfo(ProjectPermissions.class);
        // The key column index drives both the lookup and the row creation below.
        long pkColumnIndex = columnInfo.project_idIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue =  ((com_evlavio_qc_data_ProjectPermissionsRealmProxyInterface) object).realmGet$project_id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_evlavio_qc_data_ProjectPermissionsRealmProxyInterface)object).realmGet$project_id());
        }
        // Only a missing key creates a row; a match falls through and that row's fields are
        // overwritten below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_evlavio_qc_data_ProjectPermissionsRealmProxyInterface)object).realmGet$project_id());
        }
        // Cached under the object whether its row was just created or already existed.
        cache.put(object, rowIndex);
        String realmGet$user_permissions = ((com_evlavio_qc_data_ProjectPermissionsRealmProxyInterface)object).realmGet$user_permissions();
        if (realmGet$user_permissions != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.user_permissionsIndex, rowIndex, realmGet$user_permissions, false);
        } else {
            // Unlike insert, a null string is written explicitly as null, so an existing row does
            // not keep its old value; an object whose user_permissions is null clears a previously
            // stored string.
            Table.nativeSetNull(tableNativePtr, columnInfo.user_permissionsIndex, rowIndex, false);
        }
        // Every required column is overwritten on both new and existing rows, so the row ends up
        // matching the object exactly.
        Table.nativeSetLong(tableNativePtr, columnInfo.roleIndex, rowIndex, ((com_evlavio_qc_data_ProjectPermissionsRealmProxyInterface)object).realmGet$role(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.canRaiseMaterialRFIIndex, rowIndex, ((com_evlavio_qc_data_ProjectPermissionsRealmProxyInterface)object).realmGet$canRaiseMaterialRFI(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.canRaiseActivityRFIIndex, rowIndex, ((com_evlavio_qc_data_ProjectPermissionsRealmProxyInterface)object).realmGet$canRaiseActivityRFI(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.canAttendMaterialRFIIndex, rowIndex, ((com_evlavio_qc_data_ProjectPermissionsRealmProxyInterface)object).realmGet$canAttendMaterialRFI(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.canAttendActivityRFIIndex, rowIndex, ((com_evlavio_qc_data_ProjectPermissionsRealmProxyInterface)object).realmGet$canAttendActivityRFI(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.canRaiseQualityObsIndex, rowIndex, ((com_evlavio_qc_data_ProjectPermissionsRealmProxyInterface)object).realmGet$canRaiseQualityObs(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.canAttendQualityObsIndex, rowIndex, ((com_evlavio_qc_data_ProjectPermissionsRealmProxyInterface)object).realmGet$canAttendQualityObs(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.canBlockRFIIndex, rowIndex, ((com_evlavio_qc_data_ProjectPermissionsRealmProxyInterface)object).realmGet$canBlockRFI(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.gemQCEIndex, rowIndex, ((com_evlavio_qc_data_ProjectPermissionsRealmProxyInterface)object).realmGet$gemQCE(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.contractorQCEIndex, rowIndex, ((com_evlavio_qc_data_ProjectPermissionsRealmProxyInterface)object).realmGet$contractorQCE(), false);
        String realmGet$snagging_permissions = ((com_evlavio_qc_data_ProjectPermissionsRealmProxyInterface)object).realmGet$snagging_permissions();
        if (realmGet$snagging_permissions != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.snagging_permissionsIndex, rowIndex, realmGet$snagging_permissions, false);
        } else {
            // The same explicit null write for snagging_permissions.
            Table.nativeSetNull(tableNativePtr, columnInfo.snagging_permissionsIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.ableToRaiseSnaggingIndex, rowIndex, ((com_evlavio_qc_data_ProjectPermissionsRealmProxyInterface)object).realmGet$ableToRaiseSnagging(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.ableToCloseSnagLevel_1Index, rowIndex, ((com_evlavio_qc_data_ProjectPermissionsRealmProxyInterface)object).realmGet$ableToCloseSnagLevel_1(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.ableToCloseSnagLevel_2Index, rowIndex, ((com_evlavio_qc_data_ProjectPermissionsRealmProxyInterface)object).realmGet$ableToCloseSnagLevel_2(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.ableToCloseSnagLevel_3Index, rowIndex, ((com_evlavio_qc_data_ProjectPermissionsRealmProxyInterface)object).realmGet$ableToCloseSnagLevel_3(), false);
        // Returns the row index, whether the row was created or reused.
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate, using the same cache and skip rules as the bulk insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ProjectPermissions.class);
        long tableNativePtr = table.getNativePtr();
        ProjectPermissionsColumnInfo columnInfo = (ProjectPermissionsColumnInfo) realm.getSchema().getColumnInfo(ProjectPermissions.class);
        long pkColumnIndex = columnInfo.project_idIndex;
        ProjectPermissions object = null;
        while (objects.hasNext()) {
            object = (ProjectPermissions) objects.next();
            // Objects handled earlier in this call are skipped.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object of this realm is only recorded with its row index, not
                    // rewritten.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue =  ((com_evlavio_qc_data_ProjectPermissionsRealmProxyInterface) object).realmGet$project_id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_evlavio_qc_data_ProjectPermissionsRealmProxyInterface)object).realmGet$project_id());
                }
                // Existing keys are reused without error, so two different objects with the same
                // key in one iterator both write to one row, and the later object's values remain.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_evlavio_qc_data_ProjectPermissionsRealmProxyInterface)object).realmGet$project_id());
                }
                cache.put(object, rowIndex);
                String realmGet$user_permissions = ((com_evlavio_qc_data_ProjectPermissionsRealmProxyInterface)object).realmGet$user_permissions();
                if (realmGet$user_permissions != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.user_permissionsIndex, rowIndex, realmGet$user_permissions, false);
                } else {
                    // Clears the column for a null string so an old value on a reused row does not
                    // survive.
                    Table.nativeSetNull(tableNativePtr, columnInfo.user_permissionsIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.roleIndex, rowIndex, ((com_evlavio_qc_data_ProjectPermissionsRealmProxyInterface)object).realmGet$role(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.canRaiseMaterialRFIIndex, rowIndex, ((com_evlavio_qc_data_ProjectPermissionsRealmProxyInterface)object).realmGet$canRaiseMaterialRFI(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.canRaiseActivityRFIIndex, rowIndex, ((com_evlavio_qc_data_ProjectPermissionsRealmProxyInterface)object).realmGet$canRaiseActivityRFI(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.canAttendMaterialRFIIndex, rowIndex, ((com_evlavio_qc_data_ProjectPermissionsRealmProxyInterface)object).realmGet$canAttendMaterialRFI(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.canAttendActivityRFIIndex, rowIndex, ((com_evlavio_qc_data_ProjectPermissionsRealmProxyInterface)object).realmGet$canAttendActivityRFI(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.canRaiseQualityObsIndex, rowIndex, ((com_evlavio_qc_data_ProjectPermissionsRealmProxyInterface)object).realmGet$canRaiseQualityObs(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.canAttendQualityObsIndex, rowIndex, ((com_evlavio_qc_data_ProjectPermissionsRealmProxyInterface)object).realmGet$canAttendQualityObs(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.canBlockRFIIndex, rowIndex, ((com_evlavio_qc_data_ProjectPermissionsRealmProxyInterface)object).realmGet$canBlockRFI(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.gemQCEIndex, rowIndex, ((com_evlavio_qc_data_ProjectPermissionsRealmProxyInterface)object).realmGet$gemQCE(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.contractorQCEIndex, rowIndex, ((com_evlavio_qc_data_ProjectPermissionsRealmProxyInterface)object).realmGet$contractorQCE(), false);
                String realmGet$snagging_permissions = ((com_evlavio_qc_data_ProjectPermissionsRealmProxyInterface)object).realmGet$snagging_permissions();
                if (realmGet$snagging_permissions != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.snagging_permissionsIndex, rowIndex, realmGet$snagging_permissions, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.snagging_permissionsIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.ableToRaiseSnaggingIndex, rowIndex, ((com_evlavio_qc_data_ProjectPermissionsRealmProxyInterface)object).realmGet$ableToRaiseSnagging(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.ableToCloseSnagLevel_1Index, rowIndex, ((com_evlavio_qc_data_ProjectPermissionsRealmProxyInterface)object).realmGet$ableToCloseSnagLevel_1(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.ableToCloseSnagLevel_2Index, rowIndex, ((com_evlavio_qc_data_ProjectPermissionsRealmProxyInterface)object).realmGet$ableToCloseSnagLevel_2(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.ableToCloseSnagLevel_3Index, rowIndex, ((com_evlavio_qc_data_ProjectPermissionsRealmProxyInterface)object).realmGet$ableToCloseSnagLevel_3(), false);
            }
        }
    }

    /**
     * Builds a plain ProjectPermissions holding the values of realmObject, for use outside the
     * realm; cache and the depth values track objects already copied in this detach operation.
     */
    public static ProjectPermissions createDetachedCopy(ProjectPermissions realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Past the depth limit, or with a null source, the result is null; with maxDepth 0 only
        // the top object at depth 0 is copied, and a call at depth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Looks up a copy already made for this source in the same detach operation.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ProjectPermissions unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ProjectPermissions();
            // The cache records the new copy together with the depth at which it was first made.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // A copy first made at depth 1 and reached again at depth 2 is returned as is; one
                // first made at depth 2 and now reached at depth 1 is refilled below and its
                // minDepth lowered to 1.
                return (ProjectPermissions)cachedObject.object;
            }
            unmanagedObject = (ProjectPermissions)cachedObject.object;
            // Lowers the recorded depth so later visits at this depth or deeper reuse the refilled
            // copy.
            cachedObject.minDepth = currentDepth;
        }
        final com_evlavio_qc_data_ProjectPermissionsRealmProxyInterface unmanagedCopy = (com_evlavio_qc_data_ProjectPermissionsRealmProxyInterface) unmanagedObject;
        final com_evlavio_qc_data_ProjectPermissionsRealmProxyInterface realmSource = (com_evlavio_qc_data_ProjectPermissionsRealmProxyInterface) realmObject;
        // Unlike copy and update, the primary key is copied as well, since the target is an
        // unmanaged object.
        unmanagedCopy.realmSet$project_id(realmSource.realmGet$project_id());
        unmanagedCopy.realmSet$user_permissions(realmSource.realmGet$user_permissions());
        unmanagedCopy.realmSet$role(realmSource.realmGet$role());
        unmanagedCopy.realmSet$canRaiseMaterialRFI(realmSource.realmGet$canRaiseMaterialRFI());
        unmanagedCopy.realmSet$canRaiseActivityRFI(realmSource.realmGet$canRaiseActivityRFI());
        unmanagedCopy.realmSet$canAttendMaterialRFI(realmSource.realmGet$canAttendMaterialRFI());
        unmanagedCopy.realmSet$canAttendActivityRFI(realmSource.realmGet$canAttendActivityRFI());
        unmanagedCopy.realmSet$canRaiseQualityObs(realmSource.realmGet$canRaiseQualityObs());
        unmanagedCopy.realmSet$canAttendQualityObs(realmSource.realmGet$canAttendQualityObs());
        unmanagedCopy.realmSet$canBlockRFI(realmSource.realmGet$canBlockRFI());
        unmanagedCopy.realmSet$gemQCE(realmSource.realmGet$gemQCE());
        unmanagedCopy.realmSet$contractorQCE(realmSource.realmGet$contractorQCE());
        // Strings are copied including null, so a null stored value stays null on the detached
        // copy.
        unmanagedCopy.realmSet$snagging_permissions(realmSource.realmGet$snagging_permissions());
        unmanagedCopy.realmSet$ableToRaiseSnagging(realmSource.realmGet$ableToRaiseSnagging());
        unmanagedCopy.realmSet$ableToCloseSnagLevel_1(realmSource.realmGet$ableToCloseSnagLevel_1());
        unmanagedCopy.realmSet$ableToCloseSnagLevel_2(realmSource.realmGet$ableToCloseSnagLevel_2());
        unmanagedCopy.realmSet$ableToCloseSnagLevel_3(realmSource.realmGet$ableToCloseSnagLevel_3());

        // The returned object is unmanaged; changing it does not change the row.
        return unmanagedObject;
    }

    /**
     * Overwrites every non-key field of the managed realmObject with newObject's values and
     * returns realmObject. project_id is left alone because both already share the key and the
     * proxy setter would throw.
     */
    static ProjectPermissions update(Realm realm, ProjectPermissions realmObject, ProjectPermissions newObject, Map<RealmModel, RealmObjectProxy> cache) {
        final com_evlavio_qc_data_ProjectPermissionsRealmProxyInterface realmObjectTarget = (com_evlavio_qc_data_ProjectPermissionsRealmProxyInterface) realmObject;
        final com_evlavio_qc_data_ProjectPermissionsRealmProxyInterface realmObjectSource = (com_evlavio_qc_data_ProjectPermissionsRealmProxyInterface) newObject;
        // Strings are copied including null, so a null in newObject clears the stored value.
        realmObjectTarget.realmSet$user_permissions(realmObjectSource.realmGet$user_permissions());
        realmObjectTarget.realmSet$role(realmObjectSource.realmGet$role());
        realmObjectTarget.realmSet$canRaiseMaterialRFI(realmObjectSource.realmGet$canRaiseMaterialRFI());
        realmObjectTarget.realmSet$canRaiseActivityRFI(realmObjectSource.realmGet$canRaiseActivityRFI());
        realmObjectTarget.realmSet$canAttendMaterialRFI(realmObjectSource.realmGet$canAttendMaterialRFI());
        realmObjectTarget.realmSet$canAttendActivityRFI(realmObjectSource.realmGet$canAttendActivityRFI());
        realmObjectTarget.realmSet$canRaiseQualityObs(realmObjectSource.realmGet$canRaiseQualityObs());
        realmObjectTarget.realmSet$canAttendQualityObs(realmObjectSource.realmGet$canAttendQualityObs());
        realmObjectTarget.realmSet$canBlockRFI(realmObjectSource.realmGet$canBlockRFI());
        realmObjectTarget.realmSet$gemQCE(realmObjectSource.realmGet$gemQCE());
        realmObjectTarget.realmSet$contractorQCE(realmObjectSource.realmGet$contractorQCE());
        realmObjectTarget.realmSet$snagging_permissions(realmObjectSource.realmGet$snagging_permissions());
        realmObjectTarget.realmSet$ableToRaiseSnagging(realmObjectSource.realmGet$ableToRaiseSnagging());
        realmObjectTarget.realmSet$ableToCloseSnagLevel_1(realmObjectSource.realmGet$ableToCloseSnagLevel_1());
        realmObjectTarget.realmSet$ableToCloseSnagLevel_2(realmObjectSource.realmGet$ableToCloseSnagLevel_2());
        realmObjectTarget.realmSet$ableToCloseSnagLevel_3(realmObjectSource.realmGet$ableToCloseSnagLevel_3());
        // Returns the managed object that was passed in, not newObject.
        return realmObject;
    }

    @Override
    public String toString() {
        // Returns fixed text for an invalid object instead of reading columns, since every getter
        // would fail its realm check.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Output shape: ProjectPermissions =
        // proxy[{project_id:5},{user_permissions:null},{role:2},...], with each property in braces
        // and separated by commas.
        StringBuilder stringBuilder = new StringBuilder("ProjectPermissions = proxy[");
        stringBuilder.append("{project_id:");
        stringBuilder.append(realmGet$project_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{user_permissions:");
        // A null string prints as the text null; the getter is called twice for each nullable
        // field.
        stringBuilder.append(realmGet$user_permissions() != null ? realmGet$user_permissions() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{role:");
        stringBuilder.append(realmGet$role());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{canRaiseMaterialRFI:");
        stringBuilder.append(realmGet$canRaiseMaterialRFI());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{canRaiseActivityRFI:");
        stringBuilder.append(realmGet$canRaiseActivityRFI());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{canAttendMaterialRFI:");
        stringBuilder.append(realmGet$canAttendMaterialRFI());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{canAttendActivityRFI:");
        stringBuilder.append(realmGet$canAttendActivityRFI());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{canRaiseQualityObs:");
        stringBuilder.append(realmGet$canRaiseQualityObs());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{canAttendQualityObs:");
        stringBuilder.append(realmGet$canAttendQualityObs());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{canBlockRFI:");
        stringBuilder.append(realmGet$canBlockRFI());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{gemQCE:");
        stringBuilder.append(realmGet$gemQCE());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{contractorQCE:");
        stringBuilder.append(realmGet$contractorQCE());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{snagging_permissions:");
        stringBuilder.append(realmGet$snagging_permissions() != null ? realmGet$snagging_permissions() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ableToRaiseSnagging:");
        stringBuilder.append(realmGet$ableToRaiseSnagging());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ableToCloseSnagLevel_1:");
        stringBuilder.append(realmGet$ableToCloseSnagLevel_1());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ableToCloseSnagLevel_2:");
        stringBuilder.append(realmGet$ableToCloseSnagLevel_2());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ableToCloseSnagLevel_3:");
        stringBuilder.append(realmGet$ableToCloseSnagLevel_3());
        stringBuilder.append("}");
        // Closes the bracket opened in the first append.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Exposes the binding state; copyOrUpdate, insert and insertOrUpdate read the realm and
        // row through it.
        return proxyState;
    }

    @Override
    public int hashCode() {
        // The hash follows the row's location, not its field contents, which keeps it consistent
        // with equals.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // 17/31 combination; with a null path and a null table name the value before the row term
        // is 31 * (31 * 17 + 0) + 0 = 16337.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits by xoring its two halves; row 5 contributes 5,
        // and row 2^32 contributes 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point to the same row of the same table in the same realm
     * file, whatever their field values.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another instance of this exact proxy class can be equal, so a plain
        // ProjectPermissions holding the same values never is.
        if (o == null || getClass() != o.getClass()) return false;

        // The cast is safe after the class check above.
        com_evlavio_qc_data_ProjectPermissionsRealmProxy aProjectPermissions = (com_evlavio_qc_data_ProjectPermissionsRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aProjectPermissions.proxyState.getRealm$realm().getPath();
        // Null-safe comparison of the paths; two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aProjectPermissions.proxyState.getRow$realm().getTable().getName();
        // The table names are compared with the same null-safe rule as the paths.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last; the same path and table with a different row means a
        // different object.
        if (proxyState.getRow$realm().getIndex() != aProjectPermissions.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }
}
