/*
 * Binds the four views of R.layout.fragment_reports under a CoordinatorLayout root. inflate passes
 * the inflated root to bind, which finds each id in order and throws a NullPointerException naming
 * the first one that is missing.
 */
package com.evvirio.hospital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvirio.hospital.R;

public final class FragmentReportsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final EditText etSearchReports;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvReports;

  /**
   * Despite its prefix, this field is a LinearLayout, so callers can use only the View and
   * LinearLayout API on it, not TextView methods.
   */
  @NonNull
  public final LinearLayout tvEmptyReports;

  private FragmentReportsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull EditText etSearchReports, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvReports, @NonNull LinearLayout tvEmptyReports) {
    this.rootView = rootView;
    this.etSearchReports = etSearchReports;
    this.progressBar = progressBar;
    this.rvReports = rvReports;
    this.tvEmptyReports = tvEmptyReports;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout's own root, which is what
    // bind must receive; the parent, if given, only shapes the LayoutParams.
    View root = inflater.inflate(R.layout.fragment_reports, parent, false);
    // Requires a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.etSearchReports;
      EditText etSearchReports = ViewBindings.findChildViewById(rootView, id);
      if (etSearchReports == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvReports;
      RecyclerView rvReports = ViewBindings.findChildViewById(rootView, id);
      if (rvReports == null) {
        break missingId;
      }

      id = R.id.tvEmptyReports;
      LinearLayout tvEmptyReports = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyReports == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast requires the layout root to be a
      // CoordinatorLayout.
      return new FragmentReportsBinding((CoordinatorLayout) rootView, etSearchReports,
          progressBar, rvReports, tvEmptyReports);
    }
    // id still holds the failed lookup's id here, and getResourceName turns it into its full
    // package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
