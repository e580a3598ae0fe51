/*
 * Wraps the views of the item_banner layout, a ConstraintLayout root whose children include an
 * image, a title, a booking button, a ProgressBar and two views typed only as View. Callers get an
 * instance from an inflate overload, which inflates the layout and forwards its root to bind, or
 * from bind on an existing view. bind requires each of the six children and throws
 * NullPointerException naming the first one missing.
 */
package com.evvirio.hospital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvirio.hospital.R;
import com.google.android.material.button.MaterialButton;

public final class ItemBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar bannerLoader;

  /**
   * bannerShimmer and bannerSkeleton are declared as plain View, so any view class at these ids
   * satisfies bind; the other fields must match the class the layout uses, or the typed assignment
   * in bind fails with ClassCastException.
   */
  @NonNull
  public final View bannerShimmer;

  @NonNull
  public final View bannerSkeleton;

  @NonNull
  public final MaterialButton btnBookBanner;

  @NonNull
  public final ImageView ivBannerImage;

  @NonNull
  public final TextView tvBannerTitle;

  private ItemBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar bannerLoader, @NonNull View bannerShimmer, @NonNull View bannerSkeleton,
      @NonNull MaterialButton btnBookBanner, @NonNull ImageView ivBannerImage,
      @NonNull TextView tvBannerTitle) {
    this.rootView = rootView;
    this.bannerLoader = bannerLoader;
    this.bannerShimmer = bannerShimmer;
    this.bannerSkeleton = bannerSkeleton;
    this.btnBookBanner = btnBookBanner;
    this.ivBannerImage = ivBannerImage;
    this.tvBannerTitle = tvBannerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent informs the root's layout params only; addView attaches the root afterwards when
    // asked, and requires parent to be non-null in that case.
    View root = inflater.inflate(R.layout.item_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bannerLoader;
      ProgressBar bannerLoader = ViewBindings.findChildViewById(rootView, id);
      if (bannerLoader == null) {
        break missingId;
      }

      id = R.id.bannerShimmer;
      View bannerShimmer = ViewBindings.findChildViewById(rootView, id);
      if (bannerShimmer == null) {
        break missingId;
      }

      id = R.id.bannerSkeleton;
      View bannerSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (bannerSkeleton == null) {
        break missingId;
      }

      id = R.id.btnBookBanner;
      MaterialButton btnBookBanner = ViewBindings.findChildViewById(rootView, id);
      if (btnBookBanner == null) {
        break missingId;
      }

      id = R.id.ivBannerImage;
      ImageView ivBannerImage = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerImage == null) {
        break missingId;
      }

      id = R.id.tvBannerTitle;
      TextView tvBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null; the cast needs the inflated root to
      // be a ConstraintLayout.
      return new ItemBannerBinding((ConstraintLayout) rootView, bannerLoader, bannerShimmer,
          bannerSkeleton, btnBookBanner, ivBannerImage, tvBannerTitle);
    }
    // getResourceName turns the int id into its package:type/entry name, so a missing bannerLoader
    // is reported with a name ending in id/bannerLoader.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
