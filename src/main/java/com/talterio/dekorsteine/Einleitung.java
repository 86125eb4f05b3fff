/*
 * Shows the introduction text in landscape with its links made tappable, and offers buttons to the
 * stone gallery (Natursteine), the start screen and the Wir screen. Each of these starts its
 * target and finishes this activity, and the back key goes to Natursteine rather than to whatever
 * activity came before.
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

public class Einleitung extends Activity implements View.OnClickListener   {
	
    public static final int ANDROID_BUILD_GINGERBREAD = Build.VERSION_CODES.GINGERBREAD; 
	public static final int SCREEN_ORIENTATION_SENSOR_LANDSCAPE = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        if (Build.VERSION.SDK_INT >= ANDROID_BUILD_GINGERBREAD){
            setRequestedOrientation(SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
 }
	    setContentView(R.layout.einleitung);
	    TextView textfeld = (TextView)findViewById(R.id.textViewInfo);
	    // Without LinkMovementMethod, links in the text would be drawn, but tapping them would not
	    // open them.
	    textfeld.setMovementMethod(LinkMovementMethod.getInstance());
	    Button home = (Button)findViewById(R.id.home);
	    home.setOnClickListener(this);
	    Button wir = (Button)findViewById(R.id.wir);
	    wir.setOnClickListener(this);
	    Button natursteine = (Button)findViewById(R.id.natursteine);
	    natursteine.setOnClickListener(this);
	   
	} 

	public void onClick(View V){
	 switch (V.getId()) {

	
	case R.id.natursteine:
		 startActivity(new Intent(this, Natursteine.class));
		 // finish() keeps navigation flat: the previous screen is not left on the back stack under
		 // the new one.
		 finish();
	     break; 
	
	case R.id.home:
		 startActivity(new Intent(this, Startscreen.class));
		 finish();
	     break; 
	     
	case R.id.wir:
		 startActivity(new Intent(this, Wir.class));
		 finish();
	     break; 
	     
	default:
		break;

	     
	 }

	 
	}
	
    @Override
    public void onBackPressed() {
    	startActivity(new Intent(this, Natursteine.class));
    		finish();
}
}
