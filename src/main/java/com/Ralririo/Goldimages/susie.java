/*
 * Shows a three-button screen whose labels and link parts come from the "figs" preferences, and
 * decides once, in onCreate, whether to call onwards.loadAndShow. onCreate copies the preference
 * values into fields, writes births to "temp", and sets state to journal only when every nested
 * check passes. onResume reads state on each resume after the first and closes the screen when
 * state differs from journal. onClick clears state before it finishes, opens this package through
 * openStorePage, or sends a share intent, so a return from either of the last two also closes the
 * screen. onActivityResult hands results to onwards.
 */
package com.Ralririo.Goldimages;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;

import com.google.gson.Gson;

import java.util.List;

@SuppressWarnings("ALL")
public class susie extends Activity implements View.OnClickListener{
   
	/**
	 * Read from the "births" key; onCreate writes it to "temp", and onResume writes it there again
	 * just before it closes the screen.
	 */
	String births;
	String journal;
	String vacant;	
	String navigatorUri;
	String dodgeUri;	
	String phyllis;
	String quantities;
	String handjob;
	String targetPackage;	
	String weblog;
	Boolean started;
	String empty;
	/**
	 * Stays null unless onCreate's checks all pass, then equals journal; each button sets it to
	 * "", and onResume compares it against journal.
	 */
	String state;			
	SharedPreferences prefs;	
	/**
	 * Counts onResume calls since onCreate reset it; the first resume, which directly follows
	 * creation, never closes the screen.
	 */
	long resumeCount = 0;

		@Override
		protected void onDestroy() { super.onDestroy(); }
		
	@Override
	protected void onResume() {
	super.onResume();
	   prefs = getSharedPreferences("figs", MODE_PRIVATE);
	   resumeCount++;
	   // From the second resume on, close unless state still holds the value set in onCreate
	   if (resumeCount > 1) {
		   boolean nfallow = false;

		   if(resumeCount > 1) {
			   if(state != null && state.equals(journal)) {
				   nfallow = true;
			   }
		   }
		   
		   if(nfallow==false) {
		   prefs.edit().putString("temp", births ).apply();		   	
		   finish();
		   
		   }
	   }				
	   }
		
