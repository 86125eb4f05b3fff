/*
 * Shows a landscape info screen with two buttons: one opens a store page through an ACTION_VIEW
 * intent, the other returns to the Wir screen. Both the back button and the back key start Wir and
 * finish this activity, so it does not stay on the back stack beneath the screen it opened.
 */
package com.talterio.dekorsteine;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class Appolog extends Activity implements View.OnClickListener  {
	
	/**
	 * SCREEN_ORIENTATION_SENSOR_LANDSCAPE exists only from API level 9 on; older devices keep their
	 * default orientation.
	 */
	public static final int ANDROID_BUILD_GINGERBREAD = Build.VERSION_CODES.GINGERBREAD; 
	public static final int SCREEN_ORIENTATION_SENSOR_LANDSCAPE = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        if (Build.VERSION.SDK_INT >= ANDROID_BUILD_GINGERBREAD){
            setRequestedOrientation(SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
 }
        
	    setContentView(R.layout.appolog);
	    Button back = (Button)findViewById(R.id.back);
	    back.setOnClickListener(this);
	    Button btn = (Button) findViewById(R.id.appstore);
	    // The store button gets its own anonymous listener, so the shared onClick below only has
	    // to handle the back button.
	    btn.setOnClickListener(new View.OnClickListener() {

	        @Override
	        public void onClick(View v) {
	               Intent myWebLink = new Intent(android.content.Intent.ACTION_VIEW);
	               myWebLink.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.talterio.mariusnaturstein"));
	               // If no installed app can handle the https link, startActivity throws
	               // ActivityNotFoundException.
	               startActivity(myWebLink);
	             }
	      });

	    
	} 
	
	public void onClick(View V){
	 switch (V.getId()) {

	case R.id.back:
		startActivity(new Intent(this, Wir.class));
		finish();
		break;
	
	default:
		break;
	 	   }
	}
	
    @Override
    public void onBackPressed() {
    	startActivity(new Intent(this, Wir.class));
    	finish();
    }

}
