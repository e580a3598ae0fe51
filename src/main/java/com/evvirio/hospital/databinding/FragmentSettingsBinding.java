/*
 * Binds the four views of R.layout.fragment_settings under a LinearLayout root. Either inflate
 * overload ends in bind, which looks up each id in order and throws a NullPointerException naming
 * the first one it cannot find; the private constructor means an instance exists only when all
 * four views were found.
 */
package com.evvirio.hospital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvirio.hospital.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Uses the same R.id.btnSaveProfile constant as the profile layout's save button. Each bind
   * searches only under its own rootView, so the two layouts do not clash.
   */
  @NonNull
  public final MaterialButton btnSaveProfile;

  @NonNull
  public final TextInputEditText etProfileAddress;

  @NonNull
  public final TextInputEditText etProfileName;

  @NonNull
  public final ImageView ivProfilePreview;

  private FragmentSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnSaveProfile, @NonNull TextInputEditText etProfileAddress,
      @NonNull TextInputEditText etProfileName, @NonNull ImageView ivProfilePreview) {
    this.rootView = rootView;
    this.btnSaveProfile = btnSaveProfile;
    this.etProfileAddress = etProfileAddress;
    this.etProfileName = etProfileName;
    this.ivProfilePreview = ivProfilePreview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams; attaching happens afterward so that the inflated
    // LinearLayout, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btnSaveProfile;
      MaterialButton btnSaveProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveProfile == null) {
        break missingId;
      }

      id = R.id.etProfileAddress;
      TextInputEditText etProfileAddress = ViewBindings.findChildViewById(rootView, id);
      if (etProfileAddress == null) {
        break missingId;
      }

      id = R.id.etProfileName;
      TextInputEditText etProfileName = ViewBindings.findChildViewById(rootView, id);
      if (etProfileName == null) {
        break missingId;
      }

      id = R.id.ivProfilePreview;
      ImageView ivProfilePreview = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePreview == null) {
        break missingId;
      }

      // All four lookups succeeded by this point. The cast requires the layout root to be a
      // LinearLayout, or a ClassCastException is thrown.
      return new FragmentSettingsBinding((LinearLayout) rootView, btnSaveProfile,
          etProfileAddress, etProfileName, ivProfilePreview);
    }
    // id still holds the failed lookup's id here. getResourceName turns it into a name such as
    // com.evvirio.hospital:id/ivProfilePreview.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull return, so callers can use every field
    // without checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
