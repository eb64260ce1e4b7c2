// Stand-in for the Basic4Android runtime's LayoutBuilder, which the designer scripts
// (designerscripts.LS_<layout>) call after a layout is loaded: it scales the layout's views for
// the screen it is shown on.
package anywheresoftware.b4a.keywords;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

import java.util.LinkedHashMap;

public class LayoutBuilder {
	private static double scaleRate = 0.3;

	public static class ViewWrapperAndAnchor {
		public final View view;

		public ViewWrapperAndAnchor(View view) {
			this.view = view;
		}
	}

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	/**
	 * Scales every view by 1 + rate * (screen size / 320x480 dip - 1), so that views grow on
	 * larger screens by the share that the rate gives.
	 */
	public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
		DisplayMetrics dm = BA.applicationContext.getResources().getDisplayMetrics();
		double screen = (dm.widthPixels + dm.heightPixels) / dm.density / (320 + 480);
		float scale = (float) (1 + scaleRate * (screen - 1));
		for (ViewWrapperAndAnchor v : views.values()) {
			ViewGroup.LayoutParams lp = v.view.getLayoutParams();
			if (lp instanceof anywheresoftware.b4a.BALayout.LayoutParams) {
				anywheresoftware.b4a.BALayout.LayoutParams bl = (anywheresoftware.b4a.BALayout.LayoutParams) lp;
				bl.left = Math.round(bl.left * scale);
				bl.top = Math.round(bl.top * scale);
			}
			if (lp.width > 0)
				lp.width = Math.round(lp.width * scale);
			if (lp.height > 0)
				lp.height = Math.round(lp.height * scale);
			if (v.view instanceof TextView) {
				TextView t = (TextView) v.view;
				t.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, t.getTextSize() * scale);
			}
			v.view.setLayoutParams(lp);
		}
	}
}
