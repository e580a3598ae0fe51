/*
 * Gives typed access to one profile menu row: a LinearLayout root with a text icon, an image icon,
 * a subtitle and a title. inflate creates R.layout.profile_menu_item, attaches it to the parent
 * only when asked, and calls bind. bind requires all four children and fails, naming the first
 * missing id.
 */
package com.evvirio.hospital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvirio.hospital.R;

/**
 * Profile menu item - пункт меню в профиле
 */
public final class ProfileMenuItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Текстовая иконка пункта меню
     */
    @NonNull
    public final TextView menuIcon;

    /**
     * Иконка-изображение пункта меню
     */
    @NonNull
    public final ImageView menuImageIcon;

    /**
     * Подзаголовок пункта меню
     */
    @NonNull
    public final TextView menuSubtitle;

    /**
     * Заголовок пункта меню
     */
    @NonNull
    public final TextView menuTitle;

    private ProfileMenuItemBinding(@NonNull LinearLayout rootView, @NonNull TextView menuIcon,
            @NonNull ImageView menuImageIcon, @NonNull TextView menuSubtitle,
            @NonNull TextView menuTitle) {
        this.rootView = rootView;
        this.menuIcon = menuIcon;
        this.menuImageIcon = menuImageIcon;
        this.menuSubtitle = menuSubtitle;
        this.menuTitle = menuTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileMenuItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while not attaching lets the row's layout attributes be turned into
        // layout params for that parent.
        View root = inflater.inflate(R.layout.profile_menu_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileMenuItemBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Both menuIcon and menuImageIcon are required, so every row layout must define both
            // icon views.
            id = R.id.menuIcon;
            TextView menuIcon = ViewBindings.findChildViewById(rootView, id);
            if (menuIcon == null) {
                break missingId;
            }

            id = R.id.menuImageIcon;
            ImageView menuImageIcon = ViewBindings.findChildViewById(rootView, id);
            if (menuImageIcon == null) {
                break missingId;
            }

            // Subtitle is checked before title, following the field order. With both missing, the
            // error names menuSubtitle.
            id = R.id.menuSubtitle;
            TextView menuSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (menuSubtitle == null) {
                break missingId;
            }

            id = R.id.menuTitle;
            TextView menuTitle = ViewBindings.findChildViewById(rootView, id);
            if (menuTitle == null) {
                break missingId;
            }

            // Every field gets a non-null view here, so callers can set text or images on all four
            // without null checks.
            return new ProfileMenuItemBinding((LinearLayout) rootView, menuIcon, menuImageIcon,
                    menuSubtitle, menuTitle);
        }
        // id holds the last id tried, for example R.id.menuImageIcon when only the image icon is
        // absent. getResourceName turns it into package:id/menuImageIcon for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
