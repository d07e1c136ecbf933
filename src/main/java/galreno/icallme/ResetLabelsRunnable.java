package galreno.icallme;

/**
 * Puts the default texts back; numberEdit gets the path default.
 */
final class ResetLabelsRunnable implements Runnable {
	private ReminderSetChange targetActivity;

	ResetLabelsRunnable(ReminderSetChange targetActivity) {
		this.targetActivity = targetActivity;
	}

	public final void run() {
		targetActivity.numberEdit.setText(R.string.last_path_default);
		targetActivity.titleEdit.setText(R.string.last_name_default);
	}

}
