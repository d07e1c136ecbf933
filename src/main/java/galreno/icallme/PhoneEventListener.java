package galreno.icallme;

/**
 * Receives start, stop and state-change callbacks; the state arrives as a raw int.
 */
abstract public interface PhoneEventListener {
	public void onStart2();
	public void onStop2();
	public void onStateChange(int state);
}
