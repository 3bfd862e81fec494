package com.fenvolin.jalbelor.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.fenvolin.jalbelor.image.api.IImageService;
import com.fenvolin.jalbelor.network.ApiUrl;
import com.qualator.lib.imagehunter.Format;
import com.qualator.lib.imagehunter.impl.BitmapTarget;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the image module: fetches the image bytes over HTTP (a relative url is taken against the API
 * address), decodes them and hands the bitmap over on the main thread. The placeholder shows until then, and stays
 * when the load fails.
 */
public class ImageService implements IImageService {
    private static final AtomicInteger pending = new AtomicInteger();
    private static final ExecutorService executor = Executors.newCachedThreadPool();
    private static final Handler main = new Handler(Looper.getMainLooper());

    /** True when no image is loading. */
    public static boolean isIdle() {
        return pending.get() == 0;
    }

    @Override
    public Request with(Context context) {
        return new ImageRequest();
    }

    static class ImageRequest implements Request {
        private int placeholder;
        private Bitmap.Config config = Bitmap.Config.ARGB_8888;
        private String url;

        @Override
        public Request placeholder(int resId) {
            placeholder = resId;
            return this;
        }

        @Override
        public Request decodeFormat(Format format) {
            config = format == Format.RGB_565 ? Bitmap.Config.RGB_565 : Bitmap.Config.ARGB_8888;
            return this;
        }

        @Override
        public Request query(int width, boolean webp) {
            return this;
        }

        @Override
        public Request load(String url) {
            this.url = url;
            return this;
        }

        @Override
        public void into(ImageView view) {
            if (placeholder != 0) {
                view.setImageResource(placeholder);
            }
            fetch(view::setImageBitmap);
        }

        @Override
        public void into(BitmapTarget target) {
            fetch(bitmap -> target.onLoadCompleted(url, bitmap));
        }

        private void fetch(java.util.function.Consumer<Bitmap> onLoaded) {
            if (url == null || url.isEmpty()) {
                return;
            }
            String address = url.contains("://") ? url : ApiUrl.createUrl(url.startsWith("/") ? url.substring(1) : url);
            pending.incrementAndGet();
            executor.execute(() -> {
                Bitmap bitmap = null;
                try (InputStream in = new URL(address).openStream()) {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inPreferredConfig = config;
                    bitmap = BitmapFactory.decodeStream(in, null, options);
                } catch (Exception ignored) {
                    // the placeholder stays
                }
                Bitmap loaded = bitmap;
                main.post(() -> {
                    if (loaded != null) {
                        onLoaded.accept(loaded);
                    }
                });
                pending.decrementAndGet();
            });
        }
    }
}
