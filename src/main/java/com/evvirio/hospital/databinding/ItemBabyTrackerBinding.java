/*
 * Binds the views of the item_baby_tracker layout, a CardView holding one ImageView and six
 * TextViews, to public final fields. The inflate overloads inflate that layout and call bind on
 * its root, and bind checks each child by id, throwing NullPointerException for the first one
 * absent, so a returned instance carries no null fields.
 */
package com.evvirio.hospital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvirio.hospital.R;

public final class ItemBabyTrackerBinding implements ViewBinding {
  /**
   * bind casts its argument to CardView, so the layout's root element must be a CardView or
   * binding fails with ClassCastException; getRoot hands it back with that type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivTrackerImage;

  @NonNull
  public final TextView tvTrackerDesc;

  @NonNull
  public final TextView tvTrackerEmoji;

  @NonNull
  public final TextView tvTrackerFruit;

  @NonNull
  public final TextView tvTrackerSize;

  @NonNull
  public final TextView tvTrackerWeek;

  @NonNull
  public final TextView tvTrackerWeight;

  /**
   * The six TextView parameters are interchangeable to the compiler, so their order here and in
   * bind's constructor call must agree by name; a mismatch would still compile and show, say, the
   * weight text in the size view.
   */
  private ItemBabyTrackerBinding(@NonNull CardView rootView, @NonNull ImageView ivTrackerImage,
      @NonNull TextView tvTrackerDesc, @NonNull TextView tvTrackerEmoji,
      @NonNull TextView tvTrackerFruit, @NonNull TextView tvTrackerSize,
      @NonNull TextView tvTrackerWeek, @NonNull TextView tvTrackerWeight) {
    this.rootView = rootView;
    this.ivTrackerImage = ivTrackerImage;
    this.tvTrackerDesc = tvTrackerDesc;
    this.tvTrackerEmoji = tvTrackerEmoji;
    this.tvTrackerFruit = tvTrackerFruit;
    this.tvTrackerSize = tvTrackerSize;
    this.tvTrackerWeek = tvTrackerWeek;
    this.tvTrackerWeight = tvTrackerWeight;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBabyTrackerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBabyTrackerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only so the root gets layout params from it; attaching, when asked
    // for, happens through addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_baby_tracker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBabyTrackerBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivTrackerImage;
      // The ImageView is looked up first, so when it and any TextView are missing together, the
      // ImageView's id is the one reported.
      ImageView ivTrackerImage = ViewBindings.findChildViewById(rootView, id);
      if (ivTrackerImage == null) {
        break missingId;
      }

      id = R.id.tvTrackerDesc;
      TextView tvTrackerDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTrackerDesc == null) {
        break missingId;
      }

      id = R.id.tvTrackerEmoji;
      TextView tvTrackerEmoji = ViewBindings.findChildViewById(rootView, id);
      if (tvTrackerEmoji == null) {
        break missingId;
      }

      id = R.id.tvTrackerFruit;
      TextView tvTrackerFruit = ViewBindings.findChildViewById(rootView, id);
      if (tvTrackerFruit == null) {
        break missingId;
      }

      id = R.id.tvTrackerSize;
      TextView tvTrackerSize = ViewBindings.findChildViewById(rootView, id);
      if (tvTrackerSize == null) {
        break missingId;
      }

      id = R.id.tvTrackerWeek;
      TextView tvTrackerWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvTrackerWeek == null) {
        break missingId;
      }

      id = R.id.tvTrackerWeight;
      TextView tvTrackerWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvTrackerWeight == null) {
        break missingId;
      }

      return new ItemBabyTrackerBinding((CardView) rootView, ivTrackerImage, tvTrackerDesc,
          tvTrackerEmoji, tvTrackerFruit, tvTrackerSize, tvTrackerWeek, tvTrackerWeight);
    }
    // The thrown message names, for example, "com.evvirio.hospital:id/tvTrackerWeek" when that is the
    // first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
