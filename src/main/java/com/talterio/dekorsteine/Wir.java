/*
 * Shows an info screen in landscape with link-capable text and six navigation buttons. onCreate
 * loads the layout, lets the info text react to link taps and registers this activity as the
 * listener of every button. onClick maps the pressed button's id to a target activity, starts it
 * and finishes this screen. The back key instead reopens Startscreen and also finishes this
 * screen.
 */
package com.talterio.dekorsteine;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class Wir extends Activity implements View.OnClickListener 
{
	
//*******************************************************************
//Field Member
//*******************************************************************

	public static final int ANDROID_BUILD_GINGERBREAD = Build.VERSION_CODES.GINGERBREAD;
	
	/**
	 * Available from API level 9, so it is only requested from Gingerbread on.
	 */
	public static final int SCREEN_ORIENTATION_SENSOR_LANDSCAPE = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
			
	//*******************************************************************
	//Lifecycle
	//*******************************************************************

	/**
	 * Diese Methode wird aufgerufen, sobald die Activity erstellt wird 
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
			//Erzwinge den Android Orientation Rotation Sensor ab Gingerbread
				if (Build.VERSION.SDK_INT >= ANDROID_BUILD_GINGERBREAD) 
					{
						setRequestedOrientation(SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
					}
		//Lade Layout
		setContentView(R.layout.wir);
		
		 // This must run after setContentView, or findViewById finds no view and returns null;
		 // without a LinkMovementMethod, links in the text would be shown but would not respond to
		 // taps.
		 TextView textfeld = (TextView) findViewById(R.id.textViewInfo);
		 //Mache den Text klickbar
		 textfeld.setMovementMethod(LinkMovementMethod.getInstance());
		
		//Lade Button
		 Button button = (Button)findViewById(R.id.home);
		 // All six buttons share this activity as their listener, and onClick tells them apart by
		 // id, so a new button needs a matching case there.
		 button.setOnClickListener(this);
		 
		 Button button2 = (Button)findViewById(R.id.datenbank);
		 button2.setOnClickListener(this);
		 
		 Button button3 = (Button)findViewById(R.id.enzy);
		 button3.setOnClickListener(this);
		 
		 Button button4 = (Button)findViewById(R.id.apolog);
		 button4.setOnClickListener(this);
		 
		 Button button5 = (Button)findViewById(R.id.natursteine);
		 button5.setOnClickListener(this);
		 
		 Button button6 = (Button)findViewById(R.id.impressum);
		 button6.setOnClickListener(this);

	}

//*******************************************************************
//Methoden
//*******************************************************************
	/**
	 * Diese Methode wird beim druecken des Buttons ausgefuehrt.
	 */
	@Override
	public void onClick(View V)
	{
		// Every case starts its target and then finishes this screen, so back in the target does
		// not lead here; ids without a case fall to default and are ignored.
		switch (V.getId()) 
		{
			
			case R.id.datenbank: 		
			{
				Intent intent = new Intent(this,Datenbank.class);
				startActivity(intent);
				finish();
				break;
			}
		
			case R.id.home: 		
			{
				// Home creates a new Startscreen instance, because Startscreen finished itself
				// when it opened this screen.
				Intent intent = new Intent(this,Startscreen.class);
				startActivity(intent);
				finish();
				break;
			}
			
			case R.id.impressum: 		
			{
				Intent intent = new Intent(this,Impressum.class);
				startActivity(intent);
				finish();
				break;
			}
			
			case R.id.apolog: 		
			{
				Intent intent = new Intent(this,Appolog.class);
				startActivity(intent);
				finish();
				break;
			}
			
			case R.id.natursteine: 		
			{
				Intent intent = new Intent(this,Natursteine.class);
				startActivity(intent);
				finish();
				break;
			}
			
			case R.id.enzy: 		
			{
				Intent intent = new Intent(this,Enzyklopaedie.class);
				startActivity(intent);
				finish();
				break;
			}
			
			
			default:break;
		}
	
	}
	
	/**
	 * Button Zurueck wird gedrueckt
	 */
	@Override
	public void onBackPressed()
			{
		// Back reopens the start menu instead of only finishing, since Startscreen finished itself
		// on the way here.
		Intent intent = new Intent(this,Startscreen.class);
		startActivity(intent);
		finish();
			}
	

	 
}
