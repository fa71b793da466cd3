/*
 * Table indexed by IndicatorStyle ordinal. It gives 1 for Triangle, 2 for Underline and 0 for any
 * other constant, and is sized from the enum's values at load time.
 */
package unnamed;

import com.viewpagerindicator.TitlePageIndicator;

// Maps each indicator style to its case number in switch statements.
public class TitlePageIndicatorStyleMap {
	public static final int[] $SwitchMap$com$viewpagerindicator$TitlePageIndicator$IndicatorStyle = new int[TitlePageIndicator.IndicatorStyle.values().length];

	static {
		// A NoSuchFieldError is swallowed, so if the loaded library lacks that constant its slot
		// stays 0 and class initialisation still succeeds.
		try {
			$SwitchMap$com$viewpagerindicator$TitlePageIndicator$IndicatorStyle[TitlePageIndicator.IndicatorStyle.Triangle.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			$SwitchMap$com$viewpagerindicator$TitlePageIndicator$IndicatorStyle[TitlePageIndicator.IndicatorStyle.Underline.ordinal()] = 2;
		} catch (NoSuchFieldError e) {
		}
	}
}
