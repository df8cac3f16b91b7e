/*
 * Binds the fragment_map layout to typed final fields next to its ConstraintLayout root. Its
 * thirteen required views include a FragmentContainerView for a nested fragment. inflate inflates
 * fragment_map, adds it to a parent if asked, and passes it to bind, which callers may also use on
 * an existing root. bind checks each id in order and throws naming the first missing one, so every
 * field of an instance is filled.
 */
package com.renladex.qiblacompass.gpscompass.finddirection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renladex.qiblacompass.gpscompass.finddirection.R;

public final class FragmentMapBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView altitudetxt;

    @NonNull
    public final Guideline g1;

    @NonNull
    public final Guideline g2;

    @NonNull
    public final Guideline g3;

    @NonNull
    public final Guideline g4;

    @NonNull
    public final Guideline g5;

    @NonNull
    public final ImageView imagecompass;

    @NonNull
    public final LinearLayout linearLayout2;

    @NonNull
    public final TextView magneticfieldtxt;

    /**
     * Holds only the container view, not any fragment placed inside it.
     */
    @NonNull
    public final FragmentContainerView mapFragment;

    @NonNull
    public final TextView txtdegree;

    @NonNull
    public final TextView userlati;

    @NonNull
    public final TextView userlongi;

    /**
     * Private; bind supplies all fourteen values after confirming that each view was found.
     */
    private FragmentMapBinding(@NonNull ConstraintLayout rootView, @NonNull TextView altitudetxt, @NonNull Guideline g1,
            @NonNull Guideline g2, @NonNull Guideline g3, @NonNull Guideline g4, @NonNull Guideline g5,
            @NonNull ImageView imagecompass, @NonNull LinearLayout linearLayout2, @NonNull TextView magneticfieldtxt,
            @NonNull FragmentContainerView mapFragment, @NonNull TextView txtdegree, @NonNull TextView userlati,
            @NonNull TextView userlongi) {
        this.rootView = rootView;
        this.altitudetxt = altitudetxt;
        this.g1 = g1;
        this.g2 = g2;
        this.g3 = g3;
        this.g4 = g4;
        this.g5 = g5;
        this.imagecompass = imagecompass;
        this.linearLayout2 = linearLayout2;
        this.magneticfieldtxt = magneticfieldtxt;
        this.mapFragment = mapFragment;
        this.txtdegree = txtdegree;
        this.userlati = userlati;
        this.userlongi = userlongi;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, leaving the root detached and its XML layout params
        // unapplied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false makes the inflater return the fragment_map root rather than parent; parent still
        // shapes the root's layout params.
        View root = inflater.inflate(R.layout.fragment_map, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMapBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id kept for the error message.
        int id;
        // id is set before each search, so a break leaves it naming the view that was not found.
        missingId: {
            id = R.id.altitudetxt;
            TextView altitudetxt = ViewBindings.findChildViewById(rootView, id);
            if (altitudetxt == null) {
                break missingId;
            }

            id = R.id.g1;
            Guideline g1 = ViewBindings.findChildViewById(rootView, id);
            if (g1 == null) {
                break missingId;
            }

            id = R.id.g2;
            Guideline g2 = ViewBindings.findChildViewById(rootView, id);
            if (g2 == null) {
                break missingId;
            }

            id = R.id.g3;
            Guideline g3 = ViewBindings.findChildViewById(rootView, id);
            if (g3 == null) {
                break missingId;
            }

            id = R.id.g4;
            Guideline g4 = ViewBindings.findChildViewById(rootView, id);
            if (g4 == null) {
                break missingId;
            }

            id = R.id.g5;
            Guideline g5 = ViewBindings.findChildViewById(rootView, id);
            if (g5 == null) {
                break missingId;
            }

            id = R.id.imagecompass;
            ImageView imagecompass = ViewBindings.findChildViewById(rootView, id);
            if (imagecompass == null) {
                break missingId;
            }

            id = R.id.linearLayout2;
            LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout2 == null) {
                break missingId;
            }

            id = R.id.magneticfieldtxt;
            TextView magneticfieldtxt = ViewBindings.findChildViewById(rootView, id);
            if (magneticfieldtxt == null) {
                break missingId;
            }

            // Found like any other view; this only confirms the container exists, not that any
            // fragment has been added to it.
            id = R.id.mapFragment;
            FragmentContainerView mapFragment = ViewBindings.findChildViewById(rootView, id);
            if (mapFragment == null) {
                break missingId;
            }

            id = R.id.txtdegree;
            TextView txtdegree = ViewBindings.findChildViewById(rootView, id);
            if (txtdegree == null) {
                break missingId;
            }

            id = R.id.userlati;
            TextView userlati = ViewBindings.findChildViewById(rootView, id);
            if (userlati == null) {
                break missingId;
            }

            id = R.id.userlongi;
            TextView userlongi = ViewBindings.findChildViewById(rootView, id);
            if (userlongi == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups succeeded; the cast throws ClassCastException
            // if the layout root is not a ConstraintLayout.
            return new FragmentMapBinding((ConstraintLayout) rootView, altitudetxt, g1, g2, g3, g4, g5, imagecompass,
                    linearLayout2, magneticfieldtxt, mapFragment, txtdegree, userlati, userlongi);
        }
        // For example, if only mapFragment is absent, id still holds R.id.mapFragment here, and
        // the message ends with its package:id/mapFragment name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
