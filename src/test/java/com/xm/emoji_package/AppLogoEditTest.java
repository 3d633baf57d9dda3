/*
 * Drives the logo-edit screen under Robolectric. A test opens the screen with an icon URL or an
 * empty string, links the installed notes app through the app-list result, gets an icon from the
 * gallery or from that URL, types a new name and taps save, then watches the shortcut manager
 * until the shortcut is pinned. Every helper works on the edit field, so open must run before any
 * of them. Results go back through receiveResult with the intent the screen just started, so each
 * launching click is followed by started before the next one.
 */
package com.xm.emoji_package;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.imageselector.ImageSelectorActivity;
import com.hx.lib_common.utils.MMKVUtils;
import com.xm.emoji_package.dialog.AdvertisingTipsDialog;
import com.xm.emoji_package.ui.activity.theme.AppListActivity;
import com.xm.emoji_package.ui.activity.theme.AppLogoEditActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A home-screen shortcut with a new icon and name for another app. */
public class AppLogoEditTest extends AppTestBase {
    /**
     * Package of the fake app installed before each test; the app list offers it, and the pinned
     * shortcut's intent must point at it.
     */
    private static final String NOTES = "com.example.notes";

    /**
     * Screen under test, set by open; null until then.
     */
    private AppLogoEditActivity edit;

    /** Storage granted, and another launcher app ("便签") installed beside this one. */
    @Before
    public void device() {
        // Both storage permissions are granted before each test, so the screen's storage check
        // finds them already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Installed with a launcher filter, so the app list finds exactly one launchable app, as
        // the first test asserts.
        installApp(NOTES, "便签");
    }

    /**
     * The icon URL goes under the logo_path extra; the tests pass an empty string when no icon URL
     * is given and the icon must come from the gallery.
     */
    private void open(String logoUrl) {
        edit = start(AppLogoEditActivity.class, new Intent().putExtra("logo_path", logoUrl));
    }

    /**
     * Builds an image URL on the stub server, e.g. teal_cross gives base_url +
     * images/teal_cross.png.
     */
    private static String url(String image) {
        return RuntimeEnvironment.getApplication().getString(R.string.base_url) + "images/" + image + ".png";
    }

    /** The app chosen as AppListActivity answers it. */
    private void chooseNotes() {
        // The click makes the screen start the app list; that started intent is then answered with
        // result code 5 and the notes app's package and name, the same reply AppListActivity gives
        // in the first test.
        edit.findViewById(R.id.new_app_name).performClick();
        shadowOf(edit).receiveResult(started(edit), 5,
                new Intent().putExtra("packageName", NOTES).putExtra("appName", "便签"));
    }

    /** A 33 x 21 PNG picked in the gallery. */
    private void pickFromGallery() throws IOException {
        // A real 33 x 21 PNG in the cache dir, so the screen can decode the path it is handed; the
        // width 33 is what a later assert on the shortcut icon checks.
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pick.png");
        ImageIO.write(new BufferedImage(33, 21, BufferedImage.TYPE_INT_ARGB), "png", png);
        edit.findViewById(R.id.logo_image).performClick();
        Intent picker = started(edit);
        // The logo click must launch the image selector, and this same intent is the one the
        // result has to answer.
        assertEquals(ImageSelectorActivity.class.getName(), picker.getComponent().getClassName());
        ArrayList<String> chosen = new ArrayList<>(List.of(png.getPath()));
        // The selector replies with the chosen paths under select_result, here a single path.
        shadowOf(edit).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", chosen));
    }

    private void name(String name) {
        ((EditText) edit.findViewById(R.id.logo_name_edit)).setText(name);
    }

    private static List<ShortcutInfo> pinned() {
        return RuntimeEnvironment.getApplication().getSystemService(ShortcutManager.class).getPinnedShortcuts();
    }

    /**
     * Runs the looper until exactly count shortcuts are pinned, then returns the last one in the
     * list, e.g. the second for count 2.
     */
    private static ShortcutInfo waitForPinned(int count) {
        waitFor(() -> pinned().size() == count);
        return pinned().get(count - 1);
    }

