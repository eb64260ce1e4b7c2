// Stand-in for the Basic4Android runtime's ActivityWrapper: the activity's root BALayout, its
// title and menu, and LoadLayout. It raises activity_touch(action, x, y) when the module has
// that sub.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.LinkedHashMap;

public class ActivityWrapper extends ViewWrapper<BALayout> {
	private final BA ba;

	public ActivityWrapper(final BA ba, final String eventName) {
		this.ba = ba;
		innerInitialize(ba, eventName, ba.vg);
		if (ba.subExists(eventName + "_touch")) {
			ba.vg.setOnTouchListener(new View.OnTouchListener() {
				public boolean onTouch(View v, MotionEvent event) {
					ba.raiseEvent(v, eventName + "_touch", event.getAction(), event.getX(), event.getY());
					return true;
				}
			});
		}
	}

	/** Shell mode is never on in this runtime, so there is nothing to set up again. */
	public void reinitializeForShell(BA ba, String eventName) {
	}

	public void AddView(View view, int left, int top, int width, int height) {
		getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
	}

	/**
	 * Adds the views of res/layout/<name>.xml. Each view whose tag names a wrapper field of the
	 * activity ("LabelState" for _labelstate) is bound to it, with the tag as its event name. A
	 * designer script designerscripts.LS_<name> then runs, when there is one.
	 */
	public void LoadLayout(String name, BA ba) throws Exception {
		String lower = name.toLowerCase(BA.cul);
		int id = ba.context.getResources().getIdentifier(lower, "layout", BA.packageName);
		int first = getObject().getChildCount();
		LayoutInflater.from(ba.context).inflate(id, getObject(), true);
		LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views = new LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor>();
		for (int i = first; i < getObject().getChildCount(); i++)
			bind(getObject().getChildAt(i), views);
		try {
			Class<?> script = Class.forName(BA.packageName + ".designerscripts.LS_" + lower);
			Method general = script.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class);
			general.invoke(null, views, getWidth(), getHeight(), BALayout.getDeviceScale());
		} catch (ClassNotFoundException e) {
			// a layout without a designer script
		}
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private void bind(View view, LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views) throws Exception {
		if (view.getTag() instanceof String) {
			String tag = ((String) view.getTag()).toLowerCase(BA.cul);
			views.put(tag, new LayoutBuilder.ViewWrapperAndAnchor(view));
			Field f = ba.activity.getClass().getField("_" + tag);
			((ViewWrapper) f.get(ba.activity)).innerInitialize(ba, tag, view);
		}
		if (view instanceof BALayout) {
			ViewGroup g = (ViewGroup) view;
			for (int i = 0; i < g.getChildCount(); i++)
				bind(g.getChildAt(i), views);
		}
	}

	public void AddMenuItem3(String title, String eventName, Bitmap bitmap, boolean addToBar) {
		BitmapDrawable icon = bitmap == null ? null : new BitmapDrawable(ba.context.getResources(), bitmap);
		((B4AActivity) ba.activity).addMenuItem(new B4AMenuItem(title, icon, eventName, addToBar));
	}

	public void CloseMenu() {
		ba.activity.closeOptionsMenu();
	}

	public void Finish() {
		ba.activity.finish();
	}

	public void setTitle(String title) {
		ba.activity.setTitle(title);
	}
}
