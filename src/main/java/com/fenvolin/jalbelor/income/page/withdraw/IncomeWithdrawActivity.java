/*
 * Screen that withdraws balance to a bank card. On create it loads withdraw info through
 * BalanceRequest into mIncomeCanWithdrawInfo, which fills in the bank name, the input hint and the
 * arrival note. That field is shared state read by the all-in button, the text watcher and the
 * withdraw click. The text watcher limits input to two decimals and 20 integer digits, strips
 * leading zeros, and enables the button only for positive amounts. A withdraw click checks the
 * amount against the valid and minimum balances, then requestWithdraw may query certification
 * status first before sending WithdrawRequest and opening the success page or a failure dialog.
 */
package com.fenvolin.jalbelor.income.page.withdraw;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.geili.fenvolin.util.SafeUtil;
import com.fenvolin.android.lib.wdutils.WDSystemUtils;
import com.fenvolin.android.lib.wdutils.WDToastUtils;
import com.fenvolin.lib.design.widget.dialog.TextAlertDialog;
import com.fenvolin.jalbelor.base.page.intent.PageIntent;
import com.fenvolin.jalbelor.base.util.LogModule;
import com.fenvolin.jalbelor.base.util.SendStatisticsLog;
import com.fenvolin.jalbelor.base.util.WDBusinessUtils;
import com.fenvolin.jalbelor.income.IncomeUrls;
import com.fenvolin.jalbelor.income.R;
import com.fenvolin.jalbelor.income.api.BalanceRequest;
import com.fenvolin.jalbelor.income.request.IncomeRequestSender;
import com.fenvolin.jalbelor.income.helper.web.H5PageLauncher;
import com.fenvolin.jalbelor.income.base.IncomeBaseActivity;
import com.fenvolin.jalbelor.income.model.IncomeCanWithdrawInfo;
import com.fenvolin.jalbelor.income.page.withdraw.api.QueryWithdrawCertAuthStatusRequest;
import com.fenvolin.jalbelor.income.page.withdraw.api.WithdrawRequest;
import com.fenvolin.jalbelor.income.page.withdraw.model.IncomeWithdrawResult;
import com.fenvolin.jalbelor.income.page.withdraw.model.QueryWithdrawCertAuthStatusResult;
import com.fenvolin.jalbelor.income.report.IncomeReporter;
import com.fenvolin.jalbelor.network.Callback;
import com.fenvolin.jalbelor.network.api.IRequestError;
import com.fenvolin.jalbelor.verification.api.IVerificationService;
import com.qualator.framework.Framework;

import java.math.BigDecimal;

/**
 * Relies on IncomeBaseActivity for showLoading, hideLoading, showError, showToast and onReload.
 */
public class IncomeWithdrawActivity extends IncomeBaseActivity {

    @BindView(R.id.text_bank_name)
    TextView text_bank_name; // 银行名称
    @BindView(R.id.edit_money)
    EditText edit_money; //金额输入框
    @BindView(R.id.text_withdraw_info)
    TextView text_withdraw_info; //到账信息
    @BindView(R.id.btn_withdraw)
    TextView btn_withdraw; // 提现按钮

    /**
     * Null until a balance request succeeds with data. The all-in click, the withdraw click and
     * the text watcher do nothing while it is null, and each successful load replaces it.
     */
    private IncomeCanWithdrawInfo mIncomeCanWithdrawInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 获取提现信息
        requestCanWithdrawInfo();
        // Until the balance data arrives the watcher returns early, so text typed before then is
        // not reformatted and the button state is not updated.
        edit_money.addTextChangedListener(mTextWatcher);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Adds a single menu item that is always shown as an action; clicking it logs a statistics
        // event and opens the explanation H5 page.
        MenuItem helpItem = menu.add("");
        helpItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        helpItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                //发送统计日志
                SendStatisticsLog.sendUserLog(LogModule.INCOME, R.string.flurry_060327, null, null);
                String url = IncomeUrls.explainUrls.getExplainUrl();
                H5PageLauncher.create(IncomeWithdrawActivity.this, getString(R.string.income_explain_web_title), url).build().open();

