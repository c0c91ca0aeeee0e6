/*
 * Stand-in for the CSJ/GroMore ad SDK (com.bytedance.sdk.openadsdk.mediation): the mediation part
 * of an ad request, built by the app. It holds what its Builder sets; the stand-in ads read none.
 */
package com.bytedance.sdk.openadsdk.mediation.ad;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps only what its five Builder setters store and answers every other getter with a fixed null,
 * 0 or false, unlike the SDK, where values such as the scenario id or reward name come from the
 * builder.
 */
public class MediationAdSlot implements IMediationAdSlot {
    private final Map<String, Object> extraObject = new HashMap<>();
    private boolean muted;
    private float volume;
    private boolean useSurfaceView;
    private boolean bidNotify;

    private MediationAdSlot() {
    }

    public static class Builder {
        private final MediationAdSlot slot = new MediationAdSlot();

        public Builder setExtraObject(String key, Object value) {
            slot.extraObject.put(key, value);
            return this;
        }

        public Builder setMuted(boolean muted) {
            slot.muted = muted;
            return this;
        }

        public Builder setVolume(float volume) {
            slot.volume = volume;
            return this;
        }

        public Builder setUseSurfaceView(boolean useSurfaceView) {
            slot.useSurfaceView = useSurfaceView;
            return this;
        }

        public Builder setBidNotify(boolean bidNotify) {
            slot.bidNotify = bidNotify;
            return this;
        }

        public MediationAdSlot build() {
            return slot;
        }
    }

    @Override
    public String getScenarioId() {
        return null;
    }

    @Override
    public IMediationSplashRequestInfo getMediationSplashRequestInfo() {
        return null;
    }

    @Override
    public IMediationNativeToBannerListener getMediationNativeToBannerListener() {
        return null;
    }

    @Override
    public boolean isBidNotify() {
        return bidNotify;
    }

    @Override
    public String getRewardName() {
        return null;
    }

    @Override
    public int getRewardAmount() {
        return 0;
    }

    @Override
    public float getVolume() {
        return volume;
    }

    @Override
    public boolean isMuted() {
        return muted;
    }

    @Override
    public boolean isUseSurfaceView() {
        return useSurfaceView;
    }

    @Override
    public boolean isSplashPreLoad() {
        return false;
    }

    @Override
    public boolean isSplashShakeButton() {
        return false;
    }

    @Override
    public String getWxAppId() {
        return null;
    }

    @Override
    public boolean isAllowShowCloseBtn() {
        return false;
    }

    @Override
    public Map<String, Object> getExtraObject() {
        return extraObject;
    }

    @Override
    public float getShakeViewWidth() {
        return 0;
    }

    @Override
    public float getShakeViewHeight() {
        return 0;
    }
}
