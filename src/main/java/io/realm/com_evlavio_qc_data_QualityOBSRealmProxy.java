/*
 * Maps the QualityOBS model onto a Realm table. An instance either wraps one table row through
 * proxyState, or is handled by static helpers that copy, insert, upsert, detach or parse
 * QualityOBS data. QualityOBSColumnInfo turns the 23 property names into column keys of the live
 * schema. Every realmGet$/realmSet$ accessor first checks that the Realm is still valid and then
 * reads or writes the current row through those keys. A proxy works only after
 * realm$injectObjectContext copies the thread-local object context (Realm, row, column info,
 * default-value flag) into it, so callers fill that context before constructing a proxy and clear
 * it afterwards. obs_id is the primary key: the static writers find or create rows by it, and its
 * setter refuses any change once construction has finished.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.evlavio.qc.data.QualityOBS;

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
 * Managed subclass of QualityOBS whose accessors go to the database row instead of Java fields.
 * Equality and hashing depend on Realm path, table name and row index, not on field values.
 */
public class com_evlavio_qc_data_QualityOBSRealmProxy extends QualityOBS
        implements RealmObjectProxy, com_evlavio_qc_data_QualityOBSRealmProxyInterface {

    /**
     * Column-key lookup for the QualityOBS table, with one long per persisted property. The keys
     * are resolved once from the schema and then read by every accessor and static writer. The
     * copy methods produce a duplicate that carries a chosen mutability flag.
     */
    static final class QualityOBSColumnInfo extends ColumnInfo {
        /**
         * Key of the primary-key column. The lookup and insert paths read pkColumnIndex from here.
         */
        long obs_idIndex;
        /**
         * Key of the required integer project_id column. Values are written with setLong and read
         * back by narrowing the long to int.
         */
        long project_idIndex;
        /**
         * Key of the required integer obs_reopen_count column. It is handled exactly like
         * project_id.
         */
        long obs_reopen_countIndex;
        /**
         * Key of the first of the twenty nullable string columns. The fields after it follow the
         * order of the schema builder.
         */
        long obs_dateIndex;
        long obs_updatedIndex;
        long obs_raised_byIndex;
        long obs_attended_byIndex;
        long obs_level_1Index;
        long obs_level_2Index;
        long obs_level_3Index;
        long obs_statusIndex;
        long obs_activityIndex;
        long obs_observationIndex;
        long obs_photo1Index;
        long obs_photo2Index;
        long obs_proposed_fixIndex;
        long obs_contractor_commentIndex;
        long raised_user_nameIndex;
        long attended_user_nameIndex;
        long obs_defect_typeIndex;
        long obs_reopen_commentsIndex;
        long QORIndex;
        long obs_typeIndex;

        /**
         * Builds the lookup from the live schema of class "QualityOBS". The 23 passed to super
         * matches the number of addColumnDetails calls below and the property count given to the
         * schema builder, so adding a property means changing all three together. Each call
         * receives the Java field name and the stored column name, identical here, and returns the
         * column key kept in the matching field.
         */
        QualityOBSColumnInfo(OsSchemaInfo schemaInfo) {
            super(23);
            // The lookup uses the internal class name, the same string as
            // ClassNameHelper.INTERNAL_CLASS_NAME and getSimpleClassName, so these three strings
            // must stay equal.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("QualityOBS");
            this.obs_idIndex = addColumnDetails("obs_id", "obs_id", objectSchemaInfo);
            this.project_idIndex = addColumnDetails("project_id", "project_id", objectSchemaInfo);
            this.obs_reopen_countIndex = addColumnDetails("obs_reopen_count", "obs_reopen_count", objectSchemaInfo);
            this.obs_dateIndex = addColumnDetails("obs_date", "obs_date", objectSchemaInfo);
            this.obs_updatedIndex = addColumnDetails("obs_updated", "obs_updated", objectSchemaInfo);
            this.obs_raised_byIndex = addColumnDetails("obs_raised_by", "obs_raised_by", objectSchemaInfo);
            this.obs_attended_byIndex = addColumnDetails("obs_attended_by", "obs_attended_by", objectSchemaInfo);
            this.obs_level_1Index = addColumnDetails("obs_level_1", "obs_level_1", objectSchemaInfo);
            this.obs_level_2Index = addColumnDetails("obs_level_2", "obs_level_2", objectSchemaInfo);
            this.obs_level_3Index = addColumnDetails("obs_level_3", "obs_level_3", objectSchemaInfo);
            this.obs_statusIndex = addColumnDetails("obs_status", "obs_status", objectSchemaInfo);
            this.obs_activityIndex = addColumnDetails("obs_activity", "obs_activity", objectSchemaInfo);
            this.obs_observationIndex = addColumnDetails("obs_observation", "obs_observation", objectSchemaInfo);
            this.obs_photo1Index = addColumnDetails("obs_photo1", "obs_photo1", objectSchemaInfo);
            this.obs_photo2Index = addColumnDetails("obs_photo2", "obs_photo2", objectSchemaInfo);
            this.obs_proposed_fixIndex = addColumnDetails("obs_proposed_fix", "obs_proposed_fix", objectSchemaInfo);
            this.obs_contractor_commentIndex = addColumnDetails("obs_contractor_comment", "obs_contractor_comment", objectSchemaInfo);
            this.raised_user_nameIndex = addColumnDetails("raised_user_name", "raised_user_name", objectSchemaInfo);
            this.attended_user_nameIndex = addColumnDetails("attended_user_name", "attended_user_name", objectSchemaInfo);
            this.obs_defect_typeIndex = addColumnDetails("obs_defect_type", "obs_defect_type", objectSchemaInfo);
            this.obs_reopen_commentsIndex = addColumnDetails("obs_reopen_comments", "obs_reopen_comments", objectSchemaInfo);
            this.QORIndex = addColumnDetails("QOR", "QOR", objectSchemaInfo);
            this.obs_typeIndex = addColumnDetails("obs_type", "obs_type", objectSchemaInfo);
        }

        /**
         * Copying constructor. The base class takes src and the mutability flag, then copy(src,
         * this) transfers all 23 column keys so the new instance resolves the same columns.
         */
        QualityOBSColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new QualityOBSColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final QualityOBSColumnInfo src = (QualityOBSColumnInfo) rawSrc;
            final QualityOBSColumnInfo dst = (QualityOBSColumnInfo) rawDst;
            dst.obs_idIndex = src.obs_idIndex;
            dst.project_idIndex = src.project_idIndex;
            dst.obs_reopen_countIndex = src.obs_reopen_countIndex;
            dst.obs_dateIndex = src.obs_dateIndex;
            dst.obs_updatedIndex = src.obs_updatedIndex;
            dst.obs_raised_byIndex = src.obs_raised_byIndex;
            dst.obs_attended_byIndex = src.obs_attended_byIndex;
            dst.obs_level_1Index = src.obs_level_1Index;
            dst.obs_level_2Index = src.obs_level_2Index;
            dst.obs_level_3Index = src.obs_level_3Index;
            dst.obs_statusIndex = src.obs_statusIndex;
            dst.obs_activityIndex = src.obs_activityIndex;
            dst.obs_observationIndex = src.obs_observationIndex;
            dst.obs_photo1Index = src.obs_photo1Index;
            dst.obs_photo2Index = src.obs_photo2Index;
            dst.obs_proposed_fixIndex = src.obs_proposed_fixIndex;
            dst.obs_contractor_commentIndex = src.obs_contractor_commentIndex;
            dst.raised_user_nameIndex = src.raised_user_nameIndex;
            dst.attended_user_nameIndex = src.attended_user_nameIndex;
            dst.obs_defect_typeIndex = src.obs_defect_typeIndex;
            dst.obs_reopen_commentsIndex = src.obs_reopen_commentsIndex;
            dst.QORIndex = src.QORIndex;
            dst.obs_typeIndex = src.obs_typeIndex;
        }
    }

    /**
     * Schema that the code expects for QualityOBS. It is built once when the class loads and
     * returned by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for this proxy's table, taken from the object context in
     * realm$injectObjectContext. Null until then.
     */
    private QualityOBSColumnInfo columnInfo;
    /**
     * Realm, row and construction flags for this instance. It stays null until
     * realm$injectObjectContext runs, and that method uses a non-null value to tell that injection
     * has already happened.
     */
    private ProxyState<QualityOBS> proxyState;

    /**
     * Package-private, so proxies can only be built from this package. The body needs proxyState
     * to be non-null already. The field has no initializer, so a value set while the superclass
     * constructor runs is kept. Marking construction finished moves every setter from its
     * default-value branch to the normal validated write.
     */
    com_evlavio_qc_data_QualityOBSRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The context is per thread and must be filled by set(...) beforehand, as
        // createOrUpdateUsingJsonObject and copyOrUpdate do around new. Its column info is cast to
        // QualityOBSColumnInfo.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (QualityOBSColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<QualityOBS>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Decides whether setters called during construction may write field defaults into the
        // row. Every objectContext.set call in this class passes false here.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Field names to skip. Every objectContext.set call in this class supplies an empty list.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public int realmGet$obs_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.obs_idIndex);
    }

    /**
     * Primary-key setter. During construction it returns without writing, because the key is
     * handed directly to createObjectInternal or createRowWithPrimaryKey when the row is created.
     * After construction it validates the Realm and then always throws RealmException. As a
     * result, no path in this class changes the obs_id of a managed object, and copy and update
     * leave this field out.
     */
    public void realmSet$obs_id(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Because checkIfValid runs above, an invalid Realm reports that problem first. Only a
        // valid, fully built proxy reaches this throw.
        throw new RealmException("Primary key field 'obs_id' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public int realmGet$project_id() {
        // project_id is a required integer column. The long read from the row is narrowed to int
        // in the same way as obs_id.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.project_idIndex);
    }

    /**
     * Has two paths. While the proxy is under construction, the value counts as a field default:
     * it is written only if the context accepted defaults, and then through Table.setLong with a
     * final true that marks it as a default. After construction, the Realm is validated and the
     * value is written as an ordinary update through the row.
     */
    public void realmSet$project_id(int value) {
        if (proxyState.isUnderConstruction()) {
            // Rejected defaults are dropped without error. When acceptDefaultValue is false, any
            // call made during construction leaves the row untouched.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Writes through the table using the row's index instead of the Row object, and passes
            // true as the default flag.
            row.getTable().setLong(columnInfo.project_idIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Normal write path, reached from copy, update and the JSON readers after construction.
        // The int widens to long without loss.
        proxyState.getRow$realm().setLong(columnInfo.project_idIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$obs_reopen_count() {
        // Same narrowing read as project_id. A stored 3 comes back as the int 3.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.obs_reopen_countIndex);
    }

    /**
     * Uses the same construction and default handling as realmSet$project_id. For example, copy
     * passes the source's value, say 2, to a newly created row and it is stored as the long 2.
     */
    public void realmSet$obs_reopen_count(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.obs_reopen_countIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.obs_reopen_countIndex, value);
    }

    public String realmGet$obs_date() {
        // Returns the stored text, or null for a null cell, since the column is declared nullable.
        // Callers such as toString and insert test for null before using the value.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.obs_dateIndex);
    }

    /**
     * Setter for a nullable string. Both branches, construction and normal, test for null first
     * and call setNull, so setString only ever receives non-null values. For example, a JSON body
     * with "obs_date": null reaches realmSet$obs_date(null) and the cell becomes null, while
     * "obs_date": "x" stores "x".
     */
    public void realmSet$obs_date(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // setNull with the default flag true mirrors the setString call below, so a null
            // default is recorded the same way as a non-null one.
            if (value == null) {
                row.getTable().setNull(columnInfo.obs_dateIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.obs_dateIndex, row.getIndex(), value, true);
            }
            return;
        }
        // Outside construction, every write is preceded by checkIfValid, so a closed Realm or a
        // deleted row fails before the row is touched.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.obs_dateIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.obs_dateIndex, value);
        }
    }

    public String realmGet$obs_updated() {
        // Reads through the obs_updated key and returns the stored text unchanged, or null.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.obs_updatedIndex);
    }

    /**
     * Follows the null-before-string rule of the obs_date setter. update copies this field from a
     * source object, so a null on the source clears the stored value instead of keeping the old
     * one.
     */
    public void realmSet$obs_updated(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.obs_updatedIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.obs_updatedIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.obs_updatedIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.obs_updatedIndex, value);
        }
    }

    public String realmGet$obs_raised_by() {
        // Reads the obs_raised_by cell through its own key. No other column is involved.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.obs_raised_byIndex);
    }

    /**
     * The JSON readers call this only when the key appears. In createOrUpdateUsingJsonObject, an
     * absent "obs_raised_by" key leaves the current cell as it is, while an explicit null clears
     * it.
     */
    public void realmSet$obs_raised_by(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.obs_raised_byIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.obs_raised_byIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.obs_raised_byIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.obs_raised_byIndex, value);
        }
    }

    public String realmGet$obs_attended_by() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.obs_attended_byIndex);
    }

    /**
     * createDetachedCopy calls the setter of a plain QualityOBS, not this one. This version runs
     * only on managed proxies, and a call made during construction with acceptDefaultValue false
     * is discarded.
     */
    public void realmSet$obs_attended_by(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.obs_attended_byIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.obs_attended_byIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.obs_attended_byIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.obs_attended_byIndex, value);
        }
    }

    public String realmGet$obs_level_1() {
        // Each obs_level column has its own key, so this getter and the two after it read separate
        // cells.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.obs_level_1Index);
    }

    /**
     * Writing obs_level_1 touches only obs_level_1Index, so the three level values change
     * independently of each other.
     */
    public void realmSet$obs_level_1(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.obs_level_1Index, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.obs_level_1Index, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.obs_level_1Index);
        } else {
            proxyState.getRow$realm().setString(columnInfo.obs_level_1Index, value);
        }
    }

    public String realmGet$obs_level_2() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.obs_level_2Index);
    }

    /**
     * In copy, the source value of obs_level_2 is read through the interface and passed here
     * unchanged. A null source leads to setNull rather than setString.
     */
    public void realmSet$obs_level_2(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.obs_level_2Index, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.obs_level_2Index, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.obs_level_2Index);
        } else {
            proxyState.getRow$realm().setString(columnInfo.obs_level_2Index, value);
        }
    }

    public String realmGet$obs_level_3() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.obs_level_3Index);
    }

    /**
     * Same rule as the other nullable setters. A value such as "x" goes through setString and null
     * goes through setNull, whether or not the proxy is still under construction.
     */
    public void realmSet$obs_level_3(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.obs_level_3Index, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.obs_level_3Index, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.obs_level_3Index);
        } else {
            proxyState.getRow$realm().setString(columnInfo.obs_level_3Index, value);
        }
    }

    public String realmGet$obs_status() {
        // Returns the obs_status text as stored. The column is a plain nullable string.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.obs_statusIndex);
    }

    /**
     * No check on the content happens here: any non-null string, including an empty one, is
     * written as given.
     */
    public void realmSet$obs_status(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.obs_statusIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.obs_statusIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.obs_statusIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.obs_statusIndex, value);
        }
    }

    public String realmGet$obs_activity() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.obs_activityIndex);
    }

    /**
     * Writes obs_activity. During construction it writes only when defaults are accepted, and
     * afterwards it always writes, after checkIfValid.
     */
    public void realmSet$obs_activity(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.obs_activityIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.obs_activityIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.obs_activityIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.obs_activityIndex, value);
        }
    }

    public String realmGet$obs_observation() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.obs_observationIndex);
    }

    /**
     * For obs_observation, a JSON string read by either reader ends up here after construction, so
     * the normal validated path below stores it.
     */
    public void realmSet$obs_observation(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.obs_observationIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.obs_observationIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.obs_observationIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.obs_observationIndex, value);
        }
    }

    public String realmGet$obs_photo1() {
        // obs_photo1 and obs_photo2 are separate string columns, and each accessor uses only its
        // own key.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.obs_photo1Index);
    }

    /**
     * Stores whatever string it is given for obs_photo1. A null clears the cell through setNull.
     */
    public void realmSet$obs_photo1(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.obs_photo1Index, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.obs_photo1Index, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.obs_photo1Index);
        } else {
            proxyState.getRow$realm().setString(columnInfo.obs_photo1Index, value);
        }
    }

    public String realmGet$obs_photo2() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.obs_photo2Index);
    }

    /**
     * Same two-branch write as obs_photo1, using obs_photo2Index. For example, update with a
     * source whose obs_photo2 is null clears this cell.
     */
    public void realmSet$obs_photo2(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.obs_photo2Index, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.obs_photo2Index, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.obs_photo2Index);
        } else {
            proxyState.getRow$realm().setString(columnInfo.obs_photo2Index, value);
        }
    }

    public String realmGet$obs_proposed_fix() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.obs_proposed_fixIndex);
    }

    /**
     * Writes obs_proposed_fix. Under construction, the final true on the table call records the
     * value as a default.
     */
    public void realmSet$obs_proposed_fix(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.obs_proposed_fixIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.obs_proposed_fixIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.obs_proposed_fixIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.obs_proposed_fixIndex, value);
        }
    }

    public String realmGet$obs_contractor_comment() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.obs_contractor_commentIndex);
    }

    /**
     * obs_contractor_comment setter. When the proxy is finished and the Realm is valid, a non-null
     * value replaces the cell directly through the row.
     */
    public void realmSet$obs_contractor_comment(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.obs_contractor_commentIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.obs_contractor_commentIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.obs_contractor_commentIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.obs_contractor_commentIndex, value);
        }
    }

    public String realmGet$raised_user_name() {
        // Reads raised_user_name. This string column is separate from obs_raised_by, and each has
        // its own key.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.raised_user_nameIndex);
    }

    /**
     * Same write rules as the other string setters. copy, update and both JSON readers reach it
     * through the accessor interface.
     */
    public void realmSet$raised_user_name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.raised_user_nameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.raised_user_nameIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.raised_user_nameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.raised_user_nameIndex, value);
        }
    }

    public String realmGet$attended_user_name() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.attended_user_nameIndex);
    }

    /**
     * Writes attended_user_name. During construction with acceptDefaultValue false it does
     * nothing. Otherwise a null goes to setNull and any other value goes to setString.
     */
    public void realmSet$attended_user_name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.attended_user_nameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.attended_user_nameIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.attended_user_nameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.attended_user_nameIndex, value);
        }
    }

    public String realmGet$obs_defect_type() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.obs_defect_typeIndex);
    }

    /**
     * obs_defect_type setter. A JSON null in createOrUpdateUsingJsonObject clears this cell rather
     * than raising, because the column is nullable.
     */
    public void realmSet$obs_defect_type(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.obs_defect_typeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.obs_defect_typeIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.obs_defect_typeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.obs_defect_typeIndex, value);
        }
    }

    public String realmGet$obs_reopen_comments() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.obs_reopen_commentsIndex);
    }

    /**
     * Writes obs_reopen_comments. This text column is separate from the integer obs_reopen_count,
     * and the two are set independently.
     */
    public void realmSet$obs_reopen_comments(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.obs_reopen_commentsIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.obs_reopen_commentsIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.obs_reopen_commentsIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.obs_reopen_commentsIndex, value);
        }
    }

    public String realmGet$QOR() {
        // Reads through QORIndex and returns the stored text or null.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.QORIndex);
    }

    /**
     * Setter for QOR with the same null handling and default-flag rules as the other string
     * columns.
     */
    public void realmSet$QOR(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.QORIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.QORIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.QORIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.QORIndex, value);
        }
    }

    public String realmGet$obs_type() {
        // Reads obs_type, the last column in the schema order.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.obs_typeIndex);
    }

    /**
     * Last of the string setters. Like the others, it writes through the table under construction
     * and through the row afterwards.
     */
    public void realmSet$obs_type(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.obs_typeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.obs_typeIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.obs_typeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.obs_typeIndex, value);
        }
    }

    /**
     * Describes the persisted shape of QualityOBS: the class name, 23 persisted properties and 0
     * computed ones. Following the flag comment below, only obs_id is a primary key and indexed.
     * The three integers are required and the twenty strings are nullable. That is why the string
     * setters accept null while the JSON readers reject null for the integers.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("QualityOBS", 23, 0);
        // flags: primary key, indexed, required
        builder.addPersistedProperty("obs_id", RealmFieldType.INTEGER, true, true, true);
        // project_id and obs_reopen_count are required integers and are neither keys nor indexed.
        builder.addPersistedProperty("project_id", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("obs_reopen_count", RealmFieldType.INTEGER, false, false, true);
        // From here on, every property is a STRING with all three flags false: not a key, not
        // indexed, not required.
        builder.addPersistedProperty("obs_date", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("obs_updated", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("obs_raised_by", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("obs_attended_by", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("obs_level_1", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("obs_level_2", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("obs_level_3", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("obs_status", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("obs_activity", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("obs_observation", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("obs_photo1", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("obs_photo2", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("obs_proposed_fix", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("obs_contractor_comment", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("raised_user_name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("attended_user_name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("obs_defect_type", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("obs_reopen_comments", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("QOR", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("obs_type", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the shared instance built at class load, so every call returns the same object.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Each call builds a new lookup bound to the given schema, so its column keys come from that
     * schema and not from expectedObjectSchemaInfo.
     */
    public static QualityOBSColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new QualityOBSColumnInfo(schemaInfo);
    }

    /**
     * Returns the same name used for the schema builder and the column lookup.
     */
    public static String getSimpleClassName() {
        return "QualityOBS";
    }

    public static final class ClassNameHelper {
        /**
         * Internal class name of the table. It matches the name passed to the schema builder and
         * to getObjectSchemaInfo.
         */
        public static final String INTERNAL_CLASS_NAME = "QualityOBS";
    }

    /**
     * Creates or updates a managed QualityOBS from a JSONObject. With update true, it first
     * searches the obs_id column for the JSON key value and, on a hit, wraps that row in a new
     * proxy. Otherwise, or on a miss, it creates a new row keyed by obs_id. Each known key present
     * in the JSON is then written through the proxy's setters, so absent keys leave values as they
     * are. Example: {"obs_id": 7, "obs_status": "open"} with update true and an existing row 7
     * changes only obs_status.
     */
    public static QualityOBS createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Nothing is excluded when a new row is created.
        final List<String> excludeFields = Collections.<String> emptyList();
        com_evlavio_qc_data_QualityOBSRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(QualityOBS.class);
            QualityOBSColumnInfo columnInfo = (QualityOBSColumnInfo) realm.getSchema().getColumnInfo(QualityOBS.class);
            long pkColumnIndex = columnInfo.obs_idIndex;
            // -1 means no row. It stays -1 when obs_id is missing or null, which sends control to
            // the create branch.
            long rowIndex = -1;
            // JSONObject.isNull is true both for an absent key and for an explicit null, so
            // neither case starts a lookup.
            if (!json.isNull("obs_id")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("obs_id"));
            }
            if (rowIndex != -1) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The found row is bound through the thread-local context with
                    // acceptDefaultValue false, so no default can overwrite stored values while
                    // this proxy is built.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(QualityOBS.class), false, Collections.<String>emptyList());
                    obj = new io.realm.com_evlavio_qc_data_QualityOBSRealmProxy();
                } finally {
                    // Cleared in finally, so a failed construction does not leave this row in the
                    // thread's context for the next proxy built on this thread.
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched. A JSON object without an obs_id key is
        // rejected. One with "obs_id": null asks createObjectInternal for a row with a null key.
        // Any other value is read with getInt and becomes the key of the new row.
        if (obj == null) {
            if (json.has("obs_id")) {
                if (json.isNull("obs_id")) {
                    obj = (io.realm.com_evlavio_qc_data_QualityOBSRealmProxy) realm.createObjectInternal(QualityOBS.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_evlavio_qc_data_QualityOBSRealmProxy) realm.createObjectInternal(QualityOBS.class, json.getInt("obs_id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'obs_id'.");
            }
        }

        // Both branches produce a proxy, so the writes made through this interface go to the row.
        final com_evlavio_qc_data_QualityOBSRealmProxyInterface objProxy = (com_evlavio_qc_data_QualityOBSRealmProxyInterface) obj;
        // Required integers: an explicit JSON null throws IllegalArgumentException. By this point
        // the row already exists, and every field handled before this one has been written.
        if (json.has("project_id")) {
            if (json.isNull("project_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'project_id' to null.");
            } else {
                // getInt also accepts values it can coerce to an int. A value it cannot read as an
                // int raises JSONException.
                objProxy.realmSet$project_id((int) json.getInt("project_id"));
            }
        }
        if (json.has("obs_reopen_count")) {
            if (json.isNull("obs_reopen_count")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'obs_reopen_count' to null.");
            } else {
                objProxy.realmSet$obs_reopen_count((int) json.getInt("obs_reopen_count"));
            }
        }
        // Nullable strings: an explicit null clears the cell, any other value is read with
        // getString, and a missing key leaves the cell unchanged. The same three-way pattern
        // repeats for every string property down to obs_type.
        if (json.has("obs_date")) {
            if (json.isNull("obs_date")) {
                objProxy.realmSet$obs_date(null);
            } else {
                objProxy.realmSet$obs_date((String) json.getString("obs_date"));
            }
        }
        if (json.has("obs_updated")) {
            if (json.isNull("obs_updated")) {
                objProxy.realmSet$obs_updated(null);
            } else {
                objProxy.realmSet$obs_updated((String) json.getString("obs_updated"));
            }
        }
        if (json.has("obs_raised_by")) {
            if (json.isNull("obs_raised_by")) {
                objProxy.realmSet$obs_raised_by(null);
            } else {
                objProxy.realmSet$obs_raised_by((String) json.getString("obs_raised_by"));
            }
        }
        if (json.has("obs_attended_by")) {
            if (json.isNull("obs_attended_by")) {
                objProxy.realmSet$obs_attended_by(null);
            } else {
                objProxy.realmSet$obs_attended_by((String) json.getString("obs_attended_by"));
            }
        }
        if (json.has("obs_level_1")) {
            if (json.isNull("obs_level_1")) {
                objProxy.realmSet$obs_level_1(null);
            } else {
                objProxy.realmSet$obs_level_1((String) json.getString("obs_level_1"));
            }
        }
        if (json.has("obs_level_2")) {
            if (json.isNull("obs_level_2")) {
                objProxy.realmSet$obs_level_2(null);
            } else {
                objProxy.realmSet$obs_level_2((String) json.getString("obs_level_2"));
            }
        }
        if (json.has("obs_level_3")) {
            if (json.isNull("obs_level_3")) {
                objProxy.realmSet$obs_level_3(null);
            } else {
                objProxy.realmSet$obs_level_3((String) json.getString("obs_level_3"));
            }
        }
        if (json.has("obs_status")) {
            if (json.isNull("obs_status")) {
                objProxy.realmSet$obs_status(null);
            } else {
                objProxy.realmSet$obs_status((String) json.getString("obs_status"));
            }
        }
        if (json.has("obs_activity")) {
            if (json.isNull("obs_activity")) {
                objProxy.realmSet$obs_activity(null);
            } else {
                objProxy.realmSet$obs_activity((String) json.getString("obs_activity"));
            }
        }
        if (json.has("obs_observation")) {
            if (json.isNull("obs_observation")) {
                objProxy.realmSet$obs_observation(null);
            } else {
                objProxy.realmSet$obs_observation((String) json.getString("obs_observation"));
            }
        }
        if (json.has("obs_photo1")) {
            if (json.isNull("obs_photo1")) {
                objProxy.realmSet$obs_photo1(null);
            } else {
                objProxy.realmSet$obs_photo1((String) json.getString("obs_photo1"));
            }
        }
        if (json.has("obs_photo2")) {
            if (json.isNull("obs_photo2")) {
                objProxy.realmSet$obs_photo2(null);
            } else {
                objProxy.realmSet$obs_photo2((String) json.getString("obs_photo2"));
            }
        }
        if (json.has("obs_proposed_fix")) {
            if (json.isNull("obs_proposed_fix")) {
                objProxy.realmSet$obs_proposed_fix(null);
            } else {
                objProxy.realmSet$obs_proposed_fix((String) json.getString("obs_proposed_fix"));
            }
        }
        if (json.has("obs_contractor_comment")) {
            if (json.isNull("obs_contractor_comment")) {
                objProxy.realmSet$obs_contractor_comment(null);
            } else {
                objProxy.realmSet$obs_contractor_comment((String) json.getString("obs_contractor_comment"));
            }
        }
        if (json.has("raised_user_name")) {
            if (json.isNull("raised_user_name")) {
                objProxy.realmSet$raised_user_name(null);
            } else {
                objProxy.realmSet$raised_user_name((String) json.getString("raised_user_name"));
            }
        }
        if (json.has("attended_user_name")) {
            if (json.isNull("attended_user_name")) {
                objProxy.realmSet$attended_user_name(null);
            } else {
                objProxy.realmSet$attended_user_name((String) json.getString("attended_user_name"));
            }
        }
        if (json.has("obs_defect_type")) {
            if (json.isNull("obs_defect_type")) {
                objProxy.realmSet$obs_defect_type(null);
            } else {
                objProxy.realmSet$obs_defect_type((String) json.getString("obs_defect_type"));
            }
        }
        if (json.has("obs_reopen_comments")) {
            if (json.isNull("obs_reopen_comments")) {
                objProxy.realmSet$obs_reopen_comments(null);
            } else {
                objProxy.realmSet$obs_reopen_comments((String) json.getString("obs_reopen_comments"));
            }
        }
        if (json.has("QOR")) {
            if (json.isNull("QOR")) {
                objProxy.realmSet$QOR(null);
            } else {
                objProxy.realmSet$QOR((String) json.getString("QOR"));
            }
        }
        if (json.has("obs_type")) {
            if (json.isNull("obs_type")) {
                objProxy.realmSet$obs_type(null);
            } else {
                objProxy.realmSet$obs_type((String) json.getString("obs_type"));
            }
        }
        // Returns the proxy typed as QualityOBS, with its row already in the Realm.
        return obj;
    }

    /**
     * Reads one JSON object from a stream into an unmanaged QualityOBS, then passes it to
     * copyToRealm. No existing row is looked up here: a new plain object is always built first.
     * Keys are handled in the order the stream delivers them, so the check for the primary key can
     * only happen after the whole object has been read. The TargetApi annotation reflects that
     * android.util.JsonReader exists from API level 11.
     */
    @TargetApi(11)
    public static QualityOBS createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        // A plain QualityOBS, not a proxy. The setters below fill its own fields, and nothing
        // touches the database until copyToRealm.
        final QualityOBS obj = new QualityOBS();
        final com_evlavio_qc_data_QualityOBSRealmProxyInterface objProxy = (com_evlavio_qc_data_QualityOBSRealmProxyInterface) obj;
        // Consumes the opening brace. If the stream is not positioned at the start of an object,
        // beginObject throws IllegalStateException.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("obs_id")) {
                // skipValue consumes the null token before the exception is thrown, so the reader
                // has moved past the value when the parse aborts.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'obs_id' to null.");
                } else {
                    // nextInt throws NumberFormatException for a number that does not fit an int,
                    // such as 3000000000, or for a fraction such as 1.5.
                    objProxy.realmSet$obs_id((int) reader.nextInt());
                }
                // Set only after a successful read, and checked once the object has been fully
                // read.
                jsonHasPrimaryKey = true;
            } else if (name.equals("project_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'project_id' to null.");
                } else {
                    objProxy.realmSet$project_id((int) reader.nextInt());
                }
            } else if (name.equals("obs_reopen_count")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'obs_reopen_count' to null.");
                } else {
                    objProxy.realmSet$obs_reopen_count((int) reader.nextInt());
                }
            } else if (name.equals("obs_date")) {
                // The null token is skipped because nextString would throw on it; the field is
                // then set to null explicitly.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$obs_date(null);
                } else {
                    // nextString also accepts a JSON number and returns its text, so "obs_date": 5
                    // would be stored as "5".
                    objProxy.realmSet$obs_date((String) reader.nextString());
                }
            } else if (name.equals("obs_updated")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$obs_updated(null);
                } else {
                    objProxy.realmSet$obs_updated((String) reader.nextString());
                }
            } else if (name.equals("obs_raised_by")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$obs_raised_by(null);
                } else {
                    objProxy.realmSet$obs_raised_by((String) reader.nextString());
                }
            } else if (name.equals("obs_attended_by")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$obs_attended_by(null);
                } else {
                    objProxy.realmSet$obs_attended_by((String) reader.nextString());
                }
            } else if (name.equals("obs_level_1")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$obs_level_1(null);
                } else {
                    objProxy.realmSet$obs_level_1((String) reader.nextString());
                }
            } else if (name.equals("obs_level_2")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$obs_level_2(null);
                } else {
                    objProxy.realmSet$obs_level_2((String) reader.nextString());
                }
            } else if (name.equals("obs_level_3")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$obs_level_3(null);
                } else {
                    objProxy.realmSet$obs_level_3((String) reader.nextString());
                }
            } else if (name.equals("obs_status")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$obs_status(null);
                } else {
                    objProxy.realmSet$obs_status((String) reader.nextString());
                }
            } else if (name.equals("obs_activity")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$obs_activity(null);
                } else {
                    objProxy.realmSet$obs_activity((String) reader.nextString());
                }
            } else if (name.equals("obs_observation")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$obs_observation(null);
                } else {
                    objProxy.realmSet$obs_observation((String) reader.nextString());
                }
            } else if (name.equals("obs_photo1")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$obs_photo1(null);
                } else {
                    objProxy.realmSet$obs_photo1((String) reader.nextString());
                }
            } else if (name.equals("obs_photo2")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$obs_photo2(null);
                } else {
                    objProxy.realmSet$obs_photo2((String) reader.nextString());
                }
            } else if (name.equals("obs_proposed_fix")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$obs_proposed_fix(null);
                } else {
                    objProxy.realmSet$obs_proposed_fix((String) reader.nextString());
                }
            } else if (name.equals("obs_contractor_comment")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$obs_contractor_comment(null);
                } else {
                    objProxy.realmSet$obs_contractor_comment((String) reader.nextString());
                }
            } else if (name.equals("raised_user_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$raised_user_name(null);
                } else {
                    objProxy.realmSet$raised_user_name((String) reader.nextString());
                }
            } else if (name.equals("attended_user_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$attended_user_name(null);
                } else {
                    objProxy.realmSet$attended_user_name((String) reader.nextString());
                }
            } else if (name.equals("obs_defect_type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$obs_defect_type(null);
                } else {
                    objProxy.realmSet$obs_defect_type((String) reader.nextString());
                }
            } else if (name.equals("obs_reopen_comments")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$obs_reopen_comments(null);
                } else {
                    objProxy.realmSet$obs_reopen_comments((String) reader.nextString());
                }
            } else if (name.equals("QOR")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$QOR(null);
                } else {
                    objProxy.realmSet$QOR((String) reader.nextString());
                }
            } else if (name.equals("obs_type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$obs_type(null);
                } else {
                    objProxy.realmSet$obs_type((String) reader.nextString());
                }
            } else {
                // An unknown key is skipped along with its whole value, including nested objects
                // and arrays, so extra fields do not stop the parse.
                reader.skipValue();
            }
        }
        // Consumes the closing brace. A key that appears twice is applied each time, so its last
        // value is the one kept.
        reader.endObject();
        // Checked only after the whole object is read. For example, {"project_id": 3} gets through
        // the loop and fails here.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'obs_id'.");
        }
        // copyToRealm creates the managed copy and returns it. The local obj stays a plain object.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed QualityOBS for object. An object already managed by this Realm's file on
     * this thread is returned unchanged, while a managed object from another thread is rejected.
     * The cache maps each source to its managed result in this operation, so a source is handled
     * only once. With update true, an existing row with the same obs_id is overwritten by update.
     * If no such row exists, or update is false, copy creates a new row.
     */
    public static QualityOBS copyOrUpdate(Realm realm, QualityOBS object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            // A proxy that is not bound to any Realm is handled below like a plain object.
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
                // The thread check comes before the path check, so even a proxy of the same file
                // opened on another thread is rejected.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file and thread means the object is already managed here, so no copy is
                // made and the cache is never consulted.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        // Fetched before the cache check, though it is only needed when the update lookup finds a
        // row.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A hit means this source was already handled in the current operation. Returning that
        // result avoids making a second row with the same obs_id.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (QualityOBS) cachedRealmObject;
        }

        com_evlavio_qc_data_QualityOBSRealmProxy realmObject = null;
        if (update) {
            Table table = realm.getTable(QualityOBS.class);
            QualityOBSColumnInfo columnInfo = (QualityOBSColumnInfo) realm.getSchema().getColumnInfo(QualityOBS.class);
            long pkColumnIndex = columnInfo.obs_idIndex;
            // The lookup uses the source's obs_id, read through the interface, which works for
            // plain and managed sources alike.
            long rowIndex = table.findFirstLong(pkColumnIndex, ((com_evlavio_qc_data_QualityOBSRealmProxyInterface) object).realmGet$obs_id());
            if (rowIndex != -1) {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(QualityOBS.class), false, Collections.<String> emptyList());
                    // The proxy is built while the context points at the found row. It is cached
                    // before update writes the fields.
                    realmObject = new io.realm.com_evlavio_qc_data_QualityOBSRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            } else {
                // No row has this key, so control falls back to copy and a new row is created,
                // even though an update was requested.
                update = false;
            }
        }

        if (update) {
            // update writes every non-key field of object into the row, since obs_id already
            // matches.
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row keyed by the source's obs_id and copies every other field into it. The
     * cache is checked first and written right after the row is created, before any field is
     * copied.
     */
    public static QualityOBS copy(Realm realm, QualityOBS newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (QualityOBS) cachedRealmObject;
        }

        // rejectDefaultValues is true since the value is set in setter
        QualityOBS realmObject = realm.createObjectInternal(QualityOBS.class, ((com_evlavio_qc_data_QualityOBSRealmProxyInterface) newObject).realmGet$obs_id(), false, Collections.<String>emptyList());
        // Caching the new object before copying fields means any later request for the same source
        // in this operation returns this object.
        cache.put(newObject, (RealmObjectProxy) realmObject);

        com_evlavio_qc_data_QualityOBSRealmProxyInterface realmObjectSource = (com_evlavio_qc_data_QualityOBSRealmProxyInterface) newObject;
        com_evlavio_qc_data_QualityOBSRealmProxyInterface realmObjectCopy = (com_evlavio_qc_data_QualityOBSRealmProxyInterface) realmObject;

        // The fields are written through the managed setters after construction, so each one takes
        // the normal validated path. obs_id is left out because it was given at creation and the
        // key setter would throw.
        realmObjectCopy.realmSet$project_id(realmObjectSource.realmGet$project_id());
        realmObjectCopy.realmSet$obs_reopen_count(realmObjectSource.realmGet$obs_reopen_count());
        realmObjectCopy.realmSet$obs_date(realmObjectSource.realmGet$obs_date());
        realmObjectCopy.realmSet$obs_updated(realmObjectSource.realmGet$obs_updated());
        realmObjectCopy.realmSet$obs_raised_by(realmObjectSource.realmGet$obs_raised_by());
        realmObjectCopy.realmSet$obs_attended_by(realmObjectSource.realmGet$obs_attended_by());
        realmObjectCopy.realmSet$obs_level_1(realmObjectSource.realmGet$obs_level_1());
        realmObjectCopy.realmSet$obs_level_2(realmObjectSource.realmGet$obs_level_2());
        realmObjectCopy.realmSet$obs_level_3(realmObjectSource.realmGet$obs_level_3());
        realmObjectCopy.realmSet$obs_status(realmObjectSource.realmGet$obs_status());
        realmObjectCopy.realmSet$obs_activity(realmObjectSource.realmGet$obs_activity());
        realmObjectCopy.realmSet$obs_observation(realmObjectSource.realmGet$obs_observation());
        realmObjectCopy.realmSet$obs_photo1(realmObjectSource.realmGet$obs_photo1());
        realmObjectCopy.realmSet$obs_photo2(realmObjectSource.realmGet$obs_photo2());
        realmObjectCopy.realmSet$obs_proposed_fix(realmObjectSource.realmGet$obs_proposed_fix());
        realmObjectCopy.realmSet$obs_contractor_comment(realmObjectSource.realmGet$obs_contractor_comment());
        realmObjectCopy.realmSet$raised_user_name(realmObjectSource.realmGet$raised_user_name());
        realmObjectCopy.realmSet$attended_user_name(realmObjectSource.realmGet$attended_user_name());
        realmObjectCopy.realmSet$obs_defect_type(realmObjectSource.realmGet$obs_defect_type());
        realmObjectCopy.realmSet$obs_reopen_comments(realmObjectSource.realmGet$obs_reopen_comments());
        realmObjectCopy.realmSet$QOR(realmObjectSource.realmGet$QOR());
        realmObjectCopy.realmSet$obs_type(realmObjectSource.realmGet$obs_type());
        return realmObject;
    }

    /**
     * Writes one object straight through native table calls and returns its row index, without
     * creating a proxy. An object already managed by this Realm's file is not written again, and
     * its row index is returned instead. A new row is created for the obs_id, or, if such a row
     * already exists, the duplicate-key exception is thrown.
     */
    public static long insert(Realm realm, QualityOBS object, Map<RealmModel, Long> cache) {
        // This check compares file paths only and makes no thread check, unlike copyOrUpdate.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(QualityOBS.class);
        // Native handle of the table, reused by every nativeSet call below.
        long tableNativePtr = table.getNativePtr();
        QualityOBSColumnInfo columnInfo = (QualityOBSColumnInfo) realm.getSchema().getColumnInfo(QualityOBS.class);
        long pkColumnIndex = columnInfo.obs_idIndex;
        // The int key is boxed so it can be passed to throwDuplicatePrimaryKeyException.
        Object primaryKeyValue = ((com_evlavio_qc_data_QualityOBSRealmProxyInterface) object).realmGet$obs_id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            // Searches the key column. Table.NO_MATCH means no row has this obs_id.
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_evlavio_qc_data_QualityOBSRealmProxyInterface) object).realmGet$obs_id());
        }
        if (rowIndex == Table.NO_MATCH) {
            // Creates the row with its key already set and returns its index.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_evlavio_qc_data_QualityOBSRealmProxyInterface) object).realmGet$obs_id());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Records the source-to-row mapping before the other fields are written.
        cache.put(object, rowIndex);
        // The required integers are always written. The final false marks them as ordinary values,
        // not defaults.
        Table.nativeSetLong(tableNativePtr, columnInfo.project_idIndex, rowIndex, ((com_evlavio_qc_data_QualityOBSRealmProxyInterface) object).realmGet$project_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.obs_reopen_countIndex, rowIndex, ((com_evlavio_qc_data_QualityOBSRealmProxyInterface) object).realmGet$obs_reopen_count(), false);
        String realmGet$obs_date = ((com_evlavio_qc_data_QualityOBSRealmProxyInterface) object).realmGet$obs_date();
        // Only non-null strings are written. The row was just created, so skipping a null leaves
        // the cell as the new row started.
        if (realmGet$obs_date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.obs_dateIndex, rowIndex, realmGet$obs_date, false);
        }
        String realmGet$obs_updated = ((com_evlavio_qc_data_QualityOBSRealmProxyInterface) object).realmGet$obs_updated();
        if (realmGet$obs_updated != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.obs_updatedIndex, rowIndex, realmGet$obs_updated, false);
        }
        String realmGet$obs_raised_by = ((com_evlavio_qc_data_QualityOBSRealmProxyInterface) object).realmGet$obs_raised_by();
        if (realmGet$obs_raised_by != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.obs_raised_byIndex, rowIndex, realmGet$obs_raised_by, false);
        }
        String realmGet$obs_attended_by = ((com_evlavio_qc_data_QualityOBSRealmProxyInterface) object).realmGet$obs_attended_by();
        if (realmGet$obs_attended_by != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.obs_attended_byIndex, rowIndex, realmGet$obs_attended_by, false);
        }
        String realmGet$obs_level_1 = ((com_evlavio_qc_data_QualityOBSRealmProxyInterface) object).realmGet$obs_level_1();
        if (realmGet$obs_level_1 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.obs_level_1Index, rowIndex, realmGet$obs_level_1, false);
        }
        String realmGet$obs_level_2 = ((com_evlavio_qc_data_QualityOBSRealmProxyInterface) object).realmGet$obs_level_2();
        if (realmGet$obs_level_2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.obs_level_2Index, rowIndex, realmGet$obs_level_2, false);
        }
        String realmGet$obs_level_3 = ((com_evlavio_qc_data_QualityOBSRealmProxyInterface) object).realmGet$obs_level_3();
        if (realmGet$obs_level_3 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.obs_level_3Index, rowIndex, realmGet$obs_level_3, false);
        }
        String realmGet$obs_status = ((com_evlavio_qc_data_QualityOBSRealmProxyInterface) object).realmGet$obs_status();
        if (realmGet$obs_status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.obs_statusIndex, rowIndex, realmGet$obs_status, false);
        }
        String realmGet$obs_activity = ((com_evlavio_qc_data_QualityOBSRealmProxyInterface) object).realmGet$obs_activity();
        if (realmGet$obs_activity != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.obs_activityIndex, rowIndex, realmGet$obs_activity, false);
        }
        String realmGet$obs_observation = ((com_evlavio_qc_data_QualityOBSRealmProxyInterface) object).realmGet$obs_observation();
        if (realmGet$obs_observation != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.obs_observationIndex, rowIndex, realmGet$obs_observation, false);
        }
        String realmGet$obs_photo1 = ((com_evlavio_qc_data_QualityOBSRealmProxyInterface) object).realmGet$obs_photo1();
        if (realmGet$obs_photo1 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.obs_photo1Index, rowIndex, realmGet$obs_photo1, false);
        }
        String realmGet$obs_photo2 = ((com_evlavio_qc_data_QualityOBSRealmProxyInterface) object).realmGet$obs_photo2();
        if (realmGet$obs_photo2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.obs_photo2Index, rowIndex, realmGet$obs_photo2, false);
        }
        String realmGet$obs_proposed_fix = ((com_evlavio_qc_data_QualityOBSRealmProxyInterface) object).realmGet$obs_proposed_fix();
        if (realmGet$obs_proposed_fix != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.obs_proposed_fixIndex, rowIndex, realmGet$obs_proposed_fix, false);
        }
        String realmGet$obs_contractor_comment = ((com_evlavio_qc_data_QualityOBSRealmProxyInterface) object).realmGet$obs_contractor_comment();
        if (realmGet$obs_contractor_comment != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.obs_contractor_commentIndex, rowIndex, realmGet$obs_contractor_comment, false);
        }
        String realmGet$raised_user_name = ((com_evlavio_qc_data_QualityOBSRealmProxyInterface) object).realmGet$raised_user_name();
        if (realmGet$raised_user_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.raised_user_nameIndex, rowIndex, realmGet$raised_user_name, false);
        }
        String realmGet$attended_user_name = ((com_evlavio_qc_data_QualityOBSRealmProxyInterface) object).realmGet$attended_user_name();
        if (realmGet$attended_user_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.attended_user_nameIndex, rowIndex, realmGet$attended_user_name, false);
        }
        String realmGet$obs_defect_type = ((com_evlavio_qc_data_QualityOBSRealmProxyInterface) object).realmGet$obs_defect_type();
        if (realmGet$obs_defect_type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.obs_defect_typeIndex, rowIndex, realmGet$obs_defect_type, false);
        }
        String realmGet$obs_reopen_comments = ((com_evlavio_qc_data_QualityOBSRealmProxyInterface) object).realmGet$obs_reopen_comments();
        if (realmGet$obs_reopen_comments != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.obs_reopen_commentsIndex, rowIndex, realmGet$obs_reopen_comments, false);
        }
        String realmGet$QOR = ((com_evlavio_qc_data_QualityOBSRealmProxyInterface) object).realmGet$QOR();
        if (realmGet$QOR != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.QORIndex, rowIndex, realmGet$QOR, false);
        }
        String realmGet$obs_type = ((com_evlavio_qc_data_QualityOBSRealmProxyInterface) object).realmGet$obs_type();
        if (realmGet$obs_type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.obs_typeIndex, rowIndex, realmGet$obs_type, false);
        }
        // Index of the newly created row.
        return rowIndex;
    }

    /**
     * Batch form of insert. It looks up the table, the native pointer and the column info once,
     * then handles each object. Objects already in the cache are skipped, so a source repeated in
     * the iterator, or handled earlier with the same map, is written only once. A duplicate obs_id
     * against an existing row throws and ends the loop, and the objects written before it stay
     * written.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(QualityOBS.class);
        long tableNativePtr = table.getNativePtr();
        QualityOBSColumnInfo columnInfo = (QualityOBSColumnInfo) realm.getSchema().getColumnInfo(QualityOBS.class);
        long pkColumnIndex = columnInfo.obs_idIndex;
        QualityOBS object = null;
        while (objects.hasNext()) {
            object = (QualityOBS) objects.next();
            if(!cache.containsKey(object)) {
                // A managed object of this Realm's file only has its existing row index recorded,
                // and is not written.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                Object primaryKeyValue = ((com_evlavio_qc_data_QualityOBSRealmProxyInterface) object).realmGet$obs_id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_evlavio_qc_data_QualityOBSRealmProxyInterface) object).realmGet$obs_id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_evlavio_qc_data_QualityOBSRealmProxyInterface) object).realmGet$obs_id());
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Recorded before field writes, so a later repeat of this object in the iterator
                // is skipped by the containsKey test.
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.project_idIndex, rowIndex, ((com_evlavio_qc_data_QualityOBSRealmProxyInterface) object).realmGet$project_id(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.obs_reopen_countIndex, rowIndex, ((com_evlavio_qc_data_QualityOBSRealmProxyInterface) object).realmGet$obs_reopen_count(), false);
                String realmGet$obs_date = ((com_evlavio_qc_data_QualityOBSRealmProxyInterface) object).realmGet$obs_date();
                if (realmGet$obs_date != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.obs_dateIndex, rowIndex, realmGet$obs_date, false);
                }
                String realmGet$obs_updated = ((com_evlavio_qc_data_QualityOBSRealmProxyInterface) object).realmGet$obs_updated();
                if (realmGet$obs_updated != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.obs_updatedIndex, rowIndex, realmGet$obs_updated, false);
                }
                String realmGet$obs_raised_by = ((com_evlavio_qc_data_QualityOBSRealmProxyInterface) object).realmGet$obs_raised_by();
                if (realmGet$obs_raised_by != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.obs_raised_byIndex, rowIndex, realmGet$obs_raised_by, false);
                }
                String realmGet$obs_attended_by = ((com_evlavio_qc_data_QualityOBSRealmProxyInterface) object).realmGet$obs_attended_by();
                if (realmGet$obs_attended_by != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.obs_attended_byIndex, rowIndex, realmGet$obs_attended_by, false);
                }
                String realmGet$obs_level_1 = ((com_evlavio_qc_data_QualityOBSRealmProxyInterface) object).realmGet$obs_level_1();
                if (realmGet$obs_level_1 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.obs_level_1Index, rowIndex, realmGet$obs_level_1, false);
                }
                String realmGet$obs_level_2 = ((com_evlavio_qc_data_QualityOBSRealmProxyInterface) object).realmGet$obs_level_2();
                if (realmGet$obs_level_2 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.obs_level_2Index, rowIndex, realmGet$obs_level_2, false);
                }
                String realmGet$obs_level_3 = ((com_evlavio_qc_data_QualityOBSRealmProxyInterface) object).realmGet$obs_level_3();
                if (realmGet$obs_level_3 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.obs_level_3Index, rowIndex, realmGet$obs_level_3, false);
                }
                String realmGet$obs_status = ((com_evlavio_qc_data_QualityOBSRealmProxyInterface) object).realmGet$obs_status();
                if (realmGet$obs_status != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.obs_statusIndex, rowIndex, realmGet$obs_status, false);
                }
                String realmGet$obs_activity = ((com_evlavio_qc_data_QualityOBSRealmProxyInterface) object).realmGet$obs_activity();
                if (realmGet$obs_activity != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.obs_activityIndex, rowIndex, realmGet$obs_activity, false);
                }
                String realmGet$obs_observation = ((com_evlavio_qc_data_QualityOBSRealmProxyInterface) object).realmGet$obs_observation();
                if (realmGet$obs_observation != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.obs_observationIndex, rowIndex, realmGet$obs_observation, false);
                }
                String realmGet$obs_photo1 = ((com_evlavio_qc_data_QualityOBSRealmProxyInterface) object).realmGet$obs_photo1();
                if (realmGet$obs_photo1 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.obs_photo1Index, rowIndex, realmGet$obs_photo1, false);
                }
                String realmGet$obs_photo2 = ((com_evlavio_qc_data_QualityOBSRealmProxyInterface) object).realmGet$obs_photo2();
                if (realmGet$obs_photo2 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.obs_photo2Index, rowIndex, realmGet$obs_photo2, false);
                }
                String realmGet$obs_proposed_fix = ((com_evlavio_qc_data_QualityOBSRealmProxyInterface) object).realmGet$obs_proposed_fix();
                if (realmGet$obs_proposed_fix != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.obs_proposed_fixIndex, rowIndex, realmGet$obs_proposed_fix, false);
                }
                String realmGet$obs_contractor_comment = ((com_evlavio_qc_data_QualityOBSRealmProxyInterface) object).realmGet$obs_contractor_comment();
                if (realmGet$obs_contractor_comment != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.obs_contractor_commentIndex, rowIndex, realmGet$obs_contractor_comment, false);
                }
                String realmGet$raised_user_name = ((com_evlavio_qc_data_QualityOBSRealmProxyInterface) object).realmGet$raised_user_name();
                if (realmGet$raised_user_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.raised_user_nameIndex, rowIndex, realmGet$raised_user_name, false);
                }
                String realmGet$attended_user_name = ((com_evlavio_qc_data_QualityOBSRealmProxyInterface) object).realmGet$attended_user_name();
                if (realmGet$attended_user_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.attended_user_nameIndex, rowIndex, realmGet$attended_user_name, false);
                }
                String realmGet$obs_defect_type = ((com_evlavio_qc_data_QualityOBSRealmProxyInterface) object).realmGet$obs_defect_type();
                if (realmGet$obs_defect_type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.obs_defect_typeIndex, rowIndex, realmGet$obs_defect_type, false);
                }
                String realmGet$obs_reopen_comments = ((com_evlavio_qc_data_QualityOBSRealmProxyInterface) object).realmGet$obs_reopen_comments();
                if (realmGet$obs_reopen_comments != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.obs_reopen_commentsIndex, rowIndex, realmGet$obs_reopen_comments, false);
                }
                String realmGet$QOR = ((com_evlavio_qc_data_QualityOBSRealmProxyInterface) object).realmGet$QOR();
                if (realmGet$QOR != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.QORIndex, rowIndex, realmGet$QOR, false);
                }
                String realmGet$obs_type = ((com_evlavio_qc_data_QualityOBSRealmProxyInterface) object).realmGet$obs_type();
                if (realmGet$obs_type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.obs_typeIndex, rowIndex, realmGet$obs_type, false);
                }
            }
        }
    }

    /**
     * Upsert of one object through native calls. Unlike insert, a matching obs_id reuses the
     * existing row instead of throwing. Each string is written even when null, through
     * nativeSetNull, so the row ends up matching the object. Example: a stored obs_status of
     * "open" and an object whose obs_status is null leave the cell null after this call.
     */
    public static long insertOrUpdate(Realm realm, QualityOBS object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(QualityOBS.class);
        long tableNativePtr = table.getNativePtr();
        QualityOBSColumnInfo columnInfo = (QualityOBSColumnInfo) realm.getSchema().getColumnInfo(QualityOBS.class);
        long pkColumnIndex = columnInfo.obs_idIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_evlavio_qc_data_QualityOBSRealmProxyInterface) object).realmGet$obs_id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_evlavio_qc_data_QualityOBSRealmProxyInterface) object).realmGet$obs_id());
        }
        // A row is created only when there is no match. On a match, rowIndex is the existing row,
        // and all the writes below overwrite it.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_evlavio_qc_data_QualityOBSRealmProxyInterface) object).realmGet$obs_id());
        }
        cache.put(object, rowIndex);
        // Integers are overwritten unconditionally. For example, an obs_reopen_count of 0 on the
        // object replaces a 3 in the row.
        Table.nativeSetLong(tableNativePtr, columnInfo.project_idIndex, rowIndex, ((com_evlavio_qc_data_QualityOBSRealmProxyInterface) object).realmGet$project_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.obs_reopen_countIndex, rowIndex, ((com_evlavio_qc_data_QualityOBSRealmProxyInterface) object).realmGet$obs_reopen_count(), false);
        String realmGet$obs_date = ((com_evlavio_qc_data_QualityOBSRealmProxyInterface) object).realmGet$obs_date();
        if (realmGet$obs_date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.obs_dateIndex, rowIndex, realmGet$obs_date, false);
        } else {
            // Needed because the row may already exist. Skipping nulls, as insert does, would keep
            // the previous value.
            Table.nativeSetNull(tableNativePtr, columnInfo.obs_dateIndex, rowIndex, false);
        }
        String realmGet$obs_updated = ((com_evlavio_qc_data_QualityOBSRealmProxyInterface) object).realmGet$obs_updated();
        if (realmGet$obs_updated != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.obs_updatedIndex, rowIndex, realmGet$obs_updated, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.obs_updatedIndex, rowIndex, false);
        }
        String realmGet$obs_raised_by = ((com_evlavio_qc_data_QualityOBSRealmProxyInterface) object).realmGet$obs_raised_by();
        if (realmGet$obs_raised_by != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.obs_raised_byIndex, rowIndex, realmGet$obs_raised_by, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.obs_raised_byIndex, rowIndex, false);
        }
        String realmGet$obs_attended_by = ((com_evlavio_qc_data_QualityOBSRealmProxyInterface) object).realmGet$obs_attended_by();
        if (realmGet$obs_attended_by != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.obs_attended_byIndex, rowIndex, realmGet$obs_attended_by, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.obs_attended_byIndex, rowIndex, false);
        }
        String realmGet$obs_level_1 = ((com_evlavio_qc_data_QualityOBSRealmProxyInterface) object).realmGet$obs_level_1();
        if (realmGet$obs_level_1 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.obs_level_1Index, rowIndex, realmGet$obs_level_1, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.obs_level_1Index, rowIndex, false);
        }
        String realmGet$obs_level_2 = ((com_evlavio_qc_data_QualityOBSRealmProxyInterface) object).realmGet$obs_level_2();
        if (realmGet$obs_level_2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.obs_level_2Index, rowIndex, realmGet$obs_level_2, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.obs_level_2Index, rowIndex, false);
        }
        String realmGet$obs_level_3 = ((com_evlavio_qc_data_QualityOBSRealmProxyInterface) object).realmGet$obs_level_3();
        if (realmGet$obs_level_3 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.obs_level_3Index, rowIndex, realmGet$obs_level_3, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.obs_level_3Index, rowIndex, false);
        }
        String realmGet$obs_status = ((com_evlavio_qc_data_QualityOBSRealmProxyInterface) object).realmGet$obs_status();
        if (realmGet$obs_status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.obs_statusIndex, rowIndex, realmGet$obs_status, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.obs_statusIndex, rowIndex, false);
        }
        String realmGet$obs_activity = ((com_evlavio_qc_data_QualityOBSRealmProxyInterface) object).realmGet$obs_activity();
        if (realmGet$obs_activity != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.obs_activityIndex, rowIndex, realmGet$obs_activity, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.obs_activityIndex, rowIndex, false);
        }
        String realmGet$obs_observation = ((com_evlavio_qc_data_QualityOBSRealmProxyInterface) object).realmGet$obs_observation();
        if (realmGet$obs_observation != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.obs_observationIndex, rowIndex, realmGet$obs_observation, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.obs_observationIndex, rowIndex, false);
        }
        String realmGet$obs_photo1 = ((com_evlavio_qc_data_QualityOBSRealmProxyInterface) object).realmGet$obs_photo1();
        if (realmGet$obs_photo1 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.obs_photo1Index, rowIndex, realmGet$obs_photo1, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.obs_photo1Index, rowIndex, false);
        }
        String realmGet$obs_photo2 = ((com_evlavio_qc_data_QualityOBSRealmProxyInterface) object).realmGet$obs_photo2();
        if (realmGet$obs_photo2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.obs_photo2Index, rowIndex, realmGet$obs_photo2, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.obs_photo2Index, rowIndex, false);
        }
        String realmGet$obs_proposed_fix = ((com_evlavio_qc_data_QualityOBSRealmProxyInterface) object).realmGet$obs_proposed_fix();
        if (realmGet$obs_proposed_fix != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.obs_proposed_fixIndex, rowIndex, realmGet$obs_proposed_fix, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.obs_proposed_fixIndex, rowIndex, false);
        }
        String realmGet$obs_contractor_comment = ((com_evlavio_qc_data_QualityOBSRealmProxyInterface) object).realmGet$obs_contractor_comment();
        if (realmGet$obs_contractor_comment != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.obs_contractor_commentIndex, rowIndex, realmGet$obs_contractor_comment, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.obs_contractor_commentIndex, rowIndex, false);
        }
        String realmGet$raised_user_name = ((com_evlavio_qc_data_QualityOBSRealmProxyInterface) object).realmGet$raised_user_name();
        if (realmGet$raised_user_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.raised_user_nameIndex, rowIndex, realmGet$raised_user_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.raised_user_nameIndex, rowIndex, false);
        }
        String realmGet$attended_user_name = ((com_evlavio_qc_data_QualityOBSRealmProxyInterface) object).realmGet$attended_user_name();
        if (realmGet$attended_user_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.attended_user_nameIndex, rowIndex, realmGet$attended_user_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.attended_user_nameIndex, rowIndex, false);
        }
        String realmGet$obs_defect_type = ((com_evlavio_qc_data_QualityOBSRealmProxyInterface) object).realmGet$obs_defect_type();
        if (realmGet$obs_defect_type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.obs_defect_typeIndex, rowIndex, realmGet$obs_defect_type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.obs_defect_typeIndex, rowIndex, false);
        }
        String realmGet$obs_reopen_comments = ((com_evlavio_qc_data_QualityOBSRealmProxyInterface) object).realmGet$obs_reopen_comments();
        if (realmGet$obs_reopen_comments != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.obs_reopen_commentsIndex, rowIndex, realmGet$obs_reopen_comments, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.obs_reopen_commentsIndex, rowIndex, false);
        }
        String realmGet$QOR = ((com_evlavio_qc_data_QualityOBSRealmProxyInterface) object).realmGet$QOR();
        if (realmGet$QOR != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.QORIndex, rowIndex, realmGet$QOR, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.QORIndex, rowIndex, false);
        }
        String realmGet$obs_type = ((com_evlavio_qc_data_QualityOBSRealmProxyInterface) object).realmGet$obs_type();
        if (realmGet$obs_type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.obs_typeIndex, rowIndex, realmGet$obs_type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.obs_typeIndex, rowIndex, false);
        }
        // Index of the row that was written, whether newly created or already present.
        return rowIndex;
    }

    /**
     * Batch upsert with the same per-object logic as the single insertOrUpdate. The table lookups
     * are done once, and the cache skips objects already handled, so a source that appears twice
     * in the iterator is written only once.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(QualityOBS.class);
        long tableNativePtr = table.getNativePtr();
        QualityOBSColumnInfo columnInfo = (QualityOBSColumnInfo) realm.getSchema().getColumnInfo(QualityOBS.class);
        long pkColumnIndex = columnInfo.obs_idIndex;
        QualityOBS object = null;
        while (objects.hasNext()) {
            object = (QualityOBS) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Managed objects of this Realm's file are recorded with their own row index
                    // and are not rewritten.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_evlavio_qc_data_QualityOBSRealmProxyInterface) object).realmGet$obs_id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_evlavio_qc_data_QualityOBSRealmProxyInterface) object).realmGet$obs_id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_evlavio_qc_data_QualityOBSRealmProxyInterface) object).realmGet$obs_id());
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.project_idIndex, rowIndex, ((com_evlavio_qc_data_QualityOBSRealmProxyInterface) object).realmGet$project_id(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.obs_reopen_countIndex, rowIndex, ((com_evlavio_qc_data_QualityOBSRealmProxyInterface) object).realmGet$obs_reopen_count(), false);
                String realmGet$obs_date = ((com_evlavio_qc_data_QualityOBSRealmProxyInterface) object).realmGet$obs_date();
                if (realmGet$obs_date != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.obs_dateIndex, rowIndex, realmGet$obs_date, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.obs_dateIndex, rowIndex, false);
                }
                String realmGet$obs_updated = ((com_evlavio_qc_data_QualityOBSRealmProxyInterface) object).realmGet$obs_updated();
                if (realmGet$obs_updated != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.obs_updatedIndex, rowIndex, realmGet$obs_updated, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.obs_updatedIndex, rowIndex, false);
                }
                String realmGet$obs_raised_by = ((com_evlavio_qc_data_QualityOBSRealmProxyInterface) object).realmGet$obs_raised_by();
                if (realmGet$obs_raised_by != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.obs_raised_byIndex, rowIndex, realmGet$obs_raised_by, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.obs_raised_byIndex, rowIndex, false);
                }
                String realmGet$obs_attended_by = ((com_evlavio_qc_data_QualityOBSRealmProxyInterface) object).realmGet$obs_attended_by();
                if (realmGet$obs_attended_by != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.obs_attended_byIndex, rowIndex, realmGet$obs_attended_by, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.obs_attended_byIndex, rowIndex, false);
                }
                String realmGet$obs_level_1 = ((com_evlavio_qc_data_QualityOBSRealmProxyInterface) object).realmGet$obs_level_1();
                if (realmGet$obs_level_1 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.obs_level_1Index, rowIndex, realmGet$obs_level_1, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.obs_level_1Index, rowIndex, false);
                }
                String realmGet$obs_level_2 = ((com_evlavio_qc_data_QualityOBSRealmProxyInterface) object).realmGet$obs_level_2();
                if (realmGet$obs_level_2 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.obs_level_2Index, rowIndex, realmGet$obs_level_2, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.obs_level_2Index, rowIndex, false);
                }
                String realmGet$obs_level_3 = ((com_evlavio_qc_data_QualityOBSRealmProxyInterface) object).realmGet$obs_level_3();
                if (realmGet$obs_level_3 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.obs_level_3Index, rowIndex, realmGet$obs_level_3, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.obs_level_3Index, rowIndex, false);
                }
                String realmGet$obs_status = ((com_evlavio_qc_data_QualityOBSRealmProxyInterface) object).realmGet$obs_status();
                if (realmGet$obs_status != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.obs_statusIndex, rowIndex, realmGet$obs_status, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.obs_statusIndex, rowIndex, false);
                }
                String realmGet$obs_activity = ((com_evlavio_qc_data_QualityOBSRealmProxyInterface) object).realmGet$obs_activity();
                if (realmGet$obs_activity != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.obs_activityIndex, rowIndex, realmGet$obs_activity, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.obs_activityIndex, rowIndex, false);
                }
                String realmGet$obs_observation = ((com_evlavio_qc_data_QualityOBSRealmProxyInterface) object).realmGet$obs_observation();
                if (realmGet$obs_observation != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.obs_observationIndex, rowIndex, realmGet$obs_observation, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.obs_observationIndex, rowIndex, false);
                }
                String realmGet$obs_photo1 = ((com_evlavio_qc_data_QualityOBSRealmProxyInterface) object).realmGet$obs_photo1();
                if (realmGet$obs_photo1 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.obs_photo1Index, rowIndex, realmGet$obs_photo1, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.obs_photo1Index, rowIndex, false);
                }
                String realmGet$obs_photo2 = ((com_evlavio_qc_data_QualityOBSRealmProxyInterface) object).realmGet$obs_photo2();
                if (realmGet$obs_photo2 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.obs_photo2Index, rowIndex, realmGet$obs_photo2, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.obs_photo2Index, rowIndex, false);
                }
                String realmGet$obs_proposed_fix = ((com_evlavio_qc_data_QualityOBSRealmProxyInterface) object).realmGet$obs_proposed_fix();
                if (realmGet$obs_proposed_fix != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.obs_proposed_fixIndex, rowIndex, realmGet$obs_proposed_fix, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.obs_proposed_fixIndex, rowIndex, false);
                }
                String realmGet$obs_contractor_comment = ((com_evlavio_qc_data_QualityOBSRealmProxyInterface) object).realmGet$obs_contractor_comment();
                if (realmGet$obs_contractor_comment != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.obs_contractor_commentIndex, rowIndex, realmGet$obs_contractor_comment, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.obs_contractor_commentIndex, rowIndex, false);
                }
                String realmGet$raised_user_name = ((com_evlavio_qc_data_QualityOBSRealmProxyInterface) object).realmGet$raised_user_name();
                if (realmGet$raised_user_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.raised_user_nameIndex, rowIndex, realmGet$raised_user_name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.raised_user_nameIndex, rowIndex, false);
                }
                String realmGet$attended_user_name = ((com_evlavio_qc_data_QualityOBSRealmProxyInterface) object).realmGet$attended_user_name();
                if (realmGet$attended_user_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.attended_user_nameIndex, rowIndex, realmGet$attended_user_name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.attended_user_nameIndex, rowIndex, false);
                }
                String realmGet$obs_defect_type = ((com_evlavio_qc_data_QualityOBSRealmProxyInterface) object).realmGet$obs_defect_type();
                if (realmGet$obs_defect_type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.obs_defect_typeIndex, rowIndex, realmGet$obs_defect_type, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.obs_defect_typeIndex, rowIndex, false);
                }
                String realmGet$obs_reopen_comments = ((com_evlavio_qc_data_QualityOBSRealmProxyInterface) object).realmGet$obs_reopen_comments();
                if (realmGet$obs_reopen_comments != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.obs_reopen_commentsIndex, rowIndex, realmGet$obs_reopen_comments, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.obs_reopen_commentsIndex, rowIndex, false);
                }
                String realmGet$QOR = ((com_evlavio_qc_data_QualityOBSRealmProxyInterface) object).realmGet$QOR();
                if (realmGet$QOR != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.QORIndex, rowIndex, realmGet$QOR, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.QORIndex, rowIndex, false);
                }
                String realmGet$obs_type = ((com_evlavio_qc_data_QualityOBSRealmProxyInterface) object).realmGet$obs_type();
                if (realmGet$obs_type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.obs_typeIndex, rowIndex, realmGet$obs_type, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.obs_typeIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, limited by depth. A depth above maxDepth, or a
     * null input, yields null. The cache maps each source to its copy and to the smallest depth at
     * which it was reached. A later visit at the same or a greater depth reuses the copy, while a
     * visit at a smaller depth refills the same copy and lowers minDepth. Example: reached first
     * at depth 2 and then at 1, the copy is refilled and minDepth becomes 1, and a later visit at
     * 3 returns it directly.
     */
    public static QualityOBS createDetachedCopy(QualityOBS realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        QualityOBS unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new QualityOBS();
            // Registered before the fields are filled, so the copy can be found in the cache while
            // it is being filled.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (QualityOBS)cachedObject.object;
            }
            // The same unmanaged instance is kept and refilled, so anything already holding a
            // reference to it sees the refreshed values.
            unmanagedObject = (QualityOBS) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_evlavio_qc_data_QualityOBSRealmProxyInterface unmanagedCopy = (com_evlavio_qc_data_QualityOBSRealmProxyInterface) unmanagedObject;
        com_evlavio_qc_data_QualityOBSRealmProxyInterface realmSource = (com_evlavio_qc_data_QualityOBSRealmProxyInterface) realmObject;
        // obs_id is copied here too, because the target is a plain object whose key is just a
        // field.
        unmanagedCopy.realmSet$obs_id(realmSource.realmGet$obs_id());
        unmanagedCopy.realmSet$project_id(realmSource.realmGet$project_id());
        unmanagedCopy.realmSet$obs_reopen_count(realmSource.realmGet$obs_reopen_count());
        unmanagedCopy.realmSet$obs_date(realmSource.realmGet$obs_date());
        unmanagedCopy.realmSet$obs_updated(realmSource.realmGet$obs_updated());
        unmanagedCopy.realmSet$obs_raised_by(realmSource.realmGet$obs_raised_by());
        unmanagedCopy.realmSet$obs_attended_by(realmSource.realmGet$obs_attended_by());
        unmanagedCopy.realmSet$obs_level_1(realmSource.realmGet$obs_level_1());
        unmanagedCopy.realmSet$obs_level_2(realmSource.realmGet$obs_level_2());
        unmanagedCopy.realmSet$obs_level_3(realmSource.realmGet$obs_level_3());
        unmanagedCopy.realmSet$obs_status(realmSource.realmGet$obs_status());
        unmanagedCopy.realmSet$obs_activity(realmSource.realmGet$obs_activity());
        unmanagedCopy.realmSet$obs_observation(realmSource.realmGet$obs_observation());
        unmanagedCopy.realmSet$obs_photo1(realmSource.realmGet$obs_photo1());
        unmanagedCopy.realmSet$obs_photo2(realmSource.realmGet$obs_photo2());
        unmanagedCopy.realmSet$obs_proposed_fix(realmSource.realmGet$obs_proposed_fix());
        unmanagedCopy.realmSet$obs_contractor_comment(realmSource.realmGet$obs_contractor_comment());
        unmanagedCopy.realmSet$raised_user_name(realmSource.realmGet$raised_user_name());
        unmanagedCopy.realmSet$attended_user_name(realmSource.realmGet$attended_user_name());
        unmanagedCopy.realmSet$obs_defect_type(realmSource.realmGet$obs_defect_type());
        unmanagedCopy.realmSet$obs_reopen_comments(realmSource.realmGet$obs_reopen_comments());
        unmanagedCopy.realmSet$QOR(realmSource.realmGet$QOR());
        unmanagedCopy.realmSet$obs_type(realmSource.realmGet$obs_type());

        // A plain QualityOBS holding the values read from the managed source.
        return unmanagedObject;
    }

    /**
     * Overwrites every non-key field of the managed realmObject with the values of newObject, then
     * returns realmObject. obs_id is not copied, because both objects already share it and the
     * managed key setter throws after construction.
     */
    static QualityOBS update(Realm realm, QualityOBS realmObject, QualityOBS newObject, Map<RealmModel, RealmObjectProxy> cache) {
        com_evlavio_qc_data_QualityOBSRealmProxyInterface realmObjectTarget = (com_evlavio_qc_data_QualityOBSRealmProxyInterface) realmObject;
        com_evlavio_qc_data_QualityOBSRealmProxyInterface realmObjectSource = (com_evlavio_qc_data_QualityOBSRealmProxyInterface) newObject;
        // Each line reads from the source through the interface and writes through the managed
        // setter. Null strings clear cells and integers are overwritten unconditionally.
        realmObjectTarget.realmSet$project_id(realmObjectSource.realmGet$project_id());
        realmObjectTarget.realmSet$obs_reopen_count(realmObjectSource.realmGet$obs_reopen_count());
        realmObjectTarget.realmSet$obs_date(realmObjectSource.realmGet$obs_date());
        realmObjectTarget.realmSet$obs_updated(realmObjectSource.realmGet$obs_updated());
        realmObjectTarget.realmSet$obs_raised_by(realmObjectSource.realmGet$obs_raised_by());
        realmObjectTarget.realmSet$obs_attended_by(realmObjectSource.realmGet$obs_attended_by());
        realmObjectTarget.realmSet$obs_level_1(realmObjectSource.realmGet$obs_level_1());
        realmObjectTarget.realmSet$obs_level_2(realmObjectSource.realmGet$obs_level_2());
        realmObjectTarget.realmSet$obs_level_3(realmObjectSource.realmGet$obs_level_3());
        realmObjectTarget.realmSet$obs_status(realmObjectSource.realmGet$obs_status());
        realmObjectTarget.realmSet$obs_activity(realmObjectSource.realmGet$obs_activity());
        realmObjectTarget.realmSet$obs_observation(realmObjectSource.realmGet$obs_observation());
        realmObjectTarget.realmSet$obs_photo1(realmObjectSource.realmGet$obs_photo1());
        realmObjectTarget.realmSet$obs_photo2(realmObjectSource.realmGet$obs_photo2());
        realmObjectTarget.realmSet$obs_proposed_fix(realmObjectSource.realmGet$obs_proposed_fix());
        realmObjectTarget.realmSet$obs_contractor_comment(realmObjectSource.realmGet$obs_contractor_comment());
        realmObjectTarget.realmSet$raised_user_name(realmObjectSource.realmGet$raised_user_name());
        realmObjectTarget.realmSet$attended_user_name(realmObjectSource.realmGet$attended_user_name());
        realmObjectTarget.realmSet$obs_defect_type(realmObjectSource.realmGet$obs_defect_type());
        realmObjectTarget.realmSet$obs_reopen_comments(realmObjectSource.realmGet$obs_reopen_comments());
        realmObjectTarget.realmSet$QOR(realmObjectSource.realmGet$QOR());
        realmObjectTarget.realmSet$obs_type(realmObjectSource.realmGet$obs_type());
        return realmObject;
    }

    @Override
    public String toString() {
        // Checked first because each getter calls checkIfValid and would throw on an invalid
        // object.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("QualityOBS = proxy[");
        stringBuilder.append("{obs_id:");
        stringBuilder.append(realmGet$obs_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{project_id:");
        stringBuilder.append(realmGet$project_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{obs_reopen_count:");
        stringBuilder.append(realmGet$obs_reopen_count());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{obs_date:");
        // A null string is printed as the text null. A non-null string is read from the row twice,
        // once for the test and once for the append.
        stringBuilder.append(realmGet$obs_date() != null ? realmGet$obs_date() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{obs_updated:");
        stringBuilder.append(realmGet$obs_updated() != null ? realmGet$obs_updated() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{obs_raised_by:");
        stringBuilder.append(realmGet$obs_raised_by() != null ? realmGet$obs_raised_by() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{obs_attended_by:");
        stringBuilder.append(realmGet$obs_attended_by() != null ? realmGet$obs_attended_by() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{obs_level_1:");
        stringBuilder.append(realmGet$obs_level_1() != null ? realmGet$obs_level_1() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{obs_level_2:");
        stringBuilder.append(realmGet$obs_level_2() != null ? realmGet$obs_level_2() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{obs_level_3:");
        stringBuilder.append(realmGet$obs_level_3() != null ? realmGet$obs_level_3() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{obs_status:");
        stringBuilder.append(realmGet$obs_status() != null ? realmGet$obs_status() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{obs_activity:");
        stringBuilder.append(realmGet$obs_activity() != null ? realmGet$obs_activity() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{obs_observation:");
        stringBuilder.append(realmGet$obs_observation() != null ? realmGet$obs_observation() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{obs_photo1:");
        stringBuilder.append(realmGet$obs_photo1() != null ? realmGet$obs_photo1() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{obs_photo2:");
        stringBuilder.append(realmGet$obs_photo2() != null ? realmGet$obs_photo2() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{obs_proposed_fix:");
        stringBuilder.append(realmGet$obs_proposed_fix() != null ? realmGet$obs_proposed_fix() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{obs_contractor_comment:");
        stringBuilder.append(realmGet$obs_contractor_comment() != null ? realmGet$obs_contractor_comment() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{raised_user_name:");
        stringBuilder.append(realmGet$raised_user_name() != null ? realmGet$raised_user_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{attended_user_name:");
        stringBuilder.append(realmGet$attended_user_name() != null ? realmGet$attended_user_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{obs_defect_type:");
        stringBuilder.append(realmGet$obs_defect_type() != null ? realmGet$obs_defect_type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{obs_reopen_comments:");
        stringBuilder.append(realmGet$obs_reopen_comments() != null ? realmGet$obs_reopen_comments() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{QOR:");
        stringBuilder.append(realmGet$QOR() != null ? realmGet$QOR() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{obs_type:");
        stringBuilder.append(realmGet$obs_type() != null ? realmGet$obs_type() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so a plain QualityOBS is never equal to a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        com_evlavio_qc_data_QualityOBSRealmProxy aQualityOBS = (com_evlavio_qc_data_QualityOBSRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aQualityOBS.proxyState.getRealm$realm().getPath();
        // Null-tolerant comparison: two null paths count as equal, and a null compared with a
        // non-null path does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aQualityOBS.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last, after path and table name both match.
        if (proxyState.getRow$realm().getIndex() != aQualityOBS.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
