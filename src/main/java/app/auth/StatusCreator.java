/*
 * Rebuilds a Status from a safe-parcel by reading field headers up to the object's end: field 1 is
 * the status code, 2 the message, 3 a PendingIntent and 4 a ConnectionResult, and any other id is
 * skipped. All fields are gathered first, and the constructor is chosen after the loop, once it is
 * known whether a connection result was present.
 */
package app.auth;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StatusCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new Status[size];
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Absent fields keep these defaults; for example, a parcel holding only field 2 yields
        // Status(0, message, null).
        int statusCode = 0;
        String message = null;
        PendingIntent pendingIntent = null;
        ConnectionResult connectionResult = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char fieldId = (char) header;
            if (fieldId == 1) {
                statusCode = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId == 2) {
                message = SafeParcelReader.createString(parcel, header);
            } else if (fieldId == 3) {
                // The nested object is decoded with the CREATOR passed in, here the one for
                // PendingIntent.
                pendingIntent = SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
            } else if (fieldId != 4) {
                // Id 4 is tested last through this inequality, so it falls to the final else
                // branch.
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                connectionResult = SafeParcelReader.createParcelable(parcel, header, ConnectionResult.CREATOR);
            }
        }
        // Checks that the read position equals end, so a field that overran the object is caught
        // before any Status is built.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // If a field appears twice, the later value overwrites the earlier one.
        // Status's constructor that takes all four is package-private: with a connection result,
        // the PendingIntent is that result's resolution.
        return connectionResult != null ? new Status(connectionResult, message, statusCode) : new Status(statusCode, message, pendingIntent);
    }
}
