/*
 * Drives Google sign-in and passes the account id and ID token to the Cocos2d-x JavaScript side.
 * The constructor builds a client that requests email and an ID token. signIn starts that client's
 * sign-in screen with request code RC_SIGN_IN, and the Intent returned for that code must be
 * passed to handleSignInResult. That method reads the account and queues a call to
 * window._googleLoginCallback on the GL thread.
 */
package com.hm.chelios.mmtg;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.Task;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONObject;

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
     * Request code to match in onActivityResult before handing the data to handleSignInResult.
     */
    public final static int RC_SIGN_IN=10000;

    public void signIn()
    {
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        activity.startActivityForResult(signInIntent, RC_SIGN_IN);

    }

    public void handleSignInResult(Intent data)
    {
        Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
        // The task built from the result Intent is already complete, so it is checked directly; on
        // failure nothing is sent to JavaScript.
        if (!task.isSuccessful())
        {
            Log.d("cheliosx","google sign-in failed");
            return;
        }
        GoogleSignInAccount account = task.getResult();
        try
        {
            final JSONObject jsonObject = new JSONObject();
            jsonObject.put("userID", account.getId());
            // getIdToken has a value because the options call requestIdToken.
            jsonObject.put("token", account.getIdToken());
            Cocos2dxGLSurfaceView.getInstance().queueEvent(() ->
                    Cocos2dxJavascriptJavaBridge.evalString("window._googleLoginCallback('"+jsonObject.toString()+"')"));
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
