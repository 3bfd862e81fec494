/*
 * Hand-built ContentView annotation instance supplying the fragment's page settings: layout
 * income_fragment_overview_chart, no title, no app bar, overlay enabled.
 */
package com.fenvolin.jalbelor.income.page.detail.tab;

import com.fenvolin.lib.butterfork.BaseSecretary;
import com.fenvolin.lib.butterfork.annotation.ContentView;
import com.fenvolin.jalbelor.income.R;

import java.lang.annotation.Annotation;

@SuppressWarnings("unchecked")
public class IncomeChatFragment_Secretary<T extends IncomeChatFragment> extends BaseSecretary<T> {
    
    /**
     * A single instance held for the secretary's lifetime. annotationType returns
     * ContentView.class so it presents itself as that annotation.
     */
    private final ContentView contentView = new ContentView() {
        @Override
        public Class<? extends Annotation> annotationType() {
            return ContentView.class;
        }
    
        @Override
        public int title() {
            // 0 is not a valid Android resource id, so no title resource is given.
            return 0;
        }
    
        @Override
        public boolean appbar() {
            return false;
        }
    
        @Override
        public boolean overlay() {
            return true;
        }
    
        @Override
        public int value() {
            return R.layout.income_fragment_overview_chart;
        }
    };
    
    @Override
    public ContentView getContentView() {
        return contentView;
    }
    
}
