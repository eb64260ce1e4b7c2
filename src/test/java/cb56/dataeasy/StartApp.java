package cb56.dataeasy;

import static android.content.DialogInterface.BUTTON_NEUTRAL;
import static android.content.DialogInterface.BUTTON_POSITIVE;

import android.app.Activity;
import android.view.View;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start: opens Data Easy as the launcher does, on a first run and again on a second
 * run, answering its dialogs as a new user would, then adds its four home-screen widgets as a
 * launcher does. It prints what the screen and each widget show and saves them as pictures under
 * target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
  @Test
  public void start() throws Exception {
    Device.newProcess();
    System.out.println("== First run of Data Easy");
    // Answers are used in order for the first run's two dialogs.
    Device.answer(BUTTON_NEUTRAL, BUTTON_POSITIVE); // help: "Not now"; widget hint: "Ok"
    show(Device.launchMain().get(), "main-first-run.png");

    Device.newProcess();
    System.out.println("== Second run of Data Easy");
    show(Device.launchMain().get(), "main-second-run.png");

    Class<?>[] widgets = {
      dataeasywidget.class, dataeasywidget2.class, dataeasywidget3.class, dataeasywidget4.class
    };
    for (int i = 0; i < widgets.length; i++) {
      String name = widgets[i].getSimpleName();
      System.out.println("== Widget " + name + " added to the home screen");
      // i + 1 gives each widget its own id, from 1 to 4.
      View widget = Device.addWidget(widgets[i], i + 1);
      // UNSPECIFIED lets each widget take its natural size, which then sets the picture's size.
      widget.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
      System.out.print(Device.texts(widget));
      File picture =
          Device.picture(widget, widget.getMeasuredWidth(), widget.getMeasuredHeight(), name + ".png");
      System.out.println("[picture] " + picture.getAbsolutePath());
    }
  }

  private static void show(Activity a, String picture) throws Exception {
    Device.idle(1000);
    View screen = a.getWindow().getDecorView();
    System.out.print(Device.texts(screen));
    // The screen is pictured with 0 and 0 as its size, where widgets pass their measured size.
    System.out.println("[picture] " + Device.picture(screen, 0, 0, picture).getAbsolutePath());
  }
}
