/*
 * A mutable shortcut entry: a string resource for its label, a drawable resource for its icon, and
 * the Intent started when its slot is tapped. getIntent returns the stored Intent itself, and the
 * built-in items are shared static instances, so changing one alters every later render.
 */
package com.renviria.golddetectorapp23.launchernotification;

import android.content.Intent;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

public class LNItem {

    @DrawableRes
    private int image;
    @StringRes
    private int title;
    private Intent intent;

    public LNItem(@StringRes int title, @DrawableRes int image, Intent intent) {
        this.intent = intent;
        this.title = title;
        this.image = image;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public Intent getIntent() {
        return intent;
    }

    public void setIntent(Intent intent) {
        this.intent = intent;
    }

    public int getTitle() {
        return title;
    }

    public void setTitle(int title) {
        this.title = title;
    }

}
