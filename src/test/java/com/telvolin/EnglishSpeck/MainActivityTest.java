/*
 * Checks MainActivity's behaviour under Robolectric, with SpeechEngine shadowing TextToSpeech so
 * that spoken text, pitch, speed and stopping can be read back. Each test launches the activity
 * through launch or launchAgain and seeds or reads the app's preferences files through prefs. It
 * then presses views and dialog buttons and inspects toasts, started intents and view state. Work
 * done on other threads or by timers is reached with settle and waitFor, which sleep in real time
 * and then run what the main looper has queued. Every launched controller is kept in started and
 * torn down after each test, together with any local HTTP server.
 */
package com.telvolin.EnglishSpeck;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = SpeechEngine.class)
public class MainActivityTest {
	
	/**
	 * Both storage permissions, in the order the activity is expected to request them;
	 * launch(true) grants both before the activity is built.
	 */
	private static final String READ = Manifest.permission.READ_EXTERNAL_STORAGE;
	private static final String WRITE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
	/**
	 * Compared with the data string of intents from several drawer items and from the exit
	 * dialog's neutral button.
	 */
	private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=com.telvolin.EnglishSpeck";
	/**
	 * Compared as given with the data string that the w7 drawer item and the exit dialog's
	 * negative button open.
	 */
	private static final String DEVELOPER_PAGE = "https://play.google.com/store/apps/dev?id=0000000000000000000";
	
	/**
	 * Holds every controller launch builds, so that closeAll can end each one.
	 */
	private final List<ActivityController<?>> started = new ArrayList<>();
	/**
	 * Set only by tests that need a local endpoint for the activity's network check.
	 */
	private HttpServer server;
	
	@After
	public void closeAll() {
		// Each controller goes through pause, stop and destroy in that order, the order of a
		// finishing activity.
		for (ActivityController<?> controller : started) {
			controller.pause().stop().destroy();
		}
		// The list is cleared because closeAll is also called in the middle of tests; without this
		// the @After run would destroy the same controllers a second time.
		started.clear();
		if (server != null) {
			// A zero delay closes the server at once.
			server.stop(0);
		}
	}
	
	@Test
	public void firstLaunchShowsWhatNewOnceAndEveryLaunchRestoresTheText() throws Exception {
		// The restored text comes from "super" in "ok", the same entry that typing writes to.
		prefs("ok").edit().putString("super", "Kept text").commit();
		MainActivity first = launch(true);
		// 2200 ms of real time gives the splash panel its chance to hide before the checks.
		settle(2200);
		assertEquals(View.GONE, first.findViewById(R.id.linear736).getVisibility());
		assertEquals("Kept text", text(first, R.id.write));
		AlertDialog whatNew = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("What New", shadowOf(whatNew).getTitle().toString());
		// What New is confirmed before the second launch, and the second launch must not show it
		// again.
		click(whatNew, AlertDialog.BUTTON_POSITIVE);
		// Ends the first launch so that only the second one is alive after this.
		closeAll();
		MainActivity later = launch(true);
		// On this later launch the splash panel is already hidden before any wait.
		assertEquals(View.GONE, later.findViewById(R.id.linear736).getVisibility());
		settle(2200);
		assertEquals("Kept text", text(later, R.id.write));
		// Getting the same object back means no newer dialog was created during the second launch.
		assertSame(whatNew, ShadowAlertDialog.getLatestAlertDialog());
	}
	
