/*
 * Holds typed references into the no-internet screen: a retry button, an image and the
 * ConstraintLayout root. inflate produces the view from R.layout.layout_no_internet and defers to
 * bind. bind requires btn_retry and iv_no_internet to exist below the root and throws a
 * NullPointerException naming the first one that is absent.
 */
package com.evvirio.hospital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvirio.hospital.R;

public final class LayoutNoInternetBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnRetry;

    @NonNull
    public final ImageView ivNoInternet;

    /**
     * Refers to the same ConstraintLayout as rootView; bind sets both from the root instead of
     * searching for a child.
     */
    @NonNull
    public final ConstraintLayout noInternetLayout;

    private LayoutNoInternetBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnRetry,
            @NonNull ImageView ivNoInternet, @NonNull ConstraintLayout noInternetLayout) {
        this.rootView = rootView;
        this.btnRetry = btnRetry;
        this.ivNoInternet = ivNoInternet;
        this.noInternetLayout = noInternetLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutNoInternetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNoInternetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_no_internet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs whether or not the root was attached, so missing ids are reported the same way
        // in both cases.
        return bind(root);
    }

    @NonNull
    public static LayoutNoInternetBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The button is checked before the image, so when both are missing the error names
            // btn_retry.
            id = R.id.btn_retry;
            Button btnRetry = ViewBindings.findChildViewById(rootView, id);
            if (btnRetry == null) {
                break missingId;
            }

            id = R.id.iv_no_internet;
            ImageView ivNoInternet = ViewBindings.findChildViewById(rootView, id);
            if (ivNoInternet == null) {
                break missingId;
            }

            // The root itself fills this view's role, so it is cast rather than looked up. A root
            // of any other type fails here with a ClassCastException.
            ConstraintLayout noInternetLayout = (ConstraintLayout) rootView;

            return new LayoutNoInternetBinding((ConstraintLayout) rootView, btnRetry,
                    ivNoInternet, noInternetLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
