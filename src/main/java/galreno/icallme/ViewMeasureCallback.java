/*
 * Records the view's measured width when onReady runs; measurePage echoes its inputs back.
 */
package galreno.icallme;

import android.view.View;

final class ViewMeasureCallback implements PageLayoutCallback {
	private int btnWidth;
	private View testBtn;

	public ViewMeasureCallback(View view) {
		super();
		this.testBtn = view;
	}

	public final void onReady() {
		btnWidth = testBtn.getMeasuredWidth();
		System.out.println("btnWidth=" + btnWidth);
	}

	/**
	 * out needs two slots; out[0] gets iN, out[1] gets oUT, for any requestCode.
	 */
	public final void measurePage(int requestCode, int iN, int oUT, int[] out) {
		out[0] = iN;
		out[1] = oUT;
		if (requestCode == 0)
			out[0] = iN;
	}
}
