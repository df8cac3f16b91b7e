/*
 * Turns R.layout.activity_settings into an object with one typed field per required view. inflate
 * builds the view tree and hands its root to bind. bind looks up each id under that root in
 * alphabetical order and either returns the holder or throws. Callers use getRoot as the content
 * view and reach the child views through the fields.
 */
package com.renladex.qiblacompass.gpscompass.finddirection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renladex.qiblacompass.gpscompass.finddirection.R;

/**
 * Holds the views of R.layout.activity_settings. Every field is non-null because only bind constructs it.
 */
public final class ActivitySettingsBinding implements ViewBinding {
    /**
     * Reached only through getRoot. bind casts the given view to ConstraintLayout only after all
     * lookups succeed, so a root of another type throws ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView backbtn;

    @NonNull
    public final TextView btnRemoveads;

    @NonNull
    public final TextView enableloc;

    @NonNull
    public final ImageView enablelocbtn;

    @NonNull
    public final ImageView keepscreenonbtn;

    @NonNull
    public final TextView moreappbtn;

    @NonNull
    public final FrameLayout nativelayout;

    @NonNull
    public final TextView privacybtn;

    @NonNull
    public final TextView rateusbtn;

    @NonNull
    public final TextView sensoracuracybtn;

    @NonNull
    public final TextView shareappbtn;

    @NonNull
    public final TextView showcurrentcity;

    @NonNull
    public final ImageView showcurrentcitybtn;

    /**
     * Stores the views as given. The arguments must stay in the order bind passes them, since
     * swapping two of the same type would compile yet put views in the wrong fields.
     */
    private ActivitySettingsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backbtn,
            @NonNull TextView btnRemoveads, @NonNull TextView enableloc, @NonNull ImageView enablelocbtn,
            @NonNull ImageView keepscreenonbtn, @NonNull TextView moreappbtn, @NonNull FrameLayout nativelayout,
            @NonNull TextView privacybtn, @NonNull TextView rateusbtn, @NonNull TextView sensoracuracybtn,
            @NonNull TextView shareappbtn, @NonNull TextView showcurrentcity, @NonNull ImageView showcurrentcitybtn) {
        this.rootView = rootView;
        this.backbtn = backbtn;
        this.btnRemoveads = btnRemoveads;
        this.enableloc = enableloc;
        this.enablelocbtn = enablelocbtn;
        this.keepscreenonbtn = keepscreenonbtn;
        this.moreappbtn = moreappbtn;
        this.nativelayout = nativelayout;
        this.privacybtn = privacybtn;
        this.rateusbtn = rateusbtn;
        this.sensoracuracybtn = sensoracuracybtn;
        this.shareappbtn = shareappbtn;
        this.showcurrentcity = showcurrentcity;
        this.showcurrentcitybtn = showcurrentcitybtn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // The same view bind received, whether or not inflate attached it to a parent.
        return rootView;
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's own layout_ attributes produce no LayoutParams, which suits
        // setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is passed as false here and the add is done by hand. That way the
        // returned view is the layout root bind expects, not the parent.
        View root = inflater.inflate(R.layout.activity_settings, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Stops at the first id not found; its resource name goes into the message.
     */
    @NonNull
    public static ActivitySettingsBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it holds the id that failed.
        int id;
        // Each failed lookup breaks out of this labeled block to the single error path; the return
        // inside is the only way out when every view is found.
        missingId: {
            id = R.id.backbtn;
            // findChildViewById returns null when no view under the root has this id; a found view
            // is cast to the type of the variable.
            ImageView backbtn = ViewBindings.findChildViewById(rootView, id);
            if (backbtn == null) {
                break missingId;
            }

            // The id btn_removeads becomes the field btnRemoveads; the other ids here keep their
            // spelling.
            id = R.id.btn_removeads;
            TextView btnRemoveads = ViewBindings.findChildViewById(rootView, id);
            if (btnRemoveads == null) {
                break missingId;
            }

            id = R.id.enableloc;
            TextView enableloc = ViewBindings.findChildViewById(rootView, id);
            if (enableloc == null) {
                break missingId;
            }

            id = R.id.enablelocbtn;
            ImageView enablelocbtn = ViewBindings.findChildViewById(rootView, id);
            if (enablelocbtn == null) {
                break missingId;
            }

            id = R.id.keepscreenonbtn;
            ImageView keepscreenonbtn = ViewBindings.findChildViewById(rootView, id);
            if (keepscreenonbtn == null) {
                break missingId;
            }

            id = R.id.moreappbtn;
            TextView moreappbtn = ViewBindings.findChildViewById(rootView, id);
            if (moreappbtn == null) {
                break missingId;
            }

            id = R.id.nativelayout;
            // A view with this id that is not a FrameLayout throws ClassCastException here instead
            // of reaching the missing-id message.
            FrameLayout nativelayout = ViewBindings.findChildViewById(rootView, id);
            if (nativelayout == null) {
                break missingId;
            }

            id = R.id.privacybtn;
            TextView privacybtn = ViewBindings.findChildViewById(rootView, id);
            if (privacybtn == null) {
                break missingId;
            }

            id = R.id.rateusbtn;
            TextView rateusbtn = ViewBindings.findChildViewById(rootView, id);
            if (rateusbtn == null) {
                break missingId;
            }

            id = R.id.sensoracuracybtn;
            TextView sensoracuracybtn = ViewBindings.findChildViewById(rootView, id);
            if (sensoracuracybtn == null) {
                break missingId;
            }

            id = R.id.shareappbtn;
            TextView shareappbtn = ViewBindings.findChildViewById(rootView, id);
            if (shareappbtn == null) {
                break missingId;
            }

            id = R.id.showcurrentcity;
            TextView showcurrentcity = ViewBindings.findChildViewById(rootView, id);
            if (showcurrentcity == null) {
                break missingId;
            }

            id = R.id.showcurrentcitybtn;
            ImageView showcurrentcitybtn = ViewBindings.findChildViewById(rootView, id);
            if (showcurrentcitybtn == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups found a view.
            return new ActivitySettingsBinding((ConstraintLayout) rootView, backbtn, btnRemoveads, enableloc,
                    enablelocbtn, keepscreenonbtn, moreappbtn, nativelayout, privacybtn, rateusbtn,
                    sensoracuracybtn, shareappbtn, showcurrentcity, showcurrentcitybtn);
        }
        // getResourceName gives the full name in the form package:id/name, e.g. ending in
        // id/backbtn when that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // Neither inflate overload catches this, so a missing view makes the inflate call itself
        // fail.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
