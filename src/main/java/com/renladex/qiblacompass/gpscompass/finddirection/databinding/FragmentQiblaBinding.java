/*
 * Maps R.layout.fragment_qibla to one typed field per required view. Both inflate overloads
 * inflate the layout and call bind. bind resolves twelve ids under the given root in alphabetical
 * order. It returns a holder only when all twelve are found and throws otherwise.
 */
package com.renladex.qiblacompass.gpscompass.finddirection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renladex.qiblacompass.gpscompass.finddirection.R;

/**
 * Holds the views of R.layout.fragment_qibla: the dial, the Qibla arrow, the readings and the buttons.
 */
public final class FragmentQiblaBinding implements ViewBinding {
    /**
     * Exposed through getRoot. bind casts the given view to ConstraintLayout as its last step, so
     * a root of another type throws ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView altitudetxt;

    @NonNull
    public final ImageView dialerstbn;

    @NonNull
    public final ImageView imagecompass;

    @NonNull
    public final TextView magneticfieldtxt;

    @NonNull
    public final ImageView premiumbtn;

    @NonNull
    public final ImageView qiblaarrow;

    @NonNull
    public final ImageView sensorbtn;

    @NonNull
    public final ImageView settingbtn;

    @NonNull
    public final TextView txtdegree;

    @NonNull
    public final TextView userlati;

    @NonNull
    public final TextView userlocation;

    @NonNull
    public final TextView userlongi;

    /**
     * Fields take the arguments unchanged. Most parameters share a type, so their order must match
     * the call in bind, or views end up in the wrong fields.
     */
    private FragmentQiblaBinding(@NonNull ConstraintLayout rootView, @NonNull TextView altitudetxt,
            @NonNull ImageView dialerstbn, @NonNull ImageView imagecompass, @NonNull TextView magneticfieldtxt,
            @NonNull ImageView premiumbtn, @NonNull ImageView qiblaarrow, @NonNull ImageView sensorbtn,
            @NonNull ImageView settingbtn, @NonNull TextView txtdegree, @NonNull TextView userlati,
            @NonNull TextView userlocation, @NonNull TextView userlongi) {
        this.rootView = rootView;
        this.altitudetxt = altitudetxt;
        this.dialerstbn = dialerstbn;
        this.imagecompass = imagecompass;
        this.magneticfieldtxt = magneticfieldtxt;
        this.premiumbtn = premiumbtn;
        this.qiblaarrow = qiblaarrow;
        this.sensorbtn = sensorbtn;
        this.settingbtn = settingbtn;
        this.txtdegree = txtdegree;
        this.userlati = userlati;
        this.userlocation = userlocation;
        this.userlongi = userlongi;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // The view bind was given, so after attaching it is the child added to the parent, not the
        // parent itself.
        return rootView;
    }

    @NonNull
    public static FragmentQiblaBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the root's layout_ attributes are not applied as LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentQiblaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attachToParent false so that the returned view is the layout root bind
        // needs; attaching happens next, by hand.
        View root = inflater.inflate(R.layout.fragment_qibla, parent, false);
        if (attachToParent) {
            // parent must not be null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Stops at the first id not found; its resource name goes into the message.
     */
    @NonNull
    public static FragmentQiblaBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress; the error path reads it after a break.
        int id;
        // A labeled block: any failed lookup breaks to the error path, and the return inside is
        // the only normal exit.
        missingId: {
            id = R.id.altitudetxt;
            // Null when no view under the root carries this id.
            TextView altitudetxt = ViewBindings.findChildViewById(rootView, id);
            if (altitudetxt == null) {
                break missingId;
            }

            id = R.id.dialerstbn;
            ImageView dialerstbn = ViewBindings.findChildViewById(rootView, id);
            if (dialerstbn == null) {
                break missingId;
            }

            id = R.id.imagecompass;
            // The ImageView type of this local is what the found view is cast to; a view of
            // another class here throws ClassCastException, not the missing-id error.
            ImageView imagecompass = ViewBindings.findChildViewById(rootView, id);
            if (imagecompass == null) {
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

            id = R.id.qiblaarrow;
            ImageView qiblaarrow = ViewBindings.findChildViewById(rootView, id);
            if (qiblaarrow == null) {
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

            id = R.id.userlati;
            TextView userlati = ViewBindings.findChildViewById(rootView, id);
            if (userlati == null) {
                break missingId;
            }

            id = R.id.userlocation;
            // Alphabetical order puts userlocation between userlati and userlongi, which decides
            // the id named when several are absent.
            TextView userlocation = ViewBindings.findChildViewById(rootView, id);
            if (userlocation == null) {
                break missingId;
            }

            id = R.id.userlongi;
            TextView userlongi = ViewBindings.findChildViewById(rootView, id);
            if (userlongi == null) {
                break missingId;
            }

            // Reached only when all twelve lookups found a view.
            return new FragmentQiblaBinding((ConstraintLayout) rootView, altitudetxt, dialerstbn, imagecompass,
                    magneticfieldtxt, premiumbtn, qiblaarrow, sensorbtn, settingbtn, txtdegree, userlati,
                    userlocation, userlongi);
        }
        // getResourceName turns the failed id into package:id/name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Neither inflate overload catches this, so inflating throws it directly.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
