// Stand-in for the ad SDK (not served here): list of repeated entries.
package app.ads.cache;
public interface MessageList extends java.util.List<Object> {}
