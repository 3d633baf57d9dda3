/*
 * Tests the home tab inside MainActivity. The recommended grid loads 30 items, and tapping one
 * starts the details screen with that emoji's id and image address. Load-more appends a second
 * page and stops once the page count the screen knows is reached, and refresh goes back to page
 * one. The banner and each shortcut start their own screen. The image picker's result is delivered
 * through Robolectric's shadow activity, so only a result carrying a chosen path opens the editor.
 */
package com.xm.emoji_package;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.imageselector.ImageSelectorActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xm.emoji_package.ui.activity.classify.ClassifyActivity;
import com.xm.emoji_package.ui.activity.classify.EmojiListActivity;
import com.xm.emoji_package.ui.activity.collect.CollectActivity;
import com.xm.emoji_package.ui.activity.emoji.EmojiDetailsActivity;
import com.xm.emoji_package.ui.activity.emoji.ExpressionEditorActivity;
import com.xm.emoji_package.ui.activity.my.MemberCenterActivity;
import com.xm.emoji_package.ui.fragment.HomeFragment;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import emojistub.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab. */
public class HomeFragmentTest extends AppTestBase {

    @Test
    public void homeTabShowsThirtyRecommendedAndATapOpensThatEmojisDetails() {
        MainActivity main = start(MainActivity.class);
        RecyclerView grid = main.findViewById(R.id.myRcy);
        // The grid fills asynchronously, and 30 is the size of the first page.
        waitFor(() -> grid.getAdapter().getItemCount() == 30);

        row(grid, 4, R.id.imgItem).performClick();
        Intent details = started(main);
        assertEquals(EmojiDetailsActivity.class.getName(), details.getComponent().getClassName());
        // Grid position 4 is expected to hold the first emoji of the fifth category, in the order
        // the server's categories() map iterates them.
        StubServer.Emoji cover = new ArrayList<>(server.categories().values()).get(4).get(0);
        assertEquals(cover.id, details.getIntExtra("id", 0));
        // The download and display addresses must be the same URL, built from the emoji's image
        // name plus ".png".
        assertEquals(details.getStringExtra("emoDowAddress"), details.getStringExtra("emoImgAddress"));
        assertTrue(details.getStringExtra("emoImgAddress").endsWith("/images/" + cover.image + ".png"));
    }

    @Test
    public void loadMoreAppendsPageTwoThenStopsAtTheCountAndRefreshStartsAgainAtPageOne() {
        MainActivity main = start(MainActivity.class);
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        SmartRefreshLayout refresh = main.findViewById(R.id.refreshLayout);
        RecyclerView grid = main.findViewById(R.id.myRcy);
        waitFor(() -> grid.getAdapter().getItemCount() == 30);

        home.onLoadMore(refresh);
        // Page two adds two items here, taking the count from 30 to 32.
        waitFor(() -> grid.getAdapter().getItemCount() == 32);

        // The server now has a third page; the screen still knows count 2, so it must not ask for it.
        for (int i = 0; i < 30; i++) server.categories().put("更多" + i, List.of(server.emoji(1)));
        home.onLoadMore(refresh);
        settle();
        // Even after settling nothing is appended, so the count stays at 32.
        assertEquals(32, grid.getAdapter().getItemCount());

        home.onRefresh(refresh);
        // Refresh starts again at page one, so the grid drops back to 30 items instead of keeping
        // 32.
        waitFor(() -> grid.getAdapter().getItemCount() == 30);
    }

    @Test
    public void bannerAndShortcutsOpenTheirScreensAndAPickedImageOpensTheEditor() {
        MainActivity main = start(MainActivity.class);
        ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0).performClick();
        // The banner's first child opens the same screen as the classify shortcut.
        assertEquals(ClassifyActivity.class.getName(), started(main).getComponent().getClassName());
        main.findViewById(R.id.classify).performClick();
        assertEquals(ClassifyActivity.class.getName(), started(main).getComponent().getClassName());
        main.findViewById(R.id.collect).performClick();
        assertEquals(CollectActivity.class.getName(), started(main).getComponent().getClassName());
        main.findViewById(R.id.member).performClick();
        assertEquals(MemberCenterActivity.class.getName(), started(main).getComponent().getClassName());
        main.findViewById(R.id.emoji).performClick();
        Intent list = started(main);
        assertEquals(EmojiListActivity.class.getName(), list.getComponent().getClassName());
        // The emoji shortcut passes this title extra to the list screen.
        assertEquals("无字", list.getStringExtra("title"));

        main.findViewById(R.id.diy).performClick();
        // the picker answers without a chosen image: nothing opens
        shadowOf(main).receiveResult(started(main), Activity.RESULT_OK, new Intent());
        assertNull(started(main));
        main.findViewById(R.id.diy).performClick();
        // The picker is opened again, and its intent is kept so the result can be delivered
        // against it.
        Intent picker = started(main);
        assertEquals(ImageSelectorActivity.class.getName(), picker.getComponent().getClassName());
        ArrayList<String> picked = new ArrayList<>(List.of("/sdcard/Pictures/cat.png"));
        // The picker returns its paths under "select_result", and the first path should reach the
        // editor as emoImgAddress.
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));
        Intent editor = started(main);
        assertEquals(ExpressionEditorActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals("/sdcard/Pictures/cat.png", editor.getStringExtra("emoImgAddress"));
    }

    /**
     * Rows are bound asynchronously and findViewHolderForAdapterPosition returns null until then,
     * so this waits for the holder before returning its child view with the given id.
     */
    private static View row(RecyclerView grid, int position, int id) {
        waitFor(() -> grid.findViewHolderForAdapterPosition(position) != null);
        return grid.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }
}
