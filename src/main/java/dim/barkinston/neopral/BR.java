/*
 * Gives each bindable property name a fixed integer id; id zero, _all, means every property at
 * once.
 */
package dim.barkinston.neopral;

public class BR {
  public static final int _all = 0;

  public static final int description = 1;

  public static final int favorite = 2;

  public static final int image = 3;

  public static final int model = 4;

  public static final int title = 5;

  public static final int viewModel = 6;
}
