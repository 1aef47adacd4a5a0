// Stand-in for the ad SDK (not served here): details of a playback event.
package app.ads.cache;
public class EventDetails {}
