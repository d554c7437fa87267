/*
 * Holds a detached, plain-object copy of one observation record: twenty-three fields with a getter
 * and setter each, filled either field by field or in one step by fromReferenceObject, which reads
 * every value from a QualityOBS through its getters. The class has no superclass and no shared
 * state, so each instance holds only what was copied or set on it, and reassigning fields on the
 * source afterwards does not change the copy.
 */
package com.evlavio.qc.data;

/**
 * Mutable and unsynchronized: every setter overwrites its field directly with no checks, so null
 * strings and any int, including negatives, are accepted as they are.
 */
public class QualityOBSClone {

    private int obs_id;
    private int project_id;
    private int obs_reopen_count;
    private String obs_type;
    private String obs_date;
    private String obs_updated;
    private String obs_raised_by;
    private String obs_attended_by;
    private String obs_level_1;
    private String obs_level_2;
    private String obs_level_3;
    private String obs_status;
    private String obs_activity;
    private String obs_observation;
    private String obs_photo1;
    private String obs_photo2;
    private String obs_proposed_fix;
    private String obs_contractor_comment;
    /**
     * raised_user_name and attended_user_name sit alongside obs_raised_by and obs_attended_by and
     * are copied independently of them; nothing here keeps the pairs consistent.
     */
    private String raised_user_name;
    private String attended_user_name;
    private String obs_defect_type;
    private String obs_reopen_comments;
    private String QOR;

    /**
     * Leaves every int field at 0 and every String field at null; callers fill them through the
     * setters or use fromReferenceObject instead.
     */
    public QualityOBSClone() {
    }

    public String getObs_type() {
        return obs_type;
    }

    public void setObs_type(String obs_type) {
        this.obs_type = obs_type;
    }

    public int getObs_id() {
        return obs_id;
    }

    public void setObs_id(int obs_id) {
        this.obs_id = obs_id;
    }

    public int getProject_id() {
        return project_id;
    }

    public void setProject_id(int project_id) {
        this.project_id = project_id;
    }

    public int getObs_reopen_count() {
        return obs_reopen_count;
    }

    public void setObs_reopen_count(int obs_reopen_count) {
        this.obs_reopen_count = obs_reopen_count;
    }

    public String getObs_date() {
        return obs_date;
    }

    public void setObs_date(String obs_date) {
        this.obs_date = obs_date;
    }

    public String getObs_updated() {
        return obs_updated;
    }

    public void setObs_updated(String obs_updated) {
        this.obs_updated = obs_updated;
    }

    public String getObs_raised_by() {
        return obs_raised_by;
    }

    public void setObs_raised_by(String obs_raised_by) {
        this.obs_raised_by = obs_raised_by;
    }

    public String getObs_attended_by() {
        return obs_attended_by;
    }

    public void setObs_attended_by(String obs_attended_by) {
        this.obs_attended_by = obs_attended_by;
    }

    public String getObs_level_1() {
        return obs_level_1;
    }

    public void setObs_level_1(String obs_level_1) {
        this.obs_level_1 = obs_level_1;
    }

    public String getObs_level_2() {
        return obs_level_2;
    }

    public void setObs_level_2(String obs_level_2) {
        this.obs_level_2 = obs_level_2;
    }

    public String getObs_level_3() {
        return obs_level_3;
    }

    public void setObs_level_3(String obs_level_3) {
        this.obs_level_3 = obs_level_3;
    }

    public String getObs_status() {
        return obs_status;
    }

    public void setObs_status(String obs_status) {
        this.obs_status = obs_status;
    }

    public String getObs_activity() {
        return obs_activity;
    }

    public void setObs_activity(String obs_activity) {
        this.obs_activity = obs_activity;
    }

    public String getObs_observation() {
        return obs_observation;
    }

    public void setObs_observation(String obs_observation) {
        this.obs_observation = obs_observation;
    }

    public String getObs_photo1() {
        return obs_photo1;
    }

    public void setObs_photo1(String obs_photo1) {
        this.obs_photo1 = obs_photo1;
    }

