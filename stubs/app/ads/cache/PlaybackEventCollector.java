// Stand-in for the ad SDK (not served here): collector of playback events.
package app.ads.cache;
public class PlaybackEventCollector {}
