/*
 * Does what WhoCelebritiesClickListener does, but holds a ReminderListAdapter instead; the context
 * is read and cast again on every click.
 */
package galreno.icallme;

import android.view.View;

/**
 * Opens the celebrity list through toggleCelebrityList. The adapter's context must be a
 * PhoneEventListener.
 */
final class WhoCelebrityListener implements View.OnClickListener {
    private ReminderListAdapter owner;
    
    WhoCelebrityListener(ReminderListAdapter owner) { 
        this.owner = owner;
    }
    
    public final void onClick(View view) {
        ((PhoneEventListener)this.owner.context).toggleCelebrityList();
    }
}
