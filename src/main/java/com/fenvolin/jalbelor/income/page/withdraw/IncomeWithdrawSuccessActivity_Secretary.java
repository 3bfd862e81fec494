/*
 * Supplies the success screen's layout and title to BaseSecretary through getContentView. It does
 * so with a ContentView instance implemented in code instead of one read from an annotated class.
 */
package com.fenvolin.jalbelor.income.page.withdraw;

import com.fenvolin.lib.butterfork.BaseSecretary;
import com.fenvolin.lib.butterfork.annotation.ContentView;
import com.fenvolin.jalbelor.income.R;

import java.lang.annotation.Annotation;

/**
 * @description: 提交提现申请，等待结果 activity
 */
public class IncomeWithdrawSuccessActivity_Secretary<T extends IncomeWithdrawSuccessActivity> extends BaseSecretary<T> {

    /**
     * annotationType returns ContentView.class so the instance reports itself as that annotation.
     * value is income_activity_success, title is income_wait_withdraw_info_str, and appbar and
     * overlay both return true.
     */
    private final ContentView contentView = new ContentView() {
        @Override
        public Class<? extends Annotation> annotationType() {
            return ContentView.class;
        }

        @Override
        public int value() {
            return R.layout.income_activity_success;
        }

        @Override
        public int title() {
            return R.string.income_wait_withdraw_info_str;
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
