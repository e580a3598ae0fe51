/*
 * Wraps an inflated payment-success screen in typed fields, so callers reach its views without
 * repeated lookups. Both inflate methods inflate activity_payment_success without attaching it,
 * add it to a parent only on request, and pass it to bind. bind looks up each of the sixteen child
 * views by id in a fixed order, then either builds the binding or throws for the first view it
 * cannot find. The fields are final, so a binding stays tied to the one view tree it was made
 * from.
 */
package com.evvirio.hospital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvirio.hospital.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding for activity_payment_success. The receipt rows are plain TextViews inside cardDetails;
 * the two action buttons sit in layoutButtons.
 */
public final class ActivityPaymentSuccessBinding implements ViewBinding {
  /**
   * The inflated layout's top view; it is private and reached through getRoot, which returns it
   * typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final MaterialButton btnDownloadReceipt;

  @NonNull
  public final MaterialButton btnGoHome;

  @NonNull
  public final MaterialCardView cardDetails;

  @NonNull
  public final ImageView ivSuccessCheck;

  @NonNull
  public final LinearLayout layoutButtons;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvAmountPaid;

  @NonNull
  public final TextView tvAppointmentConfirmed;

  @NonNull
  public final TextView tvAppointmentDateTime;

  @NonNull
  public final TextView tvAppointmentId;

  @NonNull
  public final TextView tvDoctorName;

  @NonNull
  public final TextView tvPatientName;

  @NonNull
  public final TextView tvPaymentSuccessful;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTransactionId;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each field is non-null
   * from the start.
   */
  private ActivityPaymentSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnClose, @NonNull MaterialButton btnDownloadReceipt,
      @NonNull MaterialButton btnGoHome, @NonNull MaterialCardView cardDetails,
      @NonNull ImageView ivSuccessCheck, @NonNull LinearLayout layoutButtons,
      @NonNull ProgressBar progressBar, @NonNull TextView tvAmountPaid,
      @NonNull TextView tvAppointmentConfirmed, @NonNull TextView tvAppointmentDateTime,
      @NonNull TextView tvAppointmentId, @NonNull TextView tvDoctorName,
      @NonNull TextView tvPatientName, @NonNull TextView tvPaymentSuccessful,
      @NonNull TextView tvStatus, @NonNull TextView tvTransactionId) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnDownloadReceipt = btnDownloadReceipt;
    this.btnGoHome = btnGoHome;
    this.cardDetails = cardDetails;
    this.ivSuccessCheck = ivSuccessCheck;
    this.layoutButtons = layoutButtons;
    this.progressBar = progressBar;
    this.tvAmountPaid = tvAmountPaid;
    this.tvAppointmentConfirmed = tvAppointmentConfirmed;
    this.tvAppointmentDateTime = tvAppointmentDateTime;
    this.tvAppointmentId = tvAppointmentId;
    this.tvDoctorName = tvDoctorName;
    this.tvPatientName = tvPatientName;
    this.tvPaymentSuccessful = tvPaymentSuccessful;
    this.tvStatus = tvStatus;
    this.tvTransactionId = tvTransactionId;
  }

  /**
   * Returns the same view that was passed to bind, narrowed to ConstraintLayout by the cast made
   * there.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * For callers with no container: no layout params come from a parent and nothing is attached.
   */
  @NonNull
  public static ActivityPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params and nothing is attached. If attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.activity_payment_success, parent, false);
    // Attaching is a separate addView step after inflating, so the root is already in the parent
    // when bind runs; bind searches only inside the root, so attaching does not change its
    // lookups.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentSuccessBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Reaching the return inside this block means all sixteen lookups succeeded. Example: if the
    // layout has no tvStatus, the first fourteen lookups pass, id becomes R.id.tvStatus, and the
    // break skips the tvTransactionId lookup entirely.
    missingId: {
      id = R.id.btnClose;
      // findChildViewById searches below the root. The order of these lookups only decides which
      // id is reported when several views are absent.
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnDownloadReceipt;
      MaterialButton btnDownloadReceipt = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadReceipt == null) {
        break missingId;
      }

      id = R.id.btnGoHome;
      MaterialButton btnGoHome = ViewBindings.findChildViewById(rootView, id);
      if (btnGoHome == null) {
        break missingId;
      }

      id = R.id.cardDetails;
      MaterialCardView cardDetails = ViewBindings.findChildViewById(rootView, id);
      if (cardDetails == null) {
        break missingId;
      }

      id = R.id.ivSuccessCheck;
      ImageView ivSuccessCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivSuccessCheck == null) {
        break missingId;
      }

      id = R.id.layoutButtons;
      LinearLayout layoutButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtons == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvAmountPaid;
      TextView tvAmountPaid = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountPaid == null) {
        break missingId;
      }

      id = R.id.tvAppointmentConfirmed;
      TextView tvAppointmentConfirmed = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointmentConfirmed == null) {
        break missingId;
      }

      id = R.id.tvAppointmentDateTime;
      TextView tvAppointmentDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointmentDateTime == null) {
        break missingId;
      }

      id = R.id.tvAppointmentId;
      TextView tvAppointmentId = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointmentId == null) {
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

      id = R.id.tvPaymentSuccessful;
      TextView tvPaymentSuccessful = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentSuccessful == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTransactionId;
      TextView tvTransactionId = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionId == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a ConstraintLayout.
      return new ActivityPaymentSuccessBinding((ConstraintLayout) rootView, btnClose,
          btnDownloadReceipt, btnGoHome, cardDetails, ivSuccessCheck, layoutButtons, progressBar,
          tvAmountPaid, tvAppointmentConfirmed, tvAppointmentDateTime, tvAppointmentId,
          tvDoctorName, tvPatientName, tvPaymentSuccessful, tvStatus, tvTransactionId);
    }
    // getResourceName turns the numeric id into its full resource name for the message; for an id
    // these resources do not know, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws rather than return a partial binding, so no caller receives a binding with
    // a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
