/*
 * Activity for changing an existing reminder. It reads nine string extras, fills the edit fields
 * from them, and places three inflated pages side by side in a horizontal scroller: the reminder
 * page, a middle list page and a contact-edit page. viewState records which page is showing;
 * onStateChange, toggleCelebrityList and onKeyDown move between pages by scrolling to multiples of
 * the middle page's measured width. The middle page shows either up to five saved contacts kept in
 * the "contact" shared preferences, or a name list filled by a background fetch that reports
 * progress here. Voice recording writes through MediaRecorder to a static path, and a handler
 * drives an elapsed-time runnable while it records.
 */
package galreno.icallme;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaRecorder;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.text.InputType;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ReminderSetChange extends Activity implements ProgressListener, LoadErrorListener, PhoneEventListener {

    /**
     * Static and mutable, so every instance of this activity shares it; onCreate passes it to
     * WhoListAdapter as the who list's labels.
     */
    private static final String[] hintLabels = {"Who"};
    /**
     * Static output path for setRecording(). It is only set through applyRecordPath(), so it must
     * be called before recording starts, and the value then outlives this activity instance.
     */
    private static String outputFilePath = null;
    /**
     * Views of the contact-edit page, wired in onCreate and shown or hidden by setPhotoState().
     */
    private ReminderViews mainPanel;
    /**
     * Views of the middle page's bottom bar while it shows saved contacts. It is created in
     * initResourcesAndNames() and filled in setupContactList().
     */
    private ReminderViews secondaryPanel;
    /**
     * Built once, on the first setupContactList() call, and reused after that; saveContacts()
     * reads its parallel lists.
     */
    ImageAttachmentAdapter contactAdapter;
    private CelebrityListAdapter nameAdapter;

    /**
     * Page index: 0 is the first (reminder) page, 1 the middle list page and 2 the contact-edit
     * page. Each transition sets it together with the matching scroll offset.
     */
    private int viewState;

    private MyHorizontalScrollView scrollView;
    /**
     * Copied from the pa2, pa3, pa4 and pa8 extras in onCreate and written into the reminder
     * page's views there.
     */
    private String messageText, dateText, timeText, durationText;
    /**
     * Wall-clock milliseconds at which the last recording started; set in setRecording(true).
     */
    Long recordStartTime;

    /**
     * Ten display names chosen by locale in initResourcesAndNames(). They are passed to the list
     * adapter and to the page fetch task.
     */
    public String[] names;

    /**
     * Its nameLabel receives the picked contact's name in onActivityResult(), so it must be built
     * in onCreate before any pick result can arrive.
     */
    public WhoListAdapter whoAdapter = null;
    public String reminderId;
    public String fifthExtra;
    public String sixthExtra;
    public String seventhExtra;
    public String recordFilePath;
    private View contactPage;
    private View editPage;
    private View timePickerPage;
    EditText nameEdit;
    EditText phoneEdit;
    private TextView subtitleView;
    private TextView pickerView;
    /**
     * 0 while the edit page shows the placeholder or stored photo, 1 once a picture has come back
     * from the image picker (request code 3).
     */
    int editMode;
    int pictureMode;
    /**
     * Photo shown on the edit page. setupContactList() sets it to a default resource URI, and the
     * image picker result replaces it.
     */
    Uri photoUri;
    int editedIndex;
    private ImageView photoView;
    Button actionButton;
    /**
     * Two slots, but only slot 0 is ever filled; taskCount says how many slots stopLoading() must
     * cancel.
     */
    private PageFetchTask loaderTasks[] = new PageFetchTask[2];
    /**
     * Becomes 1 once a fetch has started. It is never set back to 0 here, so later stopLoading()
     * calls cancel the same task again.
     */
    private int taskCount = 0;
    /**
     * These initial texts are all replaced in initResourcesAndNames() by localized strings.
     */
    private String durationLabels[] = {"3 Sec", "1 Minutes", "5 Minutes", "10 Minutes", "30 Minutes"};
    /**
     * Recomputed each time the list page is opened from page 0; it decides between showing the
     * progress bar and starting a fetch, or showing the list at once.
     */
    private boolean networkAvailable = false;
    /**
     * Set to true by resetRecorder().
     */
    public boolean ready = true;

    /**
     * Non-null only between a successful setRecording(true) and the next setRecording(false).
     */
    private MediaRecorder recorder = null;
    public ImageButton recordButton = null;
    /**
     * Created on the thread that builds the activity, so timerTick runs on the UI thread.
     */
    Handler handler = new Handler();
    private Runnable timerTick = new ElapsedTimerRunnable(this);

    /**
     * Decodes imageUri at a reduced power-of-two sample size in RGB_565. It returns null when the
     * stream cannot be opened; setImageBitmap(null) then simply clears the view.
     */
    private Bitmap loadScaledBitmap(Uri imageUri) {
        // Halve the sample size until the image is no more than about twice 100px on either side.
        int scaledSize = 100;
        ContentResolver resolver = this.getContentResolver();
        Bitmap b = null;
        try {
            BitmapFactory.Options o = new BitmapFactory.Options();
            // First pass reads only the image dimensions into o; no pixels are allocated.
            o.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(resolver.openInputStream(imageUri), null, o);
            int scale = 1;
            // Example: for 800x600, scale 1 gives halves of 400 and 300, scale 2 gives 200 and
            // 150, and scale 4 gives 100 and 75. Since 75 < 100 the loop stops, and the result is
            // decoded at about 200x150. If the bounds are unknown (-1), the loop stops at scale 1.
            while (true) {
                if ((o.outWidth / scale / 2 < scaledSize) ||
                        (o.outHeight / scale / 2 < scaledSize))
                    break;
                scale <<= 1;
            }
            BitmapFactory.Options o2 = new BitmapFactory.Options();
            o2.inSampleSize = scale;
            o2.inPreferredConfig = Bitmap.Config.RGB_565;  // this can save a lot of RAM.
            // A second stream is opened because the first one was consumed by the bounds pass.
            b = BitmapFactory.decodeStream(resolver.openInputStream(imageUri), null, o2);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return b;
    }

    /**
     * true creates, configures and starts a new recorder; if prepare fails, no recorder is kept.
     * false stops and releases the current one, if there is one.
     */
    void setRecording(boolean recording) {
        if (recording) {
            // MediaRecorder needs its setters in this order: source, then output format, then
            // output file and encoder, then prepare().
            recorder = new MediaRecorder();
            // Audio source is the MIC
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
            recorder.setOutputFile(outputFilePath);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            try {
                recorder.prepare();
            } catch (IOException e) {
                Log.e("==no", "prepare() failed");
                recorder.release();
                recorder = null;
                return;
            }
            // Time to start recording.
            recorder.start();

            // Start time for the elapsed-time display driven by timerTick.
            recordStartTime = Long.valueOf(System.currentTimeMillis());
            // Removing any pending tick first keeps a second start from running two tick chains at
            // once.
            handler.removeCallbacks(timerTick);
            handler.postDelayed(timerTick, 1000);
        } else if (recorder != null) {
            recorder.stop();
            recorder.release();
            recorder = null;
        }
    }


    /**
     * 0 shows the edit page for a new contact with a placeholder background; 1 shows the photo at
     * photoUri and reveals timeText and saveButton. Any other value changes nothing.
     */
    private void setPhotoState(int state) {
        if (state == 0) {
            mainPanel.timeText.setVisibility(View.GONE);
            mainPanel.saveButton.setVisibility(View.GONE);
            photoView.setImageDrawable(null);
            photoView.setBackgroundResource(R.drawable.preview_capture_portrait_pressed);

            // Posted instead of run directly, so the label reset runs after the current UI pass
            // finishes.
            new Handler().post(new ResetLabelsRunnable(this));
            makeFieldsFocusable();
        } else if (state == 1) {
            mainPanel.timeText.setVisibility(View.VISIBLE);
            mainPanel.saveButton.setVisibility(View.VISIBLE);
            photoView.setImageDrawable(null);
            // The drawable is cleared first so the background placeholder from state 0 does not
            // remain under a null bitmap.
            photoView.setImageBitmap(loadScaledBitmap(photoUri));

            new Handler().post(new UpdateLabelsRunnable(this));
            makeFieldsFocusable();
        }
    }

    /**
     * True only when the language is not English and the country is CN or TW. For example zh_TW
     * gives true, en_TW gives false and zh_SG gives false.
     */
    private boolean isChineseLocale() {
        String country = getResources().getConfiguration().locale.getCountry();
        String language = getResources().getConfiguration().locale.getLanguage();
        // print debug info.
        System.out.println("Language is " + language);
        System.out.println("Country is " + country);

        return !language.equals("en") && (country.equals("CN") || country.equals("TW"));
    }

    /**
     * Must run before any adapter is built in onCreate, because it fills durationLabels and names,
     * creates secondaryPanel and resets viewState.
     */
    private void initResourcesAndNames() {
        boolean chineseLocale = isChineseLocale();

        int SDKInt;

        SDKInt = Integer.valueOf(Build.VERSION.SDK_INT);

        // On API levels up to 10 the single label is set to "Who" again.
        if (SDKInt <= Build.VERSION_CODES.GINGERBREAD_MR1) {
            hintLabels[0] = "Who";
        }

        String seconds = getResources().getString(R.string.seconds);
        String minutes = getResources().getString(R.string.minutes);

        // Slot 0 becomes the one-shot label and slots 1 to 4 are 3 seconds and 1, 5 and 10
        // minutes, built from localized unit strings.
        durationLabels[0] = getResources().getString(R.string.one_shot);
        durationLabels[1] = "3 " + seconds;
        durationLabels[2] = "1 " + minutes;
        durationLabels[3] = "5 " + minutes;
        durationLabels[4] = "10 " + minutes;

        // Starts on the first page, matching the initial scroll position given in onCreate.
        viewState = 0;

        secondaryPanel = new ReminderViews();

        // The two name arrays each hold ten entries, one for each portrait copied below.
        if (chineseLocale) {
            names = new String[]{"林依晨", "何潤東", "陳意涵", "林志玲",
                            "陳漢典", "郭靜", "庾澄慶",
                            "王力宏", "Janet", "張惠妹"
                    }
            ;
        } else {
            names = new String[]{"Jessica Alba", "Scarlett Johansson", "Paris Hilton",
                    "Mila Kunis", "Megan Fox", "Natalie Portman", "Adolf Hitler",
                    "Lindsay Lohan", "Angelina Jolie", "Brooklyn Decker"
            };
        }
        // Copy the ten bundled portraits to private files local_temp_image0..9.
        try {
            // Each of the ten blocks below copies one raw portrait into the file local_temp_imageN
            // through an 8196-byte buffer, with N from 0 to 9. An exception in any copy skips all
            // remaining copies and is only printed.
            InputStream is = null;
            is = chineseLocale ? is = getResources().openRawResource(R.drawable.lyc) :
                    getResources().openRawResource(R.drawable.eng0);
            // MODE_PRIVATE replaces an existing file of the same name, so each launch rewrites the
            // ten files.
            FileOutputStream fos = openFileOutput("local_temp_image0", Context.MODE_PRIVATE);
            byte[] buffer = new byte[8196];
            while (true) {
                // read() returns -1 at end of stream. Each chunk writes only len bytes, so the
                // last partial buffer adds no stale bytes.
                int len = is.read(buffer);
                if (len == -1) {
                    break;
                }
                fos.write(buffer, 0, len);
            }

            is = chineseLocale ? is = getResources().openRawResource(R.drawable.hjd) :
                    getResources().openRawResource(R.drawable.eng1);
            fos = openFileOutput("local_temp_image1", Context.MODE_PRIVATE);
            buffer = new byte[8196];
            while (true) {
                int len = is.read(buffer);
                if (len == -1) {
                    break;
                }
                fos.write(buffer, 0, len);
            }

            is = chineseLocale ? is = getResources().openRawResource(R.drawable.cyh) :
                    getResources().openRawResource(R.drawable.eng2);
            fos = openFileOutput("local_temp_image2", Context.MODE_PRIVATE);
            buffer = new byte[8196];
            while (true) {
                int len = is.read(buffer);
                if (len == -1) {
                    break;
                }
                fos.write(buffer, 0, len);
            }
            is = chineseLocale ? is = getResources().openRawResource(R.drawable.lzl) :
                    getResources().openRawResource(R.drawable.eng3);
            fos = openFileOutput("local_temp_image3", Context.MODE_PRIVATE);
            buffer = new byte[8196];
            while (true) {
                int len = is.read(buffer);
                if (len == -1) {
                    break;
                }
                fos.write(buffer, 0, len);
            }

            is = chineseLocale ? is = getResources().openRawResource(R.drawable.cmh) :
                    getResources().openRawResource(R.drawable.eng4);
            fos = openFileOutput("local_temp_image4", Context.MODE_PRIVATE);
            buffer = new byte[8196];
            while (true) {
                int len = is.read(buffer);
                if (len == -1) {
                    break;
                }
                fos.write(buffer, 0, len);
            }

            is = chineseLocale ? is = getResources().openRawResource(R.drawable.gj) :
                    getResources().openRawResource(R.drawable.eng5);
            fos = openFileOutput("local_temp_image5", Context.MODE_PRIVATE);
            buffer = new byte[8196];
            while (true) {
                int len = is.read(buffer);
                if (len == -1) {
                    break;
                }
                fos.write(buffer, 0, len);
            }

            is = chineseLocale ? is = getResources().openRawResource(R.drawable.ykj) :
                    getResources().openRawResource(R.drawable.eng6);
            fos = openFileOutput("local_temp_image6", Context.MODE_PRIVATE);
            buffer = new byte[8196];
            while (true) {
                int len = is.read(buffer);
                if (len == -1) {
                    break;
                }
                fos.write(buffer, 0, len);
            }

            is = chineseLocale ? is = getResources().openRawResource(R.drawable.gwm) :
                    getResources().openRawResource(R.drawable.eng7);
            fos = openFileOutput("local_temp_image7", Context.MODE_PRIVATE);
            buffer = new byte[8196];
            while (true) {
                int len = is.read(buffer);
                if (len == -1) {
                    break;
                }
                fos.write(buffer, 0, len);
            }

            is = chineseLocale ? is = getResources().openRawResource(R.drawable.hprz) :
                    getResources().openRawResource(R.drawable.eng8);
            fos = openFileOutput("local_temp_image8", Context.MODE_PRIVATE);
            buffer = new byte[8196];
            while (true) {
                int len = is.read(buffer);
                if (len == -1) {
                    break;
                }
                fos.write(buffer, 0, len);
            }

            is = chineseLocale ? is = getResources().openRawResource(R.drawable.janet) :
                    getResources().openRawResource(R.drawable.eng9);
            fos = openFileOutput("local_temp_image9", Context.MODE_PRIVATE);
            buffer = new byte[8196];
            while (true) {
                int len = is.read(buffer);
                if (len == -1) {
                    break;
                }
                fos.write(buffer, 0, len);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Counterpart of disableFocus(). It also restores focusability in touch mode on the same four
     * views, which disableFocus() does not touch.
     */
    private void makeFieldsFocusable() {
        phoneEdit.setFocusableInTouchMode(true);
        phoneEdit.setFocusable(true);
        nameEdit.setFocusableInTouchMode(true);
        nameEdit.setFocusable(true);
        pickerView.setFocusableInTouchMode(true);
        pickerView.setFocusable(true);
        subtitleView.setFocusableInTouchMode(true);
        subtitleView.setFocusable(true);
    }

    /**
     * Cancels the first taskCount fetch tasks, then shows the list and hides the progress bar, so
     * a cancelled load never leaves the list hidden.
     */
    private void stopLoading() {
        for (int n = 0; n != taskCount; ++n) {
            loaderTasks[n].cancelAll();
        }
        (contactPage.findViewById(R.id.photo_list)).setVisibility(View.VISIBLE);
        (contactPage.findViewById(R.id.progress_bar)).setVisibility(View.GONE);
    }

    /**
     * Turns the middle page into the saved-contact list. The same views are rewired by
     * toggleCelebrityList() for the name list, so the listeners from whichever setup ran last stay
     * in effect.
     */
    private void setupContactList() {
        ListView listView = (ListView) (contactPage.findViewById(R.id.photo_list));
        Resources resources = getResources();
        // Stored contacts are loaded only the first time; after that the in-memory adapter holds
        // the current list.
        if (contactAdapter == null) {
            contactAdapter = new ImageAttachmentAdapter(this);
            photoUri = Uri.parse("android.resource://galreno.icallme/2130837601");
            SharedPreferences preferences = getSharedPreferences("contact", MODE_PRIVATE);
            // A missing item0 key means nothing was ever saved, so one default contact is added
            // and saved in slot 0 (getCount() - 1 after the add is 0).
            String item = preferences.getString("item0", "-1");

            if (item.compareTo("-1") == 0) {
                // The first argument is one more than the current count, so the first entry gets
                // 1, the second 2 and so on. saveContacts() later writes these values back as the
                // itemN keys.
                contactAdapter.addItem(contactAdapter.getCount() + 1,
                        (String) resources.getText(R.string.contact_name), (String) resources.getText(R.string.phone_number), photoUri);
                saveContact(contactAdapter.getCount()-1, (String) resources.getText(R.string.contact_name), (String) resources.getText(R.string.phone_number), photoUri);
            } else {

                SharedPreferences preferences2 = getSharedPreferences("contact", MODE_PRIVATE);
                // Slots 0 to 4 are read in order, skipping any slot whose item key is "-1".
                // Example: with slots 0, 2 and 3 set, the adapter holds three entries in that
                // order.
                for (int j = 0; j < 5; j++) {

                    String item2 = preferences2.getString("item" + j, "-1");
                    if (item2.compareTo("-1") != 0) {
                        contactAdapter.addItem(contactAdapter.getCount() + 1,
                                preferences2.getString("name" + j, "-1"), preferences2.getString("phoneNum" + j, "-1"),
                                Uri.parse(preferences2.getString("uri" + j, "-1")));
                    }
                }
            }
        }
        listView.setAdapter(contactAdapter);
        listView.setOnItemClickListener(new ContactItemClickListener(this));

        // The bottom bar's back, done and text buttons and the delete button get listeners for the
        // saved-contact mode here.
        secondaryPanel.recordButton = (ImageButton) (contactPage.findViewById(R.id.bottom_button_one));
        secondaryPanel.recordButton.setOnClickListener(new ContactListBackListener(this));
        secondaryPanel.playButton = (ImageButton) (contactPage.findViewById(R.id.bottom_button_two));
        secondaryPanel.playButton.setOnClickListener(new ContactListDoneListener(this));
        secondaryPanel.statusText = (TextView) (contactPage.findViewById(R.id.bottom_button_text));
        secondaryPanel.statusText.setOnClickListener(new ContactListCloseListener(this));
        secondaryPanel.statusText.setText(R.string.done);

        secondaryPanel.deleteButton = (ImageButton) (contactPage.findViewById(R.id.delete_reminder));
        // The delete button is shown only in this mode; toggleCelebrityList() hides it again.
        secondaryPanel.deleteButton.setVisibility(View.VISIBLE);
        secondaryPanel.deleteButton.setOnClickListener(new ContactAddClickListener(this));

        secondaryPanel.titleText = (TextView) contactPage.findViewById(R.id.button_title);
        secondaryPanel.titleText.setVisibility(View.GONE);

    }

    /**
     * Clears focusability on the four edit-page fields while the scroller moves, before
     * makeFieldsFocusable() restores it.
     */
    public final void disableFocus() {
        nameEdit.setFocusable(false);
        phoneEdit.setFocusable(false);
        subtitleView.setFocusable(false);
        pickerView.setFocusable(false);
    }

    @Override
    final public void onStateChange(int state) {
        // The state argument is read only when viewState is 1 or 2. From page 0 any call opens the
        // saved-contact list.
        if (viewState == 0) {
            ((TextView) contactPage.findViewById(R.id.status_text)).setVisibility(View.INVISIBLE);
            contactPage.setVisibility(View.VISIBLE);
            setupContactList();
            viewState = 1;
            // Each page is assumed to be as wide as the middle page. The middle page starts at one
            // width, and the edit page at two widths (<< 1), e.g. a width of 480 gives 960.
            int len = contactPage.getMeasuredWidth();
            scrollView.smoothScrollTo(len, 0);
        } else if (viewState == 1) {
            // From the list: 0 returns to page 0, 2 opens the edit page for a new contact and 3
            // opens it with the current photo. Other values are ignored.
            if (state == 0) {
                scrollView.smoothScrollTo(0, 0);
                viewState = 0;
            } else if (state == 2) {
                editPage.setVisibility(View.VISIBLE);
                setPhotoState(0);
                pictureMode = 0;
                viewState = 2;
                int len = contactPage.getMeasuredWidth() << 1;

                // Focus is dropped while the scroll starts and restored right after, so the edit
                // page ends with all four fields focusable again.
                disableFocus();
                scrollView.smoothScrollTo(len, 0);
                makeFieldsFocusable();
            } else if (state == 3) {
                editPage.setVisibility(View.VISIBLE);
                setPhotoState(1);
                pictureMode = 0;
                viewState = 2;
                int len = contactPage.getMeasuredWidth() << 1;
                disableFocus();
                scrollView.smoothScrollTo(len, 0);
                makeFieldsFocusable();
            }
        } else if (viewState == 2) {
            // From the edit page: 0 returns to the saved-contact list, rewiring its bar, and 1
            // goes straight back to page 0.
            if (state == 0) {
                contactPage.setVisibility(View.VISIBLE);
                setupContactList();
                int len = contactPage.getMeasuredWidth();
                scrollView.smoothScrollTo(len, 0);
                viewState = 1;
            } else if (state == 1) {
                scrollView.smoothScrollTo(0, 0);
                viewState = 0;
            }
        }
    }

    /**
     * Writes slot k as four keys: itemk = "1", namek, phoneNumk and urik. Each key is committed
     * separately. uri must be non-null, because its toString() is called.
     */
    public final void saveContact(int k, String name, String phoneNum, Uri uri) {
        SharedPreferences sharedPreferences = getSharedPreferences("contact", MODE_PRIVATE);
        sharedPreferences.edit().putString("item" + k, "1").commit();
        sharedPreferences.edit().putString("name" + k, name).commit();
        sharedPreferences.edit().putString("phoneNum" + k, phoneNum).commit();
        sharedPreferences.edit().putString("uri" + k, uri.toString()).commit();
    }

    /**
     * From page 0 it opens the middle page as the name list, checking the network and starting a
     * fetch when online. From any other page it returns to page 0 and cancels loading.
     */
    @Override
    final public void toggleCelebrityList() {
        if (viewState == 0) {
            ConnectivityManager cm = (ConnectivityManager) this.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] networkInfo;
            boolean connected = false;

            if (cm == null)
                connected = false;

            else {
                networkInfo = cm.getAllNetworkInfo();
                if (networkInfo == null)
                    connected = false;
                else {
                    // Online means at least one network reports CONNECTED. A null manager or null
                    // array counts as offline.
                    for (int index = 0; index < networkInfo.length; index++) {
                        if (networkInfo[index].getState() == NetworkInfo.State.CONNECTED) {
                            connected = true;
                            break;
                        }
                    }
                }

            }
            networkAvailable = connected;
            ListView listView = (ListView) (contactPage.findViewById(R.id.photo_list));
            // The adapter is rebuilt each time the list is opened, replacing whatever adapter the
            // list had before, including the saved-contact one.
            nameAdapter = new CelebrityListAdapter(this, R.layout.recording_status, names, listView);
            listView.setAdapter(nameAdapter);
            // Online, the list stays hidden behind a progress bar from 0 to 100 until
            // updateProgress() or onLoadFailed() shows it. Offline, it is shown at once.
            if ((networkAvailable)) {
                listView.setVisibility(View.INVISIBLE);
                TextView statusText = (TextView) (contactPage.findViewById(R.id.status_text));
                statusText.setText(R.string.status_loading);
                statusText.setVisibility(View.VISIBLE);
                ProgressBar progressBackground = (ProgressBar) (contactPage.findViewById(R.id.progress_bar));
                progressBackground.setVisibility(View.VISIBLE);
                progressBackground.setMax(100);
                // updateProgress() adds 10 per call, so ten calls reach this maximum and reveal
                // the list.
                progressBackground.setProgress(0);
            } else {
                listView.setVisibility(View.VISIBLE);
                ((TextView) (contactPage.findViewById(R.id.status_text))).setVisibility(View.INVISIBLE);
                ((ProgressBar) (contactPage.findViewById(R.id.progress_bar))).setVisibility(View.INVISIBLE);
            }

            // The shared bottom-bar views get their name-list listeners here, replacing those set
            // by setupContactList().
            View backButton = contactPage.findViewById(R.id.bottom_button_one);
            backButton.setOnClickListener(new CelebrityListBackListener(this));
            View doneButton = contactPage.findViewById(R.id.bottom_button_two);
            doneButton.setOnClickListener(new CelebrityListDoneListener(this));

            TextView phoneButton = (TextView) contactPage.findViewById(R.id.bottom_button_text);
            phoneButton.setOnClickListener(new CelebrityListCloseListener(this));
            phoneButton.setText(R.string.phone);


            ((ImageButton) contactPage.findViewById(R.id.delete_reminder)).setVisibility(View.GONE);
            ((TextView) contactPage.findViewById(R.id.button_title)).setVisibility(View.GONE);
            listView.setOnItemClickListener(new CelebrityItemClickListener(this));
            contactPage.setVisibility(View.VISIBLE);

            viewState = 1;
            int len = contactPage.getMeasuredWidth();
            // Only online: starts one PageFetchTask on a page URL chosen by locale. Its last
            // argument is 0 for the Chinese locale and 1 otherwise, and slot 0 is recorded as
            // running.
            if (networkAvailable) {
                if (isChineseLocale()) {
                    String url = "http://tw.weibo.com/vip/2";
                    loaderTasks[0] = new PageFetchTask(this, names, 1, 10,
                            (ListView) (contactPage.findViewById(R.id.photo_list)), 0);
                    loaderTasks[0].execute(new String[]{url});
                    taskCount = 1;
                } else {
                    String url = "http://www.ranker.com/list-of/people";

                    loaderTasks[0] = new PageFetchTask(this, names, 1, 10,
                            (ListView) (contactPage.findViewById(R.id.photo_list)), 1);
                    loaderTasks[0].execute(new String[]{url});
                    taskCount = 1;
                }
            }
            scrollView.smoothScrollTo(len, 0);

        } else {
            // Any viewState other than 0, including 2 from the edit page, goes back to page 0.
            viewState = 0;
            scrollView.smoothScrollTo(0, 0);
            stopLoading();
        }
    }

    @Override
    final public void updateProgress(int i) {
        ProgressBar progressBar = (ProgressBar) (contactPage.findViewById(R.id.progress_bar));
        progressBar.incrementProgressBy(10);
        if (progressBar.getProgress() == 100) {
            (contactPage.findViewById(R.id.photo_list)).setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            (contactPage.findViewById(R.id.status_text)).setVisibility(View.GONE);
        }
    }

    @Override
    final public void pickContact() {
        Uri uri = ContactsContract.Contacts.CONTENT_URI;
        Intent intent = new Intent(Intent.ACTION_PICK, uri);
        // Request code 2 is handled by the contact branch of onActivityResult().
        startActivityForResult(intent, 2);

    }


    /**
     * Writes the first five adapter entries into slots 0 to 4 and marks the unused slots with item
     * "-1". Example: with 3 entries, slots 0 to 2 are written and slots 3 and 4 get "-1"; their
     * old name, phone and uri keys remain but setupContactList() skips them. Entries past the
     * fifth are not stored.
     */
    public final void saveContacts() {
        SharedPreferences sharedPreferences = this.getSharedPreferences("contact", MODE_PRIVATE);
        String item;

        for (int i = 0; i < 5; i++) {
            if (i < contactAdapter.getCount()) {
                // The item value is the number the entry was added with, written back as text.
                item = contactAdapter.indexes.get(i).toString();
                sharedPreferences.edit().putString("item" + i, String.valueOf(item)).commit();
                item = contactAdapter.titles.get(i);
                sharedPreferences.edit().putString("name" + i, item).commit();
                item = contactAdapter.descriptions.get(i);
                sharedPreferences.edit().putString("phoneNum" + i, item).commit();
                item = contactAdapter.uris.get(i).toString();
                sharedPreferences.edit().putString("uri" + i, String.valueOf(item)).commit();
            } else {
                sharedPreferences.edit().putString("item" + i, "-1").commit();
            }
        }

    }


    /**
     * On a failed fetch the list is shown anyway, with the entries the adapter already had.
     */
    @Override
    final public void onLoadFailed() {
        (contactPage.findViewById(R.id.photo_list)).setVisibility(View.VISIBLE);
        (contactPage.findViewById(R.id.status_text)).setVisibility(View.GONE);
        (contactPage.findViewById(R.id.progress_bar)).setVisibility(View.GONE);
    }

    /**
     * Returns the photo subdirectory URI of the contact whose id is in AppState.contactId.
     * Returns null when there is no photo row or the query throws.
     */
    public final Uri getContactPhotoUri() {
        boolean found;
        try {
            // The query only checks that a photo row exists for the contact; the row itself is not
            // read.
            Cursor cursor = this.getContentResolver()
                    .query(ContactsContract.Data.CONTENT_URI,
                            null,
                            ContactsContract.Data.CONTACT_ID + "=" + AppState.contactId + " AND "
                                    + ContactsContract.Data.MIMETYPE + "=" + "'"
                                    + ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE + "'"
                            , null, null);
            // A null cursor from the resolver counts as no photo.
            if (cursor == null)
                return null;

            found = cursor.moveToFirst();
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        if (!found)
            return null;

        // Runs outside the try, so contactId must hold a numeric contact id.
        long contactId = Long.parseLong(AppState.contactId);
        Uri photoUri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactId);
        // The result is the contact's URI with its id appended and the photo directory segment
        // appended after that.
        return Uri.withAppendedPath(photoUri, ContactsContract.Contacts.Photo.CONTENT_DIRECTORY);
    }

    /**
     * Copies the pa9 extra into the static output path used by setRecording(true).
     */
    public final void applyRecordPath() {
        outputFilePath = recordFilePath;
    }

    /**
     * Stops the timer chain before stopping the recorder, so no tick runs after the recorder is
     * released.
     */
    public final void resetRecorder() {
        handler.removeCallbacks(timerTick);
        findViewById(R.id.editText1);

        recordButton = (ImageButton) this.findViewById(R.id.record_button);
        // Both buttons return to their idle icons before the recorder is stopped.
        recordButton.setImageResource(R.drawable.record_active);

        ImageButton pushToClickButton = (ImageButton) findViewById(R.id.play_preview_button);
        pushToClickButton.setImageResource(R.drawable.home_record_play_active);
        setRecording(false);
        // Marks the recorder as idle again.
        ready = true;
    }

    /* (non-Javadoc)
     * @see android.app.Activity#onActivityResult(int, int, android.content.Intent)
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        System.out.println("++++++++++++++++++++++++++++++1");
        try {

            // Each branch runs inside the outer try. Any exception, including one from a null data
            // intent, is printed, and super is still called afterwards.
            switch (requestCode) {
                case 2:
                    Uri returnedUri = data.getData();
                    if (returnedUri != null) {
                        try {
                            System.out.println("onActivityResult");

                            // Reads the picked contact's display name and _ID. A null name falls
                            // back to the default contact-name string.
                            Cursor cursor = getContentResolver().query(returnedUri, null, null, null, null);
                            cursor.moveToFirst();
                            String name = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME));
                            String recordTitle = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID));
                            Cursor phonesCusor;

                            if (!(name == null)) {
                                whoAdapter.nameLabel.setText(name);
                                System.out.println(name);
                            } else {
                                name = this.getResources().getString(R.string.contact_name);
                                whoAdapter.nameLabel.setText(name);
                                System.out.println(name);
                            }
                            ContentResolver cr = this.getContentResolver();
                            Uri uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;

                            // Uses the first phone row of the contact. If there is none or the number
                            // is null, the default phone-number string is used.
                            phonesCusor = cr.query(uri, null, "contact_id = " + recordTitle, null, null);
                            boolean hasPhone = phonesCusor.moveToFirst();
                            int index;

                            // The column index is fetched even when hasPhone is false. It is used
                            // only if a row exists.
                            index = phonesCusor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.DATA);

                            String phoneNum = hasPhone ? phonesCusor.getString(index) : null;
                            cursor.close();
                            phonesCusor.close();
                            if (phoneNum == null)
                                phoneNum = this.getResources().getString(R.string.phone_number);
                            // These three AppState fields store name, number and contact id, in
                            // that order. getContactPhotoUri() reads contactId as the contact
                            // id.
                            AppState.recordingPath = name;
                            AppState.recordingName = phoneNum;
                            AppState.contactId = recordTitle;
                            // The recording state is reset to 0 and the three who-card icons
                            // return to their normal drawables for the newly picked contact.
                            AppState.recordingState = 0;
                            WhoListAdapter.whoPhotoView.setImageResource(R.drawable.contact_card_head_normal);
                            WhoListAdapter.whoActionOneView.setImageResource(R.drawable.contact_card_email_normal);
                            WhoListAdapter.whoActionTwoView.setImageResource(R.drawable.contact_card_call_normal);
                        } catch (Exception e) {

                            e.printStackTrace();
                        }

                    }
                    break;
                // Result of the image picker: the picked URI is stored in AppState and shown at a
                // reduced size on the edit page, and pictureMode is set to 1.
                case 3:

                    Uri selectedImageUri = data.getData();
                    AppState.lastUri = selectedImageUri;
                    photoUri = AppState.lastUri;
                    photoView.setImageDrawable(null);
                    photoView.setImageBitmap(loadScaledBitmap(photoUri));
                    pictureMode = 1;
                    break;
                // Request code 100 only closes this activity.
                case 100:
                    System.out.println("this is fake call back");
                    finish();
                    break;
                default:
                    System.out.println(requestCode);
                    break;

            }

        } catch (Exception e) {
            e.printStackTrace();
        }


        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle originalMsg) {
        // The extras pa1 to pa9 fill the fields below. pa8 must be a numeric string, because it is
        // parsed as an int further down.
        super.onCreate(originalMsg);
        Intent intent = this.getIntent();
        this.reminderId = intent.getStringExtra("pa1");
        this.messageText = intent.getStringExtra("pa2");
        this.dateText = intent.getStringExtra("pa3");
        this.timeText = intent.getStringExtra("pa4");
        this.fifthExtra = intent.getStringExtra("pa5");
        this.sixthExtra = intent.getStringExtra("pa6");
        this.seventhExtra = intent.getStringExtra("pa7");
        this.durationText = intent.getStringExtra("pa8");
        this.recordFilePath = intent.getStringExtra("pa9");
        System.out.println("==aa==" + this.reminderId);
        System.out.println("==aa==" + this.messageText);
        System.out.println("==aa==" + this.dateText);
        System.out.println("==aa==" + this.timeText);
        System.out.println("==aa==" + this.fifthExtra);
        System.out.println("==aa==" + this.sixthExtra);
        System.out.println("==aa==" + this.seventhExtra);
        System.out.println("==aa==" + this.durationText);
        System.out.println("==aa==" + this.recordFilePath);

        // Runs before the layouts are inflated, so names, durationLabels and hintLabels are ready
        // when the adapters are built.
        initResourcesAndNames();

        LayoutInflater inflater = LayoutInflater.from(this);
        scrollView = (MyHorizontalScrollView) inflater.inflate(R.layout.horizontal, null);
        this.setContentView(scrollView);
        {
            // Inflated without a parent; they join the content view only through
            // addViewsWithLayoutCallback() below.
            contactPage = inflater.inflate(R.layout.reminder_panel, null);
            timePickerPage = inflater.inflate(R.layout.time_picker, null);
            editPage = inflater.inflate(R.layout.reminder_edit, null);
        }
        // The first page's bar text view is handed to ViewMeasureCallback when the pages are
        // added.
        TextView pickerLabel = (TextView) ((ViewGroup) timePickerPage.findViewById(R.id.top_bar)).findViewById(R.id.bottom_button_text);

        {
            TextView pickerTextView = (TextView) timePickerPage.findViewById(R.id.date_picker_title);
            // The date and time titles start at the current date and time; the block below then
            // overwrites them with the pa3 and pa4 extras.
            SimpleDateFormat sdf = new SimpleDateFormat("MM,dd,yyyy");
            pickerTextView.setText(sdf.format(new Date()));
            pickerTextView.setOnClickListener(new DatePickerClickListener(this, pickerTextView));
        }
        {
            String timeLabel = new SimpleDateFormat("HH:mm").format(new Date());
            TextView pickerTextView = (TextView) (timePickerPage.findViewById(R.id.time_picker_title));
            pickerTextView.setText(timeLabel);
            pickerTextView.setOnClickListener(new TimePickerClickListener(this, pickerTextView));
        }
        {
            ListView contactListView =
                    (ListView) timePickerPage.findViewById(R.id.who_list);
            // The who list is built from the shared hintLabels array, which holds one entry.
            whoAdapter = new WhoListAdapter(this, R.layout.row_reminders, hintLabels);
            contactListView.setAdapter(whoAdapter);
            contactListView.setOnItemSelectedListener(new LoggingItemSelectedListener(this));
            contactListView.setOnItemClickListener(new NoopItemClickListener(this));


        }

        {
            mainPanel = new ReminderViews();
            mainPanel.recordButton = (ImageButton) (editPage.findViewById(R.id.bottom_button_one));
            mainPanel.recordButton.setOnClickListener(new ContactEditBackListener(this));
            mainPanel.playButton = (ImageButton) (editPage.findViewById(R.id.bottom_button_two));
            mainPanel.playButton.setOnClickListener(new ContactEditDoneListener(this));
            mainPanel.statusText = (TextView) (editPage.findViewById(R.id.bottom_button_text));
            mainPanel.statusText.setOnClickListener(new ContactEditCloseListener(this));
            mainPanel.statusText.setText(R.string.done);

            mainPanel.titleText = (TextView) (editPage.findViewById(R.id.button_title));
            mainPanel.titleText.setVisibility(View.VISIBLE);
            mainPanel.titleText.setOnClickListener(new SaveOrUpdateClickListener(this));
            mainPanel.timeText = (TextView) editPage.findViewById(R.id.edit_reminder_header_text);
            mainPanel.timeText.setOnClickListener(new ContactDeleteClickListener(this));

            mainPanel.saveButton = (Button) (editPage.findViewById(R.id.incoming_call_back));
            mainPanel.saveButton.setOnClickListener(new ContactUseClickListener(this));
            this.actionButton = mainPanel.saveButton;
            mainPanel.saveButton.setOnTouchListener(new ButtonTouchListener(this));

            // photoView is looked up only if still unset, so a view that was already assigned is
            // kept.
            if (this.photoView == null)
                photoView = (ImageView) editPage.findViewById(R.id.photoView);
            // Tapping the photo goes to PhotoClickListener.
            photoView.setOnClickListener(new PhotoClickListener(this));
            subtitleView = (TextView) (editPage.findViewById(R.id.text_label));
            nameEdit = ((EditText) editPage.findViewById(R.id.number_edit));
            phoneEdit = ((EditText) editPage.findViewById(R.id.title_edit));
            this.pickerView = (TextView) (editPage.findViewById(R.id.date_image));
            // TYPE_NULL means no text input, so tapping this view does not open the soft
            // keyboard.
            pickerView.setInputType(InputType.TYPE_NULL);

            // Put the three pages into the horizontal scroller, starting on the first one.
            View[] views = {timePickerPage, contactPage, editPage};
            // Pages are added in the order reminder, middle list, edit, matching the scroll
            // offsets 0, one width and two widths used elsewhere; 0 is the starting page.
            scrollView.addViewsWithLayoutCallback(views, 0, new ViewMeasureCallback(pickerLabel));
        }

        {
            // These lookups go through the activity's content view. The pages were inflated
            // without a parent, so they are found only after addViewsWithLayoutCallback() has
            // put them in the scroller. This block must stay after it.
            EditText messageEdit = (EditText) findViewById(R.id.react_org_label);
            TextView dateEdit = (TextView) findViewById(R.id.date_picker_title);
            TextView timeEdit = (TextView) findViewById(R.id.time_picker_title);
            TextView durationEdit = (TextView) findViewById(R.id.editText1);

            messageEdit.setText(this.messageText);
            dateEdit.setText(dateText);
            timeEdit.setText(timeText);
            // Show the duration in milliseconds as mm:ss.
            int duration_int = Integer.parseInt(this.durationText);
            // Example: 125000 ms is 125 s, so minutes 2 and seconds 5 give "02:05"; 754000 ms
            // gives "12:34". Minutes are not capped at 59, so 6000000 ms gives "100:00".
            int sec = (duration_int / 1000) % 60;
            // Minutes and seconds below 10 are zero-padded to two digits; larger minute counts are
            // shown as they are.
            String duration_string = ((duration_int / 1000) / 60 < 10) ? ("" + "0" + ((duration_int / 1000) / 60) + ":")
                    : (("" + ((duration_int / 1000) / 60) + ":"));
            if (sec < 10) {
                duration_string += "0" + sec;
            } else {
                duration_string += "" + sec;
            }
            durationEdit.setText(duration_string);

            Button changeAlarmButton = (Button) findViewById(R.id.button2);
            Button nextButton = (Button) findViewById(R.id.next_reminder);
            changeAlarmButton.setBackgroundColor(android.graphics.Color.TRANSPARENT);
            nextButton.setBackgroundColor(android.graphics.Color.TRANSPARENT);

            // Several pages use these ids. findViewById returns the first match in the content
            // view; the contact and edit pages' copies are wired separately.
            ImageButton bottomButtonOne = (ImageButton) findViewById(R.id.bottom_button_one);
            ImageButton bottomButtonTwo = (ImageButton) findViewById(R.id.bottom_button_two);
            TextView bottomButtonText = (TextView) findViewById(R.id.bottom_button_text);
            bottomButtonOne.setOnClickListener(new ReminderSetChangeBackListener(this));
            bottomButtonTwo.setOnClickListener(new ReminderSetChangeDoneListener(this));
            bottomButtonText.setOnClickListener(new ReminderSetChangeCloseListener(this));
            changeAlarmButton.setOnClickListener(new ReminderSetChangeCancelListener(this));

            // The record button's listener is ReminderSetChangeRecordListener; resetRecorder()
            // looks the button up again by the same id.
            recordButton = (ImageButton) findViewById(R.id.record_button);

            recordButton.setOnClickListener(new ReminderSetChangeRecordListener(this));

            nextButton.setOnClickListener(new SaveReminderClickListener(this));

            Button cancelButton = (Button) findViewById(R.id.cancel_reminder);
            cancelButton.setVisibility(View.VISIBLE);
            cancelButton.setBackgroundColor(android.graphics.Color.TRANSPARENT);
            // The cancel button, made visible here, opens OpenAboutClickListener.
            cancelButton.setOnClickListener(new OpenAboutClickListener(this));
        }
    }

    @Override
    protected void onDestroy() {
        // The tick chain is stopped before the recorder is released, the same order used in
        // resetRecorder().
        handler.removeCallbacks(timerTick);
        setRecording(false);
        super.onDestroy();
        System.out.println("ReminderSet activity onDestroy\n");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back moves one page toward the start: from the edit page to the list, from the list to
        // page 0 (cancelling any fetch), and from page 0 it finishes. The key is always consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (this.viewState == 0) {
                finish();
            } else if (viewState == 1) {
                System.out.println("why!!!!!!!!1");
                scrollView.smoothScrollTo(0, 0);
                viewState = 0;

                stopLoading();
            } else if (viewState == 2) {
                // Returns to the list page without rewiring its listeners, so the bar keeps
                // whichever mode was set up last.
                int len = contactPage.getMeasuredWidth();
                scrollView.smoothScrollTo(len, 0);
                viewState = 1;
            }

            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * The remaining lifecycle overrides call super and then only log the event.
     */
    @Override
    protected void onPause() {
        super.onPause();
        System.out.println("ReminderSet activity onPause\n");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        System.out.println("ReminderSet activity onRestart\n");
    }

    @Override
    protected void onResume() {
        super.onResume();
        System.out.println("ReminderSet activity onResume\n");
    }

    @Override
    protected void onStart() {
        super.onStart();

        System.out.println("ReminderSet activity onStart\n");
    }

    @Override
    protected void onStop() {
        super.onStop();

        System.out.println("ReminderSet activity onStop\n");
    }
}
