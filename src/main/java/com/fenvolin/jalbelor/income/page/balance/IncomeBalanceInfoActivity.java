/*
 * Shows the account's withdrawable balance and current withdrawal mode, and lets the user withdraw
 * or switch between manual and automatic withdrawal. Each load, triggered on resume,
 * pull-to-refresh or overlay reload, first fetches the balance info and, on success, fetches the
 * verification record. Only after both have arrived are the views redrawn, so canWithdrawInfo and
 * verification are shared state that the click handlers read later. Withdrawing and switching away
 * from manual mode both pass through checkCanWithdraw, which validates the launch intent's p2
 * extra and the card and real-name status, showing the matching dialog when blocked. A successful
 * mode switch records the mode in IncomePreference and reloads.
 */
package com.fenvolin.jalbelor.income.page.balance;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.fenvolin.lib.design.utils.page.PageOverlayLayout;
import com.fenvolin.lib.design.widget.dialog.TextAlertDialog;
import com.fenvolin.jalbelor.base.page.intent.PageIntent;
import com.fenvolin.jalbelor.base.ui.activity.BaseCompatActivity;
import com.fenvolin.jalbelor.base.util.SendStatisticsLog;
import com.fenvolin.jalbelor.income.R;
import com.fenvolin.jalbelor.income.api.BalanceRequest;
import com.fenvolin.jalbelor.income.helper.web.H5PageLauncher;
import com.fenvolin.jalbelor.income.request.IncomeRequestSender;
import com.fenvolin.jalbelor.income.model.IncomeCanWithdrawInfo;
import com.fenvolin.jalbelor.income.model.IncomeWithdrawChangeTypeManual;
import com.fenvolin.jalbelor.income.model.IncomeWithdrawChangeTypeResult;
import com.fenvolin.jalbelor.income.page.balance.api.ChangeWithdrawAutoRequest;
import com.fenvolin.jalbelor.income.page.balance.api.ChangeWithdrawSelfRequest;
import com.fenvolin.jalbelor.income.page.balance.model.IncomeWithdrawChangeTypeToAutoResult;
import com.fenvolin.jalbelor.income.preference.IncomePreference;
import com.fenvolin.jalbelor.network.Callback;
import com.fenvolin.jalbelor.network.api.IRequestError;
import com.fenvolin.jalbelor.shop.management.model.Verification;
import com.fenvolin.jalbelor.verification.api.IVerificationService;
import com.qualator.framework.Framework;

import java.util.HashMap;

/**
 * 余额、提现
 *
 */
