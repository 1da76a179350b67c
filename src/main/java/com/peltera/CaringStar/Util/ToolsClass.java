/*
 * Small Android helpers: a progress dialog holding a message, returned unshown so the caller must
 * call show(); a recursive pass that sets the sans-serif typeface; and a plain explicit-intent
 * launch of an activity class.
 */
package com.peltera.CaringStar.Util;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 工具类
 */
public class ToolsClass {

	/**
	 * 创建加载对话框
	 */
	public Dialog createLoadingDialog(Context context, String msg) {
		ProgressDialog dialog = new ProgressDialog(context);
		dialog.setMessage(msg);
		return dialog;
	}

	/**
	 * Sets the app's typeface, the machine's own sans serif, on every TextView below root.
	 */
	public static void changeFonts(ViewGroup root, Activity act) {
		for (int i = 0; i < root.getChildCount(); i++) {
			View v = root.getChildAt(i);
			// Button and EditText extend TextView, so they get the typeface too; a nested
			// ViewGroup recurses, so layouts of any depth are covered.
			if (v instanceof TextView) {
				((TextView) v).setTypeface(Typeface.SANS_SERIF);
			} else if (v instanceof ViewGroup) {
				changeFonts((ViewGroup) v, act);
			}
		}
	}

	/**
	 * 打开新的界面
	 */
	public static void startNewAcyivity(Context context, Class<?> cls) {
		context.startActivity(new Intent(context, cls));
	}
}
