/*
 * Binds the policy screen: a ConstraintLayout root holding an AppBarLayout with a Toolbar, plus
 * two TextViews for the policy's title and body. inflate builds R.layout.policy_activity and
 * passes the root to bind. bind resolves four ids in a fixed order and returns the binding only
 * when all four are found.
 */
package com.evvirio.hospital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvirio.hospital.R;
import com.google.android.material.appbar.AppBarLayout;

public final class PolicyActivityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvPolicyContent;

    @NonNull
    public final TextView tvPolicyTitle;

    private PolicyActivityBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppBarLayout appBarLayout, @NonNull Toolbar toolbar,
            @NonNull TextView tvPolicyContent, @NonNull TextView tvPolicyTitle) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.toolbar = toolbar;
        this.tvPolicyContent = tvPolicyContent;
        this.tvPolicyTitle = tvPolicyTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PolicyActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PolicyActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // inflate with attach false returns the inflated root itself. If the inflater attached it,
        // it would return the parent instead, and bind would search and cast the wrong view.
        View root = inflater.inflate(R.layout.policy_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PolicyActivityBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Checks run in the order appBarLayout, toolbar, tvPolicyContent, tvPolicyTitle, and
            // the first missing one is the one reported.
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            // The toolbar is searched from rootView, not from the app bar, so it is found at any
            // depth below the root.
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvPolicyContent;
            TextView tvPolicyContent = ViewBindings.findChildViewById(rootView, id);
            if (tvPolicyContent == null) {
                break missingId;
            }

            // Worked case: a layout that has the first three views but lacks tvPolicyTitle fails
            // here, with id equal to R.id.tvPolicyTitle.
            id = R.id.tvPolicyTitle;
            TextView tvPolicyTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPolicyTitle == null) {
                break missingId;
            }

            // The root cast to ConstraintLayout matches the return type of getRoot.
            return new PolicyActivityBinding((ConstraintLayout) rootView, appBarLayout, toolbar,
                    tvPolicyContent, tvPolicyTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
