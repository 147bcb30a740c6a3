/*
 * Singleton that forwards a permission request for the given activity to ActivityCompat.
 */
package com.game.sdk.reconstract.permission.request;

import android.app.Activity;
import android.support.v4.app.ActivityCompat;

/**
 * Asks for permissions; the grant result comes back to the activity's onRequestPermissionsResult.
 */
public class RequestPermissions {

    private static RequestPermissions instance;

    public static synchronized RequestPermissions getInstance() {
        if (instance == null) {
            instance = new RequestPermissions();
        }
        return instance;
    }

    public void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // Returns at once; the requestCode comes back with the grant results, so the caller must
        // pass a code its activity recognises.
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
