/*
 * Gives typed access to the item_visiting_doctor layout: a MaterialCardView root holding a
 * MaterialButton, an ImageView, three TextViews and two plain View children. Both inflate
 * overloads create the tree and call bind. bind resolves the seven children in a fixed order and
 * constructs the object only when all are present. Otherwise it throws with the missing ID's
 * resource name, so a returned binding has every field filled.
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

public final class ItemVisitingDoctorBinding implements ViewBinding {
  /**
   * Private root, exposed by getRoot as a MaterialCardView.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnBookVisiting;

  /**
   * chipVisitDate is typed as TextView, so only the TextView API is available on it without a
   * cast, whatever its name.
   */
  @NonNull
  public final TextView chipVisitDate;

  @NonNull
  public final ImageView ivVisitingDoctor;

  @NonNull
  public final TextView tvVisitingDrName;

  @NonNull
  public final TextView tvVisitingDrSpecialization;

  /**
   * The shimmer and skeleton children are held as plain View, so they support only base View calls
   * such as setVisibility without casting.
   */
  @NonNull
  public final View visitingShimmer;

  @NonNull
  public final View visitingSkeleton;

  /**
   * The private constructor only stores references; non-null values are ensured by bind, which is
   * the only caller.
   */
  private ItemVisitingDoctorBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnBookVisiting, @NonNull TextView chipVisitDate,
      @NonNull ImageView ivVisitingDoctor, @NonNull TextView tvVisitingDrName,
      @NonNull TextView tvVisitingDrSpecialization, @NonNull View visitingShimmer,
      @NonNull View visitingSkeleton) {
    this.rootView = rootView;
    this.btnBookVisiting = btnBookVisiting;
    this.chipVisitDate = chipVisitDate;
    this.ivVisitingDoctor = ivVisitingDoctor;
    this.tvVisitingDrName = tvVisitingDrName;
    this.tvVisitingDrSpecialization = tvVisitingDrSpecialization;
    this.visitingShimmer = visitingShimmer;
    this.visitingSkeleton = visitingSkeleton;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVisitingDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVisitingDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the inflated card and not the parent, and the parent still shapes the root's
    // layout params. Attaching is done by hand and throws if parent is null.
    View root = inflater.inflate(R.layout.item_visiting_doctor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVisitingDoctorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so the throw always names the first child not found.
    // Example: if visitingShimmer and visitingSkeleton are both absent, the first five lookups
    // succeed and only visitingShimmer is reported.
    missingId: {
      id = R.id.btnBookVisiting;
      MaterialButton btnBookVisiting = ViewBindings.findChildViewById(rootView, id);
      if (btnBookVisiting == null) {
        break missingId;
      }

      id = R.id.chipVisitDate;
      TextView chipVisitDate = ViewBindings.findChildViewById(rootView, id);
      if (chipVisitDate == null) {
        break missingId;
      }

      id = R.id.ivVisitingDoctor;
      ImageView ivVisitingDoctor = ViewBindings.findChildViewById(rootView, id);
      if (ivVisitingDoctor == null) {
        break missingId;
      }

      id = R.id.tvVisitingDrName;
      TextView tvVisitingDrName = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitingDrName == null) {
        break missingId;
      }

      id = R.id.tvVisitingDrSpecialization;
      TextView tvVisitingDrSpecialization = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitingDrSpecialization == null) {
        break missingId;
      }

      id = R.id.visitingShimmer;
      View visitingShimmer = ViewBindings.findChildViewById(rootView, id);
      if (visitingShimmer == null) {
        break missingId;
      }

      id = R.id.visitingSkeleton;
      View visitingSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (visitingSkeleton == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The cast throws ClassCastException if the
      // root is not a MaterialCardView.
      return new ItemVisitingDoctorBinding((MaterialCardView) rootView, btnBookVisiting,
          chipVisitDate, ivVisitingDoctor, tvVisitingDrName, tvVisitingDrSpecialization,
          visitingShimmer, visitingSkeleton);
    }
    // getResourceName gives the package:type/entry name of the failed ID. A NullPointerException
    // carrying that name is thrown so the error points to the exact missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
