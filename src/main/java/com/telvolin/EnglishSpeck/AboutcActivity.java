/*
 * Shows a fixed page built from the aboutc layout; it keeps no state and handles no input.
 */
package com.telvolin.EnglishSpeck;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class AboutcActivity extends AppCompatActivity {
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.aboutc);
	}
}
