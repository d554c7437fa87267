/*
 * Holds the per-project role and access switches for one user record, read and written through
 * realmGet$/realmSet$ pairs. A Project record reaches one of these through its permissions link.
 * Most switches are primitive booleans, and two text fields hold further permissions.
 */
package io.realm;

public interface com_evlavio_qc_data_ProjectPermissionsRealmProxyInterface {
    public int realmGet$project_id();
    public void realmSet$project_id(int value);
    /**
     * The role is an int here, while Project exposes role as a String. Comparing the two therefore
     * needs a conversion.
     */
    public int realmGet$role();
    public void realmSet$role(int value);
    /**
     * Each flag is a primitive boolean, so it is either true or false and has no unset state.
     */
    public boolean realmGet$canRaiseQualityObs();
    public void realmSet$canRaiseQualityObs(boolean value);
    public boolean realmGet$canAttendQualityObs();
    public void realmSet$canAttendQualityObs(boolean value);
    public boolean realmGet$canRaiseActivityRFI();
    public void realmSet$canRaiseActivityRFI(boolean value);
    public boolean realmGet$canRaiseMaterialRFI();
    public void realmSet$canRaiseMaterialRFI(boolean value);
    public boolean realmGet$canAttendActivityRFI();
    public void realmSet$canAttendActivityRFI(boolean value);
    public boolean realmGet$canAttendMaterialRFI();
    public void realmSet$canAttendMaterialRFI(boolean value);
    public boolean realmGet$gemQCE();
    public void realmSet$gemQCE(boolean value);
    public boolean realmGet$contractorQCE();
    public void realmSet$contractorQCE(boolean value);
    public boolean realmGet$canBlockRFI();
    public void realmSet$canBlockRFI(boolean value);
    public boolean realmGet$ableToRaiseSnagging();
    public void realmSet$ableToRaiseSnagging(boolean value);
    /**
     * The three snag-closing levels are independent flags. Nothing here makes one level imply
     * another.
     */
    public boolean realmGet$ableToCloseSnagLevel_1();
    public void realmSet$ableToCloseSnagLevel_1(boolean value);
    public boolean realmGet$ableToCloseSnagLevel_2();
    public void realmSet$ableToCloseSnagLevel_2(boolean value);
    public boolean realmGet$ableToCloseSnagLevel_3();
    public void realmSet$ableToCloseSnagLevel_3(boolean value);
    /**
     * These text permissions sit beside the boolean flags, and nothing here keeps the two kinds
     * consistent.
     */
    public String realmGet$snagging_permissions();
    public void realmSet$snagging_permissions(String value);
    public String realmGet$user_permissions();
    public void realmSet$user_permissions(String value);
}
