/*
 * An Android activity that lays out three pages side by side in a horizontal scroll view: a text
 * settings list, a contact list and a contact edit panel. The viewState field records which page
 * is showing, and navigate and the back key move between pages by scrolling to whole multiples of
 * the page width. Contacts are kept in the "contact" SharedPreferences file in up to five numbered
 * slots, each holding "item", "name", "phoneNum" and "uri" keys, where an item value of "-1" marks
 * an empty slot. Results from the contact picker, an image picker and a message editor come back
 * through onActivityResult, which writes into AppState, this activity's fields and the list
 * adapter. onCreate also copies ten raw drawables into private files on every creation.
 */
package galreno.icallme;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.text.InputType;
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

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FakeTextSet extends Activity implements ProgressListener, LoadErrorListener {
    EditText textInput;
    ImageButton sendButton;
    EditText whoInput;
    public FakeTextSettingsAdapter textAdapter;
    /**
     * Row labels passed to the settings adapter in onCreate. The array is static, so the reorder
     * that onCreate does on old SDKs applies to every instance in the process.
     */
    private static final String[] columnHeaders = {"Time", "Who", "Text"};
    Uri imageUri;
    /**
     * Set to 0 whenever navigate opens the edit page, and to 1 once a picture comes back under
     * request code 3.
     */
    int imageMode;
    private ReminderViews firstPanel;
    private ReminderViews listPanel;
    ImageAttachmentAdapter contactsAdapter;
    Button actionButton;
    private ImageView photoView;
    private TextView nameLabel;
    private TextView timeLabel;
    private View contactsView;
    private View textListView;
    private View editView;
    /**
     * Page index: 0 is the text list at scroll x 0, 1 is the contacts page at one page width, and
     * 2 is the edit page at two page widths.
     */
    private int viewState;
    private MyHorizontalScrollView scrollView;
    private PageFetchTask[] pages = new PageFetchTask[2];
    private int mode = 0;
    /**
     * onCreate replaces all five entries with localized labels.
     */
    private String[] timeOptions = {"3 Sec", "1 Minutes", "5 Minutes", "10 Minutes", "30 Minutes"};
    String messageText = "";
    int sendYear = 0;
    int sendMonth = 0;
    int sendDay = 0;
    int sendHour = 0;
    int sendMinute = 0;
    int editMode;
    int tempIndex;
    public int delayMinutes = -1;
    public int delayHours = -1;
    public int listIndex = -1;

    public FakeTextSet() {//这个类里面的东西主要是定义怎么显示和操作Text的Activity
        new TimeOptionListener(this);
    }

    /**
     * Decodes the image in two passes so a large photo is never loaded at full size. The first
     * pass reads only the dimensions, and the second decodes the pixels at a power-of-two sample
     * size. Returns null if either stream cannot be opened or read, since IOException, including
     * FileNotFoundException, is caught.
     */
    private Bitmap loadScaledBitmap(Uri imageUri) {
        Bitmap bitmap = null;
        ContentResolver resolver = getContentResolver();
        int sampleSize = 1;
        try {
            BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
            // A bounds-only decode fills outWidth and outHeight without allocating any pixel
            // memory.
            bitmapOptions.inJustDecodeBounds = true;
            InputStream inputStream = resolver.openInputStream(imageUri);
            BitmapFactory.decodeStream(inputStream, null, bitmapOptions);
            inputStream.close();
            int outWidth = bitmapOptions.outWidth;
            int outHeight = bitmapOptions.outHeight;
            // Doubles the sample size while halving again would still leave both sides at 100 px
            // or more. For a 1600x1200 image, sizes 1, 2 and 4 pass, but at 8 the check gives
            // 1600/8/2 = 100 and 1200/8/2 = 75, which is below 100. The loop stops at 8, and the
            // image decodes to about 200x150. Images with a side under 200 px keep sample size 1.
            while (true) {
                if (outWidth / sampleSize / 2 < 100 || outHeight / sampleSize / 2 < 100) {
                    break;
                }
                sampleSize <<= 1;
            }
            BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
            decodeOptions.inSampleSize = sampleSize;
            // RGB_565 stores 2 bytes per pixel with no alpha, which halves memory compared with
            // ARGB_8888.
            decodeOptions.inPreferredConfig = Bitmap.Config.RGB_565;
            // The stream is opened again because the bounds pass already consumed the first one.
            inputStream = resolver.openInputStream(imageUri);
            bitmap = BitmapFactory.decodeStream(inputStream, null, decodeOptions);
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * State 0 shows the blank edit panel: the time text and save button are hidden and the
     * placeholder photo is set. State 1 shows both of them and the thumbnail of imageUri. Any
     * other value changes nothing. Both branches post their text-filling runnable to this thread's
     * Handler, so it runs after the current navigation step returns.
     */
    private void setPanelMode(int state) {

        if (state == 0) {
            firstPanel.timeText.setVisibility(View.GONE);
            firstPanel.saveButton.setVisibility(View.GONE);
            photoView.setImageDrawable(null);
            photoView.setBackgroundResource(R.drawable.photo_small);
            new Handler().post(new ShowDefaultTextRunnable(this));
            enableEditing();
        } else if (state == 1) {
            firstPanel.timeText.setVisibility(View.VISIBLE);
            firstPanel.saveButton.setVisibility(View.VISIBLE);
            photoView.setImageDrawable(null);
            // Uses whatever imageUri holds at this moment. If decoding fails, a null bitmap is
            // set, which leaves the photo view empty.
            Bitmap thumbBitmap = loadScaledBitmap(imageUri);
            photoView.setImageBitmap(thumbBitmap);
            new Handler().post(new ShowSelectedTextRunnable(this));
            enableEditing();
        }
    }

    /**
     * Both setters are called for each view because setFocusable(false), used in disableEditing,
     * also clears focusable-in-touch-mode. Restoring only one flag would not make the fields
     * editable again.
     */
    private void enableEditing() {
        whoInput.setFocusableInTouchMode(true);
        whoInput.setFocusable(true);
        textInput.setFocusableInTouchMode(true);
        textInput.setFocusable(true);
        nameLabel.setFocusableInTouchMode(true);
        nameLabel.setFocusable(true);
        timeLabel.setFocusableInTouchMode(true);
        timeLabel.setFocusable(true);
    }

    /**
     * The adapter is built only once, on the first visit. Later calls only rebind it and the
     * page's header listeners. On that first build, if slot 0 was never written, one default
     * contact is added and saved to slot 0; otherwise slots 0 to 4 are loaded and empty ones are
     * skipped.
     */
    private void setupContactList() {
        ListView listView = (ListView) (contactsView.findViewById(R.id.listView1));
        if (contactsAdapter == null) {
            contactsAdapter = new ImageAttachmentAdapter(this);
            int index = 0;
            int itemCount = 5;
            SharedPreferences sharedPrefs;
            String lastValue;
            String currentValue;
            // This resource Uri is the default contact's photo, and it also becomes the activity's
            // imageUri.
            imageUri = Uri.parse("android.resource://galreno.icallme/2130837601");
            sharedPrefs = getSharedPreferences("contact", Context.MODE_PRIVATE);
            lastValue = sharedPrefs.getString("item0", "-1");
            // A missing "item0" returns the "-1" default, which means no contact has ever been
            // saved.
            if (lastValue.compareTo("-1") == 0) {
                // On an empty adapter the new item gets number 1 (count 0 + 1). The save then uses
                // slot 0, because the count is 1 after the add.
                contactsAdapter.addItem(contactsAdapter.getCount() + 1, (String) getResources().getText(R.string.defaultContact), (String) getResources().getText(R.string.defaultNmber), imageUri);
                saveContact(contactsAdapter.getCount() - 1, (String) getResources().getText(R.string.defaultContact), (String) getResources().getText(R.string.defaultNmber), imageUri);
            } else {
                // Only five slots are read, matching the five that saveContacts writes.
                for (; index < itemCount; index++) {
                    currentValue = sharedPrefs.getString("item" + index, "-1");
                    if (currentValue.compareTo("-1") != 0) {
                        // Any missing name or number key loads as the literal text "-1".
                        contactsAdapter.addItem(contactsAdapter.getCount() + 1, sharedPrefs.getString("name" + index, "-1"), sharedPrefs.getString("phoneNum" + index, "-1"), Uri.parse(sharedPrefs.getString("uri" + index, "-1")));
                    }
                }
            }
        }
        // Listeners are attached again on every visit, replacing any set earlier on the same
        // views.
        listView.setAdapter(contactsAdapter);
        listView.setOnItemClickListener(new FakeTextItemListener(this));
        listPanel.recordButton = (ImageButton) contactsView.findViewById(R.id.button1);
        listPanel.recordButton.setOnClickListener(new FakeTextBookBackListener(this));
        listPanel.playButton = (ImageButton) contactsView.findViewById(R.id.button2);
        listPanel.playButton.setOnClickListener(new FakeTextBookCloseListener(this));
        listPanel.statusText = (TextView) contactsView.findViewById(R.id.status_text1);
        listPanel.statusText.setOnClickListener(new FakeTextBookTitleListener(this));
        listPanel.statusText.setText(R.string.add_contact);
        listPanel.deleteButton = (ImageButton) contactsView.findViewById(R.id.delete_button);
        listPanel.deleteButton.setVisibility(View.VISIBLE);
        listPanel.deleteButton.setOnClickListener(new SwitchModeListener(this));
        listPanel.titleText = (TextView) contactsView.findViewById(R.id.title_text);
        listPanel.titleText.setVisibility(View.GONE);
    }

    /**
     * navigate calls this just before scrolling to the edit page and enableEditing right after it.
     */
    public final void disableEditing() {
        textInput.setFocusable(false);
        whoInput.setFocusable(false);
        timeLabel.setFocusable(false);
        nameLabel.setFocusable(false);
    }

    /**
     * Moves between pages according to viewState and direction. From page 0 any direction opens
     * the contacts page. From page 1, direction 0 returns to page 0, 2 opens a blank edit panel,
     * and 3 opens the panel with the selected contact. From page 2, direction 0 returns to the
     * contacts page and 1 returns to page 0. Other combinations do nothing. Offsets come from the
     * contacts page's measured width, which is 0 before the first layout.
     */
    public final void navigate(int direction) {
        if (viewState == 0) {
            // The loading label is hidden before the page becomes visible, so only the list and
            // progress bar can show.
            TextView status = (TextView) (contactsView.findViewById(R.id.loading_text));
            status.setVisibility(View.INVISIBLE);
            contactsView.setVisibility(View.VISIBLE);
            setupContactList();
            viewState = 1;
            int viewWidth = contactsView.getMeasuredWidth();
            scrollView.smoothScrollTo(viewWidth, 0);
        } else if (viewState == 1) {
            if (direction == 0) {
                scrollView.smoothScrollTo(0, 0);
                viewState = 0;
            } else if (direction == 2) {
                editView.setVisibility(View.VISIBLE);
                setPanelMode(0);
                imageMode = 0;
                viewState = 2;
                int width1 = contactsView.getMeasuredWidth();
                // Two page widths: with a 480 px page the scroll target is 960.
                int width3 = width1 << 1;
                disableEditing();
                scrollView.smoothScrollTo(width3, 0);
                enableEditing();
            } else if (direction == 3) {
                editView.setVisibility(View.VISIBLE);
                setPanelMode(1);
                imageMode = 0;
                viewState = 2;
                int width1 = contactsView.getMeasuredWidth();
                int width3 = width1 << 1;
                disableEditing();
                scrollView.smoothScrollTo(width3, 0);
                enableEditing();
            }
        } else if (viewState == 2) {
            if (direction == 0) {
                contactsView.setVisibility(View.VISIBLE);
                setupContactList();
                int width2 = contactsView.getMeasuredWidth();
                scrollView.smoothScrollTo(width2, 0);
                viewState = 1;
            } else if (direction == 1) {
                scrollView.smoothScrollTo(0, 0);
                viewState = 0;
            }
        }
    }

    /**
     * Writes one slot's four keys, each with its own synchronous commit. An item value of "1"
     * marks the slot as used. photoUri is dereferenced, so passing null throws
     * NullPointerException.
     */
    public final void saveContact(int itemIndex, String contactName, String phoneNumber, Uri photoUri) {
        SharedPreferences pref = getSharedPreferences("contact", Context.MODE_PRIVATE);
        pref.edit().putString("item" + itemIndex, "1").commit();
        pref.edit().putString("name" + itemIndex, contactName).commit();
        pref.edit().putString("phoneNum" + itemIndex, phoneNumber).commit();
        pref.edit().putString("uri" + itemIndex, photoUri.toString()).commit();
    }

    /**
     * Opens the contact picker; the chosen contact comes back to onActivityResult with request
     * code 2.
     */
    public final void pickContact() {
        Uri dataUri = ContactsContract.Contacts.CONTENT_URI;
        Intent intent = new Intent(Intent.ACTION_PICK, dataUri);
        startActivityForResult(intent, 2);
    }

    /**
     * Each call adds 10 to the bar. Starting from 0 with the default maximum of 100, the tenth
     * call reaches exactly 100, and the list is then revealed in place of the loading bar and
     * label.
     */
    @Override
    public final void updateProgress(int itemIndex) {
        ProgressBar progressBar = (ProgressBar) contactsView.findViewById(R.id.loading_progress);
        progressBar.incrementProgressBy(10);
        if (progressBar.getProgress() == 100) {
            ListView lv = (ListView) contactsView.findViewById(R.id.listView1);
            lv.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            TextView status_txt = (TextView) (contactsView.findViewById(R.id.loading_text));
            status_txt.setVisibility(View.GONE);
        }
    }

    /**
     * Rewrites all five slots from the adapter. Slots past the adapter's count get item "-1", so
     * stale entries are skipped on the next load. For example, with three contacts, slots 0 to 2
     * are rewritten and slots 3 and 4 are marked empty. Adapter rows beyond the fifth are not
     * saved.
     */
    public final void saveContacts() {
        for (int i = 0; i < 5; i++) {
            SharedPreferences pref = getSharedPreferences("contact", Context.MODE_PRIVATE);
            if (i < contactsAdapter.getCount()) {
                // The item key stores the adapter's own index for that row rather than the "1"
                // that saveContact writes; setupContactList only checks that the value is not
                // "-1".
                pref.edit().putString("item" + i, ((Integer) contactsAdapter.indexes.get(i)).toString()).commit();
                pref.edit().putString("name" + i, (String) contactsAdapter.titles.get(i)).commit();
                pref.edit().putString("phoneNum" + i, (String) contactsAdapter.descriptions.get(i)).commit();
                pref.edit().putString("uri" + i, ((Uri) contactsAdapter.uris.get(i)).toString()).commit();
            } else {
                pref.edit().putString("item" + i, "-1").commit();
            }
        }
    }

    /**
     * Leaves the contacts page in the same end state as a completed progress count: the list is
     * visible and both loading indicators are hidden.
     */
    @Override
    public final void onLoadFailed() {
        ListView listView = (ListView) contactsView.findViewById(R.id.listView1);
        listView.setVisibility(View.VISIBLE);
        TextView statusText = (TextView) (contactsView.findViewById(R.id.loading_text));
        statusText.setVisibility(View.GONE);
        ProgressBar progressBar = (ProgressBar) contactsView.findViewById(R.id.loading_progress);
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Dispatches on request code only; resultCode is never checked. Any exception, including the
     * NullPointerException from a null data Intent, is caught and printed, and super is still
     * called at the end.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        System.out.println("++++++++++++++++++++++++++++++1");
        try {
            Uri imageUri;
            Cursor cursor;
            String contactId;
            String phoneNumber;
            Cursor cursor2;
            switch (requestCode) {
                case 2:
                    // Request 2 is the contact picked in pickContact.
                    imageUri = data.getData();
                    if (imageUri != null) {
                        try {
                            System.out.println("onActivityResult");
                            ContentResolver resolver = getContentResolver();
                            cursor = resolver.query(imageUri, null, null, null, null);
                            cursor.moveToFirst();
                            if (cursor.getCount() == 0) {
                                // When the picked Uri returns no rows, a warning dialog with a
                                // single neutral button is shown.
                                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                                String title = getResources().getString(R.string.warning);
                                String message = getResources().getString(R.string.phone_dont_add);
                                builder.setTitle(title);
                                builder.setMessage(message);
                                String ok = getResources().getString(R.string.ok);
                                EmptyDialogListener listener = new EmptyDialogListener(this);
                                builder.setNeutralButton(ok, listener);
                                builder.show();
                            }
                            // The name and id are read from the first row of the picked contact,
                            // and the cursor is closed before the phone query.
                            String contactName = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                            contactId = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone._ID));
                            cursor.close();
                            if (contactName != null) {
                                textAdapter.whoView.setText(contactName);
                                System.out.println(contactName);
                            } else {
                                contactName = getResources().getString(R.string.defaultContact);
                                textAdapter.whoView.setText(contactName);
                                System.out.println(contactName);
                            }
                            // A second query finds the phone rows for that contact id, bound
                            // through the placeholder, and uses the first row's number. A null
                            // number falls back to the default number string.
                            cursor2 = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, "contact_id = ?", new String[] {contactId}, null);
                            cursor2.moveToFirst();
                            phoneNumber = cursor2.getString(cursor2.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER));
                            cursor2.close();
                            if (phoneNumber == null) {
                                phoneNumber = getResources().getString(R.string.defaultNmber);
                            }
                            // Callers must read the contact name from AppState.recordingPath and
                            // the number from AppState.recordingName. recordingState is reset to
                            // 0.
                            AppState.recordingPath = contactName;
                            AppState.recordingName = phoneNumber;
                            AppState.contactId = contactId;
                            AppState.recordingState = 0;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    }
                    break;
                case 3:
                    // Request 3 returns a picked image. The local imageUri shadows the field, so
                    // the field is updated explicitly with this.imageUri.
                    imageUri = data.getData();
                    AppState.lastUri = imageUri;
                    imageMode = 1;
                    this.imageUri = imageUri;
                    photoView.setImageDrawable(null);
                    Bitmap scaledBitmap = loadScaledBitmap(imageUri);
                    photoView.setImageBitmap(scaledBitmap);
                    break;
                // Request 100 closes this activity as soon as that child returns.
                case 100:
                    System.out.println("this is fake call back");
                    finish();
                    break;
                case 573:
                    // Request 573 returns the message body in the "text_content" extra; the full
                    // text is kept in messageText and only the list row is shortened.
                    Bundle bundle = data.getExtras();
                    messageText = bundle.getString("text_content");
                    int length = messageText.length();
                    // Texts of 10 or more characters show their first 9 followed by "...". A
                    // 12-character text shows as 9 characters plus "...", while a 9-character text
                    // shows whole.
                    if (length >= 10) {
                        String formatted = new StringBuilder(String.valueOf(messageText.substring(0, 9))).append("...").toString();
                        textAdapter.textView.setText(formatted);
                    } else {
                        textAdapter.textView.setText(messageText);
                    }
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

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On SDK 10 or lower the three labels are stored in reverse order.
        int sdkVersion = Integer.valueOf(Build.VERSION.SDK_INT).intValue();
        if (sdkVersion <= 10) {
            columnHeaders[0] = "Text";
            columnHeaders[1] = "Who";
            columnHeaders[2] = "Time";
        }
        String secondsLabel = getResources().getString(R.string.seconds);
        String minutesLabel = getResources().getString(R.string.minutes);
        // Entry 0 comes from its own string resource, and the other four are built from the
        // localized seconds and minutes words.
        timeOptions[0] = getResources().getString(R.string.sec0);
        timeOptions[1] = "3 " + secondsLabel;
        timeOptions[2] = "1 " + minutesLabel;
        timeOptions[3] = "5 " + minutesLabel;
        timeOptions[4] = "10 " + minutesLabel;
        viewState = 0;
        listPanel = new ReminderViews();
        // The second preset set is used only when the language is not English and the country is
        // CN or TW.
        String country = getResources().getConfiguration().locale.getCountry();
        String language = getResources().getConfiguration().locale.getLanguage();
        System.out.println("Language is " + language);
        System.out.println("Country is " + country);
        boolean isTargetRegion = false;
        if (!(language.equals("en")) && (country.equals("CN") || country.equals("TW"))) {
            isTargetRegion = true;
        }
        // Two rows of ten preset names, one per region group; the chosen row is held in
        // contactNames.
        String[][] namePresets = {{"Jessica Alba", "Scarlett Johansson", "Paris Hilton", "Mila Kunis", "Megan Fox", "Natalie Portman", "Adolf Hitler", "Lindsay Lohan", "Angelina Jolie", "Brooklyn Decker"},
                {"林依晨", "何潤東", "陳意涵", "林志玲", "陳漢典", "郭靜", "庾澄慶", "王力宏", "Janet", "張惠妹"}};
        int presetIndex = isTargetRegion ? 1 : 0;
        String[] contactNames = namePresets[presetIndex];
        try {

            // Copies ten image resources, the regional or "_en" version of each, into private
            // files local_temp_image0 to local_temp_image9 in 8196-byte chunks. MODE_PRIVATE
            // truncates any earlier copy. All ten copies share one try block, so the first failure
            // skips the rest and is only printed.
            InputStream in0 = isTargetRegion ? this.getResources().openRawResource(R.drawable.p1) : this
                    .getResources().openRawResource(R.drawable.p1_en);
            OutputStream fos0 = openFileOutput("local_temp_image0", Activity.MODE_PRIVATE);
            byte[] b0 = new byte[8196];
            int len0;
            while ((len0 = in0.read(b0)) != -1) {
                fos0.write(b0, 0, len0);
            }

            InputStream in1 = isTargetRegion ? this.getResources().openRawResource(R.drawable.p2) : this
                    .getResources().openRawResource(R.drawable.p2_en);
            OutputStream fos1 = openFileOutput("local_temp_image1", Activity.MODE_PRIVATE);
            byte[] b1 = new byte[8196];
            int len1;
            while ((len1 = in1.read(b1)) != -1) {
                fos1.write(b1, 0, len1);
            }

            InputStream in2 = isTargetRegion ? this.getResources().openRawResource(R.drawable.p3) : this
                    .getResources().openRawResource(R.drawable.p3_en);
            OutputStream fos2 = openFileOutput("local_temp_image2", Activity.MODE_PRIVATE);
            byte[] b2 = new byte[8196];
            int len2;
            while ((len2 = in2.read(b2)) != -1) {
                fos2.write(b2, 0, len2);
            }

            InputStream in3 = isTargetRegion ? this.getResources().openRawResource(R.drawable.p4) : this
                    .getResources().openRawResource(R.drawable.p4_en);
            OutputStream fos3 = openFileOutput("local_temp_image3", Activity.MODE_PRIVATE);
            byte[] b3 = new byte[8196];
            int len3;
            while ((len3 = in3.read(b3)) != -1) {
                fos3.write(b3, 0, len3);
            }

            InputStream in4 = isTargetRegion ? this.getResources().openRawResource(R.drawable.p5) : this
                    .getResources().openRawResource(R.drawable.p5_en);
            OutputStream fos4 = openFileOutput("local_temp_image4", Activity.MODE_PRIVATE);
            byte[] b4 = new byte[8196];
            int len4;
            while ((len4 = in4.read(b4)) != -1) {
                fos4.write(b4, 0, len4);
            }

            InputStream in5 = isTargetRegion ? this.getResources().openRawResource(R.drawable.p6) : this
                    .getResources().openRawResource(R.drawable.p6_en);
            OutputStream fos5 = openFileOutput("local_temp_image5", Activity.MODE_PRIVATE);
            byte[] b5 = new byte[8196];
            int len5;
            while ((len5 = in5.read(b5)) != -1) {
                fos5.write(b5, 0, len5);
            }

            InputStream in6 = isTargetRegion ? this.getResources().openRawResource(R.drawable.p7) : this
                    .getResources().openRawResource(R.drawable.p7_en);
            OutputStream fos6 = openFileOutput("local_temp_image6", Activity.MODE_PRIVATE);
            byte[] b6 = new byte[8196];
            int len6;
            while ((len6 = in6.read(b6)) != -1) {
                fos6.write(b6, 0, len6);
            }

            InputStream in7 = isTargetRegion ? this.getResources().openRawResource(R.drawable.p8) : this
                    .getResources().openRawResource(R.drawable.p8_en);
            OutputStream fos7 = openFileOutput("local_temp_image7", Activity.MODE_PRIVATE);
            byte[] b7 = new byte[8196];
            int len7;
            while ((len7 = in7.read(b7)) != -1) {
                fos7.write(b7, 0, len7);
            }

            InputStream in8 = isTargetRegion ? this.getResources().openRawResource(R.drawable.p9) : this
                    .getResources().openRawResource(R.drawable.p9_en);
            OutputStream fos8 = openFileOutput("local_temp_image8", Activity.MODE_PRIVATE);
            byte[] b8 = new byte[8196];
            int len8;
            while ((len8 = in8.read(b8)) != -1) {
                fos8.write(b8, 0, len8);
            }

            InputStream in9 = isTargetRegion ? this.getResources().openRawResource(R.drawable.p10) : this
                    .getResources().openRawResource(R.drawable.p10_en);
            OutputStream fos9 = openFileOutput("local_temp_image9", Activity.MODE_PRIVATE);
            byte[] b9 = new byte[8196];
            int len9;
            while ((len9 = in9.read(b9)) != -1) {
                fos9.write(b9, 0, len9);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        LayoutInflater inflater = LayoutInflater.from(this);
        // The scroll view is the content root; the three pages are inflated separately and
        // attached to it further down.
        scrollView = (MyHorizontalScrollView) inflater.inflate(R.layout.index_page, null);
        setContentView(scrollView);
        contactsView = inflater.inflate(R.layout.contacts_page, null);
        textListView = inflater.inflate(R.layout.fake_text, null);
        editView = inflater.inflate(R.layout.feature_call_group_1, null);
        ViewGroup tsView = (ViewGroup) (textListView.findViewById(R.id.include1));
        TextView title1 = (TextView) (tsView.findViewById(2131296302));
        ImageButton backButton = (ImageButton) (tsView.findViewById(R.id.button1));
        ImageButton closeButton = (ImageButton) (tsView.findViewById(R.id.button2));
        TextView titleText = (TextView) (tsView.findViewById(R.id.status_text1));
        titleText.setText(R.string.textTitle);
        backButton.setOnClickListener(new FakeTextSetBackListener(this));
        closeButton.setOnClickListener(new FakeTextSetCloseListener(this));
        titleText.setOnClickListener(new FakeTextSetTitleListener(this));

        ListView listView = (ListView) (textListView.findViewById(2131296303));
        // The settings list shows the columnHeaders labels, which may have been reordered above.
        textAdapter = new FakeTextSettingsAdapter(this, R.layout.fake_text_item, columnHeaders);
        listView.setAdapter(textAdapter);
        listView.setOnItemSelectedListener(new SpinnerSelectionLogger(this));
        listView.setOnItemClickListener(new FakeTextSetMenuListener(this));
        sendButton = (ImageButton) (textListView.findViewById(R.id.send_txt_button));
        sendButton.setOnClickListener(new FakeTextSendListener(this));
        sendButton.setOnTouchListener(new ButtonPressAlphaListener(this));

        // Wires the edit page's header and controls; actionButton is just another reference to the
        // same save button.
        firstPanel = new ReminderViews();
        firstPanel.recordButton = (ImageButton) (editView.findViewById(R.id.button1));
        firstPanel.recordButton.setOnClickListener(new FakeTextSenderBackListener(this));
        firstPanel.playButton = (ImageButton) (editView.findViewById(R.id.button2));
        firstPanel.playButton.setOnClickListener(new FakeTextSenderCloseListener(this));
        firstPanel.statusText = (TextView) (editView.findViewById(R.id.status_text1));
        firstPanel.statusText.setOnClickListener(new FakeTextSenderTitleListener(this));
        firstPanel.statusText.setText(R.string.add_contact);
        firstPanel.titleText = (TextView) (editView.findViewById(R.id.title_text));
        firstPanel.titleText.setVisibility(View.VISIBLE);
        firstPanel.titleText.setOnClickListener(new SaveClickListener(this));
        firstPanel.timeText = (TextView) (editView.findViewById(R.id.time_text));
        firstPanel.timeText.setOnClickListener(new DeleteClickListener(this));
        firstPanel.saveButton = (Button) (editView.findViewById(R.id.save_button));
        firstPanel.saveButton.setOnClickListener(new FakeTextSenderUseListener(this));
        actionButton = firstPanel.saveButton;
        firstPanel.saveButton.setOnTouchListener(new TouchHighlightListener(this));

        // preparePhotoView
        if (photoView == null) {
            photoView = (ImageView) (editView.findViewById(R.id.photo_view));
        }
        photoView.setOnClickListener(new PhotoClickListener(this));
        timeLabel = (TextView) (editView.findViewById(R.id.time_text_label));
        textInput = (EditText) ((TextView) (editView.findViewById(R.id.text_input)));
        whoInput = (EditText) ((TextView) (editView.findViewById(R.id.who_input)));
        nameLabel = (TextView) (editView.findViewById(R.id.name_text));
        // TYPE_NULL gives the view no input type, so tapping the name label does not open the soft
        // keyboard.
        nameLabel.setInputType(InputType.TYPE_NULL);

        // The page order here, text list then contacts then edit, must match the scroll offsets
        // that navigate and onKeyDown use for viewState 0, 1 and 2.
        View[] viewList = new View[3];
        viewList[0] = textListView;
        viewList[1] = contactsView;
        viewList[2] = editView;
        scrollView.addViewsWithLayoutCallback(viewList, 0, new MeasuredButtonCallback(title1));
        // Looked up through the activity's content, so it can be found only after the pages above
        // have been added.
        Button aboutButton = (Button) this.findViewById(R.id.time_reset_button);

        aboutButton.setVisibility(View.VISIBLE);
        // A transparent background leaves only the button's text.
        aboutButton.setBackgroundColor(Color.TRANSPARENT);
        aboutButton.setOnClickListener(new FakeTextAboutListener(this));
    }

    /**
     * This and the remaining lifecycle overrides only chain to the superclass and log the
     * transition to standard output.
     */
    protected void onDestroy() {
        super.onDestroy();
        System.out.println("FakeText activity onDestroy\n");
    }

    /**
     * Back mirrors navigate in reverse: page 0 finishes the activity, page 1 returns to page 0,
     * and page 2 returns to the contacts page. Leaving page 1 also shows the list and hides the
     * progress bar, as a completed load would. Back is always consumed (true); other keys return
     * the superclass result.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = true;
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            result = super.onKeyDown(keyCode, event);
        } else if (viewState == 0) {
            finish();
        } else {
            int width;
            if (viewState == 1) {
                System.out.println("why!!!!!!!!1");
                scrollView.smoothScrollTo(0, 0);
                viewState = 0;
                ((ListView) contactsView.findViewById(R.id.listView1)).setVisibility(View.VISIBLE);
                ((ProgressBar) (contactsView.findViewById(R.id.loading_progress))).setVisibility(View.GONE);
            } else if (viewState == 2) {
                width = contactsView.getMeasuredWidth();
                scrollView.smoothScrollTo(width, 0);
                viewState = 1;
            }
        }
        return result;
    }

    protected void onPause() {
        super.onPause();
        System.out.println("FakeText activity onPause\n");
    }

    protected void onRestart() {
        super.onRestart();
        System.out.println("FakeText activity onRestart\n");
    }

    protected void onResume() {
        super.onResume();
        System.out.println("FakeText activity onResume\n");
    }

    protected void onStart() {
        super.onStart();
        System.out.println("FakeText activity onStart\n");
    }

    protected void onStop() {
        super.onStop();
        System.out.println("FakeText activity onStop\n");
    }

}
