/*
 * Binds the item_doctor_detailed card layout. inflate produces the view tree, and bind gathers
 * twelve required descendants by id before calling the private constructor. The tree's root
 * becomes the private rootView returned by getRoot. No partial result is possible: a binding is
 * either complete, or bind throws naming the first id it could not find. The fields are final and
 * public, set once in the constructor and read directly by callers.
 */
package com.evvirio.hospital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

/**
 * Every field is a reference into the inflated tree and is fixed at construction; rebinding a
 * different tree needs a new call to bind.
 */
public final class ItemDoctorDetailedBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnBook;

  @NonNull
  public final View doctorShimmer;

  @NonNull
  public final View doctorSkeleton;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final ShapeableImageView ivDoctor;

  @NonNull
  public final LinearLayout layoutFees;

  @NonNull
  public final LinearLayout layoutRating;

  @NonNull
  public final TextView tvDoctorName;

  @NonNull
  public final TextView tvExperience;

  @NonNull
  public final TextView tvQualification;

  @NonNull
  public final TextView tvSpecialization;

  @NonNull
  public final TextView tvStatus;

  private ItemDoctorDetailedBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnBook, @NonNull View doctorShimmer, @NonNull View doctorSkeleton,
      @NonNull FrameLayout imageContainer, @NonNull ShapeableImageView ivDoctor,
      @NonNull LinearLayout layoutFees, @NonNull LinearLayout layoutRating,
      @NonNull TextView tvDoctorName, @NonNull TextView tvExperience,
      @NonNull TextView tvQualification, @NonNull TextView tvSpecialization,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btnBook = btnBook;
    this.doctorShimmer = doctorShimmer;
    this.doctorSkeleton = doctorSkeleton;
    this.imageContainer = imageContainer;
    this.ivDoctor = ivDoctor;
    this.layoutFees = layoutFees;
    this.layoutRating = layoutRating;
    this.tvDoctorName = tvDoctorName;
    this.tvExperience = tvExperience;
    this.tvQualification = tvQualification;
    this.tvSpecialization = tvSpecialization;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDoctorDetailedBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root gets no container-derived layout params
    // until someone adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDoctorDetailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so LayoutInflater returns the layout root itself; the
    // manual addView keeps that return value the same whether or not attaching was requested.
    View root = inflater.inflate(R.layout.item_doctor_detailed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDoctorDetailedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The assignment to id comes before each lookup on purpose. After a break out of this block,
    // id names the failed resource, and the reported view depends on the order of these steps.
    missingId: {
      id = R.id.btnBook;
      MaterialButton btnBook = ViewBindings.findChildViewById(rootView, id);
      if (btnBook == null) {
        break missingId;
      }

      id = R.id.doctorShimmer;
      View doctorShimmer = ViewBindings.findChildViewById(rootView, id);
      if (doctorShimmer == null) {
        break missingId;
      }

      id = R.id.doctorSkeleton;
      View doctorSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (doctorSkeleton == null) {
        break missingId;
      }

      id = R.id.imageContainer;
      // A view with this id that is not a FrameLayout makes this assignment throw
      // ClassCastException, which bind does not catch.
      FrameLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.ivDoctor;
      ShapeableImageView ivDoctor = ViewBindings.findChildViewById(rootView, id);
      if (ivDoctor == null) {
        break missingId;
      }

      id = R.id.layoutFees;
      LinearLayout layoutFees = ViewBindings.findChildViewById(rootView, id);
      if (layoutFees == null) {
        break missingId;
      }

      id = R.id.layoutRating;
      LinearLayout layoutRating = ViewBindings.findChildViewById(rootView, id);
      if (layoutRating == null) {
        break missingId;
      }

      id = R.id.tvDoctorName;
      TextView tvDoctorName = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorName == null) {
        break missingId;
      }

      id = R.id.tvExperience;
      TextView tvExperience = ViewBindings.findChildViewById(rootView, id);
      if (tvExperience == null) {
        break missingId;
      }

      id = R.id.tvQualification;
      TextView tvQualification = ViewBindings.findChildViewById(rootView, id);
      if (tvQualification == null) {
        break missingId;
      }

      id = R.id.tvSpecialization;
      TextView tvSpecialization = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialization == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Casting rootView to MaterialCardView happens only here, after all twelve children are
      // found, so a root of another class fails at the final step.
      return new ItemDoctorDetailedBinding((MaterialCardView) rootView, btnBook, doctorShimmer,
          doctorSkeleton, imageContainer, ivDoctor, layoutFees, layoutRating, tvDoctorName,
          tvExperience, tvQualification, tvSpecialization, tvStatus);
    }
    // Only a break reaches this point; getResourceName converts id to its package, type and entry
    // name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
