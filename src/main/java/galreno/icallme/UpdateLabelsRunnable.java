package galreno.icallme;

/**
 * Copies lastPath into numberEdit and lastName into titleEdit.
 */
final class UpdateLabelsRunnable implements Runnable {
	private ReminderSetChange targetActivity;

	UpdateLabelsRunnable(ReminderSetChange targetActivity) {
		this.targetActivity = targetActivity;
	}

	public final void run() {
		targetActivity.numberEdit.setText(AppState.lastPath);
		targetActivity.titleEdit.setText(AppState.lastName);
	}

}
