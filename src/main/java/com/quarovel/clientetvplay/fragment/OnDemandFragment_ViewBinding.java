/*
 * Binds the RecyclerView of OnDemandFragment from the inflated layout and clears it again on
 * unbind.
 */
package com.quarovel.clientetvplay.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seven.sevenxapp.R;

public class OnDemandFragment_ViewBinding implements Unbinder {

	private OnDemandFragment target;

	public OnDemandFragment_ViewBinding(OnDemandFragment fragment, View view) {
		this.target = fragment;
		// Throws if the layout has no movies_list_recycler or if that view is not a RecyclerView.
		fragment.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.movies_list_recycler, "field 'mRecyclerView'", RecyclerView.class);
	}

	@Override
	public void unbind() {
		// Calling unbind twice throws, because the first call nulls the target.
		OnDemandFragment target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		} else {
			this.target = null;
			target.mRecyclerView = null;
		}
	}
}
