package com.xm.emoji_package;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.net.Socket;
import java.time.Duration;

import emojistub.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: plays the Android host under Robolectric. It starts the manifest's launcher activity
 * against the stub server (started in-process when nothing listens on 8080), follows the screens
 * it opens, prints each screen's visible texts and saves a PNG of it under target/screens/.
 * -Dsteps="tv_sure,edit_phone=13800000000,get_code" taps views / types text by id name, in order.
 * Not a test: surefire runs it only when named (see README).
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
    private int shot;

    @Test
    public void launch() throws Exception {
        StubServer server = null;
        try (Socket ignored = new Socket("localhost", 8080)) {
            System.out.println("[launcher] using the server on localhost:8080");
        } catch (Exception e) {
            server = StubServer.start(8080);
        }
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = follow(open(intent));
        for (String step : System.getProperty("steps", "").split(",")) {
            if (step.trim().isEmpty()) continue;
            String[] parts = step.trim().split("=", 2);
            View view = find(activity, parts[0]);
            if (view == null) {
                System.out.println("[launcher] no view '" + parts[0] + "' on this screen");
                break;
            }
            System.out.println("[launcher] " + (parts.length > 1 ? "type into " : "tap ") + parts[0]);
            if (parts.length > 1) ((EditText) view).setText(parts[1]);
            else view.performClick();
            settle();
            print(activity);
            activity = follow(activity);
        }
        if (server != null) server.stop();
    }

    private Activity open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        print(activity);
        return activity;
    }

    /** Opens the screens that the current one starts, one after another. */
    private Activity follow(Activity activity) throws Exception {
        Intent next;
        while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
            if (next.getComponent() == null) {
                System.out.println("[launcher] hands to another app: " + next.getAction() + " " + next.getData());
                continue;
            }
            activity = open(next);
        }
        return activity;
    }

    /** Lets the network answers, posted work and short timers (splash ads) run. */
    private void settle() throws InterruptedException {
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(25);
        }
    }

    private View find(Activity activity, String idName) {
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        Dialog dialog = ShadowDialog.getLatestDialog();
        View view = dialog != null && dialog.isShowing() ? dialog.findViewById(id) : null;
        return view != null ? view : activity.findViewById(id);
    }

    private void print(Activity activity) throws Exception {
        System.out.println("==== " + activity.getClass().getSimpleName() + (activity.isFinishing() ? " (finished)" : ""));
        View root = activity.getWindow().getDecorView();
        texts(root, "  ");
        save(root, activity.getClass().getSimpleName());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("  -- dialog " + dialog.getClass().getSimpleName());
            texts(dialog.getWindow().getDecorView(), "    ");
            save(dialog.getWindow().getDecorView(), dialog.getClass().getSimpleName());
        }
    }

    private void texts(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            CharSequence text = tv.getText().length() > 0 ? tv.getText() : tv.getHint();
            if (text != null && text.length() > 0) {
                String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
                System.out.println(indent + (view instanceof EditText ? "[input " : "[") + id + "] " + text);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), indent);
        }
    }

    private void save(View view, String name) throws Exception {
        if (view.getWidth() == 0 || view.getHeight() == 0) return;
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        File file = new File("target/screens", String.format("%02d-%s.png", ++shot, name));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  (saved " + file + ")");
    }
}
