/*
 * Drives the app's data cycle end to end under Robolectric through Device. Each test writes
 * Settings.txt, then presses Play or sends a system broadcast. It lets looper time pass with
 * Device.idle and delivers alarms with Device.fireNextAlarm. It then checks wifi, the notification
 * with id 1, toasts, the next scheduled alarm and what the service wrote back to Settings.txt.
 * setUp resets the modules' static process state and pins the wall clock, so expected trigger
 * times are derived from now() plus a number of seconds, with tolerances of 20 to 500 ms.
 */
package cb56.dataeasy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import anywheresoftware.b4a.keywords.Common;
import java.util.Calendar;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowToast;

/** The data cycle: Play schedules dataeasyservice, which switches the network on and off. */
@RunWith(RobolectricTestRunner.class)
public class CycleTest {
  /**
   * Settings line that turns off the screen-off-only mode; tests prepend it and append further
   * KEY=VALUE lines, each ending in a newline so the file stays one setting per line.
   */
  private static final String ALWAYS = "CYCLE_ONLY_WHEN_SCREEN_OFF=0\n";
  /**
   * Exact toast text the app shows when switching mobile data fails; the tests that reach mobile
   * data under Robolectric expect it.
   */
  private static final String ROOT = "Sorry, from Android 5 you must have Root Access to enable/disable mobile data connection.";

  @Before
  public void setUp() throws Exception {
    // Clears the modules' static fields so processBA, mostCurrent and the first-run flags left by
    // an earlier test in the same JVM do not leak into this one.
    Device.newProcess();
    // Calendar.set leaves the milliseconds taken from getInstance, so the pinned 10:00:00 is exact
    // only to the second; the suspend-window test relies on 10:00 falling inside 09:30–10:15.
    Calendar c = Calendar.getInstance();
    c.set(2026, Calendar.JUNE, 1, 10, 0, 0);
    SystemClock.setCurrentTimeMillis(c.getTimeInMillis());
  }

  private static long now() {
    // Reads time through the same Common.DateTime call the app's code uses, so expectations and
    // the app's alarms share one clock.
    return Common.DateTime.getNow();
  }

