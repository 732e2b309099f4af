/*
 * Gson fills the three private fields by their serialized names; the class has no accessors.
 */
package com.quarovel.clientetvplay.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The server part of the sign-in reply.
 */
public class ServerInfo {

    @Expose
    @SerializedName("url")
    private String url;
    @Expose
    @SerializedName("port")
    private String port;
    @Expose
    @SerializedName("timezone")
    private String timezone;
}
