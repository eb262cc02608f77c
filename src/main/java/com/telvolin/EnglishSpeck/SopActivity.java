/*
 * Lists the history of spoken texts. On creation it reads a JSON array of maps from the private
 * preferences file "sp" and turns each map's "name" into one row. The rows go to a plain one-line
 * list view. Both lists are filled once, in onCreate.
 */
package com.telvolin.EnglishSpeck;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

public class SopActivity extends AppCompatActivity {
	
	private ListView listview1;
	private SharedPreferences historyPrefs;
	
	/**
	 * Holds the parsed entries, and stays the empty list when nothing is saved.
	 */
	private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
	private ArrayList<String> list = new ArrayList<>();
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		// The layout has to be set before initialize, because findViewById would find no views
		// without it.
		setContentView(R.layout.sop);
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		listview1 = findViewById(R.id.listview1);
		historyPrefs = getSharedPreferences("sp", Activity.MODE_PRIVATE);
	}
	
	private void initializeLogic() {
		// MainActivity keeps every spoken text, oldest first, as JSON under "spl".
		if (!historyPrefs.getString("spl", "").equals("")) {
			listmap = new Gson().fromJson(historyPrefs.getString("spl", ""), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
		}
		// With no saved entry the loop runs zero times and the view shows no rows.
		for (HashMap<String, Object> _item : listmap) {
			// A map with no "name" key shows as the row "null", since String.valueOf turns a null
			// value into that word.
			list.add(String.valueOf(_item.get("name")));
		}
		listview1.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, list));
	}
}
