package galreno.icallme;

import android.view.View;

/**
 * Any click on the attached view runs the owner's onStart2().
 */
final class DelegatingClickListener3
implements View.OnClickListener
{
    private ReminderSetChange owner;
    DelegatingClickListener3(final ReminderSetChange owner)
    {
        this.owner = owner;
    }
    public final void onClick(final View v)
    {
        this.owner.onStart2();
    }
}
