// Stand-in for the Basic4Android runtime's RemoteViewsWrapper: the views of a home-screen widget.
// Views are named as in the layout ("ImageViewPlay" is @id/imageviewplay). A click on a view
// whose module has <view>_click is a broadcast to the module's receiver, which HandleWidgetEvents
// turns into that event, as it turns the launcher's update and disable into <event>_requestupdate
// and <event>_disabled.
package anywheresoftware.b4a.objects;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RemoteViews;

import anywheresoftware.b4a.BA;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RemoteViewsWrapper {
	private static final String CLICK = "b4a_widget_click";
	private int layoutId;
	private String eventName;
	private final List<String> clickable = new ArrayList<String>();
	/** The latest image, text and colour of each view, which every update sends whole. */
	private final Map<String, Object> images = new LinkedHashMap<String, Object>();
	private final Map<String, Object> texts = new LinkedHashMap<String, Object>();
	private final Map<String, Integer> colors = new LinkedHashMap<String, Integer>();

	public static RemoteViewsWrapper createRemoteViews(BA ba, int layoutId, String layoutName, String eventName) {
		RemoteViewsWrapper rv = new RemoteViewsWrapper();
		rv.layoutId = layoutId;
		rv.eventName = eventName.toLowerCase(BA.cul);
		rv.findClickable(ba, LayoutInflater.from(BA.applicationContext).inflate(layoutId, null));
		return rv;
	}

	private void findClickable(BA ba, View view) {
		if (view.getId() != View.NO_ID) {
			String name = view.getResources().getResourceEntryName(view.getId());
			if (ba.subExists(name + "_click"))
				clickable.add(name);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				findClickable(ba, ((ViewGroup) view).getChildAt(i));
		}
	}

	private static int viewId(String name) {
		return BA.applicationContext.getResources().getIdentifier(name.toLowerCase(BA.cul), "id", BA.packageName);
	}

	/** The module's widget receiver, <module>$<module>_BR. */
	private static Class<?> receiver(BA ba) throws ClassNotFoundException {
		String module = ba.className.substring(ba.className.lastIndexOf('.') + 1);
		return Class.forName(ba.className + "$" + module + "_BR");
	}

	public void SetImage(BA ba, String viewName, Object bitmap) {
		images.put(viewName, bitmap);
	}

	public void SetText(BA ba, String viewName, Object text) {
		texts.put(viewName, text);
	}

	public void SetTextColor(BA ba, String viewName, int color) {
		colors.put(viewName, color);
	}

	/** Sends the views to every widget of this module. */
	public void UpdateWidget(BA ba) throws ClassNotFoundException {
		Class<?> target = receiver(ba);
		RemoteViews views = new RemoteViews(BA.packageName, layoutId);
		for (Map.Entry<String, Object> e : images.entrySet())
			views.setImageViewBitmap(viewId(e.getKey()), (Bitmap) e.getValue());
		for (Map.Entry<String, Object> e : texts.entrySet())
			views.setTextViewText(viewId(e.getKey()), String.valueOf(e.getValue()));
		for (Map.Entry<String, Integer> e : colors.entrySet())
			views.setTextColor(viewId(e.getKey()), e.getValue());
		for (int i = 0; i < clickable.size(); i++) {
			Intent click = new Intent(BA.applicationContext, target).putExtra(CLICK, clickable.get(i));
			views.setOnClickPendingIntent(viewId(clickable.get(i)), PendingIntent.getBroadcast(BA.applicationContext, i, click,
					PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
		}
		AppWidgetManager manager = AppWidgetManager.getInstance(BA.applicationContext);
		manager.updateAppWidget(manager.getAppWidgetIds(new ComponentName(BA.applicationContext, target)), views);
	}

	/** Raises the event that a widget broadcast stands for; false if it is not one. */
	public boolean HandleWidgetEvents(BA ba, Object intentObject) {
		Intent intent = (Intent) intentObject;
		if (intent == null)
			return false;
		if (intent.hasExtra(CLICK)) {
			ba.raiseEvent(null, intent.getStringExtra(CLICK) + "_click");
			return true;
		}
		if (AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(intent.getAction())) {
			ba.raiseEvent(null, eventName + "_requestupdate");
			return true;
		}
		if (AppWidgetManager.ACTION_APPWIDGET_DISABLED.equals(intent.getAction())) {
			ba.raiseEvent(null, eventName + "_disabled");
			return true;
		}
		return false;
	}
}
