/*
 * Covers the login screen: phone plus SMS code, and the WeChat and QQ buttons. In the code flow
 * the test requests a code, reads it back from the server with codeFor, types it, ticks the
 * agreement and submits. Success must store the user's id, phone, number and vip flag in MMKV,
 * post one event with code 101, start MainActivity and finish. A wrong code, missing input or an
 * unticked agreement must leave MMKV and the server untouched and start nothing.
 */
package com.xm.emoji_package;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.hx.lib_common.bean.MessageEvent;
import com.hx.lib_common.utils.MMKVUtils;
import com.xm.emoji_package.ui.activity.login.LoginActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import emojistub.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log in by phone + SMS code, or through WeChat / QQ. */
public class LoginActivityTest extends AppTestBase {
    private static final String PHONE = "13912345678";

    /** Records the events posted on the bus. */
    public static class Events {
        /**
         * Event codes are kept in arrival order, and the whole list is compared, so any extra
         * event fails the test.
         */
        final List<Integer> codes = new ArrayList<>();

        @Subscribe
        public void on(MessageEvent event) {
            codes.add(event.getCode());
        }
    }

    @Test
    public void codeThenAgreedLoginStoresTheUserPostsLoginSuccessAndOpensMain() {
        Events events = new Events();
        // The recorder is registered before the screen starts so it catches every event posted
        // during login.
        EventBus.getDefault().register(events);
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.edit_phone, PHONE);
        click(login, R.id.get_code);
        // The code request is asynchronous, and the server holds a code only once that request
        // arrives.
        waitFor(() -> server.codeFor(PHONE) != null);
        type(login, R.id.edit_code, server.codeFor(PHONE));
        // The agreement is a toggle, so one click ticks it.
        click(login, R.id.is_agree_iv);
        click(login, R.id.register);

        // Login completes asynchronously, so the test waits until some activity has been started.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), started(login).getComponent().getClassName());
        assertTrue(login.isFinishing());
        StubServer.User user = server.userByPhone(PHONE);
        assertEquals(user.id, MMKVUtils.getInt("user_id", 0));
        assertEquals(PHONE, MMKVUtils.getString("user_Telephone", ""));
        assertEquals(user.userNumber, MMKVUtils.getString("user_number", ""));
        // A new user is stored with vip 0, and the -1 default tells that apart from a missing key.
        assertEquals(0, MMKVUtils.getInt("user_vip", -1));
        assertEquals(List.of(101), events.codes);
    }

    @Test
    public void wrongCodeShowsTheServersMessageAndStaysOnLogin() {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.edit_phone, PHONE);
        type(login, R.id.edit_code, "0000");
        click(login, R.id.is_agree_iv);
        click(login, R.id.register);
        // The toast text comes from the server's reply, so waiting for it also waits for the
        // request.
        waitFor(() -> "验证码错误".equals(toast()));
        assertEquals(0, MMKVUtils.getInt("user_id", 0));
        assertNull(started(login));
        assertFalse(login.isFinishing());
    }

    @Test
    public void emptyPhoneEmptyCodeOrTermsNotAgreedToastAndSendNothing() {
        LoginActivity login = start(LoginActivity.class);
        // With no phone, both the code button and the login button refuse before anything else is
        // checked.
        assertEquals("请输入手机号", clickForToast(login, R.id.get_code));
        assertEquals("请输入手机号", clickForToast(login, R.id.register));

        type(login, R.id.edit_phone, PHONE);
        assertEquals("请输入验证码", clickForToast(login, R.id.register));

        click(login, R.id.get_code);
        waitFor(() -> server.codeFor(PHONE) != null);
        type(login, R.id.edit_code, server.codeFor(PHONE));
        click(login, R.id.is_agree_iv);
        click(login, R.id.is_agree_iv); // agreed, then taken back
        String notAgreed = "请先阅读并同意用户协议和隐私政策";
        // The same agreement toast guards all three ways in.
        assertEquals(notAgreed, clickForToast(login, R.id.register));
        assertEquals(notAgreed, clickForToast(login, R.id.login_wechat));
        assertEquals(notAgreed, clickForToast(login, R.id.login_qq));
        settle();
        // No user record exists for the phone, so no login reached the server.
        assertNull(server.userByPhone(PHONE));
        assertEquals(0, MMKVUtils.getInt("user_id", 0));
        assertNull(started(login));
    }

    @Test
    public void weChatSignInStoresThePlatformsUser() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.is_agree_iv);
        click(login, R.id.login_wechat);
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent main = started(login);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        int id = MMKVUtils.getInt("user_id", 0);
        // A WeChat user is stored with the platform label in place of a phone number, both on the
        // server and in MMKV.
        assertEquals("微信用户", server.user(id).userTelephone);
        assertEquals("微信用户", MMKVUtils.getString("user_Telephone", ""));
    }

    private static void type(LoginActivity login, int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }

    private static void click(LoginActivity login, int id) {
        login.findViewById(id).performClick();
    }

    private static String clickForToast(LoginActivity login, int id) {
        // The reset means toast() reports only a toast shown by this click, not one left over from
        // earlier steps.
        ShadowToast.reset();
        View view = login.findViewById(id);
        view.performClick();
        return toast();
    }
}
