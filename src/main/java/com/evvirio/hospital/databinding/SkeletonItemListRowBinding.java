/*
 * Provides a ViewBinding for the skeleton_item_list_row layout that exposes only its LinearLayout
 * root, with no child views looked up. Both inflate overloads end in bind, which checks for null
 * and casts the view.
 */
package com.evvirio.hospital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.evvirio.hospital.R;

/**
 * ViewBinding for {@code skeleton_item_list_row.xml}.
 */
public final class SkeletonItemListRowBinding implements ViewBinding {

    private final LinearLayout rootView;


    private SkeletonItemListRowBinding(final LinearLayout rootView) {
        this.rootView = rootView;
    }



    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static SkeletonItemListRowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SkeletonItemListRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        var view = inflater.inflate(R.layout.skeleton_item_list_row, parent, false);
        // attachToParent is applied here, not by the inflater; true with a null parent throws at
        // addView.
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    public static SkeletonItemListRowBinding bind(final View rootView) {
        if (rootView == null) throw new NullPointerException("rootView");
        // Any root that is not a LinearLayout throws ClassCastException.
        return new SkeletonItemListRowBinding((LinearLayout) rootView);
    }
}
