package galreno.icallme;

import android.view.View;

/**
 * Starts the reminder through toggleCelebrityList. The adapter's context must be a PhoneEventListener.
 */
final class ActionClickListener implements View.OnClickListener {
    private ReminderListAdapter owner;
    
    ActionClickListener(ReminderListAdapter owner) { 
        this.owner = owner;
    }
    
    public final void onClick(View view) {
        ((PhoneEventListener)this.owner.context).toggleCelebrityList();
    }
}
