/*
 * Wraps the view tree of the imid_fragment_not_found layout, a NestedScrollView root holding an
 * image view, a linear layout and a text view, in an object whose final fields give typed access
 * to those children. Both inflate overloads build the tree and pass it to bind, which finds each
 * child by id and only then runs the private constructor. bind can also be called on its own with
 * a tree inflated elsewhere. A missing child ends in a NullPointerException that names its id.
 */
package com.renviria.golddetectorapp23.image_identifier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renviria.golddetectorapp23.image_identifier.R;

public final class ImidFragmentNotFoundBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final ImageView imageImageview;

    @NonNull
    public final LinearLayout plantLayout;

    @NonNull
    public final TextView tryAgainButton;

    private ImidFragmentNotFoundBinding(@NonNull NestedScrollView rootView,
                                        @NonNull ImageView imageImageview, @NonNull LinearLayout plantLayout,
                                        @NonNull TextView tryAgainButton) {
        this.rootView = rootView;
        this.imageImageview = imageImageview;
        this.plantLayout = plantLayout;
        this.tryAgainButton = tryAgainButton;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ImidFragmentNotFoundBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the inflater has no parent to build the root's layout params
        // from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImidFragmentNotFoundBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater always gets false, so it never adds the root itself, while a non-null
        // parent still supplies layout params. With attachToParent true and a null parent, addView
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.imid_fragment_not_found, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImidFragmentNotFoundBinding bind(@NonNull View rootView) {
        // On a missing child view, the loop breaks out with its id for the error message.
        int id;
        missingId: {
            id = R.id.image_imageview;
            ImageView imageImageview = ViewBindings.findChildViewById(rootView, id);
            if (imageImageview == null) {
                break missingId;
            }

            id = R.id.plant_layout;
            LinearLayout plantLayout = ViewBindings.findChildViewById(rootView, id);
            if (plantLayout == null) {
                break missingId;
            }

            id = R.id.try_again_button;
            TextView tryAgainButton = ViewBindings.findChildViewById(rootView, id);
            if (tryAgainButton == null) {
                break missingId;
            }

            // The cast throws ClassCastException unless the bound root is a NestedScrollView.
            return new ImidFragmentNotFoundBinding((NestedScrollView) rootView, imageImageview,
                    plantLayout, tryAgainButton);
        }
        // Reached only through a break, because the block otherwise returns; id then holds the
        // first failed lookup in the order above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
