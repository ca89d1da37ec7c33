// Plain stand-in for the map renderer (AMap 3D map SDK): the map of a MapView, keeping its markers, areas, lines, camera
// and listeners, and calling the listeners on camera moves, taps and marker taps.
package com.amap.api.maps;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.interfaces.IOverlayLayer;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AMap {
    static final float DOT_RADIUS = 10;
    final MapView view;
    final List<Marker> markers = new ArrayList<>();
    final List<PolygonOptions> polygons = new ArrayList<>();
    final List<Polyline> polylines = new ArrayList<>();
    final Map<Marker, android.view.animation.Animation> animations = new HashMap<>();
    final Handler handler = new Handler(Looper.getMainLooper());
    LatLng target = new LatLng(0, 0);
    float zoom = 10;
    Marker infoWindowMarker;
    View infoWindow;
    OnMapTouchListener mapTouchListener;
    private final UiSettings uiSettings = new UiSettings();
    private final Projection projection = new Projection(this);
    private int pointX = -1;
    private int pointY = -1;
    private InfoWindowAdapter infoWindowAdapter;
    private OnCameraChangeListener cameraChangeListener;
    private OnMapClickListener mapClickListener;
    private OnMarkerClickListener markerClickListener;

    private final Runnable cameraMoved = new Runnable() {
        @Override
        public void run() {
            if (cameraChangeListener != null) {
                CameraPosition position = CameraPosition.fromLatLngZoom(target, zoom);
                cameraChangeListener.onCameraChange(position);
                cameraChangeListener.onCameraChangeFinish(position);
            }
        }
    };

    private final IOverlayLayer layer = new IOverlayLayer() {
        @Override
        public void refresh() {
            view.invalidate();
        }

        @Override
        public void remove(Marker marker) {
            markers.remove(marker);
            animations.remove(marker);
            if (marker == infoWindowMarker) {
                hideInfoWindow();
            }
            view.invalidate();
        }

        @Override
        public void remove(Polyline polyline) {
            polylines.remove(polyline);
            view.invalidate();
        }

        @Override
        public void showInfoWindow(Marker marker) {
            View window = null;
            if (infoWindowAdapter != null) {
                window = infoWindowAdapter.getInfoWindow(marker);
                if (window == null) {
                    // A contents view is shown as it is, with no frame around it, unlike the SDK,
                    // which places the getInfoContents view inside its default info window frame.
                    window = infoWindowAdapter.getInfoContents(marker);
                }
            }
            if (window == null) {
                window = defaultInfoWindow(marker.getOptions());
            }
            int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            window.measure(unspecified, unspecified);
            window.layout(0, 0, window.getMeasuredWidth(), window.getMeasuredHeight());
            infoWindowMarker = marker;
            infoWindow = window;
            view.invalidate();
        }

        @Override
        public void startAnimation(Marker marker, android.view.animation.Animation animation) {
            animation.start();
            animations.put(marker, animation);
            view.invalidate();
        }
    };

    AMap(MapView view) {
        this.view = view;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(layer, options);
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    public Polygon addPolygon(PolygonOptions options) {
        polygons.add(options);
        view.invalidate();
        // The returned Polygon is linked to nothing, so an area leaves the map only through
        // clear(), unlike the SDK, whose Polygon can remove or change its own area.
        return new Polygon();
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(layer, options);
        polylines.add(polyline);
        view.invalidate();
        return polyline;
    }

    public void moveCamera(CameraUpdate update) {
        target = update.target;
        // The zoom is taken as given, with no clamp, unlike the SDK, which keeps the camera
        // between its minimum and maximum zoom levels.
        zoom = update.zoom;
        view.invalidate();
        handler.removeCallbacks(cameraMoved);
        handler.post(cameraMoved);
    }

    public void animateCamera(CameraUpdate update) {
        // The camera jumps at once, with no animation, unlike the SDK, which animates the camera
        // to the new position.
        moveCamera(update);
    }

    public void clear() {
        markers.clear();
        polygons.clear();
        polylines.clear();
        animations.clear();
        hideInfoWindow();
        view.invalidate();
    }

    public Projection getProjection() {
        return projection;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setCustomMapStylePath(String path) {
        // the stand-in draws a plain background, with no map style
    }

    public void setMapCustomEnable(boolean enabled) {
        // the stand-in draws a plain background, with no map style
    }

    public void setTrafficEnabled(boolean enabled) {
        // the stand-in has no traffic data
    }

    public void setPointToCenter(int x, int y) {
        pointX = x;
        pointY = y;
        view.invalidate();
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        mapTouchListener = listener;
    }

    /** The markers of the map, in the order they were added. */
    public List<Marker> getMapScreenMarkers() {
        // Every marker comes back, whether it is on screen or not, unlike the SDK, which gives
        // only the markers shown on the current screen.
        return new ArrayList<>(markers);
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    float screenCenterX() {
        return pointX >= 0 ? pointX : view.getWidth() / 2f;
    }

    float screenCenterY() {
        return pointY >= 0 ? pointY : view.getHeight() / 2f;
    }

    /** Where a marker's icon (or its dot, when it has none) lies on the view, unscaled. */
    RectF bounds(Marker marker) {
        MarkerOptions options = marker.getOptions();
        Point point = projection.toScreenLocation(options.getPosition());
        BitmapDescriptor icon = options.getIcon();
        Bitmap bitmap = icon == null ? null : icon.getBitmap();
        float width = bitmap == null ? 2 * DOT_RADIUS : bitmap.getWidth();
        float height = bitmap == null ? 2 * DOT_RADIUS : bitmap.getHeight();
        float left = bitmap == null ? point.x - DOT_RADIUS : point.x - options.getAnchorU() * width;
        float top = bitmap == null ? point.y - DOT_RADIUS : point.y - options.getAnchorV() * height;
        return new RectF(left, top, left + width, top + height);
    }

    /** A drag by (dx, dy) pixels moves the camera with the finger; a drag's end finishes the camera change. */
    void drag(float dx, float dy, boolean finished) {
        if (!finished) {
            target = projection.fromScreen(screenCenterX() - dx, screenCenterY() - dy);
            view.invalidate();
        }
        if (cameraChangeListener != null) {
            CameraPosition position = CameraPosition.fromLatLngZoom(target, zoom);
            if (finished) {
                cameraChangeListener.onCameraChangeFinish(position);
            } else {
                cameraChangeListener.onCameraChange(position);
            }
        }
    }

    /** A tap on a marker is a marker click (its info window shows unless the listener handles it); elsewhere a map click. */
    void tap(float x, float y) {
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker marker = markers.get(i);
            if (bounds(marker).contains(x, y)) {
                if (markerClickListener == null || !markerClickListener.onMarkerClick(marker)) {
                    marker.showInfoWindow();
                }
                return;
            }
        }
        hideInfoWindow();
        if (mapClickListener != null) {
            mapClickListener.onMapClick(projection.fromScreen(x, y));
        }
    }

    private void hideInfoWindow() {
        infoWindowMarker = null;
        infoWindow = null;
    }

    private View defaultInfoWindow(MarkerOptions options) {
        TextView text = new TextView(view.getContext());
        String content = options.getTitle() == null ? "" : options.getTitle();
        if (!TextUtils.isEmpty(options.getSnippet())) {
            content += "\n" + options.getSnippet();
        }
        text.setText(content);
        text.setTextColor(Color.BLACK);
        text.setBackgroundColor(Color.WHITE);
        text.setPadding(16, 12, 16, 12);
        return text;
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }
}
