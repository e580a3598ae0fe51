/*
 * Gives typed access to the diagnostics screen's app bar, category chips, search field, test list,
 * selection controls and price summary. Callers get an instance from one of the two inflate
 * methods or from bind on an existing view, and both inflate paths end in bind. bind looks up all
 * seventeen required children in a fixed order and turns the skeleton child into a nested
 * list-skeleton binding. It calls the private constructor only once every lookup has succeeded, so
 * every public field is non-null on a returned instance, and the first missing id aborts with an
 * exception that names it.
 */
package com.evvirio.hospital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvirio.hospital.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

public final class FragmentDiagnosticsBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot, which returns it as a
   * CoordinatorLayout rather than a plain View.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialButton btnBookDiagnostic;

  /**
   * Declared as an ImageView, not a button type; the lookup in bind assigns the found view to this
   * type, so the layout's view with this id must be an ImageView or a subclass.
   */
  @NonNull
  public final ImageView btnCall;

  @NonNull
  public final TextView btnClearSelection;

  @NonNull
  public final TextView btnSelectAll;

  @NonNull
  public final MaterialCardView cardSummary;

  @NonNull
  public final Chip chipAll;

  @NonNull
  public final Chip chipCTScan;

  /**
   * The chip group and the five chips are looked up separately, so each chip is reachable here
   * without walking the group's children.
   */
  @NonNull
  public final ChipGroup chipGroupCategories;

  @NonNull
  public final Chip chipPathology;

  @NonNull
  public final Chip chipRadiology;

  @NonNull
  public final Chip chipUltrasound;

  @NonNull
  public final EditText etSearchTests;

  /**
   * Holds the nested binding built from the skeleton child, so the skeleton's own views are
   * reached through this object rather than through a View field.
   */
  @NonNull
  public final LayoutSkeletonListBinding layoutSkeleton;

  @NonNull
  public final RecyclerView rvTests;

  @NonNull
  public final TextView tvSelectedCount;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * Private, so bind is the only way to create an instance, and the null checks there are what
   * guarantee every field is set.
   */
  private FragmentDiagnosticsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull MaterialButton btnBookDiagnostic,
      @NonNull ImageView btnCall, @NonNull TextView btnClearSelection,
      @NonNull TextView btnSelectAll, @NonNull MaterialCardView cardSummary, @NonNull Chip chipAll,
      @NonNull Chip chipCTScan, @NonNull ChipGroup chipGroupCategories,
      @NonNull Chip chipPathology, @NonNull Chip chipRadiology, @NonNull Chip chipUltrasound,
      @NonNull EditText etSearchTests, @NonNull LayoutSkeletonListBinding layoutSkeleton,
      @NonNull RecyclerView rvTests, @NonNull TextView tvSelectedCount,
      @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnBookDiagnostic = btnBookDiagnostic;
    this.btnCall = btnCall;
    this.btnClearSelection = btnClearSelection;
    this.btnSelectAll = btnSelectAll;
    this.cardSummary = cardSummary;
    this.chipAll = chipAll;
    this.chipCTScan = chipCTScan;
    this.chipGroupCategories = chipGroupCategories;
    this.chipPathology = chipPathology;
    this.chipRadiology = chipRadiology;
    this.chipUltrasound = chipUltrasound;
    this.etSearchTests = etSearchTests;
    this.layoutSkeleton = layoutSkeleton;
    this.rvTests = rvTests;
    this.tvSelectedCount = tvSelectedCount;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiagnosticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container until
    // something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiagnosticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; when attachToParent is true the root is added with
    // addView, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_diagnostics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiagnosticsBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out to the error below with the id that was missing.
    int id;
    // Lookups run in declaration order and stop at the first absent id; for example, if both
    // chipCTScan and rvTests were missing, the exception would name chipCTScan because it is
    // checked earlier.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnBookDiagnostic;
      MaterialButton btnBookDiagnostic = ViewBindings.findChildViewById(rootView, id);
      if (btnBookDiagnostic == null) {
        break missingId;
      }

      id = R.id.btnCall;
      ImageView btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.btnClearSelection;
      TextView btnClearSelection = ViewBindings.findChildViewById(rootView, id);
      if (btnClearSelection == null) {
        break missingId;
      }

      id = R.id.btnSelectAll;
      TextView btnSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectAll == null) {
        break missingId;
      }

      id = R.id.cardSummary;
      MaterialCardView cardSummary = ViewBindings.findChildViewById(rootView, id);
      if (cardSummary == null) {
        break missingId;
      }

      id = R.id.chipAll;
      Chip chipAll = ViewBindings.findChildViewById(rootView, id);
      if (chipAll == null) {
        break missingId;
      }

      id = R.id.chipCTScan;
      Chip chipCTScan = ViewBindings.findChildViewById(rootView, id);
      if (chipCTScan == null) {
        break missingId;
      }

      id = R.id.chipGroupCategories;
      ChipGroup chipGroupCategories = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupCategories == null) {
        break missingId;
      }

      id = R.id.chipPathology;
      Chip chipPathology = ViewBindings.findChildViewById(rootView, id);
      if (chipPathology == null) {
        break missingId;
      }

      id = R.id.chipRadiology;
      Chip chipRadiology = ViewBindings.findChildViewById(rootView, id);
      if (chipRadiology == null) {
        break missingId;
      }

      id = R.id.chipUltrasound;
      Chip chipUltrasound = ViewBindings.findChildViewById(rootView, id);
      if (chipUltrasound == null) {
        break missingId;
      }

      id = R.id.etSearchTests;
      EditText etSearchTests = ViewBindings.findChildViewById(rootView, id);
      if (etSearchTests == null) {
        break missingId;
      }

      id = R.id.layout_skeleton;
      View layoutSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (layoutSkeleton == null) {
        break missingId;
      }
      // The nested bind runs before rvTests and the two text fields are checked, so any exception
      // it raises surfaces before a later missing id could be reported.
      LayoutSkeletonListBinding binding_layoutSkeleton = LayoutSkeletonListBinding.bind(layoutSkeleton);

      id = R.id.rvTests;
      RecyclerView rvTests = ViewBindings.findChildViewById(rootView, id);
      if (rvTests == null) {
        break missingId;
      }

      id = R.id.tvSelectedCount;
      TextView tvSelectedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedCount == null) {
        break missingId;
      }

      id = R.id.tvTotalPrice;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // A root of a type other than CoordinatorLayout throws ClassCastException here, after all
      // child lookups have already succeeded.
      return new FragmentDiagnosticsBinding((CoordinatorLayout) rootView, appBarLayout,
          btnBookDiagnostic, btnCall, btnClearSelection, btnSelectAll, cardSummary, chipAll,
          chipCTScan, chipGroupCategories, chipPathology, chipRadiology, chipUltrasound,
          etSearchTests, binding_layoutSkeleton, rvTests, tvSelectedCount, tvTotalPrice);
    }
    // id still holds the value of the lookup that failed, so its resource name identifies the
    // missing view in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
