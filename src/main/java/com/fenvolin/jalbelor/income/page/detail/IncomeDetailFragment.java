/*
 * Shows a seller's income summary and routes every tap on it to a detail page, an H5 page or a
 * dialog. Each refresh first asks the verification service for the account's bank card and
 * verification state, then sends GetTotalRequest and fills the views from the returned
 * IncomeOverview. The latest overview and verification are kept in fields, and the click handlers
 * and withdraw checks read them. Both requests share one loading counter, so the spinner stays up
 * until the last of them finishes. Switching from automatic to manual withdrawal goes through a
 * notice check and a confirmation dialog before the request is sent.
 */
package com.fenvolin.jalbelor.income.page.detail;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.geili.fenvolin.util.SafeUtil;
import com.fenvolin.lib.appconfig.AppConfigAgent;
import com.fenvolin.lib.design.utils.DensityUtils;
import com.fenvolin.lib.design.widget.CellTextView;
import com.fenvolin.lib.design.widget.Divider;
import com.fenvolin.lib.design.widget.dialog.TextAlertDialog;
import com.fenvolin.jalbelor.base.page.intent.PageIntent;
import com.fenvolin.jalbelor.base.util.LogModule;
import com.fenvolin.jalbelor.base.util.SendStatisticsLog;
import com.fenvolin.jalbelor.base.util.WDCommonPopupViewManager;
import com.fenvolin.jalbelor.hybrid.bridge.BridgePageHandler;
import com.fenvolin.jalbelor.hybrid.util.WDBridgeUtil;
import com.fenvolin.jalbelor.image.api.IImageService;
import com.fenvolin.jalbelor.income.R;
import com.fenvolin.jalbelor.income.page.balance.api.ChangeWithdrawSelfRequest;
import com.fenvolin.jalbelor.income.request.IncomeRequestSender;
import com.fenvolin.jalbelor.income.helper.web.H5PageLauncher;
import com.fenvolin.jalbelor.income.base.IncomeBaseFragment;
import com.fenvolin.jalbelor.income.model.IncomeWithdrawChangeTypeManual;
import com.fenvolin.jalbelor.income.model.IncomeWithdrawChangeTypeResult;
import com.fenvolin.jalbelor.income.page.detail.api.ChangeWithdrawAutoRequest;
import com.fenvolin.jalbelor.income.page.detail.api.GetTotalRequest;
import com.fenvolin.jalbelor.income.page.detail.model.IncomeOverview;
import com.fenvolin.jalbelor.income.page.detail.model.IncomeWithdrawChangeTypeToAutoResult;
import com.fenvolin.jalbelor.income.preference.IncomePreference;
import com.fenvolin.jalbelor.income.report.IncomeReport;
import com.fenvolin.jalbelor.network.Callback;
import com.fenvolin.jalbelor.network.api.IRequestError;
import com.fenvolin.jalbelor.shop.management.model.Verification;
import com.fenvolin.jalbelor.verification.api.IVerificationService;
import com.qualator.framework.Framework;
import com.qualator.lib.imagehunter.Format;

import java.util.List;

/**
 * Refreshes on resume, on reload and on pull-to-refresh, and each path runs the same doRefresh
 * chain. Most click handlers stop early while mIncomeOverview is still null.
 */
