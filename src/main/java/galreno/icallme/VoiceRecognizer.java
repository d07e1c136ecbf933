package galreno.icallme;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.speech.SpeechRecognizer;
import android.util.Log;

public final class VoiceRecognizer
{
    /**
     * audioManager and savedVolume stay unset until startListening(); the listener's
     * onReadyForSpeech reads both.
     */
    public AudioManager audioManager;
    public boolean declined;
    SpeechRecognizer recognizer;
    private Activity activity;
    public int savedVolume;

    public VoiceRecognizer(final Activity activity)
    {
        this.declined = false;
        this.activity = activity;
        this.recognizer = SpeechRecognizer.createSpeechRecognizer(this.activity);
        this.recognizer.setRecognitionListener(new VoiceRecognitionListener(this));
    }
    public final void startListening()
    {
        Log.i("MyApp", "==Start recognize");
        final Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
        intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
        intent.putExtra("calling_package", this.activity.getApplication().getPackageName());
        intent.putExtra("android.speech.extra.LANGUAGE", "en-US");
        this.recognizer.startListening(intent);
        this.audioManager = (AudioManager)this.activity.getSystemService("audio");
        // The notification stream's volume is saved here so it can be set back once
        // the recognizer is ready.
        this.savedVolume = this.audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION);
        Log.i("VoiceRecognizer", "ringVol : " + this.savedVolume);
    }
}
