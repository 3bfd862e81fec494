/*
 * Fragment showing one tab's income line chart. onViewCreated binds the views, styles the chart
 * and calls loadData, which sends IncomeGraphRequest for the tab_type argument. A successful
 * result goes to showChart and a failure to showError. showChart makes one Entry per item at its
 * list index, carrying the item as data, then highlights the last point, which triggers
 * onValueSelected to fill the summary texts. A reload, or becoming visible while the error overlay
 * is showing, calls loadData again.
 */
package com.fenvolin.jalbelor.income.page.detail.tab;

import android.graphics.Color;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerImage;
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
import com.fenvolin.jalbelor.income.request.IncomeRequestSender;
import com.fenvolin.jalbelor.income.page.detail.tab.api.IncomeGraphRequest;
import com.fenvolin.jalbelor.income.page.detail.tab.model.IncomeChart;
import com.fenvolin.jalbelor.income.page.detail.tab.model.IncomeChartItem;
import com.fenvolin.jalbelor.income.page.detail.widget.InterceptTouchLineChart;
import com.fenvolin.jalbelor.network.Callback;
import com.fenvolin.jalbelor.network.api.IRequestError;

import java.util.ArrayList;

/**
 * 折线图
 */
public class IncomeChatFragment extends BaseCompatFragment implements OnChartValueSelectedListener {

    /**
     * These views are assigned in onViewCreated, and showChart and onValueSelected assume that has
     * already run.
     */
    InterceptTouchLineChart chart;
    TextView datetimeText;
    TextView incomeTitleText;
    TextView incomeText;
    TextView bottomLeftText;
    TextView bottomRightText;
    TextView amountTypeText;
    View selectDataLayout;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        chart = view.findViewById(R.id.stats_chart);
        datetimeText = view.findViewById(R.id.text_datetime);
        incomeTitleText = view.findViewById(R.id.text_income_title);
        incomeText = view.findViewById(R.id.text_income);
        bottomLeftText = view.findViewById(R.id.text_bottom_left);
        bottomRightText = view.findViewById(R.id.text_bottom_right);
        selectDataLayout = view.findViewById(R.id.layout_select_data);
        amountTypeText = view.findViewById(R.id.text_amount_type);

