package galreno.icallme;

import android.content.DialogInterface;

/**
 * Cancel handler that does nothing, so the dialog just closes.
 */
final class EmptyDialogClickListener
implements DialogInterface.OnClickListener
{
    EmptyDialogClickListener(final DatePickerClickListener datePickerClickListener)
    {
    }
    public final void onClick(final DialogInterface dialogInterface, final int n)
    {
    }
}
