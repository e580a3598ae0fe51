/*
 * Holds the views of the item_diagnostic_card_home layout, a MaterialCardView root with a button,
 * two images and two texts. An inflate overload inflates that layout and passes its root to bind,
 * which finds each child by id and throws NullPointerException for the first one absent, so a
 * returned instance has every field set.
 */
package com.evvirio.hospital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvirio.hospital.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class ItemDiagnosticCardHomeBinding implements ViewBinding {
  /**
   * getRoot returns this as MaterialCardView; because bind casts to that class, the layout's root
   * must be a MaterialCardView or a ClassCastException follows.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnViewTests;

  @NonNull
  public final ImageView ivDiagBackground;

  @NonNull
  public final ImageView ivDiagIcon;

  @NonNull
  public final TextView tvDiagDesc;

  @NonNull
  public final TextView tvDiagTitle;

  /**
   * ivDiagBackground and ivDiagIcon share ImageView, and tvDiagDesc and tvDiagTitle share
   * TextView, so their order must match bind's constructor call; a swap compiles but crosses the
   * views.
   */
  private ItemDiagnosticCardHomeBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnViewTests, @NonNull ImageView ivDiagBackground,
      @NonNull ImageView ivDiagIcon, @NonNull TextView tvDiagDesc, @NonNull TextView tvDiagTitle) {
    this.rootView = rootView;
    this.btnViewTests = btnViewTests;
    this.ivDiagBackground = ivDiagBackground;
    this.ivDiagIcon = ivDiagIcon;
    this.tvDiagDesc = tvDiagDesc;
    this.tvDiagTitle = tvDiagTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiagnosticCardHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the card is inflated detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiagnosticCardHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root; addView does that instead when
    // asked, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.item_diagnostic_card_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are searched in the fixed order below. The first one not found is reported by resource
   * name, e.g. "com.evvirio.hospital:id/btnViewTests", and later ones are skipped.
   */
  @NonNull
  public static ItemDiagnosticCardHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnViewTests;
      MaterialButton btnViewTests = ViewBindings.findChildViewById(rootView, id);
      if (btnViewTests == null) {
        break missingId;
      }

      id = R.id.ivDiagBackground;
      ImageView ivDiagBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivDiagBackground == null) {
        break missingId;
      }

      id = R.id.ivDiagIcon;
      ImageView ivDiagIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDiagIcon == null) {
        break missingId;
      }

      id = R.id.tvDiagDesc;
      TextView tvDiagDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDiagDesc == null) {
        break missingId;
      }

      id = R.id.tvDiagTitle;
      TextView tvDiagTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDiagTitle == null) {
        break missingId;
      }

      // Reached only after all five lookups returned non-null views.
      return new ItemDiagnosticCardHomeBinding((MaterialCardView) rootView, btnViewTests,
          ivDiagBackground, ivDiagIcon, tvDiagDesc, tvDiagTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
