/*
 * Shows two tabs of pending records in a ViewPager. Position 0 holds an
 * IncomeExchangingSelfFragment and the other position an IncomeExchangingFxFragment, with tab
 * titles taken from TAB_ITEM. Each tab selection sends a statistics log whose string id is the
 * STATISTICS entry at the same position.
 */
package com.fenvolin.jalbelor.income.page.processing;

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
import com.fenvolin.jalbelor.income.page.processing.tab.IncomeExchangingFxFragment;
import com.fenvolin.jalbelor.income.page.processing.tab.IncomeExchangingSelfFragment;

public class IncomeExchangingActivity extends IncomeBaseActivity {

    @BindView(R.id.tab_layout)
    TabSlidingLayout tab_layout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    private FragmentPagerAdapter mPagerAdapter;

    /**
     * TAB_ITEM and STATISTICS are read by the same tab position, so they must keep the same length
     * and order. getCount uses TAB_ITEM.length, so a longer TAB_ITEM would make
     * STATISTICS[position] throw when that tab is selected.
     */
    private static final String[] TAB_ITEM = new String[]{"自营", "分销"};
    private static final int[] STATISTICS = new int[]{R.string.flurry_060323, R.string.flurry_060324};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()){
            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter calls getItem only when it has no fragment stored for that
                // position, so each tab keeps the instance created here.
                return position == 0 ? new IncomeExchangingSelfFragment() : new IncomeExchangingFxFragment();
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
        // The adapter is set before this call, so the tabs are linked to a pager that already has
        // its page count and titles.
        tab_layout.setupWithViewPager(viewpager);
        tab_layout.addOnTabSelectedListener(new TabSlidingLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(View view, int position) {
                SendStatisticsLog.sendUserLog(LogModule.INCOME, STATISTICS[position], null, null);
            }

            @Override
            public void onTabUnselected(View view, int position) {

            }

            @Override
            public void onTabReselected(View view, int position) {

            }
        });

    }

}
