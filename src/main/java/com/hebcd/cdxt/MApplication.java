package com.hebcd.cdxt;

import android.app.Application;

import com.bytedance.sdk.commonsdk.biz.proguard.banner.SdkStateHolder;
import com.bytedance.sdk.commonsdk.biz.proguard.state.AdLoadState;
import com.bytedance.sdk.commonsdk.biz.proguard.theatre.Repository;
import com.bytedance.sdk.commonsdk.biz.proguard.userdb.AppPreferences;
import com.bytedance.sdk.commonsdk.biz.proguard.userdb.DatabaseManager;
import com.bytedance.sdk.commonsdk.biz.proguard.userdb.UserInfoDatabase;
import com.bytedance.sdk.commonsdk.biz.proguard.util.AppForegroundTracker;
import com.bytedance.sdk.commonsdk.biz.proguard.util.CrashReporter;
import com.bytedance.sdk.djx.DJXSdk;
import com.common.module.logic.bean.AdPlatform;
import com.common.module.logic.bean.UserInfoResponseBean;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The application: opens the user database, tracks the foreground and starts the crash reporter;
 * the services that need the user's consent start from {@link #onPrivacyAgreed()}.
 */
public class MApplication extends Application {

    private static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";

    public static Application application;

    private IWXAPI wxApi;

    private boolean bindingWechat;

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        UserInfoDatabase.Companion.init(this);
        DatabaseManager.Companion.init(UserInfoDatabase.Companion.getInstance());
        registerActivityLifecycleCallbacks(AppForegroundTracker.INSTANCE);
        CrashReporter.INSTANCE.initCrashReport(this);
        UserInfoResponseBean cached = UserInfoDatabase.Companion.queryUserInfo();
        if (cached != null) {
            onLoggedIn(cached);
        }
        Repository.INSTANCE.getUserInfoResult().observeForever(this::onLoggedIn);
        if (AppPreferences.INSTANCE.isUserAgreed()) {
            onPrivacyAgreed();
        }
    }

    /** The user agreed to the privacy terms: the services that need consent start. */
    public void onPrivacyAgreed() {
        wxApi = WXAPIFactory.createWXAPI(this, WECHAT_APP_ID, true);
        wxApi.registerApp(WECHAT_APP_ID);
        SdkStateHolder.INSTANCE.initSdk(this, adLoadState(), null);
        DJXSdk.init(this);
    }

    /** The ad platform that the server named last (adv/unit: adn_union, app_id, app_key). */
    private AdLoadState adLoadState() {
        AppPreferences prefs = AppPreferences.INSTANCE;
        String platform = prefs.getAdPlatform();
        if (AdPlatform.Taku.INSTANCE.getPlatform().equals(platform)) {
            String appKey = prefs.getAdPlatformKey();
            return new AdLoadState.AnythinkState(prefs.getAdPlatformId(), appKey == null ? "" : appKey, false);
        }
        if (AdPlatform.GdtUnion.INSTANCE.getPlatform().equals(platform)) {
            return new AdLoadState.GdtPlatform(prefs.getAdPlatformId());
        }
        return new AdLoadState.CsjState(prefs.getAdPlatformId(), getString(R.string.app_name), false, null);
    }

    /** An account logged in (or was logged in at start): rewarded videos are loaded for it. */
    private void onLoggedIn(UserInfoResponseBean info) {
        SdkStateHolder.INSTANCE.setUserId(String.valueOf(info.getUserInfo().getUserId()));
    }

    /** The ad SDK has started; the screens ask under each of these names. */
    public boolean isAdSdkInitialized() {
        return SdkStateHolder.INSTANCE.isInitialized();
    }

    public boolean isAdSdkReady() {
        return isAdSdkInitialized();
    }

    public boolean isSdkReady() {
        return isAdSdkInitialized();
    }

    public boolean isShowAds() {
        return isAdSdkInitialized();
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

    public IWXAPI getWxApi() {
        return wxApi;
    }
}
