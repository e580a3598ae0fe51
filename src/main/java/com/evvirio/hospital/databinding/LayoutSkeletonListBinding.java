/*
 * Wraps the list loading placeholder, a FrameLayout whose only named child is the shimmer overlay.
 * inflate builds R.layout.layout_skeleton_list, attaches it on request and passes it to bind,
 * which confirms the overlay exists before returning the binding.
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

public final class LayoutSkeletonListBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Shimmer анимация для skeleton элементов
     */
    @NonNull
    public final View shimmerOverlay;

    private LayoutSkeletonListBinding(@NonNull FrameLayout rootView,
            @NonNull View shimmerOverlay) {
        this.rootView = rootView;
        this.shimmerOverlay = shimmerOverlay;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSkeletonListBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attach, the returned root is detached, and the caller decides
        // where to add it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSkeletonListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_skeleton_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSkeletonListBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // With a single required id, any failure names shimmerOverlay. The labeled block keeps
            // the same shape as the bindings that have more children.
            id = R.id.shimmerOverlay;
            View shimmerOverlay = ViewBindings.findChildViewById(rootView, id);
            if (shimmerOverlay == null) {
                break missingId;
            }

            // The FrameLayout cast happens after the lookup, so a missing overlay is reported
            // before a wrong root type would be.
            return new LayoutSkeletonListBinding((FrameLayout) rootView, shimmerOverlay);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
