package com.telvolin.EnglishSpeck;

import android.speech.tts.TextToSpeech;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowTextToSpeech;

/** The device's speech engine as the tests see it: it keeps the pitch and speed it is handed, and speaks until stopped. */
@Implements(TextToSpeech.class)
public class SpeechEngine extends ShadowTextToSpeech {
	
	float pitch;
	float speechRate;
	
	@Implementation
	protected int setPitch(float pitch) {
		this.pitch = pitch;
		// Returns SUCCESS so the activity sees the settings as applied; no real engine is
		// involved.
		return TextToSpeech.SUCCESS;
	}
	
	@Implementation
	protected int setSpeechRate(float speechRate) {
		this.speechRate = speechRate;
		return TextToSpeech.SUCCESS;
	}
	
	@Implementation
	protected boolean isSpeaking() {
		// Speech never ends on its own here. It counts as going on from the first speak until
		// stop, so a second tap always finds it speaking.
		return getLastSpokenText() != null && !isStopped();
	}
	
	static SpeechEngine last() {
		// Gives the most recently created TextToSpeech, so call it only after the activity under
		// test has made its engine.
		return Shadow.extract(ShadowTextToSpeech.getLastTextToSpeechInstance());
	}
}
