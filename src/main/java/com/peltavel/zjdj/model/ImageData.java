/*
 * Holds one image's state: its Uri, whether it is uploaded or shown, credential parameters and an
 * auth id.
 */
package com.peltavel.zjdj.model;

import android.net.Uri;

import java.util.HashMap;

public class ImageData {
    public Uri uri = Uri.parse("");
    public boolean uploaded = false;
    public boolean show = true;
    public HashMap<String, String> params;          // 图片凭证信息
    public int authID;                              // 图片上传身份证/认证店信息
}
