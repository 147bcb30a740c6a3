/*
 * Robolectric tests of ProtocolActivity's agree and back rules. open sets protocol_status on the
 * shared init answer, installs a listener that counts agreements, and starts the activity with a
 * fixed URL and the isInitOpen flag. view finds parts of the title layout by their id suffix.
 */
package com.game.sdk.reconstract.ui.login;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.game.sdk.reconstract.base.Config;
import com.game.sdk.reconstract.manager.ConfigManager;
import com.game.sdk.reconstract.thirdlogin.ProtocalHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProtocolActivityTest {

    /**
     * Each test gets a new instance, so the count starts at 0. The ProtocalHelper singleton keeps
     * the listener between tests, but open always replaces it.
     */
    private final AtomicInteger agreed = new AtomicInteger();

    private ProtocolActivity open(int protocolStatus, boolean isInitOpen) {
        ConfigManager.getInstance().getAdInfoEntity().setProtocol_status(protocolStatus);
        ProtocalHelper.getInstance().setProtocolListener(agreed::incrementAndGet);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProtocolActivity.class)
                .putExtra("url", "http://localhost/protocol.html").putExtra("isInitOpen", isInitOpen);
        return Robolectric.buildActivity(ProtocolActivity.class, intent).setup().get();
    }

    private static View view(ProtocolActivity activity, String idName) {
        return activity.findViewById(Config.getIdByName("fragment_user_base_title_" + idName));
    }

    @Test
    public void pageOpenedAtInitShowsUrlAndAgrees() {
        ProtocolActivity activity = open(0, true);

        assertEquals("用户协议", ((TextView) view(activity, "tv_title")).getText().toString());
        WebView webView = (WebView) ((ViewGroup) view(activity, "ll_content")).getChildAt(0);
        assertEquals("http://localhost/protocol.html", shadowOf(webView).getLastLoadedUrl());

        view(activity, "rl_complete").performClick();

        assertEquals(1, agreed.get());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backRules() {
        // protocol_status 1 with isInitOpen: the back button agrees and closes the page.
        ProtocolActivity agreeOnBack = open(1, true);
        view(agreeOnBack, "rl_back").performClick();
        assertEquals(1, agreed.get());
        assertTrue(agreeOnBack.isFinishing());

        // protocol_status 0: neither system back nor the back button closes the page, and neither
        // counts as agreeing.
        ProtocolActivity mustAgree = open(0, true);
        mustAgree.onBackPressed();
        view(mustAgree, "rl_back").performClick();
        assertFalse(mustAgree.isFinishing());

        // Not opened at init: the complete button is gone and back closes the page without
        // agreeing, so the count stays at 1 to the end.
        ProtocolActivity notAtInit = open(1, false);
        assertEquals(View.GONE, view(notAtInit, "rl_complete").getVisibility());
        notAtInit.onBackPressed();
        assertTrue(notAtInit.isFinishing());
        assertEquals(1, agreed.get());
    }
}
