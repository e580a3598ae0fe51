/*
 * Binds the skeleton_menu_item layout, exposing only its LinearLayout root, with no child views
 * looked up. The one-argument inflate passes a null parent and no attach, and the three-argument
 * form adds the view itself before delegating to bind.
 */
package com.evvirio.hospital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.evvirio.hospital.R;

/**
 * ViewBinding for {@code skeleton_menu_item.xml}.
 */
public final class SkeletonMenuItemBinding implements ViewBinding {

    private final LinearLayout rootView;


    private SkeletonMenuItemBinding(final LinearLayout rootView) {
        this.rootView = rootView;
    }



    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static SkeletonMenuItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SkeletonMenuItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        var view = inflater.inflate(R.layout.skeleton_menu_item, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    public static SkeletonMenuItemBinding bind(final View rootView) {
        if (rootView == null) throw new NullPointerException("rootView");
        // A null root fails with NullPointerException above; a root that is not a LinearLayout
        // fails with ClassCastException on this cast.
        return new SkeletonMenuItemBinding((LinearLayout) rootView);
    }
}
