// Stand-in for the ad SDK (not served here): entry part of the cache config.
package app.ads.cache;
public class EntryDetails {}