  private static String clock(long t) {
    Calendar c = Calendar.getInstance();
    c.setTimeInMillis(t);
    // HH:mm:ss in the default time zone, the form the app's notifications use, e.g. 10:05:29.
    return String.format("%02d:%02d:%02d", c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND));
  }

  private static void keyguardLocked(boolean locked) {
    // Sets what KeyguardManager reports; the screen-off test locks it before SCREEN_OFF and
    // unlocks it before USER_PRESENT.
    shadowOf((KeyguardManager) Device.app().getSystemService(Context.KEYGUARD_SERVICE)).setKeyguardLocked(locked);
  }

  private static String notification() {
    // Only notification id 1 is looked at; null means nothing is showing, as before any start or
    // after Stop.
    Notification n = shadowOf((NotificationManager) Device.app().getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
    return n == null ? null : shadowOf(n).getContentText().toString();
  }

  private static void broadcast(Intent i) {
    // sendBroadcast only queues delivery on the main looper; settle idles it and then creates,
    // starts or destroys the services the receivers asked for.
    Device.app().sendBroadcast(i);
    Device.settle();
  }

  private static Intent battery(boolean plugged) {
    // Level 50 of scale 100; plugged gives BATTERY_PLUGGED_AC and unplugged gives 0.
    return new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 50)
        .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_PLUGGED, plugged ? BatteryManager.BATTERY_PLUGGED_AC : 0);
  }

  /** Presses Play on Main and delivers the alarm that it sets. */
  private static main play() throws Exception {
    // Device.idle(10) lets the click's posted work and the resulting service start run before
    // fireNextAlarm waits out the remaining delay and delivers the alarm.
    main m = Device.launchMain().get();
    m._imageviewplay.getObject().performClick();
    Device.idle(10);
    Device.fireNextAlarm();
    return m;
  }

  private static ScheduledAlarm nextAlarm() {
    return Device.alarms().peekNextScheduledAlarm();
  }

  @Test
  public void playSchedulesTheServiceOneSecondAhead() throws Exception {
    Device.writeSettings(ALWAYS);
    main m = Device.launchMain().get();
    m._imageviewplay.getObject().performClick();
    ScheduledAlarm a = nextAlarm();
    // Play arms one alarm 1000 ms ahead, within 20 ms, whose PendingIntent targets
    // dataeasyservice.
    assertEquals(now() + 1000, a.getTriggerAtMs(), 20);
    assertEquals(dataeasyservice.class.getName(), shadowOf(a.operation).getSavedIntent().getComponent().getClassName());
    // The service stays paused until the alarm is delivered; only then does it run.
    assertTrue(Common.IsPaused(main.processBA, dataeasyservice.class));
    Device.fireNextAlarm();
    assertFalse(Common.IsPaused(main.processBA, dataeasyservice.class));
  }

  @Test
  public void theAlarmOpensOneConnectionWindowOnWifi() throws Exception {
    Device.writeSettings(ALWAYS + "USE_WIFI_IF_AVAILABLE=1\nVIBRATION=1\n");
    // No address yet, so the service has to wait until the delayed post below supplies one.
    Device.wifiAddress(false);
    // the address comes 3 s after wifi is switched on, while the service waits for it
    new android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(() -> Device.wifiAddress(true), 3000);
    main m = Device.launchMain().get();
    m._imageviewplay.getObject().performClick();
    Device.idle(10);
    // start is the alarm Play set, about 10:00:01.
    long start = nextAlarm().getTriggerAtMs();
    Device.fireNextAlarm();
    assertTrue(Device.wifi().isWifiEnabled());
    assertTrue(notification().startsWith("Enabling Network for 25''"));
    assertEquals(500, shadowOf((android.os.Vibrator) Device.app().getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
    long next = nextAlarm().getTriggerAtMs();
    // Next start = start + 3 s waiting for the address + 25 s window + 5 min, i.e. start + 328 s ≈
    // 10:05:29, within 500 ms.
    assertEquals(start + 3000 + (25 + 5 * 60) * 1000, next, 500);

    // When the 25 s window ends, wifi goes off and the notification shows the next start. The same
    // millisecond value is saved under SERVICE_NEXT_STARTDATE.
    Device.idle(25000);
    assertFalse(Device.wifi().isWifiEnabled());
    assertEquals("Data will be enabled @ " + clock(next) + " for 25''", notification());
    assertTrue(Device.readSettings().contains("SERVICE_NEXT_STARTDATE=" + next + "\n"));
  }

  @Test
  public void mobileDataWithoutRootGivesTheAppsMessage() throws Exception {
    Device.writeSettings(ALWAYS);
    // With only the ALWAYS line the cycle still reaches mobile data, so the root toast appears
    // while the notification reports the window.
    play();
    assertEquals(ROOT, ShadowToast.getTextOfLatestToast());
    assertTrue(notification().startsWith("Enabling Network for 25''"));
  }

  @Test
  public void screenOffSchedulesTheCycleAndUnlockCancelsIt() throws Exception {
    // Without CYCLE_ONLY_WHEN_SCREEN_OFF=0, Play is expected only to wait for screen off and arm
    // no alarm.
    Device.writeSettings("CLOSE_CONNECTIONS_DELAY=30\nON_SCREEN_ON_UNPLUGGED=3\n");
    Device.wifiAddress(true);
    Device.wifi().setWifiEnabled(true);
    keyguardLocked(false);
    play();
    assertEquals("The cycle starts when screen turn off", notification());
    assertNull(nextAlarm());

    keyguardLocked(true);
    broadcast(new Intent(Intent.ACTION_SCREEN_OFF));
    // First start = now + (30 + 3 + 300) s = now + 333 s, within 100 ms.
    assertEquals(now() + (30 + 3 + 5 * 60) * 1000, nextAlarm().getTriggerAtMs(), 100);
    // Wifi is kept for the 30 s close delay: still on at 29 s, off by 31 s.
    Device.idle(29000);
    assertTrue(Device.wifi().isWifiEnabled());
    Device.idle(2000);
    assertFalse(Device.wifi().isWifiEnabled());

    keyguardLocked(false);
    // Unlocking cancels the pending alarm and saves SERVICE_NEXT_STARTDATE with an empty value.
    broadcast(new Intent(Intent.ACTION_USER_PRESENT));
    assertNull(nextAlarm());
    assertTrue(Device.wifi().isWifiEnabled()); // ON_SCREEN_ON_UNPLUGGED 3: wifi
    assertTrue(Device.readSettings().contains("SERVICE_NEXT_STARTDATE=\n"));
  }

  @Test
  public void pluggingSuspendsAndUnpluggingResumes() throws Exception {
    Device.writeSettings(ALWAYS + "CONNECT_WHEN_PLUGGED=1\nON_PLUGGED=3\n");
    Device.wifiAddress(true);
    // The sticky plugged state exists before Play, so the cycle finds the device already on AC.
    Device.app().sendStickyBroadcast(battery(true));
    play();
    assertEquals("Device plugged, cycle suspended", notification());
    assertTrue(Device.wifi().isWifiEnabled()); // ON_PLUGGED 3: wifi
    assertNull(nextAlarm());

    // Unplugging resumes like a fresh Play: a start 1 s ahead, with wifi switched off again.
    broadcast(battery(false));
    assertTrue(ShadowToast.showedToast("Data Easy: device unplugged, cycle resumed"));
    assertFalse(Device.wifi().isWifiEnabled());
    assertEquals(now() + 1000, nextAlarm().getTriggerAtMs(), 100);
  }

  @Test
  public void aCallInProgressPostponesTheStart() throws Exception {
    Device.writeSettings(ALWAYS);
    play();
    // OFFHOOK reports a call in progress when the alarm fires 30 s later.
    broadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, "OFFHOOK"));
    Device.idle(30000);
    Device.fireNextAlarm();
    // now() is read after the alarm fired, so the postponed start is 60 s from that moment rather
    // than a window opening.
    assertEquals(now() + 60000, nextAlarm().getTriggerAtMs(), 100);
    assertTrue(notification().startsWith("Data will be enabled @ " + clock(nextAlarm().getTriggerAtMs())));
  }

  @Test
  public void aStartInsideTheSuspendWindowMovesPastIt() throws Exception {
    // The window 09:30–10:15 contains the pinned 10:00 start.
    Device.writeSettings(ALWAYS + "SUSPEND=1\nSUSPEND_HH_FROM=09\nSUSPEND_MM_FROM=30\nSUSPEND_HH_TILL=10\nSUSPEND_MM_TILL=15\n");
    play();
    // one minute at a time from now + 60 s, to the first minute after 10:15
    assertTrue(clock(nextAlarm().getTriggerAtMs()).startsWith("10:16:"));
    // The notification names the window's end, not the minute the start was moved to.
    assertEquals("Holding the Cycle till 10:15", notification());
  }

  @Test
  public void bootStartsTheCycleOnlyWhenAsked() throws Exception {
    Device.writeSettings(ALWAYS);
    broadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
    // main is never launched in this test, so IsPaused gets no processBA; without START_AT_BOOT
    // the service stays paused and posts nothing.
    assertTrue(Common.IsPaused(null, dataeasyservice.class));
    assertNull(notification());

    Device.writeSettings(ALWAYS + "START_AT_BOOT=1\n");
    broadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
    assertFalse(Common.IsPaused(null, dataeasyservice.class));
    assertTrue(notification().startsWith("Enabling Network for 25''"));
    // Boot opens the window at once, without Play's 1 s delay: next start = now + 325 s.
    assertEquals(now() + (25 + 300) * 1000, nextAlarm().getTriggerAtMs(), 500);
  }

  @Test
  public void stopOnMainEndsTheCycle() throws Exception {
    Device.writeSettings(ALWAYS);
    main m = play();
    // One second into the 25 s window, so Stop interrupts a running connection.
    Device.idle(1000);
    m._imageviewstopdisconnected.getObject().performClick();
    Device.idle(10);
    assertNull(nextAlarm());
    assertTrue(Common.IsPaused(main.processBA, dataeasyservice.class));
    assertNull(notification());
    // The state label is refreshed on its own timer, so 2 s pass before it is read.
    Device.idle(2000);
    assertTrue(m._labelstate.getText().startsWith("Stopped - "));
  }

  @Test
  public void aFailedConnectionTestRetriesLater() throws Exception {
    // The test runs only with 30 s or more of connection, which the free edition never has; it
    // is called here as its timer would call it.
    Device.writeSettings(ALWAYS + "USE_WIFI_IF_AVAILABLE=1\nUSE_MOBILE_DATA_IF_AVAILABLE=0\n");
    // Without an address, the connection test finds no connection.
    Device.wifiAddress(false);
    play();
    dataeasyservice.processBA.raiseEvent(null, "timerdatatest_tick");
    long retry = nextAlarm().getTriggerAtMs();
    assertEquals(now() + 60000, retry, 100); // 5 minutes give a 60 s retry
    assertEquals("No Signal. Data will be enabled @ " + clock(retry), notification());
    // A failed test also switches wifi back off.
    assertFalse(Device.wifi().isWifiEnabled());
  }

  @Test
  public void theSuspendWindowRules() throws Exception {
    // a window that wraps past midnight holds times on both sides of it, ends included
    assertTrue(gl._testifbetweentwohours(null, 22, 0, 6, 0, 23, 30));
    assertTrue(gl._testifbetweentwohours(null, 22, 0, 6, 0, 2, 30));
    assertTrue(gl._testifbetweentwohours(null, 22, 0, 6, 0, 6, 0));
    assertFalse(gl._testifbetweentwohours(null, 22, 0, 6, 0, 6, 1));
    assertFalse(gl._testifbetweentwohours(null, 9, 0, 17, 0, 8, 59));
    // the next start leaves the window at its first free minute
    gl._settings_suspendhhfrom = "22";
    gl._settings_suspendmmfrom = "00";
    gl._settings_suspendhhtill = "06";
    gl._settings_suspendmmtill = "00";
    Calendar c = Calendar.getInstance();
    c.set(2026, Calendar.JUNE, 1, 23, 10, 30);
    // 23:10:30 lies inside 22:00–06:00. The expected start keeps the 30 seconds and lands one
    // minute past the end: 06:01:30.
    assertEquals("06:01:30", clock(gl._getnextstartdatevalida(null, c.getTimeInMillis())));
    c.set(2026, Calendar.JUNE, 1, 12, 0, 0);
    // 12:00 is outside the window, so the same instant is expected back unchanged.
    assertEquals(c.getTimeInMillis(), gl._getnextstartdatevalida(null, c.getTimeInMillis()));
  }
}
