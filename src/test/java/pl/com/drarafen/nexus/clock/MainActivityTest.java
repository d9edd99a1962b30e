/*
 * Robolectric tests that start the app through its launcher intent, read the labels of the
 * activity's tile rows, click tiles and check the intent the activity then starts. JUnit builds a
 * new instance for each test, so the fields and the activity from launch are fresh each time. The
 * fallback tests turn on activity checking, so an intent with no handler is not recorded as
 * started. They then register a handler in the shadow package manager to see which intent the
 * activity chooses instead.
 */
package pl.com.drarafen.nexus.clock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.provider.AlarmClock;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	Application app = RuntimeEnvironment.getApplication();
	/**
	 * The shadow of the app's package manager, where handle registers fake handlers.
	 */
	ShadowPackageManager packages = shadowOf(app.getPackageManager());
	MainActivity activity;

	// Starts the app as a launcher does: the manifest's MAIN/LAUNCHER activity.
	@Before
	public void launch() throws Exception {
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// The class is read from the launch intent, so the cast on the next line fails if the
		// launcher activity is not a MainActivity.
		Class<? extends Activity> main = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
		activity = (MainActivity) Robolectric.buildActivity(main, launcher).setup().get();
	}

	static String word(LinearLayout row, int tile) {
		// Assumes each tile is a ViewGroup whose second child is a ViewGroup holding the label
		// TextView first; any other layout throws ClassCastException.
		return ((TextView) ((ViewGroup) ((ViewGroup) row.getChildAt(tile)).getChildAt(1)).getChildAt(0)).getText().toString();
	}

	Intent click(LinearLayout row, int tile) {
		row.getChildAt(tile).performClick();
		// Takes the next recorded start, or null when none was recorded after the click.
		return shadowOf(activity).getNextStartedActivity();
	}

	void handle(ComponentName component, IntentFilter filter) throws Exception {
		// The activity must exist before a filter can be attached to it.
		packages.addActivityIfNotPresent(component);
		packages.addIntentFilterForActivity(component, filter);
	}

	@Test
	public void launcherShowsTheFourTiles() {
		assertEquals("SET ALARM", word(activity.alarmLayoutXML, 0));
		assertEquals("RATE CLOCK", word(activity.moreLayoutXML, 0));
		assertEquals("MORE APPS", word(activity.moreLayoutXML, 1));
		assertEquals("FIND US ON FACEBOOK", word(activity.faceLayoutXML, 0));
	}

	@Test
	public void alarmTileSetsAnAlarm() {
		assertEquals(AlarmClock.ACTION_SET_ALARM, click(activity.alarmLayoutXML, 0).getAction());
	}

	@Test
	public void rateTileOpensTheStoreListing() {
		assertEquals("market://details?id=com.example.nexus.clock", click(activity.moreLayoutXML, 0).getDataString());
	}

	@Test
	public void moreTileOpensThePublishersApps() {
		assertEquals("market://search?q=pub:examplestudio", click(activity.moreLayoutXML, 1).getDataString());
	}

	@Test
	public void facebookTileOpensThePage() {
		assertEquals("fb://page/1000000000000000", click(activity.faceLayoutXML, 0).getDataString());
	}

	@Test
	public void alarmFallsBackAlongTheKnownClocks() throws Exception {
		// With no handler installed, every candidate alarm intent is unresolvable, so nothing is
		// recorded.
		shadowOf(app).checkActivities(true);
		assertNull(click(activity.alarmLayoutXML, 0));

		ComponentName moto = new ComponentName("com.motorola.blur.alarmclock", "com.motorola.blur.alarmclock.AlarmClock");
		IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
		launcher.addCategory(Intent.CATEGORY_LAUNCHER);
		handle(moto, launcher);
		assertEquals(moto, click(activity.alarmLayoutXML, 0).getComponent());
	}

	@Test
	public void storeAndFacebookTilesFallBackToTheWeb() throws Exception {
		shadowOf(app).checkActivities(true);
		IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
		web.addCategory(Intent.CATEGORY_DEFAULT);
		web.addDataScheme("http");
		web.addDataScheme("https");
		// Only http and https resolve, so store and page links must fall back to web addresses.
		handle(new ComponentName("browser", "browser.Browser"), web);

		assertEquals("http://play.google.com/store/apps/details?id=com.example.nexus.clock", click(activity.moreLayoutXML, 0).getDataString());
		assertEquals("http://play.google.com/store/apps/developer?id=examplestudio", click(activity.moreLayoutXML, 1).getDataString());
		assertEquals("https://www.facebook.com/examplestudio/", click(activity.faceLayoutXML, 0).getDataString());
	}
}
