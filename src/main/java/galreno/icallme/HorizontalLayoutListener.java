/*
 * Sizes the pages of a horizontal pager once the scroll view has been measured, then hands the
 * scroll to a ScrollRunnable. The callback's onReady runs first, then measurePage for each page in
 * order. Each page is re-added to the parent at the size the callback wrote into dims. The widths
 * of the pages before scrollToIndex are summed into scrollDelta, and ScrollRunnable receives that
 * sum through this listener.
 */
package galreno.icallme;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * Runs once, on the first layout of the scroll view: gives each page the scroll view's size,
 * shows it, and scrolls to the page at the given index.
 */
final class HorizontalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	private MyHorizontalScrollView scrollView;
	private ViewGroup parent;
	private View[] children;
	private int scrollToIndex;
	private PageLayoutCallback callback;
	/**
	 * Sum of the widths of the pages before scrollToIndex; for example, pages 320 wide and a
	 * scrollToIndex of 2 give 640.
	 */
	int scrollDelta;

	HorizontalLayoutListener(MyHorizontalScrollView scrollView, ViewGroup parent, View[] children, int scrollToIndex, PageLayoutCallback callback) {
		this.scrollView = scrollView;
		this.parent = parent;
		this.children = children;
		this.scrollToIndex = scrollToIndex;
		this.callback = callback;
	}

	@Override
	public void onGlobalLayout() {
		// Only the first layout counts, so the listener removes itself.
		scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
		callback.onReady();

		int[] dims = new int[2];
		int width = scrollView.getMeasuredWidth();
		int height = scrollView.getMeasuredHeight();
		for (int i = 0; i < children.length; i++) {
			// The callback fills dims with the page's width and height.
			callback.measurePage(i, width, height, dims);
			children[i].setVisibility(View.VISIBLE);
			// Removing the page and adding it back with a width and height is what applies the new
			// size as its layout params.
			parent.removeView(children[i]);
			parent.addView(children[i], dims[0], dims[1]);
			if (i < scrollToIndex) {
				scrollDelta += dims[0];
			}
		}
		// Posting defers the scroll until after this layout pass, once the new page sizes have
		// taken effect.
		new Handler().post(new ScrollRunnable(this, scrollView));
	}
}
