/*
 * Wraps a TypedArray so callers can read colors, ints, resource ids and strings with a default,
 * then call recycle once they are done reading.
 */
package com.raltevex.qiqishop.view.edittext;

import android.content.res.TypedArray;

/**
 * 属性集合
 * 
 */
public class SimpleTypedArrayAdapter {
	private TypedArray typedArray;

	public SimpleTypedArrayAdapter(TypedArray typedArray) {
		this.typedArray = typedArray;
	}

	public int getColor(int index, int defVal) {
		return typedArray.getColor(index, defVal);
	}

	public int getInt(int index, int defVal) {
		return typedArray.getInt(index, defVal);
	}
	
	/**
	 * 得到自定义的资源的id
	 */
	public int getResourceId(int index, int defVal) {
		return typedArray.getResourceId(index, defVal);
	}

	public static SimpleTypedArrayAdapter getInstance(TypedArray typedArray) {
		return new SimpleTypedArrayAdapter(typedArray);
	}

	public String getString(int index, String defVal) {
		// A missing string attribute comes back as null, which is replaced by defVal.
		String res = typedArray.getString(index);
		return (res != null) ? res : defVal;
	}

	/**
	 * Call this last, because the wrapped array must not be read after recycling.
	 */
	public void recycle() {
		typedArray.recycle();
	}
}
