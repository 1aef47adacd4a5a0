// Stand-in for the ad SDK (not served here): runs script calls.
package app.ads.cache;
public class ScriptRunner {}
