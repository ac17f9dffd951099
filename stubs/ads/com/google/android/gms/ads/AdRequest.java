/*
 * Stand-in for the ad service's request (stubs/ads): the builder takes the test device ids that
 * the activities add and builds an empty request. Nothing is sent anywhere.
 */
package com.google.android.gms.ads;

public class AdRequest {
    public static final String DEVICE_ID_EMULATOR = "EMULATOR";

    public static class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
