/*
 * Holds one NCR record as a Realm-persisted object and fills it from a JSONObject. Most of the
 * class is plain getters and setters over columns grouped by workflow step: issue data, then
 * recommended corrections, implemented corrections and corrective actions, each with its own text,
 * date, approval flag, approval date and remark, followed by per-step user ids and display names.
 * The static fromJson is the only shown path from JSON to storage. It upserts a row keyed by
 * ncr_id through Realm's JSON import, then sets every other field again from the same object. It
 * must run inside an open Realm write transaction, because the object it returns is managed and
 * each setter writes straight to the stored row.
 */
package com.evlavio.qc.data;

import com.evlavio.qc.common.Commons;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import javax.annotation.Nullable;

import org.json.JSONObject;

/**
 * Extending RealmObject makes each field a persisted column. Instances from Realm queries or
 * fromJson are managed, so reads and writes go to the database and writes need a write
 * transaction. An instance made with new stays a plain Java object until it is copied into a
 * Realm. Renaming or retyping a field changes the stored schema.
 */
public class NCR extends RealmObject {

    /**
     * The primary key keeps rows unique per id, and createOrUpdateObjectFromJson uses it to choose
     * update or insert. For example, JSON with ncr_id 42 when row 42 exists overwrites that row
     * instead of adding a second. fromJson never sets this field itself, so it only comes from the
     * JSON import.
     */
    @PrimaryKey
    private int ncr_id;
    /**
     * project_id is kept as a String while the person ids below are ints, and fromJson reads it
     * with Commons.getString rather than optInt.
     */
    private String project_id;
    /**
     * The issuer and recipient ids are paired with the name strings two fields down. fromJson
     * fills each from its own JSON key, and nothing here keeps an id and its name consistent.
     */
    private int ncr_issued_by;
    private int ncr_issued_to;
    private String ncr_issuer_name;
    private String ncr_issued_to_name;
    /**
     * Read with optInt, so a missing or non-numeric key stores 0. No code in this class checks
     * which stage values are allowed.
     */
    private int ncr_current_stage;
    private String ncr_code;
    private String ncr_name;
    private String ncr_for;
    private String ncr_severity;
    private String ncr_consequence;
    private String ncr_description;
    /**
     * All photos share one String column, and this class neither splits nor checks its contents.
     */
    private String ncr_photos;
    /**
     * Every date here is a String stored as received, with no parsing or format check. Comparing
     * two of them compares text unless the caller parses them first.
     */
    private String ncr_issued_date;
    private String ncr_corrections_recommended;
    private String ncr_corrections_date;
    /**
     * Approval flags are ints rather than booleans. fromJson stores 0 for any that are missing
     * from the JSON.
     */
    private int ncr_corrections_approved;
    private String ncr_corrections_approved_date;
    private String ncr_corrections_remark;
    private String ncr_corrections_implemented;
    /**
     * The field name and the JSON key used in fromJson share this exact spelling. Realm's JSON
     * import also matches keys to field names, so changing the field, its accessors or the key
     * alone stops the value being read.
     */
    private String ncr_correctiosn_implemented_date;
    private int ncr_corrections_impl_approved;
    private String ncr_corrections_impl_approved_date;
    private String ncr_corrections_impl_remark;
    private String ncr_corrective_actions;
    private String ncr_corrective_actions_date;
    private int ncr_corrective_actions_approved;
    private String ncr_corrective_actions_approved_date;
    private String ncr_corrective_actions_remark;

    /**
     * This field has the same name as the class. It is reached only through getNCR and setNCR, and
     * is filled from the JSON key "NCR".
     */
    private String NCR;
    private String linked_request_id;
    private String linked_WIR;

    /**
     * These are boxed Integers, so their columns may hold null. Their getters return int, however,
     * and unboxing a null throws NullPointerException. The setters take int, so they cannot store
     * null. After fromJson all six always hold a number, because optInt never returns null.
     */
    private @Nullable Integer recommendations_by;
    private @Nullable Integer recommendations_approved_by;
    private @Nullable Integer implementations_by;
    private @Nullable Integer implementations_approved_by;
    private @Nullable Integer actions_by;
    private @Nullable Integer actions_approved_by;

