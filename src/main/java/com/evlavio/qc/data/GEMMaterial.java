/*
 * Converts a material and its tests between Realm objects and org.json. fromJson lets Realm create
 * or update the row keyed by material_id, sets the remaining fields through Commons.getString and
 * rebuilds the tests list with GEMTest.fromJson, while toJsonObject reverses this with
 * GEMTest.toJsonObject. fromJson writes to Realm, so it must run inside a write transaction.
 */
package com.evlavio.qc.data;

import com.evlavio.qc.common.Commons;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@RealmClass
public class GEMMaterial extends RealmObject {

    private String mTCRequired;

    private RealmList<GEMTest> tests;

    private String units;

    private String matName;

    /**
     * Primary key: the JSON's material_id picks which stored row fromJson updates instead of
     * inserting a new one.
     */
    @PrimaryKey
    private String material_id;

    public void setMTCRequired(String mtcRequired) {
        this.mTCRequired = mtcRequired;
    }

    public String getMTCRequired() {
        return this.mTCRequired;
    }

    public void setTests(RealmList<GEMTest> tests) {
        this.tests = tests;
    }

    public RealmList<GEMTest> getTests() {
        return this.tests;
    }

    public void setUnits(String units) {
        this.units = units;
    }

    public String getUnits() {
        return this.units;
    }

    public void setMatName(String matName) {
        this.matName = matName;
    }

    public String getMatName() {
        return this.matName;
    }

    public void setMaterialId(String materialId) {
        this.material_id = materialId;
    }

    public String getMaterialId() {
        return this.material_id;
    }

    public static GEMMaterial fromJson(Realm realm, JSONObject jsonObject) {

        if (jsonObject == null)
            return null;

        GEMMaterial gemMaterial = realm.createOrUpdateObjectFromJson(GEMMaterial.class, jsonObject);

        gemMaterial.setMTCRequired(Commons.getString(jsonObject, "MTC_Required"));

        JSONArray tests = jsonObject.optJSONArray("Tests");

        // A missing or non-array Tests leaves the stored list as it was, while an empty array
        // clears it.
        if (tests != null) {

            // Clearing first makes a re-import replace the list rather than append to it; clear
            // only unlinks the old tests, and their rows stay in Realm.
            gemMaterial.getTests().clear();

            for (int i = 0; i < tests.length(); i++) {
                GEMTest gemTest = GEMTest.fromJson(realm, tests.optJSONObject(i));

                // optJSONObject gives null for a non-object element and GEMTest.fromJson passes
                // that null back, so an array like [{...}, 5] yields one test.
                if (gemTest != null)
                    gemMaterial.getTests().add(gemTest);
            }
        }

        gemMaterial.setUnits(Commons.getString(jsonObject, "Units"));
        gemMaterial.setMatName(Commons.getString(jsonObject, "mat_name"));

        return gemMaterial;
    }

    public static JSONObject toJsonObject(GEMMaterial gemMaterial) {

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("MTC_Required", gemMaterial.getMTCRequired());

            // An empty or null list writes no Tests key at all, which fromJson reads as leaving
            // the stored list unchanged.
            if (gemMaterial.getTests() != null && gemMaterial.getTests().size() > 0) {
                JSONArray tests = new JSONArray();

                for (GEMTest gemTest : gemMaterial.getTests()) {
                    JSONObject gemTestObject = GEMTest.toJsonObject(gemTest);

                    tests.put(gemTestObject);
                }

                jsonObject.put("Tests", tests);
            }

            jsonObject.put("Units", gemMaterial.getUnits());

            jsonObject.put("mat_name", gemMaterial.getMatName());

            jsonObject.put("material_id", gemMaterial.getMaterialId());

        } catch (JSONException e) {
            // On a JSONException the partly filled object is still returned.
            e.printStackTrace();
        }

        return jsonObject;
    }
}
