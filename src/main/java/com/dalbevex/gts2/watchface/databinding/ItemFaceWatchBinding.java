/*
 * Holds the item_face_watch layout, a RelativeLayout with an ImageView and two TextViews,
 * tvDownloads and tvLanguage. inflate builds the tree, optionally sizing it against a parent, and
 * passes it to bind. bind looks up the three children in order and returns a holder only if all
 * exist, otherwise it throws naming the first missing one.
 */
package com.dalbevex.gts2.watchface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalbevex.gts2.watchface.R;

public final class ItemFaceWatchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvDownloads;

  @NonNull
  public final TextView tvLanguage;

  /**
   * Private, so the only source of instances is bind, after all three child views were found.
   */
  private ItemFaceWatchBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView tvDownloads, @NonNull TextView tvLanguage) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.tvDownloads = tvDownloads;
    this.tvLanguage = tvLanguage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFaceWatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFaceWatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent with attach false lets the root take the parent's layout params without
    // being added. The addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_face_watch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFaceWatchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookup order is imageView, tvDownloads, then tvLanguage. If imageView and tvLanguage are
    // both missing, only imageView is reported, because the block exits at the first null.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tvDownloads;
      TextView tvDownloads = rootView.findViewById(id);
      if (tvDownloads == null) {
        break missingId;
      }

      id = R.id.tvLanguage;
      TextView tvLanguage = rootView.findViewById(id);
      if (tvLanguage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ItemFaceWatchBinding((RelativeLayout) rootView, imageView, tvDownloads,
          tvLanguage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
