/*
 * Shows the account's income summary: the withdrawable, pending and already-withdrawn balances, a
 * penalty row, a bank-card status line, a notice bar set by remote config, and a tabbed pager of
 * income charts. onCreate wires the views, the tabs and the click handlers that need no data, then
 * fetches the notice config; every onResume calls loadOverview, which stores the wallet total in
 * the overview field. Until bindCardSign and verifyStatus both equal "1", that result is not bound
 * directly: requestVerification fetches those two values, and its callback calls bindOverview with
 * the stored overview. After binding, the common popup check and the one-time withdraw guide run,
 * and the guide's button posts a manual-withdraw activation request.
 */
package com.fenvolin.jalbelor.income.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import com.geili.fenvolin.util.SafeUtil;
import com.fenvolin.android.lib.wdutils.WDDeviceUtils;
import com.fenvolin.android.lib.wdutils.WDPreferenceUtils;
import com.fenvolin.android.lib.wdutils.WDStringUtils;
import com.fenvolin.android.lib.wdutils.WDSystemUtils;
import com.fenvolin.android.lib.wdutils.WDToastUtils;
import com.fenvolin.lib.appconfig.AppConfigAgent;
import com.fenvolin.lib.design.widget.Divider;
import com.fenvolin.lib.design.widget.dialog.TextAlertDialog;
import com.fenvolin.lib.design.widget.tab.TabSlidingLayout;
import com.fenvolin.jalbelor.base.model.CommonPopupUpViewInfo;
import com.fenvolin.jalbelor.base.ui.activity.BaseCompatActivity;
import com.fenvolin.jalbelor.base.util.SendStatisticsLog;
import com.fenvolin.jalbelor.base.util.WDBusinessUtils;
import com.fenvolin.jalbelor.base.util.WDCommonPopupViewManager;
import com.fenvolin.jalbelor.base.util.WDWebPageHelper;
import com.fenvolin.jalbelor.boostbus.api.IBoostbusService;
import com.fenvolin.jalbelor.framework.SharedStorage;
import com.fenvolin.jalbelor.income.R;
import com.fenvolin.jalbelor.income.config.IncomeConfig;
import com.fenvolin.jalbelor.income.model.IncomeCanWithdrawInfo;
import com.fenvolin.jalbelor.income.model.IncomeOverview;
import com.fenvolin.jalbelor.income.page.detail.model.IncomeTabItem;
import com.fenvolin.jalbelor.income.model.IncomeWithdrawChangeTypeResult;
import com.fenvolin.jalbelor.income.page.detail.tab.IncomeChatFragment;
import com.fenvolin.jalbelor.network.ApiExecManager;
import com.fenvolin.jalbelor.network.ApiUrl;
import com.fenvolin.jalbelor.network.Callback;
import com.fenvolin.jalbelor.network.api.IRequestError;
import com.fenvolin.jalbelor.shop.management.model.Verification;
import com.fenvolin.jalbelor.verification.api.IVerificationService;
import com.qualator.framework.Framework;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 账单信息页
 */
public class IncomeOverviewActivity extends BaseCompatActivity implements AbsListView.OnScrollListener
{

    @Override
    protected String getCustomerTitle()
    {
        return getString(R.string.income_my_income);
    }

    @Override
    public void onReload()
    {
        // Turns the fetch loading flag back on, because the verification callback clears it after
        // a bind, then fetches the overview again.
        SendStatisticsLog.sendUserLog(R.string.flurry_090700,
                null, null);
        showLoadingOnFetch = true;
        loadOverview();
    }

    @Override
    public boolean isNeedAppbar()
    {
        return true;
    }

    private View withdrawLayout;
    private TextView withdrawText;
    private View waitingWithdrawLayout;
    private TextView waitingWithdrawText;
    View bankCardLayout;
    private TextView toBankText;
    private View noticeLayout;
    private TextView noticeText;
    TextView changeCardText;
    TextView incomeListText;
    View penaltyLayout;
    private Divider penaltyDivider;
    TextView penaltyStatus;
    /**
     * Latest wallet total from loadOverview, null until the first successful response. It is read
     * by the bank-card click guard, by the withdraw click for p2 values, and by the verification
     * callback, which binds it once the card and verify states arrive.
     */
    private IncomeOverview overview;
    /**
     * Passed as the last argument of showLoading in loadOverview. It starts true, is set false by
     * the first bind driven by verification, and is set true again by onReload.
     */
    private boolean showLoadingOnFetch = true;
    private TabSlidingLayout tabLayout;
    private ViewPager viewPager;
    private TextView userAuthStatusText;//用户认证状态
    /**
     * Widest the withdrawable balance may be drawn, in pixels; bindOverview shrinks the font to
     * stay within it.
     */
    private int withdrawTextMaxWidth;

