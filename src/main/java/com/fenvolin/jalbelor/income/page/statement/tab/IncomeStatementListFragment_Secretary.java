/*
 * Supplies the fragment's content-view settings as a ContentView instance returned from
 * getContentView: the layout income_fragment_statement_list, overlay enabled, no app bar and a
 * title of 0.
 */
package com.fenvolin.jalbelor.income.page.statement.tab;

import com.fenvolin.lib.butterfork.BaseSecretary;
import com.fenvolin.lib.butterfork.annotation.ContentView;
import com.fenvolin.jalbelor.income.R;

import java.lang.annotation.Annotation;

public class IncomeStatementListFragment_Secretary<T extends IncomeStatementListFragment> extends BaseSecretary<T> {


    /**
     * Implements the annotation interface in code, so annotationType must return ContentView.class
     * for the instance to count as that annotation type.
     */
    private final ContentView contentView = new ContentView() {

        @Override
        public boolean overlay() {
            return true;
        }

        @Override
        public int title() {
            return 0;
        }

        @Override
        public int value() {
            return R.layout.income_fragment_statement_list;
        }

        @Override
        public boolean appbar() {
            return false;
        }

        @Override
        public Class<? extends Annotation> annotationType() {
            return ContentView.class;
        }
    };

    @Override
    public ContentView getContentView() {
        return contentView;
    }
}
