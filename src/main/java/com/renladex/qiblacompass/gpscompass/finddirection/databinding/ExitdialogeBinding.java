/*
 * Gives typed access to R.layout.exitdialoge. inflate creates the view tree and passes its root to
 * bind. bind resolves eight ids in alphabetical order and returns the holder only when each one is
 * found, throwing otherwise. The root itself must be a LinearLayout.
 */
package com.renladex.qiblacompass.gpscompass.finddirection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renladex.qiblacompass.gpscompass.finddirection.R;

/**
 * Holds the views of R.layout.exitdialoge, the exit sheet: yes and no, five rating stars and the native ad slot.
 */
public final class ExitdialogeBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the passed view to LinearLayout only after every child
     * lookup succeeds.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout nativelayout;

    @NonNull
    public final TextView no;

    @NonNull
    public final ImageView star1;

    @NonNull
    public final ImageView star2;

    @NonNull
    public final ImageView star3;

    @NonNull
    public final ImageView star4;

    @NonNull
    public final ImageView star5;

    @NonNull
    public final TextView yes;

    /**
     * Keeps the views as given. The five ImageView arguments are interchangeable to the compiler,
     * so their order must match the call in bind.
     */
    private ExitdialogeBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout nativelayout,
            @NonNull TextView no, @NonNull ImageView star1, @NonNull ImageView star2, @NonNull ImageView star3,
            @NonNull ImageView star4, @NonNull ImageView star5, @NonNull TextView yes) {
        this.rootView = rootView;
        this.nativelayout = nativelayout;
        this.no = no;
        this.star1 = star1;
        this.star2 = star2;
        this.star3 = star3;
        this.star4 = star4;
        this.star5 = star5;
        this.yes = yes;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExitdialogeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent; use the three-argument form to get the parent's LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExitdialogeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attachment is done below by hand, so bind receives the layout root and never the parent.
        View root = inflater.inflate(R.layout.exitdialoge, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Stops at the first id not found; its resource name goes into the message.
     */
    @NonNull
    public static ExitdialogeBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so the error path knows which id failed.
        int id;
        missingId: {
            id = R.id.nativelayout;
            // The local's type, FrameLayout, is what the found view is cast to; a view of another
            // class throws ClassCastException.
            FrameLayout nativelayout = ViewBindings.findChildViewById(rootView, id);
            if (nativelayout == null) {
                break missingId;
            }

            id = R.id.no;
            TextView no = ViewBindings.findChildViewById(rootView, id);
            if (no == null) {
                break missingId;
            }

            // The stars are looked up from star1 to star5, so when several are absent the error
            // names the lowest-numbered one.
            id = R.id.star1;
            ImageView star1 = ViewBindings.findChildViewById(rootView, id);
            if (star1 == null) {
                break missingId;
            }

            id = R.id.star2;
            ImageView star2 = ViewBindings.findChildViewById(rootView, id);
            if (star2 == null) {
                break missingId;
            }

            id = R.id.star3;
            ImageView star3 = ViewBindings.findChildViewById(rootView, id);
            if (star3 == null) {
                break missingId;
            }

            id = R.id.star4;
            ImageView star4 = ViewBindings.findChildViewById(rootView, id);
            if (star4 == null) {
                break missingId;
            }

            id = R.id.star5;
            ImageView star5 = ViewBindings.findChildViewById(rootView, id);
            if (star5 == null) {
                break missingId;
            }

            id = R.id.yes;
            TextView yes = ViewBindings.findChildViewById(rootView, id);
            if (yes == null) {
                break missingId;
            }

            // Reached only when all eight lookups returned a view.
            return new ExitdialogeBinding((LinearLayout) rootView, nativelayout, no, star1, star2, star3, star4,
                    star5, yes);
        }
        // getResourceName yields package:id/name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Not caught by either inflate overload, so inflating fails with this exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
