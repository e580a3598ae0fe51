/*
 * Holds the home-screen loading placeholder: a FrameLayout root carrying a shimmer overlay, a
 * banner placeholder and a LinearLayout of further placeholders. The inflate overloads produce
 * R.layout.layout_skeleton_home and call bind. bind checks the three ids in the order overlay,
 * banner, container, and builds the binding only when all three resolve.
 */
package com.evvirio.hospital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvirio.hospital.R;

/**
 * Skeleton layout - специальный skeleton для главного экрана
 */
public final class LayoutSkeletonHomeBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Shimmer анимация для skeleton элементов
     */
    @NonNull
    public final View shimmerOverlay;

    /**
     * Skeleton для основного баннера
     */
    @NonNull
    public final View skeletonBanner;

    /**
     * Контейнер для skeleton элементов
     */
    @NonNull
    public final LinearLayout skeletonContainer;

    private LayoutSkeletonHomeBinding(@NonNull FrameLayout rootView, @NonNull View shimmerOverlay,
            @NonNull View skeletonBanner, @NonNull LinearLayout skeletonContainer) {
        this.rootView = rootView;
        this.shimmerOverlay = shimmerOverlay;
        this.skeletonBanner = skeletonBanner;
        this.skeletonContainer = skeletonContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSkeletonHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSkeletonHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_skeleton_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSkeletonHomeBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Each of the three lookups reassigns id first, so whichever lookup returns null is
            // the one reported.
            id = R.id.shimmerOverlay;
            View shimmerOverlay = ViewBindings.findChildViewById(rootView, id);
            if (shimmerOverlay == null) {
                break missingId;
            }

            // Worked case: the overlay is present, but the banner and container are both missing.
            // The break happens here with id equal to R.id.skeletonBanner, so the exception names
            // skeletonBanner. The container's absence goes unreported until the banner is added.
            id = R.id.skeletonBanner;
            View skeletonBanner = ViewBindings.findChildViewById(rootView, id);
            if (skeletonBanner == null) {
                break missingId;
            }

            id = R.id.skeletonContainer;
            LinearLayout skeletonContainer = ViewBindings.findChildViewById(rootView, id);
            if (skeletonContainer == null) {
                break missingId;
            }

            // All three children are non-null at this point, which is what the @NonNull fields
            // promise to callers.
            return new LayoutSkeletonHomeBinding((FrameLayout) rootView, shimmerOverlay,
                    skeletonBanner, skeletonContainer);
        }
        // getResourceName resolves the int id through the root's Resources into a package:id/name
        // string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
