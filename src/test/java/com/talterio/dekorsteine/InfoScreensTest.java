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

	static <T extends Activity> T open(Class<T> screen) {
		return Robolectric.setupActivity(screen);
	}

	static String back(Activity activity) {
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	static void assertLink(Activity activity) {
		TextView info = (TextView) activity.findViewById(R.id.textViewInfo);
		assertTrue(info.getMovementMethod() instanceof LinkMovementMethod);
		Spanned text = (Spanned) info.getText();
		assertEquals(1, text.getSpans(0, text.length(), URLSpan.class).length);
	}

	@Test
	public void wirButtonsReplaceItAndBackStartsStartscreen() {
		int[] buttons = {R.id.home, R.id.datenbank, R.id.enzy, R.id.apolog, R.id.natursteine, R.id.impressum};
		Class<?>[] targets = {Startscreen.class, Datenbank.class, Enzyklopaedie.class, Appolog.class,
				Natursteine.class, Impressum.class};
		for (int i = 0; i < buttons.length; i++) {
			Wir wir = open(Wir.class);
			assertEquals(targets[i].getName(), click(wir, buttons[i]));
			assertTrue(wir.isFinishing());
		}
		Wir wir = open(Wir.class);
		assertLink(wir);
		assertEquals(Startscreen.class.getName(), back(wir));
	}

	@Test
	public void einleitungButtonsReplaceItAndBackStartsNatursteine() {
		int[] buttons = {R.id.home, R.id.wir, R.id.natursteine};
		Class<?>[] targets = {Startscreen.class, Wir.class, Natursteine.class};
		for (int i = 0; i < buttons.length; i++) {
			Einleitung einleitung = open(Einleitung.class);
			assertEquals(targets[i].getName(), click(einleitung, buttons[i]));
			assertTrue(einleitung.isFinishing());
		}
		Einleitung einleitung = open(Einleitung.class);
		assertLink(einleitung);
		assertEquals(Natursteine.class.getName(), back(einleitung));
	}

	@Test
	public void appologOpensTheStoreAndReturnsToWir() {
		Appolog appolog = open(Appolog.class);
		appolog.findViewById(R.id.appstore).performClick();
		Intent store = shadowOf(appolog).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=com.talterio.mariusnaturstein",
				store.getDataString());
		assertEquals(Wir.class.getName(), click(appolog, R.id.back));
		assertTrue(appolog.isFinishing());
		assertEquals(Wir.class.getName(), back(open(Appolog.class)));
	}

	@Test
	public void datenbankEnzyklopaedieImpressumReturnToWir() {
		Class<?>[] screens = {Datenbank.class, Enzyklopaedie.class, Impressum.class};
		Set<String> texts = new HashSet<String>();
		for (Class<?> screen : screens) {
			Activity activity = open(screen.asSubclass(Activity.class));
			ViewGroup layout = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
			texts.add(((TextView) layout.getChildAt(1)).getText().toString());
			assertEquals(Wir.class.getName(), click(activity, R.id.back));
			assertTrue(activity.isFinishing());
			assertEquals(Wir.class.getName(), back(open(screen.asSubclass(Activity.class))));
		}
		assertEquals(3, texts.size());
	}
}
