/*
 * Hosts the income home screen as a tabbed pager in which each tab is backed by either a Flutter
 * fragment or an H5 web fragment. onCreate reads an optional starting tab index, shows a loading
 * state and requests the tab list. Whatever the request outcome, onTabsLoaded fills in two default
 * tabs if none arrived, clamps the index and then builds the fragments, adapter and tab strip.
 * Right after starting the request it tries a business popup and falls back to a common popup if
 * that fails. The remote config entry income_settings/home_tab decides whether the tab strip is
 * visible and supplies the commission tab URL.
 */
package com.fenvolin.jalbelor.income.page.detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenvolin.lib.appconfig.AppConfigAgent;
import com.fenvolin.lib.design.widget.tab.TabSlidingLayout;
import com.fenvolin.lib.router.KDRouter;
import com.fenvolin.jalbelor.base.ui.activity.BaseCompatActivity;
import com.fenvolin.jalbelor.base.util.LogModule;
import com.fenvolin.jalbelor.base.util.SendStatisticsLog;
import com.fenvolin.jalbelor.base.util.WDCommonPopupViewManager;
import com.fenvolin.jalbelor.base.util.WDMulDialogManager;
import com.fenvolin.jalbelor.flutter.FlutterContainerFragment;
import com.fenvolin.jalbelor.flutter.jump.FlutterHelper;
import com.fenvolin.jalbelor.income.R;
import com.fenvolin.jalbelor.income.api.MIHomeTabsRequest;
import com.fenvolin.jalbelor.income.request.IncomeRequestSender;
import com.fenvolin.jalbelor.income.dialog.IncomeHomeMainBusinessDialog;
import com.fenvolin.jalbelor.income.model.MIHomeTabsResult;
import com.fenvolin.jalbelor.income.page.detail.widget.DisallowSwipeViewPager;
import com.fenvolin.jalbelor.network.Callback;
import com.fenvolin.jalbelor.network.api.IRequestError;
import com.qualator.framework.Framework;

import java.util.ArrayList;
import java.util.List;

public class IncomeHomeActivity extends BaseCompatActivity {

    /**
     * With this many tabs or more the strip is set to mode 0; with fewer it is set to mode 1 (see
     * initViews).
     */
    private static final int MAX_SCROLL_COUNT = 4;
    /**
     * Static, so it is shared by every instance of this activity, and each initViews call
     * overwrites it with the current tab names.
     */
    private static String[] TABS;
    /**
     * Index of the tab to select. It comes from the "tab" string extra, defaults to 0, and is
     * reset to 0 when it is not below the loaded tab count.
     */
    private int tab = 0;

    private TabPagerAdapter mAdapter;
    private LayoutInflater mInflate;//加载器
    private List<MIHomeTabsResult.IncomeTabsBean> mTabsList;
    private Fragment[] mTabFragments;

    @BindView(R.id.tab_sliding_layout)
    TabSlidingLayout tabSlidingLayout;//TAB标题