	@Test
	public void asksForStorageAndRunsItsLogicWhateverTheAnswer() {
		// Without granted permissions the activity asks for them with request code 1000.
		MainActivity activity = launch(false);
		ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
		assertEquals(1000, request.requestCode);
		assertArrayEquals(new String[] {READ, WRITE}, request.requestedPermissions);
		Spinner zoom = activity.findViewById(R.id.spinner1);
		// The spinner has no adapter yet, which shows the setup logic has not run while the
		// request is pending.
		assertNull(zoom.getAdapter());
		// The reply denies both permissions, yet the logic still runs and fills the spinner with
		// 11 zoom choices.
		activity.onRequestPermissionsResult(1000, request.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
		assertEquals(11, zoom.getAdapter().getCount());
	}
	
	@Test
	public void typingCountsShowsTheButtonsAndKeepsTheText() throws Exception {
		MainActivity activity = launchAgain();
		// These views appear only while the field holds text.
		int[] shownWithText = {R.id.s1, R.id.s6, R.id.s7, R.id.ref, R.id.y1, R.id._fab, R.id.t12};
		type(activity, "Hello");
		// For the five-character "Hello" the counter label reads "5 Words".
		assertEquals("5 Words", text(activity, R.id.t12));
		for (int id : shownWithText) {
			assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
		}
		// Every change is stored at once under "super" in "ok", including the empty text.
		assertEquals("Hello", prefs("ok").getString("super", null));
		// Emptying the field hides every one of those views again.
		type(activity, "");
		for (int id : shownWithText) {
			assertEquals(View.GONE, activity.findViewById(id).getVisibility());
		}
		assertEquals("", prefs("ok").getString("super", null));
	}
	
	@Test
	public void speaksWithTheLabelsShowsTheMarqueeKeepsHistoryAndChecksTheNetwork() throws Exception {
		// Port 0 lets the system pick a free port; the handler answers 204 with no body.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			exchange.sendResponseHeaders(204, -1);
			exchange.close();
		});
		server.start();
		MainActivity activity = launchAgain();
		// The address the activity checks is read from "sports" in "sp", so it is pointed at this
		// server.
		prefs("sp").edit().putString("sports", "http://127.0.0.1:" + server.getAddress().getPort() + "/").commit();
		type(activity, "Tom & Jerry");
		activity.findViewById(R.id._fab).performClick();
		// The first press here brings up the INFORMATION dialog, and speech is checked only after
		// its positive button is pressed.
		AlertDialog information = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("INFORMATION", shadowOf(information).getTitle().toString());
		click(information, AlertDialog.BUTTON_POSITIVE);
		assertEquals("Tom & Jerry", SpeechEngine.last().getLastSpokenText());
		// overview appears only after the server's answer, which arrives on another thread, so the
		// test polls for it.
		waitFor(() -> activity.findViewById(R.id.overview).getVisibility() == View.VISIBLE);
		
