package com.fenvolin.jalbelor.flutter;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for the Flutter module's container: no Flutter engine runs here, so it shows the Flutter page's name.
 * Detaching from the window takes what it shows out of its root; the root stays in its container.
 */
public class FlutterContainerFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        TextView view = new TextView(inflater.getContext());
        view.setGravity(Gravity.CENTER);
        view.setText("Flutter: " + requireArguments().getString("page"));
        root.addView(view);
        return root;
    }

    public void requestDetachFromWindow() {
        if (getView() instanceof ViewGroup) {
            ((ViewGroup) getView()).removeAllViews();
        }
    }
}
