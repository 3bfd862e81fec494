/*
 * Supplies the withdraw screen's layout and title to BaseSecretary through getContentView. It does
 * so with a ContentView instance implemented in code and created once per secretary.
 */
package com.fenvolin.jalbelor.income.page.withdraw;

import com.fenvolin.lib.butterfork.BaseSecretary;
import com.fenvolin.lib.butterfork.annotation.ContentView;
import com.fenvolin.jalbelor.income.R;

import java.lang.annotation.Annotation;

/**
 * @description: 提现
 */
public class IncomeWithdrawActivity_Secretary<T extends IncomeWithdrawActivity> extends BaseSecretary<T> {

    /**
     * annotationType returns ContentView.class so the instance reports itself as that annotation.
     * value is the withdraw layout, title is the string resource, and appbar and overlay both
     * return true.
     */
    private final ContentView contentView = new ContentView() {
        @Override
        public Class<? extends Annotation> annotationType() {
            return ContentView.class;
        }

        @Override
        public int value() {
            return R.layout.income_activity_withdraw;
        }

        @Override
        public int title() {
            return R.string.income_wait_withdraw_str;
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
