/*
 * Stand-in for the AppLog SDK (com.bytedance.applog, ByteDance's closed analytics and device-id
 * SDK, cannot be had here): types that
 * src/main/java/com/bytedance/sdk/commonsdk/biz/proguard/applog/AppLogManager.java (reached by no
 * job of the app) references; the settings an instance is started with (kept, read only for the app
 * id).
 */
package com.bytedance.applog;

/**
 * Stores the channel and every switch passed in, but only the app id can be read back, so the
 * other settings change nothing in this stub, unlike AppLog's InitConfig, which also returns its
 * channel through getChannel.
 */
public class InitConfig {
    private final String appId;
    private final String channel;
    private int uriConfig;
    private boolean abEnable;
    private boolean autoStart;
    private boolean migrateEnabled;
    private boolean macEnable;
    private boolean imeiEnable;
    private boolean oaidEnabled;
    private boolean androidIdEnabled;
    private boolean iccIdEnabled;
    private boolean serialNumberEnable;
    private boolean gaidEnabled;
    private boolean operatorInfoEnabled;

    public InitConfig(String appId, String channel) {
        this.appId = appId;
        this.channel = channel;
    }

    public String getAppId() {
        return appId;
    }

    public void setUriConfig(int uriConfig) {
        this.uriConfig = uriConfig;
    }

    public void setAbEnable(boolean abEnable) {
        this.abEnable = abEnable;
    }

    public void setAutoStart(boolean autoStart) {
        this.autoStart = autoStart;
    }

    public void setMigrateEnabled(boolean migrateEnabled) {
        this.migrateEnabled = migrateEnabled;
    }

    public void setMacEnable(boolean macEnable) {
        this.macEnable = macEnable;
    }

    public void setImeiEnable(boolean imeiEnable) {
        this.imeiEnable = imeiEnable;
    }

    public void setOaidEnabled(boolean oaidEnabled) {
        this.oaidEnabled = oaidEnabled;
    }

    public void setAndroidIdEnabled(boolean androidIdEnabled) {
        this.androidIdEnabled = androidIdEnabled;
    }

    public void setIccIdEnabled(boolean iccIdEnabled) {
        this.iccIdEnabled = iccIdEnabled;
    }

    public void setSerialNumberEnable(boolean serialNumberEnable) {
        this.serialNumberEnable = serialNumberEnable;
    }

    public void setGaidEnabled(boolean gaidEnabled) {
        this.gaidEnabled = gaidEnabled;
    }

    public void setOperatorInfoEnabled(boolean operatorInfoEnabled) {
        this.operatorInfoEnabled = operatorInfoEnabled;
    }
}
