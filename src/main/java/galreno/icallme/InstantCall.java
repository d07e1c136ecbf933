package galreno.icallme;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

public class InstantCall extends Activity{

	public int selectedMode;
	public Button toggleButton;


	/**
	 * Starts OnPowerOn with an empty bundle. The flag allows the start from outside an activity
	 * task.
	 */
	public final void startMonitorService()
	{
		Intent intent = new Intent(InstantCall.this, OnPowerOn.class);
		Bundle bundle = new Bundle();
		intent.addFlags(0x10000000);
		intent.putExtras(bundle);
		startService(intent);

	}

	public final void stopMonitorService()
	{
		stopService(new Intent(InstantCall.this, OnPowerOn.class));
	}



	@Override
	protected void onCreate(Bundle bundle)
	{
		super.onCreate(bundle);

		setContentView(0x7f030019);
		toggleButton = (Button)findViewById(0x7f09000a);
		ImageButton imagebutton = (ImageButton)findViewById(0x7f090015);
		ImageButton imagebutton1 = (ImageButton)findViewById(0x7f090016);
		TextView textview = (TextView)findViewById(0x7f090017);
		Button button = (Button)findViewById(0x7f09002d);
		button.setVisibility(View.VISIBLE);
		button.setBackgroundColor(0);
		button.setOnClickListener(new InstantCallAboutListener(this));
		imagebutton.setOnClickListener(new InstantCallCloseListener(this));
		imagebutton1.setOnClickListener(new InstantCallExitListener(this));
		textview.setOnClickListener(new InstantCallCancelListener(this));
		toggleButton.setOnClickListener(new InstantCallToggleListener(this));
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		System.out.println("InstantCall  activity onDestroy\n");
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		System.out.println("InstantCall activity onPause\n");
	}

	@Override
	protected void onRestart()
	{
		super.onRestart();
		System.out.println("InstantCall  activity onRestart\n");
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		System.out.println("InstantCall  activity onResume\n");
		// Syncs the toggle with the saved state. Every value but 0 means the monitor runs, as
		// MainActivity starts it for those.
		if(AppState.lastCallState == 0)
		{
			selectedMode = 0;
			toggleButton.setBackgroundResource(0x7f020062);
		} else
		{
			selectedMode = 1;
			toggleButton.setBackgroundResource(0x7f020064);
		}
	}

	@Override
	protected void onStart()
	{
		super.onStart();
		System.out.println("InstantCall  activity onStart\n");
	}

	@Override
	protected void onStop()
	{
		super.onStop();
		System.out.println("InstantCall  activity onStop\n");
	}
}
