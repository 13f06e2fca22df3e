/*
 * Binds the alarm-level dialog layout to eight typed child views under a LinearLayout root. bind
 * resolves the children in a fixed order: title, picker, background image, center layout, close
 * layout, button, number background, then top layout. Each lookup is nested inside the previous
 * success check. The binding is constructed only when all eight are found, and the first missing
 * view stops the chain and is reported by name. inflate follows the same unattached-then-add
 * pattern as the other bindings.
 */
package com.renviria.golddetectorapp23.metal_detector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.tomeees.scrollpicker.ScrollPicker;
import com.renviria.golddetectorapp23.metal_detector.R;

public final class MdDialogAlarmLevelBinding implements ViewBinding {
    @NonNull
    public final TextView alarmLevelTitleTextview;
    /**
     * The picker comes from the scrollpicker library, so the layout's view with this id must be a
     * ScrollPicker or a subclass for the cast in bind to work.
     */
    @NonNull
    public final ScrollPicker alarmPicker;
    @NonNull
    public final ImageView bgImageview;
    @NonNull
    public final RelativeLayout centerLayout;
    @NonNull
    public final LinearLayout closeLayout;
    @NonNull
    public final Button gotItButton;
    @NonNull
    public final ImageView numberBgImageview;
    @NonNull
    public final RelativeLayout topLayout;
    @NonNull
    private final LinearLayout rootView;

    /**
     * The constructor is private, so instances come only from bind, which passes a found view for
     * every field.
     */
    private MdDialogAlarmLevelBinding(@NonNull LinearLayout rootView, @NonNull TextView alarmLevelTitleTextview, @NonNull ScrollPicker alarmPicker, @NonNull ImageView bgImageview, @NonNull RelativeLayout centerLayout, @NonNull LinearLayout closeLayout, @NonNull Button gotItButton, @NonNull ImageView numberBgImageview, @NonNull RelativeLayout topLayout) {
        this.rootView = rootView;
        this.alarmLevelTitleTextview = alarmLevelTitleTextview;
        this.alarmPicker = alarmPicker;
        this.bgImageview = bgImageview;
        this.centerLayout = centerLayout;
        this.closeLayout = closeLayout;
        this.gotItButton = gotItButton;
        this.numberBgImageview = numberBgImageview;
        this.topLayout = topLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static MdDialogAlarmLevelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MdDialogAlarmLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false and adding afterwards keeps the returned root as the inflated
        // layout rather than the parent. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.md_dialog_alarm_level, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MdDialogAlarmLevelBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported when a view is missing
        int id = R.id.alarm_level_title_textview;
        // Each cast assumes the layout declares the matching widget type. A mismatched type throws
        // ClassCastException instead of the missing-view NullPointerException.
        TextView alarmLevelTitleTextview = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (alarmLevelTitleTextview != null) {
            id = R.id.alarm_picker;
            ScrollPicker alarmPicker = (ScrollPicker) ViewBindings.findChildViewById(rootView, id);
            if (alarmPicker != null) {
                id = R.id.bg_imageview;
                ImageView bgImageview = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (bgImageview != null) {
                    id = R.id.center_layout;
                    RelativeLayout centerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                    if (centerLayout != null) {
                        id = R.id.close_layout;
                        LinearLayout closeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                        if (closeLayout != null) {
                            id = R.id.got_it_button;
                            Button gotItButton = (Button) ViewBindings.findChildViewById(rootView, id);
                            if (gotItButton != null) {
                                id = R.id.number_bg_imageview;
                                ImageView numberBgImageview = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                if (numberBgImageview != null) {
                                    id = R.id.top_layout;
                                    RelativeLayout topLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (topLayout != null) {
                                        // The root is cast to LinearLayout, which is reached only
                                        // after all eight lookups returned non-null.
                                        return new MdDialogAlarmLevelBinding((LinearLayout) rootView, alarmLevelTitleTextview, alarmPicker, bgImageview, centerLayout, closeLayout, gotItButton, numberBgImageview, topLayout);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if the title and picker are found but bg_imageview is not, id still holds
        // the bg_imageview id, so the message names that view rather than a later one.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
