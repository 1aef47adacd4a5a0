// Stand-in for the ad SDK (not served here): checks an enum number.
package app.ads.cache;
public interface ValueVerifier {
    boolean isValid(int v);
}
