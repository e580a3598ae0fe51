/*
 * Binds the doctor detail layout, whose children include a photo inside a card, a set of text
 * fields, a toolbar, a scroll container, booking and call buttons, and a profile skeleton.
 * Creation always passes through bind, whether reached from inflate or called on an existing view.
 * bind resolves eighteen children in a fixed order, wraps the skeleton child in a nested
 * profile-skeleton binding, and builds the instance only when none is missing. Callers then read
 * the public final fields directly and never repeat an id lookup.
 */
package com.evvirio.hospital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvirio.hospital.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentDoctorDetailBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as a ConstraintLayout; bind casts to that type, so the
   * layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnBookAppointment;

  /**
   * Here btnCall is a MaterialButton, while the diagnostics binding declares a view with the same
   * id name as an ImageView. Each binding checks only its own layout's view against its own field
   * type.
   */
  @NonNull
  public final MaterialButton btnCall;

  @NonNull
  public final MaterialCardView cardImageFull;

  @NonNull
  public final ShapeableImageView ivDoctorImage;

  @NonNull
  public final LinearLayout layoutBookAction;

  /**
   * This skeleton field is a LayoutSkeletonProfileBinding, unlike the list skeleton used by the
   * other bindings, so its children come from that profile binding's own bind.
   */
  @NonNull
  public final LayoutSkeletonProfileBinding layoutSkeleton;

  @NonNull
  public final NestedScrollView scrollViewContent;

  /**
   * Uses the AppCompat Toolbar class, so the view with this id must be that class or a subclass
   * for the typed assignment in bind to succeed.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvConsultationTiming;

  @NonNull
  public final TextView tvDoctorBio;

  @NonNull
  public final TextView tvDoctorFees;

  @NonNull
  public final TextView tvDoctorName;

  @NonNull
  public final TextView tvDoctorSpecialty;

  @NonNull
  public final TextView tvEducation;

  @NonNull
  public final TextView tvExperience;

  @NonNull
  public final TextView tvPatientsCount;

  @NonNull
  public final TextView tvRating;

  @NonNull
  public final TextView tvStatus;

  /**
   * Reached only from bind after all eighteen lookups have passed, so no argument is ever null
   * here.
   */
  private FragmentDoctorDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnBookAppointment, @NonNull MaterialButton btnCall,
      @NonNull MaterialCardView cardImageFull, @NonNull ShapeableImageView ivDoctorImage,
      @NonNull LinearLayout layoutBookAction, @NonNull LayoutSkeletonProfileBinding layoutSkeleton,
      @NonNull NestedScrollView scrollViewContent, @NonNull Toolbar toolbar,
      @NonNull TextView tvConsultationTiming, @NonNull TextView tvDoctorBio,
      @NonNull TextView tvDoctorFees, @NonNull TextView tvDoctorName,
      @NonNull TextView tvDoctorSpecialty, @NonNull TextView tvEducation,
      @NonNull TextView tvExperience, @NonNull TextView tvPatientsCount, @NonNull TextView tvRating,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btnBookAppointment = btnBookAppointment;
    this.btnCall = btnCall;
    this.cardImageFull = cardImageFull;
    this.ivDoctorImage = ivDoctorImage;
    this.layoutBookAction = layoutBookAction;
    this.layoutSkeleton = layoutSkeleton;
    this.scrollViewContent = scrollViewContent;
    this.toolbar = toolbar;
    this.tvConsultationTiming = tvConsultationTiming;
    this.tvDoctorBio = tvDoctorBio;
    this.tvDoctorFees = tvDoctorFees;
    this.tvDoctorName = tvDoctorName;
    this.tvDoctorSpecialty = tvDoctorSpecialty;
    this.tvEducation = tvEducation;
    this.tvExperience = tvExperience;
    this.tvPatientsCount = tvPatientsCount;
    this.tvRating = tvRating;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDoctorDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attachment, leaving placement of getRoot() to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDoctorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; the explicit addView below does it and
    // dereferences parent, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_doctor_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDoctorDetailBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out to the error below with the id that was missing.
    int id;
    // Ids are checked in field declaration order; for example, with tvRating and tvStatus both
    // absent, only tvRating is named, since the block exits at the first failure.
    missingId: {
      id = R.id.btnBookAppointment;
      MaterialButton btnBookAppointment = ViewBindings.findChildViewById(rootView, id);
      if (btnBookAppointment == null) {
        break missingId;
      }

      id = R.id.btnCall;
      MaterialButton btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.cardImageFull;
      MaterialCardView cardImageFull = ViewBindings.findChildViewById(rootView, id);
      if (cardImageFull == null) {
        break missingId;
      }

      id = R.id.ivDoctorImage;
      ShapeableImageView ivDoctorImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDoctorImage == null) {
        break missingId;
      }

      id = R.id.layoutBookAction;
      LinearLayout layoutBookAction = ViewBindings.findChildViewById(rootView, id);
      if (layoutBookAction == null) {
        break missingId;
      }

      id = R.id.layout_skeleton;
      View layoutSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (layoutSkeleton == null) {
        break missingId;
      }
      // Only the nested binding is kept and the raw skeleton View found above is not stored. Any
      // exception from the nested bind escapes before scrollViewContent and the later ids are
      // checked.
      LayoutSkeletonProfileBinding binding_layoutSkeleton = LayoutSkeletonProfileBinding.bind(layoutSkeleton);

      id = R.id.scrollViewContent;
      NestedScrollView scrollViewContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewContent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvConsultationTiming;
      TextView tvConsultationTiming = ViewBindings.findChildViewById(rootView, id);
      if (tvConsultationTiming == null) {
        break missingId;
      }

      id = R.id.tvDoctorBio;
      TextView tvDoctorBio = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorBio == null) {
        break missingId;
      }

      id = R.id.tvDoctorFees;
      TextView tvDoctorFees = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorFees == null) {
        break missingId;
      }

      id = R.id.tvDoctorName;
      TextView tvDoctorName = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorName == null) {
        break missingId;
      }

      id = R.id.tvDoctorSpecialty;
      TextView tvDoctorSpecialty = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorSpecialty == null) {
        break missingId;
      }

      id = R.id.tvEducation;
      TextView tvEducation = ViewBindings.findChildViewById(rootView, id);
      if (tvEducation == null) {
        break missingId;
      }

      id = R.id.tvExperience;
      TextView tvExperience = ViewBindings.findChildViewById(rootView, id);
      if (tvExperience == null) {
        break missingId;
      }

      id = R.id.tvPatientsCount;
      TextView tvPatientsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPatientsCount == null) {
        break missingId;
      }

      id = R.id.tvRating;
      TextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The argument order must match the private constructor's parameter order; many neighbouring
      // arguments share the TextView type, so a swap would compile and bind the wrong views.
      return new FragmentDoctorDetailBinding((ConstraintLayout) rootView, btnBookAppointment,
          btnCall, cardImageFull, ivDoctorImage, layoutBookAction, binding_layoutSkeleton,
          scrollViewContent, toolbar, tvConsultationTiming, tvDoctorBio, tvDoctorFees, tvDoctorName,
          tvDoctorSpecialty, tvEducation, tvExperience, tvPatientsCount, tvRating, tvStatus);
    }
    // Resolves the last assigned id to its resource name, so the message identifies the missing
    // view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
