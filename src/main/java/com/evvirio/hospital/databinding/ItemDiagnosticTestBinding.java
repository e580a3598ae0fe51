/*
 * Turns the item_diagnostic_test layout into an object with one typed field per required child
 * view. inflate builds the view tree, or a caller passes an existing tree straight to bind. bind
 * looks up each child by id and passes the results to the private constructor. A missing child
 * makes bind throw instead of returning a partly filled binding. The root must also be a
 * MaterialCardView for the casts to succeed.
 */
package com.evvirio.hospital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvirio.hospital.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;

public final class ItemDiagnosticTestBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCheckBox cbSelect;

  @NonNull
  public final View colorBar;

  @NonNull
  public final LinearLayout priceContainer;

  /**
   * Points to the same object as the private root, because bind casts rootView itself instead of
   * looking up a child, so state set through rootCard is state on getRoot().
   */
  @NonNull
  public final MaterialCardView rootCard;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvPriceValue;

  @NonNull
  public final TextView tvTestName;

  private ItemDiagnosticTestBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCheckBox cbSelect, @NonNull View colorBar,
      @NonNull LinearLayout priceContainer, @NonNull MaterialCardView rootCard,
      @NonNull TextView tvCategory, @NonNull TextView tvPriceValue, @NonNull TextView tvTestName) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.colorBar = colorBar;
    this.priceContainer = priceContainer;
    this.rootCard = rootCard;
    this.tvCategory = tvCategory;
    this.tvPriceValue = tvPriceValue;
    this.tvTestName = tvTestName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiagnosticTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiagnosticTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets LayoutInflater build layout params from the
    // parent without adding the view. The addView below then attaches it only when asked, so the
    // value handed to bind is always the inflated layout root.
    View root = inflater.inflate(R.layout.item_diagnostic_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiagnosticTestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup. When a lookup returns null and the break leaves this
    // block, id still holds the resource that was missing. Lookups run in field order, so only the
    // first missing id is reported.
    missingId: {
      id = R.id.cbSelect;
      MaterialCheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.colorBar;
      View colorBar = ViewBindings.findChildViewById(rootView, id);
      if (colorBar == null) {
        break missingId;
      }

      id = R.id.priceContainer;
      LinearLayout priceContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceContainer == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a MaterialCardView, and it runs
      // only after the first three lookups have succeeded.
      MaterialCardView rootCard = (MaterialCardView) rootView;

      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvPriceValue;
      TextView tvPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceValue == null) {
        break missingId;
      }

      id = R.id.tvTestName;
      TextView tvTestName = ViewBindings.findChildViewById(rootView, id);
      if (tvTestName == null) {
        break missingId;
      }

      return new ItemDiagnosticTestBinding((MaterialCardView) rootView, cbSelect, colorBar,
          priceContainer, rootCard, tvCategory, tvPriceValue, tvTestName);
    }
    // getResourceName turns the numeric id into its full resource name, so the message identifies
    // the view entry instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
