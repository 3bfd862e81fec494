package com.fenvolin.jalbelor.image.api;

import android.content.Context;
import android.widget.ImageView;

import com.qualator.framework.service.ILocalService;
import com.qualator.lib.imagehunter.Format;
import com.qualator.lib.imagehunter.impl.BitmapTarget;

/** Stand-in for the image module's service, registered as "image_service". */
public interface IImageService extends ILocalService {
    Request with(Context context);

    interface Request {
        Request placeholder(int resId);

        Request decodeFormat(Format format);

        Request query(int width, boolean webp);

        Request load(String url);

        void into(ImageView view);

        void into(BitmapTarget target);
    }
}
