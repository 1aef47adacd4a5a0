// Stand-in for the ad SDK (not served here): a named, versioned service feature.
package com.google.android.gms.common;
public class Feature {
    public final String name;
    public final long version;
    public Feature(String n, long v) { name = n; version = v; }
    public boolean equals(Object o) {
        return o instanceof Feature && ((Feature) o).name.equals(name) && ((Feature) o).version == version;
    }
    public int hashCode() { return name.hashCode() ^ Long.hashCode(version); }
}
