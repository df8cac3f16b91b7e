/*
 * Binds the activity_dialers layout to typed fields. inflate builds the view tree and passes its
 * root to bind, which finds a back button, an inner ConstraintLayout and a RecyclerView and stores
 * them in final fields. Instances come only from inflate or bind. If any of the three views is
 * absent, bind throws rather than returning a partial binding.
 */
package com.renladex.qiblacompass.gpscompass.finddirection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renladex.qiblacompass.gpscompass.finddirection.R;

public final class ActivityDialersBinding implements ViewBinding {
    public final ImageView backbtn;
    public final ConstraintLayout constraintLayout;
    public final RecyclerView recyclerView;
    private final ConstraintLayout rootView;

    private ActivityDialersBinding(ConstraintLayout rootView, ImageView backbtn, ConstraintLayout constraintLayout, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.backbtn = backbtn;
        this.constraintLayout = constraintLayout;
        this.recyclerView = recyclerView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityDialersBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityDialersBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so it returns the layout root rather than the
        // parent, while the parent still supplies layout params. Attaching is done by hand below,
        // which fails on a null parent.
        View root = inflater.inflate(R.layout.activity_dialers, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityDialersBinding bind(View rootView) {
        int id = R.id.backbtn;
        ImageView backbtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (backbtn != null) {
            int id2 = R.id.constraintLayout;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id2);
            if (constraintLayout != null) {
                int id3 = R.id.recyclerView;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id3);
                if (recyclerView != null) {
                    return new ActivityDialersBinding((ConstraintLayout) rootView, backbtn, constraintLayout, recyclerView);
                }
                // Each failed lookup stores its own ID in id, so the shared throw names the first
                // missing view. For example, if backbtn and constraintLayout are found but
                // recyclerView is not, id becomes R.id.recyclerView.
                id = id3;
            } else {
                id = id2;
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
