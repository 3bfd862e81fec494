/*
 * Places IncomeChatFragment in a bare FragmentActivity with a tab_type argument and checks the
 * income chart it draws from the seeded statement. add() does not start a server, so each test
 * starts one first. A stopped server makes the first load fail, and making the fragment visible
 * again retries the load.
 */
package com.fenvolin.jalbelor.income.page.detail.tab;

import static com.fenvolin.jalbelor.income.IncomeTestSupport.click;
import static com.fenvolin.jalbelor.income.IncomeTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.fenvolin.jalbelor.income.IncomeTestSupport;
import com.fenvolin.jalbelor.server.IncomeServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IncomeChatFragmentTest {
    private IncomeServer server;

    @After
    public void stop() {
        server.stop();
    }

    private IncomeChatFragment add(String tabType) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        IncomeChatFragment chart = new IncomeChatFragment();
        Bundle args = new Bundle();
        args.putString("tab_type", tabType);
        chart.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, chart).commitNow();
        settle();
        return chart;
    }

    @Test
    public void drawsOnePointPerDayAndSelectsTheLast() throws Exception {
        server = IncomeTestSupport.startServer(IncomeServer.seed());
        IncomeChatFragment chart = add("SEVEN_DAY");
        // SEVEN_DAY gives 7 entries at x 0 to 6, and the last one, x 6, is highlighted, so the
        // text fields show today's value and date.
        assertEquals(7, chart.chart.getData().getDataSetByIndex(0).getEntries().size());
        assertEquals(6f, chart.chart.getHighlight().getX(), 0f);
        assertEquals("427.00", chart.incomeText.getText().toString());
        assertEquals(java.time.LocalDate.now().toString(), chart.datetimeText.getText().toString());
        assertEquals("收入", chart.incomeTitleText.getText().toString());
        assertEquals("元", chart.amountTypeText.getText().toString());
        // substring(5) drops the year and the dash from an ISO date, which leaves month-day for
        // the axis label.
        assertEquals(java.time.LocalDate.now().toString().substring(5), chart.bottomRightText.getText().toString());
    }

    @Test
    public void withoutDataSaysSoAndAFailureRetriesWhenShown() throws Exception {
        JsonObject seed = IncomeServer.seed();
        seed.add("statement", new JsonArray());
        server = IncomeTestSupport.startServer(seed);
        server.stop();
        IncomeChatFragment chart = add("THIRTY_DAY");
        assertTrue(chart.getPageOverlayLayout().getErrorOverlay().isShowing());
        // The field now points at a fresh running server, which the @After hook stops.
        // setUserVisibleHint(true) triggers the reload.
        server = IncomeTestSupport.startServer(seed);
        chart.setUserVisibleHint(true);
        settle();
        assertFalse(chart.getPageOverlayLayout().getErrorOverlay().isShowing());
        // An empty statement still gives 30 points for THIRTY_DAY, with a 0.00 value and the
        // selection layout visible.
        assertEquals(30, chart.chart.getData().getDataSetByIndex(0).getEntries().size());
        assertEquals("0.00", chart.incomeText.getText().toString());
        assertEquals(View.VISIBLE, chart.selectDataLayout.getVisibility());
    }
}
