/*
 * User record whose registration time and media name use accessors, while sex and birthday are
 * public fields set directly; all four start null.
 */
package com.game.sdk.reconstract.model;

public class User {

    private String user_reg_time;

    private String media_name;

    public String sex;

    public String birthday;

    public String getUser_reg_time() {
        return user_reg_time;
    }

    public void setUser_reg_time(String user_reg_time) {
        this.user_reg_time = user_reg_time;
    }

    public String getMedia_name() {
        return media_name;
    }

    public void setMedia_name(String media_name) {
        this.media_name = media_name;
    }
}
