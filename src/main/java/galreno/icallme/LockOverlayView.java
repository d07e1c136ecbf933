/*
 * Custom ViewGroup for a two-way slide control. The two ButtonWidget handles own their icon and
 * label views and place them during onLayout. onTouchEvent starts a drag when the down event lands
 * on a handle's icon and moves that icon and label by each x delta. checkTarget then reports the
 * choice to the SelectionListener once the icon's centre crosses the threshold. After a selection,
 * further moves are ignored until reset() is called; lifting the finger before that resets both
 * handles.
 */
package galreno.icallme;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * Slide control with two handles: the answer handle sits at the left, the decline handle at the
 * right. Dragging a handle past its target, at two thirds of the width from its side, calls
 * select(0) for answer and select(1) for decline.
 */
public class LockOverlayView extends ViewGroup {

	private ButtonWidget answerHandle;
	private ButtonWidget declineHandle;
	/**
	 * Must be set before a drag can reach a target, because checkTarget calls it directly.
	 */
	private SelectionListener listener;

	// the handle being dragged, null while none is
	private ButtonWidget dragged;
	/**
	 * X of the previous touch event, used to turn each move into a relative offset.
	 */
	private float lastX;
	/**
	 * Set once a target is reached; it blocks further moves and keeps ACTION_UP from resetting, so
	 * the chosen handle stays where it ended.
	 */
	private boolean selected;

	public LockOverlayView(Context context) {
		super(context);
		answerHandle = new ButtonWidget(this, 0, 0, android.R.color.transparent, 0);
		declineHandle = new ButtonWidget(this, 0, 0, android.R.color.transparent, 0);
	}

	public void setPromptText(int resId) {
		answerHandle.setLabel(resId);
	}

	public void setHintText(int resId) {
		declineHandle.setLabel(resId);
	}

	/**
	 * The handle and its target image, first for answer, then for decline.
	 */
	public void setImageResources(int answerIcon, int answerTarget, int declineIcon, int declineTarget) {
		answerHandle.setImages(0, answerTarget, android.R.color.transparent, answerIcon);
		declineHandle.setImages(0, declineTarget, android.R.color.transparent, declineIcon);
		requestLayout();
	}

	public void setSelectionListener(SelectionListener listener) {
		this.listener = listener;
	}

	/**
	 * Puts both handles back at their sides, ready for a new drag.
	 */
	public void reset() {
		dragged = null;
		selected = false;
		answerHandle.reset();
		declineHandle.reset();
		requestLayout();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// as high as the taller handle
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = Math.max(answerHandle.getIconHeight(), declineHandle.getIconHeight());
		measureChildren(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// The last argument gives each widget its side, 0 for answer and 1 for decline, matching
		// the codes passed to select.
		answerHandle.layoutViews(l, t, r, b, 0);
		declineHandle.layoutViews(l, t, r, b, 1);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float x = event.getX();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// a drag starts only on a handle
			if (hits(answerHandle, x)) {
				startDrag(answerHandle, declineHandle, x);
			} else if (hits(declineHandle, x)) {
				startDrag(declineHandle, answerHandle, x);
			}
			// Returning false when no handle was hit means this view receives no further events
			// from that gesture.
			return dragged != null;
		case MotionEvent.ACTION_MOVE:
			if (dragged != null && !selected) {
				// The shift is truncated to whole pixels; for example, a move from 10.0 to 14.7
				// shifts the handle by 4.
				int dx = (int) (x - lastX);
				lastX = x;
				dragged.iconView.offsetLeftAndRight(dx);
				dragged.labelView.offsetLeftAndRight(dx);
				invalidate();
				checkTarget();
			}
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// let go before the target: both handles go back
			if (dragged != null && !selected) {
				reset();
			}
			return true;
		}
		return false;
	}

	private boolean hits(ButtonWidget handle, float x) {
		// Only the icon's horizontal range counts; the touch's y is ignored.
		return x >= handle.iconView.getLeft() && x < handle.iconView.getRight();
	}

	private void startDrag(ButtonWidget handle, ButtonWidget other, float x) {
		dragged = handle;
		lastX = x;
		handle.setState(1);
		// For the length of the drag, the dragged handle shows its hidden icon and the other
		// handle is hidden.
		handle.showHiddenIcon();
		other.hide();
	}

	/**
	 * The answer handle's centre past two thirds of the width, or the decline handle's before one
	 * third, selects.
	 */
	private void checkTarget() {
		View icon = dragged.iconView;
		int centre = (icon.getLeft() + icon.getRight()) / 2;
		boolean answer = dragged == answerHandle;
		// With a width of 600, integer division puts the answer target at a centre of 400 or more
		// and the decline target at 200 or less.
		if (answer ? centre >= getWidth() * 2 / 3 : centre <= getWidth() / 3) {
			selected = true;
			dragged.setState(2);
			listener.select(answer ? 0 : 1);
		}
	}
}
