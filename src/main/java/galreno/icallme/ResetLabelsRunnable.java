package galreno.icallme;

/**
 * Puts the default texts back; nameEdit gets the path default.
 */
final class ResetLabelsRunnable implements Runnable {
	private ReminderSetChange targetActivity;

	ResetLabelsRunnable(ReminderSetChange targetActivity) {
		this.targetActivity = targetActivity;
	}

	public final void run() {
		targetActivity.nameEdit.setText(R.string.last_path_default);
		targetActivity.phoneEdit.setText(R.string.last_name_default);
	}

}
