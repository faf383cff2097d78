/*
 * Shakes a view horizontally by oscillating a 10-pixel offset seven times over one second, using
 * the property animator on API 14 and later and a TranslateAnimation otherwise.
 */
package com.peltavel.zjdj.utils;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

public class Anims {

    // 水平抖动视图
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public static void shake(View view) {
        // CycleInterpolator(7) maps progress t to sin(2π·7·t), so the offset swings between +10
        // and -10 seven times and ends back at zero.
        CycleInterpolator interpolator = new CycleInterpolator(7);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH){
            view.animate().translationXBy(10).setInterpolator(interpolator).setDuration(1000).start();
        }else{
            TranslateAnimation shaker = new TranslateAnimation(0, 10, 0, 0 );
            shaker.setDuration( 1000 );
            shaker.setInterpolator( interpolator );
            view.startAnimation( shaker );
        }
    }
}
