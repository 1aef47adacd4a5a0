// Stand-in for the ad SDK (not served here): version of the running SDK.
package com.google.android.gms.internal.ads;
public class SdkVersionInfo {
    public static SdkVersionInfo create() { return new SdkVersionInfo(); }
}
