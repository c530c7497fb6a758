package app.auth;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

import safeparcel.ParcelReader;

public final class GoogleSignInAccountCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        final int end = ParcelReader.readHeader(parcel);
        int versionCode = 0;
        Uri photoUrl = null;
        String id = null;
        String givenName = null;
        String idToken = null;
        String email = null;
        String displayName = null;
        ArrayList grantedScopes = null;
        String serverAuthCode = null;
        String obfuscatedIdentifier = null;
        String familyName = null;
        long expirationTimeSecs = 0L;
        while (parcel.dataPosition() < end) {
            final int readInt = parcel.readInt();
            switch ((char) readInt) {
                case '\u0001': {
                    versionCode = ParcelReader.readInt(parcel, readInt);
                    break;
                }
                case '\u0002': {
                    id = ParcelReader.readString(parcel, readInt);
                    break;
                }
                case '\u0003': {
                    idToken = ParcelReader.readString(parcel, readInt);
                    break;
                }
                case '\u0004': {
                    email = ParcelReader.readString(parcel, readInt);
                    break;
                }
                case '\u0005': {
                    displayName = ParcelReader.readString(parcel, readInt);
                    break;
                }
                case '\u0006': {
                    photoUrl = (Uri) ParcelReader.readParcelable(parcel, readInt, Uri.CREATOR);
                    break;
                }
                case '\u0007': {
                    serverAuthCode = ParcelReader.readString(parcel, readInt);
                    break;
                }
                case '\b': {
                    expirationTimeSecs = ParcelReader.readLong(parcel, readInt);
                    break;
                }
                case '\t': {
                    obfuscatedIdentifier = ParcelReader.readString(parcel, readInt);
                    break;
                }
                case '\n': {
                    grantedScopes = ParcelReader.readTypedList(parcel, readInt, (Parcelable.Creator) Scope.CREATOR);
                    break;
                }
                case '\u000b': {
                    givenName = ParcelReader.readString(parcel, readInt);
                    break;
                }
                case '\f': {
                    familyName = ParcelReader.readString(parcel, readInt);
                    break;
                }
                default: {
                    ParcelReader.skipField(parcel, readInt);
                    break;
                }
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new GoogleSignInAccount(versionCode, id, idToken, email, displayName, photoUrl, serverAuthCode, expirationTimeSecs, obfuscatedIdentifier, grantedScopes, givenName, familyName);
    }

    @Override
    public final Object[] newArray(int size) {
        return new GoogleSignInAccount[size];
    }
}
