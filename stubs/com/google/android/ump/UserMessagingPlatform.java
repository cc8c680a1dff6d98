// Stand-in for Google's User Messaging Platform consent SDK (not served by any registry here): no form is
// required unless a test calls setConsentRequiredForTesting(true). Callbacks are posted to the main looper.
package com.google.android.ump;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UserMessagingPlatform {
    private static final ConsentInformation CONSENT_INFORMATION = new ConsentInformation();

    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return CONSENT_INFORMATION;
    }

    public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener successListener,
                                       OnConsentFormLoadFailureListener failureListener) {
        new Handler(Looper.getMainLooper()).post(() -> successListener.onConsentFormLoadSuccess(new ConsentForm()));
    }

    /** Test hook: whether a consent form is required; also resets the shared consent state. */
    public static void setConsentRequiredForTesting(boolean required) {
        CONSENT_INFORMATION.required = required;
        CONSENT_INFORMATION.formAvailable = false;
        CONSENT_INFORMATION.status = ConsentInformation.ConsentStatus.UNKNOWN;
    }

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm consentForm);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError formError);
    }
}
