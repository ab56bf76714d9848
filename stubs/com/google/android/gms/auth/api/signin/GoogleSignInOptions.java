// Stand-in for the sign-in options; the stand-in sign-in ignores what is requested.
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Scope;

public class GoogleSignInOptions {
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions();

    private GoogleSignInOptions() {
    }

    public static final class Builder {
        public Builder(GoogleSignInOptions options) {
        }

        public Builder requestScopes(Scope scope) {
            return this;
        }

        public Builder requestEmail() {
            return this;
        }

        public Builder requestProfile() {
            return this;
        }

        /**
         * This gives an empty object; the real build keeps the requested scopes, email and
         * profile.
         */
        public GoogleSignInOptions build() {
            return new GoogleSignInOptions();
        }
    }
}
