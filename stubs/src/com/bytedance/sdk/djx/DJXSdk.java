/*
 * Stand-in for the drama SDK's entry point (com.bytedance.sdk.djx, a closed content service and
 * player that cannot be had here). init() readies the service on this device (the catalogue, and
 * history, favourites and unlocked episodes kept in SharedPreferences) and leaves it not started;
 * start() takes the sign parameters that the server's splay/login gives and starts the service when
 * the sign is the one that server makes (cipher.data.codec.Encryptor.sign of
 * "ouid&timestamp&nonce"), answering the listener on the main looper.
 */
package com.bytedance.sdk.djx;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cipher.data.codec.Encryptor;

public final class DJXSdk {
    private static final DJXService SERVICE = new DJXService();

    private DJXSdk() {
    }

    public interface StartListener {
        void onStartComplete(boolean success, String message);
    }

    public static void init(Context context) {
        SERVICE.init(context.getApplicationContext());
    }

    public static void start(long ouid, long timestamp, String nonce, String sign, StartListener listener) {
        boolean ok = SERVICE.initialized() && nonce != null && sign != null
                && sign.equals(Encryptor.sign(ouid + "&" + timestamp + "&" + nonce));
        SERVICE.started = ok;
        String message = ok ? "started" : SERVICE.initialized() ? "bad sign" : "not initialized";
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onStartComplete(ok, message));
        }
    }

    public static boolean isStartSuccess() {
        return SERVICE.started;
    }

    public static IDJXService service() {
        return SERVICE;
    }

    public static IDJXWidgetFactory factory() {
        return params -> new DramaDetailWidget(SERVICE, params);
    }
}