    @BindView(R.id.viewpager)
    DisallowSwipeViewPager viewpager;//TAB内容

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mInflate = getLayoutInflater();
        setTitle("收入资产");
        try {
            // Missing extras, a missing key or non-numeric text all throw here, which leaves tab
            // at 0.
            tab = Integer.parseInt(getIntent().getExtras().getString("tab"));
        } catch (Exception e) {

        }
        showLoading();
        // onTabsLoaded runs on success, on failure and when sending throws, so loading is always
        // hidden and views are built. checkOrSetDefaultTabs must run before initViews because
        // initViews reads mTabsList and its size.
        initTabs(new TabsLoadListener() {
            @Override
            public void onTabsLoaded() {
                checkOrSetDefaultTabs();
                hideLoading();
                initViews();
            }
        });
        try {
            // If the business popup fails, the common popup id is registered for page key
            // "MIHomePage" in the shared map, and a new dialog manager is then asked to show the
            // common popup for that same key.
            new IncomeHomeMainBusinessDialog().show(IncomeHomeActivity.this, getMulDialogManager(), new IncomeHomeMainBusinessDialog.PopupCallback() {
                @Override
                public void onShown() {
                    logger.e("弹出收入业务弹窗");
                }

                @Override
                public void onFailed() {
                    logger.e("之前运营活动图");
                    WDCommonPopupViewManager.COMMON_POPUP_VIEW.put("WD_POPUP_VIEWID_10006", "MIHomePage");
                    WDMulDialogManager dialogManager = new WDMulDialogManager(IncomeHomeActivity.this);
                    dialogManager.checkShowCommonPopupView("MIHomePage");
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * 设置TABS
     */
    private void checkOrSetDefaultTabs() {
        // A null or empty list, whether from a failed request or from the server, is replaced by
        // two fixed tabs. The first is a non-web tab of type "0". The second is a web tab of type
        // "1" that uses the configured commission URL, or a built-in URL when the config gives
        // none.
        if (mTabsList == null || mTabsList.isEmpty()) {
            mTabsList = new ArrayList<>();

            MIHomeTabsResult.IncomeTabsBean bean0 = new MIHomeTabsResult.IncomeTabsBean();
            bean0.setTabName("普通收入");
            bean0.setWebLinkUrl("");
            bean0.setWebPage(false);
            bean0.setType("0");
            MIHomeTabsResult.IncomeTabsBean bean1 = new MIHomeTabsResult.IncomeTabsBean();
            bean1.setTabName("佣金收入");
            String url = getCommissionTabUrl();
            if (TextUtils.isEmpty(url)) {
                url = "https://h5.store.example/m/fxseller/fx-income.html?wfr=native_tab";
            }
            bean1.setWebLinkUrl(url);
            bean1.setWebPage(true);
            bean1.setType("1");
            mTabsList.add(bean0);
            mTabsList.add(bean1);
        }
        // For example, tab 3 with the two default tabs gives 3 >= 2, so tab becomes 0.
        if (tab >= mTabsList.size()) {
            tab = 0;
        }
    }

    //开启自动加载收入资产tab
    private void initTabs(TabsLoadListener loadTabsViewCallback) {
        try {
            IncomeRequestSender.sendRequest(getContext(),
                    new MIHomeTabsRequest(), new Callback.DefaultCommonCallback<MIHomeTabsResult>() {

                        @Override
                        public void onSuccess(MIHomeTabsResult miHomeTabsResult) {
                            super.onSuccess(miHomeTabsResult);
                            // A null result leaves mTabsList unchanged, which is null on first
                            // load. A result whose incomeTabs is null also yields null.
                            // checkOrSetDefaultTabs replaces both with the defaults.
                            if (miHomeTabsResult != null) {
                                mTabsList = miHomeTabsResult.getIncomeTabs();
                            }
                            loadTabsViewCallback.onTabsLoaded();
                        }

                        @Override
                        public void onFail(IRequestError requestError) {
                            super.onFail(requestError);
                            loadTabsViewCallback.onTabsLoaded();
                        }

                        @Override
                        public void onFinished() {
                            super.onFinished();
                        }
                    });
        } catch (Exception e) {
            // If creating or sending the request throws, the listener is still called so the
            // screen does not stay in its loading state.
            loadTabsViewCallback.onTabsLoaded();
        }
    }


    /**
     * 收入资产TAB加载完成回调
     */
    interface TabsLoadListener {

        void onTabsLoaded();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroy() {
        // Dismisses the held business popup before the activity is torn down.
        IncomeHomeMainBusinessDialog.Companion.dismissCurrent();
        super.onDestroy();
    }

    /**
     * 初始化界面
     */
    private void initViews() {
        // Both arrays are sized to the list and filled in list order, so pager position i, TABS[i]
        // and mTabFragments[i] all describe the i-th bean.
        TABS = new String[mTabsList.size()];
        mTabFragments = new Fragment[mTabsList.size()];
        int index = -1;
        for (MIHomeTabsResult.IncomeTabsBean bean : mTabsList) {
            index++;
            TABS[index] = bean.getTabName();
            // An explicit false webPage with type "0" gives the Flutter page "MIHomeFlutterPage".
            // False with any other type gives an H5 fragment with an empty URL. A true or null
            // flag gives an H5 fragment with the bean's link, so the default commission tab loads
            // its configured URL.
            if (bean.getWebPage() != null && !bean.getWebPage()) {
                if ("0".equals(bean.getType())) {
                    //flutter收入大首页
                    mTabFragments[index] = FlutterHelper.obtainFlutterFragment(this,
                            "MIHomeFlutterPage");
                } else {
                    mTabFragments[index] = createH5Fragment("");
                }
            } else {
                mTabFragments[index] = createH5Fragment(bean.getWebLinkUrl());
            }
        }
        if (mTabsList.size() >= MAX_SCROLL_COUNT) {
            tabSlidingLayout.setTabMode(0);
        } else {
            tabSlidingLayout.setTabMode(1);
        }
        mAdapter = new TabPagerAdapter(getSupportFragmentManager());
        viewpager.setAdapter(mAdapter);
        // Setting the offscreen limit to the tab count keeps every tab's fragment alive once
        // created, instead of recreating it when the user switches tabs.
        viewpager.setOffscreenPageLimit(mTabsList.size());

        tabSlidingLayout.addOnTabSelectedListener(new TabSlidingLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(View view, int position) {
                // The click log carries the selected tab's name, looked up in TABS by position.
                SendStatisticsLog.sendClickLog(LogModule.INCOME, R.string.flurry_101215,
                        null, null, TABS[position]);

                Fragment fragment = mTabFragments[position];
                if (fragment instanceof IncomeH5Fragment) {
                } else if (fragment instanceof FlutterContainerFragment) {
                }
            }

            @Override
            public void onTabUnselected(View view, int position) {
            }

            @Override
            public void onTabReselected(View view, int position) {
            }
        });

        tabSlidingLayout.setupWithViewPager(viewpager);
        // The config value is parsed as JSON. The strip is shown, and the requested tab selected,
        // only when its "tabSwitch" field is the string "true". Missing config or any other value
        // hides the strip and selects tab 0.
        String homeTab = AppConfigAgent.getConfigParams(Framework.appContext(),
                new String[]{"income_settings", "home_tab"});
        if (!TextUtils.isEmpty(homeTab)) {
            JSONObject jb = JSON.parseObject(homeTab);
            // Comparing from the literal side tolerates a missing key, for which getString returns
            // null.
            boolean tabSwitch = "true".equals(jb.getString("tabSwitch"));
            if (tabSwitch) {
                tabSlidingLayout.setVisibility(View.VISIBLE);
                tabSlidingLayout.setSelected(tab);
            } else {
                tabSlidingLayout.setVisibility(View.GONE);
                tabSlidingLayout.setSelected(0);
            }

        } else {
            tabSlidingLayout.setVisibility(View.GONE);
            tabSlidingLayout.setSelected(0);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Serves the fragments built in initViews, so its count and titles come from mTabFragments and
     * TABS and it must only be attached after those arrays are filled.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mTabFragments[position];
        }

        @Override
        public int getCount() {
            return mTabFragments.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {

            return TABS[position];
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }
    }

    /**
     * Reads the same config JSON as initViews and returns its "tabRLinkUrl" field. Empty config
     * gives "" and a missing key gives null; both make checkOrSetDefaultTabs use its built-in URL.
     */
    String getCommissionTabUrl() {
        String homeTab = AppConfigAgent.getConfigParams(Framework.appContext(),
                new String[]{"income_settings", "home_tab"});
        if (!TextUtils.isEmpty(homeTab)) {
            JSONObject jb = JSON.parseObject(homeTab);
            return jb.getString("tabRLinkUrl");
        } else {
            return "";
        }
    }

    /**
     * The URL reaches IncomeH5Fragment through the "url" argument; non-web tabs whose type is not
     * "0" pass an empty string.
     */
    private Fragment createH5Fragment(String url) {
        Fragment h5WebFragment = new IncomeH5Fragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        h5WebFragment.setArguments(bundle);
        return h5WebFragment;
    }


    @Override
    public void onReload() {

    }

    @Override
    public void onBackPressed() {
        // Before normal back handling, each Flutter tab fragment is asked to detach from the
        // window. mTabFragments is still null if back is pressed before the tabs load. Any
        // exception is swallowed so that back navigation still runs.
        try {
            //让Flutter容器脱离窗口
            if (null != mTabFragments) {
                for (Fragment fragment : mTabFragments) {
                    if (fragment != null) {
                        if (fragment instanceof FlutterContainerFragment) {
                            ((FlutterContainerFragment) fragment).requestDetachFromWindow();
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds one always-shown action item; tapping it routes to "SRHomePage" and returns true to
        // consume the click.
        MenuItem toolMenu = menu.add("经营分析");
        toolMenu.setIcon(R.drawable.income_home_menu);
        toolMenu.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        toolMenu.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                KDRouter.activity("SRHomePage").action(IncomeHomeActivity.this.getContext());
                return true;
            }
        });
        return true;
    }
}
