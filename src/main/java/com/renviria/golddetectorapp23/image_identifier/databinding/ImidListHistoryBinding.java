/*
 * Binds the imid_list_history layout, whose RelativeLayout root holds ten required children: text
 * views, image views, and nested linear and relative layouts. The two inflate overloads create a
 * new tree on each call and pass it to bind. bind resolves each child by id in a fixed order and
 * builds the object only when all ten exist.
 */
package com.renviria.golddetectorapp23.image_identifier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renviria.golddetectorapp23.image_identifier.R;

public final class ImidListHistoryBinding implements ViewBinding {
    /**
     * Typed RelativeLayout to match the cast in bind, and getRoot returns it with that type.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView dateTextview;

    @NonNull
    public final LinearLayout deleteLayout;

    @NonNull
    public final ImageView imageImageview;

    @NonNull
    public final LinearLayout imageLayout;

    @NonNull
    public final TextView imageNameTextview;

    @NonNull
    public final LinearLayout rightLayout;

    @NonNull
    public final ImageView scoreBgImageview;

    @NonNull
    public final RelativeLayout scoreLayout;

    @NonNull
    public final TextView scoreTextview;

    @NonNull
    public final LinearLayout textLayout;

    /**
     * Only bind calls this, and only after every lookup succeeded, so no field is ever null.
     */
    private ImidListHistoryBinding(@NonNull RelativeLayout rootView,
                                   @NonNull TextView dateTextview, @NonNull LinearLayout deleteLayout,
                                   @NonNull ImageView imageImageview, @NonNull LinearLayout imageLayout,
                                   @NonNull TextView imageNameTextview, @NonNull LinearLayout rightLayout,
                                   @NonNull ImageView scoreBgImageview, @NonNull RelativeLayout scoreLayout,
                                   @NonNull TextView scoreTextview, @NonNull LinearLayout textLayout) {
        this.rootView = rootView;
        this.dateTextview = dateTextview;
        this.deleteLayout = deleteLayout;
        this.imageImageview = imageImageview;
        this.imageLayout = imageLayout;
        this.imageNameTextview = imageNameTextview;
        this.rightLayout = rightLayout;
        this.scoreBgImageview = scoreBgImageview;
        this.scoreLayout = scoreLayout;
        this.scoreTextview = scoreTextview;
        this.textLayout = textLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImidListHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and leaves the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImidListHistoryBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater always gets false. With attachToParent true, the root is added by addView
        // afterwards, which needs a non-null parent.
        View root = inflater.inflate(R.layout.imid_list_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Can wrap a tree inflated elsewhere, as long as its root is a RelativeLayout holding all ten
     * ids.
     */
    @NonNull
    public static ImidListHistoryBinding bind(@NonNull View rootView) {
        // On a missing child view, the block is left with its id for the error message.
        int id;
        missingId: {
            // If several children are absent, the first in this sequence is the one named. For
            // example, missing date_textview and text_layout reports date_textview.
            id = R.id.date_textview;
            // The generic lookup casts to the variable's type, so a view of another class under
            // this id throws ClassCastException.
            TextView dateTextview = ViewBindings.findChildViewById(rootView, id);
            if (dateTextview == null) {
                break missingId;
            }

            id = R.id.delete_layout;
            LinearLayout deleteLayout = ViewBindings.findChildViewById(rootView, id);
            if (deleteLayout == null) {
                break missingId;
            }

            id = R.id.image_imageview;
            ImageView imageImageview = ViewBindings.findChildViewById(rootView, id);
            if (imageImageview == null) {
                break missingId;
            }

            id = R.id.image_layout;
            LinearLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
            if (imageLayout == null) {
                break missingId;
            }

            id = R.id.image_name_textview;
            TextView imageNameTextview = ViewBindings.findChildViewById(rootView, id);
            if (imageNameTextview == null) {
                break missingId;
            }

            id = R.id.right_layout;
            LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
            if (rightLayout == null) {
                break missingId;
            }

            id = R.id.score_bg_imageview;
            ImageView scoreBgImageview = ViewBindings.findChildViewById(rootView, id);
            if (scoreBgImageview == null) {
                break missingId;
            }

            // findChildViewById searches the children of rootView and their descendants, so the
            // depth at which score_layout sits does not matter. The root itself is not matched.
            id = R.id.score_layout;
            RelativeLayout scoreLayout = ViewBindings.findChildViewById(rootView, id);
            if (scoreLayout == null) {
                break missingId;
            }

            id = R.id.score_textview;
            TextView scoreTextview = ViewBindings.findChildViewById(rootView, id);
            if (scoreTextview == null) {
                break missingId;
            }

            id = R.id.text_layout;
            LinearLayout textLayout = ViewBindings.findChildViewById(rootView, id);
            if (textLayout == null) {
                break missingId;
            }

            // The cast throws ClassCastException unless the root is a RelativeLayout.
            return new ImidListHistoryBinding((RelativeLayout) rootView, dateTextview, deleteLayout,
                    imageImageview, imageLayout, imageNameTextview, rightLayout, scoreBgImageview,
                    scoreLayout, scoreTextview, textLayout);
        }
        // Reached only through a break, with id holding the first child that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
