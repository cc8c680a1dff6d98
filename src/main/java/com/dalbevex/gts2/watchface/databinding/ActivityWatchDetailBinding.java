/*
 * Binds the views of activity_watch_detail to typed fields, with a CoordinatorLayout as root. bind
 * looks up seven views in a fixed order (authorChips, bottomAppBar, btnDownload, btnFav,
 * imageView, ivFav, nativeAd) and constructs the binding only when all are present. Both inflate
 * overloads end in bind, and the root is attached to a parent only by an explicit addView.
 */
package com.dalbevex.gts2.watchface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.dalbevex.gts2.watchface.R;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.chip.ChipGroup;

/**
 * Holds the activity_watch_detail views: preview, author chips, favourite and download buttons,
 * the native ad slot and the bottom app bar.
 */
public final class ActivityWatchDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ChipGroup authorChips;

  @NonNull
  public final BottomAppBar bottomAppBar;

  @NonNull
  public final Button btnDownload;

  /**
   * Typed as a FrameLayout, not a Button. The lookup in bind assigns to the same type, so if the
   * layout's btnFav is another kind of view, that assignment throws ClassCastException.
   */
  @NonNull
  public final FrameLayout btnFav;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivFav;

  @NonNull
  public final NativeAdView nativeAd;

  private ActivityWatchDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ChipGroup authorChips, @NonNull BottomAppBar bottomAppBar,
      @NonNull Button btnDownload, @NonNull FrameLayout btnFav, @NonNull ImageView imageView,
      @NonNull ImageView ivFav, @NonNull NativeAdView nativeAd) {
    this.rootView = rootView;
    this.authorChips = authorChips;
    this.bottomAppBar = bottomAppBar;
    this.btnDownload = btnDownload;
    this.btnFav = btnFav;
    this.imageView = imageView;
    this.ivFav = ivFav;
    this.nativeAd = nativeAd;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWatchDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWatchDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is left to addView below, which throws on
    // a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_watch_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWatchDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks to the single error path after this block, with id left at the
    // view that was missing.
    missingId: {
      id = R.id.authorChips;
      ChipGroup authorChips = rootView.findViewById(id);
      if (authorChips == null) {
        break missingId;
      }

      id = R.id.bottomAppBar;
      BottomAppBar bottomAppBar = rootView.findViewById(id);
      if (bottomAppBar == null) {
        break missingId;
      }

      id = R.id.btnDownload;
      Button btnDownload = rootView.findViewById(id);
      if (btnDownload == null) {
        break missingId;
      }

      // findViewById returns null here if no view has this id. A view of another type under this
      // id makes the assignment throw ClassCastException instead.
      id = R.id.btnFav;
      FrameLayout btnFav = rootView.findViewById(id);
      if (btnFav == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ivFav;
      ImageView ivFav = rootView.findViewById(id);
      if (ivFav == null) {
        break missingId;
      }

      id = R.id.nativeAd;
      NativeAdView nativeAd = rootView.findViewById(id);
      if (nativeAd == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CoordinatorLayout.
      return new ActivityWatchDetailBinding((CoordinatorLayout) rootView, authorChips, bottomAppBar,
          btnDownload, btnFav, imageView, ivFav, nativeAd);
    }
    // For example, if only nativeAd is absent, the six earlier lookups succeed, id ends as
    // R.id.nativeAd and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
