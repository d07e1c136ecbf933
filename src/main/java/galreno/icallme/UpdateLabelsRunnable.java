package galreno.icallme;

/**
 * Copies lastPath into nameEdit and lastName into phoneEdit.
 */
final class UpdateLabelsRunnable implements Runnable {
	private ReminderSetChange targetActivity;

	UpdateLabelsRunnable(ReminderSetChange targetActivity) {
		this.targetActivity = targetActivity;
	}

	public final void run() {
		targetActivity.nameEdit.setText(AppState.lastPath);
		targetActivity.phoneEdit.setText(AppState.lastName);
	}

}
