// Stand-in for the ad SDK (not served here): features a connected service offers.
package com.google.android.gms.common.internal;
public class ConnectionFeatures {
    public final com.google.android.gms.common.Feature[] features;
    public ConnectionFeatures(com.google.android.gms.common.Feature... f) { features = f; }
}