public class IncomeBalanceInfoActivity extends BaseCompatActivity implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * The bound views are dereferenced in onCreate right after super.onCreate, so they must
     * already be bound by that point.
     */
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refresh_layout;
    @BindView(R.id.text_money)
    TextView text_money;
    @BindView(R.id.btn_withdraw)
    TextView btn_withdraw;
    @BindView(R.id.text_withdraw_manual_tips)
    TextView text_withdraw_manual_tips;
    @BindView(R.id.text_withdraw_auto_tips)
    TextView text_withdraw_auto_tips;
    @BindView(R.id.text_withdraw_change)
    TextView text_withdraw_change;

    /**
     * Single color applied to the pull-to-refresh spinner in onCreate.
     */
    @BindColor(R.color.wd_color_301)
    int refreshColor;

    /**
     * Last balance response, null until the first balance load succeeds. While it is null,
     * loadBalanceInfo passes true as the last showLoading argument. refreshWithdrawViews,
     * onClickChangeMode, switchWithdrawMode and the unverified branch of checkCanWithdraw all read
     * it.
     */
    private IncomeCanWithdrawInfo canWithdrawInfo;
    /**
     * Last verification result, fetched only after a balance load succeeds. While it is null,
     * checkCanWithdraw returns false without showing any dialog, so the withdraw and switch
     * actions silently do nothing.
     */
    private Verification verification;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        refresh_layout.setColorSchemeColors(refreshColor);
        // Pulling down calls onRefresh, which runs the same two-step load as onResume.
        refresh_layout.setOnRefreshListener(this);
    }

    @Override
    public void onRefresh() {
        // The spinner started by this gesture is stopped only in the balance request's onFinished.
        loadBalanceInfo();
    }

    @Override
    public void onPageOverlayCreated(PageOverlayLayout pageOverlayLayout, @Nullable Bundle savedInstanceState) {
        super.onPageOverlayCreated(pageOverlayLayout, savedInstanceState);
        // Icon shown by the blank-state overlay of this page.
        pageOverlayLayout.getBlankOverlay().setIcon(R.drawable.income_ic_no_withdraw);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so coming back from the withdrawal, bank-binding or verification
        // pages shows fresh balance and mode.
        loadBalanceInfo();
    }

    @Override
    public void onReload() {
        super.onReload();

        // Retrying from the page overlay restarts the whole balance-then-verification chain.
        loadBalanceInfo();
    }

    /**
     * Redraws the withdraw area from canWithdrawInfo. The button's enabled state depends only on
     * the balance value. The amount and mode views are filled only when both the manual-status and
     * balance sub-responses report is_success "T". The server mode is also mirrored into
     * IncomePreference here.
     */
    private void refreshWithdrawViews() {
        // With incomplete info the button is disabled and every other view keeps whatever it last
        // showed.
        if(canWithdrawInfo == null || canWithdrawInfo.getBalance_info() == null || canWithdrawInfo.getQuery_manual_withdraw_status() == null) {
            btn_withdraw.setEnabled(false);
            return;
        }

        try{
            // Enables the button only for a positive parsed balance, e.g. "0.00" disables and
            // "12.50" enables; a missing or non-numeric value disables it as well.
            btn_withdraw.setEnabled(!TextUtils.isEmpty(canWithdrawInfo.getBalance_info().getValid_balance())
                    && Float.parseFloat(canWithdrawInfo.getBalance_info().getValid_balance()) > 0);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            btn_withdraw.setEnabled(false);
        }

        // status stays null unless both sub-responses succeeded, which routes to the else branch
        // below even when a status value exists.
        String status = null;
        if(("T").equals(canWithdrawInfo.getQuery_manual_withdraw_status().getIs_success())
                && "T".equals(canWithdrawInfo.getBalance_info().getIs_success())) {
            text_money.setText(canWithdrawInfo.getBalance_info().getValid_balance());
            status = canWithdrawInfo.getQuery_manual_withdraw_status().getStatus();
        }

        if(!TextUtils.isEmpty(status)) {
            // Status "1" is manual mode: the button and manual tip show, and the switch link
            // offers the automatic mode. Status "0" is the reverse. Any other non-empty status
            // leaves the views and the preference untouched.
            if("1".equals(status)) {
                btn_withdraw.setVisibility(View.VISIBLE);
                text_withdraw_auto_tips.setVisibility(View.GONE);
                text_withdraw_manual_tips.setVisibility(View.VISIBLE);
                text_withdraw_manual_tips.setText(R.string.income_withdraw_manually_tip);

                text_withdraw_change.setText(getString(R.string.income_withdraw_auto));
                IncomePreference.INSTANCE.setManualWithdrawMode(true);
            } else if("0".equals(status)) {
                btn_withdraw.setVisibility(View.GONE);
                text_withdraw_manual_tips.setVisibility(View.GONE);
                text_withdraw_auto_tips.setVisibility(View.VISIBLE);
                text_withdraw_auto_tips.setText(R.string.income_withdraw_auto_tips);

                text_withdraw_change.setText(getString(R.string.income_withdraw_self));
                IncomePreference.INSTANCE.setManualWithdrawMode(false);
            }
        }  else {
            // The amount is blanked and the auto tip shown, but the button's visibility and the
            // switch link text keep their previous values.
            text_money.setText("");
            text_withdraw_manual_tips.setVisibility(View.GONE);
            text_withdraw_auto_tips.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public PageOverlayLayout onCreatePageOverlay(LayoutInflater inflater, @Nullable ViewGroup root, @Nullable Bundle savedInstanceState, View contentView) {
        // Only delegates; the overlay itself comes from the base class.
        return super.onCreatePageOverlay(inflater, root, savedInstanceState, contentView);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Adds one always-visible action opening the detail page. It forwards four string extras
        // from the launch intent unchanged; getStringExtra yields null for any that are absent.
        MenuItem menuItem = menu.add(R.string.income_to_bank_detail);
        menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        menuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {

            @Override
            public boolean onMenuItemClick(MenuItem item) {
                Intent intent = getIntent();
                // Without an intent the click returns false and nothing opens.
                if (intent != null) {
                    SendStatisticsLog.sendUserLog(R.string.flurry_060332, null, null);
                    PageIntent.page(IncomeBalanceInfoActivity.this, "MIAndExpensesDetailPage").putExtra("old_valid_balance", intent.getStringExtra("old_valid_balance"))
                            .putExtra("old_unfinished_balance", intent.getStringExtra("old_unfinished_balance"))
                            .putExtra("old_to_bank", intent.getStringExtra("old_to_bank"))
                            .putExtra("direct_income", intent.getStringExtra("direct_income")).open();
                    return true;
                }
                return false;
            }
        });
        // Returning true keeps the menu shown.
        return true;
    }

    @OnClick(R.id.btn_withdraw)
    void onClickWithdraw() {
        // Opens the manual withdrawal page only when checkCanWithdraw passes. Otherwise that
        // method has already shown the relevant dialog or, with no verification loaded, done
        // nothing.
        if(checkCanWithdraw()) {
            SendStatisticsLog.sendUserLog(R.string.flurry_060326, null, null);
            PageIntent.page(IncomeBalanceInfoActivity.this, "MIManualWithdrawalPage").open();
        }
    }

    @OnClick(R.id.text_withdraw_change)
    void onClickChangeMode() {
        // A proxy_notify_status of "1" blocks switching entirely. The server's notify message is
        // shown if present; otherwise the tap has no visible effect.
        if (canWithdrawInfo != null && canWithdrawInfo.getQuery_manual_withdraw_status() != null
                && "1".equals(canWithdrawInfo.getQuery_manual_withdraw_status().getProxy_notify_status())) {
            if(!TextUtils.isEmpty(canWithdrawInfo.getQuery_manual_withdraw_status().getProxy_notify_msg()) ) {
                TextAlertDialog.Builder alertDialogBuilder = new TextAlertDialog.Builder(this)
                        .setMessage(canWithdrawInfo.getQuery_manual_withdraw_status().getProxy_notify_msg())
                        .setPositiveButton(getString(R.string.income_warn_i_known), null);
                alertDialogBuilder.show();
            }
            return;
        } else {
            // The flag is saved before the dialog is shown, so the explanatory dialog appears at
            // most once even if the user cancels it. Later taps go straight to switchWithdrawMode.
            if(IncomePreference.INSTANCE.getChangeTypeTipShown(true)) {
                switchWithdrawMode(); //已提示过，不再提示
            } else {
                IncomePreference.INSTANCE.setChangeTypeTipShown(true); //标记为已显示过
                TextAlertDialog.Builder alertDialogBuilder = new TextAlertDialog.Builder(this);
                alertDialogBuilder.setMessage(R.string.income_withdraw_change_type_tip3)
                        .setNegativeButton(R.string.WDSTR_COM_CANCEL, null)
                        .setPositiveButton(R.string.income_withdraw_change_type1, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                switchWithdrawMode();
                            }
                        });
                alertDialogBuilder.show();
            }
        }

    }

    /**
     * Acts on the server-reported mode rather than the preference. From manual ("1") it requires
     * checkCanWithdraw and then confirms with a dialog whose text depends on the balance. From
     * automatic ("0") it calls changeToSelfWithdraw with no confirmation. Any other status does
     * nothing.
     */
    private void switchWithdrawMode() {
        if(canWithdrawInfo == null || canWithdrawInfo.getBalance_info() == null || canWithdrawInfo.getQuery_manual_withdraw_status() == null) {
            return;
        }

        String status = canWithdrawInfo.getQuery_manual_withdraw_status().getStatus();
        if("1".equals(status)) {
            //检查可提现余额、提示
            if (checkCanWithdraw()) {
                // A balance that fails to parse aborts the switch after logging. Example: "0.00"
                // parses to 0 and selects tip1 with the change_type1 button, while "8.20" selects
                // tip2 with change_type2.
                float valid_balance = 0;
                try {
                    valid_balance = Float.parseFloat(canWithdrawInfo.getBalance_info().getValid_balance());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    return;
                }
                TextAlertDialog.Builder alertDialogBuilder = new TextAlertDialog.Builder(this);
                alertDialogBuilder.setMessage(valid_balance <= 0 ? R.string.income_withdraw_change_type_tip1 : R.string.income_withdraw_change_type_tip2)
                        .setPositiveButton(valid_balance <= 0 ? R.string.income_withdraw_change_type1 : R.string.income_withdraw_change_type2,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        changeToAutoWithdraw();
                                    }
                                })
                        .setNegativeButton(R.string.WDSTR_COM_CANCEL, null);
                alertDialogBuilder.show();
            }
        } else if("0".equals(status)){
            changeToSelfWithdraw();
        }
    }

    /**
     * 检查入参是否合法
     *
     * @return true 合法 false 不合法
     */
    private boolean checkIntentValid() {
        // Missing intent counts as invalid but shows no dialog.
        if (getIntent() == null) {
            return false;
        }
        String p2 = getIntent().getStringExtra("p2");
        String p2Msg = getIntent().getStringExtra("p2_msg");
        // An empty or "0" p2 is valid. Any other value, such as "3", shows p2_msg, or
        // income_illegal_tip when p2_msg is empty, and rejects.
        if (!TextUtils.isEmpty(p2) && !"0".equals(p2)) {
            TextAlertDialog.Builder alertDialogBuilder = new TextAlertDialog.Builder(this)
                    .setMessage(TextUtils.isEmpty(p2Msg) ? getString(R.string.income_illegal_tip) : p2Msg)
                    .setPositiveButton(R.string.income_warn_i_known, null);
            alertDialogBuilder.show();
            return false;
        }
        return true;
    }

    /**
     * Returns true only when proxy_bind_card_sign is 1 and the verify status, converted with
     * String.valueOf, equals "1". Every blocked case returns false, including the one whose dialog
     * still lets the user continue. The p2 check runs first, so an invalid intent never reaches
     * the card checks.
     */
    private boolean checkCanWithdraw() {
        if(!checkIntentValid()) {
            return false;
        }
        if(verification == null) {
            return false;
        }
        boolean isBindCard = verification.getProxy_bind_card_sign() == 1;
        boolean isSuccess = "1".equals(String.valueOf(verification.getVerify_detail().getStatus()));
        if(isBindCard && isSuccess) {
            return true;
        } else if(!isBindCard){
            // No bound card: the positive button opens the bank page URL supplied by the
            // verification service in a web page.
            TextAlertDialog.Builder alertDialogBuilder = new TextAlertDialog.Builder(this)
                    .setMessage(getString(R.string.income_no_card_tip))
                    .setNegativeButton(R.string.WDSTR_COM_CANCEL, null)
                    .setPositiveButton(R.string.income_go_bind_card, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            IVerificationService verificationService = Framework.service("VerificaitonService");
                            H5PageLauncher.create(IncomeBalanceInfoActivity.this, null, verificationService.getMyBankUrl())
                                    .build().open();
                        }
                    });
            alertDialogBuilder.show();
        } else {
            // Card bound but not verified. The dialog uses the realname explanation from
            // canWithdrawInfo. Its negative button still continues to the manual withdrawal page,
            // and its positive button opens the certification URL.
            TextAlertDialog.Builder alertDialogBuilder = new TextAlertDialog.Builder(this)
                    .setTitle(getString(R.string.income_no_verify_tip))
                    .setMessage(canWithdrawInfo.getBank_withdrawal().getRealnameExplain())
                    .setNegativeButton(R.string.income_cotinue_withdraw, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            //继续转帐
                            PageIntent.page(IncomeBalanceInfoActivity.this, "MIManualWithdrawalPage").open();
                        }
                    })
                    .setPositiveButton(R.string.income_go_userauthentication, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            //实名认证
                            IVerificationService verificationService = Framework.service("VerificaitonService");
                            H5PageLauncher.create(IncomeBalanceInfoActivity.this, null, verificationService.getMemberCertifyUrl())
                                    .build().open();
                        }
                    });
            alertDialogBuilder.show();
        }

        return false;
    }


    /**
     * 获取转帐信息
     */
    public void loadBalanceInfo() {
        // The third argument is true only before the first balance success, when canWithdrawInfo
        // is still null.
        showLoading(null, false, canWithdrawInfo == null);
        new HashMap<>();

        BalanceRequest request = new BalanceRequest();
        IncomeRequestSender.send(request, new Callback.DefaultCommonCallback<IncomeCanWithdrawInfo>() {
            @Override
            public void onSuccess(IncomeCanWithdrawInfo result) {
                super.onSuccess(result);
                // The result is stored before the verification load starts. The views are redrawn
                // only when verification arrives, so if that request fails the new data is kept
                // but not displayed.
                canWithdrawInfo = result;
                hideLoading();
                loadVerification();
            }

            @Override
            public void onFail(IRequestError error) {
                super.onFail(error);
                hideLoading();
                // On failure the verification step is skipped and canWithdrawInfo keeps its
                // previous value.
                showError(error);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // The pull-to-refresh spinner is stopped only here; loadVerification never touches
                // it.
                refresh_layout.setRefreshing(false);
            }
        });
    }

    /**
     * 获取实名认证信息接口
     */
    public void loadVerification() {
        // As in loadBalanceInfo, the last argument is true only while no verification has been
        // loaded.
        showLoading(null, false, verification == null);
        IVerificationService verificationService = Framework.service("VerificaitonService");
        verificationService.requestVerificationInfo(new Callback.DefaultCommonCallback<Verification>() {
            @Override
            public void onSuccess(Verification result) {
                verification = result;
                hideLoading();
                // This is the only place the withdraw views are redrawn after a load.
                refreshWithdrawViews();
            }

            @Override
            public void onFail(IRequestError error) {
                hideLoading();
                // The error is shown even though the balance part has already loaded.
                showError(error);
            }
        });
    }

    /**
     * 切换手动提现
     */
    public void changeToSelfWithdraw() {
        // Requests the switch to manual mode. On success the mode is recorded locally, and the
        // following reload fetches the server status again.
        showLoading();

        ChangeWithdrawSelfRequest request = new ChangeWithdrawSelfRequest();
        IncomeRequestSender.send(request, new Callback.DefaultCommonCallback<IncomeWithdrawChangeTypeResult>() {
            @Override
            public void onSuccess(IncomeWithdrawChangeTypeResult result) {
                super.onSuccess(result);
                SendStatisticsLog.sendUserLog(R.string.flurry_060325, null, null);
                hideLoading();
                if (result != null) {
                    // The preference is set to manual at once. The reload's refreshWithdrawViews
                    // then rewrites it from the server status.
                    if ("T".equals(result.getIs_success())) {
                        IncomePreference.INSTANCE.setManualWithdrawMode(true);
                        loadBalanceInfo();
                    } else {
                        TextAlertDialog.Builder builder = new TextAlertDialog.Builder(IncomeBalanceInfoActivity.this);
                        // Error code F2613, compared ignoring case, offers the identity
                        // authentication page. Any other error shows the server's error message
                        // with a single acknowledge button.
                        if (!TextUtils.isEmpty(result.getError_code()) && "F2613".equalsIgnoreCase(result.getError_code())) {
                            builder.setMessage(R.string.income_no_auth_tip);
                            builder.setNegativeButton("知道了", null);
                            builder.setPositiveButton("去认证", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    PageIntent.page(IncomeBalanceInfoActivity.this, "SMIdentifyAuthPage").open();
                                }
                            });
                        } else {
                            builder.setMessage(result.getError_message());
                            builder.setPositiveButton(R.string.income_warn_i_known, null);
                        }
                        builder.show();

                    }
                    // A null result only hides the loading indicator.
                    return;
                }
            }

            @Override
            public void onFail(IRequestError error) {
                super.onFail(error);
                hideLoading();
                // Request failures show a toast and leave the page content and preference
                // unchanged.
                showToast(error);
            }

            @Override
            public void onFinished() {
                super.onFinished();
            }
        });
    }

    /**
     * 切换自动提现
     */
    public void changeToAutoWithdraw() {
        // Requests the switch to automatic mode. The response has two parts,
        // inactivate_manual_withdraw and manual_withdrawal. Success needs both parts present and
        // the first to report is_success "T".
        showLoading();

        ChangeWithdrawAutoRequest request = new ChangeWithdrawAutoRequest();
        IncomeRequestSender.send(request, new Callback.DefaultCommonCallback<IncomeWithdrawChangeTypeToAutoResult>() {
            @Override
            public void onSuccess(IncomeWithdrawChangeTypeToAutoResult result) {
                super.onSuccess(result);

                SendStatisticsLog.sendUserLog(R.string.flurry_060330, null, null);
                hideLoading();
                IncomeWithdrawChangeTypeResult inactivate_manual_withdraw = result.getInactivate_manual_withdraw();
                IncomeWithdrawChangeTypeManual manual_withdrawal = result.getManual_withdrawal();
                if (inactivate_manual_withdraw != null && manual_withdrawal != null
                        && "T".equals(inactivate_manual_withdraw.getIs_success())) {
                    // A positive amount, such as "15.00", opens the success page with bank name,
                    // amount and forecast date. An empty amount, or one parsing to 0, skips that
                    // page. The reload runs in both cases.
                    if (!TextUtils.isEmpty(manual_withdrawal.getAmount()) && Float.parseFloat(manual_withdrawal.getAmount()) > 0) {
                        PageIntent.page(IncomeBalanceInfoActivity.this, "MIWithdrawalSuccessPage")
                                .putExtra("bank_info", manual_withdrawal.getBank_name())
                                .putExtra("withdraw_count", manual_withdrawal.getAmount())
                                .putExtra("estimated_time", manual_withdrawal.getForecast_fundOut_date()).open();
                    }

                    loadBalanceInfo();
                } else { //是否显示对话框
                    // Only F2613 and NO_WITHDRAW_CARD codes produce a dialog. A match in the
                    // inactivation part takes priority; manual_withdrawal is checked only if
                    // nothing matched there. A missing error_message falls back to
                    // income_no_auth_tip.
                    String defaultMessage = getString(R.string.income_no_auth_tip);
                    String message = null;
                    boolean isCardError = false; //是否为绑定银行卡错误
                    boolean messageFound = false; //停用手动提现的错误优先
                    if (inactivate_manual_withdraw != null) {
                        if ("F2613".equalsIgnoreCase(inactivate_manual_withdraw.getError_code())) {
                            message = TextUtils.isEmpty(inactivate_manual_withdraw.getError_message()) ? defaultMessage : inactivate_manual_withdraw.getError_message();
                            messageFound = true;
                        } else if (isCardError = "NO_WITHDRAW_CARD".equalsIgnoreCase(inactivate_manual_withdraw.getError_code())) {
                            message = TextUtils.isEmpty(inactivate_manual_withdraw.getError_message()) ? defaultMessage : inactivate_manual_withdraw.getError_message();
                            messageFound = true;
                        }
                    }

                    if (!messageFound && manual_withdrawal != null) {
                        if ("F2613".equalsIgnoreCase(manual_withdrawal.getError_code())) {
                            message = TextUtils.isEmpty(manual_withdrawal.getError_message()) ? defaultMessage : manual_withdrawal.getError_message();
                        } else if (isCardError = "NO_WITHDRAW_CARD".equalsIgnoreCase(manual_withdrawal.getError_code())) {
                            message = TextUtils.isEmpty(manual_withdrawal.getError_message()) ? defaultMessage : manual_withdrawal.getError_message();
                        } else {
                            // messageFound is false here, so message is still null and a
                            // non-matching code leaves it that way.
                            message = null;
                        }
                    }

                    // With no matched code, the inactivation error message is shown as a toast if
                    // present; otherwise the failure passes silently.
                    if(!TextUtils.isEmpty(message)) {
                        TextAlertDialog.Builder alertDialogBuilder = new TextAlertDialog.Builder(IncomeBalanceInfoActivity.this)
                                .setMessage(message)
                                .setNegativeButton("知道了", null);
                        // A final copy is needed because isCardError is assigned more than once
                        // and the listener can only capture effectively final locals.
                        final boolean bindCardAction = isCardError;
                        alertDialogBuilder.setPositiveButton(isCardError ? "去绑卡" : "去认证", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                //绑卡或实名认证
                                if (bindCardAction) {
                                    // The bank page opens only after the p2 intent check passes. A
                                    // non-card error opens the identity authentication page
                                    // directly.
                                    if (checkIntentValid()) {
                                        IVerificationService verificationService = Framework.service("VerificaitonService");
                                        H5PageLauncher.create(IncomeBalanceInfoActivity.this, null, verificationService.getMyBankUrl())
                                                .build().open();
                                    }
                                } else {
                                    PageIntent.page(IncomeBalanceInfoActivity.this, "SMIdentifyAuthPage").open();
                                }
                            }
                        });
                        alertDialogBuilder.show();
                    } else if(inactivate_manual_withdraw != null && !TextUtils.isEmpty(inactivate_manual_withdraw.getError_message())) {
                        showToast(inactivate_manual_withdraw.getError_message());
                    }
                }

            }

            @Override
            public void onFail(IRequestError error) {
                super.onFail(error);
                hideLoading();
                // Request failures show a toast, and the page keeps its current mode and views.
                showToast(error);
            }

            @Override
            public void onFinished() {
                super.onFinished();
            }
        });

    }
}
