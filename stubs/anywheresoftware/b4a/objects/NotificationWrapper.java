// Stand-in for the Basic4Android runtime's NotificationWrapper: a status bar notification whose
// icon is a drawable named like "icon", and whose tap opens a module's activity.
package anywheresoftware.b4a.objects;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class NotificationWrapper {
	private Notification.Builder builder;
	private int defaults;
	private boolean insistent;

	@SuppressWarnings("deprecation")
	public void Initialize() {
		builder = new Notification.Builder(BA.applicationContext);
		defaults = Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS;
		insistent = false;
	}

	public void setIcon(String drawableName) {
		builder.setSmallIcon(BA.applicationContext.getResources().getIdentifier(drawableName, "drawable", BA.packageName));
	}

	public void SetInfo(BA ba, String title, String body, Object activity) {
		Intent intent = new Intent(BA.applicationContext, Common.getComponentClass(ba, activity));
		builder.setContentTitle(title).setContentText(body).setContentIntent(PendingIntent.getActivity(BA.applicationContext, 0, intent,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
	}

	public void setAutoCancel(boolean value) {
		builder.setAutoCancel(value);
	}

	public void setOnGoingEvent(boolean value) {
		builder.setOngoing(value);
	}

	public void setInsistent(boolean value) {
		insistent = value;
	}

	private void setDefault(int flag, boolean value) {
		defaults = value ? defaults | flag : defaults & ~flag;
	}

	public void setSound(boolean value) {
		setDefault(Notification.DEFAULT_SOUND, value);
	}

	public void setVibrate(boolean value) {
		setDefault(Notification.DEFAULT_VIBRATE, value);
	}

	public void setLight(boolean value) {
		setDefault(Notification.DEFAULT_LIGHTS, value);
	}

	@SuppressWarnings("deprecation")
	public Notification getObject() {
		Notification n = builder.setDefaults(defaults).build();
		if (insistent)
			n.flags |= Notification.FLAG_INSISTENT;
		return n;
	}

	private static NotificationManager manager() {
		return (NotificationManager) BA.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	public void Notify(int id) {
		manager().notify(id, getObject());
	}

	public void Cancel(int id) {
		manager().cancel(id);
	}
}
