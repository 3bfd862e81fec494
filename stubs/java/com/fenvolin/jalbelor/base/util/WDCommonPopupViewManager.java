package com.fenvolin.jalbelor.base.util;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvolin.jalbelor.base.model.CommonPopupUpViewInfo;
import com.fenvolin.jalbelor.library.base.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the host's common popups: the registry of which popup view id belongs to which page, and a popup
 * with an image, titles and a button built from a {@link CommonPopupUpViewInfo}.
 */
public class WDCommonPopupViewManager {
    public static final Map<String, String> COMMON_POPUP_VIEW = new HashMap<>();

    private final Activity activity;

    public WDCommonPopupViewManager(Activity activity) {
        this.activity = activity;
    }

    public interface CommonPopViewInterface {
        void onShow();

        void onJump();

        void onClose();
    }

    public Dialog showCommonPopupView(CommonPopupUpViewInfo info, Bitmap image, CommonPopViewInterface callback) {
        Dialog dialog = new Dialog(activity, R.style.qualator_dialogstyle);
        dialog.setContentView(R.layout.common_popup_view);
        ((ImageView) dialog.findViewById(R.id.popup_view_img)).setImageBitmap(image);
        show(dialog, R.id.popup_view_title_layout, R.id.popup_view_title, info.getBig_title());
        show(dialog, R.id.popup_view_content_layout, R.id.popup_view_content, info.getSmall_title());
        show(dialog, R.id.popup_view_button_layout, R.id.popup_view_button, info.getBtn_title());
        dialog.findViewById(R.id.popup_view_button).setOnClickListener(v -> {
            dialog.dismiss();
            callback.onJump();
        });
        dialog.findViewById(R.id.close_layout).setOnClickListener(v -> {
            dialog.dismiss();
            callback.onClose();
        });
        dialog.show();
        callback.onShow();
        return dialog;
    }

    private static void show(Dialog dialog, int layoutId, int textId, String text) {
        if (text != null && !text.isEmpty()) {
            dialog.findViewById(layoutId).setVisibility(View.VISIBLE);
            ((TextView) dialog.findViewById(textId)).setText(text);
        }
    }
}
