/*
 * Binds the views of the fragment_ivf layout to typed final fields, so callers reach each one
 * without doing their own id lookups. Callers either use an inflate method, which inflates the
 * layout and passes its root to bind, or call bind directly on a root that is already inflated.
 * bind finds thirteen required children by id under that root. It wraps the ivfSkeleton view in
 * its own SkeletonIvfBinding and passes everything to the private constructor. If any lookup
 * fails, no binding is built and a NullPointerException names the missing id.
 */
package com.evvirio.hospital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvirio.hospital.R;

public final class FragmentIvfBinding implements ViewBinding {
  /**
   * The layout's root is held privately and handed out only through getRoot. bind casts it to
   * FrameLayout, so a layout whose root is another type fails there with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnBookIvfConsultation;

  @NonNull
  public final AppCompatButton btnStartParenthood;

  @NonNull
  public final CardView cardBabyGrowthTracker;

  @NonNull
  public final CardView cardDueDateCalculator;

  @NonNull
  public final ImageView ivIvfHero;

  @NonNull
  public final ScrollView ivfContentScroll;

  /**
   * Holds the SkeletonIvfBinding built from the view with id ivfSkeleton, not that view itself.
   */
  @NonNull
  public final SkeletonIvfBinding ivfSkeleton;

  @NonNull
  public final RecyclerView rvIvfGallery;

  @NonNull
  public final RecyclerView rvIvfTestimonials;

  @NonNull
  public final RecyclerView rvIvfTreatments;

  @NonNull
  public final TextView tvBabiesBorn;

  @NonNull
  public final TextView tvHappyCouples;

  @NonNull
  public final TextView tvSuccessRate;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every argument is non-null.
   */
  private FragmentIvfBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btnBookIvfConsultation, @NonNull AppCompatButton btnStartParenthood,
      @NonNull CardView cardBabyGrowthTracker, @NonNull CardView cardDueDateCalculator,
      @NonNull ImageView ivIvfHero, @NonNull ScrollView ivfContentScroll,
      @NonNull SkeletonIvfBinding ivfSkeleton, @NonNull RecyclerView rvIvfGallery,
      @NonNull RecyclerView rvIvfTestimonials, @NonNull RecyclerView rvIvfTreatments,
      @NonNull TextView tvBabiesBorn, @NonNull TextView tvHappyCouples,
      @NonNull TextView tvSuccessRate) {
    this.rootView = rootView;
    this.btnBookIvfConsultation = btnBookIvfConsultation;
    this.btnStartParenthood = btnStartParenthood;
    this.cardBabyGrowthTracker = cardBabyGrowthTracker;
    this.cardDueDateCalculator = cardDueDateCalculator;
    this.ivIvfHero = ivIvfHero;
    this.ivfContentScroll = ivfContentScroll;
    this.ivfSkeleton = ivfSkeleton;
    this.rvIvfGallery = rvIvfGallery;
    this.rvIvfTestimonials = rvIvfTestimonials;
    this.rvIvfTreatments = rvIvfTreatments;
    this.tvBabiesBorn = tvBabiesBorn;
    this.tvHappyCouples = tvHappyCouples;
    this.tvSuccessRate = tvSuccessRate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIvfBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIvfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so that inflate returns the layout's own root rather than
    // parent. parent still lets the inflater build layout params for that root.
    View root = inflater.inflate(R.layout.fragment_ivf, parent, false);
    // Attaching is done by hand afterwards, so parent must be non-null whenever attachToParent is
    // true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIvfBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A break from this labeled block skips the return and falls through to the throw, with id
    // still holding the failing lookup's id. Lookups run in field order, so only the first missing
    // view is named; with both rvIvfGallery and tvSuccessRate absent, the message names
    // rvIvfGallery.
    missingId: {
      id = R.id.btnBookIvfConsultation;
      AppCompatButton btnBookIvfConsultation = ViewBindings.findChildViewById(rootView, id);
      if (btnBookIvfConsultation == null) {
        break missingId;
      }

      id = R.id.btnStartParenthood;
      AppCompatButton btnStartParenthood = ViewBindings.findChildViewById(rootView, id);
      if (btnStartParenthood == null) {
        break missingId;
      }

      id = R.id.cardBabyGrowthTracker;
      CardView cardBabyGrowthTracker = ViewBindings.findChildViewById(rootView, id);
      if (cardBabyGrowthTracker == null) {
        break missingId;
      }

      id = R.id.cardDueDateCalculator;
      CardView cardDueDateCalculator = ViewBindings.findChildViewById(rootView, id);
      if (cardDueDateCalculator == null) {
        break missingId;
      }

      id = R.id.ivIvfHero;
      ImageView ivIvfHero = ViewBindings.findChildViewById(rootView, id);
      if (ivIvfHero == null) {
        break missingId;
      }

      id = R.id.ivfContentScroll;
      ScrollView ivfContentScroll = ViewBindings.findChildViewById(rootView, id);
      if (ivfContentScroll == null) {
        break missingId;
      }

      id = R.id.ivfSkeleton;
      // Found as a plain View because it goes to SkeletonIvfBinding.bind next, and the binding
      // that returns is what gets stored.
      View ivfSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (ivfSkeleton == null) {
        break missingId;
      }
      SkeletonIvfBinding binding_ivfSkeleton = SkeletonIvfBinding.bind(ivfSkeleton);

      id = R.id.rvIvfGallery;
      RecyclerView rvIvfGallery = ViewBindings.findChildViewById(rootView, id);
      if (rvIvfGallery == null) {
        break missingId;
      }

      id = R.id.rvIvfTestimonials;
      RecyclerView rvIvfTestimonials = ViewBindings.findChildViewById(rootView, id);
      if (rvIvfTestimonials == null) {
        break missingId;
      }

      id = R.id.rvIvfTreatments;
      RecyclerView rvIvfTreatments = ViewBindings.findChildViewById(rootView, id);
      if (rvIvfTreatments == null) {
        break missingId;
      }

      id = R.id.tvBabiesBorn;
      TextView tvBabiesBorn = ViewBindings.findChildViewById(rootView, id);
      if (tvBabiesBorn == null) {
        break missingId;
      }

      id = R.id.tvHappyCouples;
      TextView tvHappyCouples = ViewBindings.findChildViewById(rootView, id);
      if (tvHappyCouples == null) {
        break missingId;
      }

      id = R.id.tvSuccessRate;
      TextView tvSuccessRate = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessRate == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null views.
      return new FragmentIvfBinding((FrameLayout) rootView, btnBookIvfConsultation,
          btnStartParenthood, cardBabyGrowthTracker, cardDueDateCalculator, ivIvfHero,
          ivfContentScroll, binding_ivfSkeleton, rvIvfGallery, rvIvfTestimonials, rvIvfTreatments,
          tvBabiesBorn, tvHappyCouples, tvSuccessRate);
    }
    // getResourceName turns the int id into its full name for the message, e.g.
    // "com.evvirio.hospital:id/tvSuccessRate".
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers of bind and inflate need not declare or catch
    // it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
