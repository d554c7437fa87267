/*
 * Persists one checklist question in Realm and converts it to and from the JSON shape used for
 * checklists, with the key answer-type mapped to the answertype field.
 */
package com.evlavio.qc.data;

import com.evlavio.qc.common.Commons;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.RealmClass;

import org.json.JSONException;
import org.json.JSONObject;

@RealmClass
public class CheckListItem extends RealmObject {
	private String detail;
	private String code;
	private String answertype;
	private int index;

	public void setAnswertype(String answertype) {
		this.answertype = answertype;
	}

	public String getAnswertype() {
		return answertype;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getCode() {
		return code;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}

	public String getDetail() {
		return detail;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public int getIndex() {
		return index;
	}

	/**
	 * Creates a managed object, so the caller must already be inside a Realm write transaction; a
	 * null object yields null and nothing is created. A missing index becomes 0 through optInt.
	 */
	public static CheckListItem fromJson(Realm realm, JSONObject o) {
		if (o == null) return null;
		CheckListItem item = realm.createObject(CheckListItem.class);
		item.setAnswertype(Commons.getString(o, "answer-type"));
		item.setCode(Commons.getString(o, "code"));
		item.setDetail(Commons.getString(o, "detail"));
		item.setIndex(o.optInt("index"));
		return item;
	}

	public static JSONObject toJsonObject(CheckListItem c) {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("answer-type", c.getAnswertype());
			jsonObject.put("code", c.getCode());
			jsonObject.put("detail", c.getDetail());
			jsonObject.put("index", c.getIndex());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObject;
	}
}
