package galreno.icallme;

import android.view.View;

final class ButtonMeasureListener implements PageLayoutCallback {

   
    private int width;
    private View button;
	
    public ButtonMeasureListener(View button)
    {
    	this.button = button;
    }

    /**
     * The measured width is 0 until the button has been through a measure pass.
     */
    public final void onReady()
    {
		width = button.getMeasuredWidth();
		System.out.println("btnWidth=" + width);     
	}
       

    /**
     * size must have at least two elements. Index 0 gets maxWidth and index 1 gets
     * height.
     */
    public final void measurePage(int index, int maxWidth, int height, int[] size)
    {
    	size[0] = maxWidth;    	    
    	size[1] = height;
     	 
	    if(index == 0)
	    {
	    	size[0] = maxWidth;
	    	
	    }
	}
}
