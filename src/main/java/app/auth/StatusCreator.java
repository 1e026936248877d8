package app.auth;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

public final class StatusCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new Status[i];
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Reads fields until end. Any field not in the parcel keeps its default of 0 or null.
        int end = i5.b_2.j(parcel);
        int statusCode = 0;
        String message = null;
        PendingIntent pendingIntent = null;
        e5.a_2 connectionResult = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char c = (char) header;
            // Ids 1 to 4 are the code, message, PendingIntent and connection result. Any other id
            // is skipped.
            if (c == 1) {
                statusCode = i5.b_2.g(parcel, header);
            } else if (c == 2) {
                message = i5.b_2.c(parcel, header);
            } else if (c == 3) {
                pendingIntent = i5.b_2.b(parcel, header, PendingIntent.CREATOR);
            } else if (c != 4) {
                i5.b_2.i(parcel, header);
            } else {
                connectionResult = i5.b_2.b(parcel, header, e5.a_2.CREATOR);
            }
        }
        i5.b_2.e(parcel, end);
        // If a field appears twice, the later value overwrites the earlier one.
        return new Status(statusCode, message, pendingIntent, connectionResult);
    }
}
