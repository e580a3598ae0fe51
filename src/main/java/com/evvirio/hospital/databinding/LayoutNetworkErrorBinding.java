/*
 * Binds the network-error layout to typed references for its retry button and its error-message
 * text. The inflate overloads inflate R.layout.layout_network_error, attach it to the parent only
 * when asked, and hand the root to bind. bind looks up both children by id and either returns a
 * binding or throws, naming the first id it could not find.
 */
package com.evvirio.hospital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvirio.hospital.R;
import com.google.android.material.button.MaterialButton;

/**
 * Network error state layout - отображается при ошибках сети с возможностью Retry
 */
public final class LayoutNetworkErrorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Кнопка повторной попытки
     */
    @NonNull
    public final MaterialButton btnRetry;

    /**
     * Текст сообщения об ошибке
     */
    @NonNull
    public final TextView tvErrorMessage;

    private LayoutNetworkErrorBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialButton btnRetry, @NonNull TextView tvErrorMessage) {
        this.rootView = rootView;
        this.btnRetry = btnRetry;
        this.tvErrorMessage = tvErrorMessage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutNetworkErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNetworkErrorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the inflater build the root's layout params from
        // the parent without adding it. The adding happens below, and only when requested.
        View root = inflater.inflate(R.layout.layout_network_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNetworkErrorBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a break out of the labeled block leaves it holding the
        // id of the view that was missing.
        int id;
        missingId:
        {
            id = R.id.btnRetry;
            MaterialButton btnRetry = ViewBindings.findChildViewById(rootView, id);
            if (btnRetry == null) {
                break missingId;
            }

            id = R.id.tvErrorMessage;
            TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvErrorMessage == null) {
                break missingId;
            }

            return new LayoutNetworkErrorBinding((LinearLayout) rootView, btnRetry, tvErrorMessage);
        }
        // For example, if btnRetry is found but tvErrorMessage is not, id is R.id.tvErrorMessage
        // and the message ends with its resource name in package:id/tvErrorMessage form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
