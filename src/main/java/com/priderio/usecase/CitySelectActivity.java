/*
 * Shows a city picker that lists a location row, recent cities, hot cities and every city from a
 * local SQLite table sorted by pinyin initial, and returns the chosen city to the caller. onCreate
 * wires the views, starts an AMap location fix and fills allCities with four header rows followed
 * by the database rows. SectionCityAdapter renders those rows, and its constructor builds
 * letterPositions, which the side letter bar and the floating overlay use to jump and label
 * sections. Typing in the search box hides the list and fills searchResults from a LIKE query
 * instead. A city is only accepted if its code is 30 or 361; the result intent carries the code as
 * "city" and the name as "city_name".
 */
package com.priderio.usecase;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.priderio.supports.cityloc.CityDbHelper;
import com.priderio.supports.cityloc.CityItem;
import com.priderio.supports.cityloc.MyLetterListView;
import com.priderio.supports.cityloc.PinyinUtils;
import com.priderio.travel.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

/**
 * Also listens to the main list's scrolling so the overlay letter follows the first visible row.
 */
public class CitySelectActivity extends Activity implements AbsListView.OnScrollListener {

	private ListView listView;
	private ArrayList<CityItem> allCities;
	private ArrayList<CityItem> dbCities;
	private ArrayList<CityItem> hotCities;
	/**
	 * Shared with searchAdapter, which holds this same list object, so it is cleared and refilled
	 * in place rather than replaced.
	 */
	private ArrayList<CityItem> searchResults;// 用以存储搜索结果

