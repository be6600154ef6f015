package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's request (ads are not part of this build): the builder keeps no
 * settings and builds an empty request.
 */
public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {

        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public Builder tagForChildDirectedTreatment(boolean childDirected) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
