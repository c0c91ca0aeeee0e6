package com.bytedance.sdk.commonsdk.biz.proguard.i5;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Hands its messages to a callback that it holds weakly, so pending messages do not keep the
 * callback's owner alive.
 */
public class DelayHandler extends Handler {

    public interface MessageCallback {
        void handleMessage(Message msg);
    }

    public final WeakReference<MessageCallback> callback;

    public DelayHandler(Looper looper, MessageCallback callback) {
        super(looper);
        this.callback = new WeakReference<>(callback);
    }

    @Override
    public void handleMessage(Message msg) {
        MessageCallback messageCallback = callback.get();
        if (messageCallback != null) {
            messageCallback.handleMessage(msg);
        }
    }
}
