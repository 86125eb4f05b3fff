/*
 * Shows the start menu in landscape and sends three buttons to other screens. onCreate must run
 * first: it loads the layout and registers this activity as the click listener of each button.
 * onClick then starts the chosen activity and finishes this one, so the menu is not left behind
 * the target on the back stack.
 */
package com.talterio.dekorsteine;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class Startscreen extends Activity implements View.OnClickListener 
{

//*******************************************************************
//Field Member
//*******************************************************************
	
	public static final int ANDROID_BUILD_GINGERBREAD = Build.VERSION_CODES.GINGERBREAD;
	
	/**
	 * Exists from API level 9 on, hence the Gingerbread check before it is requested.
	 */
	public static final int SCREEN_ORIENTATION_SENSOR_LANDSCAPE = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
	

//*******************************************************************
//Lifecycle
//*******************************************************************
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
	//Erzwinge den Android Orientation Rotation Sensor ab Gingerbread
		if (Build.VERSION.SDK_INT >= ANDROID_BUILD_GINGERBREAD) 
			{
				// On devices below API level 9 this call is skipped, and no orientation is
				// requested here.
				setRequestedOrientation(SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
			}
		//Lade Layout
		setContentView(R.layout.startscreen);
		
	//Lade Buttons
		Button button = (Button)findViewById(R.id.wir);
		// findViewById returns null if the layout lacks this id, and this call would then throw;
		// each id registered here also needs a case in onClick, or its clicks fall to default and
		// do nothing.
		button.setOnClickListener(this);
			
		Button button2 = (Button)findViewById(R.id.wir2);
		button2.setOnClickListener(this);
		
		Button button3 = (Button)findViewById(R.id.naturstein);
		button3.setOnClickListener(this);
		
	}
	
//*******************************************************************
//Public Methods
//*******************************************************************
	/**
	 * Button Abfrage
	 */
	@Override
	public void onClick(View V)
	{
		// The clicked view's id picks the target activity; calling finish() after startActivity
		// removes this menu, so pressing back in the target does not return here.
		switch (V.getId()) 
		{
			case R.id.wir: 		
			{
				Intent intent = new Intent(this,Wir.class);
				startActivity(intent);
				finish();
				break;
			}
			
			case R.id.naturstein: 		
			{
				Intent intent = new Intent(this,Natursteine.class);
				startActivity(intent);
				finish();
				break;
			}
			
			case R.id.wir2: 		
			{
				Intent intent = new Intent(this,Einleitung.class);
				startActivity(intent);
				finish();
				break;
			}
	
			default:break;
		}
	
	}
	
	
	/**
	 * Sobald der Zurueck-Button gedrueckt wird
	 */
	@Override
	public void onBackPressed()
	{
		// Only closes this activity and starts no other screen, unlike back in Wir, which reopens
		// this menu.
		finish();
		return;
	}
		
}
