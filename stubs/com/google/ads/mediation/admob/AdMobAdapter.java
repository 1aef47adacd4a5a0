// Stand-in for the ad SDK (not served here): names the ad network whose extras a request carries.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
