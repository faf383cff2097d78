/*
 * Volley error for a reply whose ok flag is false; message "Bad" and code "E1" give "Bad-E1".
 */
package com.peltavel.zjdj.http.error;

import com.android.volley.VolleyError;

public class FaildError extends VolleyError {
    public String message;
    public String code;

    public FaildError(String message, String code) {
        super(message + "-" + code);
        this.message = message;
        this.code = code;
    }
}
