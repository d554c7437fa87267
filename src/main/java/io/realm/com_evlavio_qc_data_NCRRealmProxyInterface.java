/*
 * Declares the typed accessor pairs for one stored NCR record in a Realm database: a realmGet$
 * that reads a field and a realmSet$ that writes it, both with the same type. An implementing
 * class supplies the storage, and callers reach each field only through its pair. Adding or
 * retyping a field therefore means changing both methods together. Dates, names and several ids
 * are plain String values, while stage, approval and some id fields are numbers. The int accessors
 * cannot carry null, but the Integer ones can.
 */
package io.realm;

public interface com_evlavio_qc_data_NCRRealmProxyInterface {
    /**
     * The id is a primitive int, so it has no null state and cannot mark a missing id.
     */
    public int realmGet$ncr_id();
    public void realmSet$ncr_id(int value);
    public int realmGet$ncr_issued_by();
    public void realmSet$ncr_issued_by(int value);
    /**
     * Dates here and in the other *_date fields are held as text. The type enforces no format, and
     * any comparison on them is by characters rather than by time.
     */
    public String realmGet$ncr_issued_date();
    public void realmSet$ncr_issued_date(String value);
    /**
     * The numeric id and the name read by realmGet$ncr_issued_to_name are separate values, and
     * nothing here keeps them in step. Setting one leaves the other as it was. The issued_by id
     * and ncr_issuer_name work the same way.
     */
    public int realmGet$ncr_issued_to();
    public void realmSet$ncr_issued_to(int value);
    public String realmGet$ncr_issued_to_name();
    public void realmSet$ncr_issued_to_name(String value);
    public String realmGet$ncr_issuer_name();
    public void realmSet$ncr_issuer_name(String value);
    public String realmGet$ncr_description();
    public void realmSet$ncr_description(String value);
    /**
     * The project id is a String here, although QualityOBS and ProjectPermissions expose
     * project_id as int. Matching an NCR to those records therefore needs a conversion between
     * text and number.
     */
    public String realmGet$project_id();
    public void realmSet$project_id(String value);
    public String realmGet$level_1();
    public void realmSet$level_1(String value);
    public String realmGet$level_2();
    public void realmSet$level_2(String value);
    public String realmGet$level_3();
    public void realmSet$level_3(String value);
    public String realmGet$linked_WIR();
    public void realmSet$linked_WIR(String value);
    public String realmGet$NCR();
    public void realmSet$NCR(String value);
    public String realmGet$action();
    public void realmSet$action(String value);
    public String realmGet$ncr_code();
    public void realmSet$ncr_code(String value);
    public String realmGet$ncr_name();
    public void realmSet$ncr_name(String value);
    /**
     * The stage is a plain int, so the type puts no bound on its range.
     */
    public int realmGet$ncr_current_stage();
    public void realmSet$ncr_current_stage(int value);
    public String realmGet$ncr_severity();
    public void realmSet$ncr_severity(String value);
    public String realmGet$ncr_target_date();
    public void realmSet$ncr_target_date(String value);
    public String realmGet$ncr_corrective_actions();
    public void realmSet$ncr_corrective_actions(String value);
    public String realmGet$ncr_corrective_actions_remark();
    public void realmSet$ncr_corrective_actions_remark(String value);
    public String realmGet$ncr_corrective_actions_date();
    public void realmSet$ncr_corrective_actions_date(String value);
    public String realmGet$ncr_corrections_recommended();
    public void realmSet$ncr_corrections_recommended(String value);
    public String realmGet$ncr_corrections_remark();
    public void realmSet$ncr_corrections_remark(String value);
    public String realmGet$ncr_corrections_date();
    public void realmSet$ncr_corrections_date(String value);
    public String realmGet$ncr_corrections_implemented();
    public void realmSet$ncr_corrections_implemented(String value);
    public String realmGet$ncr_corrections_impl_remark();
    public void realmSet$ncr_corrections_impl_remark(String value);
    public String realmGet$ncr_correctiosn_implemented_date();
    public void realmSet$ncr_correctiosn_implemented_date(String value);
    /**
     * Approval is an int, not a boolean, so the type does not limit it to two values. Three
     * approval groups follow the same shape: implementations, recommendations and actions. Each
     * group has an int approved value, a text approved date, a doer id and name, and an approver
     * id and name.
     */
    public int realmGet$ncr_corrections_impl_approved();
    public void realmSet$ncr_corrections_impl_approved(int value);
    public String realmGet$implementations_by_name();
    public void realmSet$implementations_by_name(String value);
    /**
     * This is a boxed Integer, unlike the int ids above. It can hold null, for example while no
     * one has done the implementation step yet.
     */
    public Integer realmGet$implementations_by();
    public void realmSet$implementations_by(Integer value);
    public String realmGet$ncr_corrections_impl_approved_date();
    public void realmSet$ncr_corrections_impl_approved_date(String value);
    public Integer realmGet$implementations_approved_by();
    public void realmSet$implementations_approved_by(Integer value);
    public String realmGet$implementations_approved_by_name();
    public void realmSet$implementations_approved_by_name(String value);
    /**
     * This int belongs to the recommendations group. Its doer and approver ids are Integer and may
     * be null.
     */
    public int realmGet$ncr_corrections_approved();
    public void realmSet$ncr_corrections_approved(int value);
    public String realmGet$recommendations_by_name();
    public void realmSet$recommendations_by_name(String value);
    public Integer realmGet$recommendations_by();
    public void realmSet$recommendations_by(Integer value);
    public String realmGet$ncr_corrections_approved_date();
    public void realmSet$ncr_corrections_approved_date(String value);
    public Integer realmGet$recommendations_approved_by();
    public void realmSet$recommendations_approved_by(Integer value);
    public String realmGet$recommendations_approved_by_name();
    public void realmSet$recommendations_approved_by_name(String value);
    /**
     * This int belongs to the actions group. Its ids are nullable Integer values, and each has a
     * separate name String that is not tied to the id.
     */
    public int realmGet$ncr_corrective_actions_approved();
    public void realmSet$ncr_corrective_actions_approved(int value);
    public String realmGet$actions_by_name();
    public void realmSet$actions_by_name(String value);
    public Integer realmGet$actions_by();
    public void realmSet$actions_by(Integer value);
    public String realmGet$ncr_corrective_actions_approved_date();
    public void realmSet$ncr_corrective_actions_approved_date(String value);
    public Integer realmGet$actions_approved_by();
    public void realmSet$actions_approved_by(Integer value);
    public String realmGet$actions_approved_by_name();
    public void realmSet$actions_approved_by_name(String value);
    /**
     * Photos are kept in a single String rather than a list, so the type itself holds no more than
     * one value.
     */
    public String realmGet$ncr_photos();
    public void realmSet$ncr_photos(String value);
    /**
     * The linked request id is text, but RFI exposes request_id as int. For example, request 42 is
     * stored here as "42" and has to be converted before it can be compared.
     */
    public String realmGet$linked_request_id();
    public void realmSet$linked_request_id(String value);
    public String realmGet$ncr_consequence();
    public void realmSet$ncr_consequence(String value);
    public String realmGet$ncr_for();
    public void realmSet$ncr_for(String value);
}
