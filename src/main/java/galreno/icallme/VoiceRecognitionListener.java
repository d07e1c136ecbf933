package galreno.icallme;

import android.media.AudioManager;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.util.Log;

final class VoiceRecognitionListener
implements RecognitionListener
{
    private VoiceRecognizer recognizerOwner;
    VoiceRecognitionListener(final VoiceRecognizer voiceRecognizer)
    {
        this.recognizerOwner = voiceRecognizer;
    }
    public final void onBeginningOfSpeech()
    {
        System.out.println("1");
    }
    public final void onBufferReceived(final byte[] array)
    {
        System.out.println("2");
    }
    public final void onEndOfSpeech()
    {
        System.out.println("3");
    }
    /**
     * Codes 1 to 9 are SpeechRecognizer's error constants, from network timeout to insufficient
     * permissions. Any other code logs an empty message.
     */
    public final void onError(final int i)
    {
        String str = "";
        switch (i) {
            case 1: {
                str = "網路連接超時";
                break;
            }
            case 2: {
                str = "網路連接錯誤";
                break;
            }
            case 3: {
                str = "錄音設定錯誤";
                break;
            }
            case 4: {
                str = "識別服務器錯誤";
                break;
            }
            case 5: {
                str = "其他客戶端錯誤";
                break;
            }
            case 6: {
                str = "無語音輸入";
                break;
            }
            case 7: {
                str = "沒有匹配項";
                break;
            }
            case 8: {
                str = "識別服務繁忙";
                break;
            }
            case 9: {
                str = "權限不足";
                break;
            }
        }
        Log.i("MyApp", "==Error " + str);
    }
    public final void onEvent(final int n, final Bundle bundle)
    {
        System.out.println("4");
    }
    public final void onPartialResults(final Bundle bundle)
    {
        System.out.println("5");
    }
    public final void onReadyForSpeech(final Bundle bundle)
    {
        System.out.println("ready for Speech");
        Log.i("MyApp", "==Ready For Speech");
        // Sets the notification volume back to the level saved in startListening().
        this.recognizerOwner.audioManager.setStreamVolume(AudioManager.STREAM_NOTIFICATION, this.recognizerOwner.savedVolume, 0);
    }
    public final void onResults(final Bundle bundle)
    {
        // Only the top recognition hypothesis is used.
        final String s = bundle.getStringArrayList("results_recognition").get(0);
        Log.i("MyApp", "==You Said " + s);
        // matches() needs the whole string to match, so only exactly "no" or "No" declines. Inputs
        // such as "NO" or "no thanks" count as yes.
        if (s.matches("no") || s.matches("No")) {
            this.recognizerOwner.declined = true;
            Log.i("MyApp", "==Change flag to No");
        }
        else {
            this.recognizerOwner.declined = false;
            Log.i("MyApp", "==Change flag to Yes");
        }
    }
    public final void onRmsChanged(final float n)
    {
        System.out.println("6");
    }
}
