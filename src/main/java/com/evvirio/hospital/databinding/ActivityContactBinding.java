/*
 * Gives typed access to the dial button, email button and toolbar of the inflated activity_contact
 * tree. inflate always ends in bind, so the same checks run whether a caller inflates here or
 * binds a view it already has, and a binding is either complete or not created at all.
 */
package com.evvirio.hospital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvirio.hospital.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for activity_contact. Only the toolbar and the dial and email buttons are exposed.
 */
public final class ActivityContactBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnDial;

  @NonNull
  public final MaterialButton btnEmail;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Called only by bind, with views it has already checked for null.
   */
  private ActivityContactBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnDial,
      @NonNull MaterialButton btnEmail, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnDial = btnDial;
    this.btnEmail = btnEmail;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The view is added to it separately, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btnDial;
      // A null result means no view below rootView has this id.
      MaterialButton btnDial = ViewBindings.findChildViewById(rootView, id);
      if (btnDial == null) {
        break missingId;
      }

      id = R.id.btnEmail;
      MaterialButton btnEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnEmail == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if the layout's root is another type.
      return new ActivityContactBinding((LinearLayout) rootView, btnDial, btnEmail, toolbar);
    }
    // getResourceName gives the form package:id/btnEmail, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
