// Stand-in for the ad SDK (not served here): factory of instances.
package app.ads.cache;
public interface InstanceFactory<T> {
    T create();
}
