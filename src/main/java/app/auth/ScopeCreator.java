/*
 * Rebuilds a Scope from a safe-parcel by reading the object header to find where the object ends,
 * then walking each field header up to that point and building the Scope from the string field.
 */
package app.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ScopeCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new Scope[size];
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        String readString;
        int readInt;
        // The returned end position bounds the loop, and ensureAtEnd later checks that reading
        // stopped exactly there.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String scopeUri = null;
        int versionCode = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the low 16 bits of the header, which hold the field id.
            char fieldId = (char) header;
            if (fieldId == 1) {
                readString = scopeUri;
                // Reading field 1 moves the parcel past its bytes; the value stays in versionCode,
                // and the returned Scope is built from the string alone.
                readInt = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId != 2) {
                // Any id other than 1 or 2 is skipped by its encoded size, so the next readInt
                // lands on the next field header.
                SafeParcelReader.skipUnknownField(parcel, header);
                readInt = versionCode;
                readString = scopeUri;
            } else {
                readInt = versionCode;
                readString = SafeParcelReader.createString(parcel, header);
            }
            versionCode = readInt;
            scopeUri = readString;
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new Scope(scopeUri);
    }
}
