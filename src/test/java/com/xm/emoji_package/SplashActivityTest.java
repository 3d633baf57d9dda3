/*
 * Drives the launch screen under Robolectric against the test server from AppTestBase, then checks
 * what it leaves in MMKV storage and which screen it opens next. Each test first seeds MMKV, the
 * server's ad switches or its users, then starts the activity. The activity's loads finish
 * asynchronously, so each test waits with waitFor before it asserts. The cases cover the first-run
 * privacy dialog (accepted or cancelled), which switch values get stored, a switch answer that is
 * not a number, the user fetch with its VIP flag, and the daily ad-unlock counter.
 */
package com.xm.emoji_package;

import android.app.Dialog;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.TimeUtils;
import com.hx.lib_common.utils.MMKVUtils;
import com.xm.emoji_package.dialog.PrivacyPolicyDialog;
import com.xm.emoji_package.ui.activity.login.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launch screen. */
public class SplashActivityTest extends AppTestBase {

    @Test
    public void firstRunAgreedStoresTheAdSwitchesShowsSplashAdsAndOpensLogin() {
        SplashActivity splash = start(SplashActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // This test sets no isFirst, so the privacy dialog must be the latest dialog and on screen
        // before anything else happens.
        assertTrue(dialog instanceof PrivacyPolicyDialog && dialog.isShowing());

        dialog.findViewById(R.id.tv_sure).performClick();
        // Accepting writes isFirst as false, so a later launch skips the dialog.
        assertFalse(MMKVUtils.getBoolean("isFirst", true));
        FrameLayout container = splash.findViewById(R.id.splash_container);
        // The splash ad load and the move to the next screen are both asynchronous, so each gets
        // its own wait.
        waitFor(() -> container.getChildCount() > 0);
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        // No user is logged in here, so the next screen is LoginActivity, and the splash finishes
        // itself.
        assertEquals(LoginActivity.class.getName(), started(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // With the server's default switches, banner and newPlugInAds are stored as 1.
        assertEquals(1, MMKVUtils.getInt("banner", 0));
        assertEquals(1, MMKVUtils.getInt("newPlugInAds", 0));
    }

    @Test
    public void cancellingThePrivacyDialogClosesTheAppAndAsksAgainNextTime() {
        SplashActivity splash = start(SplashActivity.class);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cacel).performClick();
        assertTrue(splash.isFinishing());
        // Cancelling leaves isFirst unwritten, so the dialog shows again on the next launch.
        assertTrue(MMKVUtils.getBoolean("isFirst", true));
        // settle lets pending work run, so the null check also catches a screen started late.
        settle();
        assertNull(started(splash));
    }

    @Test
    public void switchesAreAllStoredAsZeroUnlessEditionggIsOneAndAUserGoesToMain() {
        // An editiongg of 0 makes every switch be stored as 0. That includes banner, which was 1
        // beforehand.
        server.ads().put("editiongg", 0);
        server.ads().put("openScreen", 0);
        loggedIn("13900000001");
        MMKVUtils.put("isFirst", false);
        MMKVUtils.put("banner", 1);
        SplashActivity splash = start(SplashActivity.class);
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), started(splash).getComponent().getClassName());
        assertEquals(0, MMKVUtils.getInt("banner", -1));
        // The keys are read with a default of -1, so 0 proves they were written, not just absent.
        assertEquals(0, MMKVUtils.getInt("editionff", -1));
        assertEquals(0, MMKVUtils.getInt("openScreen", -1));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void anUnreadableSwitchAnswerStillOpensTheNextScreen() {
        MMKVUtils.put("isFirst", false);
        ((Map<String, Object>) (Map<String, ?>) server.ads()).put("openScreen", "on");
        SplashActivity splash = start(SplashActivity.class);
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), started(splash).getComponent().getClassName());
    }

    @Test
    public void theUserCallStoresTheUserAndWhetherTheyAreVipAndAVipGetsNoVideoOrInterstitialAds() {
        MMKVUtils.put("isFirst", false);
        loggedIn("13900000002").vip = 1;
        MMKVUtils.put("user_vip", 0);
        server.ads().put("openScreen", 0);
        // the switches (all on) arrive after the user's answer
        server.delay("edition/getGG.action", 500);
        SplashActivity splash = start(SplashActivity.class);
        // The VIP flag comes from the user call, which answers before the delayed switches.
        waitFor(() -> MMKVUtils.getInt("user_vip", 0) == 1);
        assertEquals("13900000002", MMKVUtils.getString("user_Telephone", ""));
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        // Once the switches arrive, banner is 1, but motivationalvideo and plugInScreen are stored
        // as 0 because the user is VIP.
        assertEquals(1, MMKVUtils.getInt("banner", 0));
        assertEquals(0, MMKVUtils.getInt("motivationalvideo", -1));
        assertEquals(0, MMKVUtils.getInt("plugInScreen", -1));

        server.userByPhone("13900000002").vip = 0;
        start(SplashActivity.class);
        // After the server drops VIP, a second launch must write user_vip back to 0. The wait's
        // default of 1 makes an unwritten key fail.
        waitFor(() -> MMKVUtils.getInt("user_vip", 1) == 0);
    }

    @Test
    public void theDailyAdUnlockCountStartsAgainOnANewDay() {
        MMKVUtils.put("unlock_time", TimeUtils.getNowString());
        MMKVUtils.put("number_ads_unlocked", 2);
        start(SplashActivity.class);
        // An unlock_time of now keeps the stored count.
        assertEquals(2, MMKVUtils.getInt("number_ads_unlocked", 0));

        // A time on an earlier day makes start reset number_ads_unlocked to 0.
        MMKVUtils.put("unlock_time", "2020-01-01 10:00:00");
        start(SplashActivity.class);
        assertEquals(0, MMKVUtils.getInt("number_ads_unlocked", -1));
    }
}
