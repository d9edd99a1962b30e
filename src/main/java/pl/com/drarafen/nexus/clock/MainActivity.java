/*
 * Builds a home screen of four colored tiles at run time inside containers from the main layout,
 * gives each tile a click listener that opens another app, and loads a banner ad. onCreate runs
 * once per creation of the activity. It reads the screen width and density, derives every tile
 * size from them, nests an image half and a label half inside each tile by weight, and then
 * attaches the listeners. The listeners are inner classes, so their startActivity calls go through
 * the enclosing activity. All four first try one intent and catch ActivityNotFoundException to try
 * another target; the alarm listener walks a chain of known clock components in turn.
 */
package pl.com.drarafen.nexus.clock;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.AlarmClock;
import android.support.v7.view.ContextThemeWrapper;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

@SuppressLint({ "NewApi", "ResourceAsColor" })
public class MainActivity extends Activity {
	
	// Containers looked up from the inflated layout that the tiles are added to; if an id were
	// missing from R.layout.main, findViewById would return null and the later addView would throw
	// a NullPointerException.
	LinearLayout mainLayout, alarmLayoutXML, faceLayoutXML, moreLayoutXML ;
	// Pixel width of a full-width tile: the screen width minus 10dp, which matches the 5dp left
	// and right margins each tile gets. For example, 720px at density 2 gives 700.
	int buttonAlarmWidth;
	Button button_alarm, button_more, button_rate;
	// Multiplier from dp to pixels, used for every margin below; the int casts truncate, so 5dp at
	// density 1.5 becomes 7px.
	float densityScr;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before the findViewById calls, which search only the view tree set here.
		setContentView(R.layout.main);
		
		mainLayout = (LinearLayout) findViewById(R.id.mainLayout);
		alarmLayoutXML = (LinearLayout) findViewById(R.id.alarmLayoutXML); 
		moreLayoutXML = (LinearLayout) findViewById(R.id.moreLayoutXML);
		faceLayoutXML = (LinearLayout) findViewById(R.id.faceLayoutXML);
		
		densityScr = this.getResources().getDisplayMetrics().density;
		Display display = getWindowManager().getDefaultDisplay();
		// Pixel width of the default display in its current orientation, read once here; every
		// tile size below is derived from it.
		int width = display.getWidth();
		buttonAlarmWidth = (int) (width - 10 * densityScr);
		
		// Alarm tile
		LinearLayout alarmLayout = new LinearLayout(new ContextThemeWrapper(MainActivity.this, R.style.btn_stand1));
		alarmLayout.setBackgroundColor(getResources().getColor(R.color.window_background1));
		// Height is half the width, giving a 2:1 tile, so the 700px example becomes 700x350. The
		// third argument is a layout weight of 80 that shares leftover space with sibling weights
		// in the parent.
		LinearLayout.LayoutParams alarmLayoutPar = new LinearLayout.LayoutParams(buttonAlarmWidth, buttonAlarmWidth/2, 80f);
		// 5dp on each side, e.g. 7px at density 1.5.
		alarmLayoutPar.setMargins((int)(densityScr*5), (int)(densityScr*5), (int)(densityScr*5), (int)(densityScr*5));
		
		// Vertical, so the two halves added next are stacked and split the tile's height by
		// weight.
		alarmLayout.setOrientation(LinearLayout.VERTICAL);
		alarmLayoutXML.addView(alarmLayout, alarmLayoutPar);
		
		LinearLayout alarmLayoutTop = new LinearLayout(MainActivity.this);
		// Both halves ask for MATCH_PARENT, so LinearLayout first measures each at the full height
		// and then shares the negative excess by weight. That leaves the 0.20 half with about 80%
		// and the 0.80 half with about 20%; in a 350px tile that is about 280px for the image and
		// 70px for the label, before any padding.
		LinearLayout.LayoutParams alarmLayoutTopPar = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
		alarmLayoutTopPar.weight = 0.20f;
		// Adding the top half before the bottom half puts the image above the label.
		alarmLayout.addView(alarmLayoutTop,alarmLayoutTopPar);
		
		LinearLayout alarmLayoutBottom = new LinearLayout(MainActivity.this);
		LinearLayout.LayoutParams alarmLayoutBottomPar = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
		alarmLayoutBottomPar.weight = 0.80f;
		alarmLayout.addView(alarmLayoutBottom,alarmLayoutBottomPar);
		
		ImageView imgAlarm = new ImageView(MainActivity.this);
		imgAlarm.setImageResource(R.drawable.alarm);
		LinearLayout.LayoutParams imgAlarmParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
		// The extra 10dp top margin pushes the icon down from the tile's top edge.
		imgAlarmParams.setMargins((int)(densityScr*5), (int)(densityScr*10), (int)(densityScr*5), (int)(densityScr*5));
		alarmLayoutTop.addView(imgAlarm, imgAlarmParams);
		
