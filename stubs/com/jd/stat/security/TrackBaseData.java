// Stand-in for the maker's risk SDK (com.jd.stat.security): its start options.
package com.jd.stat.security;

public class TrackBaseData {
    public interface PrivacyHelper {
        boolean isUserAgreed();
    }

    public String deviceCode;
    public String pin;
    public PrivacyHelper privacyHelper;
    public boolean useRemoteConfig;

    public static class TrackBaseDataBuilder {
        private final TrackBaseData data = new TrackBaseData();

        public TrackBaseDataBuilder deviceCode(String deviceCode) {
            data.deviceCode = deviceCode;
            return this;
        }

        public TrackBaseDataBuilder pin(String pin) {
            data.pin = pin;
            return this;
        }

        public TrackBaseDataBuilder privacyHelper(PrivacyHelper helper) {
            data.privacyHelper = helper;
            return this;
        }

        public TrackBaseDataBuilder useRemoteConfig(boolean use) {
            data.useRemoteConfig = use;
            return this;
        }

        public TrackBaseData build() {
            return data;
        }
    }
}
