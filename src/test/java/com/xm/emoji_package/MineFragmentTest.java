/*
 * Tests the Mine tab, reached by starting MainActivity and tapping the third radio button. Menu
 * rows are found by adapter position: 0 copies the service QQ, 1 and 2 open feedback and about, 3
 * deletes the account and 4 logs out. Rows 3 and 4 both go through a confirm dialog. Deleting the
 * account needs the server to accept before MMKV is cleared and login opens, while logging out
 * only clears the user's keys locally. The VIP block and banner ad follow the editionff and banner
 * keys when the tab opens, and event 106 refreshes the header.
 */
package com.xm.emoji_package;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.hx.lib_common.bean.MessageEvent;
import com.hx.lib_common.utils.MMKVUtils;
import com.xm.emoji_package.ui.activity.login.LoginActivity;
import com.xm.emoji_package.ui.activity.my.AboutActivity;
import com.xm.emoji_package.ui.activity.my.FeedbackActivity;
import com.xm.emoji_package.ui.activity.my.MemberCenterActivity;
import com.xm.emoji_package.ui.fragment.MineFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import emojistub.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Mine tab. */
public class MineFragmentTest extends AppTestBase {
    private static final String PHONE = "13900000013";
    /**
     * Both fields are set by openMineTab, and every helper below reads them, so openMineTab must
     * run first.
     */
    private MainActivity main;
    private View tab;

    @Test
    public void headerShowsThePhoneAndDeleteAccountRemovesTheUserAndOpensLogin() {
        StubServer.User user = loggedIn(PHONE);
        openMineTab();
        // The header shows the stored phone as the nickname.
        assertEquals(PHONE, text(R.id.nickname));
        assertEquals("已登录", text(R.id.signature));

        // Row 3 is delete account, and the right button confirms it.
        confirm(3, R.id.tv_dialog_right);
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), started(main).getComponent().getClassName());
        // The server has removed the user, and MMKV's user keys are back to their defaults.
        assertNull(server.user(user.id));
        assertEquals(0, MMKVUtils.getInt("user_id", 0));
        assertEquals("", MMKVUtils.getString("user_Telephone", ""));
    }

    @Test
    public void deleteAccountKeepsTheUserWhenCancelledOrRefusedByTheServer() {
        StubServer.User user = loggedIn(PHONE);
        openMineTab();
        Dialog dialog = confirm(3, R.id.tv_dialog_left);
        // The left button closes the dialog without sending anything, so the user remains.
        assertFalse(dialog.isShowing());
        settle();
        assertNotNull(server.user(user.id));

        MMKVUtils.put("user_id", 999); // unknown to the server: it answers code 0
        confirm(3, R.id.tv_dialog_right);
        settle();
        // A refused delete leaves the stored user untouched and starts nothing.
        assertEquals(999, MMKVUtils.getInt("user_id", 0));
        assertEquals(PHONE, MMKVUtils.getString("user_Telephone", ""));
        assertNull(started(main));
    }

    @Test
    public void logOutClearsOnlyTheUsersKeysWithoutTheServerAndOpensLogin() {
        StubServer.User user = loggedIn(PHONE);
        MMKVUtils.put("user_number", user.userNumber);
        MMKVUtils.put("user_vip", 1);
        MMKVUtils.put("number_ads_unlocked", 2);
        MMKVUtils.put("unlock_time", "2026-08-01 10:00:00");
        MMKVUtils.put("banner", 0);
        openMineTab();

        confirm(4, R.id.tv_dialog_right);
        // No wait is needed here, since logging out starts login without a server call.
        assertEquals(LoginActivity.class.getName(), started(main).getComponent().getClassName());
        assertEquals(0, MMKVUtils.getInt("user_id", 0));
        // The empty-string default makes a removed key and a cleared key look the same.
        for (String key : new String[]{"user_Telephone", "user_number", "unlock_time"}) {
            assertEquals(key, "", MMKVUtils.getString(key, ""));
        }
        // The -1 defaults show that user_vip and number_ads_unlocked were removed, while banner
        // keeps its 0 because it is not a user key.
        assertEquals(-1, MMKVUtils.getInt("user_vip", -1));
        assertEquals(-1, MMKVUtils.getInt("number_ads_unlocked", -1));
        assertEquals(0, MMKVUtils.getInt("banner", -1));
        assertNotNull(server.user(user.id));
    }

    @Test
    public void menuRowsCopyTheQqAndOpenFeedbackAboutAndTheMemberCentre() {
        loggedIn(PHONE);
        openMineTab();
        row(0).performClick();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // Row 0 puts the service QQ number on the clipboard.
        assertEquals("123456789", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制客服QQ号成功", toast());

        row(1).performClick();
        assertEquals(FeedbackActivity.class.getName(), started(main).getComponent().getClassName());
        row(2).performClick();
        assertEquals(AboutActivity.class.getName(), started(main).getComponent().getClassName());
        // The open button sits outside the menu list and leads to the member centre.
        tab.findViewById(R.id.open).performClick();
        assertEquals(MemberCenterActivity.class.getName(), started(main).getComponent().getClassName());
    }

    @Test
    public void vipBlockFollowsEditionffBannerAdShowsAndEvent106RefreshesTheHeader() {
        loggedIn(PHONE);
        openMineTab();
        // With editionff and banner unset, the VIP block is hidden and no ad view is added.
        assertEquals(View.GONE, tab.findViewById(R.id.vip_layout).getVisibility());
        assertEquals(0, ((ViewGroup) tab.findViewById(R.id.express_container)).getChildCount());

        MMKVUtils.put("editionff", 1);
        MMKVUtils.put("banner", 1);
        // The tab is opened again in a new MainActivity, because the keys are read when the tab is
        // built.
        openMineTab();
        assertEquals(View.VISIBLE, tab.findViewById(R.id.vip_layout).getVisibility());
        assertEquals("开通超级VIP会员", text(R.id.vip_tv));
        // The banner ad arrives asynchronously.
        waitFor(() -> ((ViewGroup) tab.findViewById(R.id.express_container)).getChildCount() > 0);

        MMKVUtils.put("user_Telephone", "13900000099");
        MMKVUtils.put("user_vip", 1);
        // The assertions follow without waiting, so handling event 106 must re-read phone and vip
        // from MMKV straight away.
        EventBus.getDefault().post(new MessageEvent(106, ""));
        assertEquals("13900000099", text(R.id.nickname));
        assertEquals("您已开通超级VIP会员", text(R.id.vip_tv));
        assertEquals(View.GONE, tab.findViewById(R.id.open).getVisibility());
    }

    private void openMineTab() {
        main = start(MainActivity.class);
        main.findViewById(R.id.rb_3).performClick();
        // The switch may commit later, so this waits until the container holds a visible
        // MineFragment.
        waitFor(() -> {
            Fragment mine = main.getSupportFragmentManager().findFragmentById(R.id.container);
            return mine instanceof MineFragment && mine.isVisible();
        });
        tab = main.getSupportFragmentManager().findFragmentById(R.id.container).getView();
    }

    private String text(int id) {
        return ((TextView) tab.findViewById(id)).getText().toString();
    }

    /** The clickable part of the menu's row at that position. */
    private View row(int position) {
        RecyclerView list = tab.findViewById(R.id.mRcy);
        // Taps must reach the item_click view inside each row, not the row itself.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.item_click);
    }

    /** Taps the row, then the given button of the confirm dialog it shows. */
    private Dialog confirm(int position, int button) {
        row(position).performClick();
        // The latest dialog is the one the row has just opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(button).performClick();
        return dialog;
    }
}
