/*
 * Runs the same tests once for each of the four widget modules. Each module is picked by its class
 * name and loaded by reflection in setUp. A test adds the module's widget through Device.addWidget
 * and keeps the returned view. It clicks views in that view, letting Device.settle run the work
 * each click starts, then reads labels, text colours and which PNG asset each image view shows.
 * Telephony data state, wifi, settings and alarms are set through Device and the Robolectric
 * shadows to put the app in the state under test.
 */
package cb56.dataeasy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import anywheresoftware.b4a.keywords.Common;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowToast;

/**
 * The home-screen widgets, each through its own module as the app joins them: the launcher's
 * update reaches the module's receiver, which starts the widget service; a tap on the applied view
 * sends the view's broadcast to that receiver.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WidgetTest {
  /**
   * "{0}" names each run after its module.
   */
  @Parameters(name = "{0}")
  public static List<Object[]> widgets() {
    return Arrays.asList(new Object[][] {
      {"dataeasywidget"}, {"dataeasywidget2"}, {"dataeasywidget3"}, {"dataeasywidget4"}
    });
  }

  private final String name;
  /**
   * module and widget are set again for each test. widget is replaced when a second widget is
   * added, so helpers always read the newest one.
   */
  private Class<?> module;
  private View widget;

  public WidgetTest(String name) {
    this.name = name;
  }

  @Before
  public void setUp() throws Exception {
    Device.newProcess();
    // Resolves cb56.dataeasy.<name>. A missing class fails setUp.
    module = Class.forName("cb56.dataeasy." + name);
  }

  @Test
  public void addedShowsTheAppNameAndTheImagesOfThePresentState() throws Exception {
    // Mobile data counts as connected before the widget is added, so the mobile toggle shows its
    // running image.
    dataState(TelephonyManager.DATA_CONNECTED);
    widget = Device.addWidget(module, 1);
    assertEquals("Data Easy", text(R.id.labelappname));
    assertEquals(Color.YELLOW, color(R.id.labelappname));
    assertImages("play.png", "stopconnectedmobilerunning.png", "stopconnectedwifi.png",
        "stopdisconnected.png", "cellular.png");
    // another one, added while a connection window of the cycle is open
    Device.writeSettings("CYCLE_ONLY_WHEN_SCREEN_OFF=0\n");
    click(R.id.imageviewplay);
    Device.fireNextAlarm();
    widget = Device.addWidget(module, 2);
    assertEquals(Color.rgb(255, 70, 70), color(R.id.labelappname));
    assertImages("playrunning.png", "stopconnectedmobilerunning.png", "stopconnectedwifi.png",
        "stopdisconnectedrunning.png", "cellularred.png");
  }

  @Test
  public void playSchedulesTheCycleAndOpensMainWhenItRuns() throws Exception {
    widget = Device.addWidget(module, 1);
    // The time is read before the click. The start alarm must be RTC_WAKEUP, exactly 1000 ms
    // later, aimed at dataeasyservice.
    long now = Common.DateTime.getNow();
    click(R.id.imageviewplay);
    assertEquals("Starting...", text(R.id.labelaction));
    ScheduledAlarm start = Device.alarms().peekNextScheduledAlarm();
    assertEquals(AlarmManager.RTC_WAKEUP, start.getType());
    assertEquals(now + 1000, start.getTriggerAtMs());
    assertEquals(dataeasyservice.class.getName(),
        shadowOf(start.operation).getSavedIntent().getComponent().getClassName());
    // The first click only schedules the cycle. No activity is started until the cycle runs.
    assertNull(shadowOf(Device.app()).getNextStartedActivity());

    Device.fireNextAlarm();
    assertTrue(Device.services.containsKey(dataeasyservice.class));
    assertEquals("playrunning.png", image(R.id.imageviewplay));
    // Once the cycle runs, Play opens Main and clears the action label.
    click(R.id.imageviewplay);
    assertMainOpened();
    assertEquals("", text(R.id.labelaction));
  }

  @Test
  public void stopEndsTheCycle() throws Exception {
    widget = Device.addWidget(module, 1);
    click(R.id.imageviewplay);
    Device.fireNextAlarm();
    // The read is posted before the click, so it catches "Stopping..." 500 ms in, before the label
    // is cleared.
    String[] label = labelAfter(500);
    click(R.id.imageviewstopdisconnected);
    assertEquals("Stopping...", label[0]);
    assertEquals("", text(R.id.labelaction));
    assertFalse(Device.services.containsKey(dataeasyservice.class));
    // Stopping leaves neither the service nor a scheduled alarm.
    assertNull(Device.alarms().peekNextScheduledAlarm());
  }

  @Test
  public void mobileAndWifiImagesToggleTheNetwork() throws Exception {
    WifiManager wifi = Device.wifi();
    wifi.setWifiEnabled(true);
    widget = Device.addWidget(module, 1);
    // mobile data needs root, which this device has not: the app says so and gives up
    click(R.id.imageviewtogglemobile);
    assertFalse(wifi.isWifiEnabled());
    assertTrue(ShadowToast.showedToast("Sorry, from Android 5 you must have Root Access to "
        + "enable/disable mobile data connection."));
    // Two toasts are shown, and the network message is the last one.
    assertEquals("Mobile Network not Available", ShadowToast.getTextOfLatestToast());
    // wifi: the device joins a network 2 s after the switch is turned on
    new Handler(Looper.getMainLooper()).postDelayed(() -> Device.wifiAddress(true), 2000);
    // The read at 3000 ms falls after the network join at 2000 ms, so the label shows the
    // connected state.
    String[] label = labelAfter(3000);
    click(R.id.imageviewtogglewifi);
    assertTrue(wifi.isWifiEnabled());
    assertEquals("Wifi Connected", label[0]);
    assertTrue(ShadowToast.showedToast("Wifi Connected."));
    click(R.id.imageviewtogglewifi);
    assertFalse(wifi.isWifiEnabled());
    assertEquals("", text(R.id.labelaction));
  }

  @Test
  public void cellularImageAndLabelsOpenMain() throws Exception {
    widget = Device.addWidget(module, 1);
    for (int id : new int[] {R.id.imageviewcellular, R.id.labelaction, R.id.labelappname}) {
      // Each click must start one activity. getNextStartedActivity consumes one Intent per check.
      click(id);
      assertMainOpened();
    }
  }

  @Test
  public void serviceStatusChangesTheImages() throws Exception {
    Device.writeSettings("CYCLE_ONLY_WHEN_SCREEN_OFF=0\n");
    widget = Device.addWidget(module, 1);
    click(R.id.imageviewplay);
    Device.fireNextAlarm(); // Service_Create, then Service_Start
    assertImages("playrunning.png", "stopconnectedmobile.png", "stopconnectedwifi.png",
        "stopdisconnectedrunning.png", "cellularred.png");
    // 25 s of idle time runs past the connection window.
    Device.idle(25000); // the connection window ends: DataDisable
    assertEquals("cellularyellow.png", image(R.id.imageviewcellular));
    // Retrying comes from the connection test, which runs only with 30 s or more (PRO)
    String[] label = labelAfter(1000);
    // The status is set directly. The label read posted 1 s ahead shows "No Signal".
    gl._widgetssetstatus(dataeasyservice.processBA, "Retrying");
    assertEquals("No Signal", label[0]);
    assertEquals("cellulargray.png", image(R.id.imageviewcellular));
    click(R.id.imageviewstopdisconnected); // Service_Destroy
    assertImages("play.png", "stopconnectedmobile.png", "stopconnectedwifi.png",
        "stopdisconnected.png", "cellular.png");
  }

  @Test
  public void connectivityChangeRefreshesTheNetworkImages() throws Exception {
    widget = Device.addWidget(module, 1);
    // Before any change both toggles show their non-running images.
    assertEquals("stopconnectedmobile.png", image(R.id.imageviewtogglemobile));
    assertEquals("stopconnectedwifi.png", image(R.id.imageviewtogglewifi));
    dataState(TelephonyManager.DATA_CONNECTED);
    Device.wifiAddress(true);
    // The broadcast makes the widget read the new data and wifi state.
    Device.app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    Device.settle();
    assertEquals("stopconnectedmobilerunning.png", image(R.id.imageviewtogglemobile));
    assertEquals("stopconnectedwifirunning.png", image(R.id.imageviewtogglewifi));
  }

  @Test
  public void mainRefreshesTheWidgetWhenTheCycleTypeChanges() throws Exception {
    Device.writeSettings("CYCLE_ONLY_WHEN_SCREEN_OFF=1\n");
    widget = Device.addWidget(module, 1);
    main m = Device.launchMain().get();
    // Choosing cycle type 0 in Main must recolour the already added widget's name.
    m._radiobuttoncycletype0.getObject().performClick();
    Device.settle();
    assertEquals(Color.rgb(255, 70, 70), color(R.id.labelappname));
  }

  @Test
  public void removingTheLastWidgetEndsItsService() throws Exception {
    widget = Device.addWidget(module, 1);
    // Adding a widget starts its module as a service, kept in Device.services under the module
    // class.
    assertTrue(Device.services.containsKey(module));
    // The disabled action goes to the module's own provider component.
    Device.deliver(new Intent(AppWidgetManager.ACTION_APPWIDGET_DISABLED)
        .setComponent(Device.widgetProvider(module)));
    assertFalse(Device.services.containsKey(module));
  }

  private void click(int id) {
    widget.findViewById(id).performClick();
    // Settling after each click lets broadcasts and service work finish before anything is read.
    Device.settle();
  }

  private String text(int id) {
    return ((TextView) widget.findViewById(id)).getText().toString();
  }

  private int color(int id) {
    return ((TextView) widget.findViewById(id)).getCurrentTextColor();
  }

  /** What LabelAction shows the given time from now, read while the app is busy. */
  private String[] labelAfter(long millis) {
    // A one-element array lets the lambda store the text. It stays null until the looper has run
    // past the delay, which later clicks and settles drive.
    String[] seen = {null};
    new Handler(Looper.getMainLooper()).postDelayed(() -> seen[0] = text(R.id.labelaction), millis);
    return seen;
  }

  private void assertMainOpened() {
    Intent started = shadowOf(Device.app()).getNextStartedActivity();
    assertEquals(main.class.getName(), started.getComponent().getClassName());
  }

  private void assertImages(String play, String mobile, String wifi, String stop, String cellular)
      throws Exception {
    // Comparing whole lists shows all five images in a failure.
    assertEquals(Arrays.asList(play, mobile, wifi, stop, cellular), Arrays.asList(
        image(R.id.imageviewplay), image(R.id.imageviewtogglemobile),
        image(R.id.imageviewtogglewifi),
        image(R.id.imageviewstopdisconnected), image(R.id.imageviewcellular)));
  }

  /** The asset whose picture the image view shows. */
  private String image(int id) throws Exception {
    ImageView view = widget.findViewById(id);
    Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
    // Compares pixels against each PNG at the asset root. The first match in list order wins, and
    // "none" means no asset matched.
    for (String asset : Device.app().getAssets().list("")) {
      if (!asset.endsWith(".png")) continue;
      try (InputStream in = Device.app().getAssets().open(asset)) {
        if (BitmapFactory.decodeStream(in).sameAs(shown)) return asset;
      }
    }
    return "none";
  }

  private static void dataState(int state) {
    // Sets the data state that the app reads from the shadow TelephonyManager.
    shadowOf(Device.app().getSystemService(TelephonyManager.class)).setDataState(state);
  }

}
