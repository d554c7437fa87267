/*
 * Defines the Realm-stored user record, whose fields are all strings, and converts it to and from
 * JSON using snake_case keys. fromJson creates a new managed object in the given Realm and fills
 * it from the JSON object. toJsonObject writes the same keys back out, so the two methods mirror
 * each other key for key. Getters and setters move values in and out of the stored object.
 */
package com.evlavio.qc.data;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.RealmClass;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every field is stored as text, so code that needs a number must parse it at read time, as
 * getIntUserId does.
 */
@RealmClass
public class User extends RealmObject {

    private String active;
    private String address1;
    private String address2;
    private String apnsToken;
    private String clientId;
    private String dateAdded;
    private String email;
    private String firstName;
    private String gemUser;
    private String googleToken;
    private String instruction;
    private String lastName;
    private String password;
    private String phone;
    private String profilePic;
    private String userId;
    private String userType;
    private String username;

    public User() {
        // required for Realm schema
    }

    public void setActive(final String active) {
        this.active = active;
    }

    public String getActive() {
        return active;
    }

    public void setAddress1(final String address1) {
        this.address1 = address1;
    }

    public String getAddress1() {
        return address1;
    }

    public void setAddress2(final String address2) {
        this.address2 = address2;
    }

    public String getAddress2() {
        return address2;
    }

    public void setApnsToken(final String apnsToken) {
        this.apnsToken = apnsToken;
    }

    public String getApnsToken() {
        return apnsToken;
    }

    public void setClientId(final String clientId) {
        this.clientId = clientId;
    }

    public String getClientId() {
        return clientId;
    }

    public void setDateAdded(final String dateAdded) {
        this.dateAdded = dateAdded;
    }

    public String getDateAdded() {
        return dateAdded;
    }

    public void setEmail(final String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

    public void setFirstName(final String firstName) {
        this.firstName = firstName;
    }

    public String getFirstName() {
        return firstName;
    }

    /**
     * Java string concatenation turns a null part into the word "null", so firstName "Ann" with no
     * lastName gives "Ann null".
     */
    public String getFullName() {
        return firstName + " " + lastName;
    }

    public void setGemUser(final String gemUser) {
        this.gemUser = gemUser;
    }

    public String getGemUser() {
        return gemUser;
    }

    public void setGoogleToken(final String googleToken) {
        this.googleToken = googleToken;
    }

    public String getGoogleToken() {
        return googleToken;
    }

    public void setInstruction(final String instruction) {
        this.instruction = instruction;
    }

    public String getInstruction() {
        return instruction;
    }

    public void setLastName(final String lastName) {
        this.lastName = lastName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setPassword(final String password) {
        this.password = password;
    }

    public String getPassword() {
        return password;
    }

    public void setPhone(final String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }

    public void setProfilePic(final String profilePic) {
        this.profilePic = profilePic;
    }

    public String getProfilePic() {
        return profilePic;
    }

    public void setUserId(final String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Parses the stored text on every call. For example, "42" gives 42, while null, "" or "abc"
     * make Integer.parseInt throw NumberFormatException.
     */
    public int getIntUserId() {
        return Integer.parseInt(userId);
    }

    public void setUserType(final String userType) {
        this.userType = userType;
    }

    public String getUserType() {
        return userType;
    }

    public void setUsername(final String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }

    /**
     * Returns null for null input; otherwise realm.createObject needs an open write transaction on
     * that realm, and no field here is marked as a primary key, so each call adds a new row rather
     * than updating an existing one. Because the object is managed, each setter below writes
     * straight into the database.
     */
    public static User fromJson(Realm realm, JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        User user = realm.createObject(User.class);
        // opt returns null for a missing key, which stores null. A JSON null or a non-string value
        // such as "user_id": 42 fails the String cast with ClassCastException.
        user.setActive((String) jsonObject.opt("active"));
        user.setAddress1((String) jsonObject.opt("address1"));
        user.setAddress2((String) jsonObject.opt("address2"));
        user.setApnsToken((String) jsonObject.opt("apns_token"));
        user.setClientId((String) jsonObject.opt("client_id"));
        user.setDateAdded((String) jsonObject.opt("date_added"));
        user.setEmail((String) jsonObject.opt("email"));
        user.setFirstName((String) jsonObject.opt("first_name"));
        user.setGemUser((String) jsonObject.opt("gem_user"));
        user.setGoogleToken((String) jsonObject.opt("google_token"));
        user.setInstruction((String) jsonObject.opt("instruction"));
        user.setLastName((String) jsonObject.opt("last_name"));
        user.setPassword((String) jsonObject.opt("password"));
        user.setPhone((String) jsonObject.opt("phone"));
        user.setProfilePic((String) jsonObject.opt("profile_pic"));
        user.setUserId((String) jsonObject.opt("user_id"));
        user.setUserType((String) jsonObject.opt("user_type"));
        user.setUsername((String) jsonObject.opt("username"));
        return user;
    }

    /**
     * Copies the fields one by one under the same key names fromJson reads. A null user throws
     * NullPointerException at the first getter, and the catch below does not handle that.
     */
    public static JSONObject toJsonObject(User user) {
        JSONObject jsonObject = new JSONObject();
        try {
            // With org.json, putting a null value removes the key instead of storing JSON null, so
            // unset fields are simply absent from the output.
            jsonObject.put("active", user.getActive());
            jsonObject.put("address1", user.getAddress1());
            jsonObject.put("address2", user.getAddress2());
            jsonObject.put("apns_token", user.getApnsToken());
            jsonObject.put("client_id", user.getClientId());
            jsonObject.put("date_added", user.getDateAdded());
            jsonObject.put("email", user.getEmail());
            jsonObject.put("first_name", user.getFirstName());
            jsonObject.put("gem_user", user.getGemUser());
            jsonObject.put("google_token", user.getGoogleToken());
            jsonObject.put("instruction", user.getInstruction());
            jsonObject.put("last_name", user.getLastName());
            jsonObject.put("password", user.getPassword());
            jsonObject.put("phone", user.getPhone());
            jsonObject.put("profile_pic", user.getProfilePic());
            jsonObject.put("user_id", user.getUserId());
            jsonObject.put("user_type", user.getUserType());
            jsonObject.put("username", user.getUsername());
        } catch (JSONException e) {
            // On a JSONException, the object built so far is returned with whatever keys were
            // added before the failure.
            e.printStackTrace();
        }
        return jsonObject;
    }
}
