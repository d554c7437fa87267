/*
 * Maps a project record between JSON and a Realm-stored object keyed by projectId. fromJson
 * creates a new row from the JSON's project_id and fills the string fields from matching
 * snake_case keys. fromJson2 first looks the id up and reuses an existing row, so it can run again
 * for the same project. toJsonObject writes the same keys back out. Both readers create rows
 * through the Realm they are given, so they need an open write transaction on it. The updates and
 * permissions fields are not part of any conversion.
 */
package com.evlavio.qc.data;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

import org.json.JSONException;
import org.json.JSONObject;

@RealmClass
public class Project extends RealmObject
{

    /**
     * This is the primary key. Both readers pass it to createObject instead of calling
     * setProjectId, and fromJson2 queries it by the literal "projectId", so renaming the field
     * breaks that query.
     */
    @PrimaryKey
    private String projectId;
    private String projectName;
    private String clientId;
    private String creator;
    private String location;
    private String pmId;
    private String role;
    private String projectCode;
    private String dateAdded;
    private String workOrderNo;
    private String userId;
    private String updates;


    /**
     * Public, and read through getPermissions or realmGet$permissions. None of the JSON methods
     * touch it.
     */
    public ProjectPermissions permissions;

    public Project()
    {
        // Starts permissions as null, the same as the string fields.
        permissions = null;
    }

    public void setClientId(String clientId)
    {
        this.clientId = clientId;
    }

    public String getClientId()
    {
        return clientId;
    }

    public void setCreator(String creator)
    {
        this.creator = creator;
    }

    public String getCreator()
    {
        return creator;
    }

    public void setDateAdded(String dateAdded)
    {
        this.dateAdded = dateAdded;
    }

    public String getDateAdded()
    {
        return dateAdded;
    }

    public void setLocation(String location)
    {
        this.location = location;
    }

    public String getLocation()
    {
        return location;
    }

    public void setPmId(String pmId)
    {
        this.pmId = pmId;
    }

    public String getPmId()
    {
        return pmId;
    }

    public void setProjectCode(String projectCode)
    {
        this.projectCode = projectCode;
    }

    public String getProjectCode()
    {
        return projectCode;
    }

    public void setProjectId(String projectId)
    {
        this.projectId = projectId;
    }

    public String getProjectId()
    {
        return projectId;
    }

    public void setProjectName(String projectName)
    {
        this.projectName = projectName;
    }

    public String getProjectName()
    {
        return projectName;
    }

    public void setRole(String role)
    {
        this.role = role;
    }

    public String getRole()
    {
        return role;
    }

    public void setUserId(String userId)
    {
        this.userId = userId;
    }

    public String getUserId()
    {
        return userId;
    }

    public void setWorkOrderNo(String workOrderNo)
    {
        this.workOrderNo = workOrderNo;
    }

    public String getWorkOrderNo()
    {
        return workOrderNo;
    }

    public ProjectPermissions getPermissions() {
        return permissions;
    }

    /**
     * Returns the same field as getPermissions. realmSet$permissions below is the only setter for
     * it in this class.
     */
    public ProjectPermissions realmGet$permissions() {
        return permissions;
    }

    public void realmSet$permissions(ProjectPermissions permissions) {
        this.permissions = permissions;
    }

    public String getUpdates() {
        return updates;
    }

    public void setUpdates(String updates) {
        this.updates = updates;
    }

    /**
     * Returns null for a null json. Otherwise it creates a row with project_id as its key. Realm's
     * createObject rejects a key that already exists, so use fromJson2 when the project may
     * already be stored.
     */
    public static Project fromJson(Realm database, JSONObject json)
    {
        if(json == null)
        {
            return null;
        }


        Project object = database.createObject(Project.class, (String) json.opt("project_id"));
        // opt returns null for a missing key, which casts to String without error. A non-string
        // value, such as a numeric client_id of 7, makes the cast throw ClassCastException.
        object.setClientId((String) json.opt("client_id"));
        object.setCreator((String) json.opt("creator"));
        object.setDateAdded((String) json.opt("date_added"));
        object.setLocation((String) json.opt("location"));
        object.setPmId((String) json.opt("pm_id"));
        object.setProjectCode((String) json.opt("project_code"));
        object.setProjectName((String) json.opt("project_name"));
        object.setRole((String) json.opt("role"));
        object.setUserId((String) json.opt("user_id"));
        object.setWorkOrderNo((String) json.opt("work_order_no"));

        return object;
    }

    /**
     * An upsert. It reuses the stored row with this project_id, or creates one if none exists,
     * then overwrites the listed fields. It has the same null handling and String casts as
     * fromJson.
     */
    public static Project fromJson2(Realm database, JSONObject json)
    {
        if(json == null)
        {
            return null;
        }
        // Because projectId is the primary key, at most one row can match, so taking the first
        // result picks the only one.
        RealmResults<Project> results = database.where(Project.class).equalTo("projectId", (String) json.opt("project_id")).findAll();

        Project object = new Project();

        if(results.size() == 0)
        {
            object = database.createObject(Project.class, (String) json.opt("project_id"));
        }
        else if(results.size() > 0)
        {
            object = results.first();
        }
        // Runs for both new and reused rows, so each listed field is overwritten. A key absent
        // from json sets that field to null, while updates and permissions keep any stored values.
        object.setClientId((String) json.opt("client_id"));
        object.setCreator((String) json.opt("creator"));
        object.setDateAdded((String) json.opt("date_added"));
        object.setLocation((String) json.opt("location"));
        object.setPmId((String) json.opt("pm_id"));
        object.setProjectCode((String) json.opt("project_code"));
        object.setProjectName((String) json.opt("project_name"));
        object.setRole((String) json.opt("role"));
        object.setUserId((String) json.opt("user_id"));
        object.setWorkOrderNo((String) json.opt("work_order_no"));

        return object;
    }



    /**
     * Writes the eleven string fields under the same keys the readers use. JSONObject.put with a
     * null value removes the key, so a project with no location gets no "location" key at all. A
     * null object throws NullPointerException, which the JSONException catch does not handle.
     */
    public static JSONObject toJsonObject(Project object)
    {

        JSONObject output = new JSONObject();

        try
        {

            output.put("client_id", object.getClientId());
            output.put("creator", object.getCreator());
            output.put("date_added", object.getDateAdded());
            output.put("location", object.getLocation());
            output.put("pm_id", object.getPmId());
            output.put("project_code", object.getProjectCode());
            output.put("project_id", object.getProjectId());
            output.put("project_name", object.getProjectName());
            output.put("role", object.getRole());
            output.put("user_id", object.getUserId());
            output.put("work_order_no", object.getWorkOrderNo());

        }
        catch (JSONException e)
        {
            // A JSONException is only printed, and the partly filled object is still returned.
            e.printStackTrace();
        }

        return output;
    }
}
