/*
 * Shows the withdrawable balance and lets the user withdraw by hand or switch between manual and
 * automatic withdrawal. refresh chains two requests: loadBalanceInfo stores the balance response
 * in balanceInfo, then requestVerification fills proxyBindCardSign and verifyStatus. After that,
 * updateButtonState draws the screen from all three. The withdraw button and the switch link both
 * go through checkWithdrawable, which checks the p2 extra first and then card and verification
 * state, showing a dialog for each block. A successful switch reloads the balance, and every
 * resume after the first reloads it as well.
 */
package com.fenvolin.jalbelor.income.ui.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.fenvolin.android.lib.wdutils.WDPreferenceUtils;
import com.fenvolin.android.lib.wdutils.WDToastUtils;
import com.fenvolin.lib.design.widget.dialog.TextAlertDialog;
import com.fenvolin.jalbelor.base.ui.activity.BaseActivity;
import com.fenvolin.jalbelor.base.util.SendStatisticsLog;
import com.fenvolin.jalbelor.base.util.WDWebPageHelper;
import com.fenvolin.jalbelor.boostbus.api.IBoostbusService;
import com.fenvolin.jalbelor.income.R;
import com.fenvolin.jalbelor.income.model.IncomeCanWithdrawInfo;
import com.fenvolin.jalbelor.income.model.IncomeWithdrawChangeTypeResult;
import com.fenvolin.jalbelor.income.page.balance.model.IncomeWithdrawChangeTypeToAutoResult;
import com.fenvolin.jalbelor.network.ApiExecManager;
import com.fenvolin.jalbelor.network.ApiUrl;
import com.fenvolin.jalbelor.network.Callback;
import com.fenvolin.jalbelor.network.api.IRequestError;
import com.fenvolin.jalbelor.shop.management.model.Verification;
import com.fenvolin.jalbelor.verification.api.IVerificationService;
import com.qualator.framework.Framework;

import java.util.HashMap;

/**
 * Screen state comes from two sources: intent extras read once in onCreate, and two network
 * responses replaced on each reload. Rendering reads balanceInfo together with the two
 * verification strings, so those three must be consistent before updateButtonState runs.
 */
public class IncomeCanWithdrawActivity extends BaseActivity {

    /**
     * Latest balance response. It stays null until the first balance request succeeds and is
     * replaced whole on each later success. The click handlers and changeWithdrawType check it or
     * its nested objects before reading them.
     */
    private IncomeCanWithdrawInfo balanceInfo;

    private TextView canWithdrawText;

    /**
     * Shown only while manual withdrawal status is "1", and enabled only for a valid balance above
     * zero; updateButtonState sets both.
     */
    TextView withdrawBtn;

    /**
     * Shown in place of the withdraw button while manual withdrawal status is "0".
     */
    View withdrawTip;

    /**
     * Link that starts a switch of withdrawal mode. Its text names the mode the user would switch
     * to: auto while status is "1", self while status is "0".
     */
    TextView withdrawTypeChange;

    /**
     * Value of the "p2" extra. Any non-empty value other than "0" makes checkWithdrawable refuse,
     * showing p2Message, or a default tip when p2Message is empty.
     */
    private String p2Value;

    private String p2Message;

    /**
     * This value and the other old_* and direct_income extras are never used for rendering. They
     * are only forwarded, when non-empty, to the detail page opened from the title bar text.
     */
    private String oldValidBalance;

    private String oldUnfinishedBalance;

    private String oldToBank;

    private String directIncome;

    /**
     * This field and verifyStatus stay null until the verification response arrives. While either
     * is empty, checkWithdrawable does not block on card or verification state.
     */
    private String proxyBindCardSign;

    private String verifyStatus;

    /**
     * onCreate already calls refresh, so the first onResume must not load again. Later resumes,
     * such as coming back from the withdrawal, bank or certify page, reload the balance.
     */
    private boolean isFirstResume = true;

