/*
 * Lets the user withdraw part or all of an available balance. onCreate builds the views and then
 * fetches balance info, which is kept in withdrawInfo and fills the bank card text, the amount
 * hint and an optional explanation line. A text watcher trims what is typed in the amount field to
 * a money format and turns the withdraw button on or off. Tapping withdraw checks the amount
 * against the fetched balance and minimum, then posts it to the manual withdrawal endpoint.
 * Success opens a result page through the boostbus service and closes this screen; failure shows a
 * dialog. Both buttons do nothing until withdrawInfo has loaded.
 */
package com.fenvolin.jalbelor.income.ui.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.TextView;

import com.geili.fenvolin.util.SafeUtil;
import com.fenvolin.android.lib.wdutils.WDSystemUtils;
import com.fenvolin.android.lib.wdutils.WDToastUtils;
import com.fenvolin.lib.appconfig.AppConfigAgent;
import com.fenvolin.lib.design.widget.dialog.TextAlertDialog;
import com.fenvolin.jalbelor.base.ui.activity.BaseActivity;
import com.fenvolin.jalbelor.base.util.SendStatisticsLog;
import com.fenvolin.jalbelor.base.util.WDBusinessUtils;
import com.fenvolin.jalbelor.base.util.WDWebPageHelper;
import com.fenvolin.jalbelor.boostbus.api.IBoostbusService;
import com.fenvolin.jalbelor.income.R;
import com.fenvolin.jalbelor.income.model.IncomeCanWithdrawInfo;
import com.fenvolin.jalbelor.income.page.withdraw.model.IncomeWithdrawResult;
import com.fenvolin.jalbelor.network.ApiExecManager;
import com.fenvolin.jalbelor.network.ApiUrl;
import com.fenvolin.jalbelor.network.Callback;
import com.fenvolin.jalbelor.network.api.IRequestError;
import com.qualator.framework.Framework;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * 提现界面
 *
 */
public class IncomeWithdrawActivity extends BaseActivity implements AbsListView.OnScrollListener{

