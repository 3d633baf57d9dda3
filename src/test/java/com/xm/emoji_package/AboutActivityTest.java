/*
 * Checks the about page's title, its version label and that the back button finishes it.
 */
package com.xm.emoji_package;

import android.widget.TextView;

import com.xm.emoji_package.ui.activity.my.AboutActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The about page. */
public class AboutActivityTest extends AppTestBase {

    @Test
    public void showsTitleAndVersionAndBackCloses() {
        AboutActivity about = start(AboutActivity.class);
        assertEquals("关于我们", ((TextView) about.findViewById(R.id.tv_title)).getText().toString());
        // Expects the test build's version name to be 1.0, so the label reads the fixed prefix
        // plus that name.
        assertEquals("版本 1.0", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
        about.findViewById(R.id.img_back).performClick();
        assertTrue(about.isFinishing());
    }
}
