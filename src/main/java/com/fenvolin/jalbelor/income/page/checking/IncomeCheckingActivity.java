/*
 * Shows a two-tab page where each tab is an IncomeCheckingFragment told which tab type it serves,
 * and logs a statistics event whenever a tab is selected. TAB_ITEM supplies the titles and
 * TAB_TYPE the matching type codes, and both are indexed by pager position. In onCreate the
 * adapter is built, attached to the ViewPager, and then the tab strip is linked to the pager.
 */
package com.fenvolin.jalbelor.income.page.checking;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.fenvolin.lib.design.widget.tab.TabSlidingLayout;
import com.fenvolin.jalbelor.base.util.LogModule;
import com.fenvolin.jalbelor.base.util.SendStatisticsLog;
import com.fenvolin.jalbelor.income.R;
import com.fenvolin.jalbelor.income.base.IncomeBaseActivity;
import com.fenvolin.jalbelor.income.page.checking.tab.IncomeCheckingFragment;

public class IncomeCheckingActivity extends IncomeBaseActivity {
    private static final String[] TAB_ITEM = new String[] {"自营", "分销"};
    /**
     * Parallel to TAB_ITEM: getCount uses TAB_ITEM.length, so this array needs at least as many
     * entries or getItem throws ArrayIndexOutOfBoundsException.
     */
    private static final int[] TAB_TYPE = new int[] {0, 1};

    private FragmentPagerAdapter mPagerAdapter;

    @BindView(R.id.tab_layout)
    TabSlidingLayout tab_layout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // The adapter calls this when the pager needs a new fragment for a position. The
                // type goes into the arguments Bundle under "tab", so position 1 gives tab 1.
                IncomeCheckingFragment fragment = new IncomeCheckingFragment();
                Bundle args = new Bundle();
                args.putInt("tab", TAB_TYPE[position]);
                fragment.setArguments(args);
                return fragment;
            }

            @Override
            public int getCount() {
                return TAB_ITEM.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TAB_ITEM[position];
            }
        };

        viewpager.setAdapter(mPagerAdapter);
        tab_layout.setupWithViewPager(viewpager);

        tab_layout.addOnTabSelectedListener(new TabSlidingLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(View tabView, int position) {
                // The selected tab's title, not its type code, is sent as the log value.
                SendStatisticsLog.sendUserLog(LogModule.INCOME, R.string.flurry_060341, null, null, TAB_ITEM[position]);
            }

            @Override
            public void onTabUnselected(View tabView, int position) {

            }

            @Override
            public void onTabReselected(View tabView, int position) {

            }
        });
    }
}
