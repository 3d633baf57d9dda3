/*
 * BaseActivity calls getViewBinding before afterViews, so mainBinding is set when afterViews
 * checks the first button and shows tab 0. Tabs are created lazily, one per index in the tabs
 * array. showTab hides every other created tab and then adds or shows the chosen one, all in one
 * transaction.
 */
package com.xm.emoji_package;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBinding;

import com.hx.lib_common.base.BaseActivity;
import com.xm.emoji_package.databinding.ActivityMainBinding;
import com.xm.emoji_package.ui.fragment.HomeFragment;
import com.xm.emoji_package.ui.fragment.MineFragment;
import com.xm.emoji_package.ui.fragment.ThemeFragment;

/**
 * Main screen: the bottom radio group switches the home, theme and mine tabs in `container`.
 * Each tab is added once and then shown or hidden, so it keeps its state.
 */
public class MainActivity extends BaseActivity {
    private ActivityMainBinding mainBinding;
    /**
     * Indices 0, 1 and 2 map to home, theme and mine; a slot stays null until that tab is first
     * shown.
     */
    private final Fragment[] tabs = new Fragment[3];

    @Override
    protected ViewBinding getViewBinding() {
        mainBinding = ActivityMainBinding.inflate(getLayoutInflater());
        return mainBinding;
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        // check runs before the listener is attached, so it triggers nothing; the first tab is
        // shown directly by the next line.
        mainBinding.rg.check(R.id.rb_1);
        showTab(0);
        mainBinding.rg.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_1) {
                showTab(0);
            } else if (checkedId == R.id.rb_2) {
                showTab(1);
            } else if (checkedId == R.id.rb_3) {
                showTab(2);
            }
        });
    }

    private void showTab(int index) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < tabs.length; i++) {
            if (i != index && tabs[i] != null) ft.hide(tabs[i]);
        }
        // On the first visit the fragment is created and added to the container; later visits only
        // show it, so it is not created again.
        if (tabs[index] == null) {
            tabs[index] = index == 0 ? HomeFragment.createFragment()
                    : index == 1 ? ThemeFragment.createFragment() : MineFragment.createFragment();
            ft.add(R.id.container, tabs[index]);
        } else {
            ft.show(tabs[index]);
        }
        // commit is asynchronous, and the hide, add and show steps take effect together.
        ft.commit();
    }
}
