/*
 * Stores one history entry for a quality observation. It has the same field names and types as
 * QualityOBS except for three differences. It adds obs_history_id, keeps obs_id as the
 * observation's own id, and lacks obs_type, obs_defect_type, attended_user_name, raised_user_name
 * and obs_reopen_comments. A field-by-field copy from an observation can therefore fill only the
 * shared fields.
 */
package io.realm;

public interface com_evlavio_qc_data_QualityOBSHistoryRealmProxyInterface {
    /**
     * The history entry's own id is separate from obs_id. Only the second of the two refers to the
     * observation.
     */
    public int realmGet$obs_history_id();
    public void realmSet$obs_history_id(int value);
    public int realmGet$obs_id();
    public void realmSet$obs_id(int value);
    public String realmGet$QOR();
    public void realmSet$QOR(String value);
    public String realmGet$obs_proposed_fix();
    public void realmSet$obs_proposed_fix(String value);
    public String realmGet$obs_activity();
    public void realmSet$obs_activity(String value);
    public String realmGet$obs_date();
    public void realmSet$obs_date(String value);
    public String realmGet$obs_status();
    public void realmSet$obs_status(String value);
    public String realmGet$obs_updated();
    public void realmSet$obs_updated(String value);
    public String realmGet$obs_contractor_comment();
    public void realmSet$obs_contractor_comment(String value);
    public String realmGet$obs_attended_by();
    public void realmSet$obs_attended_by(String value);
    public String realmGet$obs_observation();
    public void realmSet$obs_observation(String value);
    /**
     * The reopen count is a primitive int, so it reads 0 rather than null when unset.
     */
    public int realmGet$obs_reopen_count();
    public void realmSet$obs_reopen_count(int value);
    public String realmGet$obs_raised_by();
    public void realmSet$obs_raised_by(String value);
    public String realmGet$obs_level_1();
    public void realmSet$obs_level_1(String value);
    public String realmGet$obs_level_2();
    public void realmSet$obs_level_2(String value);
    public String realmGet$obs_level_3();
    public void realmSet$obs_level_3(String value);
    /**
     * There are two fixed photo slots rather than a list, so at most two photo values fit.
     */
    public String realmGet$obs_photo1();
    public void realmSet$obs_photo1(String value);
    public String realmGet$obs_photo2();
    public void realmSet$obs_photo2(String value);
    public int realmGet$project_id();
    public void realmSet$project_id(int value);
}
