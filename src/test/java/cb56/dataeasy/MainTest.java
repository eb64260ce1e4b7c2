/*
 * Checks under Robolectric that launching Main shows what the settings file holds. The test first
 * gives itself a fresh process through Device, writes the settings text, launches the main
 * activity and reads its widgets back.
 */
package cb56.dataeasy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
  @Before
  public void setUp() throws Exception {
    Device.newProcess();
  }

  @Test
  public void launchShowsTheSavedSettings() throws Exception {
    // The settings must be written before launchMain, since what the launched screen shows is
    // compared with this text.
    Device.writeSettings("USE_MOBILE_DATA_IF_AVAILABLE=0\nUSE_WIFI_IF_AVAILABLE=1\n"
        + "CYCLE_ONLY_WHEN_SCREEN_OFF=0\nMAIN_SHOW_OPTIONS=0\nSERVICE_RUN_EVERY_MINUTES=30\n");
    main m = Device.launchMain().get();
    assertFalse(m._checkboxusemobiledata.getChecked());
    assertTrue(m._checkboxusewifi.getChecked());
    assertTrue(m._radiobuttoncycletype0.getChecked());
    assertFalse(m._radiobuttoncycletype1.getChecked());
    assertFalse(m._paneloptions.getVisible());
    // the free edition keeps 5 minutes and 25 seconds whatever the file says
    assertEquals("5 min.", m._labeleveryminutesvalue.getText());
    assertEquals("25 sec.", m._labelforsecondsvalue.getText());
    assertEquals(5, m._seekbareveryminutes.getValue());
    // No cycle has been started, so the state label reads stopped, with both connections down.
    assertEquals("Stopped - Data Disconnected - Wifi Disconnected", m._labelstate.getText());
    assertEquals("Data Easy", m.getTitle().toString());
  }
}
