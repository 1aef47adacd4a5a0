// Stand-in for the ad SDK (not served here): converts script values.
package app.ads.cache;
public interface Converter {
    Object convert(Object v);
}
