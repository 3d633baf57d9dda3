/*
 * Drives the feedback screen through its views and checks what the stub server records. A filled
 * form sends one feedback entry with the logged-in user's id, content, phone and mailbox, then
 * finishes and shows a toast. Whitespace-only content is refused, and overlong content is cut to
 * 200 characters while the counter follows it.
 */
package com.xm.emoji_package;

import android.widget.EditText;
import android.widget.TextView;

import com.xm.emoji_package.ui.activity.my.FeedbackActivity;

import org.junit.Test;

import java.util.Map;

import emojistub.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The feedback form. */
public class FeedbackActivityTest extends AppTestBase {

    @Test
    public void submitSendsContentPhoneMailboxAndUserThenCloses() {
        StubServer.User user = loggedIn("13900000014");
        FeedbackActivity screen = start(FeedbackActivity.class);
        assertEquals("意见反馈", text(screen, R.id.tv_title));
        type(screen, R.id.id_editor_detail, "很好用");
        // The counter shows typed length over the 200 limit, so three characters read "3/200".
        assertEquals("3/200", text(screen, R.id.id_editor_detail_font_count));
        type(screen, R.id.mobile_et, "13900000014");
        type(screen, R.id.mailbox_et, "a@b.cn");
        screen.findViewById(R.id.submit).performClick();

        // Submission is asynchronous, so the test waits for the server to hold an entry before
        // comparing it.
        waitFor(() -> !server.feedback().isEmpty());
        assertEquals(Map.of("userid", String.valueOf(user.id), "content", "很好用",
                "phone", "13900000014", "mailbox", "a@b.cn"), server.feedback().get(0));
        waitFor(screen::isFinishing);
        assertEquals("提交成功", toast());
    }

    @Test
    public void blankContentIsRefusedAndContentStopsAt200Characters() {
        FeedbackActivity screen = start(FeedbackActivity.class);
        type(screen, R.id.id_editor_detail, "   ");
        screen.findViewById(R.id.submit).performClick();
        assertEquals("请输入反馈内容", toast());
        settle();
        // Settling first gives any request the click might have started time to arrive before
        // checking that none did.
        assertTrue(server.feedback().isEmpty());
        assertFalse(screen.isFinishing());

        // 250 characters go in, but the field keeps only 200, so the counter stops at its maximum.
        type(screen, R.id.id_editor_detail, "好".repeat(250));
        assertEquals(200, text(screen, R.id.id_editor_detail).length());
        assertEquals("200/200", text(screen, R.id.id_editor_detail_font_count));
    }

    private static void type(FeedbackActivity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static String text(FeedbackActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
