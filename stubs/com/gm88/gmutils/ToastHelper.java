package com.gm88.gmutils;

import android.content.Context;
import android.widget.Toast;

/**
 * Stand-in for the toast helper of the SDK's utils library, which no registry here serves.
 */
public class ToastHelper {

    public static void toast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
