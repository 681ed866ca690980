/*
 * Switches among fragments in one container by tab. initTabs records tab ids and fragments by
 * position, reattaches any fragments restored after recreation, and then shows the first tab. Each
 * tab click hides the current fragment, shows or adds the chosen one, and recolors the tabs.
 */
package com.talveno.HyperactPatient.activity;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.talveno.HyperactPatient.BaseActivity;
import com.talveno.HyperactPatient.R;

/**
 * 多个Tab切换Fragment的页面
 */
public abstract class TabActivity extends BaseActivity implements View.OnClickListener {

    private int containerId;
    private int[] tabIds;
    private Fragment[] fragments;
    /**
     * -1 means no tab has been shown yet, so the first showTab call hides nothing.
     */
    private int current = -1;

    protected void initTabs(int containerId, int[] tabIds, Fragment... fragments) {
        this.containerId = containerId;
        this.tabIds = tabIds;
        this.fragments = fragments;
        for (int id : tabIds) {
            findViewById(id).setOnClickListener(this);
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {//重建时沿用系统恢复的Fragment
            Fragment restored = getSupportFragmentManager().findFragmentByTag("tab" + i);
            if (restored != null) {
                fragments[i] = restored;
                transaction.hide(restored);
            }
        }
        // Committed now so that hidden restored fragments already count as added when showTab
        // checks isAdded, which keeps a tab from being added twice under the same tag.
        transaction.commitNow();
        showTab(0);
    }

    @Override
    protected void initHttpData() {
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < tabIds.length; i++) {
            if (tabIds[i] == v.getId()) {
                showTab(i);
            }
        }
    }

    private void showTab(int index) {
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(fragments[current]);
        }
        if (fragments[index].isAdded()) {
            transaction.show(fragments[index]);
        } else {
            transaction.add(containerId, fragments[index], "tab" + index);
        }
        transaction.commitNow();
        for (int i = 0; i < tabIds.length; i++) {
            ((TextView) findViewById(tabIds[i])).setTextColor(getResources().getColor(i == index ? R.color.blue : R.color.black));
        }
        current = index;
    }
}
