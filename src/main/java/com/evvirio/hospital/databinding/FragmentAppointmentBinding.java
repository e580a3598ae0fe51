/*
 * Connects the appointment layout to code by keeping a direct reference to each view that has an
 * id. The root of the layout is a ScrollView. The one-argument inflate delegates to the
 * three-argument inflate. That method inflates R.layout.fragment_appointment, attaches it to a
 * parent if asked, and hands the root to bind. bind looks up every id in a fixed order. If all
 * lookups succeed, it builds the binding through the private constructor. Otherwise it throws a
 * NullPointerException naming the first id it could not find. Every field is final and set once,
 * so a binding is a fixed snapshot of one inflated view tree.
 */
package com.evvirio.hospital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CalendarView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvirio.hospital.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Implements ViewBinding, so getRoot must return the top view of the tree. Instances can only come
 * from inflate or bind, because the constructor is private.
 */
public final class FragmentAppointmentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It holds the same object that was passed to
   * bind, cast to ScrollView there.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field has the same name as the R.id constant bind uses to find it. Renaming or
   * removing an id in the layout therefore breaks compilation of bind until this class matches.
   */
  @NonNull
  public final AutoCompleteTextView autoDepartment;

  @NonNull
  public final AutoCompleteTextView autoDoctor;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final MaterialButton btnConfirm;

  /**
   * btnFemale, btnMale and btnOther are held as three separate fields, each typed MaterialButton.
   * Nothing in this class links them to one another or to toggleGender.
   */
  @NonNull
  public final MaterialButton btnFemale;

  @NonNull
  public final MaterialButton btnMale;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final MaterialButton btnOther;

  @NonNull
  public final MaterialButton btnPrev;

  /**
   * Typed as the framework CalendarView, not a Material component. The view with this id in the
   * layout must be that class or a subclass, or bind fails with a cast error.
   */
  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final MaterialCardView cardCalendar;

  @NonNull
  public final MaterialCardView cardCalendarContainer;

  @NonNull
  public final MaterialCardView cardPayOnline;

  /**
   * Held as a ChipGroup container only. No chips are looked up here, so any chips inside it are
   * not fields of this binding.
   */
  @NonNull
  public final ChipGroup chipGroupSlots;

  @NonNull
  public final LinearLayout containerWeekStatus;

  @NonNull
  public final TextInputEditText etAddress;

  @NonNull
  public final TextInputEditText etAge;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etMobile;

  @NonNull
  public final TextInputEditText etPatientName;

  @NonNull
  public final TextInputEditText etProblem;

  @NonNull
  public final TextInputEditText etRelativeName;

  @NonNull
  public final ImageView imgStep1;

  @NonNull
  public final ImageView imgStep2;

  @NonNull
  public final ImageView imgStep3;

  @NonNull
  public final ImageView ivDoctorImage;

  @NonNull
  public final ImageView ivHeaderBackground;

  @NonNull
  public final TextView labelConsultationFee;

  @NonNull
  public final LinearLayout layoutConsultationRow;

  @NonNull
  public final LinearLayout layoutDiagnosticRow;

  @NonNull
  public final LinearLayout layoutStep1;

  @NonNull
  public final LinearLayout layoutStep2;

  @NonNull
  public final LinearLayout layoutStep3;

  /**
   * Despite its layout-style name, this field is a MaterialCardView. Code that treats it as a
   * LinearLayout will not compile against this binding.
   */
  @NonNull
  public final MaterialCardView layoutTimeSlots;

  @NonNull
  public final LinearLayout layoutTotalRow;

  /**
   * Also typed MaterialCardView, like layoutTimeSlots, even though the names of the other layout
   * fields go with LinearLayout.
   */
  @NonNull
  public final MaterialCardView layoutVisitingDoctorInfo;

  @NonNull
  public final LinearLayout layoutWeekSchedule;

  /**
   * line1, line2 and lineTotal are plain View fields. Any view class with these ids satisfies the
   * lookup, and callers get only View methods.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View lineTotal;

  @NonNull
  public final TextInputLayout tilAddress;

  @NonNull
  public final TextInputLayout tilAge;

  @NonNull
  public final TextInputLayout tilDepartment;

  @NonNull
  public final TextInputLayout tilDoctor;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilMobile;

  @NonNull
  public final TextInputLayout tilPatientName;

  @NonNull
  public final TextInputLayout tilProblem;

  @NonNull
  public final TextInputLayout tilRelativeName;

  /**
   * A MaterialButtonToggleGroup field, distinct from the three gender buttons above it. Any
   * grouping between them comes from the layout, not from this class.
   */
  @NonNull
  public final MaterialButtonToggleGroup toggleGender;

  @NonNull
  public final TextView tvDiagnosticCharges;

  @NonNull
  public final TextView tvDoctorScheduleInfo;

  @NonNull
  public final TextView tvNoSlots;

  @NonNull
  public final TextView tvPickDateHeader;

  @NonNull
  public final TextView tvStepSubtitle;

  @NonNull
  public final TextView tvStepTitle;

  @NonNull
  public final TextView tvSummaryDateTime;

  @NonNull
  public final TextView tvSummaryDoctor;

  @NonNull
  public final TextView tvSummaryFees;

  @NonNull
  public final TextView tvSummaryPatientName;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvVisitingDate;

  @NonNull
  public final TextView tvVisitingDepartment;

  @NonNull
  public final TextView tvVisitingDoctorName;

  /**
   * Called only from bind, after every lookup has returned non-null, so each field is non-null
   * once built. Many arguments share a type, such as the TextView and TextInputLayout runs. If two
   * of them are swapped here or in the call in bind, the code still compiles but wires the wrong
   * view to a field, so both argument lists must stay in the same order.
   */
  private FragmentAppointmentBinding(@NonNull ScrollView rootView,
      @NonNull AutoCompleteTextView autoDepartment, @NonNull AutoCompleteTextView autoDoctor,
      @NonNull ImageView btnBack, @NonNull MaterialButton btnConfirm,
      @NonNull MaterialButton btnFemale, @NonNull MaterialButton btnMale,
      @NonNull MaterialButton btnNext, @NonNull MaterialButton btnOther,
      @NonNull MaterialButton btnPrev, @NonNull CalendarView calendarView,
      @NonNull MaterialCardView cardCalendar, @NonNull MaterialCardView cardCalendarContainer,
      @NonNull MaterialCardView cardPayOnline, @NonNull ChipGroup chipGroupSlots,
      @NonNull LinearLayout containerWeekStatus, @NonNull TextInputEditText etAddress,
      @NonNull TextInputEditText etAge, @NonNull TextInputEditText etEmail,
      @NonNull TextInputEditText etMobile, @NonNull TextInputEditText etPatientName,
      @NonNull TextInputEditText etProblem, @NonNull TextInputEditText etRelativeName,
      @NonNull ImageView imgStep1, @NonNull ImageView imgStep2, @NonNull ImageView imgStep3,
      @NonNull ImageView ivDoctorImage, @NonNull ImageView ivHeaderBackground,
      @NonNull TextView labelConsultationFee, @NonNull LinearLayout layoutConsultationRow,
      @NonNull LinearLayout layoutDiagnosticRow, @NonNull LinearLayout layoutStep1,
      @NonNull LinearLayout layoutStep2, @NonNull LinearLayout layoutStep3,
      @NonNull MaterialCardView layoutTimeSlots, @NonNull LinearLayout layoutTotalRow,
      @NonNull MaterialCardView layoutVisitingDoctorInfo, @NonNull LinearLayout layoutWeekSchedule,
      @NonNull View line1, @NonNull View line2, @NonNull View lineTotal,
      @NonNull TextInputLayout tilAddress, @NonNull TextInputLayout tilAge,
      @NonNull TextInputLayout tilDepartment, @NonNull TextInputLayout tilDoctor,
      @NonNull TextInputLayout tilEmail, @NonNull TextInputLayout tilMobile,
      @NonNull TextInputLayout tilPatientName, @NonNull TextInputLayout tilProblem,
      @NonNull TextInputLayout tilRelativeName, @NonNull MaterialButtonToggleGroup toggleGender,
      @NonNull TextView tvDiagnosticCharges, @NonNull TextView tvDoctorScheduleInfo,
      @NonNull TextView tvNoSlots, @NonNull TextView tvPickDateHeader,
      @NonNull TextView tvStepSubtitle, @NonNull TextView tvStepTitle,
      @NonNull TextView tvSummaryDateTime, @NonNull TextView tvSummaryDoctor,
      @NonNull TextView tvSummaryFees, @NonNull TextView tvSummaryPatientName,
      @NonNull TextView tvTotalAmount, @NonNull TextView tvVisitingDate,
      @NonNull TextView tvVisitingDepartment, @NonNull TextView tvVisitingDoctorName) {
    // Each parameter is copied to the field of the same name. Nothing else is stored, so the
    // binding holds no state beyond these references.
    this.rootView = rootView;
    this.autoDepartment = autoDepartment;
    this.autoDoctor = autoDoctor;
    this.btnBack = btnBack;
    this.btnConfirm = btnConfirm;
    this.btnFemale = btnFemale;
    this.btnMale = btnMale;
    this.btnNext = btnNext;
    this.btnOther = btnOther;
    this.btnPrev = btnPrev;
    this.calendarView = calendarView;
    this.cardCalendar = cardCalendar;
    this.cardCalendarContainer = cardCalendarContainer;
    this.cardPayOnline = cardPayOnline;
    this.chipGroupSlots = chipGroupSlots;
    this.containerWeekStatus = containerWeekStatus;
    this.etAddress = etAddress;
    this.etAge = etAge;
    this.etEmail = etEmail;
    this.etMobile = etMobile;
    this.etPatientName = etPatientName;
    this.etProblem = etProblem;
    this.etRelativeName = etRelativeName;
    this.imgStep1 = imgStep1;
    this.imgStep2 = imgStep2;
    this.imgStep3 = imgStep3;
    this.ivDoctorImage = ivDoctorImage;
    this.ivHeaderBackground = ivHeaderBackground;
    this.labelConsultationFee = labelConsultationFee;
    this.layoutConsultationRow = layoutConsultationRow;
    this.layoutDiagnosticRow = layoutDiagnosticRow;
    this.layoutStep1 = layoutStep1;
    this.layoutStep2 = layoutStep2;
    this.layoutStep3 = layoutStep3;
    this.layoutTimeSlots = layoutTimeSlots;
    this.layoutTotalRow = layoutTotalRow;
    this.layoutVisitingDoctorInfo = layoutVisitingDoctorInfo;
    this.layoutWeekSchedule = layoutWeekSchedule;
    this.line1 = line1;
    this.line2 = line2;
    this.lineTotal = lineTotal;
    this.tilAddress = tilAddress;
    this.tilAge = tilAge;
    this.tilDepartment = tilDepartment;
    this.tilDoctor = tilDoctor;
    this.tilEmail = tilEmail;
    this.tilMobile = tilMobile;
    this.tilPatientName = tilPatientName;
    this.tilProblem = tilProblem;
    this.tilRelativeName = tilRelativeName;
    this.toggleGender = toggleGender;
    this.tvDiagnosticCharges = tvDiagnosticCharges;
    this.tvDoctorScheduleInfo = tvDoctorScheduleInfo;
    this.tvNoSlots = tvNoSlots;
    this.tvPickDateHeader = tvPickDateHeader;
    this.tvStepSubtitle = tvStepSubtitle;
    this.tvStepTitle = tvStepTitle;
    this.tvSummaryDateTime = tvSummaryDateTime;
    this.tvSummaryDoctor = tvSummaryDoctor;
    this.tvSummaryFees = tvSummaryFees;
    this.tvSummaryPatientName = tvSummaryPatientName;
    this.tvTotalAmount = tvTotalAmount;
    this.tvVisitingDate = tvVisitingDate;
    this.tvVisitingDepartment = tvVisitingDepartment;
    this.tvVisitingDoctorName = tvVisitingDoctorName;
  }

  /**
   * Narrows ViewBinding's View return type to ScrollView, so callers get scroll methods without a
   * cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the object passed to bind, not a copy. Using it adds or removes the live view tree.
    return rootView;
  }

  /**
   * The layout is inflated with no parent and is not attached. LayoutInflater ignores the root's
   * layout_ attributes when it has no parent, so the caller's container decides the root's layout
   * parameters once the root is added.
   */
  @NonNull
  public static FragmentAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to LayoutInflater, so inflate returns the layout's own ScrollView
    // rather than the parent, which bind needs. When a parent is given, it is still used to build
    // the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_appointment, parent, false);
    // If attachToParent is true, parent must be non-null: addView is called on it directly, with
    // no check.
    if (attachToParent) {
      // The view is added before bind runs. If bind then throws, the parent still holds the
      // inflated tree even though no binding is returned.
      parent.addView(root);
    }
    // Inflation and lookup are split so bind can also serve views inflated elsewhere, such as a
    // fragment's view passed in later.
    return bind(root);
  }

  /**
   * Works on any view whose descendants carry all of the ids below. rootView must also be a
   * ScrollView: otherwise the cast in the return statement throws ClassCastException, and only
   * after every lookup has passed.
   */
  @NonNull
  public static FragmentAppointmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the missing view.
    int id;
    // Labeled block: each failed lookup breaks out of it, and the success path returns from inside
    // it. The code after the block therefore runs only on failure, with id still holding the id
    // that was not found.
    missingId: {
      id = R.id.autoDepartment;
      // The generic lookup returns whatever type the variable declares. If the layout's view with
      // this id is some other class, a ClassCastException is thrown on this line instead of the
      // missing-view exception.
      AutoCompleteTextView autoDepartment = ViewBindings.findChildViewById(rootView, id);
      if (autoDepartment == null) {
        break missingId;
      }

      // The lookups run in alphabetical order of their ids, and only the first failure is
      // reported. For example, if both etAge and tilAge are absent, the message names etAge
      // because it is tried first, and tilAge is never checked.
      id = R.id.autoDoctor;
      AutoCompleteTextView autoDoctor = ViewBindings.findChildViewById(rootView, id);
      if (autoDoctor == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnFemale;
      MaterialButton btnFemale = ViewBindings.findChildViewById(rootView, id);
      if (btnFemale == null) {
        break missingId;
      }

      id = R.id.btnMale;
      MaterialButton btnMale = ViewBindings.findChildViewById(rootView, id);
      if (btnMale == null) {
        break missingId;
      }

      id = R.id.btnNext;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnOther;
      MaterialButton btnOther = ViewBindings.findChildViewById(rootView, id);
      if (btnOther == null) {
        break missingId;
      }

      id = R.id.btnPrev;
      MaterialButton btnPrev = ViewBindings.findChildViewById(rootView, id);
      if (btnPrev == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.cardCalendar;
      MaterialCardView cardCalendar = ViewBindings.findChildViewById(rootView, id);
      if (cardCalendar == null) {
        break missingId;
      }

      id = R.id.cardCalendarContainer;
      MaterialCardView cardCalendarContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardCalendarContainer == null) {
        break missingId;
      }

      id = R.id.cardPayOnline;
      MaterialCardView cardPayOnline = ViewBindings.findChildViewById(rootView, id);
      if (cardPayOnline == null) {
        break missingId;
      }

      id = R.id.chipGroupSlots;
      ChipGroup chipGroupSlots = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupSlots == null) {
        break missingId;
      }

      // A LinearLayout reference only. Any children added to or found in it are not tracked by
      // this binding.
      id = R.id.containerWeekStatus;
      LinearLayout containerWeekStatus = ViewBindings.findChildViewById(rootView, id);
      if (containerWeekStatus == null) {
        break missingId;
      }

      // The TextInputEditText ids are checked here, before the TextInputLayout ids, because of the
      // alphabetical order. Any pairing between an et field and a til field comes from the layout
      // alone.
      id = R.id.etAddress;
      TextInputEditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etAge;
      TextInputEditText etAge = ViewBindings.findChildViewById(rootView, id);
      if (etAge == null) {
        break missingId;
      }

      id = R.id.etEmail;
      TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etMobile;
      TextInputEditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.etPatientName;
      TextInputEditText etPatientName = ViewBindings.findChildViewById(rootView, id);
      if (etPatientName == null) {
        break missingId;
      }

      id = R.id.etProblem;
      TextInputEditText etProblem = ViewBindings.findChildViewById(rootView, id);
      if (etProblem == null) {
        break missingId;
      }

      id = R.id.etRelativeName;
      TextInputEditText etRelativeName = ViewBindings.findChildViewById(rootView, id);
      if (etRelativeName == null) {
        break missingId;
      }

      id = R.id.imgStep1;
      ImageView imgStep1 = ViewBindings.findChildViewById(rootView, id);
      if (imgStep1 == null) {
        break missingId;
      }

      id = R.id.imgStep2;
      ImageView imgStep2 = ViewBindings.findChildViewById(rootView, id);
      if (imgStep2 == null) {
        break missingId;
      }

      id = R.id.imgStep3;
      ImageView imgStep3 = ViewBindings.findChildViewById(rootView, id);
      if (imgStep3 == null) {
        break missingId;
      }

      id = R.id.ivDoctorImage;
      ImageView ivDoctorImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDoctorImage == null) {
        break missingId;
      }

      id = R.id.ivHeaderBackground;
      ImageView ivHeaderBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderBackground == null) {
        break missingId;
      }

      id = R.id.labelConsultationFee;
      TextView labelConsultationFee = ViewBindings.findChildViewById(rootView, id);
      if (labelConsultationFee == null) {
        break missingId;
      }

      id = R.id.layoutConsultationRow;
      LinearLayout layoutConsultationRow = ViewBindings.findChildViewById(rootView, id);
      if (layoutConsultationRow == null) {
        break missingId;
      }

      id = R.id.layoutDiagnosticRow;
      LinearLayout layoutDiagnosticRow = ViewBindings.findChildViewById(rootView, id);
      if (layoutDiagnosticRow == null) {
        break missingId;
      }

      id = R.id.layoutStep1;
      LinearLayout layoutStep1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutStep1 == null) {
        break missingId;
      }

      id = R.id.layoutStep2;
      LinearLayout layoutStep2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutStep2 == null) {
        break missingId;
      }

      id = R.id.layoutStep3;
      LinearLayout layoutStep3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutStep3 == null) {
        break missingId;
      }

      // The declared type MaterialCardView forces the cast here. If the layout changes this view
      // to a LinearLayout, binding fails at this line with a cast error, not a missing-view error.
      id = R.id.layoutTimeSlots;
      MaterialCardView layoutTimeSlots = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimeSlots == null) {
        break missingId;
      }

      id = R.id.layoutTotalRow;
      LinearLayout layoutTotalRow = ViewBindings.findChildViewById(rootView, id);
      if (layoutTotalRow == null) {
        break missingId;
      }

      id = R.id.layoutVisitingDoctorInfo;
      MaterialCardView layoutVisitingDoctorInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutVisitingDoctorInfo == null) {
        break missingId;
      }

      id = R.id.layoutWeekSchedule;
      LinearLayout layoutWeekSchedule = ViewBindings.findChildViewById(rootView, id);
      if (layoutWeekSchedule == null) {
        break missingId;
      }

      // Declared as plain View, so this lookup checks only that the id exists; no cast can fail
      // here.
      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.lineTotal;
      View lineTotal = ViewBindings.findChildViewById(rootView, id);
      if (lineTotal == null) {
        break missingId;
      }

      id = R.id.tilAddress;
      TextInputLayout tilAddress = ViewBindings.findChildViewById(rootView, id);
      if (tilAddress == null) {
        break missingId;
      }

      id = R.id.tilAge;
      TextInputLayout tilAge = ViewBindings.findChildViewById(rootView, id);
      if (tilAge == null) {
        break missingId;
      }

      id = R.id.tilDepartment;
      TextInputLayout tilDepartment = ViewBindings.findChildViewById(rootView, id);
      if (tilDepartment == null) {
        break missingId;
      }

      id = R.id.tilDoctor;
      TextInputLayout tilDoctor = ViewBindings.findChildViewById(rootView, id);
      if (tilDoctor == null) {
        break missingId;
      }

      id = R.id.tilEmail;
      TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilEmail == null) {
        break missingId;
      }

      id = R.id.tilMobile;
      TextInputLayout tilMobile = ViewBindings.findChildViewById(rootView, id);
      if (tilMobile == null) {
        break missingId;
      }

      id = R.id.tilPatientName;
      TextInputLayout tilPatientName = ViewBindings.findChildViewById(rootView, id);
      if (tilPatientName == null) {
        break missingId;
      }

      id = R.id.tilProblem;
      TextInputLayout tilProblem = ViewBindings.findChildViewById(rootView, id);
      if (tilProblem == null) {
        break missingId;
      }

      id = R.id.tilRelativeName;
      TextInputLayout tilRelativeName = ViewBindings.findChildViewById(rootView, id);
      if (tilRelativeName == null) {
        break missingId;
      }

      // The toggle group is checked after all nine TextInputLayout lookups, again by alphabetical
      // order.
      id = R.id.toggleGender;
      MaterialButtonToggleGroup toggleGender = ViewBindings.findChildViewById(rootView, id);
      if (toggleGender == null) {
        break missingId;
      }

      id = R.id.tvDiagnosticCharges;
      TextView tvDiagnosticCharges = ViewBindings.findChildViewById(rootView, id);
      if (tvDiagnosticCharges == null) {
        break missingId;
      }

      id = R.id.tvDoctorScheduleInfo;
      TextView tvDoctorScheduleInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorScheduleInfo == null) {
        break missingId;
      }

      id = R.id.tvNoSlots;
      TextView tvNoSlots = ViewBindings.findChildViewById(rootView, id);
      if (tvNoSlots == null) {
        break missingId;
      }

      id = R.id.tvPickDateHeader;
      TextView tvPickDateHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvPickDateHeader == null) {
        break missingId;
      }

      id = R.id.tvStepSubtitle;
      TextView tvStepSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStepSubtitle == null) {
        break missingId;
      }

      id = R.id.tvStepTitle;
      TextView tvStepTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStepTitle == null) {
        break missingId;
      }

      id = R.id.tvSummaryDateTime;
      TextView tvSummaryDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryDateTime == null) {
        break missingId;
      }

      id = R.id.tvSummaryDoctor;
      TextView tvSummaryDoctor = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryDoctor == null) {
        break missingId;
      }

      id = R.id.tvSummaryFees;
      TextView tvSummaryFees = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryFees == null) {
        break missingId;
      }

      id = R.id.tvSummaryPatientName;
      TextView tvSummaryPatientName = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryPatientName == null) {
        break missingId;
      }

      id = R.id.tvTotalAmount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.tvVisitingDate;
      TextView tvVisitingDate = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitingDate == null) {
        break missingId;
      }

      id = R.id.tvVisitingDepartment;
      TextView tvVisitingDepartment = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitingDepartment == null) {
        break missingId;
      }

      // Last lookup. Passing it means every one of the sixty-four ids was found, so the
      // constructor receives only non-null views.
      id = R.id.tvVisitingDoctorName;
      TextView tvVisitingDoctorName = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitingDoctorName == null) {
        break missingId;
      }

      // The cast to ScrollView is the last thing that can fail before a binding is returned.
      return new FragmentAppointmentBinding((ScrollView) rootView, autoDepartment, autoDoctor,
          btnBack, btnConfirm, btnFemale, btnMale, btnNext, btnOther, btnPrev, calendarView,
          cardCalendar, cardCalendarContainer, cardPayOnline, chipGroupSlots, containerWeekStatus,
          etAddress, etAge, etEmail, etMobile, etPatientName, etProblem, etRelativeName, imgStep1,
          imgStep2, imgStep3, ivDoctorImage, ivHeaderBackground, labelConsultationFee,
          layoutConsultationRow, layoutDiagnosticRow, layoutStep1, layoutStep2, layoutStep3,
          layoutTimeSlots, layoutTotalRow, layoutVisitingDoctorInfo, layoutWeekSchedule, line1,
          line2, lineTotal, tilAddress, tilAge, tilDepartment, tilDoctor, tilEmail, tilMobile,
          tilPatientName, tilProblem, tilRelativeName, toggleGender, tvDiagnosticCharges,
          tvDoctorScheduleInfo, tvNoSlots, tvPickDateHeader, tvStepSubtitle, tvStepTitle,
          tvSummaryDateTime, tvSummaryDoctor, tvSummaryFees, tvSummaryPatientName, tvTotalAmount,
          tvVisitingDate, tvVisitingDepartment, tvVisitingDoctorName);
    }
    // Only reached after a break. getResourceName turns the id into the package:type/entry form.
    // For example, a missing btnNext gives a message ending in ":id/btnNext", which is more
    // readable than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException rather than returning null, so the return value of bind is
    // always a complete binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
