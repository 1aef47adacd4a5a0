// Stand-in for the ad SDK (not served here): node of a printed value chain.
package app.ads.cache;
public class ValueNode {
    public Object value;
    public ValueNode next;
}
