// Stand-in for the sign-in step of Google sign-in's fallback module (com.google.android.gms.auth.api.fallback):
// on a device without Google Play services, the served play-services-auth starts this activity (action
// APPAUTH_SIGN_IN, in the app's own package) from its SignInHubActivity and expects the signed-in account
// back. Here the Google account signed in on this device is the one whose e-mail the system property
// "standin.google.email" names; its ID token is the same at every sign-in, so the backend stand-in can know
// it again. The account is handed back the way the module does (a SignInAccount under "signInAccount");
// SignInHubActivity then stores it as the last signed-in account and returns it to the app.
package com.google.android.gms.auth.api.fallback;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.SignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.HashSet;
import java.util.UUID;

public class SignInActivity extends Activity {
    public static final String ACTION = "com.google.android.gms.auth.APPAUTH_SIGN_IN";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) return;
        String email = System.getProperty("standin.google.email", "google.user@dearmate.test");
        // Google gives digit-string account ids and signed JWT ID tokens; here the id is a
        // name-based UUID, the same for the same e-mail, and the ID token is a plain string built
        // from it.
        String id = UUID.nameUUIDFromBytes(email.getBytes()).toString();
        HashSet<Scope> scopes = new HashSet<>();
        scopes.add(new Scope("email"));
        scopes.add(new Scope("openid"));
        // id, ID token, e-mail, display/given/family name, photo, expiry (seconds), obfuscated id, scopes
        GoogleSignInAccount account = GoogleSignInAccount.zaa(id, "google-" + id, email, email, null, null, null,
                System.currentTimeMillis() / 1000 + 3600, id, scopes);
        setResult(RESULT_OK, new Intent().putExtra("signInAccount", signInAccount(account)));
        finish();
    }

    /**
     * SignInAccount has no public constructor: it is read from its parcel form (the e-mail is field 4,
     * the account field 7, the user id field 8).
     */
    private static SignInAccount signInAccount(GoogleSignInAccount account) {
        Parcel parcel = Parcel.obtain();
        try {
            int header = SafeParcelWriter.beginObjectHeader(parcel);
            SafeParcelWriter.writeString(parcel, 4, account.getEmail(), false);
            SafeParcelWriter.writeParcelable(parcel, 7, account, 0, false);
            SafeParcelWriter.writeString(parcel, 8, account.getId(), false);
            SafeParcelWriter.finishObjectHeader(parcel, header);
            parcel.setDataPosition(0);
            return SignInAccount.CREATOR.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }
}
