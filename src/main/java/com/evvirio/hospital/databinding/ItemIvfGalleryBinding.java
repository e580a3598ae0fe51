/*
 * Binds the item_ivf_gallery layout, rooted in an androidx CardView, to two plain views and an
 * ImageView. inflate creates the tree, and bind looks up all three children by id in order. bind
 * returns the binding only when all three exist, and otherwise throws naming the first missing
 * one. getRoot returns the CardView typed as such.
 */
package com.evvirio.hospital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvirio.hospital.R;

public final class ItemIvfGalleryBinding implements ViewBinding {
  /**
   * Typed as androidx CardView, not MaterialCardView, so the root cast in bind accepts any
   * CardView subclass.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final View galleryShimmer;

  @NonNull
  public final View gallerySkeleton;

  @NonNull
  public final ImageView ivGalleryImage;

  private ItemIvfGalleryBinding(@NonNull CardView rootView, @NonNull View galleryShimmer,
      @NonNull View gallerySkeleton, @NonNull ImageView ivGalleryImage) {
    this.rootView = rootView;
    this.galleryShimmer = galleryShimmer;
    this.gallerySkeleton = gallerySkeleton;
    this.ivGalleryImage = ivGalleryImage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIvfGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIvfGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the root is attached by the following addView when
    // requested, and bind receives the inflated root either way.
    View root = inflater.inflate(R.layout.item_ivf_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIvfGalleryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Three lookups run in order with id updated first each time. For example, a layout lacking
    // gallerySkeleton and ivGalleryImage reports gallerySkeleton.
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

      // The CardView cast runs only after all three lookups succeed, and throws ClassCastException
      // for a root of another class.
      return new ItemIvfGalleryBinding((CardView) rootView, galleryShimmer, gallerySkeleton,
          ivGalleryImage);
    }
    // Only a break reaches here, with id naming the missing view; getResourceName supplies its
    // readable form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
