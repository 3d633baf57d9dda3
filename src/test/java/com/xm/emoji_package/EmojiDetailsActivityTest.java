/*
 * Tests the emoji details screen, opened with an id and the same stub image URL for showing and
 * for downloading. Collect toggles the id in the logged-in user's server set and swaps the icon's
 * background. DIY opens the editor with the image URL. Save writes a file into the app's image
 * folder, at once or after the reward video depending on the banner switch, and only with storage
 * permission. Share shows the share board at once or after the video depending on VIP and the
 * banner switch. Saved files are counted against a starting count, so each save must add exactly
 * one.
 */
package com.xm.emoji_package;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.hx.lib_common.config.FileConstant;
import com.hx.lib_common.utils.MMKVUtils;
import com.xm.emoji_package.ui.activity.emoji.EmojiDetailsActivity;
import com.xm.emoji_package.ui.activity.emoji.ExpressionEditorActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

import emojistub.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** One emoji's details: collect, save, share, DIY. */
public class EmojiDetailsActivityTest extends AppTestBase {

    @Test
    public void showsTheCollectedStateTogglesItOnTheServerAndDiyOpensTheEditor() {
        StubServer.User user = loggedIn("13900000010");
        server.collection(user.id).add(5);
        // Id 5 is already in the user's set, so once loaded the icon must show the collected
        // state.
        EmojiDetailsActivity details = open(5);
        View icon = details.findViewById(R.id.iv_collect);
        // background reads which drawable resource the icon's background was created from.
        waitFor(() -> background(icon) == R.mipmap.ic_choose_collect);

        // Each tap sends one request; waiting on both the server set and the icon makes sure one
        // round trip ends before the next tap.
        details.findViewById(R.id.collect).performClick();
        waitFor(() -> !server.collection(user.id).contains(5));
        waitFor(() -> background(icon) == R.mipmap.ic_cancel_collection);
        details.findViewById(R.id.collect).performClick();
        waitFor(() -> server.collection(user.id).contains(5));
        waitFor(() -> background(icon) == R.mipmap.ic_choose_collect);

        details.findViewById(R.id.tv_save).performClick();
        Intent editor = started(details);
        assertEquals(ExpressionEditorActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(imageUrl(5), editor.getStringExtra("emoImgAddress"));
    }

    @Test
    public void saveDownloadsTheImageAtOnceOrAfterTheRewardVideoAndNotWithoutStoragePermission() {
        loggedIn("13900000011");
        // The starting count lets the test ignore files already present in the folder.
        int before = savedImages();
        // banner 0 saves at once; banner 1 goes through the reward video first, which the looper
        // plays out.
        MMKVUtils.put("banner", 0);
        open(7).findViewById(R.id.save).performClick();
        waitFor(() -> savedImages() == before + 1);
        waitFor(() -> "保存成功".equals(toast()));

        MMKVUtils.put("banner", 1);
        open(7).findViewById(R.id.save).performClick();
        waitFor(() -> savedImages() == before + 2);

        // storage granted, only the phone state denied: saving still works
        EmojiDetailsActivity phoneDenied = open(7);
        // The system's answer is fed by hand with request code 0, the code the screen's own
        // request uses.
        phoneDenied.onRequestPermissionsResult(0, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE},
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        phoneDenied.findViewById(R.id.save).performClick();
        waitFor(() -> savedImages() == before + 3);

        EmojiDetailsActivity denied = open(7);
        // The screen requests permissions on start with request code 0.
        assertEquals(0, shadowOf(denied).getLastRequestedPermission().requestCode);
        // the system's answer to that request: storage denied
        denied.onRequestPermissionsResult(0, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        // With storage denied, save shows only a toast and writes nothing, so the count stays at
        // three saves.
        denied.findViewById(R.id.save).performClick();
        assertEquals("暂无存储权限,无法保存", toast());
        settle();
        assertEquals(before + 3, savedImages());
    }

    @Test
    public void shareBoardOpensAtOnceForVipOrBannerZeroElseAfterTheRewardVideo() {
        StubServer.User user = loggedIn("13900000012");
        MMKVUtils.put("banner", 1);
        // With banner 1 the board is not up right after the click, only after the reward video
        // runs on the looper.
        open(7).findViewById(R.id.share).performClick();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog board = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("分享到", shadowOf(board).getTitle().toString());

        // The server user becomes VIP while the stored flag is 0; the wait confirms the screen
        // copied the server's VIP state into user_vip.
        user.vip = 1;
        MMKVUtils.put("user_vip", 0);
        EmojiDetailsActivity vip = open(7);
        waitFor(() -> MMKVUtils.getInt("user_vip", 0) == 1);
        vip.findViewById(R.id.share).performClick();
        // A VIP gets a new board at once, without running the looper.
        assertNotSame(board, ShadowAlertDialog.getLatestAlertDialog());
        board = ShadowAlertDialog.getLatestAlertDialog();

        user.vip = 0;
        // A non-VIP with banner 0 also gets the board at once.
        MMKVUtils.put("banner", 0);
        open(7).findViewById(R.id.share).performClick();
        assertNotSame(board, ShadowAlertDialog.getLatestAlertDialog());
    }

    private static EmojiDetailsActivity open(int id) {
        return start(EmojiDetailsActivity.class, new Intent().putExtra("id", id)
                .putExtra("emoImgAddress", imageUrl(id)).putExtra("emoDowAddress", imageUrl(id)));
    }

    /**
     * E.g. an emoji whose image is x gives base_url + images/x.png.
     */
    private static String imageUrl(int id) {
        return RuntimeEnvironment.getApplication().getString(R.string.base_url)
                + "images/" + server.emoji(id).image + ".png";
    }

    private static int background(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    private static int savedImages() {
        // listFiles returns null while the folder does not exist yet, which counts as 0.
        File[] files = new File(FileConstant.getImagePath(RuntimeEnvironment.getApplication())).listFiles();
        return files == null ? 0 : files.length;
    }
}
