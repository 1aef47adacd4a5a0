// Stand-in for the ad SDK (not served here): parcelled int and bytes.
package com.google.android.gms.internal.ads;
public class IntBytesParcel {
    public final int value;
    public final byte[] bytes;
    public IntBytesParcel(int v, byte[] b) { value = v; bytes = b; }
}
