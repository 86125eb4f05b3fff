/*
 * Adapts a list of string maps to grid cells. getCount and getItem read the list directly,
 * getItemId is just the position, and getView fills a row layout from one map. It puts the map's
 * name value into the text view and turns the icon value into a drawable, looked up by name at run
 * time. The list is kept by reference, not copied.
 */
package com.talterio.dekorsteine;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

/**
 * Adapter of the Natursteine grid: one cell a stone, with its image and its name.
 */
public class BilderData extends BaseAdapter {

	private Activity activity;
	/**
	 * Each map is one stone; only its KEY_NAME and KEY_ICON entries are read here.
	 */
	private List<HashMap<String, String>> data;
	private LayoutInflater inflater;

	public BilderData(Activity a, List<HashMap<String, String>> d) {
		activity = a;
		data = d;
		// Made once from the activity and reused for every cell that has to be inflated.
		inflater = LayoutInflater.from(a);
	}

	public int getCount() {
		return data.size();
	}

	public Object getItem(int position) {
		return data.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		// A recycled cell already has the row layout, so only new cells are inflated; attachToRoot
		// is false so the grid adds the view itself.
		if (vi == null)
			vi = inflater.inflate(R.layout.bilder_list_row, parent, false);

		HashMap<String, String> stein = data.get(position);
		TextView tvCity = (TextView) vi.findViewById(R.id.tvCity);
		tvCity.setText(stein.get(Natursteine.KEY_NAME));

		// Resolves "drawable/" plus the icon name, as NatursteineBild does.
		String uri = "drawable/" + stein.get(Natursteine.KEY_ICON);
		// With a null type, the "drawable/" prefix in the name picks the resource type;
		// getIdentifier returns 0 when no drawable has that name, and getDrawable then throws.
		int imageResource = activity.getResources().getIdentifier(uri, null, activity.getPackageName());
		ImageView image = (ImageView) vi.findViewById(R.id.list_image);
		image.setImageDrawable(activity.getResources().getDrawable(imageResource));
		// Both the text and the image are set on every call, so a reused cell shows nothing left
		// over from its earlier position.
		return vi;
	}
}
