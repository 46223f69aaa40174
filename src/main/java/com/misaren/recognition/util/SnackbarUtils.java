/*
 * Shows a short Snackbar with the given text, attached through the given view.
 */
package com.misaren.recognition.util;

import android.support.design.widget.Snackbar;
import android.view.View;

public class SnackbarUtils {
	public static void show(View view,String content){
		Snackbar.make(view,content,Snackbar.LENGTH_SHORT).show();
	}
}
