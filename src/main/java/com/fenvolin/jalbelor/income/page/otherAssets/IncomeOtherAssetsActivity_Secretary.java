/*
 * Supplies the screen setup for IncomeOtherAssetsActivity as a ContentView annotation instance
 * built in code. That setup is the layout to inflate, the title resource, and the appbar and
 * overlay flags, all fixed. getContentView returns the same instance on every call.
 */
package com.fenvolin.jalbelor.income.page.otherAssets;

import com.fenvolin.lib.butterfork.BaseSecretary;
import com.fenvolin.lib.butterfork.annotation.ContentView;
import com.fenvolin.jalbelor.income.R;

import java.lang.annotation.Annotation;

public class IncomeOtherAssetsActivity_Secretary<T extends IncomeOtherAssetsActivity> extends BaseSecretary<T> {

    /**
     * annotationType must return ContentView.class for this object to act as that annotation.
     */
    private final ContentView contentView = new ContentView() {
        @Override
        public Class<? extends Annotation> annotationType() {
            return ContentView.class;
        }

        @Override
        public int value() {
            return R.layout.income_activity_other_assets;
        }

        @Override
        public int title() {
            return R.string.income_other_assets_title;
        }

        @Override
        public boolean appbar() {
            return true;
        }

        @Override
        public boolean overlay() {
            return true;
        }
    };

    @Override
    public ContentView getContentView() {
        return contentView;
    }
}
