/*
 * Resolves data binding layouts for this module and links it to the mappers of the binding library
 * and six feature modules. This module registers no layouts of its own. Both getDataBinder
 * overloads therefore run a tag check and return null, getLayoutId returns 0 for every tag, and
 * only id 0 has a name. Any real binding has to come from the mappers that collectDependencies
 * returns.
 */
package com.renviria.golddetectorapp23;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Nothing is ever put in this table, so get returns 0 for every layout id and neither tag check
   * can throw.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 7 matches the seven mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.renviria.golddetectorapp23.base.DataBinderMapperImpl());
    result.add(new com.renviria.golddetectorapp23.image_identifier.DataBinderMapperImpl());
    result.add(new com.renviria.golddetectorapp23.metal_detector.DataBinderMapperImpl());
    result.add(new com.renviria.golddetectorapp23.object_detection.DataBinderMapperImpl());
    result.add(new com.renviria.golddetectorapp23.purchase.DataBinderMapperImpl());
    result.add(new com.renviria.golddetectorapp23.tensor_lite.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id other than 0, since SparseArray.get gives null for missing keys.
    return InnerBrLookup.keys.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    // Null means this mapper offers no binding for the layout.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    int defaultId = 0;
    if (tag == null) {
      return 0;
    }
    // An unknown tag gets null from the map and falls back to defaultId. Because the map is empty,
    // every non-null tag ends up as 0.
    Integer layoutId = InnerLayoutIdLookup.keys.get(tag);
    return layoutId != null ? layoutId.intValue() : defaultId;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The array is checked for null and emptiness before views[0] is read. Only the first view's
    // tag is tested.
    if (views != null && views.length != 0 && INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  // Maps layout tags to layout ids; this module declares no binding layouts.
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> keys = new HashMap<>(0);
  }

  // Maps binding resource ids to their names.
  private static class InnerBrLookup {
    static final SparseArray<String> keys = new SparseArray<>(1);

    static {
      keys.put(0, "_all");
    }
  }
}
