/*
 * Resolves SDK layouts and view ids by name at run time and passes game-id requests to
 * ConfigManager. init must run first, because every lookup goes through the stored context.
 */
package com.game.sdk.reconstract.base;

import android.content.Context;

import com.game.sdk.reconstract.manager.ConfigManager;

/**
 * SDK-wide settings. The game calls init once at start-up; resources are then looked up by name
 * in the app's package.
 */
public class Config {

    private static final String SDK_VERSION = "1.0.0";

    private static Context mContext;

    public static void init(Context context) {
        mContext = context.getApplicationContext();
    }

    public static int getLayoutByName(String layoutName) {
        return getResourceByName(layoutName, "layout");
    }

    public static int getIdByName(String idName) {
        return getResourceByName(idName, "id");
    }

    private static int getResourceByName(String name, String type) {
        // getIdentifier gives 0 when no resource of that name and type exists, so a misspelt name
        // yields 0 instead of an error.
        return mContext.getResources().getIdentifier(name, type, mContext.getPackageName());
    }

    public static String getGameId() {
        return ConfigManager.getInstance().getGameId(mContext);
    }

    public static String getSDKVersion() {
        return SDK_VERSION;
    }
}
