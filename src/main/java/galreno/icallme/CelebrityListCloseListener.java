/*
 * Close button of ReminderSetChange's celebrity list; it uses the same toggle as the back and done
 * buttons.
 */
package galreno.icallme;

import android.view.View;

/**
 * Any click on the attached view runs the owner's toggleCelebrityList().
 */
final class CelebrityListCloseListener
implements View.OnClickListener
{
    private ReminderSetChange owner;
    CelebrityListCloseListener(final ReminderSetChange owner)
    {
        this.owner = owner;
    }
    public final void onClick(final View v)
    {
        this.owner.toggleCelebrityList();
    }
}
