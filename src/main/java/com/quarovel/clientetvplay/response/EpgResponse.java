/*
 * Gson model wrapping the epg_listings array; getEpgListings returns null when that key is missing
 * from the JSON.
 */
package com.quarovel.clientetvplay.response;

import com.quarovel.clientetvplay.response.epg.EpgListing;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class EpgResponse implements Serializable
{

    @Expose
    @SerializedName("epg_listings")
    private List<EpgListing> epgListings = null;

    public List<EpgListing> getEpgListings() {
        return epgListings;
    }

}
