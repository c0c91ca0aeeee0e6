/*
 * Keeps one AppLog instance per dev-info app id and initializes it with privacy switches taken
 * from the controller. getInstance returns the library's default instance when the id matches its
 * app id; otherwise it creates or reuses an entry in the static map. initInstance skips instances
 * that already carry the id; otherwise it builds an InitConfig, calls init and then
 * bindDidListener. On a successful device id result, that listener binds a fresh TokenApiConfig
 * through DidBindHelper.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.applog;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.IAppLogInstance;
import com.bytedance.applog.InitConfig;
import com.bytedance.sdk.commonsdk.api.ICommonPrivacyController;
import com.bytedance.sdk.commonsdk.api.IGetNewTokenApiConfigCallback;
import com.bytedance.sdk.commonsdk.api.utils.AppLogDidUtils;
import com.bytedance.sdk.commonsdk.api.utils.LGBase;
import com.bytedance.sdk.commonsdk.biz.proguard.token.DidBindHelper;
import com.bytedance.sdk.djx.net.api.TokenApiConfig;

import java.util.HashMap;

public final class AppLogManager {

    /**
     * Keyed by sdkAppId, or by "empty_devinfo" for null or empty ids; the default AppLog instance
     * is never stored here.
     */
    public static final HashMap<String, IAppLogInstance> instances = new HashMap<>();

    public static IAppLogInstance getInstance(String sdkAppId) {
        if (!TextUtils.isEmpty(sdkAppId) && AppLog.getAppId().equals(sdkAppId)) {
            return AppLog.getInstance();
        }

        // An instance is created exactly when the lookup key is missing from the map. For example,
        // a first call with "" stores a new instance under "empty_devinfo", and a later call with
        // "123" adds a second entry.
        boolean create = false;
        if (instances.isEmpty()) {
            create = true;
        } else if (TextUtils.isEmpty(sdkAppId)) {
            // 已有 empty 实例时复用，否则新建
            create = !instances.containsKey("empty_devinfo");
        } else if (!instances.containsKey(sdkAppId)) {
            // 传入的 sdkAppId 不存在
            create = true;
        }

        if (create) {
            IAppLogInstance instance = AppLog.newInstance();
            if (!TextUtils.isEmpty(sdkAppId)) {
                instances.put(sdkAppId, instance);
            } else {
                instances.put("empty_devinfo", instance);
            }
        }

        return instances.get(TextUtils.isEmpty(sdkAppId) ? "empty_devinfo" : sdkAppId);
    }


    public static void initInstance(Context ctx, @NonNull final TokenApiConfig tokenApiConfig, @NonNull ICommonPrivacyController privacyController, boolean migrateEnabled, @NonNull final IGetNewTokenApiConfigCallback callback) {
        if (TextUtils.isEmpty(tokenApiConfig.devInfoAppid)) {
            throw new RuntimeException("DevInfo.sAppId isEmpty, 请确保 initParamsTask 在 initApplog 之前执行");
        }
        IAppLogInstance appLogInstance = getInstance(tokenApiConfig.devInfoAppid);
        // 已初始化的appid是一样的话不重复初始化
        if (appLogInstance.getAppId().equals(tokenApiConfig.devInfoAppid)) {
            return;
        }
        final InitConfig config = new InitConfig(tokenApiConfig.devInfoAppid, tokenApiConfig.sdkName);
        config.setUriConfig(0);
        config.setAbEnable(true);
        config.setAutoStart(true);
        // The privacy setters share one guard. If one throws, for instance because the AppLog
        // library lacks that setter, the error is logged, switches set before it keep their
        // values, and init still runs.
        try {
            config.setMigrateEnabled(migrateEnabled);
            config.setMacEnable(privacyController.isCanUseMac());
            config.setImeiEnable(privacyController.isCanUsePhoneState());
            config.setOaidEnabled(privacyController.isCanUseOAID());
            config.setAndroidIdEnabled(privacyController.isCanUseAndroidId());
            config.setIccIdEnabled(privacyController.isCanUseICCID());
            config.setSerialNumberEnable(privacyController.isCanUseSerialNumber());
            config.setGaidEnabled(privacyController.isCanUseGAID());
            config.setOperatorInfoEnabled(privacyController.isCanUseOperatorInfo());
        } catch (Throwable e) {
            LGBase.e("BaseAppLogManage", "Please use the recommended AppLog version: 6.15.2+, ex =" + e.getMessage());
        }
        appLogInstance.init(ctx, config);
        bindDidListener(tokenApiConfig, callback);
    }


    public static void bindDidListener(@NonNull final TokenApiConfig tokenApiConfig, @NonNull final IGetNewTokenApiConfigCallback callback) {
        AppLogDidUtils device = AppLogDidUtils.getInstance(tokenApiConfig.devInfoAppid);
        // AppLogDidUtils may return null, in which case nothing is bound and no DID result will
        // ever trigger binding.
        if (device != null) {
            device.setDidListener(AppLogManager.getInstance(tokenApiConfig.devInfoAppid), new AppLogDidUtils.Callback() {
                @Override
                public void onDidResult(boolean success) {
                    // Failed DID results are ignored. On success, the new config is bound under
                    // the original config's app id and sp name.
                    if (success) {
                        TokenApiConfig newTokenApiConfig = callback.getNewTokenApiConfig();
                        DidBindHelper.getInstance(tokenApiConfig.devInfoAppid, tokenApiConfig.bindDidSpName).bindDid(newTokenApiConfig);
                    }
                }
            });
        }
    }


}