                return true;
            }
        });
        // Returning true lets the menu be displayed.
        return true;
    }

    @Override
    public void onReload() {
        super.onReload();
        // Runs the same balance request as onCreate; a success replaces mIncomeCanWithdrawInfo and
        // refills the views.
        requestCanWithdrawInfo();
    }

    @OnClick(R.id.btn_allin)
    void onClickAllIn(View view){
        //发送统计日志
        SendStatisticsLog.sendUserLog(LogModule.INCOME, R.string.flurry_060328, null, null);
        // Fills the input with the full valid balance and moves the cursor to the end. setText
        // fires the text watcher, which may trim the value, for example "12.345" becomes "12.34".
        if(mIncomeCanWithdrawInfo!=null && mIncomeCanWithdrawInfo.getBalance_info()!=null){
            edit_money.setText(mIncomeCanWithdrawInfo.getBalance_info().getValid_balance());
            edit_money.setSelection(edit_money.length());
        }
    }

    @OnClick(R.id.btn_withdraw)
    void onClickWithdraw(View view){
        // Checks run in order and the first failure shows a toast and stops: non-empty, parses as
        // a float above 0, not above the valid balance, and not below the minimum when one is
        // returned. Example: valid balance "100.00", minimum "10" and input "5" pass the first
        // three checks and fail on the minimum.
        if(mIncomeCanWithdrawInfo!=null && mIncomeCanWithdrawInfo.getBalance_info()!=null){
            String money= edit_money.getText().toString();
            if(TextUtils.isEmpty(money)){
                WDToastUtils.show(this, R.string.income_withdraw_tip1);
                return;
            }
            try {
                //可提现金额大于0
                float withdraw_money=Float.parseFloat(money);
                // Rejects "0", "0.00" and negative amounts.
                if(withdraw_money<=0){
                    //请输入大于0元的提现金额
                    WDToastUtils.show(this, R.string.income_withdraw_tip2);
                    return;
                }
                //金额错误
                if(new BigDecimal(money).compareTo(new BigDecimal(mIncomeCanWithdrawInfo.getBalance_info().getValid_balance()))>0){
                    //输入金额大于可提现金额
                    WDToastUtils.show(this, R.string.income_withdraw_tip5);
                    return;
                }
            } catch (NumberFormatException e) {
                //请输入大于0元的提现金额
                WDToastUtils.show(this, R.string.income_withdraw_tip2);
                WDBusinessUtils.dealWithException(e);
                return;
            }
            //最低提现金额限制(不返回金额时不做限制)
            if(!TextUtils.isEmpty(mIncomeCanWithdrawInfo.getBalance_info().getProxy_min_valid_balance())
                    && Float.parseFloat(money)< Float.parseFloat(mIncomeCanWithdrawInfo.getBalance_info().getProxy_min_valid_balance())){
                //低于最低提现金额
                WDToastUtils.show(this, getString(R.string.income_withdraw_tip4, mIncomeCanWithdrawInfo.getBalance_info().getProxy_min_valid_balance()));
                // Reached only when a non-empty minimum exists and the input is below it; the
                // minimum is formatted into the tip string.
                return;
            }
            //隐藏键盘
            WDSystemUtils.hideInputMethod(IncomeWithdrawActivity.this, edit_money);
            //点击提现按钮
            SendStatisticsLog.sendUserLog(LogModule.INCOME, R.string.flurry_060329, null, null);
            // Sends the text exactly as typed. The one-argument form always lets the certification
            // check run when the loaded info asks for it.
            requestWithdraw(money);
        }
    }

    /**
     * Normalizes the amount while the user types; only afterTextChanged does any work.
     */
    TextWatcher mTextWatcher = new TextWatcher() {
        // Cursor positions captured at the start of afterTextChanged and moved back as characters
        // before the cursor are deleted.
        private int selectionStart;
        private int selectionEnd;
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if(mIncomeCanWithdrawInfo==null){
                return;
            }
            selectionStart = edit_money.getSelectionStart();
            selectionEnd = edit_money.getSelectionEnd();
            // Detached while s is edited so the deletions below do not call this method again
            // recursively; it is attached again at the end.
            edit_money.removeTextChangedListener(this);
            String temp = s.toString();
            // 保留两位小数
            if (temp.contains(".")) {
                // A leading dot is dropped, so ".5" becomes "5".
                if (temp.startsWith(".")) {
                    s.delete(0, 1);
                    temp = s.toString();
                } else {
                    // Loops while more than two digits follow the dot or more than 20 precede it.
                    // Example: for "12.345" the dot is at 2 and 6 - 2 = 4 > 3, so everything from
                    // index 5 is cut, giving "12.34".
                    while (temp.length() - temp.indexOf('.') > 3 || temp.indexOf('.') > 20) {
                        // With the cursor at position 0 nothing can be deleted, so the loop ends
                        // and leaves the text unchanged.
                        if (selectionStart > 0) {
                            int dot = temp.indexOf('.');
                            if (dot > 20) {
                                // 整数位超过20位时删除光标前的一位，不越过小数点
                                selectionStart = Math.min(selectionStart, dot) - 1;
                                s.delete(selectionStart, selectionStart + 1);
                            } else {
                                s.delete(dot + 3, s.length());
                            }
                        } else {
                            break;
                        }
                        temp = s.toString();
                    }
                }
            } else {
                // Without a dot, more than 20 characters means the last edit went over the limit.
                // The character before the cursor is removed and the cursor moves back one.
                // Example: with 21 digits and the cursor at 21, index 20 is deleted and the cursor
                // goes to 20.
                if (temp.length() > 20) {
                    s.delete(selectionStart - 1, selectionEnd);
                    selectionStart -= 1;
                    selectionEnd -= 1;
                    temp = s.toString();
                    edit_money.setSelection(selectionStart);
                }
            }
            // Strips leading zeros unless a dot follows them, so "007" becomes "7" and "00.5"
            // becomes "0.5". A lone "0" stays because the length must exceed 1.
            while (temp.length() > 1 && "0".equals(temp.substring(0, 1)) && !".".equals(temp.substring(1, 2))) {
                s.delete(0, 1);
                temp = s.toString();
            }
            // 输入+-时，提现按钮不能可点击
            try {
                // Enables the button only when the text parses as a float above 0. Float.valueOf
                // throws for signs alone, and the catch disables the button.
                btn_withdraw.setEnabled(!TextUtils.isEmpty(temp) && Float.valueOf(temp) > 0);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                btn_withdraw.setEnabled(false);
            }
            edit_money.addTextChangedListener(this);
        }
    };

    /**
     * 请求提现基础信息
     */
    public void requestCanWithdrawInfo() {
        //发送请求
        showLoading(null, false, true);
        // The loading indicator shown just above is hidden in onFinished.
        IncomeRequestSender.send(this, new BalanceRequest(), new Callback.DefaultCommonCallback<IncomeCanWithdrawInfo>() {
            @Override
            public void onSuccess(IncomeCanWithdrawInfo data) {
                super.onSuccess(data);
                // When SafeUtil.checkSignature returns false the screen closes without storing the
                // data.
                if (!SafeUtil.checkSignature(IncomeWithdrawActivity.this)) {
                    finish();
                    return;
                }
                // Stores the response even when it is null. The views are filled only for non-null
                // data, while focus goes to the input in both cases.
                mIncomeCanWithdrawInfo = data;
                if (mIncomeCanWithdrawInfo != null) {
                    text_bank_name.setText(mIncomeCanWithdrawInfo.getQuery_bank_card().getProxy_bankcard_info());
                    edit_money.setHint(getString(R.string.income_can_withdraw_all_str) + mIncomeCanWithdrawInfo.getBalance_info().getValid_balance());
                    // The arrival note is hidden by default and shown only when the bank
                    // withdrawal explanation is non-empty.
                    text_withdraw_info.setVisibility(View.GONE);
                    if (mIncomeCanWithdrawInfo.getBank_withdrawal() != null && !TextUtils.isEmpty(mIncomeCanWithdrawInfo.getBank_withdrawal().getWithdrawExplain())) {
                        text_withdraw_info.setVisibility(View.VISIBLE);
                        text_withdraw_info.setText(mIncomeCanWithdrawInfo.getBank_withdrawal().getWithdrawExplain());
                    }
                }
                edit_money.requestFocus();
            }

            @Override
            public void onFail(IRequestError error) {
                super.onFail(error);
                // A failure leaves mIncomeCanWithdrawInfo unchanged (null on first load), so the
                // input handlers stay inactive.
                showError(error);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoading();
            }
        });
    }

    /**
     * 请求提现
     * @param money
     */
    public void requestWithdraw(final String money){
        // Entry point used by the withdraw click; it passes true so the certification check runs
        // when the loaded info asks for it.
        requestWithdraw(money, true);
    }

    /**
     * 请求提现
     * @param money
     * @param checkCert 是否查验证件开关
     */
    public void requestWithdraw(final String money, boolean checkCert){
        // When checkCert is true and call_withdraw_cert is set, the certification status is
        // queried first. The real withdrawal happens only through a recursive call with checkCert
        // false, so the query runs at most once per attempt.
        if (checkCert && mIncomeCanWithdrawInfo.isCall_withdraw_cert()) {
            showLoading();
            IncomeRequestSender.send(this, new QueryWithdrawCertAuthStatusRequest(money), new Callback.DefaultCommonCallback<QueryWithdrawCertAuthStatusResult>() {
                @Override
                public void onSuccess(QueryWithdrawCertAuthStatusResult result) {
                    super.onSuccess(result);
                    // When a notice is needed, a dialog offers to continue (negative button, which
                    // withdraws without the check) or to open the identity page (positive button,
                    // which does not withdraw). Otherwise the withdrawal goes ahead at once.
                    if(result.isNeedNotice()){
                        TextAlertDialog.Builder builder = new TextAlertDialog.Builder(IncomeWithdrawActivity.this);
                        builder.setMessage(result.getNoticeMsg());
                        builder.setNegativeButton("", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                requestWithdraw(money, false);
                            }
                        });
                        builder.setPositiveButton("", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                PageIntent.page(IncomeWithdrawActivity.this, "SMIdentifyAuthPage").open();
                            }
                        });
                        builder.show();
                    }else {
                        requestWithdraw(money, false);
                    }
                }

                @Override
                public void onFail(IRequestError error) {
                    super.onFail(error);
                    // A failed status query shows a toast and does not withdraw.
                    showToast(error);
                }

                @Override
                public void onFinished() {
                    super.onFinished();
                    hideLoading();
                }
            });

            // Returns so that the withdrawal request is sent only from the callbacks above.
            return;
        }
        showLoading();
        // Held in a final local so the success callback uses the info loaded when the request was
        // sent, even if a reload replaces the field in the meantime.
        final IncomeCanWithdrawInfo withdrawInfo = mIncomeCanWithdrawInfo;
        if(mIncomeCanWithdrawInfo==null)
            return;
        // Writes the amount back into the input, which runs the text watcher again.
        edit_money.setText(money);
        // The outcomes below call reportSuccess or reportFail, except after a failed signature
        // check, a null response or a non-API request failure.
        IncomeReporter.withdraw.reportStart();
        IncomeRequestSender.send(this, new WithdrawRequest(money), new Callback.DefaultCommonCallback<IncomeWithdrawResult>() {
            @Override
            public void onSuccess(IncomeWithdrawResult data) {
                super.onSuccess(data);
                if (!SafeUtil.checkSignature(IncomeWithdrawActivity.this)) {
                    finish();
                    return;
                }
                // A null response ends without a dialog or a report.
                if((data==null))
                    return;
                //提现成功
                if("".equals(data.getIs_success())){
                    IncomeReporter.withdraw.reportSuccess();
                    // Sends the bank card text from the captured info, plus the amount and
                    // forecast date from the response, to the success page. The extra keys are the
                    // ones IncomeWithdrawSuccessActivity reads; this screen then closes.
                    PageIntent.page(IncomeWithdrawActivity.this, "MIWithdrawalSuccessPage")
                            .putExtra("bank_info", withdrawInfo.getQuery_bank_card().getProxy_bankcard_info())
                            .putExtra("withdraw_count", data.getAmount())
                            .putExtra("estimated_time", data.getForecast_fundOut_date())
                            .open();
                    finish();
                }else{//提现失败
                    // Failure dialog; its buttons depend on the error code below.
                    TextAlertDialog.Builder builder = new TextAlertDialog.Builder(IncomeWithdrawActivity.this);
                    boolean noWithdrawCard = false;
                    if (!TextUtils.isEmpty(data.getError_code())) {
                        String errorCode = data.getError_code();
                        String reportCode = "";
                        // The assignment inside the condition runs only when the first comparison
                        // misses. This branch is reached only when both comparisons miss.
                        // Otherwise the else branch runs, with noWithdrawCard true only when the
                        // first comparison missed and the second matched.
                        if (!"".equalsIgnoreCase(errorCode)
                                && !(noWithdrawCard = "".equalsIgnoreCase(data.getError_code()))) {
                            IncomeReporter.withdraw.reportFail(data.getError_message());
                            builder.setMessage(data.getError_message());
                            builder.setPositiveButton(R.string.income_warn_i_known, null);
                        } else {
                            // Reports the fixed NO_WITHDRAW_CARD tag in the card case, and
                            // reportCode as initialized above otherwise.
                            IncomeReporter.withdraw.reportFail(noWithdrawCard ? "NO_WITHDRAW_CARD" : reportCode);
                            String errorMsg = data.getError_message();
                            // Falls back to the income_no_auth_tip string when the response
                            // carries no message.
                            builder.setMessage(TextUtils.isEmpty(errorMsg) ? getString(R.string.income_no_auth_tip) : errorMsg);
                            builder.setNegativeButton("", null);
                            // Copied into a final local so the click listener can read it. When
                            // true, the positive button opens the bank-card page URL from the
                            // verification service; otherwise it opens the identity page.
                            final boolean openBankPage = noWithdrawCard;
                            builder.setPositiveButton("", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (openBankPage) {
                                        IVerificationService verificationService = Framework.service("VerificaitonService");
                                        H5PageLauncher.create(IncomeWithdrawActivity.this, null, verificationService.getMyBankUrl()).build().open();
                                    } else {
                                        PageIntent.page(IncomeWithdrawActivity.this, "SMIdentifyAuthPage").open();
                                    }
                                }
                            });
                        }
                    } else {
                        // An empty error code gets a message-only dialog with an acknowledge
                        // button.
                        IncomeReporter.withdraw.reportFail(data.getError_message());
                        builder.setMessage(data.getError_message());
                        builder.setPositiveButton(R.string.income_warn_i_known, null);
                    }
                    TextAlertDialog dialog = (TextAlertDialog) builder.create();
                    dialog.show();
                }


            }

            @Override
            public void onFail(IRequestError error) {
                super.onFail(error);
                //提现失败
                if(error.isApiError()){
                    IncomeReporter.withdraw.reportFail(error.getErrorMsg());
                }
                showToast(error);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                hideLoading();
            }
        });
    }



}
