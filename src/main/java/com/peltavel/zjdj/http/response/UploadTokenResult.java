/*
 * Response giving a token and a file name for an upload.
 */
package com.peltavel.zjdj.http.response;

public class UploadTokenResult extends BaseResult {

    public String token;
    public String file_name;
}
