/*
 * Opens MainActivity as a logged-in user, switches to the theme tab, and checks the icon-style
 * list and what the icon editor receives. Each of the three style rows is checked for its name and
 * for a nested icon list of five. Then a tap on an icon in the second row, and a tap on the custom
 * logo button, each start AppLogoEditActivity with a logo_path extra.
 */
package com.xm.emoji_package;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.xm.emoji_package.ui.activity.theme.AppLogoEditActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** The theme tab's icon styles. */
public class ThemeFragmentTest extends AppTestBase {

    @Test
    public void theThemeTabListsTheIconStylesAndOpensTheIconEditorWithTheTappedIconOrNone() {
        loggedIn("13900000111");
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.rb_2).performClick();
        // The style list exists only once the tab's content is shown, so both the lookup and the
        // row count sit inside waitFor.
        waitFor(() -> main.findViewById(R.id.style_recycler) != null
                && ((RecyclerView) main.findViewById(R.id.style_recycler)).getChildCount() == 3);
        RecyclerView styles = main.findViewById(R.id.style_recycler);
        String[] names = {"简约", "炫彩", "卡通"};
        for (int i = 0; i < 3; i++) {
            RecyclerView.ViewHolder row = styles.findViewHolderForAdapterPosition(i);
            assertEquals(names[i], ((TextView) row.itemView.findViewById(R.id.style_name)).getText().toString());
            RecyclerView icons = row.itemView.findViewById(R.id.style_item_recycler);
            assertEquals(5, icons.getAdapter().getItemCount());
        }

        RecyclerView second = styles.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.style_item_recycler);
        // The nested rows lay out after the outer ones, so wait for all five before clicking one.
        waitFor(() -> second.getChildCount() == 5);
        second.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.sub_lock_img).performClick();
        Intent edit = started(main);
        assertEquals(AppLogoEditActivity.class.getName(), edit.getComponent().getClassName());
        String base = RuntimeEnvironment.getApplication().getString(R.string.base_url);
        // The third icon of the second style gives a path under base_url.
        assertEquals(base + "images/orange_diamond.png", edit.getStringExtra("logo_path"));

        main.findViewById(R.id.custom_app_logo).performClick();
        edit = started(main);
        assertEquals(AppLogoEditActivity.class.getName(), edit.getComponent().getClassName());
        // The custom logo button sends an empty path, not a missing extra.
        assertEquals("", edit.getStringExtra("logo_path"));
    }
}
