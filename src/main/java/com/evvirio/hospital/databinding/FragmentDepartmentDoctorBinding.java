/*
 * Binds fragment_department_doctor: a ConstraintLayout root with an app bar, a toolbar and a
 * title, a RecyclerView, an empty-state container and an included skeleton list wrapped in its own
 * binding. Both inflate overloads end in bind. bind checks the six children in field order and
 * throws a NullPointerException naming the first missing ID, so a returned binding has all six.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvirio.hospital.R;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentDepartmentDoctorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout emptyState;

  /**
   * Typed as the included layout's binding class, built in bind from the view found under
   * layout_skeleton.
   */
  @NonNull
  public final LayoutSkeletonListBinding layoutSkeleton;

  @NonNull
  public final RecyclerView rvDoctors;

  /**
   * The view with this ID must be an androidx.appcompat Toolbar or a subclass, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  private FragmentDepartmentDoctorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull LinearLayout emptyState,
      @NonNull LayoutSkeletonListBinding layoutSkeleton, @NonNull RecyclerView rvDoctors,
      @NonNull Toolbar toolbar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.emptyState = emptyState;
    this.layoutSkeleton = layoutSkeleton;
    this.rvDoctors = rvDoctors;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDepartmentDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no LayoutParams from any container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDepartmentDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; parent supplies only LayoutParams, and the check below decides
    // whether to attach.
    View root = inflater.inflate(R.layout.fragment_department_doctor, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDepartmentDoctorBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // The ID is stored before each lookup so a break can report it; appBarLayout is checked
      // first, so it wins when several views are missing.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.emptyState;
      LinearLayout emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.layout_skeleton;
      // The include's root is found as a plain View; it is passed to
      // LayoutSkeletonListBinding.bind only after this null check.
      View layoutSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (layoutSkeleton == null) {
        break missingId;
      }
      // Built before rvDoctors, toolbar and tvTitle are checked, so a later missing view still
      // throws after this nested binding exists.
      LayoutSkeletonListBinding binding_layoutSkeleton = LayoutSkeletonListBinding.bind(layoutSkeleton);

      id = R.id.rvDoctors;
      RecyclerView rvDoctors = ViewBindings.findChildViewById(rootView, id);
      if (rvDoctors == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the top element to be a ConstraintLayout; arguments follow the field
      // order.
      return new FragmentDepartmentDoctorBinding((ConstraintLayout) rootView, appBarLayout,
          emptyState, binding_layoutSkeleton, rvDoctors, toolbar, tvTitle);
    }
    // Reached only through a break, with id naming the view that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
