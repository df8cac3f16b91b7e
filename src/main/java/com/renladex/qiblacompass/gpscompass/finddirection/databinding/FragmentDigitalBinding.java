/*
 * Binds the fragment_digital layout to typed final fields so callers reach its views without
 * looking them up again. Both inflate methods inflate the layout, optionally add it to a parent,
 * and always finish in bind. Callers can also pass a root inflated elsewhere straight to bind.
 * bind looks up each required id under the root in a fixed order and throws at the first one that
 * is absent, naming it. An instance therefore exists only when all twenty-two views were found and
 * the root is a ConstraintLayout.
 */
package com.renladex.qiblacompass.gpscompass.finddirection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renladex.qiblacompass.gpscompass.finddirection.R;

public final class FragmentDigitalBinding implements ViewBinding {
    /**
     * Kept private and handed out only through getRoot, already typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView altitudetxt;

    @NonNull
    public final RelativeLayout centerlay;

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
    public final ImageView imageView4;

    @NonNull
    public final ImageView imageView5;

    @NonNull
    public final ImageView imagecompass;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final LinearLayout linearLayout2;

    @NonNull
    public final ImageView lockbtn;

    @NonNull
    public final TextView magneticfieldtxt;

    @NonNull
    public final ImageView premiumbtn;

    @NonNull
    public final ImageView sensorbtn;

    @NonNull
    public final ImageView settingbtn;

    @NonNull
    public final TextView txtdegree;

    @NonNull
    public final TextView txtdegree1;

    @NonNull
    public final TextView userlati;

    @NonNull
    public final TextView userlocation;

    @NonNull
    public final TextView userlongi;

    /**
     * Private so that bind is the only way to build an instance; it stores each argument as given
     * and checks nothing, relying on bind having found every view.
     */
    private FragmentDigitalBinding(@NonNull ConstraintLayout rootView, @NonNull TextView altitudetxt,
            @NonNull RelativeLayout centerlay, @NonNull Guideline g1, @NonNull Guideline g2, @NonNull Guideline g3,
            @NonNull Guideline g4, @NonNull Guideline g5, @NonNull ImageView imageView4, @NonNull ImageView imageView5,
            @NonNull ImageView imagecompass, @NonNull LinearLayout linearLayout,
            @NonNull LinearLayout linearLayout2, @NonNull ImageView lockbtn, @NonNull TextView magneticfieldtxt,
            @NonNull ImageView premiumbtn, @NonNull ImageView sensorbtn, @NonNull ImageView settingbtn,
            @NonNull TextView txtdegree, @NonNull TextView txtdegree1, @NonNull TextView userlati,
            @NonNull TextView userlocation, @NonNull TextView userlongi) {
        this.rootView = rootView;
        this.altitudetxt = altitudetxt;
        this.centerlay = centerlay;
        this.g1 = g1;
        this.g2 = g2;
        this.g3 = g3;
        this.g4 = g4;
        this.g5 = g5;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.imagecompass = imagecompass;
        this.linearLayout = linearLayout;
        this.linearLayout2 = linearLayout2;
        this.lockbtn = lockbtn;
        this.magneticfieldtxt = magneticfieldtxt;
        this.premiumbtn = premiumbtn;
        this.sensorbtn = sensorbtn;
        this.settingbtn = settingbtn;
        this.txtdegree = txtdegree;
        this.txtdegree1 = txtdegree1;
        this.userlati = userlati;
        this.userlocation = userlocation;
        this.userlongi = userlongi;
    }