		// The themed context applies the tile's style resource to the label, as it does for the
		// tile itself.
		TextView textViewAlarm = new TextView(new ContextThemeWrapper(MainActivity.this, R.style.btn_stand1));
		LinearLayout.LayoutParams textLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
		textViewAlarm.setText("SET ALARM");
		// Sized in dip, so the label scales with screen density but not with the user's font-size
		// setting.
		textViewAlarm.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
		textViewAlarm.setTypeface(null, Typeface.BOLD);
		textViewAlarm.setGravity(Gravity.CENTER);
		alarmLayoutBottom.addView(textViewAlarm, textLayoutParams);
		
		// Rate tile
		LinearLayout rateLayout = new LinearLayout(new ContextThemeWrapper(MainActivity.this, R.style.btn_stand2));
		rateLayout.setBackgroundColor(getResources().getColor(R.color.window_background2));
		// Square tile half the full-tile width on each side, for example 350x350 with a 700px full
		// tile.
		LinearLayout.LayoutParams rateLayoutPar = new LinearLayout.LayoutParams(buttonAlarmWidth/2, buttonAlarmWidth/2, 80f);
		rateLayoutPar.setMargins((int)(densityScr*5), (int)(densityScr*5), (int)(densityScr*5), (int)(densityScr*5));
		
		rateLayout.setOrientation(LinearLayout.VERTICAL);
		// The rate and more-apps tiles both go into this one container, in that order.
		moreLayoutXML.addView(rateLayout, rateLayoutPar);
		
		LinearLayout rateLayoutTop = new LinearLayout(MainActivity.this);
		LinearLayout.LayoutParams rateLayoutTopPar = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
		rateLayoutTopPar.weight = 0.20f;
		rateLayout.addView(rateLayoutTop,rateLayoutTopPar);
		
		LinearLayout rateLayoutBottom = new LinearLayout(MainActivity.this);
		LinearLayout.LayoutParams rateLayoutBottomPar = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
		rateLayoutBottomPar.weight = 0.80f;
		rateLayout.addView(rateLayoutBottom,rateLayoutBottomPar);
		
		ImageView imgRate = new ImageView(MainActivity.this);
		imgRate.setImageResource(R.drawable.rate);
		LinearLayout.LayoutParams imgRateParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
		imgRateParams.setMargins((int)(densityScr*5), (int)(densityScr*10), (int)(densityScr*5), (int)(densityScr*5));
		rateLayoutTop.addView(imgRate, imgRateParams);
		
		TextView textViewRate = new TextView(new ContextThemeWrapper(MainActivity.this, R.style.btn_stand2));
		LinearLayout.LayoutParams textViewRateParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
		textViewRate.setText("RATE CLOCK");
		textViewRate.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
		textViewRate.setTypeface(null, Typeface.BOLD);
		textViewRate.setGravity(Gravity.CENTER);
		rateLayoutBottom.addView(textViewRate, textViewRateParams);
		
		// More apps tile
		LinearLayout moreLayout = new LinearLayout(new ContextThemeWrapper(MainActivity.this, R.style.btn_stand3));
		moreLayout.setBackgroundColor(getResources().getColor(R.color.window_background3));
		// Same square size and weight as the rate tile, so the two tiles share their container
		// evenly.
		LinearLayout.LayoutParams moreLayoutPar = new LinearLayout.LayoutParams(buttonAlarmWidth/2, buttonAlarmWidth/2, 80f);
		moreLayoutPar.setMargins((int)(densityScr*5), (int)(densityScr*5), (int)(densityScr*5), (int)(densityScr*5));
		
		moreLayout.setOrientation(LinearLayout.VERTICAL);
		moreLayoutXML.addView(moreLayout, moreLayoutPar);
		
		LinearLayout moreLayoutTop = new LinearLayout(MainActivity.this);
		LinearLayout.LayoutParams moreLayoutTopPar = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
		moreLayoutTopPar.weight = 0.20f;
		moreLayout.addView(moreLayoutTop,moreLayoutTopPar);
		
		LinearLayout moreLayoutBottom = new LinearLayout(MainActivity.this);
		LinearLayout.LayoutParams moreLayoutBottomPar = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
		moreLayoutBottomPar.weight = 0.80f;
		moreLayout.addView(moreLayoutBottom,moreLayoutBottomPar);
		
		ImageView imgMore = new ImageView(MainActivity.this);
		imgMore.setImageResource(R.drawable.more);
		LinearLayout.LayoutParams imgMoreParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
		imgMoreParams.setMargins((int)(densityScr*5), (int)(densityScr*10), (int)(densityScr*5), (int)(densityScr*5));
		moreLayoutTop.addView(imgMore, imgMoreParams);
		
