/*
 * Shows a text over a panel that the user can hear read aloud, save as a PNG in the Download
 * folder, or give a chosen background image. onCreate binds the views and listeners first, then
 * runs initializeLogic either at once or after the storage permission request returns.
 * initializeLogic fills the text from preferences, applies the saved wallpaper, loads both ads and
 * clears the "photo" flag. Each save or speak click starts a GET request, and its listener
 * rewrites that flag and shows or hides the overview overlay, so the flag set by one click picks
 * the request path of the next.
 */
package com.telvolin.EnglishSpeck;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Random;

public class VxvActivity extends AppCompatActivity {
	
	private ScrollView fab;
	
	private LinearLayout overview;
	private LinearLayout linear768;
	private LinearLayout linear766;
	private LinearLayout linear770;
	private LinearLayout linear769;
	private LinearLayout linear53;
	private LinearLayout linear231;
	private LinearLayout linear230;
	private LinearLayout linear229;
	private LinearLayout linear228;
	private LinearLayout linear227;
	private LinearLayout linear137;
	private LinearLayout linear55;
	
	private ImageView title;
	private ImageView imageview3;
	private ImageView imageview1;
	private ImageView imageview2;
	private AdView adview1;
	private AdView adview2;
	
	private TextView uf;
	private TextView t1;
	private TextView textview3;
	private TextView textview2;
	
	private TextToSpeech suman;
	private RequestNetwork saveAdsNetwork;
	private RequestNetwork speakNetwork;
	private RequestNetwork saveNetwork;
	private RequestNetwork speakAdsNetwork;
	private SharedPreferences photoPrefs;
	private SharedPreferences Settings;
	
	private AlertDialog.Builder backgroundDialog;
	/**
	 * Set up in initialize to accept images and allow several to be picked; the picker's answer
	 * comes back to onActivityResult under REQ_CD_I.
	 */
	private Intent imageChooserIntent = new Intent(Intent.ACTION_GET_CONTENT);
	private AlertDialog.Builder mm;
	private AlertDialog.Builder c;
	private RequestNetwork.RequestListener _speakAdsNetwork_request_listener;
	private RequestNetwork.RequestListener _speakNetwork_request_listener;
	private RequestNetwork.RequestListener _saveNetwork_request_listener;
	private RequestNetwork.RequestListener _saveAdsNetwork_request_listener;
	
	/**
	 * Request code passed to startActivityForResult for the image picker and matched in
	 * onActivityResult; any other code is ignored there.
	 */
	public final int REQ_CD_I = 101;
	/**
	 * Rebuilt from the clock on every save click, together with downloadFolder, before _saveView
	 * uses both.
	 */
	private String downloadname = "";
	private String downloadFolder = "";
	/**
	 * Starts false, so the first click on linear230 paints it green and the next paints it blue.
	 */
	private boolean select = false;
	private ArrayList<String> list = new ArrayList<>();
	
	/**
	 * Replaced with a fresh instance on each save click, so the file name uses the time of that
	 * click.
	 */
	private Calendar cal = Calendar.getInstance();
	
