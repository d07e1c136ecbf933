package galreno.icallme;

import android.view.View;

/**
 * Any click on the attached view runs the owner's toggleCelebrityList().
 */
final class DelegatingClickListener2
implements View.OnClickListener
{
    private ReminderSetChange owner;
    DelegatingClickListener2(final ReminderSetChange owner)
    {
        this.owner = owner;
    }
    public final void onClick(final View v)
    {
        this.owner.toggleCelebrityList();
    }
}
