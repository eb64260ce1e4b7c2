package cb56.dataeasy;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWifiInfo;

/**
 * Plays the system's part for the app under Robolectric: a new process, the launcher, the
 * services that the app starts and stops, due alarms, and the user's answers to dialogs.
 */
final class Device {
  /**
   * The modules whose static fields newProcess resets.
   */
  private static final Class<?>[] MODULES = {
    main.class, options1.class, dataeasyservice.class, dataeasywidget.class,
    dataeasywidget2.class, dataeasywidget3.class, dataeasywidget4.class
  };
  static final Map<Class<?>, ServiceController<?>> services = new HashMap<>();
  private static int startId;

  private Device() {}

  static Application app() {
    return RuntimeEnvironment.getApplication();
  }

  /** Starts from a new process: the modules' process state is gone, as after a restart. */
  static void newProcess() throws Exception {
    // Dropping the controllers makes the next start of each service create a new instance.
    services.clear();
    for (Class<?> c : MODULES) {
      for (Field f : c.getDeclaredFields()) {
        int m = f.getModifiers();
        // Final fields are skipped because reflection cannot set them. All other static fields
        // keep their values unless named below.
        if (!Modifier.isStatic(m) || Modifier.isFinal(m)) continue;
        f.setAccessible(true);
        switch (f.getName()) {
          // These are reset to the values a fresh class load gives them: no process or activity
          // references, isFirst true, and both flags false.
          case "processBA": case "mostCurrent": case "previousOne": f.set(null, null); break;
          case "isFirst": f.set(null, true); break;
          case "afterFirstLayout": case "processGlobalsRun": f.set(null, false); break;
          default:
        }
      }
    }
  }

  static void writeSettings(String text) throws Exception {
    // Replaces the whole file with the text, encoded as UTF-8.
    try (FileOutputStream out = new FileOutputStream(new File(app().getFilesDir(), "Settings.txt"))) {
      out.write(text.getBytes("UTF-8"));
    }
  }

  static String readSettings() throws Exception {
    return new String(java.nio.file.Files.readAllBytes(new File(app().getFilesDir(), "Settings.txt").toPath()), "UTF-8");
  }

  /** Lets the given time pass on the main looper, handing on what the app starts and stops. */
  static void idle(long millis) {
    // idleFor moves the clock forward and runs the tasks that fall due. Services started or
    // stopped along the way are handled only once the time has passed.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    settle();
  }

