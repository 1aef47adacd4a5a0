/*
 * Rebuilds IntBytesParcel objects from a parcel written as tagged fields: field 1 is an int, field
 * 2 a byte array, and any other field is skipped, so fields may arrive in any order.
 */
package app.ads.cache;

import android.os.Parcel;
import android.os.Parcelable;

import app.common.util.ParcelUtils;
import com.google.android.gms.internal.ads.IntBytesParcel;

public final class IntBytesParcelCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new IntBytesParcel[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The returned position marks where this object's data ends; a field absent from the
        // parcel leaves value at 0 or bytes at null.
        int end = ParcelUtils.validateHeader(parcel);
        int value = 0;
        byte[] bytes = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The lower 16 bits of the header hold the field id.
            char fieldId = (char) header;
            if (fieldId == 1) {
                value = ParcelUtils.readInt(parcel, header);
            } else if (fieldId != 2) {
                ParcelUtils.skipField(parcel, header);
            } else {
                bytes = ParcelUtils.readByteArray(parcel, header);
            }
        }
        ParcelUtils.ensureAtEnd(parcel, end);
        return new IntBytesParcel(value, bytes);
    }
}
