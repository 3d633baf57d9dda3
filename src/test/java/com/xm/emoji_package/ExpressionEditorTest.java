/*
 * Tests the expression editor opened on a stub image. Typed text becomes one text sticker that the
 * font and colour buttons restyle in place. The preview button then shows the preview dialog,
 * fails with a toast, or, with the editiongg switch at 1, first checks the user with the server
 * and shows non-VIPs the VIP dialog. openEditor sets the editor and sticker view fields that the
 * other helpers read, so each test calls it first. Events collects the bus codes posted when three
 * reward videos claim membership.
 */
package com.xm.emoji_package;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hx.lib_common.bean.MessageEvent;
import com.hx.lib_common.config.AppDataSourse;
import com.hx.lib_common.config.FileConstant;
import com.hx.lib_common.utils.MMKVUtils;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.TextSticker;
import com.xm.emoji_package.dialog.PreviewDialog;
import com.xm.emoji_package.dialog.VipDialog;
import com.xm.emoji_package.ui.activity.emoji.ExpressionEditorActivity;
import com.xm.emoji_package.ui.activity.my.MemberCenterActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTypeface;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import emojistub.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The expression editor, its preview and the VIP dialog. */
public class ExpressionEditorTest extends AppTestBase {

    /** Records the codes of the events posted on the bus. */
    public static class Events {
        /**
         * Filled as events are posted; the test reads it only after waiting on the looper.
         */
        final List<Integer> codes = new ArrayList<>();

        @Subscribe
        public void on(MessageEvent event) {
            codes.add(event.getCode());
        }
    }

    private ExpressionEditorActivity editor;
    private StickerView stickers;

    private void openEditor() {
        // Stub server image the editor opens on, built from base_url.
        String image = RuntimeEnvironment.getApplication().getString(R.string.base_url) + "images/red_circle.png";
        editor = start(ExpressionEditorActivity.class, new Intent().putExtra("emoImgAddress", image));
        stickers = editor.findViewById(R.id.sticker_view);
    }

    private void type(String text) {
        ((EditText) editor.findViewById(R.id.et_content)).setText(text);
    }

    private TextSticker sticker() {
        return (TextSticker) stickers.getCurrentSticker();
    }

    private static String font(Typeface typeface) {
        // Reads the font file a typeface was made from through Robolectric's shadow, e.g.
        // fonts/HappyFont.ttf for the default font.
        return ((ShadowTypeface) Shadow.extract(typeface)).getFontDescription().getFamilyName();
    }