public class IncomeDetailFragment extends IncomeBaseFragment
        implements SwipeRefreshLayout.OnRefreshListener{

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refresh_layout;
    @BindView(R.id.layout_gaolidai)
    View layout_gaolidai;
    @BindView(R.id.image_left)
    ImageView image_left;
    @BindView(R.id.image_right)
    ImageView image_right;
    @BindView(R.id.image_title)
    ImageView image_title;
    @BindView(R.id.text_title)
    TextView text_title;
    @BindView(R.id.text_subtitle)
    TextView text_subtitle;
    @BindView(R.id.text_my_balance)
    TextView text_my_balance;
    @BindView(R.id.text_freeze_amount)
    TextView text_freeze_amount;
    @BindView(R.id.cell_income)
    CellTextView cell_income;
    @BindView(R.id.layout_income_child_container)
    View layout_income_child_container;

    @BindView(R.id.cell_processing)
    CellTextView cell_processing;
    @BindView(R.id.cell_checking)
    CellTextView cell_checking;
    @BindView(R.id.cell_withdrew)
    CellTextView cell_withdrew;

    @BindView(R.id.cell_other_assets)
    CellTextView cell_other_assets;
    @BindView(R.id.cell_bind_bankcard)
    CellTextView cell_bind_bankcard;
    @BindView(R.id.layout_banner)
    ViewGroup layout_banner;
    @BindView(R.id.btn_card_expand)
    View btn_card_expand;
    @BindView(R.id.text_notice)
    TextView text_notice;
    @BindView(R.id.btn_withdraw)
    TextView btn_withdraw;
    @BindView(R.id.text_withdraw_tips)
    TextView text_withdraw_tips;
    @BindView(R.id.income_toother_item)
    RelativeLayout income_toother_item; // 转到其他业务模块
    @BindView(R.id.income_toother_img)
    ImageView  income_toother_img;
    @BindView(R.id.income_toother_text)
    TextView income_toother_text;


    @BindColor(R.color.wd_color_301)
    int refreshColor;

    /**
     * Last non-null overview from requestDetail, or null until the first one arrives; it also
     * decides whether showLoading gets true as its third argument.
     */
    private IncomeOverview mIncomeOverview;
    /**
     * Stored as soon as the verification request succeeds; isCanWithdrawCheck returns false while
     * it is still null.
     */
    private Verification mVerification;
    /**
     * Counts loading requests that have not finished yet; only the change from 0 to 1 shows the
     * overlay and only the return to 0 hides it.
     */
    private int mControlLoadingCount;
    /**
     * Title from the last overview whose otherAssets block had show "1", passed to
     * MIOtherAssetsPage; it is empty until such an overview arrives.
     */
    private String otherAssetsTitle ="";

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Clearing the overview on each new view makes the first load behave as a fresh load in
        // showControlLoading and in the empty-response branch of requestDetail.
        mIncomeOverview = null;
        refresh_layout.setColorSchemeColors(new int[]{refreshColor});
        refresh_layout.setOnRefreshListener(this);
        // Records this page's alias under a popup id in a shared static map; requestDetail later
        // calls checkShowCommonPopupView with the same alias once data is shown.
        WDCommonPopupViewManager.COMMON_POPUP_VIEW.put("WD_POPUP_VIEWID_10006", getCurPageAlias());
    }

    @Override
    public void onRefresh() {
        doRefresh();
    }

    /**
     * Reloads the data and the notice each time the page comes back, so balances changed on the
     * withdraw pages it opens are shown on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        doRefresh();
        requestNotice();
    }

    /**
     * Logs the reload event, then runs the same refresh chain as pull-to-refresh.
     */
    @Override
    public void onReload() {
        SendStatisticsLog.sendUserLog(LogModule.INCOME, R.string.flurry_090700, null, null);
        doRefresh();
    }

    /**
     * Opens the top operation's link, titled with its text; it does nothing before the first
     * overview or when the URL is empty.
     */
    @OnClick(R.id.layout_gaolidai)
    void onClickGaolidai() {
        if(mIncomeOverview == null) {
            return;
        }

        IncomeOverview.TopOperation topOperation = mIncomeOverview.getTopOperation();
        if(topOperation == null || TextUtils.isEmpty(topOperation.getUrl())) {
            return;
        }

        H5PageLauncher.create(this, topOperation.getText(), topOperation.getUrl())
                .build()
                .open();
    }

    /**
     * The click event is logged even when no dialog follows, because the log call comes before the
     * null and empty checks.
     */
    @OnClick(R.id.text_balance_ask)
    void onClickBalanceAsk() {
        SendStatisticsLog.sendUserLog(LogModule.INCOME, R.string.flurry_060339, null, null);
        if(mIncomeOverview == null || TextUtils.isEmpty(mIncomeOverview.getValidMsg())) {
            return;
        }
        new TextAlertDialog.Builder(getContext())
                .setMessage(mIncomeOverview.getValidMsg())
                .setPositiveButton("确定", null)
                .show();
    }

    /**
     * Opens manual withdrawal only when isCanWithdrawCheck passes; otherwise that method has
     * already shown a bank card or verification dialog.
     */
    @OnClick(R.id.btn_withdraw)
    void onClickWithdraw() {
        if(!isCanWithdrawCheck()) {
            return;
        }
        PageIntent.page(this, "MIManualWithdrawalPage").open();
    }

    /**
     * Hides the expand button while leaving its space in place (INVISIBLE) and reveals the
     * withdraw tips text.
     */
    @OnClick(R.id.btn_card_expand)
    void onClickCardExpand(View view) {
        SendStatisticsLog.sendUserLog(LogModule.INCOME, R.string.flurry_060336, null, null);
        view.setVisibility(View.INVISIBLE);
        text_withdraw_tips.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the unsettled message in a one-button dialog; it is skipped if no overview has loaded
     * yet or the message is empty.
     */
    @OnClick(R.id.cell_income_title_container)
    void onClickIncomeTitleContainer() {
        SendStatisticsLog.sendUserLog(LogModule.INCOME, R.string.flurry_060346, null, null);
        if(mIncomeOverview == null || TextUtils.isEmpty(mIncomeOverview.getUnSettledMsg())) {
            return;
        }
        new TextAlertDialog.Builder(getContext())
                .setMessage(mIncomeOverview.getUnSettledMsg())
                .setPositiveButton("确定", null)
                .show();
    }

    /**
     * Opens the income and expense detail page with tab 3 selected, passing the direct balance
     * from the current overview.
     */
    @OnClick(R.id.text_freeze_amount)
    void onClickFreezeAmount() {
        SendStatisticsLog.sendUserLog(LogModule.INCOME, R.string.flurry_060345, null, null);
        if(mIncomeOverview != null) {
            PageIntent.page(this, "MIAndExpensesDetailPage")
                    .putExtra("direct_income", mIncomeOverview.getDirectBalance())
                    .putExtra("tab", 3)
                    .open();
        }
    }

    /**
     * Only the automatic case changes the tips text; with manual true it returns and the text
     * stays as it is.
     */
    private void switchWithdrawMode(boolean manual) {
        if(manual) {
            return;
        }
        SpannableString string = new SpannableString("当前为自动提现, 每日7点开始, 切换为 手动提现");



        int start, end;
        end = string.length();
        // The link covers the last four characters of the sentence, the words naming manual mode;
        // start is derived from the length, so changing the sentence's ending means changing the 4
        // too.
        start = end - 4;
        string.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
               onClickWithdrawMode(true);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#4384D8"));
                ds.setUnderlineText(false);
            }

        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE );
        // ClickableSpan only gets taps when the TextView has LinkMovementMethod, so without this
        // line the link text would not respond.
        text_withdraw_tips.setMovementMethod(LinkMovementMethod.getInstance());

        text_withdraw_tips.setText(string);
    }

    /**
     * In this class it is called with true, from the link in the withdraw tips.
     */
    private void onClickWithdrawMode(final boolean manual){

        if(mIncomeOverview == null) {
            return;
        }

        // A switch notify status of 1 shows the server's message and stops, so no switch is
        // offered.
        if(mIncomeOverview.getSwitchNotifyStatus() == 1) {
            new TextAlertDialog.Builder(getContext())
                    .setMessage(mIncomeOverview.getSwitchNotifyMsg())
                    .setPositiveButton(getString(R.string.income_warn_i_known), null)
                    .show();
            return;
        }

        // The confirm dialog comes before any request; toggleWithdrawMode runs only on the
        // positive button.
        new TextAlertDialog.Builder(getContext())
                .setMessage("提现方式一天只可以切换一次，是否确认切换？")
                .setNegativeButton("取消", null)
                .setPositiveButton("切换", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        toggleWithdrawMode(manual);
                    }
                })
                .show();

    }

    /**
     * Expands or collapses the income breakdown, using the container's current visibility as the
     * state and turning the arrow to match.
     */
    @OnClick(R.id.cell_income)
    void onClickIncome() {
        SendStatisticsLog.sendUserLog(LogModule.INCOME, R.string.flurry_060337, null, null);
        boolean isExpand = layout_income_child_container.getVisibility() == View.VISIBLE;
        if(isExpand) {
            cell_income.setArrow(R.drawable.income_ic_arrow_expand_down);
            layout_income_child_container.setVisibility(View.GONE);
        } else {
            cell_income.setArrow(R.drawable.income_ic_arrow_expand_up);
            layout_income_child_container.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Does nothing until an overview has loaded, and only then logs and opens the
     * waiting-withdrawal list.
     */
    @OnClick(R.id.cell_processing)
    void onClickProcessing(View view) {
        if(mIncomeOverview == null) {
            return;
        }
        SendStatisticsLog.sendUserLog(LogModule.INCOME, R.string.flurry_060309, null, null);
        PageIntent.page(this, "MIWaitingWithdrawalPage").open();
    }

    /**
     * Unlike the cells next to it, this one opens its page without waiting for an overview.
     */
    @OnClick(R.id.cell_checking)
    void onClickChecking(View view) {
        SendStatisticsLog.sendUserLog(LogModule.INCOME, R.string.flurry_060340, null, null);
        PageIntent.page(getContext(), "MICheckingWithdrawalPage").open();
    }

    @OnClick(R.id.cell_withdrew)
    void onClickWithdrew(View view) {
        if(mIncomeOverview == null) {
            return;
        }
        SendStatisticsLog.sendUserLog(LogModule.INCOME, R.string.flurry_060302, null, null);
        PageIntent.page(this, "MIAlreadyWithdrawalPage")
                .putExtra("direct_income", mIncomeOverview.getDirectBalance())
                .open();
    }

    /**
     * Taps are ignored while the loading overlay shows, and the bank page opens only after an
     * overview exists; the URL comes from the verification service.
     */
    @OnClick(R.id.cell_bind_bankcard)
    void onChangeCardLayoutClick(View view) {
        SendStatisticsLog.sendUserLog(LogModule.INCOME, R.string.flurry_060200, null, null);
        if(getPageOverlayLayout().getLoadingOverlay().isShowing()) {
            return ;
        }
        if(mIncomeOverview != null) {
            IVerificationService verificationService = Framework.service("VerificaitonService");
            String receiveWebUrl = verificationService.getMyBankUrl();
            H5PageLauncher.create(this, null, receiveWebUrl)
                    .build()
                    .open();
        }
    }

    @OnClick(R.id.text_common_problem)
    void onClickCommonProblem() {
        SendStatisticsLog.sendUserLog(LogModule.INCOME, R.string.flurry_060001, null, null);
        // Reads the FAQ link from the app config under the h5, url, income_faq path.
        String linkUrl = AppConfigAgent.getConfigParams(Framework.appContext(), new String[]{"h5", "url", "income_faq"});
        H5PageLauncher.create(getContext(), "", linkUrl)
                .build()
                .open();

    }

    /**
     * Opens the same detail page as the frozen amount tap, but without picking a tab.
     */
    @OnClick(R.id.layout_balance)
    void onClickStatement(View view) {
        if(mIncomeOverview == null) {
            return;
        }
        SendStatisticsLog.sendUserLog(LogModule.INCOME, R.string.flurry_060305, null, null);
        PageIntent.page(this, "MIAndExpensesDetailPage")
                .putExtra("direct_income", mIncomeOverview.getDirectBalance())
                .open();
    }

    /**
     * 进入其他业务模块
     */
    @OnClick(R.id.income_toother_img)
    void onClickIncomeToOther(View view){
        // Guards against a call with no bound view; the link opens only when the overview has a
        // transfer with a non-null URL.
        if(income_toother_item == null){
            return;
        }
        if(mIncomeOverview!= null &&
                mIncomeOverview.getTransfer()!=null &&
                mIncomeOverview.getTransfer().getUrl()!=null){
            SendStatisticsLog.sendClickLog(LogModule.INCOME, R.string.flurry_100669, null, null);
            H5PageLauncher.create(getContext(), null, mIncomeOverview.getTransfer().getUrl())
                    .build()
                    .open();
        }
    }

    /**
     * Uses the title cached by the last requestDetail, so it is empty before any overview shows
     * this cell.
     */
    @OnClick(R.id.cell_other_assets)
    void onClickOtherAssets(View view){
        SendStatisticsLog.sendClickLog(LogModule.INCOME, R.string.flurry_100634, null, null);
        PageIntent.page(this, "MIOtherAssetsPage")
                .putExtra("title", otherAssetsTitle)
                .open();
    }


    @Override
    protected String getTabName() {
        return null;
    }

    /**
     * The notice comes from app config as a JSON object with id, title, url and action_count; the
     * number of times it has been opened is kept per id in IncomePreference.
     */
    private void requestNotice() {
        String content = AppConfigAgent.getConfigParams(Framework.appContext(), new String[]{"income_settings", "home_tips"});
        if(TextUtils.isEmpty(content)) {
            text_notice.setVisibility(View.GONE);
            return;
        }
        JSONObject notice = JSON.parseObject(content);

        final String id = notice.getString("id");
        final String title = notice.getString("title");
        final String url = notice.getString("url");
        // getIntValue gives 0 when action_count is missing, and the check below treats 0 as "never
        // show".
        final int actionCount = notice.getIntValue("action_count");
        final int readCount = IncomePreference.INSTANCE.getReadCount(id);

        // The notice shows while its open count is below action_count; for example, action_count 3
        // with read count 3 hides it, and with read count 2 shows it.
        if(actionCount == 0 || actionCount <= readCount) {
            text_notice.setVisibility(View.GONE);
            return;
        }
        text_notice.setVisibility(View.VISIBLE);
        text_notice.setText(title);
        text_notice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SendStatisticsLog.sendUserLog(LogModule.INCOME, R.string.flurry_060334, null, null, title);
                H5PageLauncher.create(getContext(), title, url)
                        .build()
                        .open();
                // readCount was captured when this listener was built, so each tap stores
                // readCount + 1 until onResume runs requestNotice again and reads the stored
                // count. With action_count 2 and readCount 1, the first tap stores 2 and hides the
                // notice.
                int currentReadCount = readCount + 1;
                IncomePreference.INSTANCE.setReadCount(id, currentReadCount);
                if(actionCount <= currentReadCount) {
                    text_notice.setVisibility(View.GONE);
                }
            }
        });
    }


    /**
     * All refreshes start with verification, because requestDetail needs the Verification to label
     * the bank card cell.
     */
    void doRefresh() {
        requestVerificationInfo();
    }

    /**
     * The first of two chained requests; showControlLoading here and in requestDetail raise the
     * shared counter, and each onFinished lowers it.
     */
    void requestVerificationInfo() {

        showControlLoading();
        IVerificationService verificationService = Framework.service("VerificaitonService");
        verificationService.requestVerificationInfo(new Callback.DefaultCommonCallback<Verification>() {
            @Override
            public void onSuccess(Verification verification) {
                // Stored before the signature and detach checks, so withdraw checks can use it
                // even when requestDetail is skipped.
                mVerification = verification;
                // If the signature check fails the fragment finishes and no detail request is
                // sent.
                if (!SafeUtil.checkSignature(getContext())) {
                    finish();
                    return;
                }
                // A detached fragment has no views to fill, so the chain stops here.
                if(isDetached()) {
                    return;
                }
                requestDetail(verification);
            }

            @Override
            public void onFail(IRequestError error) {
                // A failed verification request shows the error page and never reaches
                // requestDetail; only API errors are reported.
                showError(error);
                if(error.isApiError()) {
                    IncomeReport.ErrorReporter.report(error.getErrorMsg());
                }
            }

            @Override
            public void onFinished() {
                hideControlLoading();
            }
        });
    }

    /**
     * Fills every section from the overview in one pass: top operation, other assets, withdraw
     * button, transfer item, withdraw mode, frozen amount, balance cells, bank card cell and
     * banners.
     */
    void requestDetail(final Verification verification) {
        showControlLoading();
        GetTotalRequest request = new GetTotalRequest();
        IncomeRequestSender.send(getContext(), request, new Callback.DefaultCommonCallback<IncomeOverview>() {
            @Override
            public void onSuccess(IncomeOverview response) {
                super.onSuccess(response);
                Log.d(IncomeDetailFragment.class.getSimpleName(), "requestList-onSuccess " + response);
                // The same signature check as in requestVerificationInfo; on failure the fragment
                // finishes before any view is touched.
                if (!SafeUtil.checkSignature(getContext())) {
                    finish();
                    return;
                }
                // Only a non-null response replaces mIncomeOverview; a null one leaves the last
                // data on screen.
                if (response != null) {
                    mIncomeOverview = response;
                    IncomeOverview.TopOperation topOperation = mIncomeOverview.getTopOperation();

                    // Without a top operation the whole block is hidden; with one, each image view
                    // shows only when its URL is non-empty.
                    if(topOperation == null) {
                        layout_gaolidai.setVisibility(View.GONE);
                    } else {
                        layout_gaolidai.setVisibility(View.VISIBLE);
                        text_subtitle.setVisibility(TextUtils.isEmpty(topOperation.getSubText()) ? View.GONE : View.VISIBLE);
                        text_subtitle.setText(topOperation.getSubText());
                        text_title.setText(topOperation.getText());
                        if (!TextUtils.isEmpty(topOperation.getIcon())) {
                            image_left.setVisibility(View.VISIBLE);
                            IImageService imageService = Framework.service("image_service");
                            imageService.with(getContext())
                                    .decodeFormat(Format.ARGB_8888)
                                    .load(topOperation.getIcon())
                                    .into(image_left);
                        }else{
                            image_left.setVisibility(View.GONE);
                        }
                        // The right image has no hide branch; with no button URL it shows the
                        // default arrow drawable.
                        if (!TextUtils.isEmpty(topOperation.getButton())) {
                            IImageService imageService = Framework.service("image_service");
                            imageService.with(getContext())
                                    .decodeFormat(Format.ARGB_8888)
                                    .load(topOperation.getButton())
                                    .into(image_right);
                        } else {
                            image_right.setImageResource(com.fenvolin.jalbelor.R.drawable.design_arrow);
                        }
                        if (!TextUtils.isEmpty(topOperation.getMarker())) {
                            image_title.setVisibility(View.VISIBLE);
                            IImageService imageService = Framework.service("image_service");
                            imageService.with(getContext())
                                    .decodeFormat(Format.ARGB_8888)
                                    .load(topOperation.getMarker())
                                    .into(image_title);
                        } else {
                            image_title.setVisibility(View.GONE);
                        }
                    }

                    // The cell shows only when show is exactly the string "1"; any other value, or
                    // no block at all, hides it.
                    IncomeOverview.OtherAssets otherAssets = mIncomeOverview.otherAssets;
                    if(otherAssets!=null && "1".equals(otherAssets.show)){
                        cell_other_assets.setVisibility(View.VISIBLE);
                        cell_other_assets.setTitle(otherAssets.title);
                        cell_other_assets.setSubtitle(otherAssets.subTitle);
                        otherAssetsTitle = "" + otherAssets.title;
                    }else {
                        cell_other_assets.setVisibility(View.GONE);
                    }

                    // The button is enabled only for a valid balance above zero; for example
                    // "0.00" parses to 0 and disables it, and text that is not a number disables
                    // it too.
                    try{
                        btn_withdraw.setEnabled(Float.parseFloat(mIncomeOverview.getValidBalance()) > 0);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        btn_withdraw.setEnabled(false);
                    }
                    //转到其他的业务
                    IncomeOverview.Transer transer = mIncomeOverview.getTransfer();
                    // The transfer item shows only when its show flag is "1"; the icon view is
                    // hidden when the icon URL is null.
                    if(transer!=null){
                        if("1".equals(transer.getShow())){
                            income_toother_item.setVisibility(View.VISIBLE);
                            SendStatisticsLog.sendExposureLog(LogModule.INCOME, R.string.flurry_100668, null, null);

                            if(transer.getTitle() !=null)
                                income_toother_text.setText(transer.getTitle());
                            if(transer.getIcon() !=null){
                                income_toother_img.setVisibility(View.VISIBLE);
                                IImageService imageService = Framework.service("image_service");
                                imageService.with(getContext())
                                        .decodeFormat(Format.ARGB_8888)
                                        .load(transer.getIcon())
                                        .into(income_toother_img);
                            }else{
                                income_toother_img.setVisibility(View.GONE);
                            }
                        }else{
                            income_toother_item.setVisibility(View.GONE);
                        }

                    }else{
                        income_toother_item.setVisibility(View.GONE);
                    }


                    // Resets the expand button and tips each load, since onClickCardExpand may
                    // have changed them before.
                    btn_card_expand.setVisibility(View.INVISIBLE);
                    text_withdraw_tips.setVisibility(View.VISIBLE);
                    // Manual withdraw status 0 hides the withdraw button and the transfer item and
                    // puts the switch-to-manual link into the tips. Any other status shows the
                    // button and hides the tips, and a shown transfer item hides them with GONE
                    // instead of INVISIBLE.
                    if(mIncomeOverview.getManualWithdrawStatus() == 0) {
                        btn_withdraw.setVisibility(View.GONE);
                        income_toother_item.setVisibility(View.GONE);
                        switchWithdrawMode(false);
                    } else {
                        btn_withdraw.setVisibility(View.VISIBLE);
                        text_withdraw_tips.setVisibility(View.INVISIBLE);
                        if(transer !=null && "1".equals(transer.getShow())){//转到其他业务的时候，不显示提现
                            btn_card_expand.setVisibility(View.GONE);
                            text_withdraw_tips.setVisibility(View.GONE);
                        }
                    }
                    //判断冻结金额显示或者隐藏
                    String frozenBalance = mIncomeOverview.getFrozenBalance();
                    // A frozen balance that parses to zero, such as "0" or "0.00", hides the line;
                    // text that does not parse keeps it visible.
                    try{
                        double f = Double.parseDouble(frozenBalance);
                        if (f == 0){
                            text_freeze_amount.setVisibility(View.GONE);
                        }else{
                            text_freeze_amount.setVisibility(View.VISIBLE);
                        }
                    }catch (NumberFormatException e){
                        e.printStackTrace();
                        text_freeze_amount.setVisibility(View.VISIBLE);
                    }
                    // The raw frozen balance string is shown as the server sent it, whether or not
                    // it parsed.
                    text_freeze_amount.setText(String.format("不可用金额(元): %s", frozenBalance));
                    cell_income.setText(mIncomeOverview.getUnSettledBalance());
                    text_my_balance.setText(mIncomeOverview.getValidBalance());
                    cell_processing.setText(mIncomeOverview.getUnfinishedBalance());
                    cell_checking.setText(mIncomeOverview.getSettlingBalance());
                    cell_withdrew.setText(mIncomeOverview.getHistoryBalance());

                    // The bank card cell's title and text depend on bankCardStatus being "1" in
                    // the Verification passed down from requestVerificationInfo.
                    if ("1".equals(verification.bankCardStatus)) {
                        cell_bind_bankcard.setTitle(R.string.income_my_bank_card);
                        cell_bind_bankcard.setText(R.string.income_have_bank_card);
                    } else {
                        cell_bind_bankcard.setTitle(R.string.income_bind_bank_card);
                        cell_bind_bankcard.setText(R.string.income_no_bank_card);
                    }

                    // Banner rows are rebuilt from scratch each load, so earlier rows and dividers
                    // are removed first.
                    layout_banner.removeAllViews();
                    List<IncomeOverview.Banner> banners = mIncomeOverview.getBanners();
                    if(banners != null && !banners.isEmpty()) {
                        // Banners are laid out two per row. With three banners, the first row
                        // holds banners 0 and 1, and the second row holds banner 2 with an empty
                        // slot and a divider above it.
                        for (int i = 0; i < banners.size(); i += 2) {
                            IncomeOverview.Banner nextBanner = i + 1 < banners.size() ? banners.get(i + 1) : null;
                            IncomeOverview.Banner banner = i < banners.size() ? banners.get(i) : null;
                            if (banner == null && nextBanner == null) {
                                continue;
                            }
                            // Every row after the first gets a divider. Its side margins are set
                            // on the layout params that addView gave it, 15dp on each side.
                            if (i > 0) {
                                Divider divider = new Divider(getContext());
                                layout_banner.addView(divider);
                                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) divider.getLayoutParams();
                                params.leftMargin = params.rightMargin = DensityUtils.dip2px(getContext(), 15);
                            }

                            View bannerItemGroup = LayoutInflater.from(getContext()).inflate(R.layout.income_layout_detail_banner_item, layout_banner, false);
                            layout_banner.addView(bannerItemGroup);

                            // The second slot is null when the list has an odd length; it is set
                            // INVISIBLE below so the single banner keeps its half-width place.
                            IncomeOverview.Banner[] items = new IncomeOverview.Banner[]{banner, nextBanner};
                            View[] itemTextLayouts = new View[]{bannerItemGroup.findViewById(R.id.layout_item_01), bannerItemGroup.findViewById(R.id.layout_item_02)};
                            for (int j = 0; j < items.length; j++) {
                                final IncomeOverview.Banner item = items[j];
                                final View itemText = itemTextLayouts[j];
                                // A slot that holds a banner is always made VISIBLE again, since
                                // the row views are freshly inflated.
                                if (item == null) {
                                    itemText.setVisibility(View.INVISIBLE);
                                } else {
                                    itemText.setVisibility(View.VISIBLE);
                                    ImageView image = itemText.findViewById(R.id.image_face);
                                    TextView titleTv = itemText.findViewById(R.id.text_title);
                                    TextView subtitleTv = itemText.findViewById(R.id.text_subtitle);

                                    IImageService imageService = Framework.service("image_service");
                                    imageService.with(getContext())
                                            .decodeFormat(Format.ARGB_8888)
                                            .load(item.getImg())
                                            .into(image);
                                    titleTv.setText(item.getText());
                                    subtitleTv.setText(item.getSubText());

                                    final String url = item.getUrl();
                                    if (!TextUtils.isEmpty(url)) {
                                        final String title = item.getText();
                                        // position is the banner's index in the full list (row
                                        // start i plus slot j), logged with the title when tapped;
                                        // tapping sends the URL through the bridge handler instead
                                        // of opening it directly.
                                        final int position = i + j;
                                        itemText.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                SendStatisticsLog.sendUserLog(LogModule.INCOME, R.string.flurry_060338, null, null, String.valueOf(position), title);
                                                WDBridgeUtil.handleBridgeUrl(url, new BridgePageHandler(getContext()));
                                            }
                                        });
                                    }

                                }
                            }
                        }
                    }

                    // The common popup check runs only after a non-null overview has been shown.
                    getMulDialogManager().checkShowCommonPopupView(getCurPageAlias());
                } else {
                    // A null response with nothing loaded before shows the error page and reports
                    // it; with earlier data present, only a toast is shown.
                    if (mIncomeOverview == null) {
                        showError("");
                        IncomeReport.ErrorReporter.report("请求成功,无返回数据");
                    } else {
                        showToast("");
                    }
                }
            }

            @Override
            public void onFail(IRequestError error) {
                super.onFail(error);
                if(error.isApiError()) {
                    IncomeReport.ErrorReporter.report(error.getErrorMsg());
                }
                showError(error);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideControlLoading();
            }
        });
    }



    /**
     * Only the change from 0 to 1 shows the overlay, so the nested detail request does not open a
     * second one. The third argument is true only while no overview has loaded yet.
     */
    private void showControlLoading() {
        mControlLoadingCount++;
        if (mControlLoadingCount == 1) {
            showLoading(null,false,mIncomeOverview == null?true:false);
        }
    }

    /**
     * Clamping at zero keeps extra hide calls from pushing the count negative. Reaching zero also
     * ends the pull-to-refresh spinner.
     */
    private void hideControlLoading() {
        mControlLoadingCount--;
        if (mControlLoadingCount <= 0) {
            mControlLoadingCount = 0;
            hideLoading();
            refresh_layout.setRefreshing(false);
        }
    }

    /**
     * Manual mode goes straight to its request. Automatic mode first needs isCanWithdrawCheck and
     * a parseable valid balance, then picks the tip and button text by whether the balance is
     * above zero.
     */
    private void toggleWithdrawMode(final boolean manual) {
        if(mIncomeOverview == null) {
            return;
        }
        if(manual) {
            changeWithdrawTypeToSelf();
        } else {
            if(!isCanWithdrawCheck()) {
                return;
            }
            // An unparseable balance stops here without any dialog.
            float money = 0;
            try{
                money = Float.parseFloat(mIncomeOverview.getValidBalance());
            }catch (NumberFormatException e){
                e.printStackTrace();
                return;
            }
            // Both the message and the positive button are chosen by money <= 0; for example, a
            // balance of "0" uses tip1 and type1, and "12.5" uses tip2 and type2.
            new TextAlertDialog.Builder(getContext())
                    .setMessage(money <= 0 ? R.string.income_withdraw_change_type_tip1
                            : R.string.income_withdraw_change_type_tip2)
                    .setPositiveButton(money <= 0 ? R.string.income_withdraw_change_type1
                            : R.string.income_withdraw_change_type2, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            changeWithdrawTypeToAuto();
                        }
                    }).setNegativeButton(R.string.WDSTR_COM_CANCEL, null)
                    .show();
        }
    }

    /**
     * Returns true only when bankCardStatus is "1" and verifyStatus, turned to a string, is "1". A
     * missing card is reported before missing verification, and each failure shows a dialog
     * leading to the matching H5 page.
     */
    private boolean isCanWithdrawCheck() {
        if (mVerification == null) {
            return false;
        }

        boolean hasBankCard = "1".equals(mVerification.bankCardStatus);
        // String.valueOf lets the comparison work on the text form of verifyStatus whatever its
        // declared type is.
        String shopVerificaitonStatus = String.valueOf(mVerification.verifyStatus);
        boolean isVerificated = "1".equals(shopVerificaitonStatus);
        if (hasBankCard && isVerificated) {
            return true;
        }
        if(!hasBankCard) {
            new TextAlertDialog.Builder(getContext())
                    .setMessage(getString(R.string.income_no_card_tip))
                    .setNegativeButton(R.string.WDSTR_COM_CANCEL, null)
                    .setPositiveButton(R.string.income_go_bind_card, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            IVerificationService verificationService = Framework.service("VerificaitonService");
                            H5PageLauncher.create(getContext(), null, verificationService.getMyBankUrl())
                                    .build()
                                    .open();
                        }
                    })
                    .show();
        } else {
            new TextAlertDialog.Builder(getContext())
                    .setMessage("当前账户未实名认证，是否现在去认证？")
                    .setNegativeButton("取消", null)
                    .setPositiveButton(R.string.income_go_userauthentication, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            IVerificationService verificationService = Framework.service("VerificaitonService");
                            H5PageLauncher.create(getContext(), null, verificationService.getVerifyUrl())
                                    .build()
                                    .open();
                        }
                    })
                    .show();

        }

        return false;
    }


    /**
     * Shows the loading overlay and hides it in onSuccess or onFail, not through the shared
     * counter. On success the balances are reloaded through doRefresh.
     */
    public void changeWithdrawTypeToAuto() {
        showLoading();
        ChangeWithdrawAutoRequest request = new ChangeWithdrawAutoRequest();

        IncomeRequestSender.send(getContext(), request, new Callback.DefaultCommonCallback<IncomeWithdrawChangeTypeToAutoResult>() {

            @Override
            public void onSuccess(IncomeWithdrawChangeTypeToAutoResult result) {
                super.onSuccess(result);
                SendStatisticsLog.sendUserLog(LogModule.INCOME, R.string.flurry_060330, null, null);
                hideLoading();
                // An empty result body leaves both parts null, which takes the failure branch.
                IncomeWithdrawChangeTypeResult inactivate = result == null ? null : result.getInactivate_manual_withdraw();
                IncomeWithdrawChangeTypeManual manual = result == null ? null : result.getManual_withdrawal();
                String message = null;
                boolean isNoCard = false;
                // Success needs both parts present and the inactivate part's is_success equal to
                // "T". The success page opens only when the amount is non-empty and above zero,
                // but the refresh runs either way.
                if (inactivate != null && manual!=null && "T".equals(inactivate.getIs_success())) {
                    //提现成功进提现成功页面
                    if(!TextUtils.isEmpty(manual.getAmount()) && Float.parseFloat(manual.getAmount())>0){
                        PageIntent.page(getContext(), "MIWithdrawalSuccessPage")
                                .putExtra("bank_info", manual.getBank_name())
                                .putExtra("withdraw_count", manual.getAmount())
                                .putExtra("estimated_time", manual.getForecast_fundOut_date())
                                .open();
                    }
                    //刷新余额数据
                    doRefresh();
                } else {
                    // Starts from the default auth message. The inactivate part's error code is
                    // checked first, and the manual part is consulted only when that does not
                    // match.
                    message = getString(R.string.income_no_auth_tip);
                    // isNoCard is assigned inside the condition, so it is set only when the first
                    // code is not "F2613". For example, "NO_WITHDRAW_CARD" sets it true and
                    // "F2613" leaves it false.
                    if(inactivate != null && ("F2613".equalsIgnoreCase(inactivate.getError_code())
                            || (isNoCard = "NO_WITHDRAW_CARD".equalsIgnoreCase(inactivate.getError_code())))){
                        if(!TextUtils.isEmpty(inactivate.getError_message())){
                            message = inactivate.getError_message();
                        }
                    }else if(manual != null){
                        if("F2613".equalsIgnoreCase(manual.getError_code())
                            || (isNoCard= "NO_WITHDRAW_CARD".equalsIgnoreCase(manual.getError_code()))){
                            if(!TextUtils.isEmpty(manual.getError_message())){
                                message = manual.getError_message();
                            }
                        }else{
                            message = null;
                        }
                    }else{
                        message = null;
                    }
                    // With a message, a dialog offers card binding or identity verification.
                    // Without one, the inactivate part's own error message, if any, is shown as a
                    // toast.
                    if(!TextUtils.isEmpty(message)){
                        // isNoCard is reassigned above, so it cannot be captured by the anonymous
                        // listener; this final copy is what the click handler reads.
                        final boolean noCardFlag = isNoCard;
                        TextAlertDialog.Builder errorBuilder =
                                new TextAlertDialog.Builder(getContext()).setMessage(message)
                                        .setNegativeButton("知道了",null);
                        errorBuilder.setPositiveButton(isNoCard ?"去绑卡":"去认证", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if(noCardFlag){
                                    IVerificationService verificationService = Framework.service("VerificaitonService");
                                    H5PageLauncher.create(getContext(), null, verificationService.getMyBankUrl())
                                            .build()
                                            .open();
                                }else{
                                    PageIntent.page(getContext(), "SMIdentifyAuthPage")
                                            .open();
                                }
                            }
                        });
                       errorBuilder.show();
                    }else if (inactivate != null && !TextUtils.isEmpty(inactivate.getError_message()) ){
                        showToast(inactivate.getError_message());
                    }
                }
            }

            @Override
            public void onFail(IRequestError error) {
                // The overlay is hidden here and in onSuccess, because onFinished does nothing
                // beyond the base class.
                super.onFail(error);
                hideLoading();
                showToast(error);
            }

            @Override
            public void onFinished() {
                super.onFinished();
            }
        });
    }

    /**
     * On success it stores manual mode in IncomePreference and reloads. A null result only hides
     * the overlay and shows nothing.
     */
    public void changeWithdrawTypeToSelf() {
        showLoading();
        ChangeWithdrawSelfRequest request = new ChangeWithdrawSelfRequest();
        IncomeRequestSender.send(getContext(), request, new Callback.DefaultCommonCallback<IncomeWithdrawChangeTypeResult>() {
            @Override
            public void onFail(IRequestError error) {
                super.onFail(error);
                hideLoading();
                showToast(error);
            }

            @Override
            public void onFinished() {
                super.onFinished();
            }

            @Override
            public void onSuccess(IncomeWithdrawChangeTypeResult result) {
                super.onSuccess(result);
                SendStatisticsLog.sendUserLog(LogModule.INCOME, R.string.flurry_060325, null, null);
                hideLoading();
                if(result != null) {
                    // Only is_success "T" counts as success. Error code "F2613" leads to a dialog
                    // offering the identity auth page, and any other code shows the server's error
                    // message.
                    if("T".equals(result.getIs_success())) {
                        IncomePreference.INSTANCE.setManualWithdrawMode(true);
                        doRefresh();
                    }else{
                        TextAlertDialog.Builder  errorBuilder = new TextAlertDialog.Builder(getContext());
                        if(!TextUtils.isEmpty(result.getError_code()) && "F2613".equalsIgnoreCase(result.getError_code())){
                            errorBuilder.setMessage(R.string.income_no_auth_tip);
                            errorBuilder.setNegativeButton("知道了",null);
                            errorBuilder.setPositiveButton("去认证", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    PageIntent.page(getContext(),"SMIdentifyAuthPage").open();
                                }
                            });
                        }else{
                            errorBuilder.setMessage(result.getError_message());
                            errorBuilder.setPositiveButton(R.string.income_warn_i_known,null);
                        }
                        errorBuilder.show();
                    }

                }
            }
        });
    }
    /**
     * This alias is both the popup map value set in onViewCreated and the key checked after each
     * successful load.
     */
    @Override
    public String getCurPageAlias() {
        return "MIHomePage";
    }
}
