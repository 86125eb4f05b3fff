/*
 * Shows the full description of one stone, sliding in from the bottom over NatursteineBild and
 * sliding out the same way when it finishes. All data arrives as four string extras, and the icon
 * extra is a drawable name that is resolved at runtime. The back button, whose label is built from
 * the stone name, and a downward fling both just finish the activity, which returns to the picture
 * screen.
 */
package com.talterio.dekorsteine;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

public class NatursteineBeschreibung extends Activity implements View.OnClickListener   {

	public static final int ANDROID_BUILD_GINGERBREAD = Build.VERSION_CODES.GINGERBREAD; 
  	public static final int SCREEN_ORIENTATION_SENSOR_LANDSCAPE = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
 	ImageButton imgIcon;
 	TextView beschreibung;
 	
 	
	GestureDetector.SimpleOnGestureListener simpleOnGestureListener = new GestureDetector.SimpleOnGestureListener(){

	     @Override
	     public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
	      // Minimum vertical travel in pixels: with e1 at y=100 and e2 at y=180, the difference of
	      // 80 exceeds 50 and the screen closes.
	      float sensitvity = 50;
	      // a downward swipe closes the description
	      if((e2.getY() - e1.getY())>sensitvity){

	       finish();
	      }

	      return super.onFling(e1, e2, velocityX, velocityY); 
	     }
	    };

	    GestureDetector gestureDetector = new GestureDetector(simpleOnGestureListener);

	    @Override
	    public void onCreate(Bundle savedInstanceState) {
   super.onCreate(savedInstanceState);
        
        
        if (Build.VERSION.SDK_INT >= ANDROID_BUILD_GINGERBREAD){
            setRequestedOrientation(SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
 }
	    setContentView(R.layout.natursteineinformation);
	    overridePendingTransition(R.anim.pull_in_from_bottom, R.anim.hold);
	    // NatursteineBild puts the name, icon, description and place under keys datenpaket1..4.
	    Bundle zielkorb = getIntent().getExtras();
	    String name = zielkorb.getString("datenpaket1");
	    String iconfile = zielkorb.getString("datenpaket2");
	    String beschreibung = zielkorb.getString("datenpaket3");
	    String ort = zielkorb.getString("datenpaket4");

	    Button back = (Button)findViewById(R.id.back);
	    back.setOnClickListener(this);
	    String sonderzeichen = "< ";
		// A name such as "Granit" gives the label "< Granit".
		String lastpage = sonderzeichen.concat(name);
	    back.setText(lastpage);
	    
        imgIcon = (ImageButton) findViewById(R.id.imageButtonAlpha);
        TextView steinname = (TextView) findViewById(R.id.textViewName);
	    steinname.setText(name);
	    TextView steinbeschreibung = (TextView)findViewById(R.id.beschreibung);
	    steinbeschreibung.setText(beschreibung);
	    TextView steinort = (TextView)findViewById(R.id.textViewOrt);
	    steinort.setText(ort);
	    String uri = "drawable/"+iconfile;

        // getIdentifier returns 0 when no drawable of that name exists, and getDrawable then
        // throws Resources.NotFoundException, so every icon value must match a drawable file name.
        int imageBtnResource = getResources().getIdentifier(uri, null, getPackageName());
        Drawable dimgbutton = getResources().getDrawable(imageBtnResource); 

        imgIcon.setImageDrawable(dimgbutton);
	}

	
	public void onClick(View V){
		 switch (V.getId()) {

		case R.id.back:
			finish();
			break;
		default:
			break;
		 	   }
		}
	
	@Override
	 protected void onPause() {
	  // Setting the transition in onPause makes the slide-out play when the screen leaves,
	  // including after finish().
	  overridePendingTransition(R.anim.hold, R.anim.push_out_to_bottom);
	  super.onPause();
	 }

	 public boolean onTouchEvent(MotionEvent event) {

	  // Touches go only to the gesture detector, and its result tells the framework whether the
	  // event was consumed.
	  return gestureDetector.onTouchEvent(event);
	 }

	}
