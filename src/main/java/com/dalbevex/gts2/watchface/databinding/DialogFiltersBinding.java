/*
 * Holds the dialog_filters layout: a LinearLayout with cancel and okay TextViews, nine
 * RadioButtons and a category Spinner, each exposed as a public field. inflate builds the view
 * tree and passes it to bind. bind resolves all twelve views in a fixed order and stops at the
 * first one missing, reporting its resource name. Only when every lookup succeeds does it call the
 * private constructor, so every field of a returned instance is non-null.
 */
package com.dalbevex.gts2.watchface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalbevex.gts2.watchface.R;

public final class DialogFiltersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnOkay;

  @NonNull
  public final RadioButton cbAll;

  @NonNull
  public final RadioButton cbAnalog;

  @NonNull
  public final RadioButton cbDigital;

  @NonNull
  public final RadioButton cbEnglish;

  @NonNull
  public final RadioButton cbItalian;

  @NonNull
  public final RadioButton cbPolish;

  @NonNull
  public final RadioButton cbPortuguese;

  @NonNull
  public final RadioButton cbRussian;

  @NonNull
  public final RadioButton cbSpanish;

  @NonNull
  public final Spinner spCategory;

  /**
   * Private, so instances come only from bind, after each view reference has been found. The
   * constructor stores the references and does no lookups itself.
   */
  private DialogFiltersBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnOkay, @NonNull RadioButton cbAll, @NonNull RadioButton cbAnalog,
      @NonNull RadioButton cbDigital, @NonNull RadioButton cbEnglish,
      @NonNull RadioButton cbItalian, @NonNull RadioButton cbPolish,
      @NonNull RadioButton cbPortuguese, @NonNull RadioButton cbRussian,
      @NonNull RadioButton cbSpanish, @NonNull Spinner spCategory) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOkay = btnOkay;
    this.cbAll = cbAll;
    this.cbAnalog = cbAnalog;
    this.cbDigital = cbDigital;
    this.cbEnglish = cbEnglish;
    this.cbItalian = cbItalian;
    this.cbPolish = cbPolish;
    this.cbPortuguese = cbPortuguese;
    this.cbRussian = cbRussian;
    this.cbSpanish = cbSpanish;
    this.spCategory = spCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, only supplies layout params here. The addView below needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFiltersBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order and the block exits at the first null. For example, if both
    // cbItalian and spCategory are absent, the exception names cbItalian, because id still holds
    // R.id.cbItalian when the block is left.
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

      id = R.id.cbAll;
      RadioButton cbAll = rootView.findViewById(id);
      if (cbAll == null) {
        break missingId;
      }

      id = R.id.cbAnalog;
      RadioButton cbAnalog = rootView.findViewById(id);
      if (cbAnalog == null) {
        break missingId;
      }

      id = R.id.cbDigital;
      RadioButton cbDigital = rootView.findViewById(id);
      if (cbDigital == null) {
        break missingId;
      }

      id = R.id.cbEnglish;
      RadioButton cbEnglish = rootView.findViewById(id);
      if (cbEnglish == null) {
        break missingId;
      }

      id = R.id.cbItalian;
      RadioButton cbItalian = rootView.findViewById(id);
      if (cbItalian == null) {
        break missingId;
      }

      id = R.id.cbPolish;
      RadioButton cbPolish = rootView.findViewById(id);
      if (cbPolish == null) {
        break missingId;
      }

      id = R.id.cbPortuguese;
      RadioButton cbPortuguese = rootView.findViewById(id);
      if (cbPortuguese == null) {
        break missingId;
      }

      id = R.id.cbRussian;
      RadioButton cbRussian = rootView.findViewById(id);
      if (cbRussian == null) {
        break missingId;
      }

      id = R.id.cbSpanish;
      RadioButton cbSpanish = rootView.findViewById(id);
      if (cbSpanish == null) {
        break missingId;
      }

      id = R.id.spCategory;
      // Looked up last, so a missing spinner is reported only after all eleven earlier views were
      // found.
      Spinner spCategory = rootView.findViewById(id);
      if (spCategory == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null. The cast throws ClassCastException
      // if the root is not a LinearLayout.
      return new DialogFiltersBinding((LinearLayout) rootView, btnCancel, btnOkay, cbAll, cbAnalog,
          cbDigital, cbEnglish, cbItalian, cbPolish, cbPortuguese, cbRussian, cbSpanish, spCategory);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // It throws Resources.NotFoundException if id matches no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
