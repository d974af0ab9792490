/*
 * Holds one table row as a ContentValues map from column name to value and carries it across
 * process and serialization boundaries. The set overloads store every value as text, which the
 * typed getters parse back; a missing map reads as null, false or 0. Java serialization and the
 * Parcel constructor both move the map through a Parcel, written by writeToParcel and read back
 * with readParcelable.
 */
package com.renvinor.frame.database;

import android.content.ContentValues;
import android.os.Parcel;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class BaseObject implements Serializable {
	// ContentValues is not Serializable: writeObject and readObject carry it through a Parcel.
	protected transient ContentValues params = null;
    
	public BaseObject()
    {	
    }
    
    
    public BaseObject(Parcel in) {
    	params = in.readParcelable(getClass().getClassLoader());
    }
    
	
	@Override
	public BaseObject clone()   {
		BaseObject object=new BaseObject();
		// The copy gets its own map, so later set calls on either object do not affect the other.
		object.params=new ContentValues();
		if (params != null)
			object.params.putAll(params);
		return object;
	}
	
	public void setParams(ContentValues params)    { 
		this.params = params;
	}
	
	public ContentValues getParams() {
		return params;
	}
	
	public void set(String key, String value) {
		if (params == null)
			params = new ContentValues();
		params.put(key, value);
	}
	/**
	 * For example, set("n", 5) stores the text "5", which getInt parses back to 5.
	 */
	public void set(String key, int value) {
		set(key, "" + value);
	}
	public void set(String key, long value) {
		set(key, "" + value);
	}
	public void set(String key, boolean value) {
		set(key, "" + value);
	}

	public String get(String key) {
		String result = null;
		if (params != null)
			result = params.getAsString(key);
		return result;
	}
	
	public boolean getBool(String key) {
		boolean result = false;
		// Boolean.parseBoolean yields true only for "true" in any letter case; a missing key gives
		// false.
		if (params != null)
			result = Boolean.parseBoolean(params.getAsString(key));
		return result;
	}
	public int getInt(String key) {
		Integer result = null;
		if (params != null)
			result = params.getAsInteger(key);
		// An absent key or a value that is not a number reads as 0.
		return result == null ? 0 : result;
	}
	
	public byte[] getBytes(String key) {
		byte[] result = null;
		if (params != null)
			result = params.getAsByteArray(key);
		return result;
	}
	
	public void removeMyWord() {
		// params must already be set; unlike set, this method does not create the map.
		params.remove("is_myword");
	}
	
	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(params, flags);
	}

	private void writeObject(ObjectOutputStream out) throws IOException {
		// The default fields go first and the marshalled bytes second; readObject reads them back
		// in the same order.
		out.defaultWriteObject();
		Parcel parcel = Parcel.obtain();
		writeToParcel(parcel, 0);
		out.writeObject(parcel.marshall());
		parcel.recycle();
	}

	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		byte[] bytes = (byte[]) in.readObject();
		Parcel parcel = Parcel.obtain();
		parcel.unmarshall(bytes, 0, bytes.length);
		// Rewinds to the start so readParcelable reads the bytes just unmarshalled.
		parcel.setDataPosition(0);
		params = parcel.readParcelable(getClass().getClassLoader());
		parcel.recycle();
	}
 
}
