package cn.thinkingdata.android;

import android.content.Context;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the ThinkingData analytics client, which no registry here serves. It keeps the
 * logged-in account and writes each event and user_set as one JSON line to Logcat (tag
 * ThinkingAnalyticsSDK), sending nothing to serverUrl.
 */
public class ThinkingAnalyticsSDK {

    private static final String TAG = "ThinkingAnalyticsSDK";

    private final String appId;

    private String account;

    private ThinkingAnalyticsSDK(String appId) {
        this.appId = appId;
    }

    public static ThinkingAnalyticsSDK sharedInstance(Context context, String appId, String serverUrl) {
        // Makes a new client on each call and ignores serverUrl, unlike ThinkingData's
        // sharedInstance, which reuses one instance per appid and uploads to that URL.
        return new ThinkingAnalyticsSDK(appId);
    }

    public void login(String account) {
        this.account = account;
    }

    public void logout() {
        account = null;
    }

    public void user_set(JSONObject properties) {
        write("user_set", properties);
    }

    public void track(String eventName, JSONObject properties) {
        write(eventName, properties);
    }

    private void write(String name, JSONObject properties) {
        try {
            Log.i(TAG, new JSONObject().put("name", name).put("account", account).put("appid", appId)
                    .put("properties", properties).toString());
        } catch (JSONException e) {
            Log.e(TAG, "write error", e);
        }
    }
}
