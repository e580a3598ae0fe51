/*
 * Wraps the item_category_tab layout, whose whole content is the root MaterialButton, so the
 * binding has no child fields and bind only checks and casts the root.
 */
package com.evvirio.hospital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvirio.hospital.R;
import com.google.android.material.button.MaterialButton;

public final class ItemCategoryTabBinding implements ViewBinding {
  @NonNull
  private final MaterialButton rootView;

  private ItemCategoryTabBinding(@NonNull MaterialButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_category_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryTabBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, a null root is the one case rejected, by name, before the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException if the root is not a MaterialButton.
    return new ItemCategoryTabBinding((MaterialButton) rootView);
  }
}