		// Pressing while speaking stops the engine and hides overview again.
		activity.findViewById(R.id._fab).performClick();
		assertTrue(SpeechEngine.last().isStopped());
		assertEquals(View.GONE, activity.findViewById(R.id.overview).getVisibility());
		((SeekBar) activity.findViewById(R.id.seekbar1)).setProgress(150);
		((SeekBar) activity.findViewById(R.id.seekbar2)).setProgress(80);
		type(activity, "Say <this>");
		settle(50);
		activity.findViewById(R.id._fab).performClick();
		SpeechEngine engine = SpeechEngine.last();
		assertEquals("Say <this>", engine.getLastSpokenText());
		// Seekbar progress is divided by 100: 150 gives a speed of 1.5 and 80 gives a pitch of
		// 0.8.
		assertEquals(1.5f, engine.speechRate, 0);
		assertEquals(0.8f, engine.pitch, 0);
		assertEquals("Loading Please Wait", ShadowToast.getTextOfLatestToast());
		// The text is HTML-escaped before it goes into the data URL, so "<this>" appears as
		// "&lt;this&gt;".
		String marquee = "data:text/html,<html><body><marquee>Say &lt;this&gt;<marquee></body></html>";
		assertEquals(marquee, shadowOf((WebView) activity.findViewById(R.id.webview1)).getLastLoadedUrl());
		assertEquals(marquee, shadowOf((WebView) activity.findViewById(R.id.webview2)).getLastLoadedUrl());
		assertEquals("[{\"name\":\"Tom & Jerry\"},{\"name\":\"Say <this>\"}]", prefs("sp").getString("spl", null).replace("\\u0026", "&").replace("\\u003c", "<").replace("\\u003e", ">"));
		// A second answered check shows overview again.
		waitFor(() -> activity.findViewById(R.id.overview).getVisibility() == View.VISIBLE);
	}
	
	@Test
	public void anUnreachableServerShowsTheOfflineNotice() throws Exception {
		MainActivity activity = launchAgain();
		// With "support" stored under "kolkata" in "sa", the single press here speaks with no
		// dialog to confirm.
		prefs("sa").edit().putString("kolkata", "support").commit();
		int closedPort;
		// Binding port 0 and closing the socket at once leaves a free port with nothing listening
		// on it, so connecting there fails.
		try (ServerSocket socket = new ServerSocket(0)) {
			closedPort = socket.getLocalPort();
		}
		prefs("sp").edit().putString("sports", "http://127.0.0.1:" + closedPort + "/").commit();
		type(activity, "Hi");
		activity.findViewById(R.id._fab).performClick();
		assertEquals("Hi", SpeechEngine.last().getLastSpokenText());
		// The failed check shows opk and leaves overview hidden.
		waitFor(() -> activity.findViewById(R.id.opk).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, activity.findViewById(R.id.overview).getVisibility());
	}
	
	@Test
	public void voicePanelKeepsItsFloorsSetsTheVolumeAndResets() throws Exception {
		MainActivity activity = launchAgain();
		type(activity, "Hi");
		SeekBar speed = activity.findViewById(R.id.seekbar1);
		SeekBar pitch = activity.findViewById(R.id.seekbar2);
		SeekBar volume = activity.findViewById(R.id.seekbar9);
		AudioManager audio = activity.getSystemService(AudioManager.class);
		// s1 toggles the voice panel linear17, and a second press hides it again.
		activity.findViewById(R.id.s1).performClick();
		assertEquals(View.VISIBLE, activity.findViewById(R.id.linear17).getVisibility());
		speed.setProgress(3);
		pitch.setProgress(250);
		volume.setProgress(4);
		settle(50);
		// Speed is held at a floor of 10, so setting 3 ends at 10.
		assertEquals(10, speed.getProgress());
		// The labels show progress divided by 100: 10 reads 0.1, and a pitch of 250 reads 2.5.
		assertEquals("0.1", text(activity, R.id.textview8));
		assertEquals("2.5", text(activity, R.id.textview22));
		assertEquals("Volume : 4", text(activity, R.id.t10));
		// The volume bar sets the music stream directly, so 4 on the bar gives a stream volume of
		// 4.
		assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.button2).getVisibility());
		// Reset puts both bars back at 100 and the music volume at 8, then hides button2.
		activity.findViewById(R.id.button2).performClick();
		assertEquals(100, speed.getProgress());
		assertEquals(100, pitch.getProgress());
		assertEquals(8, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		assertEquals(View.GONE, activity.findViewById(R.id.button2).getVisibility());
		activity.findViewById(R.id.s1).performClick();
		assertEquals(View.GONE, activity.findViewById(R.id.linear17).getVisibility());
	}
	
	@Test
	public void pastesTheClipboardOrSaysItIsEmpty() throws Exception {
		MainActivity activity = launchAgain();
		activity.findViewById(R.id.s3).performClick();
		assertEquals("Clipboard is empty!", ShadowToast.getTextOfLatestToast());
		activity.getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText("text", "From the clipboard"));
		activity.findViewById(R.id.s3).performClick();
		assertEquals("From the clipboard", text(activity, R.id.write));
		// A clip that holds only a URI has no text to paste.
		activity.getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newRawUri("picture", Uri.parse("content://com.example.photos/image/3")));
		activity.findViewById(R.id.s3).performClick();
		// There are two toasts in all over the three presses, and the field keeps the earlier
		// text.
		assertEquals(2, ShadowToast.shownToastCount());
		assertEquals("From the clipboard", text(activity, R.id.write));
	}
	
	@Test
	public void opensThePickedFileFromAFileOrAContentUri() throws Exception {
		MainActivity activity = launchAgain();
		File file = new File(activity.getCacheDir(), "note.txt");
		// The non-ASCII letters check that the file is read as UTF-8.
		Files.write(file.toPath(), "From a file, ünïcode".getBytes(StandardCharsets.UTF_8));
		pick(activity, Uri.fromFile(file));
		assertEquals("From a file, ünïcode", text(activity, R.id.write));
		Uri document = Uri.parse("content://com.example.documents/document/7");
		// A content URI has no file behind it here; the shadow resolver serves these bytes when
		// the URI is opened.
		shadowOf(activity.getContentResolver()).registerInputStream(document, new ByteArrayInputStream("From a provider".getBytes(StandardCharsets.UTF_8)));
		pick(activity, document);
		assertEquals("From a provider", text(activity, R.id.write));
	}
	
	@Test
	public void savesTheTextUnderItsFirstTenCharacters() throws Exception {
		MainActivity activity = launchAgain();
		type(activity, "Remember the milk");
		activity.findViewById(R.id.s6).performClick();
		AlertDialog save = ShadowAlertDialog.getLatestAlertDialog();
		// The dialog shows the first ten characters, "Remember t", which also name the saved file.
		assertEquals("Remember t", shadowOf(save).getMessage().toString());
		click(save, AlertDialog.BUTTON_POSITIVE);
		// The file is written under "Type And Speak" in external storage with a .txt ending, and
		// it holds the whole text.
		File saved = new File(Environment.getExternalStorageDirectory(), "Type And Speak/Remember t.txt");
		assertEquals("Remember the milk", new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));
		assertEquals("Remember t Save Compiled Type And Speak Folder", ShadowToast.getTextOfLatestToast());
	}
	
	@Test
	public void sharesZoomsAndClears() throws Exception {
		MainActivity activity = launchAgain();
		type(activity, "Share me");
		// ref starts a chooser that wraps a send intent whose text is the field's content.
		Intent chooser = started(activity, R.id.ref);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Share me", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
		((Spinner) activity.findViewById(R.id.spinner1)).setSelection(3);
		// Idling 100 ms lets the spinner's selection callback run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		// Choice 3 sets 16 sp, and getTextSize reports pixels, so 16 times scaledDensity is
		// expected.
		assertEquals(16f * activity.getResources().getDisplayMetrics().scaledDensity, ((TextView) activity.findViewById(R.id.write)).getTextSize(), 0.01);
		// s7 clears the field, shows a toast and stores the empty text.
		activity.findViewById(R.id.s7).performClick();
		assertEquals("", text(activity, R.id.write));
		assertEquals("Clear All", ShadowToast.getTextOfLatestToast());
		assertEquals("", prefs("ok").getString("super", null));
	}
	
	@Test
	public void undoAndRedoStepThroughTheEditsAndANewEditDropsRedo() throws Exception {
		MainActivity activity = launchAgain();
		EditText write = activity.findViewById(R.id.write);
		View undo = activity.findViewById(R.id.imageview4);
		View redo = activity.findViewById(R.id.imageview5);
		// The three edits are a set, a replace of the whole text and an append; each one is a
		// single undo step.
		write.setText("one");
		write.getText().replace(0, 3, "two");
		write.append(" three");
		undo.performClick();
		assertEquals("two", write.getText().toString());
		undo.performClick();
		assertEquals("one", write.getText().toString());
		redo.performClick();
		assertEquals("two", write.getText().toString());
		// A new edit after an undo drops the redo step for " three", so the redo press changes
		// nothing.
		write.append("!");
		redo.performClick();
		assertEquals("two!", write.getText().toString());
		// From "two!" the steps back are "two", "one" and the empty start, so the fourth press
		// must leave the empty text as it is.
		undo.performClick();
		undo.performClick();
		undo.performClick();
		undo.performClick();
		assertEquals("", write.getText().toString());
	}
	
	@Test
	public void drawerSlidesInAndEachItemStartsWhatItNames() throws Exception {
		MainActivity activity = launchAgain();
		type(activity, "Picture me");
		View drawer = activity.findViewById(R.id.linear110);
		activity.findViewById(R.id.menu).performClick();
		// One second of idling lets the slide-in finish.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(View.VISIBLE, drawer.getVisibility());
		// The drawer spans the full display width and, with its translation added, sits at the
		// left edge.
		assertEquals(activity.getResources().getDisplayMetrics().widthPixels, drawer.getWidth());
		assertEquals(0, drawer.getLeft() + drawer.getTranslationX(), 0);
		// This item also stores the field's text under "key" in "g", where VxvActivity reads it,
		// and it hides the drawer.
		assertEquals(VxvActivity.class.getName(), started(activity, R.id.linear223).getComponent().getClassName());
		assertEquals("Picture me", prefs("g").getString("key", null));
		assertEquals(View.GONE, drawer.getVisibility());
		assertEquals(SopActivity.class.getName(), started(activity, R.id.mp).getComponent().getClassName());
		assertEquals(AboutcActivity.class.getName(), started(activity, R.id.w4).getComponent().getClassName());
		assertEquals(AboutcActivity.class.getName(), started(activity, R.id.linear89).getComponent().getClassName());
		// oplk opens a different store listing from the other store items.
		assertEquals("https://play.google.com/store/apps/details?id=com.telvolin.typeandspeck", started(activity, R.id.oplk).getDataString());
		assertEquals(STORE_PAGE, started(activity, R.id.of).getDataString());
		assertEquals(STORE_PAGE, started(activity, R.id.ol).getDataString());
		assertEquals(DEVELOPER_PAGE, started(activity, R.id.w7).getDataString());
		// w5 shares the app's store page as text through a chooser.
		assertEquals(STORE_PAGE, ((Intent) started(activity, R.id.w5).getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
		// w6 starts a fresh MainActivity and finishes this one.
		assertEquals(MainActivity.class.getName(), started(activity, R.id.w6).getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}
	
	@Test
	public void historyListsTheSpokenTextsInOrderAndAboutShowsTheApp() throws Exception {
		MainActivity activity = launchAgain();
		// The page is built from the intent that mp starts; before anything has been spoken, the
		// history has no rows.
		ListView empty = Robolectric.buildActivity(SopActivity.class, started(activity, R.id.mp)).setup().get().findViewById(R.id.listview1);
		assertEquals(0, empty.getAdapter().getCount());
		prefs("sa").edit().putString("kolkata", "support").commit();
		prefs("sp").edit().putString("sports", "").commit();
		type(activity, "first");
		// The first press speaks and the second stops; the stop adds no entry, so each text
		// appears in the history once.
		activity.findViewById(R.id._fab).performClick();
		activity.findViewById(R.id._fab).performClick();
		type(activity, "second");
		activity.findViewById(R.id._fab).performClick();
		ListView history = Robolectric.buildActivity(SopActivity.class, started(activity, R.id.mp)).setup().get().findViewById(R.id.listview1);
		assertEquals(2, history.getAdapter().getCount());
		assertEquals("first", history.getAdapter().getItem(0));
		assertEquals("second", history.getAdapter().getItem(1));
		Activity about = Robolectric.buildActivity(AboutcActivity.class, started(activity, R.id.w4)).setup().get();
		// The first child of the about layout's root holds the app's title.
		ViewGroup page = (ViewGroup) ((ViewGroup) about.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals("Type And Speak", ((TextView) page.getChildAt(0)).getText().toString());
	}
	
	@Test
	public void backAsksToExitWithThreeChoices() throws Exception {
		MainActivity activity = launchAgain();
		activity.onBackPressed();
		AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Text To Speech", shadowOf(exit).getTitle().toString());
		assertEquals("Do You Exit ? ", shadowOf(exit).getMessage().toString());
		// The dialog is opened again before each choice: neutral opens the store page, negative
		// opens the developer page, and positive finishes the activity.
		click(exit, AlertDialog.BUTTON_NEUTRAL);
		assertEquals(STORE_PAGE, shadowOf(activity).getNextStartedActivity().getDataString());
		activity.onBackPressed();
		click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEGATIVE);
		assertEquals(DEVELOPER_PAGE, shadowOf(activity).getNextStartedActivity().getDataString());
		activity.onBackPressed();
		click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
	}
	
	@Test
	public void ratingPromptComesFiveSecondsAfterALaterLaunchUntilDontShowAgain() throws Exception {
		launchAgain();
		closeAll();
		settle(5000);
		// No rating dialog has appeared by now, after the first launch here.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		launchAgain();
		settle(5000);
		AlertDialog rating = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("RATING ", shadowOf(rating).getTitle().toString());
		// Neutral is the choice that stops the prompt, so the third launch shows no newer dialog.
		click(rating, AlertDialog.BUTTON_NEUTRAL);
		closeAll();
		launchAgain();
		settle(5000);
		assertSame(rating, ShadowAlertDialog.getLatestAlertDialog());
	}
	
	@Test
	public void devicePanelShowsMakerModelVersionLanguageAndSdk() throws Exception {
		MainActivity activity = launchAgain();
		// Each value is compared with what Build and the default Locale report at run time.
		assertEquals(Build.MANUFACTURER + " " + Build.MODEL, text(activity, R.id.model_ph));
		assertEquals(Build.VERSION.RELEASE, text(activity, R.id.version_ph));
		assertEquals(Locale.getDefault().getDisplayLanguage(), text(activity, R.id.dev));
		assertEquals(String.valueOf(Build.VERSION.SDK_INT), text(activity, R.id.textview1));
	}
	
	/**
	 * When asked, it grants both storage permissions before building, because the activity checks
	 * them during setup, which runs create, start and resume.
	 */
	private MainActivity launch(boolean granted) {
		if (granted) {
			shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ, WRITE);
		}
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		// Kept so that closeAll can end it.
		started.add(controller);
		return controller.get();
	}
	
	/** A launch after the What New dialog was confirmed, once the saved text is back. */
	private MainActivity launchAgain() throws InterruptedException {
		// The entry is written before launch is called, so it is already in place when the
		// activity reads it.
		prefs("mk").edit().putString("long", "1").commit();
		MainActivity activity = launch(true);
		// 300 ms of real time followed by idling lets the work posted during creation, such as
		// restoring the text, finish.
		settle(300);
		return activity;
	}
	
	/**
	 * The real sleep lets other threads and timers progress, and idle then runs the main-looper
	 * tasks they have posted by then.
	 */
	private static void settle(long millis) throws InterruptedException {
		Thread.sleep(millis);
		shadowOf(Looper.getMainLooper()).idle();
	}
	
	private static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// Runs up to 250 rounds of 20 ms, about five seconds; the final assert fails the test if
		// the condition never held.
		for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
			settle(20);
		}
		assertTrue(condition.getAsBoolean());
	}
	
	private static void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// Idling runs the click handler's posted work and the dialog's dismissal before the caller
		// asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}
	
	private static Intent started(Activity activity, int id) {
		activity.findViewById(id).performClick();
		// getNextStartedActivity removes the intent it returns, so consecutive calls never see the
		// same start twice.
		return shadowOf(activity).getNextStartedActivity();
	}
	
	private static void pick(MainActivity activity, Uri uri) {
		activity.findViewById(R.id.s4).performClick();
		Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
		// Fails fast if s4 did not start a content picker.
		assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
		// Delivers a successful result carrying the URI to the activity, as if the user had picked
		// it.
		shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(uri));
	}
	
	/**
	 * setText fires the field's text watchers as typing would, so the counts, storage and
	 * visibility update before the next line.
	 */
	private static void type(Activity activity, String text) {
		((EditText) activity.findViewById(R.id.write)).setText(text);
	}
	
	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
	
	private static SharedPreferences prefs(String name) {
		// This is the same application the activity runs in, so these are the activity's own
		// preferences files.
		return RuntimeEnvironment.getApplication().getSharedPreferences(name, Activity.MODE_PRIVATE);
	}
}
