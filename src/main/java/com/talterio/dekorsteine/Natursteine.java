/*
 * Builds the stone gallery by parsing assets/bilderdata.xml into one string map per bilderdata
 * element and feeding that list to a GridView through BilderData. Tapping a tile opens
 * NatursteineBild with that tile's map, while the three buttons and the back key switch to other
 * top-level screens and finish this one. The XML is parsed on the main thread each time the
 * activity is created.
 */
package com.talterio.dekorsteine;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;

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

public class Natursteine extends Activity implements View.OnClickListener  {

	BilderData adapter = null;
	ListView list;
    /**
     * These element names also serve as the keys in each map, so NatursteineBild can read the
     * values with its own identical constants.
     */
    static final String KEY_TAG="bilderdata";
    static final String KEY_ID="id";
    static final String KEY_NAME="name";
    static final String KEY_ICON="icon";
    static final String KEY_BESCHREIBUNG="beschreibung";
    static final String KEY_ORT="ort";
    public static final int ANDROID_BUILD_GINGERBREAD = Build.VERSION_CODES.GINGERBREAD; 
  	public static final int SCREEN_ORIENTATION_SENSOR_LANDSCAPE = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
    
    /**
     * One map per stone, in document order; the click handler treats a tile's position as its
     * index in this list.
     */
    List<HashMap<String, String>> bilderDataCollection;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        
        if (Build.VERSION.SDK_INT >= ANDROID_BUILD_GINGERBREAD){
            setRequestedOrientation(SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
 }
        setContentView(R.layout.natursteine);
       
        Button wir = (Button)findViewById(R.id.wir);
        wir.setOnClickListener(this);
        
        Button home = (Button)findViewById(R.id.home);
        home.setOnClickListener(this);

        Button einleitung = (Button)findViewById(R.id.einleitung);
        einleitung.setOnClickListener(this);
       
        DocumentBuilderFactory docBuilderFactory;
        DocumentBuilder docBuilder;
        Document doc;
        try {
          
            docBuilderFactory = DocumentBuilderFactory.newInstance();
            docBuilder = docBuilderFactory.newDocumentBuilder();
            // try-with-resources closes the asset stream right after parsing; the DOM is then
            // fully in memory, so the loop below needs no open stream.
            try (InputStream bilderStream = getAssets().open("bilderdata.xml")) {
                doc = docBuilder.parse (bilderStream);
            }
            
            // normalize document
            bilderDataCollection = new ArrayList<HashMap<String,String>>();
            // Merging adjacent text nodes lets each item(0) below see an element's text as one
            // node rather than as fragments.
            doc.getDocumentElement().normalize();
            NodeList bilderList = doc.getElementsByTagName(KEY_TAG);

          // For each bilderdata element, only the first id, name, beschreibung, ort and icon
          // children are read, each as the trimmed value of its first child node. If one of them
          // is missing or empty, item(0) returns null and the resulting NullPointerException lands
          // in the generic catch below, so the grid is never set up.
          for(int i = 0; i < bilderList.getLength(); i++){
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
                    // "txt" gets no text from the XML; it always holds the constant string "name".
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
                }
  
    		
          
	        // The grid setup sits inside the try, so it runs only when the whole file parsed; on
	        // any failure the screen shows its buttons but the grid has no adapter.
	        GridView gridView = (GridView) findViewById(R.id.grid_view);
	        gridView.setAdapter(adapter);
	        gridView.setAdapter(new BilderData(Natursteine.this, bilderDataCollection));
	        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	               Intent i= new Intent();
	               i.setClass(Natursteine.this,NatursteineBild.class);
	               // position is zero-based, while this extra carries the one-based number as
	               // text, so the third tile sends "3". The map itself goes under "Position",
	               // which works because HashMap is Serializable.
	               i.putExtra("position", String.valueOf(position+1));
	               i.putExtra("Position", bilderDataCollection.get(position));

	        	  startActivity(i);
	 
	        }
	        });  
	   
      }
		      catch(IOException e) 
        	{
        	Log.e("Error", e.getMessage());
        	}
        catch (Exception ex)
        {
        	// Catches parser configuration errors and the null lookups above; the exception itself
        	// is not logged.
        	Log.e("Error", "Loading exception");
        	
        }

      }
    
    public void onClick(View V){
		 switch (V.getId()) {

		case R.id.home:
			startActivity(new Intent(this, Startscreen.class));
			finish();
			break;
		case R.id.wir:
			 startActivity(new Intent(this, Wir.class));
			 finish();
		     break; 
		     
		case R.id.einleitung:
			 startActivity(new Intent(this, Einleitung.class));
			 finish();
		     break; 
		default:
			break;
		 	   }
		}
	
    @Override
    public void onBackPressed() {
    	// Back goes to the start screen explicitly, and finish() keeps this screen off the back
    	// stack.
    	startActivity(new Intent(this, Startscreen.class));
    		finish();
}
    }
