/*
 * Routes a click to UserSettingsFragment.onResetAppClicked through ButterKnife's debouncing
 * listener, which drops clicks that arrive before it re-enables itself after the previous one.
 */
package com.quarovel.clientetvplay.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ResetAppClickListener extends DebouncingOnClickListener {

	final UserSettingsFragment_ViewBinding binding;
	final UserSettingsFragment fragment;

	ResetAppClickListener(UserSettingsFragment_ViewBinding binding, UserSettingsFragment fragment) {
		this.binding = binding;
		this.fragment = fragment;
	}

	@Override
	public void doClick(View view) {
		this.fragment.onResetAppClicked();
	}
}
