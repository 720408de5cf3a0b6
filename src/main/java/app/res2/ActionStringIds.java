/*
 * Gives 34 names fixed int values as public static final fields, with no methods or instance
 * state. The values are contiguous: each number from 2131886080 to 2131886113 is held by exactly
 * one field, in the same order as the alphabetical names.
 */
package app.res2;

public final class ActionStringIds {
  public static final int amu_ballon_gx_prefix = 2131886080;
  public static final int amu_basic_folder = 2131886081;
  public static final int amu_basic_placemark = 2131886082;
  public static final int amu_cdata = 2131886083;
  public static final int amu_default_balloon = 2131886084;
  public static final int amu_document_nest = 2131886085;
  public static final int amu_draw_order_ground_overlay = 2131886086;
  public static final int amu_extended_data = 2131886087;
  public static final int amu_ground_overlay = 2131886088;
  public static final int amu_ground_overlay_color = 2131886089;
  public static final int amu_inline_style = 2131886090;
  public static final int amu_multigeometry_placemarks = 2131886091;
  public static final int amu_multiple_placemarks = 2131886092;
  public static final int amu_nested_folders = 2131886093;
  public static final int amu_nested_multigeometry = 2131886094;
  public static final int amu_poly_style_boolean_alpha = 2131886095;
  public static final int amu_poly_style_boolean_numeric = 2131886096;
  public static final int amu_unknwown_folder = 2131886097;
  public static final int amu_unsupported = 2131886098;
  public static final int amu_visibility_ground_overlay = 2131886099;
  public static final int challenge_failed = 2131886100;
  public static final int click = 2131886101;
  public static final int error_occur = 2131886102;
  public static final int fail = 2131886103;
  /**
   * This blank final is not a compile-time constant. Readers in other classes load it at run time
   * instead of inlining it, and it cannot be a switch case label.
   */
  public static final int impact;
  public static final int login = 2131886105;
  public static final int logout = 2131886106;
  public static final int notification = 2131886107;
  public static final int places_keep = 2131886108;
  public static final int splash_gif = 2131886109;
  public static final int splash_video = 2131886110;
  public static final int success = 2131886111;
  public static final int youtube_player = 2131886112;
  public static final int zxing_beep = 2131886113;

  static {
    // This sole assignment runs at class initialization. 2131886104 fills the slot between fail
    // (2131886103) and login (2131886105), so the sequence has no gap.
    impact = 2131886104;
  }
}
