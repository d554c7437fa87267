/*
 * Holds a plain, field-by-field copy of an NCR record: ids, people, a stage number, text, dates,
 * and the approval ints and remarks for three follow-up phases. Every field has a getter and
 * setter that store or return the value with no checks. The static from method is the one place
 * that fills every field at once, reading each value through the NCR getters and writing the
 * private fields directly. Setters on a copy change only that copy. Numeric fields left unset read
 * as 0 and text fields as null.
 */
package com.evlavio.qc.data;

public class NCRClone
{

    /**
     * Numeric record id. getNCRIDString turns it into text, and from copies it first.
     */
    private int ncr_id;
    /**
     * Held as a String while the person ids below are ints, so no numeric conversion happens when
     * it is copied or set.
     */
    private String project_id;
    /**
     * The issued-by and issued-to ids are separate from ncr_issuer_name and ncr_issued_to_name.
     * Setting an id never updates its name field, so callers must keep each pair in step.
     */
    private int ncr_issued_by;
    private int ncr_issued_to;
    private String ncr_code;
    private String ncr_name;
    private String ncr_for;
    /**
     * Stored as raw text like every date here. No format is checked, so ordering or comparing
     * dates is left to whoever reads them.
     */
    private String ncr_target_date;
    private String ncr_issuer_name;
    private String ncr_issued_to_name;
    /**
     * Stored as given, with no range limit enforced here. A fresh object reads 0 until a setter or
     * from assigns it.
     */
    private int ncr_current_stage;
    /**
     * This String field shares its name with the NCR type that from takes. Inside from, output.NCR
     * means this field, while the parameter type is the class.
     */
    private String NCR;
    private String linked_request_id;
    private String linked_WIR;
    /**
     * Each of the three phases (recommendations, implementations, actions) has a by id and an
     * approved_by id. The matching *_name strings follow, and nothing ties an id to its name.
     */
    private int recommendations_by;
    private int recommendations_approved_by;
    private int implementations_by;
    private int implementations_approved_by;
    private int actions_by;
    private int actions_approved_by;
    private String recommendations_by_name;
    private String recommendations_approved_by_name;
    private String implementations_by_name;
    private String implementations_approved_by_name;
    private String actions_by_name;
    private String actions_approved_by_name;
    /**
     * Free text; no allowed values are enforced by this class.
     */
    private String action;


    /**
     * Three level strings copied as-is by from. This class gives them no order or meaning relative
     * to each other.
     */
    private String level_1;
    private String level_2;
    private String level_3;

    public int getNcr_id() {
        return ncr_id;
    }

    /**
     * Accepts any int, including 0 or negatives; nothing checks that the id exists.
     */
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

    /**
     * Code and name are independent strings, and either may be null.
     */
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

    /**
     * Reads ncr_severity, which is declared further down with the other text fields. Java allows
     * members in any order, so moving those declarations changes nothing.
     */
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

    /**
     * Photos are kept as a single String. This class never splits or parses it.
     */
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

    /**
     * The corrections-recommended phase is a text body plus its date, an int approval value, an
     * approval date and a remark. The implemented and corrective-action phases below repeat this
     * shape.
     */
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

    /**
     * Kept as an int while its date and remark are Strings. A new object holds 0 here before any
     * setter or from runs.
     */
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

    /**
     * The accessor names repeat the field's spelling correctiosn. Renaming the field means
     * renaming both accessors and the line in from that reads the NCR getter of the same name.
     */
    public String getNcr_correctiosn_implemented_date() {
        return ncr_correctiosn_implemented_date;
    }

    public void setNcr_correctiosn_implemented_date(String ncr_correctiosn_implemented_date) {
        this.ncr_correctiosn_implemented_date = ncr_correctiosn_implemented_date;
    }

    /**
     * Int approval value for the implemented phase, defaulting to 0 like the other two phase
     * approvals.
     */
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

    /**
     * Int approval value for the corrective-action phase, following the same pattern as the two
     * phases before it.
     */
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
     * These fields back the getters above. Declaring them after their accessors makes no
     * difference at runtime.
     */
    private String ncr_severity;
    private String ncr_consequence;
    private String ncr_description;
    private String ncr_photos;
    private String ncr_issued_date;
    private String ncr_corrections_recommended;
    private String ncr_corrections_date;
    private int ncr_corrections_approved;
    private String ncr_corrections_approved_date;
    private String ncr_corrections_remark;
    private String ncr_corrections_implemented;
    private String ncr_correctiosn_implemented_date;
    private int ncr_corrections_impl_approved;
    private String ncr_corrections_impl_approved_date;
    private String ncr_corrections_impl_remark;
    private String ncr_corrective_actions;
    private String ncr_corrective_actions_date;
    private int ncr_corrective_actions_approved;


    /**
     * Builds decimal text by string concatenation. For example, ncr_id 42 gives "42", an unset id
     * gives "0" and -5 gives "-5". It never returns null because the field is a primitive int.
     */
    public String getNCRIDString()
    {
        return ncr_id + "";
    }

