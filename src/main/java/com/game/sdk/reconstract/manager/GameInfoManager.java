/*
 * Static, process-wide holder for the game user info JSON; it is null until set and null again
 * after clearTempGameUserInfo.
 */
package com.game.sdk.reconstract.manager;

import org.json.JSONObject;

/**
 * Keeps the game user info that the game reports, until logout clears it.
 */
public class GameInfoManager {

    private static JSONObject gameUserInfo;

    public static void setGameUserInfo(JSONObject info) {
        gameUserInfo = info;
    }

    public static JSONObject getGameUserInfo() {
        return gameUserInfo;
    }

    public static void clearTempGameUserInfo() {
        gameUserInfo = null;
    }
}