	    @Override
		public void onCreate(Bundle bundle) {
			super.onCreate(bundle);

		    resumeCount = 0; 
		    // With readAgain false, the defaults from R.xml.figs are applied only if they were not
		    // applied before, so the reads below see stored values.
		    PreferenceManager.setDefaultValues(this, "figs", Context.MODE_PRIVATE, R.xml.figs, false);
		    prefs = getSharedPreferences("figs",	                      Context.MODE_PRIVATE);
			empty = "";
		      births = prefs.getString("births", "");
		     phyllis = prefs.getString("phyllis", "");
		     journal = prefs.getString("journal", "");
		      vacant = prefs.getString("vacant", "");	
		     
		     navigatorUri = prefs.getString("navigator", empty);
		     dodgeUri = prefs.getString("dodge", empty);
		     quantities = prefs.getString("quantities", empty);
		     handjob = prefs.getString("handjob", empty);
		     // Package name that openStorePage looks for among the activities able to open
		     // navigatorUri links.
		     targetPackage = prefs.getString("nigerian", empty);		
		     weblog = prefs.getString("weblog", empty);  
			  setContentView(R.layout.fulfilling);
			  
			  Button genBtn3 = (Button) findViewById(R.id.messiah);			  
			  genBtn3.setText(prefs.getString("audiences", ""));
			  genBtn3.setOnClickListener(this);
			  
			  Button btn = (Button) findViewById(R.id.apartments);			  
			  btn.setText(prefs.getString("scarlet", ""));
			  btn.setOnClickListener(this);

			  Button btnn = (Button) findViewById(R.id.full);			  
			  btnn.setText(prefs.getString("bruce", ""));
			  btnn.setOnClickListener(this);
			  
			     prefs.edit().putString("temp", births ).apply();			  
		         started = true;
		         findViewById(R.id.messiah).setOnClickListener(this);
		         // The "timely" preference holds a JSON object; only its kaman11 string is used
		         // here, and a null value becomes "" before jairaj reads it.
		         dayada dsada = new Gson().fromJson(prefs.getString("timely", ""), dayada.class); 
		         if(dsada.kaman11 == null)  dsada.kaman11 = "";		 
			   onwards.loadSettings(this);
				 // The limits below (maxViewsToday, maxClicksToday, skip, interval, maxShown,
				 // network, adUnitId, waitMs) all come from this jairaj object.
				 jairaj rule = new jairaj(dsada.kaman11);			 
				 // state is set to journal only if both count checks pass, "healthy" is below 1,
				 // "secs" is true and onwards.countCallAndCheck returns true. Otherwise state stays null and
				 // the next resume finishes the activity.
				 if (onwards.dailyViews(this, phyllis) < rule.maxViewsToday)        {
					 if (onwards.dailyClicks(this, phyllis) < rule.maxClicksToday)              {					    		
			     if(prefs.getLong("healthy", 0 ) < 1) {
					    		
					    		if(prefs.getBoolean("secs", false)) {
					    			if (onwards.countCallAndCheck(this, phyllis,  rule.skip, rule.interval, rule.maxShown)) {					    	
						    		state = journal;
						    		onwards.setNetwork(	rule.network);
							    	onwards.loadAndShow(rule.adUnitId, this,  rule.waitMs, phyllis);
							    	}									    				                                                          
					    		}
					    	}					
					        }
		         }
	}	

		
		@Override
		public void onClick(View vw) {
			switch (vw.getId()) {
			case R.id.messiah:
					// Clearing state makes onResume close this screen if the user returns, unless
					// journal is itself "".
					state = "";
					 finish();		
			 break;
			case R.id.full:
				    state = "";
				    // Opens this app's own package through openStorePage.
				    openStorePage(this, getPackageName());
			break;		
			
			case R.id.apartments:
				state = "";
		    Intent shareIntent = new Intent();
	        shareIntent.setAction(Intent.ACTION_SEND);
	        // Unlike universe, the shared text uses a fixed store address, not dodgeUri.
	        shareIntent.putExtra(Intent.EXTRA_TEXT, "http://play.google.com/store/apps/details?id=" + getPackageName());
	        shareIntent.setType("text/plain");
	        startActivity(shareIntent);
         break;
        }
 }

	   /**
	    * Builds the link from navigatorUri or, as a fallback, dodgeUri followed by packageName,
	    * and starts an activity for it.
	    */
	   public void openStorePage(Context context, String packageName) {
			
			 // Open with the app named by targetPackage if it handles the URI, else use the fallback URI

	        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(navigatorUri  + packageName));

	        final PackageManager pm = context.getPackageManager();
	        // Flags 0 apply no extra filter, so every activity able to handle the link is listed.
	        final List<ResolveInfo> resInfo = pm.queryIntentActivities(intent, 0);

	        Boolean appFound = false;
	        for (final ResolveInfo info : resInfo) {
	        	final String packageN = info.activityInfo.applicationInfo.packageName; 
	            // Only an activity from targetPackage is used; the first match is started and the
	            // loop stops.
	            if (packageN.equals(targetPackage)) {
	                final ComponentName comp = new ComponentName(
	                        info.activityInfo.applicationInfo.packageName,
	                        info.activityInfo.name);
	                // The explicit activity is started in its own task with any activities above
	                // it cleared.
	                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	                intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
	                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	                intent.setComponent(comp);
	                appFound = true;
	                context.startActivity(intent);
	                break;
	            }
	        }

	        // Also taken when no activity at all handles the navigatorUri link.
	        if (!appFound) context.startActivity(new Intent(
	                    Intent.ACTION_VIEW, Uri.parse(dodgeUri + packageName)));
	    }
	
	  @Override
	    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {

	    	// Every activity result is passed on to onwards.onActivityResult unchanged.
	    	onwards.onActivityResult(requestCode, resultCode, intent);
	  }   


	}
