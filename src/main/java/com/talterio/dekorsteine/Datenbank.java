/*
 * A text screen that asks for sensor landscape on Gingerbread and later, shows the layout that
 * layout() names, and returns to Wir by its back button or the back key. It finishes itself either
 * way. Subclasses change only layout(), so onCreate, the click handling and the back behaviour are
 * shared by all three screens.
 */
package com.talterio.dekorsteine;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class Datenbank extends Activity implements View.OnClickListener  {
	
	public static final int ANDROID_BUILD_GINGERBREAD = Build.VERSION_CODES.GINGERBREAD; 
	public static final int SCREEN_ORIENTATION_SENSOR_LANDSCAPE = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Sensor landscape exists only from API level 9, so older devices keep their default
        // orientation.
        if (Build.VERSION.SDK_INT >= ANDROID_BUILD_GINGERBREAD){
            setRequestedOrientation(SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
 }
        
	    setContentView(layout());
	    // Every layout that layout() returns needs a view with id back, or findViewById gives null
	    // and onCreate fails here.
	    Button back = (Button)findViewById(R.id.back);
	    back.setOnClickListener(this);
	} 
	
	/**
	 * The layout of this screen. Enzyklopaedie and Impressum work the same way and give their own.
	 */
	protected int layout() {
		return R.layout.datenbank;
	}

	/**
	 * Wir finished itself when it opened this screen, so the button and the system back key both
	 * start it again.
	 */
	public void onClick(View V){
	 switch (V.getId()) {

	case R.id.back:
		startActivity(new Intent(this, Wir.class));
		// Finishing after the start takes this screen off the back stack, so Wir replaces it
		// instead of stacking above it.
		finish();
		break;
	
	default:
		break;
	 	   }
	}
	
    @Override
    public void onBackPressed() {
    	// super is not called, so the default finish-only behaviour gives way to the same restart
    	// of Wir as the button.
    	startActivity(new Intent(this, Wir.class));
    	finish();
    }

}
