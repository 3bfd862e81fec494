/*
 * Supplies the ContentView settings for IncomeChatFragment: layout income_fragment_overview_chart,
 * page overlay on, title 0 and no app bar.
 */
package com.fenvolin.jalbelor.income.ui.fragment;

import com.fenvolin.lib.butterfork.BaseSecretary;
import com.fenvolin.lib.butterfork.annotation.ContentView;
import com.fenvolin.jalbelor.income.R;

import java.lang.annotation.Annotation;

public class IncomeChatFragment_Secretary<T extends IncomeChatFragment> extends BaseSecretary<T> {
    /**
     * One anonymous annotation instance is built per secretary and getContentView returns that
     * same object each time.
     */
    private final ContentView contentView = new ContentView() {

        @Override
        public Class<? extends Annotation> annotationType() {
            return ContentView.class;
        }

        @Override
        public int value() {
            return R.layout.income_fragment_overview_chart;
        }

        @Override
        public boolean overlay() {
            return true;
        }

        @Override
        public int title() {
            return 0;
        }

        @Override
        public boolean appbar() {
            return false;
        }
    };

    @Override
    public ContentView getContentView() {
        return contentView;
    }
}
