/*
 * Holds process-wide mutable state as static fields that activities and listeners read and write
 * directly, such as the chosen recording that SelectRecordingListener stores and RecordingAdapter
 * compares against. Because every field is static, serializing an instance carries none of these
 * values.
 */
package galreno.icallme;

import android.net.Uri;

import java.io.Serializable;

public final class AppState implements Serializable {
	
	public static String contactName;
	public static String contactNumber;

	public static String recordingPath;
	public static String recordingName;
	public static String contactId;
	public static int recordingCount;
	public static String imageUri;
    public static int recordingState;
    public static String selectedFile;
    /**
     * Starts at 0 and is set to 1 once a recording is chosen.
     */
    public static int hasSelection = 0;

    public static int callState = 0;
    public static int instantCallState = -1;
    public static String lastName;
    public static String lastRecording;
    public static String lastPath;
    public static Uri lastUri;
    
    public static int callDelay;
    
    public static int callType = 0;

    public static String ringtoneName;
    public static Uri ringtoneUri;
    public static String ringtoneTitle;
    public static String ringtoneArtist;
    public static String ringtonePath;
    public static int ringtoneIndex;
    
    /**
     * Length of the chosen recording in whole seconds, set when a file is selected.
     */
    public static int selectedDuration;

}
