/*
 * Robolectric tests of the information screens. Each test builds a screen, clicks a button or
 * presses back, and reads the next intent that the shadow recorded. It then checks the target
 * class and that the screen is finishing. The static helpers are reused by NatursteineTest, and
 * click comes from StartscreenTest. The tests also require exactly one link in each info text and
 * three distinct texts from the Datenbank family.
 */
package com.talterio.dekorsteine;

import static com.talterio.dekorsteine.StartscreenTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Wir, Einleitung, Appolog and the screens that Wir opens.
 */
@RunWith(RobolectricTestRunner.class)
public class InfoScreensTest {

	/** Opens the screen anew for each button, clicks it, and checks that it started its target and finished. */
	static void assertButtonsReplace(Class<? extends Activity> screen, int[] buttons, Class<?>... targets) {
		// buttons and targets pair by index, so targets needs at least as many entries; a fresh
		// screen is built each round because a clicked one is already finishing.
		for (int i = 0; i < buttons.length; i++) {
			Activity activity = Robolectric.setupActivity(screen);
			assertEquals(targets[i].getName(), click(activity, buttons[i]));
			assertTrue(activity.isFinishing());
		}
	}

	static String back(Activity activity) {
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
		// getNextStartedActivity removes and returns the oldest recorded intent, which here is the
		// one that onBackPressed started.
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	static void assertLink(Activity activity) {
		TextView info = (TextView) activity.findViewById(R.id.textViewInfo);
		// A URLSpan is only tappable with a LinkMovementMethod, so both the method and exactly one
		// span are required.
		assertTrue(info.getMovementMethod() instanceof LinkMovementMethod);
		// The cast throws if the text was set without spans.
		Spanned text = (Spanned) info.getText();
		assertEquals(1, text.getSpans(0, text.length(), URLSpan.class).length);
	}

	@Test
	public void wirButtonsReplaceItAndBackStartsStartscreen() {
		assertButtonsReplace(Wir.class,
				new int[] {R.id.home, R.id.datenbank, R.id.enzy, R.id.apolog, R.id.natursteine, R.id.impressum},
				Startscreen.class, Datenbank.class, Enzyklopaedie.class, Appolog.class, Natursteine.class, Impressum.class);
		Wir wir = Robolectric.setupActivity(Wir.class);
		assertLink(wir);
		assertEquals(Startscreen.class.getName(), back(wir));
	}

	@Test
	public void einleitungButtonsReplaceItAndBackStartsNatursteine() {
		assertButtonsReplace(Einleitung.class, new int[] {R.id.home, R.id.wir, R.id.natursteine},
				Startscreen.class, Wir.class, Natursteine.class);
		Einleitung einleitung = Robolectric.setupActivity(Einleitung.class);
		assertLink(einleitung);
		assertEquals(Natursteine.class.getName(), back(einleitung));
	}

	@Test
	public void appologOpensTheStoreAndReturnsToWir() {
		Appolog appolog = Robolectric.setupActivity(Appolog.class);
		appolog.findViewById(R.id.appstore).performClick();
		Intent store = shadowOf(appolog).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=com.talterio.mariusnaturstein",
				store.getDataString());
		assertEquals(Wir.class.getName(), click(appolog, R.id.back));
		assertTrue(appolog.isFinishing());
		// A new Appolog is built because the first one is already finishing after the click.
		assertEquals(Wir.class.getName(), back(Robolectric.setupActivity(Appolog.class)));
	}

	@Test
	public void datenbankEnzyklopaedieImpressumReturnToWir() {
		Class<?>[] screens = {Datenbank.class, Enzyklopaedie.class, Impressum.class};
		Set<String> texts = new HashSet<String>();
		for (Class<?> screen : screens) {
			Activity activity = Robolectric.setupActivity(screen.asSubclass(Activity.class));
			// The content frame's first child is the root of the inflated layout; its second child
			// is taken to be the screen's TextView.
			ViewGroup layout = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
			texts.add(((TextView) layout.getChildAt(1)).getText().toString());
			assertEquals(Wir.class.getName(), click(activity, R.id.back));
			assertTrue(activity.isFinishing());
			assertEquals(Wir.class.getName(), back(Robolectric.setupActivity(screen.asSubclass(Activity.class))));
		}
		// Three distinct strings show that each subclass inflated its own layout rather than
		// Datenbank's.
		assertEquals(3, texts.size());
	}
}
