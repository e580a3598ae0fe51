/*
 * Keeps direct references to the required views of the inflated activity_callback tree. Instances
 * come only from bind, called directly on an existing view or through inflate, which inflates the
 * layout and passes the root on; bind either builds the binding or throws, so every field of an
 * instance is non-null.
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
import com.google.android.material.textfield.TextInputEditText;

/**
 * Binding for activity_callback. Holds the toolbar, the name and phone inputs and the submit
 * button.
 */
public final class ActivityCallbackBinding implements ViewBinding {
  /**
   * The inflated root as the layout declares it; read it through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final TextInputEditText etPhone;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so the only caller is bind, after every lookup has succeeded.
   */
  private ActivityCallbackBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnSubmit,
      @NonNull TextInputEditText etName, @NonNull TextInputEditText etPhone,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etName = etName;
    this.etPhone = etPhone;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallbackBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater does not turn the root's layout_ attributes into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params and nothing is attached. If attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.activity_callback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallbackBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.btnSubmit;
      // findChildViewById searches below rootView and casts the match to the declared type, so a
      // view of another class with this id throws ClassCastException at this assignment.
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etName;
      TextInputEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etPhone;
      TextInputEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityCallbackBinding((LinearLayout) rootView, btnSubmit, etName, etPhone,
          toolbar);
    }
    // Runs only after a break; the message carries a resource name of the form package:id/etPhone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
