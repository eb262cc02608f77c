package com.telvolin.EnglishSpeck;

import android.app.Activity;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class RequestNetwork {
	
	/**
	 * Held for the whole request so that both results can be posted to its UI thread.
	 */
	private Activity activity;
	
	public RequestNetwork(Activity _activity) {
		activity = _activity;
	}
	
	/**
	 * Makes the request off the UI thread. Any answer from the server, whatever its status, goes to
	 * onResponse with its body; a request that gets no answer goes to onErrorResponse with the
	 * failure's message. Both are called on the UI thread.
	 */
	public void startRequestNetwork(final String _method, final String _url, final String _tag, final RequestListener _listener) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					HttpURLConnection _connection = (HttpURLConnection) new URL(_url).openConnection();
					_connection.setRequestMethod(_method);
					// Each limit is 15 seconds: one for connecting and one for each read.
					_connection.setConnectTimeout(15000);
					_connection.setReadTimeout(15000);
					// getResponseCode sends the request. A status of 400 or more has its body on
					// the error stream, which can be null when there is no body.
					InputStream _in = _connection.getResponseCode() < 400 ? _connection.getInputStream() : _connection.getErrorStream();
					final String _response = _in == null ? "" : new String(FileUtil.readAll(_in), StandardCharsets.UTF_8);
					_connection.disconnect();
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							_listener.onResponse(_tag, _response);
						}
					});
				} catch (final Exception e) {
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							_listener.onErrorResponse(_tag, e.getMessage());
						}
					});
				}
			}
		}).start();
	}
	
	public interface RequestListener {
		void onResponse(String _tag, String _response);
		void onErrorResponse(String _tag, String _message);
	}
}
