/*
 * Holds one user's permissions for a project as a Realm object keyed by project_id, turning raw
 * JSON into separate boolean flags. fromJson imports obj into the open Realm and sets the role and
 * three flags passed in as integers. It then decodes six RFI and observation flags from a JSON
 * array string and four snagging flags from a JSON object string. The getters only read stored
 * fields, so decoded values exist only after fromJson or the setters have run, and each setter on
 * the managed object writes straight into the Realm.
 */
package com.evlavio.qc.data;

import com.evlavio.qc.common.Commons;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProjectPermissions extends RealmObject {

    @PrimaryKey
    public int project_id;
    /**
     * Raw JSON array text; the six RFI and observation flags are derived from it only in fromJson,
     * and setUser_permissions does not refresh them.
     */
    private String user_permissions;
    private int role;

    private boolean canRaiseMaterialRFI;
    private boolean canRaiseActivityRFI;
    private boolean canAttendMaterialRFI;
    private boolean canAttendActivityRFI;
    private boolean canRaiseQualityObs;
    private boolean canAttendQualityObs;
    private boolean canBlockRFI;
    private boolean gemQCE;
    private boolean contractorQCE;
    /**
     * Raw JSON object text; the four snagging flags below are derived from it only in fromJson.
     */
    private String snagging_permissions;
    private boolean ableToRaiseSnagging;
    private boolean ableToCloseSnagLevel_1;
    private boolean ableToCloseSnagLevel_2;
    private boolean ableToCloseSnagLevel_3;

    public int getProject_id() {
        return project_id;
    }

    public void setProject_id(int project_id) {
        this.project_id = project_id;
    }

    public String getUser_permissions() {
        return user_permissions;
    }

    public void setUser_permissions(String user_permissions) {
        this.user_permissions = user_permissions;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public boolean canRaiseMaterialRFI() {
        return canRaiseMaterialRFI;
    }

    public void setCanRaiseMaterialRFI(boolean canRaiseMaterialRFI) {
        this.canRaiseMaterialRFI = canRaiseMaterialRFI;
    }

    public boolean canRaiseActivityRFI() {
        return canRaiseActivityRFI;
    }

    public void setCanRaiseActivityRFI(boolean canRaiseActivityRFI) {
        this.canRaiseActivityRFI = canRaiseActivityRFI;
    }

    public boolean canAttendMaterialRFI() {
        return canAttendMaterialRFI;
    }

    public void setCanAttendMaterialRFI(boolean canAttendMaterialRFI) {
        this.canAttendMaterialRFI = canAttendMaterialRFI;
    }

    public boolean canAttendActivityRFI() {
        return canAttendActivityRFI;
    }

    public void setCanAttendActivityRFI(boolean canAttendActivityRFI) {
        this.canAttendActivityRFI = canAttendActivityRFI;
    }

    public boolean canRaiseQualityObs() {
        return canRaiseQualityObs;
    }

    public void setCanRaiseQualityObs(boolean canRaiseQualityObs) {
        this.canRaiseQualityObs = canRaiseQualityObs;
    }

    public boolean canAttendQualityObs() {
        return canAttendQualityObs;
    }

    public void setCanAttendQualityObs(boolean canAttendQualityObs) {
        this.canAttendQualityObs = canAttendQualityObs;
    }

    public boolean canBlockRFI() {
        return canBlockRFI;
    }

    public void setCanBlockRFI(boolean canBlockRFI) {
        this.canBlockRFI = canBlockRFI;
    }

    public boolean isGemQCE() {
        return gemQCE;
    }

    public boolean isContractorQCE() {
        return contractorQCE;
    }

    public String getSnagging_permissions() {
        return snagging_permissions;
    }

    public void setSnagging_permissions(String snagging_permissions) {
        this.snagging_permissions = snagging_permissions;
    }

    public boolean isAbleToRaiseSnagging() {
        return ableToRaiseSnagging;
    }

    public void setAbleToRaiseSnagging(boolean ableToRaiseSnagging) {
        this.ableToRaiseSnagging = ableToRaiseSnagging;
    }

    public boolean isAbleToCloseSnagLevel_1() {
        return ableToCloseSnagLevel_1;
    }

    public void setAbleToCloseSnagLevel_1(boolean ableToCloseSnagLevel_1) {
        this.ableToCloseSnagLevel_1 = ableToCloseSnagLevel_1;
    }

    public boolean isAbleToCloseSnagLevel_2() {
        return ableToCloseSnagLevel_2;
    }

    public void setAbleToCloseSnagLevel_2(boolean ableToCloseSnagLevel_2) {
        this.ableToCloseSnagLevel_2 = ableToCloseSnagLevel_2;
    }

    public boolean isAbleToCloseSnagLevel_3() {
        return ableToCloseSnagLevel_3;
    }

    public void setAbleToCloseSnagLevel_3(boolean ableToCloseSnagLevel_3) {
        this.ableToCloseSnagLevel_3 = ableToCloseSnagLevel_3;
    }

    /**
     * A null obj returns null without touching the Realm; otherwise createOrUpdateObjectFromJson
     * inserts or updates the row for obj's project_id, which needs an active write transaction on
     * realm. Each integer argument counts as true only when it is exactly 1, so 0, 2 or -1 all
     * give false. Errors while decoding user_permissions reach the caller, while errors in the
     * snagging block are caught here.
     */
    public static ProjectPermissions fromJson(Realm realm, JSONObject obj,
                                              int canBlockRFI, int gemQCE,
                                              int contractorQCE) throws Exception {

        if (obj == null) {
            return null;
        }

        ProjectPermissions projectPermissions = realm.createOrUpdateObjectFromJson(ProjectPermissions.class, obj);

        projectPermissions.setUser_permissions(Commons.getString(obj, "user_permissions"));
        // optInt gives 0 when "role" is missing or not numeric.
        projectPermissions.setRole(obj.optInt("role"));

        projectPermissions.setCanBlockRFI(canBlockRFI == 1);
        // These two fields have no setters, so they are assigned directly.
        projectPermissions.gemQCE = gemQCE == 1;
        projectPermissions.contractorQCE = contractorQCE == 1;

        // An empty string skips decoding and leaves the six flags as the import set them.
        if (projectPermissions.getUser_permissions().length() > 0) {

            JSONArray userPermissions = new JSONArray(projectPermissions.getUser_permissions());
            // Only an array of exactly six entries is decoded; with any other length, such as
            // five, the six flags stay untouched. Each flag reads the element at its Commons.PINDX
            // position and is true only when that element equals 1, so an element of 2 gives
            // false. A non-numeric element makes getInt throw, which ends fromJson with that
            // exception.
            if (userPermissions.length() == 6) {
                projectPermissions.setCanRaiseMaterialRFI(userPermissions.getInt(Commons.PINDX.RAISE_MAT_RFI.val()) == 1);
                projectPermissions.setCanRaiseActivityRFI(userPermissions.getInt(Commons.PINDX.RAISE_ACT_RFI.val()) == 1);
                projectPermissions.setCanAttendMaterialRFI(userPermissions.getInt(Commons.PINDX.ATT_MAT_RFI.val()) == 1);
                projectPermissions.setCanAttendActivityRFI(userPermissions.getInt(Commons.PINDX.ATT_ACT_RFI.val()) == 1);
                projectPermissions.setCanRaiseQualityObs(userPermissions.getInt(Commons.PINDX.RAISE_OBS.val()) == 1);
                projectPermissions.setCanAttendQualityObs(userPermissions.getInt(Commons.PINDX.ATT_OBS.val()) == 1);
            }
        }

        projectPermissions.setSnagging_permissions(Commons.getString(obj, "snagging_permissions"));
        try {
            JSONObject snagPermission = new JSONObject(projectPermissions.getSnagging_permissions());
            // SNAG_LEVEL_1 feeds both the level-1 close flag and the raise flag, so the two are
            // equal after a successful parse. getBoolean accepts JSON booleans or the strings
            // "true" and "false" in any case.
            projectPermissions.setAbleToCloseSnagLevel_1(snagPermission.getBoolean("SNAG_LEVEL_1"));
            projectPermissions.setAbleToRaiseSnagging(snagPermission.getBoolean("SNAG_LEVEL_1"));
            projectPermissions.setAbleToCloseSnagLevel_2(snagPermission.getBoolean("SNAG_LEVEL_2"));
            projectPermissions.setAbleToCloseSnagLevel_3(snagPermission.getBoolean("SNAG_LEVEL_3"));
        } catch (Exception e) {
            e.printStackTrace();
            projectPermissions.setAbleToCloseSnagLevel_1(false);
            projectPermissions.setAbleToRaiseSnagging(false);
            projectPermissions.setAbleToCloseSnagLevel_2(false);
            projectPermissions.setAbleToCloseSnagLevel_3(false);
        }

        return projectPermissions;

    }
}
