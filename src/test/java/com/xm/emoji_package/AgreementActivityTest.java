/*
 * Drives both places that link to the agreements: the privacy dialog shown when SplashActivity
 * starts and the terms text on LoginActivity. openLink clicks one of the text's two
 * ClickableSpans, takes the intent it started and launches AgreementActivity with it; assertPage
 * then checks the page's title and the URL its WebView loaded.
 */
package com.xm.emoji_package;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.hx.lib_common.config.HttpApi;
import com.xm.emoji_package.ui.activity.agreement.AgreementActivity;
import com.xm.emoji_package.ui.activity.login.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Comparator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The agreement pages, opened from the privacy dialog's and the login screen's terms text. */
public class AgreementActivityTest extends AppTestBase {

    @Test
    public void privacyDialogLinksOpenTheUserAndPrivacyAgreements() {
        SplashActivity splash = start(SplashActivity.class);
        // Reads the most recently shown dialog, which right after the splash starts is expected to
        // be the privacy dialog.
        TextView terms = ShadowDialog.getLatestDialog().findViewById(R.id.terms_service);

        AgreementActivity page = openLink(splash, terms, 0, "《用户协议》");
        assertPage(page, "用户协议", HttpApi.USER_AGREEMENT);
        page.findViewById(R.id.img_back).performClick();
        assertTrue(page.isFinishing());

        // The privacy link opens a page titled "隐私协议", not the link's own words, so link text and
        // title are checked separately.
        assertPage(openLink(splash, terms, 1, "《隐私政策》"), "隐私协议", HttpApi.PRIVACY_AGREEMENT);
    }

    @Test
    public void loginTermsTextOpensTheSameTwoPages() {
        LoginActivity login = start(LoginActivity.class);
        TextView terms = login.findViewById(R.id.termsService);
        assertPage(openLink(login, terms, 0, "《用户协议》"), "用户协议", HttpApi.USER_AGREEMENT);
        assertPage(openLink(login, terms, 1, "《隐私政策》"), "隐私协议", HttpApi.PRIVACY_AGREEMENT);
    }

    /** Taps the index-th link of the text (checking the words it covers) and starts the page it asks for. */
    private static AgreementActivity openLink(Activity from, TextView terms, int index, String words) {
        Spanned text = (Spanned) terms.getText();
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        // Sorting by start offset makes index 0 the first link in reading order, whatever order
        // getSpans returns them in.
        Arrays.sort(spans, Comparator.comparingInt(text::getSpanStart));
        assertEquals(2, spans.length);
        ClickableSpan span = spans[index];
        assertEquals(words, text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString());
        span.onClick(terms);
        Intent intent = started(from);
        assertEquals(AgreementActivity.class.getName(), intent.getComponent().getClassName());
        // Starting the page with the captured intent gives it exactly what the link sent.
        return start(AgreementActivity.class, intent);
    }

    private static void assertPage(AgreementActivity page, String title, String url) {
        assertEquals(title, ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        WebView web = page.findViewById(R.id.mWebView);
        // Compares against the HttpApi constant itself, so the test holds whatever that URL is.
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
    }
}
