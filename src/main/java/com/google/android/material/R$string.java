/*
 * Holds one int constant per named string entry; each value is an opaque identifier, not the text
 * itself, and callers pass it to a lookup to get the text. The class has no methods, shared state
 * or required call order, only these fixed values. Every value begins with 0x7f0e. The low part
 * rises with the names' alphabetical order, but not always by one.
 */
package com.google.android.material;

/**
 * Being final with a private constructor, the class can be neither subclassed nor instantiated, so
 * its fields are read only through the class name.
 */
public final class R$string {
  /**
   * Every field is a static final int set from a constant expression, so javac copies the literal
   * into each class that reads it. Changing a value here without recompiling those readers leaves
   * them holding the old number. Here the low half is 0x0011 and the next entry is 0x0012, one
   * apart.
   */
  public static final int abc_action_bar_home_description = 0x7f0e0011;

  public static final int abc_action_bar_up_description = 0x7f0e0012;

  public static final int abc_action_menu_overflow_description = 0x7f0e0013;

  public static final int abc_action_mode_done = 0x7f0e0014;

  public static final int abc_activity_chooser_view_see_all = 0x7f0e0015;

  public static final int abc_activitychooserview_choose_application = 0x7f0e0016;

  public static final int abc_capital_off = 0x7f0e0017;

  public static final int abc_capital_on = 0x7f0e0018;

  public static final int abc_menu_alt_shortcut_label = 0x7f0e0019;

  public static final int abc_menu_ctrl_shortcut_label = 0x7f0e001a;

  public static final int abc_menu_delete_shortcut_label = 0x7f0e001b;

  public static final int abc_menu_enter_shortcut_label = 0x7f0e001c;

  public static final int abc_menu_function_shortcut_label = 0x7f0e001d;

  public static final int abc_menu_meta_shortcut_label = 0x7f0e001e;

  public static final int abc_menu_shift_shortcut_label = 0x7f0e001f;

  public static final int abc_menu_space_shortcut_label = 0x7f0e0020;

  public static final int abc_menu_sym_shortcut_label = 0x7f0e0021;

  public static final int abc_prepend_shortcut_label = 0x7f0e0022;

  public static final int abc_search_hint = 0x7f0e0023;

  public static final int abc_searchview_description_clear = 0x7f0e0024;

  public static final int abc_searchview_description_query = 0x7f0e0025;

  public static final int abc_searchview_description_search = 0x7f0e0026;

  public static final int abc_searchview_description_submit = 0x7f0e0027;

  public static final int abc_searchview_description_voice = 0x7f0e0028;

  public static final int abc_shareactionprovider_share_with = 0x7f0e0029;

  public static final int abc_shareactionprovider_share_with_application = 0x7f0e002a;

  public static final int abc_toolbar_collapse_description = 0x7f0e002b;

  /**
   * The values are not contiguous: this jumps to 0x7f0e002e from 0x7f0e002b just above, a step of
   * three. Code must not derive one identifier from another by adding an offset.
   */
  public static final int appbar_scrolling_view_behavior = 0x7f0e002e;

  public static final int bottom_sheet_behavior = 0x7f0e002f;

  public static final int character_counter_content_description = 0x7f0e0039;

  public static final int character_counter_overflowed_content_description = 0x7f0e003a;

  public static final int character_counter_pattern = 0x7f0e003b;

  public static final int chip_text = 0x7f0e003c;

  public static final int clear_text_end_icon_content_description = 0x7f0e003d;

  /**
   * Another break, from 0x7f0e003d above to 0x7f0e0041 here, a step of four. Because the values
   * strictly increase, no two fields share a number, so each name maps to exactly one identifier.
   */
  public static final int error_icon_content_description = 0x7f0e0041;

  public static final int exposed_dropdown_menu_content_description = 0x7f0e004a;

  public static final int fab_transformation_scrim_behavior = 0x7f0e004b;

  public static final int fab_transformation_sheet_behavior = 0x7f0e004c;

  public static final int hide_bottom_view_on_scroll_behavior = 0x7f0e004d;