	private ArrayList<String> recentCities;// 用以存储最近访问的城市
	/**
	 * Set true before each location attempt; the location callback clears it so only the first fix
	 * of an attempt is applied.
	 */
	private boolean needLocate;
	/**
	 * City name from the last successful fix with the trailing "市" removed, compared against 兰州
	 * and 深圳 in the first row.
	 */
	private String locatedCity;
	private BaseAdapter sectionAdapter;
	private SearchResultAdapter searchAdapter;
	private EditText searchInput;
	private TextView noResultView;
	private ListView searchListView;
	private TextView overlayText;
	private boolean overlayAdded;
	private MyLetterListView letterListView;
	/**
	 * Maps a section label to the first list index with that label; rebuilt by the
	 * SectionCityAdapter constructor.
	 */
	private HashMap<String, Integer> letterPositions;
	private String[] sectionLetters;
	private Handler handler;
	private HideOverlayTask hideOverlayTask;
	/**
	 * Set by touch or fling scrolling and cleared on a letter-bar jump, so the onScroll fired by
	 * setSelection doesn't relabel the overlay.
	 */
	private boolean userScrolling;
	/**
	 * 1 while locating, 2 after a city was found, 3 after a failed fix; the first list row renders
	 * and reacts by this value.
	 */
	private int locateState = 1;
	private AMapLocationClient locationClient;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_city);

		findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		listView = (ListView) findViewById(R.id.list_view);

		allCities = new ArrayList<CityItem>();
		hotCities = new ArrayList<CityItem>();
		searchResults = new ArrayList<CityItem>();
		recentCities = new ArrayList<String>();
		searchListView = (ListView) findViewById(R.id.search_result);
		searchInput = (EditText) findViewById(R.id.sh);
		noResultView = (TextView) findViewById(R.id.tv_noresult);
		searchInput.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// An empty query restores the sectioned list and letter bar; any other text runs a
				// fresh database search on each keystroke.
				if (s.toString() == null || "".equals(s.toString())) {
					letterListView.setVisibility(View.VISIBLE);
					listView.setVisibility(View.VISIBLE);
					searchListView.setVisibility(View.GONE);
					noResultView.setVisibility(View.GONE);
				} else {
					// Cleared first because searchCities only appends; otherwise results of
					// earlier keystrokes would pile up.
					searchResults.clear();
					letterListView.setVisibility(View.GONE);
					listView.setVisibility(View.GONE);
					searchCities(s.toString());
					if (searchResults.size() > 0) {
						noResultView.setVisibility(View.GONE);
						searchListView.setVisibility(View.VISIBLE);
						searchAdapter.notifyDataSetChanged();
					} else {
						noResultView.setVisibility(View.VISIBLE);
						searchListView.setVisibility(View.GONE);
					}
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		letterListView = (MyLetterListView) findViewById(R.id.MyLetterListView01);
		letterListView
				.setOnTouchingLetterChangedListener(new LetterTouchHandler());
		letterPositions = new HashMap<String, Integer>();
		handler = new Handler();
		hideOverlayTask = new HideOverlayTask();

		needLocate = true;
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view,
					int position, long id) {
				// Rows 0 to 3 are the header rows added by addHeaderCities and are handled by
				// their own views, so taps on them are ignored here.
				if (position >= 4) {
					// Only codes 30 and 361, the two hot cities, are returned to the caller; any
					// other city shows a "not online yet" toast and the activity stays open.
					if (allCities.get(position).getCode() == 30
							|| allCities.get(position).getCode() == 361) {
						String cityId = String.valueOf(allCities
								.get(position).getCode());
						Intent intent = new Intent();
						Bundle bundle = new Bundle();
						bundle.putString("city", cityId);
						bundle.putString("city_name", allCities
								.get(position).getName());
						intent.putExtras(bundle);
						setResult(Activity.RESULT_OK, intent);
						finish();
					} else {
						Toast.makeText(
								getApplicationContext(),
								allCities.get(position).getName()
										+ " 数据还未上线,敬请期待", Toast.LENGTH_SHORT)
								.show();
					}
				}
			}
		});
		// Each new location attempt starts in the "locating" state so the first row shows the
		// progress bar.
		locateState = 1;
		listView.setAdapter(sectionAdapter);
		resetLocation();
		listView.setOnScrollListener(this);

		searchAdapter = new SearchResultAdapter(this, searchResults);
		searchListView.setAdapter(searchAdapter);
		searchListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				int i = searchResults.get(position).getCode();
				boolean onlineFlag = false;
				// Matches by code against hotCities, so only results whose code is 30 or 361 are
				// returned, using the hot city's name; any other match shows the toast.
				for (int j = 0; j < hotCities.size(); j++) {
					int k = hotCities.get(j).getCode();
					if (i == k) {
						onlineFlag = true;
						String cityId = String.valueOf(searchResults.get(
								position).getCode());
						Intent intent = new Intent();
						Bundle bundle = new Bundle();
						bundle.putString("city", cityId);
						bundle.putString("city_name",
								hotCities.get(j).getName());
						intent.putExtras(bundle);
						setResult(Activity.RESULT_OK, intent);
						finish();
					}
				}
				if (onlineFlag == false)
					Toast.makeText(
							getApplicationContext(),
							searchResults.get(position).getName()
									+ " 数据还未上线,敬请期待", Toast.LENGTH_SHORT)
							.show();
			}
		});

		// The overlay must be added before scrolling starts, since onScroll only updates it while
		// overlayAdded is true.
		addOverlayView();
		addHeaderCities();
		initHotCities();
		initRecentCities();
		// Runs after allCities is fully built, because the adapter constructor indexes section
		// letters over the list as it stands then.
		setupSectionAdapter(allCities, hotCities, recentCities);
	}

	private void resetLocation() {
		// One location fix fills the first row: state 2 with its city, state 3 when none is found.
		if (locationClient != null) {
			locationClient.onDestroy();
		}
		final AMapLocationClient client = new AMapLocationClient(getApplicationContext());
		locationClient = client;
		client.setLocationListener(new AMapLocationListener() {
			@Override
			public void onLocationChanged(AMapLocation location) {
				client.stopLocation();
				if (!needLocate) {
					return;
				}
				needLocate = false;
				// A fix counts only with error code 0 and a non-null city; "兰州市" becomes "兰州" so
				// it equals the names used elsewhere.
				if (location != null && location.getErrorCode() == 0 && location.getCity() != null) {
					locatedCity = location.getCity().replace("市", "");
					locateState = 2;
				} else {
					locateState = 3;
				}
				// Redraws the first row, whose getView reads locateState and locatedCity.
				sectionAdapter.notifyDataSetChanged();
			}
		});
		client.startLocation();
	}

	/**
	 * The four header rows carry pinyin "0" to "3", which getSectionLetter turns into their
	 * labels, so they occupy list positions 0 to 3 ahead of the database cities.
	 */
	private void addHeaderCities() {
		CityItem city1 = new CityItem(0, "定位", "0");
		allCities.add(city1);
		CityItem city2 = new CityItem(0, "最近", "1");
		allCities.add(city2);
		CityItem city3 = new CityItem(0, "热门", "2");
		allCities.add(city3);
		CityItem city4 = new CityItem(0, "全部", "3");
		allCities.add(city4);
		dbCities = loadAllCities();
		allCities.addAll(dbCities);

	}

	/**
	 * These two codes are the same ones every click handler accepts, so this list decides which
	 * recent and search picks are returned.
	 */
	public void initHotCities() {
		CityItem city1 = new CityItem(30, "深圳", "2");
		hotCities.add(city1);
		CityItem city2 = new CityItem(361, "兰州", "2");
		hotCities.add(city2);
	}

	private void initRecentCities() {
		recentCities.add("兰州");
	}

	/**
	 * Reads every row of the city table, taking columns 0, 1 and 2 as code, name and pinyin; after
	 * an IOException whatever rows were read are still sorted and returned.
	 */
	private ArrayList<CityItem> loadAllCities() {
		CityDbHelper dbHelper = new CityDbHelper(this);
		ArrayList<CityItem> list = new ArrayList<CityItem>();
		try {
			dbHelper.createDatabase();
			SQLiteDatabase sqlDb = dbHelper.getWritableDatabase();
			Cursor cur = sqlDb
					.rawQuery("select * from city", null);
			while (cur.moveToNext()) {
				CityItem city = new CityItem(cur.getInt(0), cur.getString(1),
						cur.getString(2));
				list.add(city);
			}

			cur.close();
			sqlDb.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// The comparator looks only at the first pinyin character and Collections.sort is stable,
		// so cities sharing an initial stay in table order.
		Collections.sort(list, pinyinComparator);
		return list;

	}

	/**
	 * Substring match on name or pinyin through bound arguments, e.g. "lan" becomes "%lan%"; rows
	 * are appended to searchResults and then sorted by initial.
	 */
	private void searchCities(String s) {
		CityDbHelper dbHelper = new CityDbHelper(this);
		try {
			dbHelper.createDatabase();
			SQLiteDatabase sqlDb = dbHelper.getWritableDatabase();
			Cursor cur = sqlDb.rawQuery(
					"select id, name, pinyin from city where name like ? or pinyin like ?",
					new String[] { "%" + s + "%", "%" + s + "%" });
			Log.e("info", "length = " + cur.getCount());

			while (cur.moveToNext()) {
				CityItem city = new CityItem(cur.getInt(0), cur.getString(1),
						cur.getString(2));
				searchResults.add(city);
			}

			cur.close();
			sqlDb.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		Collections.sort(searchResults, pinyinComparator);
	}

	/**
	 * Creating the adapter also rebuilds letterPositions and sectionLetters as a side effect.
	 */
	private void setupSectionAdapter(List<CityItem> dbCities2,
			List<CityItem> hotCities2, List<String> recentCities2) {
		sectionAdapter = new SectionCityAdapter(this, dbCities2, hotCities2,
				recentCities2);
		listView.setAdapter(sectionAdapter);
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		// Stops and releases the location client so its listener no longer fires after the
		// activity is gone.
		if (locationClient != null) {
			locationClient.stopLocation();
			locationClient.onDestroy();
			locationClient = null;
		}
		// Pending hide tasks are dropped and the overlay window removed, since it was added to the
		// WindowManager outside the activity's layout.
		handler.removeCallbacks(hideOverlayTask);
		if (overlayAdded) {
			WindowManager windowManager = (WindowManager) this
					.getSystemService(Context.WINDOW_SERVICE);
			windowManager.removeView(overlayText);
			overlayAdded = false;
		}
		super.onDestroy();
	}

	/**
	 * Feeds the recent-cities grid from plain names; a new row view is inflated on every call.
	 */
	class StringCityAdapter extends BaseAdapter {

		private List<String> names;
		private LayoutInflater inflater;
		private Context context;

		public StringCityAdapter(Context context, List<String> names) {
			this.context = context;
			inflater = LayoutInflater.from(context);
			this.names = names;
		}

		@Override
		public int getCount() {
			return names.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns the index, not the name; callers in this activity read names from the list
			// directly.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			convertView = inflater.inflate(R.layout.activity_city_itemcity,
					null);
			TextView city = (TextView) convertView.findViewById(R.id.city);
			city.setText(names.get(position));
			return convertView;
		}
	}

	/**
	 * Feeds the hot-cities grid with CityItem names, inflating a fresh row view each time.
	 */
	class CityItemAdapter extends BaseAdapter {

		private List<CityItem> cities;
		private LayoutInflater inflater;
		private Context context;

		public CityItemAdapter(Context context, List<CityItem> cities) {
			this.context = context;
			inflater = LayoutInflater.from(context);
			this.cities = cities;
		}

		@Override
		public int getCount() {
			return cities.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			convertView = inflater.inflate(R.layout.activity_city_itemcity,
					null);
			TextView city = (TextView) convertView.findViewById(R.id.city);
			city.setText(cities.get(position).getName());
			return convertView;
		}
	}

	/**
	 * Uses four single-row view types for positions 0 to 3 and one recycled type for all city
	 * rows.
	 */
	public class SectionCityAdapter extends BaseAdapter {

		private List<CityItem> cities;
		private List<CityItem> hotCities;
		private List<String> recentCities;
		private Context context;
		final int viewTypeCount = 5;
		private LayoutInflater inflater;
		// 第一个条目
		// 最近访问的条目
		// 热门城市的条目
		// 全部城市的条目
		// 字母的条目

		public SectionCityAdapter(Context context, List<CityItem> cities,
				List<CityItem> hotCities, List<String> recentCities) {
			inflater = LayoutInflater.from(context);
			this.cities = cities;
			this.context = context;
			this.hotCities = hotCities;
			this.recentCities = recentCities;
			// Replaces the activity's letterPositions and sectionLetters; a label is stored at an
			// index only where it differs from the previous row's label.
			letterPositions = new HashMap<String, Integer>();
			sectionLetters = new String[cities.size()];
			for (int i = 0; i < cities.size(); i++) {
				String currentAlpha = getSectionLetter(cities.get(i)
						.getPinyin());
				String previousAlpha = " ";
				if (i - 1 >= 0) {
					previousAlpha = getSectionLetter(cities.get(i - 1)
							.getPinyin());
				}
				// E.g. with headers at 0 to 3 and pinyins "anshan", "anyang", "beijing" at 4 to 6,
				// "A" maps to 4 and "B" to 6, while each header maps to its own index.
				if (!previousAlpha.equals(currentAlpha)) {
					String alpha = getSectionLetter(cities.get(i).getPinyin());
					letterPositions.put(alpha, i);
					sectionLetters[i] = alpha;
				}
			}
		}

		@Override
		public int getViewTypeCount() {
			return viewTypeCount;
		}

		@Override
		public int getItemViewType(int position) {
			// Positions 0 to 3 are their own types 0 to 3; everything later is type 4, the only
			// type that reuses convertView.
			if (position >= 4)
				return viewTypeCount - 1;
			return position;
		}

		@Override
		public int getCount() {
			return cities.size();
		}

		@Override
		public Object getItem(int position) {
			return cities.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			View view = null;
			SectionViewHolder holder;
			int key = getItemViewType(position);
			if (key == 0) {
				view = inflater.inflate(R.layout.activity_city_first_item, null);
				final TextView tvLocateHint = (TextView) view
						.findViewById(R.id.locateHint);
				final TextView tvLngCity = (TextView) view
						.findViewById(R.id.lng_city);
				tvLngCity.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// In state 2 only 兰州 and 深圳 are returned with codes 361 and 30; any other
						// located city shows the toast.
						if (locateState == 2) {
							if (locatedCity.equals("兰州")
									|| locatedCity.equals("深圳")) {
								Intent intent = new Intent();
								Bundle bundle = new Bundle();
								if (locatedCity.equals("深圳")) {
									bundle.putString("city", "30");
									bundle.putString("city_name", "深圳");
								} else if (locatedCity.equals("兰州")) {
									bundle.putString("city", "361");
									bundle.putString("city_name", "兰州");
								}
								intent.putExtras(bundle);
								setResult(Activity.RESULT_OK, intent);
								finish();
							} else {
								Toast.makeText(
										getApplicationContext(),
										tvLngCity.getText().toString()
												+ " 数据还未上线,敬请期待",
										Toast.LENGTH_SHORT).show();
							}
						} else if (locateState == 3) {
							locateState = 1;
							listView.setAdapter(sectionAdapter);
							sectionAdapter.notifyDataSetChanged();
							needLocate = true;
							resetLocation();
							locatedCity = "";
						}
					}
				});
				ProgressBar pb = (ProgressBar) view.findViewById(R.id.pbLocate);
				
				// Each state sets hint, city text and progress bar together, since this row is
				// inflated afresh on every call.
				if (locateState == 1) {
					tvLocateHint.setText("正在定位");
					tvLngCity.setVisibility(View.GONE);
					pb.setVisibility(View.VISIBLE);
				} else if (locateState == 2) {
					tvLocateHint.setText("当前定位城市");
					tvLngCity.setVisibility(View.VISIBLE);
					tvLngCity.setText(locatedCity);
					pb.setVisibility(View.GONE);
				} else if (locateState == 3) {
					tvLocateHint.setText("未定位到城市,请选择");
					tvLngCity.setVisibility(View.VISIBLE);
					tvLngCity.setText("重新选择");
					pb.setVisibility(View.GONE);
				}
			} else if (key == 1) {
				view = inflater
						.inflate(R.layout.activity_city_recentcity, null);
				GridView gridView = (GridView) view
						.findViewById(R.id.recent_city);
				gridView.setAdapter(new StringCityAdapter(context,
						recentCities));
				gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> adapterView,
							View view, int position, long id) {
						boolean onlineFlag = false;
						// Recent entries are names, so they are looked up by name in hotCities to
						// get a code; "兰州" resolves to 361.
						for (int i = 0; i < hotCities.size(); i++) {
							if (recentCities.get(position).equals(
									hotCities.get(i).getName())) {
								onlineFlag = true;
								String cityId = String.valueOf(hotCities.get(i)
										.getCode());
								Intent intent = new Intent();
								Bundle bundle = new Bundle();
								bundle.putString("city", cityId);
								bundle.putString("city_name", hotCities.get(i)
										.getName());
								intent.putExtras(bundle);
								setResult(Activity.RESULT_OK, intent);
								finish();
							}
						}
						if (onlineFlag == false) {
							Toast.makeText(
									getApplicationContext(),
									recentCities.get(position)
											+ " 数据还未上线,敬请期待",
									Toast.LENGTH_SHORT).show();
						}
					}

				});
				TextView tvHint = (TextView) view
						.findViewById(R.id.recentHint);
				tvHint.setText("最近访问的城市");
			} else if (key == 2) {
				view = inflater
						.inflate(R.layout.activity_city_recentcity, null);
				GridView gridView = (GridView) view
						.findViewById(R.id.recent_city);
				gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> arg0, View v,
							int position, long id) {
						// Same acceptance rule as the main list: only codes 30 and 361 leave the
						// activity.
						if (hotCities.get(position).getCode() == 30
								|| hotCities.get(position).getCode() == 361) {
							String cityId = String.valueOf(hotCities.get(
									position).getCode());
							Intent intent = new Intent();
							Bundle bundle = new Bundle();
							bundle.putString("city", cityId);
							bundle.putString("city_name",
									hotCities.get(position).getName());
							intent.putExtras(bundle);
							setResult(Activity.RESULT_OK, intent);
							finish();
						} else {
							Toast.makeText(
									getApplicationContext(),
									hotCities.get(position).getName()
											+ " 数据还未上线,敬请期待",
									Toast.LENGTH_SHORT).show();
						}
					}

				});
				gridView.setAdapter(new CityItemAdapter(context, hotCities));
				TextView tvHint = (TextView) view
						.findViewById(R.id.recentHint);
				tvHint.setText("热门城市");
			} else if (key == 3) {
				view = inflater.inflate(R.layout.activity_city_totalitem, null);
			} else {
				// Only city rows recycle views; the holder caches the section and name views of
				// the reused row.
				if (convertView == null) {
					view = inflater.inflate(R.layout.activity_city_item, null);
					holder = new SectionViewHolder();
					holder.alphaView = (TextView) view.findViewById(R.id.alpha);
					holder.nameView = (TextView) view.findViewById(R.id.name);
					view.setTag(holder);
				} else {
					view = convertView;
					holder = (SectionViewHolder) view.getTag();
				}
				// Always true here, since this branch only handles positions 4 and up.
				if (position >= 1) {
					holder.nameView.setText(cities.get(position).getName());
					String currentAlpha = getSectionLetter(cities
							.get(position).getPinyin());
					String previousAlpha = " ";
					if (position - 1 >= 0) {
						previousAlpha = getSectionLetter(cities
								.get(position - 1).getPinyin());
					}
					// The section header is shown only on the first row of each label, the same
					// rule the constructor uses for letterPositions.
					if (!previousAlpha.equals(currentAlpha)) {
						holder.alphaView.setVisibility(View.VISIBLE);
						String alpha = getSectionLetter(cities.get(position)
								.getPinyin());
						holder.alphaView.setText(alpha);
					} else {
						holder.alphaView.setVisibility(View.GONE);
					}
				}
			}
			return view;
		}

		private class SectionViewHolder {
			TextView alphaView;
			TextView nameView;
		}
	}

	private class LetterTouchHandler implements MyLetterListView.LetterListener {
		@Override
		public void onLetterSelected(String s) {
			// Clearing this keeps the onScroll fired by setSelection from overwriting the touched
			// letter in the overlay.
			userScrolling = false;
			// Letters with no city, e.g. a letter no pinyin starts with, have no entry and are
			// ignored.
			if (letterPositions.get(s) != null) {
				int position = letterPositions.get(s);
				listView.setSelection(position);
				overlayText.setText(s);
				overlayText.setVisibility(View.VISIBLE);
				// Removing the pending task before posting restarts the 1000 ms hide timer on
				// every touch.
				handler.removeCallbacks(hideOverlayTask);
				handler.postDelayed(hideOverlayTask, 1000);
			}
		}
	}

	/**
	 * Returns "#" for null or blank pinyin, the upper-cased first letter for Latin initials
	 * ("lanzhou" gives "L"), the header labels for "0" to "3", and "#" otherwise.
	 */
	private String getSectionLetter(String pinyin) {
		if (pinyin == null)
			return "#";
		if (pinyin.trim().length() == 0)
			return "#";
		String alpha = "";
		alpha = pinyin.trim().substring(0, 1);
		String reg = "^[A-Za-z]+$";
		if (alpha.matches(reg)) {
			return alpha.toUpperCase();
		} else {
			if (pinyin.equals("0")) {
				return "定位";
			} else if (pinyin.equals("1")) {
				return "最近";
			} else if (pinyin.equals("2")) {
				return "热门";
			} else if (pinyin.equals("3")) {
				return "全部";
			}
			return "#";
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Only real user scrolling enables overlay updates; idle state does not clear the flag.
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL
				|| scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING) {
			userScrolling = true;
		}
	}

	/**
	 * 在屏幕中间显示当前字母
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		if (userScrolling && overlayAdded) {
			// Header rows show their names, e.g. "热门"; city rows show the upper-cased first
			// character of PinyinUtils.getInitial of their pinyin.
			String pinyin = allCities.get(firstVisibleItem).getName();
			String pinyin2 = allCities.get(firstVisibleItem).getPinyin();
			String letter;
			if (firstVisibleItem < 4) {
				letter = pinyin;
			} else {
				letter = PinyinUtils.getInitial(pinyin2).substring(0, 1)
						.toUpperCase();
			}
			overlayText.setText(letter);
			overlayText.setVisibility(View.VISIBLE);
			handler.removeCallbacks(hideOverlayTask);
			handler.postDelayed(hideOverlayTask, 1000);
		}
	}

	private void addOverlayView() {
		// Set before the view is added so onScroll and onDestroy know an overlay window exists.
		overlayAdded = true;
		LayoutInflater inflater = LayoutInflater.from(this);
		overlayText = (TextView) inflater.inflate(
				R.layout.activity_city_overlay, null);
		overlayText.setVisibility(View.INVISIBLE);
		// Wrap-content, translucent and neither focusable nor touchable, so the overlay floats
		// over the list without taking input.
		WindowManager.LayoutParams params = new WindowManager.LayoutParams(
				WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.TYPE_APPLICATION,
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
						| WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
				PixelFormat.TRANSLUCENT);
		WindowManager windowManager = (WindowManager) this
				.getSystemService(Context.WINDOW_SERVICE);
		windowManager.addView(overlayText, params);
	}

	/**
	 * Posted with a 1000 ms delay after each overlay update; only the last posted run remains
	 * since each update removes earlier ones.
	 */
	private class HideOverlayTask implements Runnable {
		@Override
		public void run() {
			overlayText.setVisibility(View.GONE);
		}
	}

	/**
	 * Orders CityItems by the first character of their pinyin only, so header pinyins "0" to "3"
	 * come before letters when sorted together.
	 */
	Comparator pinyinComparator = new Comparator() {
		@Override
		public int compare(Object o1, Object o2) {
			CityItem c1 = (CityItem) o1;
			CityItem c2 = (CityItem) o2;
			int flag = comparePinyin(c1, c2);
			return flag;
		}

		public int comparePinyin(CityItem lhs, CityItem rhs) {
			String a = lhs.getPinyin().substring(0, 1);
			String b = rhs.getPinyin().substring(0, 1);
			int flag = a.compareTo(b);
			if (flag == 0) {
				return a.compareTo(b);
			} else {
				return flag;
			}
		}
	};

	private class SearchResultAdapter extends BaseAdapter {

		/**
		 * This initial list is replaced in the constructor by the activity's searchResults object,
		 * so changes there show after notifyDataSetChanged.
		 */
		private ArrayList<CityItem> cities = new ArrayList<CityItem>();

		private LayoutInflater inflater;

		public SearchResultAdapter(Context context, ArrayList<CityItem> cities) {
			inflater = LayoutInflater.from(context);
			this.cities = cities;
		}

		@Override
		public int getCount() {
			return cities.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * Recycles row views through a holder with only the name view; the section letter view in
		 * that layout is left as inflated.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			SearchViewHolder holder;
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.activity_city_item,
						null);
				holder = new SearchViewHolder();
				holder.nameView = (TextView) convertView.findViewById(R.id.name);
				convertView.setTag(holder);
			} else {
				holder = (SearchViewHolder) convertView.getTag();
			}

			holder.nameView.setText(cities.get(position).getName());

			return convertView;
		}

		class SearchViewHolder {
			TextView nameView;
		}
	}
}
