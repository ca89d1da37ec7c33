// Replacement of HighLight (no served artifact): the guide overlay (HighLight, obfuscated). It
// is added over the activity's content: a dark mask with the named views cut out (by their light
// shapes) and each one's tip layout placed beside it by its position callback. One view is
// shown at a time (next mode, the only one here); e() moves on, removing the guide after the last.
package zhy.com.highlight;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class a_2 {
    private static final int MASK_COLOR = 0xCC000000;

    private final Context context;
    private final ViewGroup anchor;
    private final List<e> infos = new ArrayList<>();
    private int position;
    private zhy.com.highlight.a.a_2.a_3 clickCallback;
    private zhy.com.highlight.a.a_2.b_2 layoutCallback;
    private Overlay overlay;

    public a_2(Context context) {
        this.context = context;
        anchor = (ViewGroup) ((Activity) context).findViewById(android.R.id.content);
        anchor.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                anchor.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (layoutCallback != null) {
                    layoutCallback.a();
                }
            }
        });
    }

    /** autoRemove (a click removing the guide): the app turns it off. */
    public a_2 a(boolean autoRemove) {
        return this;
    }

    /** next mode */
    public a_2 d() {
        return this;
    }

    public a_2 a(int viewId, int layoutId, d_2 posCallback, zhy.com.highlight.c.a_2 shape) {
        e info = new e();
        info.view = anchor.findViewById(viewId);
        info.layoutId = layoutId;
        info.posCallback = posCallback;
        info.shape = shape;
        infos.add(info);
        return this;
    }

    public a_2 a(zhy.com.highlight.a.a_2.a_3 clickCallback) {
        this.clickCallback = clickCallback;
        return this;
    }

    public a_2 a(zhy.com.highlight.a.a_2.b_2 layoutCallback) {
        this.layoutCallback = layoutCallback;
        return this;
    }

    public a_2 f() {
        if (overlay != null) {
            return this;
        }
        overlay = new Overlay(context);
        overlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickCallback != null) {
                    clickCallback.a();
                }
            }
        });
        anchor.addView(overlay, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        position = 0;
        showTips();
        return this;
    }

    public a_2 e() {
        if (overlay == null) {
            return this;
        }
        if (++position >= infos.size()) {
            remove();
        } else {
            showTips();
        }
        return this;
    }

    private void remove() {
        if (overlay != null) {
            anchor.removeView(overlay);
            overlay = null;
        }
    }

    private List<e> shown() {
        return position < infos.size() ? Collections.singletonList(infos.get(position)) : Collections.<e>emptyList();
    }

    private void showTips() {
        overlay.removeAllViews();
        for (e info : shown()) {
            overlay.addView(LayoutInflater.from(context).inflate(info.layoutId, overlay, false));
        }
        place();
    }

    /** Locates the shown views, places their tips by their position callbacks and cuts the mask. */
    private void place() {
        int width = overlay.getWidth();
        int height = overlay.getHeight();
        int[] origin = new int[2];
        int[] at = new int[2];
        overlay.getLocationInWindow(origin);
        List<e> shown = shown();
        for (int i = 0; i < shown.size(); i++) {
            e info = shown.get(i);
            info.view.getLocationInWindow(at);
            info.b = new RectF(at[0] - origin[0], at[1] - origin[1],
                    at[0] - origin[0] + info.view.getWidth(), at[1] - origin[1] + info.view.getHeight());
            c_2 margin = new c_2();
            info.posCallback.a(width - info.b.right, height - info.b.bottom, info.b, margin);
            View tip = overlay.getChildAt(i);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) tip.getLayoutParams();
            params.topMargin = Float.isNaN(margin.a) ? 0 : (int) margin.a;
            params.leftMargin = Float.isNaN(margin.b) ? 0 : (int) margin.b;
            params.rightMargin = Float.isNaN(margin.c) ? 0 : (int) margin.c;
            params.bottomMargin = Float.isNaN(margin.d) ? 0 : (int) margin.d;
            // a tip is held by the edges whose margins its callback set (a margin of 0 holds it to that edge)
            params.gravity = (Float.isNaN(margin.b) && !Float.isNaN(margin.c) ? Gravity.RIGHT : Gravity.LEFT)
                    | (Float.isNaN(margin.a) && !Float.isNaN(margin.d) ? Gravity.BOTTOM : Gravity.TOP);
            tip.setLayoutParams(params);
        }
        overlay.mask = null;
        if (width > 0 && height > 0) {
            Bitmap mask = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Bitmap light = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            for (e info : shown) {
                info.shape.b(light, info);
            }
            Canvas canvas = new Canvas(mask);
            canvas.drawColor(MASK_COLOR);
            Paint paint = new Paint();
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            canvas.drawBitmap(light, 0, 0, paint);
            light.recycle();
            overlay.mask = mask;
        }
        overlay.invalidate();
    }

    /** The margins of a tip layout (top a, left b, right c, bottom d); those a callback leaves unset stay NaN. */
    public static class c_2 {
        public float a = Float.NaN;
        public float b = Float.NaN;
        public float c = Float.NaN;
        public float d = Float.NaN;
    }

    /** Places a tip: given the view's distance to the right and bottom edges and its rectangle. */
    public interface d_2 {
        void a(float rightMargin, float bottomMargin, RectF rectF, c_2 marginInfo);
    }

    /** A highlighted view: its rectangle (b) within the overlay, its tip, callback and shape. */
    public static class e {
        public RectF b;
        private View view;
        private int layoutId;
        private d_2 posCallback;
        private zhy.com.highlight.c.a_2 shape;
    }

    private class Overlay extends FrameLayout {
        private Bitmap mask;

        Overlay(Context context) {
            super(context);
            setWillNotDraw(false);
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            post(new Runnable() {
                @Override
                public void run() {
                    if (overlay == Overlay.this) {
                        place();
                    }
                }
            });
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (mask != null) {
                canvas.drawBitmap(mask, 0, 0, null);
            }
        }
    }
}
