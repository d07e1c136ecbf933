package galreno.icallme;

import android.view.View;

final class ButtonMeasureListener implements PermissionCallback {

   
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
     * permission must have at least two elements. Index 0 gets MaxWidth and index 1 gets
     * orientation.
     */
    public final void onPermissionsResult(int id, int MaxWidth, int orientation, int[] permission)
    {
    	permission[0] = MaxWidth;    	    
    	permission[1] = orientation;
     	 
	    if(id == 0)
	    {
	    	permission[0] = MaxWidth;
	    	
	    }
	}
}
