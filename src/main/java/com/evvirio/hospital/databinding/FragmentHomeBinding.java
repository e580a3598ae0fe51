/*
 * Holds typed references to the views of the fragment_home layout that the home screen code uses,
 * rooted at a CoordinatorLayout. The inflate methods inflate R.layout.fragment_home and pass the
 * resulting root to bind; callers that already have the inflated root can call bind directly. bind
 * looks up each required view by ID in a fixed order. It either builds the binding through the
 * private constructor or throws on the first view it cannot find, so a returned binding never has
 * a null field. The four network error sections are exposed as nested LayoutNetworkErrorBinding
 * objects rather than as raw views.
 */
package com.evvirio.hospital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.evvirio.hospital.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Every field is final and set once in the private constructor, and the only way to get an
 * instance is through bind or the inflate methods that call it.
 */
public final class FragmentHomeBinding implements ViewBinding {

    /**
     * Kept private and exposed only through getRoot, which returns it typed as CoordinatorLayout
     * rather than as a plain View.
     */
    @NonNull private final CoordinatorLayout rootView;
    @NonNull public final AppBarLayout appBarLayout;
    /**
     * Declared as plain View, so bind accepts any view type that carries this ID without a cast
     * failure.
     */
    @NonNull public final View appBarShimmerOverlay;
    @NonNull public final RecyclerView rvDepartments;
    @NonNull public final RecyclerView rvDoctors;
    @NonNull public final RecyclerView rvDiagnosticCategories;
    @NonNull public final RecyclerView rvFacilities;
    @NonNull public final MaterialCardView cardInsurance;
    @NonNull public final AppCompatButton btnViewInsurance;
    @NonNull public final ImageView btnWhatsappInsurance;
    @NonNull public final ImageView btnCallInsurance;
    @NonNull public final MaterialCardView cardSearchHome;
    @NonNull public final AutoCompleteTextView etSearch;
    @NonNull public final TextView tvSeeAllAppt;
    /**
     * bind requires both scroll containers to be present in the layout; this class only holds them
     * and does not choose which one is visible.
     */
    @NonNull public final NestedScrollView skeletonScrollView;
    @NonNull public final NestedScrollView scrollView;
    @NonNull public final ShapeableImageView ivUserProfileHome;
    @NonNull public final TextView tvWelcome;
    @NonNull public final TextView tvUserNameHome;
    @NonNull public final TextView tvViewAllDept;
    @NonNull public final TextView tvViewAllDoctors;
    /**
     * These are bindings over included error layouts, not views. Reach their inner views through
     * these objects; this class has no direct fields for them.
     */
    @NonNull public final LayoutNetworkErrorBinding errorDepartments;
    @NonNull public final LayoutNetworkErrorBinding errorDoctors;
    @NonNull public final TextView tvViewAllDiagnostics;
    @NonNull public final RecyclerView rvVisitingDoctors;
    @NonNull public final MaterialCardView bannerCard;
    @NonNull public final ViewPager2 vpBanners;
    @NonNull public final LayoutNetworkErrorBinding errorBanners;
    @NonNull public final LayoutNetworkErrorBinding errorVisiting;
    @NonNull public final TextView tvIvfTitle;
    @NonNull public final MaterialCardView cardIvfSection;
    @NonNull public final TextView tvViewAllIvf;
    @NonNull public final AppCompatButton btnExploreIvf;
    @NonNull public final TextView tvCashlessTitle;
    
    // Upcoming Appointment
    @NonNull public final MaterialCardView cardUpcomingAppt;
    @NonNull public final RelativeLayout layoutApptHeader;
    @NonNull public final ShapeableImageView ivApptDoctor;
    @NonNull public final TextView tvApptDocName;
    @NonNull public final TextView tvApptDept;
    @NonNull public final TextView tvApptTime;

