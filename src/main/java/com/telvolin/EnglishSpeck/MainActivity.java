/*
 * Runs the main screen of a text-to-speech app. The user types, pastes or loads text into `write`,
 * and the floating button speaks it through `suman` at the pitch and rate set by two seek bars,
 * scrolls it in two web views and appends it to a history list stored as JSON. A slide-in panel,
 * `linear110` moved by `slideAnimator` and tracked by `isOpened`, opens other screens, store links
 * and share sheets. Many SharedPreferences files hold flags as strings, where non-empty means set,
 * and one shared Timer drives the spinner rotation, the speed and pitch labels, and delayed
 * first-run and rating dialogs. `initialize` binds views and listeners; `initializeLogic` runs
 * after the storage permissions are held or their request is answered. A nested undo/redo helper
 * and two ripple-drawable factories complete the screen.
 */
package com.telvolin.EnglishSpeck;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.UnderlineSpan;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends AppCompatActivity {
	
	/**
	 * Request code for the text-file chooser started by s4; onActivityResult matches results
	 * against it.
	 */
	public final int REQ_CD_KO = 101;
	
	/**
	 * One Timer runs every task below on its own thread. Each task posts its work to the UI thread
	 * with runOnUiThread, and onDestroy cancels the whole timer.
	 */
	private Timer _timer = new Timer();
	
	
	private FloatingActionButton _fab;
	private LinearLayout linear736;
	private LinearLayout linear722;
	private LinearLayout overview;
	private ImageView imageview49;
	private ProgressBar progressbar2;
	private LinearLayout linear79;
	private LinearLayout linear80;
	private LinearLayout linear110;
	private LinearLayout linear53;
	private EditText edittext11;
	private EditText edittext12;
	private LinearLayout mane;
	private LinearLayout linear754;
	private LinearLayout linear137;
	private ImageView menu;
	private LinearLayout linear55;
	private LinearLayout linear11;
	private LinearLayout linearsetup1;
	private TextView t1;
	private LinearLayout linear747;
	private LinearLayout layout1;
	private EditText edittext3;
	private LinearLayout linear730;
	private LinearLayout linear224;
	private EditText edittext1;
	private LinearLayout linear731;
	private LinearLayout moLayout;
	private LinearLayout linear227;
	private LinearLayout linear228;
	private LinearLayout linear732;
	private TextView model_ph;
	private TextView l3;
	private TextView version_ph;
	private TextView l4;
	private TextView dev;
	private TextView textview1;
	private LinearLayout linear223;
	private ImageView imageview47;
	private LinearLayout onek;
	private LinearLayout two;
	private AdView adview1;
	private LinearLayout linear36;
	private LinearLayout linear17;
	private LinearLayout overviewErrorLayout;
	private LinearLayout vscroll2;
	private LinearLayout linear13;
	private LinearLayout linear753;
	private LinearLayout s1;
	private LinearLayout s3;
	private LinearLayout s4;
	private LinearLayout s6;
	private ImageView imageview40;
	private TextView t2;
	private ImageView imageview20;
	private TextView t3;
	private ImageView open;
	private TextView t4;
	private ImageView save;
	private TextView t5;
	private LinearLayout s7;
	private ImageView imageview1;
	private TextView t7;
	private LinearLayout linear34;
	private LinearLayout linear19;
	private LinearLayout linear18;
	private LinearLayout linear37;
	private Button button2;
	private TextView t8;
	private TextView textview8;
	private EditText edittext4;
	private SeekBar seekbar1;
	private TextView t9;
	private TextView textview22;
	private SeekBar seekbar2;
	private TextView t10;
	private TextView textview87;
	private SeekBar seekbar9;
	private WebView webview2;
	private LinearLayout linear715;
	private ListView listview1;
	private EditText write;
	private LinearLayout linear754c;
	private LinearLayout kLayout;
	private LinearLayout kpLayout;
	private LinearLayout k1Layout;
	private LinearLayout y1Layout;
	private Spinner spinner1;
	private LinearLayout y2Layout;
	private LinearLayout linear761;
	private LinearLayout linear76;
	private ImageView imageview4;
	private ImageView imageview5;
	private TextView t12;
	private LinearLayout ref;
	private ImageView imageview80;
	private LinearLayout linear81;
	private EditText edittext9;
	private LinearLayout linear746;
	private ScrollView vscroll3;
	private ImageView imageview128;
	private TextView t14;
	private LinearLayout linear703;
	private LinearLayout linear704;
	private LinearLayout mpLayout;
	private LinearLayout ap1;
	private LinearLayout linear735;
	private LinearLayout ap3;
	private LinearLayout oplk;
	private LinearLayout w4;
	private LinearLayout w5;
	private LinearLayout w6;
	private LinearLayout offlineLayout;
	private LinearLayout olLayout;
	private LinearLayout w7;
	private LinearLayout ap4;
	private LinearLayout linear89;
	private TextView t15;
	private ImageView imageview127;
	private TextView d1;
	private TextView d2;
	private ImageView imageview24;
	private TextView t22;
	private ImageView imageview125;
	private ImageView imageview130;
	private TextView t16;
	private ImageView imageview86;
	private TextView t23;
	private ImageView imageview87;
	private TextView t24;
	private ImageView imageview88;
	private TextView t25;
	private ImageView imageview138;
	private TextView t26;
	private ImageView imageview139;
	private TextView t27;
	private ImageView history;
	private TextView t28;
	private ImageView imageview126;
	private TextView t29;
	private LinearLayout linear766;
	private WebView webview1;
	private AdView adview2;
	/**
	 * Text-to-speech engine built with no init listener. The fab and the offline dialog speak
	 * through it; clear, back and the fab stop it, and onDestroy shuts it down.
	 */
	private TextToSpeech suman;
	/**
	 * Key "kolkata" here is set to "English" by the returning-user task, and a non-empty value
	 * lets the rating dialog appear.
	 */
	private SharedPreferences settings;
	private AlertDialog.Builder ghDialog;
	/**
	 * Key "super" holds the current draft of `write`. The text watcher rewrites it on each change,
	 * and the delayed start-up tasks copy it back into `write`.
	 */
	private SharedPreferences textPrefs;
	/**
	 * Key "select" becomes non-empty when the rating dialog's "Don't Show Again" button is
	 * pressed, which stops that dialog from being shown again.
	 */
	private SharedPreferences selectPrefs;
	private AlertDialog.Builder ggbDialog;
	/**
	 * Chooser request for text MIME types with multiple selection allowed; onActivityResult
	 * accepts either a ClipData list or a single data Uri.
	 */
	private Intent fileChooserIntent = new Intent(Intent.ACTION_GET_CONTENT);
	private AlertDialog.Builder exitDialog;
	private SharedPreferences bookmarkPrefs;
	private SharedPreferences versionPrefs;
	private SharedPreferences infoPrefs;
	private SharedPreferences valuePrefs;
	private AlertDialog.Builder infoDialog;
	/**
	 * Key "spl" holds the history list as Gson JSON, "sports" holds the URL passed to the two
	 * RequestNetwork objects, and "updated" is set to "1" after each spoken entry.
	 */
	private SharedPreferences historyPrefs;
	private AlertDialog.Builder saveDialog;
	private AlertDialog.Builder deleteDialog;
	private AlertDialog.Builder permissionDialog;
	private AlertDialog.Builder whatsNewDialog;
	/**
	 * Key "long" marks that the what's-new dialog was accepted and selects the short start-up
	 * path; a non-empty "plenty" makes _applyTheme keep the stored colours.
	 */
	private SharedPreferences flagPrefs;
	/**
	 * Holds the three colour strings read by _applyTheme: "bbbb" for the header background,
	 * "FFFFF" for the cards and "close" for the ripple colour.
	 */
	private SharedPreferences colorPrefs;
	private SharedPreferences Settings;
	private AlertDialog.Builder warningDialog;
	private AlertDialog.Builder ratingDialog;
	/**
	 * Key "kolkata" becomes non-empty once the offline information dialog is accepted, so the fab
	 * then speaks directly. Key "view" is non-empty after a request succeeded and empty after one
	 * failed.
	 */
	private SharedPreferences statePrefs;
	/**
	 * speakNetwork and speakAdsNetwork take the same request with different listeners; the ads
	 * listener also reloads both banners. The "view" flag picks which one a fab press uses.
	 */
	private RequestNetwork speakNetwork;
	private RequestNetwork speakAdsNetwork;
	private AlertDialog.Builder offlineDialog;
	private TimerTask tsk;
	private TimerTask ktsk;
	private TimerTask progressTimer;
	
	/**
	 * Both listeners are assigned at the end of initialize. The fab reads them only when clicked,
	 * so they are in place before any request can be started.
	 */
	private RequestNetwork.RequestListener _speakNetwork_request_listener;
	private RequestNetwork.RequestListener _speakAdsNetwork_request_listener;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.main);
		initialize(_savedInstanceState);
		// Compares against PERMISSION_DENIED rather than PERMISSION_GRANTED; checkSelfPermission
		// returns one of the two, so both branches mean the same thing.
		if ((ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_DENIED) && (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_DENIED)) {
			initializeLogic();
		}
		else {
			 ActivityCompat.requestPermissions(this, new String[]{ Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1000);
		}
	}
	@Override
	public void onRequestPermissionsResult(int _requestCode, String[] _permissions, int[] _grantResults) {
		super.onRequestPermissionsResult(_requestCode, _permissions, _grantResults);
		switch (_requestCode) {
			case 1000:{
				initializeLogic();
			}
		}
	}
	
	/**
	 * Binds views, creates the SharedPreferences handles and dialog builders, and attaches every
	 * listener. It must run before initializeLogic, which reads these fields.
	 */
	private void initialize(Bundle _savedInstanceState) {
		_fab =  findViewById(R.id._fab);
		linear736 = findViewById(R.id.linear736);
		linear722 = findViewById(R.id.linear722);
		overview = findViewById(R.id.overview);
		imageview49 = findViewById(R.id.imageview49);
		progressbar2 = findViewById(R.id.progressbar2);
		linear79 = findViewById(R.id.linear79);
		linear80 = findViewById(R.id.linear80);
		linear110 = findViewById(R.id.linear110);
		linear53 = findViewById(R.id.linear53);
		edittext11 = findViewById(R.id.edittext11);
		edittext12 = findViewById(R.id.edittext12);
		mane = findViewById(R.id.mane);
		linear754 = findViewById(R.id.linear754);
		linear137 = findViewById(R.id.linear137);
		menu = findViewById(R.id.menu);
		linear55 = findViewById(R.id.linear55);
		linear11 = findViewById(R.id.linear11);
		linearsetup1 = findViewById(R.id.linearsetup1);
		t1 = findViewById(R.id.t1);
		linear747 = findViewById(R.id.linear747);
		layout1 = findViewById(R.id.layout1);
		edittext3 = findViewById(R.id.edittext3);
		linear730 = findViewById(R.id.linear730);
		linear224 = findViewById(R.id.linear224);
		edittext1 = findViewById(R.id.edittext1);
		linear731 = findViewById(R.id.linear731);
		moLayout = findViewById(R.id.mo);
		linear227 = findViewById(R.id.linear227);
		linear228 = findViewById(R.id.linear228);
		linear732 = findViewById(R.id.linear732);
		model_ph = findViewById(R.id.model_ph);
		l3 = findViewById(R.id.l3);
		version_ph = findViewById(R.id.version_ph);
		l4 = findViewById(R.id.l4);
		dev = findViewById(R.id.dev);
		textview1 = findViewById(R.id.textview1);
		linear223 = findViewById(R.id.linear223);
		imageview47 = findViewById(R.id.imageview47);
		onek = findViewById(R.id.onek);
		two = findViewById(R.id.two);
		adview1 = findViewById(R.id.adview1);
		linear36 = findViewById(R.id.linear36);
		linear17 = findViewById(R.id.linear17);
		overviewErrorLayout = findViewById(R.id.opk);
		vscroll2 = findViewById(R.id.vscroll2);
		linear13 = findViewById(R.id.linear13);
		linear753 = findViewById(R.id.linear753);
		s1 = findViewById(R.id.s1);
		s3 = findViewById(R.id.s3);
		s4 = findViewById(R.id.s4);
		s6 = findViewById(R.id.s6);
		imageview40 = findViewById(R.id.imageview40);
		t2 = findViewById(R.id.t2);
		imageview20 = findViewById(R.id.imageview20);
		t3 = findViewById(R.id.t3);
		open = findViewById(R.id.open);
		t4 = findViewById(R.id.t4);
		save = findViewById(R.id.save);
		t5 = findViewById(R.id.t5);
		s7 = findViewById(R.id.s7);
		imageview1 = findViewById(R.id.imageview1);
		t7 = findViewById(R.id.t7);
		linear34 = findViewById(R.id.linear34);
		linear19 = findViewById(R.id.linear19);
		linear18 = findViewById(R.id.linear18);
		linear37 = findViewById(R.id.linear37);
		button2 = findViewById(R.id.button2);
		t8 = findViewById(R.id.t8);
		textview8 = findViewById(R.id.textview8);
		edittext4 = findViewById(R.id.edittext4);
		seekbar1 = findViewById(R.id.seekbar1);
		t9 = findViewById(R.id.t9);
		textview22 = findViewById(R.id.textview22);
		seekbar2 = findViewById(R.id.seekbar2);
		t10 = findViewById(R.id.t10);
		textview87 = findViewById(R.id.textview87);
		seekbar9 = findViewById(R.id.seekbar9);
		webview2 = findViewById(R.id.webview2);
		webview2.getSettings().setJavaScriptEnabled(true);
		webview2.getSettings().setSupportZoom(true);
		linear715 = findViewById(R.id.linear715);
		listview1 = findViewById(R.id.listview1);
		write = findViewById(R.id.write);
		linear754c = findViewById(R.id.linear754c);
		kLayout = findViewById(R.id.k);
		kpLayout = findViewById(R.id.kp);
		k1Layout = findViewById(R.id.k1);
		y1Layout = findViewById(R.id.y1);
		spinner1 = findViewById(R.id.spinner1);
		y2Layout = findViewById(R.id.y2);
		linear761 = findViewById(R.id.linear761);
		linear76 = findViewById(R.id.linear76);
		imageview4 = findViewById(R.id.imageview4);
		imageview5 = findViewById(R.id.imageview5);
		t12 = findViewById(R.id.t12);
		ref = findViewById(R.id.ref);
		imageview80 = findViewById(R.id.imageview80);
		linear81 = findViewById(R.id.linear81);
		edittext9 = findViewById(R.id.edittext9);
		linear746 = findViewById(R.id.linear746);
		vscroll3 = findViewById(R.id.vscroll3);
		imageview128 = findViewById(R.id.imageview128);
		t14 = findViewById(R.id.t14);
		linear703 = findViewById(R.id.linear703);
		linear704 = findViewById(R.id.linear704);
		mpLayout = findViewById(R.id.mp);
		ap1 = findViewById(R.id.ap1);
		linear735 = findViewById(R.id.linear735);
		ap3 = findViewById(R.id.ap3);
		oplk = findViewById(R.id.oplk);
		w4 = findViewById(R.id.w4);
		w5 = findViewById(R.id.w5);
		w6 = findViewById(R.id.w6);
		offlineLayout = findViewById(R.id.of);
		olLayout = findViewById(R.id.ol);
		w7 = findViewById(R.id.w7);
		ap4 = findViewById(R.id.ap4);
		linear89 = findViewById(R.id.linear89);
		t15 = findViewById(R.id.t15);
		imageview127 = findViewById(R.id.imageview127);
		d1 = findViewById(R.id.d1);
		d2 = findViewById(R.id.d2);
		imageview24 = findViewById(R.id.imageview24);
		t22 = findViewById(R.id.t22);
		imageview125 = findViewById(R.id.imageview125);
		imageview130 = findViewById(R.id.imageview130);
		t16 = findViewById(R.id.t16);
		imageview86 = findViewById(R.id.imageview86);
		t23 = findViewById(R.id.t23);
		imageview87 = findViewById(R.id.imageview87);
		t24 = findViewById(R.id.t24);
		imageview88 = findViewById(R.id.imageview88);
		t25 = findViewById(R.id.t25);
		imageview138 = findViewById(R.id.imageview138);
		t26 = findViewById(R.id.t26);
		imageview139 = findViewById(R.id.imageview139);
		t27 = findViewById(R.id.t27);
		history = findViewById(R.id.history);
		t28 = findViewById(R.id.t28);
		imageview126 = findViewById(R.id.imageview126);
		t29 = findViewById(R.id.t29);
		linear766 = findViewById(R.id.linear766);
		webview1 = findViewById(R.id.webview1);
		webview1.getSettings().setJavaScriptEnabled(true);
		webview1.getSettings().setSupportZoom(true);
		adview2 = findViewById(R.id.adview2);
		suman = new TextToSpeech(getApplicationContext(), null);
		settings = getSharedPreferences("settings", Activity.MODE_PRIVATE);
		ghDialog = new AlertDialog.Builder(this);
		textPrefs = getSharedPreferences("ok", Activity.MODE_PRIVATE);
		selectPrefs = getSharedPreferences("opo", Activity.MODE_PRIVATE);
		ggbDialog = new AlertDialog.Builder(this);
		fileChooserIntent.setType("text/*");
		fileChooserIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
		exitDialog = new AlertDialog.Builder(this);
		bookmarkPrefs = getSharedPreferences("bm", Activity.MODE_PRIVATE);
		versionPrefs = getSharedPreferences("yu", Activity.MODE_PRIVATE);
		infoPrefs = getSharedPreferences("es", Activity.MODE_PRIVATE);
		valuePrefs = getSharedPreferences("mpl", Activity.MODE_PRIVATE);
		infoDialog = new AlertDialog.Builder(this);
		historyPrefs = getSharedPreferences("sp", Activity.MODE_PRIVATE);
		saveDialog = new AlertDialog.Builder(this);
		deleteDialog = new AlertDialog.Builder(this);
		permissionDialog = new AlertDialog.Builder(this);
		whatsNewDialog = new AlertDialog.Builder(this);
		flagPrefs = getSharedPreferences("mk", Activity.MODE_PRIVATE);
		colorPrefs = getSharedPreferences("xx", Activity.MODE_PRIVATE);
		Settings = getSharedPreferences("Settings", Activity.MODE_PRIVATE);
		warningDialog = new AlertDialog.Builder(this);
		ratingDialog = new AlertDialog.Builder(this);
		statePrefs = getSharedPreferences("sa", Activity.MODE_PRIVATE);
		speakNetwork = new RequestNetwork(this);
		speakAdsNetwork = new RequestNetwork(this);
		offlineDialog = new AlertDialog.Builder(this);
		
		// Tapping the overview layer hides it; the request listeners make it visible again after a
		// successful request.
		overview.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				overview.setVisibility(View.GONE);
			}
		});
		
		// Tapping the panel itself closes it when open, using the same closing animation as the
		// other close paths.
		linear110.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (isOpened) {
					isOpened = false;
					// Closes the panel by animating translationX from minus the display width to
					// that value plus the -900 dp offset. For example, on a 1080 px wide display
					// where the dp helper returns -2700, the panel moves from -1080 to -3780.
					slideAnimator.setFloatValues((0 - SketchwareUtil.getDisplayWidthPixels(getApplicationContext())), (SketchwareUtil.getDip(getApplicationContext(),-900) - SketchwareUtil.getDisplayWidthPixels(getApplicationContext())));
					slideAnimator.start();
					linear110.setVisibility(View.GONE);
				}
			}
		});
		
		// Toggles the side panel. Opening makes linear110 visible and then slides it in; closing
		// slides it out and hides it.
		menu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (isOpened) {
					isOpened = false;
					slideAnimator.setFloatValues((0 - SketchwareUtil.getDisplayWidthPixels(getApplicationContext())), (SketchwareUtil.getDip(getApplicationContext(),-900) - SketchwareUtil.getDisplayWidthPixels(getApplicationContext())));
					slideAnimator.start();
					linear110.setVisibility(View.GONE);
				}
				else {
					isOpened = true;
					linear110.setVisibility(View.VISIBLE);
					// Target, property and interpolator are set only when opening. Every close
					// path runs only when isOpened is true, and only this branch sets it true, so
					// the animator is always configured before any close animation starts.
					slideAnimator.setTarget(linear110);
					slideAnimator.setPropertyName("translationX");
					slideAnimator.setFloatValues((SketchwareUtil.getDip(getApplicationContext(),-900) - SketchwareUtil.getDisplayWidthPixels(getApplicationContext())), (0 - SketchwareUtil.getDisplayWidthPixels(getApplicationContext())));
					slideAnimator.setRepeatMode(ValueAnimator.REVERSE);
					slideAnimator.setRepeatCount(0);
					slideAnimator.setInterpolator(new LinearInterpolator());
					slideAnimator.start();
				}
				write.setEnabled(false);
				write.setEnabled(true);
				if (wasSpeaking) {
					wasSpeaking = false;
					linear754c.setVisibility(View.VISIBLE);
				}
			}
		});
		
		linear223.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// activityIntent is a shared field, so setClass replaces whatever class a previous
				// click stored. Any earlier action or data stays on it.
				activityIntent.setAction(Intent.ACTION_VIEW);
				activityIntent.setClass(getApplicationContext(), VxvActivity.class);
				// commit writes synchronously, so the draft is saved under key "key" of the "g"
				// file before startActivity returns.
				getSharedPreferences("g", Activity.MODE_PRIVATE).edit().putString("key", write.getText().toString()).commit();
				startActivity(activityIntent);
				if (isOpened) {
					isOpened = false;
					slideAnimator.setFloatValues((0 - SketchwareUtil.getDisplayWidthPixels(getApplicationContext())), (SketchwareUtil.getDip(getApplicationContext(),-900) - SketchwareUtil.getDisplayWidthPixels(getApplicationContext())));
					slideAnimator.start();
					linear110.setVisibility(View.GONE);
				}
			}
		});
		
		s1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// follow mirrors whether the settings panel linear17 is shown. Opening it hides
				// the reset button, which a seek-bar change makes visible again.
				if (follow) {
					follow = false;
					linear17.setVisibility(View.GONE);
				}
				else {
					follow = true;
					linear17.setVisibility(View.VISIBLE);
					button2.setVisibility(View.GONE);
				}
				if (wasSpeaking) {
					wasSpeaking = false;
					linear754c.setVisibility(View.VISIBLE);
				}
			}
		});
		
		s3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_getClipboardData(write);
			}
		});
		
		s4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// The chosen file is handled in onActivityResult under REQ_CD_KO; this click also
				// closes the settings panel if it is open.
				startActivityForResult(fileChooserIntent, REQ_CD_KO);
				if (follow) {
					follow = false;
					linear17.setVisibility(View.GONE);
				}
				if (wasSpeaking) {
					wasSpeaking = false;
					linear754c.setVisibility(View.VISIBLE);
				}
			}
		});
		
		s6.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Fills the name field from the saved draft. Its 10-character LengthFilter, set by
				// _EditTextLimit, is also applied by setText, so the file name becomes the first
				// ten characters.
				edittext4.setText(textPrefs.getString("super", ""));
				_EditTextLimit(edittext4, 10, textview87);
				saveDialog.setIcon(R.drawable.ic_get_app_black);
				saveDialog.setTitle("Save Text");
				saveDialog.setMessage(edittext4.getText().toString());
				saveDialog.setPositiveButton("YES", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface _dialog, int _which) {
						edittext4.setText(textPrefs.getString("super", ""));
						// Writes the whole of `write` to a file under the external storage
						// directory. For example, a draft of "Hello world again" is saved as /Type
						// And Speak/Hello worl.txt.
						FileUtil.writeFile(FileUtil.getExternalStorageDir().concat("/Type And Speak/".concat(edittext4.getText().toString().concat(".txt"))), write.getText().toString());
						SketchwareUtil.showMessage(getApplicationContext(), edittext4.getText().toString().concat(" Save Compiled Type And Speak Folder"));
						edittext4.setEnabled(false);
						edittext4.setEnabled(true);
						// Clears the name field after saving so the next open of the dialog fills
						// it again from the draft.
						edittext4.setText("");
						s6.setVisibility(View.VISIBLE);
					}
				});
				saveDialog.setNegativeButton("NO", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface _dialog, int _which) {
						
					}
				});
				saveDialog.create().show();
			}
		});
		
		s7.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Setting the text to empty also fires the text watcher, which hides the action
				// buttons and clears "super". The explicit commit below stores the same empty
				// value.
				write.setText("");
				SketchwareUtil.showMessage(getApplicationContext(), "Clear All");
				suman.stop();
				s6.setVisibility(View.GONE);
				textPrefs.edit().putString("super", "").commit();
				_fab.setImageResource(R.drawable.volumc);
				write.requestFocus();
				
				try{
					
					// Asks the input method to show the keyboard for `write` after it takes focus;
					// any exception from the lookup is swallowed.
					InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.showSoftInput(write, InputMethodManager.SHOW_IMPLICIT);
					
				}catch (Exception e) {
					
				}
				if (wasSpeaking) {
					wasSpeaking = false;
					linear754c.setVisibility(View.VISIBLE);
				}
				if (follow) {
					follow = false;
					linear17.setVisibility(View.GONE);
				}
			}
		});
		
		button2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Restores the defaults: speed and pitch progress 100, which progressTimer shows
				// as 1.0, and volume 8. Each setProgress fires its listener and shows button2, so
				// it is hidden last.
				seekbar1.setProgress(100);
				seekbar2.setProgress(100);
				seekbar9.setProgress(8);
				button2.setVisibility(View.GONE);
			}
		});
		
		seekbar1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar _param1, int _param2, boolean _param3) {
				final int _progressValue = _param2;
				// Keeps progress at 10 or above, so the speed shown by progressTimer never drops
				// below 0.1. The setProgress call fires this listener again with 10, which passes
				// the check.
				if (_progressValue < 10) {
					seekbar1.setProgress(10);
				}
				button2.setVisibility(View.VISIBLE);
			}
			@Override
			public void onStartTrackingTouch(SeekBar _param1) {
				
			}
			@Override
			public void onStopTrackingTouch(SeekBar _param1) {
				
			}
		});
		
		seekbar2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar _param1, int _param2, boolean _param3) {
				final int _progressValue = _param2;
				if (_progressValue < 10) {
					seekbar2.setProgress(10);
				}
				button2.setVisibility(View.VISIBLE);
			}
			@Override
			public void onStartTrackingTouch(SeekBar _param1) {
				
			}
			@Override
			public void onStopTrackingTouch(SeekBar _param1) {
				
			}
		});
		
		seekbar9.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar _param1, int _param2, boolean _param3) {
				final int _progressValue = _param2;
				t10.setText("Volume : ".concat(String.valueOf(_progressValue)));
				// Sets the device media-stream volume straight from the bar; initializeLogic sets
				// the bar's maximum to that stream's maximum volume.
				audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, _progressValue, 0);
				button2.setVisibility(View.VISIBLE);
			}
			@Override
			public void onStartTrackingTouch(SeekBar _param1) {
				
			}
			@Override
			public void onStopTrackingTouch(SeekBar _param1) {
				
			}
		});
		
		webview2.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageStarted(WebView _param1, String _param2, Bitmap _param3) {
				super.onPageStarted(_param1, _param2, _param3);
				
			}
			
			@Override
			public void onPageFinished(WebView _param1, String _param2) {
				super.onPageFinished(_param1, _param2);
				
			}
		});
		
		write.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence _param1, int _param2, int _param3, int _param4) {
				final String _charSeq = _param1.toString();
				// Shows the length of the text in characters followed by " Words".
				t12.setText(String.valueOf(_charSeq.length()).concat(" Words"));
				// Non-empty text shows the action buttons and the fab, enables undo and redo, and
				// saves the draft with a synchronous commit; empty text hides them and clears the
				// draft.
				if (_charSeq.length() > 0) {
					s7.setVisibility(View.VISIBLE);
					ref.setVisibility(View.VISIBLE);
					y1Layout.setVisibility(View.VISIBLE);
					s1.setVisibility(View.VISIBLE);
					s6.setVisibility(View.VISIBLE);
					textPrefs.edit().putString("super", write.getText().toString()).commit();
					_fab.setVisibility(View.VISIBLE);
					imageview4.setEnabled(true);
					imageview5.setEnabled(true);
					imageview4.setAlpha(1);
					imageview5.setAlpha(1);
					t12.setVisibility(View.VISIBLE);
				}
				else {
					s7.setVisibility(View.GONE);
					ref.setVisibility(View.GONE);
					y1Layout.setVisibility(View.GONE);
					s6.setVisibility(View.GONE);
					s1.setVisibility(View.GONE);
					textPrefs.edit().putString("super", "").commit();
					_fab.setVisibility(View.GONE);
					t12.setVisibility(View.GONE);
				}
			}
			
			@Override
			public void beforeTextChanged(CharSequence _param1, int _param2, int _param3, int _param4) {
				
			}
			
			@Override
			public void afterTextChanged(Editable _param1) {
				
			}
		});
		
		spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> _param1, View _param2, int _param3, long _param4) {
				final int _position = _param3;
				// Position 0 is the "Select Zoom Text" prompt and changes no size. Positions 1 to
				// 10 set 12 + 2 × (position − 1) sp, so position 4 gives 18.
				if (_position == 0) {
					edittext12.setText("");
				}
				if (_position == 1) {
					_textSize(write, 12);
				}
				if (_position == 2) {
					_textSize(write, 14);
				}
				if (_position == 3) {
					_textSize(write, 16);
				}
				if (_position == 4) {
					_textSize(write, 18);
				}
				if (_position == 5) {
					_textSize(write, 20);
				}
				if (_position == 6) {
					_textSize(write, 22);
				}
				if (_position == 7) {
					_textSize(write, 24);
				}
				if (_position == 8) {
					_textSize(write, 26);
				}
				if (_position == 9) {
					_textSize(write, 28);
				}
				if (_position == 10) {
					_textSize(write, 30);
				}
			}
			
			@Override
			public void onNothingSelected(AdapterView<?> _param1) {
				
			}
		});
		
		ref.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Shares the text as text/plain through the system chooser; an empty editor gets a
				// message instead.
				if (!write.getText().toString().equals("")) {
					shares = write.getText().toString();
					Intent shareIntent = new Intent(Intent.ACTION_SEND); 
					shareIntent.setType("text/plain");
					shareIntent.putExtra(Intent.EXTRA_TEXT, shares); 
					startActivity(Intent.createChooser(shareIntent, "shares using"));
				}
				else {
					SketchwareUtil.showMessage(getApplicationContext(), "Writer Something");
				}
			}
		});
		
		linear746.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				SketchwareUtil.showMessage(getApplicationContext(), "Type And Speak");
				if (isOpened) {
					isOpened = false;
					slideAnimator.setFloatValues((0 - SketchwareUtil.getDisplayWidthPixels(getApplicationContext())), (SketchwareUtil.getDip(getApplicationContext(),-900) - SketchwareUtil.getDisplayWidthPixels(getApplicationContext())));
					slideAnimator.start();
					linear110.setVisibility(View.GONE);
				}
			}
		});
		
		mpLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				activityIntent.setAction(Intent.ACTION_VIEW);
				activityIntent.setClass(getApplicationContext(), SopActivity.class);
				startActivity(activityIntent);
				if (isOpened) {
					isOpened = false;
					slideAnimator.setFloatValues((0 - SketchwareUtil.getDisplayWidthPixels(getApplicationContext())), (SketchwareUtil.getDip(getApplicationContext(),-900) - SketchwareUtil.getDisplayWidthPixels(getApplicationContext())));
					slideAnimator.start();
					linear110.setVisibility(View.GONE);
				}
			}
		});
		
		oplk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Opens the app's store listing with ACTION_VIEW through the shared ratingIntent,
				// then closes the panel.
				ratingIntent.setAction(Intent.ACTION_VIEW);
				ratingIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.telvolin.typeandspeck"));
				startActivity(ratingIntent);
				if (isOpened) {
					isOpened = false;
					slideAnimator.setFloatValues((0 - SketchwareUtil.getDisplayWidthPixels(getApplicationContext())), (SketchwareUtil.getDip(getApplicationContext(),-900) - SketchwareUtil.getDisplayWidthPixels(getApplicationContext())));
					slideAnimator.start();
					linear110.setVisibility(View.GONE);
				}
			}
		});
		
		w4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				activityIntent.setAction(Intent.ACTION_VIEW);
				activityIntent.setClass(getApplicationContext(), AboutcActivity.class);
				startActivity(activityIntent);
				if (isOpened) {
					isOpened = false;
					slideAnimator.setFloatValues((0 - SketchwareUtil.getDisplayWidthPixels(getApplicationContext())), (SketchwareUtil.getDip(getApplicationContext(),-900) - SketchwareUtil.getDisplayWidthPixels(getApplicationContext())));
					slideAnimator.start();
					linear110.setVisibility(View.GONE);
				}
			}
		});
		
		w5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				shares = "https://play.google.com/store/apps/details?id=com.telvolin.EnglishSpeck";
				Intent shareIntent = new Intent(Intent.ACTION_SEND); 
				shareIntent.setType("text/plain");
				shareIntent.putExtra(Intent.EXTRA_TEXT, shares); 
				startActivity(Intent.createChooser(shareIntent, "shares using"));
				if (isOpened) {
					isOpened = false;
					slideAnimator.setFloatValues((0 - SketchwareUtil.getDisplayWidthPixels(getApplicationContext())), (SketchwareUtil.getDip(getApplicationContext(),-900) - SketchwareUtil.getDisplayWidthPixels(getApplicationContext())));
					slideAnimator.start();
					linear110.setVisibility(View.GONE);
				}
			}
		});
		
		w6.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Starts a fresh MainActivity and finishes this one, so the new instance runs
				// onCreate and the start-up tasks again.
				restartIntent.setAction(Intent.ACTION_VIEW);
				restartIntent.setClass(getApplicationContext(), MainActivity.class);
				startActivity(restartIntent);
				finish();
			}
		});
		
		offlineLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				browseIntent.setAction(Intent.ACTION_VIEW);
				browseIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.telvolin.EnglishSpeck"));
				startActivity(browseIntent);
				if (isOpened) {
					isOpened = false;
					slideAnimator.setFloatValues((0 - SketchwareUtil.getDisplayWidthPixels(getApplicationContext())), (SketchwareUtil.getDip(getApplicationContext(),-900) - SketchwareUtil.getDisplayWidthPixels(getApplicationContext())));
					slideAnimator.start();
					linear110.setVisibility(View.GONE);
				}
			}
		});
		
		olLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				browseIntent.setAction(Intent.ACTION_VIEW);
				browseIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.telvolin.EnglishSpeck"));
				startActivity(browseIntent);
				if (isOpened) {
					isOpened = false;
					slideAnimator.setFloatValues((0 - SketchwareUtil.getDisplayWidthPixels(getApplicationContext())), (SketchwareUtil.getDip(getApplicationContext(),-900) - SketchwareUtil.getDisplayWidthPixels(getApplicationContext())));
					slideAnimator.start();
					linear110.setVisibility(View.GONE);
				}
			}
		});
		
		w7.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				browseIntent.setAction(Intent.ACTION_VIEW);
				browseIntent.setData(Uri.parse("https://play.google.com/store/apps/dev?id=0000000000000000000"));
				startActivity(browseIntent);
				if (isOpened) {
					isOpened = false;
					slideAnimator.setFloatValues((0 - SketchwareUtil.getDisplayWidthPixels(getApplicationContext())), (SketchwareUtil.getDip(getApplicationContext(),-900) - SketchwareUtil.getDisplayWidthPixels(getApplicationContext())));
					slideAnimator.start();
					linear110.setVisibility(View.GONE);
				}
			}
		});
		
		linear89.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				aboutIntent.setAction(Intent.ACTION_VIEW);
				aboutIntent.setClass(getApplicationContext(), AboutcActivity.class);
				startActivity(aboutIntent);
				if (isOpened) {
					isOpened = false;
					slideAnimator.setFloatValues((0 - SketchwareUtil.getDisplayWidthPixels(getApplicationContext())), (SketchwareUtil.getDip(getApplicationContext(),-900) - SketchwareUtil.getDisplayWidthPixels(getApplicationContext())));
					slideAnimator.start();
					linear110.setVisibility(View.GONE);
				}
			}
		});
		
		webview1.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageStarted(WebView _param1, String _param2, Bitmap _param3) {
				super.onPageStarted(_param1, _param2, _param3);
				
			}
			
			@Override
			public void onPageFinished(WebView _param1, String _param2) {
				super.onPageFinished(_param1, _param2);
				
			}
		});
		
		_fab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// A non-empty "kolkata" means the offline notice was accepted before. The fab then
				// toggles between stopping and speaking; otherwise the notice is shown first.
				if (statePrefs.getString("kolkata", "").length() > 0) {
					if (suman.isSpeaking()) {
						_fab.setImageResource(R.drawable.volumc);
						suman.stop();
						write.setEnabled(false);
						write.setEnabled(true);
						// Stopping brings back linear722 and hides the overview and the scrolling
						// web view.
						linear722.setVisibility(View.VISIBLE);
						overview.setVisibility(View.GONE);
						webview2.setVisibility(View.GONE);
					}
					else {
						SketchwareUtil.showMessage(getApplicationContext(), "Loading Please Wait");
						_fab.setImageResource(R.drawable.volumb);
						// Pitch and rate are parsed from the labels that progressTimer fills. For
						// example, progress 150 shows "1.5", which becomes a rate of 1.5f.
						suman.setPitch((float)Double.parseDouble(textview22.getText().toString()));
						suman.setSpeechRate((float)Double.parseDouble(textview8.getText().toString()));
						// QUEUE_ADD appends to anything already queued instead of interrupting it.
						suman.speak(write.getText().toString(), TextToSpeech.QUEUE_ADD, null);
						// htmlEncode escapes the typed text so it shows as literal characters
						// inside the marquee instead of being read as markup.
						webview2.loadUrl("data:text/html,<html><body><marquee>".concat(TextUtils.htmlEncode(write.getText().toString()).concat("<marquee></body></html>")));
						webview1.loadUrl("data:text/html,<html><body><marquee>".concat(TextUtils.htmlEncode(write.getText().toString()).concat("<marquee></body></html>")));
						write.setEnabled(false);
						write.setEnabled(true);
						// Appends the spoken text as a {"name": text} map and stores the whole
						// list under "spl"; _getData then reloads listmap from that JSON.
						HashMap<String, Object> map = new HashMap<>();
						map.put("name", write.getText().toString());
						listmap.add(map);
						historyPrefs.edit().putString("spl", new Gson().toJson(listmap)).commit();
						_getData();
						historyPrefs.edit().putString("updated", "1").commit();
						// After a successful request ("view" non-empty) the plain listener is
						// used; otherwise the ads listener, which also reloads the banners.
						if (statePrefs.getString("view", "").length() > 0) {
							speakNetwork.startRequestNetwork("GET", historyPrefs.getString("sports", ""), "S", _speakNetwork_request_listener);
						}
						else {
							speakAdsNetwork.startRequestNetwork("GET", historyPrefs.getString("sports", ""), "S", _speakAdsNetwork_request_listener);
						}
					}
					if (isOpened) {
						isOpened = false;
						slideAnimator.setFloatValues((0 - SketchwareUtil.getDisplayWidthPixels(getApplicationContext())), (SketchwareUtil.getDip(getApplicationContext(),-900) - SketchwareUtil.getDisplayWidthPixels(getApplicationContext())));
						slideAnimator.start();
						linear110.setVisibility(View.GONE);
					}
				}
				else {
					// Shown once: accepting it sets "kolkata", so later presses take the branch
					// above. Its request choice follows "view" in the other direction from the
					// branch above.
					offlineDialog.setIcon(R.drawable.info);
					offlineDialog.setTitle("INFORMATION");
					offlineDialog.setMessage("Note - Offline Speak Only Your Device Language And Connect Internet Speak All The Language.");
					offlineDialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface _dialog, int _which) {
							if (statePrefs.getString("view", "").length() > 0) {
								speakAdsNetwork.startRequestNetwork("GET", historyPrefs.getString("sports", ""), "S", _speakAdsNetwork_request_listener);
							}
							else {
								speakNetwork.startRequestNetwork("GET", historyPrefs.getString("sports", ""), "S", _speakNetwork_request_listener);
							}
							statePrefs.edit().putString("kolkata", "support").commit();
							SketchwareUtil.showMessage(getApplicationContext(), "Loading Please Wait");
							_fab.setImageResource(R.drawable.volumb);
							suman.setPitch((float)Double.parseDouble(textview22.getText().toString()));
							suman.setSpeechRate((float)Double.parseDouble(textview8.getText().toString()));
							suman.speak(write.getText().toString(), TextToSpeech.QUEUE_ADD, null);
							webview1.loadUrl("data:text/html,<html><body><marquee>".concat(TextUtils.htmlEncode(write.getText().toString()).concat("<marquee></body></html>")));
							webview2.loadUrl("data:text/html,<html><body><marquee>".concat(TextUtils.htmlEncode(write.getText().toString()).concat("<marquee></body></html>")));
							write.setEnabled(false);
							write.setEnabled(true);
							HashMap<String, Object> map = new HashMap<>();
							map.put("name", write.getText().toString());
							listmap.add(map);
							historyPrefs.edit().putString("spl", new Gson().toJson(listmap)).commit();
							_getData();
							historyPrefs.edit().putString("updated", "1").commit();
						}
					});
					offlineDialog.create().show();
				}
			}
		});
		
		// On success it marks "view" and shows the overview layer; on failure it clears "view",
		// hides the overview and shows overviewErrorLayout.
		_speakNetwork_request_listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String _param1, String _param2) {
				_fab.setVisibility(View.VISIBLE);
				statePrefs.edit().putString("view", "support").commit();
				overview.setVisibility(View.VISIBLE);
				webview2.setVisibility(View.GONE);
			}
			
			@Override
			public void onErrorResponse(String _param1, String _param2) {
				statePrefs.edit().putString("view", "").commit();
				overview.setVisibility(View.GONE);
				overviewErrorLayout.setVisibility(View.VISIBLE);
			}
		};
		
		// Same as the plain listener, and on success it also builds an AdRequest for each of the
		// two banners and loads it.
		_speakAdsNetwork_request_listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String _param1, String _param2) {
				_fab.setVisibility(View.VISIBLE);
				statePrefs.edit().putString("view", "support").commit();
				AdRequest request = new AdRequest.Builder().addTestDevice("82EB6F14E6DC5F0343A81D02CAA8EB8C").build(); adview1.loadAd(request);
				AdRequest request2 = new AdRequest.Builder().addTestDevice("82EB6F14E6DC5F0343A81D02CAA8EB8C").build(); adview2.loadAd(request2);
				overview.setVisibility(View.VISIBLE);
				webview2.setVisibility(View.GONE);
			}
			
			@Override
			public void onErrorResponse(String _param1, String _param2) {
				statePrefs.edit().putString("view", "").commit();
				overview.setVisibility(View.GONE);
				overviewErrorLayout.setVisibility(View.VISIBLE);
			}
		};
	}
	
	/**
	 * Sets up the state that depends on stored flags. It schedules the spinner rotation, the
	 * splash-or-restore task, the rating prompt and the label refresher on the shared timer, then
	 * reads the media volume range.
	 */
	private void initializeLogic() {
		// Dark status-bar icons on a white status bar.
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		getWindow().setStatusBarColor(Color.WHITE);
		_setFonts();
		linear754c.setVisibility(View.VISIBLE);
		overview.setVisibility(View.GONE);
		_deviceInfo();
		// Copies the SDK level text written by _deviceInfo into "sdf", which edittext11 reads back
		// below.
		infoPrefs.edit().putString("sdf", textview1.getText().toString()).commit();
		// Clears "view" on each start, so the first fab press of a session goes through the ads
		// listener.
		statePrefs.edit().putString("view", "").commit();
		// Stores the URL that both RequestNetwork calls read from "sports".
		historyPrefs.edit().putString("sports", "https://www.google.com").commit();
		_getData();
		// Undo and redo start disabled at half alpha; the text watcher enables them once `write`
		// holds text.
		_editUndoRedo(write, imageview4, imageview5);
		_EditTextLimit(edittext4, 10, textview87);
		_fab.setVisibility(View.GONE);
		edittext11.setText(infoPrefs.getString("sdf", ""));
		// infoPrefs "sdf" holds the SDK level text set by _deviceInfo, so this compares API level
		// strings.
		if (edittext11.getText().toString().equals("29")) {
			// Only API levels 29 and 30 set "uto", and the what's-new dialog goes on to the
			// unknown-sources prompt only when "uto" is non-empty.
			bookmarkPrefs.edit().putString("uto", "kolkata high court jaipur").commit();
			versionPrefs.edit().putString("ybm", "Android 10").commit();
		}
		if (edittext11.getText().toString().equals("30")) {
			bookmarkPrefs.edit().putString("uto", "kolkata high court jaipur").commit();
			versionPrefs.edit().putString("ybm", "Android 11").commit();
		}
		imageview4.setEnabled(false);
		imageview4.setAlpha(0.5f);
		imageview5.setEnabled(false);
		imageview5.setAlpha(0.5f);
		t12.setVisibility(View.GONE);
		// Runs every 8 ms and turns progressbar2 by one degree per run, so a full turn takes 360 ×
		// 8 = 2880 ms.
		tsk = new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						rotation++;
						progressbar2.setRotation((float)rotation);
					}
				});
			}
		};
		_timer.scheduleAtFixedRate(tsk, 8, 8);
		// A returning user skips the splash at once. After 200 ms the draft is restored, and
		// "kolkata" in settings is set while the rating dialog has not been declined.
		if (flagPrefs.getString("long", "").length() > 0) {
			linear736.setVisibility(View.GONE);
			ktsk = new TimerTask() {
				@Override
				public void run() {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							infoPrefs.edit().putString("sdf", textview1.getText().toString()).commit();
							write.setText(textPrefs.getString("super", ""));
							if (selectPrefs.getString("select", "").length() <= 0) {
								settings.edit().putString("kolkata", "English").commit();
							}
						}
					});
				}
			};
			_timer.schedule(ktsk, 200);
		}
		else {
			// First start: after 2000 ms the splash is hidden, the draft restored and, if "mapver"
			// is empty, the what's-new dialog shown.
			tsk = new TimerTask() {
				@Override
				public void run() {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							infoPrefs.edit().putString("sdf", textview1.getText().toString()).commit();
							// tsk now points at this one-shot task, so this cancel stops this task
							// only; the rotation task scheduled earlier keeps running.
							tsk.cancel();
							linear736.setVisibility(View.GONE);
							write.setText(textPrefs.getString("super", ""));
							if (infoPrefs.getString("mapver", "").equals("")) {
								whatsNewDialog.setIcon(R.drawable.bbbb_1);
								whatsNewDialog.setCancelable(false);
								whatsNewDialog.setTitle("What New");
								whatsNewDialog.setMessage("Save Text Image\nSearch History Page");
								whatsNewDialog.setPositiveButton("ok", new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface _dialog, int _which) {
										// Setting "mapver" and "long" here sends the next start
										// through the 200 ms path above.
										infoPrefs.edit().putString("mapver", "1").commit();
										flagPrefs.edit().putString("long", "1").commit();
										if (bookmarkPrefs.getString("uto", "").length() > 0) {
											if (infoPrefs.getString("non", "").equals("")) {
												permissionDialog.setIcon(R.drawable.bbbb_1);
												permissionDialog.setCancelable(false);
												permissionDialog.setTitle("Text To Speech");
												permissionDialog.setMessage("Click Allow To Install Apps From Unknown Source. You Not Allow To Install Apps From Unknown Source App Not Save Text And Not Open Text File. So Click Allow To Install Apps From Unknown Source. This is One Time Information, So Click Allow To Install Apps From Unknown Source.\n");
												permissionDialog.setPositiveButton("Allow", new DialogInterface.OnClickListener() {
													@Override
													public void onClick(DialogInterface _dialog, int _which) {
														// Opens the system screen for this package's
														// install-from-unknown-sources setting and records
														// in "non" that the prompt was answered.
														startActivity(new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES", Uri.parse("package:com.telvolin.EnglishSpeck")));
														infoPrefs.edit().putString("non", "1").commit();
													}
												});
												permissionDialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
													@Override
													public void onClick(DialogInterface _dialog, int _which) {
														SketchwareUtil.showMessage(getApplicationContext(), "Not Open Text File and Not Save Text File In File Storage.");
													}
												});
												permissionDialog.create().show();
											}
										}
									}
								});
								whatsNewDialog.create().show();
							}
						}
					});
				}
			};
			_timer.schedule(tsk, 2000);
		}
		s6.setVisibility(View.GONE);
		s1.setVisibility(View.GONE);
		s7.setVisibility(View.GONE);
		linear17.setVisibility(View.GONE);
		onek.setVisibility(View.GONE);
		// Builds an AdRequest for each banner and loads it when the screen starts.
		AdRequest request = new AdRequest.Builder().addTestDevice("82EB6F14E6DC5F0343A81D02CAA8EB8C").build(); adview1.loadAd(request);
		AdRequest request2 = new AdRequest.Builder().addTestDevice("82EB6F14E6DC5F0343A81D02CAA8EB8C").build(); adview2.loadAd(request2);
		_applyTheme();
		// Spinner entries; index 0 is the prompt, and indexes 1 to 10 match the size cases in the
		// spinner listener.
		list.add("Select Zoom Text");
		list.add("12");
		list.add("14");
		list.add("16");
		list.add("18");
		list.add("20");
		list.add("22");
		list.add("24");
		list.add("26");
		list.add("28");
		list.add("30");
		spinner1.setAdapter(new ArrayAdapter<String>(getBaseContext(), android.R.layout.simple_spinner_dropdown_item, list));
		// After 5 s, shows the rating dialog only when "select" is empty and settings "kolkata" is
		// set. On a first start nothing sets "kolkata", so the dialog first appears on a later
		// start.
		ktsk = new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (selectPrefs.getString("select", "").length() > 0) {
							
						}
						else {
							if (settings.getString("kolkata", "").length() > 0) {
								ratingDialog.setIcon(R.drawable.star);
								ratingDialog.setTitle("RATING ");
								ratingDialog.setMessage("Like App Text To Speech. Rating App 😀😀😀😀😀");
								ratingDialog.setPositiveButton("Rating App", new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface _dialog, int _which) {
										ratingIntent.setAction(Intent.ACTION_VIEW);
										ratingIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.telvolin.EnglishSpeck"));
										startActivity(ratingIntent);
									}
								});
								ratingDialog.setNegativeButton("Not Like", new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface _dialog, int _which) {
										mailIntent.setAction(Intent.ACTION_VIEW);
										mailIntent.setData(Uri.parse("mailto:feedback@mail.example"));
										startActivity(mailIntent);
									}
								});
								ratingDialog.setNeutralButton("Don't Show Again", new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface _dialog, int _which) {
										// Marks the dialog as declined; the 200 ms task and this
										// task both read "select" and stop acting once it is set.
										selectPrefs.edit().putString("select", "support").commit();
									}
								});
								ratingDialog.create().show();
							}
						}
					}
				});
			}
		};
		_timer.schedule(ktsk, 5000);
		// Every 1 ms, copies the seek-bar progress into doubles and shows it divided by 100. For
		// example, 125 shows "1.25" and 100 shows "1.0"; the fab parses these labels.
		progressTimer = new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						temp_speed = seekbar1.getProgress();
						temp_pitch = seekbar2.getProgress();
						textview8.setText(String.valueOf(temp_speed / 100));
						textview22.setText(String.valueOf(temp_pitch / 100));
					}
				});
			}
		};
		_timer.scheduleAtFixedRate(progressTimer, 1, 1);
		audioManager = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
		 
		int maxMusicValue = audioManager.getStreamMaxVolume( AudioManager.STREAM_MUSIC);
		// Sets the volume bar's range to the media stream's maximum index, so its progress can be
		// passed straight to setStreamVolume.
		seekbar9.setMax(maxMusicValue);
		
	}
	
	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);

		switch (_requestCode) {
			case REQ_CD_KO:
			if (_resultCode == Activity.RESULT_OK) {
				ArrayList<String> _filePath = new ArrayList<>();
				if (_data != null) {
					if (_data.getClipData() != null) {
						for (int _index = 0; _index < _data.getClipData().getItemCount(); _index++) {
							ClipData.Item _item = _data.getClipData().getItemAt(_index);
							_filePath.add(FileUtil.convertUriToFilePath(getApplicationContext(), _item.getUri()));
						}
					}
					else {
						_filePath.add(FileUtil.convertUriToFilePath(getApplicationContext(), _data.getData()));
					}
				}
				write.setText(FileUtil.readFile(_filePath.get(0)));
			}
			break;
			default:
			break;
		}
	}
	
	@Override
	public void onBackPressed() {
		exitDialog.setIcon(R.drawable.bbbb_1);
		write.setEnabled(false);
		write.setEnabled(true);
		suman.stop();
		exitDialog.setTitle("Text To Speech");
		// Appends d2's current text, which _applyTheme sets from the "val" preference, to the
		// question.
		exitDialog.setMessage("Do You Exit ? ".concat(d2.getText().toString()));
		exitDialog.setPositiveButton("YES", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface _dialog, int _which) {
				finishAffinity();
			}
		});
		exitDialog.setNegativeButton("MORE APP", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface _dialog, int _which) {
				ratingIntent.setAction(Intent.ACTION_VIEW);
				ratingIntent.setData(Uri.parse("https://play.google.com/store/apps/dev?id=0000000000000000000"));
				startActivity(ratingIntent);
			}
		});
		exitDialog.setNeutralButton("⭐ RATING APP", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface _dialog, int _which) {
				ratingIntent.setAction(Intent.ACTION_VIEW);
				ratingIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.telvolin.EnglishSpeck"));
				startActivity(ratingIntent);
			}
		});
		exitDialog.create().show();
		if (isOpened) {
			isOpened = false;
			// This close path animates to a -600 dp offset and leaves linear110's visibility as it
			// is.
			slideAnimator.setFloatValues((0 - SketchwareUtil.getDisplayWidthPixels(getApplicationContext())), (SketchwareUtil.getDip(getApplicationContext(),-600) - SketchwareUtil.getDisplayWidthPixels(getApplicationContext())));
			slideAnimator.start();
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// The timer's tasks would otherwise go on after the page is gone, and show their dialogs on it.
		_timer.cancel();
		// Releases the engine; suman cannot speak after this.
		suman.shutdown();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Re-stores the SDK text and re-applies colours and the d1/d2 choice from the preferences
		// on each return to the screen.
		infoPrefs.edit().putString("sdf", textview1.getText().toString()).commit();
		_applyTheme();
	}
	
	/**
	 * Pastes only the first item of the primary clip. A null clip, or one whose first item holds no
	 * text (a uri or an intent), shows a message instead.
	 */
	private void _getClipboardData(final TextView _edittext) {
		ClipboardManager _myClipboard = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
		ClipData _myClip = _myClipboard.getPrimaryClip();
		if (_myClip != null && _myClip.getItemAt(0).getText() != null) {
			// Keeps the pasted text in clipdata as well as showing it in the target view.
			clipdata = _myClip.getItemAt(0).getText().toString();
			_edittext.setText(clipdata);
		}
		else {
			SketchwareUtil.showMessage(getApplicationContext(), "Clipboard is empty!");
		}
	}
	
	
	/**
	 * Fills the view's background with a rounded colour drawable and raises it. The radius and
	 * elevation are truncated to int, and a colour string that Color.parseColor cannot read throws
	 * IllegalArgumentException.
	 */
	private void _CardView(final String _cc, final double _ma, final double _mb, final View _vi) {
		final android.graphics.drawable.GradientDrawable ccv = new android.graphics.drawable.GradientDrawable();
		ccv.setColor(Color.parseColor(_cc));
		ccv.setCornerRadius((int)_ma);
		_vi.setBackground(ccv);
		try {if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
					
					_vi.setElevation((int)_mb);
				}} catch (Exception e) {}
	}
	
	
	private void _Elevation(final View _view, final double _size) {
		_view.setElevation((int)_size);
	}
	
	
	/**
	 * Same rounded background as _CardView but without elevation.
	 */
	private void _gd(final View _view, final double _radius, final String _color) {
		final android.graphics.drawable.GradientDrawable _view1 = new android.graphics.drawable.GradientDrawable();
		_view1.setColor(Color.parseColor(_color));
		_view1.setCornerRadius((int)_radius);
		_view.setBackground(_view1);
	}
	
	
	/**
	 * Shows manufacturer and model, the release name, the default locale's language name, and
	 * SDK_INT as a decimal string such as "30" in textview1 and edittext1.
	 */
	private void _deviceInfo() {
		model_ph.setText(android.os.Build.MANUFACTURER.concat(" ".concat(android.os.Build.MODEL)));
		version_ph.setText(android.os.Build.VERSION.RELEASE);
		dev.setText(Locale.getDefault().getDisplayLanguage());
		String dbb = "" + android.os.Build.VERSION.SDK_INT;
		textview1.setText(dbb);
		edittext1.setText(dbb);
	}
	
	
	/**
	 * Shows "length / limit", for example "4 / 10", and keeps it current with a new watcher on
	 * each call. The LengthFilter replaces any earlier filters and cuts typed or set text at the
	 * limit.
	 */
	private void _EditTextLimit(final TextView _edittext, final double _limit, final TextView _output_tv) {
		_output_tv.setText(String.valueOf(_edittext.getText().toString().length()).concat(" / ".concat(String.valueOf((long)(_limit)))));
		_edittext.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence _param1, int _param2, int _param3, int _param4) {
				_output_tv.setText(String.valueOf(_edittext.getText().toString().length()).concat(" / ".concat(String.valueOf((long)(_limit)))));
			}
			
			@Override
			public void beforeTextChanged(CharSequence _param1, int _param2, int _param3, int _param4) {
				
			}
			
			@Override
			public void afterTextChanged(Editable _param1) {
				
			}
		});
		_edittext.setFilters(new InputFilter[] {new InputFilter.LengthFilter((int)_limit)});
	}
	
	
	/**
	 * Clears the current list and, when "spl" is non-empty, replaces listmap with the parsed list.
	 * For example, [{"name":"hi"}] gives one map; Gson reads JSON numbers as Double.
	 */
	private void _getData() {
		listmap.clear();
		if (!historyPrefs.getString("spl", "").equals("")) {
			listmap = new Gson().fromJson(historyPrefs.getString("spl", ""), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
		}
	}
	
	
	/**
	 * Casts the size to int, and TextView.setTextSize(float) treats it as sp.
	 */
	private void _textSize(final TextView _textview, final double _size) {
		_textview.setTextSize((int)_size);
	}
	
	
	/**
	 * Wraps the view in one TextViewUndoRedo and binds the two buttons to its undo and redo; the
	 * helper is captured only by these click listeners.
	 */
	private void _editUndoRedo(final TextView _editText, final View _undoButton, final View _redoButton) {
		final TextViewUndoRedo helper = new TextViewUndoRedo(_editText);
		
		_undoButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				helper.undo();
			}
		});
		
		_redoButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				helper.redo();
			}
		});
	}
	
	/**
	 * Records each text change as an EditItem of start, removed text and inserted text. Undo puts
	 * the removed text back in place of the inserted text, and redo does the reverse; EditHistory
	 * keeps the items with a cursor between done and undone edits.
	 */
	public class TextViewUndoRedo {
		
		private EditTextChangeListener mChangeListener;
		private EditHistory mEditHistory;
		private TextView mTextView;
		/**
		 * True while undo or redo edits the text, so the watcher does not record those edits as
		 * new history.
		 */
		private boolean mIsUndoOrRedo = false;
		
		public TextViewUndoRedo(TextView textview) {
			mTextView = textview;
			mEditHistory = new EditHistory();
			mChangeListener = new EditTextChangeListener();
			mTextView.addTextChangedListener(mChangeListener);
		}
		
		public void disconnect() {
			mTextView.removeTextChangedListener(mChangeListener);
		}
		
		public void setMaxHistorySize(int maxHistorySize) {
			mEditHistory.setMaxHistorySize(maxHistorySize);
		}
		
		public void clearHistory() {
			mEditHistory.clear();
		}
		
		public boolean getCanUndo() {
			return mEditHistory.mmPosition > 0;
		}
		
		/**
		 * Steps the cursor back and swaps the inserted text for the removed text. For example,
		 * typing "a" into an empty field records (0, "", "a"); undo replaces range 0–1 with "" and
		 * puts the caret at 0.
		 */
		public void undo() {
			EditItem edit = mEditHistory.getPrevious();
			if (edit == null) {
				return;
			}
			
			Editable text = mTextView.getEditableText();
			int start = edit.mmStart;
			int end = start + (edit.mmAfter != null ? edit.mmAfter.length() : 0);
			
			// The flag must be set before replace and cleared after, since replace fires the
			// watcher synchronously.
			mIsUndoOrRedo = true;
			text.replace(start, end, edit.mmBefore);
			mIsUndoOrRedo = false;
			
			// Remove all underline spans from the text.
			for (Object o : text.getSpans(0, text.length(), UnderlineSpan.class)) {
				text.removeSpan(o);
			}
			
			// Places the caret after the restored text, or at the start offset when nothing was
			// restored.
			Selection.setSelection(text,
			edit.mmBefore == null ? start : (start + edit.mmBefore.length()));
		}
		
		public boolean getCanRedo() {
			return mEditHistory.mmPosition < mEditHistory.mmHistory.size();
		}
		
		/**
		 * Reapplies the edit at the cursor and advances it: the removed text's range is replaced
		 * by the inserted text, and the caret goes after the inserted text.
		 */
		public void redo() {
			EditItem edit = mEditHistory.getNext();
			if (edit == null) {
				return;
			}
			
			Editable text = mTextView.getEditableText();
			int start = edit.mmStart;
			int end = start + (edit.mmBefore != null ? edit.mmBefore.length() : 0);
			
			mIsUndoOrRedo = true;
			text.replace(start, end, edit.mmAfter);
			mIsUndoOrRedo = false;
			
			// Remove all underline spans from the text.
			for (Object o : text.getSpans(0, text.length(), UnderlineSpan.class)) {
				text.removeSpan(o);
			}
			
			Selection.setSelection(text,
			edit.mmAfter == null ? start : (start + edit.mmAfter.length()));
		}
		
		/**
		*Writes the text hash and the whole edit history into the given editor,
		*using keyPrefix as the prefix of every key.
		*/
		public void storePersistentState(SharedPreferences.Editor editor, String keyPrefix) {
			// Store the text hash so that we can avoid reloading a different
			// text than the one the edit history applies to.
			editor.putString(keyPrefix + ".hash", String.valueOf(mTextView.getText().toString().hashCode()));
			
			// With a key prefix "u", this writes keys such as "u.maxSize", "u.position", "u.size",
			// then "u.0.start", "u.0.before" and "u.0.after" for the first item.
			editor.putInt(keyPrefix + ".maxSize", mEditHistory.mmMaxHistorySize);
			editor.putInt(keyPrefix + ".position", mEditHistory.mmPosition);
			editor.putInt(keyPrefix + ".size", mEditHistory.mmHistory.size());
			int index = 0;
			for (TextViewUndoRedo.EditItem item : mEditHistory.mmHistory) {
				String prefix = keyPrefix + '.' + (index++);
				editor.putInt(prefix + ".start", item.mmStart);
				editor.putString(prefix + ".before", item.mmBefore.toString());
				editor.putString(prefix + ".after", item.mmAfter.toString());
			}
		}
		
		/**
		*Restores the edit history saved by storePersistentState. The history is
		*cleared when it cannot be restored; returns whether restoring succeeded.
		*/
		public boolean restorePersistentState(SharedPreferences state, String keyPrefix) throws IllegalStateException {
			boolean success = doRestorePersistentState(state, keyPrefix);
			if (!success) {
				mEditHistory.clear();
			}
			return success;
		}
		
		/**
		 * Returns true with nothing restored when no hash was saved, and false when the text
		 * differs from the saved hash or any count, item or position key is missing.
		 */
		private boolean doRestorePersistentState(SharedPreferences state, String keyPrefix) {
			
			String hash = state.getString(keyPrefix + ".hash", null);
			if (hash == null) {
				// No state to restore; this is OK.
				return true;
			}
			// The hash was saved with String.valueOf(int), so Integer.valueOf reads it back to the
			// same value for comparison.
			if (Integer.valueOf(hash).intValue() != mTextView.getText().toString().hashCode()) {
				return false;
			}
			
			mEditHistory.clear();
			// The saved maximum is set before items are added, so add trims while restoring; -1
			// means no limit.
			mEditHistory.mmMaxHistorySize = state.getInt(keyPrefix + ".maxSize", -1);
			int count = state.getInt(keyPrefix + ".size", -1);
			if (count == -1) {
				return false;
			}
			for (int i = 0; i < count; i++) {
				String prefix = keyPrefix + '.' + i;
				int start = state.getInt(prefix + ".start", -1);
				String before = state.getString(prefix + ".before", null);
				String after = state.getString(prefix + ".after", null);
				// -1 and null mark a missing item key; start offsets are never negative, so -1
				// cannot be a real value.
				if (start == -1 || before == null || after == null) {
					return false;
				}
				mEditHistory.add(new EditItem(start, before, after));
			}
			// Overrides the position that add advanced, restoring where undo and redo stood when
			// the state was saved.
			mEditHistory.mmPosition = state.getInt(keyPrefix + ".position", -1);
			return mEditHistory.mmPosition != -1;
		}
		
		/**
		 * Immutable record of one edit: the offset where it starts, the text it removed and the
		 * text it inserted.
		 */
		private final class EditItem {
			
			private final int mmStart;
			private final CharSequence mmBefore;
			private final CharSequence mmAfter;
			
			public EditItem(int start, CharSequence before, CharSequence after) {
				mmStart = start;
				mmBefore = before;
				mmAfter = after;
			}
		}
		
		/**
		 * Items below mmPosition can be undone and items from mmPosition up can be redone.
		 */
		private final class EditHistory {
			
			/**
			 * Number of items that can currently be undone; it ranges from 0 to the list size.
			 */
			private int mmPosition = 0;
			/**
			 * Negative means the list has no size limit.
			 */
			private int mmMaxHistorySize = -1;
			
			private final LinkedList<EditItem> mmHistory = new LinkedList<>();
			
			private void clear() {
				mmPosition = 0;
				mmHistory.clear();
			}
			
			/**
			 * A new edit drops the redo tail first. For example, with [A, B, C] at position 1,
			 * adding D gives [A, D] at position 2.
			 */
			private void add(EditItem item) {
				while (mmHistory.size() > mmPosition) {
					mmHistory.removeLast();
				}
				mmHistory.add(item);
				mmPosition++;
				
				if (mmMaxHistorySize >= 0) {
					trimHistory();
				}
			}
			
			private void setMaxHistorySize(int maxHistorySize) {
				mmMaxHistorySize = maxHistorySize;
				if (mmMaxHistorySize >= 0) {
					trimHistory();
				}
			}
			
			/**
			 * Drops the oldest items until the size fits and shifts the cursor with them. For
			 * example, a limit of 2 turns [A, B, C] at position 3 into [B, C] at position 2; the
			 * cursor is clamped at 0.
			 */
			private void trimHistory() {
				while (mmHistory.size() > mmMaxHistorySize) {
					mmHistory.removeFirst();
					mmPosition--;
				}
				if (mmPosition < 0) {
					mmPosition = 0;
				}
			}
			
			/**
			 * Returns null at the start of history; otherwise moves the cursor back and returns
			 * the item it now points at.
			 */
			private EditItem getPrevious() {
				if (mmPosition == 0) {
					return null;
				}
				mmPosition--;
				return mmHistory.get(mmPosition);
			}
			
			/**
			 * Returns null when nothing is left to redo; otherwise returns the item at the cursor
			 * and then advances it.
			 */
			private EditItem getNext() {
				if (mmPosition >= mmHistory.size()) {
					return null;
				}
				EditItem item = mmHistory.get(mmPosition);
				mmPosition++;
				return item;
			}
		}
		
		/**
		 * beforeTextChanged captures the text about to be removed and onTextChanged the text
		 * inserted, then records both. For example, replacing "cat" with "dog" at offset 5 records
		 * (5, "cat", "dog").
		 */
		private final class EditTextChangeListener implements TextWatcher {
			
			private CharSequence mBeforeChange;
			private CharSequence mAfterChange;
			
			public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
				if (mIsUndoOrRedo) {
					return;
				}
				mBeforeChange = charSequence.subSequence(start, start + count);
			}
			
			public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
				if (mIsUndoOrRedo) {
					return;
				}
				mAfterChange = charSequence.subSequence(start, start + count);
				mEditHistory.add(new EditItem(start, mBeforeChange, mAfterChange));
			}
			
			public void afterTextChanged(Editable s) {
			}
		}
	}
	
	
	/**
	 * Sets a ripple background in the given colour and makes the view clickable.
	 */
	private void _click_effect(final View _v, final String _c) {
		_v.setBackground(Drawables.getSelectableDrawableFor(Color.parseColor(_c)));
		_v.setClickable(true);
	}
	
	
	/**
	 * With "plenty" set, each colour is written back with its own stored value; otherwise white,
	 * white and #F44336 are stored. Then d1 or d2 is shown depending on whether "val" is set, and
	 * backgrounds and ripples are applied.
	 */
	private void _applyTheme() {
		if (!flagPrefs.getString("plenty", "").equals("")) {
			colorPrefs.edit().putString("bbbb", colorPrefs.getString("bbbb", "")).commit();
			colorPrefs.edit().putString("FFFFF", colorPrefs.getString("FFFFF", "")).commit();
			colorPrefs.edit().putString("close", colorPrefs.getString("close", "")).commit();
		}
		else {
			colorPrefs.edit().putString("bbbb", "#FFFFFF").commit();
			colorPrefs.edit().putString("FFFFF", "#FFFFFF").commit();
			colorPrefs.edit().putString("close", "#F44336").commit();
		}
		if (!valuePrefs.getString("val", "").equals("")) {
			d1.setVisibility(View.GONE);
			d2.setVisibility(View.VISIBLE);
			d2.setText(valuePrefs.getString("val", ""));
		}
		else {
			d1.setVisibility(View.VISIBLE);
			d2.setVisibility(View.GONE);
		}
		_Elevation(linear53, 7);
		_gd(linear53, 4, colorPrefs.getString("bbbb", ""));
		_CardView(colorPrefs.getString("FFFFF", ""), 30, 7, linear36);
		_CardView(colorPrefs.getString("FFFFF", ""), 30, 7, vscroll2);
		_CardView(colorPrefs.getString("FFFFF", ""), 20, 7, linear754);
		_CardView(colorPrefs.getString("FFFFF", ""), 15, 7, linear17);
		_CardView(colorPrefs.getString("FFFFF", ""), 10, 7, linear81);
		_CardView(colorPrefs.getString("FFFFF", ""), 10, 7, linear79);
		_click_effect(menu, colorPrefs.getString("close", ""));
		_click_effect(offlineLayout, colorPrefs.getString("close", ""));
		_click_effect(olLayout, colorPrefs.getString("close", ""));
		_click_effect(linear223, colorPrefs.getString("close", ""));
		_click_effect(mpLayout, colorPrefs.getString("close", ""));
		_click_effect(s1, colorPrefs.getString("close", ""));
		_click_effect(s3, colorPrefs.getString("close", ""));
		_click_effect(s4, colorPrefs.getString("close", ""));
		_click_effect(s6, colorPrefs.getString("close", ""));
		_click_effect(s7, colorPrefs.getString("close", ""));
		_click_effect(w4, colorPrefs.getString("close", ""));
		_click_effect(w5, colorPrefs.getString("close", ""));
		_click_effect(w6, colorPrefs.getString("close", ""));
		_click_effect(w7, colorPrefs.getString("close", ""));
		_click_effect(imageview4, colorPrefs.getString("close", ""));
		_click_effect(imageview5, colorPrefs.getString("close", ""));
		_click_effect(ref, colorPrefs.getString("close", ""));
	}
	
	
	/**
	 * Applies sentence capitalisation to `write`, then loads the font asset again for each view
	 * and sets it with style 0, the normal style.
	 */
	private void _setFonts() {
		_Capitalize(write);
		write.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/productsansbold.ttf"), 0);
		d1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/productsansbold.ttf"), 0);
		t1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/productsansbold.ttf"), 0);
		t2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/productsansbold.ttf"), 0);
		t3.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/productsansbold.ttf"), 0);
		t4.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/productsansbold.ttf"), 0);
		t5.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/productsansbold.ttf"), 0);
		t7.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/productsansbold.ttf"), 0);
		t8.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/productsansbold.ttf"), 0);
		d2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/productsansbold.ttf"), 0);
		t9.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/productsansbold.ttf"), 0);
		t10.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/productsansbold.ttf"), 0);
		t12.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/productsansbold.ttf"), 0);
		t14.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/productsansbold.ttf"), 0);
		t15.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/productsansbold.ttf"), 0);
		t22.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/productsansbold.ttf"), 0);
		t23.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/productsansbold.ttf"), 0);
		t24.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/productsansbold.ttf"), 0);
		t25.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/productsansbold.ttf"), 0);
		t26.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/productsansbold.ttf"), 0);
		t27.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/productsansbold.ttf"), 0);
		t28.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/productsansbold.ttf"), 0);
		t29.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/productsansbold.ttf"), 0);
		t16.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/productsansbold.ttf"), 0);
	}
	
	
	private void _Capitalize(final TextView _view1) {
		// Sets only the input type seen by the keyboard, asking for a capital letter at the start
		// of each sentence.
		_view1.setRawInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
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
		// Returns a value in the inclusive range. For example, 1 and 6 call nextInt(6) + 1, giving
		// 1 to 6; _max below _min makes nextInt throw.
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
	public float getDip(int _input){
		// Converts dp to pixels with the current density; 16 dp at density 2.0 gives 32.0.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	@Deprecated
	public int getDisplayWidthPixels(){
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels(){
		return getResources().getDisplayMetrics().heightPixels;
	}
	
	
	private void nothing() {
	}
	
	
	public void drawableclass() {
	}

/**
 * Assigned at the end of initializeLogic; the volume bar listener uses it.
 */
AudioManager audioManager;

private String clipdata = "";
private String package_name = "";

/**
 * True while the side panel is open; each close path checks it before animating.
 */
private boolean isOpened = false;
/**
 * Degrees of spinner rotation, increased by one on each 8 ms tick.
 */
private double rotation = 0;
private boolean click = false;
private boolean sup = false;
private boolean opl = false;
private boolean set = false;
private boolean flagDddd = false;
private boolean follow = false;
private boolean wasSpeaking = false;

/**
 * One animator shared by every open and close, so starting it again restarts it with the new
 * values.
 */
private ObjectAnimator slideAnimator = new ObjectAnimator();

private String shares = "", details = "", text = "", your_version = "", latest_version = "";
/**
 * temp_speed and temp_pitch hold raw seek-bar progress, divided by 100 when shown.
 */
private double temp_pitch,temp_speed,scratchValue,stop,number,pendingValue,pendingValue2,length, counts;

private HashMap<String, Object> map = new HashMap<>();
private HashMap<String, Object> map4 = new HashMap<>();
private ArrayList<HashMap<String, Object>> pageList = new ArrayList<HashMap<String, Object>>();
/**
 * History of spoken texts as {"name": text} maps; _getData replaces the object with the list
 * parsed from "spl".
 */
private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
private ArrayList<HashMap<String, Object>> konList = new ArrayList<>();
/**
 * Entries for the text-size spinner, filled in initializeLogic.
 */
private ArrayList<String> list = new ArrayList<>();

/**
 * Reused Intent objects. setAction, setData and setClass change them in place, so values from an
 * earlier click stay unless overwritten.
 */
private Intent 
    activityIntent = new Intent(), 
    launchIntent = new Intent(), 
    otherIntent = new Intent(),
    op = new Intent(),
    ooo = new Intent(),
    restartIntent = new Intent(),
    lm = new Intent(),
    om = new Intent(),
    ratingIntent = new Intent(), 
    browseIntent = new Intent(),
    aboutIntent = new Intent(),
    mailIntent = new Intent();

private Calendar calendar = Calendar.getInstance();

/**
 * Adapter over a list of maps; the item id is the position. getView reuses the recycled row when
 * there is one and inflates R.layout.dsd otherwise, then looks up the row's child views.
 */
public class Listview1Adapter extends BaseAdapter {
    
    ArrayList<HashMap<String, Object>> _data;
    
    public Listview1Adapter(ArrayList<HashMap<String, Object>> _arr) {
        _data = _arr;
        
    }
    
    @Override
    public int getCount() {
        return _data.size();
    }
    
    @Override
    public HashMap<String, Object> getItem(int _index) {
        return _data.get(_index);
    }
    
    
    @Override
    public long getItemId(int _index) {
        return _index;
    }
    
    @Override
    public View getView(final int _position, View _v, ViewGroup _container) {
        LayoutInflater _inflater = (LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View _view = _v;
        if (_view == null) {
            _view = _inflater.inflate(R.layout.dsd, null);
        }
        
        final LinearLayout linear1 = _view.findViewById(R.id.linear1);
        final TextView textview2 = _view.findViewById(R.id.textview2);
        final EditText edittext1 = _view.findViewById(R.id.edittext1);
        final TextView textview1 = _view.findViewById(R.id.textview1);
        final ImageView imageview1 = _view.findViewById(R.id.imageview1);
        
        return _view;
    }
}

    /**
     * Builds ripple backgrounds. Before Lollipop it returns a state list, white when pressed and
     * transparent otherwise; later it returns a RippleDrawable with a transparent content layer
     * and a square-cornered mask in the given colour.
     */
    public static class Drawables {
        public static Drawable getSelectableDrawableFor(@ColorInt int color) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                StateListDrawable stateListDrawable = new StateListDrawable();
                stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(Color.parseColor("#ffffff")));  
                stateListDrawable.addState(new int[]{android.R.attr.state_focused}, new ColorDrawable(Color.parseColor("#00ffffff")));
                stateListDrawable.addState(new int[]{}, new ColorDrawable(Color.parseColor("#00ffffff")));  
                return stateListDrawable;
            }
            ColorStateList colorStateList = ColorStateList.valueOf(color);
            ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor("#00ffffff"));
            Drawable rippleColor;
            rippleColor = Drawables.getRippleColor(color);
            RippleDrawable res = new RippleDrawable(colorStateList, colorDrawable, rippleColor);  
            return res;
        }
        /**
         * All eight corner radii are 0, so the mask is a plain rectangle that fills the view's
         * bounds.
         */
        private static Drawable getRippleColor(@ColorInt int color) {
            float[] outerRadius = new float[8];
            Arrays.fill(outerRadius, 0F);
            RoundRectShape r = new RoundRectShape(outerRadius, null, null);

            ShapeDrawable shapeDrawable = new ShapeDrawable(r);
            shapeDrawable.getPaint().setColor(color);

            return shapeDrawable;

        }
        /**
         * Lightens the colour when canLighten allows it and darkens it otherwise, keeping alpha.
         */
        private static int lightenOrDarken(int c, double fract) {
            int res;
            if (Drawables.canLighten(c, fract)) { res = lighten(c, fract); }
            else { res = darken(c, fract); }
            return res;
        }
        private static int lighten(int c, double fract) {
            int red = Color.red(c);
            int green = Color.green(c);
            int blue = Color.blue(c);
            red = Drawables.lightenColor(red, fract);
            green = Drawables.lightenColor(green, fract);
            blue = Drawables.lightenColor(blue, fract);
            int res = Color.argb(Color.alpha(c), red, green, blue);
            return res;
        }
        private static int darken(int c, double fract) {
            int red = Color.red(c);
            int green = Color.green(c);
            int blue = Color.blue(c);
            red = Drawables.darkenColor(red, fract);
            green = Drawables.darkenColor(green, fract);
            blue = Drawables.darkenColor(blue, fract);
            return Color.argb(Color.alpha(c), red, green, blue);
        }
        private static boolean canLighten(int c, double fract) {
            int red = Color.red(c);
            int green = Color.green(c);
            int blue = Color.blue(c);

            return (Drawables.canLightenComponent(red, fract) &&
                    Drawables.canLightenComponent(green, fract) &&
                    Drawables.canLightenComponent(blue, fract));
        }
        private static boolean canLightenComponent(int i, double f) {
            int red = Color.red(i);
            int green = Color.green(i);
            int blue = Color.blue(i);

            return red + red*f < 255 &&
                    green + green*f < 255 &&
                    blue + f*blue < 255;
        }
        /**
         * Scales a channel down by fraction f and clamps at 0; 200 with f 0.5 gives 100.
         */
        private static int darkenColor(int i, double f) {
            return (int) Math.max(i - i * f, 0);
        }
        /**
         * Scales a channel up by fraction f and clamps at 255; 200 with f 0.5 gives 300, clamped
         * to 255.
         */
        private static int lightenColor(int i, double f) {
            return (int) Math.min(i + i * f, 255);
        }
    }

    /**
     * Same selectable background as Drawables, but the ripple mask has rounded corners.
     */
    public static class CircleDrawables {
        public static Drawable getSelectableDrawableFor(@ColorInt int color) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                StateListDrawable stateListDrawable = new StateListDrawable();
                stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(Color.parseColor("#ffffff")));  
                stateListDrawable.addState(new int[]{android.R.attr.state_focused}, new ColorDrawable(Color.parseColor("#00ffffff")));
                stateListDrawable.addState(new int[]{}, new ColorDrawable(Color.parseColor("#00ffffff")));  
                return stateListDrawable;
            }
            ColorStateList colorStateList = ColorStateList.valueOf(color);
            ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor("#00ffffff"));
            Drawable rippleColor;
            rippleColor = CircleDrawables.getRippleColor(color);
            RippleDrawable res = new RippleDrawable(colorStateList, colorDrawable, rippleColor);  
            return res;
        }
        private static Drawable getRippleColor(@ColorInt int color) {
            // RoundRectShape reads the first eight values of the array, so each corner of the mask
            // gets an 80 px radius.
            float[] outerRadius = new float[180];
            Arrays.fill(outerRadius, 80F);
            RoundRectShape r = new RoundRectShape(outerRadius, null, null);

            ShapeDrawable shapeDrawable = new ShapeDrawable(r);
            shapeDrawable.getPaint().setColor(color);

            return shapeDrawable;

        }
        private static int lightenOrDarken(int c, double fract) {
            int res;
            if (CircleDrawables.canLighten(c, fract)) { res = lighten(c, fract); }
            else { res = darken(c, fract); }
            return res;
        }
        private static int lighten(int c, double fract) {
            int red = Color.red(c);
            int green = Color.green(c);
            int blue = Color.blue(c);
            red = CircleDrawables.lightenColor(red, fract);
            green = CircleDrawables.lightenColor(green, fract);
            blue = CircleDrawables.lightenColor(blue, fract);
            int res = Color.argb(Color.alpha(c), red, green, blue);
            return res;
        }
        private static int darken(int c, double fract) {
            int red = Color.red(c);
            int green = Color.green(c);
            int blue = Color.blue(c);
            red = CircleDrawables.darkenColor(red, fract);
            green = CircleDrawables.darkenColor(green, fract);
            blue = CircleDrawables.darkenColor(blue, fract);
            return Color.argb(Color.alpha(c), red, green, blue);
        }
        private static boolean canLighten(int c, double fract) {
            int red = Color.red(c);
            int green = Color.green(c);
            int blue = Color.blue(c);

            return (CircleDrawables.canLightenComponent(red, fract) &&
                    CircleDrawables.canLightenComponent(green, fract) &&
                    CircleDrawables.canLightenComponent(blue, fract));
        }
        private static boolean canLightenComponent(int i, double f) {
            int red = Color.red(i);
            int green = Color.green(i);
            int blue = Color.blue(i);

            return red + red * f < 255 &&
                    green + green * f < 255 &&
                    blue + f * blue < 255;
        }
        /**
         * Same clamped scaling as in Drawables: channel minus channel × f, floored at 0.
         */
        private static int darkenColor(int i, double f) {
            return (int) Math.max(i - i * f, 0);
        }
        private static int lightenColor(int i, double f) {
            return (int) Math.min(i + i * f, 255);
        }
    }
}
