/*
 * Routes a click on the settings screen to UserSettingsFragment.checkUpdate through ButterKnife's
 * debouncing base class, which drops further clicks until it re-enables itself after the previous
 * one.
 */
package com.quarovel.clientetvplay.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CheckUpdateClickListener extends DebouncingOnClickListener {

	final UserSettingsFragment_ViewBinding binding;
	final UserSettingsFragment fragment;

	CheckUpdateClickListener(UserSettingsFragment_ViewBinding binding, UserSettingsFragment fragment) {
		this.binding = binding;
		this.fragment = fragment;
	}

	@Override
	public void doClick(View view) {
		this.fragment.checkUpdate();
	}
}