        // The cast throws ClassCastException unless the fragment's root view is a ViewGroup.
        chart.setDisallowInterceptTouchEventParent((ViewParent) view);
        chart.setOnChartValueSelectedListener(this);
        chart.getDescription().setEnabled(false);
        chart.setTouchEnabled(true);
        chart.setDragEnabled(true);
        // Zoom is off while touch and drag stay on, so a finger drag moves the highlight between
        // points instead of scaling.
        chart.setScaleEnabled(false);
        chart.setPinchZoom(false);
        chart.setBackground(getResources().getDrawable(R.drawable.goods_analysis_chart_bg));
        chart.setDrawGridBackground(false);
        // A 10dp left and right viewport offset keeps the edge points and their marker inside the
        // view. Top and bottom offsets are zero.
        float chartPaddingLR = Utils.convertDpToPixel(10);
        chart.setViewPortOffsets(chartPaddingLR, 0, chartPaddingLR, 0);
        chart.getLegend().setEnabled(false);
        XAxis xAxis = chart.getXAxis();
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawLabels(false);
        xAxis.setDrawGridLines(true);
        xAxis.setGridLineWidth(0.5f);
        xAxis.setGridColor(Color.parseColor("#40ffffff"));
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setDrawGridLines(false);
        // The left axis is hidden and not pinned to zero, so the line spans the data's own range;
        // for example, amounts 100 to 120 fill the full height.
        leftAxis.setEnabled(false);
        leftAxis.setStartAtZero(false);
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);

        // Loads as soon as the view exists, whether or not the tab is visible.
        loadData();
    }

    @Override
    public PageOverlayLayout onCreatePageOverlay(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
            Bundle savedInstanceState, View contentView) {
        PageOverlayLayout overlayLayout = super.onCreatePageOverlay(inflater, container, savedInstanceState, contentView);
        overlayLayout.setErrorOverlay(new PageOverlayLayout.Overlay(getContext(), R.layout.income_layout_chat_error));
        return overlayLayout;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Retries only when the tab becomes visible after a failed load. isAdded skips hint calls
        // made before the fragment is attached.
        if (isVisibleToUser && isAdded() && getPageOverlayLayout().getErrorOverlay().isShowing()) {
            loadData();
        }
    }

    /**
     * A null or empty list puts the chart into its no-data state. Otherwise index i becomes x and
     * the item's amount becomes y.
     */
    void showChart(ArrayList<IncomeChartItem> items) {
        if (items != null && !items.isEmpty()) {
            ArrayList<Entry> values = new ArrayList<Entry>();
            for (int i = 0; i < items.size(); i++) {
                // Float.valueOf throws on a null or non-numeric amount such as "1,200.00". The
                // item is attached as entry data for onValueSelected.
                values.add(new Entry(i, Float.valueOf(items.get(i).getAmount()), items.get(i)));
            }

            selectDataLayout.setVisibility(View.VISIBLE);
            bottomLeftText.setVisibility(View.VISIBLE);
            bottomRightText.setVisibility(View.VISIBLE);
            LineDataSet dataSet = new LineDataSet(values, "");
            dataSet.setColor(Color.WHITE);
            dataSet.setLineWidth(2f);
            dataSet.setDrawValues(false);
            dataSet.setDrawCircles(false);
            dataSet.setHighLightColor(Color.WHITE);
            dataSet.setDrawHorizontalHighlightIndicator(false);
            dataSet.setDrawVerticalHighlightIndicator(true);
            // The marker image is drawn at the highlighted point, shifted by -5dp on both axes.
            MarkerImage highlightImage = new MarkerImage(getActivity(), R.drawable.goods_analyze_chart_marker_bg);
            float highlightOffset = Utils.convertDpToPixel(-5);
            highlightImage.setOffset(highlightOffset, highlightOffset);
            dataSet.setMarker(highlightImage);
            LineData data = new LineData(dataSet);
            XAxis xAxis = chart.getXAxis();
            // Asks for about n-1 x label positions (for example 6 for 7 points). The labels are
            // hidden, so this only spaces the vertical grid lines.
            xAxis.setLabelCount(values.size() - 1, false);
            chart.setData(data);
            // Highlighting the last point (x = size-1, data set 0) with callListener true fires
            // onValueSelected, so the summary shows the newest item without a touch.
            chart.highlightValue(new Highlight(values.size() - 1, 0, 0), true);
            // The edge labels show the first and last items' show_time.
            bottomLeftText.setText(items.get(0).getShow_time());
            bottomRightText.setText(items.get(items.size() - 1).getShow_time());
        } else {
            selectDataLayout.setVisibility(View.GONE);
            bottomLeftText.setVisibility(View.GONE);
            bottomRightText.setVisibility(View.GONE);
            bottomLeftText.setText(null);
            bottomRightText.setText(null);
            // The chart shows this text when it has no data to draw.
            chart.setNoDataText("暂无数据");
        }
        // Runs in both branches so the chart redraws after its data or settings change.
        chart.notifyDataSetChanged();
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        // The cast relies on showChart attaching an IncomeChartItem as each Entry's data.
        IncomeChartItem item = (IncomeChartItem) e.getData();
        // Each text view is hidden when its field is null or empty, so absent fields take no
        // space.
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
     * Deselection leaves the last shown summary in place.
     */
    @Override
    public void onNothingSelected() {

    }

    @Override
    public void onReload() {
        super.onReload();
        loadData();
    }

    /**
     * getArguments must be non-null, so the fragment has to be created with a Bundle. A missing
     * tab_type is sent as null.
     */
    private void loadData() {
        showLoading("", false, true);
        String tabType = getArguments().getString("tab_type", null);
        IncomeRequestSender.send(new IncomeGraphRequest(tabType), new Callback.DefaultCommonCallback<IncomeChart>() {
            @Override
            public void onSuccess(IncomeChart incomeChart) {
                super.onSuccess(incomeChart);
                // getDetails may be null or empty, and showChart handles both.
                showChart(incomeChart.getDetails());
            }

            @Override
            public void onFail(IRequestError error) {
                super.onFail(error);
                showError(error);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Hides the loading state started at the top of loadData.
                hideLoading();
            }
        });
    }
}
