package unnamed;

import com.viewpagerindicator.UnderlinePageIndicator;

/**
 * Does nothing unless a(indicator) holds; otherwise it posts the Runnable that d returns.
 */
public class UnderlineShowRunnable implements Runnable {
	public UnderlineShowRunnable(UnderlinePageIndicator pageIndicator) {
		super();
		this.indicator = pageIndicator;
	}

	final UnderlinePageIndicator indicator;

	@Override
	public void run() {
		if (UnderlinePageIndicator.a(indicator)) {
			indicator.post(UnderlinePageIndicator.d(indicator));
		}
	}
}
