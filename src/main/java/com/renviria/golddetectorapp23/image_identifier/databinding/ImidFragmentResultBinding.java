/*
 * Holds typed references to the 30 child views of the imid_fragment_result layout under its
 * LinearLayout root, so screen code can set text and images without lookups of its own. inflate
 * builds the tree with the given inflater and forwards it to bind. bind finds every child by id in
 * a fixed sequence, stops at the first one absent, and calls the private constructor only when all
 * are present. Each field is set once, and the object keeps no other state. A missing child ends
 * in a NullPointerException naming that id; a root of another type ends in a ClassCastException.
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

public final class ImidFragmentResultBinding implements ViewBinding {
    /**
     * Private and reached through getRoot. Its declared type matches the cast in bind, so getRoot
     * returns a LinearLayout rather than a plain View.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The four box background images carry the numbers 1 to 4 in their ids and are looked up in
     * that order.
     */
    @NonNull
    public final ImageView box1BgImageview;

    @NonNull
    public final ImageView box2BgImageview;

    @NonNull
    public final ImageView box3BgImageview;

    @NonNull
    public final ImageView box4BgImageview;

    /**
     * Fields follow the alphabetical order of their names, which is why firstLayout and
     * fourthLayout come before secondLayout and thirdLayout.
     */
    @NonNull
    public final RelativeLayout firstLayout;

    @NonNull
    public final RelativeLayout fourthLayout;

    /**
     * homeButton and moreInfoButton are typed TextView, so without a cast only TextView and View
     * methods are available on them.
     */
    @NonNull
    public final TextView homeButton;

    /**
     * image2Name through image5Score form four name and score text pairs numbered 2 to 5. The
     * unnumbered imageName and imageScore further down are a separate pair.
     */
    @NonNull
    public final TextView image2Name;

    @NonNull
    public final TextView image2Score;

    @NonNull
    public final TextView image3Name;

    @NonNull
    public final TextView image3Score;

    @NonNull
    public final TextView image4Name;

    @NonNull
    public final TextView image4Score;

    @NonNull
    public final TextView image5Name;

    @NonNull
    public final TextView image5Score;

    /**
     * Uses the same id name, image_imageview, as the other bindings in this package. R.id gives
     * that name one shared value, and bind searches only under this root, so it finds this
     * layout's view.
     */
    @NonNull
    public final ImageView imageImageview;

    @NonNull
    public final LinearLayout imageLayout;

    @NonNull
    public final TextView imageName;

    @NonNull
    public final TextView imageNameEnglish;

    @NonNull
    public final TextView imageScore;

    @NonNull
    public final TextView imageTypeTextview;

    @NonNull
    public final LinearLayout layoutAlsoKnownAs;

    @NonNull
    public final TextView moreInfoButton;

    @NonNull
    public final LinearLayout nameLayout;

    @NonNull
    public final ImageView otherResultsImageview;

    /**
     * scoreBgImageview and scoreLayout share their id names with fields in ImidListHistoryBinding,
     * and each binding resolves them only within its own root.
     */
    @NonNull
    public final ImageView scoreBgImageview;

    @NonNull
    public final RelativeLayout scoreLayout;

    @NonNull
    public final RelativeLayout secondLayout;

    @NonNull
    public final RelativeLayout thirdLayout;

    @NonNull
    public final ImageView typeResultImageview;

    /**
     * Private, so an instance can only come from bind, which has already checked that every
     * argument exists in the tree. Parameters come in the same order as the fields.
     */
    private ImidFragmentResultBinding(@NonNull LinearLayout rootView,
                                      @NonNull ImageView box1BgImageview, @NonNull ImageView box2BgImageview,
                                      @NonNull ImageView box3BgImageview, @NonNull ImageView box4BgImageview,
                                      @NonNull RelativeLayout firstLayout, @NonNull RelativeLayout fourthLayout,
                                      @NonNull TextView homeButton, @NonNull TextView image2Name,
                                      @NonNull TextView image2Score, @NonNull TextView image3Name,
                                      @NonNull TextView image3Score, @NonNull TextView image4Name,
                                      @NonNull TextView image4Score, @NonNull TextView image5Name,
                                      @NonNull TextView image5Score, @NonNull ImageView imageImageview,
                                      @NonNull LinearLayout imageLayout, @NonNull TextView imageName,
                                      @NonNull TextView imageNameEnglish, @NonNull TextView imageScore,
                                      @NonNull TextView imageTypeTextview,
                                      @NonNull LinearLayout layoutAlsoKnownAs,
                                      @NonNull TextView moreInfoButton, @NonNull LinearLayout nameLayout,
                                      @NonNull ImageView otherResultsImageview,
                                      @NonNull ImageView scoreBgImageview, @NonNull RelativeLayout scoreLayout,
                                      @NonNull RelativeLayout secondLayout, @NonNull RelativeLayout thirdLayout,
                                      @NonNull ImageView typeResultImageview) {
        // Each final field is assigned once here, so its reference cannot later be swapped for
        // another view.
        this.rootView = rootView;
        this.box1BgImageview = box1BgImageview;
        this.box2BgImageview = box2BgImageview;
        this.box3BgImageview = box3BgImageview;
        this.box4BgImageview = box4BgImageview;
        this.firstLayout = firstLayout;
        this.fourthLayout = fourthLayout;
        this.homeButton = homeButton;
        this.image2Name = image2Name;
        this.image2Score = image2Score;
        this.image3Name = image3Name;
        this.image3Score = image3Score;
        this.image4Name = image4Name;
        this.image4Score = image4Score;
        this.image5Name = image5Name;
        this.image5Score = image5Score;
        this.imageImageview = imageImageview;
        this.imageLayout = imageLayout;
        this.imageName = imageName;
        this.imageNameEnglish = imageNameEnglish;
        this.imageScore = imageScore;
        this.imageTypeTextview = imageTypeTextview;
        this.layoutAlsoKnownAs = layoutAlsoKnownAs;
        this.moreInfoButton = moreInfoButton;
        this.nameLayout = nameLayout;
        this.otherResultsImageview = otherResultsImageview;
        this.scoreBgImageview = scoreBgImageview;
        this.scoreLayout = scoreLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.typeResultImageview = typeResultImageview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument overload with no parent and no attaching. Without a parent, the
     * inflater cannot take the root's layout params from one.
     */
    @NonNull
    public static ImidFragmentResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImidFragmentResultBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed whatever attachToParent says: the inflater only reads layout params from
        // parent, and the root is added with addView afterwards. That addView throws
        // NullPointerException when parent is null and attachToParent is true. The result comes
        // from bind, so a layout lacking a required child fails here.
        View root = inflater.inflate(R.layout.imid_fragment_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view tree whose root is a LinearLayout holding these ids, including one inflated
     * by other code. The search covers only views below rootView.
     */
    @NonNull
    public static ImidFragmentResultBinding bind(@NonNull View rootView) {
        // On a missing child view, the block is left with its id for the error message.
        int id;
        missingId: {
            // Lookups run in field order. If, say, image3_name and score_layout are both missing,
            // the block stops at image3_name, and that is the name reported.
            id = R.id.box_1_bg_imageview;
            // findChildViewById is generic, so the assignment casts the found view to ImageView. A
            // view of another class under this id throws ClassCastException instead of yielding
            // null.
            ImageView box1BgImageview = ViewBindings.findChildViewById(rootView, id);
            if (box1BgImageview == null) {
                break missingId;
            }

            id = R.id.box_2_bg_imageview;
            ImageView box2BgImageview = ViewBindings.findChildViewById(rootView, id);
            if (box2BgImageview == null) {
                break missingId;
            }

            id = R.id.box_3_bg_imageview;
            ImageView box3BgImageview = ViewBindings.findChildViewById(rootView, id);
            if (box3BgImageview == null) {
                break missingId;
            }

            id = R.id.box_4_bg_imageview;
            ImageView box4BgImageview = ViewBindings.findChildViewById(rootView, id);
            if (box4BgImageview == null) {
                break missingId;
            }

            id = R.id.firstLayout;
            RelativeLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstLayout == null) {
                break missingId;
            }

            id = R.id.fourthLayout;
            RelativeLayout fourthLayout = ViewBindings.findChildViewById(rootView, id);
            if (fourthLayout == null) {
                break missingId;
            }

            id = R.id.home_button;
            TextView homeButton = ViewBindings.findChildViewById(rootView, id);
            if (homeButton == null) {
                break missingId;
            }

            id = R.id.image2_name;
            TextView image2Name = ViewBindings.findChildViewById(rootView, id);
            if (image2Name == null) {
                break missingId;
            }

            id = R.id.image2_score;
            TextView image2Score = ViewBindings.findChildViewById(rootView, id);
            if (image2Score == null) {
                break missingId;
            }

            id = R.id.image3_name;
            TextView image3Name = ViewBindings.findChildViewById(rootView, id);
            if (image3Name == null) {
                break missingId;
            }

            id = R.id.image3_score;
            TextView image3Score = ViewBindings.findChildViewById(rootView, id);
            if (image3Score == null) {
                break missingId;
            }

            id = R.id.image4_name;
            TextView image4Name = ViewBindings.findChildViewById(rootView, id);
            if (image4Name == null) {
                break missingId;
            }

            id = R.id.image4_score;
            TextView image4Score = ViewBindings.findChildViewById(rootView, id);
            if (image4Score == null) {
                break missingId;
            }

            id = R.id.image5_name;
            TextView image5Name = ViewBindings.findChildViewById(rootView, id);
            if (image5Name == null) {
                break missingId;
            }

            id = R.id.image5_score;
            TextView image5Score = ViewBindings.findChildViewById(rootView, id);
            if (image5Score == null) {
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

            id = R.id.image_name;
            TextView imageName = ViewBindings.findChildViewById(rootView, id);
            if (imageName == null) {
                break missingId;
            }

            id = R.id.image_name_english;
            TextView imageNameEnglish = ViewBindings.findChildViewById(rootView, id);
            if (imageNameEnglish == null) {
                break missingId;
            }

            id = R.id.image_score;
            TextView imageScore = ViewBindings.findChildViewById(rootView, id);
            if (imageScore == null) {
                break missingId;
            }

            id = R.id.image_type_textview;
            TextView imageTypeTextview = ViewBindings.findChildViewById(rootView, id);
            if (imageTypeTextview == null) {
                break missingId;
            }

            // layout_also_known_as is required like every other child. A layout without it fails
            // binding rather than leaving the field null.
            id = R.id.layout_also_known_as;
            LinearLayout layoutAlsoKnownAs = ViewBindings.findChildViewById(rootView, id);
            if (layoutAlsoKnownAs == null) {
                break missingId;
            }

            id = R.id.more_info_button;
            TextView moreInfoButton = ViewBindings.findChildViewById(rootView, id);
            if (moreInfoButton == null) {
                break missingId;
            }

            id = R.id.name_layout;
            LinearLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
            if (nameLayout == null) {
                break missingId;
            }

            id = R.id.other_results_imageview;
            ImageView otherResultsImageview = ViewBindings.findChildViewById(rootView, id);
            if (otherResultsImageview == null) {
                break missingId;
            }

            id = R.id.score_bg_imageview;
            ImageView scoreBgImageview = ViewBindings.findChildViewById(rootView, id);
            if (scoreBgImageview == null) {
                break missingId;
            }

            id = R.id.score_layout;
            RelativeLayout scoreLayout = ViewBindings.findChildViewById(rootView, id);
            if (scoreLayout == null) {
                break missingId;
            }

            id = R.id.secondLayout;
            RelativeLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondLayout == null) {
                break missingId;
            }

            id = R.id.thirdLayout;
            RelativeLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
            if (thirdLayout == null) {
                break missingId;
            }

            id = R.id.type_result_imageview;
            ImageView typeResultImageview = ViewBindings.findChildViewById(rootView, id);
            if (typeResultImageview == null) {
                break missingId;
            }

            // Reached only when all 30 lookups succeeded. The cast makes a root of any other type
            // throw ClassCastException.
            return new ImidFragmentResultBinding((LinearLayout) rootView, box1BgImageview,
                    box2BgImageview, box3BgImageview, box4BgImageview, firstLayout, fourthLayout,
                    homeButton, image2Name, image2Score, image3Name, image3Score, image4Name,
                    image4Score, image5Name, image5Score, imageImageview, imageLayout, imageName,
                    imageNameEnglish, imageScore, imageTypeTextview, layoutAlsoKnownAs,
                    moreInfoButton, nameLayout, otherResultsImageview, scoreBgImageview,
                    scoreLayout, secondLayout, thirdLayout, typeResultImageview);
        }
        // Reached only through a break; id then holds the first absent child. getResourceName
        // expands it to package, type and entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
