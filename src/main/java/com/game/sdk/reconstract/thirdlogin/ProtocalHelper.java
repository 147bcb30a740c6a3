/*
 * Singleton slot for one ProtocolListener. Setting a listener replaces the previous one, and
 * nothing sets one by default, so callers of the getter must check for null.
 */
package com.game.sdk.reconstract.thirdlogin;

/**
 * Holds the listener told when the user agrees to the protocol page.
 */
public class ProtocalHelper {

    private static ProtocalHelper instance;

    private ProtocolListener protocolListener;

    public static synchronized ProtocalHelper getInstance() {
        if (instance == null) {
            instance = new ProtocalHelper();
        }
        return instance;
    }

    public ProtocolListener getProtocolListener() {
        return protocolListener;
    }

    public void setProtocolListener(ProtocolListener protocolListener) {
        this.protocolListener = protocolListener;
    }

    public interface ProtocolListener {
        /**
         * ProtocolLoginFragment calls this when the user presses complete, before it finishes the
         * activity.
         */
        void onAgree();
    }
}
