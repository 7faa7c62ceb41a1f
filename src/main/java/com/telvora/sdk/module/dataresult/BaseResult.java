/*
 * Parses and writes the return code of a passport server reply; subclasses override fromJSON and
 * toJSON to handle their own fields.
 */
package com.telvora.sdk.module.dataresult;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Result of a JSON reply of the passport server: the return code, read from "code" (a number or
 * a numeric string). Subclasses read the rest.
 */
public class BaseResult {

    private int returnCode = ReturnCode.NO_RESULT;

    /**
     * A reply that is not JSON or has no numeric "code" gives ReturnCode.NO_RESULT.
     */
    public void fromJSON(String jsonString) {
        // Reset first so that a reused object never keeps the code of an earlier reply when this
        // one fails to parse.
        returnCode = ReturnCode.NO_RESULT;
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            // A reply of {"code": "1"} gives 1, the same as {"code": 1}.
            returnCode = jsonObject.optInt("code", ReturnCode.NO_RESULT);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String toJSON() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("code", returnCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    public int getReturnCode() {
        return returnCode;
    }
}
