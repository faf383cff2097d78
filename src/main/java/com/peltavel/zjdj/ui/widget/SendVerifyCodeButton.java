/*
 * A button that, on each click, disables itself and counts down from 60 once a second, showing the
 * seconds left, then restores its first text. When a phone view is set, the click also sends the
 * verify-code request for that field's text. A failed request stops the countdown early and shows
 * the error toast; a successful answer leaves the countdown running. startCountDown, reset and
 * each tick share the handler, secondsLeft and the runnable.
 */
package com.peltavel.zjdj.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.peltavel.zjdj.app.ZJDJApp;
import com.peltavel.zjdj.http.request.VerifyCodeReq;
import com.peltavel.zjdj.http.response.VerifyCodeResult;
import com.peltavel.zjdj.utils.MyToasts;

/**
 * 发送验证码按钮：点击后倒计时 60 秒，期间不可再点；请求失败时调用 reset 恢复。
 * 设置了手机号输入框时，点击由按钮自己请求服务端发送验证码；否则由点击监听去请求。
 */
public class SendVerifyCodeButton extends Button {
    private static final int COUNT_DOWN_SECONDS = 60;

    private final Handler handler = new Handler();
    private CharSequence defaultText;
    private TextView phoneView;
    private int secondsLeft;

    /**
     * Each tick lowers secondsLeft first. Starting from 60, ticks show 59 down to 1, and the
     * sixtieth tick, about 60 s after the click, reaches 0 and calls reset instead of posting
     * again.
     */
    private final Runnable countDown = new Runnable() {
        @Override
        public void run() {
            secondsLeft--;
            if (secondsLeft <= 0) {
                reset();
            } else {
                setText(secondsLeft + "秒后重发");
                handler.postDelayed(this, 1000);
            }
        }
    };

    public SendVerifyCodeButton(Context context) {
        this(context, null);
    }

    public SendVerifyCodeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only the text set at inflation is what reset restores; text set later is overwritten.
        defaultText = getText();
    }

    /**
     * 验证码发往这个输入框里的手机号
     */
    public void setPhoneView(TextView phoneView) {
        this.phoneView = phoneView;
    }

    @Override
    public boolean performClick() {
        // The countdown starts before the request is queued, so the button is disabled at once.
        // super.performClick then runs any click listener, which requests the code when no phone
        // view is set.
        startCountDown();
        if (phoneView != null) {
            requestVerifyCode(phoneView.getText().toString());
        }
        return super.performClick();
    }

    /**
     * 开始倒计时，按钮显示“60秒后重发”并不可点
     */
    public void startCountDown() {
        // Removing a pending tick first keeps a restart from running two ticking chains at double
        // speed.
        handler.removeCallbacks(countDown);
        secondsLeft = COUNT_DOWN_SECONDS;
        setEnabled(false);
        setText(secondsLeft + "秒后重发");
        handler.postDelayed(countDown, 1000);
    }

    /**
     * 停止倒计时，恢复原来的文字，可以再次点击
     */
    public void reset() {
        handler.removeCallbacks(countDown);
        setText(defaultText);
        setEnabled(true);
    }

    private void requestVerifyCode(String phone) {
        VerifyCodeReq req = new VerifyCodeReq(phone, new Response.Listener<VerifyCodeResult>() {
            @Override
            public void onResponse(VerifyCodeResult response) {
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError err) {
                reset();
                MyToasts.showError(err);
            }
        });
        ZJDJApp.getRequestQueue().add(req);
    }
}
