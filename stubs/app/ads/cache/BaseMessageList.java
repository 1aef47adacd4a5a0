// Stand-in for the ad SDK (not served here): list that can be frozen.
package app.ads.cache;
public abstract class BaseMessageList extends java.util.AbstractList<Object> {
    public boolean isMutable = true;
}
