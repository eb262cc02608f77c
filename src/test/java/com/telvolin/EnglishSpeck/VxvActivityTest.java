/*
 * Checks VxvActivity under Robolectric, with SpeechEngine shadowing TextToSpeech and native
 * graphics so that drawables carry real bitmaps and views can be drawn into a saved picture. Each
 * test builds the page through launch, which grants both storage permissions first. It then
 * presses views or dialog buttons and inspects backgrounds, files, toasts and the speech engine.
 * The shown text and the chosen background come from the preferences files "g" and "Settings",
 * which persist between launches within a test.
 */
package com.telvolin.EnglishSpeck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = SpeechEngine.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VxvActivityTest {
	
	@Test
	public void showsTheHandedTextAndSpeaksAndStopsIt() {
		// The shown text comes from "key" in "g", the entry that MainActivity's drawer item
		// writes.
		RuntimeEnvironment.getApplication().getSharedPreferences("g", Activity.MODE_PRIVATE).edit().putString("key", "On the card").commit();
		VxvActivity page = launch();
		assertEquals("On the card", ((TextView) page.findViewById(R.id.uf)).getText().toString());
		// The same view starts speech and, when pressed again while speaking, stops it.
		page.findViewById(R.id.linear769).performClick();
		assertEquals("On the card", SpeechEngine.last().getLastSpokenText());
		assertEquals("Loading Please Wait", ShadowToast.getTextOfLatestToast());
		page.findViewById(R.id.linear769).performClick();
		assertTrue(SpeechEngine.last().isStopped());
	}
	
	@Test
	public void backgroundPictureIsChosenKeptAndSetBackToDefault() throws Exception {
		// The picture is 64 by 32, so its width and its height each show that this picture, and
		// not the default, is the background.
		File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "sky.png");
		try (FileOutputStream out = new FileOutputStream(picture)) {
			Bitmap.createBitmap(64, 32, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		VxvActivity page = launch();
		page.findViewById(R.id.imageview2).performClick();
		// The positive choice opens a picker for image types and waits for its result.
		click(AlertDialog.BUTTON_POSITIVE);
		Intent picker = shadowOf(page).getNextStartedActivityForResult().intent;
		assertEquals("image/*", picker.getType());
		shadowOf(page).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
		// The background becomes a bitmap with the picked picture's width.
		assertEquals(64, ((BitmapDrawable) page.findViewById(R.id.linear230).getBackground()).getBitmap().getWidth());
		
		// A new launch restores the picture from the saved setting and checks its height this
		// time.
		VxvActivity again = launch();
		assertEquals(32, ((BitmapDrawable) again.findViewById(R.id.linear230).getBackground()).getBitmap().getHeight());
		again.findViewById(R.id.imageview2).performClick();
		// Negative goes back to a plain white background and stores "" under "wallpaper" in
		// "Settings".
		click(AlertDialog.BUTTON_NEGATIVE);
		assertEquals(Color.WHITE, ((ColorDrawable) again.findViewById(R.id.linear230).getBackground()).getColor());
		assertEquals("", RuntimeEnvironment.getApplication().getSharedPreferences("Settings", Activity.MODE_PRIVATE).getString("wallpaper", null));
	}
	
	@Test
	public void tappingTheCardSwitchesItsColour() {
		View card = launch().findViewById(R.id.linear230);
		// Consecutive taps give different colours: the first gives 0xFF4CAF50 and the second
		// 0xFF2196F3.
		card.performClick();
		assertEquals(0xFF4CAF50, ((GradientDrawable) card.getBackground()).getColor().getDefaultColor());
		card.performClick();
		assertEquals(0xFF2196F3, ((GradientDrawable) card.getBackground()).getColor().getDefaultColor());
	}
	
	@Test
	public void saveWritesAPictureOfTheCardIntoDownload() {
		VxvActivity page = launch();
		View card = page.findViewById(R.id.linear230);
		// linear768 writes a PNG the size of the card into Download under external storage.
		page.findViewById(R.id.linear768).performClick();
		File[] saved = new File(Environment.getExternalStorageDirectory(), "Download").listFiles();
		// One press gives exactly one file there.
		assertEquals(1, saved.length);
		// The file name is "speck ", then seventeen digits, then .png.
		assertTrue(saved[0].getName().matches("speck \\d{17}\\.png"));
		Bitmap picture = BitmapFactory.decodeFile(saved[0].getPath());
		assertEquals(card.getWidth(), picture.getWidth());
		assertEquals(card.getHeight(), picture.getHeight());
		assertEquals("Save Complete To Download Folder", ShadowToast.getTextOfLatestToast());
	}
	
	@Test
	public void theTitleClosesThePage() {
		VxvActivity page = launch();
		page.findViewById(R.id.title).performClick();
		assertTrue(page.isFinishing());
	}
	
	private static VxvActivity launch() {
		// Granted before each build, so setup finds both storage permissions.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
		return Robolectric.buildActivity(VxvActivity.class).setup().get();
	}
	
	private static void click(int button) {
		// Presses a button of the newest dialog and idles so that its handler's posted work runs.
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}
}
