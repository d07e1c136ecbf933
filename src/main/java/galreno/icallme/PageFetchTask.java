/*
 * Fetches one web page in the background and scrapes ten names and image URLs from its HTML, using
 * one of three layouts chosen by mode. It writes the names into the caller's array and then starts
 * one ImageDownloadTask per row. Failures reach the activity through LoadErrorListener, and
 * cancelAll stops this task and every image task it started. The activity must also implement
 * ProgressListener for those image tasks.
 */
package galreno.icallme;

import android.app.Activity;
import android.os.AsyncTask;
import android.widget.ListView;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

final class PageFetchTask extends AsyncTask {
    private Activity activity;
    private ListView listView;
    private String[] names;
    /**
     * One-based, inclusive bounds of the scraped rows.
     */
    private int startIndex = 1;
    private int endIndex = 5;
    private int mode = 0;
    private ImageDownloadTask imgDownloadTasks[];
    private String[] urls;

    public PageFetchTask( Activity activity, String[] names, int startIndex, int endIndex, ListView listView, int mode )
    {
        this.activity = activity;
        this.names = names;

        // The startIndex and endIndex arguments are not stored; the range is set to 1 through 10,
        // so names must hold at least 10 entries.
        this.startIndex = 1;
        this.endIndex = 10;
        this.listView = listView;
        this.mode = mode;
        // One slot per row: 10 - 1 + 1 = 10.
        this.imgDownloadTasks = new ImageDownloadTask[this.endIndex - this.startIndex + 1];

    }

    /**
     * Lines are joined with no separator, so the scraped text has no line breaks. Any exception
     * returns null, and onPostExecute then reports it through onLoadFailed.
     */
    private static String fetchPage( String... arg0 )
    {
        try {
            HttpClient httpClient = new DefaultHttpClient();
            HttpGet httpGet = new HttpGet( arg0[0] );
            HttpResponse httpResponse = httpClient.execute( httpGet );
            HttpEntity httpEntity = httpResponse.getEntity();
            InputStream inputStream = httpEntity.getContent();
            BufferedReader reader = new BufferedReader( new InputStreamReader( inputStream ) );
            StringBuilder sb = new StringBuilder();
            String line = null;
            while ( ( line = reader.readLine() ) != null ) {
                sb.append( line );
            }
            inputStream.close();
            return sb.toString();
        } catch ( Exception e ) {
            return null;
        }
    }

    public final void cancelAll()
    {
        this.cancel( true );
        // Slots stay null until onPostExecute fills them, so cancelling before then stops only the
        // page fetch.
        for ( int i = 0; i != endIndex - startIndex + 1; ++i ) {
            if ( imgDownloadTasks[i] != null ) {
                imgDownloadTasks[i].cancel( true );
            }
        }
    }

    @Override
    protected final Object doInBackground( Object... arg0 )
    {
        return fetchPage( (String[]) arg0 );

    }

    @Override
    protected final void onPostExecute( Object result )
    {
        String text = (String) result;
        if ( text != null ) {
            // Row i is stored at index i - 1, so ten slots cover rows 1 to 10.
            urls = new String[endIndex];

            try {
                switch ( mode ) {
                case 0: {

                    for ( int i = startIndex; i <= endIndex; ++i ) {
                        // Mode 0 finds each row by its sort attribute. It then takes the next src
                        // value and, after that, the next user_screen_name label.
                        int sortIndex = text.indexOf( "sort=\"" + Integer.toString( i ) + "\"" );
                        // Adding 5 skips src=" so the URL starts after the opening quote.
                        int previewUrlBegin = text.indexOf( "src", sortIndex ) + 5;
                        int previewUrlEnd = text.indexOf( "\"", previewUrlBegin );
                        String previewUrl = text.substring( previewUrlBegin, previewUrlEnd );

                        // Adding 18 skips the 16-character marker and the two characters after it.
                        int titleBegin = text.indexOf( "user_screen_name", previewUrlEnd ) + 18;
                        int titleEnd = text.indexOf( "</label>", titleBegin );
                        String title = text.substring( titleBegin, titleEnd );
                        urls[i - 1] = previewUrl;
                        names[i - 1] = title;
                    }
                }
                    break;

                case 1: {
                    for ( int i = startIndex; i <= endIndex; ++i ) {
                        // Mode 1 anchors on the row number after a hash span. From there it
                        // searches backwards for the nearest .jpg and the http that begins that
                        // URL.
                        int sortIndex = text.indexOf( "<span>#</span>" + Integer.toString( i ) + "</span>" );
                        // Adding 4 keeps the .jpg extension inside the URL.
                        int previewUrlEnd = text.lastIndexOf( ".jpg", sortIndex ) + 4;
                        int previewUrlBegin = text.lastIndexOf( "http", previewUrlEnd );
                        String previewUrl = text.substring( previewUrlBegin, previewUrlEnd );

                        // The title is the text after the first > that follows the next class
                        // attribute.
                        int titleBegin = text.indexOf( ">", text.indexOf( "class", sortIndex ) ) + 1;
                        int titleEnd = text.indexOf( "<", titleBegin );
                        String title = text.substring( titleBegin, titleEnd );
                        urls[i - 1] = previewUrl;
                        names[i - 1] = title;
                    }
                }
                    break;

                case 2: {
                    // Mode 2 starts at a gallery marker comment and walks forward, and each row's
                    // search begins where the previous URL ended.
                    int begin = text.indexOf( "<!-- Actor Gallery -->" );
                    for ( int i = startIndex; i <= endIndex; ++i ) {
                        // Adding 24 skips the 22-character class text and the two characters after
                        // it.
                        int titleBegin = text.indexOf( "displayBlock celebName", begin ) + 24;
                        int titleEnd = text.indexOf( "</span>", titleBegin );
                        String title = text.substring( titleBegin, titleEnd );

                        // Adding 5 skips src=" so the captured path starts with /images.
                        int previewUrlBegin = text.indexOf( "src=\"/images/celebrity/", titleEnd ) + 5;
                        int previewUrlEnd = text.indexOf( "\" alt=\"", previewUrlBegin );

                        // The relative path is made absolute by prefixing a fixed site origin.
                        String previewUrl = "http://www.india-forums.com" + text.substring( previewUrlBegin, previewUrlEnd );
                        urls[i - 1] = previewUrl;
                        names[i - 1] = title;
                        begin = previewUrlEnd;
                    }
                }
                    break;

                // Any other mode leaves every URL null and the names unchanged.
                default:
                    break;

                }

                // If cancelAll ran during the fetch, no image tasks are started.
                if ( !isCancelled() ) {

                    // i runs over array positions 0 to 9 and is passed as the list row. Its task
                    // slot i - startIndex + 1 is the same 0 to 9.
                    for ( int i = startIndex - 1; i != endIndex; ++i ) {
                        imgDownloadTasks[i - startIndex + 1] = (ImageDownloadTask) new ImageDownloadTask( activity, i, listView, names[i] ).execute( new String[] { urls[i] } );

                    }
                }

            } catch ( Exception e ) {
                // A marker that indexOf cannot find can give bounds that make substring throw;
                // that failure is reported and no downloads start.
                LoadErrorListener errorHandler = (LoadErrorListener) activity;
                errorHandler.onLoadFailed();
            }
        } else {
            ( (LoadErrorListener) activity ).onLoadFailed();
        }

    }

    @Override
    protected final void onProgressUpdate( Object... values )
    {

    }

}
