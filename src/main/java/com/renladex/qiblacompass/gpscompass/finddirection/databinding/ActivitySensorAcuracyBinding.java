/*
 * Binds the activity_sensor_acuracy layout, rooted in a ConstraintLayout, to five children: a back
 * ImageView, an inner ConstraintLayout, two TextViews and a ProgressBar. inflate builds the tree
 * and hands its root to bind, which returns a binding only when all five lookups succeed.
 * Otherwise bind throws with the name of the first missing view.
 */
package com.renladex.qiblacompass.gpscompass.finddirection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renladex.qiblacompass.gpscompass.finddirection.R;

public final class ActivitySensorAcuracyBinding implements ViewBinding {
    public final ImageView backbtn;
    public final ConstraintLayout constraintLayout;
    public final TextView magnaticvalue;
    public final ProgressBar pBar;
    public final TextView pt;
    private final ConstraintLayout rootView;

    private ActivitySensorAcuracyBinding(ConstraintLayout rootView, ImageView backbtn, ConstraintLayout constraintLayout, TextView magnaticvalue, ProgressBar pBar, TextView pt) {
        this.rootView = rootView;
        this.backbtn = backbtn;
        this.constraintLayout = constraintLayout;
        this.magnaticvalue = magnaticvalue;
        this.pBar = pBar;
        this.pt = pt;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivitySensorAcuracyBinding inflate(LayoutInflater inflater) {
        // Inflates detached with no parent, so the root gets no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    public static ActivitySensorAcuracyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater returning the layout root instead of the parent. The
        // manual addView then attaches it and throws if parent is null.
        View root = inflater.inflate(R.layout.activity_sensor_acuracy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The checks run backbtn, constraintLayout, magnaticvalue, pBar, then pt. Each sits inside the
     * previous success, so nothing after the first miss is looked up.
     */
    public static ActivitySensorAcuracyBinding bind(View rootView) {
        int id = R.id.backbtn;
        ImageView backbtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (backbtn != null) {
            int id2 = R.id.constraintLayout;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id2);
            if (constraintLayout != null) {
                int id3 = R.id.magnaticvalue;
                TextView magnaticvalue = (TextView) ViewBindings.findChildViewById(rootView, id3);
                if (magnaticvalue != null) {
                    int id4 = R.id.pBar;
                    ProgressBar pBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id4);
                    if (pBar != null) {
                        int id5 = R.id.pt;
                        TextView pt = (TextView) ViewBindings.findChildViewById(rootView, id5);
                        if (pt != null) {
                            // The root must be a ConstraintLayout for this cast to succeed.
                            return new ActivitySensorAcuracyBinding((ConstraintLayout) rootView, backbtn, constraintLayout, magnaticvalue, pBar, pt);
                        }
                        id = id5;
                    } else {
                        // Failures copy the current lookup's ID into id. For example, with
                        // backbtn, constraintLayout and magnaticvalue found but pBar absent, id
                        // becomes R.id.pBar and pt is never checked.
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
