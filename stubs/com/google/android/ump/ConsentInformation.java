// Stand-in for Google's User Messaging Platform consent SDK (not served by any registry here): the shared
// consent state; an update always succeeds (posted to the main looper).
package com.google.android.ump;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class ConsentInformation {
    boolean required;
    boolean formAvailable;
    int status = ConsentStatus.UNKNOWN;

    ConsentInformation() {
    }

    /**
     * The activity and parameters are ignored and the failure listener is never called, while the
     * SDK asks a server and can report failure through it.
     */
    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                         OnConsentInfoUpdateSuccessListener successListener,
                                         OnConsentInfoUpdateFailureListener failureListener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            formAvailable = required;
            if (!required) status = ConsentStatus.NOT_REQUIRED;
            else if (status != ConsentStatus.OBTAINED) status = ConsentStatus.REQUIRED;
            successListener.onConsentInfoUpdateSuccess();
        });
    }

    public boolean isConsentFormAvailable() {
        return formAvailable;
    }

    public int getConsentStatus() {
        return status;
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }

    public static final class ConsentStatus {
        public static final int UNKNOWN = 0;
        public static final int NOT_REQUIRED = 1;
        public static final int REQUIRED = 2;
        public static final int OBTAINED = 3;

        private ConsentStatus() {
        }
    }
}
