// Stand-in for the ad SDK (not served here): marker of message types.
package app.ads.cache;
public interface MessageContract {}
