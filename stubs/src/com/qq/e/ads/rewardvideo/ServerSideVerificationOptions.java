/*
 * Stand-in for the GDT ad SDK (com.qq.e): the user id and custom data that the real service passes
 * on to the app's server. The stand-in keeps them and sends nothing.
 */
package com.qq.e.ads.rewardvideo;

public class ServerSideVerificationOptions {
    private ServerSideVerificationOptions() {
    }

    public static class Builder {
        public Builder setUserId(String userId) {
            return this;
        }

        public Builder setCustomData(String customData) {
            return this;
        }

        public ServerSideVerificationOptions build() {
            return new ServerSideVerificationOptions();
        }
    }
}
