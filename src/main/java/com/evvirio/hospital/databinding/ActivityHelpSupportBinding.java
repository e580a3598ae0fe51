/*
 * Wraps the inflated activity_help_support tree, exposing its root LinearLayout, the RecyclerView
 * of help rows and the Toolbar as typed fields. Both inflate overloads end in bind, which finds
 * each required view below the root in a fixed order and then builds the binding. The first view
 * not found makes bind throw NullPointerException with that view's resource name.
 */
package com.evvirio.hospital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvirio.hospital.R;

/**
 * Binding for activity_help_support. Unlike HelpSupportActivityBinding it has no cards: the entries
 * are rows of rvHelpItems.
 */
public final class ActivityHelpSupportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvHelpItems;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so bind is the only way to get an instance, and each field is non-null once it is
   * built.
   */
  private ActivityHelpSupportBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvHelpItems, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.rvHelpItems = rvHelpItems;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; with attachToParent true the parent must be
    // non-null, or addView below fails.
    View root = inflater.inflate(R.layout.activity_help_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpSupportBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // rvHelpItems is checked before toolbar, so a layout lacking both reports rvHelpItems in the
      // exception.
      id = R.id.rvHelpItems;
      RecyclerView rvHelpItems = ViewBindings.findChildViewById(rootView, id);
      if (rvHelpItems == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityHelpSupportBinding((LinearLayout) rootView, rvHelpItems, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