    // 实名认证请求回调
    private Callback.CommonCallback<Verification> verificationCallback = new Callback.CommonCallback<Verification>() {

        // Runs only after a successful balance load, because requestVerification is called from
        // that callback. updateButtonState therefore sees a current balanceInfo together with the
        // new verification values.
        @Override
        public void onSuccess(Verification verification) {

            proxyBindCardSign = String.valueOf(verification.getProxy_bind_card_sign());
            verifyStatus = String.valueOf(verification.getVerify_detail().getStatus());

            updateButtonState();
        }

        @Override
        public void onFail(IRequestError requestError) {
            // On failure the verification fields keep their previous values and the screen is not
            // redrawn.
            getDecorViewDelegate().showRequestError(true, false, requestError);
        }

        @Override
        public void onCancel() {

        }

        // Closes the loading dialog that requestVerification opened.
        @Override
        public void onFinished() {
            getDecorViewDelegate().dismissLoadingDialog();
        }
    };

    /**
     * Every extra is read here once; the fields are not refreshed from a later intent. refresh
     * then starts the balance-then-verification chain.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.income_can_withdraw_activity);
        oldValidBalance = getIntent().getStringExtra("old_valid_balance");
        oldUnfinishedBalance = getIntent().getStringExtra("old_unfinished_balance");
        oldToBank = getIntent().getStringExtra("old_to_bank");
        directIncome = getIntent().getStringExtra("direct_income");
        p2Value = getIntent().getStringExtra("p2");
        p2Message = getIntent().getStringExtra("p2_msg");
        initViews();
        refresh();
    }

    @Override
    protected boolean isNeedLoadStatusView() {
        return true;
    }

    @Override
    protected boolean isNeedTitleBar() {
        return true;
    }

    @Override
    protected String getCustomerTitle() {
        return getString(R.string.income_can_withdraw_title);
    }

    /**
     * Retry entry from the load status view; it restarts the whole chain exactly as refresh does.
     */
    @Override
    public void onReload() {
        refresh();
    }

