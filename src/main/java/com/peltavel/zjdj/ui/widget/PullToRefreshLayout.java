/*
 * Turns vertical drags on the wrapped content into a pull that shifts the whole layout by
 * scrolling it, and fires the listener when a released pull has passed the threshold.
 * dispatchTouchEvent follows the finger and asks the Pullable whether a new pull may start. While
 * pulling, it turns the event into a cancel for the children. The move branch, the release branch
 * and refreshFinish all share offset and busy. Set the Pullable and the listener first: with no
 * Pullable nothing pulls, and with no listener every release springs back.
 */
package com.peltavel.zjdj.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * Wraps one content view. Pulling down past the threshold while the content is at its top calls
 * onRefresh; pulling up past it while the content is at its end calls onLoadMore. The content stays
 * offset until refreshFinish is called.
 */
public class PullToRefreshLayout extends RelativeLayout {
    // refreshFinish results
    public static final int SUCCEED = 0;
    public static final int FAIL = 1;

    /**
     * Tells whether the content is at its top (pull down allowed) or at its end (pull up allowed).
     */
    public interface Pullable {
        boolean canPullDown();

        boolean canPullUp();
    }

    public interface OnRefreshListener {
        void onRefresh(PullToRefreshLayout pullToRefreshLayout);

        void onLoadMore(PullToRefreshLayout pullToRefreshLayout);
    }

    private Pullable pullable;
    private OnRefreshListener listener;
    private final float threshold;
    private float lastY;
    // Distance the content is pulled: positive down, negative up
    private float offset = 0;
    // true from a release past the threshold until refreshFinish
    private boolean busy = false;

    public PullToRefreshLayout(Context context) {
        this(context, null);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The threshold is 60 dp in pixels. At density 2 it is 120 px, and because moves count
        // half, the finger must travel 240 px to reach it.
        threshold = 60 * context.getResources().getDisplayMetrics().density;
    }

    public void setPullable(Pullable pullable) {
        this.pullable = pullable;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    /**
     * Ends a refresh or load-more: 0 success, 1 fail. The content goes back into place.
     */
    public void refreshFinish(int result) {
        // Both flag and offset are cleared here because a release past the threshold leaves offset
        // at its full pulled value while the view shows only the threshold distance.
        busy = false;
        offset = 0;
        scrollTo(0, 0);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Half the finger distance, so the pull feels resisted
                float dy = (ev.getY() - lastY) / 2;
                lastY = ev.getY();
                // lastY is updated before this check, so a pull that starts after refreshFinish
                // measures from the latest finger position instead of jumping.
                if (busy || pullable == null) {
                    break;
                }
                // The clamp stops a pull at rest instead of letting it cross zero. With offset 10
                // and dy -15, max(0, -5) gives 0. A later move with dy < 0 then starts a pull up
                // only if canPullUp.
                if (offset > 0 || (offset == 0 && dy > 0 && pullable.canPullDown())) {
                    offset = Math.max(0, offset + dy);
                } else if (offset < 0 || (offset == 0 && dy < 0 && pullable.canPullUp())) {
                    offset = Math.min(0, offset + dy);
                } else {
                    break;
                }
                // A negative scroll y shows the content moved down, so offset 50 scrolls to -50
                // and offset -50 to 50.
                scrollTo(0, (int) -offset);
                // The content must not scroll while it is being pulled
                ev.setAction(MotionEvent.ACTION_CANCEL);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // While busy, a release changes nothing, and the view stays at the threshold until
                // refreshFinish.
                if (busy) {
                    break;
                }
                // Reaching exactly the threshold counts. The view snaps to the threshold distance
                // and is held there, while offset keeps the pulled value.
                if (offset >= threshold && listener != null) {
                    busy = true;
                    scrollTo(0, (int) -threshold);
                    listener.onRefresh(this);
                } else if (offset <= -threshold && listener != null) {
                    busy = true;
                    scrollTo(0, (int) threshold);
                    listener.onLoadMore(this);
                } else {
                    offset = 0;
                    scrollTo(0, 0);
                }
                break;
            default:
                break;
        }
        // Children always get the event, possibly as a cancel. Returning true keeps this layout
        // receiving the rest of the gesture even when no child took the down.
        super.dispatchTouchEvent(ev);
        return true;
    }
}
