/*
 * Drives the options screen under Robolectric, as a user would, and checks both what it shows and
 * what it saves. Each test starts a fresh process and seeds a settings file. It opens Main and
 * clicks its advanced-functions button, then builds options1 from the Intent that Main started.
 * Helpers find a row by its key and read or click the row's control. setting() reads the file back
 * as properties, so a test checks what was persisted, not only what is drawn. Dialog buttons are
 * queued with Device.answer before the click that raises the dialog, and the message is read
 * afterwards with Device.dialogMessage.
 */
package cb56.dataeasy;

import static android.content.DialogInterface.BUTTON_NEUTRAL;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The options screen, opened from Main as the user opens it. Text is measured as on a device. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OptionsTest {
  /**
   * The start of the dialog message for a locked option. Tests match it with startsWith, so any
   * text after it is not checked.
   */
  private static final String RUNNING = "This option is disabled while service is running.";
  /** A value other than the default for every option that the free edition lets change. */
  private static final String CUSTOM = "USE_MOBILE_DATA_IF_AVAILABLE=1\nON_SCREEN_ON_UNPLUGGED=3\n"
      + "CLOSE_CONNECTIONS_DELAY=300\nCONNECT_WHEN_PLUGGED=1\nON_PLUGGED=1\nSUSPEND_HH_FROM=22\n"
      + "SUSPEND_MM_FROM=30\nSUSPEND_HH_TILL=06\nSUSPEND_MM_TILL=00\nSUSPEND=1\nPLAY_SOUND=1\n"
      + "VIBRATION=1\nUSE_MOBILE_DATA_WAKE_LOCK=1\nUSE_WIFI_WAKE_LOCK=1\nSTART_AT_BOOT=1\n"
      + "EXIT_ON_COMMAND=1\n";
  /**
   * Keys whose row control is a CheckBox, in the order the boolean expectations in
   * listShowsEachRowWithItsValue follow. SHOW_NOTIFICATION is kept apart because the free edition
   * holds it on.
   */
  private static final String[] CHECKBOXES = {"CONNECT_WHEN_PLUGGED", "PLAY_SOUND", "VIBRATION",
      "USE_MOBILE_DATA_WAKE_LOCK", "USE_WIFI_WAKE_LOCK", "START_AT_BOOT", "EXIT_ON_COMMAND"};

  @Before
  public void setUp() throws Exception {
    Device.newProcess();
  }

  /** Opens the options with Main's button and shows the screen that Main started. */
  private static options1 open(main m) {
    // The click goes through Main's button so that Main itself starts the Intent. The next started
    // activity must be options1 before it is built.
    m._buttonadvancedfunctions.getObject().performClick();
    Intent i = shadowOf(Device.app()).getNextStartedActivity();
    assertEquals(options1.class.getName(), i.getComponent().getClassName());
    // setup() takes the activity through create, start and resume with the Intent that Main sent.
    options1 o = Robolectric.buildActivity(options1.class, i).setup().get();
    // Lets pending work run for 100 ms so the list rows exist before the tests look them up.
    Device.idle(100);
    return o;
  }

  private static options1 open() {
    return open(Device.launchMain().get());
  }

  /** The row panel of a key. */
  private static ViewGroup row(options1 o, String key) throws Exception {
    // Walks every list item. Only items whose value is the options1 data type carry a Key, so
    // headings and other items are skipped, and the first match wins.
    for (int i = 0; i < o._listviewoptions1._items.size(); i++) {
      Object v = o._listviewoptions1._getvalue(i);
      if (v instanceof options1._typelistviewoptions1data
          && ((options1._typelistviewoptions1data) v).Key.equals(key)) {
        // The panel at the same index as the matching value is the row shown for that key.
        return o._listviewoptions1._getpanel(i).getObject();
      }
    }
    // An unknown key fails the test, with the key as its message, rather than returning null.
    throw new AssertionError(key);
  }

  /** The row's control: its third view. */
  private static View control(options1 o, String key) throws Exception {
    // The control sits at child index 2 of the row panel. listShowsEachRowWithItsValue reads the
    // subtitle at index 1.
    return row(o, key).getChildAt(2);
  }

  private static boolean checked(options1 o, String key) throws Exception {
    return ((CheckBox) control(o, key)).isChecked();
  }

  private static String shown(options1 o, String key) throws Exception {
    return (String) ((Spinner) control(o, key)).getSelectedItem();
  }

  /** Opens the spinner's drop-down and taps an item, as the user does. */
  private static void pick(options1 o, String key, int position) throws Exception {
    control(o, key).performClick();
    // performClick opens the spinner's drop-down. The latest ListPopupWindow is that drop-down,
    // and the item is tapped by its zero-based position.
    shadowOf(Device.app()).getLatestListPopupWindow().performItemClick(position);
    Device.idle(100);
  }

  private static String setting(String key) throws Exception {
    Properties p = new Properties();
    // The file is read again on every call, so each assertion sees what the last action saved. A
    // key absent from the file gives null.
    p.load(new StringReader(Device.readSettings()));
    return p.getProperty(key);
  }

  private static EditText[] times(options1 o) {
    // Order is from-hour, from-minute, till-hour, till-minute, which is the order text() joins
    // them in.
    return new EditText[] {o._edittextsuspendhhfrom.getObject(), o._edittextsuspendmmfrom.getObject(),
        o._edittextsuspendhhtill.getObject(), o._edittextsuspendmmtill.getObject()};
  }

  private static String text(EditText[] fields) {
    StringBuilder sb = new StringBuilder();
    // Each field is followed by one space and trim drops the last one, giving for example "22 30
    // 06 00". An empty field in the middle still leaves two spaces.
    for (EditText e : fields) sb.append(e.getText()).append(' ');
    return sb.toString().trim();
  }

  /** Main is started again and the options screen closes. */
  private static void assertBackOnMain(Activity o) {
    // Pending work runs first, so the Intent read next is the one the options screen sends.
    Device.idle(100);
    Intent i = shadowOf(Device.app()).getNextStartedActivity();
    assertEquals(main.class.getName(), i.getComponent().getClassName());
    // isFinishing is true only after finish() has been called on the screen.
    assertTrue(o.isFinishing());
  }

  /** Starts the cycle with Main's Play button and lets its alarm start the service. */
  private static main startCycle() throws Exception {
    main m = Device.launchMain().get();
    // Play only schedules an alarm. fireNextAlarm delivers it, and the 2500 ms idle lets the
    // started cycle settle before the options screen opens.
    m._imageviewplay.getObject().performClick();
    Device.fireNextAlarm();
    Device.idle(2500);
    return m;
  }

  @Test
  public void listShowsEachRowWithItsValue() throws Exception {
    // VIBRATION and EXIT_ON_COMMAND are set to 0 so the checkbox expectations mix true and false.
    // ON_PLUGGED gets 7, a value with no spinner entry. The leading newline matches the key only
    // at the start of a line.
    Device.writeSettings(CUSTOM.replace("VIBRATION=1", "VIBRATION=0").replace("EXIT_ON_COMMAND=1", "EXIT_ON_COMMAND=0")
        .replace("\nON_PLUGGED=1", "\nON_PLUGGED=7"));
    options1 o = open();
    String screen = Device.texts(o.getWindow().getDecorView());
    int at = 0;
    for (String title : new String[] {"Data Easy Configuration", "Connections Behaviour",
        "When Screen turns On . . .", "When the screen turns Off . . .", "Suspend when Plugged",
        "When the Device is Plugged in . . .", "Cycle Options", "Hold the Cycle", "Sounds",
        "Vibration", "Advanced Cycle Options", "Mobile Wake Lock", "Wifi Wake Lock",
        "Advanced Settings", "Show Notification", "Start at Boot", "Close UI on Start",
        "Default Settings"}) {
      // Each search starts where the previous title was found, so the titles must appear in this
      // order. Each title must also be followed by a newline, so it is a whole line of text.
      at = screen.indexOf(title + "\n", at);
      assertTrue(title, at >= 0);
    }
    // The saved value 3 is shown as "Wifi". The next test shows that picking position 2 saves 3,
    // so positions and saved values differ.
    assertEquals("Wifi", shown(o, "ON_SCREEN_ON_UNPLUGGED"));
    assertEquals("After 300 seconds (5 minutes)", shown(o, "CLOSE_CONNECTIONS_DELAY"));
    // an unknown value shows "Mobile and Wifi", and showing it saves nothing
    assertEquals("Mobile and Wifi", shown(o, "ON_PLUGGED"));
    // The file still holds 7 after the screen showed its fallback.
    assertEquals("7", setting("ON_PLUGGED"));
    assertEquals("22 30 06 00", text(times(o)));
    assertTrue(o._checkboxsuspend.getChecked());
    // Matches CHECKBOXES index by index. Indexes 2 (VIBRATION) and 6 (EXIT_ON_COMMAND) are false,
    // as edited above.
    boolean[] values = {true, true, false, true, true, true, false};
    for (int i = 0; i < CHECKBOXES.length; i++) assertEquals(CHECKBOXES[i], values[i], checked(o, CHECKBOXES[i]));
    // SHOW_NOTIFICATION is absent from the seeded file, yet its box shows checked.
    assertTrue(checked(o, "SHOW_NOTIFICATION"));
    // the list scrolls down to its last row
    View list = o._listviewoptions1._asview().getObject();
    // A false visible rect means the DEFAULT row starts below the visible area. A scroll far past
    // the content then brings it into view.
    assertFalse(row(o, "DEFAULT").getGlobalVisibleRect(new Rect()));
    list.scrollTo(0, 100000);
    assertTrue(row(o, "DEFAULT").getGlobalVisibleRect(new Rect()));
    // a subtitle too long for the row is cut to fit with "..."
    String cut = ((TextView) row(o, "CONNECT_WHEN_PLUGGED").getChildAt(1)).getText().toString();
    // Dropping the three dots must leave a prefix of the full subtitle. For example, a cut of
    // "Suspend the Cycle..." leaves "Suspend the Cycle".
    assertTrue(cut, cut.endsWith("...") && "Suspend the Cycle and Screen On Trapping when the Device is Plugged"
        .startsWith(cut.substring(0, cut.length() - 3)));
  }

  @Test
  public void checkboxesAndSpinnersSaveTheirKeysAndShowThemAgain() throws Exception {
    // Only the mobile-data key is seeded, so every checkbox must start unticked, as the loop
    // asserts.
    Device.writeSettings("USE_MOBILE_DATA_IF_AVAILABLE=1\n");
    options1 o = open();
    for (String key : CHECKBOXES) {
      assertFalse(key, checked(o, key));
      control(o, key).performClick();
      // Each tick is saved at once as "1", while the screen stays open.
      assertEquals(key, "1", setting(key));
    }
    pick(o, "ON_SCREEN_ON_UNPLUGGED", 2);
    pick(o, "CLOSE_CONNECTIONS_DELAY", 9);
    pick(o, "ON_PLUGGED", 0);
    // Picks 2, 9 and 0 save 3, 1800 and 1: each spinner position maps to its own stored value.
    assertEquals("3", setting("ON_SCREEN_ON_UNPLUGGED"));
    assertEquals("1800", setting("CLOSE_CONNECTIONS_DELAY"));
    assertEquals("1", setting("ON_PLUGGED"));
    // A second click unticks the box and saves "0".
    control(o, "VIBRATION").performClick();
    assertEquals("0", setting("VIBRATION"));

    // After a new process the screen is opened again, so the values it shows are read back from
    // the saved file.
    Device.newProcess();
    o = open();
    for (String key : CHECKBOXES) assertEquals(key, !key.equals("VIBRATION"), checked(o, key));
    assertEquals("Wifi", shown(o, "ON_SCREEN_ON_UNPLUGGED"));
    assertEquals("After 1800 seconds (30 minutes)", shown(o, "CLOSE_CONNECTIONS_DELAY"));
    assertEquals("None", shown(o, "ON_PLUGGED"));
  }

  @Test
  public void showNotificationStaysOnInTheFreeEdition() throws Exception {
    Device.writeSettings("USE_MOBILE_DATA_IF_AVAILABLE=1\n");
    options1 o = open();
    // The button is queued before the click because the click raises the dialog.
    Device.answer(BUTTON_NEUTRAL); // "Not now"
    control(o, "SHOW_NOTIFICATION").performClick();
    assertTrue(Device.dialogMessage().startsWith("Sorry, this option is disabled in the free version."));
    // Refusing leaves both the box and the file at 1.
    assertTrue(checked(o, "SHOW_NOTIFICATION"));
    assertEquals("1", setting("SHOW_NOTIFICATION"));
  }

  @Test
  public void lockedOptionsRefuseChangesWhileTheCycleRuns() throws Exception {
    Device.writeSettings("USE_MOBILE_DATA_IF_AVAILABLE=1\nSUSPEND_HH_FROM=22\nSUSPEND_MM_FROM=30\n"
        + "SUSPEND_HH_TILL=06\nSUSPEND_MM_TILL=00\n");
    // The options are opened from the Main whose cycle startCycle has left running.
    options1 o = open(startCycle());
    assertEquals("Some options are disabled while the cycle is active . . ..", ShadowToast.getTextOfLatestToast());
    for (String key : new String[] {"CONNECT_WHEN_PLUGGED", "START_AT_BOOT"}) {
      Device.answer(BUTTON_POSITIVE);
      control(o, key).performClick();
      assertTrue(Device.dialogMessage().startsWith(RUNNING));
      assertFalse(key, checked(o, key));
      // The refused box stays unticked and the file holds "0" for the key.
      assertEquals(key, "0", setting(key));
    }
    Device.answer(BUTTON_POSITIVE);
    // Valid suspend times are seeded, so this refusal comes from the running cycle and not from
    // the fields.
    o._checkboxsuspend.getObject().performClick();
    assertTrue(Device.dialogMessage().startsWith(RUNNING));
    assertFalse(o._checkboxsuspend.getChecked());
    assertEquals("0", setting("SUSPEND"));
    String before = Device.readSettings();
    Device.answer(BUTTON_POSITIVE);
    control(o, "DEFAULT").performClick();
    assertTrue(Device.dialogMessage().contains("To reset all options to default values go to main page"));
    // The DEFAULT control shows a different message. The whole file text stays the same and the
    // screen stays open.
    assertEquals(before, Device.readSettings());
    assertFalse(o.isFinishing());
    // the options that are not locked still change
    control(o, "PLAY_SOUND").performClick();
    assertEquals("1", setting("PLAY_SOUND"));
  }

  @Test
  public void holdTheCycleSavesValidTimesPaddedToTwoDigits() throws Exception {
    Device.writeSettings("USE_MOBILE_DATA_IF_AVAILABLE=1\n");
    options1 o = open();
    // Single digits are padded by ticking Set: "7" becomes "07" and "0" becomes "00". The padded
    // text is written back into the fields and saved along with SUSPEND=1.
    String[] typed = {"7", "5", "22", "0"};
    for (int i = 0; i < 4; i++) times(o)[i].setText(typed[i]);
    o._checkboxsuspend.getObject().performClick();
    assertEquals("07 05 22 00", text(times(o)));
    assertEquals("07 05 22 00 1", setting("SUSPEND_HH_FROM") + " " + setting("SUSPEND_MM_FROM") + " "
        + setting("SUSPEND_HH_TILL") + " " + setting("SUSPEND_MM_TILL") + " " + setting("SUSPEND"));

    Device.newProcess();
    o = open();
    assertEquals("07 05 22 00", text(times(o)));
    assertTrue(o._checkboxsuspend.getChecked());
  }

  @Test
  public void holdTheCycleRefusesAWrongOrEmptyField() throws Exception {
    Device.writeSettings(CUSTOM);
    options1 o = open();
    // Each bad value is paired with its field's limit. "24" is over 23 for an hour, "" is an empty
    // minute, "x" is not a number, and "60" is over 59 for a minute.
    String[] bad = {"24", "", "x", "60"};
    String[] range = {"23", "59", "23", "59"};
    for (int i = 0; i < 4; i++) {
      EditText[] f = times(o);
      // Each pass resets all four fields to valid times, so only field i is wrong.
      f[0].setText("22");
      f[1].setText("30");
      f[2].setText("06");
      f[3].setText("00");
      f[i].setText(bad[i]);
      Device.answer(BUTTON_POSITIVE);
      o._checkboxsuspend.getObject().performClick();
      assertEquals("Please enter a value between 0 and " + range[i] + ".", Device.dialogMessage());
      // The bad field takes focus, the tick is refused and SUSPEND stays "0".
      assertTrue(bad[i], f[i].isFocused());
      assertFalse(o._checkboxsuspend.getChecked());
      assertEquals("0", setting("SUSPEND"));
    }
    // Enter on a wrong field warns and keeps the value
    Device.answer(BUTTON_POSITIVE);
    times(o)[0].setText("24");
    // Enter is sent as IME_ACTION_DONE on the from-hour field.
    times(o)[0].onEditorAction(EditorInfo.IME_ACTION_DONE);
    assertEquals("Please enter a value between 0 and 23.", Device.dialogMessage());
    // The typed values are kept. The last field still holds 60, left by the loop's final pass.
    assertEquals("24 30 06 60", text(times(o)));
  }

  @Test
  public void editingAFieldUnticksSet() throws Exception {
    Device.writeSettings(CUSTOM);
    options1 o = open();
    // Setting the same text "22" leaves the tick on.
    o._edittextsuspendhhfrom.getObject().setText("22");
    assertTrue(o._checkboxsuspend.getChecked());
    o._edittextsuspendhhfrom.getObject().setText("23");
    // A real change unticks Set and saves SUSPEND=0. The file keeps "22" because the edit itself
    // is not saved.
    assertFalse(o._checkboxsuspend.getChecked());
    assertEquals("0", setting("SUSPEND"));
    assertEquals("22", setting("SUSPEND_HH_FROM"));
  }

  @Test
  public void defaultSettingsCancelKeepsTheSettings() throws Exception {
    Device.writeSettings(CUSTOM);
    options1 o = open();
    String before = Device.readSettings();
    // "Cancel" sits on the neutral button here.
    Device.answer(BUTTON_NEUTRAL); // "Cancel"
    control(o, "DEFAULT").performClick();
    assertEquals("This will reset all options to default values.", Device.dialogMessage());
    assertEquals(before, Device.readSettings());
    assertFalse(o.isFinishing());
    // null means no activity was started.
    assertNull(shadowOf(Device.app()).getNextStartedActivity());
  }

  @Test
  public void defaultSettingsOkResetsEveryOptionAndReturnsToMain() throws Exception {
    Device.writeSettings(CUSTOM);
    options1 o = open();
    Device.answer(BUTTON_POSITIVE);
    // A tap on the row, not on its control, also triggers the reset.
    row(o, "DEFAULT").performClick(); // a tap on the row, beside the button
    Properties p = new Properties();
    p.load(new StringReader(Device.readSettings()));
    // Compares the reset file against every CUSTOM key except the mobile-data one, in sorted key
    // order. The four time keys are reset to empty strings.
    assertEquals("{CLOSE_CONNECTIONS_DELAY=10, CONNECT_WHEN_PLUGGED=0, EXIT_ON_COMMAND=0, ON_PLUGGED=4, "
        + "ON_SCREEN_ON_UNPLUGGED=2, PLAY_SOUND=0, START_AT_BOOT=0, SUSPEND=0, SUSPEND_HH_FROM=, "
        + "SUSPEND_HH_TILL=, SUSPEND_MM_FROM=, SUSPEND_MM_TILL=, USE_MOBILE_DATA_WAKE_LOCK=0, "
        + "USE_WIFI_WAKE_LOCK=0, VIBRATION=0}", options(p));
    assertEquals("All options has been set to default values.", ShadowToast.getTextOfLatestToast());
    // The reset also sets main's static _primavolta flag.
    assertTrue(main._primavolta);
    assertBackOnMain(o);
  }

  private static String options(Properties p) {
    // A TreeMap gives a sorted, stable toString. A key missing from the file appears as null.
    java.util.TreeMap<String, String> m = new java.util.TreeMap<>();
    for (String key : CUSTOM.split("\n")) {
      String k = key.substring(0, key.indexOf('='));
      if (!k.startsWith("USE_MOBILE_DATA_IF")) m.put(k, p.getProperty(k));
    }
    return m.toString();
  }

  @Test
  public void swipeRightOnAHeadingReturnsToMain() throws Exception {
    Device.writeSettings("USE_MOBILE_DATA_IF_AVAILABLE=1\n");
    options1 o = open();
    int[] at = new int[2];
    // The touch starts 10 px inside the first row's first view, a heading.
    o._listviewoptions1._getpanel(0).GetView(0).getObject().getLocationInWindow(at);
    // The swipe threshold is 50 dp in pixels. At density 1.0 it is 50 px, so the moves go to x+45,
    // which keeps the screen, and then to x+55, which leaves it.
    float x = at[0] + 10, y = at[1] + 10, swipe = 50 * o.getResources().getDisplayMetrics().density;
    o.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
    o.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, x + swipe - 5, y, 0));
    assertFalse(o.isFinishing());
    o.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_MOVE, x + swipe + 5, y, 0));
    assertBackOnMain(o);
  }

  @Test
  public void backReturnsToMain() throws Exception {
    Device.writeSettings("USE_MOBILE_DATA_IF_AVAILABLE=1\n");
    options1 o = open();
    // Both down and up are sent, as a real back press produces them.
    o.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    o.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    assertBackOnMain(o);
  }

  @Test
  public void mainPageMenuItemReturnsToMain() throws Exception {
    Device.writeSettings("USE_MOBILE_DATA_IF_AVAILABLE=1\n");
    options1 o = open();
    // The title panel's third view is the menu button.
    Device.tap(o, o._paneltitle.GetView(2).getObject()); // the menu button of the title
    ViewGroup menu = (ViewGroup) shadowOf(Device.app()).getLatestPopupWindow().getContentView();
    List<String> items = new ArrayList<>();
    for (int i = 0; i < menu.getChildCount(); i++) items.add(((TextView) menu.getChildAt(i)).getText().toString());
    assertEquals("[Upgrade to PRO version, Main Page, Help, Share this App, cb56 Apps, Exit]", items.toString());
    // Child 1 is "Main Page" in the order asserted above.
    menu.getChildAt(1).performClick();
    assertBackOnMain(o);
  }
}
