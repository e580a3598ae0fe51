/*
 * Gives the skeleton_ivf layout a ViewBinding whose root and shimmerViewContainer field refer to
 * one ShimmerFrameLayout. inflate inflates without attaching, adds the view itself when asked,
 * then calls bind, which casts the root and hands it to the private constructor for both fields.
 */
package com.evvirio.hospital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.evvirio.hospital.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * ViewBinding for {@code skeleton_ivf.xml}.
 */
public final class SkeletonIvfBinding implements ViewBinding {

    private final ShimmerFrameLayout rootView;


    private SkeletonIvfBinding(final ShimmerFrameLayout rootView, final ShimmerFrameLayout shimmerViewContainer) {
        this.rootView = rootView;
        this.shimmerViewContainer = shimmerViewContainer;
    }

    /**
     * The outer shimmer container (same view as root in this layout).
     */
    public final ShimmerFrameLayout shimmerViewContainer;

    @Override
    public ShimmerFrameLayout getRoot() {
        return rootView;
    }

    public static SkeletonIvfBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SkeletonIvfBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false keeps its layout params; a null parent with
        // attachToParent true fails at addView.
        var view = inflater.inflate(R.layout.skeleton_ivf, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    public static SkeletonIvfBinding bind(final View rootView) {
        if (rootView == null) throw new NullPointerException("rootView");
        // Throws ClassCastException unless the root is a ShimmerFrameLayout.
        var shimmerLayout = (ShimmerFrameLayout) rootView;
        return new SkeletonIvfBinding(shimmerLayout, shimmerLayout);
    }
}
