package com.xm.emoji_package;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.Socket;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

import emojistub.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: plays the Android host under Robolectric. It starts the manifest's launcher activity
 * against the stub server (started in-process when nothing listens on base_url's port), with the
 * manifest's permissions granted as a user would allow them, on a device with a photo in Pictures and
 * one other app, follows the screens it opens (and back, with their results), prints each screen's
 * visible texts and saves a PNG of it under target/screens/.
 * -Dsteps="tv_sure,edit_phone=13800000000,get_code" taps views / types text by id name, in order;
 * "#N" taps row N of the screen's list (the image picker's).
 * Not a test: surefire runs it only when named (see README).
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
    private int shot;
    private final Deque<Activity> below = new ArrayDeque<>();
    private final Map<Activity, IntentForResult> requests = new HashMap<>();

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        int port = Uri.parse(app.getString(R.string.base_url)).getPort();
        StubServer server = null;
        try (Socket ignored = new Socket("localhost", port)) {
            System.out.println("[launcher] using the server on localhost:" + port);
        } catch (Exception e) {
            server = StubServer.start(port);
        }
        // the user taps "allow" on the system's permission prompts (AndPermission's bridge can't run here)
        String[] permissions = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        shadowOf(app).grantPermissions(permissions);
        // a phone with a photo in its gallery and another app to make a shortcut for
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        try (InputStream photo = StubServer.class.getResourceAsStream("images/red_circle.png")) {
            Files.copy(photo, new File(pictures, "photo.png").toPath());
        }
        AppTestBase.installApp("com.example.notes", "便签");
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = follow(open(intent));
        for (String step : System.getProperty("steps", "").split(",")) {
            if (step.trim().isEmpty()) continue;
            String[] parts = step.trim().split("=", 2);
            View view = parts[0].startsWith("#") ? list(activity.getWindow().getDecorView()) : find(activity, parts[0]);
            if (view == null) {
                System.out.println("[launcher] no view '" + parts[0] + "' on this screen");
                break;
            }
            System.out.println("[launcher] " + (parts.length > 1 ? "type into " : "tap ") + parts[0]);
            if (parts.length > 1) ((EditText) view).setText(parts[1]);
            else if (view instanceof ListView) tapRow((ListView) view, Integer.parseInt(parts[0].substring(1)));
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

    /**
     * Opens the screens that the current one starts, one after another; when the current one
     * closes, goes back to the one below it and hands it the result that it asked for.
     */
    private Activity follow(Activity activity) throws Exception {
        while (true) {
            IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
            if (next != null && next.intent.getComponent() == null) {
                System.out.println("[launcher] hands to another app: " + next.intent.getAction() + " " + next.intent.getData());
            } else if (next != null) {
                below.push(activity);
                activity = open(next.intent);
                requests.put(activity, next);
            } else if (activity.isFinishing() && !below.isEmpty()) {
                IntentForResult request = requests.get(activity);
                Activity previous = below.pop();
                if (request.requestCode >= 0) {
                    shadowOf(previous).receiveResult(request.intent, shadowOf(activity).getResultCode(),
                            shadowOf(activity).getResultIntent());
                }
                activity = previous;
                settle();
                print(activity);
            } else {
                return activity;
            }
        }
    }

    /** The first list on the screen (the picker's), for the steps "#N". */
    private ListView list(View view) {
        if (view instanceof ListView) return (ListView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView list = list(((ViewGroup) view).getChildAt(i));
            if (list != null) return list;
        }
        return null;
    }

    private void tapRow(ListView list, int position) {
        list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position,
                list.getItemIdAtPosition(position));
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
