/*
 * Tests the collection screen for a logged-in stub user whose collected emoji ids are seeded
 * before the screen starts. The grid lists them and a tap opens the details for that id. In choose
 * mode, delete removes the selected ids on the server and from the grid. The seeded set is the
 * server's live set, so its contents after a delete show exactly what the request sent.
 */
package com.xm.emoji_package;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.xm.emoji_package.ui.activity.collect.CollectActivity;
import com.xm.emoji_package.ui.activity.emoji.EmojiDetailsActivity;

import org.junit.Test;

import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The collection. */
public class CollectActivityTest extends AppTestBase {

    @Test
    public void listsTheCollectionOpensDetailsAndDeletesAllOnceSelected() {
        // The set belongs to the server, so what is seeded here is what the screen loads, and
        // later deletes change it in place.
        Set<Integer> collection = server.collection(loggedIn("13900000020").id);
        collection.addAll(List.of(3, 7, 9));
        CollectActivity collect = start(CollectActivity.class);
        RecyclerView grid = collect.findViewById(R.id.myRcy);
        waitFor(() -> grid.getAdapter().getItemCount() == 3);

        row(grid, 1, R.id.imgItem).performClick();
        Intent details = started(collect);
        assertEquals(EmojiDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The test expects the second row to carry id 7.
        assertEquals(7, details.getIntExtra("id", 0));

        TextView choose = collect.findViewById(R.id.tv_save);
        assertEquals("选择", choose.getText().toString());
        // Choose mode flips the label and shows the options bar holding select-all and delete.
        choose.performClick();
        assertEquals("完成", choose.getText().toString());
        assertEquals(View.VISIBLE, collect.findViewById(R.id.options).getVisibility());
        collect.findViewById(R.id.select_all).performClick();
        collect.findViewById(R.id.delete).performClick();
        // The server set empties first; the toast and the emptied grid follow as the answer is
        // handled.
        waitFor(collection::isEmpty);
        waitFor(() -> "删除收藏成功".equals(toast()));
        waitFor(() -> grid.getAdapter().getItemCount() == 0);
    }

    @Test
    public void deleteSendsOnlyTheSelectedIdsAndNothingWhenNoneIsSelected() {
        Set<Integer> collection = server.collection(loggedIn("13900000021").id);
        collection.addAll(List.of(3, 7, 9));
        CollectActivity collect = start(CollectActivity.class);
        RecyclerView grid = collect.findViewById(R.id.myRcy);
        waitFor(() -> grid.getAdapter().getItemCount() == 3);
        collect.findViewById(R.id.tv_save).performClick();

        // Delete in choose mode with nothing selected.
        collect.findViewById(R.id.delete).performClick();
        settle();
        assertNull(toast());   // no request: the server would have answered 删除收藏失败
        assertEquals(Set.of(3, 7, 9), collection);

        row(grid, 0, R.id.bg_img).performClick();
        row(grid, 0, R.id.bg_img).performClick();   // selected, then unselected again
        // Only row 1 stays selected, so the server keeps 3 and 9 and the grid drops to two rows.
        row(grid, 1, R.id.bg_img).performClick();
        collect.findViewById(R.id.delete).performClick();
        waitFor(() -> grid.getAdapter().getItemCount() == 2);
        assertEquals(Set.of(3, 9), collection);
    }

    /**
     * Waits until the row is bound, since the recycler lays out rows on the looper, then finds the
     * view in it.
     */
    private static View row(RecyclerView grid, int position, int id) {
        waitFor(() -> grid.findViewHolderForAdapterPosition(position) != null);
        return grid.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }
}
