/*
 * Binds the activity_premium_screen layout, rooted in a ConstraintLayout, to five children: a
 * CardView, three ImageViews and a TextView. inflate creates the view tree and gives its root to
 * bind, which returns a binding only when all five are found. getRoot() exposes the root to be
 * installed as content.
 */
package com.renladex.qiblacompass.gpscompass.finddirection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renladex.qiblacompass.gpscompass.finddirection.R;

public final class ActivityPremiumScreenBinding implements ViewBinding {
    public final CardView buybtn;
    public final ImageView closebtn;
    public final ImageView imageView10;
    public final ImageView imageView11;
    private final ConstraintLayout rootView;
    public final TextView textView6;

    private ActivityPremiumScreenBinding(ConstraintLayout rootView, CardView buybtn, ImageView closebtn, ImageView imageView10, ImageView imageView11, TextView textView6) {
        this.rootView = rootView;
        this.buybtn = buybtn;
        this.closebtn = closebtn;
        this.imageView10 = imageView10;
        this.imageView11 = imageView11;
        this.textView6 = textView6;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityPremiumScreenBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the result is a detached root without
        // parent-derived layout params.
        return inflate(inflater, null, false);
    }

    public static ActivityPremiumScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false stops the inflater from attaching, so the layout root, not the parent, is
        // returned. The addView below attaches it instead and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_premium_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityPremiumScreenBinding bind(View rootView) {
        // id starts as the first lookup's ID. If buybtn is missing, no branch reassigns it, so the
        // throw reports buybtn.
        int id = R.id.buybtn;
        CardView buybtn = (CardView) ViewBindings.findChildViewById(rootView, id);
        if (buybtn != null) {
            int id2 = R.id.closebtn;
            ImageView closebtn = (ImageView) ViewBindings.findChildViewById(rootView, id2);
            if (closebtn != null) {
                int id3 = R.id.imageView10;
                ImageView imageView10 = (ImageView) ViewBindings.findChildViewById(rootView, id3);
                if (imageView10 != null) {
                    int id4 = R.id.imageView11;
                    ImageView imageView11 = (ImageView) ViewBindings.findChildViewById(rootView, id4);
                    if (imageView11 != null) {
                        int id5 = R.id.textView6;
                        TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView, id5);
                        if (textView6 != null) {
                            return new ActivityPremiumScreenBinding((ConstraintLayout) rootView, buybtn, closebtn, imageView10, imageView11, textView6);
                        }
                        // Later failures overwrite id with their own ID. For example, with the
                        // first four views found but textView6 absent, id becomes R.id.textView6
                        // and the message names it.
                        id = id5;
                    } else {
                        id = id4;
                    }
                } else {
                    id = id3;
                }
            } else {
                id = id2;
            }
        }
        // getResourceName maps the ID to its package:type/entry name for the message, and the
        // NullPointerException goes back to the caller of inflate or bind.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
