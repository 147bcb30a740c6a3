/*
 * Tests the Thinking analytics wrapper through ThinkingAnalyticsSDK, which writes each call as one
 * JSON line to Logcat; sent parses those lines back. setUp initialises Config and Thinking with
 * the test application, so the appid and game id come from GMConfig.json.
 */
package com.game.sdk.reconstract.utils;

import com.game.sdk.reconstract.base.Config;
import com.game.sdk.reconstract.manager.GameInfoManager;
import com.game.sdk.reconstract.model.User;
import com.game.sdk.reconstract.presenter.UserModel;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class ThinkingTest {

    @Before
    public void setUp() {
        Config.init(RuntimeEnvironment.getApplication());
        Thinking.init(RuntimeEnvironment.getApplication());
    }

    /** The stand-in's Logcat line of the index-th event sent, -1 for the last. */
    private static JSONObject sent(int index) throws JSONException {
        List<ShadowLog.LogItem> lines = ShadowLog.getLogsForTag("ThinkingAnalyticsSDK");
        // An index of -1 picks the most recent line, so an assertion sees the call just made.
        return new JSONObject(lines.get(index < 0 ? lines.size() - 1 : index).msg);
    }

    @Test
    public void sessionLogsInSetsUserAndLogsOut() throws JSONException {
        User user = new User();
        user.setUser_reg_time("2026-01-01");
        user.setMedia_name("official");
        user.sex = "1";
        user.birthday = "2000-02-02";
        UserModel.getInstance().setUser(user);
        // Game user info is set so the test can see logout clear it.
        GameInfoManager.setGameUserInfo(new JSONObject());

        Thinking.login("player1");

        JSONObject userSet = sent(-1);
        assertEquals("user_set", userSet.getString("name"));
        assertEquals("player1", userSet.getString("account"));
        assertEquals("sample-thinking-appid", userSet.getString("appid"));
        // Profile keys are renamed: registration time becomes createTime, media name becomes
        // channelName and sex becomes gender, while birthday keeps its name.
        assertEquals("{\"createTime\":\"2026-01-01\",\"channelName\":\"official\",\"gender\":\"1\",\"birthday\":\"2000-02-02\"}",
                userSet.getJSONObject("properties").toString());

        Thinking.logout();
        assertNull(GameInfoManager.getGameUserInfo());
        Thinking.track("after_logout");
        // After logout the account is null, and JSONObject.put with null removes the key, so the
        // event has no account field.
        assertFalse(sent(-1).has("account"));
    }

    @Test
    public void eventsCarryGameIdAndSdkVersion() throws JSONException {
        Thinking.track("open");
        Thinking.track("pay", new JSONObject().put("amount", 6));
        Thinking.trackWithSource("share", "qq");
        Thinking.trackAuth("auth_start");

        String version = Config.getSDKVersion();
        // Every event carries gameid and sdkversion after its own properties, so amount 6 and
        // source qq come first in the output.
        assertEquals("{\"gameid\":\"1001\",\"sdkversion\":\"" + version + "\"}", sent(0).getString("properties"));
        assertEquals("{\"amount\":6,\"gameid\":\"1001\",\"sdkversion\":\"" + version + "\"}", sent(1).getString("properties"));
        assertEquals("{\"source\":\"qq\",\"gameid\":\"1001\",\"sdkversion\":\"" + version + "\"}", sent(2).getString("properties"));
        assertEquals("{\"gameid\":\"1001\",\"sdkversion\":\"" + version + "\"}", sent(3).getString("properties"));
        // trackAuth sends the event name unchanged.
        assertEquals("auth_start", sent(3).getString("name"));
    }

    @Test
    public void nullPropertiesAreSentAsIs() throws JSONException {
        Thinking.track("plain", null);
        // Null properties reach the client unchanged, and put with null leaves the key out.
        assertFalse(sent(-1).has("properties"));
    }
}
