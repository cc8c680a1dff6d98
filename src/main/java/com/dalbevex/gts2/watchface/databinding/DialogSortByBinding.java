/*
 * Holds the dialog_sort_by layout: a LinearLayout with cancel and okay TextViews and two
 * RadioButtons, rbDate and rbDownloads. inflate produces the view tree and bind looks up the four
 * children in order. bind builds the holder only if all four are found, and otherwise throws
 * NullPointerException naming the first missing id.
 */
package com.dalbevex.gts2.watchface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalbevex.gts2.watchface.R;

public final class DialogSortByBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnOkay;

  @NonNull
  public final RadioButton rbDate;

  @NonNull
  public final RadioButton rbDownloads;

  /**
   * Private, so the only way to get an instance is through bind, after all four views were found.
   */
  private DialogSortByBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnOkay, @NonNull RadioButton rbDate, @NonNull RadioButton rbDownloads) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOkay = btnOkay;
    this.rbDate = rbDate;
    this.rbDownloads = rbDownloads;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSortByBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSortByBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params. The later addView needs it to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_sort_by, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSortByBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Suppose rbDate is missing. btnCancel and btnOkay are found, id becomes R.id.rbDate, and the
    // null check breaks out. rbDownloads is never looked up, and the message names rbDate.
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOkay;
      TextView btnOkay = rootView.findViewById(id);
      if (btnOkay == null) {
        break missingId;
      }

      id = R.id.rbDate;
      RadioButton rbDate = rootView.findViewById(id);
      if (rbDate == null) {
        break missingId;
      }

      id = R.id.rbDownloads;
      RadioButton rbDownloads = rootView.findViewById(id);
      if (rbDownloads == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new DialogSortByBinding((LinearLayout) rootView, btnCancel, btnOkay, rbDate,
          rbDownloads);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
