/*
 * Stand-in for the drama SDK (com.bytedance.sdk.djx, a closed content service that cannot be had
 * here): its network and token types that the vendor fragments under
 * src/main/java/com/bytedance/sdk/djx/proguard and
 * src/main/java/com/bytedance/sdk/commonsdk/biz/proguard/{token,applog} (reached by no job of the
 * app) reference; a token as the token server gives it, with the user it belongs to.
 */
package com.bytedance.sdk.djx.net.token;

public class Token {
    private String token;
    private long expire;
    private long min;
    private boolean syncHistory;
    private UserConfig userConfig;

    public static class UserConfig {
        private String userId;
        private int userType;
        private String userOUID;
        private String loginType;
        private boolean recommendSwitch;

        public String getUserId() {
            return userId;
        }

        public int getUserType() {
            return userType;
        }

        public String getUserOUID() {
            return userOUID;
        }

        public String getLoginType() {
            return loginType;
        }

        public boolean getRecommendSwitch() {
            return recommendSwitch;
        }
    }

    public String getToken() {
        return token;
    }

    // seconds
    public long getExpire() {
        return expire;
    }

    public long getMin() {
        return min;
    }

    public UserConfig getUserConfig() {
        return userConfig;
    }

    public boolean isSyncHistory() {
        return syncHistory;
    }
}
