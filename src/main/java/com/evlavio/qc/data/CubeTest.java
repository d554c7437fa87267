/*
 * Stores one cube test result in Realm, keyed by ct_id, and builds it from a server JSON object
 * whose key names mostly differ from the field names.
 */
package com.evlavio.qc.data;

import com.evlavio.qc.common.Commons;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import org.json.JSONObject;

public class CubeTest extends RealmObject {
	private String testKey;
	private String testKey2;
	@PrimaryKey
	private int ct_id;
	private int ct_key;
	private int request_id;
	private int no_of_days;
	private double weight;
	private double applied_load;
	private String ct_cube_id;

	public int getCt_id() {
		return ct_id;
	}

	public void setCt_id(int ct_id) {
		this.ct_id = ct_id;
	}

	public int getCt_key() {
		return ct_key;
	}

	public void setCt_key(int ct_key) {
		this.ct_key = ct_key;
	}

	public int getRequest_id() {
		return request_id;
	}

	public void setRequest_id(int request_id) {
		this.request_id = request_id;
	}

	public int getNo_of_days() {
		return no_of_days;
	}

	public void setNo_of_days(int no_of_days) {
		this.no_of_days = no_of_days;
	}

	public double getWeight() {
		return weight;
	}

	public void setWeight(double weight) {
		this.weight = weight;
	}

	public double getApplied_load() {
		return applied_load;
	}

	public void setApplied_load(double applied_load) {
		this.applied_load = applied_load;
	}

	public String getCt_cube_id() {
		return ct_cube_id;
	}

	public void setCt_cube_id(String ct_cube_id) {
		this.ct_cube_id = ct_cube_id;
	}

	/**
	 * createOrUpdateObjectFromJson copies keys that match field names (ct_id, request_id,
	 * ct_cube_id) and updates the row with the same ct_id instead of adding a second one, inside
	 * an open write transaction; the other values are set by hand. For {"ct_id":5,"ct_days":7} the
	 * result has ct_id 5, ct_key 5, no_of_days 7, and weight and applied_load NaN, since optDouble
	 * returns NaN for a missing key.
	 */
	public static CubeTest fromJson(Realm realm, JSONObject o) {
		if (o == null) return null;
		CubeTest ct = realm.createOrUpdateObjectFromJson(CubeTest.class, o);
		ct.setCt_key(o.optInt("ct_id"));
		ct.setRequest_id(o.optInt("request_id"));
		ct.setNo_of_days(o.optInt("ct_days"));
		ct.setWeight(o.optDouble("ct_weight"));
		ct.setApplied_load(o.optDouble("ct_load"));
		ct.setCt_cube_id(Commons.getString(o, "ct_cube_id"));
		return ct;
	}
}
