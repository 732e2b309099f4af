/*
 * Gson model of a movie's stream data: its numeric id, name and container extension.
 */
package com.quarovel.clientetvplay.response.movie;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StreamInfo implements Serializable {

    /**
     * Declared as Integer rather than int, so a missing stream_id leaves this null instead of 0.
     */
    @Expose
    @SerializedName("stream_id")
    private Integer streamId;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("container_extension")
    private String containerExtension;

    public String getContainerExtension() {
        return containerExtension;
    }

    public String getName() {
        return name;
    }

    public Integer getStreamId() {
        return streamId;
    }
}
