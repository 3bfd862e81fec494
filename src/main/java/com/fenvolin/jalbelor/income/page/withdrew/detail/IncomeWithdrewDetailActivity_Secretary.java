/*
 * Describes the activity's screen for BaseSecretary: layout income_activity_withdrew_detail, app
 * bar and overlay both on, and title income_to_bank_detail. The ContentView annotation interface
 * is implemented as an anonymous class, whose annotationType returns ContentView.class as every
 * annotation instance must.
 */
package com.fenvolin.jalbelor.income.page.withdrew.detail;

import com.fenvolin.lib.butterfork.BaseSecretary;
import com.fenvolin.lib.butterfork.annotation.ContentView;
import com.fenvolin.jalbelor.income.R;

import java.lang.annotation.Annotation;

public class IncomeWithdrewDetailActivity_Secretary<T extends IncomeWithdrewDetailActivity> extends BaseSecretary<T> {
    @Override
    public ContentView getContentView() {
        return contentView;
    }

    /**
     * A single instance is created per object and returned on every getContentView call.
     */
    private final ContentView contentView = new ContentView() {
        @Override
        public Class<? extends Annotation> annotationType() {
            return ContentView.class;
        }

        @Override
        public int value() {
            return R.layout.income_activity_withdrew_detail;
        }

        @Override
        public boolean appbar() {
            return true;
        }

        @Override
        public boolean overlay() {
            return true;
        }

        @Override
        public int title() {
            return R.string.income_to_bank_detail;
        }

    };


}
