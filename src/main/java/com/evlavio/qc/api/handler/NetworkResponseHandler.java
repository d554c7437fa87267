/*
 * Callbacks for a network call: an object result, an array result, or a failure.
 */
package com.evlavio.qc.api.handler;

import org.json.JSONArray;
import org.json.JSONObject;

public interface NetworkResponseHandler {
    public void onSuccess(JSONObject obj);
    public void onSuccess(JSONArray array);
    public void onFailure();
}
