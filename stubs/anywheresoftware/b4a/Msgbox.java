// Stand-in for the Basic4Android runtime's modal message box: it shows an AlertDialog and runs
// the message loop until a button closes it, so that the caller gets the answer on its next line.
package anywheresoftware.b4a;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.DialogResponse;

public class Msgbox {
	public static boolean isDismissing;
	private static AlertDialog visible;

	public static int show(Context context, String message, String title, String positive, String cancel, String negative, Bitmap icon) {
		return show(context, message, title, positive, cancel, negative, icon, null);
	}

	/** Shows the dialog and returns the button pressed; dismissing it any other way gives CANCEL. */
	public static int show(Context context, String message, String title, String positive, String cancel, String negative, Bitmap icon, View content) {
		final int[] result = { Integer.MIN_VALUE };
		DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				result[0] = which;
			}
		};
		AlertDialog.Builder b = new AlertDialog.Builder(context).setTitle(title).setMessage(message);
		if (content != null)
			b.setView(content);
		if (icon != null)
			b.setIcon(new BitmapDrawable(context.getResources(), icon));
		if (positive.length() > 0)
			b.setPositiveButton(positive, click);
		if (cancel.length() > 0)
			b.setNeutralButton(cancel, click);
		if (negative.length() > 0)
			b.setNegativeButton(negative, click);
		b.setOnDismissListener(new DialogInterface.OnDismissListener() {
			public void onDismiss(DialogInterface dialog) {
				if (result[0] == Integer.MIN_VALUE)
					result[0] = DialogResponse.CANCEL;
			}
		});
		AlertDialog dialog = b.create();
		AlertDialog outer = visible;
		visible = dialog;
		dialog.show();
		try {
			while (result[0] == Integer.MIN_VALUE)
				Common.DoEvents();
		} finally {
			visible = outer;
		}
		return result[0];
	}

	/** Closes the open message box, as when its activity pauses. */
	public static void dismiss(boolean onPause) {
		if (visible != null && !isDismissing) {
			isDismissing = true;
			visible.dismiss();
		}
	}
}
