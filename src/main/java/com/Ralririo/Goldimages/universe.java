/*
 * Builds a screen of eight rows from "figs" preference strings, each row having a label, an image
 * and a second text that every row reads from "prajit". Tapping a row's image passes a package
 * name, read from that row's own key at tap time, to openStorePage. onCreate also writes frey to
 * "temp", sets a bitmap background and runs the same nested checks as susie, keyed by defend, to
 * decide whether onwards.setNetwork and onwards.loadAndShow run. The options menu's share item
 * sends dodgeUri plus this package name with the MIME type from weblog. Unlike susie, nothing here
 * closes the screen on resume, and exits only finishes it.
 */
package com.Ralririo.Goldimages;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.List;

@SuppressWarnings("ALL")
public class universe extends Activity {

	/**
	 * Read from "frey" and written to "temp" during onCreate.
	 */
	String frey;	
	/**
	 * Identifier passed to onwards' view, click and call counters and to loadAndShow, in the same
	 * role as phyllis in susie.
	 */
	String defend;
	String navigatorUri;
	String dodgeUri;	
	String empty;
	String quantities;
	String handjob;
	String targetPackage;
	/**
	 * Used as the MIME type of the share intent in onOptionsItemSelected.
	 */
	String weblog;
	String thorough;
	
	SharedPreferences prefs;
	SharedPreferences.Editor editor;

	 /**
	  * Public with a single View argument, the form a layout onClick attribute needs; it only
	  * finishes the activity.
	  */
	 public void exits(View v) {
		 finish();
	 }
	 
