/*
 * Gives typed access to the delete-account screen's views under a CoordinatorLayout root. inflate
 * builds the view tree and passes it to bind, which looks up six ids in alphabetical order and
 * throws on the first absent one; if both cbConfirm and spinnerReason were missing, only cbConfirm
 * would be reported. Holding a binding therefore means every field refers to a view in that tree.
 */
package com.evvirio.hospital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvirio.hospital.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Binding for activity_delete_account with a CoordinatorLayout root. The reason spinner, confirm
 * box, message field, progress bar and submit button are all required.
 */
public final class ActivityDeleteAccountBinding implements ViewBinding {
  /**
   * The CoordinatorLayout root, exposed only through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnSubmit;

  /**
   * Typed as MaterialCheckBox, so bind requires that class or a subclass for this id.
   */
  @NonNull
  public final MaterialCheckBox cbConfirm;

  @NonNull
  public final TextInputEditText etMessage;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A framework Spinner; bind requires that class or a subclass for this id.
   */
  @NonNull
  public final Spinner spinnerReason;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances exist only through bind.
   */
  private ActivityDeleteAccountBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnSubmit, @NonNull MaterialCheckBox cbConfirm,
      @NonNull TextInputEditText etMessage, @NonNull ProgressBar progressBar,
      @NonNull Spinner spinnerReason, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.cbConfirm = cbConfirm;
    this.etMessage = etMessage;
    this.progressBar = progressBar;
    this.spinnerReason = spinnerReason;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false, because addView is called on it
    // otherwise.
    View root = inflater.inflate(R.layout.activity_delete_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is given root, not parent, so lookups stay inside the inflated tree.
    return bind(root);
  }

  @NonNull
  public static ActivityDeleteAccountBinding bind(@NonNull View rootView) {
    // Lookups stop at the first missing view, and id keeps that view's id for the message below.
    int id;
    missingId: {
      id = R.id.btnSubmit;
      // findChildViewById searches below rootView and returns null when nothing there has the id;
      // a match of the wrong class fails with ClassCastException at this assignment.
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cbConfirm;
      MaterialCheckBox cbConfirm = ViewBindings.findChildViewById(rootView, id);
      if (cbConfirm == null) {
        break missingId;
      }

      id = R.id.etMessage;
      TextInputEditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.spinnerReason;
      Spinner spinnerReason = ViewBindings.findChildViewById(rootView, id);
      if (spinnerReason == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The CoordinatorLayout cast throws ClassCastException if the layout's root is another type.
      return new ActivityDeleteAccountBinding((CoordinatorLayout) rootView, btnSubmit, cbConfirm,
          etMessage, progressBar, spinnerReason, toolbar);
    }
    // getResourceName yields a name of the form package:id/spinnerReason for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
