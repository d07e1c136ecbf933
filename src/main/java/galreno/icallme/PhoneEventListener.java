package galreno.icallme;

/**
 * Receives the Who row's choices: the celebrity list, a phone contact, or a state change (a raw
 * int) such as opening the own contact list.
 */
abstract public interface PhoneEventListener {
	public void toggleCelebrityList();
	public void pickContact();
	public void onStateChange(int state);
}
