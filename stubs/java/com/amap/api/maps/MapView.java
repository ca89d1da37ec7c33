// Plain stand-in for the map renderer (AMap 3D map SDK): a view that draws a plain background with the map's areas,
// lines and markers (their icons, or dots) and the shown info window, and turns drags and taps into the map's callbacks.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

public class MapView extends View {
    private static final int BACKGROUND = 0xFFF2EFE9;
    private static final int DOT_COLOR = 0xFF4287FF;
    private final AMap map = new AMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Transformation transformation = new Transformation();
    private final int touchSlop;
    private float downX;
    private float downY;
    private float lastX;
    private float lastY;
    private boolean dragging;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
        // the camera starts where the app moves it
    }

    public void onSaveInstanceState(Bundle outState) {
        // nothing to keep: the app moves the camera again
    }

    public void onResume() {
        // nothing to resume: the stand-in draws only when invalidated
    }

    public void onPause() {
        // nothing to pause: the stand-in draws only when invalidated
    }

    /**
     * In this stub, onDestroy only drops the map's pending posted callbacks, whereas the AMap
     * SDK's onDestroy also releases the map and its rendering resources.
     */
    public void onDestroy() {
        map.handler.removeCallbacksAndMessages(null);
    }

    /**
     * This stub turns only one-finger drags and taps into map calls; pinch zoom and rotation,
     * which the AMap SDK map supports, have no effect here, and every touch is consumed.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (map.mapTouchListener != null) {
            map.mapTouchListener.onTouch(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && map.getUiSettings().scrollGesturesEnabled
                        && Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    map.drag(event.getX() - lastX, event.getY() - lastY, false);
                    lastX = event.getX();
                    lastY = event.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    map.drag(0, 0, true);
                } else {
                    map.tap(event.getX(), event.getY());
                }
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(BACKGROUND);
        for (PolygonOptions polygon : map.polygons) {
            drawPolygon(canvas, polygon);
        }
        for (Polyline polyline : map.polylines) {
            drawPolyline(canvas, polyline.getOptions());
        }
        long now = AnimationUtils.currentAnimationTimeMillis();
        boolean animating = false;
        for (Marker marker : map.markers) {
            MarkerOptions options = marker.getOptions();
            Point point = map.getProjection().toScreenLocation(options.getPosition());
            canvas.save();
            canvas.translate(point.x, point.y);
            Animation animation = map.animations.get(marker);
            if (animation != null) {
                transformation.clear();
                if (animation.getTransformation(now, transformation)) {
                    animating = true;
                }
                canvas.concat(transformation.getMatrix());
            }
            Bitmap bitmap = options.getIcon() == null ? null : options.getIcon().getBitmap();
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, -options.getAnchorU() * bitmap.getWidth(),
                        -options.getAnchorV() * bitmap.getHeight(), null);
            } else {
                // This stub draws a marker that has no icon as a plain dot, where the AMap SDK
                // draws its default marker image.
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(DOT_COLOR);
                canvas.drawCircle(0, 0, AMap.DOT_RADIUS, paint);
            }
            canvas.restore();
        }
        if (map.infoWindow != null) {
            RectF bounds = map.bounds(map.infoWindowMarker);
            canvas.save();
            canvas.translate(bounds.centerX() - map.infoWindow.getWidth() / 2f, bounds.top - map.infoWindow.getHeight());
            map.infoWindow.draw(canvas);
            canvas.restore();
        }
        if (animating) {
            postInvalidateOnAnimation();
        }
    }

    private void drawPolygon(Canvas canvas, PolygonOptions polygon) {
        Path path = path(polygon.getPoints());
        path.close();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(polygon.getFillColor());
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(polygon.getStrokeColor());
        paint.setStrokeWidth(polygon.getStrokeWidth());
        canvas.drawPath(path, paint);
    }

    private void drawPolyline(Canvas canvas, PolylineOptions polyline) {
        linePaint.setColor(polyline.getColor());
        linePaint.setStrokeWidth(polyline.getWidth());
        canvas.drawPath(path(polyline.getPoints()), linePaint);
    }

    private Path path(Iterable<LatLng> points) {
        Path path = new Path();
        boolean first = true;
        for (LatLng latLng : points) {
            Point point = map.getProjection().toScreenLocation(latLng);
            if (first) {
                path.moveTo(point.x, point.y);
                first = false;
            } else {
                path.lineTo(point.x, point.y);
            }
        }
        return path;
    }
}
