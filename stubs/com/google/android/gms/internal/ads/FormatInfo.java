// Stand-in for the ad SDK (not served here): media format description.
package com.google.android.gms.internal.ads;
public class FormatInfo {}
