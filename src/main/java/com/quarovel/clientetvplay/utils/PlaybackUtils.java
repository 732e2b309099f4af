/*
 * Builds a track selection dialog over an ExoPlayer DefaultTrackSelector. canSelectTracks tells
 * whether there is anything to offer; createTrackSelectionDialog returns a dialog fragment with
 * one TrackSelectionView per video, audio or text renderer, each tagged with its renderer index,
 * and on OK apply turns the views' state back into selector parameters. label decides for both
 * which renderers appear, so the check and the dialog agree.
 */
package com.quarovel.clientetvplay.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector.MappedTrackInfo;
import com.google.android.exoplayer2.ui.TrackSelectionView;
import com.seven.sevenxapp.R;

import java.util.Collections;

/**
 * The choice of the video, audio and text tracks of the playing stream.
 */
public class PlaybackUtils {

    /**
     * True once the selector knows the stream's tracks and one of them is video, audio or text.
     */
    public static boolean canSelectTracks(DefaultTrackSelector trackSelector) {
        // A null selector, or one with no mapped info because no stream is prepared yet, reports
        // false.
        MappedTrackInfo info = trackSelector == null ? null : trackSelector.getCurrentMappedTrackInfo();
        if (info != null) {
            for (int i = 0; i < info.getRendererCount(); i++) {
                // Example: renderers video, audio, text and metadata give true at index 0; a
                // stream whose renderers all lack track groups gives false.
                if (label(info, i) != 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * A dialog with one track list per video, audio and text renderer; OK applies the choice to
     * the selector. onDismiss runs however the dialog closes.
     */
    public static DialogFragment createTrackSelectionDialog(DefaultTrackSelector trackSelector,
                                                            DialogInterface.OnDismissListener onDismiss) {
        // The fields are assigned directly on this instance, not passed as fragment arguments.
        TrackSelectionDialog dialog = new TrackSelectionDialog();
        dialog.trackSelector = trackSelector;
        dialog.onDismiss = onDismiss;
        return dialog;
    }

    /**
     * The heading of a renderer that has tracks to choose, else 0.
     */
    private static int label(MappedTrackInfo info, int renderer) {
        // A renderer without track groups has nothing to pick, so it is left out even when its
        // type is video, audio or text.
        if (info.getTrackGroups(renderer).length == 0) {
            return 0;
        }
        switch (info.getRendererType(renderer)) {
            case C.TRACK_TYPE_VIDEO:
                return R.string.track_video;
            case C.TRACK_TYPE_AUDIO:
                return R.string.track_audio;
            case C.TRACK_TYPE_TEXT:
                return R.string.track_text;
            // Other types, such as metadata, give 0 too; 0 is never a valid resource id, which
            // lets callers read it as "skip".
            default:
                return 0;
        }
    }

    public static class TrackSelectionDialog extends DialogFragment {

        DefaultTrackSelector trackSelector;
        DialogInterface.OnDismissListener onDismiss;

        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Expects the selector to hold mapped track info already: show the dialog only after
            // canSelectTracks returned true, or info is null here.
            MappedTrackInfo info = trackSelector.getCurrentMappedTrackInfo();
            DefaultTrackSelector.Parameters parameters = trackSelector.getParameters();
            LinearLayout column = new LinearLayout(getContext());
            column.setOrientation(LinearLayout.VERTICAL);
            for (int i = 0; i < info.getRendererCount(); i++) {
                if (label(info, i) != 0) {
                    TextView heading = new TextView(getContext());
                    heading.setText(label(info, i));
                    column.addView(heading);
                    TrackSelectionView view = new TrackSelectionView(getContext());
                    // The renderer's current override, if any, preselects the view; with none, the
                    // view shows the default selection.
                    DefaultTrackSelector.SelectionOverride override = parameters.getSelectionOverride(i, info.getTrackGroups(i));
                    view.init(info, i, parameters.getRendererDisabled(i),
                            override == null ? Collections.emptyList() : Collections.singletonList(override), null, null);
                    // The tag carries the renderer index so apply can match each view to its
                    // renderer; headings carry none and apply skips them. Example: renderers video
                    // 0, audio 1, metadata 2, text 3 give three heading-view pairs tagged 0, 1 and
                    // 3.
                    view.setTag(i);
                    column.addView(view);
                }
            }
            ScrollView scroll = new ScrollView(getContext());
            scroll.addView(column);
            return new AlertDialog.Builder(getContext())
                    .setTitle(R.string.select_tracks)
                    .setView(scroll)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> apply(info, column))
                    .setNegativeButton(android.R.string.cancel, null)
                    .create();
        }

        private void apply(MappedTrackInfo info, LinearLayout column) {
            // Starts from the current parameters so settings of renderers not shown in the dialog
            // stay as they were.
            DefaultTrackSelector.ParametersBuilder builder = trackSelector.buildUponParameters();
            for (int k = 0; k < column.getChildCount(); k++) {
                if (column.getChildAt(k) instanceof TrackSelectionView) {
                    TrackSelectionView view = (TrackSelectionView) column.getChildAt(k);
                    int renderer = (int) view.getTag();
                    // Old overrides for the renderer are cleared first so a view set back to
                    // default leaves none behind; the disabled state comes from the view.
                    builder.clearSelectionOverrides(renderer).setRendererDisabled(renderer, view.getIsDisabled());
                    if (!view.getOverrides().isEmpty()) {
                        // At most one override per renderer is applied, the view's first.
                        builder.setSelectionOverride(renderer, info.getTrackGroups(renderer), view.getOverrides().get(0));
                    }
                }
            }
            // All renderers' changes reach the selector in one call, after the loop.
            trackSelector.setParameters(builder);
        }

        @Override
        public void onDismiss(@NonNull DialogInterface dialog) {
            super.onDismiss(dialog);
            // Runs after the fragment's own handling, for OK, cancel and back alike.
            onDismiss.onDismiss(dialog);
        }
    }
}
