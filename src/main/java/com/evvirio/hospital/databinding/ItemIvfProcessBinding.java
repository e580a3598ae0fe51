/*
 * Gives typed access to the views of the item_ivf_process layout: a CardView root holding one
 * ImageView and three TextViews. Each inflate overload builds the view tree and passes it to bind.
 * bind looks up every child by ID and calls the private constructor only when all of them are
 * found. A missing child raises an exception that names its ID, so any instance that is returned
 * has every field set.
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

public final class ItemIvfProcessBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a CardView instead of a
   * plain View.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivStepIcon;

  @NonNull
  public final TextView tvStepDescription;

  @NonNull
  public final TextView tvStepNumber;

  @NonNull
  public final TextView tvStepTitle;

  private ItemIvfProcessBinding(@NonNull CardView rootView, @NonNull ImageView ivStepIcon,
      @NonNull TextView tvStepDescription, @NonNull TextView tvStepNumber,
      @NonNull TextView tvStepTitle) {
    this.rootView = rootView;
    this.ivStepIcon = ivStepIcon;
    this.tvStepDescription = tvStepDescription;
    this.tvStepNumber = tvStepNumber;
    this.tvStepTitle = tvStepTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIvfProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIvfProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated item as the return value; with true the inflater would
    // return the parent instead. The parent is still used to build the root's layout params, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_ivf_process, parent, false);
    if (attachToParent) {
      // Here a null parent combined with attachToParent set to true throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIvfProcessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the ID that failed. For
    // example, a missing tvStepNumber leaves id equal to R.id.tvStepNumber, and that is the ID
    // reported below.
    missingId: {
      id = R.id.ivStepIcon;
      ImageView ivStepIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStepIcon == null) {
        break missingId;
      }

      id = R.id.tvStepDescription;
      TextView tvStepDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvStepDescription == null) {
        break missingId;
      }

      id = R.id.tvStepNumber;
      TextView tvStepNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvStepNumber == null) {
        break missingId;
      }

      id = R.id.tvStepTitle;
      TextView tvStepTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStepTitle == null) {
        break missingId;
      }

      return new ItemIvfProcessBinding((CardView) rootView, ivStepIcon, tvStepDescription,
          tvStepNumber, tvStepTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
