/*
 * Process-wide singleton offering typed get, set, remove and contains on the same preferences file
 * name that SessionManager opens. Each setter gets a fresh editor and commits synchronously.
 */
package br.com.gallaren.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtil {

	private static SharedPreferencesUtil instance;

	private Context context;
	private SharedPreferences preferences;
	private SharedPreferences.Editor editor;

	private SharedPreferencesUtil(Context context) {
		this.context = context;
		preferences = context.getSharedPreferences("GallarenPreferences", Context.MODE_PRIVATE);
	}

	/**
	 * Synchronized lazy creation. Only the Context from the first call is kept; later arguments
	 * are ignored.
	 */
	public static synchronized SharedPreferencesUtil getInstance(Context context) {
		if (instance == null) {
			instance = new SharedPreferencesUtil(context);
		}
		return instance;
	}

	/**
	 * Metodos getters
	 */

	public String getValue(String key, String defValue) {
		// Returns defValue when the key is absent. Reading a key stored under another type throws
		// ClassCastException.
		return preferences.getString(key, defValue);
	}

	public boolean getValue(String key, boolean defValue) {
		return preferences.getBoolean(key, defValue);
	}

	public int getValue(String key, int defValue) {
		return preferences.getInt(key, defValue);
	}

	/**
	 * Metodos setters
	 */

	public void setValue(String key, String value) {
		// Each write replaces the editor field and commits at once, so no change waits for a later
		// call.
		editor = preferences.edit();
		editor.putString(key, value);
		editor.commit();
	}

	public void setValue(String key, boolean value) {
		editor = preferences.edit();
		editor.putBoolean(key, value);
		editor.commit();
	}

	public void setValue(String key, int value) {
		editor = preferences.edit();
		editor.putInt(key, value);
		editor.commit();
	}

	public void remove(String key) {
		editor = preferences.edit();
		editor.remove(key);
		editor.commit();
	}

	public boolean contains(String key) {
		return preferences.contains(key);
	}
}
