/*
 * Lists on-demand channels in a three-row horizontal grid and, on click, opens VodActivity with a
 * playback link that starts 20 hours in the past. After injection in onCreate, onViewCreated gets
 * the channel view model, wires the grid and observes the VOD channel list. Updates to that list
 * go to OnDemandListObserver.
 */
package com.quarovel.clientetvplay.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.quarovel.clientetvplay.activities.VodActivity;
import com.quarovel.clientetvplay.adapter.OnDemandAdapter;
import com.quarovel.clientetvplay.database.channel.ChannelViewModel;
import androidx.recyclerview.widget.GridLayoutManager;
import com.quarovel.clientetvplay.utils.StreamUrls;
import com.quarovel.clientetvplay.viewmodel.AppViewModelFactory;
import com.seven.sevenxapp.R;

import java.util.Calendar;
import java.util.TimeZone;

import javax.inject.Inject;

import dagger.android.support.AndroidSupportInjection;

public class OnDemandFragment extends ViewBindingFragment implements OnDemandAdapter.OnItemClickListener {

	RecyclerView mRecyclerView;
	OnDemandAdapter adapter;
	@Inject
	AppViewModelFactory viewModelFactory;
	private ChannelViewModel vodViewModel;

	@Override
	public int getLayoutId() {
		return R.layout.fragment_ondemand;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AndroidSupportInjection.inject(this);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		vodViewModel = ViewModelProviders.of(this, viewModelFactory).get(ChannelViewModel.class);

		setupRecycler();
		loadVodData();
	}

	private String buildStreamLink(String streamID) {
		// The calendar uses a fixed GMT+01:00 offset and DateFormat reads its fields, so the time
		// is written in that offset whatever the device zone. For example, at 14:30 in that offset
		// the start is 18:30 on the previous day: the date comes first, then 18-30.
		Calendar rightNow = Calendar.getInstance(TimeZone.getTimeZone("GMT+01:00"));

		// 72,000,000 ms is 20 × 3,600,000 ms, that is 20 hours.
		// start point 20 hours before now
		rightNow.setTimeInMillis(rightNow.getTimeInMillis() - 72000000L);
		String start = DateFormat.format("yyyy-MM-dd:kk-mm", rightNow).toString();

		// The start string and the fixed "1200" are passed to StreamUrls.buildStreamUrl, which
		// builds the final link.
		return StreamUrls.buildStreamUrl(streamID, start, "1200");
	}

	private void loadVodData() {

		vodViewModel.loadVod();
		vodViewModel.getVodChannels().observe(this, new OnDemandListObserver(this));

	}

	public void setupRecycler() {

		adapter = new OnDemandAdapter(getActivity(), this);

		// With HORIZONTAL orientation, the span count of 3 is the number of rows, and items flow
		// sideways.
		GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3, RecyclerView.HORIZONTAL, false);
		mRecyclerView.setLayoutManager(layoutManager);
		mRecyclerView.setAdapter(adapter);
		mRecyclerView.setHasFixedSize(true);

	}

	@Override
	public void onItemClick(View view, int index) {

		Intent intent = new Intent(getActivity(), VodActivity.class);
		intent.putExtra("movie", "onDemand");
		intent.putExtra("name", adapter.getItem(index).getName());
		intent.putExtra("image", adapter.getItem(index).getLogo());
		// The stream URI is converted with String.valueOf and then rebuilt into the link that
		// starts 20 hours in the past.
		intent.putExtra("link", buildStreamLink(String.valueOf(adapter.getItem(index).getStreamUri())));
		startActivity(intent);

	}
}
