// Stand-in for the ad SDK (not served here): connection listener types.
package app.base.connection;
public interface BaseClient {
    interface ConnectionCallbacks {}
    interface ConnectionFailedListener {}
}
