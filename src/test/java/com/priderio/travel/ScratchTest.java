package com.priderio.travel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ScratchTest {
    @Test
    public void run() throws Exception {
        final Thread main = Thread.currentThread();
        Thread dog = new Thread(() -> {
            try { Thread.sleep(Long.getLong("dog", 150000)); } catch (InterruptedException e) { return; }
            android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            android.view.View v = d.getWindow().getDecorView();
            while (v != null) { System.err.println("DOGV " + v.getClass().getSimpleName() + " " + v.getWidth() + "x" + v.getHeight() + " m=" + v.getMeasuredWidth() + " spec=" + android.view.View.MeasureSpec.toString(org.robolectric.util.ReflectionHelpers.<Integer>getField(v, "mOldWidthMeasureSpec")) + " pad=" + v.getPaddingLeft()+"/"+v.getPaddingRight() + " id=" + v.getId() + " lp=" + (v.getLayoutParams()==null?null:v.getLayoutParams().width) + " " + (v instanceof android.view.ViewGroup ? ((android.view.ViewGroup) v).getChildCount() : -1));
              v = v instanceof android.view.ViewGroup && ((android.view.ViewGroup) v).getChildCount() > 0 && !(v instanceof android.widget.Gallery) ? ((android.view.ViewGroup) v).getChildAt(0) : null; }
            android.view.ViewGroup g = (android.view.ViewGroup) d.findViewById(com.priderio.travel.R.id.gallery_item_view);
            for (int i = 0; i < 3 && i < g.getChildCount(); i++) { android.view.View c = g.getChildAt(i); System.err.println("DOGC " + c.getLeft() + " " + c.getWidth() + " m=" + c.getMeasuredWidth()); }
            System.err.println("DOGA " + d.getWindow().getAttributes()); System.err.println("DOGI " + d.getWindow().getDecorView().getRootWindowInsets()); Object vr = d.getWindow().getDecorView().getViewRootImpl(); System.err.println("DOGF " + org.robolectric.util.ReflectionHelpers.getField(vr, "mWinFrame"));
            System.exit(3);
        });
        dog.setDaemon(true); dog.start();
        AppDriver app = new AppDriver().launch();
        for (String part : System.getProperty("acts").split("\\|")) {
            app.run(part);
            com.amap.api.maps.MapView map = null;
            try { map = (com.amap.api.maps.MapView) app.top().getWindow().getDecorView().findViewWithTag(null); } catch (Exception e) { }
            java.util.ArrayDeque<android.view.View> q = new java.util.ArrayDeque<>(); q.add(app.top().getWindow().getDecorView());
            while (!q.isEmpty()) { android.view.View v = q.poll(); if (v instanceof com.amap.api.maps.MapView) { map = (com.amap.api.maps.MapView) v; break; } if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) q.add(((android.view.ViewGroup) v).getChildAt(i)); }
            if (map != null) { int i = 0; for (com.amap.api.maps.model.Marker m : map.getMap().getMapScreenMarkers()) System.err.println("MARK " + (i++) + " " + m.getTitle() + " " + (m.getObject() == null ? null : m.getObject().getClass().getSimpleName())); }
        }
        dog.interrupt();
        app.close();
    }
}
