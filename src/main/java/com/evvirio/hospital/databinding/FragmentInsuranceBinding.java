/*
 * Holds typed references to the back button and three GridLayouts of the fragment_insurance
 * layout, whose root is a CoordinatorLayout. The inflate methods inflate the layout and pass its
 * root to bind. bind looks the four views up by ID in a fixed order and either returns a binding
 * with no null fields or throws naming the first ID it could not find.
 */
package com.evvirio.hospital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvirio.hospital.R;

public final class FragmentInsuranceBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final GridLayout gridGovSchemes;

  @NonNull
  public final GridLayout gridInsuranceCos;

  @NonNull
  public final GridLayout gridTPAs;

  private FragmentInsuranceBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageButton btnBack, @NonNull GridLayout gridGovSchemes,
      @NonNull GridLayout gridInsuranceCos, @NonNull GridLayout gridTPAs) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.gridGovSchemes = gridGovSchemes;
    this.gridInsuranceCos = gridInsuranceCos;
    this.gridTPAs = gridTPAs;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInsuranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInsuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only supplies layout params. A true attachToParent
    // then requires a non-null parent on the next line.
    View root = inflater.inflate(R.layout.fragment_insurance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInsuranceBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored before its lookup, so a break here leaves id naming the missing view, for
    // example R.id.gridTPAs when only that grid is absent.
    missingId: {
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.gridGovSchemes;
      GridLayout gridGovSchemes = ViewBindings.findChildViewById(rootView, id);
      if (gridGovSchemes == null) {
        break missingId;
      }

      id = R.id.gridInsuranceCos;
      GridLayout gridInsuranceCos = ViewBindings.findChildViewById(rootView, id);
      if (gridInsuranceCos == null) {
        break missingId;
      }

      id = R.id.gridTPAs;
      GridLayout gridTPAs = ViewBindings.findChildViewById(rootView, id);
      if (gridTPAs == null) {
        break missingId;
      }

      // An unchecked cast: a root that is not a CoordinatorLayout throws ClassCastException here.
      return new FragmentInsuranceBinding((CoordinatorLayout) rootView, btnBack, gridGovSchemes,
          gridInsuranceCos, gridTPAs);
    }
    // This is reached only through a break, and the exception reports only the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
