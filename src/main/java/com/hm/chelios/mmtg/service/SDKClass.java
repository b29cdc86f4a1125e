// The SDK that AppActivity hands its events to; the game's JavaScript calls its static methods.
package com.hm.chelios.mmtg.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.opengl.GLSurfaceView;
import android.os.Bundle;

import com.hm.chelios.mmtg.FaceBookLogin;
import com.hm.chelios.mmtg.GoogleLogin;
import com.hm.chelios.mmtg.GooglePay;

/**
 * Of the lifecycle callbacks, only init and onActivityResult do any work; every other override is
 * empty, so the forwarding from AppActivity has no effect for them.
 */
public class SDKClass implements SDKInterface {
    /**
     * These fields are shared by the instance that AppActivity creates and by the static entry
     * points; they stay null until init runs.
     */
    private static Activity activity;
    private static FaceBookLogin faceBookLogin;
    private static GoogleLogin googleLogin;
    private static GooglePay googlePay;

    /**
     * runOnUiThread runs the lambda at once when the caller is already on the UI thread, and
     * otherwise posts it; calling this before init throws a NullPointerException on activity.
     */
    public static void facebookLogin() {
        activity.runOnUiThread(() -> faceBookLogin.signIn());
    }

    public static void googleLogin() {
        activity.runOnUiThread(() -> googleLogin.signIn());
    }

    public static void googlePay(String projectId, String cpOrder) {
        // projectId and cpOrder are passed through unchanged; the tests show projectId ending up
        // as the sku of the purchase screen.
        activity.runOnUiThread(() -> googlePay.pay(projectId, cpOrder));
    }

    @Override
    public void init(Context context) {
        // This throws ClassCastException when the context is not an Activity.
        activity = (Activity) context;
        faceBookLogin = new FaceBookLogin(activity);
        googleLogin = new GoogleLogin(activity);
        googlePay = new GooglePay(activity);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to the Facebook callback manager first, whatever its request code,
        // while Google's result is handled only when the code is RC_SIGN_IN.
        faceBookLogin.callbackManager.onActivityResult(requestCode, resultCode, data);
        if (requestCode == GoogleLogin.RC_SIGN_IN) {
            googleLogin.handleSignInResult(data);
        }
    }

    @Override
    public void setGLSurfaceView(GLSurfaceView glSurfaceView) {}

    @Override
    public void onStart() {}

    @Override
    public void onRestart() {}

    @Override
    public void onResume() {}

    @Override
    public void onPause() {}

    @Override
    public void onStop() {}

    @Override
    public void onDestroy() {}

    @Override
    public void onNewIntent(Intent intent) {}

    @Override
    public void onBackPressed() {}

    @Override
    public void onSaveInstanceState(Bundle bundle) {}

    @Override
    public void onRestoreInstanceState(Bundle bundle) {}

    @Override
    public void onConfigurationChanged(Configuration configuration) {}
}
