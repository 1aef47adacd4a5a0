/*
 * Declares the binder calls of the cache service: storing a bundle, clearing or removing a key,
 * logging an event, initialising with a wrapped object and two strings, and reading ids, a token,
 * a version and a timestamp.
 */
package app.ads.cache;

import android.os.Bundle;
import android.os.IInterface;

import app.wrapper.WrappedObject;

public interface CacheServiceInterface extends IInterface {
    void clearKey(String key);

    String getAppId();

    String getScope();

    String getSessionId();

    String getToken();

    long getTimestamp();

    String getVersion();

    void initialize(WrappedObject wrapper, String first, String second);

    void logEvent(String origin, String name, Bundle params);

    void removeKey(String key);

    void storeBundle(Bundle bundle);
}
