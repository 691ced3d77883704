// Stand-in for the maker's device-fingerprint SDK (com.jd.sec): its start options.
package com.jd.sec;

public class InitParams {
    public final boolean acceptPrivacy;

    private InitParams(boolean acceptPrivacy) {
        this.acceptPrivacy = acceptPrivacy;
    }

    public static class InitParamsBuilder {
        private boolean acceptPrivacy;

        public InitParamsBuilder acceptPrivacy(boolean accept) {
            acceptPrivacy = accept;
            return this;
        }

        public InitParams build() {
            return new InitParams(acceptPrivacy);
        }
    }
}
