package unnamed;

import com.viewpagerindicator.UnderlinePageIndicator;

/**
 * Fades the underline in steps, running on the indicator's thread through post.
 */
public class UnderlineFadeRunnable implements Runnable {
	public UnderlineFadeRunnable(UnderlinePageIndicator pageIndicator) {
		super();
		this.indicator = pageIndicator;
	}

	final UnderlinePageIndicator indicator;

	@Override
	public void run() {
		if (UnderlinePageIndicator.a(indicator)) {
			// Lowers alpha by the amount c returns, clamped at 0 so setAlpha never gets a negative
			// value.
			int alpha = Math.max(UnderlinePageIndicator.b(indicator).getAlpha() - UnderlinePageIndicator.c(indicator), 0);
			UnderlinePageIndicator.b(indicator).setAlpha(alpha);
			indicator.invalidate();
			// Reposts every 30 ms until alpha reaches 0, then stops.
			if (alpha > 0) {
				indicator.postDelayed(this, 30L);
			}
		}
	}
}
