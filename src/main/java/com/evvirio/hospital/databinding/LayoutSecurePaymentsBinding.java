/*
 * Binds the secure-payments block, whose root LinearLayout holds a nested LinearLayout of payment
 * icons. inflate creates R.layout.layout_secure_payments, optionally adds it to a parent, and
 * calls bind. bind requires only the paymentIcons child and reuses the root as paymentSection, so
 * paymentSection and getRoot return the same object.
 */
package com.evvirio.hospital.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvirio.hospital.R;

public final class LayoutSecurePaymentsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Контейнер для иконок способов оплаты
     */
    @NonNull
    public final LinearLayout paymentIcons;

    /**
     * Контейнер для всего блока
     */
    @NonNull
    public final LinearLayout paymentSection;

    private LayoutSecurePaymentsBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout paymentIcons, @NonNull LinearLayout paymentSection) {
        this.rootView = rootView;
        this.paymentIcons = paymentIcons;
        this.paymentSection = paymentSection;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSecurePaymentsBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload passes a null parent and no attachment. The root therefore gets no layout
        // params from a parent, and the caller must add it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSecurePaymentsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_secure_payments, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSecurePaymentsBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // paymentIcons is the only id checked, so when the block is left the message always
            // names paymentIcons.
            id = R.id.paymentIcons;
            LinearLayout paymentIcons = ViewBindings.findChildViewById(rootView, id);
            if (paymentIcons == null) {
                break missingId;
            }

            // There is no lookup for paymentSection: it is the root cast to LinearLayout. Changing
            // the root's type in the layout makes this cast throw.
            LinearLayout paymentSection = (LinearLayout) rootView;

            return new LayoutSecurePaymentsBinding((LinearLayout) rootView, paymentIcons,
                    paymentSection);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
