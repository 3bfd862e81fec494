package com.fenvolin.jalbelor.flutter.jump;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.fenvolin.jalbelor.flutter.FlutterContainerFragment;

/** Stand-in for the Flutter module's helper: a container fragment for a Flutter page name. */
public final class FlutterHelper {
    private FlutterHelper() {
    }

    public static Fragment obtainFlutterFragment(Activity activity, String page) {
        Fragment fragment = new FlutterContainerFragment();
        Bundle args = new Bundle();
        args.putString("page", page);
        fragment.setArguments(args);
        return fragment;
    }
}
