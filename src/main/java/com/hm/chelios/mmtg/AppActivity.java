// The app's start: the engine's activity, handing each of its events to the SDK.
package com.hm.chelios.mmtg;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.hm.chelios.mmtg.service.SDKClass;
import com.hm.chelios.mmtg.service.SDKInterface;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

/**
 * Each override calls super first and then passes the same arguments to sdk, so SDKClass always
 * sees an event after the engine activity has handled it.
 */
public class AppActivity extends Cocos2dxActivity {
    /**
     * Although each activity builds its own SDKClass, init stores everything in static fields, so
     * a second AppActivity instance replaces the activity and helpers that the first one set.
     */
    private final SDKInterface sdk = new SDKClass();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init has to run before any static SDKClass entry point is called, because those entry
        // points dereference the activity and helper objects that it assigns.
        sdk.init(this);
        // The view is read after super.onCreate, because the engine activity creates it there; in
        // the stub, the constructor is what records the instance.
        sdk.setGLSurfaceView(Cocos2dxGLSurfaceView.getInstance());
    }

    @Override
    protected void onStart() {
        super.onStart();
        sdk.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        sdk.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        sdk.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        sdk.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        sdk.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        sdk.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        sdk.onNewIntent(intent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        sdk.onBackPressed();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        sdk.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        sdk.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Login answers reach SDKClass only through this forward, so without it the Facebook and
        // Google callbacks never run.
        sdk.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        sdk.onConfigurationChanged(newConfig);
    }
}
