/*
 * Turns an inflated onboarding_page_item tree into a holder with typed references to its image and
 * two text views. Both inflate overloads inflate the layout without attaching it, add it to the
 * parent only when attachToParent is true, and then call bind. bind checks the children in a fixed
 * order (image, details, heading) and throws at the first one missing. A holder is therefore only
 * ever built with all three views present.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renladex.qiblacompass.gpscompass.finddirection.R;

/**
 * Holds the views of R.layout.onboarding_page_item, one intro slide.
 */
public final class OnboardingPageItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgData;

    @NonNull
    public final TextView textDetails;

    @NonNull
    public final TextView textHeading;

    private OnboardingPageItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgData,
            @NonNull TextView textDetails, @NonNull TextView textHeading) {
        this.rootView = rootView;
        this.imgData = imgData;
        this.textDetails = textDetails;
        this.textHeading = textHeading;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OnboardingPageItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Nothing adds the root to a view tree here; the caller must do that, for example through
        // getRoot.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OnboardingPageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent true needs a non-null parent, since addView is called on it directly and
        // a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.onboarding_page_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Stops at the first id not found; its resource name goes into the message.
     */
    @NonNull
    public static OnboardingPageItemBinding bind(@NonNull View rootView) {
        int id;
        // A break leaves this block with id set to the view that failed, and the code after the
        // block turns that id into its resource name for the exception.
        missingId: {
            id = R.id.img_data;
            ImageView imgData = ViewBindings.findChildViewById(rootView, id);
            if (imgData == null) {
                break missingId;
            }

            id = R.id.text_details;
            TextView textDetails = ViewBindings.findChildViewById(rootView, id);
            if (textDetails == null) {
                break missingId;
            }

            id = R.id.text_heading;
            TextView textHeading = ViewBindings.findChildViewById(rootView, id);
            if (textHeading == null) {
                break missingId;
            }

            // A root that is not a LinearLayout makes this cast throw ClassCastException even when
            // all three children were found.
            return new OnboardingPageItemBinding((LinearLayout) rootView, imgData, textDetails, textHeading);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
