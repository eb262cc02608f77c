package com.telvolin.EnglishSpeck;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class FileUtil {
	
	public static String getExternalStorageDir() {
		return Environment.getExternalStorageDirectory().getAbsolutePath();
	}
	
	public static boolean isExistFile(String _path) {
		return new File(_path).exists();
	}
	
	public static void makeDir(String _path) {
		new File(_path).mkdirs();
	}
	
	/**
	 * Writes the text as UTF-8, creating the folders of the path that are missing.
	 */
	public static void writeFile(String _path, String _str) {
		File _file = new File(_path);
		// getParent() is null for a bare file name, so no folder is made then.
		if (_file.getParent() != null) {
			makeDir(_file.getParent());
		}
		// FileOutputStream replaces any earlier contents. An IOException is only printed, so the
		// caller gets no sign that the write failed.
		try (OutputStream _out = new FileOutputStream(_file)) {
			_out.write(_str.getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public static String readFile(String _path) {
		try (InputStream _in = new FileInputStream(_path)) {
			return new String(readAll(_in), StandardCharsets.UTF_8);
		} catch (IOException e) {
			e.printStackTrace();
			// An empty string is returned on failure, so a missing file and an empty one look the
			// same to the caller.
			return "";
		}
	}
	
	/**
	 * A file uri gives its own path. A content uri, whose provider may keep no file that the app can
	 * read, is copied into the cache folder, and the copy's path is given; null when it can't be read.
	 */
	public static String convertUriToFilePath(final Context _context, final Uri _uri) {
		if ("file".equals(_uri.getScheme())) {
			return _uri.getPath();
		}
		// The copy is named by the uri's hash, so picking the same uri again overwrites its
		// earlier copy in the cache folder.
		File _copy = new File(_context.getCacheDir(), "picked" + _uri.toString().hashCode());
		try (InputStream _in = _context.getContentResolver().openInputStream(_uri); OutputStream _out = new FileOutputStream(_copy)) {
			_out.write(readAll(_in));
		} catch (IOException | SecurityException e) {
			return null;
		}
		return _copy.getPath();
	}
	
	/**
	 * Decodes the picture at the largest power-of-two reduction that still keeps both sides at least
	 * the requested ones.
	 */
	public static Bitmap decodeSampleBitmapFromPath(String _path, int _reqWidth, int _reqHeight) {
		BitmapFactory.Options _options = new BitmapFactory.Options();
		// This first pass reads only the picture's size into outWidth and outHeight; no pixels are
		// decoded.
		_options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(_path, _options);
		_options.inSampleSize = 1;
		// Example: for 4000x3000 with 1000x700 requested, 2 gives 2000x1500 and 4 gives 1000x750,
		// but 8 gives 500 wide, so the size stays at 4.
		while (_options.outWidth / (_options.inSampleSize * 2) >= _reqWidth && _options.outHeight / (_options.inSampleSize * 2) >= _reqHeight) {
			_options.inSampleSize *= 2;
		}
		_options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(_path, _options);
	}
	
	static byte[] readAll(InputStream _in) throws IOException {
		ByteArrayOutputStream _bytes = new ByteArrayOutputStream();
		byte[] _buffer = new byte[8192];
		int _length;
		// Stops at the end of the stream, where read gives -1. The stream is not closed here; the
		// caller owns it.
		while ((_length = _in.read(_buffer)) > 0) {
			_bytes.write(_buffer, 0, _length);
		}
		return _bytes.toByteArray();
	}
}
