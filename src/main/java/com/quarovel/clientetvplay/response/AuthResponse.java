/*
 * Gson model of an authentication reply that holds the user_info and server_info objects; only the
 * user info has a getter.
 */
package com.quarovel.clientetvplay.response;

import com.quarovel.clientetvplay.model.ServerInfo;
import com.quarovel.clientetvplay.model.UserInfo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AuthResponse
{

    @Expose
    @SerializedName("user_info")
    private UserInfo userInfo;
    @Expose
    @SerializedName("server_info")
    private ServerInfo serverInfo;

    public UserInfo getUserInfo()
    {
        return userInfo;
    }

}
