/*
 * Bridge object that WebAppFragment exposes to page scripts as Youjia. payResult moves its work
 * from the script's thread to the main thread, where it shows a toast and closes the activity.
 */
package com.peltavel.zjdj.ui.webapp;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import com.peltavel.zjdj.ui.Toasts;

public class WebappInterface
{
    Handler handler;
    Context context;

    /**
     * context must be an Activity because payResult casts it; WebAppFragment passes getActivity().
     */
    WebappInterface(Context context)
    {
        this.handler = null;
        this.context = context;
        // Bound to the main looper because toasts and finish need the UI thread.
        this.handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Called by a pay page's injected script (Youjia.payResult({ok:true})) once it shows its success
     * element, on the page's JavaScript thread: the paid page closes.
     */
    @JavascriptInterface
    public void payResult(String result)
    {
        handler.post(new Runnable() {
            @Override
            public void run() {
                Toasts.show("支付成功");
                ((Activity) context).finish();
            }
        });
    }
}
