/*
 * A layout that lists other apps as a grid of icons and names and opens the store page of a tapped
 * one. requestandload fetches the list from a remote data service and stores the text in Ads_init.
 * It then runs FillGridTask, which parses the text into four parallel lists and downloads each
 * icon; load runs FillGridTask on a response stored earlier. The tasks, the click listener and the
 * adapter share the lists, and the font, color and animation are static, so every instance shares
 * them.
 */
package com.is.photoblender.adslibrary;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.is.photoblender.R;

import java.util.ArrayList;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MoreAppAd extends RelativeLayout {

	public MoreAppAd(Context context) {
		super(context);
		init();
	}

	public MoreAppAd(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public MoreAppAd(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	// Variables
	LinearLayout ll;
	GridView gridView;
	String package_name = null;
	/**
	 * Reloaded by each init, so all instances and grid items share the last one loaded; anim_start
	 * restarts it.
	 */
	public static Animation scale_anim;
	ArrayList<String> app_icons, app_names, package_names;
	ArrayList<Bitmap> icon_bitmaps;
	public static TextView otherapps;

	private void init() {

		inflate(getContext(), R.layout.pb_moreapp_ad_layout, this);
		ll = (LinearLayout) findViewById(R.id.ll);
		gridView = (GridView) findViewById(R.id.gridView);
		otherapps = (TextView) findViewById(R.id.otherapps);
		scale_anim = AnimationUtils.loadAnimation(getContext(),
				R.anim.pb_scale_anim);
		app_icons = new ArrayList<String>();
		app_names = new ArrayList<String>();
		package_names = new ArrayList<String>();
		icon_bitmaps = new ArrayList<Bitmap>();

		// Kept hidden until FillGridTask finds at least one entry.
		ll.setVisibility(View.INVISIBLE);
		gridView.setOnItemClickListener(new GridItemClickListener());
	}

	static Typeface ttf;
	static int textstyle, textcolor = Color.WHITE;

	/**
	 * Applies only to grid items bound after the call; a null font keeps the default typeface.
	 */
	public static void settypeface(Typeface font, int fontstyle) {
		ttf = font;
		textstyle = fontstyle;
	}

	public static void settextcolor(int color) {
		textcolor = color;

	}

	public static void anim_start() {
		scale_anim.start();
	}

	class GridItemClickListener implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View v, int position,
				long id) {

			// With an empty list the field keeps any earlier pick, and until a pick is made it
			// stays null and the click ends here.
			if (package_names.size() > 0) {
				package_name = package_names.get(position);
			}
			if (package_name == null) {
				return;
			}

			try {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri
						.parse("https://play.google.com/store/apps/details?id="
								+ package_name));
				getContext().startActivity(intent);
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

	}

	class FillGridTask extends AsyncTask<String, String, Void> {

		String server_response = null;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Read on the UI thread before the background work starts.
			server_response = Ads_init.getMoreapps_response();
		}

		@Override
		protected Void doInBackground(String... params) {

			if (server_response != null) {
				try {
					// A new run replaces the entries of the one before.
					app_icons.clear();
					app_names.clear();
					package_names.clear();
					icon_bitmaps.clear();
					JSONObject jObject = new JSONObject(server_response);
					JSONArray jArray = jObject.optJSONArray("data");
					for (int i = 0; i < jArray.length(); i++) {
						JSONObject jObject2 = jArray.getJSONObject(i);
						// Each entry adds to all four lists, keeping them the same length, and a
						// missing key yields an empty string. An icon that can't be fetched is
						// null.
						app_icons.add(jObject2.optString("App_Icon"));
						icon_bitmaps.add(fetchIcon(jObject2.optString("App_Icon")));
						app_names
								.add(jObject2.optString("App_Name"));
						package_names.add(jObject2.optString("Package_Name"));
					}

				} catch (JSONException e) {
					e.printStackTrace();
				}

			} else {
				// A cancelled task skips onPostExecute, so the grid and its visibility stay as
				// they were.
				this.cancel(true);
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);

			if (app_icons.size() > 0) {

				// The adapter keeps references to these same lists, so a later run's clearing and
				// refilling changes what it shows.
				gridView.setAdapter(new ImageAdapter(getContext(), app_icons,
						app_names));
				ll.setVisibility(View.VISIBLE);
			} else {
				ll.setVisibility(View.INVISIBLE);
			}

		}
	}

	public class ImageAdapter extends BaseAdapter {

		private Context mContext;
		ArrayList<String> icons = new ArrayList<String>();
		ArrayList<String> names = new ArrayList<String>();

		public ImageAdapter(Context c, ArrayList<String> appIcons,
				ArrayList<String> appNames) {
			mContext = c;
			this.icons = appIcons;
			this.names = appNames;
		}

		public int getCount() {
			// Counts by names; the four lists grow together, so positions line up across them.
			return names.size();
		}

		public Object getItem(int position) {
			return names.get(position);
		}

		public long getItemId(int position) {
			return 0;
		}

		public View getView(int position, View convertView, ViewGroup parent) {

			// A recycled view gets its text and icon set again below, so nothing from its old
			// position stays on it.
			if (convertView == null) {
				LayoutInflater li = (LayoutInflater) mContext
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = li.inflate(R.layout.pb_moreapp_ad_item, null);
			}

			TextView item_name = (TextView) convertView
					.findViewById(R.id.app_name);
			if (ttf != null) {
				item_name.setTypeface(ttf, textstyle);
			}
			item_name.setTextColor(textcolor);
			item_name.setText(names.get(position));

			ImageView item_icon = (ImageView) convertView
					.findViewById(R.id.app_icon);
			// Icons come from the outer list by position; a null entry leaves the item without an
			// image.
			item_icon.setImageBitmap(icon_bitmaps.get(position));
			item_icon.setAnimation(scale_anim);
			item_icon.startAnimation(scale_anim);

			return convertView;

		}
	}
	
	/**
	 * A blocking download, run from doInBackground; any failure, or bytes that do not decode as an
	 * image, gives null.
	 */
	static Bitmap fetchIcon(String url) {
		try {
			HttpClient client = new DefaultHttpClient();
			byte[] bytes = EntityUtils.toByteArray(client.execute(new HttpGet(url)).getEntity());
			client.getConnectionManager().shutdown();
			return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Shows something only if Ads_init already holds a response; otherwise the task cancels
	 * itself.
	 */
	public void load() {
		new FillGridTask().execute();
	}

	class MoreAppsAsyncTask extends AsyncTask<String, String, Void> {

		String response = null;

		@Override
		protected Void doInBackground(String... params) {

			try {
				
				// The package name is placed as-is inside the not-equal filter, so that app is
				// left out of the results, which come sorted by their Order field ascending.
				String packgName = params[0];

				HttpClient client = new DefaultHttpClient();
				HttpGet get = new HttpGet(
						"https://api.backendless.com/v1/data/MoreApps?sortBy=Order%20asc&where=Package_Name!%3D%27"
								+ packgName + "%27");
				get.addHeader("application-id",
						"YOUR_APPLICATION_ID");
				get.addHeader("secret-key",
						"YOUR_SECRET_KEY");
				get.addHeader("application-type", "REST");

				HttpResponse resp = client.execute(get);
				// Only a 200 reply sets the response; any other status or an exception leaves it
				// null.
				if (resp.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {

					HttpEntity entity = resp.getEntity();
					response = EntityUtils.toString(entity);
					Log.i("Interstitial response", response);

				} else {
					Log.i("Interstitial response",
							"Failed to get Interstitial response");
				}
				client.getConnectionManager().shutdown();
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// Stored even when null, which replaces any earlier response; the fill task that
			// follows then cancels itself and leaves the grid unchanged.
			Ads_init.setMoreapps_response(response);
			new FillGridTask().execute();
		}
	}

	/**
	 * packageName is left out of the query.
	 */
	public void requestandload(String packageName) {
		new MoreAppsAsyncTask().execute(packageName);
	}

}
