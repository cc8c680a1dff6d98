/*
 * Gives typed access to the fragment_bottomsheet layout, whose root view is itself a
 * NavigationView. The holder exposes that single view twice, through getRoot() and through the
 * navigationView field. Both inflate overloads end in bind.
 */
package com.dalbevex.gts2.watchface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalbevex.gts2.watchface.R;
import com.google.android.material.navigation.NavigationView;

public final class FragmentBottomsheetBinding implements ViewBinding {
  @NonNull
  private final NavigationView rootView;

  /**
   * Always the same object as rootView, because bind takes it from the root rather than from a
   * child lookup.
   */
  @NonNull
  public final NavigationView navigationView;

  private FragmentBottomsheetBinding(@NonNull NavigationView rootView,
      @NonNull NavigationView navigationView) {
    this.rootView = rootView;
    this.navigationView = navigationView;
  }

  @Override
  @NonNull
  public NavigationView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies only layout params. The addView below needs it non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomsheetBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no findViewById here; the root is cast instead. A root of another type fails with
    // ClassCastException, not with the missing-view message.
    NavigationView navigationView = (NavigationView) rootView;

    return new FragmentBottomsheetBinding((NavigationView) rootView, navigationView);
  }
}