    public String getObs_photo2() {
        return obs_photo2;
    }

    public void setObs_photo2(String obs_photo2) {
        this.obs_photo2 = obs_photo2;
    }

    public String getObs_proposed_fix() {
        return obs_proposed_fix;
    }

    public void setObs_proposed_fix(String obs_proposed_fix) {
        this.obs_proposed_fix = obs_proposed_fix;
    }

    public String getObs_contractor_comment() {
        return obs_contractor_comment;
    }

    public void setObs_contractor_comment(String obs_contractor_comment) {
        this.obs_contractor_comment = obs_contractor_comment;
    }

    public String getRaised_user_name() {
        return raised_user_name;
    }

    public void setRaised_user_name(String raised_user_name) {
        this.raised_user_name = raised_user_name;
    }

    public String getAttended_user_name() {
        return attended_user_name;
    }

    public void setAttended_user_name(String attended_user_name) {
        this.attended_user_name = attended_user_name;
    }

    public String getObs_defect_type() {
        return obs_defect_type;
    }

    public void setObs_defect_type(String obs_defect_type) {
        this.obs_defect_type = obs_defect_type;
    }

    public String getObs_reopen_comments() {
        return obs_reopen_comments;
    }

    public void setObs_reopen_comments(String obs_reopen_comments) {
        this.obs_reopen_comments = obs_reopen_comments;
    }

    /**
     * Converts obs_id to decimal text by string concatenation, e.g. 42 gives "42" and -5 gives
     * "-5"; the result is never null because the field is a primitive.
     */
    public String getObsIdString() {
        return this.obs_id + "";
    }

    public String getQOR() {
        return QOR;
    }

    public void setQOR(String QOR) {
        this.QOR = QOR;
    }

    /**
     * Builds a new instance and assigns all twenty-three fields from the matching getters of
     * referenceObject, so the copy equals the source field for field at the moment of the call.
     * The argument must not be null, since the first getter call on it would throw
     * NullPointerException.
     */
    public static QualityOBSClone  fromReferenceObject(QualityOBS referenceObject){
        // Fields are assigned directly rather than through the setters, so any check later added
        // to a setter would not apply here.
        QualityOBSClone clone = new QualityOBSClone();
        clone.obs_id = referenceObject.getObs_id();
        clone.project_id = referenceObject.getProject_id();
        clone.obs_reopen_count = referenceObject.getObs_reopen_count();
        // String values are shared, not duplicated; since Java strings are immutable, the copy
        // still stays unaffected by later reassignment on the source.
        clone.obs_date = referenceObject.getObs_date();
        clone.obs_updated = referenceObject.getObs_updated();
        clone.obs_raised_by = referenceObject.getObs_raised_by();
        clone.obs_attended_by = referenceObject.getObs_attended_by();
        clone.obs_level_1 = referenceObject.getObs_level_1();
        clone.obs_level_2 = referenceObject.getObs_level_2();
        clone.obs_level_3 = referenceObject.getObs_level_3();
        clone.obs_status = referenceObject.getObs_status();
        clone.obs_activity = referenceObject.getObs_activity();
        clone.obs_observation = referenceObject.getObs_observation();
        clone.obs_photo1 = referenceObject.getObs_photo1();
        clone.obs_photo2 = referenceObject.getObs_photo2();
        clone.obs_proposed_fix = referenceObject.getObs_proposed_fix();
        clone.obs_contractor_comment = referenceObject.getObs_contractor_comment();
        clone.raised_user_name = referenceObject.getRaised_user_name();
        clone.attended_user_name = referenceObject.getAttended_user_name();
        clone.obs_reopen_comments = referenceObject.getObs_reopen_comments();
        clone.obs_defect_type = referenceObject.getObs_defect_type();
        // obs_type is copied out of its declaration order; a new field must be added both to the
        // declarations and to this list, or the copy silently keeps null or 0 for it.
        clone.obs_type = referenceObject.getObs_type();
        clone.QOR = referenceObject.getQOR();
        return clone;
    }
}
