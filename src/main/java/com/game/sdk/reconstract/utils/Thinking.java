/*
 * Static wrapper around ThinkingAnalyticsSDK. init creates the shared instance from the app id and
 * report URL held by ConfigManager, and the login, logout and tracking methods do nothing while
 * that instance is null. As a result, events sent before init, or with missing config, are
 * silently dropped. login binds the account and sets user properties from the current UserModel
 * user; logout unbinds and clears temporary game-user info. The tracking methods attach gameid and
 * sdkversion to the event properties before sending.
 */
package com.game.sdk.reconstract.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cn.thinkingdata.android.ThinkingAnalyticsSDK;

import com.game.sdk.reconstract.base.Config;
import com.game.sdk.reconstract.manager.ConfigManager;
import com.game.sdk.reconstract.manager.GameInfoManager;
import com.game.sdk.reconstract.presenter.UserModel;

import org.json.JSONException;
import org.json.JSONObject;

public class Thinking {
    private final static String TAG = "Thinking";

    /**
     * Stays null until init finds both config values. A later successful init replaces it with
     * whatever sharedInstance returns.
     */
    private static ThinkingAnalyticsSDK instance;

    public static void init(Context context) {
        String appid = ConfigManager.getInstance().getThinkingAppid(context);
        String reportUrl = ConfigManager.getInstance().getThinkingReportUrl(context);
        Log.i(TAG, "config appid:" + appid);
        Log.i(TAG, "config reportUrl:" + reportUrl);
        // If either value is empty, no instance is created and analytics stays disabled for the
        // process.
        if (TextUtils.isEmpty(appid) || TextUtils.isEmpty(reportUrl)) {
            Log.i(TAG, "GMConfig文件未填写appid或reporturl");
        } else {
            instance = ThinkingAnalyticsSDK.sharedInstance(context, appid, reportUrl);
        }


    }

    public static void login(final String account) {
        if (instance != null) {
            Log.i(TAG, " thinking login account: " + account);
            try {
                // A failure binding the account is only logged; user properties are still sent
                // afterwards.
                instance.login(account);
            } catch (Exception e) {
                Log.e(TAG, "login error", e);
            }
            Log.i(TAG, " thinking login after ");
            // UserModel must hold a non-null user here, since getUser() is dereferenced four
            // times.
            String createTime = UserModel.getInstance().getUser().getUser_reg_time();
            String channelName = UserModel.getInstance().getUser().getMedia_name();
            String gender = UserModel.getInstance().getUser().sex;
            String birth = UserModel.getInstance().getUser().birthday;
            Log.i(TAG, " thinking login: " + createTime + "/" + channelName);
            JSONObject jb = new JSONObject();
            try {
                // JSONObject.put with a null value removes the key, so unknown fields are left
                // out. Any JSONException skips user_set entirely.
                jb.put("createTime", createTime);
                jb.put("channelName", channelName);
                jb.put("gender", gender);
                jb.put("birthday", birth);
                instance.user_set(jb);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }

    }

    public static void logout() {

        if(instance != null) {
            instance.logout();
            // Temporary game-user info is cleared only when the SDK was initialised.
            GameInfoManager.clearTempGameUserInfo();
        }
    }

    public static void trackAuth(String eventStageName) {
        if (instance != null) {
            Log.i(TAG, "trackAuth:" + eventStageName);
            GameInfoManager.getGameUserInfo();
            // Sends the same payload as track(String); only the log line differs.
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("gameid", Config.getGameId());
                jsonObject.put("sdkversion", Config.getSDKVersion());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            instance.track(eventStageName, jsonObject);
        }
    }

    public static void track(String eventStageName, JSONObject jsonObject) {
        if (instance == null) return;
        Log.i(TAG, "track:" + eventStageName);
        // The caller's object is modified in place, overwriting any existing gameid or sdkversion
        // keys. A null object is passed through and sent without them.
        if (jsonObject != null) {
            try {
                jsonObject.put("gameid", Config.getGameId());
                jsonObject.put("sdkversion", Config.getSDKVersion());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Log.i(TAG, "track param:" + jsonObject.toString());
        }
        instance.track(eventStageName, jsonObject);
    }


    public static void trackWithSource(String eventStageName, String source) {
        if (instance == null) return;
        Log.i(TAG, "track:" + eventStageName + " source:" + source );
        JSONObject jsonObject = new JSONObject();
        try {
            // A null source is dropped by put, leaving only gameid and sdkversion.
            jsonObject.put("source", source);
            jsonObject.put("gameid", Config.getGameId());
            jsonObject.put("sdkversion", Config.getSDKVersion());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        instance.track(eventStageName, jsonObject);
    }

    public static void track(String eventStageName) {
        if (instance == null) return;
        Log.i(TAG, "track:" + eventStageName);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("gameid", Config.getGameId());
            jsonObject.put("sdkversion", Config.getSDKVersion());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        instance.track(eventStageName, jsonObject);
    }

    /**
     * Returns null before init or when config is missing, so callers must check.
     */
    public static ThinkingAnalyticsSDK getInstance() {
        return instance;
    }
}
