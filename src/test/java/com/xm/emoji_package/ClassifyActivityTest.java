/*
 * Tests the category grid, which loads category pages from the stub server by itself: the first
 * page fills 30 rows, a load-more appends the last 2, and a screen that has already seen a short
 * last page stops asking even after the server gains more categories.
 */
package com.xm.emoji_package;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xm.emoji_package.ui.activity.classify.ClassifyActivity;
import com.xm.emoji_package.ui.activity.classify.EmojiListActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** The category grid. */
public class ClassifyActivityTest extends AppTestBase {

    @Test
    public void categoriesLoadByThemselvesAndATapOpensThatCategorysList() {
        ClassifyActivity classify = start(ClassifyActivity.class);
        RecyclerView grid = classify.findViewById(R.id.myRcy);
        waitFor(() -> grid.getAdapter().getItemCount() == 30);
        // Row 3 is expected to show the server's category at index 3 in the map's key order.
        String name = new ArrayList<>(server.categories().keySet()).get(3);
        assertEquals(name, ((TextView) row(grid, 3, R.id.expression_name)).getText().toString());

        // A tap on a row's image opens the list screen with that category's name as its title
        // extra.
        row(grid, 3, R.id.imgItem).performClick();
        Intent list = started(classify);
        assertEquals(EmojiListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(name, list.getStringExtra("title"));
    }

    @Test
    public void loadMoreAppendsTheLastPageThenAsksNoMore() {
        ClassifyActivity classify = start(ClassifyActivity.class);
        SmartRefreshLayout refresh = classify.findViewById(R.id.refreshLayout);
        RecyclerView grid = classify.findViewById(R.id.myRcy);
        waitFor(() -> grid.getAdapter().getItemCount() == 30);

        classify.onLoadMore(refresh);
        // The second page brings only the last two categories, 32 in all.
        waitFor(() -> grid.getAdapter().getItemCount() == 32);

        // The server now has a third page; the screen still knows count 2, so it must not ask for it.
        for (int i = 0; i < 30; i++) server.categories().put("更多" + i, List.of(server.emoji(1)));
        classify.onLoadMore(refresh);
        // Leaves time for a third page to arrive before asserting that none did.
        settle();
        assertEquals(32, grid.getAdapter().getItemCount());
    }

    /**
     * Rows are laid out on the looper, so this waits until the row at that position is bound
     * before looking inside it.
     */
    private static View row(RecyclerView grid, int position, int id) {
        waitFor(() -> grid.findViewHolderForAdapterPosition(position) != null);
        return grid.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }
}
