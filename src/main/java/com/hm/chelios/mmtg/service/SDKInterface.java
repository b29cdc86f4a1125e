/*
 * Declares the callbacks an SDK implementation receives: a Context, a GLSurfaceView, and the
 * Android activity lifecycle, intent, back-press, saved-state, activity-result and configuration
 * events.
 */
package com.hm.chelios.mmtg.service;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.opengl.GLSurfaceView;
import android.os.Bundle;

public interface SDKInterface {
    void init(Context context);
    void setGLSurfaceView(GLSurfaceView glSurfaceView);
    void onStart();
    void onRestart();
    void onResume();
    void onPause();
    void onStop();
    void onDestroy();
    void onNewIntent(Intent intent);
    void onBackPressed();
    void onSaveInstanceState(Bundle bundle);
    void onRestoreInstanceState(Bundle bundle);
    /**
     * Parameters follow Android's Activity.onActivityResult signature, so an activity can pass its
     * own values straight through.
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);
    void onConfigurationChanged(Configuration configuration);
}
