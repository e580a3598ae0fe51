/*
 * Wraps the fragment_all_visiting layout, holding its LinearLayout root, a RecyclerView and a
 * nested binding for an included skeleton list layout. Both inflate overloads delegate to bind,
 * which resolves both children or throws a NullPointerException naming the first missing ID.
 */
package com.evvirio.hospital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvirio.hospital.R;

public final class FragmentAllVisitingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutSkeletonListBinding layoutSkeleton;

  @NonNull
  public final RecyclerView rvAllVisitingDoctors;

  private FragmentAllVisitingBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutSkeletonListBinding layoutSkeleton,
      @NonNull RecyclerView rvAllVisitingDoctors) {
    this.rootView = rootView;
    this.layoutSkeleton = layoutSkeleton;
    this.rvAllVisitingDoctors = rvAllVisitingDoctors;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllVisitingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllVisitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent supplies only LayoutParams; the root is added to parent only
    // when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_all_visiting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllVisitingBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.layout_skeleton;
      // Looked up as a plain View because it is the root of an included layout; it is wrapped only
      // after this null check passes.
      View layoutSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (layoutSkeleton == null) {
        break missingId;
      }
      // Built before rvAllVisitingDoctors is checked, so a missing RecyclerView still throws after
      // this nested binding has been created and discarded.
      LayoutSkeletonListBinding binding_layoutSkeleton = LayoutSkeletonListBinding.bind(layoutSkeleton);

      id = R.id.rvAllVisitingDoctors;
      RecyclerView rvAllVisitingDoctors = ViewBindings.findChildViewById(rootView, id);
      if (rvAllVisitingDoctors == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout.
      return new FragmentAllVisitingBinding((LinearLayout) rootView, binding_layoutSkeleton,
          rvAllVisitingDoctors);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
