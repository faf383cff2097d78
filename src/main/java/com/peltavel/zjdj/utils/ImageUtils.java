/*
 * Uploads a local image in three chained asynchronous steps, each started from the previous step's
 * callback. First it requests an upload token and file name, then it puts the file to Qiniu cloud
 * storage with them, and for a shop logo it then sends a shop-info update that stores the
 * resulting URL. Every path ends in exactly one onUploadResult call, false with a toast on any
 * failure. displayImage only hands the URL to the app's image loader.
 */
package com.peltavel.zjdj.utils;

import android.util.Log;
import android.widget.ImageView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.peltavel.zjdj.app.Api;
import com.peltavel.zjdj.app.ZJDJApp;
import com.peltavel.zjdj.http.request.ShopInfoUpdateRequest;
import com.peltavel.zjdj.http.request.UploadTokenRequest;
import com.peltavel.zjdj.http.response.BaseResult;
import com.peltavel.zjdj.http.response.UploadTokenResult;
import com.peltavel.zjdj.ui.Toasts;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import org.json.JSONObject;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class ImageUtils {
    // 图片类型: 店铺 logo, 上传后写入店铺信息的 logo 字段
    public static final int TYPE_SHOP_LOGO = 1;

    // 上传结果回调
    public interface UploadImageResultListener {
        void onUploadResult(boolean success);
    }

    /**
     * 获取上传 token 后将图片上传到七牛, 再把图片地址保存到 type 对应的字段.
     *
     * @param type      图片类型, 见 TYPE_SHOP_LOGO
     * @param imagePath 上传图片的路径
     */
    public static void uploadImage(final int type, final String imagePath, final UploadImageResultListener listener) {
        // "jpg" is sent whatever the file's format. The listener must not be null, since every
        // outcome calls it without a check.
        UploadTokenRequest request = new UploadTokenRequest("jpg", new Response.Listener<UploadTokenResult>() {
            @Override
            public void onResponse(UploadTokenResult uploadTokenResult) {
                // The storage key is the file name from the token answer, and the key passed to
                // complete is the one used to build the URL.
                ZJDJApp.getUploadManager().put(new File(imagePath),
                        uploadTokenResult.file_name,
                        uploadTokenResult.token,
                        new UpCompletionHandler() {
                            @Override
                            public void complete(String key, ResponseInfo info, JSONObject response) {
                                Log.i("qiniu", String.valueOf(info));
                                if (info.isOK()) {
                                    // The URL is the uploads base plus the key: a base ending in
                                    // "/uploads/" and key "a.jpg" give ".../uploads/a.jpg".
                                    saveImageUrl(type, Api.getUploadsBaseUrl() + key, listener);
                                } else {
                                    Toasts.showError("上传图片到云储存失败，请检查网络并重试！" + info.error);
                                    listener.onUploadResult(false);
                                }
                            }
                        }, null);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError e) {
                Toasts.showError("上传图片失败，请检查网络并重试！(Get UploadToken failed)");
                listener.onUploadResult(false);
            }
        });
        ZJDJApp.getRequestQueue().add(request);
    }

    private static void saveImageUrl(int type, String url, final UploadImageResultListener listener) {
        // Any type other than TYPE_SHOP_LOGO reports success without storing the URL anywhere.
        if (type != TYPE_SHOP_LOGO) {
            listener.onUploadResult(true);
            return;
        }
        Map<String, String> params = new HashMap<>();
        // The update carries only the logo field.
        params.put("logo", url);
        ShopInfoUpdateRequest request = new ShopInfoUpdateRequest(params, new Response.Listener<BaseResult>() {
            @Override
            public void onResponse(BaseResult result) {
                listener.onUploadResult(true);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                MyToasts.showError(error);
                listener.onUploadResult(false);
            }
        });
        ZJDJApp.getRequestQueue().add(request);
    }

    public static void displayImage(String url, ImageView imageView) {
        ZJDJApp.getImageLoader().load(url).into(imageView);
    }
}
