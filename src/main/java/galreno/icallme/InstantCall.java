/*
 * Screen with a toggle for the OnPowerOn service, plus about, close, exit and cancel controls.
 * startMonitorService and stopMonitorService start and stop that service. onResume sets the
 * toggle's look and selectedMode from AppState.instantCallState. Each control gets its own
 * listener that is handed this activity.
 */
package galreno.icallme;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

public class InstantCall extends Activity{

	/**
	 * 0 when the saved state is off, 1 otherwise, set in onResume.
	 */
	public int selectedMode;
	public Button toggleButton;


	/**
	 * Starts OnPowerOn with an empty extras bundle.
	 */
	public final void startMonitorService()
	{
		Intent intent = new Intent(InstantCall.this, OnPowerOn.class);
		Bundle bundle = new Bundle();
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtras(bundle);
		startService(intent);

	}

	public final void stopMonitorService()
	{
		stopService(new Intent(InstantCall.this, OnPowerOn.class));
	}



	/**
	 * Binds the layout and listeners; the toggle's background is not set until onResume.
	 */
	@Override
	protected void onCreate(Bundle bundle)
	{
		super.onCreate(bundle);

		setContentView(0x7f030019);
		toggleButton = (Button)findViewById(0x7f09000a);
		ImageButton closeButton = (ImageButton)findViewById(0x7f090015);
		ImageButton exitButton = (ImageButton)findViewById(0x7f090016);
		TextView cancelText = (TextView)findViewById(0x7f090017);
		Button aboutButton = (Button)findViewById(0x7f09002d);
		aboutButton.setVisibility(View.VISIBLE);
		aboutButton.setBackgroundColor(Color.TRANSPARENT);
		aboutButton.setOnClickListener(new InstantCallAboutListener(this));
		closeButton.setOnClickListener(new InstantCallCloseListener(this));
		exitButton.setOnClickListener(new InstantCallExitListener(this));
		cancelText.setOnClickListener(new InstantCallCancelListener(this));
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
		if(AppState.instantCallState == 0)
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
