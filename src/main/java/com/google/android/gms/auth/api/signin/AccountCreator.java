package com.google.android.gms.auth.api.signin;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

/**
 * Rebuilds a GoogleSignInAccount from numbered fields, matching each by its id, so the order of
 * fields in the parcel does not matter.
 */
public final class AccountCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int i = 0;
        long j = 0;
        String str = null;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        Uri uri = null;
        String str5 = null;
        String str6 = null;
        ArrayList arrayList = null;
        String str7 = null;
        String str8 = null;
        // Reads until the end offset from SafeParcelReader.validateObjectHeader; any id not listed below goes to SafeParcelReader.skipUnknownField in the
        // default branch.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The cast to char keeps only the low 16 bits of the header as the field id.
            switch ((char) header) {
                case 1:
                    i = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                  str = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                   str2 = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                   str3 = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                   str4 = SafeParcelReader.createString(parcel, header);
                    break;
                case 6:
                    uri = SafeParcelReader.createParcelable(parcel, header, Uri.CREATOR);
                    break;
                case 7:
                  str5 = SafeParcelReader.createString(parcel, header);
                    break;
                case 8:
                    // Field 8 is read as a long once its size is checked to be 8 bytes.
                    j = SafeParcelReader.readLong(parcel, header);
                    break;
                case 9:
                    str6 = SafeParcelReader.createString(parcel, header);
                    break;
                // A size of 0 leaves the scope list null; otherwise the position is set to
                // dataPosition + size, so the loop resumes right after this field whatever
                // createTypedArrayList consumed.
                case 10: {
                    Parcelable.Creator<Scope> creator = Scope.CREATOR;
                    int size = SafeParcelReader.readSize(parcel, header);
                    int dataPosition = parcel.dataPosition();
                    if (size == 0) {
                        arrayList = null;
                        break;
                    }
                    arrayList = parcel.createTypedArrayList(creator);
                    parcel.setDataPosition(dataPosition + size);
                    break;
                }
                case 11:
                    str7 = SafeParcelReader.createString(parcel, header);
                    break;
                case 12:
                  str8 = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The arguments follow field ids 1 to 12 in order; fields not present keep 0 or null.
        return new GoogleSignInAccount(i, str, str2, str3, str4, uri, str5, j, str6, arrayList, str7, str8);
    }

    @Override
    public final Object[] newArray(int i) {
        return new GoogleSignInAccount[i];
    }
}