    /**
     * The parameter order does not follow the field order and must match the positional call in
     * bind exactly. Many parameters share a type (fourteen TextViews, five RecyclerViews), so
     * swapping two in one place still compiles but wires the wrong view to a field.
     */
    private FragmentHomeBinding(@NonNull CoordinatorLayout rootView,
                               @NonNull AppBarLayout appBarLayout, @NonNull View appBarShimmerOverlay,
                               @NonNull MaterialCardView bannerCard,
                               @NonNull ImageView btnCallInsurance,
                               @NonNull AppCompatButton btnExploreIvf,
                               @NonNull AppCompatButton btnViewInsurance,
                               @NonNull ImageView btnWhatsappInsurance,
                               @NonNull MaterialCardView cardInsurance,
                               @NonNull MaterialCardView cardIvfSection,
                               @NonNull MaterialCardView cardSearchHome,
                               @NonNull MaterialCardView cardUpcomingAppt,
                               @NonNull LayoutNetworkErrorBinding errorBanners,
                               @NonNull LayoutNetworkErrorBinding errorDepartments,
                               @NonNull LayoutNetworkErrorBinding errorDoctors,
                               @NonNull LayoutNetworkErrorBinding errorVisiting,
                               @NonNull AutoCompleteTextView etSearch,
                               @NonNull ShapeableImageView ivApptDoctor,
                               @NonNull ShapeableImageView ivUserProfileHome,
                               @NonNull RelativeLayout layoutApptHeader,
                               @NonNull RecyclerView rvDepartments,
                               @NonNull RecyclerView rvDiagnosticCategories,
                               @NonNull RecyclerView rvDoctors,
                               @NonNull RecyclerView rvFacilities,
                               @NonNull RecyclerView rvVisitingDoctors,
                               @NonNull NestedScrollView scrollView,
                               @NonNull NestedScrollView skeletonScrollView,
                               @NonNull TextView tvApptDept,
                               @NonNull TextView tvApptDocName,
                               @NonNull TextView tvApptTime,
                               @NonNull TextView tvCashlessTitle,
                               @NonNull TextView tvIvfTitle,
                               @NonNull TextView tvSeeAllAppt,
                               @NonNull TextView tvUserNameHome,
                               @NonNull TextView tvViewAllDept,
                               @NonNull TextView tvViewAllDiagnostics,
                               @NonNull TextView tvViewAllDoctors,
                               @NonNull TextView tvViewAllIvf,
                               @NonNull TextView tvWelcome,
                               @NonNull ViewPager2 vpBanners) {
        // The assignment order here has no effect; only the parameter list order matters.
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.appBarShimmerOverlay = appBarShimmerOverlay;
        this.bannerCard = bannerCard;
        this.vpBanners = vpBanners;
        this.tvIvfTitle = tvIvfTitle;
        this.cardIvfSection = cardIvfSection;
        this.errorBanners = errorBanners;
        this.errorVisiting = errorVisiting;
        this.tvViewAllIvf = tvViewAllIvf;
        this.btnExploreIvf = btnExploreIvf;
        this.rvDepartments = rvDepartments;
        this.rvDoctors = rvDoctors;
        this.rvDiagnosticCategories = rvDiagnosticCategories;
        this.rvFacilities = rvFacilities;
        this.rvVisitingDoctors = rvVisitingDoctors;
        this.tvCashlessTitle = tvCashlessTitle;
        this.btnCallInsurance = btnCallInsurance;
        this.cardInsurance = cardInsurance;
        this.btnViewInsurance = btnViewInsurance;
        this.btnWhatsappInsurance = btnWhatsappInsurance;
        this.cardSearchHome = cardSearchHome;
        this.etSearch = etSearch;
        this.tvSeeAllAppt = tvSeeAllAppt;
        this.skeletonScrollView = skeletonScrollView;
        this.scrollView = scrollView;
        this.ivUserProfileHome = ivUserProfileHome;
        this.tvWelcome = tvWelcome;
        this.tvUserNameHome = tvUserNameHome;
        this.tvViewAllDept = tvViewAllDept;
        this.tvViewAllDoctors = tvViewAllDoctors;
        this.errorDepartments = errorDepartments;
        this.errorDoctors = errorDoctors;
        this.tvViewAllDiagnostics = tvViewAllDiagnostics;
        
        this.cardUpcomingAppt = cardUpcomingAppt;
        this.layoutApptHeader = layoutApptHeader;
        this.ivApptDoctor = ivApptDoctor;
        this.tvApptDocName = tvApptDocName;
        this.tvApptDept = tvApptDept;
        this.tvApptTime = tvApptTime;
    }

