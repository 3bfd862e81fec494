/*
 * Shows a tabbed statement screen where a ViewPager holds one IncomeStatementListFragment per tab
 * and a TabSlidingLayout mirrors the pager. Each fragment gets its tab type and the launching
 * intent's direct_income extra as arguments. Tab titles, type codes and statistics ids are
 * parallel arrays indexed by tab position, so they must keep the same length and order.
 */
package com.fenvolin.jalbelor.income.page.statement;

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
import com.fenvolin.jalbelor.income.page.statement.tab.IncomeStatementListFragment;

public class IncomeStatementActivity extends IncomeBaseActivity {

    /**
     * Tab titles; their count sets the number of pages.
     */
    private static final String[] TAB_ITEM = new String[]{"全部", "收入", "支出", "冻结/解冻"};
    private static final int[] STATISTICS = new int[]{R
            .string.flurry_060313, R.string.flurry_060314, R.string.flurry_060315, R.string
            .flurry_060316};
    /**
     * Type code handed to each fragment, one higher than its position, so position 0 sends 1.
     */
    private static final int[] TAB_TYPE = new int[]{1, 2, 3, 4};
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tab_layout)
    TabSlidingLayout tab_layout;

    private FragmentPagerAdapter mPagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                IncomeStatementListFragment fragment = new IncomeStatementListFragment();
                Bundle bundle = new Bundle();
                // Arguments are set before the fragment is returned to the pager; direct_income is
                // forwarded as is and is null when the intent lacks it.
                bundle.putInt("tabType", TAB_TYPE[position]);
                bundle.putString("direct_income", getIntent().getStringExtra("direct_income"));
                fragment.setArguments(bundle);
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
        // The limit equals the page count, so every tab's fragment stays alive and switching tabs
        // does not rebuild them.
        viewpager.setOffscreenPageLimit(TAB_TYPE.length);
        tab_layout.setupWithViewPager(viewpager);
        // The "tab" extra is a zero-based page position; without it the first tab opens.
        int tabType = getIntent().getIntExtra("tab", 0);
        viewpager.setCurrentItem(tabType);
        tab_layout.addOnTabSelectedListener(new TabSlidingLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(View tab, int position) {
                // Logs the statistics id at the same position as the selected tab.
                SendStatisticsLog.sendUserLog(LogModule.INCOME, STATISTICS[position], null, null);

            }

            @Override
            public void onTabReselected(View tab, int position) {

            }

            @Override
            public void onTabUnselected(View tab, int position) {

            }
        });
    }
}
