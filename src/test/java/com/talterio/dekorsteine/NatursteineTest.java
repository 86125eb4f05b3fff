/*
 * Tests the stone catalogue: the forty grid cells and the tap that opens NatursteineBild with the
 * chosen stone. Horizontal flings step through the stones and wrap at both ends. Vertical flings
 * and buttons open NatursteineBeschreibung, and the back paths are covered too. tap and follow
 * chain one screen into the next by building a new activity from the recorded intent. fling feeds
 * raw touch events to onTouchEvent, so the screens' gesture handling runs without any real input.
 */
package com.talterio.dekorsteine;

import static com.talterio.dekorsteine.InfoScreensTest.assertButtonsReplace;
import static com.talterio.dekorsteine.InfoScreensTest.back;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The stone catalogue: the grid, one stone, and its description.
 */
@RunWith(RobolectricTestRunner.class)
public class NatursteineTest {

	/** Opens the grid, taps the cell at this index and returns the intent that the tap sent. */
	static Intent tap(int cell) {
		Natursteine grid = Robolectric.setupActivity(Natursteine.class);
		GridView gridView = (GridView) grid.findViewById(R.id.grid_view);
		// The adapter builds the cell view directly; position and id both equal cell, matching
		// getItemId returning the position.
		gridView.performItemClick(gridView.getAdapter().getView(cell, null, gridView), cell, cell);
		Intent intent = shadowOf(grid).getNextStartedActivity();
		// Opening a stone keeps the grid alive, unlike the menu buttons, which finish their
		// screen.
		assertFalse(grid.isFinishing());
		return intent;
	}

