/*
 * Sets or clears one compound drawable on a TextView. Bounds come from the drawable's minimum size
 * because setCompoundDrawables draws nothing without them. Each non-None position passes null for
 * the other three slots, so exactly one drawable remains.
 */
package com.misaren.recognition.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

public class TextViewUtils {
	public static long shortDurationMillis = 500;
	public static long longDurationMillis = 500;

	public static void setCompoundDrawable(Context context, TextView textView, int drawableRes, DrawablePosition drawablePosition) {
		if (drawablePosition == DrawablePosition.None) {
			textView.setCompoundDrawables(null, null, null, null);
		} else {
			Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

			// None is handled above, so this switch covers the four remaining positions.
			switch (drawablePosition) {
				case Left:
					textView.setCompoundDrawables(drawable, null, null, null);
					break;
				case Right:
					textView.setCompoundDrawables(null, null, drawable, null);
					break;
				case Top:
					textView.setCompoundDrawables(null, drawable, null, null);
					break;
				case Bottom:
					textView.setCompoundDrawables(null, null, null, drawable);
					break;
			}
		}
	}

	public static void clearDrawables(TextView textView){
		textView.setCompoundDrawables(null, null, null, null);
	}

	public enum DrawablePosition {
		None,
		Left,
		Top,
		Right,
		Bottom;

	}

}
