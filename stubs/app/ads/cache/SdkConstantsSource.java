// Stand-in for the ad SDK (not served here): source of SDK constants.
package app.ads.cache;
public interface SdkConstantsSource {}
