/*
 * Binds the item_gallery layout to four required descendants under a LinearLayout root. inflate
 * builds the tree and hands it to bind. bind resolves each child by id in declaration order and
 * builds the binding only when all four exist. Otherwise it throws an exception carrying the name
 * of the first missing id.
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

public final class ItemGalleryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as View, so the lookup does not constrain the widget class of galleryShimmer or
   * gallerySkeleton.
   */
  @NonNull
  public final View galleryShimmer;

  @NonNull
  public final View gallerySkeleton;

  @NonNull
  public final ImageView ivGalleryImage;

  @NonNull
  public final TextView tvGalleryLabel;

  private ItemGalleryBinding(@NonNull LinearLayout rootView, @NonNull View galleryShimmer,
      @NonNull View gallerySkeleton, @NonNull ImageView ivGalleryImage,
      @NonNull TextView tvGalleryLabel) {
    this.rootView = rootView;
    this.galleryShimmer = galleryShimmer;
    this.gallerySkeleton = gallerySkeleton;
    this.ivGalleryImage = ivGalleryImage;
    this.tvGalleryLabel = tvGalleryLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that LayoutInflater returns the inflated root; attaching is done
    // separately so bind always receives that root.
    View root = inflater.inflate(R.layout.item_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGalleryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is set before its lookup, so a break leaves id pointing at the absent view; with
    // galleryShimmer and tvGalleryLabel both missing, only galleryShimmer is reported.
    missingId: {
      id = R.id.galleryShimmer;
      View galleryShimmer = ViewBindings.findChildViewById(rootView, id);
      if (galleryShimmer == null) {
        break missingId;
      }

      id = R.id.gallerySkeleton;
      View gallerySkeleton = ViewBindings.findChildViewById(rootView, id);
      if (gallerySkeleton == null) {
        break missingId;
      }

      id = R.id.ivGalleryImage;
      ImageView ivGalleryImage = ViewBindings.findChildViewById(rootView, id);
      if (ivGalleryImage == null) {
        break missingId;
      }

      id = R.id.tvGalleryLabel;
      TextView tvGalleryLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvGalleryLabel == null) {
        break missingId;
      }

      // The cast to LinearLayout is the last check; a different root class throws
      // ClassCastException here.
      return new ItemGalleryBinding((LinearLayout) rootView, galleryShimmer, gallerySkeleton,
          ivGalleryImage, tvGalleryLabel);
    }
    // Reached only when a lookup returned null; the resource name of id is appended to the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
