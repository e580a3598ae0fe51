/*
 * Holds direct references to the views of the departments layout so callers avoid repeated id
 * lookups. Either inflate method builds the layout and hands the root to bind. bind finds each
 * required child, wraps the skeleton child in its own binding, and only then constructs the
 * instance. A missing child stops construction with an error that names its id.
 */
package com.evvirio.hospital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvirio.hospital.R;

public final class FragmentDepartmentsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Stores the nested binding for the skeleton child, not the raw view; that child's root view is
   * reached through the nested binding's getRoot.
   */
  @NonNull
  public final LayoutSkeletonListBinding layoutSkeleton;

  @NonNull
  public final RecyclerView rvDepartments;

  private FragmentDepartmentsBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutSkeletonListBinding layoutSkeleton, @NonNull RecyclerView rvDepartments) {
    this.rootView = rootView;
    this.layoutSkeleton = layoutSkeleton;
    this.rvDepartments = rvDepartments;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDepartmentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDepartmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout parameters from the parent without
    // attaching the view. Attaching is done by the explicit addView below, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_departments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDepartmentsBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out to the error below with the id that was missing.
    int id;
    missingId: {
      id = R.id.layout_skeleton;
      View layoutSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (layoutSkeleton == null) {
        break missingId;
      }
      LayoutSkeletonListBinding binding_layoutSkeleton = LayoutSkeletonListBinding.bind(layoutSkeleton);

      id = R.id.rvDepartments;
      RecyclerView rvDepartments = ViewBindings.findChildViewById(rootView, id);
      if (rvDepartments == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; binding any other root type throws
      // ClassCastException here.
      return new FragmentDepartmentsBinding((FrameLayout) rootView, binding_layoutSkeleton,
          rvDepartments);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
