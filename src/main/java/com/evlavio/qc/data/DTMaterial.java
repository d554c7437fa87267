/*
 * Plain in-memory holder, not stored in Realm, for one material row and its source JSON.
 */
package com.evlavio.qc.data;

import org.json.JSONObject;

public class DTMaterial {
	public String name;
	public String quantity;
	public String units;
	public JSONObject material;
	public boolean isOther;
	public boolean isChecked;
}
