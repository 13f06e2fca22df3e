package com.renviria.golddetectorapp23.object_detection;

/** Wrapper class for referencing Android resources. */
public final class R {
  private R() {}

  /** Wrapper class for referencing Android animator resources. */
  public static final class animator {
    private animator() {}

    public static int bottom_prompt_chip_enter = 0x7f020000;

    public static int search_button_enter = 0x7f020027;

    public static int static_image_dot_enter = 0x7f020028;
  }

  /** Wrapper class for referencing Android array resources. */
  public static final class array {
    private array() {}

    public static int od_currency_id_array = 0x7f030002;
  }

  /** Wrapper class for referencing Android color resources. */
  public static final class color {
    private color() {}

    public static int od_barcode_field_box_stroke = 0x7f0603bc;

    public static int od_barcode_field_value = 0x7f0603bd;

    public static int od_barcode_ret_background = 0x7f0603be;

    public static int od_barcode_ret_stroke = 0x7f0603bf;

    public static int od_black = 0x7f0603c0;

    public static int od_bounding_box_gradient_end = 0x7f0603c1;

    public static int od_bounding_box_gradient_start = 0x7f0603c2;

    public static int od_dark = 0x7f0603c3;

    public static int od_home_page_mode_item_subtitle = 0x7f0603c4;

    public static int od_lighter_grey = 0x7f0603c5;

    public static int od_object_confirmed_bg_gradient_end = 0x7f0603c6;

    public static int od_object_confirmed_bg_gradient_start = 0x7f0603c7;

    public static int od_object_detected_bg_gradient_end = 0x7f0603c8;

    public static int od_object_detected_bg_gradient_start = 0x7f0603c9;

    public static int od_object_ret_inner_ring = 0x7f0603ca;

    public static int od_object_ret_outer_ring_fill = 0x7f0603cb;

    public static int od_object_ret_outer_ring_stroke = 0x7f0603cc;

    public static int od_product_description = 0x7f0603cd;

    public static int od_reticle_ripple = 0x7f0603ce;

    public static int od_transparent = 0x7f0603cf;

    public static int od_white = 0x7f0603d0;
  }

  /** Wrapper class for referencing Android dimension resources. */
  public static final class dimen {
    private dimen() {}

    public static int barcode_bottom_sheet_padding_vertical = 0x7f070085;

    public static int barcode_field_label_padding = 0x7f070086;

    public static int barcode_field_label_size = 0x7f070087;

    public static int barcode_field_padding_horizontal = 0x7f070088;

    public static int barcode_field_padding_vertical = 0x7f070089;

    public static int barcode_field_value_padding = 0x7f07008a;

    public static int barcode_field_value_size = 0x7f07008b;

    public static int barcode_reticle_corner_radius = 0x7f07008c;

    public static int barcode_reticle_ripple_size_offset = 0x7f07008d;

    public static int barcode_reticle_ripple_stroke_width = 0x7f07008e;

    public static int barcode_reticle_stroke_width = 0x7f07008f;

    public static int bottom_prompt_chip_corner_radius = 0x7f070090;

    public static int bottom_prompt_chip_margin_bottom = 0x7f070091;

    public static int bottom_prompt_chip_text_size = 0x7f070092;

    public static int bottom_sheet_title_margin = 0x7f070093;

    public static int bottom_sheet_title_size = 0x7f070094;

    public static int bounding_box_confirmed_stroke_width = 0x7f070095;

    public static int bounding_box_corner_radius = 0x7f070096;

    public static int bounding_box_stroke_width = 0x7f070097;

    public static int divider_height = 0x7f0700de;

    public static int home_page_mode_item_padding_horizontal = 0x7f0700ea;

    public static int home_page_mode_item_subtitle_padding_bottom = 0x7f0700eb;

    public static int home_page_mode_item_subtitle_size = 0x7f0700ec;

    public static int home_page_mode_item_title_padding_bottom = 0x7f0700ed;

    public static int home_page_mode_item_title_padding_top = 0x7f0700ee;

    public static int home_page_mode_item_title_size = 0x7f0700ef;

    public static int home_page_title_padding_bottom = 0x7f0700f0;

    public static int home_page_title_padding_top = 0x7f0700f1;

    public static int home_page_title_size = 0x7f0700f2;

    public static int object_dot_radius = 0x7f070383;

    public static int object_reticle_inner_ring_stroke_radius = 0x7f070384;

    public static int object_reticle_inner_ring_stroke_width = 0x7f070385;

    public static int object_reticle_outer_ring_fill_radius = 0x7f070386;

    public static int object_reticle_outer_ring_stroke_radius = 0x7f070387;

    public static int object_reticle_outer_ring_stroke_width = 0x7f070388;

    public static int object_reticle_ripple_size_offset = 0x7f070389;

    public static int object_reticle_ripple_stroke_width = 0x7f07038a;

    public static int object_selection_distance_threshold = 0x7f07038b;

    public static int object_thumbnail_height = 0x7f07038c;

