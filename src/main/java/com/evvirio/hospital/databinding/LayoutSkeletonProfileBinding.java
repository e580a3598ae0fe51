/*
 * Binds the profile loading placeholder: a FrameLayout root with one required child,
 * profileShimmerOverlay. Both inflate overloads end in bind, which is also the entry point for a
 * view that already exists, so the id check runs on every path.
 */
package com.evvirio.hospital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvirio.hospital.R;

public final class LayoutSkeletonProfileBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Shimmer анимация для skeleton элементов
     */
    @NonNull
    public final View profileShimmerOverlay;

    private LayoutSkeletonProfileBinding(@NonNull FrameLayout rootView,
            @NonNull View profileShimmerOverlay) {
        this.rootView = rootView;
        this.profileShimmerOverlay = profileShimmerOverlay;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSkeletonProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSkeletonProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_skeleton_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSkeletonProfileBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The id here is R.id.profileShimmerOverlay, not the shimmerOverlay id that the other
            // skeleton bindings look up, so the profile layout must use this exact id.
            id = R.id.profileShimmerOverlay;
            View profileShimmerOverlay = ViewBindings.findChildViewById(rootView, id);
            if (profileShimmerOverlay == null) {
                break missingId;
            }

            // The overlay is kept as a plain View, which lets the layout use any widget type for
            // it.
            return new LayoutSkeletonProfileBinding((FrameLayout) rootView, profileShimmerOverlay);
        }
        // Example: binding a FrameLayout with no profileShimmerOverlay child throws with a message
        // naming package:id/profileShimmerOverlay.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
