// Stand-in for Google Sign-In: the sign-in result intent carries the extras "email" and "name";
// the signed-in account is kept in the SharedPreferences file "google_sign_in".
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    public static final String EXTRA_EMAIL = "email";
    public static final String EXTRA_NAME = "name";

    /** Set by getClient, which every sign-in starts with; the result is saved through it. */
    private static Context appContext;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        appContext = context.getApplicationContext();
        return new GoogleSignInClient();
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        SharedPreferences prefs = prefs(context);
        String email = prefs.getString(EXTRA_EMAIL, null);
        return email == null ? null : new GoogleSignInAccount(email, prefs.getString(EXTRA_NAME, null));
    }

    /** Succeeds with the account named by the result's extras and remembers it; fails without an email. */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String email = data == null ? null : data.getStringExtra(EXTRA_EMAIL);
        if (TextUtils.isEmpty(email)) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.SIGN_IN_REQUIRED, "No email in the sign-in result")));
        }
        String name = data.getStringExtra(EXTRA_NAME);
        prefs(appContext).edit().putString(EXTRA_EMAIL, email).putString(EXTRA_NAME, name).apply();
        return Tasks.forResult(new GoogleSignInAccount(email, name));
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("google_sign_in", Context.MODE_PRIVATE);
    }
}
