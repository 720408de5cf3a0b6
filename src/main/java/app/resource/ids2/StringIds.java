package app.resource.ids2;

/**
 * Holds one int id per string entry, in name order with ascending values.
 */
public final class StringIds
{
  public static final int badge_total_format=2131820544;
  /**
   * Blank final, set in the static block, so it is not a constant expression and callers read it
   * at run time.
   */
  public static final int points;
  public static final int rating_image_description=2131820551;
  public static final int tw__time_hours=2131820552;
  public static final int tw__time_mins=2131820553;
  public static final int tw__time_secs=2131820554;

  // assigned here so the value is not inlined as a compile-time constant
  static
  {
    points=2131820549;
  }
}
