// Stand-in for the ad SDK (not served here): provider of an instance.
package app.ads.cache;
public interface InstanceProvider<T> {
    T get();
}
