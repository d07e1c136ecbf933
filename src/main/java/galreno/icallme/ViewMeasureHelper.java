/*
 * Stores the given view's measured width on onReady, and measurePage returns its two inputs
 * through out.
 */
package galreno.icallme;

import android.view.View;

final class ViewMeasureHelper implements PageLayoutCallback {
	private int width;
	private View testBtn;

	public ViewMeasureHelper(View view) {
		super();
		this.testBtn = view;
	}

	public final void onReady() {
		width = testBtn.getMeasuredWidth();
		System.out.println("btnWidth=" + width);
	}

	/**
	 * out needs at least two slots: iN goes to out[0] and oUT to out[1].
	 */
	public final void measurePage(int requestCode, int iN, int oUT, int[] out) {
		out[0] = iN;
		out[1] = oUT;
		if (requestCode == 0)
			out[0] = iN;
	}
}
