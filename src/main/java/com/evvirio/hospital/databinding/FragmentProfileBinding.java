/*
 * Binds the views of R.layout.fragment_profile to typed final fields, so callers do not repeat id
 * lookups. An instance comes either from one of the two inflate overloads, which both end in bind,
 * or from calling bind directly on a view tree the caller already holds. bind looks up each id
 * under the root in a fixed order and wraps the eight included sub-layouts in their own binding
 * classes. It stops at the first id it cannot find and throws a NullPointerException naming that
 * id. The constructor is private, so every instance has all fields set, and the object holds no
 * state beyond these references.
 */
package com.evvirio.hospital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvirio.hospital.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;

public final class FragmentProfileBinding implements ViewBinding {
  /**
   * The root of the inflated tree, kept private and exposed through getRoot. bind casts it to
   * FrameLayout, so a layout whose root is another type fails there with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnCancelEdit;

  @NonNull
  public final FloatingActionButton btnEditPhoto;

  @NonNull
  public final MaterialButton btnQuickEdit;

  @NonNull
  public final MaterialButton btnSaveProfile;

  @NonNull
  public final MaterialCardView cardProfilePhoto;

  @NonNull
  public final TextInputEditText etEditAddress;

  @NonNull
  public final TextInputEditText etEditDOB;

  @NonNull
  public final TextInputEditText etEditEmail;

  @NonNull
  public final TextInputEditText etEditGender;

  @NonNull
  public final TextInputEditText etEditMobile;

  @NonNull
  public final TextInputEditText etEditName;

  /**
   * Holds the binding built around the view found at R.id.itemAddress, not that view itself;
   * itemDOB and itemEmail follow the same pattern.
   */
  @NonNull
  public final ViewProfileItemBinding itemAddress;

  @NonNull
  public final ViewProfileItemBinding itemDOB;

  @NonNull
  public final ViewProfileItemBinding itemEmail;

  @NonNull
  public final ImageView ivProfilePhoto;

  /**
   * The edit-mode and view-mode containers are both held at once; this class sets no visibility on
   * either, so which one shows is left to the caller.
   */
  @NonNull
  public final LinearLayout layoutEditMode;

  @NonNull
  public final LinearLayout layoutViewMode;

  /**
   * Each of the five menu fields below holds a ProfileMenuItemBinding that bind creates from the
   * view with the matching id.
   */
  @NonNull
  public final ProfileMenuItemBinding menuAbout;

  @NonNull
  public final ProfileMenuItemBinding menuAppointments;

  @NonNull
  public final ProfileMenuItemBinding menuLogout;

  @NonNull
  public final ProfileMenuItemBinding menuReports;

  @NonNull
  public final ProfileMenuItemBinding menuSupport;

  /**
   * Like the two mode layouts, the content and skeleton scroll views are both required and both
   * held; nothing here switches between them.
   */
  @NonNull
  public final NestedScrollView profileContentScroll;

  @NonNull
  public final NestedScrollView profileSkeletonScroll;

  @NonNull
  public final TextView tvProfileName;

  @NonNull
  public final TextView tvProfilePhone;

