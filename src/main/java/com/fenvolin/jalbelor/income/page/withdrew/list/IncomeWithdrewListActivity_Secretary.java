/*
 * Describes the withdrawal-history page for IncomeWithdrewListActivity and its subclasses through
 * getContentView. The description names the page layout and title and switches on both the overlay
 * and the app bar.
 */
package com.fenvolin.jalbelor.income.page.withdrew.list;

import com.fenvolin.lib.butterfork.BaseSecretary;
import com.fenvolin.lib.butterfork.annotation.ContentView;
import com.fenvolin.jalbelor.income.R;

import java.lang.annotation.Annotation;

public class IncomeWithdrewListActivity_Secretary<T extends IncomeWithdrewListActivity> extends BaseSecretary<T> {

    /**
     * This is an anonymous implementation of the annotation interface, so annotationType must
     * return ContentView.class as a real annotation instance would.
     */
    private final ContentView contentView = new ContentView() {

        @Override
        public Class<? extends Annotation> annotationType() {
            return ContentView.class;
        }

        @Override
        public int value() {
            return R.layout.income_activity_withdrew;
        }

        @Override
        public int title() {
            return R.string.income_to_bank;
        }

        @Override
        public boolean overlay() {
            return true;
        }

        @Override
        public boolean appbar() {
            return true;
        }

    };

    @Override
    public ContentView getContentView() {
        return contentView;
    }

}
