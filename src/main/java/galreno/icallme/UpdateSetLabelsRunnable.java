/*
 * Copies AppState.lastPath into ReminderSet's recipient name field and AppState.lastName into its
 * recipient phone field.
 */
package galreno.icallme;

final class UpdateSetLabelsRunnable implements Runnable {
	private ReminderSet reminderSet;

	UpdateSetLabelsRunnable(ReminderSet reminderSet) {
		this.reminderSet = reminderSet;
	}

	public final void run() {
		reminderSet.recipientNameField.setText(AppState.lastPath);
		reminderSet.recipientPhoneField.setText(AppState.lastName);
	}

}
