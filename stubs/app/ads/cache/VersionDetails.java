// Stand-in for the ad SDK (not served here): version part of the cache config.
package app.ads.cache;
public class VersionDetails {}
