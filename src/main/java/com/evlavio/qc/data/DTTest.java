/*
 * Stores one material test definition in Realm keyed by test_id and converts it to and from JSON
 * whose capitalised keys (Acceptance, Characteristics, Frequency, TestType) differ from the field
 * names. fromJson and toJsonObject use the same key set except mat_name, which is never written
 * out.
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
public class DTTest extends RealmObject {
	private String frequency;
	private String characteristics;
	private String acceptance;
	@PrimaryKey
	private String test_id;
	private String testType;
	private String mat_name;

	public void setAcceptance(String acceptance) {
		this.acceptance = acceptance;
	}

	public String getAcceptance() {
		return acceptance;
	}

	public void setCharacteristics(String characteristics) {
		this.characteristics = characteristics;
	}

	public String getCharacteristics() {
		return characteristics;
	}

	public void setFrequency(String frequency) {
		this.frequency = frequency;
	}

	public String getFrequency() {
		return frequency;
	}

	public void setTestType(String testType) {
		this.testType = testType;
	}

	public String getTestType() {
		return testType;
	}

	/**
	 * Realm rejects changing the primary key of an object it already manages, so set this only on
	 * an unmanaged instance.
	 */
	public void setTestId(String id) {
		this.test_id = id;
	}

	public String getTestId() {
		return test_id;
	}

	public String getMat_name() {
		return mat_name;
	}

	public void setMat_name(String mat_name) {
		this.mat_name = mat_name;
	}

	public static DTTest fromJson(Realm realm, JSONObject o) {
		if (o == null) return null;
		// Matches test_id by name and updates the existing row with that id instead of adding one;
		// needs an open write transaction.
		DTTest dtTest = realm.createOrUpdateObjectFromJson(DTTest.class, o);
		dtTest.setAcceptance(Commons.getString(o, "Acceptance"));
		dtTest.setCharacteristics(Commons.getString(o, "Characteristics"));
		dtTest.setFrequency(Commons.getString(o, "Frequency"));
		dtTest.setTestType(Commons.getString(o, "TestType"));
		// Every import overwrites mat_name with n/a, even when the row already held another value.
		dtTest.setMat_name("n/a");
		return dtTest;
	}

	public static JSONObject toJsonObject(DTTest t) {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("Acceptance", t.getAcceptance());
			jsonObject.put("Characteristics", t.getCharacteristics());
			jsonObject.put("Frequency", t.getFrequency());
			jsonObject.put("TestType", t.getTestType());
			jsonObject.put("test_id", t.getTestId());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObject;
	}
}
