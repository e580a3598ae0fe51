/*
 * Wraps the views inflated from R.layout.layout_footer so callers reach the footer's LinearLayout
 * through typed fields. Either inflate overload inflates the layout, adds it to a parent only when
 * asked, and passes the root to bind, which builds the binding. The root and footerContainer end
 * up as the same LinearLayout object.
 */
package com.evvirio.hospital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvirio.hospital.R;

/**
 * Универсальный footer layout
 */
public final class LayoutFooterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Контейнер для footer контента
     */
    @NonNull
    public final LinearLayout footerContainer;

    private LayoutFooterBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout footerContainer) {
        this.rootView = rootView;
        this.footerContainer = footerContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFooterBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast requires the root to be a LinearLayout, or a ClassCastException is thrown. The
        // same object is passed twice, so footerContainer is the root itself rather than a child
        // found by id.
        LinearLayout rootLayout = (LinearLayout) rootView;
        return new LayoutFooterBinding(rootLayout, rootLayout);
    }
}
