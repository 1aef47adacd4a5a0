// Stand-in for the ad SDK (not served here): base of its generated messages.
package app.ads.cache;
public abstract class BaseMessage<M extends BaseMessage<M, B>, B> implements Cloneable {
    protected static <T> void registerDefaultInstance(Class<T> c, T m) {}
    protected abstract Object handleOperation(int op, Object a, Object b);
    B createBuilder() { return (B) handleOperation(5, null, null); }
    M copy() {
        try { return (M) clone(); } catch (CloneNotSupportedException e) { throw new AssertionError(e); }
    }
}
