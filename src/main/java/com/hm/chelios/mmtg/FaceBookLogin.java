/*
 * Runs a Facebook login for the given activity and hands the user id and access token to the
 * Cocos2d-x JavaScript side. The constructor creates the CallbackManager through which the SDK
 * routes login results. signIn sets the login behavior, starts the permission request and
 * registers a callback on that manager. On success the callback builds a JSON object and queues a
 * call to window._fbLoginCallback on the GL thread; cancel and error are only logged.
 */
package com.hm.chelios.mmtg;

import android.app.Activity;
import android.util.Log;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginBehavior;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Arrays;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONObject;

public class FaceBookLogin {

    private Activity activity=null;

    public FaceBookLogin(Activity activity)
    {
        this.activity=activity;

        callbackManager = CallbackManager.Factory.create();

    }
    /**
     * Public so the hosting activity can pass its onActivityResult data to it, which is how the
     * SDK reaches the callback registered in signIn.
     */
    public CallbackManager callbackManager=null;
    public void signIn()
    {

        // Tries the installed Facebook app first and falls back to a web login when it is absent.
        LoginManager.getInstance().setLoginBehavior(LoginBehavior.NATIVE_WITH_FALLBACK);
        LoginManager.getInstance().logInWithReadPermissions(activity, Arrays.asList("public_profile", "email"));
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // Reads the SDK's current access token, which the finished login has just set,
                // instead of taking it from loginResult.
                final AccessToken accessToken = AccessToken.getCurrentAccessToken();
                String token=accessToken.getToken();
                String fbuid=accessToken.getUserId();

                Log.i("cheliosx","facebook 登陆成功;fbuid:"+fbuid);
                Log.d("cheliosx","fbuid:"+fbuid);
                try
                {
                    final JSONObject jsonObject = new JSONObject();
                    jsonObject.put("userID", fbuid);
                    jsonObject.put("token", token);
                    //运行在cocos的UI线程中
                    Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
                        @Override
                        public void run() {
                            // evalString must run on the GL thread, hence queueEvent; the JSON
                            // text is wrapped in single quotes, so the JavaScript callback
                            // receives a string such as '{"userID":"123","token":"abc"}'.
                            Cocos2dxJavascriptJavaBridge.evalString("window._fbLoginCallback('"+jsonObject.toString()+"')");


                        }
                    });

                }catch (Exception e)
                {
                    e.printStackTrace();

                }
            }

            @Override
            public void onCancel() {
                Log.d("cheliosx","onCancel");

            }

            @Override
            public void onError(FacebookException exception) {
                Log.d("cheliosx",
                        "exception"+exception.toString());
            }
        });

    }
}
