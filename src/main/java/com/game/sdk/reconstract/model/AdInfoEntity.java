/*
 * Plain holder for the protocol_status flag, reached through ConfigManager; a new entity reports
 * 0, the must-agree case.
 */
package com.game.sdk.reconstract.model;

/**
 * The SDK's init answer. protocol_status 1: back on the protocol page opened at init agrees;
 * 0: the page must be agreed to with its button.
 */
public class AdInfoEntity {

    private int protocol_status;

    public int getProtocol_status() {
        return protocol_status;
    }

    public void setProtocol_status(int protocol_status) {
        this.protocol_status = protocol_status;
    }
}
