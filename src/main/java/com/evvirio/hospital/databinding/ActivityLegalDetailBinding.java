/*
 * Holds typed references to the legal detail screen's views: a header container, an icon, heading
 * and content text, and a toolbar, under a CoordinatorLayout root. inflate turns the layout into
 * views and bind resolves five ids in alphabetical order, returning a binding only when all exist
 * and throwing otherwise. The binding sets no text or image itself.
 */
package com.evvirio.hospital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvirio.hospital.R;

/**
 * Binding for activity_legal_detail. toolbar is the androidx.appcompat Toolbar, since the activity
 * passes it to setSupportActionBar.
 */
public final class ActivityLegalDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Held as a LinearLayout, so the view with this id must be one; imgLegalIcon and tvLegalHeader
   * are separate fields, not reached through it.
   */
  @NonNull
  public final LinearLayout headerBg;

  @NonNull
  public final ImageView imgLegalIcon;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvLegalContent;

  @NonNull
  public final TextView tvLegalHeader;

  /**
   * Private; only bind calls it, after every lookup succeeded.
   */
  private ActivityLegalDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout headerBg, @NonNull ImageView imgLegalIcon, @NonNull Toolbar toolbar,
      @NonNull TextView tvLegalContent, @NonNull TextView tvLegalHeader) {
    this.rootView = rootView;
    this.headerBg = headerBg;
    this.imgLegalIcon = imgLegalIcon;
    this.toolbar = toolbar;
    this.tvLegalContent = tvLegalContent;
    this.tvLegalHeader = tvLegalHeader;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLegalDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater does not turn the root's layout_ attributes into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLegalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params and nothing is attached. If attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.activity_legal_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is given root, not parent, so the lookups stay inside the inflated tree.
    return bind(root);
  }

  @NonNull
  public static ActivityLegalDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.headerBg;
      // findChildViewById searches below rootView; a match of another class with this id fails
      // with ClassCastException at this assignment.
      LinearLayout headerBg = ViewBindings.findChildViewById(rootView, id);
      if (headerBg == null) {
        break missingId;
      }

      id = R.id.imgLegalIcon;
      ImageView imgLegalIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgLegalIcon == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvLegalContent;
      // Both text views share the TextView type, so only their ids keep content and header apart.
      TextView tvLegalContent = ViewBindings.findChildViewById(rootView, id);
      if (tvLegalContent == null) {
        break missingId;
      }

      id = R.id.tvLegalHeader;
      TextView tvLegalHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvLegalHeader == null) {
        break missingId;
      }

      // This cast throws ClassCastException if rootView is not a CoordinatorLayout.
      return new ActivityLegalDetailBinding((CoordinatorLayout) rootView, headerBg, imgLegalIcon,
          toolbar, tvLegalContent, tvLegalHeader);
    }
    // getResourceName gives a name of the form package:id/tvLegalHeader for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
