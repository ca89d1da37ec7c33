// Plain stand-in for the navigation device (AMap navigation SDK): a navigation view that draws a plain background and
// an exit button; a tap on the button goes to onNaviBackClick and, unless the listener handled it, to onNaviCancel.
package com.amap.api.navi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class AMapNaviView extends View {
    private static final int BACKGROUND = 0xFF2B3A4A;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF exitButton = new RectF();
    private AMapNaviViewListener listener;

    public AMapNaviView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onCreate(Bundle savedInstanceState) {
        // nothing to restore
    }

    public void onResume() {
        // nothing to resume: the stand-in draws only when invalidated
    }

    public void onPause() {
        // nothing to pause: the stand-in draws only when invalidated
    }

    public void onDestroy() {
        listener = null;
    }

    public void setAMapNaviViewListener(AMapNaviViewListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        float size = 56 * getResources().getDisplayMetrics().density;
        exitButton.set(size / 4, h - size * 1.25f, size * 1.25f, h - size / 4);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(BACKGROUND);
        paint.setColor(Color.WHITE);
        canvas.drawRoundRect(exitButton, 8, 8, paint);
        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(exitButton.height() / 3);
        canvas.drawText("退出", exitButton.centerX(), exitButton.centerY() + paint.getTextSize() / 3, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && exitButton.contains(event.getX(), event.getY())
                && listener != null && !listener.onNaviBackClick()) {
            listener.onNaviCancel();
        }
        return true;
    }
}
