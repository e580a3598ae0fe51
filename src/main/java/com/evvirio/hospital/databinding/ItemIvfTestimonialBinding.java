/*
 * Gives typed access to the item_ivf_testimonial layout: a CardView root with two ImageViews, four
 * TextViews and two plain View children. Callers use one of the inflate overloads, or call bind on
 * a view they already hold. bind resolves all eight children in a fixed order before it constructs
 * the object. If any child is absent, it throws instead of returning a partly filled binding, so
 * every public field of an instance is non-null.
 */
package com.evvirio.hospital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvirio.hospital.R;

public final class ItemIvfTestimonialBinding implements ViewBinding {
  /**
   * Private, so the root is reached only through getRoot, which is typed as CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivPatientImage;

  @NonNull
  public final ImageView ivPlayIcon;

  /**
   * The shimmer and skeleton children are held as plain View. Only View methods such as
   * setVisibility work on them without a cast.
   */
  @NonNull
  public final View testimonialShimmer;

  @NonNull
  public final View testimonialSkeleton;

  @NonNull
  public final TextView tvPatientName;

  @NonNull
  public final TextView tvTestimonialMessage;

  @NonNull
  public final TextView tvTreatmentType;

  @NonNull
  public final TextView tvYear;

  /**
   * The constructor is private, so bind is the only path that creates instances, and it runs only
   * after every lookup has succeeded.
   */
  private ItemIvfTestimonialBinding(@NonNull CardView rootView, @NonNull ImageView ivPatientImage,
      @NonNull ImageView ivPlayIcon, @NonNull View testimonialShimmer,
      @NonNull View testimonialSkeleton, @NonNull TextView tvPatientName,
      @NonNull TextView tvTestimonialMessage, @NonNull TextView tvTreatmentType,
      @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.ivPatientImage = ivPatientImage;
    this.ivPlayIcon = ivPlayIcon;
    this.testimonialShimmer = testimonialShimmer;
    this.testimonialSkeleton = testimonialSkeleton;
    this.tvPatientName = tvPatientName;
    this.tvTestimonialMessage = tvTestimonialMessage;
    this.tvTreatmentType = tvTreatmentType;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIvfTestimonialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIvfTestimonialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, while the false flag keeps the inflated card
    // as the returned view. Attaching, when requested, happens on the next lines, and it throws if
    // parent is null.
    View root = inflater.inflate(R.layout.item_ivf_testimonial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIvfTestimonialBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block turns every failed lookup into a jump to the throw below. id always holds
    // the ID of the most recent lookup. If ivPlayIcon is missing, the first lookup succeeds, the
    // second returns null, and the error names ivPlayIcon; later IDs are never checked.
    missingId: {
      id = R.id.ivPatientImage;
      ImageView ivPatientImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPatientImage == null) {
        break missingId;
      }

      id = R.id.ivPlayIcon;
      ImageView ivPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayIcon == null) {
        break missingId;
      }

      id = R.id.testimonialShimmer;
      View testimonialShimmer = ViewBindings.findChildViewById(rootView, id);
      if (testimonialShimmer == null) {
        break missingId;
      }

      id = R.id.testimonialSkeleton;
      View testimonialSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (testimonialSkeleton == null) {
        break missingId;
      }

      id = R.id.tvPatientName;
      TextView tvPatientName = ViewBindings.findChildViewById(rootView, id);
      if (tvPatientName == null) {
        break missingId;
      }

      id = R.id.tvTestimonialMessage;
      TextView tvTestimonialMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvTestimonialMessage == null) {
        break missingId;
      }

      id = R.id.tvTreatmentType;
      TextView tvTreatmentType = ViewBindings.findChildViewById(rootView, id);
      if (tvTreatmentType == null) {
        break missingId;
      }

      id = R.id.tvYear;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a CardView. It is
      // reached only after all eight children have been found.
      return new ItemIvfTestimonialBinding((CardView) rootView, ivPatientImage, ivPlayIcon,
          testimonialShimmer, testimonialSkeleton, tvPatientName, tvTestimonialMessage,
          tvTreatmentType, tvYear);
    }
    // getResourceName turns the int ID into its package:type/entry form, which makes the message
    // readable; an unknown ID would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
