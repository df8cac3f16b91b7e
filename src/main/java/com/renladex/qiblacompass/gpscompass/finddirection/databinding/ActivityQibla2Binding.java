/*
 * Binds the activity_qibla2 layout, rooted in a RelativeLayout, to a heading TextView and two
 * ImageViews for a compass image and a needle. inflate builds the tree and passes its root to
 * bind, which returns a binding only when all three views are found.
 */
package com.renladex.qiblacompass.gpscompass.finddirection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renladex.qiblacompass.gpscompass.finddirection.R;

public final class ActivityQibla2Binding implements ViewBinding {
    public final TextView heading;
    public final ImageView imageCompass;
    public final ImageView needle;
    private final RelativeLayout rootView;

    private ActivityQibla2Binding(RelativeLayout rootView, TextView heading, ImageView imageCompass, ImageView needle) {
        this.rootView = rootView;
        this.heading = heading;
        this.imageCompass = imageCompass;
        this.needle = needle;
    }

    public static ActivityQibla2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityQibla2Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach, so it returns the layout root. Attaching is done by
        // addView, which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_qibla2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityQibla2Binding bind(View rootView) {
        int id = R.id.heading;
        TextView heading = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (heading != null) {
            int id2 = R.id.imageCompass;
            ImageView imageCompass = (ImageView) ViewBindings.findChildViewById(rootView, id2);
            if (imageCompass != null) {
                int id3 = R.id.needle;
                ImageView needle = (ImageView) ViewBindings.findChildViewById(rootView, id3);
                if (needle != null) {
                    return new ActivityQibla2Binding((RelativeLayout) rootView, heading, imageCompass, needle);
                }
                // A failed lookup leaves its ID in id. For example, if heading and imageCompass
                // are found but needle is absent, the message below names R.id.needle.
                id = id3;
            } else {
                id = id2;
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Narrows the ViewBinding return type to RelativeLayout, matching the cast applied to the root
     * in bind.
     */
    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
