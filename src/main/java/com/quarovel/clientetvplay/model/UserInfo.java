/*
 * Gson model of the reply's account section: Gson fills every exposed field by its serialized
 * name, and the getters give out the auth flag, expiry, trial flag and creation time.
 */
package com.quarovel.clientetvplay.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The account part of the sign-in reply.
 */
public class UserInfo {

    @Expose
    @SerializedName("username")
    private String username;
    @Expose
    @SerializedName("password")
    private String password;
    /**
     * auth is read as a number; expDate, isTrial and createdAt are kept as the text the server
     * sends, and any parsing is up to the caller.
     */
    @Expose
    @SerializedName("auth")
    private int auth;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("exp_date")
    private String expDate;
    @Expose
    @SerializedName("is_trial")
    private String isTrial;
    @Expose
    @SerializedName("created_at")
    private String createdAt;

    public int getAuth() {
        return auth;
    }

    public String getExpDate() {
        return expDate;
    }

    public String getIsTrial() {
        return isTrial;
    }

    public String getCreatedAt() {
        return createdAt;
    }
}