	static <T extends Activity> T follow(Class<T> screen, Intent intent) {
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		// Building from the intent makes its extras visible through the new screen's getIntent,
		// which is how the tapped stone reaches it.
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** A fling on the screen's free area, from (x1, y1) to (x2, y2) within 30 ms. */
	static void fling(Activity activity, float x1, float y1, float x2, float y2) {
		long t = SystemClock.uptimeMillis();
		// All three events share downTime t and end 30 ms later, so a 300 px move, for example, is
		// a fast fling over a short time.
		activity.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y1, 0));
		activity.onTouchEvent(MotionEvent.obtain(t, t + 15, MotionEvent.ACTION_MOVE, (x1 + x2) / 2, (y1 + y2) / 2, 0));
		activity.onTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x2, y2, 0));
	}

	static String shownName(Activity activity) {
		return ((TextView) activity.findViewById(R.id.textViewName)).getText().toString();
	}

	@Test
	public void gridShowsTheFortyStonesAndTapOpensOne() {
		Natursteine grid = Robolectric.setupActivity(Natursteine.class);
		GridView gridView = (GridView) grid.findViewById(R.id.grid_view);
		// Forty cells, so valid indices run from 0 to 39.
		assertEquals(40, gridView.getAdapter().getCount());
		for (int i = 0; i < 40; i++) {
			View cell = gridView.getAdapter().getView(i, null, gridView);
			assertNotNull(((ImageView) cell.findViewById(R.id.list_image)).getDrawable());
		}
		View last = gridView.getAdapter().getView(39, null, gridView);
		assertEquals("Yellowish White of Platanotopos", ((TextView) last.findViewById(R.id.tvCity)).getText().toString());

		@SuppressWarnings("unchecked")
		HashMap<String, String> stone = (HashMap<String, String>) tap(4).getSerializableExtra("Position");
		assertEquals("5", stone.get("id"));
		assertEquals("borghamns", stone.get("icon"));
	}

	@Test
	public void natursteineButtonsReplaceItAndBackStartsStartscreen() {
		assertButtonsReplace(Natursteine.class, new int[] {R.id.wir, R.id.home, R.id.einleitung},
				Wir.class, Startscreen.class, Einleitung.class);
		assertEquals(Startscreen.class.getName(), back(Robolectric.setupActivity(Natursteine.class)));
	}

	@Test
	public void bildStepsThroughTheStonesAndWrapsAtBothEnds() {
		NatursteineBild bild = follow(NatursteineBild.class, tap(39));
		assertEquals("Yellowish White of Platanotopos", shownName(bild));
		// A right-to-left fling (x 400 to 100) moves forward: from index 39 it wraps to index 0,
		// and the next one reaches index 1.
		fling(bild, 400, 100, 100, 100);
		assertEquals("Arabescato Cervaiole", shownName(bild));
		fling(bild, 400, 100, 100, 100);
		assertEquals("Arzo", shownName(bild));
		// Left-to-right goes back: 1 to 0, then 0 wraps to 39.
		fling(bild, 100, 100, 400, 100);
		fling(bild, 100, 100, 400, 100);
		assertEquals("Yellowish White of Platanotopos", shownName(bild));
		fling(bild, 100, 100, 400, 100);
		// One more step back from 39 lands on index 38.
		assertEquals("Volga Blue", shownName(bild));
	}

	@Test
	public void bildOpensTheDescriptionOfTheStoneShown() {
		NatursteineBild bild = follow(NatursteineBild.class, tap(0));
		// One forward fling moves from stone 0 to stone 1, and the description must follow the
		// stone now shown, not the one tapped.
		fling(bild, 400, 100, 100, 100);
		bild.findViewById(R.id.beschreibung).performClick();
		Intent intent = shadowOf(bild).getNextStartedActivity();
		assertEquals("Arzo", intent.getStringExtra("datenpaket1"));
		assertEquals("arzo", intent.getStringExtra("datenpaket2"));
		assertEquals("Tessin, Schweiz", intent.getStringExtra("datenpaket4"));
		assertTrue(intent.getStringExtra("datenpaket3").startsWith("Bunte Marmorbrekzie"));

		// An upward fling (y 300 to 50) opens the same description as the button, and so does
		// imageButtonAlpha.
		fling(bild, 200, 300, 200, 50);
		assertEquals("Arzo", shadowOf(bild).getNextStartedActivity().getStringExtra("datenpaket1"));
		bild.findViewById(R.id.imageButtonAlpha).performClick();
		assertEquals("Arzo", shadowOf(bild).getNextStartedActivity().getStringExtra("datenpaket1"));

		bild.findViewById(R.id.back).performClick();
		assertTrue(bild.isFinishing());
		// A fresh screen is needed because the first one is finishing; the back key must also
		// finish it.
		NatursteineBild again = follow(NatursteineBild.class, tap(0));
		again.onBackPressed();
		assertTrue(again.isFinishing());
	}

	@Test
	public void beschreibungShowsTheStoneAndCloses() {
		NatursteineBild bild = follow(NatursteineBild.class, tap(11));
		bild.findViewById(R.id.beschreibung).performClick();
		Intent intent = shadowOf(bild).getNextStartedActivity();
		NatursteineBeschreibung beschreibung = follow(NatursteineBeschreibung.class, intent);
		// The back button's label is "< " followed by the stone name.
		assertEquals("< Connemara", ((TextView) beschreibung.findViewById(R.id.back)).getText().toString());
		assertEquals("Connemara", shownName(beschreibung));
		assertEquals("Connemara, Irland", ((TextView) beschreibung.findViewById(R.id.textViewOrt)).getText().toString());
		assertEquals(intent.getStringExtra("datenpaket3"),
				((TextView) beschreibung.findViewById(R.id.beschreibung)).getText().toString());
		assertNotNull(((ImageButton) beschreibung.findViewById(R.id.imageButtonAlpha)).getDrawable());

		// A downward fling of 50 px leaves the screen open, while one of 250 px closes it.
		fling(beschreibung, 200, 300, 200, 350);
		assertFalse(beschreibung.isFinishing());
		fling(beschreibung, 200, 50, 200, 300);
		assertTrue(beschreibung.isFinishing());
		NatursteineBeschreibung again = follow(NatursteineBeschreibung.class, intent);
		again.findViewById(R.id.back).performClick();
		assertTrue(again.isFinishing());
	}
}
