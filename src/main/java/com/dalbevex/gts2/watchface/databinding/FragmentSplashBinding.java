/*
 * Holds the fragment_splash layout, a RelativeLayout with three TextViews: textView, subTextView
 * and versionTextView. Inflation passes the tree to bind, which looks the three up in the order
 * subTextView, textView, versionTextView. bind either returns a holder with all three set or
 * throws NullPointerException naming the first one absent.
 */
package com.dalbevex.gts2.watchface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalbevex.gts2.watchface.R;

public final class FragmentSplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView subTextView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView versionTextView;

  /**
   * Private, so instances exist only after bind has found all three text views.
   */
  private FragmentSplashBinding(@NonNull RelativeLayout rootView, @NonNull TextView subTextView,
      @NonNull TextView textView, @NonNull TextView versionTextView) {
    this.rootView = rootView;
    this.subTextView = subTextView;
    this.textView = textView;
    this.versionTextView = versionTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params. The addView below requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Suppose only versionTextView is absent. The first two lookups succeed, id is set to
    // R.id.versionTextView, and the null check breaks out. The message then ends with that view's
    // resource name.
    missingId: {
      id = R.id.subTextView;
      TextView subTextView = rootView.findViewById(id);
      if (subTextView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.versionTextView;
      TextView versionTextView = rootView.findViewById(id);
      if (versionTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new FragmentSplashBinding((RelativeLayout) rootView, subTextView, textView,
          versionTextView);
    }
    // getResourceName throws Resources.NotFoundException if id has no matching resource, in which
    // case that exception replaces the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