  private FragmentProfileBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnCancelEdit, @NonNull FloatingActionButton btnEditPhoto,
      @NonNull MaterialButton btnQuickEdit, @NonNull MaterialButton btnSaveProfile,
      @NonNull MaterialCardView cardProfilePhoto, @NonNull TextInputEditText etEditAddress,
      @NonNull TextInputEditText etEditDOB, @NonNull TextInputEditText etEditEmail,
      @NonNull TextInputEditText etEditGender, @NonNull TextInputEditText etEditMobile,
      @NonNull TextInputEditText etEditName, @NonNull ViewProfileItemBinding itemAddress,
      @NonNull ViewProfileItemBinding itemDOB, @NonNull ViewProfileItemBinding itemEmail,
      @NonNull ImageView ivProfilePhoto, @NonNull LinearLayout layoutEditMode,
      @NonNull LinearLayout layoutViewMode, @NonNull ProfileMenuItemBinding menuAbout,
      @NonNull ProfileMenuItemBinding menuAppointments, @NonNull ProfileMenuItemBinding menuLogout,
      @NonNull ProfileMenuItemBinding menuReports, @NonNull ProfileMenuItemBinding menuSupport,
      @NonNull NestedScrollView profileContentScroll,
      @NonNull NestedScrollView profileSkeletonScroll, @NonNull TextView tvProfileName,
      @NonNull TextView tvProfilePhone) {
    this.rootView = rootView;
    this.btnCancelEdit = btnCancelEdit;
    this.btnEditPhoto = btnEditPhoto;
    this.btnQuickEdit = btnQuickEdit;
    this.btnSaveProfile = btnSaveProfile;
    this.cardProfilePhoto = cardProfilePhoto;
    this.etEditAddress = etEditAddress;
    this.etEditDOB = etEditDOB;
    this.etEditEmail = etEditEmail;
    this.etEditGender = etEditGender;
    this.etEditMobile = etEditMobile;
    this.etEditName = etEditName;
    this.itemAddress = itemAddress;
    this.itemDOB = itemDOB;
    this.itemEmail = itemEmail;
    this.ivProfilePhoto = ivProfilePhoto;
    this.layoutEditMode = layoutEditMode;
    this.layoutViewMode = layoutViewMode;
    this.menuAbout = menuAbout;
    this.menuAppointments = menuAppointments;
    this.menuLogout = menuLogout;
    this.menuReports = menuReports;
    this.menuSupport = menuSupport;
    this.profileContentScroll = profileContentScroll;
    this.profileSkeletonScroll = profileSkeletonScroll;
    this.tvProfileName = tvProfileName;
    this.tvProfilePhone = tvProfilePhone;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach; the caller adds getRoot() to a container itself
   * if needed.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build LayoutParams that match its type.
    // attachToRoot stays false because inflating with it true would return the parent rather than
    // the inflated root, and bind needs the root.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView throws
    // NullPointerException; the root is added as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a freshly inflated tree and a tree handed in directly are
    // checked the same way.
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // The label and the String missingId declared after the block share a name without clashing,
    // because Java keeps labels and local variables in separate namespaces.
    missingId: {
      id = R.id.btnCancelEdit;
      // findChildViewById searches the views under rootView and returns null when no view has the
      // id, and that null sends control to the break.
      MaterialButton btnCancelEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelEdit == null) {
        break missingId;
      }

      id = R.id.btnEditPhoto;
      FloatingActionButton btnEditPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnEditPhoto == null) {
        break missingId;
      }

      id = R.id.btnQuickEdit;
      MaterialButton btnQuickEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnQuickEdit == null) {
        break missingId;
      }

      id = R.id.btnSaveProfile;
      MaterialButton btnSaveProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveProfile == null) {
        break missingId;
      }

      id = R.id.cardProfilePhoto;
      MaterialCardView cardProfilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (cardProfilePhoto == null) {
        break missingId;
      }

      id = R.id.etEditAddress;
      TextInputEditText etEditAddress = ViewBindings.findChildViewById(rootView, id);
      if (etEditAddress == null) {
        break missingId;
      }

      id = R.id.etEditDOB;
      TextInputEditText etEditDOB = ViewBindings.findChildViewById(rootView, id);
      if (etEditDOB == null) {
        break missingId;
      }

      id = R.id.etEditEmail;
      TextInputEditText etEditEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEditEmail == null) {
        break missingId;
      }

      id = R.id.etEditGender;
      TextInputEditText etEditGender = ViewBindings.findChildViewById(rootView, id);
      if (etEditGender == null) {
        break missingId;
      }

      id = R.id.etEditMobile;
      TextInputEditText etEditMobile = ViewBindings.findChildViewById(rootView, id);
      if (etEditMobile == null) {
        break missingId;
      }

      id = R.id.etEditName;
      TextInputEditText etEditName = ViewBindings.findChildViewById(rootView, id);
      if (etEditName == null) {
        break missingId;
      }

      id = R.id.itemAddress;
      // An included layout is fetched as a plain View, because only its root is needed here. The
      // matching binding class's bind then wraps it, and this method does no further checking
      // inside it.
      View itemAddress = ViewBindings.findChildViewById(rootView, id);
      if (itemAddress == null) {
        break missingId;
      }
      ViewProfileItemBinding binding_itemAddress = ViewProfileItemBinding.bind(itemAddress);

      id = R.id.itemDOB;
      View itemDOB = ViewBindings.findChildViewById(rootView, id);
      if (itemDOB == null) {
        break missingId;
      }
      ViewProfileItemBinding binding_itemDOB = ViewProfileItemBinding.bind(itemDOB);

      id = R.id.itemEmail;
      View itemEmail = ViewBindings.findChildViewById(rootView, id);
      if (itemEmail == null) {
        break missingId;
      }
      ViewProfileItemBinding binding_itemEmail = ViewProfileItemBinding.bind(itemEmail);

      id = R.id.ivProfilePhoto;
      ImageView ivProfilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePhoto == null) {
        break missingId;
      }

      id = R.id.layoutEditMode;
      LinearLayout layoutEditMode = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditMode == null) {
        break missingId;
      }

      id = R.id.layoutViewMode;
      LinearLayout layoutViewMode = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewMode == null) {
        break missingId;
      }

      id = R.id.menuAbout;
      // The menu entries use the same pattern as the profile items: find the include's root, then
      // wrap it in ProfileMenuItemBinding before the next lookup runs.
      View menuAbout = ViewBindings.findChildViewById(rootView, id);
      if (menuAbout == null) {
        break missingId;
      }
      ProfileMenuItemBinding binding_menuAbout = ProfileMenuItemBinding.bind(menuAbout);

      id = R.id.menuAppointments;
      View menuAppointments = ViewBindings.findChildViewById(rootView, id);
      if (menuAppointments == null) {
        break missingId;
      }
      ProfileMenuItemBinding binding_menuAppointments = ProfileMenuItemBinding.bind(menuAppointments);

      id = R.id.menuLogout;
      View menuLogout = ViewBindings.findChildViewById(rootView, id);
      if (menuLogout == null) {
        break missingId;
      }
      ProfileMenuItemBinding binding_menuLogout = ProfileMenuItemBinding.bind(menuLogout);

      id = R.id.menuReports;
      View menuReports = ViewBindings.findChildViewById(rootView, id);
      if (menuReports == null) {
        break missingId;
      }
      ProfileMenuItemBinding binding_menuReports = ProfileMenuItemBinding.bind(menuReports);

      id = R.id.menuSupport;
      View menuSupport = ViewBindings.findChildViewById(rootView, id);
      if (menuSupport == null) {
        break missingId;
      }
      ProfileMenuItemBinding binding_menuSupport = ProfileMenuItemBinding.bind(menuSupport);

      // Both scroll views are mandatory, so a layout that drops either one fails here instead of
      // leaving a field null.
      id = R.id.profileContentScroll;
      NestedScrollView profileContentScroll = ViewBindings.findChildViewById(rootView, id);
      if (profileContentScroll == null) {
        break missingId;
      }

      id = R.id.profileSkeletonScroll;
      NestedScrollView profileSkeletonScroll = ViewBindings.findChildViewById(rootView, id);
      if (profileSkeletonScroll == null) {
        break missingId;
      }

      id = R.id.tvProfileName;
      TextView tvProfileName = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileName == null) {
        break missingId;
      }

      id = R.id.tvProfilePhone;
      TextView tvProfilePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvProfilePhone == null) {
        break missingId;
      }

      // Reached only after all 26 lookups succeed. Included views are passed as their bindings,
      // and the root is cast to FrameLayout to match the field type.
      return new FragmentProfileBinding((FrameLayout) rootView, btnCancelEdit, btnEditPhoto,
          btnQuickEdit, btnSaveProfile, cardProfilePhoto, etEditAddress, etEditDOB, etEditEmail,
          etEditGender, etEditMobile, etEditName, binding_itemAddress, binding_itemDOB, binding_itemEmail,
          ivProfilePhoto, layoutEditMode, layoutViewMode, binding_menuAbout, binding_menuAppointments,
          binding_menuLogout, binding_menuReports, binding_menuSupport, profileContentScroll,
          profileSkeletonScroll, tvProfileName, tvProfilePhone);
    }
    // Reached only through a break. getResourceName returns the full "package:type/entry" form,
    // e.g. com.evvirio.hospital:id/btnCancelEdit.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps the @NonNull return contract, so callers never
    // need a null check on the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