    public void initViews() {
        // Each extra is put into the bundle only when non-empty, so the detail page sees an absent
        // key rather than an empty string.
        getDecorViewDelegate().addRightTextView(getString(R.string.income_to_bank_detail), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SendStatisticsLog.sendUserLog(R.string.flurry_060332, null, null);
                Bundle bundle = new Bundle();
                if (!TextUtils.isEmpty(oldValidBalance)) {
                    bundle.putString("old_valid_balance", oldValidBalance);
                }
                if (!TextUtils.isEmpty(oldUnfinishedBalance)) {
                    bundle.putString("old_unfinished_balance", oldUnfinishedBalance);
                }
                if (!TextUtils.isEmpty(oldToBank)) {
                    bundle.putString("old_to_bank", oldToBank);
                }
                if (!TextUtils.isEmpty(directIncome)) {
                    bundle.putString("direct_income", directIncome);
                }
                IBoostbusService service = Framework.service("boostbus_service");
                service.openPage(IncomeCanWithdrawActivity.this, "MIAndExpensesDetailPage", bundle);
            }
        });

        canWithdrawText = findViewById(R.id.can_withdraw);
        withdrawBtn = findViewById(R.id.withdraw_btn);
        // The manual withdrawal page opens with an empty bundle only when checkWithdrawable
        // returns true. When it returns false, checkWithdrawable has already shown its own dialog,
        // so nothing more is done here.
        withdrawBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (checkWithdrawable()) {
                    SendStatisticsLog.sendUserLog(R.string.flurry_060326, null, null);
                    Bundle bundle = new Bundle();
                    IBoostbusService service = Framework.service("boostbus_service");
                    service.openPage(IncomeCanWithdrawActivity.this, "MIManualWithdrawalPage", bundle);
                }
            }
        });
        withdrawTip = findViewById(R.id.withdraw_tip);
        withdrawTypeChange = findViewById(R.id.withdraw_type_change);
        withdrawTypeChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A proxy_notify_status of "1" blocks switching entirely. The notify message is
                // shown if present; if it is empty, the tap does nothing.
                if (balanceInfo != null && balanceInfo.getQuery_manual_withdraw_status() != null
                        && "1".equals(balanceInfo.getQuery_manual_withdraw_status().getProxy_notify_status())) {
                    if (!TextUtils.isEmpty(balanceInfo.getQuery_manual_withdraw_status().getProxy_notify_msg())) {
                        TextAlertDialog.Builder builder = new TextAlertDialog.Builder(IncomeCanWithdrawActivity.this);
                        builder.setMessage(balanceInfo.getQuery_manual_withdraw_status().getProxy_notify_msg());
                        builder.setPositiveButton(getString(R.string.income_warn_i_known), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                        builder.create().show();
                    }
                } else {
                    // The flag defaults to true, so a fresh install switches straight away. When
                    // it reads false, the code writes true back before showing the tip3
                    // confirmation. The next tap therefore skips the dialog and goes straight to
                    // changeWithdrawType.
                    if (WDPreferenceUtils.loadBoolean(Framework.appContext(), "sp_key_is_display_change_withdraw_type", true)) {
                        changeWithdrawType();
                    } else {
                        WDPreferenceUtils.saveBoolean(Framework.appContext(), "sp_key_is_display_change_withdraw_type", true);
                        TextAlertDialog.Builder builder = new TextAlertDialog.Builder(IncomeCanWithdrawActivity.this);
                        builder.setMessage(IncomeCanWithdrawActivity.this.getString(R.string.income_withdraw_change_type_tip3));
                        builder.setNegativeButton(IncomeCanWithdrawActivity.this.getString(R.string.WDSTR_COM_CANCEL),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                });
                        builder.setPositiveButton(IncomeCanWithdrawActivity.this.getString(R.string.income_withdraw_change_type1),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int id) {
                                        changeWithdrawType();
                                    }
                                });
                        builder.create().show();
                    }
                }
            }
        });

    }

    /**
     * Only starts the balance load; the verification request follows from its success callback.
     */
    public void refresh() {
        loadBalanceInfo();
    }

    /**
     * Returns true only when nothing blocks. Every blocking case shows a dialog and returns false.
     * Example: p2 "0", sign "1" and status "1" returns true. Sign "1" with status "2" shows the
     * verify dialog, whose negative button still opens the manual withdrawal page.
     */
    private boolean checkWithdrawable() {

        // 被p2拦截
        if (!TextUtils.isEmpty(p2Value) && !"0".equals(p2Value)) {
            TextAlertDialog.Builder builder = new TextAlertDialog.Builder(IncomeCanWithdrawActivity.this);
            if (TextUtils.isEmpty(p2Message)) {
                builder.setMessage(getString(R.string.income_illegal_tip));
            } else {
                builder.setMessage(p2Message);
            }
            builder.setPositiveButton(getString(R.string.income_warn_i_known),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });
            builder.create().show();
        } else {
            // An empty sign or status, meaning verification has not loaded or failed, counts as
            // withdrawable. The dialog appears only when both are known and are not both "1".
            if (!TextUtils.isEmpty(proxyBindCardSign) && !TextUtils.isEmpty(verifyStatus) && !("1".equals(proxyBindCardSign) && "1".equals(verifyStatus))) {
                TextAlertDialog.Builder builder = new TextAlertDialog.Builder(IncomeCanWithdrawActivity.this);
                // A missing card takes priority over missing verification. For example, sign "0"
                // with status "0" shows only the bind-card prompt.
                if (!"1".equals(proxyBindCardSign)) {
                    builder.setMessage(getString(R.string.income_no_card_tip));
                    builder.setNegativeButton(getString(R.string.WDSTR_COM_CANCEL),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });
                    builder.setPositiveButton(getString(R.string.income_go_bind_card),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    openBankPage();

                                    dialog.cancel();
                                }
                            });
                } else {
                    // Here the card is bound but the user is not verified. The user may still
                    // continue to manual withdrawal or go to verify. The explanation text comes
                    // from the bank_withdrawal part of the balance response and is left out when
                    // empty.
                    builder.setTitle(getString(R.string.income_no_verify_tip));
                    if (!TextUtils.isEmpty(balanceInfo.getBank_withdrawal().getRealnameExplain())) {
                        builder.setMessage(balanceInfo.getBank_withdrawal().getRealnameExplain());
                    }
                    builder.setNegativeButton(getString(R.string.income_cotinue_withdraw),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {

                                    Bundle bundle = new Bundle();
                                    IBoostbusService service = Framework.service("boostbus_service");
                                    service.openPage(IncomeCanWithdrawActivity.this, "MIManualWithdrawalPage", bundle);

                                    dialog.cancel();
                                }
                            });
                    builder.setPositiveButton(getString(R.string.income_go_userauthentication),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {

                                    openCertifyPage();

                                    dialog.cancel();
                                }
                            });
                }
                builder.create().show();
            } else {
                return true;
            }
        }
        return false;
    }


    /**
     * This page and the bank page open as web pages with an empty title and a URL taken from the
     * verification service. Coming back triggers onResume, which reloads balance and verification.
     */
    private void openCertifyPage() {
        IVerificationService service = Framework.service("VerificaitonService");

        Bundle bundle = new Bundle();
        bundle.putString("title", "");
        bundle.putString("url", service.getMemberCertifyUrl());
        WDWebPageHelper.openWebPage(this, bundle);
    }

    private void openBankPage() {
        IVerificationService service = Framework.service("VerificaitonService");

        Bundle bundle = new Bundle();
        bundle.putString("title", "");
        bundle.putString("url", service.getMyBankUrl());
        WDWebPageHelper.openWebPage(this, bundle);
    }

    /**
     * 切换提现方式
     */
    private void changeWithdrawType() {

        // Does nothing until a balance response holding both balance_info and
        // query_manual_withdraw_status is present.
        if (balanceInfo == null || balanceInfo.getBalance_info() == null || balanceInfo.getQuery_manual_withdraw_status() == null) {

            return ;
        }

        // Status "1" (manual) moves to "0" only after checkWithdrawable passes and the user
        // confirms. Status "0" moves to "1" at once, with no check or dialog. Any other status
        // does nothing.
        if ("1".equals(balanceInfo.getQuery_manual_withdraw_status().getStatus())) {

            if (checkWithdrawable()) {

                TextAlertDialog.Builder builder = new TextAlertDialog.Builder(IncomeCanWithdrawActivity.this);
                builder.setNegativeButton(getString(R.string.WDSTR_COM_CANCEL),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });

                // The valid balance only chooses the wording; both branches inactivate. For
                // example, "0.00" or a missing balance shows tip1 and "12.50" shows tip2.
                if (TextUtils.isEmpty(balanceInfo.getBalance_info().getValid_balance())
                        || Float.parseFloat(balanceInfo.getBalance_info().getValid_balance()) <= 0) {
                    builder.setMessage(getString(R.string.income_withdraw_change_type_tip1));
                    builder.setPositiveButton(getString(R.string.income_withdraw_change_type1),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    switchWithdrawType("0");
                                }
                            });
                } else {
                    builder.setMessage(getString(R.string.income_withdraw_change_type_tip2));
                    builder.setPositiveButton(getString(R.string.income_withdraw_change_type2),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    switchWithdrawType("0");
                                }
                            });
                }
                builder.create().show();
            }
        } else if ("0".equals(balanceInfo.getQuery_manual_withdraw_status().getStatus())) {
            switchWithdrawType("1");
        }
    }

    /**
     * Maps "1" to the activate request and "0" to the inactivate request; any other string is
     * ignored.
     */
    private void switchWithdrawType(String type) {
        if ("1".equals(type)) {
            activateManualWithdraw();
        } else if ("0".equals(type)) {
            inactivateManualWithdraw();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isFirstResume) {
            isFirstResume = false;
        } else {
            // Uses loadBalanceInfo directly, which has the same effect as refresh.
            loadBalanceInfo();
        }
    }

    /**
     * The enabled state depends only on valid_balance. Amount text, visibility and link text
     * change only when both is_success flags are "T". Otherwise those keep whatever the previous
     * successful render set.
     */
    private void updateButtonState() {

        if (balanceInfo != null && balanceInfo.getBalance_info() != null
                && balanceInfo.getQuery_manual_withdraw_status() != null) {

            // The button is enabled only for a valid balance above zero: "0.01" enables it, while
            // "0", a negative value or a missing one disables it.
            if (!TextUtils.isEmpty(balanceInfo.getBalance_info().getValid_balance())
                    && Float.parseFloat(balanceInfo.getBalance_info().getValid_balance()) > 0) {

                withdrawBtn.setClickable(true);
                withdrawBtn.setEnabled(true);
                withdrawBtn.setTextColor(getResources().getColor(R.color.wd_color_303));
                withdrawBtn.setBackgroundResource(R.drawable.income_btn_for_clickable_bg);
            } else {
                withdrawBtn.setClickable(false);
                withdrawBtn.setEnabled(false);
                withdrawBtn.setTextColor(getResources().getColor(R.color.wd_font_color_disable));
                withdrawBtn.setBackgroundResource(R.drawable.income_btn_for_unclickable_bg);
            }

            if ("T".equals(balanceInfo.getQuery_manual_withdraw_status().getIs_success())
                    && "T".equals(balanceInfo.getBalance_info().getIs_success())) {

                canWithdrawText.setText(balanceInfo.getBalance_info().getValid_balance());

                // Manual mode also records that the self-withdraw guide has been shown, the same
                // flag activateManualWithdraw sets.
                if ("1".equals(balanceInfo.getQuery_manual_withdraw_status().getStatus())) {
                    withdrawBtn.setVisibility(View.VISIBLE);
                    withdrawTip.setVisibility(View.GONE);
                    withdrawTypeChange.setText(getString(R.string.income_withdraw_auto));

                    WDPreferenceUtils.saveBoolean(Framework.appContext(), "sp_key_has_show_income_withdraw_self_guide", true);
                } else if ("0".equals(balanceInfo.getQuery_manual_withdraw_status().getStatus())) {
                    withdrawBtn.setVisibility(View.GONE);
                    withdrawTip.setVisibility(View.VISIBLE);
                    withdrawTypeChange.setText(getString(R.string.income_withdraw_self));
                }
            }
        } else {
            // Without a complete response only the button is disabled; amount text, visibility and
            // link text are left as they were.
            withdrawBtn.setClickable(false);
            withdrawBtn.setEnabled(false);
            withdrawBtn.setTextColor(getResources().getColor(R.color.wd_font_color_disable));
            withdrawBtn.setBackgroundResource(R.drawable.income_btn_for_unclickable_bg);
        }
    }

    /**
     * Posts an empty parameter map to the balance endpoint. On success the result replaces
     * balanceInfo, this loading dialog closes and requestVerification opens its own, so the screen
     * redraws only after both responses. On failure verification is not requested and balanceInfo
     * keeps its old value.
     */
    public void loadBalanceInfo() {


        getDecorViewDelegate().showLoadingDialog(false, true);
        HashMap<String, String> params = new HashMap<>();
        ApiExecManager.getInstance().asyncEncryptRequest(ApiUrl.createUrl("wd/zf/balance/info"), params,
                new Callback.DefaultCommonCallback<IncomeCanWithdrawInfo>() {

                    @Override
                    public void onSuccess(IncomeCanWithdrawInfo result) {
                        super.onSuccess(result);
                        balanceInfo = result;
                        getDecorViewDelegate().dismissLoadingDialog();

                        requestVerification();
                    }

                    @Override
                    public void onFail(IRequestError iRequestError) {
                        super.onFail(iRequestError);
                        getDecorViewDelegate().dismissLoadingDialog();
                        getDecorViewDelegate().showRequestError(true, false, iRequestError);
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                    }

                });
    }

    public void requestVerification() {
        if (verificationCallback != null) {
            // Every call reports into the one shared verificationCallback, which updates the two
            // verification fields and redraws.
            getDecorViewDelegate().showLoadingDialog(true, true);
            IVerificationService service = Framework.service("VerificaitonService");
            service.requestVerificationInfo(verificationCallback);
        }
    }

    /**
     * 激活手动提现
     */
    public void activateManualWithdraw () {

        // On an is_success of "T", stores the guide flag and reloads so updateButtonState shows
        // manual mode; it does not close the dialog itself first. Any other result shows the
        // server error_message when a result exists, then closes the dialog. The usage log is sent
        // for every response reaching onSuccess, including ones reporting failure.
        getDecorViewDelegate().showLoadingDialog(false, false);
        HashMap<String, String> params = new HashMap<>();
        ApiExecManager.getInstance().asyncEncryptRequest(ApiUrl.createUrl("wd/zf/activate/active_manual_withdraw"), params,
                new Callback.DefaultCommonCallback<IncomeWithdrawChangeTypeResult>() {

                    @Override
                    public void onSuccess(IncomeWithdrawChangeTypeResult result) {
                        super.onSuccess(result);

                        SendStatisticsLog.sendUserLog(R.string.flurry_060325, null, null);

                        if (result != null && "T".equals(result.getIs_success())) {

                            WDPreferenceUtils.saveBoolean(IncomeCanWithdrawActivity.this, "sp_key_has_show_income_withdraw_self_guide", true);
                            loadBalanceInfo();
                        } else {
                            if (result != null) {
                                WDToastUtils.show(IncomeCanWithdrawActivity.this, result.getError_message());
                            }

                            getDecorViewDelegate().dismissLoadingDialog();
                        }

                    }

                    @Override
                    public void onFail(IRequestError iRequestError) {
                        super.onFail(iRequestError);
                        getDecorViewDelegate().dismissLoadingDialog();
                        getDecorViewDelegate().showRequestError(true, true, iRequestError);
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                    }

                });
    }

    /**
     * 取消手动提现
     */
    public void inactivateManualWithdraw() {
        // Success needs both nested objects and an inactivate is_success of "T". Then a pending
        // manual_withdrawal amount above zero, such as "30.00", opens the success page with bank
        // name, amount and forecast date. "0" or an empty amount skips that page, and the balance
        // is reloaded in both cases.
        getDecorViewDelegate().showLoadingDialog(false, false);
        HashMap<String, String> params = new HashMap<>();
        ApiExecManager.getInstance().asyncEncryptRequest(ApiUrl.createUrl("wd/zf/activate/inactive_manual_withdraw"), params,
                new Callback.DefaultCommonCallback<IncomeWithdrawChangeTypeToAutoResult>() {

                    @Override
                    public void onSuccess(IncomeWithdrawChangeTypeToAutoResult result) {
                        super.onSuccess(result);

                        SendStatisticsLog.sendUserLog(R.string.flurry_060330, null, null);

                        if (result != null && result.getInactivate_manual_withdraw() != null
                                && result.getManual_withdrawal() != null && "T".equals(result.getInactivate_manual_withdraw().getIs_success())) {

                            if (!TextUtils.isEmpty(result.getManual_withdrawal().getAmount()) && Float.parseFloat(result.getManual_withdrawal().getAmount()) > 0) {

                                Bundle bundle = new Bundle();
                                bundle.putString("bank_info", result.getManual_withdrawal().getBank_name());
                                bundle.putString("withdraw_count", result.getManual_withdrawal().getAmount());
                                bundle.putString("estimated_time", result.getManual_withdrawal().getForecast_fundOut_date());
                                IBoostbusService service = Framework.service("boostbus_service");
                                service.openPage(IncomeCanWithdrawActivity.this, "MIWithdrawalSuccessPage", bundle);
                            } else {

                                getDecorViewDelegate().showLoadingDialog(false, false);
                            }

                            loadBalanceInfo();
                        } else {
                            if (result != null && result.getInactivate_manual_withdraw() != null) {
                                WDToastUtils.show(IncomeCanWithdrawActivity.this, result.getInactivate_manual_withdraw().getError_message());
                            }

                            getDecorViewDelegate().dismissLoadingDialog();
                        }
                    }

                    @Override
                    public void onFail(IRequestError iRequestError) {
                        super.onFail(iRequestError);
                        getDecorViewDelegate().dismissLoadingDialog();
                        getDecorViewDelegate().showRequestError(true, true, iRequestError);
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                    }

                });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (verificationCallback != null) {
            verificationCallback.onCancel();
        }
    }
}
