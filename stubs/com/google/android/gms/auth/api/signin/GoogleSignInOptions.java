// Stand-in for Google Sign-In's options (a sign-in service is not rebuilt).
package com.google.android.gms.auth.api.signin;

public class GoogleSignInOptions {
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions();
    boolean requestEmail;
    String serverClientId;

    /**
     * The builder is itself the options and shares their fields, whereas the real build() makes a
     * separate copy.
     */
    public static class Builder extends GoogleSignInOptions {
        public Builder(GoogleSignInOptions base) {
            requestEmail = base.requestEmail;
            serverClientId = base.serverClientId;
        }

        public Builder requestEmail() {
            requestEmail = true;
            return this;
        }

        public Builder requestIdToken(String serverClientId) {
            this.serverClientId = serverClientId;
            return this;
        }

        public GoogleSignInOptions build() {
            return this;
        }
    }
}
