package com.fenvolin.jalbelor.stub;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import java.util.TreeSet;

/**
 * Stand-in for the pages of other modules and the web container (OrderInfoPage, SMIdentifyAuthPage, SRHomePage,
 * WebPage): shows the page name it was opened by and the extras it got.
 */
public class StandInPageActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StringBuilder text = new StringBuilder(String.valueOf(getIntent().getAction()));
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            for (String key : new TreeSet<>(extras.keySet())) {
                text.append('\n').append(key).append(" = ").append(extras.get(key));
            }
        }
        TextView view = new TextView(this);
        view.setText(text);
        setTitle(getIntent().getAction());
        setContentView(view);
    }
}