    /**
     * Returns the same root view that was handed to bind; nothing is inflated again.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() { return rootView; }

    /**
     * Delegates with a null parent and false, so the inflater has no parent from which to derive
     * layout params for the root.
     */
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated with attachToRoot false. The parent, if any, only supplies
        // layout params, and attaching is done separately on the next line, so the inflated root,
        // not the parent, is what reaches bind.
        View result = inflater.inflate(R.layout.fragment_home, parent, false);
        // If attachToParent is true, parent must be non-null, because it is dereferenced here
        // without a check.
        if (attachToParent) parent.addView(result);
        // Any exception from bind propagates to the caller. In that case the view has already been
        // added to parent when attachToParent was true.
        return bind(result);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that the code after the block can still read the
        // ID of the view that failed.
        int id;
        // Each lookup that finds nothing breaks out of this block, which skips the constructor
        // call and falls through to the throw. Only the first missing view is ever reported, in
        // the order the lookups appear here.
        missingId: {
            // The ID is written before every lookup, so at a break it holds exactly the ID whose
            // lookup returned null.
            id = R.id.appBarLayout;
            // A null result means no view with this ID exists under rootView. A view that exists
            // but has a different type fails with a ClassCastException at this assignment instead
            // of reaching the throw below.
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) break missingId;
            id = R.id.appBarShimmerOverlay;
            View appBarShimmerOverlay = ViewBindings.findChildViewById(rootView, id);
            if (appBarShimmerOverlay == null) break missingId;
            id = R.id.bannerCard;
            MaterialCardView bannerCard = ViewBindings.findChildViewById(rootView, id);
            if (bannerCard == null) break missingId;
            id = R.id.btnCallInsurance;
            ImageView btnCallInsurance = ViewBindings.findChildViewById(rootView, id);
            if (btnCallInsurance == null) break missingId;
            id = R.id.btnExploreIvf;
            AppCompatButton btnExploreIvf = ViewBindings.findChildViewById(rootView, id);
            if (btnExploreIvf == null) break missingId;
            id = R.id.btnViewInsurance;
            AppCompatButton btnViewInsurance = ViewBindings.findChildViewById(rootView, id);
            if (btnViewInsurance == null) break missingId;
            id = R.id.btnWhatsappInsurance;
            ImageView btnWhatsappInsurance = ViewBindings.findChildViewById(rootView, id);
            if (btnWhatsappInsurance == null) break missingId;
            id = R.id.cardInsurance;
            MaterialCardView cardInsurance = ViewBindings.findChildViewById(rootView, id);
            if (cardInsurance == null) break missingId;
            id = R.id.cardIvfSection;
            MaterialCardView cardIvfSection = ViewBindings.findChildViewById(rootView, id);
            if (cardIvfSection == null) break missingId;
            id = R.id.cardSearchHome;
            MaterialCardView cardSearchHome = ViewBindings.findChildViewById(rootView, id);
            if (cardSearchHome == null) break missingId;
            id = R.id.cardUpcomingAppt;
            MaterialCardView cardUpcomingAppt = ViewBindings.findChildViewById(rootView, id);
            if (cardUpcomingAppt == null) break missingId;

            // Network Error Sections
            id = R.id.errorBanners;
            // For an included section, the view with the include's ID is looked up first as a
            // plain View and checked for null like any other, before it is wrapped.
            View bannersErrorView = ViewBindings.findChildViewById(rootView, id);
            if (bannersErrorView == null) break missingId;
            // LayoutNetworkErrorBinding.bind is given only the included subtree, so its own
            // lookups run inside that section rather than across the whole home layout.
            LayoutNetworkErrorBinding errorBanners = LayoutNetworkErrorBinding.bind(bannersErrorView);

            id = R.id.errorDepartments;
            View deptErrorView = ViewBindings.findChildViewById(rootView, id);
            if (deptErrorView == null) break missingId;
            LayoutNetworkErrorBinding errorDepartments = LayoutNetworkErrorBinding.bind(deptErrorView);

            id = R.id.errorDoctors;
            View docErrorView = ViewBindings.findChildViewById(rootView, id);
            if (docErrorView == null) break missingId;
            LayoutNetworkErrorBinding errorDoctors = LayoutNetworkErrorBinding.bind(docErrorView);

            id = R.id.errorVisiting;
            View visitingErrorView = ViewBindings.findChildViewById(rootView, id);
            if (visitingErrorView == null) break missingId;
            LayoutNetworkErrorBinding errorVisiting = LayoutNetworkErrorBinding.bind(visitingErrorView);