    @Test
    public void theChosenAppGetsAPinnedShortcutWithTheNewNameAndTheDownloadedIcon() {
        open(url("teal_cross"));
        edit.findViewById(R.id.new_app_name).performClick();
        Intent toList = started(edit);
        // The real app-list screen is started from the exact intent the edit screen sent, instead
        // of faking its answer.
        AppListActivity list = start(AppListActivity.class, toList);
        RecyclerView apps = list.findViewById(R.id.app_recycler);
        // The list loads on the looper, so this waits until at least one row is bound.
        waitFor(() -> apps.getChildCount() > 0);
        assertEquals(1, apps.getAdapter().getItemCount());
        apps.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowActivity listShadow = shadowOf(list);
        assertTrue(list.isFinishing());
        assertEquals(5, listShadow.getResultCode());
        assertEquals(NOTES, listShadow.getResultIntent().getStringExtra("packageName"));
        // The list's own result is handed back, after which the edit screen shows the chosen app's
        // name.
        shadowOf(edit).receiveResult(toList, 5, listShadow.getResultIntent());
        assertEquals("便签", ((TextView) edit.findViewById(R.id.new_app_name)).getText().toString());

        name("我的便签");
        edit.findViewById(R.id.logo_save).performClick();
        // The icon is downloaded from the stub server before pinning, so the shortcut appears only
        // as the looper runs.
        ShortcutInfo shortcut = waitForPinned(1);
        assertEquals("我的便签", shortcut.getShortLabel().toString());
        assertEquals(NOTES, shortcut.getIntent().getComponent().getPackageName());
        assertEquals(Intent.ACTION_VIEW, shortcut.getIntent().getAction());
        // The downloaded icon comes out 120 wide, unlike the 33 of a gallery pick.
        assertEquals(120, shortcut.getIcon().getBitmap().getWidth());
    }

    @Test
    public void saveAsksForTheAppThenTheIconThenTheName() throws IOException {
        // Without an icon URL, each save stops at the first missing piece: the app, then the icon,
        // then the name.
        open("");
        edit.findViewById(R.id.logo_save).performClick();
        assertEquals("您还未关联APP，请先关联APP", toast());
        chooseNotes();
        edit.findViewById(R.id.logo_save).performClick();
        assertEquals("您还未设置图标，请先设置图标", toast());
        pickFromGallery();
        edit.findViewById(R.id.logo_save).performClick();
        assertEquals("您还未设置APP新名称，请先设置APP新名称", toast());
        // Gives a stray pin or dialog time to appear before asserting that none did.
        settle();
        assertTrue(pinned().isEmpty());
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
    }

    @Test
    public void aGalleryPickReplacesTheGivenIconUrlAndIsUsedWithoutDownloading() throws IOException {
        open(url("teal_cross"));
        edit.findViewById(R.id.logo_image).performClick();
        // the picker answers without a chosen image: the given icon stays
        shadowOf(edit).receiveResult(started(edit), Activity.RESULT_OK, new Intent());
        pickFromGallery();
        chooseNotes();
        name("便签二");
        edit.findViewById(R.id.logo_save).performClick();
        // Width 33 belongs to the picked PNG rather than the 120 of a download, so the gallery
        // image replaced the given URL.
        assertEquals(33, waitForPinned(1).getIcon().getBitmap().getWidth());
    }

    @Test
    public void withRewardVideosOnTheTipsDialogComesFirstAndOnlyNonVipWatchAVideo() throws IOException {
        // motivationalvideo 1 puts the tips dialog in front of saving; user_vip 1 makes the first
        // round a VIP's.
        MMKVUtils.put("motivationalvideo", 1);
        MMKVUtils.put("user_vip", 1);
        open("");
        pickFromGallery();
        chooseNotes();
        name("便签");
        edit.findViewById(R.id.logo_save).performClick();
        Dialog tips = ShadowDialog.getLatestDialog();
        assertTrue(tips instanceof AdvertisingTipsDialog && tips.isShowing());
        settle();
        // Saving halts at the tips dialog; nothing is pinned until it is confirmed.
        assertTrue(pinned().isEmpty());
        // no banner ad is loaded for a VIP
        assertEquals(0, ((ViewGroup) tips.findViewById(R.id.express_container)).getChildCount());
        tips.findViewById(R.id.confirm).performClick();
        assertFalse(tips.isShowing());
        // a VIP goes straight on: the storage check's dialog is up at once
        assertNotSame(tips, ShadowDialog.getLatestDialog());
        waitForPinned(1);

        // Second round as a non-VIP on the same screen, whose app, icon and name are still set.
        MMKVUtils.put("user_vip", 0);
        edit.findViewById(R.id.logo_save).performClick();
        tips = ShadowDialog.getLatestDialog();
        ViewGroup banner = tips.findViewById(R.id.express_container);
        // For a non-VIP the dialog loads one banner ad into its container.
        waitFor(() -> banner.getChildCount() == 1);
        tips.findViewById(R.id.confirm).performClick();
        // others watch the reward video first: nothing else yet
        assertSame(tips, ShadowDialog.getLatestDialog());
        // Only the first round's shortcut exists yet; the second is pinned once the reward video
        // finishes on the looper.
        assertEquals(1, pinned().size());
        waitForPinned(2);
    }
}
