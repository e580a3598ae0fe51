/*
 * Gives typed access to the item_specialist layout: a MaterialCardView root holding a
 * MaterialButton, a ShapeableImageView and two TextViews. Both inflate overloads end in bind. bind
 * resolves the four children in order and builds the object only after each one is found. A failed
 * lookup throws with the ID's resource name, so every field of a returned binding refers to a view
 * in the tree.
 */
package com.evvirio.hospital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvirio.hospital.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemSpecialistBinding implements ViewBinding {
  /**
   * The root is private, and getRoot returns it typed as MaterialCardView.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnBookSpecialist;

  /**
   * Typed as ShapeableImageView, so its shape and stroke methods are usable without a cast.
   */
  @NonNull
  public final ShapeableImageView ivSpecialistImage;

  @NonNull
  public final TextView tvSpecialistName;

  @NonNull
  public final TextView tvSpecialistTitle;

  private ItemSpecialistBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnBookSpecialist,
      @NonNull ShapeableImageView ivSpecialistImage, @NonNull TextView tvSpecialistName,
      @NonNull TextView tvSpecialistTitle) {
    this.rootView = rootView;
    this.btnBookSpecialist = btnBookSpecialist;
    this.ivSpecialistImage = ivSpecialistImage;
    this.tvSpecialistName = tvSpecialistName;
    this.tvSpecialistTitle = tvSpecialistTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpecialistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecialistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies the root's layout params, and false keeps the returned view
    // as the card itself. attachToParent with a null parent throws in addView.
    View root = inflater.inflate(R.layout.item_specialist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecialistBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block sends every null lookup to the throw below, with id holding the ID that
    // failed. If tvSpecialistName is missing, the two earlier lookups succeed and the error names
    // tvSpecialistName.
    missingId: {
      id = R.id.btnBookSpecialist;
      MaterialButton btnBookSpecialist = ViewBindings.findChildViewById(rootView, id);
      if (btnBookSpecialist == null) {
        break missingId;
      }

      id = R.id.ivSpecialistImage;
      // The generic lookup casts to ShapeableImageView on assignment. A plain ImageView with this
      // ID would throw ClassCastException here rather than being reported as missing.
      ShapeableImageView ivSpecialistImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSpecialistImage == null) {
        break missingId;
      }

      id = R.id.tvSpecialistName;
      TextView tvSpecialistName = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialistName == null) {
        break missingId;
      }

      id = R.id.tvSpecialistTitle;
      TextView tvSpecialistTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialistTitle == null) {
        break missingId;
      }

      // The root cast needs a MaterialCardView; any other root type throws ClassCastException.
      return new ItemSpecialistBinding((MaterialCardView) rootView, btnBookSpecialist,
          ivSpecialistImage, tvSpecialistName, tvSpecialistTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
