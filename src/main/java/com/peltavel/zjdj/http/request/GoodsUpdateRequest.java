/*
 * Builds a request to the goods-update URL, handing the caller's parameter map, the BaseResult
 * response type and both listeners straight to BaseRequest.
 */
package com.peltavel.zjdj.http.request;

import com.android.volley.Response;
import com.peltavel.zjdj.app.Api;
import com.peltavel.zjdj.http.response.BaseResult;

import java.util.Map;

public class GoodsUpdateRequest extends BaseRequest<BaseResult> {

    public GoodsUpdateRequest(Map<String, String> param, Response.Listener<BaseResult> listener, Response.ErrorListener errorListener) {
        super(Api.getGoodsUpdateUrl(), BaseResult.class, param, listener, errorListener);
    }
}
