/*
 * Gives typed access to the payment selection screen under a ConstraintLayout root: a back button,
 * a pay button, four text views for amount, date-time, doctor and patient, a loading overlay and a
 * progress bar. inflate inflates the layout and delegates to bind, which checks the eight ids in
 * alphabetical order and throws on the first missing one. The binding sets no text or visibility;
 * it only holds references.
 */
package com.evvirio.hospital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvirio.hospital.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for activity_payment_selection. The loading overlay is held as a FrameLayout, not as its
 * inner views.
 */
public final class ActivityPaymentSelectionBinding implements ViewBinding {
  /**
   * The root, exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An ImageButton, not a MaterialButton like btnProceedToPay, so bind requires that class or a
   * subclass for this id.
   */
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final MaterialButton btnProceedToPay;

  @NonNull
  public final FrameLayout layoutLoading;

  /**
   * Found by its own id, independently of layoutLoading, even if it sits inside that overlay.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvDoctorName;

  @NonNull
  public final TextView tvPatientName;

  /**
   * Four of the parameters are TextViews, so a swapped argument still compiles; bind passes them
   * in the same order as the fields.
   */
  private ActivityPaymentSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnBack, @NonNull MaterialButton btnProceedToPay,
      @NonNull FrameLayout layoutLoading, @NonNull ProgressBar progressBar,
      @NonNull TextView tvAmount, @NonNull TextView tvDateTime, @NonNull TextView tvDoctorName,
      @NonNull TextView tvPatientName) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnProceedToPay = btnProceedToPay;
    this.layoutLoading = layoutLoading;
    this.progressBar = progressBar;
    this.tvAmount = tvAmount;
    this.tvDateTime = tvDateTime;
    this.tvDoctorName = tvDoctorName;
    this.tvPatientName = tvPatientName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as a null parent with no attach; the root's layout_ attributes are then not applied as
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The view is added to it separately, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_payment_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is given root, not parent, so the lookups stay inside the inflated tree.
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentSelectionBinding bind(@NonNull View rootView) {
    // Lookups stop at the first missing view, and id keeps that view's id for the message below.
    int id;
    missingId: {
      id = R.id.btnBack;
      // findChildViewById searches below rootView and returns null if nothing has the id; a view
      // of another class fails with ClassCastException at this assignment.
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnProceedToPay;
      MaterialButton btnProceedToPay = ViewBindings.findChildViewById(rootView, id);
      if (btnProceedToPay == null) {
        break missingId;
      }

      id = R.id.layoutLoading;
      FrameLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tvDoctorName;
      TextView tvDoctorName = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorName == null) {
        break missingId;
      }

      id = R.id.tvPatientName;
      TextView tvPatientName = ViewBindings.findChildViewById(rootView, id);
      if (tvPatientName == null) {
        break missingId;
      }

      // The ConstraintLayout cast throws ClassCastException if the layout's root is another type.
      return new ActivityPaymentSelectionBinding((ConstraintLayout) rootView, btnBack,
          btnProceedToPay, layoutLoading, progressBar, tvAmount, tvDateTime, tvDoctorName,
          tvPatientName);
    }
    // getResourceName gives a name of the form package:id/tvPatientName for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
