package galreno.icallme;

/**
 * Single-method callback that receives the chosen list position.
 */
public interface SelectionListener {
	/**
	 * Called with the selected position.
	 * 
	 * @param pos
	 *            the selected position
	 */
	void select(int pos);
}
