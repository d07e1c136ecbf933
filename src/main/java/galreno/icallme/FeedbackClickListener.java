/*
 * Opens a mail composer addressed to the support mailbox with a preset subject when the feedback
 * view is clicked.
 */
package galreno.icallme;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

final class FeedbackClickListener implements View.OnClickListener {
    private About about;
    
    FeedbackClickListener(About about) {
        this.about = about;
    }
    
    public final void onClick(View v) {
        Uri uri = Uri.parse("mailto:support@mail.example");
        // SENDTO with a mailto URI limits the handlers to apps that accept mail addresses.
        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
        intent.putExtra(Intent.EXTRA_SUBJECT, "iCallMe feedback");
        // NEW_TASK starts the mail app in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // With no app for mailto, the tap does nothing.
        try {
            this.about.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            System.out.println("no mail app");
        }
        Log.i("haha", "===2222");
    }
}
