/*
 * Describes one project as seen by a user: ids, code, name, client, location, work order and
 * update info, all as text. It also has a link to a ProjectPermissions record, and that link is
 * the route from a project to its access flags.
 */
package io.realm;

public interface com_evlavio_qc_data_ProjectRealmProxyInterface {
    /**
     * All ids in this record are Strings. Other records use int for project_id, so joins across
     * records need a conversion.
     */
    public String realmGet$userId();
    public void realmSet$userId(String value);
    public String realmGet$pmId();
    public void realmSet$pmId(String value);
    public String realmGet$projectId();
    public void realmSet$projectId(String value);
    public String realmGet$role();
    public void realmSet$role(String value);
    public String realmGet$projectCode();
    public void realmSet$projectCode(String value);
    public String realmGet$projectName();
    public void realmSet$projectName(String value);
    public String realmGet$clientId();
    public void realmSet$clientId(String value);
    public String realmGet$location();
    public void realmSet$location(String value);
    public String realmGet$workOrderNo();
    public void realmSet$workOrderNo(String value);
    public String realmGet$dateAdded();
    public void realmSet$dateAdded(String value);
    public String realmGet$creator();
    public void realmSet$creator(String value);
    public String realmGet$updates();
    public void realmSet$updates(String value);
    /**
     * The permissions are an object link, not a copied value. The Java reference can be null when
     * no permissions are attached.
     */
    public com.evlavio.qc.data.ProjectPermissions realmGet$permissions();
    public void realmSet$permissions(com.evlavio.qc.data.ProjectPermissions value);
}
