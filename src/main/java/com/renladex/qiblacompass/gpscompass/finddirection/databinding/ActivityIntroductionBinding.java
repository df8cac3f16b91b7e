/*
 * Binds the activity_introduction layout, rooted in a RelativeLayout, to ten typed child views
 * held in public final fields. inflate produces the view tree and hands its root to bind, which
 * must find all ten views before the private constructor copies them in. The fields then stay
 * fixed for the binding's life. getRoot() returns the RelativeLayout that a host installs as its
 * content.
 */
package com.renladex.qiblacompass.gpscompass.finddirection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.renladex.qiblacompass.gpscompass.finddirection.R;

public final class ActivityIntroductionBinding implements ViewBinding {
    public final LinearLayout bannerlay;
    public final RelativeLayout bottomlay;
    public final LinearLayout indicator;
    public final ImageView indicatorFirst;
    public final ImageView indicatorSecond;
    public final ImageView indicatorThree;
    public final ViewPager2 pageSlider;
    public final RelativeLayout pagerlay;
    private final RelativeLayout rootView;
    public final TextView skip;
    public final TextView startBtn;

    private ActivityIntroductionBinding(RelativeLayout rootView, LinearLayout bannerlay, RelativeLayout bottomlay, LinearLayout indicator, ImageView indicatorFirst, ImageView indicatorSecond, ImageView indicatorThree, ViewPager2 pageSlider, RelativeLayout pagerlay, TextView skip, TextView startBtn) {
        this.rootView = rootView;
        this.bannerlay = bannerlay;
        this.bottomlay = bottomlay;
        this.indicator = indicator;
        this.indicatorFirst = indicatorFirst;
        this.indicatorSecond = indicatorSecond;
        this.indicatorThree = indicatorThree;
        this.pageSlider = pageSlider;
        this.pagerlay = pagerlay;
        this.skip = skip;
        this.startBtn = startBtn;
    }

    /**
     * rootView is private and reached only here, where the ViewBinding return type is narrowed to
     * RelativeLayout.
     */
    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ActivityIntroductionBinding inflate(LayoutInflater inflater) {
        // A null parent leaves the inflater no container to build layout params from, so the
        // root's layout_ attributes are not applied here.
        return inflate(inflater, null, false);
    }

    public static ActivityIntroductionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching, so it returns the layout root instead of the
        // parent while still using the parent's layout params. The explicit addView then attaches
        // it, and that step needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_introduction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in a fixed order, each nested inside the previous success. The first view found
     * missing stops the search, and later views are never looked up.
     */
    public static ActivityIntroductionBinding bind(View rootView) {
        int id = R.id.bannerlay;
        LinearLayout bannerlay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (bannerlay != null) {
            int id2 = R.id.bottomlay;
            RelativeLayout bottomlay = (RelativeLayout) ViewBindings.findChildViewById(rootView, id2);
            if (bottomlay != null) {
                int id3 = R.id.indicator;
                LinearLayout indicator = (LinearLayout) ViewBindings.findChildViewById(rootView, id3);
                if (indicator != null) {
                    int id4 = R.id.indicator_first;
                    ImageView indicatorFirst = (ImageView) ViewBindings.findChildViewById(rootView, id4);
                    if (indicatorFirst != null) {
                        int id5 = R.id.indicator_second;
                        ImageView indicatorSecond = (ImageView) ViewBindings.findChildViewById(rootView, id5);
                        if (indicatorSecond != null) {
                            int id6 = R.id.indicator_three;
                            ImageView indicatorThree = (ImageView) ViewBindings.findChildViewById(rootView, id6);
                            if (indicatorThree != null) {
                                int id7 = R.id.page_slider;
                                ViewPager2 pageSlider = (ViewPager2) ViewBindings.findChildViewById(rootView, id7);
                                if (pageSlider != null) {
                                    int id8 = R.id.pagerlay;
                                    RelativeLayout pagerlay = (RelativeLayout) ViewBindings.findChildViewById(rootView, id8);
                                    if (pagerlay != null) {
                                        int id9 = R.id.skip;
                                        TextView skip = (TextView) ViewBindings.findChildViewById(rootView, id9);
                                        if (skip != null) {
                                            int id10 = R.id.start_btn;
                                            TextView startBtn = (TextView) ViewBindings.findChildViewById(rootView, id10);
                                            if (startBtn != null) {
                                                // The cast assumes the layout root is a
                                                // RelativeLayout. A root of any other type would
                                                // throw ClassCastException here, even after all ten
                                                // lookups succeed.
                                                return new ActivityIntroductionBinding((RelativeLayout) rootView, bannerlay, bottomlay, indicator, indicatorFirst, indicatorSecond, indicatorThree, pageSlider, pagerlay, skip, startBtn);
                                            }
                                            // Every else branch copies the failing lookup's ID
                                            // into id, so one throw below serves all ten checks.
                                            // For example, if skip is found but start_btn is not,
                                            // id becomes R.id.start_btn.
                                            id = id10;
                                        } else {
                                            id = id9;
                                        }
                                    } else {
                                        id = id8;
                                    }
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
        // getResourceName turns the numeric ID back into its full package:type/entry name, which
        // gives a readable message. The NullPointerException propagates to whoever called inflate
        // or bind.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
