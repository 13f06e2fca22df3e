// Stand-in for the ScrollPicker view (com.github.tomeees.scrollpicker.ScrollPicker), which cannot be
// had here: a wheel (the platform NumberPicker) showing the given items. Its value is the selected
// item when all items are Ints, otherwise the selected index; setValue selects by the same rule.
package com.github.tomeees.scrollpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ScrollPicker extends LinearLayout {
    private final NumberPicker wheel;
    private List<Object> items = new ArrayList<>();
    private boolean intItems;

    public ScrollPicker(Context context) {
        this(context, null);
    }

    public ScrollPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        addView(wheel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setItems(Collection<?> newItems) {
        items = new ArrayList<>(newItems);
        intItems = true;
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(items.get(i));
            if (!(items.get(i) instanceof Integer)) intItems = false;
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        wheel.setWrapSelectorWheel(false);
    }

    public int getValue() {
        int index = wheel.getValue();
        return intItems ? (Integer) items.get(index) : index;
    }

    public void setValue(int value) {
        int index = intItems ? items.indexOf(value) : value;
        if (index >= 0 && index < items.size()) wheel.setValue(index);
    }
}
