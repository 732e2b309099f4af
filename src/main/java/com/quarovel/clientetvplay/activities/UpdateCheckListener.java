/*
 * Volley listener that parses an update-check reply as a JSON object. A status of success opens a
 * custom dialog from dialog_message with the update texts and wires its two buttons. Any other
 * status shows the reply's message as a long toast. Malformed JSON is only logged.
 */
package com.quarovel.clientetvplay.activities;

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
        final SplashScreen splashScreen;

        UpdateCheckListener(SplashScreen s) {
            splashScreen = s;
        }

        @Override
        public void onResponse(String response) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                // optString gives an empty string when status is missing, so a reply without it
                // takes the toast branch.
                if(jsonObject.optString("status").equals("success")) {

                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(splashScreen);
                    View dialogView = splashScreen.getLayoutInflater().inflate(R.layout.dialog_message, null);
                    Button yesBtn = dialogView.findViewById(R.id.yes_button);
                    Button cancelBtn = dialogView.findViewById(R.id.cancel_button);
                    TextView titleView = dialogView.findViewById(R.id.dialog_title);
                    TextView messageView = dialogView.findViewById(R.id.dialog_text);

                    yesBtn.setText(splashScreen.getResources().getString(R.string.update));
                    messageView.setText(splashScreen.getResources().getString(R.string.update_message));
                    titleView.setText(splashScreen.getResources().getString(R.string.update_message_title));

                    dialogBuilder.setView(dialogView);

                    AlertDialog alertDialog = dialogBuilder.create();
                    alertDialog.show();

                    // The confirm listener receives this listener, the dialog and the parsed JSON;
                    // the cancel listener gets only this listener and the dialog.
                    yesBtn.setOnClickListener(new UpdateConfirmListener(this, alertDialog, jsonObject));

                    cancelBtn.setOnClickListener(new UpdateCancelListener(this, alertDialog));

                } else{
                    // A missing message field yields a toast with empty text.
                    Toast.makeText(splashScreen.getApplicationContext(), jsonObject.optString("message"), Toast.LENGTH_LONG).show();
                }
            } catch (JSONException e) {
                // Only the JSONObject constructor can throw here, since optString never does; the
                // exception is logged and the reply is dropped.
                Log.e("TAG", e.getMessage());
                e.printStackTrace();
            }


        }
}
