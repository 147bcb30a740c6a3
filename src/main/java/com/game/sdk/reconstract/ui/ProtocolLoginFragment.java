/*
 * Protocol page that shows otherUrl in a WebView inside the UserBaseTitleFragment layout.
 * setOtherUrl and setInitOpen must be called before the view is created, because onCreateView
 * reads them. The complete button shows only when isInitOpen is true, and pressing it tells the
 * ProtocalHelper listener and closes the activity.
 */
package com.game.sdk.reconstract.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.game.sdk.reconstract.thirdlogin.ProtocalHelper;
import com.game.sdk.reconstract.ui.usercenter.UserBaseTitleFragment;

/**
 * Shows the protocol page at otherUrl. Opened at init, the complete button is the agree button.
 */
public class ProtocolLoginFragment extends UserBaseTitleFragment {

    private String otherUrl;

    private boolean isInitOpen;

    public void setOtherUrl(String otherUrl) {
        this.otherUrl = otherUrl;
    }

    public void setInitOpen(boolean initOpen) {
        isInitOpen = initOpen;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        setTitle("用户协议");
        setCompleteBtnVisible(isInitOpen);
        return view;
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        WebView webView = new WebView(baseActivity);
        // Links open inside the page instead of an outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(otherUrl);
        return webView;
    }

    @Override
    public void onComplete() {
        // The listener is looked up on each press, so one set after the page opened is still used.
        // With no listener set, the activity still finishes.
        if (ProtocalHelper.getInstance().getProtocolListener() != null) {
            ProtocalHelper.getInstance().getProtocolListener().onAgree();
        }
        // Finishing the activity closes every page it hosts, not just this one.
        baseActivity.finish();
    }
}
