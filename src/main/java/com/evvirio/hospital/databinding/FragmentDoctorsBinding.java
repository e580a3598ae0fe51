/*
 * Gives typed handles to the doctors list layout, covering search input, a horizontally scrolled
 * category row, the list itself, an empty-state area and a skeleton. Both inflate overloads
 * produce the root and pass it to bind. bind resolves ten children in declaration order, wraps the
 * skeleton in a nested list-skeleton binding, and constructs the instance only when all ten are
 * present.
 */
package com.evvirio.hospital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvirio.hospital.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;

public final class FragmentDoctorsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialCardView cardSearch;

  @NonNull
  public final HorizontalScrollView categoryScroll;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClearSearch;

  @NonNull
  public final LinearLayout layoutCategoryTabs;

  /**
   * The empty-state area is a ScrollView, so the assignment in bind fails with ClassCastException
   * if the view under this id is some other container.
   */
  @NonNull
  public final ScrollView layoutEmptyState;

  /**
   * Same nested list-skeleton binding type as the departments and diagnostics layouts, bound from
   * the child with id layout_skeleton.
   */
  @NonNull
  public final LayoutSkeletonListBinding layoutSkeleton;

  @NonNull
  public final LinearLayout mainContent;

  @NonNull
  public final RecyclerView rvDoctors;

  /**
   * Only bind calls this, after every lookup has returned non-null.
   */
  private FragmentDoctorsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull MaterialCardView cardSearch,
      @NonNull HorizontalScrollView categoryScroll, @NonNull EditText etSearch,
      @NonNull ImageView ivClearSearch, @NonNull LinearLayout layoutCategoryTabs,
      @NonNull ScrollView layoutEmptyState, @NonNull LayoutSkeletonListBinding layoutSkeleton,
      @NonNull LinearLayout mainContent, @NonNull RecyclerView rvDoctors) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.cardSearch = cardSearch;
    this.categoryScroll = categoryScroll;
    this.etSearch = etSearch;
    this.ivClearSearch = ivClearSearch;
    this.layoutCategoryTabs = layoutCategoryTabs;
    this.layoutEmptyState = layoutEmptyState;
    this.layoutSkeleton = layoutSkeleton;
    this.mainContent = mainContent;
    this.rvDoctors = rvDoctors;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDoctorsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached, with no parent supplying layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDoctorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; when it is true, the root is attached by
    // addView below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_doctors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDoctorsBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out to the error below with the id that was missing.
    int id;
    // The ten lookups run in field order and the block is left at the first miss; if etSearch and
    // rvDoctors were both absent, the message would name etSearch.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cardSearch;
      MaterialCardView cardSearch = ViewBindings.findChildViewById(rootView, id);
      if (cardSearch == null) {
        break missingId;
      }

      id = R.id.categoryScroll;
      HorizontalScrollView categoryScroll = ViewBindings.findChildViewById(rootView, id);
      if (categoryScroll == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivClearSearch;
      ImageView ivClearSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivClearSearch == null) {
        break missingId;
      }

      id = R.id.layoutCategoryTabs;
      LinearLayout layoutCategoryTabs = ViewBindings.findChildViewById(rootView, id);
      if (layoutCategoryTabs == null) {
        break missingId;
      }

      id = R.id.layoutEmptyState;
      ScrollView layoutEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyState == null) {
        break missingId;
      }

      id = R.id.layout_skeleton;
      View layoutSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (layoutSkeleton == null) {
        break missingId;
      }
      // The nested bind receives the skeleton view found just above and is built before
      // mainContent and rvDoctors are looked up.
      LayoutSkeletonListBinding binding_layoutSkeleton = LayoutSkeletonListBinding.bind(layoutSkeleton);

      id = R.id.mainContent;
      LinearLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.rvDoctors;
      RecyclerView rvDoctors = ViewBindings.findChildViewById(rootView, id);
      if (rvDoctors == null) {
        break missingId;
      }

      // Casting to CoordinatorLayout ties this binding to a layout whose top element is that
      // class.
      return new FragmentDoctorsBinding((CoordinatorLayout) rootView, appBarLayout, cardSearch,
          categoryScroll, etSearch, ivClearSearch, layoutCategoryTabs, layoutEmptyState,
          binding_layoutSkeleton, mainContent, rvDoctors);
    }
    // id holds whichever id was assigned last before the break, which is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
