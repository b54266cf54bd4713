/*
 * Declares a single method that supplies an array of class names for a Context.
 */
package com.mivorio.dev533261.app559058;

import android.content.Context;

public interface ClassNameProvider {
	public String[] getClassNamesArray(Context context);
}
