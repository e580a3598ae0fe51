/*
 * Binds the loading placeholder for the facility detail screen: a FrameLayout root with a shimmer
 * overlay view and a LinearLayout container of placeholder shapes. inflate creates
 * R.layout.layout_skeleton_facility_detail and routes the root through bind. bind insists on both
 * children and otherwise fails with the missing id's resource name.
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
 * Skeleton layout - специальный skeleton для экрана деталей учреждения
 */
public final class LayoutSkeletonFacilityDetailBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Shimmer анимация для skeleton элементов
     */
    @NonNull
    public final View shimmerOverlay;

    /**
     * Контейнер для skeleton элементов
     */
    @NonNull
    public final LinearLayout skeletonContainer;

    private LayoutSkeletonFacilityDetailBinding(@NonNull FrameLayout rootView,
            @NonNull View shimmerOverlay, @NonNull LinearLayout skeletonContainer) {
        this.rootView = rootView;
        this.shimmerOverlay = shimmerOverlay;
        this.skeletonContainer = skeletonContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSkeletonFacilityDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSkeletonFacilityDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_skeleton_facility_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSkeletonFacilityDetailBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // shimmerOverlay is typed as a plain View, so any widget with this id is accepted.
            // skeletonContainer below must be a LinearLayout, or the assignment throws a
            // ClassCastException.
            id = R.id.shimmerOverlay;
            View shimmerOverlay = ViewBindings.findChildViewById(rootView, id);
            if (shimmerOverlay == null) {
                break missingId;
            }

            // If the overlay was found but this container is absent, id now holds
            // R.id.skeletonContainer and the exception names it.
            id = R.id.skeletonContainer;
            LinearLayout skeletonContainer = ViewBindings.findChildViewById(rootView, id);
            if (skeletonContainer == null) {
                break missingId;
            }

            // The root is cast to FrameLayout only after both children are found. A wrong root
            // type therefore surfaces as a ClassCastException only when the children are present.
            return new LayoutSkeletonFacilityDetailBinding((FrameLayout) rootView, shimmerOverlay,
                    skeletonContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
