/*
 * Tests the entry point by resolving the package's launch intent, loading the class it names and
 * building that activity with the intent. This means the manifest's launcher entry has to lead to
 * Startscreen. Each button gets a fresh launch because a click finishes the screen. The back key
 * then only has to finish it.
 */
package com.talterio.dekorsteine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: Startscreen launched from the manifest's launcher intent, as a launcher does.
 */
@RunWith(RobolectricTestRunner.class)
public class StartscreenTest {

	@SuppressWarnings("unchecked")
	static Activity launch() throws Exception {
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.talterio.dekorsteine");
		// Class.forName throws if the named class is missing, and intent is null if the package
		// declares no launcher activity.
		Class<? extends Activity> start = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		return Robolectric.buildActivity(start, intent).setup().get();
	}

	/** Clicks the view with this id and returns the class name of the activity that it started. */
	static String click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		// This takes the oldest unread started intent, so each click has to be read before the
		// next start on the same activity.
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void launcherStartsStartscreenWhoseButtonsReplaceIt() throws Exception {
		int[] buttons = {R.id.wir, R.id.wir2, R.id.naturstein};
		Class<?>[] targets = {Wir.class, Einleitung.class, Natursteine.class};
		for (int i = 0; i < buttons.length; i++) {
			Activity start = launch();
			assertEquals(Startscreen.class, start.getClass());
			assertEquals(targets[i].getName(), click(start, buttons[i]));
			// Leaving Startscreen through a menu button takes it off the back stack.
			assertTrue(start.isFinishing());
		}
		Activity start = launch();
		// Back only has to finish the launch screen; no started activity is checked.
		start.onBackPressed();
		assertTrue(start.isFinishing());
	}
}
