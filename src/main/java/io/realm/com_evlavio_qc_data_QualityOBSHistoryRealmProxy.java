/*
 * Binds the QualityOBSHistory model to a Realm table row. The subclass overrides each
 * realmGet$/realmSet$ accessor so that reads and writes go straight to native columns, whose keys
 * are held in the nested column-info holder. A proxy gets its row, Realm and column keys from the
 * per-thread object context through realm$injectObjectContext; callers fill that context just
 * before constructing a proxy and clear it right after. Static helpers bring data in from JSON
 * objects, JSON streams, plain-object copies and bulk insert paths that write native columns by
 * row index, all keyed on the integer primary key obs_history_id. Other helpers produce detached
 * plain copies, and toString, equals and hashCode describe or compare the bound row rather than
 * field values.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.evlavio.qc.data.QualityOBSHistory;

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
 * A Realm object proxy class which extends {@link QualityOBSHistory} and reads and writes
 * its fields through the underlying Realm row.
 *
 * @see RealmObjectProxy
 */
@SuppressWarnings("all") public class com_evlavio_qc_data_QualityOBSHistoryRealmProxy extends QualityOBSHistory
        implements RealmObjectProxy, com_evlavio_qc_data_QualityOBSHistoryRealmProxyInterface {

    /**
     * Holds the native column indexes of the Realm columns.
     */
    static final class QualityOBSHistoryColumnInfo extends ColumnInfo {
        /**
         * Native column key of the obs_history_id primary-key column. Besides the accessors, the
         * JSON, copy and insert paths read it to look up an existing row by id.
         */
        long obs_history_idIndex;
        long obs_idIndex;
        long project_idIndex;
        long obs_reopen_countIndex;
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
        /**
         * Last of the nineteen column keys. A key field added to this holder must also be
         * registered in the schema constructor and copied in copy(ColumnInfo, ColumnInfo);
         * otherwise copies of the holder leave it at 0.
         */
        long QORIndex;

        /**
         * Resolves every column key from the live schema of the "QualityOBSHistory" table. Each
         * addColumnDetails call pairs the Java field name with the stored column name, which are
         * identical here, and returns the key that the accessors later pass to Row and Table.
         */
        QualityOBSHistoryColumnInfo(OsSchemaInfo schemaInfo) {
            // The 19 passed to the base class matches the nineteen addColumnDetails calls below
            // and the nineteen properties declared in createExpectedObjectSchemaInfo.
            super(19);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("QualityOBSHistory");
            this.obs_history_idIndex = addColumnDetails("obs_history_id", "obs_history_id", objectSchemaInfo);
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
            this.QORIndex = addColumnDetails("QOR", "QOR", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean). The base constructor copies its own state with
         * the given mutability flag, then copy(src, this) fills the nineteen key fields, which the
         * base class does not know about.
         */
        QualityOBSHistoryColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            // Produces a duplicate holder and forwards the mutable flag unchanged to the base
            // constructor.
            return new QualityOBSHistoryColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts throw ClassCastException if a holder for a different model class is
            // passed, so this only works between holders of this table.
            final QualityOBSHistoryColumnInfo src = (QualityOBSHistoryColumnInfo) rawSrc;
            final QualityOBSHistoryColumnInfo dst = (QualityOBSHistoryColumnInfo) rawDst;
            // Field-by-field copy. A key field missing from this list would keep its Java default
            // of 0 in the destination, and the accessors would then read and write with a column
            // key of 0 instead of the intended one.
            dst.obs_history_idIndex = src.obs_history_idIndex;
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
            dst.QORIndex = src.QORIndex;
        }
    }

    /**
     * Built once when the class loads and shared by all callers of getExpectedObjectSchemaInfo. It
     * describes the table this proxy expects and is separate from the column keys, which are
     * resolved per opened Realm.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Both fields stay null until realm$injectObjectContext runs. Every accessor, toString,
     * hashCode and equals dereferences proxyState, so all of them need an injected proxy.
     */
    private QualityOBSHistoryColumnInfo columnInfo;
    private ProxyState<QualityOBSHistory> proxyState;

    /**
     * The body dereferences proxyState, so the object context must already be injected when it
     * runs. Until setConstructionFinished is called, the setters treat incoming writes as
     * construction-time values and route them through the acceptDefaultValue check instead of the
     * normal row write.
     */
    com_evlavio_qc_data_QualityOBSHistoryRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the per-thread context into this proxy once. The early return turns any later call
     * into a no-op, so a proxy keeps the row it was first bound to even if the context changes
     * afterwards.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The caller fills this context just before construction and clears it afterwards;
        // createOrUpdateUsingJsonObject and copyOrUpdate do so with objectContext.set. The values
        // read here therefore belong to the row being wrapped.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (QualityOBSHistoryColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<QualityOBSHistory>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // acceptDefaultValue decides whether values written during construction reach the row; the
        // excluded field list is stored for the same construction phase.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$obs_history_id() {
        // checkIfValid runs before every native read. Use of a closed Realm, or use from a
        // different thread, then fails with an exception instead of reaching the row.
        proxyState.getRealm$realm().checkIfValid();
        // The column stores a 64-bit integer and the cast keeps only the low 32 bits, so a stored
        // 2147483648 would come back as -2147483648. Values written through this class's int
        // setters fit in an int.
        return (int) proxyState.getRow$realm().getLong(columnInfo.obs_history_idIndex);
    }

    /**
     * Writes that arrive while the proxy is under construction are discarded. Once the proxy is
     * built, every call fails with a RealmException after the validity check. The key can
     * therefore only be set when the row is created, through createObjectInternal or
     * createRowWithPrimaryKey.
     */
    @Override
    public void realmSet$obs_history_id(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key field is ignored.
            return;
        }

        // The validity check comes first, so a closed Realm or a wrong-thread call reports that
        // problem rather than the primary-key message.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'obs_history_id' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$obs_id() {
        proxyState.getRealm$realm().checkIfValid();
        // Same narrowing read as the primary-key getter. obs_id is declared required, so the
        // column holds a number rather than null.
        return (int) proxyState.getRow$realm().getLong(columnInfo.obs_idIndex);
    }

    /**
     * Takes one of two paths. During construction, the value is written only when the context
     * accepts defaults, through Table.setLong with the default flag set. After construction, it is
     * a normal Row.setLong on the bound row, preceded by the validity check.
     */
    @Override
    public void realmSet$obs_id(int value) {
        if (proxyState.isUnderConstruction()) {
            // acceptDefaultValue is false in copy, copyOrUpdate and the update branch of
            // createOrUpdateUsingJsonObject. In those cases an initial value from the model class
            // is dropped, so an existing row's obs_id is not overwritten by a constructor default.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // The write goes through the table with the row index because the proxy is not yet
            // marked as constructed. The trailing true marks the value as a default.
            row.getTable().setLong(columnInfo.obs_idIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.obs_idIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$project_id() {
        proxyState.getRealm$realm().checkIfValid();
        // project_id follows the same pattern: a required integer read as a long and narrowed to
        // int.
        return (int) proxyState.getRow$realm().getLong(columnInfo.project_idIndex);
    }

    @Override
    public void realmSet$project_id(int value) {
        // Same construction guard as realmSet$obs_id. When defaults are accepted, as when
        // createOrUpdateUsingJsonObject creates a new row, the model's initial project_id lands in
        // the new row before any JSON value overwrites it.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.project_idIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // The normal path writes through the bound Row after the validity check, and the int is
        // widened to the 64-bit column.
        proxyState.getRow$realm().setLong(columnInfo.project_idIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$obs_reopen_count() {
        proxyState.getRealm$realm().checkIfValid();
        // obs_reopen_count is stored as a 64-bit integer but exposed as an int; a count passed to
        // realmSet$obs_reopen_count is widened to long on the way in.
        return (int) proxyState.getRow$realm().getLong(columnInfo.obs_reopen_countIndex);
    }

    @Override
    public void realmSet$obs_reopen_count(int value) {
        // Identical two-path logic. A JSON object without an obs_reopen_count key keeps whatever
        // this construction-time path stored.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.obs_reopen_countIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.obs_reopen_countIndex, value);
    }

    @Override
    public String realmGet$obs_date() {
        proxyState.getRealm$realm().checkIfValid();
        // Returns null when the column holds null, since obs_date is declared nullable in the
        // expected schema. The value comes back as the stored text; no date parsing is done here.
        return proxyState.getRow$realm().getString(columnInfo.obs_dateIndex);
    }

    @Override
    public void realmSet$obs_date(String value) {
        // The string setters add a null branch to the integer pattern: a null value becomes
        // setNull rather than setString, in both the construction path and the normal path.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // Null is routed to setNull, which the nullable declaration for this column in
            // createExpectedObjectSchemaInfo permits.
            if (value == null) {
                row.getTable().setNull(columnInfo.obs_dateIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.obs_dateIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // After construction, a null clears the stored text. An empty string is stored as an empty
        // string and stays distinct from null.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.obs_dateIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.obs_dateIndex, value);
        }
    }

    @Override
    public String realmGet$obs_updated() {
        proxyState.getRealm$realm().checkIfValid();
        // Nothing is cached in the proxy; each call reads the column from the bound row.
        return proxyState.getRow$realm().getString(columnInfo.obs_updatedIndex);
    }

    @Override
    public void realmSet$obs_updated(String value) {
        // Same nullable-string setter shape as realmSet$obs_date. This class sets obs_updated only
        // to values passed in and generates no timestamp.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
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

    @Override
    public String realmGet$obs_raised_by() {
        proxyState.getRealm$realm().checkIfValid();
        // obs_raised_by and obs_attended_by are plain nullable text columns; only the string is
        // kept, with no reference to another table.
        return proxyState.getRow$realm().getString(columnInfo.obs_raised_byIndex);
    }

    @Override
    public void realmSet$obs_raised_by(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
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

    @Override
    public String realmGet$obs_attended_by() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.obs_attended_byIndex);
    }

    @Override
    public void realmSet$obs_attended_by(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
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

    @Override
    public String realmGet$obs_level_1() {
        proxyState.getRealm$realm().checkIfValid();
        // obs_level_1 through obs_level_3 are three independent nullable text columns; nothing
        // here keeps them consistent with one another.
        return proxyState.getRow$realm().getString(columnInfo.obs_level_1Index);
    }

    @Override
    public void realmSet$obs_level_1(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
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

    @Override
    public String realmGet$obs_level_2() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.obs_level_2Index);
    }

    @Override
    public void realmSet$obs_level_2(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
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

    @Override
    public String realmGet$obs_level_3() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.obs_level_3Index);
    }

    @Override
    public void realmSet$obs_level_3(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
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

    @Override
    public String realmGet$obs_status() {
        proxyState.getRealm$realm().checkIfValid();
        // obs_status is free text with no set of allowed values enforced here, so any string, or
        // null, round-trips unchanged.
        return proxyState.getRow$realm().getString(columnInfo.obs_statusIndex);
    }

    @Override
    public void realmSet$obs_status(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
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

    @Override
    public String realmGet$obs_activity() {
        proxyState.getRealm$realm().checkIfValid();
        // Read straight from its column, returning null when the column holds null.
        return proxyState.getRow$realm().getString(columnInfo.obs_activityIndex);
    }

    @Override
    public void realmSet$obs_activity(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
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

    @Override
    public String realmGet$obs_observation() {
        proxyState.getRealm$realm().checkIfValid();
        // No length limit is imposed in this class; the whole string is passed to and from the
        // row.
        return proxyState.getRow$realm().getString(columnInfo.obs_observationIndex);
    }

    @Override
    public void realmSet$obs_observation(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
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

    @Override
    public String realmGet$obs_photo1() {
        proxyState.getRealm$realm().checkIfValid();
        // obs_photo1 and obs_photo2 hold text only. The proxy stores whatever string it is given
        // and loads no image data.
        return proxyState.getRow$realm().getString(columnInfo.obs_photo1Index);
    }

    @Override
    public void realmSet$obs_photo1(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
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

    @Override
    public String realmGet$obs_photo2() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.obs_photo2Index);
    }

    @Override
    public void realmSet$obs_photo2(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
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

    @Override
    public String realmGet$obs_proposed_fix() {
        proxyState.getRealm$realm().checkIfValid();
        // obs_proposed_fix and obs_contractor_comment follow the same nullable-text read and write
        // pattern as the other string columns.
        return proxyState.getRow$realm().getString(columnInfo.obs_proposed_fixIndex);
    }

    @Override
    public void realmSet$obs_proposed_fix(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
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

    @Override
    public String realmGet$obs_contractor_comment() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.obs_contractor_commentIndex);
    }

    @Override
    public void realmSet$obs_contractor_comment(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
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

    @Override
    public String realmGet$QOR() {
        proxyState.getRealm$realm().checkIfValid();
        // QOR is read like the other text columns: null means the column holds null.
        return proxyState.getRow$realm().getString(columnInfo.QORIndex);
    }

    @Override
    public void realmSet$QOR(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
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

    /**
     * Declares the table as 19 persisted and 0 computed properties. Each addPersistedProperty call
     * gives the name, the type, then the primary-key, indexed and required flags. Only
     * obs_history_id sets all three; the other integers are required only, and every string is
     * optional.
     */
    @SuppressWarnings("cast")
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("QualityOBSHistory", 19, 0);
        // Primary key, indexed and required. The lookups by id in this class, findFirstLong and
        // nativeFindFirstInt, search this column.
        builder.addPersistedProperty("obs_history_id", RealmFieldType.INTEGER, true, true, true);
        // Required integer without an index. Null cannot be stored here, which is why both JSON
        // paths reject a null obs_id with IllegalArgumentException.
        builder.addPersistedProperty("obs_id", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("project_id", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("obs_reopen_count", RealmFieldType.INTEGER, false, false, true);
        // All fifteen text columns from here down are optional. This matches the setNull branches
        // in their setters and the explicit null writes in insertOrUpdate.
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
        builder.addPersistedProperty("QOR", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the instance built at class load; every call returns that same object.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Unlike getExpectedObjectSchemaInfo, this resolves column keys against the schema of an
     * opened Realm, so the keys match that Realm's file.
     */
    public static QualityOBSHistoryColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new QualityOBSHistoryColumnInfo(schemaInfo);
    }

    /**
     * Creates or updates one row from a JSONObject. With update true, it first looks for a row
     * whose obs_history_id equals the JSON id and binds a proxy to it. Otherwise, or when no row
     * matches, it creates a new row with that id. Each key present in the JSON is then written
     * through the proxy setters, and absent keys leave the row as it was.
     */
    @SuppressWarnings("cast")
    public static QualityOBSHistory createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // An empty exclusion list means no column is skipped when a new object is created below.
        final List<String> excludeFields = Collections.emptyList();
        QualityOBSHistory obj = null;
        // An existing row is looked up only in update mode; with update false, the method goes
        // straight to creation.
        if (update) {
            Table table = realm.getTable(QualityOBSHistory.class);
            QualityOBSHistoryColumnInfo columnInfo = (QualityOBSHistoryColumnInfo) realm.getSchema().getColumnInfo(QualityOBSHistory.class);
            long pkColumnIndex = columnInfo.obs_history_idIndex;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is true both for an explicit null and for a missing key. In either
            // case rowIndex stays NO_MATCH and the method falls through to creation.
            if (!json.isNull("obs_history_id")) {
                // The id is read as a long for the search but as an int when a row is created; a
                // JSON id of 5 searches for 5 and would create row 5.
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("obs_history_id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The context is set, the proxy is constructed so realm$injectObjectContext can
                // pick the context up, and the context is cleared in finally. A failure during
                // construction then does not leave this row attached to the next proxy built on
                // the thread.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // acceptDefaultValue is false, so constructing the proxy does not overwrite
                    // the existing row's columns with the model's initial field values.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(QualityOBSHistory.class), false, Collections.<String> emptyList());
                    obj = new com_evlavio_qc_data_QualityOBSHistoryRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // The new-row path requires the key to be present. A JSON object with
            // "obs_history_id": null passes a null primary key to createObjectInternal.
            // acceptDefaultValue true lets the model's initial values fill the new row.
            if (json.has("obs_history_id")) {
                if (json.isNull("obs_history_id")) {
                    obj = (com_evlavio_qc_data_QualityOBSHistoryRealmProxy) realm.createObjectInternal(QualityOBSHistory.class, null, true, excludeFields);
                } else {
                    obj = (com_evlavio_qc_data_QualityOBSHistoryRealmProxy) realm.createObjectInternal(QualityOBSHistory.class, json.getInt("obs_history_id"), true, excludeFields);
                }
            } else {
                // Reached whenever the key is absent, including in update mode. For example,
                // {"obs_id": 3} with update true finds no row to reuse and then fails here, before
                // any column is written.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'obs_history_id'.");
            }
        }

        // From here each field is handled on its own: a present key overwrites, an absent key is
        // left alone, and a null on one of the three non-id integer columns throws. Because the
        // exception comes after earlier setters have run, a failure part way leaves those earlier
        // columns already written.
        com_evlavio_qc_data_QualityOBSHistoryRealmProxyInterface objProxy = (com_evlavio_qc_data_QualityOBSHistoryRealmProxyInterface) obj;
        if (json.has("obs_id")) {
            if (json.isNull("obs_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'obs_id' to null.");
            } else {
                // json.getInt coerces numeric values, so 3.9 is stored as 3 and the numeric string
                // "7" as 7. A non-numeric value throws JSONException.
                objProxy.realmSet$obs_id((int) json.getInt("obs_id"));
            }
        }
        if (json.has("project_id")) {
            if (json.isNull("project_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'project_id' to null.");
            } else {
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
        // For text columns an explicit JSON null clears the value, unlike the integer columns,
        // where it throws.
        if (json.has("obs_date")) {
            if (json.isNull("obs_date")) {
                objProxy.realmSet$obs_date(null);
            } else {
                // json.getString turns non-string values into text, so a JSON number 12 is stored
                // as "12".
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
        if (json.has("QOR")) {
            if (json.isNull("QOR")) {
                objProxy.realmSet$QOR(null);
            } else {
                objProxy.realmSet$QOR((String) json.getString("QOR"));
            }
        }
        // The returned object is the managed proxy bound to the created or updated row.
        return obj;
    }

    /**
     * Streams one JSON object into a plain, unmanaged QualityOBSHistory and only then calls
     * realm.copyToRealm. Nothing reaches the Realm until the whole object has been read and the id
     * confirmed. Unlike the JSONObject variant, it has no update mode.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static QualityOBSHistory createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The object is a plain model, not this proxy class, so the setters called on it are the
        // model's own and setting obs_history_id is allowed.
        QualityOBSHistory obj = new QualityOBSHistory();
        com_evlavio_qc_data_QualityOBSHistoryRealmProxyInterface objProxy = (com_evlavio_qc_data_QualityOBSHistoryRealmProxyInterface) obj;
        reader.beginObject();
        boolean hasPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("obs_history_id")) {
                // A null id is consumed with skipValue before the exception is thrown, and the
                // object is still rejected.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'obs_history_id' to null.");
                } else {
                    // nextInt throws NumberFormatException for a value that is not an integer
                    // within int range, such as 1.5.
                    objProxy.realmSet$obs_history_id((int) reader.nextInt());
                    // The id is only recorded here because it may appear after other fields; its
                    // presence is checked once the whole object has been read.
                    hasPrimaryKey = true;
                }
            } else if (name.equals("obs_id")) {
                // The other required integers get the same null rejection, but their absence is
                // not an error: a missing obs_id leaves whatever the plain model object was
                // constructed with.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'obs_id' to null.");
                } else {
                    objProxy.realmSet$obs_id((int) reader.nextInt());
                }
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
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$obs_date(null);
                } else {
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
            } else if (name.equals("QOR")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$QOR(null);
                } else {
                    objProxy.realmSet$QOR((String) reader.nextString());
                }
            } else {
                // Names that match no column are skipped whole, including nested objects or
                // arrays, so extra JSON fields are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked after endObject, so {"obs_id":1} is fully consumed and then rejected; no row
        // exists yet at this point.
        if (!hasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'obs_history_id'.");
        }
        // Persisting happens only here, after all fields have been set on the plain object.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed QualityOBSHistory for the given object. An object already managed by a
     * Realm at the same path is returned unchanged, one from another thread is rejected, and one
     * already converted in this pass comes from the cache. Otherwise, with update true, a row with
     * the same obs_history_id is reused and overwritten through update; in all other cases copy
     * creates a new row.
     */
    public static QualityOBSHistory copyOrUpdate(Realm realm, QualityOBSHistory object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // A RealmObjectProxy with no Realm attached is treated like a plain object and goes on
            // to be copied.
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm realm$realm = proxy.realmGet$proxyState().getRealm$realm();
                // Threads are compared by id, so a managed object from another thread fails here
                // even if it belongs to the same file.
                if (realm$realm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same path means the object already lives in this Realm, so it is returned
                // without copying. A managed object from a different file on the same thread goes
                // on to be copied.
                if (realm$realm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to the proxy created for it during one copy pass, so a
        // source object met twice yields one managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (QualityOBSHistory) cachedRealmObject;
        }

        com_evlavio_qc_data_QualityOBSHistoryRealmProxy realmObject = null;
        boolean canUpdate = update;
        // canUpdate starts as the caller's flag and drops to false when no row with this id
        // exists, which turns an update request into a plain copy.
        if (canUpdate) {
            Table table = realm.getTable(QualityOBSHistory.class);
            long pkColumnIndex = ((QualityOBSHistoryColumnInfo) realm.getSchema().getColumnInfo(QualityOBSHistory.class)).obs_history_idIndex;
            // The id is read through the interface, which works for both plain models and proxies.
            long rowIndex = table.findFirstLong(pkColumnIndex, ((com_evlavio_qc_data_QualityOBSHistoryRealmProxyInterface) object).realmGet$obs_history_id());
            if (rowIndex == Table.NO_MATCH) {
                // For example, update true with id 42 and no row 42 goes to copy, which creates
                // row 42.
                canUpdate = false;
            } else {
                try {
                    // The context is set, the proxy constructed and the context cleared in
                    // finally. acceptDefaultValue is false, so constructing the proxy does not
                    // write model defaults into the found row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(QualityOBSHistory.class), false, Collections.<String> emptyList());
                    realmObject = new com_evlavio_qc_data_QualityOBSHistoryRealmProxy();
                    // The mapping is cached before update runs, keyed by the source object.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates a new row keyed by the source's obs_history_id and copies the eighteen other fields
     * into it through the new proxy's setters. A source already in the cache returns its earlier
     * copy instead.
     */
    public static QualityOBSHistory copy(Realm realm, QualityOBSHistory newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (QualityOBSHistory) cachedRealmObject;
        }

        com_evlavio_qc_data_QualityOBSHistoryRealmProxyInterface realmObjectSource = (com_evlavio_qc_data_QualityOBSHistoryRealmProxyInterface) newObject;

        // acceptDefaultValue is false, so the new proxy ignores the model's initial values during
        // construction and each column gets only the value copied below. The id is passed here
        // because the primary-key setter refuses writes after construction.
        QualityOBSHistory realmObject = realm.createObjectInternal(QualityOBSHistory.class, realmObjectSource.realmGet$obs_history_id(), false, Collections.<String>emptyList());
        // The source is cached before its fields are copied.
        cache.put(newObject, (RealmObjectProxy) realmObject);

        com_evlavio_qc_data_QualityOBSHistoryRealmProxyInterface realmObjectCopy = (com_evlavio_qc_data_QualityOBSHistoryRealmProxyInterface) realmObject;

        // The copy proxy is now fully constructed, so these setters take the normal path: a
        // validity check, then direct row writes. Null strings in the source become nulls in the
        // row.
        realmObjectCopy.realmSet$obs_id(realmObjectSource.realmGet$obs_id());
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
        realmObjectCopy.realmSet$QOR(realmObjectSource.realmGet$QOR());
        return realmObject;
    }

    /**
     * Inserts one object straight into the table through native calls, without creating a proxy. A
     * managed object from the same path is not inserted again; its row index is returned.
     * Otherwise a row with the object's id is created, the id must not already exist, and the
     * other columns are written directly. Returns the row index.
     */
    public static long insert(Realm realm, QualityOBSHistory object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(QualityOBSHistory.class);
        // The native table pointer and the column keys are fetched once and reused for every
        // column write below.
        long tableNativePtr = table.getNativePtr();
        QualityOBSHistoryColumnInfo columnInfo = (QualityOBSHistoryColumnInfo) realm.getSchema().getColumnInfo(QualityOBSHistory.class);
        long pkColumnIndex = columnInfo.obs_history_idIndex;
        long rowIndex = Table.NO_MATCH;
        // The int id is boxed into an Object so it can be handed to
        // throwDuplicatePrimaryKeyException if a row already has it.
        Object primaryKeyValue = ((com_evlavio_qc_data_QualityOBSHistoryRealmProxyInterface) object).realmGet$obs_history_id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_evlavio_qc_data_QualityOBSHistoryRealmProxyInterface) object).realmGet$obs_history_id());
        }
        if (rowIndex == Table.NO_MATCH) {
            // createRowWithPrimaryKey sets the id as part of creating the row, so no later write
            // touches the key column.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_evlavio_qc_data_QualityOBSHistoryRealmProxyInterface)object).realmGet$obs_history_id());
        } else {
            // An existing row with this id is an error for insert; insertOrUpdate reuses the row
            // in the same situation.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The cache maps the source object to its row index; the iterator variant uses it to skip
        // objects already handled in the same batch.
        cache.put(object, rowIndex);
        // The final false marks these writes as explicit values rather than defaults; the int
        // fields are widened to the 64-bit columns.
        Table.nativeSetLong(tableNativePtr, columnInfo.obs_idIndex, rowIndex, ((com_evlavio_qc_data_QualityOBSHistoryRealmProxyInterface)object).realmGet$obs_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.project_idIndex, rowIndex, ((com_evlavio_qc_data_QualityOBSHistoryRealmProxyInterface)object).realmGet$project_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.obs_reopen_countIndex, rowIndex, ((com_evlavio_qc_data_QualityOBSHistoryRealmProxyInterface)object).realmGet$obs_reopen_count(), false);
        String realmGet$obs_date = ((com_evlavio_qc_data_QualityOBSHistoryRealmProxyInterface)object).realmGet$obs_date();
        // Null strings are not written. The row has just been created, so the column keeps
        // whatever value row creation gave it.
        if (realmGet$obs_date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.obs_dateIndex, rowIndex, realmGet$obs_date, false);
        }
        String realmGet$obs_updated = ((com_evlavio_qc_data_QualityOBSHistoryRealmProxyInterface)object).realmGet$obs_updated();
        if (realmGet$obs_updated != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.obs_updatedIndex, rowIndex, realmGet$obs_updated, false);
        }
        String realmGet$obs_raised_by = ((com_evlavio_qc_data_QualityOBSHistoryRealmProxyInterface)object).realmGet$obs_raised_by();
        if (realmGet$obs_raised_by != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.obs_raised_byIndex, rowIndex, realmGet$obs_raised_by, false);
        }
        String realmGet$obs_attended_by = ((com_evlavio_qc_data_QualityOBSHistoryRealmProxyInterface)object).realmGet$obs_attended_by();
        if (realmGet$obs_attended_by != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.obs_attended_byIndex, rowIndex, realmGet$obs_attended_by, false);
        }
        String realmGet$obs_level_1 = ((com_evlavio_qc_data_QualityOBSHistoryRealmProxyInterface)object).realmGet$obs_level_1();
        if (realmGet$obs_level_1 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.obs_level_1Index, rowIndex, realmGet$obs_level_1, false);
        }
        String realmGet$obs_level_2 = ((com_evlavio_qc_data_QualityOBSHistoryRealmProxyInterface)object).realmGet$obs_level_2();
        if (realmGet$obs_level_2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.obs_level_2Index, rowIndex, realmGet$obs_level_2, false);
        }
        String realmGet$obs_level_3 = ((com_evlavio_qc_data_QualityOBSHistoryRealmProxyInterface)object).realmGet$obs_level_3();
        if (realmGet$obs_level_3 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.obs_level_3Index, rowIndex, realmGet$obs_level_3, false);
        }
        String realmGet$obs_status = ((com_evlavio_qc_data_QualityOBSHistoryRealmProxyInterface)object).realmGet$obs_status();
        if (realmGet$obs_status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.obs_statusIndex, rowIndex, realmGet$obs_status, false);
        }
        String realmGet$obs_activity = ((com_evlavio_qc_data_QualityOBSHistoryRealmProxyInterface)object).realmGet$obs_activity();
        if (realmGet$obs_activity != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.obs_activityIndex, rowIndex, realmGet$obs_activity, false);
        }
        String realmGet$obs_observation = ((com_evlavio_qc_data_QualityOBSHistoryRealmProxyInterface)object).realmGet$obs_observation();
        if (realmGet$obs_observation != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.obs_observationIndex, rowIndex, realmGet$obs_observation, false);
        }
        String realmGet$obs_photo1 = ((com_evlavio_qc_data_QualityOBSHistoryRealmProxyInterface)object).realmGet$obs_photo1();
        if (realmGet$obs_photo1 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.obs_photo1Index, rowIndex, realmGet$obs_photo1, false);
        }
        String realmGet$obs_photo2 = ((com_evlavio_qc_data_QualityOBSHistoryRealmProxyInterface)object).realmGet$obs_photo2();
        if (realmGet$obs_photo2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.obs_photo2Index, rowIndex, realmGet$obs_photo2, false);
        }
        String realmGet$obs_proposed_fix = ((com_evlavio_qc_data_QualityOBSHistoryRealmProxyInterface)object).realmGet$obs_proposed_fix();
        if (realmGet$obs_proposed_fix != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.obs_proposed_fixIndex, rowIndex, realmGet$obs_proposed_fix, false);
        }
        String realmGet$obs_contractor_comment = ((com_evlavio_qc_data_QualityOBSHistoryRealmProxyInterface)object).realmGet$obs_contractor_comment();
        if (realmGet$obs_contractor_comment != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.obs_contractor_commentIndex, rowIndex, realmGet$obs_contractor_comment, false);
        }
        String realmGet$QOR = ((com_evlavio_qc_data_QualityOBSHistoryRealmProxyInterface)object).realmGet$QOR();
        if (realmGet$QOR != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.QORIndex, rowIndex, realmGet$QOR, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert. The table pointer, column keys and key column are resolved once for
     * the whole iterator, then each object goes through the same lookup, create and write steps.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(QualityOBSHistory.class);
        long tableNativePtr = table.getNativePtr();
        QualityOBSHistoryColumnInfo columnInfo = (QualityOBSHistoryColumnInfo) realm.getSchema().getColumnInfo(QualityOBSHistory.class);
        long pkColumnIndex = columnInfo.obs_history_idIndex;
        QualityOBSHistory object = null;
        while (objects.hasNext()) {
            object = (QualityOBSHistory) objects.next();
            // Objects already in the cache are skipped, so the same instance appearing twice is
            // inserted once. Two distinct instances with the same id still reach
            // throwDuplicatePrimaryKeyException on the second.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object from this path is recorded with its existing row index and
                    // not inserted again.
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_evlavio_qc_data_QualityOBSHistoryRealmProxyInterface) object).realmGet$obs_history_id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_evlavio_qc_data_QualityOBSHistoryRealmProxyInterface) object).realmGet$obs_history_id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_evlavio_qc_data_QualityOBSHistoryRealmProxyInterface)object).realmGet$obs_history_id());
                } else {
                    // The exception ends the loop, and objects earlier in the iterator have
                    // already been written.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                // The column writes mirror the single-object insert, including skipping null
                // strings.
                Table.nativeSetLong(tableNativePtr, columnInfo.obs_idIndex, rowIndex, ((com_evlavio_qc_data_QualityOBSHistoryRealmProxyInterface)object).realmGet$obs_id(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.project_idIndex, rowIndex, ((com_evlavio_qc_data_QualityOBSHistoryRealmProxyInterface)object).realmGet$project_id(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.obs_reopen_countIndex, rowIndex, ((com_evlavio_qc_data_QualityOBSHistoryRealmProxyInterface)object).realmGet$obs_reopen_count(), false);
                String realmGet$obs_date = ((com_evlavio_qc_data_QualityOBSHistoryRealmProxyInterface)object).realmGet$obs_date();
                if (realmGet$obs_date != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.obs_dateIndex, rowIndex, realmGet$obs_date, false);
                }
                String realmGet$obs_updated = ((com_evlavio_qc_data_QualityOBSHistoryRealmProxyInterface)object).realmGet$obs_updated();
                if (realmGet$obs_updated != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.obs_updatedIndex, rowIndex, realmGet$obs_updated, false);
                }
                String realmGet$obs_raised_by = ((com_evlavio_qc_data_QualityOBSHistoryRealmProxyInterface)object).realmGet$obs_raised_by();
                if (realmGet$obs_raised_by != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.obs_raised_byIndex, rowIndex, realmGet$obs_raised_by, false);
                }
                String realmGet$obs_attended_by = ((com_evlavio_qc_data_QualityOBSHistoryRealmProxyInterface)object).realmGet$obs_attended_by();
                if (realmGet$obs_attended_by != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.obs_attended_byIndex, rowIndex, realmGet$obs_attended_by, false);
                }
                String realmGet$obs_level_1 = ((com_evlavio_qc_data_QualityOBSHistoryRealmProxyInterface)object).realmGet$obs_level_1();
                if (realmGet$obs_level_1 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.obs_level_1Index, rowIndex, realmGet$obs_level_1, false);
                }
                String realmGet$obs_level_2 = ((com_evlavio_qc_data_QualityOBSHistoryRealmProxyInterface)object).realmGet$obs_level_2();
                if (realmGet$obs_level_2 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.obs_level_2Index, rowIndex, realmGet$obs_level_2, false);
                }
                String realmGet$obs_level_3 = ((com_evlavio_qc_data_QualityOBSHistoryRealmProxyInterface)object).realmGet$obs_level_3();
                if (realmGet$obs_level_3 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.obs_level_3Index, rowIndex, realmGet$obs_level_3, false);
                }
                String realmGet$obs_status = ((com_evlavio_qc_data_QualityOBSHistoryRealmProxyInterface)object).realmGet$obs_status();
                if (realmGet$obs_status != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.obs_statusIndex, rowIndex, realmGet$obs_status, false);
                }
                String realmGet$obs_activity = ((com_evlavio_qc_data_QualityOBSHistoryRealmProxyInterface)object).realmGet$obs_activity();
                if (realmGet$obs_activity != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.obs_activityIndex, rowIndex, realmGet$obs_activity, false);
                }
                String realmGet$obs_observation = ((com_evlavio_qc_data_QualityOBSHistoryRealmProxyInterface)object).realmGet$obs_observation();
                if (realmGet$obs_observation != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.obs_observationIndex, rowIndex, realmGet$obs_observation, false);
                }
                String realmGet$obs_photo1 = ((com_evlavio_qc_data_QualityOBSHistoryRealmProxyInterface)object).realmGet$obs_photo1();
                if (realmGet$obs_photo1 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.obs_photo1Index, rowIndex, realmGet$obs_photo1, false);
                }
                String realmGet$obs_photo2 = ((com_evlavio_qc_data_QualityOBSHistoryRealmProxyInterface)object).realmGet$obs_photo2();
                if (realmGet$obs_photo2 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.obs_photo2Index, rowIndex, realmGet$obs_photo2, false);
                }
                String realmGet$obs_proposed_fix = ((com_evlavio_qc_data_QualityOBSHistoryRealmProxyInterface)object).realmGet$obs_proposed_fix();
                if (realmGet$obs_proposed_fix != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.obs_proposed_fixIndex, rowIndex, realmGet$obs_proposed_fix, false);
                }
                String realmGet$obs_contractor_comment = ((com_evlavio_qc_data_QualityOBSHistoryRealmProxyInterface)object).realmGet$obs_contractor_comment();
                if (realmGet$obs_contractor_comment != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.obs_contractor_commentIndex, rowIndex, realmGet$obs_contractor_comment, false);
                }
                String realmGet$QOR = ((com_evlavio_qc_data_QualityOBSHistoryRealmProxyInterface)object).realmGet$QOR();
                if (realmGet$QOR != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.QORIndex, rowIndex, realmGet$QOR, false);
                }
            }
        }
    }

    /**
     * Like insert, but an existing row with the same id is reused instead of rejected, and every
     * column is written, so the row ends up matching the object. Returns the row index.
     */
    public static long insertOrUpdate(Realm realm, QualityOBSHistory object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(QualityOBSHistory.class);
        long tableNativePtr = table.getNativePtr();
        QualityOBSHistoryColumnInfo columnInfo = (QualityOBSHistoryColumnInfo) realm.getSchema().getColumnInfo(QualityOBSHistory.class);
        long pkColumnIndex = columnInfo.obs_history_idIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_evlavio_qc_data_QualityOBSHistoryRealmProxyInterface) object).realmGet$obs_history_id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_evlavio_qc_data_QualityOBSHistoryRealmProxyInterface) object).realmGet$obs_history_id());
        }
        // There is no duplicate check: a found row index is kept and its columns are overwritten.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_evlavio_qc_data_QualityOBSHistoryRealmProxyInterface)object).realmGet$obs_history_id());
        }
        // The row index is cached before the column writes, as in insert.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.obs_idIndex, rowIndex, ((com_evlavio_qc_data_QualityOBSHistoryRealmProxyInterface)object).realmGet$obs_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.project_idIndex, rowIndex, ((com_evlavio_qc_data_QualityOBSHistoryRealmProxyInterface)object).realmGet$project_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.obs_reopen_countIndex, rowIndex, ((com_evlavio_qc_data_QualityOBSHistoryRealmProxyInterface)object).realmGet$obs_reopen_count(), false);
        String realmGet$obs_date = ((com_evlavio_qc_data_QualityOBSHistoryRealmProxyInterface)object).realmGet$obs_date();
        if (realmGet$obs_date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.obs_dateIndex, rowIndex, realmGet$obs_date, false);
        } else {
            // Unlike insert, null is written explicitly because the row may already exist; a
            // stored obs_date value is cleared when the object's obs_date is null.
            Table.nativeSetNull(tableNativePtr, columnInfo.obs_dateIndex, rowIndex, false);
        }
        String realmGet$obs_updated = ((com_evlavio_qc_data_QualityOBSHistoryRealmProxyInterface)object).realmGet$obs_updated();
        if (realmGet$obs_updated != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.obs_updatedIndex, rowIndex, realmGet$obs_updated, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.obs_updatedIndex, rowIndex, false);
        }
        String realmGet$obs_raised_by = ((com_evlavio_qc_data_QualityOBSHistoryRealmProxyInterface)object).realmGet$obs_raised_by();
        if (realmGet$obs_raised_by != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.obs_raised_byIndex, rowIndex, realmGet$obs_raised_by, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.obs_raised_byIndex, rowIndex, false);
        }
        String realmGet$obs_attended_by = ((com_evlavio_qc_data_QualityOBSHistoryRealmProxyInterface)object).realmGet$obs_attended_by();
        if (realmGet$obs_attended_by != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.obs_attended_byIndex, rowIndex, realmGet$obs_attended_by, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.obs_attended_byIndex, rowIndex, false);
        }
        String realmGet$obs_level_1 = ((com_evlavio_qc_data_QualityOBSHistoryRealmProxyInterface)object).realmGet$obs_level_1();
        if (realmGet$obs_level_1 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.obs_level_1Index, rowIndex, realmGet$obs_level_1, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.obs_level_1Index, rowIndex, false);
        }
        String realmGet$obs_level_2 = ((com_evlavio_qc_data_QualityOBSHistoryRealmProxyInterface)object).realmGet$obs_level_2();
        if (realmGet$obs_level_2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.obs_level_2Index, rowIndex, realmGet$obs_level_2, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.obs_level_2Index, rowIndex, false);
        }
        String realmGet$obs_level_3 = ((com_evlavio_qc_data_QualityOBSHistoryRealmProxyInterface)object).realmGet$obs_level_3();
        if (realmGet$obs_level_3 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.obs_level_3Index, rowIndex, realmGet$obs_level_3, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.obs_level_3Index, rowIndex, false);
        }
        String realmGet$obs_status = ((com_evlavio_qc_data_QualityOBSHistoryRealmProxyInterface)object).realmGet$obs_status();
        if (realmGet$obs_status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.obs_statusIndex, rowIndex, realmGet$obs_status, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.obs_statusIndex, rowIndex, false);
        }
        String realmGet$obs_activity = ((com_evlavio_qc_data_QualityOBSHistoryRealmProxyInterface)object).realmGet$obs_activity();
        if (realmGet$obs_activity != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.obs_activityIndex, rowIndex, realmGet$obs_activity, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.obs_activityIndex, rowIndex, false);
        }
        String realmGet$obs_observation = ((com_evlavio_qc_data_QualityOBSHistoryRealmProxyInterface)object).realmGet$obs_observation();
        if (realmGet$obs_observation != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.obs_observationIndex, rowIndex, realmGet$obs_observation, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.obs_observationIndex, rowIndex, false);
        }
        String realmGet$obs_photo1 = ((com_evlavio_qc_data_QualityOBSHistoryRealmProxyInterface)object).realmGet$obs_photo1();
        if (realmGet$obs_photo1 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.obs_photo1Index, rowIndex, realmGet$obs_photo1, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.obs_photo1Index, rowIndex, false);
        }
        String realmGet$obs_photo2 = ((com_evlavio_qc_data_QualityOBSHistoryRealmProxyInterface)object).realmGet$obs_photo2();
        if (realmGet$obs_photo2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.obs_photo2Index, rowIndex, realmGet$obs_photo2, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.obs_photo2Index, rowIndex, false);
        }
        String realmGet$obs_proposed_fix = ((com_evlavio_qc_data_QualityOBSHistoryRealmProxyInterface)object).realmGet$obs_proposed_fix();
        if (realmGet$obs_proposed_fix != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.obs_proposed_fixIndex, rowIndex, realmGet$obs_proposed_fix, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.obs_proposed_fixIndex, rowIndex, false);
        }
        String realmGet$obs_contractor_comment = ((com_evlavio_qc_data_QualityOBSHistoryRealmProxyInterface)object).realmGet$obs_contractor_comment();
        if (realmGet$obs_contractor_comment != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.obs_contractor_commentIndex, rowIndex, realmGet$obs_contractor_comment, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.obs_contractor_commentIndex, rowIndex, false);
        }
        String realmGet$QOR = ((com_evlavio_qc_data_QualityOBSHistoryRealmProxyInterface)object).realmGet$QOR();
        if (realmGet$QOR != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.QORIndex, rowIndex, realmGet$QOR, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.QORIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. Table and keys are resolved once, as in the batch insert, but
     * an existing id is overwritten instead of throwing.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(QualityOBSHistory.class);
        long tableNativePtr = table.getNativePtr();
        QualityOBSHistoryColumnInfo columnInfo = (QualityOBSHistoryColumnInfo) realm.getSchema().getColumnInfo(QualityOBSHistory.class);
        long pkColumnIndex = columnInfo.obs_history_idIndex;
        QualityOBSHistory object = null;
        while (objects.hasNext()) {
            object = (QualityOBSHistory) objects.next();
            // The cache check skips repeats of the same instance. Two distinct instances with the
            // same id both write, and the later one's values remain in the row.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Managed objects from the same path are recorded with their row index and not
                    // rewritten.
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_evlavio_qc_data_QualityOBSHistoryRealmProxyInterface) object).realmGet$obs_history_id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_evlavio_qc_data_QualityOBSHistoryRealmProxyInterface) object).realmGet$obs_history_id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_evlavio_qc_data_QualityOBSHistoryRealmProxyInterface)object).realmGet$obs_history_id());
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.obs_idIndex, rowIndex, ((com_evlavio_qc_data_QualityOBSHistoryRealmProxyInterface)object).realmGet$obs_id(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.project_idIndex, rowIndex, ((com_evlavio_qc_data_QualityOBSHistoryRealmProxyInterface)object).realmGet$project_id(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.obs_reopen_countIndex, rowIndex, ((com_evlavio_qc_data_QualityOBSHistoryRealmProxyInterface)object).realmGet$obs_reopen_count(), false);
                String realmGet$obs_date = ((com_evlavio_qc_data_QualityOBSHistoryRealmProxyInterface)object).realmGet$obs_date();
                if (realmGet$obs_date != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.obs_dateIndex, rowIndex, realmGet$obs_date, false);
                } else {
                    // Null is written explicitly, as in the single-object insertOrUpdate, so stale
                    // text in a reused row is cleared.
                    Table.nativeSetNull(tableNativePtr, columnInfo.obs_dateIndex, rowIndex, false);
                }
                String realmGet$obs_updated = ((com_evlavio_qc_data_QualityOBSHistoryRealmProxyInterface)object).realmGet$obs_updated();
                if (realmGet$obs_updated != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.obs_updatedIndex, rowIndex, realmGet$obs_updated, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.obs_updatedIndex, rowIndex, false);
                }
                String realmGet$obs_raised_by = ((com_evlavio_qc_data_QualityOBSHistoryRealmProxyInterface)object).realmGet$obs_raised_by();
                if (realmGet$obs_raised_by != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.obs_raised_byIndex, rowIndex, realmGet$obs_raised_by, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.obs_raised_byIndex, rowIndex, false);
                }
                String realmGet$obs_attended_by = ((com_evlavio_qc_data_QualityOBSHistoryRealmProxyInterface)object).realmGet$obs_attended_by();
                if (realmGet$obs_attended_by != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.obs_attended_byIndex, rowIndex, realmGet$obs_attended_by, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.obs_attended_byIndex, rowIndex, false);
                }
                String realmGet$obs_level_1 = ((com_evlavio_qc_data_QualityOBSHistoryRealmProxyInterface)object).realmGet$obs_level_1();
                if (realmGet$obs_level_1 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.obs_level_1Index, rowIndex, realmGet$obs_level_1, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.obs_level_1Index, rowIndex, false);
                }
                String realmGet$obs_level_2 = ((com_evlavio_qc_data_QualityOBSHistoryRealmProxyInterface)object).realmGet$obs_level_2();
                if (realmGet$obs_level_2 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.obs_level_2Index, rowIndex, realmGet$obs_level_2, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.obs_level_2Index, rowIndex, false);
                }
                String realmGet$obs_level_3 = ((com_evlavio_qc_data_QualityOBSHistoryRealmProxyInterface)object).realmGet$obs_level_3();
                if (realmGet$obs_level_3 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.obs_level_3Index, rowIndex, realmGet$obs_level_3, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.obs_level_3Index, rowIndex, false);
                }
                String realmGet$obs_status = ((com_evlavio_qc_data_QualityOBSHistoryRealmProxyInterface)object).realmGet$obs_status();
                if (realmGet$obs_status != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.obs_statusIndex, rowIndex, realmGet$obs_status, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.obs_statusIndex, rowIndex, false);
                }
                String realmGet$obs_activity = ((com_evlavio_qc_data_QualityOBSHistoryRealmProxyInterface)object).realmGet$obs_activity();
                if (realmGet$obs_activity != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.obs_activityIndex, rowIndex, realmGet$obs_activity, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.obs_activityIndex, rowIndex, false);
                }
                String realmGet$obs_observation = ((com_evlavio_qc_data_QualityOBSHistoryRealmProxyInterface)object).realmGet$obs_observation();
                if (realmGet$obs_observation != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.obs_observationIndex, rowIndex, realmGet$obs_observation, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.obs_observationIndex, rowIndex, false);
                }
                String realmGet$obs_photo1 = ((com_evlavio_qc_data_QualityOBSHistoryRealmProxyInterface)object).realmGet$obs_photo1();
                if (realmGet$obs_photo1 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.obs_photo1Index, rowIndex, realmGet$obs_photo1, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.obs_photo1Index, rowIndex, false);
                }
                String realmGet$obs_photo2 = ((com_evlavio_qc_data_QualityOBSHistoryRealmProxyInterface)object).realmGet$obs_photo2();
                if (realmGet$obs_photo2 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.obs_photo2Index, rowIndex, realmGet$obs_photo2, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.obs_photo2Index, rowIndex, false);
                }
                String realmGet$obs_proposed_fix = ((com_evlavio_qc_data_QualityOBSHistoryRealmProxyInterface)object).realmGet$obs_proposed_fix();
                if (realmGet$obs_proposed_fix != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.obs_proposed_fixIndex, rowIndex, realmGet$obs_proposed_fix, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.obs_proposed_fixIndex, rowIndex, false);
                }
                String realmGet$obs_contractor_comment = ((com_evlavio_qc_data_QualityOBSHistoryRealmProxyInterface)object).realmGet$obs_contractor_comment();
                if (realmGet$obs_contractor_comment != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.obs_contractor_commentIndex, rowIndex, realmGet$obs_contractor_comment, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.obs_contractor_commentIndex, rowIndex, false);
                }
                String realmGet$QOR = ((com_evlavio_qc_data_QualityOBSHistoryRealmProxyInterface)object).realmGet$QOR();
                if (realmGet$QOR != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.QORIndex, rowIndex, realmGet$QOR, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.QORIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object. Returns null for a null input or when
     * currentDepth exceeds maxDepth: with maxDepth 0, a call at depth 0 copies and a call at depth
     * 1 returns null. The cache maps each source to its copy and the shallowest depth at which it
     * was copied.
     */
    public static QualityOBSHistory createDetachedCopy(QualityOBSHistory realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        QualityOBSHistory unmanagedObject;
        // On first encounter, a new plain object is created and cached with the current depth
        // before its fields are filled.
        if (cachedObject == null) {
            unmanagedObject = new QualityOBSHistory();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // An object cached at depth 2 and met again at depth 3 returns the cached copy.
                // Met at depth 1, it falls through, is refilled and has its minDepth lowered to 1.
                return (QualityOBSHistory)cachedObject.object;
            }
            // The existing copy is reused and refilled, so references already handed out remain
            // the same instance.
            unmanagedObject = (QualityOBSHistory)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_evlavio_qc_data_QualityOBSHistoryRealmProxyInterface unmanagedCopy = (com_evlavio_qc_data_QualityOBSHistoryRealmProxyInterface) unmanagedObject;
        com_evlavio_qc_data_QualityOBSHistoryRealmProxyInterface realmSource = (com_evlavio_qc_data_QualityOBSHistoryRealmProxyInterface) realmObject;
        // Every field, the id included, is copied. The target is a plain model, so the primary-key
        // restriction of this proxy's setter does not apply.
        unmanagedCopy.realmSet$obs_history_id(realmSource.realmGet$obs_history_id());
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
        unmanagedCopy.realmSet$QOR(realmSource.realmGet$QOR());

        return unmanagedObject;
    }

    /**
     * Overwrites each non-key field of the managed realmObject with the values from newObject and
     * returns realmObject. obs_history_id is left out: copyOrUpdate only reaches here after
     * matching the row on that id, and the proxy setter would throw.
     */
    static QualityOBSHistory update(Realm realm, QualityOBSHistory realmObject, QualityOBSHistory newObject, Map<RealmModel, RealmObjectProxy> cache) {
        com_evlavio_qc_data_QualityOBSHistoryRealmProxyInterface realmObjectTarget = (com_evlavio_qc_data_QualityOBSHistoryRealmProxyInterface) realmObject;
        com_evlavio_qc_data_QualityOBSHistoryRealmProxyInterface realmObjectSource = (com_evlavio_qc_data_QualityOBSHistoryRealmProxyInterface) newObject;

        // Each setter does its own validity check and row write, and null strings from newObject
        // clear the target columns.
        realmObjectTarget.realmSet$obs_id(realmObjectSource.realmGet$obs_id());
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
        realmObjectTarget.realmSet$QOR(realmObjectSource.realmGet$QOR());
        return realmObject;
    }

    /**
     * Produces text such as QualityOBSHistory =
     * proxy[{obs_history_id:5},{obs_id:2},...,{QOR:null}], with fields in schema order and null
     * strings printed as null.
     */
    @Override
    public String toString() {
        // An object whose row was deleted, or whose Realm is closed, yields "Invalid object"
        // without touching the row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("QualityOBSHistory = proxy[");
        stringBuilder.append("{obs_history_id:");
        stringBuilder.append(realmGet$obs_history_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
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
        // Each nullable getter is called twice, once for the test and once for the value, so each
        // text column is read from the row twice.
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
        stringBuilder.append("{QOR:");
        stringBuilder.append(realmGet$QOR() != null ? realmGet$QOR() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Returns null until realm$injectObjectContext has run.
        return proxyState;
    }

    /**
     * The hash comes from the Realm path, table name and row index, not from field values. Two
     * proxies for the same row hash alike, and editing fields does not change the hash.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR of its two halves; for row index 5 this
        // adds 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Equality means the same proxy class, the same Realm path, the same table and the same row
     * index; field values are not compared. An unmanaged QualityOBSHistory never equals a proxy,
     * because getClass differs.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_evlavio_qc_data_QualityOBSHistoryRealmProxy aQualityOBSHistory = (com_evlavio_qc_data_QualityOBSHistoryRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aQualityOBSHistory.proxyState.getRealm$realm().getPath();
        // The comparison tolerates null: two null paths count as equal, but one null path against
        // a non-null one does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aQualityOBSHistory.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last, after the path and table agree.
        if (proxyState.getRow$realm().getIndex() != aQualityOBSHistory.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    /**
     * Returns the model's table name, the same string used in the schema builder and in the
     * column-info lookup.
     */
    public static String getSimpleClassName() {
        return "QualityOBSHistory";
    }

    public static final class ClassNameHelper {
        /**
         * Table name constant, matching the name passed to getObjectSchemaInfo and to the schema
         * builder.
         */
        public static final String INTERNAL_CLASS_NAME = "QualityOBSHistory";
    }

}
