// Stand-in for a signed-in Google account: the email and name from the sign-in result, no photo.
package com.google.android.gms.auth.api.signin;

import android.net.Uri;

public class GoogleSignInAccount {
    private final String email;
    private final String displayName;

    GoogleSignInAccount(String email, String displayName) {
        this.email = email;
        this.displayName = displayName;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    /** The first word of the display name. */
    public String getGivenName() {
        return displayName == null ? null : displayName.split(" ")[0];
    }

    public Uri getPhotoUrl() {
        return null;
    }
}
