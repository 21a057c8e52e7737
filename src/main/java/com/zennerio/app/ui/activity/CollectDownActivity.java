/*
 * Hosts two fragment pages, the downloads and then the favourites, under a tab strip labelled from
 * CommonDataHelper's category list. At start both fragments are added hidden in one transaction.
 * From then on, choosing a tab shows the fragment at that tab's index and hides the other. The
 * first tab comes from the intent's "position" extra.
 */
package com.zennerio.app.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;
import com.zennerio.app.R;
import com.zennerio.app.base.MActivity;
import com.zennerio.app.entity.CommonCategoryEntity;
import com.zennerio.app.helper.CommonDataHelper;
import com.zennerio.app.ui.fragment.CollectFragment;
import com.zennerio.app.ui.fragment.DownloadFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The downloads and the favourites, one tab each (the categories of CommonDataHelper, in order).
 */
public class CollectDownActivity extends MActivity implements TabLayout.OnTabSelectedListener {

    public static final String EXTRA_POSITION = "position";

    public TabLayout tabLayout;
    public final List<Fragment> fragments = new ArrayList<>();

    /** Opens the screen at tab {@code position}: 0 the downloads, 1 the favourites. */
    public static void startAtPos(Context context, int position) {
        Intent intent = new Intent(context, CollectDownActivity.class);
        intent.putExtra(EXTRA_POSITION, position);
        // A context that is not an activity has no task to start into, so startActivity needs the
        // new-task flag.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_collect_down;
    }

    @Override
    public void initView() {
        super.initView();
        tabLayout = findViewById(R.id.tab_layout);
    }

    @Override
    public void initData() {
        setTitle(R.string.collect_down_title);
        fragments.add(new DownloadFragment());
        fragments.add(new CollectFragment());
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : fragments) {
            transaction.add(R.id.fl_content, fragment).hide(fragment);
        }
        // commitNow applies the adds at once, so both fragments are attached before the first tab
        // selection below tries to show one.
        transaction.commitNow();
        for (CommonCategoryEntity category : CommonDataHelper.getInstance().getCommonCategoryEntity()) {
            // Adding with false selects no tab, and the listener is registered afterwards, so the
            // only selection it sees is the explicit one below. Tab i pairs with fragments.get(i),
            // so the categories must come in the order downloads, then favourites.
            tabLayout.addTab(tabLayout.newTab().setText(category.name), false);
        }
        tabLayout.addOnTabSelectedListener(this);
        // This selection fires onTabSelected, which shows the matching fragment. Without the
        // extra, position 0 opens the downloads.
        tabLayout.selectTab(tabLayout.getTabAt(getIntent().getIntExtra(EXTRA_POSITION, 0)));
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            // For example, tab position 1 shows CollectFragment and hides DownloadFragment.
            if (i == tab.getPosition()) {
                transaction.show(fragments.get(i));
            } else {
                transaction.hide(fragments.get(i));
            }
        }
        transaction.commit();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {}

    @Override
    public void onTabReselected(TabLayout.Tab tab) {}
}
