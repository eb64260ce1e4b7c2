// Stand-in for the Basic4Android runtime's Common keywords: the built-in functions and constants
// that the generated code calls (module calls, services and alarms, dialogs, toasts, files, dates).
package anywheresoftware.b4a.keywords;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.os.SystemClock;
import android.util.Log;
import android.widget.Toast;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Calendar;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static float Density = 1;

	/**
	 * Only six named colours are kept here, where the library's Colors also has others such as
	 * Blue, Cyan and Transparent.
	 */
	public static class Colors {
		public static final int Black = android.graphics.Color.BLACK;
		public static final int Gray = android.graphics.Color.GRAY;
		public static final int Green = android.graphics.Color.GREEN;
		public static final int Red = android.graphics.Color.RED;
		public static final int White = android.graphics.Color.WHITE;
		public static final int Yellow = android.graphics.Color.YELLOW;

		public static int ARGB(int alpha, int r, int g, int b) {
			return android.graphics.Color.argb(alpha, r, g, b);
		}

		public static int RGB(int r, int g, int b) {
			return android.graphics.Color.rgb(r, g, b);
		}
	}

	/**
	 * Only three gravity constants are kept here; the library's Gravity also has TOP, BOTTOM,
	 * CENTER, CENTER_HORIZONTAL, RIGHT and NO_GRAVITY.
	 */
	public static class Gravity {
		public static final int CENTER_VERTICAL = android.view.Gravity.CENTER_VERTICAL;
		public static final int FILL = android.view.Gravity.FILL;
		public static final int LEFT = android.view.Gravity.LEFT;
	}

	public static class KeyCodes extends anywheresoftware.b4a.keywords.constants.KeyCodes {
	}

	public static class DialogResponse extends anywheresoftware.b4a.keywords.constants.DialogResponse {
	}

	/**
	 * Only DEFAULT is kept here; the library's Typeface also offers DEFAULT_BOLD, MONOSPACE,
	 * SANS_SERIF and SERIF.
	 */
	public static class Typeface {
		public static final android.graphics.Typeface DEFAULT = android.graphics.Typeface.DEFAULT;
	}

	public static class File extends anywheresoftware.b4a.objects.streams.File {
	}

	/**
	 * Only these few members are kept; the library's DateTime also has constants such as
	 * TicksPerDay and functions such as GetYear, Date and Time.
	 */
	public static class DateTime {
		public static long getNow() {
			return System.currentTimeMillis();
		}

		private static int get(long ticks, int field) {
			Calendar c = Calendar.getInstance();
			c.setTimeInMillis(ticks);
			return c.get(field);
		}

		public static int GetHour(long ticks) {
			return get(ticks, Calendar.HOUR_OF_DAY);
		}

		public static int GetMinute(long ticks) {
			return get(ticks, Calendar.MINUTE);
		}

		public static int GetSecond(long ticks) {
			return get(ticks, Calendar.SECOND);
		}

		public static long Add(long ticks, int years, int months, int days) {
			Calendar c = Calendar.getInstance();
			c.setTimeInMillis(ticks);
			c.add(Calendar.YEAR, years);
			c.add(Calendar.MONTH, months);
			c.add(Calendar.DAY_OF_MONTH, days);
			return c.getTimeInMillis();
		}
	}

	public static double Abs(double value) {
		return Math.abs(value);
	}

	public static char Chr(int code) {
		return (char) code;
	}

	public static boolean Not(boolean value) {
		return !value;
	}

	public static boolean IsNumber(String text) {
		try {
			Double.parseDouble(text);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	public static double Round2(double value, int digits) {
		return new BigDecimal(Double.toString(value)).setScale(digits, RoundingMode.HALF_UP).doubleValue();
	}

	public static int DipToCurrent(int length) {
		return (int) (length * Density);
	}

	public static float PerXToCurrent(float percent, BA ba) {
		return percent / 100 * ba.vg.getWidth();
	}

	public static float PerYToCurrent(float percent, BA ba) {
		return percent / 100 * ba.vg.getHeight();
	}

	public static void Log(String message) {
		Log.i("B4A", message);
	}

	public static Exception LastException(BA ba) {
		return ba.getLastException();
	}

	public static Object Sender(BA ba) {
		return ba.getSender();
	}

	public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws java.io.IOException {
		CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
		b.Initialize(dir, fileName);
		return b;
	}

	public static void ToastMessageShow(String message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	public static void Msgbox(String message, String title, BA ba) {
		Msgbox2(message, title, "OK", "", "", null, ba);
	}

	public static int Msgbox2(String message, String title, String positive, String cancel, String negative, Bitmap icon, BA ba) {
		return Msgbox.show(ba.context, message, title, positive, cancel, negative, icon);
	}

	private static Field queueMessages, messageNext;
	private static Method queueNext;

	/**
	 * Runs the messages of this thread's queue that are due now, then lets 10 ms pass, so that
	 * events, timers and redraws go on while the caller waits in a loop.
	 */
	public static void DoEvents() {
		for (int i = 0; i < 100 && runDueMessage(); i++) {
		}
		SystemClock.sleep(10);
	}

	private static boolean runDueMessage() {
		if (Looper.myLooper() == null)
			return false;
		MessageQueue queue = Looper.myQueue();
		try {
			if (queueNext == null) {
				queueMessages = MessageQueue.class.getDeclaredField("mMessages");
				messageNext = Message.class.getDeclaredField("next");
				queueNext = MessageQueue.class.getDeclaredMethod("next");
				queueMessages.setAccessible(true);
				messageNext.setAccessible(true);
				queueNext.setAccessible(true);
			}
			synchronized (queue) {
				Message m = (Message) queueMessages.get(queue);
				// A barrier holds back all but asynchronous messages.
				if (m != null && m.getTarget() == null) {
					do {
						m = (Message) messageNext.get(m);
					} while (m != null && !m.isAsynchronous());
				}
				if (m == null || m.getWhen() > SystemClock.uptimeMillis())
					return false;
			}
			Message msg = (Message) queueNext.invoke(queue);
			msg.getTarget().dispatchMessage(msg);
			return true;
		} catch (ReflectiveOperationException e) {
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException) e.getCause();
			return false;
		}
	}

	/** The module class named by a class, a module name, or "" for the calling module. */
	public static Class<?> getComponentClass(BA ba, Object component) {
		if (component instanceof Class)
			return (Class<?>) component;
		String name = String.valueOf(component);
		try {
			if (name.length() == 0)
				return Class.forName(ba.className);
			return Class.forName(BA.packageName + "." + name.toLowerCase(BA.cul));
		} catch (ClassNotFoundException e) {
			throw new RuntimeException(e);
		}
	}

	/** The process BA of a module, or null when it has not been started in this process. */
	private static BA getModuleBA(Class<?> cls) {
		try {
			return (BA) cls.getField("processBA").get(null);
		} catch (ReflectiveOperationException e) {
			return null;
		}
	}

	/** An activity is paused while it is not in the foreground; a service while it is not running. */
	public static boolean IsPaused(BA ba, Object component) {
		BA target = getModuleBA(getComponentClass(ba, component));
		return target == null || target.isActivityPaused();
	}

	public static Object CallSubNew(BA ba, Object component, String sub) {
		return callSub(ba, component, sub);
	}

	public static Object CallSubNew2(BA ba, Object component, String sub, Object argument) {
		return callSub(ba, component, sub, argument);
	}

	public static Object CallSubNew3(BA ba, Object component, String sub, Object argument1, Object argument2) {
		return callSub(ba, component, sub, argument1, argument2);
	}

	/** Calls a sub of a running module; a paused module is not called. */
	private static Object callSub(BA ba, Object component, String sub, Object... args) {
		BA target = getModuleBA(getComponentClass(ba, component));
		if (target == null || target.isActivityPaused())
			return null;
		return target.raiseEvent2(null, true, sub.toLowerCase(BA.cul), false, args);
	}

	public static void StartActivity(BA ba, Object activity) {
		Intent intent;
		if (activity instanceof Intent)
			intent = (Intent) activity;
		else
			intent = new Intent(BA.applicationContext, getComponentClass(ba, activity));
		if (ba.activity != null) {
			ba.activity.startActivity(intent);
		} else {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			BA.applicationContext.startActivity(intent);
		}
	}

	private static PendingIntent servicePendingIntent(BA ba, Object service) {
		Class<?> cls = getComponentClass(ba, service);
		Intent intent = new Intent(BA.applicationContext, cls);
		return PendingIntent.getService(BA.applicationContext, cls.getName().hashCode(), intent,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
	}

	/** Schedules the service to start at the given time; a later call replaces the earlier one. */
	public static void StartServiceAt(BA ba, Object service, long time, boolean duringSleep) {
		AlarmManager am = (AlarmManager) BA.applicationContext.getSystemService(Context.ALARM_SERVICE);
		am.setExact(duringSleep ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC, time, servicePendingIntent(ba, service));
	}

	public static void CancelScheduledService(BA ba, Object service) {
		AlarmManager am = (AlarmManager) BA.applicationContext.getSystemService(Context.ALARM_SERVICE);
		am.cancel(servicePendingIntent(ba, service));
	}

	public static void StopService(BA ba, Object service) {
		BA.applicationContext.stopService(new Intent(BA.applicationContext, getComponentClass(ba, service)));
	}
}
