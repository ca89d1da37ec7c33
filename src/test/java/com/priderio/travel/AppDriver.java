package com.priderio.travel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.os.HandlerThread;
import android.graphics.Point;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.MarkerOptions;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.priderio.supports.CameraPreview;
import com.priderio.backend.Backend;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Deque;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowToast;

/**
 * Drives the app as a user would, for the launcher (README) and the tests: starts the backend
 * replacement in-process (unless backend.url is set), starts the launcher activity, follows each
 * activity the app starts (and returns to the one below when one finishes) and performs actions,
 * comma-separated: see {@link #perform}.
 */
public class AppDriver {

    public final Backend backend;
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final Deque<Integer> requestCodes = new ArrayDeque<>();
    private final File out = new File("target/app-run");
    private int shots;
    private long lastTap;

    /** The actions from the splash to a login with the SMS code the server sends to the phone. */
    public static String signIn(String phone) {
        return "wait:4500,swipe:viewPager,swipe:viewPager,swipe:viewPager,click:goComing,text:login_phone_ed=" + phone
                + ",click:login_phone_code_tv,text:login_et_code_word={code},click:activity_login_ok";
    }

    /** Home's first-time guide after a login: its nine tips, each moved on by a tap on the screen. */
    public static final String HOME_GUIDE = String.join("", java.util.Collections.nCopies(9, ",tap:0.5|0.5"));

    public AppDriver() throws Exception {
        if (System.getProperty(FWApplication.BACKEND_URL) == null || System.getProperty(FWApplication.BACKEND_URL).isEmpty()) {
            backend = new Backend(0).start();
            System.setProperty(FWApplication.BACKEND_URL, backend.url());
        } else {
            backend = null;
        }
        // Windows sized and kept on the screen as a device's window manager does (a dialog moved below the screen stays at its bottom).
        System.setProperty("robolectric.windowManager.useRequestedSize", "true");
        Application app = RuntimeEnvironment.getApplication();
        // As if the user allowed every permission the manifest asks for.
        String[] permissions = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        if (permissions != null) shadowOf(app).grantPermissions(permissions);
        // and its storage is mounted, as a phone's is
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
    }

    /** Stops the backend replacement and forgets the setting that pointed at it. */
    public void close() {
        if (backend != null) {
            backend.stop();
            System.clearProperty(FWApplication.BACKEND_URL);
        }
    }

