package com.hm.chelios.mmtg;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

/**
 * Builds a Google sign-in client that asks for email and an ID token; the result comes back
 * through the activity's onActivityResult.
 */
public class GoogleLogin {
    private Activity activity=null;
    private
    GoogleSignInClient mGoogleSignInClient=null;

    public GoogleLogin(Activity activity) {

        this.activity=activity;

        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestIdToken("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
                .build();
        // Build a GoogleSignInClient with the options specified by gso.
        mGoogleSignInClient = GoogleSignIn.getClient(activity, gso);

    }
    /**
     * The host activity must match this request code in onActivityResult to pick out the sign-in
     * result.
     */
    public final static int RC_SIGN_IN=10000;

    public void signIn()
    {
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        activity.startActivityForResult(signInIntent, RC_SIGN_IN);

    }


}
