/*
 * Wraps the inflated activity_main tree, exposing the CoordinatorLayout root, the bottom app bar,
 * the bottom navigation, the appointment button and the included no-internet layout. Both inflate
 * overloads end in bind, which looks up each required view below the root in a fixed order. The
 * included layout is handed on to its own binding's bind. The first view not found stops the
 * lookups, and bind throws NullPointerException with that view's resource name.
 */
package com.evvirio.hospital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvirio.hospital.R;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Binding for activity_main. The ids are snake_case, the fields camelCase. The nav host fragment is
 * found through the FragmentManager, so it has no field here.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BottomAppBar bottomAppBar;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final FloatingActionButton fabAppointment;

  @NonNull
  public final LayoutNoInternetBinding layoutNoInternet;

  /**
   * Private, so bind is the only way to get an instance, and no field is null once it is built.
   */
  private ActivityMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BottomAppBar bottomAppBar, @NonNull BottomNavigationView bottomNavigation,
      @NonNull FloatingActionButton fabAppointment,
      @NonNull LayoutNoInternetBinding layoutNoInternet) {
    this.rootView = rootView;
    this.bottomAppBar = bottomAppBar;
    this.bottomNavigation = bottomNavigation;
    this.fabAppointment = fabAppointment;
    this.layoutNoInternet = layoutNoInternet;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A parent only lends its layout params, and
    // attachToParent true requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // The lookups run in this order: bottom_app_bar, bottom_navigation, fab_appointment,
      // layout_no_internet. If several are absent, the exception names the earliest of them.
      id = R.id.bottom_app_bar;
      BottomAppBar bottomAppBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomAppBar == null) {
        break missingId;
      }

      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.fab_appointment;
      FloatingActionButton fabAppointment = ViewBindings.findChildViewById(rootView, id);
      if (fabAppointment == null) {
        break missingId;
      }

      id = R.id.layout_no_internet;
      // The included layout is exposed as its own binding, not as the raw view. Its inner views are
      // reached through that nested binding.
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      LayoutNoInternetBinding binding_layoutNoInternet = LayoutNoInternetBinding.bind(layoutNoInternet);

      // The root must be a CoordinatorLayout, or this cast throws ClassCastException.
      return new ActivityMainBinding((CoordinatorLayout) rootView, bottomAppBar, bottomNavigation,
          fabAppointment, binding_layoutNoInternet);
    }
    // The id is resolved to its full name for the message, for example
    // "com.evvirio.hospital:id/fab_appointment" when the button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
