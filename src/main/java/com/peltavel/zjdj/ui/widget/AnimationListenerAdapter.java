/*
 * Base for animation listeners in which every callback does nothing, so a subclass's overrides are
 * its only behavior.
 */
package com.peltavel.zjdj.ui.widget;

import android.view.animation.Animation;

/**
 * Animation.AnimationListener with empty methods, so callers override only the ones they need.
 */
public class AnimationListenerAdapter implements Animation.AnimationListener {

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
