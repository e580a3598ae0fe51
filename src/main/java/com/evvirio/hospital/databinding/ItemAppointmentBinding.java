/*
 * Holds typed references to the views of one appointment card built from the item_appointment
 * layout, with a MaterialCardView as its root. The inflate overloads inflate the layout and pass
 * its root to bind, and bind can also wrap a card view that was inflated elsewhere. bind looks up
 * each of the fifteen child views by id and stops at the first missing one with a
 * NullPointerException, so a returned binding never holds a null field.
 */
package com.evvirio.hospital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvirio.hospital.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemAppointmentBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as a MaterialCardView; bind casts its argument to that class,
   * so the layout's top element must be a MaterialCardView or a ClassCastException is thrown.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnAction1;

  @NonNull
  public final MaterialButton btnAction2;

  @NonNull
  public final MaterialButton btnAction3;

  @NonNull
  public final ShapeableImageView ivDoctorImage;

  @NonNull
  public final LinearLayout layoutActions;

  @NonNull
  public final LinearLayout layoutQueue;

  @NonNull
  public final LinearLayout layoutTimeBadge;

  @NonNull
  public final TextView tvAppointmentId;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDepartment;

  @NonNull
  public final TextView tvDoctorName;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvQueueNumber;

  @NonNull
  public final TextView tvStatus;

  /**
   * Typed only as View, so the layout may use any view class for this id without changing the
   * binding.
   */
  @NonNull
  public final View viewStatusIndicator;

  /**
   * Several parameters share a type (three MaterialButtons, three LinearLayouts and seven
   * TextViews), so the argument order in bind must follow this list exactly; swapping two of the
   * same type still compiles but binds the views to the wrong fields.
   */
  private ItemAppointmentBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnAction1, @NonNull MaterialButton btnAction2,
      @NonNull MaterialButton btnAction3, @NonNull ShapeableImageView ivDoctorImage,
      @NonNull LinearLayout layoutActions, @NonNull LinearLayout layoutQueue,
      @NonNull LinearLayout layoutTimeBadge, @NonNull TextView tvAppointmentId,
      @NonNull TextView tvDate, @NonNull TextView tvDepartment, @NonNull TextView tvDoctorName,
      @NonNull TextView tvLocation, @NonNull TextView tvQueueNumber, @NonNull TextView tvStatus,
      @NonNull View viewStatusIndicator) {
    this.rootView = rootView;
    this.btnAction1 = btnAction1;
    this.btnAction2 = btnAction2;
    this.btnAction3 = btnAction3;
    this.ivDoctorImage = ivDoctorImage;
    this.layoutActions = layoutActions;
    this.layoutQueue = layoutQueue;
    this.layoutTimeBadge = layoutTimeBadge;
    this.tvAppointmentId = tvAppointmentId;
    this.tvDate = tvDate;
    this.tvDepartment = tvDepartment;
    this.tvDoctorName = tvDoctorName;
    this.tvLocation = tvLocation;
    this.tvQueueNumber = tvQueueNumber;
    this.tvStatus = tvStatus;
    this.viewStatusIndicator = viewStatusIndicator;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent; the card comes back detached, with no container to
   * build its layout params from.
   */
  @NonNull
  public static ItemAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater generate the root's layout params from the
    // parent while leaving attachment to the addView below. parent must be non-null when
    // attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.item_appointment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppointmentBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnAction1;
      // Lookups run in the order the fields are declared. If both tvDate and tvStatus are absent,
      // tvDate is checked first, so its id is the one reported and tvStatus is never searched for.
      MaterialButton btnAction1 = ViewBindings.findChildViewById(rootView, id);
      if (btnAction1 == null) {
        break missingId;
      }

      id = R.id.btnAction2;
      MaterialButton btnAction2 = ViewBindings.findChildViewById(rootView, id);
      if (btnAction2 == null) {
        break missingId;
      }

      id = R.id.btnAction3;
      MaterialButton btnAction3 = ViewBindings.findChildViewById(rootView, id);
      if (btnAction3 == null) {
        break missingId;
      }

      id = R.id.ivDoctorImage;
      ShapeableImageView ivDoctorImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDoctorImage == null) {
        break missingId;
      }

      id = R.id.layoutActions;
      LinearLayout layoutActions = ViewBindings.findChildViewById(rootView, id);
      if (layoutActions == null) {
        break missingId;
      }

      id = R.id.layoutQueue;
      LinearLayout layoutQueue = ViewBindings.findChildViewById(rootView, id);
      if (layoutQueue == null) {
        break missingId;
      }

      id = R.id.layoutTimeBadge;
      LinearLayout layoutTimeBadge = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimeBadge == null) {
        break missingId;
      }

      id = R.id.tvAppointmentId;
      TextView tvAppointmentId = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointmentId == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDepartment;
      TextView tvDepartment = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartment == null) {
        break missingId;
      }

      id = R.id.tvDoctorName;
      TextView tvDoctorName = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorName == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvQueueNumber;
      TextView tvQueueNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvQueueNumber == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.viewStatusIndicator;
      View viewStatusIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusIndicator == null) {
        break missingId;
      }

      // Each argument here relies on the lookups above having succeeded; this is the only place
      // the private constructor is called.
      return new ItemAppointmentBinding((MaterialCardView) rootView, btnAction1, btnAction2,
          btnAction3, ivDoctorImage, layoutActions, layoutQueue, layoutTimeBadge, tvAppointmentId,
          tvDate, tvDepartment, tvDoctorName, tvLocation, tvQueueNumber, tvStatus,
          viewStatusIndicator);
    }
    // Reached only through a break, with id holding the missing view's id. The full resource name,
    // such as "com.evvirio.hospital:id/tvDate", ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
