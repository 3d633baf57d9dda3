/*
 * Opens the member centre for a logged-in user with an event recorder registered, then waits for
 * three package rows. Each test then chooses a package and pays, which opens the pay page as an
 * ACTION_VIEW intent. Pausing and resuming the activity acts as the return from that page, and the
 * screen checks the outcome. Unpaid gives code 105 and a failure toast; paid gives code 104, vip 1
 * in MMKV and the VIP header text.
 */
package com.xm.emoji_package;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hx.lib_common.bean.MessageEvent;
import com.hx.lib_common.utils.MMKVUtils;
import com.xm.emoji_package.ui.activity.my.MemberCenterActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import emojistub.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The member centre. */
public class MemberCenterTest extends AppTestBase {

    /** Records the codes of the events posted on the bus. */
    public static class Events {
        final List<Integer> codes = new ArrayList<>();

        @Subscribe
        public void on(MessageEvent event) {
            codes.add(event.getCode());
        }
    }

    private final Events events = new Events();
    private StubServer.User user;
    private ActivityController<MemberCenterActivity> controller;
    private MemberCenterActivity member;
    private RecyclerView packages;

    @Before
    public void openMemberCentre() {
        user = loggedIn("13900000161");
        EventBus.getDefault().register(events);
        controller = Robolectric.buildActivity(MemberCenterActivity.class, new Intent().setClassName(
                "com.xm.emoji_package", MemberCenterActivity.class.getName())).setup();
        member = controller.get();
        packages = member.findViewById(R.id.mRcy);
        // All three package rows must be laid out before any test reads them by position.
        waitFor(() -> packages.getChildCount() == 3);
    }

    private View row(int position) {
        // The row must already be bound, which the wait in openMemberCentre ensures.
        return packages.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps 立即开通 and returns the pay page's address once it is opened. */
    private String pay() {
        member.findViewById(R.id.immediately_opened).performClick();
        waitFor(() -> shadowOf(member).peekNextStartedActivity() != null);
        Intent page = started(member);
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        return page.getDataString();
    }

    @Test
    public void aChosenPackagePaidByAlipayOpensItsPayPageAndAnUnpaidReturnIsAFailure() {
        // Only the first package shows the recommend badge.
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.recommend).getVisibility());
        assertEquals(View.GONE, row(1).findViewById(R.id.recommend).getVisibility());
        assertEquals(View.GONE, row(2).findViewById(R.id.recommend).getVisibility());
        assertEquals("季卡", ((TextView) row(1).findViewById(R.id.opening_time)).getText().toString());

        row(1).findViewById(R.id.iten_money).performClick();
        String url = pay();
        // The pay address must sit under the app's base_url followed by "pay/".
        assertTrue(url, url.startsWith(RuntimeEnvironment.getApplication().getString(R.string.base_url) + "pay/"));

        // Pausing and then resuming triggers the return check, with no payment recorded on the
        // server.
        controller.pause().resume();
        waitFor(() -> "支付未完成".equals(toast()));
        assertEquals(List.of(105), events.codes);
        // A failed payment leaves the stored vip flag at 0.
        assertEquals(0, MMKVUtils.getInt("user_vip", -1));
    }

    @Test
    public void payingWithNoPackageChosenOnlyAsksForOne() {
        member.findViewById(R.id.immediately_opened).performClick();
        assertEquals("请选择会员套餐", toast());
        settle();
        assertNull(started(member));
        // no order was made: the next one is the server's first
        row(0).findViewById(R.id.iten_money).performClick();
        assertTrue(pay().endsWith("/pay/1001"));
    }

    @Test
    public void weChatPayOpensThePayPageAndAPaidReturnMakesTheUserVip() {
        row(2).findViewById(R.id.iten_money).performClick();
        member.findViewById(R.id.wechat_click).performClick();
        pay();

        // Marking the server's user as VIP before resuming makes the return check report the
        // payment as done.
        user.vip = 1;
        controller.pause().resume();
        waitFor(() -> "支付成功".equals(toast()));
        assertEquals(List.of(104), events.codes);
        assertEquals(1, MMKVUtils.getInt("user_vip", -1));
        // Once paid, the header shows the VIP text.
        assertEquals("您已开通超级VIP会员", ((TextView) member.findViewById(R.id.credit_card)).getText().toString());
    }
}
