/*
 * GET request for building master info, with a 20-second timeout and no retries; the reply's data
 * object is mapped to BuildingMasterInfoResult.
 */
package com.peltavel.zjdj.http.request;

import com.android.volley.Response;
import com.peltavel.zjdj.app.Api;
import com.peltavel.zjdj.http.response.BuildingMasterInfoResult;

public class BuildingMasterInfoRequest extends BaseRequest<BuildingMasterInfoResult> {
    public BuildingMasterInfoRequest(Response.Listener<BuildingMasterInfoResult> listener, Response.ErrorListener errorListener) {
        super(Api.getBuildingMasterInfoUrl(), BuildingMasterInfoResult.class, listener, errorListener);
    }
}
