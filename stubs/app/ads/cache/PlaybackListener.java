// Stand-in for the ad SDK (not served here): listener of playback events.
package app.ads.cache;
public interface PlaybackListener {}
