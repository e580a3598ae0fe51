/*
 * Gives typed access to the item_ivf_treatment layout: a CardView root holding an ImageView, two
 * plain View children and two TextViews. Both inflate overloads lead to bind. bind finds each
 * child by ID in a fixed order and builds the object only when all five exist. A missing child
 * stops binding with an exception that names its ID, so each field of a returned instance refers
 * to a real view in the tree.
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

public final class ItemIvfTreatmentBinding implements ViewBinding {
  /**
   * The root is private and is returned as a CardView by getRoot, so callers get the card type
   * without casting.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivTreatmentImage;

  /**
   * The shimmer and skeleton children are typed as View, so they offer only the base View API
   * without a cast.
   */
  @NonNull
  public final View treatmentShimmer;

  @NonNull
  public final View treatmentSkeleton;

  @NonNull
  public final TextView tvTreatmentDescription;

  @NonNull
  public final TextView tvTreatmentName;

  private ItemIvfTreatmentBinding(@NonNull CardView rootView, @NonNull ImageView ivTreatmentImage,
      @NonNull View treatmentShimmer, @NonNull View treatmentSkeleton,
      @NonNull TextView tvTreatmentDescription, @NonNull TextView tvTreatmentName) {
    this.rootView = rootView;
    this.ivTreatmentImage = ivTreatmentImage;
    this.treatmentShimmer = treatmentShimmer;
    this.treatmentSkeleton = treatmentSkeleton;
    this.tvTreatmentDescription = tvTreatmentDescription;
    this.tvTreatmentName = tvTreatmentName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIvfTreatmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater has no ViewGroup to build layout params from, so the root's
    // layout width and height attributes from the XML are not kept.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIvfTreatmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the card itself and not the parent. Attaching is done separately,
    // so bind always receives the item root.
    View root = inflater.inflate(R.layout.item_ivf_treatment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIvfTreatmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in the order of the assignments, and id tracks the current one. If both
    // treatmentSkeleton and tvTreatmentName are missing, only treatmentSkeleton is reported,
    // because the break happens at the first null.
    missingId: {
      id = R.id.ivTreatmentImage;
      ImageView ivTreatmentImage = ViewBindings.findChildViewById(rootView, id);
      if (ivTreatmentImage == null) {
        break missingId;
      }

      id = R.id.treatmentShimmer;
      View treatmentShimmer = ViewBindings.findChildViewById(rootView, id);
      if (treatmentShimmer == null) {
        break missingId;
      }

      id = R.id.treatmentSkeleton;
      View treatmentSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (treatmentSkeleton == null) {
        break missingId;
      }

      id = R.id.tvTreatmentDescription;
      TextView tvTreatmentDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvTreatmentDescription == null) {
        break missingId;
      }

      id = R.id.tvTreatmentName;
      TextView tvTreatmentName = ViewBindings.findChildViewById(rootView, id);
      if (tvTreatmentName == null) {
        break missingId;
      }

      // rootView is cast to CardView only here, after every child was found. A root of another
      // type gives a ClassCastException rather than the missing-ID error.
      return new ItemIvfTreatmentBinding((CardView) rootView, ivTreatmentImage, treatmentShimmer,
          treatmentSkeleton, tvTreatmentDescription, tvTreatmentName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