    public static int object_thumbnail_margin = 0x7f07038d;

    public static int object_thumbnail_stroke_width = 0x7f07038e;

    public static int preview_card_carousel_height = 0x7f070397;

    public static int preview_card_carousel_padding_bottom = 0x7f070398;

    public static int preview_card_carousel_padding_top = 0x7f070399;

    public static int preview_card_corner_radius = 0x7f07039a;

    public static int preview_card_height = 0x7f07039b;

    public static int preview_card_image_margin = 0x7f07039c;

    public static int preview_card_image_size = 0x7f07039d;

    public static int preview_card_spacing = 0x7f07039e;

    public static int preview_card_subtitle_padding_top = 0x7f07039f;

    public static int preview_card_subtitle_text_size = 0x7f0703a0;

    public static int preview_card_title_padding_top = 0x7f0703a1;

    public static int preview_card_title_text_size = 0x7f0703a2;

    public static int preview_card_width = 0x7f0703a3;

    public static int product_item_image_margin_end = 0x7f0703a4;

    public static int product_item_image_size = 0x7f0703a5;

    public static int product_item_padding = 0x7f0703a6;

    public static int product_item_subtitle_size = 0x7f0703a7;

    public static int product_item_title_size = 0x7f0703a8;

    public static int search_button_margin_bottom = 0x7f0703a9;

    public static int search_button_text_size = 0x7f0703aa;

    public static int search_progress_bar_size = 0x7f0703ab;

    public static int static_image_dot_radius_selected = 0x7f0703ad;

    public static int static_image_dot_radius_unselected = 0x7f0703ae;

    public static int static_image_dot_view_size = 0x7f0703af;

    public static int static_image_loading_view_text_margin_bottom = 0x7f0703b0;

    public static int static_image_loading_view_text_size = 0x7f0703b1;

    public static int static_image_view_padding_horizontal = 0x7f0703b2;

    public static int top_action_bar_height = 0x7f0703bf;

    public static int top_action_bar_padding_horizontal = 0x7f0703c0;

    public static int top_action_button_padding = 0x7f0703c1;
  }

  /** Wrapper class for referencing Android drawable resources. */
  public static final class drawable {
    private drawable() {}

    public static int camera_flash = 0x7f08013c;

    public static int ic_close_vd_white_24 = 0x7f08018b;

    public static int ic_flash_off_vd_white_24 = 0x7f08018c;

    public static int ic_flash_on_vd_white_24 = 0x7f08018d;

    public static int ic_image_search_vd_black_24 = 0x7f080191;

    public static int ic_photo_library_vd_white_24 = 0x7f08019b;

    public static int ic_settings_vd_white_24 = 0x7f08019e;

    public static int top_action_bar_scrim = 0x7f080303;
  }

  /** Wrapper class for referencing Android id resources. */
  public static final class id {
    private id() {}

    public static int add_button = 0x7f0a0076;

    public static int bottom_button_layout = 0x7f0a0101;

    public static int bottom_prompt_chip = 0x7f0a0103;

    public static int bottom_sheet = 0x7f0a0104;

    public static int bottom_sheet_scrim_view = 0x7f0a0105;

    public static int bottom_sheet_title = 0x7f0a0106;

    public static int camera_preview = 0x7f0a0120;

    public static int camera_preview_graphic_overlay = 0x7f0a0121;

    public static int card_image = 0x7f0a0126;

    public static int card_recycler_view = 0x7f0a0127;

    public static int card_subtitle = 0x7f0a0128;

    public static int card_title = 0x7f0a0129;

    public static int close_button = 0x7f0a0144;

    public static int coin_button_padding = 0x7f0a014f;

    public static int coin_image = 0x7f0a0150;

    public static int coin_padding = 0x7f0a0151;

    public static int coin_subtitle = 0x7f0a0152;

    public static int coin_title = 0x7f0a0153;

    public static int coin_value = 0x7f0a0154;

    public static int coin_value_dropdown = 0x7f0a0155;

    public static int coin_value_label = 0x7f0a0156;

    public static int coin_value_layout = 0x7f0a0157;

    public static int dot_view_container = 0x7f0a01a5;

    public static int flash_button = 0x7f0a01e7;

    public static int input_image_view = 0x7f0a023e;

    public static int loading_view = 0x7f0a026f;

    public static int mode_recycler_view = 0x7f0a0353;

    public static int mode_subtitle = 0x7f0a0354;

    public static int mode_title = 0x7f0a0355;

    public static int photo_library_button = 0x7f0a03f9;

    public static int product_image = 0x7f0a041b;

    public static int product_recycler_view = 0x7f0a041c;

    public static int product_search_button = 0x7f0a041d;

    public static int product_subtitle = 0x7f0a041e;

    public static int product_title = 0x7f0a041f;

    public static int refresh_button = 0x7f0a0434;

    public static int reset_button = 0x7f0a043a;

    public static int search_progress_bar = 0x7f0a0475;