		TextView textViewMore = new TextView(new ContextThemeWrapper(MainActivity.this, R.style.btn_stand3));
		LinearLayout.LayoutParams textViewMoreParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
		textViewMore.setText("MORE APPS");
		textViewMore.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
		textViewMore.setTypeface(null, Typeface.BOLD);
		textViewMore.setGravity(Gravity.CENTER);
		moreLayoutBottom.addView(textViewMore, textViewMoreParams);
		
		// Facebook tile
		LinearLayout faceLayout = new LinearLayout(new ContextThemeWrapper(MainActivity.this, R.style.btn_stand4));
		faceLayout.setBackgroundColor(getResources().getColor(R.color.window_background4));
		// Full tile width with the container's height, and a weight of 17 instead of 80.
		LinearLayout.LayoutParams faceLayoutPar = new LinearLayout.LayoutParams(buttonAlarmWidth, LinearLayout.LayoutParams.MATCH_PARENT, 17f);
		faceLayoutPar.setMargins((int)(densityScr*5), (int)(densityScr*5), (int)(densityScr*5), (int)(densityScr*5));
		
		// Horizontal, so the image and label halves sit side by side and split the width.
		faceLayout.setOrientation(LinearLayout.HORIZONTAL);
		faceLayoutXML.addView(faceLayout, faceLayoutPar);
				
		LinearLayout faceLayoutLeft = new LinearLayout(MainActivity.this);
		LinearLayout.LayoutParams faceLayoutLeftPar = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
		// By the same MATCH_PARENT weight rule, the 0.80 image side gets about 20% of the width
		// and the 0.20 label side about 80%.
		faceLayoutLeftPar.weight = 0.80f;
		faceLayout.addView(faceLayoutLeft,faceLayoutLeftPar);
		
		LinearLayout faceLayoutRight = new LinearLayout(MainActivity.this);
		LinearLayout.LayoutParams faceLayoutRightPar = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
		faceLayoutRightPar.weight = 0.2f;
		faceLayout.addView(faceLayoutRight,faceLayoutRightPar);
		
		ImageView imgFace = new ImageView(MainActivity.this);
		imgFace.setImageResource(R.drawable.facebook);
		LinearLayout.LayoutParams imgFaceParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
		faceLayoutLeft.addView(imgFace,imgFaceParams);
		
