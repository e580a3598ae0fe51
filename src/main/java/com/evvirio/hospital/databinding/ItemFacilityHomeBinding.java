/*
 * Binds the item_facility_home layout, whose root is a LinearLayout, to an icon view and a name
 * view. Either inflate or a direct bind call produces the binding. bind fails with an exception
 * naming the first required id it cannot find.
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

public final class ItemFacilityHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFacilityIcon;

  @NonNull
  public final TextView tvFacilityName;

  /**
   * Only bind calls this, after both children were found.
   */
  private ItemFacilityHomeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivFacilityIcon, @NonNull TextView tvFacilityName) {
    this.rootView = rootView;
    this.ivFacilityIcon = ivFacilityIcon;
    this.tvFacilityName = tvFacilityName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFacilityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFacilityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root its parent's layout params;
    // the addView below attaches it only when the flag is true.
    View root = inflater.inflate(R.layout.item_facility_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFacilityHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Two lookups: ivFacilityIcon is checked first, so if both views are absent the error names
    // ivFacilityIcon.
    missingId: {
      id = R.id.ivFacilityIcon;
      ImageView ivFacilityIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFacilityIcon == null) {
        break missingId;
      }

      id = R.id.tvFacilityName;
      TextView tvFacilityName = ViewBindings.findChildViewById(rootView, id);
      if (tvFacilityName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException after both
      // lookups succeed.
      return new ItemFacilityHomeBinding((LinearLayout) rootView, ivFacilityIcon, tvFacilityName);
    }
    // id still holds the resource whose lookup returned null, and getResourceName renders it as a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
