/*
 * Shows one stone's picture and name and lets the user step through the stones with horizontal
 * flings, or open the description with an upward fling or the beschreibung button. The starting
 * stone arrives as a map in the "Position" extra from Natursteine, and its id becomes the position
 * counter. The full list is parsed again from assets/bilderdata.xml so that neighbouring stones
 * can be shown. The fields name, iconfile, beschreibung and ort hold the stone on screen, and
 * startSlidingDrawerActivity passes them to NatursteineBeschreibung.
 */
package com.talterio.dekorsteine;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

	public class NatursteineBild extends Activity implements View.OnClickListener {
		
	    public static final int ANDROID_BUILD_GINGERBREAD = Build.VERSION_CODES.GINGERBREAD; 
		public static final int SCREEN_ORIENTATION_SENSOR_LANDSCAPE = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
		ImageButton imgIcon;
		 TextView tvbeschreibung, tvname, gestureEvent;
		 String steinposition = "";
		 String id = "";
		 String name = "";
		 String beschreibung = "";
		 String iconfile = "";
		 String ort = "";
		/**
		 * One-based number of the stone on screen, taken from its id; because the list is
		 * zero-based, get(position) is the next stone and get(position - 2) is the previous one.
		 */
		int position;
		List<HashMap<String, String>> bilderDataCollection;
	    static final String KEY_TAG="bilderdata";
	    static final String KEY_ID="id";
	    static final String KEY_NAME="name";
	    static final String KEY_ICON="icon";
	    static final String KEY_BESCHREIBUNG="beschreibung";
	    static final String KEY_ORT="ort";
	    
	    GestureDetector.SimpleOnGestureListener simpleOnGestureListener = new GestureDetector.SimpleOnGestureListener(){

		     @Override
		     public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		      // Minimum travel in pixels along either axis. The checks run in the order left, up,
		      // right, so a diagonal fling that passes both the left and the up test counts as
		      // left.
		      float sensitvity = 50;
		     // e1 is the touch-down and e2 the release, so a positive e1.x - e2.x means the finger
		     // moved left.
		     if((e1.getX() - e2.getX()) > sensitvity){
			  // after the last stone continue with the first one
			  if (position==40)
			  {
				   position = 0;
			  }
			  System.out.println(position);
			  
			  tvname = (TextView)findViewById(R.id.textViewName);
		 	   imgIcon= (ImageButton) findViewById(R.id.imageButtonAlpha);
		 	    // The image starts 1600 pixels to the right and slides into place over 800 ms;
		 	    // setFillAfter keeps it at the end position.
		 	    TranslateAnimation anim = new TranslateAnimation(1600,0,0,0);
		 	    anim.setDuration(800);
		 	    anim.setFillAfter(true);
		 	    imgIcon.startAnimation(anim);

		 	   // Worked case: with position 5, get(5) is the sixth entry, which is shown, and
		 	   // position becomes 6. At 40, the reset to 0 makes get(0) show the first entry, and
		 	   // position becomes 1.
		 	   ort = bilderDataCollection.get(position).get(KEY_ORT);
		 	   beschreibung = bilderDataCollection.get(position).get(KEY_BESCHREIBUNG);
		 	   name = bilderDataCollection.get(position).get(KEY_NAME);
		 	   iconfile= bilderDataCollection.get(position).get(KEY_ICON);  
		 	  
			String uri = "drawable/"+iconfile;

	         int imageBtnResource = getResources().getIdentifier(uri, null, getPackageName());
	         Drawable dimgbutton = getResources().getDrawable(imageBtnResource); 
		 	   tvname.setText(name);
	         	imgIcon.setImageDrawable(dimgbutton);
			

		      // The counter is incremented only after the lookup, so it again matches the
		      // one-based number of the stone now shown.
		      position = position + 1;
		      
		      }
		      else if ((e1.getY() - e2.getY()) > sensitvity) {
		    	  
		 		// An upward fling opens the description, just as the beschreibung button does.
		 		startSlidingDrawerActivity();
		      }
		      else if ((e2.getX() - e1.getX()) > sensitvity) {
		    	  
		    	  // before the first stone continue with the last one
		    	  if (position==1)
		    	  {
		    		  // 41 makes position - 2 below give index 39, the 40th entry, and the
		    		  // decrement then leaves position at 40.
		    		  position = 41;
		    	  }
		    	  
		    	  System.out.println(position); 		  
		    	  
		    	  tvname = (TextView)findViewById(R.id.textViewName);
		 	   imgIcon= (ImageButton) findViewById(R.id.imageButtonAlpha);
		 	    // Mirror of the left fling: here the image enters from 1600 pixels to the left.
		 	    TranslateAnimation anim = new TranslateAnimation(-1600,0,0,0);
		 	    anim.setDuration(800);
		 	    anim.setFillAfter(true);
		 	    imgIcon.startAnimation(anim);
		 	    
		 	 
		 	   
		 	   // With position 5, get(3) is the fourth entry, shown as stone 4, and position then
		 	   // drops to 4.
		 	   beschreibung = bilderDataCollection.get(position-2).get(KEY_BESCHREIBUNG);
		 	   name = bilderDataCollection.get(position-2).get(KEY_NAME);
		 	   iconfile= bilderDataCollection.get(position-2).get(KEY_ICON);  
		 	   ort= bilderDataCollection.get(position-2).get(KEY_ORT);
		 	   
		 	   
		 		String uri = "drawable/"+iconfile;

		         int imageBtnResource = getResources().getIdentifier(uri, null, getPackageName());
		         Drawable dimgbutton = getResources().getDrawable(imageBtnResource); 
			 	   tvname.setText(name);
		         	imgIcon.setImageDrawable(dimgbutton);
		         	
		         	
		      position = position - 1;        	
		 		
		         	
		      }
		      
		      
		      
		 
		          // Returns whatever SimpleOnGestureListener returns for onFling, not whether a
		          // swipe was handled.
		          return super.onFling(e1, e2, velocityX, velocityY);
		         }
		         
		        }; 

		    GestureDetector gestureDetector = new GestureDetector(simpleOnGestureListener);

		    
		    
	    
		    public void onCreate(Bundle savedInstanceState) {
	            super.onCreate(savedInstanceState);
	            
	            
	            if (Build.VERSION.SDK_INT >= ANDROID_BUILD_GINGERBREAD){
	                setRequestedOrientation(SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
	     }
			    setContentView(R.layout.natursteinebild);

			    Button beschreibung = (Button) findViewById(R.id.beschreibung);
			    beschreibung.setOnClickListener(this);
			    
			    Button back = (Button)findViewById(R.id.back);
			    back.setOnClickListener(this);
			    
		        imgIcon = (ImageButton) findViewById(R.id.imageButtonAlpha);
		        tvname = (TextView) findViewById(R.id.textViewName);

		        Intent intent = getIntent();

		          @SuppressWarnings("unchecked")
				HashMap<String, String> Positionen = (HashMap<String, String>) intent.getSerializableExtra("Position");

		          id = Positionen.get(KEY_ID);
		          // Integer.parseInt throws NumberFormatException if the id text is not a plain
		          // integer, and this call is not covered by the try below.
		          position = Integer.parseInt(id);
		          
		          name = Positionen.get(KEY_NAME);
		          ort = Positionen.get(KEY_ORT);
		          iconfile= Positionen.get(KEY_ICON);
		          this.beschreibung = Positionen.get(KEY_BESCHREIBUNG);
			    
		        DocumentBuilderFactory docBuilderFactory;
		        DocumentBuilder docBuilder;
		        Document doc;
		        try {
		          
		            docBuilderFactory = DocumentBuilderFactory.newInstance();
		            docBuilder = docBuilderFactory.newDocumentBuilder();
		            // Same parse as in Natursteine, repeated here so the fling handlers have the
		            // neighbouring entries; the list must keep document order for the position
		            // arithmetic to hold.
		            try (InputStream bilderStream = getAssets().open("bilderdata.xml")) {
		                doc = docBuilder.parse (bilderStream);
		            }
		            
		            // normalize document
		            bilderDataCollection = new ArrayList<HashMap<String,String>>();
		            doc.getDocumentElement().normalize();
		            NodeList bilderList = doc.getElementsByTagName(KEY_TAG);


		          for(int i = 0; i <bilderList.getLength(); i++){
		               HashMap<String, String> map = new HashMap<String,String>();
		                Node bilderNode = bilderList.item(i);
		                if(bilderNode.getNodeType() == Node.ELEMENT_NODE){

		                    Element bilderElement = (Element)bilderNode;
		                

		                    NodeList idList = bilderElement.getElementsByTagName(KEY_ID);
		                    Element firstIdElement = (Element)idList.item(0);

		                    NodeList textIdList = firstIdElement.getChildNodes();
		                    map.put(KEY_ID, textIdList.item(0).getNodeValue().trim());


		                    NodeList nameList = bilderElement.getElementsByTagName(KEY_NAME);
		                    Element firstNameElement = (Element)nameList.item(0);

		                    NodeList textNameList = firstNameElement.getChildNodes();
		                    map.put(KEY_NAME, textNameList.item(0).getNodeValue().trim());
		                    map.put("txt", KEY_NAME);
		                    
		                    NodeList beschreibungList = bilderElement.getElementsByTagName(KEY_BESCHREIBUNG);
		                    Element firstBeschreibungElement = (Element)beschreibungList.item(0);

		                    NodeList textBeschreibungList = firstBeschreibungElement.getChildNodes();
		                    map.put(KEY_BESCHREIBUNG, textBeschreibungList.item(0).getNodeValue().trim());

		                    NodeList ortList = bilderElement.getElementsByTagName(KEY_ORT);
		                    Element firstOrtElement = (Element)ortList.item(0);

		                    NodeList textOrtList = firstOrtElement.getChildNodes();
		                    map.put(KEY_ORT, textOrtList.item(0).getNodeValue().trim());
		                    
		                    
		                    
		                    NodeList iconList = bilderElement.getElementsByTagName(KEY_ICON);
		                    Element firstIconElement = (Element)iconList.item(0);

		                    NodeList textIconList = firstIconElement.getChildNodes();
		                    map.put(KEY_ICON, textIconList.item(0).getNodeValue().trim());



		                    bilderDataCollection.add(map);
		            
		                }
		                // Uses the values taken from the extra, not from the entry just parsed, so
		                // each pass of the loop sets the same picture and name.
		                String uri = "drawable/"+iconfile;

		                int imageBtnResource = getResources().getIdentifier(uri, null, getPackageName());
		                Drawable dimgbutton = getResources().getDrawable(imageBtnResource); 

		                tvname.setText(name);
		                imgIcon.setImageDrawable(dimgbutton);

		                }
		                }
		      
	   
		            catch(IOException e) 
		            {
		                Log.e("Error", e.getMessage());
		            }
		            catch (Exception ex)
		            {
		                Log.e("Error", "Loading exception");

		            }
			    
	  
		      	
		      
		    }
		    public void onClick(View V){
		    

				 // Only the two buttons are handled; any other id passes through the switch with
				 // no effect.
				 switch (V.getId()) {
				 
				
		
				case R.id.back:   
				     finish();
				     break; 
				
				case R.id.beschreibung: 
					 startSlidingDrawerActivity();
					break;
					
					}
				 
				 
				 }
	
		   @Override
		    public void onBackPressed() {
		  	 	// Back simply finishes, which returns to the gallery because the gallery started
		  	 	// this screen without finishing itself.
		  	 	finish();
		    	}
		    
		    public boolean onTouchEvent(MotionEvent event) {

		       return gestureDetector.onTouchEvent(event);
		      }
		  	   
		    /**
		     * Public, void and taking a View: the signature an android:onClick attribute in a
		     * layout requires.
		     */
		    public void startSlidingDrawerFromXml(View v){
		       startSlidingDrawerActivity();
		      }

		     /**
		      * Starts the description without finishing, so when the description finishes, this
		      * screen is shown again with the same stone and position.
		      */
		     private void startSlidingDrawerActivity() {
		    	 
		    	 	Intent in = new Intent(NatursteineBild.this, NatursteineBeschreibung.class);
		    	    
			 		// The four datenpaket keys are the ones that NatursteineBeschreibung reads.
	                in.putExtra("datenpaket1", name);
	                in.putExtra("datenpaket2", iconfile);
	                in.putExtra("datenpaket3", beschreibung);
	                in.putExtra("datenpaket4", ort);
                    startActivity(in);	    	 
		    	
		    	 
		    }


	
	}
