/*
 * Turns an inflated item_dialer_viewlay tree into a holder with typed references to its two image
 * views. Both inflate overloads inflate the layout, add it to a parent only when asked, and pass
 * the root to bind. bind looks up each child by id and builds the holder only when every lookup
 * succeeds. So any instance that exists has all its views found and non-null, and a layout missing
 * one fails when bound rather than on first use.
 */
package com.renladex.qiblacompass.gpscompass.finddirection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renladex.qiblacompass.gpscompass.finddirection.R;

/**
 * Holds the views of R.layout.item_dialer_viewlay, one dial of the chooser with its lock.
 */
public final class ItemDialerViewlayBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView dialerViewItem;

    @NonNull
    public final ImageView dialerViewlock;

    private ItemDialerViewlayBinding(@NonNull FrameLayout rootView, @NonNull ImageView dialerViewItem,
            @NonNull ImageView dialerViewlock) {
        this.rootView = rootView;
        this.dialerViewItem = dialerViewItem;
        this.dialerViewlock = dialerViewlock;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDialerViewlayBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach, so the caller must add the root to a view
        // tree itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDialerViewlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent with attachToParent false lets the parent supply layout params while
        // the adding is done just below. attachToParent true with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.item_dialer_viewlay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Stops at the first id not found; its resource name goes into the message.
     */
    @NonNull
    public static ItemDialerViewlayBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets each failed lookup break out with id still holding the id that
        // was not found.
        missingId: {
            id = R.id.dialerViewItem;
            ImageView dialerViewItem = ViewBindings.findChildViewById(rootView, id);
            if (dialerViewItem == null) {
                break missingId;
            }

            id = R.id.dialerViewlock;
            ImageView dialerViewlock = ViewBindings.findChildViewById(rootView, id);
            if (dialerViewlock == null) {
                break missingId;
            }

            // The root itself must be a FrameLayout, or this cast throws ClassCastException.
            return new ItemDialerViewlayBinding((FrameLayout) rootView, dialerViewItem, dialerViewlock);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
