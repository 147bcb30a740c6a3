/*
 * Process-wide singleton that holds the current User; getUser returns null until setUser is
 * called.
 */
package com.game.sdk.reconstract.presenter;

import com.game.sdk.reconstract.model.User;

public class UserModel {

    private static UserModel instance;

    private User user;

    public static synchronized UserModel getInstance() {
        if (instance == null) {
            instance = new UserModel();
        }
        return instance;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
