// Stand-in for the ad SDK (not served here): reads parcels of sized fields.
package app.common.util;
import android.os.Parcel;
// An object is an int giving its body's length, then fields: a header (id | size << 16) and data.
public class ParcelUtils {
    public static boolean equal(Object a, Object b) { return a == b || a != null && a.equals(b); }
    static void check(boolean ok) {
        if (!ok) throw new android.os.BadParcelableException("malformed parcel");
    }
    public static int validateHeader(Parcel p) {
        int length = p.readInt(), end = p.dataPosition() + length;
        check(length >= 0 && end <= p.dataSize());
        return end;
    }
    public static int readInt(Parcel p, int header) {
        check(header >>> 16 == 4);
        return p.readInt();
    }
    public static byte[] readByteArray(Parcel p, int header) {
        if (header >>> 16 == 0) return null;
        int end = p.dataPosition() + (header >>> 16);
        byte[] bytes = p.createByteArray();
        p.setDataPosition(end);
        return bytes;
    }
    public static void skipField(Parcel p, int header) { p.setDataPosition(p.dataPosition() + (header >>> 16)); }
    public static void ensureAtEnd(Parcel p, int end) { check(p.dataPosition() == end); }
}
