/*
 * Runnable example, not an assertion test. Under Robolectric it plays the game, opens
 * ProtocolActivity on the URL given as the url system property, and prints the page title and the
 * URL its WebView last loaded.
 */
package com.game.sdk.reconstract;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.game.sdk.reconstract.base.Config;
import com.game.sdk.reconstract.ui.login.ProtocolActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (not a test): plays the game's part under Robolectric, opens the protocol page at
 * -Durl and prints its title and the URL its WebView loaded.
 */
@RunWith(RobolectricTestRunner.class)
public class ProtocolExample {

    @Test
    public void start() {
        Context context = RuntimeEnvironment.getApplication();
        // Must come before the id lookups below, which read the stored context.
        Config.init(context);

        // Without -Durl, System.getProperty gives null and the extra is null.
        Intent intent = new Intent(context, ProtocolActivity.class).putExtra("url", System.getProperty("url"));
        ProtocolActivity activity = Robolectric.buildActivity(ProtocolActivity.class, intent).setup().get();

        TextView title = activity.findViewById(Config.getIdByName("fragment_user_base_title_tv_title"));
        ViewGroup content = activity.findViewById(Config.getIdByName("fragment_user_base_title_ll_content"));
        System.out.println("title: " + title.getText());
        // The WebView is the first child of the content container; the shadow reports what loadUrl
        // received, since nothing is fetched.
        System.out.println("url: " + shadowOf((WebView) content.getChildAt(0)).getLastLoadedUrl());
    }
}
