/*
 * Holds typed references to the views of the help-and-support layout so callers can reach them
 * without repeated lookups. A caller either inflates the layout through one of the inflate
 * overloads or passes an already inflated view to bind. Both paths end in bind, which looks up
 * every required child by its id in a fixed order and only then calls the private constructor. If
 * any child is missing, bind throws instead of returning a partly filled object, so every public
 * field of a returned instance is set. getRoot hands back the top-level CoordinatorLayout that the
 * lookups searched.
 */
package com.evvirio.hospital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvirio.hospital.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Instances never change: every field is final and set once in the constructor.
 */
public final class FragmentHelpSupportBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; it is the same view bind received, cast to
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public field holds the child view whose id has the same name as the field.
   */
  @NonNull
  public final MaterialButton btnAmbulance;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final MaterialButton btnCallNow;

  @NonNull
  public final MaterialButton btnDirections;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final MaterialCardView cardAppointmentHelp;

  @NonNull
  public final MaterialCardView cardEmailSupport;

  @NonNull
  public final MaterialCardView cardFAQHelp;

  @NonNull
  public final MaterialCardView cardLiveChat;

  @NonNull
  public final MaterialCardView cardPaymentHelp;

  @NonNull
  public final MaterialCardView cardReportsHelp;

  @NonNull
  public final MaterialCardView cardWhatsappSupport;

  @NonNull
  public final AutoCompleteTextView etDepartment;

  @NonNull
  public final TextInputEditText etMessage;

  @NonNull
  public final TextInputEditText etMobile;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final LinearLayout layoutEmojiRating;

  @NonNull
  public final TextView rate1;

  @NonNull
  public final TextView rate2;

  @NonNull
  public final TextView rate3;

  @NonNull
  public final TextView rate4;

  @NonNull
  public final TextView tvHelplineNumber;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private FragmentHelpSupportBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnAmbulance, @NonNull ImageButton btnBack,
      @NonNull MaterialButton btnCallNow, @NonNull MaterialButton btnDirections,
      @NonNull MaterialButton btnSubmit, @NonNull MaterialCardView cardAppointmentHelp,
      @NonNull MaterialCardView cardEmailSupport, @NonNull MaterialCardView cardFAQHelp,
      @NonNull MaterialCardView cardLiveChat, @NonNull MaterialCardView cardPaymentHelp,
      @NonNull MaterialCardView cardReportsHelp, @NonNull MaterialCardView cardWhatsappSupport,
      @NonNull AutoCompleteTextView etDepartment, @NonNull TextInputEditText etMessage,
      @NonNull TextInputEditText etMobile, @NonNull TextInputEditText etName,
      @NonNull LinearLayout layoutEmojiRating, @NonNull TextView rate1, @NonNull TextView rate2,
      @NonNull TextView rate3, @NonNull TextView rate4, @NonNull TextView tvHelplineNumber) {
    this.rootView = rootView;
    this.btnAmbulance = btnAmbulance;
    this.btnBack = btnBack;
    this.btnCallNow = btnCallNow;
    this.btnDirections = btnDirections;
    this.btnSubmit = btnSubmit;
    this.cardAppointmentHelp = cardAppointmentHelp;
    this.cardEmailSupport = cardEmailSupport;
    this.cardFAQHelp = cardFAQHelp;
    this.cardLiveChat = cardLiveChat;
    this.cardPaymentHelp = cardPaymentHelp;
    this.cardReportsHelp = cardReportsHelp;
    this.cardWhatsappSupport = cardWhatsappSupport;
    this.etDepartment = etDepartment;
    this.etMessage = etMessage;
    this.etMobile = etMobile;
    this.etName = etName;
    this.layoutEmojiRating = layoutEmojiRating;
    this.rate1 = rate1;
    this.rate2 = rate2;
    this.rate3 = rate3;
    this.rate4 = rate4;
    this.tvHelplineNumber = tvHelplineNumber;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same object on every call, so repeated calls never inflate or search again.
    return rootView;
  }

  @NonNull
  public static FragmentHelpSupportBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the returned root has no parent and gets no layout
    // parameters from one; the caller must add it to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelpSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because LayoutInflater returns the parent
    // rather than the inflated view when it attaches. The parent is still passed so the root gets
    // layout parameters built for it.
    View root = inflater.inflate(R.layout.fragment_help_support, parent, false);
    // Precondition: parent must not be null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing view throws only after root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentHelpSupportBinding bind(@NonNull View rootView) {
    // Any lookup that finds no view leaves the block with that view's id for the error message.
    int id;
    // The lookups run in the order of the constructor's parameters, so when several views are
    // missing only the first in that order is reported. For example, with both btnCallNow and
    // etName absent, id still holds R.id.btnCallNow when the block is left.
    missingId: {
      id = R.id.btnAmbulance;
      // findChildViewById returns null rather than throwing when nothing matches, which is why
      // each result is checked before the next id is assigned.
      MaterialButton btnAmbulance = ViewBindings.findChildViewById(rootView, id);
      if (btnAmbulance == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCallNow;
      MaterialButton btnCallNow = ViewBindings.findChildViewById(rootView, id);
      if (btnCallNow == null) {
        break missingId;
      }

      id = R.id.btnDirections;
      MaterialButton btnDirections = ViewBindings.findChildViewById(rootView, id);
      if (btnDirections == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cardAppointmentHelp;
      MaterialCardView cardAppointmentHelp = ViewBindings.findChildViewById(rootView, id);
      if (cardAppointmentHelp == null) {
        break missingId;
      }

      id = R.id.cardEmailSupport;
      MaterialCardView cardEmailSupport = ViewBindings.findChildViewById(rootView, id);
      if (cardEmailSupport == null) {
        break missingId;
      }

      id = R.id.cardFAQHelp;
      MaterialCardView cardFAQHelp = ViewBindings.findChildViewById(rootView, id);
      if (cardFAQHelp == null) {
        break missingId;
      }

      id = R.id.cardLiveChat;
      MaterialCardView cardLiveChat = ViewBindings.findChildViewById(rootView, id);
      if (cardLiveChat == null) {
        break missingId;
      }

      id = R.id.cardPaymentHelp;
      MaterialCardView cardPaymentHelp = ViewBindings.findChildViewById(rootView, id);
      if (cardPaymentHelp == null) {
        break missingId;
      }

      id = R.id.cardReportsHelp;
      MaterialCardView cardReportsHelp = ViewBindings.findChildViewById(rootView, id);
      if (cardReportsHelp == null) {
        break missingId;
      }

      id = R.id.cardWhatsappSupport;
      MaterialCardView cardWhatsappSupport = ViewBindings.findChildViewById(rootView, id);
      if (cardWhatsappSupport == null) {
        break missingId;
      }

      id = R.id.etDepartment;
      AutoCompleteTextView etDepartment = ViewBindings.findChildViewById(rootView, id);
      if (etDepartment == null) {
        break missingId;
      }

      id = R.id.etMessage;
      TextInputEditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.etMobile;
      TextInputEditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.etName;
      TextInputEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.layoutEmojiRating;
      LinearLayout layoutEmojiRating = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmojiRating == null) {
        break missingId;
      }

      id = R.id.rate1;
      TextView rate1 = ViewBindings.findChildViewById(rootView, id);
      if (rate1 == null) {
        break missingId;
      }

      id = R.id.rate2;
      TextView rate2 = ViewBindings.findChildViewById(rootView, id);
      if (rate2 == null) {
        break missingId;
      }

      id = R.id.rate3;
      TextView rate3 = ViewBindings.findChildViewById(rootView, id);
      if (rate3 == null) {
        break missingId;
      }

      id = R.id.rate4;
      TextView rate4 = ViewBindings.findChildViewById(rootView, id);
      if (rate4 == null) {
        break missingId;
      }

      id = R.id.tvHelplineNumber;
      TextView tvHelplineNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvHelplineNumber == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a CoordinatorLayout; a root of any other type
      // fails here with a ClassCastException, even after every lookup has succeeded.
      return new FragmentHelpSupportBinding((CoordinatorLayout) rootView, btnAmbulance, btnBack,
          btnCallNow, btnDirections, btnSubmit, cardAppointmentHelp, cardEmailSupport, cardFAQHelp,
          cardLiveChat, cardPaymentHelp, cardReportsHelp, cardWhatsappSupport, etDepartment,
          etMessage, etMobile, etName, layoutEmojiRating, rate1, rate2, rate3, rate4,
          tvHelplineNumber);
    }
    // Reached only through a break, so id holds the id of the view that was not found.
    // getResourceName turns that integer into its package:type/entry name, such as
    // com.evvirio.hospital:id/btnCallNow, so the message names the view instead of printing a raw
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // Matches the @NonNull contract of the fields: no binding is ever returned with a null view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
