/*
 * Holds one quality observation through typed realmGet$/realmSet$ pairs. The fields cover the
 * observation's id, text content, status, dates, location levels, raiser and attendee, two photo
 * slots and a reopen counter. QualityOBSHistory repeats the first block of fields with the same
 * names and types. The five fields from obs_type onward appear only here.
 */
package io.realm;

public interface com_evlavio_qc_data_QualityOBSRealmProxyInterface {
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
    /**
     * Status is free text, not an enum, so the type accepts any string.
     */
    public String realmGet$obs_status();
    public void realmSet$obs_status(String value);
    public String realmGet$obs_updated();
    public void realmSet$obs_updated(String value);
    public String realmGet$obs_contractor_comment();
    public void realmSet$obs_contractor_comment(String value);
    /**
     * The attendee and the raiser are stored as text. Their display names live in the separate
     * fields attended_user_name and raised_user_name, and nothing here ties each pair together.
     */
    public String realmGet$obs_attended_by();
    public void realmSet$obs_attended_by(String value);
    public String realmGet$obs_observation();
    public void realmSet$obs_observation(String value);
    /**
     * The count is an int, while the reopen comments are a single String. Comments from several
     * reopenings must share that one value.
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
    public String realmGet$obs_photo1();
    public void realmSet$obs_photo1(String value);
    public String realmGet$obs_photo2();
    public void realmSet$obs_photo2(String value);
    /**
     * Here project_id is an int, while Project exposes projectId as a String.
     */
    public int realmGet$project_id();
    public void realmSet$project_id(int value);
    /**
     * The fields from here on have no counterpart in QualityOBSHistory. Copying an observation
     * into a history entry drops them.
     */
    public String realmGet$obs_type();
    public void realmSet$obs_type(String value);
    public String realmGet$obs_defect_type();
    public void realmSet$obs_defect_type(String value);
    public String realmGet$attended_user_name();
    public void realmSet$attended_user_name(String value);
    public String realmGet$raised_user_name();
    public void realmSet$raised_user_name(String value);
    public String realmGet$obs_reopen_comments();
    public void realmSet$obs_reopen_comments(String value);
}
