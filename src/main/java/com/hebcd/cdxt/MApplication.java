package com.hebcd.cdxt;

import android.app.Application;

import com.bytedance.sdk.commonsdk.biz.proguard.userdb.DatabaseManager;
import com.bytedance.sdk.commonsdk.biz.proguard.userdb.UserInfoDatabase;
import com.bytedance.sdk.commonsdk.biz.proguard.util.AppForegroundTracker;
import com.bytedance.sdk.commonsdk.biz.proguard.util.CrashReporter;

/**
 * The application: opens the user database, tracks the foreground and starts the crash reporter;
 * the services that need the user's consent start from {@link #onPrivacyAgreed()}.
 */
public class MApplication extends Application {

    public static Application application;

    private boolean bindingWechat;

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        UserInfoDatabase.Companion.init(this);
        DatabaseManager.Companion.init(UserInfoDatabase.Companion.getInstance());
        registerActivityLifecycleCallbacks(AppForegroundTracker.INSTANCE);
        CrashReporter.INSTANCE.initCrashReport(this);
    }

    /** The user agreed to the privacy terms: the services that need consent start. */
    public void onPrivacyAgreed() {
    }

    /** An account is already logged in on this device. */
    public boolean isLoggedIn() {
        return UserInfoDatabase.Companion.queryUserInfo() != null;
    }

    /** The WeChat authorisation now asked for belongs to binding, not to login. */
    public void setBindingWechat(boolean binding) {
        bindingWechat = binding;
    }

    public boolean isBindWechat() {
        return bindingWechat;
    }
}
