/*
 * Connects LiveActivity's fields to views in the given root, and attaches listeners to the
 * category list, the channel list, the search button and the track button. Each lookup goes
 * through a Utils.findRequired call, which throws with the quoted description when an id is absent
 * or has the wrong type. The constructor must therefore run after the layout is in place. The
 * views that get listeners are also kept in fields, so unbind can detach the listeners again.
 * unbind then nulls every field it set, and it may be called only once.
 */
package com.quarovel.clientetvplay.activities;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;
import com.seven.sevenxapp.R;

/**
 * Binds the live screen's views by id and joins its list, search and track listeners; a missing
 * required view throws.
 */
public class LiveActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, and that null is the flag that rejects a second unbind.
   */
  private LiveActivity target;

  /**
   * These four views are kept only so unbind can remove their listeners; the activity's own view
   * fields are cleared separately.
   */
  private View viewPackages;
  private View viewChannels;
  private View viewSearch;
  private View viewTracks;

  public LiveActivity_ViewBinding(final LiveActivity target, View source) {
    this.target = target;

    View view;
    // The description argument only supplies the text of the exception message when the view is
    // missing or has the wrong type.
    target.menuLayout = Utils.findRequiredViewAsType(source, R.id.menu, "field 'menuLayout'", ConstraintLayout.class);
    target.menuLayout2 = Utils.findRequiredViewAsType(source, R.id.menu2, "field 'menuLayout2'", ConstraintLayout.class);
    // Looked up as a plain View first, because the same view gets a typed field, an unbind
    // reference and two listeners.
    view = Utils.findRequiredView(source, R.id.packages_rv, "field 'packagesRV', method 'onPackageItemClick', and method 'onLongCategoryItemClick'");
    // castView checks the view against ListView and throws, naming the field, if it is another
    // type.
    target.packagesRV = Utils.castView(view, R.id.packages_rv, "field 'packagesRV'", ListView.class);
    // Kept for unbind, which detaches the item-click and long-click listeners added next; both
    // listeners hold this binding and the activity.
    viewPackages = view;
    ((AdapterView<?>) view).setOnItemClickListener(new PackageItemClickListener(this, target));
    ((AdapterView<?>) view).setOnItemLongClickListener(new CategoryLongClickListener(this, target));
    // Same pattern as the category list: one lookup feeds the typed field, the unbind reference
    // and two listeners.
    view = Utils.findRequiredView(source, R.id.channels_rv, "field 'channelsRV', method 'onChannelItemClick', and method 'onLongChannelItemClick'");
    target.channelsRV = Utils.castView(view, R.id.channels_rv, "field 'channelsRV'", ListView.class);
    viewChannels = view;
    ((AdapterView<?>) view).setOnItemClickListener(new ChannelItemClickListener(this, target));
    ((AdapterView<?>) view).setOnItemLongClickListener(new ChannelLongClickListener(this, target));
    // From here on, views that get no listener only fill fields, so unbind just nulls them.
    target.mChannelImage = Utils.findRequiredViewAsType(source, R.id.channel_image, "field 'mChannelImage'", ImageView.class);
    target.mChannelNumber = Utils.findRequiredViewAsType(source, R.id.channel_number, "field 'mChannelNumber'", TextView.class);
    target.mChannelName = Utils.findRequiredViewAsType(source, R.id.channel_name, "field 'mChannelName'", TextView.class);
    target.mChannelGroup = Utils.findRequiredViewAsType(source, R.id.channel_group, "field 'mChannelGroup'", TextView.class);
    target.channelDetailsLayout = Utils.findRequiredViewAsType(source, R.id.channel_details_layout, "field 'channelDetailsLayout'", ConstraintLayout.class);
    target.epgStart = Utils.findRequiredViewAsType(source, R.id.epg_start, "field 'epgStart'", TextView.class);
    target.epgEnd = Utils.findRequiredViewAsType(source, R.id.epg_end, "field 'epgEnd'", TextView.class);
    target.epgTitle = Utils.findRequiredViewAsType(source, R.id.epg_title, "field 'epgTitle'", TextView.class);
    target.epgDescription = Utils.findRequiredViewAsType(source, R.id.epg_description, "field 'epgDescription'", TextView.class);
    target.playerView = Utils.findRequiredViewAsType(source, R.id.player_view, "field 'playerView'", PlayerView.class);
    target.search_key = Utils.findRequiredViewAsType(source, R.id.search_key, "field 'search_key'", TextView.class);
    // The search button has no field in LiveActivity, only a click handler, so the view is held
    // only in viewSearch.
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onSearchButtonClick'");
    viewSearch = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double press runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.select_tracks_button, "field 'selectTracksButton' and method 'onSelectTracksButtonClick'");
    target.selectTracksButton = Utils.castView(view, R.id.select_tracks_button, "field 'selectTracksButton'", Button.class);
    viewTracks = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the search handler, this handler receives the clicked view.
        target.onSelectTracksButtonClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LiveActivity target = this.target;
    // A second unbind throws rather than clearing again, because the first call set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views, so afterwards this object holds no reference to the activity.
    this.target = null;

    target.menuLayout = null;
    target.menuLayout2 = null;
    target.packagesRV = null;
    target.channelsRV = null;
    target.mChannelImage = null;
    target.mChannelNumber = null;
    target.mChannelName = null;
    target.mChannelGroup = null;
    target.channelDetailsLayout = null;
    target.epgStart = null;
    target.epgEnd = null;
    target.epgTitle = null;
    target.epgDescription = null;
    target.playerView = null;
    target.search_key = null;
    target.selectTracksButton = null;

    ((AdapterView<?>) viewPackages).setOnItemClickListener(null);
    ((AdapterView<?>) viewPackages).setOnItemLongClickListener(null);
    // Listeners are removed as well as fields nulled, because the listeners hold the activity, and
    // a view outliving this binding would keep the activity reachable.
    viewPackages = null;
    ((AdapterView<?>) viewChannels).setOnItemClickListener(null);
    ((AdapterView<?>) viewChannels).setOnItemLongClickListener(null);
    viewChannels = null;
    // viewSearch and viewTracks are set in the constructor with no null branch, so unbind assumes
    // the constructor finished.
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewTracks.setOnClickListener(null);
    viewTracks = null;
  }
}
