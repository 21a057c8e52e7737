/*
 * Switches among three fragments held in a fixed array and matched by position to the radio IDs in
 * TABS. A fragment is added to the container the first time its button is checked; after that it
 * is only shown or hidden. Back needs two presses within DoubleClickHelper's window. The second
 * press moves the task back and posts MainExitTask after 300 ms.
 */
package com.zennerio.app.ui.activity;

import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.zennerio.app.R;
import com.zennerio.app.base.MActivity;
import com.zennerio.app.helper.DoubleClickHelper;
import com.zennerio.app.ui.fragment.ClassifyFragment;
import com.zennerio.app.ui.fragment.HomeFragment;
import com.zennerio.app.ui.fragment.MineFragment;

import app.ui.imagedetail.callback.MainExitTask;

/**
 * The main screen: the Home, Classify and Mine tabs; a tab's page is made when it is first chosen.
 */
public class MainActivity extends MActivity implements RadioGroup.OnCheckedChangeListener {

    /**
     * Index i pairs with fragments[i], so both arrays must keep the same order and length.
     */
    private static final int[] TABS = {R.id.rb_home, R.id.rb_classify, R.id.rb_mine};

    public final Fragment[] fragments = {new HomeFragment(), new ClassifyFragment(), new MineFragment()};
    public RadioGroup rg_main;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        super.initView();
        rg_main = findViewById(R.id.rg_main);
    }

    @Override
    public void initData() {
        rg_main.setOnCheckedChangeListener(this);
        // Checking the home button fires onCheckedChanged, which adds the Home page, so the
        // listener has to be set first.
        rg_main.check(R.id.rb_home);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < TABS.length; i++) {
            Fragment fragment = fragments[i];
            if (TABS[i] == checkedId) {
                // This check keeps a fragment from being added a second time on later switches.
                if (!fragment.isAdded()) {
                    transaction.add(R.id.fl_main, fragment);
                }
                transaction.show(fragment);
            } else if (fragment.isAdded()) {
                transaction.hide(fragment);
            }
        }
        // commitNow applies the switch at once, so isAdded is current when the next check change
        // arrives.
        transaction.commitNow();
    }

    @Override
    public void onBackPressed() {
        // A second back press within the helper's window leaves the app.
        if (DoubleClickHelper.isOnDoubleClick()) {
            moveTaskToBack(false);
            postDelayed(new MainExitTask(this), 300);
        } else {
            toast(R.string.quite_tips);
        }
    }
}
