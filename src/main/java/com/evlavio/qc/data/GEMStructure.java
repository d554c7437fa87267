/*
 * Maps a structure record of code, level, name, parent and type between Realm and org.json. With
 * no primary key, fromJson always inserts a new row, so importing the same JSON twice stores two
 * copies, and it needs an open write transaction on the given Realm.
 */
package com.evlavio.qc.data;

import com.evlavio.qc.common.Commons;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.RealmClass;

import org.json.JSONException;
import org.json.JSONObject;

@RealmClass
public class GEMStructure extends RealmObject {

    private String code;

    private int level;

    private String name;

    private String parent;

    private String type;

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return this.code;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getLevel() {
        return this.level;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    public void setParent(String parentId) {
        this.parent = parentId;
    }

    public String getParent() {
        return this.parent;
    }

    public void setType(String typeId) {
        this.type = typeId;
    }

    public String getType() {
        return this.type;
    }


    /**
     * this function creates an object of an structure, from an json object
     * @return returns null if jsonObject is null
     */
    public static GEMStructure fromJson(Realm realm, JSONObject jsonObject) {

        if(jsonObject == null)
            return null;

        // createObject adds a fresh row on every call, and nothing is matched or updated.
        GEMStructure structure = realm.createObject(GEMStructure.class);

        structure.setCode(Commons.getString(jsonObject, "code"));
        // optInt gives 0 when level is missing or not numeric, and coerces a numeric string such
        // as "3" to 3.
        structure.setLevel(jsonObject.optInt("level"));
        structure.setName(Commons.getString(jsonObject, "name"));
        structure.setParent(Commons.getString(jsonObject, "parent"));
        structure.setType(Commons.getString(jsonObject, "type"));

        return structure;
    }


    /**
     * this function creates a json structure from an object
     */
    public static JSONObject toJsonObject(GEMStructure gemStructure) {

        JSONObject jsonObject = new JSONObject();

        try {
            // org.json drops a key whose value is null, so unset strings are absent from the
            // output, while the int level is always written.
            jsonObject.put("code", gemStructure.getCode());
            jsonObject.put("level", gemStructure.getLevel());
            jsonObject.put("name", gemStructure.getName());
            jsonObject.put("parent", gemStructure.getParent());
            jsonObject.put("type", gemStructure.getType());

        } catch (JSONException e) {
            // Any JSONException leaves a partly filled object, which is still returned.
            e.printStackTrace();
        }

        return jsonObject;
    }
}
