/*
 * Checks that the three radio buttons switch which tab fragment is visible in the container.
 * Switching back must show the same fragment instance, so each tab is kept once it has been
 * created.
 */
package com.xm.emoji_package;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.xm.emoji_package.ui.fragment.HomeFragment;
import com.xm.emoji_package.ui.fragment.MineFragment;
import com.xm.emoji_package.ui.fragment.ThemeFragment;

import org.junit.Test;

import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The main screen's tabs. */
public class MainActivityTest extends AppTestBase {

    @Test
    public void radioButtonsSwitchTheVisibleTabInTheContainerKeepingEachTab() {
        loggedIn("13900000004");
        MainActivity main = start(MainActivity.class);
        View container = main.findViewById(R.id.container);
        // The home tab is the one visible before any button is tapped.
        Fragment home = shown(main, HomeFragment.class);

        main.findViewById(R.id.rb_2).performClick();
        Fragment theme = shown(main, ThemeFragment.class);
        main.findViewById(R.id.rb_3).performClick();
        Fragment mine = shown(main, MineFragment.class);
        main.findViewById(R.id.rb_1).performClick();
        // assertSame proves the home fragment was reused rather than recreated.
        assertSame(home, shown(main, HomeFragment.class));
        main.findViewById(R.id.rb_2).performClick();
        assertSame(theme, shown(main, ThemeFragment.class));

        // Every tab's view, hidden or shown, must sit directly inside the container.
        for (Fragment tab : List.of(home, theme, mine)) {
            assertSame(container, tab.getView().getParent());
        }
    }

    /** Waits until exactly one tab is visible, checks it is of the given type and returns it. */
    private static Fragment shown(MainActivity main, Class<? extends Fragment> type) {
        // Both conditions are read again on each poll, because the tab switch may commit later.
        waitFor(() -> visible(main).size() == 1 && type.isInstance(visible(main).get(0)));
        Fragment tab = visible(main).get(0);
        assertTrue(tab.getView().isShown());
        return tab;
    }

    private static List<Fragment> visible(MainActivity main) {
        // Keeps only the fragments the manager reports as visible, so hidden tabs drop out.
        return main.getSupportFragmentManager().getFragments().stream()
                .filter(Fragment::isVisible).collect(Collectors.toList());
    }
}
