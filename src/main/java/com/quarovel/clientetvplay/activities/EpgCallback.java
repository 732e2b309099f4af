/*
 * Receives the guide reply for the channel being shown and fills LiveActivity's four guide fields.
 * Only the first listing is used. An empty or missing list, or a failed call, leaves the fields as
 * they were, so they can still hold the previous channel's text.
 */
package com.quarovel.clientetvplay.activities;

import com.quarovel.clientetvplay.response.EpgResponse;
import com.quarovel.clientetvplay.response.epg.EpgListing;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the programme on air, the first listing of the guide, in the channel overlay.
 */
class EpgCallback implements Callback<EpgResponse> {
        final LiveActivity activity;

        EpgCallback(LiveActivity a) {
            activity = a;
        }

        @Override
        public void onResponse(Call<EpgResponse> call, Response<EpgResponse> response) {
            List<EpgListing> listings = response.body() == null ? null : response.body().getEpgListings();
            // Null and empty lists are both skipped, so get(0) cannot throw.
            if (listings != null && !listings.isEmpty()) {
                EpgListing listing = listings.get(0);
                activity.epgStart.setText(time(listing.getStartTimestamp()));
                activity.epgEnd.setText(time(listing.getStopTimestamp()));
                activity.epgTitle.setText(listing.getTitle());
                activity.epgDescription.setText(listing.getDescription());
            }
        }

        /**
         * A failure is ignored, and the overlay keeps whatever text it had.
         */
        @Override
        public void onFailure(Call<EpgResponse> call, Throwable t) {
        }

        /**
         * Unix seconds as local "HH:mm"; text that is not a number shows nothing.
         */
        private static String time(String timestamp) {
            try {
                // Worked example: "3600" becomes 3,600,000 ms, which shows as 01:00 in UTC and
                // shifted by the device's time zone elsewhere. The multiply is done in long
                // arithmetic, so large values do not overflow. A null timestamp also throws
                // NumberFormatException and shows nothing.
                return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(Long.parseLong(timestamp) * 1000));
            } catch (NumberFormatException e) {
                return "";
            }
        }
}
