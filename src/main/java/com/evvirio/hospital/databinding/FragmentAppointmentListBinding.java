/*
 * Wraps fragment_appointment_list: a LinearLayout root holding a layoutEmpty container, an
 * included skeleton list bound through its own binding class, and the rvAppointments list. bind
 * checks layoutEmpty, then layout_skeleton, then rvAppointments. It throws a NullPointerException
 * naming the first ID it cannot find, so callers get a binding only when all three exist.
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

public final class FragmentAppointmentListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout, so the view with this ID must be one, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final LayoutSkeletonListBinding layoutSkeleton;

  @NonNull
  public final RecyclerView rvAppointments;

  private FragmentAppointmentListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutEmpty, @NonNull LayoutSkeletonListBinding layoutSkeleton,
      @NonNull RecyclerView rvAppointments) {
    this.rootView = rootView;
    this.layoutEmpty = layoutEmpty;
    this.layoutSkeleton = layoutSkeleton;
    this.rvAppointments = rvAppointments;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppointmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppointmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent supplies only LayoutParams; attaching below then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_appointment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppointmentListBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.layoutEmpty;
      LinearLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      // id is reassigned before the lookup, so a missing include is reported as layout_skeleton
      // rather than under any ID inside it.
      id = R.id.layout_skeleton;
      View layoutSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (layoutSkeleton == null) {
        break missingId;
      }
      // Runs only after the include's root is known to exist; rvAppointments is still unchecked at
      // this point.
      LayoutSkeletonListBinding binding_layoutSkeleton = LayoutSkeletonListBinding.bind(layoutSkeleton);

      id = R.id.rvAppointments;
      RecyclerView rvAppointments = ViewBindings.findChildViewById(rootView, id);
      if (rvAppointments == null) {
        break missingId;
      }

      // The cast requires the top element to be a LinearLayout; the three children are passed in
      // the same order as the fields.
      return new FragmentAppointmentListBinding((LinearLayout) rootView, layoutEmpty,
          binding_layoutSkeleton, rvAppointments);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
