/*
 * Holds one request record through realmGet$/realmSet$ pairs. The fields cover the project,
 * material, vendor, engineer and client user, status text, rejection details, material measures,
 * certificate flags and two timestamps. Apart from request_id and isOther, every field is a
 * String.
 */
package io.realm;

public interface com_evlavio_qc_data_RFIRealmProxyInterface {
    /**
     * The request id is a primitive int. NCR's linked_request_id holds the same kind of id as
     * text.
     */
    public int realmGet$request_id();
    public void realmSet$request_id(int value);
    public String realmGet$projectId();
    public void realmSet$projectId(String value);
    public String realmGet$materialId();
    public void realmSet$materialId(String value);
    public String realmGet$vendorId();
    public void realmSet$vendorId(String value);
    /**
     * This is a primitive boolean. Pair it with vendorNameIfOther, whose value only matters when
     * the flag is true if callers follow that rule; nothing here enforces it.
     */
    public boolean realmGet$isOther();
    public void realmSet$isOther(boolean value);
    public String realmGet$vendorNameIfOther();
    public void realmSet$vendorNameIfOther(String value);
    public String realmGet$enggRemarks();
    public void realmSet$enggRemarks(String value);
    public String realmGet$engineerName();
    public void realmSet$engineerName(String value);
    public String realmGet$remarks();
    public void realmSet$remarks(String value);
    public String realmGet$MIR();
    public void realmSet$MIR(String value);
    public String realmGet$suggestedSamples();
    public void realmSet$suggestedSamples(String value);
    public String realmGet$status();
    public void realmSet$status(String value);
    /**
     * Despite the name, this field is a String, not a boolean. Unlike isOther, it can hold any
     * text.
     */
    public String realmGet$isRejected();
    public void realmSet$isRejected(String value);
    /**
     * Both timestamps are text, so ordering records by them is by characters, not by time.
     */
    public String realmGet$timestamp();
    public void realmSet$timestamp(String value);
    public String realmGet$assignedUserId();
    public void realmSet$assignedUserId(String value);
    public String realmGet$groupId();
    public void realmSet$groupId(String value);
    public String realmGet$clientUserId();
    public void realmSet$clientUserId(String value);
    public String realmGet$clientUserName();
    public void realmSet$clientUserName(String value);
    /**
     * Closure and on-hold state are kept as separate strings from status. Nothing here keeps the
     * three consistent.
     */
    public String realmGet$closureStatus();
    public void realmSet$closureStatus(String value);
    public String realmGet$onHoldStatus();
    public void realmSet$onHoldStatus(String value);
    public String realmGet$rejectReason();
    public void realmSet$rejectReason(String value);
    public String realmGet$materialUnits();
    public void realmSet$materialUnits(String value);
    public String realmGet$materialMetrics();
    public void realmSet$materialMetrics(String value);
    /**
     * The availability and attached markers are Strings, not booleans. mtcCopyPath and mtcTag are
     * further independent text fields.
     */
    public String realmGet$mtcAvailable();
    public void realmSet$mtcAvailable(String value);
    public String realmGet$mtcCopyAttached();
    public void realmSet$mtcCopyAttached(String value);
    public String realmGet$rejectComment();
    public void realmSet$rejectComment(String value);
    public String realmGet$mtcCopyPath();
    public void realmSet$mtcCopyPath(String value);
    public String realmGet$mtcTag();
    public void realmSet$mtcTag(String value);
    public String realmGet$updatedTimestamp();
    public void realmSet$updatedTimestamp(String value);
}