    /** Starts the launcher activity, as a tap on the app's icon. */
    public AppDriver launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(main, 0);
        main.setClassName(app, launchers.get(0).activityInfo.name);
        start(main, -1);
        settle();
        return this;
    }

    /** Performs the actions, comma-separated, each followed by what the app does then. */
    public AppDriver run(String actions) throws Exception {
        for (String action : actions.split(",(?![^\\[]*\\])")) {
            action = action.trim();
            if (action.isEmpty()) continue;
            if (stack.isEmpty()) {
                System.out.println("[app] the app has closed; " + action + " is not done");
                continue;
            }
            System.out.println("[app] " + action + " on " + top().getClass().getSimpleName());
            // a user takes a moment between two steps; the app tells taps apart by the wall clock
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            if (action.matches("(click|row|dialog|marker|tap):.*")) {
                Thread.sleep(Math.max(0, lastTap + 1050 - System.currentTimeMillis()));
                lastTap = System.currentTimeMillis();
            }
            perform(action);
            settle();
        }
        return this;
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.peek().get();
    }

    public String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The text of a view by its id name. */
    public String text(String idName) {
        return ((TextView) find(idName)).getText().toString();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void start(Intent intent, int requestCode) throws Exception {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        android.content.ComponentName caller = stack.isEmpty() ? null : top().getComponentName();
        if (!stack.isEmpty() && stack.peek().get().isFinishing()) {
            // it started this one and finished: it leaves the back stack
            requestCodes.pop();
            stack.pop().pause().stop().destroy();
        } else if (!stack.isEmpty()) {
            stack.peek().pause().stop();
        }
        // a single-task screen already open: as a start that clears the top and keeps that screen
        boolean singleTask = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode
                == android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK;
        if (((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 || singleTask) && stack.stream().anyMatch(c -> c.get().getClass() == cls)) {
            // the screens above the one of that class leave; it takes the intent (single top) or starts anew
            while (stack.peek().get().getClass() != cls) { requestCodes.pop(); stack.pop().destroy(); }
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0 || singleTask) {
                stack.peek().newIntent(intent).restart().resume();
                return;
            }
            requestCodes.pop();
            stack.pop().destroy();
        }
        ActivityController controller = Robolectric.buildActivity(cls, intent);
        stack.push(controller);
        requestCodes.push(requestCode);
        if (requestCode >= 0) shadowOf((Activity) controller.get()).setCallingActivity(caller);  // started for a result
        // what the screen asks the server as it starts is answered after its first frame, as over a phone's network
        RequestQueue queue = FWApplication.getInstance() == null ? null : FWApplication.getInstance().getRequestQueue();
        if (queue != null) queue.stop();
        controller.setup();
        if (queue != null) queue.start();
        System.out.println("[app] started " + cls.getName());
    }

    /**
     * click:ID taps a shown, enabled and clickable view, as a finger would (in a window over the screen first); click:ID#N the Nth (from 0)
     * shown view of that id (one in list row N); text:ID=VALUE touches a field and types
     * VALUE into it ({code}: the last SMS code the server sent); swipe:ID turns a pager to its next
     * page; row:ID=N taps the Nth row (from 0) of a list, grid or recycler view (row:ID#K=N: of the Kth shown list of that id);
     * touch:ID=X|Y touches a view at a point (fractions of its size); dialog:N taps the
     * Nth button or item (from 0) of the showing dialog or action sheet; push:key=value&amp;… broadcasts a
     * push message with those extras, as the push service's receiver does; open:NAME?key=value&amp;key:int=1
     * starts a screen of the app by its class name with string or int extras, or key:CLASS[]=[JSON]
     * a list of that class; back, the back key; wait:MS lets
     * MS milliseconds pass; shot:NAME writes target/app-run/NN-NAME.png and a view tree NN-NAME.txt.
     */
    public void perform(String action) throws Exception {
        String arg = action.contains(":") ? action.substring(action.indexOf(':') + 1) : "";
        if (action.startsWith("click:")) {
            String[] idAndN = arg.split("#");
            View v = shown(idAndN[0], idAndN.length > 1 ? Integer.parseInt(idAndN[1]) : 0);
            if (!v.isEnabled() || !v.isClickable()) throw new IllegalStateException(arg + " is " + (v.isEnabled() ? "not clickable" : "disabled"));
            if (!v.performClick()) System.out.println("[app] " + arg + " has no click listener");
        } else if (action.startsWith("text:") || action.startsWith("type:")) {
            String[] kv = arg.split("=", 2);
            View target = shown(kv[0], 0);
            if (!target.isEnabled()) throw new IllegalStateException(kv[0] + " is disabled");
            // a code box (a layout around its field): its field
            while (!(target instanceof TextView)) target = ((ViewGroup) target).getChildAt(((ViewGroup) target).getChildCount() - 1);
            TextView field = (TextView) target;
            touch(field);
            String value = kv.length > 1 ? kv[1] : "";
            if (backend != null && backend.lastCode() != null) value = value.replace("{code}", backend.lastCode());
            if (action.startsWith("type:")) for (char key : value.toCharArray()) field.append(String.valueOf(key));
            else field.setText(value);
        } else if (action.startsWith("swipe:") && arg.contains("=") || action.startsWith("drag:")) {
            String[] kv = arg.split("=", 2);
            touchRow((RecyclerView) shown(kv[0], 0), kv[1]);
        } else if (action.startsWith("swipe:") && !(shown(arg, 0) instanceof ViewPager)) {
            // a picker: a finger drags it leftwards by a third of its width (its next item)
            View picker = shown(arg, 0);
            long now = SystemClock.uptimeMillis();
            for (float[] step : new float[][] {{MotionEvent.ACTION_DOWN, 0.66f}, {MotionEvent.ACTION_MOVE, 0.5f}, {MotionEvent.ACTION_MOVE, 0.33f}, {MotionEvent.ACTION_UP, 0.33f}}) {
                picker.dispatchTouchEvent(MotionEvent.obtain(now, now += 50, (int) step[0], step[1] * picker.getWidth(), picker.getHeight() / 2f, 0));
            }
        } else if (action.startsWith("swipe:")) {
            ViewPager pager = (ViewPager) shown(arg, 0);
            pager.setCurrentItem(pager.getCurrentItem() + 1, false);
        } else if (action.startsWith("row:")) {
            String[] kv = arg.split("=", 2);
            String[] idAndK = kv[0].split("#");
            tapRow(shown(idAndK[0], idAndK.length > 1 ? Integer.parseInt(idAndK[1]) : 0), Integer.parseInt(kv[1]));
        } else if (action.startsWith("dialog:")) {
            tapInDialog(Integer.parseInt(arg));
        } else if (action.startsWith("open:")) {
            open(arg);
        } else if (action.startsWith("push:")) {
            push(arg);
        } else if (action.startsWith("link:")) {
            String[] kv = arg.split("=", 2);
            tapLink((TextView) shown(kv[0], 0), Integer.parseInt(kv[1]));
        } else if (action.startsWith("touch:")) {
            // touch:ID=X|Y touches that view at a point, fractions of its width and height (a letter of an index bar)
            String[] kv = arg.split("=", 2);
            String[] xy = kv[1].split("\\|");
            View v = shown(kv[0], 0);
            tapAt(v, Float.parseFloat(xy[0]) * v.getWidth(), Float.parseFloat(xy[1]) * v.getHeight());
        } else if (action.startsWith("tap:")) {
            // tap:X|Y taps the screen at a point, fractions of its width and height: the topmost window there takes it
            // (a dialog takes it wherever it lands), and in it whatever view stands there
            String[] xy = arg.split("\\|");
            View window = top().getWindow().getDecorView();
            Rect screen = new Rect(0, 0, window.getWidth(), window.getHeight()), frame = new Rect(screen);
            float x = Float.parseFloat(xy[0]) * screen.width(), y = Float.parseFloat(xy[1]) * screen.height();
            List<View> windows = windows();
            for (int w = windows.size() - 1; w >= 0; w--) {
                WindowManager.LayoutParams lp = (WindowManager.LayoutParams) windows.get(w).getLayoutParams();
                Rect f = frame(windows.get(w), screen);
                if ((lp.flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) != 0) continue;
                if (f.contains((int) x, (int) y) || (lp.flags & WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL) == 0) {
                    window = windows.get(w);
                    frame = f;
                    break;
                }
            }
            tapAt(window, x - frame.left, y - frame.top);
        } else if (action.equals("back")) {
            // the back key, to the window that has the focus: a dialog or focusable popup over the screen, else the screen
            View window = top().getWindow().getDecorView();
            for (View root : windows()) if ((((WindowManager.LayoutParams) root.getLayoutParams()).flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0) window = root;
            long now = SystemClock.uptimeMillis();
            window.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0));
            window.dispatchKeyEvent(new KeyEvent(now, now + 50, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0));
        } else if (action.startsWith("wait:")) {
            idle(Long.parseLong(arg));
        } else if (action.startsWith("shot:")) {
            shot(arg);
        } else if (action.startsWith("scroll:")) {
            // scroll:ID scrolls a list down by its height, as a finger pushing it up
            View list = shown(arg, 0);
            if (list instanceof PullToRefreshBase) {
                // a pull-to-refresh list: to its end, then the finger drags past it (its next page)
                View inner = ((PullToRefreshBase<?>) list).getRefreshableView();
                if (inner instanceof ListView) ((ListView) inner).setSelection(((ListView) inner).getCount() - 1);
                shadowOf(Looper.getMainLooper()).idle();
                long now = SystemClock.uptimeMillis();
                float x = list.getWidth() / 2f, y = list.getHeight() * 0.8f;
                for (float[] step : new float[][] {{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, 0.2f}, {MotionEvent.ACTION_MOVE, 0.6f}, {MotionEvent.ACTION_UP, 0.6f}}) {
                    list.dispatchTouchEvent(MotionEvent.obtain(now, now += 50, (int) step[0], x, y - step[1] * list.getHeight(), 0));
                }
            } else {
                list.scrollBy(0, list.getHeight());
            }
        } else if (action.startsWith("marker:")) {
            // marker:N taps the middle of marker N's icon on the showing map (its marker click listener)
            MapView map = first(top().getWindow().getDecorView(), MapView.class);
            MarkerOptions m = map.getMap().getMapScreenMarkers().get(Integer.parseInt(arg)).getOptions();
            Point p = map.getMap().getProjection().toScreenLocation(m.getPosition());
            Bitmap icon = m.getIcon() == null ? null : m.getIcon().getBitmap();
            if (icon != null) p.offset((int) ((0.5f - m.getAnchorU()) * icon.getWidth()), (int) ((0.5f - m.getAnchorV()) * icon.getHeight()));
            tapAt(map, p.x, p.y);
        } else if (action.equals("rotate")) {
            // rotate: the phone turns, so the screen is made anew from its saved state
            stack.peek().recreate();
        } else if (action.equals("arrive")) {
            // arrive: the navigation device reports to its listeners that the drive reached its destination
            for (com.amap.api.navi.AMapNaviListener l : new ArrayList<>(ReflectionHelpers.<List<com.amap.api.navi.AMapNaviListener>>getField(
                    com.amap.api.navi.AMapNavi.getInstance(top()), "listeners"))) l.onArriveDestination();
        } else if (action.startsWith("menu:")) {
            // menu:ID=N swipes row N of a list open and taps the item of its menu
            String[] kv = arg.split("=", 2);
            swipeMenu((RecyclerView) shown(kv[0], 0), Integer.parseInt(kv[1]));
        } else if (action.startsWith("js:")) {
            // js:METHOD=ARG|ARG calls the page's JavaScript interface "demo", as the lot map page would
            String[] kv = arg.split("=", 2);
            String[] args = kv.length > 1 ? kv[1].split("\\|", -1) : new String[0];
            List<View> webViews = new ArrayList<>();
            collectWebViews(top().getWindow().getDecorView(), webViews);
            android.webkit.WebView page = (android.webkit.WebView) webViews.get(0);
            // js:loaded: the page has finished loading (the renderer tells the page's client so)
            if (kv[0].equals("loaded")) shadowOf(page).getWebViewClient().onPageFinished(page, page.getUrl());
            Object bridge = shadowOf(page).getJavascriptInterface("demo");
            for (java.lang.reflect.Method m : bridge.getClass().getMethods()) {
                if (!m.getName().equals(kv[0]) || m.getParameterCount() != args.length) continue;
                Object[] values = new Object[args.length];
                for (int i = 0; i < args.length; i++) values[i] = m.getParameterTypes()[i] == int.class ? (Object) Integer.parseInt(args[i]) : args[i];
                m.invoke(bridge, values);
            }
        } else if (action.startsWith("qr:")) {
            frame(arg);
        } else if (action.startsWith("photo:")) {
            photo(arg);
        } else {
            throw new IllegalArgumentException("unknown action " + action);
        }
    }

    /** A view by its id name, in the dialogs and popup windows over the top screen first (topmost first), then in the screen. */
    public View find(String idName) {
        int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(idName, "id",
                RuntimeEnvironment.getApplication().getPackageName());
        if (id == 0) throw new IllegalArgumentException("no id " + idName);
        List<View> windows = windows();
        windows.add(0, top().getWindow().getDecorView());
        for (int w = windows.size() - 1; w >= 0; w--) {
            View v = windows.get(w).findViewById(id);
            if (v != null) return v;
        }
        throw new IllegalStateException("no view " + idName + " on " + top().getClass().getSimpleName());
    }

    /**
     * The Nth (from 0) shown view of that id name, in tree order, in the topmost window that shows one: a dialog or
     * popup window over the top screen, or the screen. A dialog (a window that takes the touches outside it) keeps
     * a finger from the windows below it.
     */
    private View shown(String idName, int n) {
        int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(idName, "id", RuntimeEnvironment.getApplication().getPackageName());
        if (id == 0) throw new IllegalArgumentException("no id " + idName);
        List<View> windows = windows();
        windows.add(0, top().getWindow().getDecorView());
        String why = "no view ";
        for (int w = windows.size() - 1; w >= 0; w--) {
            List<View> found = new ArrayList<>();
            collect(windows.get(w), id, found);
            if (!found.isEmpty()) why = "not shown: ";
            found.removeIf(v -> !v.isShown());
            if (found.size() > n) return uncovered(found.get(n), idName);
            if (!found.isEmpty()) why = "no view " + found.size() + " shown of ";
            int flags = ((WindowManager.LayoutParams) windows.get(w).getLayoutParams()).flags;
            if (w > 0 && (flags & (WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)) == 0) {
                throw new IllegalStateException(idName + (n > 0 ? "#" + n : "") + " can't be reached: a dialog over " + top().getClass().getSimpleName() + " takes the touch");
            }
        }
        throw new IllegalStateException(why + idName + (n > 0 ? "#" + n : "") + " on " + top().getClass().getSimpleName());
    }

    /** The view, unless another view that takes the touch stands over the centre of its part in sight (a guide over the screen); where the view itself stands on top there, it takes the touch, clickable or not. */
    private static View uncovered(View v, String idName) {
        // a finger taps the part in sight; one that a scroll view holds out of sight is scrolled into sight first
        Rect seen = new Rect();
        if (!v.getGlobalVisibleRect(seen)) {
            v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
            v.getGlobalVisibleRect(seen);
        }
        View taker = taker(v.getRootView(), v, seen.centerX(), seen.centerY());
        if (taker == null || within(taker, v) || within(v, taker)) return v;
        String name = taker.getClass().getSimpleName();
        try {
            name = taker.getResources().getResourceEntryName(taker.getId());
        } catch (RuntimeException noName) {
            // a view without an id name: its class
        }
        throw new IllegalStateException(idName + " can't be reached: " + name + " stands over it and takes the touch");
    }

    private static boolean within(View v, View group) {
        for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) if (p == group) return true;
        return false;
    }

    /** The topmost view at that point of the window (window coordinates) that takes a touch there: a clickable one, or the touched view. */
    private static View taker(View v, View touched, int x, int y) {
        if (v.getVisibility() != View.VISIBLE) return null;
        int[] at = new int[2];
        v.getLocationInWindow(at);
        if (x < at[0] || y < at[1] || x >= at[0] + v.getWidth() || y >= at[1] + v.getHeight()) return null;
        for (int i = v instanceof ViewGroup ? ((ViewGroup) v).getChildCount() - 1 : -1; i >= 0; i--) {
            View found = taker(((ViewGroup) v).getChildAt(i), touched, x, y);
            if (found != null) return found;
        }
        return v == touched || v.isClickable() || v.isLongClickable() ? v : null;
    }

    /** Where the window manager puts a window over the screen: by its gravity and offset, kept on the screen unless it may leave it. */
    private static Rect frame(View root, Rect screen) {
        WindowManager.LayoutParams lp = (WindowManager.LayoutParams) root.getLayoutParams();
        Rect frame = new Rect();
        Gravity.apply(lp.gravity, root.getWidth(), root.getHeight(), screen, lp.x, lp.y, frame);
        if ((lp.flags & WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS) == 0) Gravity.applyDisplay(lp.gravity, screen, frame);
        return frame;
    }

    /** The windows showing over the top screen, in the order they came: its dialogs and popup windows, none of a screen below. */
    private List<View> windows() {
        Object global = ReflectionHelpers.callStaticMethod(ReflectionHelpers.loadClass(getClass().getClassLoader(), "android.view.WindowManagerGlobal"), "getInstance");
        List<View> over = new ArrayList<>();
        for (View root : ReflectionHelpers.<List<View>>callInstanceMethod(global, "getWindowViews")) {
            if (root.getVisibility() != View.VISIBLE || !root.isAttachedToWindow()) continue;
            Context owner = root.getClass().getName().endsWith("PopupDecorView") ? root.getContext() : null;
            for (Dialog d : ShadowDialog.getShownDialogs()) if (d.getWindow().getDecorView() == root) owner = d.getContext();
            while (owner instanceof ContextWrapper && !(owner instanceof Activity)) owner = ((ContextWrapper) owner).getBaseContext();
            // an activity's own window has no owner here; a dialog or popup of a screen below is not shown over this one
            if (owner != null && (owner == top() || !(owner instanceof Activity))) over.add(root);
        }
        return over;
    }

    private static void collect(View v, int id, List<View> found) {
        if (v.getId() == id) found.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, found);
        }
    }

    private static void collectWebViews(View v, List<View> found) {
        if (v instanceof android.webkit.WebView) found.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectWebViews(((ViewGroup) v).getChildAt(i), found);
        }
    }

    private static void touch(View v) {
        tapAt(v, 1, 1);
    }

    private static <T extends View> T first(View v, Class<T> type) {
        if (type.isInstance(v) && v.isShown()) return type.cast(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T found = first(((ViewGroup) v).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    private static void tapAt(View v, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        v.dispatchTouchEvent(down);
        v.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
    }

    private static void tapRow(View list, int position) {
        if (list instanceof PullToRefreshListView) {  // its list, past the pull indicator's header row
            list = ((PullToRefreshListView) list).getRefreshableView();
            position += ((ListView) list).getHeaderViewsCount();
        }
        if (list instanceof AdapterView) {
            AdapterView<?> adapterView = (AdapterView<?>) list;
            View row = adapterView.getChildAt(position - adapterView.getFirstVisiblePosition());
            // a row with its own click listener takes the tap itself
            if (row != null && row.hasOnClickListeners()) row.performClick();
            else adapterView.performItemClick(row, position, adapterView.getItemIdAtPosition(position));
        } else {
            RecyclerView recycler = (RecyclerView) list;
            recycler.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
            recycler.scrollToPosition(position);
            recycler.layout(0, 0, Math.max(recycler.getWidth(), 720), Math.max(recycler.getHeight(), 1280));
            RecyclerView.ViewHolder holder = recycler.findViewHolderForAdapterPosition(position);
            if (holder == null) throw new IllegalStateException("no row " + position);
            holder.itemView.performClick();
        }
    }

    /** Taps the Nth link (from 0) in a text, as a finger on its words. */
    private static void tapLink(TextView text, int n) {
        Spanned spanned = (Spanned) text.getText();
        ClickableSpan[] links = spanned.getSpans(0, spanned.length(), ClickableSpan.class);
        Arrays.sort(links, Comparator.comparingInt(spanned::getSpanStart));
        links[n].onClick(text);
    }

    /** Swipes the row at that position open and taps the first item of its right-hand menu. */
    private static void swipeMenu(RecyclerView recycler, int position) {
        recycler.scrollToPosition(position);
        recycler.measure(View.MeasureSpec.makeMeasureSpec(recycler.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(recycler.getHeight(), View.MeasureSpec.EXACTLY));
        recycler.layout(recycler.getLeft(), recycler.getTop(), recycler.getRight(), recycler.getBottom());
        ViewGroup row = (ViewGroup) recycler.findViewHolderForAdapterPosition(position).itemView;
        ViewGroup menu = (ViewGroup) row.getChildAt(row.getChildCount() - 1);
        row.scrollTo(menu.getWidth(), 0);
        menu.getChildAt(0).performClick();
    }

    /** swipe:ID=N swipes row N away, drag:ID=N>M drags row N (after a long press) onto row M: the list's touch helper's callback. */
    private static void touchRow(RecyclerView list, String rows) throws Exception {
        Field field = android.support.v7.widget.helper.ItemTouchHelper.class.getDeclaredField("mCallback");
        field.setAccessible(true);
        for (int i = 0; i < list.getItemDecorationCount(); i++) {
            if (!(list.getItemDecorationAt(i) instanceof android.support.v7.widget.helper.ItemTouchHelper)) continue;
            android.support.v7.widget.helper.ItemTouchHelper.Callback touch = (android.support.v7.widget.helper.ItemTouchHelper.Callback) field.get(list.getItemDecorationAt(i));
            String[] n = rows.split(">");
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(Integer.parseInt(n[0]));
            if (n.length > 1 && touch.isLongPressDragEnabled()) touch.onMove(list, row, list.findViewHolderForAdapterPosition(Integer.parseInt(n[1])));
            else if (n.length == 1 && touch.isItemViewSwipeEnabled()) touch.onSwiped(row, android.support.v7.widget.helper.ItemTouchHelper.LEFT);
            else throw new IllegalStateException("the list does not let its rows be moved that way");
            shadowOf(Looper.getMainLooper()).idle();
            return;
        }
        throw new IllegalStateException("the list has no touch helper");
    }

    /** The dialog shown last of those still showing (a spinner shown and gone since stays below). */
    public static Dialog showingDialog() {
        Dialog dialog = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing()) dialog = d;
        return dialog;
    }

    /** Taps the Nth of the items and buttons, in the order they stand, of the topmost dialog or popup window over the screen. */
    private void tapInDialog(int n) {
        List<View> windows = windows();
        if (windows.isEmpty()) throw new IllegalStateException("no dialog shows over " + top().getClass().getSimpleName());
        List<Runnable> taps = new ArrayList<>();
        collectTaps(windows.get(windows.size() - 1), taps);
        taps.get(n).run();
    }

    private static void collectTaps(final View v, List<Runnable> taps) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof AdapterView) {
            final AdapterView<?> list = (AdapterView<?>) v;
            for (int i = 0; i < list.getCount(); i++) {
                final int position = i;
                taps.add(() -> list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()),
                        position, list.getItemIdAtPosition(position)));
            }
        } else if (v.hasOnClickListeners()) {
            taps.add(v::performClick);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectTaps(((ViewGroup) v).getChildAt(i), taps);
        }
    }

    /** Starts a screen of the app by its simple or full class name, with its extras. */
    private void open(String arg) throws Exception {
        String[] nameAndExtras = arg.split("\\?", 2);
        Application app = RuntimeEnvironment.getApplication();
        String cls = null;
        for (ActivityInfo info : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
            if (info.name.equals(nameAndExtras[0]) || info.name.endsWith("." + nameAndExtras[0])) cls = info.name;
        }
        if (cls == null) throw new IllegalArgumentException("no screen " + nameAndExtras[0]);
        Intent intent = new Intent().setClassName(app, cls);
        if (nameAndExtras.length > 1) {
            for (String extra : nameAndExtras[1].split("&")) {
                String[] kv = extra.split("=", 2);
                if (kv[0].endsWith(":int")) intent.putExtra(kv[0].substring(0, kv[0].length() - 4), Integer.parseInt(kv[1]));
                else if (kv[0].endsWith("[]")) intent.putExtra(kv[0].substring(0, kv[0].indexOf(':')), new ArrayList<>(com.alibaba.fastjson.JSON.parseArray(kv[1],
                        Class.forName(kv[0].substring(kv[0].indexOf(':') + 1, kv[0].length() - 2)))));
                else intent.putExtra(kv[0], kv[1]);
            }
        }
        start(intent, -1);
    }

    /**
     * As the camera of the top screen's preview would: its surface comes up, then it gives one
     * preview frame (NV21) that holds a QR code of the text, which the screen's scanner reads.
     */
    private void frame(String text) throws Exception {
        SurfaceView view = surface(top().getWindow().getDecorView());
        SurfaceHolder holder = view.getHolder();
        for (SurfaceHolder.Callback callback : new ArrayList<>(shadowOf(view).getFakeSurfaceHolder().getCallbacks())) {
            callback.surfaceChanged(holder, PixelFormat.OPAQUE, view.getWidth(), view.getHeight());
            if (!(callback instanceof CameraPreview)) continue;
            Camera camera = (Camera) field(CameraPreview.class, "camera").get(callback);
            Camera.Size size = camera.getParameters().getPreviewSize();
            int side = size.height * 2 / 3, left = (size.width - side) / 2, top = (size.height - side) / 2;
            BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
            byte[] nv21 = new byte[size.width * size.height * 3 / 2];
            Arrays.fill(nv21, (byte) 128);
            for (int y = 0; y < size.height; y++) {
                for (int x = 0; x < size.width; x++) {
                    boolean dark = x >= left && x < left + side && y >= top && y < top + side && code.get(x - left, y - top);
                    nv21[y * size.width + x] = (byte) (dark ? 16 : 235);
                }
            }
            shadowOf(camera).invokePreviewCallback(nv21);
            shadowOf(((HandlerThread) field(CameraPreview.class, "worker").get(callback)).getLooper()).idle();
        }
    }

    private static SurfaceView surface(View v) {
        if (v instanceof SurfaceView) return (SurfaceView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            SurfaceView found = surface(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    private static Field field(Class<?> cls, String name) throws NoSuchFieldException {
        Field f = cls.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    /** What the push service's receiver broadcasts for a custom message: extras from key=value&amp;… */
    private static void push(String arg) {
        com.alibaba.fastjson.JSONObject extras = new com.alibaba.fastjson.JSONObject(true);
        for (String pair : arg.split("&")) {
            String[] kv = pair.split("=", 2);
            extras.put(kv[0], kv[1].matches("-?\\d+(\\.\\d+)?") ? (Object) new java.math.BigDecimal(kv[1]) : kv[1]);
        }
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.example.jpushdemo.MESSAGE_RECEIVED_ACTION")
                .putExtra("message", "").putExtra("extras", extras.toJSONString()));
    }

    /** Runs the main looper for real time and app time, so that requests answer and timers fire. */
    public void idle(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(100, millis - t)));
            follow();
            Thread.sleep(5);
        }
        settle();
    }

    /** Lets the app answer: runs the main looper until no request of the app and no picture is on its way. */
    public void settle() throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        int quiet = 0;
        while (quiet < 3 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            follow();
            quiet = pending() == 0 && picturesLoading() == 0 ? quiet + 1 : 0;
            Thread.sleep(10);
        }
    }

    /** The requests in the app's queue that have not been delivered yet. */
    private static int pending() {
        if (FWApplication.getInstance() == null) return 0;
        final int[] count = {0};
        RequestQueue queue = FWApplication.getInstance().getRequestQueue();
        queue.cancelAll(new RequestQueue.RequestFilter() {
            @Override
            public boolean apply(Request<?> request) {
                count[0]++;
                return false;
            }
        });
        return count[0];
    }

    /** The pictures Glide is fetching or decoding (its engine's jobs, until each is shown). */
    private static int picturesLoading() {
        Object glide = ReflectionHelpers.getStaticField(com.bumptech.glide.Glide.class, "glide");
        return glide == null ? 0 : ReflectionHelpers.<java.util.Map<?, ?>>getField(ReflectionHelpers.getField(glide, "engine"), "jobs").size();
    }

    /** Starts what the top activity started; returns to the one below when it finishes. */
    private void follow() {
        try {
            while (true) {
                ShadowActivity.IntentForResult next = stack.isEmpty() ? null : shadowOf(top()).getNextStartedActivityForResult();
                // Robolectric records each start twice: with its request code, and plain.
                Intent plain = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                if (next != null && galleryPick(next.intent)) {
                    gallery(top(), next.intent);
                } else if (next != null && next.intent.getComponent() == null) {
                    System.out.println("[app] not followed (no screen of the app): " + next.intent);
                } else if (next != null) {
                    start(next.intent, next.requestCode);
                } else if (plain != null && plain.getComponent() != null) {
                    start(plain, -1);
                } else if (stack.size() > 0 && top().isFinishing()) {
                    ActivityController<? extends Activity> done = stack.pop();
                    int requestCode = requestCodes.pop();
                    ShadowActivity shadow = shadowOf(done.get());
                    done.pause().stop().destroy();
                    System.out.println("[app] finished " + done.get().getClass().getName());
                    if (stack.isEmpty()) return;
                    if (requestCode >= 0) {
                        shadowOf(top()).receiveResult(done.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
                    }
                    stack.peek().restart().resume();
                } else {
                    return;
                }
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void shot(String name) throws Exception {
        if (stack.isEmpty()) {
            System.out.println("[app] no activity left to show");
            return;
        }
        out.mkdirs();
        if (shots == 0) for (File f : out.listFiles()) f.delete();
        View decor = top().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // a drawable's state change (a box ticked, a radio dot moved) animates on the render thread, which never draws
        // here: the shot draws it at its end, as the phone shows it a moment after the tap
        decor.jumpDrawablesToCurrentState();
        decor.draw(canvas);
        StringBuilder tree = new StringBuilder(top().getClass().getName()).append('\n');
        describe(decor, "", tree);
        // every window over the screen, in their order, where the window manager puts it (its gravity and offset)
        for (View root : windows()) {
            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) root.getLayoutParams();
            if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) canvas.drawColor(Color.argb(Math.round(lp.dimAmount * 255), 0, 0, 0));
            Rect frame = frame(root, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()));
            canvas.save();
            canvas.translate(frame.left, frame.top);
            root.jumpDrawablesToCurrentState();
            root.draw(canvas);
            canvas.restore();
            tree.append("window ").append(root.getClass().getSimpleName()).append(" [").append(frame.left).append(',').append(frame.top)
                    .append(' ').append(root.getWidth()).append('x').append(root.getHeight()).append("]\n");
            describe(root, "  ", tree);
        }
        if (lastToast() != null) tree.append("last toast: ").append(lastToast()).append('\n');
        String base = String.format("%02d-%s", ++shots, name);
        try (FileOutputStream png = new FileOutputStream(new File(out, base + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        try (PrintWriter txt = new PrintWriter(new File(out, base + ".txt"), "UTF-8")) {
            txt.print(tree);
        }
        System.out.println("[app] shot " + new File(out, base + ".png"));
    }

    private void describe(View v, String indent, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        sb.append(indent).append(v.getClass().getSimpleName());
        if (v.getId() > 0) {
            try {
                sb.append(" @").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (RuntimeException ignored) {
                // an id made in code
            }
        }
        if (v instanceof TextView) {
            sb.append(v instanceof EditText ? " edit=\"" : " text=\"").append(((TextView) v).getText()).append('"');
        }
        int[] at = new int[2];
        v.getLocationInWindow(at);
        sb.append(" [").append(at[0]).append(',').append(at[1]).append(' ').append(v.getWidth()).append('x').append(v.getHeight()).append("]\n");
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) describe(g.getChildAt(i), indent + "  ", sb);
        }
    }

    // pictures on the phone (photo:NAME) and the phone's gallery app (an ACTION_PICK of images)

    /** photo:NAME: the phone's camera takes a picture: a small PNG of one colour (from the name) in DCIM/Camera. */
    private static void photo(String name) throws Exception {
        File dir = new File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DCIM), "Camera");
        dir.mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.HSVToColor(new float[] {Math.floorMod(name.hashCode(), 360), 0.6f, 0.9f}));
        try (FileOutputStream png = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
    }

    private static boolean galleryPick(Intent intent) {
        return Intent.ACTION_PICK.equals(intent.getAction())
                && android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI.equals(intent.getData());
    }

    /**
     * As the phone's gallery app answers a pick of images: a plain chooser of the pictures in DCIM and Pictures,
     * newest first (dialog:N picks one, its file's URI goes back; 取消 or back: nothing).
     */
    private static void gallery(final Activity caller, final Intent pick) {
        final List<File> pictures = com.luck.picture.lib.b.c_2.pictures();
        String[] names = pictures.stream().map(File::getName).toArray(String[]::new);
        android.app.AlertDialog.Builder chooser = new android.app.AlertDialog.Builder(caller).setTitle("图库")
                .setNegativeButton("取消", (d, w) -> shadowOf(caller).receiveResult(pick, Activity.RESULT_CANCELED, null))
                .setOnCancelListener(d -> shadowOf(caller).receiveResult(pick, Activity.RESULT_CANCELED, null));
        if (names.length == 0) chooser.setMessage("没有图片");
        else chooser.setItems(names, (d, which) -> shadowOf(caller).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(android.net.Uri.fromFile(pictures.get(which)))));
        chooser.show();
    }
}