    /**
     * Narrows the View return type of the interface to ConstraintLayout, so callers can use
     * constraint APIs on the root without casting.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root is left detached and the layout params from its XML are
     * not applied.
     */
    @NonNull
    public static FragmentDigitalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDigitalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false makes the inflater return the fragment_digital root itself rather than
        // parent, while parent is still used to build the root's layout params.
        View root = inflater.inflate(R.layout.fragment_digital, parent, false);
        // Attaching is done by hand here, so parent must be non-null whenever attachToParent is
        // true.
        if (attachToParent) {
            parent.addView(root);
        }
        // Every inflate path ends in bind, so a layout lacking a required id fails the same way as
        // a direct bind call.
        return bind(root);
    }

    /**
     * Either finds all twenty-two required views or throws; it never returns a partly filled
     * binding.
     */
    @NonNull
    public static FragmentDigitalBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id kept for the error message.
        int id;
        // id is assigned before each search, so after a break it names the view that was just
        // missed, not the last one found.
        missingId: {
            id = R.id.altitudetxt;
            // findChildViewById returns null when no view under rootView has the id, and that null
            // is what triggers the break.
            TextView altitudetxt = ViewBindings.findChildViewById(rootView, id);
            if (altitudetxt == null) {
                break missingId;
            }

            // Lookups run in field order, so only the earliest absent id is reported. For example,
            // with altitudetxt present but centerlay and lockbtn both absent, the break here
            // leaves id at R.id.centerlay, and lockbtn is never searched for.
            id = R.id.centerlay;
            RelativeLayout centerlay = ViewBindings.findChildViewById(rootView, id);
            if (centerlay == null) {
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

            id = R.id.imageView4;
            ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
            if (imageView4 == null) {
                break missingId;
            }

            id = R.id.imageView5;
            ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
            if (imageView5 == null) {
                break missingId;
            }

            id = R.id.imagecompass;
            ImageView imagecompass = ViewBindings.findChildViewById(rootView, id);
            if (imagecompass == null) {
                break missingId;
            }

            id = R.id.linearLayout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.linearLayout2;
            LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout2 == null) {
                break missingId;
            }

            id = R.id.lockbtn;
            ImageView lockbtn = ViewBindings.findChildViewById(rootView, id);
            if (lockbtn == null) {
                break missingId;
            }

            id = R.id.magneticfieldtxt;
            TextView magneticfieldtxt = ViewBindings.findChildViewById(rootView, id);
            if (magneticfieldtxt == null) {
                break missingId;
            }

            id = R.id.premiumbtn;
            ImageView premiumbtn = ViewBindings.findChildViewById(rootView, id);
            if (premiumbtn == null) {
                break missingId;
            }

            id = R.id.sensorbtn;
            ImageView sensorbtn = ViewBindings.findChildViewById(rootView, id);
            if (sensorbtn == null) {
                break missingId;
            }

            id = R.id.settingbtn;
            ImageView settingbtn = ViewBindings.findChildViewById(rootView, id);
            if (settingbtn == null) {
                break missingId;
            }

            id = R.id.txtdegree;
            TextView txtdegree = ViewBindings.findChildViewById(rootView, id);
            if (txtdegree == null) {
                break missingId;
            }

            id = R.id.txtdegree1;
            TextView txtdegree1 = ViewBindings.findChildViewById(rootView, id);
            if (txtdegree1 == null) {
                break missingId;
            }

            id = R.id.userlati;
            TextView userlati = ViewBindings.findChildViewById(rootView, id);
            if (userlati == null) {
                break missingId;
            }

            id = R.id.userlocation;
            TextView userlocation = ViewBindings.findChildViewById(rootView, id);
            if (userlocation == null) {
                break missingId;
            }

            id = R.id.userlongi;
            TextView userlongi = ViewBindings.findChildViewById(rootView, id);
            if (userlongi == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; the cast throws ClassCastException if the
            // layout's root is not a ConstraintLayout.
            return new FragmentDigitalBinding((ConstraintLayout) rootView, altitudetxt, centerlay, g1, g2, g3, g4, g5,
                    imageView4, imageView5, imagecompass, linearLayout, linearLayout2, lockbtn, magneticfieldtxt,
                    premiumbtn, sensorbtn, settingbtn, txtdegree, txtdegree1, userlati, userlocation, userlongi);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:id/name form, such as one ending in id/centerlay, so the message points at the
        // exact layout entry.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here instead of returning null means callers of bind and inflate never receive
        // a binding with an absent view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
