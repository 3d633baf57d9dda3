/*
 * Tests the list of one category's emojis, opened with the category name as its title. It loads
 * that category's emojis from the stub server, a tap opens the details with the emoji's id and its
 * image URL as both the show and the download address, and a feed ad fills the ad container only
 * when the banner switch is 1.
 */
package com.xm.emoji_package;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hx.lib_common.utils.MMKVUtils;
import com.xm.emoji_package.ui.activity.classify.EmojiListActivity;
import com.xm.emoji_package.ui.activity.emoji.EmojiDetailsActivity;

import org.junit.Test;

import emojistub.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** One category's emojis. */
public class EmojiListActivityTest extends AppTestBase {

    @Test
    public void listShowsTheCategorysEmojisAndATapOpensThatEmojisDetails() {
        // The title extra both labels the screen and picks the category on the server, whose 无字
        // holds three emojis.
        EmojiListActivity list = start(EmojiListActivity.class, new Intent().putExtra("title", "无字"));
        assertEquals("无字", ((TextView) list.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView grid = list.findViewById(R.id.myRcy);
        waitFor(() -> grid.getAdapter().getItemCount() == 3);

        row(grid, 1, R.id.imgItem).performClick();
        Intent details = started(list);
        // The server's list for the category is expected in the same order as the grid rows.
        StubServer.Emoji emoji = server.categories().get("无字").get(1);
        assertEquals(EmojiDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(emoji.id, details.getIntExtra("id", 0));
        // Only the URL's tail is compared, because its start comes from base_url.
        assertTrue(details.getStringExtra("emoImgAddress").endsWith("/images/" + emoji.image + ".png"));
        assertEquals(details.getStringExtra("emoImgAddress"), details.getStringExtra("emoDowAddress"));
    }

    @Test
    public void feedAdIsShownOnlyWhenTheBannerSwitchIsOne() {
        MMKVUtils.put("banner", 1);
        FrameLayout withAd = start(EmojiListActivity.class, new Intent().putExtra("title", "无字"))
                .findViewById(R.id.express_container);
        // The ad loads on the looper; its first child's first child is expected to be a label
        // reading 广告.
        waitFor(() -> withAd.getChildCount() > 0);
        TextView label = (TextView) ((ViewGroup) withAd.getChildAt(0)).getChildAt(0);
        assertEquals("广告", label.getText().toString());

        MMKVUtils.put("banner", 0);
        EmojiListActivity list = start(EmojiListActivity.class, new Intent().putExtra("title", "无字"));
        RecyclerView grid = list.findViewById(R.id.myRcy);
        waitFor(() -> grid.getAdapter().getItemCount() == 3);
        // A filled grid shows the screen's requests were answered; settle then gives time for an
        // ad that must not appear.
        settle();
        assertEquals(0, ((FrameLayout) list.findViewById(R.id.express_container)).getChildCount());
    }

    private static View row(RecyclerView grid, int position, int id) {
        waitFor(() -> grid.findViewHolderForAdapterPosition(position) != null);
        // Waits until the row is bound before looking inside it, since rows are laid out on the
        // looper.
        return grid.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }
}