		TextView textViewFace = new TextView(new ContextThemeWrapper(MainActivity.this, R.style.btn_stand4));
		LinearLayout.LayoutParams textViewFaceParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
		textViewFace.setText("FIND US ON FACEBOOK");
		// Larger than the 20dp labels on the other tiles, since this label has the wider half of a
		// full-width tile.
		textViewFace.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 30);
		textViewFace.setTypeface(null, Typeface.BOLD);
		textViewFace.setGravity(Gravity.CENTER);
		faceLayoutRight.addView(textViewFace, textViewFaceParams);
		
		Button rateButton = new Button(MainActivity.this);
		rateButton.setLayoutParams(new LinearLayout.LayoutParams(buttonAlarmWidth/2, buttonAlarmWidth/2, 0f));
		rateButton.setText("alarm");
		
		Button moreButton = new Button(MainActivity.this);
		moreButton.setLayoutParams(new LinearLayout.LayoutParams(buttonAlarmWidth/2, buttonAlarmWidth/2, 0f));
		moreButton.setText("alarm");
		
		Button moreButton2 = new Button(MainActivity.this);
		moreButton2.setLayoutParams(new LinearLayout.LayoutParams(buttonAlarmWidth, LayoutParams.MATCH_PARENT, 0f));
		moreButton2.setText("fejs");
		
		//onClick interfaces
		alarmLayout.setOnClickListener(new alarmus());
		rateLayout.setOnClickListener(new ocen());
		moreLayout.setOnClickListener(new moree());
		faceLayout.setOnClickListener(new facebook());
		
		// Look up the AdView as a resource and load a request.
	    AdView adView = (AdView) this.findViewById(R.id.adView);
	    AdRequest adRequest = new AdRequest.Builder().build();
	    adView.loadAd(adRequest);
	}
	
	// Handles the alarm tile by trying the platform set-alarm action first, then launching known
	// clock activities directly by package and class name, and stopping at the first one that
	// starts.
	@SuppressLint("NewApi")
	public class alarmus implements View.OnClickListener{
		public Intent i = new Intent(AlarmClock.ACTION_SET_ALARM);
		Intent alarmClockIntent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		String clockImpls[][] =  {
		            {"HTC Alarm Clock", "com.htc.android.worldclock", "com.htc.android.worldclock.WorldClockTabControl" },
		            {"Standar Alarm Clock", "com.android.deskclock", "com.android.deskclock.AlarmClock"},
		            {"Froyo Nexus Alarm Clock", "com.google.android.deskclock", "com.android.deskclock.DeskClock"},
		            {"Moto Blur Alarm Clock", "com.motorola.blur.alarmclock",  "com.motorola.blur.alarmclock.AlarmClock"},
		            {"Samsung Galaxy Clock", "com.sec.android.app.clockpackage","com.sec.android.app.clockpackage.ClockPackage"}
		 };

		 boolean foundClockImpl = false;

		 @Override
		 public void onClick(View v) {
			Alarm();
		}
		
		 /**
		  * Each nested try runs only when the one before it threw ActivityNotFoundException, so
		  * the nesting order sets the priority: the generic action first, then the explicit
		  * components.
		  */
		 protected void Alarm(){	  
			    try{	
			    	// With no extras, this action asks whichever app handles it to show its own
			    	// alarm-setting screen.
			    	startActivity(new Intent(AlarmClock.ACTION_SET_ALARM));
			    }catch(ActivityNotFoundException ee){	
				 // fall back to launching known clock apps directly
				 try{
					 // ACTION_MAIN with the LAUNCHER category and an explicit ComponentName
					 // targets that exact activity; the exception is raised when that package or
					 // class is not installed.
					 startActivity(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setComponent(new ComponentName("com.android.alarmclock","com.android.alarmclock.AlarmClock")));
				 }catch (ActivityNotFoundException eee){
					 try {	
						startActivity(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setComponent(new ComponentName("com.htc.android.worldclock", "com.htc.android.worldclock.WorldClockTabControl")));
					} catch (ActivityNotFoundException eeee) {
						try {
							// The class name is split across two literals but joined into one
							// string.
							startActivity(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setComponent(new ComponentName("com.android.deskclock", "com.android.deskclock" +
							".AlarmClock")));
						} catch (ActivityNotFoundException eeeee) {
							 try {
								 // The package and the class prefix differ here, so the component
								 // names a class under a different prefix than its package.
								 startActivity(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setComponent(new ComponentName("com.google.android.deskclock", "com.android.deskclock" +
									".DeskClock")));
					        } catch (ActivityNotFoundException exxx) {
					        		 try {
					        			 startActivity(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setComponent(new ComponentName("com.motorola.blur.alarmclock", "com.motorola.blur.alarmclock.AlarmClock")));
					        		 }catch(ActivityNotFoundException exei){
					        			 try {
					        				 startActivity(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setComponent(new ComponentName("com.sec.android.app.clockpackage", "com.sec.android.app.clockpackage.ClockPackage")));
					        			 } catch (ActivityNotFoundException exeo) {
					        				 // no clock app at all: the tap does nothing rather than crash
					        			 }
					        		 }
					        }
						}
					}
				 }
			    }
		  }
	}

	// Handles the rate tile by opening the app's store page through the market: scheme, and when
	// no app handles that scheme, opening the same page as a web URL.
	public class ocen implements View.OnClickListener{
		@Override
		public void onClick(View v) {
			Rate();
		}
		protected void Rate(){	
			try{
				startActivity(new Intent(android.content.Intent.ACTION_VIEW,
						Uri.parse("market://details?id=com.example.nexus.clock"))
				);
			}catch(android.content.ActivityNotFoundException ee){
				// This fallback sits inside the catch, so it runs only after the market: intent
				// found no handler.
				startActivity(new Intent(android.content.Intent.ACTION_VIEW,
						Uri.parse("http://play.google.com/store/apps/details?id=com.example.nexus.clock"))
				);
			}
		}
	}
	// Handles the more-apps tile by searching the store for the publisher's apps through market:,
	// and falling back to the store's developer web page.
	public class moree implements View.OnClickListener{
		@Override
		public void onClick(View v) {
			More();
		}
		protected void More(){
			try{
				// The query is joined from two literals into the single string pub:examplestudio.
				startActivity( new Intent(Intent.ACTION_VIEW,
						Uri.parse("market://search?q=pub:"+ "examplestudio"))
				);
			}catch(ActivityNotFoundException eee){
				startActivity( new Intent(Intent.ACTION_VIEW,Uri.parse("http://play.google.com/store/apps/developer?id="+"examplestudio")
						));
			}
		}
	}
	public class facebook implements View.OnClickListener{
		@Override
		public void onClick(View v) {
			Facebook();
		}
		protected void Facebook(){
			try{
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/1000000000000000")));
			}catch(ActivityNotFoundException e){
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/examplestudio/")));
			}	
		}
	}
}
