/*
 * Inflates or wraps the dialog_appointment_details layout and keeps direct references to its card
 * root, two buttons and eleven text views, so callers never repeat ID lookups. Both inflate
 * overloads end in bind, and bind is the only path to the private constructor, so every instance
 * holds all thirteen child views. When a view is missing, bind throws a NullPointerException
 * naming it instead of returning a partly filled object. The fields are final and set once, so a
 * binding stays tied to the view tree it was built from.
 */
package com.evvirio.hospital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvirio.hospital.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class DialogAppointmentDetailsBinding implements ViewBinding {
  /**
   * Private and read only through getRoot; bind's cast means the layout's top element must be a
   * MaterialCardView.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final MaterialButton btnDone;

  @NonNull
  public final TextView tvDetailDate;

  @NonNull
  public final TextView tvDetailDepartment;

  @NonNull
  public final TextView tvDetailDoctor;

  @NonNull
  public final TextView tvDetailLocation;

  @NonNull
  public final TextView tvDetailPatient;

  @NonNull
  public final TextView tvDetailPayment;

  @NonNull
  public final TextView tvDetailProblem;

  @NonNull
  public final TextView tvDetailRelative;

  @NonNull
  public final TextView tvDetailStatus;

  @NonNull
  public final TextView tvDetailTime;

  @NonNull
  public final TextView tvDetailToken;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; none of these
   * arguments can be null at this point.
   */
  private DialogAppointmentDetailsBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageButton btnClose, @NonNull MaterialButton btnDone,
      @NonNull TextView tvDetailDate, @NonNull TextView tvDetailDepartment,
      @NonNull TextView tvDetailDoctor, @NonNull TextView tvDetailLocation,
      @NonNull TextView tvDetailPatient, @NonNull TextView tvDetailPayment,
      @NonNull TextView tvDetailProblem, @NonNull TextView tvDetailRelative,
      @NonNull TextView tvDetailStatus, @NonNull TextView tvDetailTime,
      @NonNull TextView tvDetailToken) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnDone = btnDone;
    this.tvDetailDate = tvDetailDate;
    this.tvDetailDepartment = tvDetailDepartment;
    this.tvDetailDoctor = tvDetailDoctor;
    this.tvDetailLocation = tvDetailLocation;
    this.tvDetailPatient = tvDetailPatient;
    this.tvDetailPayment = tvDetailPayment;
    this.tvDetailProblem = tvDetailProblem;
    this.tvDetailRelative = tvDetailRelative;
    this.tvDetailStatus = tvDetailStatus;
    this.tvDetailTime = tvDetailTime;
    this.tvDetailToken = tvDetailToken;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppointmentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes have no container to build LayoutParams
    // from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppointmentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so LayoutParams are built from it, but always inflates detached;
    // attaching happens separately below, so bind receives the same root either way.
    View root = inflater.inflate(R.layout.dialog_appointment_details, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fills every field from an already inflated view tree; the inflate overloads call it, and it
   * can also wrap a view inflated elsewhere.
   */
  @NonNull
  public static DialogAppointmentDetailsBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // id is reassigned before each lookup, so on break it holds exactly the ID that failed. If
    // btnDone and tvDetailTime were both absent, btnClose is found, id becomes R.id.btnDone, that
    // lookup returns null, and only btnDone is reported.
    missingId: {
      id = R.id.btnClose;
      // findChildViewById searches the views below rootView and returns null if none has the ID.
      // The typed assignment means a view of another class with this ID fails with
      // ClassCastException.
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnDone;
      MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.tvDetailDate;
      TextView tvDetailDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailDate == null) {
        break missingId;
      }

      id = R.id.tvDetailDepartment;
      TextView tvDetailDepartment = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailDepartment == null) {
        break missingId;
      }

      id = R.id.tvDetailDoctor;
      TextView tvDetailDoctor = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailDoctor == null) {
        break missingId;
      }

      id = R.id.tvDetailLocation;
      TextView tvDetailLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailLocation == null) {
        break missingId;
      }

      id = R.id.tvDetailPatient;
      TextView tvDetailPatient = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailPatient == null) {
        break missingId;
      }

      id = R.id.tvDetailPayment;
      TextView tvDetailPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailPayment == null) {
        break missingId;
      }

      id = R.id.tvDetailProblem;
      TextView tvDetailProblem = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailProblem == null) {
        break missingId;
      }

      id = R.id.tvDetailRelative;
      TextView tvDetailRelative = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailRelative == null) {
        break missingId;
      }

      id = R.id.tvDetailStatus;
      TextView tvDetailStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailStatus == null) {
        break missingId;
      }

      id = R.id.tvDetailTime;
      TextView tvDetailTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailTime == null) {
        break missingId;
      }

      id = R.id.tvDetailToken;
      TextView tvDetailToken = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailToken == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a MaterialCardView; any other root type
      // throws ClassCastException here, even after every child was found.
      return new DialogAppointmentDetailsBinding((MaterialCardView) rootView, btnClose, btnDone,
          tvDetailDate, tvDetailDepartment, tvDetailDoctor, tvDetailLocation, tvDetailPatient,
          tvDetailPayment, tvDetailProblem, tvDetailRelative, tvDetailStatus, tvDetailTime,
          tvDetailToken);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
