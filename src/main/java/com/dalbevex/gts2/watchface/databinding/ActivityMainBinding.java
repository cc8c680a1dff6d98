/*
 * Binds the views of activity_main to typed fields, with a CoordinatorLayout as root. The inflate
 * overloads inflate the layout and pass the root to bind. bind finds six child views in order:
 * bottomAppBar, btnRetry, emptyView, nativeAd, progressBar and rvWatches. A binding exists only
 * when all six are found; otherwise the first absent id is reported by name in a
 * NullPointerException.
 */
package com.dalbevex.gts2.watchface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalbevex.gts2.watchface.R;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.bottomappbar.BottomAppBar;

/**
 * Holds the activity_main views: the bottom app bar, the watch grid, its progress and empty views,
 * and the native ad slot.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BottomAppBar bottomAppBar;

  @NonNull
  public final Button btnRetry;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final NativeAdView nativeAd;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvWatches;

  /**
   * Private, so instances come only from bind, after every view has been checked for null.
   */
  private ActivityMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BottomAppBar bottomAppBar, @NonNull Button btnRetry, @NonNull LinearLayout emptyView,
      @NonNull NativeAdView nativeAd, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvWatches) {
    this.rootView = rootView;
    this.bottomAppBar = bottomAppBar;
    this.btnRetry = btnRetry;
    this.emptyView = emptyView;
    this.nativeAd = nativeAd;
    this.progressBar = progressBar;
    this.rvWatches = rvWatches;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed to the inflater, and the attach is done afterwards by addView. A null
    // parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block gives one shared failure path: each null check breaks out to it and skips
    // the return.
    missingId: {
      id = R.id.bottomAppBar;
      BottomAppBar bottomAppBar = rootView.findViewById(id);
      if (bottomAppBar == null) {
        break missingId;
      }

      id = R.id.btnRetry;
      Button btnRetry = rootView.findViewById(id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.emptyView;
      LinearLayout emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      // The NativeAdView must be in the layout, hidden or not, or binding stops here and reports
      // nativeAd.
      id = R.id.nativeAd;
      NativeAdView nativeAd = rootView.findViewById(id);
      if (nativeAd == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvWatches;
      RecyclerView rvWatches = rootView.findViewById(id);
      if (rvWatches == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CoordinatorLayout.
      return new ActivityMainBinding((CoordinatorLayout) rootView, bottomAppBar, btnRetry,
          emptyView, nativeAd, progressBar, rvWatches);
    }
    // For example, a layout without rvWatches gets past the first five lookups and ends here with
    // id R.id.rvWatches, whose resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
