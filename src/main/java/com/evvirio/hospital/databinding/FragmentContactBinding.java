/*
 * Binds fragment_contact: a ConstraintLayout root with an emergency button, a map card and two
 * LinearLayout rows, held as final fields. The inflate methods inflate the layout detached,
 * optionally add it to a parent, then pass it to bind. bind resolves all four children or throws a
 * NullPointerException with the name of the first one it cannot find.
 */
package com.evvirio.hospital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvirio.hospital.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class FragmentContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnEmergency;

  @NonNull
  public final MaterialCardView cardMap;

  /**
   * Held as the row containers themselves, not as any views inside them.
   */
  @NonNull
  public final LinearLayout layoutEmail;

  @NonNull
  public final LinearLayout layoutPhone;

  private FragmentContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnEmergency, @NonNull MaterialCardView cardMap,
      @NonNull LinearLayout layoutEmail, @NonNull LinearLayout layoutPhone) {
    this.rootView = rootView;
    this.btnEmergency = btnEmergency;
    this.cardMap = cardMap;
    this.layoutEmail = layoutEmail;
    this.layoutPhone = layoutPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not resolved against a container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent supplies only LayoutParams; attaching happens below and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is btnEmergency, cardMap, layoutEmail, layoutPhone; e.g. if cardMap and
   * layoutPhone are both missing, only cardMap is reported.
   */
  @NonNull
  public static FragmentContactBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.btnEmergency;
      // The typed assignment throws ClassCastException if the view with this ID is not a
      // MaterialButton.
      MaterialButton btnEmergency = ViewBindings.findChildViewById(rootView, id);
      if (btnEmergency == null) {
        break missingId;
      }

      id = R.id.cardMap;
      MaterialCardView cardMap = ViewBindings.findChildViewById(rootView, id);
      if (cardMap == null) {
        break missingId;
      }

      id = R.id.layoutEmail;
      LinearLayout layoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmail == null) {
        break missingId;
      }

      id = R.id.layoutPhone;
      LinearLayout layoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhone == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast requires the layout's top element
      // to be a ConstraintLayout.
      return new FragmentContactBinding((ConstraintLayout) rootView, btnEmergency, cardMap,
          layoutEmail, layoutPhone);
    }
    // id still holds the ID whose lookup returned null; getResourceName turns it into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
