// Stand-in for the ad SDK (not served here): an ad request with its networks' extras.
package com.google.android.gms.ads;

import android.os.Bundle;

import java.util.HashMap;

public class AdRequest {
    public final HashMap<Class<?>, Bundle> extras = new HashMap<>();

    public Bundle getNetworkExtrasBundle(Class<?> adapter) {
        return extras.get(adapter);
    }

    public static class Builder {
        public final AdRequest request = new AdRequest();

        public Builder addNetworkExtrasBundle(Class<?> adapter, Bundle networkExtras) {
            request.extras.put(adapter, networkExtras);
            return this;
        }

        public AdRequest build() {
            return request;
        }
    }
}
