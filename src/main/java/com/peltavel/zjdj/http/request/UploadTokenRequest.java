/*
 * Requests an upload token for a file extension passed as the ext query parameter, so ext "jpg"
 * appends "?ext=jpg"; the reply is UploadTokenResult.
 */
package com.peltavel.zjdj.http.request;

import com.android.volley.Response;
import com.peltavel.zjdj.app.Api;
import com.peltavel.zjdj.http.response.UploadTokenResult;

public class UploadTokenRequest extends BaseRequest<UploadTokenResult> {

    public UploadTokenRequest(String ext, Response.Listener<UploadTokenResult> listener, Response.ErrorListener errorListener) {
        super(Api.getUploadTokenUrl() + "?ext=" + ext, UploadTokenResult.class, listener, errorListener);
    }


}
