/*
 * Records microphone audio into numbered 3GP files in a haha folder on external storage, and lists
 * that folder's files with their durations. A counter under the key name in the fileNameRec
 * preferences supplies the next number. initOutputPath must run before setRecording(true), because
 * the static outputPath is null until then. saveNewRecording stops the recorder, advances the
 * counter and appends the new file to three parallel lists that back the adapter, while onPause
 * releases any running recorder without saving.
 */
package galreno.icallme;

import android.app.Activity;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

public class Recording extends Activity{
	
	/**
	 * fileNames, fileStates and durations are kept parallel, with one entry per file at the same
	 * index. fileStates is static, so it is shared across instances and rebuilt in each onCreate.
	 */
	public ArrayList fileNames;
	public static ArrayList fileStates;
	public ArrayList durations;
	
	
	public RecordingAdapter adapter;
	public ImageButton recordButton;
	
	
	private static String outputPath = null;
	
    MediaRecorder recorder = null;
    private MediaPlayer player = null;
    
    /**
     * Set back to true after saveNewRecording and after onPause releases a recorder.
     */
    public boolean idle = true;
    
    Long startTime;

    Handler handler = new Handler();

    
    private Runnable timerTask = new RecordingTimerRunnable(this);
    
    final void setRecording(boolean start)
    {
    	// MediaRecorder needs the source, then the format, then the output file and encoder before
    	// prepare. On success, startTime is taken and the timer task is scheduled.
    	if(start)
    	{
    		 recorder = new MediaRecorder();
             recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
             recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
             recorder.setOutputFile(outputPath);
             recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);

             try {
                 recorder.prepare();
             } catch (IOException e) {
                 // Nothing records: the recorder is dropped and left null for the caller.
                 Log.e("AudioRecordTest", "prepare() failed");
                 recorder.release();
                 recorder = null;
                 return;
             }
             recorder.start();
             
             startTime = System.currentTimeMillis();
             
             // Removing the task first leaves at most one pending copy of it; its first run comes
             // 1000 ms later.
             handler.removeCallbacks(timerTask);
             handler.postDelayed(timerTask, 1000);

    	}
    	else
    	{
    		 // This branch needs a started recorder. The field is null after a failed prepare or
    		 // after onPause.
    		 recorder.stop();
             recorder.release();
             recorder = null;
    	}
    }
    
    public final void initOutputPath()
    {
        File f = new File(Environment.getExternalStorageDirectory()+"/haha");
		 if(!f.exists()){
			   f.mkdirs();
		   }
              
        outputPath = Environment.getExternalStorageDirectory().getAbsolutePath();       
            SharedPreferences settings = this.getSharedPreferences("fileNameRec", MODE_PRIVATE);
            
            int num = settings.getInt("name", 0);  
            // The counter is read but not advanced: a stored 4 gives .../haha/MyRecord#5.3gp, and
            // calling again before a save yields the same path.
            outputPath += "/haha/MyRecord#" + (num+1) + ".3gp";
    }
    
    
    public final void saveNewRecording()
    {
    	 handler.removeCallbacks(timerTask);
    	 
    	 ((TextView)findViewById(R.id.Recording_Horizontal_Time)).setText("         00:00");      
         
         recordButton = ((ImageButton)findViewById(R.id.ImageButton_New_Timing));
         recordButton.setImageResource(R.drawable.start_record);
         
         ImageButton stateButton  = ((ImageButton)findViewById(R.id.ImageButton_Recording_State));     
         stateButton.setImageResource(R.drawable.ready_recording);
         
         // The recorder is stopped before the duration is read below, so the file is finished
         // first.
         setRecording(false);
         
         AppState.callState++;
        
         
         
          
         SharedPreferences settings = this.getSharedPreferences("fileNameRec", MODE_PRIVATE);
         // Reading the same counter as initOutputPath makes the listed name match the recorded
         // file, as long as nothing changed the counter in between. A stored 4 lists
         // MyRecord#5.3gp, stores 5 and labels the next file MyRecord#6.
         int num = settings.getInt("name", 0);         
         SharedPreferences.Editor editor = settings.edit();
         editor.putInt("name", num + 1);
         editor.commit();
         
         fileNames.add("MyRecord#" + (num + 1) + ".3gp");            
         fileStates.add(0);
         		 
          // A throwaway MediaPlayer reads the new file's duration in milliseconds, which is stored
          // as a string, and the player is released at once.
          MediaPlayer pp = new MediaPlayer();	
          
          try {
				pp.setDataSource(Environment.getExternalStorageDirectory()+"/haha/" + (String)fileNames.get(fileNames.size()-1));
				pp.prepare();		
			} catch (IOException e) {
                 Log.i("prepare(kg) failed","==");
             }
          durations.add(Long.toString(pp.getDuration()));
          pp.release();
          
          
          // Called after all three lists have grown, so the list view picks up the new row.
          adapter.notifyDataSetChanged();
          
          ((TextView)findViewById(R.id.Recording_Horizontal_File)).setText("  MyRecord#" + (num + 1 + 1));
          
          idle = true;
    }
    
	   @Override
	      public void onCreate(Bundle bundle) {
		   super.onCreate(bundle);
		   setContentView(R.layout.recording);
		   
		   SharedPreferences settings = this.getSharedPreferences("fileNameRec", MODE_PRIVATE);
		   int num = settings.getInt("name", 0);
		   
		   ((TextView)findViewById(R.id.Recording_Horizontal_File)).setText("  MyRecord#" + (num + 1));
		   
		   ImageButton iv = (ImageButton)findViewById(R.id.Reminder_Top_Add);
		   iv.setClickable(false);
		   iv.setVisibility(View.INVISIBLE);
		   
		  
		   // files names;
		   File f = new File(Environment.getExternalStorageDirectory()+"/haha");
		   // A missing folder is created and starts an empty list. Otherwise every name in the
		   // folder is listed, in whatever order File.list returns them.
		   if(!f.exists()){
			   f.mkdirs();
	            fileNames = new ArrayList();
		   }
		   else
		   {
		   File f2 = new File(Environment.getExternalStorageDirectory()+"/haha/");
           fileNames = new ArrayList(Arrays.asList(f2.list()));
		   }
           
           //列表中的控件状态arraylist
           fileStates = new ArrayList();
           durations  = new ArrayList();
           
           //初始化记录状态表
           for(int i=0;i<fileNames.size();i++)
        	   fileStates.add(0);
           
           // One temporary player per file keeps each duration at the same index as its name in
           // fileNames. A file that fails to prepare is logged and still gets an entry.
           for(int i=0;i<fileNames.size();i++)
           {
        	   MediaPlayer pp = new MediaPlayer();	
              try {
            	   
       
                   pp.setDataSource(Environment.getExternalStorageDirectory()+"/haha/" + (String)fileNames.get(i));
           			pp.prepare();
       		
            		 			
           	} catch (IOException e) {
                    Log.i("prepare(gg) failed","==");
                }
              durations.add(Long.toString(pp.getDuration()));
              pp.release();
           }           
           
           ListView listView = (ListView)findViewById(R.id.ListView_Reminders);
           adapter = new RecordingAdapter(this, R.layout.recordingitem_layout, fileNames, listView, durations);
           listView.setAdapter(adapter);
           
           Log.i("haha===","==");
           
           //绑定按钮们
           ImageButton lock = (ImageButton)findViewById(R.id.Recording_Top_Close);
           lock.setOnClickListener(new RecordingCloseListener(this));
           
           ImageButton back = (ImageButton)findViewById(R.id.Reminder_Top_Back);
           back.setOnClickListener(new RecordingBackListener(this));
           
           ImageButton menu  = (ImageButton)findViewById(R.id.Reminder_Top_Menu);
           menu.setOnClickListener(new RecordingExitListener(this));
           
           TextView titile = (TextView)findViewById(R.id.ContentText);
           		titile.setText(R.string.AdditionalSound);
           		// Tapping the title text runs the delete listener.
           		titile.setOnClickListener(new RecordingDeleteListener(this));
           		
           ImageButton un = (ImageButton)findViewById(R.id.Reminder_Top_Add);
           un.setOnClickListener(new RenameClickListener(this));
           
           recordButton = (ImageButton)findViewById(R.id.ImageButton_New_Timing);
           recordButton.setOnClickListener(new RecordToggleListener(this)); 	   
      }
	   
	   
	   /**
	    * The recorder and its timer are stopped when the screen is paused. The partial file is not
	    * added to the list here.
	    */
	   @Override
	    public void onPause() {
	        super.onPause();
	        if (recorder != null) {
	            recorder.release();
	            recorder = null;
	            handler.removeCallbacks(timerTask);
	            idle = true;
	        }
	    }

}