    public static int settings_button = 0x7f0a0480;

    public static int settings_container = 0x7f0a0481;

    public static int static_overlay_container = 0x7f0a04c1;

    public static int top_button_layout = 0x7f0a052e;

    public static int total_value = 0x7f0a0532;

    public static int total_value_dropdown = 0x7f0a0533;

    public static int total_value_label = 0x7f0a0534;

    public static int total_value_layout = 0x7f0a0535;
  }

  /** Wrapper class for referencing Android layout resources. */
  public static final class layout {
    private layout() {}

    public static int activity_live_object = 0x7f0d0022;

    public static int activity_object_detection_main = 0x7f0d0025;

    public static int activity_object_detection_settings = 0x7f0d0026;

    public static int activity_popup_window = 0x7f0d0028;

    public static int activity_static_object = 0x7f0d0029;

    public static int camera_preview_overlay = 0x7f0d0068;

    public static int detection_mode_item = 0x7f0d009a;

    public static int dropdown_menu_popup_item = 0x7f0d00a1;

    public static int od_product_item = 0x7f0d0145;

    public static int product_bottom_sheet = 0x7f0d0157;

    public static int products_preview_card = 0x7f0d0158;

    public static int top_action_bar_in_live_camera = 0x7f0d0166;

    public static int top_action_bar_in_static_image = 0x7f0d0167;
  }

  /** Wrapper class for referencing Android plurals resources. */
  public static final class plurals {
    private plurals() {}

    public static int od_bottom_sheet_title = 0x7f120003;
  }

  /** Wrapper class for referencing Android string resources. */
  public static final class string {
    private string() {}

    public static int od_cd_close_button = 0x7f140248;

    public static int od_cd_flash_button = 0x7f140249;

    public static int od_cd_photo_library_button = 0x7f14024a;

    public static int od_cd_settings_button = 0x7f14024b;

    public static int od_mode_odt_live_subtitle = 0x7f14024c;

    public static int od_mode_odt_live_title = 0x7f14024d;

    public static int od_mode_odt_static_subtitle = 0x7f14024e;

    public static int od_mode_odt_static_title = 0x7f14024f;

    public static int od_pref_add_button = 0x7f140250;

    public static int od_pref_category_camera = 0x7f140251;

    public static int od_pref_category_object_detection = 0x7f140252;

    public static int od_pref_category_product_search = 0x7f140253;

    public static int od_pref_coin_value = 0x7f140254;

    public static int od_pref_key_confirmation_time_in_auto_search = 0x7f140255;

    public static int od_pref_key_confirmation_time_in_manual_search = 0x7f140256;

    public static int od_pref_key_enable_auto_search = 0x7f140257;

    public static int od_pref_key_object_detector_enable_classification = 0x7f140258;

    public static int od_pref_key_object_detector_enable_multiple_objects = 0x7f140259;

    public static int od_pref_key_rear_camera_picture_size = 0x7f14025a;

    public static int od_pref_key_rear_camera_preview_size = 0x7f14025b;

    public static int od_pref_refresh_button = 0x7f14025c;

    public static int od_pref_reset_button = 0x7f14025d;

    public static int od_pref_summary_confirmation_time_in_auto_search = 0x7f14025e;

    public static int od_pref_summary_confirmation_time_in_manual_search = 0x7f14025f;

    public static int od_pref_title_confirmation_time_in_auto_search = 0x7f140260;

    public static int od_pref_title_confirmation_time_in_manual_search = 0x7f140261;

    public static int od_pref_title_enable_auto_search = 0x7f140262;

    public static int od_pref_title_object_detector_enable_classification = 0x7f140263;

    public static int od_pref_title_object_detector_enable_multiple_objects = 0x7f140264;

    public static int od_pref_title_rear_camera_preview_size = 0x7f140265;

    public static int od_pref_total_value = 0x7f140266;

    public static int od_product_search_button = 0x7f140267;

    public static int od_prompt_hold_camera_steady = 0x7f140268;

    public static int od_prompt_move_camera_closer = 0x7f140269;

    public static int od_prompt_point_at_an_object = 0x7f14026a;

    public static int od_prompt_searching = 0x7f14026b;

    public static int od_settings_title = 0x7f14026c;

    public static int od_static_image_card_no_result_subtitle = 0x7f14026d;

    public static int od_static_image_card_no_result_title = 0x7f14026e;

    public static int od_static_image_preview_card_subtitle = 0x7f14026f;

    public static int od_static_image_prompt_detected_no_results = 0x7f140270;

    public static int od_static_image_prompt_detected_results = 0x7f140271;
  }

  /** Wrapper class for referencing Android style resources. */
  public static final class style {
    private style() {}

    public static int ObjectDetectionTheme = 0x7f150171;

    public static int ObjectDetectionTheme_NoActionBar = 0x7f150172;
  }

  /** Wrapper class for referencing Android xml resources. */
  public static final class xml {
    private xml() {}

    public static int preferences = 0x7f170008;
  }
}
