/*
 * Gives typed access to the views of the help_support_activity layout, whose root is a
 * ConstraintLayout holding an app bar, a toolbar and five cards. Both inflate overloads inflate
 * that layout and hand its root to bind, which can also be called directly on a view inflated
 * elsewhere. bind looks up each required child by id and throws NullPointerException naming the
 * first one it cannot find, so a returned instance has every public field set to a non-null view.
 */
package com.evvirio.hospital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvirio.hospital.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;

public final class HelpSupportActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the root it is given to ConstraintLayout,
   * so a layout with another top element fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialCardView cardContactUs;

  @NonNull
  public final MaterialCardView cardDisclaimer;

  @NonNull
  public final MaterialCardView cardPrivacyPolicy;

  @NonNull
  public final MaterialCardView cardRefundPolicy;

  @NonNull
  public final MaterialCardView cardTermsConditions;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, after each argument has been checked for null.
   */
  private HelpSupportActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull MaterialCardView cardContactUs,
      @NonNull MaterialCardView cardDisclaimer, @NonNull MaterialCardView cardPrivacyPolicy,
      @NonNull MaterialCardView cardRefundPolicy, @NonNull MaterialCardView cardTermsConditions,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.cardContactUs = cardContactUs;
    this.cardDisclaimer = cardDisclaimer;
    this.cardPrivacyPolicy = cardPrivacyPolicy;
    this.cardRefundPolicy = cardRefundPolicy;
    this.cardTermsConditions = cardTermsConditions;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root comes back detached and the inflater has no
   * container from which to build its layout params.
   */
  @NonNull
  public static HelpSupportActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpSupportActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so it can build the root's layout params;
    // attaching happens afterwards through addView, which appends the root as the parent's last
    // child. When attachToParent is true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.help_support_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpSupportActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById searches the views below rootView for the id and returns null when none
      // matches, which sends control to the throw after the block.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cardContactUs;
      MaterialCardView cardContactUs = ViewBindings.findChildViewById(rootView, id);
      if (cardContactUs == null) {
        break missingId;
      }

      id = R.id.cardDisclaimer;
      MaterialCardView cardDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (cardDisclaimer == null) {
        break missingId;
      }

      id = R.id.cardPrivacyPolicy;
      MaterialCardView cardPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (cardPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.cardRefundPolicy;
      MaterialCardView cardRefundPolicy = ViewBindings.findChildViewById(rootView, id);
      if (cardRefundPolicy == null) {
        break missingId;
      }

      id = R.id.cardTermsConditions;
      MaterialCardView cardTermsConditions = ViewBindings.findChildViewById(rootView, id);
      if (cardTermsConditions == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new HelpSupportActivityBinding((ConstraintLayout) rootView, appBarLayout,
          cardContactUs, cardDisclaimer, cardPrivacyPolicy, cardRefundPolicy, cardTermsConditions,
          toolbar);
    }
    // The message carries the full resource name, e.g. "com.evvirio.hospital:id/toolbar" when only
    // the toolbar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
