package galreno.icallme;

import android.widget.HorizontalScrollView;

final class ScrollRunnable implements Runnable {
	private final HorizontalScrollView scrollView;
	private HorizontalLayoutListener controller;

	// The controller supplies the horizontal scroll step.
	ScrollRunnable(HorizontalLayoutListener controller, HorizontalScrollView scrollView) {
		this.controller = controller;
		this.scrollView = scrollView;
	}

	// Manually scroll the ScrollView.
	@Override
	public void run() {
		// scrollDelta is read on each run, so a changed value applies to the next scroll; positive
		// moves right.
		scrollView.scrollBy(controller.scrollDelta, 0);
	}
}
