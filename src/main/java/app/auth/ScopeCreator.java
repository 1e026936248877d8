package app.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ScopeCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new Scope[i];
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        String readString;
        int readInt;
        // Fields are read until end. The field id is the low 16 bits of each header, since char is
        // 16 bits.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String str = null;
        int i = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char c = (char) header;
            if (c == 1) {
                readString = str;
                readInt = SafeParcelReader.readInt(parcel, header);
            } else if (c != 2) {
                SafeParcelReader.skipUnknownField(parcel, header);
                readInt = i;
                readString = str;
            } else {
                readInt = i;
                readString = SafeParcelReader.createString(parcel, header);
            }
            i = readInt;
            str = readString;
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // A missing field stays null or 0. If a field appears twice, the last one wins.
        return new Scope(str);
    }
}
