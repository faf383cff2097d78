/*
 * Draws the avatar image and, while showProgress is on, paints a mask and a white 270° arc over
 * it. Each onDraw advances startAngle and schedules the next draw, so the animation keeps itself
 * going. It stops when showProgress(false) makes onDraw return before rescheduling.
 */
package com.peltavel.zjdj.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 头像：上传时在图片上盖一层半透明遮罩和转动的进度圈
 */
public class AvatarView extends ImageView {
    private final Paint maskPaint = new Paint();
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    private boolean showProgress;
    private int startAngle;

    public AvatarView(Context context) {
        this(context, null);
    }

    public AvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maskPaint.setColor(0x80000000);
        arcPaint.setColor(Color.WHITE);
        arcPaint.setStyle(Paint.Style.STROKE);
        // Stroke width is 3 dp converted to pixels, e.g. 9 px at density 3.
        arcPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    /**
     * 显示或隐藏上传进度
     */
    public void showProgress(boolean show) {
        showProgress = show;
        invalidate();
    }

    /**
     * 显示本地图片；同一路径的文件换了内容也会重新读取
     */
    public void setAvatarURI(Uri uri) {
        // Setting null first makes ImageView drop its current URI, so the same uri is read again
        // instead of being skipped as unchanged.
        setImageURI(null);
        setImageURI(uri);
    }

    public ImageView getImageView() {
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!showProgress) {
            return;
        }
        int w = getWidth();
        int h = getHeight();
        canvas.drawRect(0, 0, w, h, maskPaint);
        // Radius is a sixth of the shorter side: a 120×90 px view gives 15 px and a 30 px arc box
        // centred in the view.
        float radius = Math.min(w, h) / 6f;
        arcRect.set(w / 2f - radius, h / 2f - radius, w / 2f + radius, h / 2f + radius);
        canvas.drawArc(arcRect, startAngle, 270, false, arcPaint);
        // 10° every 30 ms gives one turn in 36 frames, about 1.08 s. The modulo keeps the angle
        // between 0 and 350.
        startAngle = (startAngle + 10) % 360;
        postInvalidateDelayed(30);
    }
}
