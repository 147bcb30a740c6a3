/*
 * Singleton that holds the init answer as an AdInfoEntity and serves string values from the assets
 * file GMConfig.json. The file is parsed on the first getConfigValue call and cached in gmConfig
 * for the rest of the process, so later calls reuse it even when they pass another context.
 */
package com.game.sdk.reconstract.manager;

import android.content.Context;
import android.util.Log;

import com.game.sdk.reconstract.model.AdInfoEntity;

import org.json.JSONObject;

import java.io.InputStream;
import java.util.Scanner;

/**
 * Holds the SDK's init answer and the values of the config file GMConfig.json in assets.
 */
public class ConfigManager {

    private static final String TAG = "ConfigManager";

    private static final String CONFIG_FILE = "GMConfig.json";

    private static ConfigManager instance;

    /**
     * Starts as an empty entity, so protocol_status reads 0 until setAdInfoEntity or its setter
     * changes it.
     */
    private AdInfoEntity adInfoEntity = new AdInfoEntity();

    private JSONObject gmConfig;

    public static synchronized ConfigManager getInstance() {
        if (instance == null) {
            instance = new ConfigManager();
        }
        return instance;
    }

    public AdInfoEntity getAdInfoEntity() {
        return adInfoEntity;
    }

    public void setAdInfoEntity(AdInfoEntity adInfoEntity) {
        this.adInfoEntity = adInfoEntity;
    }

    public String getGameId(Context context) {
        return getConfigValue(context, "game_id");
    }

    public String getThinkingAppid(Context context) {
        return getConfigValue(context, "thinking_appid");
    }

    public String getThinkingReportUrl(Context context) {
        return getConfigValue(context, "thinking_reporturl");
    }

    /**
     * Reads GMConfig once; a missing or broken file is logged and every value is then empty.
     */
    private synchronized String getConfigValue(Context context, String key) {
        if (gmConfig == null) {
            try (InputStream in = context.getAssets().open(CONFIG_FILE)) {
                // The \\A delimiter matches only the start of input, so next() returns the whole
                // file as one token; an empty file makes next() throw, which the catch handles.
                gmConfig = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            } catch (Exception e) {
                Log.e(TAG, "read " + CONFIG_FILE + " error", e);
                // The empty object is cached, so a failed read is logged once and never retried.
                gmConfig = new JSONObject();
            }
        }
        // optString returns an empty string for a missing key, never null.
        return gmConfig.optString(key);
    }
}
