/*
 * Runs the app under Robolectric without a device and reports what its first screen shows. The
 * server replacement runs for the whole run and is always stopped at the end. After a fixed wait
 * for timed work and requests, the runner prints the screen's class, title, visible texts and any
 * showing dialog, then draws the decor view into a PNG.
 */
package com.fenvolin.jalbelor.income;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.fenvolin.jalbelor.income.page.detail.IncomeHomeActivity;
import com.fenvolin.jalbelor.server.IncomeServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the program with Robolectric as the host: the server replacement on a free loopback port, the API setting
 * pointed at it, then the income home, or the page named by -Dpage=NAME opened as the host app opens pages. Prints
 * the screen's visible texts and writes target/screen.png. See the README for the command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRunner {

    @Test
    public void start() throws Exception {
        IncomeServer server = IncomeTestSupport.startServer(IncomeServer.seed());
        try {
            // With no -Dpage, or an empty one, the home activity is built directly as the launcher
            // would. Any other name goes through the host's page routing.
            String page = System.getProperty("page", "");
            Activity activity;
            if (page.isEmpty()) {
                activity = Robolectric.buildActivity(IncomeHomeActivity.class,
                        new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
            } else {
                activity = IncomeTestSupport.open(page, null);
            }
            // Lets 1.5 seconds of delayed work run, then settles, so timed loads and their
            // requests finish before the screen is read.
            IncomeTestSupport.later(1500);
            // Checked after the wait, and the early return still stops the server in finally. Null
            // comes only from open, when no activity was started.
            if (activity == null) {
                System.out.println("No page is registered as " + page);
                return;
            }
            // isFinishing marks a page that closed itself during startup.
            System.out.println("Screen: " + activity.getClass().getName() + (activity.isFinishing() ? " (closed itself)" : ""));
            System.out.println("Title: " + activity.getTitle());
            for (String text : IncomeTestSupport.texts(activity.getWindow().getDecorView())) {
                System.out.println("  " + text);
            }
            // Only the most recently created dialog is printed, and only while it is still
            // showing.
            android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("Dialog:");
                for (String text : IncomeTestSupport.texts(dialog.getWindow().getDecorView())) {
                    System.out.println("  " + text);
                }
            }
            View root = activity.getWindow().getDecorView();
            // Forces an exact 720 by 1280 pixel layout so the image has the same fixed size as the
            // bitmap below, whatever the emulated display is.
            root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 720, 1280);
            Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The path is relative to the working directory, and its target folder must already
            // exist or FileOutputStream throws. PNG ignores the quality value of 100.
            try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen image: target/screen.png");
        } finally {
            // Stopping the server in finally frees its port even when a step throws or the method
            // returns early.
            server.stop();
        }
    }
}
