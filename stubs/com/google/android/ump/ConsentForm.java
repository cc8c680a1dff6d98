// Stand-in for Google's User Messaging Platform consent SDK (not served by any registry here): the form
// is a plain AlertDialog; dismissing it records consent as obtained and calls the listener with null.
package com.google.android.ump;

import android.app.Activity;
import android.app.AlertDialog;

public class ConsentForm {
    ConsentForm() {
    }

    public void show(Activity activity, OnConsentFormDismissedListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("Consent")
                .setMessage("This app asks for your consent to personalised ads.")
                .setPositiveButton(android.R.string.ok, null)
                .create();
        // Dialog dismiss listeners are delivered through a message on the main looper.
        dialog.setOnDismissListener(d -> {
            UserMessagingPlatform.getConsentInformation(activity).status = ConsentInformation.ConsentStatus.OBTAINED;
            listener.onConsentFormDismissed(null);
        });
        dialog.show();
    }

    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
