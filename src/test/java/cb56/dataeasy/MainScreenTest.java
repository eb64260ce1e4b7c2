/*
 * Exercises the Main activity as a user would under Robolectric. Clicks, drags, swipes and key
 * presses go through performClick, Device.tap or dispatchTouchEvent. Device.answer queues dialog
 * buttons before the click that opens the dialog. Each test starts from a fresh process with
 * mobile data chosen and wifi not, launches main and acts. It then checks widget state, toasts,
 * started activities and the lines saved in Settings.txt. started() consumes one started activity
 * per call, so a later call sees the next one or null.
 */
package cb56.dataeasy;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_NEUTRAL;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;
import anywheresoftware.b4a.keywords.Common;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The Main screen's controls, used as a user uses them. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
  /**
   * Same root toast as in the cycle tests; the mobile toggle shows it whenever it tries to switch
   * mobile data.
   */
  private static final String ROOT =
      "Sorry, from Android 5 you must have Root Access to enable/disable mobile data connection.";
  /**
   * Market search URI that the free edition's PRO offers open.
   */
  private static final String MARKET = "market://search?q=pname:cb56.dataeasypro";
  private main m;

  @Before
  public void setUp() throws Exception {
    Device.newProcess();
    // Mobile on and wifi off is the starting pair that atLeastOneNetworkStaysChosen and
    // networkCheckboxesAreSaved build on.
    Device.writeSettings("USE_MOBILE_DATA_IF_AVAILABLE=1\nUSE_WIFI_IF_AVAILABLE=0\n");
  }

  private void launch() {
    m = Device.launchMain().get();
  }

  private Intent started() {
    // getNextStartedActivity removes what it returns, so two calls never see the same intent and
    // null means nothing further was started.
    return shadowOf(m).getNextStartedActivity();
  }

  private static boolean saved(String line) throws Exception {
    // Matches whole lines only, so USE_WIFI_IF_AVAILABLE=1 is not matched by a line such as
    // USE_WIFI_IF_AVAILABLE=10.
    return Arrays.asList(Device.readSettings().split("\n")).contains(line);
  }

  private static TelephonyManager phone() {
    return (TelephonyManager) Device.app().getSystemService(Context.TELEPHONY_SERVICE);
  }

  private static void click(anywheresoftware.b4a.objects.ViewWrapper<?> w) {
    // The 10 ms idle runs what the click posted and settles any services it started.
    w.getObject().performClick();
    Device.idle(10);
  }

  /** The rows of the quick-action popup that is showing. */
  private static ViewGroup popupRows() {
    // Fails unless the latest popup is still showing; its rows are the content view's direct
    // children, each read as a TextView.
    PopupWindow p = shadowOf(Device.app()).getLatestPopupWindow();
    assertTrue(p.isShowing());
    return (ViewGroup) p.getContentView();
  }

  private static void tapRow(String title) {
    ViewGroup rows = popupRows();
    for (int i = 0; i < rows.getChildCount(); i++) {
      if (((TextView) rows.getChildAt(i)).getText().toString().equals(title)) {
        rows.getChildAt(i).performClick();
        Device.idle(10);
        // A tapped row must also close the popup.
        assertFalse(shadowOf(Device.app()).getLatestPopupWindow().isShowing());
        return;
      }
    }
    // An unknown title fails the test rather than silently tapping nothing.
    throw new AssertionError("no menu row " + title);
  }

  /** Opens the quick-action menu with the title bar's menu button and taps a row. */
  private void menu(String title) {
    // The title panel's third child is the menu button.
    Device.tap(m, m._paneltitle.getObject().getChildAt(2));
    tapRow(title);
  }

  /** Drags the bar's thumb with a finger to the given share of its track. */
  private static void drag(SeekBar bar, float share) {
    long t = SystemClock.uptimeMillis();
    float y = bar.getHeight() / 2f;
    // x is the given share of the track between the paddings, e.g. 0.5 on a 300 px bar with 10 px
    // padding each side gives 10 + 0.5 × 280 = 150.
    float x = bar.getPaddingLeft() + share * (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight());
    // The press starts at the bar's middle, moves to x and lifts there, so the bar sees a real
    // drag rather than a tap.
    bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, y, 0));
    bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, y, 0));
    bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, y, 0));
    Device.idle(10);
  }

  /** A finger moves over the screen's empty lower part, from (x1, y1) to (x2, y2). */
  private void swipe(float x1, float y1, float x2, float y2) {
    // Sent to the decor view, so the whole window, not a single control, receives the swipe.
    View screen = m.getWindow().getDecorView();
    long t = SystemClock.uptimeMillis();
    screen.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y1, 0));
    screen.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x2, y2, 0));
    screen.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x2, y2, 0));
    Device.idle(10);
  }

  private int backgroundBottom() {
    // The activity background is a two-colour gradient; index 1 is the bottom colour, grey while
    // stopped and red while running.
    return ((GradientDrawable) m._activity.getBackground()).getColors()[1];
  }

  private static void assertView(String url, Intent i) {
    assertEquals(Intent.ACTION_VIEW, i.getAction());
    assertEquals(Uri.parse(url), i.getData());
  }

  // The bars show their value; the free edition holds them at 5 min. and 25 sec.
  @Test
  public void movingTheBarsKeepsTheFreeEditionValues() throws Exception {
    launch();
    drag(m._seekbareveryminutes.getObject(), 0.5f);
    drag(m._seekbarforseconds.getObject(), 0.8f);
    // Whatever the drag, the free edition puts the values back to 5 and 25 and saves them.
    assertEquals(5, m._seekbareveryminutes.getValue());
    assertEquals(25, m._seekbarforseconds.getValue());
    assertEquals("5 min.", m._labeleveryminutesvalue.getText());
    assertEquals("25 sec.", m._labelforsecondsvalue.getText());
    assertTrue(saved("SERVICE_RUN_EVERY_MINUTES=5") && saved("SERVICE_RUN_FOR_SECONDS=25"));
    // 92.3% matches 300 / (300 + 25) = 0.923: 25 s connected in each cycle of 5 min off.
    assertEquals("Connection time saved during the cycle: 92.3%", m._labeltips.getText());
  }

  // The "..." buttons give the free-version message; "Get PRO version" opens the market.
  @Test
  public void numberButtonsOfferThePro() throws Exception {
    launch();
    // POSITIVE on this free-version dialog opens the market.
    Device.answer(BUTTON_POSITIVE);
    click(m._buttoneveryminutes);
    assertTrue(Device.dialogMessage().startsWith("Sorry, this option is disabled in the free version."));
    assertView(MARKET, started());
    // Not now closes the dialog without opening anything, so started() finds nothing.
    Device.answer(BUTTON_NEUTRAL); // "Not now"
    click(m._buttonforseconds);
    assertEquals("Get PRO version", Device.latestDialog().getButton(BUTTON_POSITIVE).getText());
    assertNull(started());
  }

  // With no app for the link the user is told so.
  @Test
  public void aLinkThatNoAppOpensIsReported() throws Exception {
    launch();
    // Makes startActivity fail when no activity resolves the intent, so the market link cannot
    // open.
    shadowOf(Device.app()).checkActivities(true);
    // The first answer goes to the PRO offer and the second to the error dialog that follows it.
    Device.answer(BUTTON_POSITIVE, BUTTON_POSITIVE);
    click(m._buttoneveryminutes);
    assertTrue(Device.dialogMessage().startsWith("Error opening url: " + MARKET + " - "));
    assertNull(started());
  }

  // Each network choice is saved.
  @Test
  public void networkCheckboxesAreSaved() throws Exception {
    launch();
    // Ticking wifi leaves mobile data ticked; both choices are saved.
    click(m._checkboxusewifi);
    assertTrue(saved("USE_WIFI_IF_AVAILABLE=1") && saved("USE_MOBILE_DATA_IF_AVAILABLE=1"));
    click(m._checkboxusemobiledata);
    assertFalse(m._checkboxusemobiledata.getChecked());
    assertTrue(saved("USE_WIFI_IF_AVAILABLE=1") && saved("USE_MOBILE_DATA_IF_AVAILABLE=0"));
  }

  // Clearing the last network ticks the other one.
  @Test
  public void atLeastOneNetworkStaysChosen() throws Exception {
    launch();
    // Mobile data was the only network, so clearing it ticks wifi.
    click(m._checkboxusemobiledata);
    assertFalse(m._checkboxusemobiledata.getChecked());
    assertTrue(m._checkboxusewifi.getChecked());
    assertTrue(saved("USE_WIFI_IF_AVAILABLE=1") && saved("USE_MOBILE_DATA_IF_AVAILABLE=0"));
    click(m._checkboxusewifi);
    assertTrue(m._checkboxusemobiledata.getChecked());
    assertFalse(m._checkboxusewifi.getChecked());
    assertTrue(saved("USE_WIFI_IF_AVAILABLE=0") && saved("USE_MOBILE_DATA_IF_AVAILABLE=1"));
  }

  // The cycle type is saved and the chosen one is written in white, the other in grey.
  @Test
  public void cycleTypeIsSavedWithItsColours() throws Exception {
    launch();
    click(m._radiobuttoncycletype0);
    assertFalse(m._radiobuttoncycletype1.getChecked());
    assertTrue(saved("CYCLE_ONLY_WHEN_SCREEN_OFF=0"));
    // The chosen type is white and the other is grey 220,220,220.
    assertEquals(Color.WHITE, m._radiobuttoncycletype0.getObject().getCurrentTextColor());
    assertEquals(Color.rgb(220, 220, 220), m._radiobuttoncycletype1.getObject().getCurrentTextColor());
    click(m._radiobuttoncycletype1);
    assertFalse(m._radiobuttoncycletype0.getChecked());
    assertTrue(saved("CYCLE_ONLY_WHEN_SCREEN_OFF=1"));
    assertEquals(Color.WHITE, m._radiobuttoncycletype1.getObject().getCurrentTextColor());
  }

  // Without root, mobile data does not come up and the app says so; wifi was switched off.
  @Test
  public void mobileToggleTellsItsResult() throws Exception {
    // Wifi starts on, so the mobile toggle is seen switching it off first.
    Device.wifi().setWifiEnabled(true);
    launch();
    click(m._imageviewtogglemobile);
    assertFalse(Device.wifi().isWifiEnabled());
    assertTrue(ShadowToast.showedToast(ROOT));
    // The root toast comes first, then the not-available toast, since data never connected.
    assertEquals("Mobile Network not Available", ShadowToast.getTextOfLatestToast());
    // connected: it only switches mobile data off
    shadowOf(phone()).setDataState(TelephonyManager.DATA_CONNECTED);
    int shown = ShadowToast.shownToastCount();
    click(m._imageviewtogglemobile);
    // With data reported connected, a press only tries to switch it off: exactly one new toast,
    // the root one.
    assertEquals(shown + 1, ShadowToast.shownToastCount());
    assertEquals(ROOT, ShadowToast.getTextOfLatestToast());
  }

  // Wifi on goes off; off goes on and takes over from mobile once it has an address, or
  // goes off again with the app's message when no address comes within 20 s.
  @Test
  public void wifiToggleSwitchesWifi() throws Exception {
    Device.wifi().setWifiEnabled(true);
    launch();
    click(m._imageviewtogglewifi);
    assertFalse(Device.wifi().isWifiEnabled());
    // The address arrives 3 s after the click, inside the toggle's wait, so wifi stays on.
    new Handler(Looper.getMainLooper()).postDelayed(() -> Device.wifiAddress(true), 3000);
    click(m._imageviewtogglewifi);
    assertTrue(Device.wifi().isWifiEnabled());
    // Taking over from mobile tries to switch mobile data off, which yields the root toast.
    assertEquals(ROOT, ShadowToast.getTextOfLatestToast()); // mobile data switched off
    Device.wifi().setWifiEnabled(false);
    Device.wifiAddress(false);
    long before = Common.DateTime.getNow();
    click(m._imageviewtogglewifi);
    // With no address, at least 20 s of app time pass before the toggle gives up and switches wifi
    // off.
    assertTrue(Common.DateTime.getNow() - before >= 20000);
    assertFalse(Device.wifi().isWifiEnabled());
    assertEquals("Wifi Network not Available", ShadowToast.getTextOfLatestToast());
  }

  // TimerState: the label follows the device every 2 s, with the airplane and roaming warnings.
  @Test
  public void stateLabelFollowsTheDevice() throws Exception {
    launch();
    assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, m.getRequestedOrientation());
    assertEquals("Stopped - Data Disconnected - Wifi Disconnected", m._labelstate.getText());
    assertFalse(m._labelavviso.getVisible());
    // Grey 140,140,140 at the bottom while stopped; the stop button is disabled.
    assertEquals(Color.rgb(140, 140, 140), backgroundBottom());
    assertFalse(m._imageviewstopdisconnected.getEnabled());
    shadowOf(phone()).setDataState(TelephonyManager.DATA_CONNECTED);
    shadowOf(phone()).setIsNetworkRoaming(true);
    Device.wifiAddress(true);
    // Data, roaming and address changes appear at the next 2 s refresh.
    Device.idle(2000);
    assertEquals("Stopped - Data Connected - Wifi Connected", m._labelstate.getText());
    assertEquals("Roaming detected", m._labelavviso.getText());
    assertEquals(Color.YELLOW, m._labelavviso.getObject().getCurrentTextColor());
    // Airplane mode replaces the roaming warning and turns it red even though roaming is still
    // set.
    Settings.Global.putInt(Device.app().getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 1);
    Device.idle(2000);
    assertEquals("Airplane mode is enabled", m._labelavviso.getText());
    assertEquals(Color.RED, m._labelavviso.getObject().getCurrentTextColor());
  }

  // TimerState while the cycle runs: running, the next start, and the options notice.
  @Test
  public void stateLabelShowsTheRunningCycle() throws Exception {
    Device.writeSettings("USE_MOBILE_DATA_IF_AVAILABLE=1\nCYCLE_ONLY_WHEN_SCREEN_OFF=0\n");
    launch();
    click(m._imageviewplay);
    Device.fireNextAlarm();
    Device.idle(26000); // the connection window of 25 s ends
    assertEquals("Running - Data Disconnected - Wifi Disconnected", m._labelstate.getText());
    // Takes the next start the service saved, so the label is checked against the exact value
    // written.
    String next = Device.readSettings().replaceAll("(?s).*SERVICE_NEXT_STARTDATE=(\\d+).*", "$1");
    String at = new SimpleDateFormat("HH:mm:ss").format(new Date(Long.parseLong(next)));
    assertEquals("Data will be enabled @ " + at + " for 25''", m._labelstate2.getText());
    assertEquals("Some options are disabled while the cycle is active . . .", m._labelavviso.getText());
    assertEquals(Color.RED, backgroundBottom());
    assertTrue(m._imageviewstopdisconnected.getEnabled());
    // Cycle-type choices are locked while the cycle runs.
    assertFalse(m._radiobuttoncycletype0.getEnabled());
    click(m._buttonadvancedfunctions);
    // The toast is the notice with one more full stop; the options screen still opens.
    assertEquals("Some options are disabled while the cycle is active . . ..", ShadowToast.getTextOfLatestToast());
    assertEquals(options1.class.getName(), started().getComponent().getClassName());
  }

  // Long-pressing an image shows its tip for 2 s.
  @Test
  public void longPressShowsTips() throws Exception {
    launch();
    final List<String> tips = new ArrayList<>();
    Handler h = new Handler(Looper.getMainLooper());
    for (anywheresoftware.b4a.objects.ImageViewWrapper iv : Arrays.asList(m._imageviewplay,
        m._imageviewstopdisconnected, m._imageviewtogglemobile, m._imageviewtogglewifi)) {
      // The sampler is posted 1.5 s ahead, inside the 2 s the tip is shown.
      h.postDelayed(() -> tips.add(m._labeltips.getText()), 1500);
      iv.getObject().performLongClick();
      // The label is empty again once the long press returns, so only the sampler catches each
      // tip.
      assertEquals("", m._labeltips.getText());
    }
    assertEquals(Arrays.asList("Cycle when Screen Off, Connect on Screen On", "Stop the cycle",
        "Toggle mobile data on/off", "Toggle wifi data on/off"), tips);
  }

  // The Menu key opens the quick-action menu; in the free edition PRO comes first.
  @Test
  public void menuKeyOpensTheQuickActions() throws Exception {
    launch();
    // true means main consumed the Menu key.
    assertTrue(m.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU)));
    ViewGroup rows = popupRows();
    List<String> titles = new ArrayList<>();
    for (int i = 0; i < rows.getChildCount(); i++) titles.add(((TextView) rows.getChildAt(i)).getText().toString());
    // The free edition shows seven rows in this order.
    assertEquals(Arrays.asList("Upgrade to PRO version", "Configuration", "Show/Hide Options", "Help",
        "Share this App", "cb56 Apps", "Exit"), titles);
    tapRow("Upgrade to PRO version");
    assertView(MARKET, started());
  }

  @Test
  public void menuConfigurationOpensTheOptions() throws Exception {
    launch();
    menu("Configuration");
    assertEquals(options1.class.getName(), started().getComponent().getClassName());
    // Configuration starts options1 and finishes main.
    assertTrue(m.isFinishing());
  }

  @Test
  public void menuShowHideTogglesTheOptionsPanel() throws Exception {
    launch();
    menu("Show/Hide Options");
    // Each toggle flips the panel and saves MAIN_SHOW_OPTIONS as 0 or 1.
    assertFalse(m._paneloptions.getVisible());
    assertTrue(saved("MAIN_SHOW_OPTIONS=0"));
    menu("Show/Hide Options");
    assertTrue(m._paneloptions.getVisible());
    assertTrue(saved("MAIN_SHOW_OPTIONS=1"));
  }

  // Help shows the free edition's help; its "Share" and "cb56 Apps" answers open those.
  @Test
  public void helpShowsTheTextAndItsLinks() throws Exception {
    launch();
    // NEGATIVE on the help dialog opens the share chooser.
    Device.answer(BUTTON_NEGATIVE);
    menu("Help");
    assertTrue(Device.dialogMessage().startsWith("Data Easy saves battery and data"));
    assertTrue(Device.dialogMessage().contains("\n\nThis is the free edition of Data Easy."));
    assertEquals(Intent.ACTION_CHOOSER, started().getAction());
    // This answer is for the dialog that labelhelp opens; its positive button views the developer
    // page.
    Device.answer(BUTTON_POSITIVE);
    click(m._labelhelp);
    assertView("http://sampledev.example/", started());
  }

  // A send chooser with the picture and the text; Exit deletes the copied picture.
  @Test
  public void shareSendsThePictureAndTextThenExitFinishes() throws Exception {
    launch();
    menu("Share this App");
    Intent chooser = started();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    assertEquals("Share Data Easy", chooser.getStringExtra(Intent.EXTRA_TITLE));
    // The chooser wraps an ACTION_SEND intent with a PNG stream and text.
    Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, send.getAction());
    assertEquals("image/png", send.getType());
    // The stream is a copy in the external files dir that must be non-empty.
    File picture = new File(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
    assertEquals(new File(Device.app().getExternalFilesDir(null), "Data_Easy_picture_en.png"), picture);
    assertTrue(picture.length() > 0);
    assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("I use Data Easy"));
    menu("Exit");
    assertTrue(m.isFinishing());
    // Exit finishes main and deletes that copy.
    assertFalse(picture.exists());
  }

  @Test
  public void menuCb56AppsOpensTheDevelopersPage() throws Exception {
    launch();
    menu("cb56 Apps");
    assertView("http://sampledev.example/", started());
  }

  // A swipe to the left over 15% of the width opens the configuration.
  @Test
  public void swipeLeftOpensTheConfiguration() throws Exception {
    launch();
    // 100 px left is over 31% of the 320 px width; the 5 px drift is about 1% of the 470 px
    // height.
    swipe(200, 460, 100, 455);
    assertEquals(options1.class.getName(), started().getComponent().getClassName());
    assertTrue(m.isFinishing());
  }

  // Swipe thresholds: 15% of the width to the left, and less than 15% of the height up or down.
  @Test
  public void shortOrSlantedOrRightSwipesDoNothing() throws Exception {
    launch();
    swipe(200, 460, 160, 460); // 40 of 320 px
    swipe(250, 460, 100, 380); // 80 of 470 px down
    swipe(100, 460, 250, 460); // to the right
    // None of the three opens anything: 40/320 = 12.5% is under 15%, the vertical 80/470 ≈ 17% is
    // over it, and rightward moves are ignored.
    assertNull(started());
    assertFalse(m.isFinishing());
  }

  // Back exits.
  @Test
  public void backExits() throws Exception {
    launch();
    // Back is consumed and finishes main without starting another screen.
    assertTrue(m.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
    Device.idle(10);
    assertTrue(m.isFinishing());
    assertNull(started());
  }
}