    /**
     * The last two corrective-action fields are declared here, after getNCRIDString, while their
     * accessors sit higher in the class.
     */
    private String ncr_corrective_actions_approved_date;
    private String ncr_corrective_actions_remark;


    public String getNCR() {
        return NCR;
    }

    public void setNCR(String NCR) {
        this.NCR = NCR;
    }

    /**
     * Linked ids are Strings, unlike the int person ids, and no link is checked or resolved here.
     */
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

    public int getRecommendations_by() {
        return recommendations_by;
    }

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

    /**
     * Name strings for the six phase ids above; each can be set without its id and the reverse.
     */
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


    public String getNcr_target_date() {
        return ncr_target_date;
    }

    /**
     * The parameter is named target_date but the value is stored in ncr_target_date.
     */
    public void setNcr_target_date(String target_date) {
        this.ncr_target_date = target_date;
    }


    public String getLevel_1() {
        return level_1;
    }

    public void setLevel_1(String level_1) {
        this.level_1 = level_1;
    }

    public String getLevel_2() {
        return level_2;
    }

    public void setLevel_2(String level_2) {
        this.level_2 = level_2;
    }

    public String getLevel_3() {
        return level_3;
    }

    public void setLevel_3(String level_3) {
        this.level_3 = level_3;
    }



    /**
     * Builds a new copy by reading each value from data through its getters and writing straight
     * into the private fields, bypassing this class's setters. A null data throws
     * NullPointerException at the first getter call, before any object is returned. Each String
     * field receives whatever reference the getter returns. A field added to this class also needs
     * a line here, or copies leave it at 0 or null.
     */
    public static NCRClone from(NCR data) {
        NCRClone output = new NCRClone();

        // The order of these lines has no effect on the result, since each one reads from data and
        // writes one field of output.
        output.ncr_id = data.getNcr_id();
        output.ncr_issued_by = data.getNcr_issued_by();
        output.ncr_issued_to = data.getNcr_issued_to();
        output.ncr_current_stage = data.getNcr_current_stage();
        output.project_id = data.getProject_id();
        output.ncr_code = data.getNcr_code();
        output.ncr_name = data.getNcr_name();
        output.ncr_for = data.getNcr_for();
        output.ncr_severity = data.getNcr_severity();
        output.ncr_consequence = data.getNcr_consequence();
        output.ncr_description = data.getNcr_description();
        output.ncr_photos = data.getNcr_photos();
        output.ncr_issued_date = data.getNcr_issued_date();
        output.ncr_corrections_recommended = data.getNcr_corrections_recommended();
        output.ncr_corrections_date = data.getNcr_corrections_date();
        output.ncr_corrections_approved = data.getNcr_corrections_approved();
        output.ncr_corrections_approved_date = data.getNcr_corrections_approved_date();
        output.ncr_corrections_remark = data.getNcr_corrections_remark();
        output.ncr_corrections_implemented = data.getNcr_corrections_implemented();
        output.ncr_correctiosn_implemented_date = data.getNcr_correctiosn_implemented_date();
        output.ncr_corrections_impl_approved = data.getNcr_corrections_impl_approved();
        output.ncr_corrections_impl_approved_date = data.getNcr_corrections_impl_approved_date();
        output.ncr_corrections_impl_remark = data.getNcr_corrections_impl_remark();
        output.ncr_corrective_actions = data.getNcr_corrective_actions();
        output.ncr_corrective_actions_date = data.getNcr_corrective_actions_date();
        output.ncr_corrective_actions_approved = data.getNcr_corrective_actions_approved();
        output.ncr_corrective_actions_approved_date = data.getNcr_corrective_actions_approved_date();
        output.ncr_corrective_actions_remark = data.getNcr_corrective_actions_remark();
        output.ncr_issuer_name = data.getNcr_issuer_name();
        output.ncr_issued_to_name = data.getNcr_issued_to_name();
        // Assigns the String field named NCR, not the type.
        output.NCR = data.getNCR();
        output.linked_request_id = data.getLinked_request_id();
        output.linked_WIR = data.getLinked_WIR();
        output.recommendations_by = data.getRecommendations_by();
        output.recommendations_approved_by = data.getRecommendations_approved_by();
        output.implementations_by = data.getImplementations_by();
        output.implementations_approved_by = data.getImplementations_approved_by();
        output.actions_by = data.getActions_by();
        output.actions_approved_by = data.getActions_approved_by();
        output.recommendations_by_name = data.getRecommendations_by_name();
        output.recommendations_approved_by_name = data.getRecommendations_approved_by_name();
        output.implementations_by_name = data.getImplementations_by_name();
        output.implementations_approved_by_name = data.getImplementations_approved_by_name();
        output.actions_by_name = data.getActions_by_name();
        output.actions_approved_by_name = data.getActions_approved_by_name();
        output.action = data.getAction();
        output.ncr_target_date = data.getNcr_target_date();
        output.level_1 = data.getLevel_1();
        output.level_2 = data.getLevel_2();
        output.level_3 = data.getLevel_3();

        // A new object is made on each call, so two calls with the same data give two independent
        // copies.
        return output;
    }

}
