// Stand-in for the ad SDK (not served here): extras part of the cache config.
package app.ads.cache;
public class ExtrasDetails {}
