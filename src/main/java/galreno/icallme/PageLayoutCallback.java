/*
 * Contract that HorizontalLayoutListener calls: onReady once, then measurePage for each page,
 * which writes the width into size[0] and the height into size[1].
 */
package galreno.icallme;

/**
 * Implementers get a signal on the pages' first layout, then fill in the size of each page.
 */
public interface PageLayoutCallback {
	abstract public void onReady();
	abstract public void measurePage(int index, int width, int height, int size[]);
};