            id = R.id.etSearch;
            AutoCompleteTextView etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) break missingId;
            id = R.id.ivApptDoctor;
            ShapeableImageView ivApptDoctor = ViewBindings.findChildViewById(rootView, id);
            if (ivApptDoctor == null) break missingId;
            id = R.id.ivUserProfileHome;
            ShapeableImageView ivUserProfileHome = ViewBindings.findChildViewById(rootView, id);
            if (ivUserProfileHome == null) break missingId;
            id = R.id.layoutApptHeader;
            RelativeLayout layoutApptHeader = ViewBindings.findChildViewById(rootView, id);
            if (layoutApptHeader == null) break missingId;

            // RecyclerViews
            id = R.id.rvDepartments;
            RecyclerView rvDepartments = ViewBindings.findChildViewById(rootView, id);
            if (rvDepartments == null) break missingId;
            id = R.id.rvDiagnosticCategories;
            RecyclerView rvDiagnosticCategories = ViewBindings.findChildViewById(rootView, id);
            if (rvDiagnosticCategories == null) break missingId;
            id = R.id.rvDoctors;
            RecyclerView rvDoctors = ViewBindings.findChildViewById(rootView, id);
            if (rvDoctors == null) break missingId;
            id = R.id.rvFacilities;
            RecyclerView rvFacilities = ViewBindings.findChildViewById(rootView, id);
            if (rvFacilities == null) break missingId;
            id = R.id.rvVisitingDoctors;
            RecyclerView rvVisitingDoctors = ViewBindings.findChildViewById(rootView, id);
            if (rvVisitingDoctors == null) break missingId;

            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) break missingId;
            id = R.id.skeletonScrollView;
            NestedScrollView skeletonScrollView = ViewBindings.findChildViewById(rootView, id);
            if (skeletonScrollView == null) break missingId;
            id = R.id.tvApptDept;
            TextView tvApptDept = ViewBindings.findChildViewById(rootView, id);
            if (tvApptDept == null) break missingId;
            id = R.id.tvApptDocName;
            TextView tvApptDocName = ViewBindings.findChildViewById(rootView, id);
            if (tvApptDocName == null) break missingId;
            id = R.id.tvApptTime;
            TextView tvApptTime = ViewBindings.findChildViewById(rootView, id);
            if (tvApptTime == null) break missingId;
            id = R.id.tvCashlessTitle;
            TextView tvCashlessTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCashlessTitle == null) break missingId;
            id = R.id.tvIvfTitle;
            TextView tvIvfTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvIvfTitle == null) break missingId;
            id = R.id.tvSeeAllAppt;
            TextView tvSeeAllAppt = ViewBindings.findChildViewById(rootView, id);
            if (tvSeeAllAppt == null) break missingId;
            id = R.id.tvUserNameHome;
            TextView tvUserNameHome = ViewBindings.findChildViewById(rootView, id);
            if (tvUserNameHome == null) break missingId;
            id = R.id.tvViewAllDept;
            TextView tvViewAllDept = ViewBindings.findChildViewById(rootView, id);
            if (tvViewAllDept == null) break missingId;
            id = R.id.tvViewAllDiagnostics;
            TextView tvViewAllDiagnostics = ViewBindings.findChildViewById(rootView, id);
            if (tvViewAllDiagnostics == null) break missingId;
            id = R.id.tvViewAllDoctors;
            TextView tvViewAllDoctors = ViewBindings.findChildViewById(rootView, id);
            if (tvViewAllDoctors == null) break missingId;
            id = R.id.tvViewAllIvf;
            TextView tvViewAllIvf = ViewBindings.findChildViewById(rootView, id);
            if (tvViewAllIvf == null) break missingId;
            id = R.id.tvWelcome;
            TextView tvWelcome = ViewBindings.findChildViewById(rootView, id);
            if (tvWelcome == null) break missingId;
            id = R.id.vpBanners;
            ViewPager2 vpBanners = ViewBindings.findChildViewById(rootView, id);
            // This is the last of the 39 lookups; reaching the return means every one was
            // non-null.
            if (vpBanners == null) break missingId;

            // The root is cast without a check, so binding a root that is not a CoordinatorLayout
            // throws ClassCastException here, after all the child lookups have already succeeded.
            return new FragmentHomeBinding((CoordinatorLayout) rootView,
                    appBarLayout, appBarShimmerOverlay, bannerCard, btnCallInsurance,
                    btnExploreIvf, btnViewInsurance, btnWhatsappInsurance, cardInsurance,
                    cardIvfSection, cardSearchHome, cardUpcomingAppt,
                    errorBanners, errorDepartments, errorDoctors, errorVisiting,
                    etSearch, ivApptDoctor, ivUserProfileHome, layoutApptHeader,
                    rvDepartments, rvDiagnosticCategories, rvDoctors, rvFacilities, rvVisitingDoctors,
                    scrollView, skeletonScrollView,
                    tvApptDept, tvApptDocName, tvApptTime, tvCashlessTitle, tvIvfTitle, tvSeeAllAppt,
                    tvUserNameHome, tvViewAllDept, tvViewAllDiagnostics, tvViewAllDoctors, tvViewAllIvf,
                    tvWelcome, vpBanners);
        }
        // This is reached only through a break. For example, if tvWelcome were absent, every
        // earlier lookup would succeed, id would equal R.id.tvWelcome, and getResourceName would
        // turn it into a readable name of the form package:id/tvWelcome for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Missing views are reported as a NullPointerException carrying that resource name, not as
        // a null return, so callers never receive a partly bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
