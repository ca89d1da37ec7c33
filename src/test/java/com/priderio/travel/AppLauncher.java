package com.priderio.travel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app for a person (README): the launcher activity, then each activity the app starts,
 * performing the actions of -Dapp.actions, comma-separated:
 * click:ID, text:ID=VALUE, swipe:ID (a pager to its next page), back, wait:MS,
 * shot:NAME (target/app-run/NN-NAME.png and .txt).
 * Not a test: its name keeps it out of a plain mvn test.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {

    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final Deque<Integer> requestCodes = new ArrayDeque<>();
    private final File out = new File("target/app-run");
    private int shots;

    @Test
    public void run() throws Exception {
        out.mkdirs();
        for (File f : out.listFiles()) f.delete();
        Application app = RuntimeEnvironment.getApplication();
        // As if the user allowed every permission the manifest asks for.
        String[] permissions = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        if (permissions != null) shadowOf(app).grantPermissions(permissions);
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(main, 0);
        main.setClassName(app, launchers.get(0).activityInfo.name);
        start(main, -1);
        settle();
        String actions = System.getProperty("app.actions", "shot:start");
        for (String action : actions.split(",")) {
            action = action.trim();
            if (action.isEmpty()) continue;
            if (stack.isEmpty()) {
                System.out.println("[app] the app has closed; " + action + " is not done");
                continue;
            }
            System.out.println("[app] " + action + " on " + top().getClass().getSimpleName());
            perform(action);
            settle();
        }
        System.out.println("[app] ends " + (stack.isEmpty() ? "with the app closed" : "on " + top().getClass().getName())
                + "; screenshots in " + out.getAbsolutePath());
    }

    private Activity top() {
        return stack.peek().get();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void start(Intent intent, int requestCode) throws Exception {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        if (!stack.isEmpty() && stack.peek().get().isFinishing()) {
            // it started this one and finished: it leaves the back stack
            requestCodes.pop();
            stack.pop().pause().stop().destroy();
        } else if (!stack.isEmpty()) {
            stack.peek().pause().stop();
        }
        ActivityController controller = Robolectric.buildActivity(cls, intent);
        stack.push(controller);
        requestCodes.push(requestCode);
        controller.setup();
        System.out.println("[app] started " + cls.getName());
    }

    private void perform(String action) throws Exception {
        String arg = action.contains(":") ? action.substring(action.indexOf(':') + 1) : "";
        if (action.startsWith("click:")) {
            View v = find(arg);
            if (!v.performClick()) System.out.println("[app] " + arg + " has no click listener");
        } else if (action.startsWith("text:")) {
            String[] kv = arg.split("=", 2);
            ((TextView) find(kv[0])).setText(kv.length > 1 ? kv[1] : "");
        } else if (action.startsWith("swipe:")) {
            ViewPager pager = (ViewPager) find(arg);
            pager.setCurrentItem(pager.getCurrentItem() + 1, false);
        } else if (action.equals("back")) {
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) dialog.onBackPressed();
            else top().onBackPressed();
        } else if (action.startsWith("wait:")) {
            idle(Long.parseLong(arg));
        } else if (action.startsWith("shot:")) {
            shot(arg);
        } else {
            throw new IllegalArgumentException("unknown action " + action);
        }
    }

    /** A view by its id name, in the showing dialog first, then in the top activity. */
    private View find(String idName) {
        int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(idName, "id",
                RuntimeEnvironment.getApplication().getPackageName());
        if (id == 0) throw new IllegalArgumentException("no id " + idName);
        Dialog dialog = ShadowDialog.getLatestDialog();
        View v = dialog != null && dialog.isShowing() ? dialog.findViewById(id) : null;
        if (v == null) v = top().findViewById(id);
        if (v == null) throw new IllegalStateException("no view " + idName + " on " + top().getClass().getSimpleName());
        return v;
    }

    /** Runs the main looper for real time and app time, so that requests answer and timers fire. */
    private void idle(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(100, millis - t)));
            follow();
            Thread.sleep(5);
        }
    }

    private void settle() throws Exception {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            follow();
            Thread.sleep(15);
        }
    }

    /** Starts what the top activity started; returns to the one below when it finishes. */
    private void follow() {
        try {
            while (true) {
                ShadowActivity.IntentForResult next = stack.isEmpty() ? null : shadowOf(top()).getNextStartedActivityForResult();
                // Robolectric records each start twice: with its request code, and plain.
                Intent plain = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                if (next != null && next.intent.getComponent() == null) {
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
                    stack.peek().start().resume();
                } else {
                    return;
                }
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private void shot(String name) throws Exception {
        if (stack.isEmpty()) {
            System.out.println("[app] no activity left to show");
            return;
        }
        View decor = top().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        StringBuilder tree = new StringBuilder(top().getClass().getName()).append('\n');
        describe(decor, "", tree);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View dv = dialog.getWindow().getDecorView();
            canvas.save();
            canvas.translate((bitmap.getWidth() - dv.getWidth()) / 2f, (bitmap.getHeight() - dv.getHeight()) / 2f);
            dv.draw(canvas);
            canvas.restore();
            tree.append("dialog\n");
            describe(dv, "", tree);
        }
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
}
