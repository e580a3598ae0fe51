/*
 * Gives typed access to a stat card made of a label and a value inside a MaterialCardView. inflate
 * builds R.layout.layout_profile_stat_item, attaches it to the parent on request and calls bind.
 * bind finds tvStatLabel and then tvStatValue under the root before constructing the binding.
 */
package com.evvirio.hospital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvirio.hospital.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Profile stat item card layout - статистика
 */
public final class LayoutProfileStatItemBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    /**
     * Статистика - лейбл
     */
    @NonNull
    public final TextView tvStatLabel;

    /**
     * Статистика - значение
     */
    @NonNull
    public final TextView tvStatValue;

    private LayoutProfileStatItemBinding(@NonNull MaterialCardView rootView,
            @NonNull TextView tvStatLabel, @NonNull TextView tvStatValue) {
        this.rootView = rootView;
        this.tvStatLabel = tvStatLabel;
        this.tvStatValue = tvStatValue;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutProfileStatItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutProfileStatItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_profile_stat_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutProfileStatItemBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Lookups run in field order. The first null stops the search and skips the
            // constructor, so a half-filled binding is never returned.
            id = R.id.tvStatLabel;
            TextView tvStatLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvStatLabel == null) {
                break missingId;
            }

            id = R.id.tvStatValue;
            TextView tvStatValue = ViewBindings.findChildViewById(rootView, id);
            if (tvStatValue == null) {
                break missingId;
            }

            // The root must be a MaterialCardView because getRoot returns that type; any other
            // root type throws a ClassCastException here.
            return new LayoutProfileStatItemBinding((MaterialCardView) rootView, tvStatLabel,
                    tvStatValue);
        }
        // This is reached only by a break. getResourceName turns the stored int id into a readable
        // name, so the exception says which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
