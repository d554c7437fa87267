/*
 * Holds one snag record built from server JSON, with up to four stage records parsed from a JSON
 * string nested inside it. fromJson copies the top-level keys into fields. It then parses
 * snag_stage_info a second time to fill Stage1 to Stage4 from its level_1 to level_4 objects
 * through SnagStageInfo.fromJson. Unlike RFI, it is a plain object that is not stored in Realm,
 * and it has no conversion back to JSON.
 */
package com.evlavio.qc.data;

import com.evlavio.qc.common.Commons;

import org.json.JSONException;
import org.json.JSONObject;

public class Snag {

    /**
     * The only numeric field; the rest, including the raw stage info, are strings as read from the
     * JSON.
     */
    private int snag_id;
    private String SNAG,
            snag_started_by,
            snag_started_by_name,
            snag_started_date,
            snag_stage_info,
            location_level_1,
            location_level_2,
            location_level_3,
            project_id;

    /**
     * Filled only from snag_stage_info; a stage stays null if parsing stops before reaching it.
     */
    private SnagStageInfo Stage1, Stage2, Stage3, Stage4;

    public int getSnag_id() {
        return snag_id;
    }

    public void setSnag_id(int snag_id) {
        this.snag_id = snag_id;
    }

    public String getSNAG() {
        return SNAG;
    }

    public void setSNAG(String SNAG) {
        this.SNAG = SNAG;
    }

    public String getSnag_started_by() {
        return snag_started_by;
    }

    public void setSnag_started_by(String snag_started_by) {
        this.snag_started_by = snag_started_by;
    }

    public String getSnag_started_by_name() {
        return snag_started_by_name;
    }

    public void setSnag_started_by_name(String snag_started_by_name) {
        this.snag_started_by_name = snag_started_by_name;
    }

    public String getSnag_started_date() {
        return snag_started_date;
    }

    public void setSnag_started_date(String snag_started_date) {
        this.snag_started_date = snag_started_date;
    }

    public String getSnag_stage_info() {
        return snag_stage_info;
    }

    public void setSnag_stage_info(String snag_stage_info) {
        this.snag_stage_info = snag_stage_info;
    }

    public String getLocation_level_1() {
        return location_level_1;
    }

    public void setLocation_level_1(String location_level_1) {
        this.location_level_1 = location_level_1;
    }

    public String getLocation_level_2() {
        return location_level_2;
    }

    public void setLocation_level_2(String location_level_2) {
        this.location_level_2 = location_level_2;
    }

    public String getLocation_level_3() {
        return location_level_3;
    }

    public void setLocation_level_3(String location_level_3) {
        this.location_level_3 = location_level_3;
    }

    public String getProject_id() {
        return project_id;
    }

    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }

    public SnagStageInfo getStage1() {
        return Stage1;
    }

    public void setStage1(SnagStageInfo stage1) {
        Stage1 = stage1;
    }

    public SnagStageInfo getStage2() {
        return Stage2;
    }

    public void setStage2(SnagStageInfo stage2) {
        Stage2 = stage2;
    }

    public SnagStageInfo getStage3() {
        return Stage3;
    }

    public void setStage3(SnagStageInfo stage3) {
        Stage3 = stage3;
    }

    public SnagStageInfo getStage4() {
        return Stage4;
    }

    public void setStage4(SnagStageInfo stage4) {
        Stage4 = stage4;
    }

    /**
     * Returns null for a null object. Once built, the snag is returned even when its stage info
     * cannot be parsed.
     */
    public static Snag fromJson(JSONObject object) throws JSONException {
        if (object == null) {
            return null;
        }
        Snag snag = new Snag();
        // optInt yields 0 when snag_id is absent or not a number, so a 0 id cannot be told apart
        // from a missing one.
        snag.setSnag_id(object.optInt("snag_id"));
        snag.setSNAG(Commons.getString(object, "SNAG"));

        snag.setSnag_started_by(Commons.getString(object, "snag_started_by"));
        snag.setSnag_started_by_name(Commons.getString(object, "snag_started_by_name"));
        snag.setSnag_started_date(Commons.getString(object, "snag_started_date"));
        snag.setSnag_stage_info(Commons.getString(object, "snag_stage_info"));
        snag.setLocation_level_1(Commons.getString(object, "location_level_1"));
        snag.setLocation_level_2(Commons.getString(object, "location_level_2"));
        snag.setLocation_level_3(Commons.getString(object, "location_level_3"));
        snag.setProject_id(Commons.getString(object, "project_id"));

        // snag_stage_info is a nested JSON string holding level_1 .. level_4
        JSONObject jObject = null;
        try {
            // The raw string stays in snag_stage_info as well as being parsed here. Any failure,
            // such as an unparsable string or a missing level key, is caught below. Stages set
            // before the failure keep their values and later ones stay null: with no level_3 key,
            // Stage1 and Stage2 are filled while Stage3 and Stage4 remain null.
            jObject = new JSONObject(snag.getSnag_stage_info());
            snag.setStage1(SnagStageInfo.fromJson(jObject.getJSONObject("level_1")));
            snag.setStage2(SnagStageInfo.fromJson(jObject.getJSONObject("level_2")));
            snag.setStage3(SnagStageInfo.fromJson(jObject.getJSONObject("level_3")));
            snag.setStage4(SnagStageInfo.fromJson(jObject.getJSONObject("level_4")));
        } catch (Exception e) {
            // The failure is only logged, so callers see missing stages only as null getters.
            e.printStackTrace();
        }


        return snag;
    }
}
