/*
 * Binds the views of the item_department layout, a LinearLayout root holding an icon, name and
 * description texts, and two views typed only as View, to public final fields. inflate builds the
 * layout and passes its root to bind, which looks up the five children in declaration order and
 * throws NullPointerException naming the first missing one, so a returned binding has no null
 * field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvirio.hospital.R;

public final class ItemDepartmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View deptShimmer;

  @NonNull
  public final View deptSkeleton;

  @NonNull
  public final ImageView ivDeptIcon;

  @NonNull
  public final TextView tvDeptDesc;

  @NonNull
  public final TextView tvDeptName;

  /**
   * deptShimmer and deptSkeleton share the type View, and tvDeptDesc and tvDeptName share
   * TextView, so swapping either pair in bind's constructor call would compile yet bind the wrong
   * views.
   */
  private ItemDepartmentBinding(@NonNull LinearLayout rootView, @NonNull View deptShimmer,
      @NonNull View deptSkeleton, @NonNull ImageView ivDeptIcon, @NonNull TextView tvDeptDesc,
      @NonNull TextView tvDeptName) {
    this.rootView = rootView;
    this.deptShimmer = deptShimmer;
    this.deptSkeleton = deptSkeleton;
    this.ivDeptIcon = ivDeptIcon;
    this.tvDeptDesc = tvDeptDesc;
    this.tvDeptName = tvDeptName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDepartmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDepartmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for the root's layout params only; addView attaches the root afterwards, and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_department, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDepartmentBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.deptShimmer;
      View deptShimmer = ViewBindings.findChildViewById(rootView, id);
      if (deptShimmer == null) {
        break missingId;
      }

      id = R.id.deptSkeleton;
      View deptSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (deptSkeleton == null) {
        break missingId;
      }

      id = R.id.ivDeptIcon;
      ImageView ivDeptIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDeptIcon == null) {
        break missingId;
      }

      id = R.id.tvDeptDesc;
      TextView tvDeptDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDeptDesc == null) {
        break missingId;
      }

      id = R.id.tvDeptName;
      TextView tvDeptName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeptName == null) {
        break missingId;
      }

      return new ItemDepartmentBinding((LinearLayout) rootView, deptShimmer, deptSkeleton,
          ivDeptIcon, tvDeptDesc, tvDeptName);
    }
    // For example, if only tvDeptName is absent, the first four lookups pass, id holds
    // R.id.tvDeptName, and the message ends in id/tvDeptName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
