// Stand-in for the ad SDK (not served here): a wrapped ad response.
package app.ads.cache;
public class ResponseWrapper {}