  /** Runs the services that the app started and destroys those that it stopped. */
  static void settle() {
    ShadowApplication sa = shadowOf(app());
    // Limited to 50 rounds so that a service which keeps starting itself cannot hang the test;
    // anything still queued stays queued.
    for (int i = 0; i < 50; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Intent started = sa.getNextStartedService();
      Intent stopped = sa.getNextStoppedService();
      if (started == null && stopped == null) return;
      // Stopping before starting means a service that is stopped and started in the same round
      // comes back as a new instance.
      if (stopped != null) stop(stopped.getComponent());
      if (started != null) start(started);
    }
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  private static void start(Intent intent) {
    try {
      Class<? extends android.app.Service> c =
          (Class) Class.forName(intent.getComponent().getClassName());
      // One controller per service class: a repeated start reuses the created instance and only
      // calls onStartCommand again, as the system does.
      ServiceController<?> sc = services.get(c);
      if (sc == null) {
        sc = Robolectric.buildService(c, intent).create();
        services.put(c, sc);
      }
      // startId keeps growing across tests because newProcess does not reset it.
      sc.withIntent(intent).startCommand(0, ++startId);
    } catch (ClassNotFoundException e) {
      throw new AssertionError(e);
    }
  }

  private static void stop(ComponentName component) {
    // Iterates over a copy, since removing from the map while iterating its key set would throw
    // ConcurrentModificationException.
    for (Class<?> c : new ArrayList<>(services.keySet())) {
      if (c.getName().equals(component.getClassName())) services.remove(c).destroy();
    }
  }

  static WifiManager wifi() {
    return (WifiManager) app().getSystemService(Context.WIFI_SERVICE);
  }

  /** Gives the device a wifi address, or takes it away. */
  static void wifiAddress(boolean has) {
    WifiInfo info = ShadowWifiInfo.newInstance();
    // A null address stands for wifi without an address.
    shadowOf(info).setInetAddress(has ? android.net.InetAddresses.parseNumericAddress("192.168.1.20") : null);
    shadowOf(wifi()).setConnectionInfo(info);
  }

  static ShadowAlarmManager alarms() {
    return shadowOf((AlarmManager) app().getSystemService(Context.ALARM_SERVICE));
  }

  /** Waits until the next alarm is due and delivers it. */
  static ShadowAlarmManager.ScheduledAlarm fireNextAlarm() throws Exception {
    ShadowAlarmManager.ScheduledAlarm alarm = alarms().peekNextScheduledAlarm();
    // Requires an alarm to be scheduled. An alarm that is already due is fired without waiting,
    // because the wait is clamped to 0.
    long wait = alarm.getTriggerAtMs() - anywheresoftware.b4a.keywords.Common.DateTime.getNow();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.max(0, wait)));
    alarms().fireAlarm(alarm);
    settle();
    return alarm;
  }

  /** Launches main as the launcher does and waits for its first layout. */
  static ActivityController<main> launchMain() {
    // setup() runs create, start and resume; the 100 ms idle lets the posted first-layout work
    // run.
    ActivityController<main> c = Robolectric.buildActivity(main.class).setup();
    idle(100);
    return c;
  }

  /** The provider of a widget module: its receiver, <module>$<module>_BR. */
  static ComponentName widgetProvider(Class<?> module) {
    return new ComponentName(app(), module.getName() + "$" + module.getSimpleName() + "_BR");
  }

  /**
   * Hands a broadcast to the receiver that it names, as the system does (Robolectric's
   * sendBroadcast would also hand it to every receiver whose filter has its action), and runs the
   * services that this starts.
   */
  static void deliver(Intent intent) throws Exception {
    Class<?> receiver = Class.forName(intent.getComponent().getClassName());
    ((BroadcastReceiver) receiver.getDeclaredConstructor().newInstance()).onReceive(app(), intent);
    settle();
  }

  /**
   * Adds a home-screen widget of the module as a launcher does: binds the id to the module's
   * provider, sends that provider its update and gives the view that the widget's views were
   * applied to.
   */
  static View addWidget(Class<?> module, int id) throws Exception {
    ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app()));
    widgets.bindAppWidgetId(id, widgetProvider(module));
    deliver(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
        .setComponent(widgetProvider(module))
        .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {id}));
    return widgets.getViewFor(id);
  }

  /**
   * Answers the next dialogs, in order, by pressing the given buttons (DialogInterface.BUTTON_*)
   * once each is showing.
   */
  static void answer(final int... buttons) {
    final List<Dialog> answered = new ArrayList<>();
    final Handler h = new Handler(Looper.getMainLooper());
    // Polls every 20 ms on the main looper. Each dialog is answered only once, so a dialog still
    // showing is not pressed twice. Polling stops once every button has been pressed.
    h.post(
        new Runnable() {
          int next;

          @Override
          public void run() {
            Dialog d = ShadowDialog.getLatestDialog();
            if (d instanceof AlertDialog && d.isShowing() && !answered.contains(d)) {
              answered.add(d);
              android.widget.Button b = ((AlertDialog) d).getButton(buttons[next++]);
              System.out.println("[dialog] " + dialogMessage() + "\n[pressed] " + b.getText());
              b.performClick();
            }
            if (next < buttons.length) h.postDelayed(this, 20);
          }
        });
  }

  static AlertDialog latestDialog() {
    return (AlertDialog) ShadowDialog.getLatestDialog();
  }

  static String dialogMessage() {
    TextView t = latestDialog().findViewById(android.R.id.message);
    // Returns "" for a dialog without a message view.
    return t == null ? "" : t.getText().toString();
  }

  /** Taps the middle of the view with a finger: a touch down and up there, sent to the window. */
  static void tap(android.app.Activity a, View v) {
    int[] at = new int[2];
    v.getLocationInWindow(at);
    float x = at[0] + v.getWidth() / 2f;
    float y = at[1] + v.getHeight() / 2f;
    long t = SystemClock.uptimeMillis();
    a.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
    a.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    idle(10);
  }

  /** The texts that a view and its children show, one per line. */
  static String texts(View v) {
    StringBuilder sb = new StringBuilder();
    collect(v, sb);
    return sb.toString();
  }

  private static void collect(View v, StringBuilder sb) {
    // Views that are not VISIBLE, and all of their children, are left out.
    if (v.getVisibility() != View.VISIBLE) return;
    if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
      sb.append(((TextView) v).getText()).append('\n');
    }
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
    }
  }

  /** Draws the view into a PNG file. */
  static File picture(View v, int width, int height, String name) throws Exception {
    // Only a view that has never been laid out gets the given size; otherwise its own size is used
    // and width and height are ignored.
    if (v.getWidth() == 0) {
      v.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
          View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
      v.layout(0, 0, width, height);
    }
    v.jumpDrawablesToCurrentState();
    Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
    v.draw(new android.graphics.Canvas(b));
    // The file is written under target, relative to the working directory.
    File f = new File("target", name);
    f.getParentFile().mkdirs();
    try (FileOutputStream out = new FileOutputStream(f)) {
      b.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    return f;
  }
}
