/*
 * Gives typed access to the item_report layout: a MaterialCardView root holding two
 * MaterialButtons, a nested MaterialCardView, an ImageView and three TextViews. Both inflate
 * overloads build the tree and pass the root to bind. bind resolves the seven children in a fixed
 * order and hands them to the private constructor. If a lookup finds nothing, bind throws with
 * that ID's resource name, so a returned object never has an empty field.
 */
package com.evvirio.hospital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvirio.hospital.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class ItemReportBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as a MaterialCardView so that card-specific methods need no
   * cast.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnDownload;

  @NonNull
  public final MaterialButton btnViewReport;

  /**
   * cardIcon is a second MaterialCardView nested inside the root; it is a separate view from
   * rootView.
   */
  @NonNull
  public final MaterialCardView cardIcon;

  @NonNull
  public final ImageView ivReportType;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDoctorName;

  @NonNull
  public final TextView tvReportTitle;

  /**
   * The constructor is private and only stores references, so its arguments are guaranteed
   * non-null by the checks in bind.
   */
  private ItemReportBinding(@NonNull MaterialCardView rootView, @NonNull MaterialButton btnDownload,
      @NonNull MaterialButton btnViewReport, @NonNull MaterialCardView cardIcon,
      @NonNull ImageView ivReportType, @NonNull TextView tvDate, @NonNull TextView tvDoctorName,
      @NonNull TextView tvReportTitle) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.btnViewReport = btnViewReport;
    this.cardIcon = cardIcon;
    this.ivReportType = ivReportType;
    this.tvDate = tvDate;
    this.tvDoctorName = tvDoctorName;
    this.tvReportTitle = tvReportTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the card rather than the parent, and the parent still gives the
    // root its layout params. The parent is added to by hand only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btnDownload;
      // findChildViewById is generic, so the result is cast to the variable's type on assignment.
      // A view with this ID that is not a MaterialButton throws ClassCastException here instead of
      // breaking out.
      MaterialButton btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btnViewReport;
      MaterialButton btnViewReport = ViewBindings.findChildViewById(rootView, id);
      if (btnViewReport == null) {
        break missingId;
      }

      id = R.id.cardIcon;
      MaterialCardView cardIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardIcon == null) {
        break missingId;
      }

      id = R.id.ivReportType;
      ImageView ivReportType = ViewBindings.findChildViewById(rootView, id);
      if (ivReportType == null) {
        break missingId;
      }

      // Example: with tvDate absent, the five earlier lookups succeed, id is set to R.id.tvDate,
      // and the break skips tvDoctorName and tvReportTitle, so the error names tvDate.
      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDoctorName;
      TextView tvDoctorName = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorName == null) {
        break missingId;
      }

      id = R.id.tvReportTitle;
      TextView tvReportTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReportTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when bind is given a view that is not a
      // MaterialCardView.
      return new ItemReportBinding((MaterialCardView) rootView, btnDownload, btnViewReport,
          cardIcon, ivReportType, tvDate, tvDoctorName, tvReportTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
