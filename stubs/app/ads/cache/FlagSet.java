// Stand-in for the ad SDK (not served here): set of event flags.
package app.ads.cache;
public class FlagSet {}
