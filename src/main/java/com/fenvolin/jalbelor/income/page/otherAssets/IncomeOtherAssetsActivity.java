/*
 * Screen that fetches a list of other assets from a remote method when it is created. It inflates
 * one row per item into a container, and each row shows only the texts that are present. When an
 * item has a URL, its button logs a click and opens the link. A non-empty "title" extra replaces
 * the screen title. The base class's reload hook repeats the fetch.
 */
package com.fenvolin.jalbelor.income.page.otherAssets;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fenvolin.jalbelor.base.ui.activity.BaseCompatActivity;
import com.fenvolin.jalbelor.base.util.LogModule;
import com.fenvolin.jalbelor.base.util.SendStatisticsLog;
import com.fenvolin.jalbelor.base.util.WDWebPageHelper;
import com.fenvolin.jalbelor.hybrid.bridge.BridgePageHandler;
import com.fenvolin.jalbelor.hybrid.util.WDBridgeUtil;
import com.fenvolin.jalbelor.income.R;
import com.fenvolin.jalbelor.network.ApiExecManager;
import com.fenvolin.jalbelor.network.Callback;
import com.fenvolin.jalbelor.network.api.IRequestError;

import java.util.List;

public class IncomeOtherAssetsActivity extends BaseCompatActivity {

    @BindView(R.id.container_view)
    LinearLayout mContainerView;

    private LayoutInflater mInflate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mInflate = getLayoutInflater();

        loadOtherAssets();
        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    private void loadOtherAssets() {
        showLoading(null, false, true);
        // No parameters are sent; the callback's type argument makes OtherAssetsInfo the result
        // type.
        ApiExecManager.getInstance().asyncThorRequest("itemappser", "income.otherAssets", "1.0", null, new Callback.DefaultCommonCallback<OtherAssetsInfo>() {
            @Override
            public void onSuccess(OtherAssetsInfo result) {
                // A missing or empty list also counts as an error, so the error state shows
                // instead of a blank container.
                if (result != null && result.data != null && result.data.size() > 0) {
                    initOtherAssetsView(result.data);
                } else {
                    showError("网络似乎存在问题，请检查后重试.");
                }
                hideLoading();
            }

            @Override
            public void onFail(IRequestError error) {
                super.onFail(error);
                hideLoading();
                showError(error);
            }

            @Override
            public void onFinished() {
                // hideLoading runs here as well as in the success and failure callbacks.
                hideLoading();
                super.onFinished();
            }
        });
    }

    @Override
    public void onReload() {
        // Rows are appended to mContainerView; nothing here removes rows from an earlier load.
        loadOtherAssets();
    }

    private void initOtherAssetsView(List<OtherAssetsItem> data) {
        if (data == null) {
            return;
        }
        for (final OtherAssetsItem item : data) {
            // Inflating with a null root ignores the row layout's root LayoutParams, so addView
            // gives the row default ones.
            View view = mInflate.inflate(R.layout.income_other_assets_item, null);
            TextView button = view.findViewById(R.id.btn_text_view);
            TextView titleTv = view.findViewById(R.id.title_text_view);
            TextView subTitleTv = view.findViewById(R.id.desc_text_view);
            // Each text view is shown only when its text is non-empty; otherwise it keeps the
            // visibility set in the layout.
            if (!TextUtils.isEmpty(item.button)) {
                button.setVisibility(View.VISIBLE);
                button.setText(item.button);
            }
            if (!TextUtils.isEmpty(item.title)) {
                titleTv.setVisibility(View.VISIBLE);
                titleTv.setText(item.title);
            }
            if (!TextUtils.isEmpty(item.subTitle)) {
                subTitleTv.setVisibility(View.VISIBLE);
                subTitleTv.setText(item.subTitle);
            }
            // Without a URL, the button gets no click listener.
            if (!TextUtils.isEmpty(item.url)) {
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SendStatisticsLog.sendClickLog(LogModule.INCOME, R.string.flurry_100635, null, null, item.funcName);
                        // Bridge URLs go to the hybrid bridge with this activity as page handler;
                        // other URLs open in the web page screen under the "url" key.
                        if (WDBridgeUtil.isBridgeUrl(item.url)) {
                            WDBridgeUtil.handleBridgeUrl(item.url, new BridgePageHandler(IncomeOtherAssetsActivity.this));
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("url", item.url);
                            WDWebPageHelper.openWebPage(IncomeOtherAssetsActivity.this, bundle);
                        }
                    }
                });
            }
            mContainerView.addView(view);
        }
    }
}