    private View withdrawAllButton;
    private EditText amountEdit;
    TextView infoText;
    private TextView withdrawButton;
    private TextView bankCardText;
    /**
     * Amount text read from the field when withdraw is tapped; it is only set once that click
     * finds withdrawInfo loaded.
     */
    private String amountInput;
    /**
     * Response of the balance request. It stays null until that request succeeds and is read by
     * both buttons and by the success branch of withdraw.
     */
    private IncomeCanWithdrawInfo withdrawInfo;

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
        return getString(R.string.income_wait_withdraw_str);
    }

    /**
     * Left empty, so the balance is fetched only once, from onCreate.
     */
    @Override
    public void onReload() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.income_withdraw_activity);
        // initViews must run before loadBalanceInfo, because the request callback writes into
        // bankCardText, amountEdit and infoText, which initViews looks up.
        initViews();
        loadBalanceInfo();
    }

    public void initViews() {
        // Adds a title-bar text button that opens the withdrawal rules page in a web view.
        getDecorViewDelegate().addRightTextView(getString(R.string.income_withdraw_rule_str2), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SendStatisticsLog.sendUserLog(R.string.flurry_060327, null, null);
                //打开提现规则界面
                String url = AppConfigAgent.getConfigParams(Framework.appContext(), new String[]{"h5", "url", "manual_withdraw_faq"});
                // Falls back to a built-in help page when the remote config has no value for this
                // key path.
                if (TextUtils.isEmpty(url)) {
                    url = "https://help.example/info_center/item.html?notice_id=998";
                }
                // The web page helper is given the page title and url through these two extras.
                Bundle extras = new Bundle();
                extras.putString("title", getString(R.string.income_explain_web_title));
                extras.putString("url", url);
                WDWebPageHelper.openWebPage(IncomeWithdrawActivity.this, extras);
            }
        });
        bankCardText = findViewById(R.id.withdraw_bank);

        withdrawAllButton = findViewById(R.id.withdraw_all);
        withdrawAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SendStatisticsLog.sendUserLog(R.string.flurry_060328, null, null);
                // Fills the field with the whole valid balance; the text watcher then normalises
                // the text and enables the withdraw button.
                if (withdrawInfo != null && withdrawInfo.getBalance_info() != null) {
                    amountEdit.setText(withdrawInfo.getBalance_info().getValid_balance());
                }
            }
        });
        infoText = findViewById(R.id.withdraw_info);
        withdrawButton = findViewById(R.id.withdraw_btn);
        withdrawButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any parse failure, such as text that is not a number, lands in the catch and
                // shows the same tip as a non-positive amount.
                try {
                    if (withdrawInfo != null && withdrawInfo.getBalance_info() != null) {
                        // Checks run in order: empty, not above zero, more than the valid balance,
                        // then below the optional minimum. The balance check uses BigDecimal, so
                        // 100.01 against 100.00 compares exactly, while the minimum check compares
                        // floats. The request is sent only if every check passes.
                        amountInput = amountEdit.getText().toString();
                        if (TextUtils.isEmpty(amountInput)) {
                            WDToastUtils.show(IncomeWithdrawActivity.this, R.string.income_withdraw_tip1);
                        } else if (Float.parseFloat(amountInput) <= 0) {
                            WDToastUtils.show(IncomeWithdrawActivity.this, R.string.income_withdraw_tip2);
                        } else if (new BigDecimal(amountInput).compareTo(new BigDecimal(withdrawInfo.getBalance_info().getValid_balance())) > 0) {
                            WDToastUtils.show(IncomeWithdrawActivity.this, R.string.income_withdraw_tip5);
                        } else if (!TextUtils.isEmpty(withdrawInfo.getBalance_info().getProxy_min_valid_balance())
                                && Float.parseFloat(amountInput) <  Float.parseFloat(withdrawInfo.getBalance_info().getProxy_min_valid_balance())) {
                            WDToastUtils.show(IncomeWithdrawActivity.this, getString(R.string.income_withdraw_tip4, withdrawInfo.getBalance_info().getProxy_min_valid_balance()));
                        } else {
                            // Hides the keyboard before the loading dialog of the request appears.
                            WDSystemUtils.hideInputMethod(IncomeWithdrawActivity.this,amountEdit);
                            SendStatisticsLog.sendUserLog(R.string.flurry_060329, null, null);
                            withdraw(amountInput);
                        }
                    }
                } catch (Exception e) {
                    WDToastUtils.show(IncomeWithdrawActivity.this, R.string.income_withdraw_tip2);
                    WDBusinessUtils.dealWithException(e);
                }
            }
        });
        // amountEdit is assigned after the button listeners that use it are set; those listeners
        // only run on a later click, by which time it is set.
        amountEdit = findViewById(R.id.withdraw_edit);
        amountEdit.addTextChangedListener(amountWatcher);
    }
    /**
     * Both scroll callbacks exist only to satisfy OnScrollListener and are left empty.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    public void loadBalanceInfo() {
        // The loading dialog is dismissed again in onFinished.
        getDecorViewDelegate().showLoadingDialog(false,true);

        // The balance request sends no parameters, so the map stays empty.
        Map<String, String> map = new HashMap<String, String>();

        ApiExecManager.getInstance().asyncEncryptRequest(ApiUrl.createUrl("wd/zf/balance/info"), map, new Callback.DefaultCommonCallback<IncomeCanWithdrawInfo>() {
            @Override
            public void onSuccess(IncomeCanWithdrawInfo result) {
                super.onSuccess(result);
                // If SafeUtil.checkSignature fails, the screen closes and the result is discarded.
                if (!SafeUtil.checkSignature(IncomeWithdrawActivity.this)) {
                    finish();
                } else {
                    withdrawInfo = result;
                    if (withdrawInfo != null) {
                        bankCardText.setText(withdrawInfo.getQuery_bank_card().getProxy_bankcard_info());
                        // The hint is a fixed label followed by the valid balance string, for
                        // example the label plus "100.00".
                        amountEdit.setHint(getString(R.string.income_can_withdraw_all_str) + withdrawInfo.getBalance_info().getValid_balance());
                        // The explanation line is hidden by default and shown only when the
                        // response carries non-empty withdrawal explanation text.
                        infoText.setVisibility(View.GONE);
                        if (withdrawInfo.getBank_withdrawal() != null && !TextUtils.isEmpty(withdrawInfo.getBank_withdrawal().getWithdrawExplain())) {
                            infoText.setVisibility(View.VISIBLE);
                            infoText.setText(withdrawInfo.getBank_withdrawal().getWithdrawExplain());
                        }
                    }
                }
            }

            @Override
            public void onFail(IRequestError error) {
                super.onFail(error);
                // Shows the request error through the base delegate, with different flags from the
                // failure path in withdraw.
                getDecorViewDelegate().showRequestError(true, false, error);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                getDecorViewDelegate().dismissLoadingDialog();
            }
        });
    }

    /**
     * Sends the validated amount string unchanged as withdrawal_amount to the manual withdrawal
     * endpoint.
     */
    public void withdraw(String amount) {
        getDecorViewDelegate().showLoadingDialog(false,false);
        final Map<String, String> map = new HashMap<String, String>();
        map.put("withdrawal_amount", amount);
        ApiExecManager.getInstance().asyncEncryptRequest(ApiUrl.createUrl("wd/zf/manual/withdrawal"), map, new Callback.DefaultCommonCallback<IncomeWithdrawResult>() {
            @Override
            public void onSuccess(IncomeWithdrawResult result) {
                super.onSuccess(result);
                if (!SafeUtil.checkSignature(IncomeWithdrawActivity.this)) {
                    finish();
                } else {
                    if (result != null) {
                        // Success is marked by the string "T" in is_success; any other value,
                        // including null, goes to the error dialog.
                        if ("T".equals(result.getIs_success())) {
                            Bundle extras = new Bundle();
                            // The success page gets the bank card text from the earlier balance
                            // result and the amount and forecast date from this response. These
                            // keys match the extras that IncomeWithdrawSuccessActivity reads.
                            extras.putString("bank_info", withdrawInfo.getQuery_bank_card().getProxy_bankcard_info());
                            extras.putString("withdraw_count", result.getAmount());
                            extras.putString("estimated_time", result.getForecast_fundOut_date());
                            ((IBoostbusService)Framework.service("boostbus_service")).openPage(IncomeWithdrawActivity.this, "MIWithdrawalSuccessPage", extras);
                            // Finishing here takes the filled form off the back stack, so going
                            // back from the success page does not return to it.
                            finish();
                        } else {
                            TextAlertDialog.Builder builder = new TextAlertDialog.Builder(IncomeWithdrawActivity.this);
                            // This one error code gets a confirm button that opens the identity
                            // verification page; every other failure shows the server's error
                            // message with an acknowledge button.
                            if(!TextUtils.isEmpty(result.getError_code()) &&  "F2613".equals(result.getError_code())) {//未认证错误码
                                builder.setMessage(getString(R.string.income_no_auth_tip));
                                builder.setPositiveButton(getString(R.string.income_com_confirm), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        /*启动认证流程*/
                                        Bundle bundle = new Bundle();
                                        ((IBoostbusService)Framework.service("boostbus_service")).openPage(IncomeWithdrawActivity.this.getApplicationContext(), "SMIdentifyAuthPage", bundle);
                                        dialog.cancel();
                                    }
                                });
                            }else {
                                builder.setMessage(result.getError_message());
                                builder.setPositiveButton(getString(R.string.income_warn_i_known), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                    }
                                });
                            }

                            // Both branches fill the same builder, so one dialog is created and
                            // shown after either message is set.
                            final TextAlertDialog dialog = (TextAlertDialog) builder.create();
                            dialog.show();

                        }
                    }
                }
            }

            @Override
            public void onFail(IRequestError error) {
                super.onFail(error);
                getDecorViewDelegate().showRequestError(true,true, error);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                getDecorViewDelegate().dismissLoadingDialog();
            }
        });
    }
    /**
     * Normalises the amount field after each edit. It removes a leading dot, keeps at most two
     * decimals and 20 integer digits by deleting the character just typed, and strips leading
     * zeros. It then enables the withdraw button only for a non-zero value.
     */
    TextWatcher amountWatcher = new TextWatcher() {
        // Cursor positions captured at the start of afterTextChanged and used to delete the
        // character just typed.
        private int selectionStart;
        private int selectionEnd;
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            try {
                selectionStart = amountEdit.getSelectionStart();
                selectionEnd = amountEdit.getSelectionEnd();
                // The listener is removed while it edits s, so its own deletions do not call it
                // again; the finally block re-adds it even after an exception.
                amountEdit.removeTextChangedListener(this);
                String str = s.toString();
                if(str.contains(".")){//含有.
                    //第一个字符是.则删除.
                    if(str.startsWith(".")){
                        s.delete(0, 1);
                        str = s.toString();
                    }else{
                        //整数位长度超过20位或已输入超过两位小数时删除
                        while(str.length() - str.indexOf('.') > 3 || str.indexOf('.') > 20){
                            // Example: typing 3 after "12.34" gives "12.343" with the cursor at 6.
                            // The dot is at 2 and 6 - 2 = 4 > 3, so the character before the
                            // cursor (index 5) is deleted, leaving "12.34".
                            s.delete(selectionStart - 1, selectionEnd);
                            selectionStart--;
                            selectionEnd--;
                            str = s.toString();
                        }
                        // Puts the cursor back where the deleted characters were.
                        amountEdit.setSelection(selectionStart);
                    }
                }else if(str.length() > 20){//无.且已输入超过20位
                    // Without a dot, a 21st digit is deleted at the cursor, so the integer part
                    // stays at 20 digits.
                    s.delete(selectionStart - 1, selectionEnd);
                    selectionStart--;
                    selectionEnd--;
                    str = s.toString();
                    amountEdit.setSelection(selectionStart);
                }
                //删除首位多余的零
                while (str.length() > 1 && "0".equals(str.substring(0, 1)) && !".".equals(str.substring(1, 2))) {
                    // Example: "007" becomes "7" and "00.5" becomes "0.5"; a zero followed by a
                    // dot is kept.
                    s.delete(0, 1);
                    str = s.toString();
                }
                // An empty field, or one that parses to zero such as "0.00", disables and greys
                // the button; any other value enables it.
                if(TextUtils.isEmpty(str) || Float.valueOf(str) == 0){
                    withdrawButton.setEnabled(false);
                    withdrawButton.setClickable(false);
                    withdrawButton.setTextColor(getResources().getColor(R.color.wd_font_color_disable));
                    withdrawButton.setBackgroundResource(R.drawable.income_btn_for_unclickable_bg);
                }else{
                    withdrawButton.setEnabled(true);
                    withdrawButton.setClickable(true);
                    withdrawButton.setTextColor(getResources().getColor(R.color.wd_color_303));
                    withdrawButton.setBackgroundResource(R.drawable.income_btn_for_clickable_bg);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Errors are only logged, and the text keeps whatever edits were made before the
                // failure.
                logger.e(e);
            } finally {
                amountEdit.addTextChangedListener(this);
            }
        }
    };
}
