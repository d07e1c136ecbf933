/*
 * Puts the ReminderSet recipient fields back to default strings: name gets the path default, phone
 * the name default.
 */
package galreno.icallme;

final class ResetSetLabelsRunnable implements Runnable {
	private ReminderSet reminderSet;

	ResetSetLabelsRunnable(ReminderSet reminderSet) {
		this.reminderSet = reminderSet;
	}

	public final void run() {
		reminderSet.recipientNameField.setText(R.string.last_path_default);
		reminderSet.recipientPhoneField.setText(R.string.last_name_default);
	}

}
