/*
 * Supplies the data-binding runtime with this package's layout and binding-id lookups, and lists
 * the base-adapters mapper as its one dependency. Each getDataBinder overload first asks
 * INTERNAL_LAYOUT_ID_LOOKUP about the id, and a result of 0 or less returns null at once. The tag
 * check that follows matters only for a registered layout. getLayoutId reads LayoutIdLookup, and
 * convertBrIdToString reads BrIdLookup, whose only entry is id 0.
 */
package com.renviria.golddetectorapp23.purchase;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Registers no layouts of its own (the paywall dialogs look their views up by id), so binding
 * lookups here always yield null or 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

    @Override // androidx.databinding.DataBinderMapper
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // SparseIntArray.get gives 0 for an unknown id, and the table is empty, so every call ends
        // here.
        if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0) {
            return null;
        }
        if (view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // The || tests run left to right: the null and length checks keep views[0] from being read
        // on an empty array, and only a registered id whose first view has no tag reaches the
        // throw.
        if (views == null || views.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override // androidx.databinding.DataBinderMapper
    public int getLayoutId(String tag) {
        Integer tmpVal;
        // The assignment inside the condition runs only for a non-null tag; a missing key leaves
        // tmpVal null, and 0 is returned before any unboxing.
        if (tag == null || (tmpVal = LayoutIdLookup.layoutIds.get(tag)) == null) {
            return 0;
        }
        return tmpVal.intValue();
    }

    @Override // androidx.databinding.DataBinderMapper
    public String convertBrIdToString(int id) {
        // Null for every id except 0.
        return BrIdLookup.brIds.get(id);
    }

    private static class LayoutIdLookup {
        static final HashMap<String, Integer> layoutIds = new HashMap<>(0);
    }

    private static class BrIdLookup {
        static final SparseArray<String> brIds;

        static {
            // Filled inside the static initializer, so it is complete before any caller can read
            // brIds.
            SparseArray<String> result = new SparseArray<>(1);
            brIds = result;
            result.put(0, "_all");
        }
    }
}
