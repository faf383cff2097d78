package com.peltavel.zjdj.ui.webapp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class WebappInterface
{
    Handler handler;
    Context context;

    WebappInterface(Context context)
    {
        this.handler = null;
        this.context = context;
        this.handler = new Handler(Looper.getMainLooper());
    }
}
