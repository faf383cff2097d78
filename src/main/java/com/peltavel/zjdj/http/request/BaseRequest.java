/*
 * Volley request base that sends GET or POST calls with a User-Agent and a token cookie, then
 * turns the JSON reply into the result class. A reply succeeds only when its ok flag is true;
 * otherwise a FaildError with the reply's code and message reaches the error listener. On success
 * the data object, when present, is unwrapped and given ok true before mapping. Results then reach
 * the listener through deliverResponse.
 */
package com.peltavel.zjdj.http.request;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;
import com.peltavel.zjdj.app.Login;
import com.peltavel.zjdj.app.ZJDJApp;
import com.peltavel.zjdj.http.error.FaildError;
import com.peltavel.zjdj.http.error.JSONError;
import com.peltavel.zjdj.http.response.BaseResult;
import com.peltavel.zjdj.utils.DumpUtils;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * 描述：封装了基本请求和返回的JSON格式化
 */
public abstract class BaseRequest<T extends BaseResult> extends Request<T> {
    private final Response.Listener<T> listener;
    protected final Class<T> responseClass;
    private final Map<String, String> params;
    private Map<String, String> headers;

    public BaseRequest(int method, String url, Class<T> responseClass,
                       Map<String, String> params, Map<String, String> headers, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);

        VolleyLog.d("Begin Req method:%d url: %s, requestParams:%s", method, url, params + "");

        this.listener = listener;
        this.params = params;
        this.headers = headers;
        this.responseClass = responseClass;

        // Volley's response cache is off for every request built here.
        setShouldCache(false);
    }

    /***
     * 不带参数的GET请求，20秒超时，不重试
     */
    public BaseRequest(String url, Class<T> responseClass, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        this(Method.GET, url, responseClass, null, null, listener, errorListener);
        setRetryPolicy(new DefaultRetryPolicy(20000, 0, 0));
    }

    /***
     * 带参数的POST请求
     */
    public BaseRequest(String url, Class<T> responseClass, Map<String, String> params, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        // Sets no retry policy, so POST requests keep Volley's default one.
        this(Method.POST, url, responseClass, params, null, listener, errorListener);
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            String responseString = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            VolleyLog.d("End Req method:%d url: %s, responseBody:%s", getMethod(), getUrl(), responseString);
            VolleyLog.v("Response headers %s ", response.headers + "");
            JSONObject jResponse = JSON.parseObject(responseString);
            // fastjson's getBooleanValue returns false for a missing ok, so such replies fail too.
            if (!jResponse.getBooleanValue("ok")) {
                String code = jResponse.getString("code");
                String message = jResponse.getString("message");

                if ("USER_NOT_LOGIN".equals(code)) {
                    // Notifies the login code from Volley's network thread, before the error is
                    // delivered.
                    Login.onNotLogin();
                }

                Log.e("BaseReq", "Failed to " + DumpUtils.httpMethodToString(getMethod()) + " " + getUrl() + " error:code=" + code + ",message=" + message);

                // The error listener receives this, and deliverResponse is not called.
                return Response.error(new FaildError(message, code));
            } else {
                // unwrap "data" and keep the success flag on it
                if (jResponse.get("data") != null) {
                    // For example {"ok":true,"data":{"id":5}} is mapped as {"id":5,"ok":true};
                    // without "data", or with a null one, the whole object is mapped.
                    jResponse = jResponse.getJSONObject("data");
                    jResponse.put("ok", true);
                }

                T result = JSONObject.toJavaObject(jResponse, responseClass);
                return Response.success(result, HttpHeaderParser.parseCacheHeaders(response));
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            // Reached when the Content-Type charset is not supported.
            return Response.error(new ParseError(e));
        } catch (JSONException e) {
            Log.e("BaseReq", "Failed to req " + getUrl() + e);
            // Malformed JSON is reported as a JSONError that keeps the fastjson exception as its
            // cause.
            return Response.error(new JSONError(e));
        }
    }

    @Override
    protected void deliverResponse(T result) {
        // Volley calls this on its delivery thread, the main thread by default, with the parsed
        // result.
        listener.onResponse(result);
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // Volley's default returns an empty map, which is replaced below by a new HashMap that can
        // be written to.
        headers = super.getHeaders();

        if (headers == null || headers.isEmpty()) {
            headers = new HashMap<String, String>();
        }

        // WARNING!!!这里共用同一个headers很丑陋，能工作但是可以会导致一些多线程问题
        headers.put("User-Agent", ZJDJApp.getUserAgent());

        // The token is read on every call, so a token stored by BaseUpdateTokenRequest applies to
        // later requests.
        String authToken = Login.getToken();
        if (!TextUtils.isEmpty(authToken)) {
            // For token "abc" this gives "token=abc;path=/"; with no token, no Cookie header is
            // set.
            String cookieString = String.format("%s=%s;path=/", "token", authToken);
            Log.i("BaseReq", "Add request header Cookie");
            headers.put("Cookie", cookieString);
        }

        return headers;
    }

    @Override
    protected Map<String, String> getParams() {
        // Null for GET requests, which are built without params.
        return params;
    }
}
