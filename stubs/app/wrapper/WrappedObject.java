// Stand-in for the ad SDK (not served here): an object passed across processes.
package app.wrapper;
public interface WrappedObject {}
