/*
 * Binds the item_doctor card layout. inflate creates the tree from that resource, and bind
 * collects fourteen required descendants by id into public final fields. The MaterialCardView root
 * is kept privately and exposed through getRoot. bind is the only route to the private
 * constructor, so a binding it returns has every field non-null. Lookups run in a fixed order,
 * stop at the first absent id and turn it into an exception naming that resource.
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

public final class ItemDoctorBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as MaterialCardView, which narrows the View return type declared by
   * the ViewBinding interface.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnBook;

  @NonNull
  public final MaterialButton btnViewProfile;

  /**
   * Declared as a plain View, so any widget class carrying this id is accepted; callers that need
   * a subtype must cast it themselves.
   */
  @NonNull
  public final View doctorShimmer;

  @NonNull
  public final View doctorSkeleton;

  @NonNull
  public final ShapeableImageView ivDoctor;

  @NonNull
  public final LinearLayout layoutAvailability;

  @NonNull
  public final FrameLayout layoutDoctorImage;

  @NonNull
  public final LinearLayout layoutRatingMini;

  @NonNull
  public final TextView tvAvailability;

  @NonNull
  public final TextView tvDepartment;

  @NonNull
  public final TextView tvDoctorName;

  @NonNull
  public final TextView tvRating;

  @NonNull
  public final TextView tvSpecialization;

  @NonNull
  public final View viewAvailabilityDot;

  /**
   * Private, so instances come only from bind, which passes a view here only after checking it was
   * found.
   */
  private ItemDoctorBinding(@NonNull MaterialCardView rootView, @NonNull MaterialButton btnBook,
      @NonNull MaterialButton btnViewProfile, @NonNull View doctorShimmer,
      @NonNull View doctorSkeleton, @NonNull ShapeableImageView ivDoctor,
      @NonNull LinearLayout layoutAvailability, @NonNull FrameLayout layoutDoctorImage,
      @NonNull LinearLayout layoutRatingMini, @NonNull TextView tvAvailability,
      @NonNull TextView tvDepartment, @NonNull TextView tvDoctorName, @NonNull TextView tvRating,
      @NonNull TextView tvSpecialization, @NonNull View viewAvailabilityDot) {
    this.rootView = rootView;
    this.btnBook = btnBook;
    this.btnViewProfile = btnViewProfile;
    this.doctorShimmer = doctorShimmer;
    this.doctorSkeleton = doctorSkeleton;
    this.ivDoctor = ivDoctor;
    this.layoutAvailability = layoutAvailability;
    this.layoutDoctorImage = layoutDoctorImage;
    this.layoutRatingMini = layoutRatingMini;
    this.tvAvailability = tvAvailability;
    this.tvDepartment = tvDepartment;
    this.tvDoctorName = tvDoctorName;
    this.tvRating = tvRating;
    this.tvSpecialization = tvSpecialization;
    this.viewAvailabilityDot = viewAvailabilityDot;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are derived and nothing is attached;
    // the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here. Attaching happens on the next lines, so the
    // inflated layout root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.item_doctor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDoctorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before searching. A null result breaks out of this labeled block
    // with id still naming the view that was not found, and control skips straight to the
    // exception below.
    missingId: {
      id = R.id.btnBook;
      // The generic return type is cast at this assignment. A descendant with this id but a
      // different class fails here with ClassCastException instead of producing null.
      MaterialButton btnBook = ViewBindings.findChildViewById(rootView, id);
      if (btnBook == null) {
        break missingId;
      }

      id = R.id.btnViewProfile;
      MaterialButton btnViewProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnViewProfile == null) {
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

      id = R.id.ivDoctor;
      ShapeableImageView ivDoctor = ViewBindings.findChildViewById(rootView, id);
      if (ivDoctor == null) {
        break missingId;
      }

      id = R.id.layoutAvailability;
      LinearLayout layoutAvailability = ViewBindings.findChildViewById(rootView, id);
      if (layoutAvailability == null) {
        break missingId;
      }

      id = R.id.layoutDoctorImage;
      FrameLayout layoutDoctorImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutDoctorImage == null) {
        break missingId;
      }

      id = R.id.layoutRatingMini;
      LinearLayout layoutRatingMini = ViewBindings.findChildViewById(rootView, id);
      if (layoutRatingMini == null) {
        break missingId;
      }

      id = R.id.tvAvailability;
      TextView tvAvailability = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailability == null) {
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

      id = R.id.tvRating;
      TextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.tvSpecialization;
      TextView tvSpecialization = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialization == null) {
        break missingId;
      }

      id = R.id.viewAvailabilityDot;
      View viewAvailabilityDot = ViewBindings.findChildViewById(rootView, id);
      if (viewAvailabilityDot == null) {
        break missingId;
      }

      // The root cast is not checked until this point, so a root that is not a MaterialCardView is
      // only detected after all fourteen lookups pass.
      return new ItemDoctorBinding((MaterialCardView) rootView, btnBook, btnViewProfile,
          doctorShimmer, doctorSkeleton, ivDoctor, layoutAvailability, layoutDoctorImage,
          layoutRatingMini, tvAvailability, tvDepartment, tvDoctorName, tvRating, tvSpecialization,
          viewAvailabilityDot);
    }
    // Reached only through a break, so id is the first missing view in lookup order. For example,
    // if tvRating and tvSpecialization are both absent, the message names only tvRating.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
