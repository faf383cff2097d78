/*
 * Wraps a fastjson parse failure as a Volley error for error listeners.
 */
package com.peltavel.zjdj.http.error;

import com.alibaba.fastjson.JSONException;
import com.android.volley.VolleyError;

public class JSONError extends VolleyError {
    public JSONError(JSONException cause) {
        super(cause);
    }
}
