/*
 * Shows one tab's income as a line chart, fetched from the income_graph endpoint with the
 * fragment's "tab_type" argument sent as show_type. onViewCreated binds the views, sets the chart
 * up for dragging with no zoom and with hidden labels and y axes, then calls loadChart; onReload
 * calls it again. On success renderChart turns each item into an Entry whose x is its list index
 * and whose data is the item itself, then highlights the last point. That highlight fires
 * onValueSelected, which copies the chosen item's texts into the header views. On failure the
 * error overlay is shown.
 */
package com.fenvolin.jalbelor.income.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Utils;
import com.fenvolin.lib.design.utils.page.PageOverlayLayout;
import com.fenvolin.jalbelor.base.ui.fragment.BaseCompatFragment;
import com.fenvolin.jalbelor.income.R;
import com.fenvolin.jalbelor.income.page.detail.tab.model.IncomeChart;
import com.fenvolin.jalbelor.income.page.detail.tab.model.IncomeChartItem;
import com.fenvolin.jalbelor.income.ui.widget.InterceptTouchLineChart;
import com.fenvolin.jalbelor.network.ApiExecManager;
import com.fenvolin.jalbelor.network.ApiUrl;
import com.fenvolin.jalbelor.network.Callback;
import com.fenvolin.jalbelor.network.api.IRequestError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IncomeChatFragment extends BaseCompatFragment implements OnChartValueSelectedListener {
    InterceptTouchLineChart statsChart;
    TextView datetimeText;
    TextView incomeText;
    TextView bottomLeftText;
    TextView bottomRightText;
    View selectDataLayout;
    TextView incomeTitleText;
    TextView amountTypeText;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        statsChart = view.findViewById(R.id.stats_chart);
        datetimeText = view.findViewById(R.id.text_datetime);
        incomeText = view.findViewById(R.id.text_income);
        bottomLeftText = view.findViewById(R.id.text_bottom_left);
        bottomRightText = view.findViewById(R.id.text_bottom_right);
        selectDataLayout = view.findViewById(R.id.layout_select_data);
        incomeTitleText = view.findViewById(R.id.text_income_title);
        amountTypeText = view.findViewById(R.id.text_amount_type);
        // The chart will ask the fragment's root view to stop intercepting touches during a drag;
        // the cast requires that root view to be a ViewGroup.
        statsChart.setDisallowInterceptTouchEventParent((ViewParent) view);
        statsChart.setOnChartValueSelectedListener(this);
        statsChart.getDescription().setEnabled(false);
        statsChart.setTouchEnabled(true);
        statsChart.setDragEnabled(true);
        // Dragging stays on while zoom is off, so a horizontal drag moves the highlight across
        // points instead of resizing the view.
        statsChart.setScaleEnabled(false);
        statsChart.setPinchZoom(false);
        statsChart.setBackground(getResources().getDrawable(R.drawable.goods_analysis_chart_bg));
        statsChart.setDrawGridBackground(false);

        float padding = Utils.convertDpToPixel(10);
        // Offsets are 10dp on each side and zero at top and bottom, so the line fills the full
        // height; no room is needed for axis labels because they are hidden.
        statsChart.setViewPortOffsets(padding, 0f, padding, 0f);
        statsChart.getLegend().setEnabled(false);

        XAxis xAxis = statsChart.getXAxis();
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawLabels(false);
        xAxis.setDrawGridLines(true);
        xAxis.setGridLineWidth(0.5f);
        // White at alpha 0x40, a faint grid over the chart background.
        xAxis.setGridColor(Color.parseColor("#40ffffff"));

        statsChart.getAxisRight().setEnabled(false);
        YAxis yAxisLeft = statsChart.getAxisLeft();
        yAxisLeft.setDrawGridLines(false);
        yAxisLeft.setEnabled(false);
        // The y range fits the data instead of starting at 0, so small changes between amounts
        // still show as visible slopes.
        yAxisLeft.setStartAtZero(false);

        loadChart();
    }

    @Override
    public PageOverlayLayout onCreatePageOverlay(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState, View realView) {
        PageOverlayLayout layout = super.onCreatePageOverlay(inflater, container, savedInstanceState, realView);
        layout.setErrorOverlay(new PageOverlayLayout.Overlay(getContext(), R.layout.income_layout_chat_error));
        return layout;
    }

    /**
     * An empty or null list hides the selection header row and both bottom labels and sets the
     * empty-chart text; otherwise the list is plotted in order.
     */
    void renderChart(ArrayList<IncomeChartItem> list) {
        if (list == null || list.isEmpty()) {
            selectDataLayout.setVisibility(View.GONE);
            bottomLeftText.setVisibility(View.GONE);
            bottomRightText.setVisibility(View.GONE);
            bottomLeftText.setText(null);
            bottomRightText.setText(null);
            statsChart.setNoDataText("暂无数据");
        } else {
            List<Entry> dataList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                // The amount string must parse as a float, or Float.valueOf throws; the item is
                // stored as entry data so onValueSelected can read it back.
                dataList.add(new Entry(i, Float.valueOf(list.get(i).getAmount()), list.get(i)));
            }
            selectDataLayout.setVisibility(View.VISIBLE);
            bottomLeftText.setVisibility(View.VISIBLE);
            bottomRightText.setVisibility(View.VISIBLE);

            LineDataSet dataSet = new LineDataSet(dataList, "");
            dataSet.setColor(Color.WHITE);
            dataSet.setLineWidth(2f);

            dataSet.setDrawValues(false);
            dataSet.setDrawCircles(false);

            dataSet.setHighLightColor(Color.WHITE);
            dataSet.setDrawHorizontalHighlightIndicator(false);
            dataSet.setDrawVerticalHighlightIndicator(true);

            LineData lineData = new LineData(dataSet);

            XAxis xAxis = statsChart.getXAxis();
            // With 5 items the count is 4; labels are hidden, so this mainly spaces the vertical
            // grid lines, and false lets the axis round the count.
            xAxis.setLabelCount(dataList.size()-1, false);

            statsChart.setData(lineData);
            // Select the most recent point by default
            statsChart.highlightValue(new Highlight(dataList.size() - 1, 0, 0), true);
            // The bottom labels mark the two ends of the range with the first and last items'
            // times.
            bottomLeftText.setText(list.get(0).getShow_time());
            bottomRightText.setText(list.get(list.size() - 1).getShow_time());
        }
        // Runs in both branches so the chart recomputes its bounds after new data or the empty
        // case.
        statsChart.notifyDataSetChanged();
    }


    @Override
    public void onValueSelected(Entry e, Highlight h) {
        // The cast holds because every entry is built in renderChart with its IncomeChartItem
        // attached.
        IncomeChartItem item = (IncomeChartItem) e.getData();
        // Each header view is hidden when its text is null or empty, so a missing field leaves no
        // blank gap.
        datetimeText.setVisibility(TextUtils.isEmpty(item.getShow_time_desc()) ? View.GONE : View.VISIBLE);
        datetimeText.setText(item.getShow_time_desc());
        incomeTitleText.setVisibility(TextUtils.isEmpty(item.getDirection_desc()) ? View.GONE : View.VISIBLE);
        incomeTitleText.setText(item.getDirection_desc());
        incomeText.setVisibility(TextUtils.isEmpty(item.getAmount()) ? View.GONE : View.VISIBLE);
        incomeText.setText(item.getAmount());
        amountTypeText.setVisibility(TextUtils.isEmpty(item.getCurrency_desc()) ? View.GONE : View.VISIBLE);
        amountTypeText.setText(item.getCurrency_desc());
    }

    /**
     * Clearing the selection leaves the header showing the last selected item.
     */
    @Override
    public void onNothingSelected() {

    }

    /**
     * Called when the error overlay asks to reload; the request is sent again with the same tab
     * type.
     */
    @Override
    public void onReload() {
        super.onReload();
        loadChart();
    }

    /**
     * getArguments() must not be null here; if "tab_type" is absent, null is sent as show_type.
     */
    private void loadChart() {
        showLoading("", false, true);
        String type = getArguments().getString("tab_type", null);
        Map<String,String> urlParma = new HashMap<>();
        urlParma.put("show_type", type);
	    // Each callback calls super first; the response is an IncomeChart whose details list goes
	    // straight to renderChart.
	    ApiExecManager.getInstance().asyncEncryptRequest(ApiUrl.createUrl("wd/zf/income_graph"), urlParma, new Callback.DefaultCommonCallback<IncomeChart>() {
            @Override
            public void onSuccess(IncomeChart chart) {
                super.onSuccess(chart);
                renderChart(chart.getDetails());
            }

            @Override
            public void onFail(IRequestError error) {
                super.onFail(error);
                showError(error);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Hides the loading state started at the top of loadChart.
                hideLoading();
            }
        });
    }
}
