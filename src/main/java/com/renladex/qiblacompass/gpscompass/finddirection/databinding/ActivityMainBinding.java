/*
 * Binds the activity_main layout to a banner LinearLayout, an inner ConstraintLayout and a
 * Material BottomNavigationView. inflate creates the tree and passes its root to bind. bind
 * succeeds only when all three views exist under that root, and getRoot() hands back the
 * ConstraintLayout root to install as content.
 */
package com.renladex.qiblacompass.gpscompass.finddirection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renladex.qiblacompass.gpscompass.finddirection.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityMainBinding implements ViewBinding {
    public final LinearLayout bannerlay;
    public final ConstraintLayout constraintLayout2;
    public final BottomNavigationView navView;
    private final ConstraintLayout rootView;

    private ActivityMainBinding(ConstraintLayout rootView, LinearLayout bannerlay, ConstraintLayout constraintLayout2, BottomNavigationView navView) {
        this.rootView = rootView;
        this.bannerlay = bannerlay;
        this.constraintLayout2 = constraintLayout2;
        this.navView = navView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent with false lets the inflater size the root with the parent's layout
        // params while still returning the root itself. Attaching happens below and requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMainBinding bind(View rootView) {
        int id = R.id.bannerlay;
        LinearLayout bannerlay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (bannerlay != null) {
            int id2 = R.id.constraintLayout2;
            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id2);
            if (constraintLayout2 != null) {
                int id3 = R.id.nav_view;
                BottomNavigationView navView = (BottomNavigationView) ViewBindings.findChildViewById(rootView, id3);
                if (navView != null) {
                    // The root is cast to ConstraintLayout, so the layout's top element must be
                    // one or this throws ClassCastException.
                    return new ActivityMainBinding((ConstraintLayout) rootView, bannerlay, constraintLayout2, navView);
                }
                // The failing lookup's ID is kept in id for the shared throw. For example, with
                // bannerlay and constraintLayout2 present but nav_view absent, the message names
                // nav_view.
                id = id3;
            } else {
                id = id2;
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
