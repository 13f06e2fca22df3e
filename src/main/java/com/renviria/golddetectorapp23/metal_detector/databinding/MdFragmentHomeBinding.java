/*
 * Binds the md_fragment_home layout, a LinearLayout root with twenty-eight required descendants:
 * layouts, text views, image views, a plain View, an XFreeLineChart and two custom round views
 * from the app's utilities package. Each child becomes a public final field, assigned once in the
 * private constructor. Callers use inflate, which inflates the layout and passes the tree to bind,
 * or call bind on a tree inflated elsewhere. bind finds the children one by one in the order the
 * fields are declared and throws on the first missing one, so no field of a returned binding is
 * null.
 */
package com.renviria.golddetectorapp23.metal_detector.databinding;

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

import com.acorn.xfreechart.library.XFreeLineChart;
import com.renviria.golddetectorapp23.metal_detector.R;
import com.renviria.golddetectorapp23.metal_detector.utilities.MDNeedleRoundView;
import com.renviria.golddetectorapp23.metal_detector.utilities.MDRingRoundView;

/**
 * The root is typed LinearLayout throughout, from the cast in bind to the return type of getRoot,
 * so callers can use it as a LinearLayout without casting.
 */
public final class MdFragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout centerLayout;

  /**
   * Declared as plain View, so any view type under center_view satisfies the lookup; only its
   * presence is checked.
   */
  @NonNull
  public final View centerView;

  @NonNull
  public final RelativeLayout chartLayout;

  @NonNull
  public final TextView detectedTextview;

  @NonNull
  public final LinearLayout ellipseImageLayout;

  @NonNull
  public final ImageView graphImageview;

  @NonNull
  public final XFreeLineChart lineChart;

  @NonNull
  public final TextView magnitudeTextview;

  @NonNull
  public final ImageView magnitudeValuesImageview;

  @NonNull
  public final TextView maxValueTextview;

  @NonNull
  public final TextView minValueTextview;

  @NonNull
  public final MDNeedleRoundView needleRoundView;

  @NonNull
  public final MDRingRoundView ringRoundView;

  @NonNull
  public final ImageView scoreBgImageview;

  @NonNull
  public final LinearLayout settingsLayout;

  @NonNull
  public final ImageView soundImageview;

  @NonNull
  public final LinearLayout soundLayout;

  @NonNull
  public final TextView supportTextview;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final ImageView vibrationImageview;

  @NonNull
  public final LinearLayout vibrationLayout;

  @NonNull
  public final ImageView xBgImageview;

  @NonNull
  public final TextView xValueTextview;

  @NonNull
  public final ImageView yBgImageview;

  @NonNull
  public final TextView yValueTextview;

  @NonNull
  public final ImageView zBgImageview;

  @NonNull
  public final TextView zValueTextview;

  /**
   * Private and called only by bind, with views already checked for null. The argument order must
   * match the field order, and the compiler cannot catch a swap between parameters of the same
   * type, such as the many TextView and ImageView ones.
   */
  private MdFragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottomLayout,
      @NonNull LinearLayout centerLayout, @NonNull View centerView,
      @NonNull RelativeLayout chartLayout, @NonNull TextView detectedTextview,
      @NonNull LinearLayout ellipseImageLayout, @NonNull ImageView graphImageview,
      @NonNull XFreeLineChart lineChart, @NonNull TextView magnitudeTextview,
      @NonNull ImageView magnitudeValuesImageview, @NonNull TextView maxValueTextview,
      @NonNull TextView minValueTextview, @NonNull MDNeedleRoundView needleRoundView,
      @NonNull MDRingRoundView ringRoundView, @NonNull ImageView scoreBgImageview,
      @NonNull LinearLayout settingsLayout, @NonNull ImageView soundImageview,
      @NonNull LinearLayout soundLayout, @NonNull TextView supportTextview,
      @NonNull RelativeLayout topLayout, @NonNull ImageView vibrationImageview,
      @NonNull LinearLayout vibrationLayout, @NonNull ImageView xBgImageview,
      @NonNull TextView xValueTextview, @NonNull ImageView yBgImageview,
      @NonNull TextView yValueTextview, @NonNull ImageView zBgImageview,
      @NonNull TextView zValueTextview) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.centerLayout = centerLayout;
    this.centerView = centerView;
    this.chartLayout = chartLayout;
    this.detectedTextview = detectedTextview;
    this.ellipseImageLayout = ellipseImageLayout;
    this.graphImageview = graphImageview;
    this.lineChart = lineChart;
    this.magnitudeTextview = magnitudeTextview;
    this.magnitudeValuesImageview = magnitudeValuesImageview;
    this.maxValueTextview = maxValueTextview;
    this.minValueTextview = minValueTextview;
    this.needleRoundView = needleRoundView;
    this.ringRoundView = ringRoundView;
    this.scoreBgImageview = scoreBgImageview;
    this.settingsLayout = settingsLayout;
    this.soundImageview = soundImageview;
    this.soundLayout = soundLayout;
    this.supportTextview = supportTextview;
    this.topLayout = topLayout;
    this.vibrationImageview = vibrationImageview;
    this.vibrationLayout = vibrationLayout;
    this.xBgImageview = xBgImageview;
    this.xValueTextview = xValueTextview;
    this.yBgImageview = yBgImageview;
    this.yValueTextview = yValueTextview;
    this.zBgImageview = zBgImageview;
    this.zValueTextview = zValueTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MdFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is left unattached and its layout_ attributes are not
    // resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MdFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, with the add done by hand below, so parent only
    // supplies layout params unless the flag is set; a true flag with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.md_fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the add, so a missing child throws while the root is already inside
    // parent, leaving the caller with an attached view and no binding.
    return bind(root);
  }

  @NonNull
  public static MdFragmentHomeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up id, so a missing view can be named in the error.
    int id;
    // Every lookup that returns null leaves this labeled block through break and skips the
    // constructor call; only the path that finds all 28 views reaches the return. Example: if both
    // sound_layout and z_value_textview are missing, sound_layout is looked up first, so id is
    // R.id.sound_layout at the break and the message names it, while z_value_textview is never
    // reached and only shows up once sound_layout exists.
    missingId: {
      id = R.id.bottom_layout;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself. The root's own id therefore cannot satisfy these lookups, and a root that is not a
      // ViewGroup makes this first lookup fail.
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.center_layout;
      LinearLayout centerLayout = ViewBindings.findChildViewById(rootView, id);
      if (centerLayout == null) {
        break missingId;
      }

      id = R.id.center_view;
      View centerView = ViewBindings.findChildViewById(rootView, id);
      if (centerView == null) {
        break missingId;
      }

      id = R.id.chart_layout;
      RelativeLayout chartLayout = ViewBindings.findChildViewById(rootView, id);
      if (chartLayout == null) {
        break missingId;
      }

      id = R.id.detected_textview;
      TextView detectedTextview = ViewBindings.findChildViewById(rootView, id);
      if (detectedTextview == null) {
        break missingId;
      }

      id = R.id.ellipse_image_layout;
      LinearLayout ellipseImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (ellipseImageLayout == null) {
        break missingId;
      }

      id = R.id.graph_imageview;
      ImageView graphImageview = ViewBindings.findChildViewById(rootView, id);
      if (graphImageview == null) {
        break missingId;
      }

      id = R.id.line_chart;
      // The generic result is cast to XFreeLineChart on assignment, so a different view type under
      // line_chart throws ClassCastException rather than taking the missing-view path.
      XFreeLineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.magnitude_textview;
      TextView magnitudeTextview = ViewBindings.findChildViewById(rootView, id);
      if (magnitudeTextview == null) {
        break missingId;
      }

      id = R.id.magnitude_values_imageview;
      ImageView magnitudeValuesImageview = ViewBindings.findChildViewById(rootView, id);
      if (magnitudeValuesImageview == null) {
        break missingId;
      }

      id = R.id.max_value_textview;
      TextView maxValueTextview = ViewBindings.findChildViewById(rootView, id);
      if (maxValueTextview == null) {
        break missingId;
      }

      id = R.id.min_value_textview;
      TextView minValueTextview = ViewBindings.findChildViewById(rootView, id);
      if (minValueTextview == null) {
        break missingId;
      }

      id = R.id.needle_round_view;
      // The same cast rule holds for both custom views: needle_round_view must be an
      // MDNeedleRoundView and ring_round_view an MDRingRoundView.
      MDNeedleRoundView needleRoundView = ViewBindings.findChildViewById(rootView, id);
      if (needleRoundView == null) {
        break missingId;
      }

      id = R.id.ring_round_view;
      MDRingRoundView ringRoundView = ViewBindings.findChildViewById(rootView, id);
      if (ringRoundView == null) {
        break missingId;
      }

      id = R.id.score_bg_imageview;
      ImageView scoreBgImageview = ViewBindings.findChildViewById(rootView, id);
      if (scoreBgImageview == null) {
        break missingId;
      }

      id = R.id.settings_layout;
      LinearLayout settingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingsLayout == null) {
        break missingId;
      }

      id = R.id.sound_imageview;
      ImageView soundImageview = ViewBindings.findChildViewById(rootView, id);
      if (soundImageview == null) {
        break missingId;
      }

      id = R.id.sound_layout;
      LinearLayout soundLayout = ViewBindings.findChildViewById(rootView, id);
      if (soundLayout == null) {
        break missingId;
      }

      id = R.id.support_textview;
      TextView supportTextview = ViewBindings.findChildViewById(rootView, id);
      if (supportTextview == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // Unlike the other ids, this one is written in camel case, so the layout must declare it as
      // vibrationImageview exactly.
      id = R.id.vibrationImageview;
      ImageView vibrationImageview = ViewBindings.findChildViewById(rootView, id);
      if (vibrationImageview == null) {
        break missingId;
      }

      id = R.id.vibration_layout;
      LinearLayout vibrationLayout = ViewBindings.findChildViewById(rootView, id);
      if (vibrationLayout == null) {
        break missingId;
      }

      id = R.id.x_bg_imageview;
      ImageView xBgImageview = ViewBindings.findChildViewById(rootView, id);
      if (xBgImageview == null) {
        break missingId;
      }

      id = R.id.x_value_textview;
      TextView xValueTextview = ViewBindings.findChildViewById(rootView, id);
      if (xValueTextview == null) {
        break missingId;
      }

      id = R.id.y_bg_imageview;
      ImageView yBgImageview = ViewBindings.findChildViewById(rootView, id);
      if (yBgImageview == null) {
        break missingId;
      }

      id = R.id.y_value_textview;
      TextView yValueTextview = ViewBindings.findChildViewById(rootView, id);
      if (yValueTextview == null) {
        break missingId;
      }

      id = R.id.z_bg_imageview;
      ImageView zBgImageview = ViewBindings.findChildViewById(rootView, id);
      if (zBgImageview == null) {
        break missingId;
      }

      id = R.id.z_value_textview;
      TextView zValueTextview = ViewBindings.findChildViewById(rootView, id);
      if (zValueTextview == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all children are found. A root of another type
      // with every child present fails here with ClassCastException instead of the missing-view
      // error.
      return new MdFragmentHomeBinding((LinearLayout) rootView, bottomLayout, centerLayout,
          centerView, chartLayout, detectedTextview, ellipseImageLayout, graphImageview, lineChart,
          magnitudeTextview, magnitudeValuesImageview, maxValueTextview, minValueTextview,
          needleRoundView, ringRoundView, scoreBgImageview, settingsLayout, soundImageview,
          soundLayout, supportTextview, topLayout, vibrationImageview, vibrationLayout,
          xBgImageview, xValueTextview, yBgImageview, yValueTextview, zBgImageview, zValueTextview);
    }
    // getResourceName gives the full package:type/entry name for the message, and it is reached
    // only with the id of the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
