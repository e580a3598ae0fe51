/*
 * Binds the view_profile_item layout by looking up three TextViews, tvIcon, tvLabel and tvValue,
 * under a LinearLayout root. inflate inflates without attaching, adds the view when asked, then
 * calls bind, which searches the IDs in that order and builds the binding only when all three are
 * found. A missing view ends in a NullPointerException naming its resource.
 */
package com.evvirio.hospital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvirio.hospital.R;

/**
 * Binding of {@link com.evvirio.hospital.R.layout#view_profile_item}.
 */
public final class ViewProfileItemBinding implements ViewBinding {

    // Reference to the root (LinearLayout).
    private final LinearLayout rootView;
    // First text view.
    public final TextView tvIcon;
    // Second text view.
    public final TextView tvLabel;
    // Third text view.
    public final TextView tvValue;

    private ViewProfileItemBinding(final LinearLayout rootView, final TextView tvIcon, final TextView tvLabel, final TextView tvValue) {
        this.rootView = rootView;
        this.tvIcon = tvIcon;
        this.tvLabel = tvLabel;
        this.tvValue = tvValue;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ViewProfileItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewProfileItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        var view = inflater.inflate(R.layout.view_profile_item, parent, false);
        // A null parent with attachToParent true throws at addView.
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    public static ViewProfileItemBinding bind(final View rootView) {
        // id always holds the ID last looked up, so the exception below names the first view not
        // found.
        int id = R.id.tvIcon;
        var tvIcon = ViewBindings.findChildViewById(rootView, id);
        if (tvIcon != null) {
            id = R.id.tvLabel;
            var tvLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel != null) {
                id = R.id.tvValue;
                var tvValue = ViewBindings.findChildViewById(rootView, id);
                if (tvValue != null) {
                    // The root and each found view are cast here; one of the wrong type throws
                    // ClassCastException rather than the missing-view error.
                    return new ViewProfileItemBinding((LinearLayout) rootView, (TextView) tvIcon, (TextView) tvLabel, (TextView) tvValue);
                }
            }
        }
        // Reached only after a lookup returned null; for example, if tvLabel is absent, id is
        // R.id.tvLabel and tvValue is never searched.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