  public static final int icon_content_description = 0x7f0e004e;

  public static final int item_view_role_description = 0x7f0e004f;

  /**
   * The end entry, 0x7f0e0050, comes before the start entry, 0x7f0e0051, because order follows the
   * names, not their meaning.
   */
  public static final int material_slider_range_end = 0x7f0e0050;

  public static final int material_slider_range_start = 0x7f0e0051;

  public static final int mtrl_badge_numberless_content_description = 0x7f0e0052;

  public static final int mtrl_chip_close_icon_content_description = 0x7f0e0053;

  public static final int mtrl_exceed_max_badge_number_content_description = 0x7f0e0054;

  public static final int mtrl_exceed_max_badge_number_suffix = 0x7f0e0055;

  public static final int mtrl_picker_a11y_next_month = 0x7f0e0056;

  public static final int mtrl_picker_a11y_prev_month = 0x7f0e0057;

  public static final int mtrl_picker_announce_current_selection = 0x7f0e0058;

  public static final int mtrl_picker_cancel = 0x7f0e0059;

  public static final int mtrl_picker_confirm = 0x7f0e005a;

  public static final int mtrl_picker_date_header_selected = 0x7f0e005b;

  public static final int mtrl_picker_date_header_title = 0x7f0e005c;

  public static final int mtrl_picker_date_header_unselected = 0x7f0e005d;

  public static final int mtrl_picker_day_of_week_column_header = 0x7f0e005e;

  public static final int mtrl_picker_invalid_format = 0x7f0e005f;

  public static final int mtrl_picker_invalid_format_example = 0x7f0e0060;

  public static final int mtrl_picker_invalid_format_use = 0x7f0e0061;

  public static final int mtrl_picker_invalid_range = 0x7f0e0062;

  public static final int mtrl_picker_navigate_to_year_description = 0x7f0e0063;

  public static final int mtrl_picker_out_of_range = 0x7f0e0064;

  public static final int mtrl_picker_range_header_only_end_selected = 0x7f0e0065;

  public static final int mtrl_picker_range_header_only_start_selected = 0x7f0e0066;

  public static final int mtrl_picker_range_header_selected = 0x7f0e0067;

  public static final int mtrl_picker_range_header_title = 0x7f0e0068;

  public static final int mtrl_picker_range_header_unselected = 0x7f0e0069;

  public static final int mtrl_picker_save = 0x7f0e006a;

  public static final int mtrl_picker_text_input_date_hint = 0x7f0e006b;

  public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f0e006c;

  public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f0e006d;

  public static final int mtrl_picker_text_input_day_abbr = 0x7f0e006e;

  public static final int mtrl_picker_text_input_month_abbr = 0x7f0e006f;

  public static final int mtrl_picker_text_input_year_abbr = 0x7f0e0070;

  public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f0e0071;

  public static final int mtrl_picker_toggle_to_day_selection = 0x7f0e0072;

  public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f0e0073;

  public static final int mtrl_picker_toggle_to_year_selection = 0x7f0e0074;

  /**
   * After 0x7f0e0074 above, numbering resumes at 0x7f0e0078. The four path_ entries that follow
   * then run one apart, from 0x7f0e0079 to 0x7f0e007c.
   */
  public static final int password_toggle_content_description = 0x7f0e0078;

  public static final int path_password_eye = 0x7f0e0079;

  public static final int path_password_eye_mask_strike_through = 0x7f0e007a;

  public static final int path_password_eye_mask_visible = 0x7f0e007b;

  public static final int path_password_strike_through = 0x7f0e007c;

  /**
   * This skips from 0x7f0e007c to 0x7f0e0081, a step of five. The last field, at 0x7f0e0082, holds
   * the largest value in the class.
   */
  public static final int search_menu_title = 0x7f0e0081;

  public static final int status_bar_notification_info_overflow = 0x7f0e0082;

  /**
   * Empty and private, it only blocks instantiation, and nothing in the class calls it.
   */
  private R$string() {}
}
