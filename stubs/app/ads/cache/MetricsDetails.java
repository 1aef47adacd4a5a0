// Stand-in for the ad SDK (not served here): metrics part of the cache config.
package app.ads.cache;
public class MetricsDetails {}
