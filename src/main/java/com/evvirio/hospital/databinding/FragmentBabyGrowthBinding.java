/*
 * Binds the fragment_baby_growth layout to fifteen typed child references under a ConstraintLayout
 * root: an input field with its TextInputLayout wrapper, a button, a toolbar, a header card and
 * image, a result container and eight text views. Both inflate overloads go through bind, which
 * looks the views up one by one in a fixed order and stops with a NullPointerException at the
 * first absent ID. The constructor is private and every field is final, so a returned binding is
 * complete and cannot be pointed at other views.
 */
package com.evvirio.hospital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvirio.hospital.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentBabyGrowthBinding implements ViewBinding {
  /**
   * Private and read only through getRoot; bind's cast means the top element must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnTrack;

  @NonNull
  public final TextInputEditText etWeek;

  @NonNull
  public final MaterialCardView headerContainer;

  @NonNull
  public final ImageView ivHeaderBanner;

  @NonNull
  public final LinearLayout layoutResult;

  /**
   * Looked up independently of etWeek, so both the wrapper ID and the inner field ID must exist
   * for bind to succeed.
   */
  @NonNull
  public final TextInputLayout tilWeek;

  /**
   * Typed as the androidx.appcompat Toolbar, so the view with this ID must be that class or a
   * subclass, not android.widget.Toolbar.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCareTip;

  @NonNull
  public final TextView tvFruitIcon;

  @NonNull
  public final TextView tvMomChanges;

  @NonNull
  public final TextView tvResultDescription;

  @NonNull
  public final TextView tvResultLength;

  @NonNull
  public final TextView tvResultMetaphor;

  @NonNull
  public final TextView tvResultWeek;

  @NonNull
  public final TextView tvResultWeight;

  /**
   * Private, so the only way to get an instance is through bind, after all fifteen lookups
   * returned non-null.
   */
  private FragmentBabyGrowthBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnTrack, @NonNull TextInputEditText etWeek,
      @NonNull MaterialCardView headerContainer, @NonNull ImageView ivHeaderBanner,
      @NonNull LinearLayout layoutResult, @NonNull TextInputLayout tilWeek,
      @NonNull Toolbar toolbar, @NonNull TextView tvCareTip, @NonNull TextView tvFruitIcon,
      @NonNull TextView tvMomChanges, @NonNull TextView tvResultDescription,
      @NonNull TextView tvResultLength, @NonNull TextView tvResultMetaphor,
      @NonNull TextView tvResultWeek, @NonNull TextView tvResultWeight) {
    this.rootView = rootView;
    this.btnTrack = btnTrack;
    this.etWeek = etWeek;
    this.headerContainer = headerContainer;
    this.ivHeaderBanner = ivHeaderBanner;
    this.layoutResult = layoutResult;
    this.tilWeek = tilWeek;
    this.toolbar = toolbar;
    this.tvCareTip = tvCareTip;
    this.tvFruitIcon = tvFruitIcon;
    this.tvMomChanges = tvMomChanges;
    this.tvResultDescription = tvResultDescription;
    this.tvResultLength = tvResultLength;
    this.tvResultMetaphor = tvResultMetaphor;
    this.tvResultWeek = tvResultWeek;
    this.tvResultWeight = tvResultWeight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBabyGrowthBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no LayoutParams from any container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBabyGrowthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; parent is used only for LayoutParams, and attaching is left to the
    // check below.
    View root = inflater.inflate(R.layout.fragment_baby_growth, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBabyGrowthBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // Lookups run in field order, which decides the reported ID. With etWeek and tvResultWeight
      // both absent, btnTrack succeeds, id becomes R.id.etWeek, the null breaks out, and the
      // message names etWeek only.
      id = R.id.btnTrack;
      AppCompatButton btnTrack = ViewBindings.findChildViewById(rootView, id);
      if (btnTrack == null) {
        break missingId;
      }

      id = R.id.etWeek;
      // Found directly by its own ID; it does not depend on the TextInputLayout found later under
      // tilWeek.
      TextInputEditText etWeek = ViewBindings.findChildViewById(rootView, id);
      if (etWeek == null) {
        break missingId;
      }

      id = R.id.headerContainer;
      MaterialCardView headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.ivHeaderBanner;
      ImageView ivHeaderBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderBanner == null) {
        break missingId;
      }

      id = R.id.layoutResult;
      LinearLayout layoutResult = ViewBindings.findChildViewById(rootView, id);
      if (layoutResult == null) {
        break missingId;
      }

      id = R.id.tilWeek;
      TextInputLayout tilWeek = ViewBindings.findChildViewById(rootView, id);
      if (tilWeek == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The typed assignment throws ClassCastException if the view with this ID is not an
      // appcompat Toolbar.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCareTip;
      TextView tvCareTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCareTip == null) {
        break missingId;
      }

      id = R.id.tvFruitIcon;
      TextView tvFruitIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvFruitIcon == null) {
        break missingId;
      }

      id = R.id.tvMomChanges;
      TextView tvMomChanges = ViewBindings.findChildViewById(rootView, id);
      if (tvMomChanges == null) {
        break missingId;
      }

      id = R.id.tvResultDescription;
      TextView tvResultDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvResultDescription == null) {
        break missingId;
      }

      id = R.id.tvResultLength;
      TextView tvResultLength = ViewBindings.findChildViewById(rootView, id);
      if (tvResultLength == null) {
        break missingId;
      }

      id = R.id.tvResultMetaphor;
      TextView tvResultMetaphor = ViewBindings.findChildViewById(rootView, id);
      if (tvResultMetaphor == null) {
        break missingId;
      }

      id = R.id.tvResultWeek;
      TextView tvResultWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvResultWeek == null) {
        break missingId;
      }

      id = R.id.tvResultWeight;
      TextView tvResultWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvResultWeight == null) {
        break missingId;
      }

      // The cast requires the top element to be a ConstraintLayout; another root type throws
      // ClassCastException here.
      return new FragmentBabyGrowthBinding((ConstraintLayout) rootView, btnTrack, etWeek,
          headerContainer, ivHeaderBanner, layoutResult, tilWeek, toolbar, tvCareTip, tvFruitIcon,
          tvMomChanges, tvResultDescription, tvResultLength, tvResultMetaphor, tvResultWeek,
          tvResultWeight);
    }
    // Reached only through a break, so id holds the last ID tried, which is the one that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