    /**
     * String forms of the verification result's bind-card sign and verify status, null until
     * requestVerification succeeds. loadOverview compares both with "1" to decide whether to fetch
     * them again, and bindOverview needs both non-empty to update the card status line.
     */
    private String bindCardSign;
    private String verifyStatus;
    /**
     * Built on the first requestVerification call and reused by every later call.
     */
    private Callback.CommonCallback<Verification> verificationCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setTitle(R.string.income_my_income);
        // Maps this popup view id to the page alias in the shared static popup table, before any
        // popup check for this page runs from a callback.
        WDCommonPopupViewManager.COMMON_POPUP_VIEW.put("WD_POPUP_VIEWID_10006", this.getCurPageAlias());
        TextView text = findViewById(R.id.to_changecard);
        text.setText(getString(R.string.income_my_bank_card));
        withdrawLayout = findViewById(R.id.withdraw_file);
        withdrawText = findViewById(R.id.withdraw);
        // Screen width less 30dp on each side. For example, a 1080 px screen at density 3 loses 2
        // × 90 px and leaves 900 px.
        withdrawTextMaxWidth = WDDeviceUtils.getScreenWidth(Framework.appContext()) - WDSystemUtils.dip2px(Framework.appContext(), 30.0F) * 2;
        waitingWithdrawLayout = findViewById(R.id.wating_withdraw_file);
        waitingWithdrawText = findViewById(R.id.wating_withdraw);
        bankCardLayout = findViewById(R.id.to_bank_file);
        toBankText = findViewById(R.id.to_bank);
        tabLayout = findViewById(R.id.tab_layout);
        tabLayout.setTabMode(1);
        viewPager = findViewById(R.id.viewpager);
        // Each tab page comes from TabPagerAdapter, which builds one chart fragment per
        // IncomeTabItem.
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(new TabSlidingLayout.OnTabSelectedListener()
        {
            @Override
            public void onTabSelected(View view, int position)
            {
                // The title is read back from the adapter, so the logged name matches the tab
                // text; getPageTitle gives an empty string for a null item.
                String title = viewPager.getAdapter().getPageTitle(position).toString();
                SendStatisticsLog.sendUserLog(
                        R.string.flurry_060333, null, null, title);
            }

            @Override
            public void onTabUnselected(View view, int position)
            {
            }

            @Override
            public void onTabReselected(View view, int position)
            {
            }
        });
        noticeLayout = findViewById(R.id.layout_notice);
        noticeText = findViewById(R.id.text_notice);
        incomeListText = findViewById(R.id.to_income_list);
        userAuthStatusText = findViewById(R.id.income_userauthentication_status);
        // These handlers do not depend on the overview; the balance rows get theirs in
        // bindOverview once data arrives.
        initClickListeners();
        // The notice request runs once per creation, while the overview reloads on every resume.
        loadNoticeConfig();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        super.onCreateOptionsMenu(menu);
        MenuItem item = menu.add("\u8bf4\u660e");
        item.setIcon(R.drawable.income_ic_explain);
        // Adds one always-shown icon action that opens the income FAQ page.
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        item.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener()
        {

            @Override
            public boolean onMenuItemClick(MenuItem item)
            {
                SendStatisticsLog.sendUserLog(
                        R.string.flurry_060001, null, null);
                // Remote config may override the FAQ address; an empty value falls back to the
                // built-in link.
                String customerUrl = AppConfigAgent.getConfigParams(Framework.appContext(), new String[]{"h5", "url", "income_faq"});
                String url = TextUtils.isEmpty(customerUrl) ? "https://help.example/info_center/item.html?notice_id=639" : customerUrl;
                Bundle bundle = new Bundle();
                bundle.putString("title", getString(R.string.income_explain_web_title));
                bundle.putString("url", url);
                WDWebPageHelper.openWebPage(IncomeOverviewActivity.this, bundle);
                return true;
            }
        });
        return true;
    }

    public void initClickListeners()
    {
        // This is the same view onCreate already labelled; bindOverview later switches it between
        // the bind-card label and the my-card label.
        changeCardText = findViewById(R.id.to_changecard);
        findViewById(R.id.changge_card_layout).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Taps are ignored while the loading overlay is up or before the first overview
                // arrives, because the p2 check below needs overview data.
                if (getPageOverlayLayout().getLoadingOverlay().isShowing()
                        || overview == null)
                {
                    return;
                }
                // A non-zero p2 blocks the bank page and shows the server's p2_msg in an alert
                // instead.
                if (overview.getP2() != 0)
                {
                    showAlertMessage(overview.getP2_msg());
                    return;
                }
                // Opens the bank page URL supplied by the verification service, as a web page with
                // an empty title.
                IVerificationService verificationService = Framework.service("VerificaitonService");
                Bundle option = new Bundle();
                option.putString("title", "");
                option.putString("url", verificationService.getMyBankUrl());
                WDWebPageHelper.openWebPage(IncomeOverviewActivity.this, option);
            }
        });
        penaltyDivider = findViewById(R.id.divider_penalty);
        penaltyLayout = findViewById(R.id.penalty_layout);
        penaltyLayout.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                SendStatisticsLog.sendUserLog(R.string.flurry_060320, null, null);
                // Same override rule as the FAQ menu: the config value if present, otherwise
                // IncomeConfig.URL_PENALTY_FAQ.
                String customerUrl = AppConfigAgent.getConfigParams(Framework.appContext(), new String[]{"h5", "url", "penalty_faq"});
                String url = TextUtils.isEmpty(customerUrl) ? IncomeConfig.URL_PENALTY_FAQ : customerUrl;
                Bundle bundle = new Bundle();
                bundle.putString("url", url);
                bundle.putString("title", getString(R.string.income_penalty));

                WDWebPageHelper.openWebPage(IncomeOverviewActivity.this, bundle);
            }
        });
        penaltyStatus = findViewById(R.id.penalty_status);
    }

    /**
     * Fills the balance rows from overview and rebuilds their click handlers; a null overview
     * leaves the page unchanged. It is called from loadOverview's success and from the
     * verification callback, so the handlers may be replaced several times per visit.
     */
    private void bindOverview(final IncomeOverview overview)
    {
        if (overview != null)
        {
            // Each balance handler logs an event and opens a boostbus page. Only the legacy
            // balance strings that are non-empty go into the bundle; empty ones are left out
            // rather than passed as empty.
            withdrawLayout.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    SendStatisticsLog.sendUserLog(R.string.flurry_060306, null, null);
                    Bundle bundle = new Bundle();
                    if (!TextUtils.isEmpty(overview.getOld_valid_balance()))
                    {
                        bundle.putString("old_valid_balance", overview.getOld_valid_balance());
                    }
                    // The old_valid_balance value comes from the captured parameter, but p2 and
                    // p2_msg are read from the field at click time, so a newer response's values
                    // are used.
                    bundle.putString("p2", Integer.toString(IncomeOverviewActivity.this.overview.getP2()));
                    bundle.putString("p2_msg", IncomeOverviewActivity.this.overview.getP2_msg());
                    IBoostbusService boostbusService = Framework.service("boostbus_service");
                    boostbusService.openPage(IncomeOverviewActivity.this, "MICanWithdrawalPage", bundle);
                }
            });
            waitingWithdrawLayout.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    SendStatisticsLog.sendUserLog(R.string.flurry_060309, null, null);
                    Bundle bundle = new Bundle();
                    if (!TextUtils.isEmpty(overview.getOld_unfinished_balance()))
                    {
                        bundle.putString("old_unfinished_balance", overview.getOld_unfinished_balance());
                    }
                    IBoostbusService boostbusService = Framework.service("boostbus_service");
                    boostbusService.openPage(IncomeOverviewActivity.this, "MIWaitingWithdrawalPage", bundle);
                }
            });
            bankCardLayout.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    SendStatisticsLog.sendUserLog(R.string.flurry_060302, null, null);
                    Bundle bundle = new Bundle();
                    if (!TextUtils.isEmpty(overview.getOld_history_balance()))
                    {
                        bundle.putString("old_to_bank", overview.getOld_history_balance());
                    }
                    if (!TextUtils.isEmpty(overview.getDirect_balance()))
                    {
                        bundle.putString("direct_income", overview.getDirect_balance());
                    }
                    IBoostbusService boostbusService = Framework.service("boostbus_service");
                    boostbusService.openPage(IncomeOverviewActivity.this, "MIAlreadyWithdrawalPage", bundle);
                }
            });
            // The detail list gets all four optional balances, the same keys the three balance
            // rows send separately.
            incomeListText.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    SendStatisticsLog.sendUserLog(R.string.flurry_060305, null, null);

                    Bundle bundle = new Bundle();
                    if (!TextUtils.isEmpty(overview.getOld_valid_balance()))
                    {
                        bundle.putString("old_valid_balance", overview.getOld_valid_balance());
                    }

                    if (!TextUtils.isEmpty(overview.getOld_unfinished_balance()))
                    {
                        bundle.putString("old_unfinished_balance", overview.getOld_unfinished_balance());
                    }
                    if (!TextUtils.isEmpty(overview.getOld_history_balance()))
                    {
                        bundle.putString("old_to_bank", overview.getOld_history_balance());
                    }
                    if (!TextUtils.isEmpty(overview.getDirect_balance()))
                    {
                        bundle.putString("direct_income", overview.getDirect_balance());
                    }
                    IBoostbusService boostbusService = Framework.service("boostbus_service");
                    boostbusService.openPage(IncomeOverviewActivity.this, "MIAndExpensesDetailPage", bundle);
                }
            });
            String text = overview.getValid_balance();
            float size = withdrawText.getTextSize();
            float scaleX = withdrawText.getTextScaleX();
            int textWidth, sizeChange = 0;
            // Measured with the view's current text size, which may already be reduced by an
            // earlier bind, since the size set below persists.
            textWidth = (int) WDStringUtils.getStringWidth(text, size, scaleX);

            // shrink the font until the balance fits, by at most half of the original size
            while (textWidth > withdrawTextMaxWidth && sizeChange < size / 2)
            {
                // Steps down one pixel at a time. The limit size / 2 is recomputed from the
                // shrinking size, so a 60 px start stops at 40 px at most: after 20 steps
                // sizeChange is 20, which is not below 40 / 2.
                size--;
                sizeChange++;
                textWidth = (int) WDStringUtils.getStringWidth(text, size, scaleX);
                if (textWidth <= withdrawTextMaxWidth)
                {
                    break;
                }
            }
            // Applied in raw pixels because getTextSize reports pixels. If the text still does not
            // fit when the limit is reached, it is drawn at the reduced size anyway.
            withdrawText.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            withdrawText.setText(text);
            waitingWithdrawText.setText((overview.getUnfinished_balance()));
            text = overview.getHistory_balance();
            toBankText.setText(text);
            // The penalty row and its divider show only when is_punished is exactly "1"; the
            // status line inside the row shows only when the description is non-empty.
            if (!TextUtils.isEmpty(overview.getIs_punished()) && "1".equals(overview.getIs_punished()))
            {
                penaltyLayout.setVisibility(View.VISIBLE);
                penaltyDivider.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(overview.getPushishing_desc()))
                {
                    penaltyStatus.setVisibility(View.VISIBLE);
                    penaltyStatus.setText(overview.getPushishing_desc());
                } else
                {
                    penaltyStatus.setVisibility(View.GONE);
                }
            } else
            {
                penaltyLayout.setVisibility(View.GONE);
                penaltyDivider.setVisibility(View.GONE);
            }
            // The card status section below is skipped until the verification values and
            // is_bind_idcard are all non-empty, so any empty one leaves the labels as they were.
            if (TextUtils.isEmpty(bindCardSign)
                    || TextUtils.isEmpty(overview.getIs_bind_idcard())
                    || TextUtils.isEmpty(verifyStatus))
            {
                return;
            }
            if (changeCardText != null)
            {
                changeCardText.setText(getString(R.string.income_my_bank_card));
            }
            int tintColor = getResources().getColor(R.color.wd_font_color_gray);
            String authStatusText;
            // Any sign other than "1" counts as no bound card and greys the status text; "1"
            // gives it back the layout's colour.
            if (!"1".equals(bindCardSign))
            {
                userAuthStatusText.setTextColor(tintColor);
                changeCardText.setText(getString(R.string.income_bind_bank_card));
                authStatusText = getString(R.string.income_no_bank_card);
            } else
            {
                userAuthStatusText.setTextColor(getResources().getColor(R.color.wd_color_103));
                changeCardText.setText(getString(R.string.income_my_bank_card));
                authStatusText = getString(R.string.income_have_bank_card);
            }
            if (TextUtils.isEmpty(authStatusText) || userAuthStatusText == null)
            {
                return;
            }
            userAuthStatusText.setText(authStatusText);
        }
    }

    /**
     * Shows message in an alert with one button; any exception while building or showing it goes
     * to the shared exception handler instead of propagating.
     */
    private void showAlertMessage(String message)
    {
        try
        {
            TextAlertDialog.Builder builder = new TextAlertDialog.Builder(this);
            builder.setMessage(message);
            builder.setPositiveButton(getString(R.string.income_com_confirm), null);
            builder.show();
        } catch (Exception e)
        {
            WDBusinessUtils.dealWithException(e);
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Reloads on every resume, so the balances refresh after returning from the withdraw, bank
        // or detail pages; this is also the first overview load after onCreate.
        loadOverview();
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
    {

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState)
    {

    }

    /**
     * Fetches the config entry keyed "income" and shows it as a notice bar that can be tapped. The
     * bar appears when the entry has a jump_url and its last_update differs, ignoring case, from
     * the value stored at the last tap, or when nothing is stored. Tapping opens the link, hides
     * the bar and stores last_update, so the same notice stays hidden until last_update changes.
     */
    private void loadNoticeConfig()
    {
        Map<String, Object> params = new HashMap<>();
        // keys is sent as a JSON array in string form.
        params.put("keys", "[\"income\"]");
        ApiExecManager.getInstance().asyncEncryptRequest(ApiUrl.createUrl("wd/pb/system/getconfByKeys"), params, new Callback.DefaultCommonCallback<JSONObject>()
        {
            @Override
            public void onSuccess(JSONObject data)
            {
                super.onSuccess(data);
                // A missing body, result or income object leaves the bar's visibility unchanged.
                if (data == null)
                {
                    return;
                }
                JSONObject object = data.optJSONObject("result");
                if (object == null)
                {
                    return;
                }
                object = object.optJSONObject("income");
                if (object != null)
                {
                    // optString gives an empty string for a missing key, so a missing jump_url
                    // keeps the bar hidden. A missing last_update stores an empty value, which
                    // counts as nothing stored, so that notice shows again on every creation.
                    final String jumpUrl = object.optString("jump_url");
                    final String lastUpdate = object.optString("last_update");
                    String savedLastUp = WDPreferenceUtils.loadString(IncomeOverviewActivity.this, "sp_key_income_withdraw_yellow_notice", null);
                    if (!TextUtils.isEmpty(jumpUrl) && (TextUtils.isEmpty(savedLastUp) || !savedLastUp.equalsIgnoreCase(lastUpdate)))
                    {
                        noticeLayout.setVisibility(View.VISIBLE);
                        final String title = object.optString("title");
                        noticeText.setText(title);
                        noticeLayout.setOnClickListener(new View.OnClickListener()
                        {
                            @Override
                            public void onClick(View v)
                            {
                                Bundle bundle = new Bundle();
                                SendStatisticsLog.sendUserLog(R.string.flurry_060334, null, null, title);
                                bundle.putString("title", title);
                                bundle.putString("url", jumpUrl);
                                WDWebPageHelper.openWebPage(IncomeOverviewActivity.this, bundle);
                                noticeLayout.setVisibility(View.GONE);
                                WDPreferenceUtils.saveString(IncomeOverviewActivity.this, "sp_key_income_withdraw_yellow_notice", lastUpdate);
                            }
                        });
                    } else
                    {
                        noticeLayout.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFail(IRequestError error)
            {
                super.onFail(error);
                // Failures are shown as a toast, not as the page error, so the overview can still
                // load.
                showToast(error);
            }

            @Override
            public void onFinished()
            {
                super.onFinished();
            }
        });
    }

    @Override
    public boolean isNeedOverlay()
    {
        return true;
    }

    /**
     * Posts the account's shop id and session token to the wallet total endpoint, each defaulting
     * to an empty string when not stored. On success the response is stored first and then sent
     * through requestVerification unless both card and verify states are already "1"; only in that
     * case is it bound here directly. hideLoading runs in onFinished.
     */
    private void loadOverview()
    {
        showLoading(null, false, showLoadingOnFetch);
        Map<String, Object> params = new HashMap<>();
        params.put("userID", SharedStorage.getSharedStorage(SharedStorage.ModuleName.ACCOUNT)
                .getString("sp_key_unit_account_shopId", ""));
        params.put("wduss", SharedStorage.getSharedStorage(SharedStorage.ModuleName.ACCOUNT)
                .getString("sp_key_unit_account_wduss", ""));
        ApiExecManager.getInstance().asyncEncryptRequest(ApiUrl.createUrl("wd/wallet/getTotal"), params, new Callback.DefaultCommonCallback<IncomeOverview>()
        {
            @Override
            public void onSuccess(IncomeOverview data)
            {
                super.onSuccess(data);
                // When the signature check fails, the activity finishes without storing the
                // response; the same check guards the guide, verification and withdraw-mode
                // callbacks.
                if (!SafeUtil.checkSignature(IncomeOverviewActivity.this))
                {
                    finish();
                    return;
                }
                overview = data;
                // For example, after a verification response with sign "1" and status "0", every
                // resume calls requestVerification again, and the bind happens in its callback.
                if (TextUtils.isEmpty(bindCardSign) || !"1".equals(bindCardSign)
                        || TextUtils.isEmpty(verifyStatus) || !verifyStatus.equals("1"))
                {
                    requestVerification();
                    return;
                }
                if (overview != null)
                {
                    bindOverview(overview);
                    getMulDialogManager().checkShowCommonPopupView(getCurPageAlias());
                    showWithdrawGuideIfNeeded();
                } else
                {
                    // A null body is shown as a page error with an empty message.
                    showError("");
                }
            }

            @Override
            public void onFail(IRequestError error)
            {
                super.onFail(error);
                showError(error);
            }

            @Override
            public void onFinished()
            {
                super.onFinished();
                hideLoading();
            }
        });
    }

    /**
     * Shows the withdraw-mode guide at most once per stored flag: the call is skipped when the
     * flag is set, and the flag is written only after the popup is shown.
     */
    public void showWithdrawGuideIfNeeded()
    {
        boolean hasShownGuide = WDPreferenceUtils.loadBoolean(this, "sp_key_has_show_income_withdraw_self_guide", false);
        if (hasShownGuide)
        {
            return;
        }
        ApiExecManager.getInstance().asyncEncryptRequest(ApiUrl.createUrl("wd/zf/balance/info"), new HashMap<String, Object>(), new Callback.DefaultCommonCallback<IncomeCanWithdrawInfo>()
        {
            @Override
            public void onSuccess(IncomeCanWithdrawInfo data)
            {
                super.onSuccess(data);
                if (!SafeUtil.checkSignature(IncomeOverviewActivity.this))
                {
                    finish();
                    return;
                }
                // The guide appears only when the balance query succeeded ("T") and reports status
                // "0". Any other answer, or a missing query object, returns quietly and leaves the
                // flag unset, so the check repeats on the next call.
                if (data == null
                        || data.getQuery_manual_withdraw_status() == null
                        || !"T".equals(data.getQuery_manual_withdraw_status().getIs_success())
                        || !"0".equals(data.getQuery_manual_withdraw_status().getStatus()))
                {
                    return;
                }
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.income_ic_withdraw_guide);
                showWithdrawGuidePopup(bitmap);
                WDPreferenceUtils.saveBoolean(IncomeOverviewActivity.this, "sp_key_has_show_income_withdraw_self_guide", true);
            }

            @Override
            public void onFail(IRequestError error)
            {
                super.onFail(error);
                showToast(error);
            }
        });
    }

    /**
     * Asks the verification service for the card-binding and verification state, with loading
     * shown meanwhile. Its success handler stores both values as strings, binds the stored
     * overview if there is one, clears showLoadingOnFetch, and runs the guide check even when no
     * overview is stored.
     */
    public void requestVerification()
    {
        showLoading();
        if (verificationCallback == null)
        {
            verificationCallback = new Callback.CommonCallback<Verification>()
            {
                @Override
                public void onSuccess(Verification data)
                {
                    if (!SafeUtil.checkSignature(IncomeOverviewActivity.this))
                    {
                        finish();
                        return;
                    }
                    bindCardSign = String.valueOf(data.getProxy_bind_card_sign());
                    verifyStatus = String.valueOf(data.getVerify_detail().getStatus());
                    // Copied to a local so the null check and the bind use the same reference.
                    final IncomeOverview overview = IncomeOverviewActivity.this.overview;
                    if (overview != null)
                    {
                        bindOverview(overview);
                        showLoadingOnFetch = false;
                        getMulDialogManager().checkShowCommonPopupView(getCurPageAlias());
                    }
                    showWithdrawGuideIfNeeded();
                }

                @Override
                public void onFail(IRequestError error)
                {
                    // Failure shows the page error state.
                    showError(error);
                }

                @Override
                public void onFinished()
                {
                    hideLoading();
                }

                @Override
                public void onCancel()
                {

                }
            };
        }
        ((IVerificationService) Framework.service("VerificaitonService")).requestVerificationInfo(verificationCallback);
    }

    /**
     * Shows the guide through the shared common popup manager, with the bitmap as its image; only
     * the button callback, onJump, does any work.
     */
    private void showWithdrawGuidePopup(Bitmap rightBitmap)
    {
        CommonPopupUpViewInfo popupViewInfo = new CommonPopupUpViewInfo();
        popupViewInfo.setBig_title(getString(R.string.income_withdraw_self_title_big));
        popupViewInfo.setSmall_title(getString(R.string.income_withdraw_self_title_small));
        popupViewInfo.setBtn_title(getString(R.string.income_withdraw_change_type));
        getMulDialogManager().getWDCommonPopupViewManager().showCommonPopupView(popupViewInfo, rightBitmap, new WDCommonPopupViewManager.CommonPopViewInterface()
        {
            @Override
            public void onShow()
            {

            }

            @Override
            public void onJump()
            {
                showLoading();
                // The button posts an empty request to activate manual withdrawal. A result with
                // is_success "T" shows a success toast, any other non-null result shows the
                // server's error_message, and a null result shows nothing.
                ApiExecManager.getInstance().asyncEncryptRequest(ApiUrl.createUrl("wd/zf/activate/active_manual_withdraw"), new HashMap<String, Object>(), new Callback.DefaultCommonCallback<IncomeWithdrawChangeTypeResult>()
                {
                    @Override
                    public void onSuccess(IncomeWithdrawChangeTypeResult data)
                    {
                        super.onSuccess(data);
                        if (!SafeUtil.checkSignature(IncomeOverviewActivity.this))
                        {
                            finish();
                            return;
                        }
                        if (data != null && "T".equals(data.getIs_success()))
                        {
                            WDToastUtils.show(IncomeOverviewActivity.this, getString(R.string.income_withdraw_change_type_success));
                        } else if (data != null)
                        {
                            WDToastUtils.show(IncomeOverviewActivity.this, data.getError_message());
                        }
                    }

                    @Override
                    public void onFail(IRequestError error)
                    {
                        super.onFail(error);
                        showToast(error);
                    }

                    @Override
                    public void onFinished()
                    {
                        super.onFinished();
                        hideLoading();
                    }
                });
            }

            @Override
            public void onClose()
            {

            }
        });
    }

    /**
     * Gives one page per IncomeTabItem. Fragments are created on the first getItem for each
     * position and cached by position in tabFragments, each receiving its tab type as the
     * "tab_type" argument.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter
    {

        private final ArrayList<IncomeTabItem> tabItems;
        private final IncomeChatFragment[] tabFragments;

        public TabPagerAdapter(FragmentManager fm)
        {
            super(fm);
            this.tabItems = IncomeTabItem.getItems(IncomeOverviewActivity.this);
            this.tabFragments = new IncomeChatFragment[tabItems.size()];
        }

        @Override
        public int getCount()
        {
            return this.tabItems.size();
        }

        @Override
        public CharSequence getPageTitle(int position)
        {
            IncomeTabItem tabItem = this.tabItems.get(position);
            return tabItem != null ? tabItem.getText() : "";
        }

        @Override
        public Fragment getItem(int position)
        {

            IncomeChatFragment fragment = tabFragments[position];
            if (fragment == null)
            {
                // Cached, so repeated getItem calls for one position return the same instance.
                tabFragments[position] = fragment = new IncomeChatFragment();
                Bundle args = new Bundle();
                IncomeTabItem tabItem = tabItems.get(position);
                args.putString("tab_type", tabItem.getType());
                fragment.setArguments(args);
            }
            return fragment;
        }

        @Override
        public int getItemPosition(Object object)
        {
            // POSITION_NONE makes the ViewPager treat every page as changed after
            // notifyDataSetChanged.
            return POSITION_NONE;
        }
    }
}
