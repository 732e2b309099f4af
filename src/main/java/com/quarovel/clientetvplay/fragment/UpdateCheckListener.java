/*
 * Handles the reply to the update check by parsing it as JSON. When status is "success", it shows
 * a custom dialog whose confirm button gets UpdateConfirmClickListener with the parsed object and
 * whose cancel button gets UpdateCancelClickListener. Otherwise it shows the server's message as a
 * long toast.
 */
package com.quarovel.clientetvplay.fragment;

import android.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.seven.sevenxapp.R;

import org.json.JSONException;
import org.json.JSONObject;

class UpdateCheckListener implements Response.Listener<String> {

	final UserSettingsFragment fragment;

	UpdateCheckListener(UserSettingsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(String response) {
		// A null body produces no dialog and no toast.
		if (response != null) {
			try {
				JSONObject jsonObject = new JSONObject(response);

				// optString gives an empty string when status is missing, so such a reply goes to
				// the toast branch.
				if (jsonObject.optString("status").equals("success")) {

					AlertDialog.Builder builder = new AlertDialog.Builder(this.fragment.getContext());

					View view = this.fragment.getLayoutInflater().inflate(R.layout.dialog_message, null);
					Button yesButton = view.findViewById(R.id.yes_button);
					Button cancelButton = view.findViewById(R.id.cancel_button);


					TextView dialogTitle = view.findViewById(R.id.dialog_title);
					TextView dialogText = view.findViewById(R.id.dialog_text);

					yesButton.setText(fragment.getResources().getString(R.string.update));
					dialogText.setText(fragment.getResources().getString(R.string.update_message));
					dialogTitle.setText(fragment.getResources().getString(R.string.update_message_title));
					builder.setView(view);
					AlertDialog dialog = builder.create();
					dialog.show();

					// The listeners are attached after show(); this still works because the
					// buttons belong to the view already set on the dialog.
					yesButton.setOnClickListener(new UpdateConfirmClickListener(this, dialog, jsonObject));

					cancelButton.setOnClickListener(new UpdateCancelClickListener(this, dialog));
				} else {
					Toast.makeText(this.fragment.getContext(), jsonObject.optString("message"), Toast.LENGTH_LONG).show();
				}

			} catch (JSONException e) {
				// Malformed JSON is only logged, so the user sees neither a dialog nor a toast.
				Log.e("TAG", e.getMessage());
				e.printStackTrace();
			}
		}
	}
}
