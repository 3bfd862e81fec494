package com.fenvolin.jalbelor.network;

import com.fenvolin.jalbelor.network.api.IRequestError;

/** Stand-in for the network library's callbacks, called on the main thread. */
public final class Callback {
    private Callback() {
    }

    public abstract static class CommonCallback<T> {
        public abstract void onSuccess(T result);

        public abstract void onFail(IRequestError error);

        public void onCancel() {
        }

        public void onFinished() {
        }
    }

    public static class DefaultCommonCallback<T> extends CommonCallback<T> {
        @Override
        public void onSuccess(T result) {
        }

        @Override
        public void onFail(IRequestError error) {
        }
    }
}
