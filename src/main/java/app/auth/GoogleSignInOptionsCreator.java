package app.auth;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import safeparcel.ParcelReader;

public final class GoogleSignInOptionsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int end = ParcelReader.readHeader(parcel);
        int versionCode = 0;
        boolean idTokenRequested = false;
        boolean serverAuthCodeRequested = false;
        boolean forceCodeForRefreshToken = false;
        ArrayList scopes = null;
        Account account = null;
        String serverClientId = null;
        String hostedDomain = null;
        List extensions = null;
        String logSessionId = null;
        while (parcel.dataPosition() < end) {
            final int readInt = parcel.readInt();
            switch ((char) readInt) {
                case '\u0001': {
                    versionCode = ParcelReader.readInt(parcel, readInt);
                    break;
                }
                case '\u0002': {
                    scopes = ParcelReader.readTypedList(parcel, readInt, (Parcelable.Creator)Scope.CREATOR);
                    break;
                }
                case '\u0003': {
                    account = (Account)ParcelReader.readParcelable(parcel, readInt, (Parcelable.Creator)Account.CREATOR);
                    break;
                }
                case '\u0004': {
                    idTokenRequested = ParcelReader.readBoolean(parcel, readInt);
                    break;
                }
                case '\u0005': {
                    serverAuthCodeRequested = ParcelReader.readBoolean(parcel, readInt);
                    break;
                }
                case '\u0006': {
                    forceCodeForRefreshToken = ParcelReader.readBoolean(parcel, readInt);
                    break;
                }
                case '\u0007': {
                    serverClientId = ParcelReader.readString(parcel, readInt);
                    break;
                }
                case '\b': {
                    hostedDomain = ParcelReader.readString(parcel, readInt);
                    break;
                }
                case '\t': {
                    extensions = ParcelReader.readTypedList(parcel, readInt, (Parcelable.Creator) GoogleSignInOptionsExtensionParcelable.CREATOR);
                    break;
                }
                case '\n': {
                    logSessionId = ParcelReader.readString(parcel, readInt);
                    break;
                }
                default: {
                    ParcelReader.skipField(parcel, readInt);
                    break;
                }
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        Object creator = GoogleSignInOptions.CREATOR;
        HashMap extensionMap = new HashMap<>();
        if (extensions != null) {
            for (GoogleSignInOptionsExtensionParcelable extension : (List<GoogleSignInOptionsExtensionParcelable>) extensions) {
                extensionMap.put(extension.n, extension);
            }
        }
        return new GoogleSignInOptions(versionCode, (ArrayList<Scope>)scopes, account, idTokenRequested, serverAuthCodeRequested, forceCodeForRefreshToken, serverClientId, hostedDomain, extensionMap, logSessionId);
    }

    @Override
    public final Object[] newArray(final int size) {
        return new GoogleSignInOptions[size];
    }
}
