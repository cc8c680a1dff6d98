// Stand-in for the MaterialIntroView library (not served by any registry here): a full-window overlay
// with the info text, shown once per usage id; touching it removes it and calls the listener.
package co.mobiwise.materialintro.view;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import co.mobiwise.materialintro.animation.MaterialIntroListener;
import co.mobiwise.materialintro.shape.Focus;
import co.mobiwise.materialintro.shape.FocusGravity;

public class MaterialIntroView extends FrameLayout {
    private final TextView infoView;
    private MaterialIntroListener listener;
    private String usageId;
    private boolean dismissOnTouch;
    private int delayMillis;

    private MaterialIntroView(Context context) {
        super(context);
        setBackgroundColor(0xB3000000);
        infoView = new TextView(context);
        infoView.setTextColor(Color.WHITE);
        infoView.setGravity(Gravity.CENTER);
        addView(infoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOnClickListener(v -> {
            if (dismissOnTouch) dismiss();
        });
    }

    private void dismiss() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) parent.removeView(this);
        if (listener != null) listener.onUserClicked(usageId);
    }

    public static class Builder {
        private final Activity activity;
        private final MaterialIntroView view;

        public Builder(Activity activity) {
            this.activity = activity;
            view = new MaterialIntroView(activity);
        }

        /**
         * Dot animation, focus gravity and type, fade and performClick are accepted and ignored
         * here, so the overlay is a plain dimmed layer with text, whereas the library uses them to
         * shape and animate its highlight.
         */
        public Builder enableDotAnimation(boolean enable) {
            return this;
        }

        public Builder setFocusGravity(FocusGravity focusGravity) {
            return this;
        }

        public Builder setFocusType(Focus focus) {
            return this;
        }

        public Builder setDelayMillis(int millis) {
            view.delayMillis = millis;
            return this;
        }

        public Builder dismissOnTouch(boolean dismiss) {
            view.dismissOnTouch = dismiss;
            return this;
        }

        public Builder enableFadeAnimation(boolean enable) {
            return this;
        }

        public Builder performClick(boolean perform) {
            return this;
        }

        public Builder setInfoText(CharSequence text) {
            view.infoView.setText(text);
            return this;
        }

        /**
         * The target is ignored, so nothing is highlighted; the library draws its focus shape
         * around the target view.
         */
        public Builder setTarget(View target) {
            return this;
        }

        public Builder setListener(MaterialIntroListener listener) {
            view.listener = listener;
            return this;
        }

        public Builder setUsageId(String usageId) {
            view.usageId = usageId;
            return this;
        }

        /** Adds the overlay to the window after the delay, unless this usage id was shown before. */
        public MaterialIntroView show() {
            SharedPreferences prefs = activity.getSharedPreferences("material_intro_preferences", Context.MODE_PRIVATE);
            if (prefs.getBoolean(view.usageId, false)) return view;
            prefs.edit().putBoolean(view.usageId, true).apply();
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                if (activity.isFinishing()) return;
                ((ViewGroup) activity.getWindow().getDecorView()).addView(view,
                        new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }, view.delayMillis);
            return view;
        }
    }
}
