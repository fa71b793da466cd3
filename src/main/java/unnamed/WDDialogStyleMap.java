/*
 * Lookup table that turns a WDDialog.Style constant into a fixed small number, so a switch over
 * styles can branch on the table value instead of the enum's ordinal.
 */
package unnamed;

import me.Zenridor.DentistManager.ui.view.WDDialog;

// Maps each WDDialog.Style ordinal to its switch case index.
public class WDDialogStyleMap {
  /**
   * Sized by the number of constants at run time, and any constant without an entry below keeps 0.
   */
  public static final int[] $SwitchMap$me$Zenridor$DentistManager$ui$view$WDDialog$Style = new int[WDDialog.Style.values().length];

  static {
    // Each assignment has its own try, so a constant missing at run time (NoSuchFieldError) skips
    // only its own entry. For example, without PROGRESSIVE the others still map to 1, 3 and 4.
    try {
      $SwitchMap$me$Zenridor$DentistManager$ui$view$WDDialog$Style[WDDialog.Style.LOADING.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$me$Zenridor$DentistManager$ui$view$WDDialog$Style[WDDialog.Style.PROGRESSIVE.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$me$Zenridor$DentistManager$ui$view$WDDialog$Style[WDDialog.Style.SUCCEEDED.ordinal()] = 3;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$me$Zenridor$DentistManager$ui$view$WDDialog$Style[WDDialog.Style.FAILED.ordinal()] = 4;
    } catch (NoSuchFieldError e) {
    }
  }
}