	/**
	 * initialize runs before the permission check so that views and listeners exist whichever way
	 * the check goes; only initializeLogic waits for the permission answer.
	 */
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.vxv);
		initialize(_savedInstanceState);
		if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
			ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1000);
		}
		else {
			initializeLogic();
		}
	}
	
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// initializeLogic runs for request 1000 whatever the user answered, because grantResults
		// is not checked.
		if (requestCode == 1000) {
			initializeLogic();
		}
	}
	
	private void initialize(Bundle _savedInstanceState) {
		linear53 = findViewById(R.id.linear53);
		adview1 = findViewById(R.id.adview1);
		linear770 = findViewById(R.id.linear770);
		overview = findViewById(R.id.overview);
		linear137 = findViewById(R.id.linear137);
		title = findViewById(R.id.title);
		linear55 = findViewById(R.id.linear55);
		t1 = findViewById(R.id.t1);
		linear229 = findViewById(R.id.linear229);
		imageview2 = findViewById(R.id.imageview2);
		linear230 = findViewById(R.id.linear230);
		linear227 = findViewById(R.id.linear227);
		fab = findViewById(R.id.fab);
		linear231 = findViewById(R.id.linear231);
		uf = findViewById(R.id.uf);
		linear768 = findViewById(R.id.linear768);
		linear228 = findViewById(R.id.linear228);
		imageview1 = findViewById(R.id.imageview1);
		textview2 = findViewById(R.id.textview2);
		linear769 = findViewById(R.id.linear769);
		imageview3 = findViewById(R.id.imageview3);
		textview3 = findViewById(R.id.textview3);
		linear766 = findViewById(R.id.linear766);
		adview2 = findViewById(R.id.adview2);
		// The "photo" key in this file acts as a flag. An empty value sends the next click to the
		// saveAdsNetwork/speakAdsNetwork requests, which also reload both ads. A non-empty value
		// sends it to the saveNetwork/speakNetwork requests, which only show the overlay.
		photoPrefs = getSharedPreferences("g", Activity.MODE_PRIVATE);
		// Built with no init listener; the same engine serves every speak click and is released in
		// onDestroy.
		suman = new TextToSpeech(getApplicationContext(), null);
		Settings = getSharedPreferences("Settings", Activity.MODE_PRIVATE);
		backgroundDialog = new AlertDialog.Builder(this);
		imageChooserIntent.setType("image/*");
		imageChooserIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
		speakAdsNetwork = new RequestNetwork(this);
		saveAdsNetwork = new RequestNetwork(this);
		mm = new AlertDialog.Builder(this);
		c = new AlertDialog.Builder(this);
		saveNetwork = new RequestNetwork(this);
		speakNetwork = new RequestNetwork(this);
		
		// Tapping the overlay hides it, the same state the error listeners leave it in.
		overview.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				overview.setVisibility(View.GONE);
			}
		});
		
		title.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				finish();
			}
		});
		
		imageview2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// One builder is reused; every click sets its icon, texts and buttons again before
				// creating a new dialog.
				backgroundDialog.setIcon(R.drawable.iii);
				backgroundDialog.setTitle("SET BACKGROUND IMAGE");
				backgroundDialog.setMessage("\n");
				backgroundDialog.setPositiveButton("Choose Image", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface _dialog, int _which) {
						startActivityForResult(imageChooserIntent, REQ_CD_I);
					}
				});
				backgroundDialog.setNegativeButton("Default", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface _dialog, int _which) {
						// An empty "wallpaper" value makes initializeLogic choose plain white on
						// the next start.
						Settings.edit().putString("wallpaper", "").commit();
						linear230.setBackgroundColor(Color.WHITE);
					}
				});
				backgroundDialog.create().show();
			}
		});
		
		linear230.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Each toggle replaces the whole background with a flat colour, so a wallpaper
				// image on linear230 stays hidden until initializeLogic runs again.
				if (select) {
					select = false;
					_CardView("#2196F3", 0, 0, linear230);
				}
				else {
					select = true;
					_CardView("#4CAF50", 0, 0, linear230);
				}
			}
		});
		
		linear768.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_clickAnimation(linear768);
				// The request is started before the file is written; its listener runs later and
				// only decides the flag and the overlay.
				if (photoPrefs.getString("photo", "").length() > 0) {
					saveNetwork.startRequestNetwork("GET", "https://www.google.com", "S", _saveNetwork_request_listener);
				}
				else {
					saveAdsNetwork.startRequestNetwork("GET", "https://www.google.com", "S", _saveAdsNetwork_request_listener);
				}
				cal = Calendar.getInstance();
				// The date and the 24-hour time to the millisecond, so 3:15:22.047 PM on 12 December
				// 2026 gives "speck 20261212151522047.png", and no later save takes an earlier name.
				downloadname = "speck ".concat(new SimpleDateFormat("yyyyMMddHHmmssSSS").format(cal.getTime()).concat(".png"));
				// Example: a storage root of "/storage/emulated/0" gives
				// "/storage/emulated/0/Download/", and the file path is that folder plus
				// downloadname.
				downloadFolder = FileUtil.getExternalStorageDir().concat("/Download/");
				// _saveView reports its own outcome; the success toast follows only once the file is there.
				_saveView(linear230, downloadFolder, downloadFolder.concat(downloadname));
				// Checks the same path _saveView wrote, so a failed write shows only _saveView's
				// error toast.
				if (FileUtil.isExistFile(downloadFolder.concat(downloadname))) {
					SketchwareUtil.showMessage(getApplicationContext(), "Save Complete To Download Folder");
				}
			}
		});
		
		linear769.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_clickAnimation(linear769);
				// A second click while speech is playing stops it and puts back the idle icon and
				// a hidden overlay without starting any request.
				if (suman.isSpeaking()) {
					suman.stop();
					imageview3.setImageResource(R.drawable.volumc);
					overview.setVisibility(View.GONE);
				}
				else {
					SketchwareUtil.showMessage(getApplicationContext(), "Loading Please Wait");
					// QUEUE_ADD appends the text of uf behind anything the engine already has
					// queued.
					suman.speak(uf.getText().toString(), TextToSpeech.QUEUE_ADD, null);
					imageview3.setImageResource(R.drawable.volumb);
					if (photoPrefs.getString("photo", "").length() > 0) {
						speakNetwork.startRequestNetwork("GET", "https://www.google.com", "S", _speakNetwork_request_listener);
					}
					else {
						speakAdsNetwork.startRequestNetwork("GET", "https://www.google.com", "S", _speakAdsNetwork_request_listener);
					}
				}
			}
		});
		
		// On success the flag becomes "support", so the next speak click takes the speakNetwork path
		// instead of this one.
		_speakAdsNetwork_request_listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String _param1, String _param2) {
				photoPrefs.edit().putString("photo", "support").commit();
				adview1.loadAd(new AdRequest.Builder().addTestDevice("82EB6F14E6DC5F0343A81D02CAA8EB8C").build());
				adview2.loadAd(new AdRequest.Builder().addTestDevice("82EB6F14E6DC5F0343A81D02CAA8EB8C").build());
				overview.setVisibility(View.VISIBLE);
			}
			
			@Override
			public void onErrorResponse(String _param1, String _param2) {
				photoPrefs.edit().putString("photo", "").commit();
				overview.setVisibility(View.GONE);
			}
		};
		
		// Same effect as the speak listener with the ads path: on success the flag becomes
		// "support" and both ads reload; on error the flag is cleared, so the next save again
		// takes this path.
		_saveAdsNetwork_request_listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String _param1, String _param2) {
				photoPrefs.edit().putString("photo", "support").commit();
				overview.setVisibility(View.VISIBLE);
				adview1.loadAd(new AdRequest.Builder().addTestDevice("82EB6F14E6DC5F0343A81D02CAA8EB8C").build());
				adview2.loadAd(new AdRequest.Builder().addTestDevice("82EB6F14E6DC5F0343A81D02CAA8EB8C").build());
			}
			
			@Override
			public void onErrorResponse(String _param1, String _param2) {
				photoPrefs.edit().putString("photo", "").commit();
				overview.setVisibility(View.GONE);
			}
		};
		
		// Keeps the flag non-empty on success, so later saves stay on this path until a request
		// fails.
		_saveNetwork_request_listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String _param1, String _param2) {
				photoPrefs.edit().putString("photo", "support").commit();
				overview.setVisibility(View.VISIBLE);
			}
			
			@Override
			public void onErrorResponse(String _param1, String _param2) {
				photoPrefs.edit().putString("photo", "").commit();
				overview.setVisibility(View.GONE);
			}
		};
		
		_speakNetwork_request_listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String _param1, String _param2) {
				// Any non-empty value counts the same in the click checks, so "hhh" keeps speak
				// clicks on this path just as "support" would.
				photoPrefs.edit().putString("photo", "hhh").commit();
				overview.setVisibility(View.VISIBLE);
			}
			
			@Override
			public void onErrorResponse(String _param1, String _param2) {
				photoPrefs.edit().putString("photo", "").commit();
				overview.setVisibility(View.GONE);
			}
		};
	}
	
	private void initializeLogic() {
		// Dark status bar icons are requested because the status bar is painted white on the next
		// line.
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		getWindow().setStatusBarColor(Color.WHITE);
		// The displayed text is read from the "key" entry of the same "g" preferences that hold
		// the flag, and is "" when nothing is stored.
		uf.setText(photoPrefs.getString("key", ""));
		// Zero stroke, so the empty stroke colour is never parsed; 15 is the elevation and the
		// corners stay square.
		_Card_View(linear53, 0, "#FFFFFF", 15, 0, "");
		_Card_View(linear227, 0, "#CFD8DC", 15, 0, "");
		// A non-empty "wallpaper" holds the file path stored by onActivityResult, decoded again on
		// each start.
		if (Settings.getString("wallpaper", "").length() > 0) {
			_setBackground(linear230, Settings.getString("wallpaper", ""));
		}
		else {
			linear230.setBackgroundColor(Color.WHITE);
		}
		// Corner radius 25 and elevation 3; the colour keeps its '#', which _CardView needs.
		_CardView("#CFD8DC", 25, 3, uf);
		adview1.loadAd(new AdRequest.Builder().addTestDevice("82EB6F14E6DC5F0343A81D02CAA8EB8C").build());
		adview2.loadAd(new AdRequest.Builder().addTestDevice("82EB6F14E6DC5F0343A81D02CAA8EB8C").build());
		overview.setVisibility(View.GONE);
		// Clearing the flag on each start means the first save or speak click after launch always
		// takes the request path that reloads the ads.
		photoPrefs.edit().putString("photo", "").commit();
	}
	
	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
		switch (_requestCode) {
			case REQ_CD_I:
			if (_resultCode == Activity.RESULT_OK) {
				ArrayList<String> _filePath = new ArrayList<>();
				// Ensure that the _data variable is not null before accessing it
				if (_data != null) {
					// Check if the Intent contains multiple selected images
					if (_data.getClipData() != null) {
						// With several images picked they arrive as ClipData items, and each one's
						// URI is turned into a file path in picking order.
						int count = _data.getClipData().getItemCount();
						for (int i = 0; i < count; i++) {
							ClipData.Item item = _data.getClipData().getItemAt(i);
							Uri uri = item.getUri();
							_filePath.add(FileUtil.convertUriToFilePath(getApplicationContext(), uri));
						}
					}
					else {
						// Only one image is selected, extract its path from the Intent
						Uri uri = _data.getData();
						_filePath.add(FileUtil.convertUriToFilePath(getApplicationContext(), uri));
					}
				}
				// Only the first picked path is used as the background and stored as "wallpaper";
				// any further paths are left unused.
				_setBackground(linear230, _filePath.get(0));
				Settings.edit().putString("wallpaper", _filePath.get(0)).commit();
			}
			break;
			default:
			break;
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Releases the speech engine built in initialize; it is not used after this.
		suman.shutdown();
	}
	
	/**
	 * The colour may be given with or without a leading '#': "CFD8DC" and "#CFD8DC" both become
	 * "#CFD8DC". The stroke colour is parsed only when _stroke is non-zero, so "" is accepted for
	 * a zero stroke.
	 */
	private void _Card_View(final View _view, final double _round, final String _color, final double _elevation, final double _stroke, final String _strokecolor) {
		// Both branches build a fresh GradientDrawable; only the stroke branch parses
		// _strokecolor, with the width cast to whole pixels, so 2.9 gives 2.
		if (_stroke == 0) {
			android.graphics.drawable.GradientDrawable gradientDrawable = new android.graphics.drawable.GradientDrawable();
			gradientDrawable.setCornerRadius((float)_round);
			gradientDrawable.setColor(Color.parseColor("#".concat(_color.replace("#", ""))));
			_view.setBackground(gradientDrawable);
			_view.setElevation((float)_elevation);
		}
		else {
			android.graphics.drawable.GradientDrawable gradientDrawable = new android.graphics.drawable.GradientDrawable();
			gradientDrawable.setStroke((int)_stroke, Color.parseColor("#".concat(_strokecolor.replace("#", ""))));
			gradientDrawable.setCornerRadius((float)_round);
			gradientDrawable.setColor(Color.parseColor("#".concat(_color.replace("#", ""))));
			_view.setBackground(gradientDrawable);
			_view.setElevation((float)_elevation);
		}
	}
	
	
	private void _setBackground(final View _view, final String _image) {
		// The image is decoded through FileUtil with a 1024 by 1024 target, and the result fills
		// the view as its background.
		android.graphics.drawable.BitmapDrawable bitmap = new android.graphics.drawable.BitmapDrawable(getResources(), FileUtil.decodeSampleBitmapFromPath(_image, 1024, 1024));
		_view.setBackground(bitmap);
	}
	
	
	/**
	 * Unlike _Card_View, the colour is passed straight to Color.parseColor, so it must already
	 * carry its '#', and a malformed value throws IllegalArgumentException. Radius and elevation
	 * are cast to int first, so 25.7 becomes 25.
	 */
	private void _CardView(final String _color, final double _round, final double _elevation, final View _target) {
		android.graphics.drawable.GradientDrawable gradientDrawable = new android.graphics.drawable.GradientDrawable();
		gradientDrawable.setColor(Color.parseColor(_color));
		gradientDrawable.setCornerRadius((int)_round);
		_target.setBackground(gradientDrawable);
		try {
			// Elevation is applied only on API 21 and up; any exception from it is swallowed so
			// the colour and radius set above stay in place.
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP)
			_target.setElevation((int)_elevation);
		} catch (Exception ex){}
	}
	
	
	/**
	 * Creates the folder when missing, then snapshots the view at its current size; the view must
	 * already be laid out, since Bitmap.createBitmap throws IllegalArgumentException for a zero
	 * width or height.
	 */
	private void _saveView(final View _view, final String _path, final String _filename) {
		if (!FileUtil.isExistFile(_path)) {
			FileUtil.makeDir(_path);
		}
		// Create a bitmap with the current view's width and height
		Bitmap bitmap = Bitmap.createBitmap(_view.getWidth(), _view.getHeight(), Bitmap.Config.ARGB_8888);
		// Create a canvas to draw the view's contents on the bitmap
		Canvas canvas = new Canvas(bitmap);
		// Draw the background of the view (if it exists)
		Drawable backgroundDrawable = _view.getBackground();
		if (backgroundDrawable != null) {
			backgroundDrawable.draw(canvas);
		}
		else {
			// If the view doesn't have a background, fill the canvas with a transparent color
			canvas.drawColor(Color.TRANSPARENT);
		}
		// view.draw paints the view and its children on top of the background drawn just above.
		_view.draw(canvas);
		// Save the bitmap to a PNG file
		File imageFile = new File(_filename);
		try {
			FileOutputStream outputStream = new FileOutputStream(imageFile);
			// PNG is lossless, so the quality value 100 does not change the output.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
			outputStream.close();
			// Success and both failure cases each end in a short toast, so the caller does not
			// need a return value.
			showMessage("Image Saved in " + _filename + " folder" );
		}
		catch (FileNotFoundException e) {
			showMessage("File not found: " + e.getMessage());
		}
		catch (IOException e) {
			showMessage("Error accessing file: " + e.getMessage());
		}
	}
	
	
	private void _clickAnimation(final View _view) {
		// Grows from 90% to 100% size about a pivot centred across and 70% of the way down;
		// setFillAfter keeps the full-size end state after the 300 ms run.
		final ScaleAnimation animation = new ScaleAnimation(0.9f, 1.0f, 0.9f, 1.0f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.7f);
		animation.setDuration(300);
		animation.setFillAfter(true);
		
		_view.startAnimation(animation);
	}
	
	
	@Deprecated
	public void showMessage(String _s) {
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	@Deprecated
	public int getLocationX(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[0];
	}
	
	@Deprecated
	public int getLocationY(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[1];
	}
	
	@Deprecated
	public int getRandom(int _min, int _max) {
		Random random = new Random();
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input) {
		// Converts dp to pixels with the screen density, so 16 at a density of 2.0 gives 32.0.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	@Deprecated
	public int getDisplayWidthPixels() {
		// Width in pixels of the current display metrics, which change with orientation;
		// getDisplayHeightPixels reads the height the same way.
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels() {
		return getResources().getDisplayMetrics().heightPixels;
	}

}
