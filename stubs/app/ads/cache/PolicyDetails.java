// Stand-in for the ad SDK (not served here): policy part of the cache config.
package app.ads.cache;
public class PolicyDetails {}
