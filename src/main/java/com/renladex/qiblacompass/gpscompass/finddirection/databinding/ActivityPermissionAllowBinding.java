/*
 * Binds the activity_permission_allow layout, rooted in a ConstraintLayout, to eight typed child
 * views. inflate builds the tree and passes the root to bind, which looks the views up one at a
 * time and builds the binding only when all eight are found. The public final fields are set once
 * in the private constructor, and getRoot() returns the root for use as content.
 */
package com.renladex.qiblacompass.gpscompass.finddirection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renladex.qiblacompass.gpscompass.finddirection.R;

public final class ActivityPermissionAllowBinding implements ViewBinding {
    public final AppCompatButton btnAllowLoc;
    public final AppCompatButton btnMynext;
    public final ImageView imgData;
    public final RelativeLayout pd1;
    /**
     * This field is private, so callers reach the root only through getRoot(), which returns it
     * typed as ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    public final TextView textDetails;
    public final TextView textPemu;
    public final TextView txtlocation;
    public final TextView txtlocation1;

    private ActivityPermissionAllowBinding(ConstraintLayout rootView, AppCompatButton btnAllowLoc, AppCompatButton btnMynext, ImageView imgData, RelativeLayout pd1, TextView textDetails, TextView textPemu, TextView txtlocation, TextView txtlocation1) {
        this.rootView = rootView;
        this.btnAllowLoc = btnAllowLoc;
        this.btnMynext = btnMynext;
        this.imgData = imgData;
        this.pd1 = pd1;
        this.textDetails = textDetails;
        this.textPemu = textPemu;
        this.txtlocation = txtlocation;
        this.txtlocation1 = txtlocation1;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityPermissionAllowBinding inflate(LayoutInflater inflater) {
        // With a null parent and no attaching, the root comes back detached and without
        // parent-derived layout params.
        return inflate(inflater, null, false);
    }

    public static ActivityPermissionAllowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here, so it always returns the layout root. When
        // attachToParent is true, the root is added by hand, which throws if parent is null.
        View root = inflater.inflate(R.layout.activity_permission_allow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup is nested in the success of the one before, so views are checked from
     * btn_allow_loc through txtlocation1. The first absent view ends the search.
     */
    public static ActivityPermissionAllowBinding bind(View rootView) {
        int id = R.id.btn_allow_loc;
        AppCompatButton btnAllowLoc = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
        if (btnAllowLoc != null) {
            int id2 = R.id.btn_mynext;
            AppCompatButton btnMynext = (AppCompatButton) ViewBindings.findChildViewById(rootView, id2);
            if (btnMynext != null) {
                int id3 = R.id.img_data;
                ImageView imgData = (ImageView) ViewBindings.findChildViewById(rootView, id3);
                if (imgData != null) {
                    int id4 = R.id.pd1;
                    RelativeLayout pd1 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id4);
                    if (pd1 != null) {
                        int id5 = R.id.text_details;
                        TextView textDetails = (TextView) ViewBindings.findChildViewById(rootView, id5);
                        if (textDetails != null) {
                            int id6 = R.id.text_pemu;
                            TextView textPemu = (TextView) ViewBindings.findChildViewById(rootView, id6);
                            if (textPemu != null) {
                                int id7 = R.id.txtlocation;
                                TextView txtlocation = (TextView) ViewBindings.findChildViewById(rootView, id7);
                                if (txtlocation != null) {
                                    int id8 = R.id.txtlocation1;
                                    TextView txtlocation1 = (TextView) ViewBindings.findChildViewById(rootView, id8);
                                    if (txtlocation1 != null) {
                                        // This is reached only after all eight lookups return
                                        // non-null. The root cast throws ClassCastException if the
                                        // layout's top element is not a ConstraintLayout.
                                        return new ActivityPermissionAllowBinding((ConstraintLayout) rootView, btnAllowLoc, btnMynext, imgData, pd1, textDetails, textPemu, txtlocation, txtlocation1);
                                    }
                                    // Failing branches record the ID being looked up in id. For
                                    // example, if the first seven views exist but txtlocation1
                                    // does not, id holds R.id.txtlocation1 and the message names
                                    // it.
                                    id = id8;
                                } else {
                                    id = id7;
                                }
                            } else {
                                id = id6;
                            }
                        } else {
                            id = id5;
                        }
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
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
