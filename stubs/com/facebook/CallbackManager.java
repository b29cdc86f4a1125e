// Stand-in for the Facebook SDK's callback manager: turns the login screen's answer into the registered callback's call.
package com.facebook;

import android.app.Activity;
import android.content.Intent;

import com.facebook.login.LoginResult;

public class CallbackManager {
    /**
     * This code is fixed here; the real SDK uses a different login request code.
     */
    public static final int LOGIN_REQUEST_CODE = 20000;
    public FacebookCallback<LoginResult> loginCallback;

    public static class Factory {
        public static CallbackManager create() {
            return new CallbackManager();
        }
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != LOGIN_REQUEST_CODE || loginCallback == null) {
            return false;
        }
        String token = data == null ? null : data.getStringExtra("access_token");
        if (resultCode == Activity.RESULT_CANCELED) {
            loginCallback.onCancel();
        } else if (resultCode != Activity.RESULT_OK || token == null) {
            loginCallback.onError(new FacebookException("login answered without an access token"));
        } else {
            AccessToken.setCurrentAccessToken(new AccessToken(token, data.getStringExtra("user_id")));
            loginCallback.onSuccess(new LoginResult());
        }
        return true;
    }
}
