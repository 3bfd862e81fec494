/*
 * Supplies a ContentView instance for IncomeOverviewActivity that names the
 * income_overview_activity layout, turns overlay on and appbar off, and sets title 0;
 * getContentView returns this same instance on every call.
 */
package com.fenvolin.jalbelor.income.ui.activity;

import com.fenvolin.lib.butterfork.BaseSecretary;
import com.fenvolin.lib.butterfork.annotation.ContentView;
import com.fenvolin.jalbelor.income.R;

import java.lang.annotation.Annotation;

public class IncomeOverviewActivity_Secretary<T extends IncomeOverviewActivity> extends BaseSecretary<T> {
	
	private final ContentView contentView = new ContentView() {
		public Class<? extends Annotation> annotationType() {
			return ContentView.class;
		}

		public int value() {
			return R.layout.income_overview_activity;
		}

		public boolean overlay() {
			return true;
		}

		public int title() {
			return 0;
		}

		public boolean appbar() {
			return false;
		}
	};

	@Override
    public ContentView getContentView()
        {
            return contentView;
        }

}
