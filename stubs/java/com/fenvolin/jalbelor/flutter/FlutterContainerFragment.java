package com.fenvolin.jalbelor.flutter;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for the Flutter module's container: no Flutter engine runs here, so it shows the Flutter page's name.
 * Detaching from the window takes its view out of the layout.
 */
public class FlutterContainerFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(inflater.getContext());
        view.setGravity(Gravity.CENTER);
        view.setText("Flutter: " + requireArguments().getString("page"));
        return view;
    }

    public void requestDetachFromWindow() {
        View view = getView();
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
