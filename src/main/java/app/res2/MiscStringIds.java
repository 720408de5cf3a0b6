/*
 * Holds eight named int constants in ascending order; the sequence skips 2131820547, 2131820549
 * and 2131820550.
 */
package app.res2;

public final class MiscStringIds {
  public static final int badge_total_format = 2131820544;
  public static final int challenge_join_group_label = 2131820545;
  public static final int challenge_join_group_max_label = 2131820546;
  /**
   * Blank final set to 2131820548 in the static block, so other classes read it at run time rather
   * than inlining it.
   */
  public static final int max_selection_multiple_choice_message;
  public static final int rating_image_description = 2131820551;
  public static final int tw__time_hours = 2131820552;
  public static final int tw__time_mins = 2131820553;
  public static final int tw__time_secs = 2131820554;

  static {
    max_selection_multiple_choice_message = 2131820548;
  }
}
