/*
 * Downloads one image URL in the background into an app-private file and decodes it to a Bitmap.
 * Back on the UI thread, it shows that image with its title in the matching ListView row if the
 * row is on screen. The host activity must implement ProgressListener and is told when each task
 * finishes. PageFetchTask starts one such task per scraped row.
 */
package galreno.icallme;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

final class ImageDownloadTask extends AsyncTask {

    private Activity activity;
    /**
     * The zero-based list row to fill; it also names the temporary file.
     */
    private int index;
    private ListView listView;
    private String title;

    public ImageDownloadTask( Activity activity, int index, ListView listView, String title )
    {
        this.activity = activity;
        this.index = index;
        this.listView = listView;
        this.title = title;
    }

    private Bitmap downloadImage( String... arg0 )
    {
        // Each row writes its own file, so row 3 writes local_temp_image3 and parallel tasks do
        // not share a file.
        String fileName = "local_temp_image" + Integer.toString( index );
        try {
            URL url = new URL( arg0[0] );
            HttpURLConnection connector = (HttpURLConnection) url.openConnection();
            connector.setDoInput( true );
            connector.setDoOutput( false );
            // Connecting may take up to 20 seconds; no read timeout is set.
            connector.setConnectTimeout( 20000 );
            InputStream input = connector.getInputStream();
            // MODE_PRIVATE replaces any earlier file of this name.
            OutputStream output = activity.openFileOutput( fileName, Context.MODE_PRIVATE );
            byte[] buf = new byte[8196];
            int len = 0;
            connector.getContentLength();
            // Cancellation is checked before each read, so cancelAll can stop the copy between
            // chunks.
            while ( !isCancelled() ) {
                len = input.read( buf );
                if ( len == -1 ) {
                    break;
                } else {
                    output.write( buf, 0, len );
                }
            }
            input.close();
            output.close();
            connector.disconnect();
            System.out.println( activity.getFileStreamPath( fileName ).getAbsolutePath() );
            // After a one-second pause the saved file is decoded; decodeFile returns null if the
            // bytes are not an image.
            SystemClock.sleep( 1000 );
            return BitmapFactory.decodeFile( activity.getFileStreamPath( fileName ).getAbsolutePath() );
        } catch ( MalformedURLException e ) {
            e.printStackTrace();
        } catch ( IOException e ) {
            e.printStackTrace();
        }
        // Any URL or I/O error yields null, and onPostExecute then leaves the row unchanged.
        return null;
    }

    @Override
    protected final Object doInBackground( Object... arg0 )
    {
        return downloadImage( (String[]) arg0 );
    }

    @Override
    protected final void onPostExecute( Object result )
    {
        Bitmap picture = (Bitmap) result;

        ProgressListener prog = (ProgressListener) activity;
        // Progress of 10 is reported for every finished task, whether or not an image arrived.
        prog.updateProgress( 10 );
        if ( picture != null ) {

            // Rows off screen have no child view, so only visible rows are updated. For example,
            // with the first visible row at 4, index 6 uses child 2.
            if ( index >= listView.getFirstVisiblePosition() && index <= listView.getLastVisiblePosition() ) {
                // Child views are indexed from the first visible row
                View view = listView.getChildAt( index - listView.getFirstVisiblePosition() );
                SmsSender avatar = new SmsSender();
                avatar.label = (TextView) view.findViewById( R.id.item_title );
                avatar.thumbnail = (ImageView) view.findViewById( R.id.item_thumbnail );
                avatar.label.setText( title );
                avatar.thumbnail.setImageBitmap( picture );
                // The SmsSender holder keeps the row's label and thumbnail views as the view's
                // tag.
                view.setTag( avatar );
            }
        }

    }

    @Override
    protected final void onProgressUpdate( Object... values )
    {

    }

}
