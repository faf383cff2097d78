/*
 * Splash screen that, on launch, registers the device for push messages when needed, loads stored
 * messages and plays a splash animation before opening MainActivity. Push registration runs only
 * while the stored LastUpdateVersion is below 1010000. That value is raised only after both the
 * push service and the server's RegisterPushRequest succeed, so a failure at either step leads to
 * another attempt on the next launch.
 */
package com.peltavel.zjdj.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushManager;
import com.umeng.analytics.AnalyticsConfig;
import com.peltavel.zjdj.R;
import com.peltavel.zjdj.app.Login;
import com.peltavel.zjdj.app.XGPushReceiver;
import com.peltavel.zjdj.app.ZJDJApp;
import com.peltavel.zjdj.base.BaseActivity;
import com.peltavel.zjdj.http.request.RegisterPushRequest;
import com.peltavel.zjdj.http.response.BaseResult;
import com.peltavel.zjdj.utils.Global;
import com.peltavel.zjdj.utils.USettings;

public class EntranceActivity extends BaseActivity {

    /**
     * Either the animation ending or a tap on the image calls enterMain, so the user can skip the
     * splash.
     */
    private void initSplash() {
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.splash);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                enterMain();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        ImageView imageView = (ImageView) findViewById(R.id.image);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                enterMain();
            }
        });
        imageView.startAnimation(anim);
    }

    void enterMain() {
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        // finish removes this screen, so Back from MainActivity does not return to the splash.
        // CLEAR_TOP reuses a MainActivity already in the task by clearing the activities above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entrance);
        // Makes the splash window full screen, hiding the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        AnalyticsConfig.enableEncrypt(true);

        // Defaults to 0, so a first launch always registers.
        int version = USettings.getInt(Global.getAppContext(), "LastUpdateVersion", 0);
        String account = Login.getInstance(Global.getAppContext()).getUsername();
        // register for push again until a registration at this version has succeeded
        if (version < 1010000) {
            XGPushManager.unregisterPush(Global.getAppContext());
            // Binds the registration to the logged-in username. The data passed to onSuccess is
            // the device token, which is then sent to the server.
            XGPushManager.registerPush(Global.getAppContext(), account, new XGIOperateCallback() {
                @Override
                public void onSuccess(Object data, int flag) {
                    Log.d("TPush", "注册成功，设备token为：" + data);

                    RegisterPushRequest request = new RegisterPushRequest(data.toString(), new Response.Listener<BaseResult>() {
                        @Override
                        public void onResponse(BaseResult response) {
                            USettings.putInt(Global.getAppContext(), "LastUpdateVersion", 1010000);
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Toasts.show("注册推送服务失败,可能收不到消息,请尝试重新登录");
                        }
                    });
                    ZJDJApp.getRequestQueue().add(request);
                }
                @Override
                public void onFail(Object data, int errCode, String msg) {
                    // A push-service failure is only logged, and the stored version stays
                    // unchanged.
                    Log.d("TPush", "注册失败，错误码：" + errCode + ",错误信息：" + msg);
                }
            });
        }
        XGPushReceiver.loadMessages();
        initSplash();
    }
}
