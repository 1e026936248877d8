/*
 * Rebuilds a GoogleSignInAccount from a SafeParcel-encoded Parcel. validateObjectHeader gives the
 * offset where the object ends. Each field then starts with a header int whose low 16 bits pick
 * which of twelve known fields to read, and unknown ids are skipped. Fields missing from the
 * parcel keep their defaults of 0 or null. ensureAtEnd then checks that reading stopped at the end
 * offset before the account is built.
 */
package com.google.android.gms.auth.api.signin;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class AccountCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Defaults for absent fields; for example, a parcel without field 8 yields an
        // expirationTime of 0.
        int versionCode = 0;
        long expirationTime = 0;
        String id = null;
        String idToken = null;
        String email = null;
        String displayName = null;
        Uri photoUrl = null;
        String serverAuthCode = null;
        String obfuscatedIdentifier = null;
        ArrayList grantedScopes = null;
        String givenName = null;
        String familyName = null;
        // Reads until the end offset from SafeParcelReader.validateObjectHeader; any id not listed below goes to SafeParcelReader.skipUnknownField in the
        // default branch.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting to char keeps only the low 16 bits of the header, the part compared against
            // the field ids.
            switch ((char) header) {
                case 1:
                    versionCode = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                  id = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                   idToken = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                   email = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                   displayName = SafeParcelReader.createString(parcel, header);
                    break;
                case 6:
                    photoUrl = SafeParcelReader.createParcelable(parcel, header, Uri.CREATOR);
                    break;
                case 7:
                  serverAuthCode = SafeParcelReader.createString(parcel, header);
                    break;
                case 8:
                    // Field 8 is read as a long once its size is checked to be 8 bytes.
                    expirationTime = SafeParcelReader.readLong(parcel, header);
                    break;
                case 9:
                    obfuscatedIdentifier = SafeParcelReader.createString(parcel, header);
                    break;
                case 10: {
                    Parcelable.Creator<Scope> creator = Scope.CREATOR;
                    int size = SafeParcelReader.readSize(parcel, header);
                    int dataPosition = parcel.dataPosition();
                    // A zero-size field yields a null list, not an empty one.
                    if (size == 0) {
                        grantedScopes = null;
                        break;
                    }
                    grantedScopes = parcel.createTypedArrayList(creator);
                    // Jumping to the start offset plus size leaves the position right after the
                    // field even if the list read stopped short; for example, size 40 read at
                    // offset 100 continues at 140.
                    parcel.setDataPosition(dataPosition + size);
                    break;
                }
                case 11:
                    givenName = SafeParcelReader.createString(parcel, header);
                    break;
                case 12:
                  familyName = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Fails if the position doesn't match end, which catches a last field that read past the
        // object.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The constructor's argument order differs from field order: expirationTime comes after
        // serverAuthCode.
        return new GoogleSignInAccount(versionCode, id, idToken, email, displayName, photoUrl, serverAuthCode, expirationTime, obfuscatedIdentifier, grantedScopes, givenName, familyName);
    }

    @Override
    public final Object[] newArray(int size) {
        // An array of the declared account type, as Parcelable.Creator requires.
        return new GoogleSignInAccount[size];
    }
}
