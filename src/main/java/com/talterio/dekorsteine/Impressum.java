/*
 * A Datenbank screen that inflates the impressum layout instead.
 */
package com.talterio.dekorsteine;

/**
 * A text screen that, like Datenbank, leads back to Wir by its back button and the back key.
 */
public class Impressum extends Datenbank {

	@Override
	protected int layout() {
		return R.layout.impressum;
	}
}
