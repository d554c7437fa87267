/*
 * Holds one stage of a snag: who performed it, their name, the date, a checklist_file value and
 * the level's status. All are strings, filled by fromJson from one level object inside a snag's
 * stage info.
 */
package com.evlavio.qc.data;

import com.evlavio.qc.common.Commons;

import org.json.JSONException;
import org.json.JSONObject;

public class SnagStageInfo {

    /**
     * Each field is filled from the JSON key of the same name in fromJson.
     */
    private String performed_by,
            performed_by_name,
            performed_date,
            checklist_file,
            level_status;

    public String getPerformed_by() {
        return performed_by;
    }

    public void setPerformed_by(String performed_by) {
        this.performed_by = performed_by;
    }

    public String getPerformed_by_name() {
        return performed_by_name;
    }

    public void setPerformed_by_name(String performed_by_name) {
        this.performed_by_name = performed_by_name;
    }

    public String getPerformed_date() {
        return performed_date;
    }

    public void setPerformed_date(String performed_date) {
        this.performed_date = performed_date;
    }

    public String getChecklist_file() {
        return checklist_file;
    }

    public void setChecklist_file(String checklist_file) {
        this.checklist_file = checklist_file;
    }

    public String getLevel_status() {
        return level_status;
    }

    public void setLevel_status(String level_status) {
        this.level_status = level_status;
    }

    /**
     * Returns null for a null input. Otherwise it copies the five keys through Commons.getString
     * into a new object, so each call gives a separate instance.
     */
    public static SnagStageInfo fromJson(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null) {
            return null;
        }

        SnagStageInfo obj = new SnagStageInfo();
        obj.setPerformed_by(Commons.getString(jsonObject, "performed_by"));
        obj.setPerformed_by_name(Commons.getString(jsonObject, "performed_by_name"));
        obj.setPerformed_date(Commons.getString(jsonObject, "performed_date"));
        obj.setChecklist_file(Commons.getString(jsonObject, "checklist_file"));
        obj.setLevel_status(Commons.getString(jsonObject, "level_status"));

        return obj;
    }
}
