/*
 * Maps a test record keyed by test_id between Realm and org.json, and GEMMaterial calls it for
 * each element of a material's Tests array. fromJson creates or updates the row, then overwrites
 * eight string fields from the JSON. toJsonObject writes only five keys and leaves out TimeFreq,
 * VolumeFreq, VendorFreq and OccurrenceFreq, so those four do not survive a round trip.
 */
package com.evlavio.qc.data;

import com.evlavio.qc.common.Commons;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

import org.json.JSONException;
import org.json.JSONObject;

@RealmClass
public class GEMTest extends RealmObject {

    private String acceptance;

    private String characteristics;

    private String frequency;

    private String testType;

    /**
     * Repeated fromJson calls with the same test_id update one row instead of adding another.
     */
    @PrimaryKey
    private String test_id;

    /**
     * Persisted by Realm like the other fields, despite sharing one declaration.
     */
    private String TimeFreq, VolumeFreq, VendorFreq, OccurrenceFreq;

    public void setAcceptance(String acceptance) {
        this.acceptance = acceptance;
    }

    public String getAcceptance() {
        return this.acceptance;
    }

    public void setCharacteristics(String characteristics) {
        this.characteristics = characteristics;
    }

    public String getCharacteristics() {
        return this.characteristics;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public String getFrequency() {
        return this.frequency;
    }

    public void setTestType(String testType) {
        this.testType = testType;
    }

    public String getTestType() {
        return this.testType;
    }

    public void setTestId(String testId) {
        this.test_id = testId;
    }

    public String getTestId() {
        return this.test_id;
    }

    public String getTimeFreq() {
        return this.TimeFreq;
    }

    public void setTimeFreq(String timeFreq) {
        this.TimeFreq = timeFreq;
    }


    public String getVolumeFreq() {
        return this.VolumeFreq;
    }

    public void setVolumeFreq(String volumeFreq) {
        this.VolumeFreq = volumeFreq;
    }


    public String getVendorFreq() {
        return this.VendorFreq;
    }

    public void setVendorFreq(String vendorFreq) {
        this.VendorFreq = vendorFreq;
    }

    public String getOccurrenceFreq() {
        return this.OccurrenceFreq;
    }

    public void setOccurrenceFreq(String occurrenceFreq) {
        this.OccurrenceFreq = occurrenceFreq;
    }

    public static GEMTest fromJson(Realm realm, JSONObject jsonObject) {

        if (jsonObject == null)
            return null;

        // Realm copies JSON keys whose names match a field exactly, such as test_id and TimeFreq.
        // The setters below then overwrite each listed field with Commons.getString's value for
        // its key, which also covers keys like Acceptance whose names differ from their field.
        GEMTest gemTest = realm.createOrUpdateObjectFromJson(GEMTest.class, jsonObject);

        gemTest.setAcceptance(Commons.getString(jsonObject, "Acceptance"));
        gemTest.setCharacteristics(Commons.getString(jsonObject, "Characteristics"));
        gemTest.setFrequency(Commons.getString(jsonObject, "Frequency"));
        gemTest.setTestType(Commons.getString(jsonObject, "TestType"));
        gemTest.setTimeFreq(Commons.getString(jsonObject, "TimeFreq"));
        gemTest.setVendorFreq(Commons.getString(jsonObject, "VendorFreq"));
        gemTest.setVolumeFreq(Commons.getString(jsonObject, "VolumeFreq"));
        gemTest.setOccurrenceFreq(Commons.getString(jsonObject, "OccurrenceFreq"));

        return gemTest;
    }

    /**
     * For a test with only a type and an id set, the output is
     * {"TestType":"visual","test_id":"T1"}, since org.json drops null values.
     */
    public static JSONObject toJsonObject(GEMTest gemTest) {

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("Acceptance", gemTest.getAcceptance());
            jsonObject.put("Characteristics", gemTest.getCharacteristics());
            jsonObject.put("Frequency", gemTest.getFrequency());
            jsonObject.put("TestType", gemTest.getTestType());
            // Writing test_id lets a later fromJson match the same stored row.
            jsonObject.put("test_id", gemTest.getTestId());

        } catch (JSONException e) {
            // A JSONException leaves a partly filled object, which is still returned.
            e.printStackTrace();
        }

        return jsonObject;
    }
}