    @Override
	protected void onCreate(Bundle bundle) {
	   super.onCreate(bundle);
	   setContentView(R.layout.rhymes);
       prefs = getSharedPreferences("figs", Context.MODE_PRIVATE);
	          empty = "";
	          frey = prefs.getString("frey", empty);
              defend = prefs.getString("defend", empty);
	          navigatorUri = prefs.getString("navigator", empty);
		      dodgeUri = prefs.getString("dodge", empty);
		      quantities = prefs.getString("quantities", empty);
		      handjob = prefs.getString("handjob", empty);
		      targetPackage = prefs.getString("nigerian", empty);	
		      weblog = prefs.getString("weblog", empty);	
		      thorough = prefs.getString("thorough", empty);	
		      // A fresh getSharedPreferences call on the same "figs" file, so this write reaches
		      // the same store as prefs.
		      getSharedPreferences("figs", MODE_PRIVATE).edit().putString("temp", frey).apply();
		      
		      TextView txxt = (TextView) findViewById(R.id.issues);
	     	  // The "repeat" text sits outside the eight rows that follow.
	     	  txxt.setText( prefs.getString("repeat",empty));
			  	         
	     	  txxt = (TextView) findViewById(R.id.torch);
	     	  // First row: torch shows "becky", the ipods image opens the package stored under
	     	  // "chopper", and aperture shows "prajit".
	     	  txxt.setText( prefs.getString("becky",empty)); ImageView emailImageView = (ImageView) findViewById(R.id.ipods);
	     	  txxt = (TextView) findViewById(R.id.aperture);
	     	  txxt.setText( prefs.getString("prajit",empty));
	     	  emailImageView.setOnClickListener(new View.OnClickListener() {

	      		public void onClick(View v) {							
	      			
	      			// The key is read on each tap, not at creation, so a value changed in
	      			// preferences later is the one used.
	      			openStorePage(universe.this, prefs.getString("chopper",empty));
	      		}

	      	});

	     	 txxt = (TextView) findViewById(R.id.brandon);
	     	 txxt.setText( prefs.getString("rehan",empty));
	     	 ImageView emailImageVieww = (ImageView) findViewById(R.id.perform);
	     	 txxt = (TextView) findViewById(R.id.rammohan);
	     	 txxt.setText( prefs.getString("prajit",empty));
	     	 // Reassigning emailImageView or emailImageVieww later does not alter listeners
	     	 // already set, because each listener is attached to the view object.
	     	 emailImageVieww.setOnClickListener(new View.OnClickListener() {

	      		public void onClick(View v) {							
	      			
	      			openStorePage(universe.this, prefs.getString("ignorant",empty));
	      		}

	      	});
	     	 
	     	 // The remaining rows repeat the pattern with keys achieved/validation,
	     	 // smritiman/convince, bitasok/redirect, phonephone/brazil, avoided/granny and
	     	 // ounce/paper.
	     	 txxt = (TextView) findViewById(R.id.protectors);
		     	 txxt.setText( prefs.getString("achieved",empty));
		     	 emailImageView = (ImageView) findViewById(R.id.lithium);
		     	 txxt = (TextView) findViewById(R.id.overstock);
		     	 txxt.setText( prefs.getString("prajit",empty));
		     	 emailImageView.setOnClickListener(new View.OnClickListener() {

		      		public void onClick(View v) {							
		      			
		      			openStorePage(universe.this, prefs.getString("validation",empty));
		      		}

		      	});
		     	 
		     	 txxt = (TextView) findViewById(R.id.dominate);
		     	 txxt.setText( prefs.getString("smritiman",empty));
		     	 emailImageView = (ImageView) findViewById(R.id.governors);
		     	 txxt = (TextView) findViewById(R.id.shore);
		     	 txxt.setText( prefs.getString("prajit",empty));
		     	 emailImageView.setOnClickListener(new View.OnClickListener() {

		      		public void onClick(View v) {							
		      			
		      			openStorePage(universe.this, prefs.getString("convince",empty));
		      		}

		      	});
		     	 
		     	 txxt = (TextView) findViewById(R.id.spokane);
		     	 txxt.setText( prefs.getString("bitasok",empty));
		     	 emailImageView = (ImageView) findViewById(R.id.wayne);
		     	 txxt = (TextView) findViewById(R.id.recess);
		     	 txxt.setText( prefs.getString("prajit",empty));
		     	 emailImageView.setOnClickListener(new View.OnClickListener() {

		      		public void onClick(View v) {							
		      			
		      			openStorePage(universe.this, prefs.getString("redirect",empty));
		      		}

		      	});
		     	 
		     	 txxt = (TextView) findViewById(R.id.hong);
		     	 txxt.setText( prefs.getString("phonephone",empty));
		     	 emailImageView = (ImageView) findViewById(R.id.morrison);
		     	 txxt = (TextView) findViewById(R.id.parcels);
		     	 txxt.setText( prefs.getString("prajit",empty));
		     	 emailImageView.setOnClickListener(new View.OnClickListener() {

		      		public void onClick(View v) {							
		      			
		      			openStorePage(universe.this, prefs.getString("brazil",empty));
		      		}

		      	});
		     	 
		     	 txxt = (TextView) findViewById(R.id.broadband);
		     	 txxt.setText( prefs.getString("avoided",empty));
		     	 emailImageView = (ImageView) findViewById(R.id.exhaustive);
		     	 txxt = (TextView) findViewById(R.id.proofs);
		     	 txxt.setText( prefs.getString("prajit",empty));
		     	 emailImageView.setOnClickListener(new View.OnClickListener() {

		      		public void onClick(View v) {							
		      			
		      			openStorePage(universe.this, prefs.getString("granny",empty));
		      		}

		      	});
		     	 
		     	 txxt = (TextView) findViewById(R.id.pumpkin);
		     	 txxt.setText( prefs.getString("ounce",empty));
		     	 emailImageView = (ImageView) findViewById(R.id.clears);
		     	 txxt = (TextView) findViewById(R.id.nuevo);
		     	 txxt.setText( prefs.getString("prajit",empty));
		     	 emailImageView.setOnClickListener(new View.OnClickListener() {

		      		public void onClick(View v) {							
		      			
		      			openStorePage(universe.this, prefs.getString("paper",empty));
		      		}

		      	});
		     	 
		    	  RelativeLayout parent = (RelativeLayout) findViewById(R.id.mainLL);
		    	  parent.setBackgroundColor(Color.rgb(0, 0, 0));
		    	  // Decodes the thereafter resource into a bitmap and wraps it as the layout's
		    	  // background drawable, replacing the colour just set.
		    	  Drawable background= new BitmapDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.thereafter));
		    	  parent.setBackgroundDrawable(background);
		    	  
		         // Uses the same checks as susie.onCreate, but keyed by kaman41 and defend. No
		         // state field exists here, so the outcome only decides whether onwards.setNetwork and
		         // onwards.loadAndShow run.
		         dayada dsada = new Gson().fromJson(prefs.getString("timely", empty), dayada.class); 
		         // Only kaman41 of the parsed "timely" object is used here; null becomes empty
		         // before jairaj reads it.
		         if(dsada.kaman41 == null)  dsada.kaman41 = empty;		  
		         
				    // Settings are loaded before the counters below are read, in the same order as
				    // susie.onCreate.
				    onwards.loadSettings(this);					 
					 jairaj rule = new jairaj(dsada.kaman41);													    	
					 if (onwards.dailyViews(this, defend) < rule.maxViewsToday)                {
					 if (onwards.dailyClicks(this, defend) < rule.maxClicksToday)              {					    		
				     // A missing "healthy" value counts as 0, which passes; any stored value of 1
				     // or more stops the checks.
				     if(prefs.getLong("healthy", 0 ) < 1) {				    		
				    		// A missing "secs" value counts as false, so nothing past this point
				    		// runs until that key is set true.
				    		if(prefs.getBoolean("secs", false)) {				    			
				    		if (onwards.countCallAndCheck(this, defend,  rule.skip, rule.interval, rule.maxShown)) {					    	
					    		
					    		onwards.setNetwork(	rule.network);
						    	onwards.loadAndShow(rule.adUnitId, this,  rule.waitMs, defend);	
						    				
				    		}
				    	 }				
				      }				 
					}			          
				  }
    }

  @Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu, menu);
		// The menu from R.menu.menu is inflated first, then the superclass result is returned.
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle presses on the action bar items
		switch (item.getItemId()) {
		case R.id.action_share:
			Intent shareIntent = new Intent();
	        shareIntent.setAction(Intent.ACTION_SEND);
	        // The shared text is dodgeUri followed by this app's package name, the same form
	        // openStorePage uses for its fallback link.
	        shareIntent.putExtra(Intent.EXTRA_TEXT, 
	        		dodgeUri + getPackageName());
	        shareIntent.setType(weblog);
	        startActivity(shareIntent);
			return true;
			
		default:
			// Items other than action_share get the default handling of the superclass.
			return super.onOptionsItemSelected(item);
		}
	}
   	
	  @Override
	    protected void onPause() {
	    	super.onPause();	    	
	    }

	    @Override
	    protected void onResume() {
	    	// Only calls super; with no resume counter here, returning to this screen never closes
	    	// it.
	    	super.onResume();
	    }
	    
	   /**
	    * Same lookup as susie.openStorePage. An activity from targetPackage that resolves navigatorUri +
	    * packageName is launched directly in a new task with its top cleared. If no such activity
	    * exists, dodgeUri + packageName is opened as a plain view intent instead.
	    */
	   public void openStorePage(Context context, String packageName) {
			
			 // Open with the app named by targetPackage if it handles the URI, else use the fallback URI

	        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(navigatorUri  + packageName));

	        final PackageManager pm = context.getPackageManager();
	        final List<ResolveInfo> resInfo = pm.queryIntentActivities(intent, 0);

	        // Stays false when no listed activity belongs to targetPackage, which sends control to
	        // the dodgeUri fallback below.
	        Boolean appFound = false;
	        for (final ResolveInfo info : resInfo) {
	        	final String packageN = info.activityInfo.applicationInfo.packageName; 
	            if (packageN.equals(targetPackage)) {
	                final ComponentName comp = new ComponentName(
	                        info.activityInfo.applicationInfo.packageName,
	                        info.activityInfo.name);
	                // The matching activity is started by explicit component in a new task with
	                // activities above it cleared.
	                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	                intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
	                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	                intent.setComponent(comp);
	                appFound = true;
	                context.startActivity(intent);
	                break;	               
	            }
	        }

	        // A plain view intent, so the system picks whichever activity handles the dodgeUri
	        // link.
	        if (!appFound) context.startActivity(new Intent(
	                    Intent.ACTION_VIEW, Uri.parse(dodgeUri + packageName)));
	    }
	   
	     @Override
	    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
	    	// Every activity result is passed on to onwards.onActivityResult unchanged.
	    	onwards.onActivityResult(requestCode, resultCode, intent);
	   }

}
