/*
 * Wraps the shimmer_layout view tree in a ViewBinding whose root and only exposed view are one
 * ShimmerFrameLayout. Both inflate overloads end in bind, which casts the view and passes it twice
 * to the private constructor, so instances come only from inflate or bind.
 */
package com.evvirio.hospital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.evvirio.hospital.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Binding of {@link com.evvirio.hospital.R.layout#shimmer_layout}.
 */
public final class ShimmerLayoutBinding implements ViewBinding {

    // Reference to the root (always the ShimmerFrameLayout itself).
    private final ShimmerFrameLayout rootView;


    private ShimmerLayoutBinding(final ShimmerFrameLayout rootView, final ShimmerFrameLayout shimmerContainer) {
        this.rootView = rootView;
        this.shimmerContainer = shimmerContainer;
    }

    /**
     * The shimmer container (same view as root in this layout).
     */
    public final ShimmerFrameLayout shimmerContainer;

    @Override
    public ShimmerFrameLayout getRoot() {
        return rootView;
    }

    public static ShimmerLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ShimmerLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater gets the parent with attachToRoot false, so the parent still supplies
        // layout params and the view is added by hand below; if attachToParent is true and the
        // parent is null, addView throws.
        var view = inflater.inflate(R.layout.shimmer_layout, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    public static ShimmerLayoutBinding bind(final View rootView) {
        if (rootView == null) throw new NullPointerException("rootView");
        // A root of any other type throws ClassCastException here.
        var shimmerLayout = (ShimmerFrameLayout) rootView;
        return new ShimmerLayoutBinding(shimmerLayout, shimmerLayout);
    }
}
