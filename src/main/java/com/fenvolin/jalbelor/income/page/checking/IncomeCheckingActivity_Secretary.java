/*
 * Supplies IncomeCheckingActivity's page setup as a ContentView value built in code: the checking
 * layout and the checking title, with overlay and appbar both turned on.
 */
package com.fenvolin.jalbelor.income.page.checking;

import com.fenvolin.lib.butterfork.BaseSecretary;
import com.fenvolin.lib.butterfork.annotation.ContentView;
import com.fenvolin.jalbelor.income.R;

import java.lang.annotation.Annotation;

public class IncomeCheckingActivity_Secretary<T extends IncomeCheckingActivity> extends BaseSecretary<T> {
    /**
     * Created once per instance and returned unchanged by every getContentView call;
     * annotationType returns ContentView.class, as the Annotation contract requires.
     */
    private final ContentView contentView = new ContentView() {
        @Override
        public Class<? extends Annotation> annotationType() {
            return ContentView.class;
        }

        @Override
        public int value() {
            return R.layout.income_activity_checking;
        }

        @Override
        public int title() {
            return R.string.income_title_checking;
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