    /** Taps 预览 and runs the looper until a dialog of that type is showing. */
    private <T extends Dialog> T preview(Class<T> expected) {
        // tv_save is the preview button; the dialog may come only after a server answer, hence the
        // wait.
        editor.findViewById(R.id.tv_save).performClick();
        // Both the type and isShowing are checked, since a dialog of another type or an already
        // closed one may still be the latest.
        waitFor(() -> expected.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        return expected.cast(ShadowDialog.getLatestDialog());
    }

    @Test
    public void typedTextBecomesOneStickerThatFontAndColourRestyleAndThePreviewSavesTheImage() {
        // editiongg 0 previews without the user and VIP check.
        MMKVUtils.put("editiongg", 0);
        openEditor();
        type("你好");
        // A second edit updates the same sticker instead of adding one.
        type("你好呀");
        assertEquals(1, stickers.getStickerCount());
        assertEquals("你好呀", sticker().getText());
        assertEquals("fonts/HappyFont.ttf", font(sticker().getTypeface()));

        editor.findViewById(R.id.tv_font2).performClick();
        assertEquals("fonts/PangBodyFont.ttf", font(sticker().getTypeface()));
        RecyclerView colours = editor.findViewById(R.id.myRcy);
        // The colour list binds on the looper; more than three rows are needed before position 3
        // can be clicked.
        waitFor(() -> colours.getChildCount() > 3);
        colours.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertEquals(1, stickers.getStickerCount());
        // Position 3 carries the fourth colour resource in AppDataSourse's list; changing the
        // colour keeps the font and text.
        assertEquals(editor.getColor(AppDataSourse.getColour().get(3)), sticker().getTextColor());
        assertEquals("fonts/PangBodyFont.ttf", font(sticker().getTypeface()));
        assertEquals("你好呀", sticker().getText());

        Dialog dialog = preview(PreviewDialog.class);
        // The sticker view is locked while the preview is open.
        assertTrue(stickers.isLocked());
        dialog.findViewById(R.id.save).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("保存成功", toast());
        // Saving broadcasts a media scan for the written file, so the last broadcast names a
        // non-empty .jpg.
        List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        Intent scan = broadcasts.get(broadcasts.size() - 1);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        File image = new File(scan.getData().getPath());
        assertTrue(image.getName().endsWith(".jpg") && image.length() > 0);
    }

    @Test
    public void clearingTheTextRemovesTheStickerAndOnlyClosingThePreviewUnlocksIt() {
        MMKVUtils.put("editiongg", 0);
        openEditor();
        type("哈哈");
        type("");
        assertEquals(0, stickers.getStickerCount());

        type("好");
        Dialog dialog = preview(PreviewDialog.class);
        // wechat also closes the dialog; settle lets what it started run out before the next
        // preview.
        dialog.findViewById(R.id.wechat).performClick();
        assertFalse(dialog.isShowing());
        settle();

        dialog = preview(PreviewDialog.class);
        // After close, the sticker is both unlocked and still present.
        dialog.findViewById(R.id.close).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(stickers.isLocked());
        assertEquals(1, stickers.getStickerCount());
    }

    @Test
    public void aSnapshotThatCannotBeWrittenOrAFailedUserCallLeavesTheStickerEditable() throws Exception {
        MMKVUtils.put("editiongg", 1);
        openEditor();
        type("好");
        // a file where the app's folder would be: the snapshot can't be written
        File appFolder = new File(FileConstant.getImagePath(editor)).getParentFile();
        // The parent is created or already exists, so createNewFile can put a plain file where the
        // image folder's parent must go.
        assertTrue(appFolder.getParentFile().mkdirs() || appFolder.getParentFile().isDirectory());
        assertTrue(appFolder.createNewFile());
        editor.findViewById(R.id.tv_save).performClick();
        // The failure is reported at once, without running the looper, and the sticker stays
        // unlocked.
        assertEquals("预览文件失败,请开启权限", toast());
        assertFalse(stickers.isLocked());

        // no one logged in: the server doesn't know the user
        assertTrue(appFolder.delete());
        // With the folder path free again, the snapshot succeeds and the server's user check is
        // what fails.
        editor.findViewById(R.id.tv_save).performClick();
        waitFor(() -> "用户不存在".equals(toast()));
        assertFalse(stickers.isLocked());
    }

    @Test
    public void withTheVipGateAVipPreviewsAtOnceAndOthersGetTheVipDialog() {
        // editiongg 1 checks the user with the server before previewing.
        MMKVUtils.put("editiongg", 1);
        StubServer.User user = loggedIn("13900000091");
        user.vip = 1;
        openEditor();
        type("好");
        preview(PreviewDialog.class).findViewById(R.id.close).performClick();
        // The check stores the server's VIP state in user_vip.
        assertEquals(1, MMKVUtils.getInt("user_vip", -1));

        user.vip = 0;
        // Now a non-VIP; the progress starts at 0/3 videos.
        VipDialog vip = preview(VipDialog.class);
        assertEquals("0/3", ((TextView) vip.findViewById(R.id.tvProgress)).getText().toString());
        assertEquals(0, MMKVUtils.getInt("user_vip", -1));
        // provisioning closes the VIP dialog and goes on to the preview.
        vip.findViewById(R.id.provisioning).performClick();
        assertFalse(vip.isShowing());
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof PreviewDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.close).performClick();

        vip = preview(VipDialog.class);
        // pay_vip closes it and opens the member centre instead.
        vip.findViewById(R.id.pay_vip).performClick();
        assertFalse(vip.isShowing());
        assertEquals(MemberCenterActivity.class.getName(), started(editor).getComponent().getClassName());
    }

    @Test
    public void threeRewardVideosInTheVipDialogClaimMembership() {
        MMKVUtils.put("editiongg", 1);
        StubServer.User user = loggedIn("13900000092");
        // Registered before the editor starts, on the fresh bus each test gets.
        Events events = new Events();
        EventBus.getDefault().register(events);
        openEditor();
        type("好");
        VipDialog vip = preview(VipDialog.class);
        TextView progress = vip.findViewById(R.id.tvProgress);
        // Each of the first two videos raises number_ads_unlocked and the x/3 progress but leaves
        // the dialog open and the user non-VIP.
        for (int watched = 1; watched <= 2; watched++) {
            vip.findViewById(R.id.get_vip).performClick();
            String expected = watched + "/3";
            waitFor(() -> expected.equals(progress.getText().toString()));
            assertEquals(watched, MMKVUtils.getInt("number_ads_unlocked", 0));
            assertTrue(vip.isShowing());
            assertEquals(0, user.vip);
        }
        // The third video claims membership: the server user becomes VIP, the dialog closes, and
        // exactly codes 102 then 106 are posted.
        vip.findViewById(R.id.get_vip).performClick();
        waitFor(() -> events.codes.contains(106));
        assertFalse(vip.isShowing());
        assertEquals(3, MMKVUtils.getInt("number_ads_unlocked", 0));
        assertEquals(List.of(102, 106), events.codes);
        assertEquals(1, user.vip);
        assertEquals(1, MMKVUtils.getInt("user_vip", 0));
        assertEquals("领取成功", toast());
    }
}
