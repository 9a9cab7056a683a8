// Stand-in for the ads SDK's AdRequest: it is not the SDK. No ad server is asked, so a request
// carries nothing.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        /**
         * addKeyword and addTestDevice discard their arguments, unlike the SDK's builder, which
         * keeps them in the built request; only the chaining matches.
         */
        public Builder addKeyword(String keyword) {
            return this;
        }

        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