    /**
     * These names are nullable columns, filled in fromJson from keys that match the field names.
     */
    private @Nullable String recommendations_by_name;
    private @Nullable String recommendations_approved_by_name;
    private @Nullable String implementations_by_name;
    private @Nullable String implementations_approved_by_name;
    private @Nullable String actions_by_name;
    private @Nullable String actions_approved_by_name;

    private @Nullable String action;

    /**
     * The target date and the three level strings are nullable columns. Whether fromJson stores
     * null in them depends on what Commons.getString returns for a missing key.
     */
    private @Nullable String ncr_target_date;
    private @Nullable String level_1;
    private @Nullable String level_2;
    private @Nullable String level_3;

    /**
     * Realm needs a public no-argument constructor to build instances and the managed proxies
     * behind query results.
     */
    public NCR() {
    }

    public int getNcr_id() {
        return ncr_id;
    }

    public void setNcr_id(int ncr_id) {
        this.ncr_id = ncr_id;
    }

    public String getProject_id() {
        return project_id;
    }

    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }

    public int getNcr_issued_by() {
        return ncr_issued_by;
    }

    public void setNcr_issued_by(int ncr_issued_by) {
        this.ncr_issued_by = ncr_issued_by;
    }

    public int getNcr_issued_to() {
        return ncr_issued_to;
    }

    public void setNcr_issued_to(int ncr_issued_to) {
        this.ncr_issued_to = ncr_issued_to;
    }

    public String getNcr_issuer_name() {
        return ncr_issuer_name;
    }

    public void setNcr_issuer_name(String ncr_issuer_name) {
        this.ncr_issuer_name = ncr_issuer_name;
    }

    public String getNcr_issued_to_name() {
        return ncr_issued_to_name;
    }

    public void setNcr_issued_to_name(String ncr_issued_to_name) {
        this.ncr_issued_to_name = ncr_issued_to_name;
    }

    public int getNcr_current_stage() {
        return ncr_current_stage;
    }

    public void setNcr_current_stage(int ncr_current_stage) {
        this.ncr_current_stage = ncr_current_stage;
    }

    public String getNcr_code() {
        return ncr_code;
    }

    public void setNcr_code(String ncr_code) {
        this.ncr_code = ncr_code;
    }

    public String getNcr_name() {
        return ncr_name;
    }

    public void setNcr_name(String ncr_name) {
        this.ncr_name = ncr_name;
    }

    public String getNcr_for() {
        return ncr_for;
    }

    public void setNcr_for(String ncr_for) {
        this.ncr_for = ncr_for;
    }

    public String getNcr_severity() {
        return ncr_severity;
    }

    public void setNcr_severity(String ncr_severity) {
        this.ncr_severity = ncr_severity;
    }

    public String getNcr_consequence() {
        return ncr_consequence;
    }

    public void setNcr_consequence(String ncr_consequence) {
        this.ncr_consequence = ncr_consequence;
    }

    public String getNcr_description() {
        return ncr_description;
    }

    public void setNcr_description(String ncr_description) {
        this.ncr_description = ncr_description;
    }

    public String getNcr_photos() {
        return ncr_photos;
    }

    public void setNcr_photos(String ncr_photos) {
        this.ncr_photos = ncr_photos;
    }

    public String getNcr_issued_date() {
        return ncr_issued_date;
    }

    public void setNcr_issued_date(String ncr_issued_date) {
        this.ncr_issued_date = ncr_issued_date;
    }

    public String getNcr_corrections_recommended() {
        return ncr_corrections_recommended;
    }

    public void setNcr_corrections_recommended(String ncr_corrections_recommended) {
        this.ncr_corrections_recommended = ncr_corrections_recommended;
    }

    public String getNcr_corrections_date() {
        return ncr_corrections_date;
    }

    public void setNcr_corrections_date(String ncr_corrections_date) {
        this.ncr_corrections_date = ncr_corrections_date;
    }

    public int getNcr_corrections_approved() {
        return ncr_corrections_approved;
    }

    public void setNcr_corrections_approved(int ncr_corrections_approved) {
        this.ncr_corrections_approved = ncr_corrections_approved;
    }

    public String getNcr_corrections_approved_date() {
        return ncr_corrections_approved_date;
    }

    public void setNcr_corrections_approved_date(String ncr_corrections_approved_date) {
        this.ncr_corrections_approved_date = ncr_corrections_approved_date;
    }

    public String getNcr_corrections_remark() {
        return ncr_corrections_remark;
    }

    public void setNcr_corrections_remark(String ncr_corrections_remark) {
        this.ncr_corrections_remark = ncr_corrections_remark;
    }

    public String getNcr_corrections_implemented() {
        return ncr_corrections_implemented;
    }

    public void setNcr_corrections_implemented(String ncr_corrections_implemented) {
        this.ncr_corrections_implemented = ncr_corrections_implemented;
    }

    public String getNcr_correctiosn_implemented_date() {
        return ncr_correctiosn_implemented_date;
    }

    public void setNcr_correctiosn_implemented_date(String ncr_correctiosn_implemented_date) {
        this.ncr_correctiosn_implemented_date = ncr_correctiosn_implemented_date;
    }

    public int getNcr_corrections_impl_approved() {
        return ncr_corrections_impl_approved;
    }

    public void setNcr_corrections_impl_approved(int ncr_corrections_impl_approved) {
        this.ncr_corrections_impl_approved = ncr_corrections_impl_approved;
    }

    public String getNcr_corrections_impl_approved_date() {
        return ncr_corrections_impl_approved_date;
    }

    public void setNcr_corrections_impl_approved_date(String ncr_corrections_impl_approved_date) {
        this.ncr_corrections_impl_approved_date = ncr_corrections_impl_approved_date;
    }

    public String getNcr_corrections_impl_remark() {
        return ncr_corrections_impl_remark;
    }

    public void setNcr_corrections_impl_remark(String ncr_corrections_impl_remark) {
        this.ncr_corrections_impl_remark = ncr_corrections_impl_remark;
    }

    public String getNcr_corrective_actions() {
        return ncr_corrective_actions;
    }

    public void setNcr_corrective_actions(String ncr_corrective_actions) {
        this.ncr_corrective_actions = ncr_corrective_actions;
    }

    public String getNcr_corrective_actions_date() {
        return ncr_corrective_actions_date;
    }

    public void setNcr_corrective_actions_date(String ncr_corrective_actions_date) {
        this.ncr_corrective_actions_date = ncr_corrective_actions_date;
    }

    public int getNcr_corrective_actions_approved() {
        return ncr_corrective_actions_approved;
    }

    public void setNcr_corrective_actions_approved(int ncr_corrective_actions_approved) {
        this.ncr_corrective_actions_approved = ncr_corrective_actions_approved;
    }

    public String getNcr_corrective_actions_approved_date() {
        return ncr_corrective_actions_approved_date;
    }

    public void setNcr_corrective_actions_approved_date(String ncr_corrective_actions_approved_date) {
        this.ncr_corrective_actions_approved_date = ncr_corrective_actions_approved_date;
    }

    public String getNcr_corrective_actions_remark() {
        return ncr_corrective_actions_remark;
    }

    public void setNcr_corrective_actions_remark(String ncr_corrective_actions_remark) {
        this.ncr_corrective_actions_remark = ncr_corrective_actions_remark;
    }

    /**
     * Concatenating with an empty string turns the int into decimal text, so 42 gives "42" and -7
     * gives "-7". The result is never null.
     */
    public String getNCRIDString() {
        return ncr_id+"";
    }

    public String getNCR() {
        return NCR;
    }

    public void setNCR(String NCR) {
        this.NCR = NCR;
    }

    public String getLinked_request_id() {
        return linked_request_id;
    }

    public void setLinked_request_id(String linked_request_id) {
        this.linked_request_id = linked_request_id;
    }

    public String getLinked_WIR() {
        return linked_WIR;
    }

    public void setLinked_WIR(String linked_WIR) {
        this.linked_WIR = linked_WIR;
    }

    /**
     * Unboxes the nullable column, so this throws if the value is null, which can happen on an
     * instance that was never given a value.
     */
    public int getRecommendations_by() {
        return recommendations_by;
    }

    /**
     * The int argument is autoboxed, so this setter can change the value but never clear it back
     * to null.
     */
    public void setRecommendations_by(int recommendations_by) {
        this.recommendations_by = recommendations_by;
    }

    public int getRecommendations_approved_by() {
        return recommendations_approved_by;
    }

    public void setRecommendations_approved_by(int recommendations_approved_by) {
        this.recommendations_approved_by = recommendations_approved_by;
    }

    public int getImplementations_by() {
        return implementations_by;
    }

    public void setImplementations_by(int implementations_by) {
        this.implementations_by = implementations_by;
    }

    public int getImplementations_approved_by() {
        return implementations_approved_by;
    }

    public void setImplementations_approved_by(int implementations_approved_by) {
        this.implementations_approved_by = implementations_approved_by;
    }

    public int getActions_by() {
        return actions_by;
    }

    public void setActions_by(int actions_by) {
        this.actions_by = actions_by;
    }

    public int getActions_approved_by() {
        return actions_approved_by;
    }

    public void setActions_approved_by(int actions_approved_by) {
        this.actions_approved_by = actions_approved_by;
    }

    public String getRecommendations_by_name() {
        return recommendations_by_name;
    }

    public void setRecommendations_by_name(String recommendations_by_name) {
        this.recommendations_by_name = recommendations_by_name;
    }

    public String getRecommendations_approved_by_name() {
        return recommendations_approved_by_name;
    }

    public void setRecommendations_approved_by_name(String recommendations_approved_by_name) {
        this.recommendations_approved_by_name = recommendations_approved_by_name;
    }

    public String getImplementations_by_name() {
        return implementations_by_name;
    }

    public void setImplementations_by_name(String implementations_by_name) {
        this.implementations_by_name = implementations_by_name;
    }

    public String getImplementations_approved_by_name() {
        return implementations_approved_by_name;
    }

    public void setImplementations_approved_by_name(String implementations_approved_by_name) {
        this.implementations_approved_by_name = implementations_approved_by_name;
    }

    public String getActions_by_name() {
        return actions_by_name;
    }

    public void setActions_by_name(String actions_by_name) {
        this.actions_by_name = actions_by_name;
    }

    public String getActions_approved_by_name() {
        return actions_approved_by_name;
    }

    public void setActions_approved_by_name(String actions_approved_by_name) {
        this.actions_approved_by_name = actions_approved_by_name;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public @Nullable String getNcr_target_date() {
        return ncr_target_date;
    }

    public void setNcr_target_date(@Nullable String ncr_target_date) {
        this.ncr_target_date = ncr_target_date;
    }

    public @Nullable String getLevel_1() {
        return level_1;
    }

    public void setLevel_1(@Nullable String level_1) {
        this.level_1 = level_1;
    }

    public @Nullable String getLevel_2() {
        return level_2;
    }

    public void setLevel_2(@Nullable String level_2) {
        this.level_2 = level_2;
    }

    public @Nullable String getLevel_3() {
        return level_3;
    }

    public void setLevel_3(@Nullable String level_3) {
        this.level_3 = level_3;
    }

    /**
     * Returns null when obj is null. Otherwise it upserts by ncr_id and returns the managed row.
     * If it runs outside a write transaction on r, Realm throws. The broad throws clause passes on
     * whatever the import or Commons.getString raise.
     */
    public static NCR fromJson(Realm r, JSONObject obj) throws Exception {
        if (obj == null) return null;

        // The JSON import copies keys that match field names into a new or existing row and
        // returns that managed row. Each setter that follows writes straight into the stored
        // object.
        NCR storable = r.createOrUpdateObjectFromJson(NCR.class, obj);
        // The explicit sets below replace whatever the import wrote. For ints, optInt gives 0 when
        // a key is absent, so a partial update zeroes stored values. For example, if row 42 had
        // ncr_current_stage 3 and the JSON is just {"ncr_id":42}, the stage becomes 0.
        storable.setNcr_issued_by(obj.optInt("ncr_issued_by"));
        storable.setNcr_issued_to(obj.optInt("ncr_issued_to"));
        storable.setNcr_current_stage(obj.optInt("ncr_current_stage"));
        // String fields go through Commons.getString, so whatever it yields for a missing or null
        // key is what gets stored, replacing any earlier value in the row.
        storable.setProject_id(Commons.getString(obj, "project_id"));
        storable.setNcr_code(Commons.getString(obj, "ncr_code"));
        storable.setNcr_name(Commons.getString(obj, "ncr_name"));
        storable.setNcr_for(Commons.getString(obj, "ncr_for"));
        storable.setNcr_severity(Commons.getString(obj, "ncr_severity"));
        storable.setNcr_consequence(Commons.getString(obj, "ncr_consequence"));
        storable.setNcr_description(Commons.getString(obj, "ncr_description"));
        storable.setNcr_photos(Commons.getString(obj, "ncr_photos"));
        storable.setNcr_issued_date(Commons.getString(obj, "ncr_issued_date"));
        storable.setNcr_corrections_recommended(Commons.getString(obj, "ncr_corrections_recommended"));
        storable.setNcr_corrections_date(Commons.getString(obj, "ncr_corrections_date"));
        // Each approval flag is reset from optInt, so a missing flag turns an earlier approval
        // back into 0.
        storable.setNcr_corrections_approved(obj.optInt("ncr_corrections_approved"));
        storable.setNcr_corrections_approved_date(Commons.getString(obj, "ncr_corrections_approved_date"));
        storable.setNcr_corrections_remark(Commons.getString(obj, "ncr_corrections_remark"));
        storable.setNcr_corrections_implemented(Commons.getString(obj, "ncr_corrections_implemented"));
        // The key must keep this same spelling to match the field and its setter.
        storable.setNcr_correctiosn_implemented_date(Commons.getString(obj, "ncr_correctiosn_implemented_date"));
        storable.setNcr_corrections_impl_approved(obj.optInt("ncr_corrections_impl_approved"));
        storable.setNcr_corrections_impl_approved_date(Commons.getString(obj, "ncr_corrections_impl_approved_date"));
        storable.setNcr_corrections_impl_remark(Commons.getString(obj, "ncr_corrections_impl_remark"));
        storable.setNcr_corrective_actions(Commons.getString(obj, "ncr_corrective_actions"));
        storable.setNcr_corrective_actions_date(Commons.getString(obj, "ncr_corrective_actions_date"));
        storable.setNcr_corrective_actions_approved(obj.optInt("ncr_corrective_actions_approved"));
        storable.setNcr_corrective_actions_approved_date(Commons.getString(obj, "ncr_corrective_actions_approved_date"));
        storable.setNcr_corrective_actions_remark(Commons.getString(obj, "ncr_corrective_actions_remark"));
        storable.setNcr_issuer_name(Commons.getString(obj, "ncr_issuer_name"));
        storable.setNcr_issued_to_name(Commons.getString(obj, "ncr_issued_to_name"));

        // JSONObject keys are case-sensitive, so only an upper-case "NCR" key fills this field.
        storable.setNCR(Commons.getString(obj, "NCR"));
        storable.setLinked_request_id(Commons.getString(obj, "linked_request_id"));
        storable.setLinked_WIR(Commons.getString(obj, "linked_WIR"));
        // optInt returns a primitive that gets boxed, so a missing key stores 0 rather than null
        // in these nullable columns.
        storable.setRecommendations_by(obj.optInt("recommendations_by"));
        storable.setRecommendations_approved_by(obj.optInt("recommendations_approved_by"));
        storable.setImplementations_by(obj.optInt("implementations_by"));
        storable.setImplementations_approved_by(obj.optInt("implementations_approved_by"));
        storable.setActions_by(obj.optInt("actions_by"));
        storable.setActions_approved_by(obj.optInt("actions_approved_by"));

        // The six display names are copied from the JSON separately from the ids just above, with
        // no lookup or cross-check between them.
        storable.setRecommendations_by_name(Commons.getString(obj,"recommendations_by_name"));
        storable.setRecommendations_approved_by_name(Commons.getString(obj,"recommendations_approved_by_name"));
        storable.setImplementations_by_name(Commons.getString(obj,"implementations_by_name"));
        storable.setImplementations_approved_by_name(Commons.getString(obj,"implementations_approved_by_name"));
        storable.setActions_by_name(Commons.getString(obj,"actions_by_name"));
        storable.setActions_approved_by_name(Commons.getString(obj,"actions_approved_by_name"));
        storable.setAction(Commons.getString(obj,"action"));
        storable.setNcr_target_date(Commons.getString(obj,"ncr_target_date"));
        storable.setLevel_1(Commons.getString(obj,"level_1"));
        storable.setLevel_2(Commons.getString(obj,"level_2"));
        storable.setLevel_3(Commons.getString(obj,"level_3"));

        // The returned object is tied to the Realm instance r and its thread, and is only usable
        // while r stays open.
        return  storable;
    }
}
