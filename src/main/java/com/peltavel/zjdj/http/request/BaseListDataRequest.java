/*
 * Request base for list endpoints. It parses the reply like BaseRequest but maps the whole JSON
 * object, including ok, to the result class instead of unwrapping data. A missing or false ok
 * becomes a FaildError carrying the code and message, and USER_NOT_LOGIN also calls
 * Login.onNotLogin. An unsupported charset becomes a ParseError and malformed JSON becomes a
 * JSONError.
 */
package com.peltavel.zjdj.http.request;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;
import com.peltavel.zjdj.app.Login;
import com.peltavel.zjdj.http.error.FaildError;
import com.peltavel.zjdj.http.error.JSONError;
import com.peltavel.zjdj.http.response.BaseResult;
import com.peltavel.zjdj.utils.DumpUtils;

import java.io.UnsupportedEncodingException;

public class BaseListDataRequest<T extends BaseResult> extends BaseRequest<T> {

    public BaseListDataRequest(String url, Class<T> responseClass, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(url, responseClass, listener, errorListener);
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            // Decodes the body with the charset from Content-Type; HttpHeaderParser falls back to
            // ISO-8859-1 when none is given.
            String responseString = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            VolleyLog.d("End Req method:%d url: %s, responseBody:%s", getMethod(), getUrl(), responseString);
            VolleyLog.v("Response headers %s ", response.headers + "");
            JSONObject jResponse = JSON.parseObject(responseString);
            // getBooleanValue yields false when ok is absent, so a reply without the flag counts
            // as a failure.
            if (!jResponse.getBooleanValue("ok")) {
                String code = jResponse.getString("code");
                String message = jResponse.getString("message");

                if ("USER_NOT_LOGIN".equals(code)) {
                    // Runs on Volley's network thread, before the error is delivered to the
                    // listener.
                    Login.onNotLogin();
                }

                Log.e("BaseReq", "Failed to " + DumpUtils.httpMethodToString(getMethod()) + " " + getUrl() + " error:code=" + code + ",message=" + message);

                return Response.error(new FaildError(message, code));
            } else {
                // list responses are mapped as a whole, without unwrapping "data"
                T result = JSONObject.toJavaObject(jResponse, responseClass);
                // parseCacheHeaders builds a cache entry from the response headers, while the
                // constructor turns caching off.
                return Response.success(result, HttpHeaderParser.parseCacheHeaders(response));
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return Response.error(new ParseError(e));
        } catch (JSONException e) {
            Log.e("BaseReq", "Failed to req " + getUrl() + e);
            return Response.error(new JSONError(e));
        }
    }
}
