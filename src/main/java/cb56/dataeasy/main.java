/*
 * Drives the main screen, where the user starts and stops dataeasyservice, sets how often and for
 * how long the connection cycle runs, and switches mobile data or Wi-Fi by hand. The Android
 * callbacks at the top build one process-wide processBA and wait for the first layout pass. They
 * then raise named events such as "activity_create" and "activity_resume", whose names match the
 * static underscore handlers further down. Those handlers share state through static fields and
 * reach every view through mostCurrent, which points at the resumed instance and is null while
 * paused. On each resume the controls are refilled from settings held in _gl, and _timerstate
 * calls _setstate every 2000 ms to redraw the status; handlers that block with dialogs or delays
 * switch that timer off first and back on at the end.
 */
package cb56.dataeasy;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

import java.lang.ref.WeakReference;

public class main extends Activity implements B4AActivity{
	/**
	 * The resumed instance, set in onCreate and onResume and cleared in onPause. WaitForLayout,
	 * ResumeMessage and all the static handlers reach views through it, so they assume it is set
	 * whenever they run.
	 */
	public static main mostCurrent;
	/**
	 * Reset to false by each onCreate and set to true once WaitForLayout sees a laid-out root.
	 * Once it is true, further WaitForLayout runs return at once, so the create sequence runs only
	 * once per onCreate.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first afterFirstLayout of the process has raised "activity_create". onCreate
	 * uses it to decide whether to build processBA, and it reaches _activity_create as _firsttime.
	 */
	static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals so that the _process_globals of every module runs once per
     * process, however many instances are created.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Built by the first onCreate of the process and reused by every later instance. Every
	 * callback below calls through it, so it has to exist before any of them runs.
	 */
	public static BA processBA;
	/**
	 * Per-instance context created in afterFirstLayout. onResume treats null as "create not
	 * finished yet" and then leaves the resume event to afterFirstLayout.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Collected through addMenuItem and turned into real menu entries by onCreateOptionsMenu. It
     * stays null when nothing was added, and that method then returns false, so Android shows no
     * options menu.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to the last instance that paused without finishing. A later onCreate finishes
     * it if it is still alive, so only one main screen remains; onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    public anywheresoftware.b4a.keywords.Common __c = null;
    /**
     * Set to true by _activity_create when Settings.txt is missing from the internal folder.
     * _activity_resume clears it right after showing the help box and the widget hint, so both
     * appear only once.
     */
    public static boolean _primavolta = false;
/**
 * Created once per process in _process_globals and re-initialized with the event name "TimerState"
 * on every resume, so its ticks are handled by _timerstate_tick, which calls _setstate.
 */
public static anywheresoftware.b4a.objects.Timer _timerstate = null;
/**
 * Set by _imageviewplay_click right after it schedules the service, so a second tap cannot start
 * it again. While it is true and the service is still paused, _setstate shows "Starting..." and
 * keeps the options locked. _setstate clears it once the service is no longer paused, and the stop
 * and toggle handlers clear it too.
 */
public static boolean _startingservice = false;
/**
 * Asset file names for the four image buttons in three looks. The three arrays, filled in
 * _globals, keep the same order (play, mobile toggle, Wi-Fi toggle, stop), so one index picks the
 * matching picture in each.
 */
public static String[] _imagefilesnormal = null;
public static String[] _imagefilespressed = null;
public static String[] _imagefilesrunning = null;
/**
 * Indices into the image arrays, set in _globals: 0 for play, 1 for the mobile toggle, 2 for the
 * Wi-Fi toggle and 3 for the stop button. Each button uses the same value for its normal, pressed
 * and running variant.
 */
public static int _indeximageplaynormal = 0;
public static int _indeximageplaypressed = 0;
public static int _indeximageplayrunning = 0;
public static int _indeximagestopnormalconnectedmobile = 0;
public static int _indeximagestoppressedconnectedmobile = 0;
public static int _indeximagestoprunningconnectedmobile = 0;
public static int _indeximagestopnormalconnectedwifi = 0;
public static int _indeximagestoppressedconnectedwifi = 0;
public static int _indeximagestoprunningconnectedwifi = 0;
public static int _indeximagestopnormaldisconnected = 0;
public static int _indeximagestoppresseddisconnected = 0;
public static int _indeximagestoprunningdisconnected = 0;
/**
 * Refresh period of _timerstate in milliseconds, 2000 after _globals. Handlers that paused the
 * timer set it again with setInterval before enabling it.
 */
public static int _timerstateinterval = 0;
/**
 * Touch-down position saved by _activity_touch; the touch-up position is measured against it to
 * recognise a left swipe.
 */
public static float _startx = 0f;
public static float _starty = 0f;
/**
 * True only while _setvideoobjectsbysettings copies settings into the controls. Setting a value or
 * a check state from code also fires the change handlers. They test this flag to skip saving and
 * postponing, so loading does not write the settings back.
 */
public static boolean _settingvideoobjectsbysettings = false;
/**
 * Lets _setmenu build the quick-action popup and the "Open Menu" options item only once, although
 * _setmenu runs on every resume. _globals resets it for each new instance.
 */
public static boolean _bmenucreated = false;
/**
 * Action ids 1 to 6, plus 98 for the upgrade entry. They are assigned in _globals, given to the
 * popup entries by _setmenu and compared in _ahquickaction3dmenu_click, so they must stay distinct
 * or two entries would run the same handler.
 */
public static int _actionid_menu_options = 0;
public static int _actionid_menu_showhideoptions = 0;
public static int _actionid_menu_help = 0;
public static int _actionid_menu_share = 0;
public static int _actionid_menu_cb56apps = 0;
public static int _actionid_menu_exit = 0;
public static int _actionid_menu_pro = 0;
/**
 * View wrappers, created empty by _globals. The handlers use them only after _activity_create has
 * loaded the "Main" layout.
 */
public anywheresoftware.b4a.objects.LabelWrapper _labelstate = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelstate2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelavviso = null;
public anywheresoftware.b4a.objects.LabelWrapper _labeltips = null;
public anywheresoftware.b4a.objects.LabelWrapper _labeleveryminutes = null;
public anywheresoftware.b4a.objects.LabelWrapper _labeleveryminutesvalue = null;
public anywheresoftware.b4a.objects.SeekBarWrapper _seekbareveryminutes = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttoneveryminutes = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelforseconds = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelforsecondsvalue = null;
public anywheresoftware.b4a.objects.SeekBarWrapper _seekbarforseconds = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttonforseconds = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _checkboxusemobiledata = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _checkboxusewifi = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttonadvancedfunctions = null;
public anywheresoftware.b4a.objects.LabelWrapper _labeladvancedfunctions = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttonhelp = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelhelp = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelcmd = null;
public anywheresoftware.b4a.objects.PanelWrapper _paneloptions = null;
public anywheresoftware.b4a.objects.PanelWrapper _panellinesep = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageviewcellular = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageviewplay = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageviewtogglemobile = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageviewtogglewifi = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageviewstopdisconnected = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _radiobuttoncycletype0 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _radiobuttoncycletype1 = null;
/**
 * Anchors for the quick-action popup. _buttonformenu sits just below the visible area and serves
 * the Menu key. _buttonformenuapptitle is a transparent button at the top right and serves the
 * title-bar menu button. _buttonformenucurrent holds whichever of the two was used last.
 */
public anywheresoftware.b4a.objects.ButtonWrapper _buttonformenu = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttonformenucurrent = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttonformenuapptitle = null;
public anywheresoftware.b4a.objects.PanelWrapper _paneltitle = null;
public anywheresoftware.b4a.objects.LabelWrapper _applabel = null;
/**
 * Quick-action popup, initialized once in _setmenu with the event name "AHQuickAction3DMenu"; its
 * clicks arrive in _ahquickaction3dmenu_click.
 */
public de.amberhome.quickaction.QuickAction3D _ahquickaction3dmenu = null;
/**
 * Drawable from bluelight_1px.jpg, built in _activity_create; _menu_click lays it briefly over a
 * pressed button as a flash.
 */
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _bitmapdrawabluelight = null;
/**
 * Module references. The object of dataeasyservice is what IsPaused, StartServiceAt, StopService
 * and CancelScheduledService are given, and the object of options1 is what StartActivity opens.
 */
public cb56.dataeasy.dataeasyservice _dataeasyservice = null;
public cb56.dataeasy.gl _gl = null;
public cb56.dataeasy.dataeasywidget _dataeasywidget = null;
public cb56.dataeasy.dataeasywidget2 _dataeasywidget2 = null;
public cb56.dataeasy.dataeasywidget3 _dataeasywidget3 = null;
public cb56.dataeasy.dataeasywidget4 _dataeasywidget4 = null;
public cb56.dataeasy.options1 _options1 = null;

/**
 * Creates or reuses the process context, finishes a leftover instance, puts an empty BALayout on
 * screen and hands the rest to WaitForLayout, because views have no size until the first layout
 * pass.
 */
@Override
public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	// Only the first instance of the process builds processBA, loads its sub table and sets the
	// device scale. A later instance reuses them and instead finishes the previous instance, if
	// that one is still alive and is not this one.
	if (isFirst) {
		processBA = new BA(this.getApplicationContext(), null, null, "cb56.dataeasy", "cb56.dataeasy.main");
		processBA.loadHtSubs(this.getClass());
		BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
	}
	else if (previousOne != null) {
		Activity p = previousOne.get();
		if (p != null && p != this) {
			BA.LogInfo("Killing previous instance (main).");
			p.finish();
		}
	}
	processBA.runHook("oncreate", this, null);
	// Android requires requestFeature to come before setContentView, so the title bar is removed
	// before the layout is set.
	getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
	mostCurrent = this;
	// The shared weak activity context is cleared here; afterFirstLayout sets it again to the new
	// context.
	processBA.sharedProcessBA.activityBA = null;
	layout = new BALayout(this);
	setContentView(layout);
	// Each onCreate restarts the layout wait, and WaitForLayout polls every 5 ms until the root
	// view has a width. The first poll is posted only when startFromActivity returns true.
	afterFirstLayout = false;
	WaitForLayout wl = new WaitForLayout();
	if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
		BA.handler.postDelayed(wl, 5);
}

/**
 * Polls until the root layout has been measured, then writes the measured width and height into
 * its layout params and runs afterFirstLayout. It does nothing when the create sequence already
 * ran, or when no instance is resumed, for example after a pause during the wait.
 */
static class WaitForLayout implements Runnable {
	public void run() {
		if (afterFirstLayout)
			return;
		if (mostCurrent == null)
			return;
        
		// A width of 0 means no layout pass has happened yet, so it reposts itself for another 5
		// ms.
		if (mostCurrent.layout.getWidth() == 0) {
			BA.handler.postDelayed(this, 5);
			return;
		}
		// The measured pixel size is written into the layout params, so the root keeps these
		// numbers as its width and height from now on.
		mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
		mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
		afterFirstLayout = true;
		mostCurrent.afterFirstLayout();
	}
}
/**
 * Finishes creation on the resumed instance. It builds activityBA and publishes it weakly,
 * restarts view id numbering, wraps the activity and runs the process and instance globals. Then
 * it raises "activity_create" with isFirst and raises "activity_resume" itself, because Android's
 * onResume already ran while activityBA was still null and posted nothing.
 */
private void afterFirstLayout() {
    // A newer instance may have become mostCurrent while the poll was waiting; the stale instance
    // stops here.
    if (this != mostCurrent)
		return;
	activityBA = new BA(this, layout, processBA, "cb56.dataeasy", "cb56.dataeasy.main");
	
	processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
    anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
    _activity = new ActivityWrapper(activityBA, "activity");
    anywheresoftware.b4a.Msgbox.isDismissing = false;
    // Only in shell mode are the extra SHELL and CREATE events raised and the wrapper
    // reinitialized; the normal path goes straight to the globals.
    if (BA.isShellModeRuntimeCheck(processBA)) {
		if (isFirst)
			processBA.raiseEvent2(null, true, "SHELL", false);
		
		
				processBA.raiseEvent2(null, true, "CREATE", true, "cb56.dataeasy.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
		_activity.reinitializeForShell(activityBA, "activity");
	}
    // Process globals come first, then instance globals, and both run before "activity_create",
    // because _activity_create uses _gl, the timer and the view wrappers these calls create.
    initializeProcessGlobals();		
    initializeGlobals();
    
    BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
    processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared only after the event, so _activity_create still receives true on the first
		// create.
		isFirst = false;
		// If the instance paused or was replaced while "activity_create" ran, mostCurrent no
		// longer points here and the resume step is skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later the options menu is rebuilt, so items added by the create and resume
        // handlers reach onCreateOptionsMenu; one such item is the "Open Menu" entry from
        // _setmenu. The call goes through reflection, and any failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }


/**
 * Collects items added during creation; the list is created on the first add and read in
 * onCreateOptionsMenu.
 */
public void addMenuItem(B4AMenuItem item) {
	if (menuItems == null)
		menuItems = new java.util.ArrayList<B4AMenuItem>();
	menuItems.add(item);
}
/**
 * Builds the options menu. It enables the action bar home button when an
 * "activity_actionbarhomeclick" sub exists, and it lets the "oncreateoptionsmenu" hook take over
 * when that returns true. Otherwise it adds one entry per collected item.
 */
@Override
 public boolean onCreateOptionsMenu(android.view.Menu menu) {
	super.onCreateOptionsMenu(menu);
	try {
        // Reflection looks up the action bar class and getActionBar at runtime. On a platform
        // without them the exception is printed and the menu is still built.
        if (processBA.subExists("activity_actionbarhomeclick")) {
            Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                getClass().getMethod("getActionBar").invoke(this), true);
        }
	} catch (Exception e) {
		e.printStackTrace();
	}
    if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
        return true;
	// With no collected items the method returns false, so Android shows no options menu.
	if (menuItems == null)
		return false;
	for (B4AMenuItem bmi : menuItems) {
		android.view.MenuItem mi = menu.add(bmi.title);
		if (bmi.drawable != null)
			mi.setIcon(bmi.drawable);
		// On API 11 and later, an item flagged addToBar is asked through reflection to show in the
		// action bar. Failures are printed, and the item stays in the menu.
		if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
                if (bmi.addToBar) {
			        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                }
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// The click raises the item's event name, lowercased with BA.cul, followed by "_click";
		// for example, the event name "Menu" given in _setmenu becomes "menu_click".
		mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
	}
	return true;
}	
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The action bar home button has the id android.R.id.home and raises
    // "activity_actionbarhomeclick"; other items go to the default handling.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    // The "onprepareoptionsmenu" hook is called each time the menu is about to show, and returning
    // true keeps the menu displayable.
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
}
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    /**
     * The focus event is raised only when a matching sub exists; that check runs on every call.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
/**
 * Listener bound to one lowercased event name; the clicked item's title is passed as the event
 * sender.
 */
private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
	private final String eventName;
	public B4AMenuItemsClickListener(String eventName) {
		this.eventName = eventName;
	}
	public boolean onMenuItemClick(android.view.MenuItem item) {
		processBA.raiseEvent(item.getTitle(), eventName + "_click");
		return true;
	}
}
/**
 * Returns this activity's class, not an instance.
 */
public static Class<?> getObject() {
    return main.class;
}
/**
 * The "onkeydown" hook goes first. Then, if an "activity_keypress" sub exists, Back on API 18 and
 * later is consumed at once and handled later by a posted HandleKeyDelayed. Other keys are handled
 * at once and reach super only when the handler does not consume them.
 */
@Override
 public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
    if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
        return true;
    // The lookup runs once per instance, and the result is cached in onKeySubExist.
    if (onKeySubExist == null)
        onKeySubExist = processBA.subExists("activity_keypress");
    if (onKeySubExist) {
        if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
            android.os.Build.VERSION.SDK_INT >= 18) {
            HandleKeyDelayed hk = new HandleKeyDelayed();
            hk.kc = keyCode;
            BA.handler.post(hk);
            return true;
        }
        else {
            boolean res = new HandleKeyDelayed().runDirectly(keyCode);
            if (res)
                return true;
        }
    }
	return super.onKeyDown(keyCode, event);
}
/**
 * Runs _activity_keypress either directly or later from the message queue, with the key code kept
 * in kc.
 */
private class HandleKeyDelayed implements Runnable {
	int kc;
	public void run() {
		runDirectly(kc);
	}
	/**
	 * A null or true result consumes the key. A false result for Back finishes the activity here.
	 * Example: Back makes _activity_keypress return false, so this branch calls finish(), while
	 * Menu makes it return true and the key is consumed.
	 */
	public boolean runDirectly(int keyCode) {
		Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
		if (res == null || res == true) {
            return true;
        }
		else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
			finish();
			return true;
		}
		return false;
		
	}
}
/**
 * Same pattern for key up with "activity_keyup": the existence check is cached in onKeyUpSubExist,
 * and only a false result lets super handle the key.
 */
@Override
 public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
    if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
        return true;
	if (onKeyUpSubExist == null)
        onKeyUpSubExist = processBA.subExists("activity_keyup");
	if (onKeyUpSubExist) {
		Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
		if (res == null || res == true)
			return true;
	}
		return super.onKeyUp(keyCode, event);
}
@Override
 public void onNewIntent(android.content.Intent intent) {
    super.onNewIntent(intent);
	// setIntent makes later getIntent calls return this new intent instead of the one that started
	// the activity.
	this.setIntent(intent);
    processBA.runHook("onnewintent", this, new Object[] {intent});
}
/**
 * Returns at once when creation never completed and _activity is still null. Otherwise it
 * dismisses any open message box and raises "activity_pause" with isFinishing as the user-closed
 * flag. It then marks the process paused and clears mostCurrent, so posted resume messages and
 * handlers find no current instance.
 */
@Override 
 public void onPause() {
	super.onPause();
    if (_activity == null)
        return;
	anywheresoftware.b4a.Msgbox.dismiss(true);
    BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
    processBA.setActivityPaused(true);
    mostCurrent = null;
	// A pause without finishing keeps this instance in previousOne, so the next onCreate can
	// finish it if the system made a new instance.
	if (!activityBA.activity.isFinishing())
		previousOne = new WeakReference<Activity>(this);
    anywheresoftware.b4a.Msgbox.isDismissing = false;
    processBA.runHook("onpause", this, null);
}
/**
 * Null until the first key event of this instance, then the cached answer of subExists for the
 * key-press and key-up subs.
 */
private Boolean onKeySubExist = null;
private Boolean onKeyUpSubExist = null;

 @Override
public void onDestroy() {
    super.onDestroy();
	// A destroyed instance is no longer a candidate for finishing in onCreate.
	previousOne = null;
    processBA.runHook("ondestroy", this, null);
}
@Override
 public void onResume() {
    super.onResume();
    // mostCurrent is set before posting, so ResumeMessage can check that this instance is still
    // the resumed one when it runs.
    mostCurrent = this;
    anywheresoftware.b4a.Msgbox.isDismissing = false;
    if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        ResumeMessage rm = new ResumeMessage(mostCurrent);
        BA.handler.post(rm);
    }
    processBA.runHook("onresume", this, null);
}
/**
 * Holds the resuming instance weakly and raises "activity_resume" only if that instance is still
 * mostCurrent when the message runs. A pause in between sets mostCurrent to null, and the message
 * is dropped.
 */
private static class ResumeMessage implements Runnable {
	private final WeakReference<Activity> activity;
	public ResumeMessage(Activity activity) {
		this.activity = new WeakReference<Activity>(activity);
	}
	public void run() {
		if (mostCurrent == null || mostCurrent != activity.get())
			return;
		processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
		processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
	}
}
@Override
protected void onActivityResult(int requestCode, int resultCode,
      android.content.Intent data) {
    // The result goes to processBA first; the hook then gets only the request and result codes,
    // not the intent.
    processBA.onActivityResult(requestCode, resultCode, data);
    processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
}
/**
 * Raises the "globals" event, which matches _globals and rebuilds the per-instance fields for each
 * new instance.
 */
private static void initializeGlobals() {
    processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
}
/**
 * Only the first permission is reported, as its name plus whether grantResults[0] is 0, the
 * PERMISSION_GRANTED value. An empty array, which Android delivers when the request is
 * interrupted, is reported as "" and false.
 */
public void onRequestPermissionsResult(int requestCode,
    String permissions[], int[] grantResults) {
    Object[] o;
    if (permissions.length > 0)
        o = new Object[] {permissions[0], grantResults[0] == 0};
    else
        o = new Object[] {"", false};
    processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
}
/**
 * True when main or options1 has a non-null mostCurrent. Main clears its own in onPause, so for
 * main this means resumed.
 */
public static boolean isAnyActivityVisible() {
    boolean vis = false;
vis = vis | (main.mostCurrent != null);
vis = vis | (options1.mostCurrent != null);
return vis;}
/**
 * Handles "activity_create": marks a first run, initializes _gl, builds the flash drawable and
 * loads the "Main" layout. It then sets the seek bar limits, fills control texts through _trad,
 * sets the cellular image and enables the option controls. On the first create of the process it
 * also reads and saves the settings once, if dataeasyservice is paused.
 */
public static String _activity_create(boolean _firsttime) throws Exception{
// no settings file yet means this is the first run
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Settings.txt")==anywheresoftware.b4a.keywords.Common.False) { 
_primavolta = anywheresoftware.b4a.keywords.Common.True;
 };
mostCurrent._gl._inizialize(mostCurrent.activityBA);
mostCurrent._bitmapdrawabluelight.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bluelight_1px.jpg").getObject()));
mostCurrent._activity.LoadLayout("Main",mostCurrent.activityBA);
// A seek bar runs from 0 to its max, so these allow 0 to 90 minutes and 0 to 300 seconds. The
// value-changed handlers lift anything under 1 minute or 20 seconds to that minimum.
mostCurrent._seekbareveryminutes.setMax((int) (90));
mostCurrent._seekbarforseconds.setMax((int) (300));
mostCurrent._labeleveryminutes.setText(mostCurrent._gl._trad(mostCurrent.activityBA,"Activate Data Connection every . . ."));
mostCurrent._labelforseconds.setText(mostCurrent._gl._trad(mostCurrent.activityBA,"Keep Data Connection Alive for . . ."));
mostCurrent._checkboxusemobiledata.setText(mostCurrent._gl._trad(mostCurrent.activityBA,"Mobile Connection Cycle"));
mostCurrent._radiobuttoncycletype0.setText(mostCurrent._gl._trad(mostCurrent.activityBA,"Cyclically connect regardless screen state"));
mostCurrent._radiobuttoncycletype1.setText(mostCurrent._gl._trad(mostCurrent.activityBA,"Cycle when Screen Off, Connect on Screen On"));
mostCurrent._checkboxusewifi.setText(mostCurrent._gl._trad(mostCurrent.activityBA,"Wifi Connection Cycle"));
mostCurrent._labeladvancedfunctions.setText(mostCurrent._gl._trad(mostCurrent.activityBA,"Configuration"));
mostCurrent._labelhelp.setText(mostCurrent._gl._trad(mostCurrent.activityBA,"Help"));
mostCurrent._imageviewcellular.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"cellular.png").getObject()));
if (mostCurrent._gl._bpro) { 
mostCurrent._seekbareveryminutes.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._buttoneveryminutes.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._seekbarforseconds.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._buttonforseconds.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._checkboxusemobiledata.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._radiobuttoncycletype0.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._radiobuttoncycletype1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._checkboxusewifi.setEnabled(anywheresoftware.b4a.keywords.Common.True);
}else {
mostCurrent._seekbareveryminutes.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._buttoneveryminutes.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._seekbarforseconds.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._buttonforseconds.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._checkboxusemobiledata.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._radiobuttoncycletype0.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._radiobuttoncycletype1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._checkboxusewifi.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
// Only on the first create of the process, and only while the service is paused, are the settings
// read and saved straight back.
if (_firsttime) { 
if (anywheresoftware.b4a.keywords.Common.IsPaused(mostCurrent.activityBA,(Object)(mostCurrent._dataeasyservice.getObject()))) { 
mostCurrent._gl._readsettings(mostCurrent.activityBA);
mostCurrent._gl._savesettings(mostCurrent.activityBA);};
 };
return "";
}
/**
 * Back maps to case 0 and Menu to case 1; any other key matches no case and returns false. Menu
 * anchors the popup on _buttonformenu and returns true to consume the key. Back runs
 * _buttonexit_click and returns false, which makes HandleKeyDelayed.runDirectly call finish() as
 * well.
 */
public static boolean _activity_keypress(int _keycode) throws Exception{
boolean _result = false;
_result = false;
switch (BA.switchObjectToInt(_keycode,anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK,anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_MENU)) {
case 0: {
_buttonexit_click();
 break; }
case 1: {
mostCurrent._buttonformenucurrent = mostCurrent._buttonformenu;
mostCurrent._ahquickaction3dmenu.Show((android.view.View)(mostCurrent._buttonformenucurrent.getObject()));
_result = anywheresoftware.b4a.keywords.Common.True;
 break; }
}
;
return _result;
}
/**
 * Every pause calls _widgetsrefreshimages. A pause caused by finishing, passed in as _userclosed,
 * also runs _buttonexit_click, which stops the timer and deletes the share picture.
 */
public static String _activity_pause(boolean _userclosed) throws Exception{
mostCurrent._gl._widgetsrefreshimages(mostCurrent.activityBA);
if (_userclosed) { 
_buttonexit_click();};
return "";
}
/**
 * Runs on every resume: locks portrait and sets the title, adding " *PRO*" when _gl._bpro is true.
 * It then puts the normal pictures on the four image buttons, centres the panels, reloads settings
 * into the controls, redraws the status, builds the menu once and restarts the refresh timer.
 */
public static String _activity_resume() throws Exception{
anywheresoftware.b4a.phone.Phone _phone = null;
_phone = new anywheresoftware.b4a.phone.Phone();
_phone.SetScreenOrientation(processBA,android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
if (mostCurrent._gl._bpro) { 
mostCurrent._activity.setTitle(mostCurrent._gl._appname+" *PRO*");
 }else {
mostCurrent._activity.setTitle(mostCurrent._gl._appname);
 };
mostCurrent._imageviewplay.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_imagefilesnormal[_indeximageplaynormal]).getObject()));
mostCurrent._imageviewtogglemobile.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_imagefilesnormal[_indeximagestopnormalconnectedmobile]).getObject()));
mostCurrent._imageviewtogglewifi.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_imagefilesnormal[_indeximagestopnormalconnectedwifi]).getObject()));
mostCurrent._imageviewstopdisconnected.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_imagefilesnormal[_indeximagestopnormaldisconnected]).getObject()));
// Horizontal centring uses left = (activity width - panel width) / 2. For a 720 px activity and a
// 600 px panel the left is 60. _labelavviso gets 5 px more, and _labeltips starts 10 px right of
// _panelcmd.
mostCurrent._panelcmd.setLeft((int) ((mostCurrent._activity.getWidth()-mostCurrent._panelcmd.getWidth())/(double)2));
mostCurrent._paneloptions.setLeft((int) ((mostCurrent._activity.getWidth()-mostCurrent._paneloptions.getWidth())/(double)2));
// The separator line takes the options panel's width and left, so it stays aligned under that
// panel.
mostCurrent._panellinesep.setWidth(mostCurrent._paneloptions.getWidth());
mostCurrent._panellinesep.setLeft(mostCurrent._paneloptions.getLeft());
mostCurrent._labeltips.setLeft(mostCurrent._panelcmd.getLeft()+10);
mostCurrent._labelavviso.setLeft((int) ((mostCurrent._activity.getWidth()-mostCurrent._labelavviso.getWidth())/(double)2+(double)(5)));
// Settings are read before _setvideoobjectsbysettings parses them into the controls and before
// _setstate builds its texts from them.
mostCurrent._gl._readsettings(mostCurrent.activityBA);
_setvideoobjectsbysettings();
_setstate();
_setmenu();
// First run only: the help box appears, then a hint with the widget name in double quotes
// (character 34). The flag is then cleared so later resumes skip both.
if (_primavolta==anywheresoftware.b4a.keywords.Common.True) { 
_menu_help_click();
anywheresoftware.b4a.keywords.Common.Msgbox2(mostCurrent._gl._trad(mostCurrent.activityBA,"For easier use, you can add")+" "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+mostCurrent._gl._appname+" "+mostCurrent._gl._trad(mostCurrent.activityBA,"Widgets")+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34)))+" "+mostCurrent._gl._trad(mostCurrent.activityBA,"to homepage")+".",mostCurrent._gl._appname,mostCurrent._gl._trad(mostCurrent.activityBA,"Ok"),"","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"appicon.png").getObject()),mostCurrent.activityBA);
_primavolta = anywheresoftware.b4a.keywords.Common.False;
 };
// Re-initialized on every resume with 2000 ms, so _setstate runs every two seconds while the
// screen is in front.
_timerstate.Initialize(processBA,"TimerState",(long) (_timerstateinterval));
_timerstate.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Left-swipe gesture on the empty activity area: touch down stores the start point, and touch up
 * decides.
 */
public static String _activity_touch(int _action,float _x,float _y) throws Exception{
// 0 = touch down, 1 = touch up
switch (BA.switchObjectToInt(_action,android.view.MotionEvent.ACTION_DOWN,android.view.MotionEvent.ACTION_UP)) {
case 0: {
_startx = _x;
_starty = _y;
 break; }
// The empty first branch ignores moves of more than 15% of the screen height vertically, or more
// than 15% of the width to the right. Otherwise, a move left of more than 15% of the width opens
// options1, if the Configuration button is enabled. On a 720 px wide screen the limit is 108 px,
// so a move from x=500 to x=350 (150 px) opens it and a move from 500 to 420 does not.
case 1: {
// a horizontal swipe to the left opens the configuration screen
if (anywheresoftware.b4a.keywords.Common.Abs(_y-_starty)>anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (15),mostCurrent.activityBA) || (_x-_startx)>anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA)) { 
 }else 
if ((_startx-_x)>anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA) && mostCurrent._buttonadvancedfunctions.getEnabled()) { 
// The timer is stopped before leaving, so no tick runs _setstate after this screen finishes.
_timerstate.setEnabled(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._options1.getObject()));
mostCurrent._activity.Finish();
 };
 break; }
}
;
return "";
}
/**
 * Maps the popup's action id to its handler; the position argument plays no part. An id that
 * matches none of the seven values does nothing.
 */
public static String _ahquickaction3dmenu_click(int _position,int _actionid) throws Exception{
if (_actionid==_actionid_menu_options) { 
_menu_advancedoptions_click();
 }else 
if (_actionid==_actionid_menu_showhideoptions) { 
_menu_showhideoptions_click();
 }else 
if (_actionid==_actionid_menu_help) { 
_menu_help_click();
 }else 
if (_actionid==_actionid_menu_share) { 
_menu_share_click();
 }else 
if (_actionid==_actionid_menu_cb56apps) { 
_menu_my_app_click();
 }else 
if (_actionid==_actionid_menu_exit) { 
_menu_exit_click();
 }else 
if (_actionid==_actionid_menu_pro) { 
_menu_gopro_click();
 };
return "";
}
/**
 * Shows a toast when dataeasyservice is not paused, vibrates for 50 ms, stops the refresh timer,
 * opens options1 and finishes this screen. The Configuration label and popup entry land here too.
 * The swipe in _activity_touch takes the same last three steps without the toast or vibration.
 */
public static String _buttonadvancedfunctions_click() throws Exception{
anywheresoftware.b4a.phone.Phone.PhoneVibrate _phonevibrate = null;
if (anywheresoftware.b4a.keywords.Common.IsPaused(mostCurrent.activityBA,(Object)(mostCurrent._dataeasyservice.getObject()))!=anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(mostCurrent._gl._trad(mostCurrent.activityBA,"Some options are disabled while the cycle is active . . .")+".",anywheresoftware.b4a.keywords.Common.False);
 };
_phonevibrate = new anywheresoftware.b4a.phone.Phone.PhoneVibrate();
_phonevibrate.Vibrate(processBA,(long) (50));
_timerstate.setEnabled(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._options1.getObject()));
mostCurrent._activity.Finish();
return "";
}
/**
 * The free version (_gl._bpro false) gets the upgrade box. The PRO version opens a whole-number
 * dialog of at most two digits, preset to the bar's value. On Ok a value from 1 to 90 goes into
 * the seek bar, whose change handler then checks and saves it. Other values show an error box and
 * leave the bar as it was, and Cancel changes nothing.
 */
public static String _buttoneveryminutes_click() throws Exception{
anywheresoftware.b4a.phone.Phone.PhoneVibrate _phonevibrate = null;
anywheresoftware.b4a.agraham.dialogs.InputDialog.NumberDialog _nd = null;
int _dr = 0;
_phonevibrate = new anywheresoftware.b4a.phone.Phone.PhoneVibrate();
_phonevibrate.Vibrate(processBA,(long) (50));
if (mostCurrent._gl._bpro==anywheresoftware.b4a.keywords.Common.False) { 
_messagebuypro();
 }else {
_phonevibrate = new anywheresoftware.b4a.phone.Phone.PhoneVibrate();
_phonevibrate.Vibrate(processBA,(long) (50));
_nd = new anywheresoftware.b4a.agraham.dialogs.InputDialog.NumberDialog();
_nd.setDecimal((int) (0));
_nd.setDigits((int) (2));
_nd.setNumber(mostCurrent._seekbareveryminutes.getValue());
_nd.setShowSign(anywheresoftware.b4a.keywords.Common.False);
_dr = 0;
_dr = _nd.Show(mostCurrent._gl._trad(mostCurrent.activityBA,"Between1 to 90 Minutes."),mostCurrent._gl._trad(mostCurrent.activityBA,"Ok"),mostCurrent._gl._trad(mostCurrent.activityBA,"Cancel"),"",mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"appicon.png").getObject()));
if (_dr==anywheresoftware.b4a.keywords.constants.DialogResponse.POSITIVE) { 
// Both bounds are strict: 0 and 91 are rejected, while 1 and 90 are accepted.
if (_nd.getNumber()>0 && _nd.getNumber()<91) { 
mostCurrent._seekbareveryminutes.setValue((int) (_nd.getNumber()));
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox2(mostCurrent._gl._trad(mostCurrent.activityBA,"Please enter a number of minutes between 1 and 90."),mostCurrent._gl._appname,mostCurrent._gl._trad(mostCurrent.activityBA,"Ok"),"","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"appicon.png").getObject()),mostCurrent.activityBA);
 };
 };
 };
return "";
}
/**
 * Deletes the shared picture file from the default external folder, only logging a failure, then
 * stops the refresh timer and finishes the activity. The service is left as it is.
 */
public static String _buttonexit_click() throws Exception{
try {
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),mostCurrent._gl._sharepicturefilename);
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage());
 };
_timerstate.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._activity.Finish();
return "";
}
/**
 * Same flow as _buttoneveryminutes_click, applied to the connection time: three digits and an
 * accepted range of 20 to 300 seconds. An accepted value goes through
 * _seekbarforseconds_valuechanged.
 */
public static String _buttonforseconds_click() throws Exception{
anywheresoftware.b4a.phone.Phone.PhoneVibrate _phonevibrate = null;
anywheresoftware.b4a.agraham.dialogs.InputDialog.NumberDialog _nd = null;
int _dr = 0;
_phonevibrate = new anywheresoftware.b4a.phone.Phone.PhoneVibrate();
_phonevibrate.Vibrate(processBA,(long) (50));
if (mostCurrent._gl._bpro==anywheresoftware.b4a.keywords.Common.False) { 
_messagebuypro();
 }else {
_phonevibrate = new anywheresoftware.b4a.phone.Phone.PhoneVibrate();
_phonevibrate.Vibrate(processBA,(long) (50));
_nd = new anywheresoftware.b4a.agraham.dialogs.InputDialog.NumberDialog();
_nd.setDecimal((int) (0));
_nd.setDigits((int) (3));
_nd.setNumber(mostCurrent._seekbarforseconds.getValue());
_nd.setShowSign(anywheresoftware.b4a.keywords.Common.False);
_dr = 0;
_dr = _nd.Show(mostCurrent._gl._trad(mostCurrent.activityBA,"Between 20 to 300 Seconds."),mostCurrent._gl._trad(mostCurrent.activityBA,"Ok"),mostCurrent._gl._trad(mostCurrent.activityBA,"Cancel"),"",mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"appicon.png").getObject()));
if (_dr==anywheresoftware.b4a.keywords.constants.DialogResponse.POSITIVE) { 
// Both bounds are strict: 19 and 301 are rejected, while 20 and 300 are accepted.
if (_nd.getNumber()>19 && _nd.getNumber()<301) { 
mostCurrent._seekbarforseconds.setValue((int) (_nd.getNumber()));
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox2(mostCurrent._gl._trad(mostCurrent.activityBA,"Please enter a number of seconds between 20 and 300."),mostCurrent._gl._appname,mostCurrent._gl._trad(mostCurrent.activityBA,"Ok"),"","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"appicon.png").getObject()),mostCurrent.activityBA);
 };
 };
 };
return "";
}
/**
 * Vibrates for 50 ms, then shows the same help as the popup entry.
 */
public static String _buttonhelp_click() throws Exception{
anywheresoftware.b4a.phone.Phone.PhoneVibrate _phonevibrate = null;
_phonevibrate = new anywheresoftware.b4a.phone.Phone.PhoneVibrate();
_phonevibrate.Vibrate(processBA,(long) (50));
_menu_help_click();
return "";
}
/**
 * Recolours the labels on every call; while settings are loading, that is all it does. For a
 * change made by the user, it stores "1" or "0" and makes sure at least one connection type stays
 * on. It then saves and calls _postponicyclesalways.
 */
public static String _checkboxusemobiledata_checkedchange(boolean _checked) throws Exception{
_setlabelcolor();
if (_settingvideoobjectsbysettings==anywheresoftware.b4a.keywords.Common.False) { 
if (mostCurrent._checkboxusemobiledata.getChecked()) { 
mostCurrent._gl._settings_usemobiledataifavailable = "1";
 }else {
mostCurrent._gl._settings_usemobiledataifavailable = "0";
 };
// at least one connection type must stay selected
if ((mostCurrent._gl._settings_usemobiledataifavailable.equals("0")) && (mostCurrent._gl._settings_usewifiifavailable.equals("0")==anywheresoftware.b4a.keywords.Common.True)) { 
// Example: Wi-Fi is "0" and the user unticks mobile data, so both would be "0". Mobile data then
// stays unticked, and Wi-Fi is ticked and stored as "1". Ticking the Wi-Fi box fires its own
// change handler, which stores "1" and saves as well.
mostCurrent._checkboxusemobiledata.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._gl._settings_usemobiledataifavailable = "0";
mostCurrent._checkboxusewifi.setChecked(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._gl._settings_usewifiifavailable = "1";
 };
mostCurrent._gl._savesettings(mostCurrent.activityBA);
mostCurrent._gl._postponicyclesalways(mostCurrent.activityBA);
 };
return "";
}
/**
 * Mirror of the mobile-data handler. The Wi-Fi box stores "1" or "0". If both types end up "0",
 * the mobile box is ticked and stored as "1". The settings are then saved and
 * _postponicyclesalways runs.
 */
public static String _checkboxusewifi_checkedchange(boolean _checked) throws Exception{
_setlabelcolor();
if (_settingvideoobjectsbysettings==anywheresoftware.b4a.keywords.Common.False) { 
if (mostCurrent._checkboxusewifi.getChecked()) { 
mostCurrent._gl._settings_usewifiifavailable = "1";
 }else {
mostCurrent._gl._settings_usewifiifavailable = "0";
 };
if ((mostCurrent._gl._settings_usemobiledataifavailable.equals("0")) && (mostCurrent._gl._settings_usewifiifavailable.equals("0")==anywheresoftware.b4a.keywords.Common.True)) { 
mostCurrent._checkboxusewifi.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._gl._settings_usewifiifavailable = "0";
mostCurrent._checkboxusemobiledata.setChecked(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._gl._settings_usemobiledataifavailable = "1";
 };
mostCurrent._gl._savesettings(mostCurrent.activityBA);
mostCurrent._gl._postponicyclesalways(mostCurrent.activityBA);
 };
return "";
}
/**
 * Handles "globals", which is raised for every new instance before "activity_create". It sets up
 * fresh view wrappers, the image name tables and indices, the 2000 ms timer period, the touch
 * start point, the popup action ids and the flags. Static flags such as _startingservice and
 * _bmenucreated are therefore reset for each new instance, so _setmenu builds the popup again for
 * it.
 */
public static String _globals() throws Exception{
mostCurrent._labelstate = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labelstate2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labelavviso = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labeltips = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labeleveryminutes = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labeleveryminutesvalue = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._seekbareveryminutes = new anywheresoftware.b4a.objects.SeekBarWrapper();
mostCurrent._buttoneveryminutes = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._labelforseconds = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labelforsecondsvalue = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._seekbarforseconds = new anywheresoftware.b4a.objects.SeekBarWrapper();
mostCurrent._buttonforseconds = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._checkboxusemobiledata = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._checkboxusewifi = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._buttonadvancedfunctions = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._labeladvancedfunctions = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._buttonhelp = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._labelhelp = new anywheresoftware.b4a.objects.LabelWrapper();
_startingservice = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._panelcmd = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._paneloptions = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panellinesep = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._imageviewcellular = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imageviewplay = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imageviewtogglemobile = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imageviewtogglewifi = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imageviewstopdisconnected = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imagefilesnormal = new String[(int) (0)];
java.util.Arrays.fill(_imagefilesnormal,"");
_imagefilespressed = new String[(int) (0)];
java.util.Arrays.fill(_imagefilespressed,"");
_imagefilesrunning = new String[(int) (0)];
java.util.Arrays.fill(_imagefilesrunning,"");
// Each row lists the play, mobile toggle, Wi-Fi toggle and stop pictures, in the order the indices
// below expect.
_imagefilesnormal = new String[]{"play.png","stopconnectedmobile.png","stopconnectedwifi.png","stopdisconnected.png"};
_imagefilespressed = new String[]{"playpressed.png","stopconnectedmobilepressed.png","stopconnectedwifipressed.png","stopdisconnectedpressed.png"};
_imagefilesrunning = new String[]{"playrunning.png","stopconnectedmobilerunning.png","stopconnectedwifirunning.png","stopdisconnectedrunning.png"};
_indeximageplaynormal = (int) (0);
_indeximageplaypressed = (int) (0);
_indeximageplayrunning = (int) (0);
_indeximagestopnormalconnectedmobile = (int) (0);
_indeximagestoppressedconnectedmobile = (int) (0);
_indeximagestoprunningconnectedmobile = (int) (0);
_indeximagestopnormalconnectedwifi = (int) (0);
_indeximagestoppressedconnectedwifi = (int) (0);
_indeximagestoprunningconnectedwifi = (int) (0);
_indeximagestopnormaldisconnected = (int) (0);
_indeximagestoppresseddisconnected = (int) (0);
_indeximagestoprunningdisconnected = (int) (0);
_indeximageplaynormal = (int) (0);
_indeximageplaypressed = (int) (0);
_indeximageplayrunning = (int) (0);
_indeximagestopnormalconnectedmobile = (int) (1);
_indeximagestoppressedconnectedmobile = (int) (1);
_indeximagestoprunningconnectedmobile = (int) (1);
_indeximagestopnormalconnectedwifi = (int) (2);
_indeximagestoppressedconnectedwifi = (int) (2);
_indeximagestoprunningconnectedwifi = (int) (2);
_indeximagestopnormaldisconnected = (int) (3);
_indeximagestoppresseddisconnected = (int) (3);
_indeximagestoprunningdisconnected = (int) (3);
_timerstateinterval = (int) (0);
_timerstateinterval = (int) (2000);
_startx = 0f;
_starty = 0f;
mostCurrent._radiobuttoncycletype0 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._radiobuttoncycletype1 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
_settingvideoobjectsbysettings = anywheresoftware.b4a.keywords.Common.False;
_bmenucreated = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._buttonformenu = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._buttonformenucurrent = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._buttonformenuapptitle = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._paneltitle = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._applabel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._ahquickaction3dmenu = new de.amberhome.quickaction.QuickAction3D();
_actionid_menu_options = (int) (1);
_actionid_menu_showhideoptions = (int) (2);
_actionid_menu_help = (int) (3);
_actionid_menu_share = (int) (4);
_actionid_menu_cb56apps = (int) (5);
_actionid_menu_exit = (int) (6);
// 98 keeps the upgrade entry's id apart from the ids 1 to 6 of the regular entries.
_actionid_menu_pro = (int) (98);
mostCurrent._bitmapdrawabluelight = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
return "";
}
/**
 * Start button: shows the pressed picture and a tip for the chosen cycle mode, then vibrates. If
 * neither connection type is enabled, it shows a message and restores the button. If the service
 * is paused and no start is pending, it locks the options, stops and unschedules the service,
 * clears the stored next start, saves and schedules a new start. Otherwise it toasts "Already
 * running".
 */
public static String _imageviewplay_click() throws Exception{
anywheresoftware.b4a.phone.Phone.PhoneVibrate _phonevibrate = null;
mostCurrent._imageviewplay.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imageviewplay.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_imagefilespressed[_indeximageplaypressed]).getObject()));
if (mostCurrent._gl._settings_cycleonlywhenscreenoff.equals("1")) { 
mostCurrent._labeltips.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._labeltips.setText(mostCurrent._gl._trad(mostCurrent.activityBA,"Cycle when Screen Off, Connect on Screen On"));
 }else {
mostCurrent._labeltips.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._labeltips.setText(mostCurrent._gl._trad(mostCurrent.activityBA,"Cyclically connect regardless screen state"));
 };
// DoEvents lets the pressed picture and the tip draw before the slower steps below.
anywheresoftware.b4a.keywords.Common.DoEvents();
_phonevibrate = new anywheresoftware.b4a.phone.Phone.PhoneVibrate();
_phonevibrate.Vibrate(processBA,(long) (50));
if (mostCurrent._gl._settings_usemobiledataifavailable.equals("0") && mostCurrent._gl._settings_usewifiifavailable.equals("0")) { 
anywheresoftware.b4a.keywords.Common.Msgbox2(mostCurrent._gl._trad(mostCurrent.activityBA,"Please select Mobile Connection Cycle and/or Wifi Connection Cycle")+".",mostCurrent._gl._appname,mostCurrent._gl._trad(mostCurrent.activityBA,"Ok"),"","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"appicon.png").getObject()),mostCurrent.activityBA);
mostCurrent._imageviewplay.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_imagefilesnormal[_indeximageplaynormal]).getObject()));
mostCurrent._imageviewplay.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
 };
// Both conditions are needed: a paused service alone is not enough while an earlier start is still
// waiting to run.
if (anywheresoftware.b4a.keywords.Common.IsPaused(mostCurrent.activityBA,(Object)(mostCurrent._dataeasyservice.getObject()))==anywheresoftware.b4a.keywords.Common.True && _startingservice==anywheresoftware.b4a.keywords.Common.False) { 
_timerstate.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._labelstate2.setText("...");
mostCurrent._seekbareveryminutes.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._buttoneveryminutes.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._seekbarforseconds.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._buttonforseconds.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._checkboxusemobiledata.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._radiobuttoncycletype0.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._radiobuttoncycletype1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._checkboxusewifi.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._buttonadvancedfunctions.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._labeladvancedfunctions.setEnabled(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.DoEvents();
// _servicerequeststop is set, then the service is stopped and any pending schedule cancelled, so
// only the StartServiceAt call below remains.
mostCurrent._gl._servicerequeststop = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.StopService(mostCurrent.activityBA,(Object)(mostCurrent._dataeasyservice.getObject()));
anywheresoftware.b4a.keywords.Common.CancelScheduledService(mostCurrent.activityBA,(Object)(mostCurrent._dataeasyservice.getObject()));
// From here on, _setstate shows "Starting..." and keeps the controls locked until the service is
// no longer paused.
_startingservice = anywheresoftware.b4a.keywords.Common.True;
// With an empty next start date, _setstate shows "..." instead of a time in the running state,
// until a new date is saved.
mostCurrent._gl._settings_servicenextstartdate = "";
mostCurrent._gl._savesettings(mostCurrent.activityBA);
if (mostCurrent._gl._settings_cycleonlywhenscreenoff.equals("1")) { 
mostCurrent._gl._enablenetworkonscreenonunplugged(mostCurrent.activityBA);
 };
mostCurrent._gl._dataeasyservicefirstrundone = anywheresoftware.b4a.keywords.Common.False;
// The start time is now plus _gl._startdelay seconds, in milliseconds: a delay of 3 gives now +
// 3000 ms. The last argument is StartServiceAt's during-sleep flag.
anywheresoftware.b4a.keywords.Common.StartServiceAt(mostCurrent.activityBA,(Object)(mostCurrent._dataeasyservice.getObject()),anywheresoftware.b4a.keywords.Common.DateTime.getNow()+mostCurrent._gl._startdelay*1000L,mostCurrent._gl._startserviceduringsleep);
// With _settings_exitoncommand at "1", the screen toasts and closes after starting. Otherwise the
// refresh timer restarts at its usual period.
if (mostCurrent._gl._settings_exitoncommand.equals("1")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(mostCurrent._gl._trad(mostCurrent.activityBA,"Started"),anywheresoftware.b4a.keywords.Common.True);
_buttonexit_click();
 }else {
_timerstate.setInterval((long) (_timerstateinterval));
_timerstate.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
 }else {
// After the toast it waits one second through _gl._delay, then shows the running picture and
// enables the button again.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(mostCurrent._gl._trad(mostCurrent.activityBA,"Already running"),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._gl._delay(mostCurrent.activityBA,(int) (1));
mostCurrent._imageviewplay.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_imagefilesrunning[_indeximageplayrunning]).getObject()));
mostCurrent._imageviewplay.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * A long press shows the start tip for two seconds. The timer is paused meanwhile, because each
 * _setstate call rewrites _labeltips and would replace the tip. Afterwards the tip is cleared
 * until the next tick.
 */
public static String _imageviewplay_longclick() throws Exception{
_timerstate.setEnabled(anywheresoftware.b4a.keywords.Common.False);
if (mostCurrent._gl._settings_cycleonlywhenscreenoff.equals("1")) { 
mostCurrent._labeltips.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._labeltips.setText(mostCurrent._gl._trad(mostCurrent.activityBA,"Cycle when Screen Off, Connect on Screen On"));
 }else {
mostCurrent._labeltips.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._labeltips.setText(mostCurrent._gl._trad(mostCurrent.activityBA,"Cyclically connect regardless screen state"));
 };
mostCurrent._gl._delay(mostCurrent.activityBA,(int) (2));
_timerstate.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._labeltips.setText("");
return "";
}
/**
 * Stop button: shows the pressed picture and tip, vibrates, locks the options, clears a pending
 * start and saves. It then sets _servicerequeststop, stops and unschedules the service and
 * restarts the timer. The next tick finds the service paused and re-enables Play and the options,
 * while this button stays disabled.
 */
public static String _imageviewstopdisconnected_click() throws Exception{
anywheresoftware.b4a.phone.Phone.PhoneVibrate _phonevibrate = null;
mostCurrent._imageviewstopdisconnected.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imageviewstopdisconnected.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_imagefilespressed[_indeximagestoppresseddisconnected]).getObject()));
mostCurrent._labeltips.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._labeltips.setText(mostCurrent._gl._trad(mostCurrent.activityBA,"Stop the cycle"));
anywheresoftware.b4a.keywords.Common.DoEvents();
_phonevibrate = new anywheresoftware.b4a.phone.Phone.PhoneVibrate();
_phonevibrate.Vibrate(processBA,(long) (50));
_timerstate.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._seekbareveryminutes.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._buttoneveryminutes.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._seekbarforseconds.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._buttonforseconds.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._checkboxusemobiledata.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._checkboxusemobiledata.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._radiobuttoncycletype0.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._radiobuttoncycletype1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._checkboxusewifi.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._buttonadvancedfunctions.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._labeladvancedfunctions.setEnabled(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.DoEvents();
_startingservice = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._gl._savesettings(mostCurrent.activityBA);
mostCurrent._gl._servicerequeststop = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.StopService(mostCurrent.activityBA,(Object)(mostCurrent._dataeasyservice.getObject()));
anywheresoftware.b4a.keywords.Common.CancelScheduledService(mostCurrent.activityBA,(Object)(mostCurrent._dataeasyservice.getObject()));
_timerstate.setInterval((long) (_timerstateinterval));
_timerstate.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Long-press tip for the stop button, shown for two seconds with the timer paused, like the other
 * long-press handlers.
 */
public static String _imageviewstopdisconnected_longclick() throws Exception{
_timerstate.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._labeltips.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._labeltips.setText(mostCurrent._gl._trad(mostCurrent.activityBA,"Stop the cycle"));
mostCurrent._gl._delay(mostCurrent.activityBA,(int) (2));
_timerstate.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._labeltips.setText("");
return "";
}
/**
 * Toggles mobile data by hand. After locking the options and saving like the stop handler, it
 * reads the data state and calls _postponicyclesalways. When the state is "CONNECTED", it calls
 * _setmobiledataenabled2 with False. Otherwise it turns Wi-Fi off, calls _setmobiledataenabledwait
 * with True and 10 and reads the state again. If still not connected, it calls
 * _setmobiledataenabled2 with False and toasts that the mobile network is not available.
 */
public static String _imageviewtogglemobile_click() throws Exception{
anywheresoftware.b4a.phone.Phone.PhoneVibrate _phonevibrate = null;
anywheresoftware.b4a.phone.Phone _phone = null;
com.rootsoft.togglelibrary.ToggleLibrary _togglelibrary1 = null;
String _state = "";
mostCurrent._imageviewtogglemobile.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imageviewtogglemobile.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_imagefilespressed[_indeximagestoppressedconnectedmobile]).getObject()));
mostCurrent._labeltips.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._labeltips.setText(mostCurrent._gl._trad(mostCurrent.activityBA,"Toggle mobile data on/off"));
anywheresoftware.b4a.keywords.Common.DoEvents();
_phonevibrate = new anywheresoftware.b4a.phone.Phone.PhoneVibrate();
_phonevibrate.Vibrate(processBA,(long) (50));
_timerstate.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._seekbareveryminutes.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._buttoneveryminutes.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._seekbarforseconds.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._buttonforseconds.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._checkboxusemobiledata.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._radiobuttoncycletype0.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._radiobuttoncycletype1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._checkboxusewifi.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._buttonadvancedfunctions.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._labeladvancedfunctions.setEnabled(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.DoEvents();
_startingservice = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._gl._savesettings(mostCurrent.activityBA);
_phone = new anywheresoftware.b4a.phone.Phone();
_state = "";
_state = _phone.GetDataState();
mostCurrent._gl._postponicyclesalways(mostCurrent.activityBA);
// Phone.GetDataState returns upper-case names such as "CONNECTED". The match here is exact, so
// "CONNECTING" counts as not connected and goes to the enabling branch.
if (_state.equals("CONNECTED")) { 
mostCurrent._gl._setmobiledataenabled2(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.False);
 }else {
_togglelibrary1 = new com.rootsoft.togglelibrary.ToggleLibrary();
_togglelibrary1.Initialize(processBA);
_togglelibrary1.TurnWiFiOff();
mostCurrent._gl._setmobiledataenabledwait(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.True,(int) (10));
_state = "";
_state = _phone.GetDataState();
if (_state.equals("CONNECTED")==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._gl._setmobiledataenabled2(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Mobile Network not Available",anywheresoftware.b4a.keywords.Common.True);};
 };
_timerstate.setInterval((long) (_timerstateinterval));
_timerstate.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Long-press tip for the mobile toggle, shown for two seconds with the timer paused.
 */
public static String _imageviewtogglemobile_longclick() throws Exception{
_timerstate.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._labeltips.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._labeltips.setText(mostCurrent._gl._trad(mostCurrent.activityBA,"Toggle mobile data on/off"));
mostCurrent._gl._delay(mostCurrent.activityBA,(int) (2));
_timerstate.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._labeltips.setText("");
return "";
}
/**
 * Toggles Wi-Fi by hand. After the same locking and saving as the other toggles, it reads whether
 * Wi-Fi is on and calls _postponicyclesalways. If Wi-Fi is on, it is switched off. Otherwise
 * _setwifinetwork is called with True and False. A true result leads to _setmobiledataenabled2
 * with False. A false result leads to _setwifinetwork with False and False, plus a toast that no
 * Wi-Fi network is available.
 */
public static String _imageviewtogglewifi_click() throws Exception{
anywheresoftware.b4a.phone.Phone.PhoneVibrate _phonevibrate = null;
com.rootsoft.togglelibrary.ToggleLibrary _togglelibrary1 = null;
boolean _wifi = false;
mostCurrent._imageviewtogglewifi.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imageviewtogglewifi.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_imagefilespressed[_indeximagestoppressedconnectedwifi]).getObject()));
mostCurrent._labeltips.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._labeltips.setText(mostCurrent._gl._trad(mostCurrent.activityBA,"Toggle wifi data on/off"));
anywheresoftware.b4a.keywords.Common.DoEvents();
_phonevibrate = new anywheresoftware.b4a.phone.Phone.PhoneVibrate();
_phonevibrate.Vibrate(processBA,(long) (50));
_timerstate.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._seekbareveryminutes.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._buttoneveryminutes.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._seekbarforseconds.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._buttonforseconds.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._checkboxusemobiledata.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._radiobuttoncycletype0.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._radiobuttoncycletype1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._checkboxusewifi.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._buttonadvancedfunctions.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._labeladvancedfunctions.setEnabled(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.DoEvents();
_startingservice = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._gl._savesettings(mostCurrent.activityBA);
_togglelibrary1 = new com.rootsoft.togglelibrary.ToggleLibrary();
_togglelibrary1.Initialize(processBA);
_wifi = false;
_wifi = _togglelibrary1.getWiFi();
mostCurrent._gl._postponicyclesalways(mostCurrent.activityBA);
if (_wifi==anywheresoftware.b4a.keywords.Common.True) { 
_togglelibrary1.TurnWiFiOff();
 }else {
if (mostCurrent._gl._setwifinetwork(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False)) { 
mostCurrent._gl._setmobiledataenabled2(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._gl._setwifinetwork(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Wifi Network not Available",anywheresoftware.b4a.keywords.Common.True);
 };
 };
_timerstate.setInterval((long) (_timerstateinterval));
_timerstate.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Long-press tip for the Wi-Fi toggle, shown for two seconds with the timer paused.
 */
public static String _imageviewtogglewifi_longclick() throws Exception{
_timerstate.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._labeltips.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._labeltips.setText(mostCurrent._gl._trad(mostCurrent.activityBA,"Toggle wifi data on/off"));
mostCurrent._gl._delay(mostCurrent.activityBA,(int) (2));
_timerstate.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._labeltips.setText("");
return "";
}
/**
 * Tapping the label behaves like tapping its button.
 */
public static String _labeladvancedfunctions_click() throws Exception{
_buttonadvancedfunctions_click();
return "";
}
public static String _labelhelp_click() throws Exception{
_buttonhelp_click();
return "";
}
/**
 * Popup entry for Configuration, taking the same path as the button.
 */
public static String _menu_advancedoptions_click() throws Exception{
_buttonadvancedfunctions_click();
return "";
}
/**
 * Title-bar menu button. The sender is cast to a Button, and its background is swapped for the
 * blue-light drawable. DoEvents draws it, then the old background returns, giving a short flash.
 * The popup then opens, anchored at the transparent top-right button.
 */
public static String _menu_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _butpressed = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bitmapdrawable = null;
_butpressed = new anywheresoftware.b4a.objects.ButtonWrapper();
_butpressed.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_bitmapdrawable = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
// The cast expects a BitmapDrawable background, which SetBackgroundImage gives the title-bar
// button in _setmenu.
_bitmapdrawable.setObject((android.graphics.drawable.BitmapDrawable)(_butpressed.getBackground()));
// briefly highlight the pressed button
_butpressed.setBackground((android.graphics.drawable.Drawable)(mostCurrent._bitmapdrawabluelight.getObject()));
anywheresoftware.b4a.keywords.Common.DoEvents();
_butpressed.setBackground((android.graphics.drawable.Drawable)(_bitmapdrawable.getObject()));
mostCurrent._buttonformenucurrent = mostCurrent._buttonformenuapptitle;
mostCurrent._ahquickaction3dmenu.Show((android.view.View)(mostCurrent._buttonformenucurrent.getObject()));
return "";
}
public static String _menu_exit_click() throws Exception{
_buttonexit_click();
return "";
}
/**
 * Closes the options menu and opens _gl._urlpro with an ACTION_VIEW intent. If StartActivity
 * throws, for example when no installed app handles the link, a message box shows the error text
 * and the address instead.
 */
public static String _menu_gopro_click() throws Exception{
String _url = "";
anywheresoftware.b4a.objects.IntentWrapper _i = null;
String _mess = "";
mostCurrent._activity.CloseMenu();
_url = "";
_url = mostCurrent._gl._urlpro;
try {
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize(_i.ACTION_VIEW,_url);
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_i.getObject()));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
_mess = "";
_mess = mostCurrent._gl._trad(mostCurrent.activityBA,"Error opening url:")+" "+_url+" - "+anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()+"\n";
anywheresoftware.b4a.keywords.Common.Msgbox2(_mess,mostCurrent._gl._appname,mostCurrent._gl._trad(mostCurrent.activityBA,"Ok"),"","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"appicon.png").getObject()),mostCurrent.activityBA);
 };
return "";
}
/**
 * Help text language: "IT" in _settings_language picks Italian, and any other value picks English.
 */
public static String _menu_help_click() throws Exception{
if (mostCurrent._gl._settings_language.equals("IT")) { 
_showhelp("it");
 }else {
_showhelp("en");
 };
return "";
}
/**
 * Same as _menu_gopro_click, but opens the address in _gl._urlmyapps.
 */
public static String _menu_my_app_click() throws Exception{
String _url = "";
anywheresoftware.b4a.objects.IntentWrapper _i = null;
String _mess = "";
mostCurrent._activity.CloseMenu();
_url = "";
_url = mostCurrent._gl._urlmyapps;
try {
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize(_i.ACTION_VIEW,_url);
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_i.getObject()));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
_mess = "";
_mess = mostCurrent._gl._trad(mostCurrent.activityBA,"Error opening url:")+" "+_url+" - "+anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()+"\n";
anywheresoftware.b4a.keywords.Common.Msgbox2(_mess,mostCurrent._gl._appname,mostCurrent._gl._trad(mostCurrent.activityBA,"Ok"),"","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"appicon.png").getObject()),mostCurrent.activityBA);
 };
return "";
}
/**
 * The sharing itself is done by _gl._showshare.
 */
public static String _menu_share_click() throws Exception{
mostCurrent._gl._showshare(mostCurrent.activityBA);
return "";
}
/**
 * Flips the options panel's visibility, stores it as "1" or "0" in _settings_mainshowoptions and
 * saves, so _setvideoobjectsbysettings restores it on the next resume. Hiding also blanks the
 * notice label, though the next tick may fill it again, depending on the service and network
 * state.
 */
public static String _menu_showhideoptions_click() throws Exception{
if (mostCurrent._paneloptions.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._paneloptions.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._gl._settings_mainshowoptions = "0";
mostCurrent._labelavviso.setText("");
 }else {
mostCurrent._paneloptions.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._gl._settings_mainshowoptions = "1";
 };
mostCurrent._gl._savesettings(mostCurrent.activityBA);
return "";
}
/**
 * Upgrade prompt for locked options. "Get PRO version" leads to _menu_gopro_click, and "Not now"
 * closes the box with no further action.
 */
public static String _messagebuypro() throws Exception{
int _dr = 0;
_dr = 0;
_dr = anywheresoftware.b4a.keywords.Common.Msgbox2(mostCurrent._gl._trad(mostCurrent.activityBA,"Sorry, this option is disabled in the free version.")+"\n\n"+mostCurrent._gl._trad(mostCurrent.activityBA,"Please get the PRO version with all options unlocked."),mostCurrent._gl._appname+" - "+mostCurrent._gl._trad(mostCurrent.activityBA,"Help"),mostCurrent._gl._trad(mostCurrent.activityBA,"Get PRO version"),mostCurrent._gl._trad(mostCurrent.activityBA,"Not now"),"",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"appicon.png").getObject()),mostCurrent.activityBA);
if (_dr==anywheresoftware.b4a.keywords.constants.DialogResponse.POSITIVE) { 
_menu_gopro_click();
 };
return "";
}
/**
 * Runs the _process_globals of main and of the seven other modules once per process, in a fixed
 * order. The flag is set before the calls, so after an exception they are not tried again. The
 * exception is rethrown unchecked.
 */
public static void initializeProcessGlobals() {
    
    if (main.processGlobalsRun == false) {
	    main.processGlobalsRun = true;
		try {
		        main._process_globals();
cb56.dataeasy.dataeasyservice._process_globals();
cb56.dataeasy.gl._process_globals();
cb56.dataeasy.dataeasywidget._process_globals();
cb56.dataeasy.dataeasywidget2._process_globals();
cb56.dataeasy.dataeasywidget3._process_globals();
cb56.dataeasy.dataeasywidget4._process_globals();
cb56.dataeasy.options1._process_globals();
		
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}public static String _process_globals() throws Exception{
// Process-level state: the first-run flag starts false, and the timer object is created once.
// _activity_resume initializes and enables it each time.
_primavolta = false;
_timerstate = new anywheresoftware.b4a.objects.Timer();
return "";
}
/**
 * Recolours on every call. For a user change, a checked state stores "0" in
 * _settings_cycleonlywhenscreenoff. Every user change, checked or not, then saves and calls
 * _widgetsrefreshimages.
 */
public static String _radiobuttoncycletype0_checkedchange(boolean _checked) throws Exception{
_setlabelcolor();
if (_settingvideoobjectsbysettings==anywheresoftware.b4a.keywords.Common.False) { 
if (_checked) { 
mostCurrent._gl._settings_cycleonlywhenscreenoff = "0";};
mostCurrent._gl._savesettings(mostCurrent.activityBA);
mostCurrent._gl._widgetsrefreshimages(mostCurrent.activityBA);
};
return "";
}
/**
 * Counterpart for the screen-off mode: a checked state stores "1", and the save and widget refresh
 * follow as in the other radio handler.
 */
public static String _radiobuttoncycletype1_checkedchange(boolean _checked) throws Exception{
_setlabelcolor();
if (_settingvideoobjectsbysettings==anywheresoftware.b4a.keywords.Common.False) { 
if (_checked) { 
mostCurrent._gl._settings_cycleonlywhenscreenoff = "1";};
mostCurrent._gl._savesettings(mostCurrent.activityBA);
mostCurrent._gl._widgetsrefreshimages(mostCurrent.activityBA);
};
return "";
}
/**
 * The free version accepts only 5 minutes: any other value is set back to 5, which fires this
 * handler again with 5. Otherwise, unless settings are loading, the value is raised to at least 1
 * and the interval is kept longer than the connection time. The label and setting follow. The
 * settings are saved, and _postponicyclesalways runs only when the stored value changed.
 */
public static String _seekbareveryminutes_valuechanged(int _value,boolean _userchanged) throws Exception{
boolean _bpostponecycle = false;
_bpostponecycle = false;
// the free version keeps the interval fixed at 5 minutes
if (mostCurrent._gl._bpro || _value==5) { 
if (_settingvideoobjectsbysettings==anywheresoftware.b4a.keywords.Common.False) { 
// Below 1, the bar goes to 1 and the label and setting to "1", and the cycle is always postponed.
if (mostCurrent._seekbareveryminutes.getValue()<1) { 
mostCurrent._seekbareveryminutes.setValue((int) (1));
mostCurrent._labeleveryminutesvalue.setText(BA.NumberToString(1)+" min.");
mostCurrent._gl._settings_serviceruneveryminutes = BA.NumberToString(1);
_bpostponecycle = anywheresoftware.b4a.keywords.Common.True;
 }else {
// the interval must be longer than the connection time
if (mostCurrent._seekbareveryminutes.getValue()*60<=mostCurrent._seekbarforseconds.getValue()) { 
// The interval in seconds must exceed the connection seconds. With 1 minute and 120 seconds, 60 <=
// 120, so the bar becomes (int)(120 / 60.0 + 1) = 3, and 180 > 120. With 300 seconds it becomes 6.
// The result is capped at 90 and copied into _value.
mostCurrent._seekbareveryminutes.setValue((int) (mostCurrent._seekbarforseconds.getValue()/(double)60+1));
if (mostCurrent._seekbareveryminutes.getValue()>90) { 
mostCurrent._seekbareveryminutes.setValue((int) (90));};
_value = mostCurrent._seekbareveryminutes.getValue();
 };
// The label and the setting take the bar's value, corrected above where needed.
mostCurrent._labeleveryminutesvalue.setText(BA.NumberToString(_value)+" min.");
// Postponing happens only when the stored number differs: a stored "5" and a new value of 5 give
// no postpone.
if (mostCurrent._gl._settings_serviceruneveryminutes.equals(BA.NumberToString(_value))==anywheresoftware.b4a.keywords.Common.False) { 
_bpostponecycle = anywheresoftware.b4a.keywords.Common.True;
 };
mostCurrent._gl._settings_serviceruneveryminutes = BA.NumberToString(_value);
 };
mostCurrent._gl._savesettings(mostCurrent.activityBA);
if (_bpostponecycle==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._gl._postponicyclesalways(mostCurrent.activityBA);
};
};
 }else {
// Setting 5 fires this handler again, which then takes the branch above.
mostCurrent._seekbareveryminutes.setValue((int) (5));
};
return "";
}
/**
 * Counterpart for the connection time. The free version keeps 25 seconds. Otherwise, unless
 * settings are loading, the value is kept at 20 or more and below the interval, and the label and
 * setting follow. Settings are then saved, and a changed value postpones the cycle.
 */
public static String _seekbarforseconds_valuechanged(int _value,boolean _userchanged) throws Exception{
boolean _bpostponecycle = false;
_bpostponecycle = false;
// the free version keeps the connection time fixed at 25 seconds
if (mostCurrent._gl._bpro || _value==25) { 
if (_settingvideoobjectsbysettings==anywheresoftware.b4a.keywords.Common.False) { 
if (mostCurrent._seekbarforseconds.getValue()<20) { 
mostCurrent._seekbarforseconds.setValue((int) (20));
mostCurrent._labelforsecondsvalue.setText(BA.NumberToString(20)+" sec.");
mostCurrent._gl._settings_servicerunforseconds = BA.NumberToString(20);
_bpostponecycle = anywheresoftware.b4a.keywords.Common.True;
 }else {
// the connection time must be shorter than the interval
if (mostCurrent._seekbarforseconds.getValue()>=mostCurrent._seekbareveryminutes.getValue()*60) { 
// The connection time must be shorter than the interval. With 1 minute and 100 seconds, 100 >= 60,
// so the bar becomes 60 - 20 = 40. With the minutes bar at 0, the result of -20 is raised to 20.
mostCurrent._seekbarforseconds.setValue((int) (mostCurrent._seekbareveryminutes.getValue()*60-20));
if (mostCurrent._seekbarforseconds.getValue()<20) { 
mostCurrent._seekbarforseconds.setValue((int) (20));};
_value = mostCurrent._seekbarforseconds.getValue();
 };
mostCurrent._labelforsecondsvalue.setText(BA.NumberToString(_value)+" sec.");
if (mostCurrent._gl._settings_servicerunforseconds.equals(BA.NumberToString(_value))==anywheresoftware.b4a.keywords.Common.False) { 
_bpostponecycle = anywheresoftware.b4a.keywords.Common.True;
 };
mostCurrent._gl._settings_servicerunforseconds = BA.NumberToString(_value);
 };
mostCurrent._gl._savesettings(mostCurrent.activityBA);
if (_bpostponecycle==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._gl._postponicyclesalways(mostCurrent.activityBA);
};
};
 }else {
mostCurrent._seekbarforseconds.setValue((int) (25));
};
return "";
}
/**
 * Sets text colours from each control's state. The four seek-bar labels get one of two colours,
 * depending on whether the minutes bar is enabled. Each check box and radio button gets one of
 * four colours, by enabled and checked.
 */
public static String _setlabelcolor() throws Exception{
if (mostCurrent._seekbareveryminutes.getEnabled()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._labeleveryminutes.setTextColor(mostCurrent._gl._coloreabilitatoceccato);
mostCurrent._labelforseconds.setTextColor(mostCurrent._gl._coloreabilitatoceccato);
mostCurrent._labeleveryminutesvalue.setTextColor(mostCurrent._gl._coloreabilitatoceccato);
mostCurrent._labelforsecondsvalue.setTextColor(mostCurrent._gl._coloreabilitatoceccato);
 }else {
mostCurrent._labeleveryminutes.setTextColor(mostCurrent._gl._coloreabilitatononceccato);
mostCurrent._labelforseconds.setTextColor(mostCurrent._gl._coloreabilitatononceccato);
mostCurrent._labeleveryminutesvalue.setTextColor(mostCurrent._gl._coloreabilitatononceccato);
mostCurrent._labelforsecondsvalue.setTextColor(mostCurrent._gl._coloreabilitatononceccato);
 };
if (mostCurrent._checkboxusewifi.getEnabled()==anywheresoftware.b4a.keywords.Common.True) { 
if (mostCurrent._checkboxusewifi.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._checkboxusewifi.setTextColor(mostCurrent._gl._coloreabilitatoceccato);
 }else {
mostCurrent._checkboxusewifi.setTextColor(mostCurrent._gl._coloreabilitatononceccato);
 };
 }else {
if (mostCurrent._checkboxusewifi.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._checkboxusewifi.setTextColor(mostCurrent._gl._coloredisabilitatoceccato);
 }else {
mostCurrent._checkboxusewifi.setTextColor(mostCurrent._gl._coloredisabilitatononceccato);
 };
 };
if (mostCurrent._checkboxusemobiledata.getEnabled()==anywheresoftware.b4a.keywords.Common.True) { 
if (mostCurrent._checkboxusemobiledata.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._checkboxusemobiledata.setTextColor(mostCurrent._gl._coloreabilitatoceccato);
 }else {
mostCurrent._checkboxusemobiledata.setTextColor(mostCurrent._gl._coloreabilitatononceccato);
 };
 }else {
if (mostCurrent._checkboxusemobiledata.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._checkboxusemobiledata.setTextColor(mostCurrent._gl._coloredisabilitatoceccato);
 }else {
mostCurrent._checkboxusemobiledata.setTextColor(mostCurrent._gl._coloredisabilitatononceccato);
 };
 };
if (mostCurrent._radiobuttoncycletype0.getEnabled()==anywheresoftware.b4a.keywords.Common.True) { 
if (mostCurrent._radiobuttoncycletype0.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._radiobuttoncycletype0.setTextColor(mostCurrent._gl._coloreabilitatoceccato);
 }else {
mostCurrent._radiobuttoncycletype0.setTextColor(mostCurrent._gl._coloreabilitatononceccato);
 };
 }else {
if (mostCurrent._radiobuttoncycletype0.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._radiobuttoncycletype0.setTextColor(mostCurrent._gl._coloredisabilitatoceccato);
 }else {
mostCurrent._radiobuttoncycletype0.setTextColor(mostCurrent._gl._coloredisabilitatononceccato);
 };
 };
if (mostCurrent._radiobuttoncycletype1.getEnabled()==anywheresoftware.b4a.keywords.Common.True) { 
if (mostCurrent._radiobuttoncycletype1.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._radiobuttoncycletype1.setTextColor(mostCurrent._gl._coloreabilitatoceccato);
 }else {
mostCurrent._radiobuttoncycletype1.setTextColor(mostCurrent._gl._coloreabilitatononceccato);
 };
 }else {
if (mostCurrent._radiobuttoncycletype1.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._radiobuttoncycletype1.setTextColor(mostCurrent._gl._coloredisabilitatoceccato);
 }else {
mostCurrent._radiobuttoncycletype1.setTextColor(mostCurrent._gl._coloredisabilitatononceccato);
 };
 };
return "";
}
/**
 * Blinks a red message twice in one-second steps through _gl._delay, then clears it and restores
 * white. The timer is off meanwhile so _setstate cannot overwrite _labelstate2, and it comes back
 * at the usual period.
 */
public static String _setlabelstate2(String _messaggio) throws Exception{
_timerstate.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._labelstate2.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._labelstate2.setText(_messaggio);
mostCurrent._gl._delay(mostCurrent.activityBA,(int) (1));
mostCurrent._labelstate2.setText("");
mostCurrent._gl._delay(mostCurrent.activityBA,(int) (1));
mostCurrent._labelstate2.setText(_messaggio);
mostCurrent._gl._delay(mostCurrent.activityBA,(int) (1));
mostCurrent._labelstate2.setText("");
mostCurrent._labelstate2.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_timerstate.setInterval((long) (_timerstateinterval));
_timerstate.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Runs on every resume but builds each part once: the hidden anchor button while it is
 * uninitialized, the popup and the "Open Menu" options item while _bmenucreated is false, and the
 * title bar while _paneltitle is uninitialized.
 */
public static String _setmenu() throws Exception{
de.amberhome.quickaction.ActionItem _ai = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _abd = null;
int _bw = 0;
int _bh = 0;
int _ptw = 0;
int _pth = 0;
int _ptleft = 0;
int _pttop = 0;
int[] _colors = null;
anywheresoftware.b4a.objects.drawable.GradientDrawable _gd = null;
anywheresoftware.b4a.objects.ImageViewWrapper _iv = null;
int _ivleft = 0;
int _lapptitleleftmargin = 0;
int _lapptitlewidth = 0;
anywheresoftware.b4a.objects.ButtonWrapper _b1 = null;
if (mostCurrent._buttonformenu.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._buttonformenu.Initialize(mostCurrent.activityBA,"");
// The top equals the activity height, so the 200 x 100 dip button sits just below the visible area
// and serves only as an anchor for the popup.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._buttonformenu.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),mostCurrent._activity.getHeight(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (200)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)));
mostCurrent._buttonformenucurrent = mostCurrent._buttonformenu;
 };
if (_bmenucreated==anywheresoftware.b4a.keywords.Common.False) { 
_abd = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._ahquickaction3dmenu.Initialize(processBA,"AHQuickAction3DMenu",de.amberhome.quickaction.QuickAction3D.VERTICAL);
// Popup entry order: the upgrade entry first (free version only), then Configuration, Show/Hide
// Options, Help, Share, the apps entry and Exit, each with an icon from the assets.
if (mostCurrent._gl._bpro==anywheresoftware.b4a.keywords.Common.False) { 
_ai = new de.amberhome.quickaction.ActionItem();
_abd.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"pro.png").getObject()));
_ai.Initialize(_actionid_menu_pro,"Upgrade to PRO version",(android.graphics.drawable.Drawable)(_abd.getObject()));
_ai.setSelected(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._ahquickaction3dmenu.AddActionItem(_ai);
 };
_ai = new de.amberhome.quickaction.ActionItem();
_abd.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"settings.png").getObject()));
_ai.Initialize(_actionid_menu_options,"Configuration",(android.graphics.drawable.Drawable)(_abd.getObject()));
_ai.setSelected(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._ahquickaction3dmenu.AddActionItem(_ai);
_ai = new de.amberhome.quickaction.ActionItem();
_abd.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"showhideoptions.png").getObject()));
_ai.Initialize(_actionid_menu_showhideoptions,"Show/Hide Options",(android.graphics.drawable.Drawable)(_abd.getObject()));
_ai.setSelected(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._ahquickaction3dmenu.AddActionItem(_ai);
_ai = new de.amberhome.quickaction.ActionItem();
_abd.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"help.png").getObject()));
_ai.Initialize(_actionid_menu_help,"Help",(android.graphics.drawable.Drawable)(_abd.getObject()));
_ai.setSelected(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._ahquickaction3dmenu.AddActionItem(_ai);
_ai = new de.amberhome.quickaction.ActionItem();
_abd.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"share.png").getObject()));
_ai.Initialize(_actionid_menu_share,"Share this App",(android.graphics.drawable.Drawable)(_abd.getObject()));
_ai.setSelected(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._ahquickaction3dmenu.AddActionItem(_ai);
_ai = new de.amberhome.quickaction.ActionItem();
_abd.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"cb56apps.png").getObject()));
_ai.Initialize(_actionid_menu_cb56apps,"cb56 Apps",(android.graphics.drawable.Drawable)(_abd.getObject()));
_ai.setSelected(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._ahquickaction3dmenu.AddActionItem(_ai);
_ai = new de.amberhome.quickaction.ActionItem();
_abd.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"exit.png").getObject()));
_ai.Initialize(_actionid_menu_exit,"Exit",(android.graphics.drawable.Drawable)(_abd.getObject()));
_ai.setSelected(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._ahquickaction3dmenu.AddActionItem(_ai);
// Adds one options-menu item titled "Open Menu" with the event name "Menu", and passes True as the
// last argument to place it in the action bar.
mostCurrent._activity.AddMenuItem3("Open Menu","Menu",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"iconmenu.png").getObject()),anywheresoftware.b4a.keywords.Common.True);
_bmenucreated = anywheresoftware.b4a.keywords.Common.True;
 };
// custom title bar with app icon, app name and menu button
if (mostCurrent._paneltitle.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
// Title-bar sizes in dip: the menu button is 26 wide with an 18 margin to the right edge, and the
// bar is 44 high and spans the full activity width.
_bw = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (26));
_bh = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (18));
_ptw = mostCurrent._activity.getWidth();
_pth = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (44));
_ptleft = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0));
_pttop = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0));
mostCurrent._paneltitle.Initialize(mostCurrent.activityBA,"");
_colors = new int[(int) (2)];
_gd = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
// The bar background is a vertical gradient from black to a very dark grey.
_colors[(int) (0)] = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (0),(int) (0));
_colors[(int) (1)] = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (15),(int) (15),(int) (15));
_gd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),_colors);
mostCurrent._paneltitle.setBackground((android.graphics.drawable.Drawable)(_gd.getObject()));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._paneltitle.getObject()),_ptleft,_pttop,_ptw,_pth);
_iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_iv.Initialize(mostCurrent.activityBA,"Menu_Help");
_ivleft = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8));
_iv.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_iv.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"appicon.png").getObject()));
mostCurrent._paneltitle.AddView((android.view.View)(_iv.getObject()),_ivleft,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)));
mostCurrent._applabel.Initialize(mostCurrent.activityBA,"Menu_Help");
mostCurrent._applabel.setTextSize((float) (16));
mostCurrent._applabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
if (mostCurrent._gl._bpro) { 
mostCurrent._applabel.setText(mostCurrent._gl._appname+" *PRO*");}
else {
mostCurrent._applabel.setText(mostCurrent._gl._appname);};
mostCurrent._applabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lapptitleleftmargin = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6));
// The label width is the bar width minus the icon's left and width, the 6 dip gap, the button and
// two margins, plus 8 dip. At density 1, with a 360 px bar and a 32 px icon width: 360 - 8 - 32 -
// 6 - 26 - 36 + 8 = 260.
_lapptitlewidth = (int) (_ptw-_ivleft-_iv.getWidth()-_lapptitleleftmargin-_bw*1-_bh*2+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)));
mostCurrent._paneltitle.AddView((android.view.View)(mostCurrent._applabel.getObject()),(int) (_iv.getLeft()+_iv.getWidth()+_lapptitleleftmargin),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),_lapptitlewidth,_pth);
_b1 = new anywheresoftware.b4a.objects.ButtonWrapper();
_b1.Initialize(mostCurrent.activityBA,"Menu");
_b1.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"t_iconmenu.png").getObject()));
// The menu button sits 26 + 18 dip from the right edge, so at density 1 in a 360 px bar its left
// is 316.
mostCurrent._paneltitle.AddView((android.view.View)(_b1.getObject()),(int) (_ptw-_bw-_bh),(int) (0),_bw,_pth);
mostCurrent._buttonformenuapptitle.Initialize(mostCurrent.activityBA,"");
// A fully transparent anchor (alpha 0) at the top right: 50 x 50 dip, 55 dip from the right edge
// and 4 dip above the top (44 - 48). It is sent behind the other views.
mostCurrent._buttonformenuapptitle.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (0),(int) (0),(int) (0),(int) (0)));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._buttonformenuapptitle.getObject()),(int) (mostCurrent._activity.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (55))),(int) (_pth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._buttonformenuapptitle.SendToBack();
 };
return "";
}
/**
 * Redraws the whole status on each tick. It covers the data and Wi-Fi text, the effective
 * connection state, the stopped or running look, the notice line, the toggle and stop pictures,
 * the saved-time tip and the label colours.
 */
public static String _setstate() throws Exception{
anywheresoftware.b4a.phone.Phone _phone = null;
String _connect = "";
String _wifistate = "";
String _connectstate = "";
anywheresoftware.b4a.objects.drawable.GradientDrawable _gd = null;
int[] _colors = null;
boolean _suspended = false;
long _date = 0L;
long _nextstart = 0L;
String _strdate = "";
String _strtime = "";
_phone = new anywheresoftware.b4a.phone.Phone();
_connect = "";
_connect = _phone.GetDataState();
// Title-cases the state for display, so "CONNECTED" becomes "Connected", then prefixes it with the
// _trad text for "Data".
_connect = _connect.substring((int) (0),(int) (1)).toUpperCase()+_connect.substring((int) (1),_connect.length()).toLowerCase();
_connect = mostCurrent._gl._trad(mostCurrent.activityBA,"Data")+" "+_connect;
_wifistate = "";
if (mostCurrent._gl._iswifinetworkenable(mostCurrent.activityBA)) { 
_wifistate = "Connected";
 }else {
_wifistate = "Disconnected";
 };
_connect = _connect+" - "+mostCurrent._gl._trad(mostCurrent.activityBA,"Wifi")+" "+_wifistate;
_connectstate = "";
// Effective state: "DISCONNECTED", unless Wi-Fi is allowed in settings and connected. Failing
// that, if mobile data is allowed, the phone's data state is taken. Example: Wi-Fi allowed but
// off, with mobile allowed and connected, gives "CONNECTED"; with neither allowed it stays
// "DISCONNECTED".
_connectstate = "DISCONNECTED";
if (mostCurrent._gl._settings_usewifiifavailable.equals("1")) { 
if (_wifistate.equals("Connected")) { 
_connectstate = "CONNECTED";};
 };
if (_connectstate.equals("CONNECTED")==anywheresoftware.b4a.keywords.Common.False) { 
if (mostCurrent._gl._settings_usemobiledataifavailable.equals("1")) { 
_connectstate = _phone.GetDataState();
 };
 };
// Stopped look: grey gradient, "Stopped" and the plain cellular picture.
if (anywheresoftware.b4a.keywords.Common.IsPaused(mostCurrent.activityBA,(Object)(mostCurrent._dataeasyservice.getObject()))==anywheresoftware.b4a.keywords.Common.True) { 
_gd = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_colors = new int[(int) (2)];
_colors[(int) (0)] = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (0),(int) (0));
_colors[(int) (1)] = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (140),(int) (140),(int) (140));
_gd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),_colors);
mostCurrent._activity.setBackground((android.graphics.drawable.Drawable)(_gd.getObject()));
mostCurrent._labelstate2.setText(mostCurrent._gl._trad(mostCurrent.activityBA,"Stopped"));
mostCurrent._imageviewcellular.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"cellular.png").getObject()));
// A start is pending: yellow "Starting...", and Play and the options stay locked until the service
// runs.
if (_startingservice==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._labelstate.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
mostCurrent._labelstate.setText(mostCurrent._gl._trad(mostCurrent.activityBA,"Starting..."));
mostCurrent._imageviewplay.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._seekbareveryminutes.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._buttoneveryminutes.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._seekbarforseconds.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._buttonforseconds.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._checkboxusemobiledata.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._radiobuttoncycletype0.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._radiobuttoncycletype1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._checkboxusewifi.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._buttonadvancedfunctions.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._labeladvancedfunctions.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 }else {
// Fully stopped: the pending flag is cleared, Play shows its normal picture and all options are
// enabled.
_startingservice = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._labelstate.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._labelstate.setText(mostCurrent._gl._trad(mostCurrent.activityBA,"Stopped")+" - "+_connect);
mostCurrent._imageviewplay.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imageviewplay.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_imagefilesnormal[_indeximageplaynormal]).getObject()));
mostCurrent._seekbareveryminutes.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._buttoneveryminutes.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._seekbarforseconds.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._buttonforseconds.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._checkboxusewifi.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._checkboxusemobiledata.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._radiobuttoncycletype0.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._radiobuttoncycletype1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._buttonadvancedfunctions.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._labeladvancedfunctions.setEnabled(anywheresoftware.b4a.keywords.Common.True);
if (mostCurrent._gl._bpro) { 
 };
 };
 }else {
// Running look: the gradient ends in red in mode "0" (cycle regardless of screen) and in yellow in
// screen-off mode.
_gd = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_colors = new int[(int) (2)];
if (mostCurrent._gl._settings_cycleonlywhenscreenoff.equals("0")) { 
_colors[(int) (0)] = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (0),(int) (0));
_colors[(int) (1)] = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (0),(int) (0));
 }else {
_colors[(int) (0)] = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (0),(int) (0));
_colors[(int) (1)] = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (255),(int) (0));
 };
_gd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),_colors);
mostCurrent._activity.setBackground((android.graphics.drawable.Drawable)(_gd.getObject()));
_startingservice = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._labelstate.setText(mostCurrent._gl._trad(mostCurrent.activityBA,"Running")+" - "+_connect);
// is the current time inside the suspension period?
_suspended = false;
// Suspension check: the current hour and minute are padded to two digits (7 gives "007", then
// "07"), parsed back to numbers and passed to _testifbetweentwohours with the four stored bounds.
if (mostCurrent._gl._settings_suspend.equals("1")) { 
_date = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
_strdate = "00"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetHour(_date));
_strdate = _strdate.substring((int) (_strdate.length()-2));
_strtime = "00"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetMinute(_date));
_strtime = _strtime.substring((int) (_strtime.length()-2));
_suspended = mostCurrent._gl._testifbetweentwohours(mostCurrent.activityBA,(int) (Double.parseDouble(mostCurrent._gl._settings_suspendhhfrom)),(int) (Double.parseDouble(mostCurrent._gl._settings_suspendmmfrom)),(int) (Double.parseDouble(mostCurrent._gl._settings_suspendhhtill)),(int) (Double.parseDouble(mostCurrent._gl._settings_suspendmmtill)),(int) (Double.parseDouble(_strdate)),(int) (Double.parseDouble(_strtime)));
 };
// The second line and the cellular picture come from the first case that matches. The order is:
// plugged with connect-when-plugged on; inside the suspension window; screen-off mode with
// suspension on; mode "0" by connection state; otherwise screen-off mode without suspension.
if ((mostCurrent._gl._settings_connectwhenplugged.equals("1")) && (mostCurrent._dataeasyservice._splugged.equals("1"))) { 
mostCurrent._labelstate.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
mostCurrent._labelstate2.setText(mostCurrent._gl._trad(mostCurrent.activityBA,"Device plugged, cycle suspended"));
mostCurrent._imageviewcellular.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"cellularred.png").getObject()));
 }else 
if ((mostCurrent._gl._settings_suspend.equals("1")) && (_suspended==anywheresoftware.b4a.keywords.Common.True)) { 
mostCurrent._labelstate.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
if (mostCurrent._gl._settings_cycleonlywhenscreenoff.equals("0")) { 
mostCurrent._labelstate2.setText(mostCurrent._gl._trad(mostCurrent.activityBA,"Holding the Cycle till")+" "+mostCurrent._gl._settings_suspendhhtill+":"+mostCurrent._gl._settings_suspendmmtill);
 }else {
mostCurrent._labelstate2.setText(mostCurrent._gl._getcycleonscreenoffperiod(mostCurrent.activityBA));
 };
mostCurrent._imageviewcellular.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"cellularyellow.png").getObject()));
 }else 
if ((mostCurrent._gl._settings_cycleonlywhenscreenoff.equals("1")) && (mostCurrent._gl._settings_suspend.equals("1")) && (_suspended==anywheresoftware.b4a.keywords.Common.False)) { 
mostCurrent._labelstate.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
mostCurrent._labelstate2.setText(mostCurrent._gl._getcycleonscreenoffperiod(mostCurrent.activityBA));
mostCurrent._imageviewcellular.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"cellularyellow.png").getObject()));
 }else 
if (mostCurrent._gl._settings_cycleonlywhenscreenoff.equals("0")) { 
// Connected while the service's _timerdatadisable timer is on: the line reads like "Enabling
// Network for 25''", followed by the text from _getsecondselapsed, and the red picture is shown.
if (_connectstate.toUpperCase().equals("CONNECTED") && mostCurrent._dataeasyservice._timerdatadisable.getEnabled()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._labelstate2.setText(mostCurrent._gl._trad(mostCurrent.activityBA,"Enabling Network")+" "+mostCurrent._gl._trad(mostCurrent.activityBA,"for")+" "+mostCurrent._gl._settings_servicerunforseconds+"''"+mostCurrent._gl._getsecondselapsed(mostCurrent.activityBA));
mostCurrent._imageviewcellular.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"cellularred.png").getObject()));
mostCurrent._labelstate.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
 }else 
if (_connectstate.toUpperCase().equals("CONNECTING")) { 
mostCurrent._labelstate2.setText("...");
mostCurrent._imageviewcellular.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"cellulargray.png").getObject()));
mostCurrent._labelstate.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 }else 
if (((_connectstate.toUpperCase().equals("DISCONNECTED")) || (_connectstate.toUpperCase().equals("CONNECTED"))) && mostCurrent._dataeasyservice._timerdatadisable.getEnabled()==anywheresoftware.b4a.keywords.Common.False) { 
// Reads the settings again so the next start date shown is the one currently stored.
mostCurrent._gl._readsettings(mostCurrent.activityBA);
if (mostCurrent._gl._settings_servicenextstartdate.equals("")==anywheresoftware.b4a.keywords.Common.False) { 
// next start time formatted as hh:mm:ss
_nextstart = (long) (Double.parseDouble(mostCurrent._gl._settings_servicenextstartdate));
// The stored date is a tick count kept as text. Hour, minute and second are each padded to two
// digits, so 9, 5 and 3 give "09:05:03"; _strdate serves only as a scratch string here.
_strtime = "00"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetHour(_nextstart));
_strtime = _strtime.substring((int) (_strtime.length()-2));
_strdate = "00"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetMinute(_nextstart));
_strtime = _strtime+":"+_strdate.substring((int) (_strdate.length()-2));
_strdate = "00"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetSecond(_nextstart));
_strtime = _strtime+":"+_strdate.substring((int) (_strdate.length()-2));
mostCurrent._labelstate2.setText(mostCurrent._gl._trad(mostCurrent.activityBA,"Data will be enabled @")+" "+_strtime+" "+mostCurrent._gl._trad(mostCurrent.activityBA,"for")+" "+mostCurrent._gl._settings_servicerunforseconds+"''");
mostCurrent._imageviewcellular.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"cellularyellow.png").getObject()));
mostCurrent._labelstate.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
 }else {
mostCurrent._labelstate2.setText("...");
mostCurrent._imageviewcellular.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"cellulargray.png").getObject()));
mostCurrent._labelstate.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
 }else {
mostCurrent._labelstate2.setText("...");
mostCurrent._imageviewcellular.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"cellularyellow.png").getObject()));
mostCurrent._labelstate.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
 }else {
// Screen-off mode without suspension: the text and picture are the same either way, and only the
// label colour shows whether a connection is up.
if ((_connectstate.toUpperCase().equals("CONNECTED")) || (_wifistate.equals("Connected"))) {
mostCurrent._labelstate2.setText(mostCurrent._gl._trad(mostCurrent.activityBA,"The cycle will start when the screen turns off"));
mostCurrent._imageviewcellular.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"cellularyellow.png").getObject()));
mostCurrent._labelstate.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
 }else {
mostCurrent._labelstate2.setText(mostCurrent._gl._trad(mostCurrent.activityBA,"The cycle will start when the screen turns off"));
mostCurrent._imageviewcellular.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"cellularyellow.png").getObject()));
mostCurrent._labelstate.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
 };
// While running, Play shows the running picture and stays enabled, and the timing and type options
// stay editable; only the two cycle-mode radio buttons are locked.
mostCurrent._imageviewplay.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imageviewplay.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_imagefilesrunning[_indeximageplayrunning]).getObject()));
mostCurrent._seekbareveryminutes.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._buttoneveryminutes.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._seekbarforseconds.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._buttonforseconds.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._checkboxusemobiledata.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._radiobuttoncycletype0.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._radiobuttoncycletype1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._checkboxusewifi.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._buttonadvancedfunctions.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._labeladvancedfunctions.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
// Notice priority: airplane mode in red comes first, then roaming in yellow. A paused service
// hides the notice, and a running one shows the grey hint only while the options panel is visible.
if (_phone.IsAirplaneModeOn()) { 
mostCurrent._labelavviso.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._labelavviso.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._labelavviso.setText(mostCurrent._gl._trad(mostCurrent.activityBA,"Airplane mode is enabled"));
 }else if (_phone.IsNetworkRoaming()) { 
mostCurrent._labelavviso.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._labelavviso.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
mostCurrent._labelavviso.setText(mostCurrent._gl._trad(mostCurrent.activityBA,"Roaming detected"));
 }else if (anywheresoftware.b4a.keywords.Common.IsPaused(mostCurrent.activityBA,(Object)(mostCurrent._dataeasyservice.getObject()))) { 
mostCurrent._labelavviso.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._labelavviso.setText("");
 }else {
if (mostCurrent._paneloptions.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._labelavviso.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._labelavviso.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
mostCurrent._labelavviso.setText(mostCurrent._gl._trad(mostCurrent.activityBA,"Some options are disabled while the cycle is active . . ."));
 }else {
mostCurrent._labelavviso.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._labelavviso.setText("");
 };
 };
// The toggle pictures follow the live state read here: the running picture when connected, the
// normal one otherwise. Both toggles stay enabled either way.
if (_phone.GetDataState().equals("CONNECTED")) { 
mostCurrent._imageviewtogglemobile.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_imagefilesrunning[_indeximagestoprunningconnectedmobile]).getObject()));
mostCurrent._imageviewtogglemobile.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._imageviewtogglemobile.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_imagefilesnormal[_indeximagestopnormalconnectedmobile]).getObject()));
mostCurrent._imageviewtogglemobile.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
if (mostCurrent._gl._iswifinetworkenable(mostCurrent.activityBA)) { 
mostCurrent._imageviewtogglewifi.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_imagefilesrunning[_indeximagestoprunningconnectedwifi]).getObject()));
mostCurrent._imageviewtogglewifi.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._imageviewtogglewifi.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_imagefilesnormal[_indeximagestopnormalconnectedwifi]).getObject()));
mostCurrent._imageviewtogglewifi.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
// The stop button is enabled only while the service is not paused.
if (anywheresoftware.b4a.keywords.Common.IsPaused(mostCurrent.activityBA,(Object)(mostCurrent._dataeasyservice.getObject()))==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._imageviewstopdisconnected.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_imagefilesnormal[_indeximagestopnormaldisconnected]).getObject()));
mostCurrent._imageviewstopdisconnected.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._imageviewstopdisconnected.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_imagefilesrunning[_indeximagestoprunningdisconnected]).getObject()));
mostCurrent._imageviewstopdisconnected.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
mostCurrent._labeltips.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
// The tip line ends with the text that _getconnectiontimesavedinthecycle builds from the stored
// interval and connection time.
mostCurrent._labeltips.setText(mostCurrent._gl._trad(mostCurrent.activityBA,"Connection time saved during the cycle")+mostCurrent._gl._getconnectiontimesavedinthecycle(mostCurrent.activityBA,mostCurrent._gl._settings_serviceruneveryminutes,mostCurrent._gl._settings_servicerunforseconds));
_setlabelcolor();
return "";
}
/**
 * Copies the stored settings into the controls with the loading flag raised. Numbers are parsed
 * with Double.parseDouble and truncated, so "5" gives 5. In the free version, a stored value other
 * than 5 minutes or 25 seconds is still set back by the seek-bar handlers, because their PRO check
 * comes before the flag check.
 */
public static String _setvideoobjectsbysettings() throws Exception{
// suppresses the change events while the controls are filled from the settings
_settingvideoobjectsbysettings = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._seekbareveryminutes.setValue((int) (Double.parseDouble(mostCurrent._gl._settings_serviceruneveryminutes)));
mostCurrent._labeleveryminutesvalue.setText(BA.NumberToString(mostCurrent._seekbareveryminutes.getValue())+" min.");
mostCurrent._seekbarforseconds.setValue((int) (Double.parseDouble(mostCurrent._gl._settings_servicerunforseconds)));
mostCurrent._labelforsecondsvalue.setText(BA.NumberToString(mostCurrent._seekbarforseconds.getValue())+" sec.");
if (mostCurrent._gl._settings_usemobiledataifavailable.equals("0")) { 
mostCurrent._checkboxusemobiledata.setChecked(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._checkboxusemobiledata.setChecked(anywheresoftware.b4a.keywords.Common.True);
 };
if (mostCurrent._gl._settings_usewifiifavailable.equals("0")) { 
mostCurrent._checkboxusewifi.setChecked(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._checkboxusewifi.setChecked(anywheresoftware.b4a.keywords.Common.True);
 };
if (mostCurrent._gl._settings_cycleonlywhenscreenoff.equals("0")) { 
mostCurrent._radiobuttoncycletype0.setChecked(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._radiobuttoncycletype1.setChecked(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._radiobuttoncycletype0.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._radiobuttoncycletype1.setChecked(anywheresoftware.b4a.keywords.Common.True);
 };
if (mostCurrent._gl._settings_mainshowoptions.equals("0")) { 
mostCurrent._paneloptions.setVisible(anywheresoftware.b4a.keywords.Common.False);}
else {
mostCurrent._paneloptions.setVisible(anywheresoftware.b4a.keywords.Common.True);};
// The flag is lowered only after every control is set, so the changes fired above never save.
_settingvideoobjectsbysettings = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * Builds the help text from help_common_<lang>.txt, two line breaks and help_pro_<lang>.txt or
 * help_lite_<lang>.txt from the assets, with <lang> following _settings_language ("IT" gives "it",
 * anything else "en"). It shows the text with three buttons: the positive one opens the apps page,
 * the negative one shares, and "Not now" closes.
 */
public static String _showhelp(String _lang) throws Exception{
int _dr = 0;
String _s = "";
if (mostCurrent._gl._settings_language.equals("IT")) { 
_lang = "it";}
else {
_lang = "en";};
_dr = 0;
_s = "";
_s = anywheresoftware.b4a.keywords.Common.File.GetText(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"help_common_"+_lang+".txt");
_s = _s+"\n\n";
if (mostCurrent._gl._bpro) { 
_s = _s+anywheresoftware.b4a.keywords.Common.File.GetText(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"help_pro_"+_lang+".txt");
 }else {
_s = _s+anywheresoftware.b4a.keywords.Common.File.GetText(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"help_lite_"+_lang+".txt");
 };
_dr = anywheresoftware.b4a.keywords.Common.Msgbox2(_s,mostCurrent._gl._appname+" - "+mostCurrent._gl._trad(mostCurrent.activityBA,"Help"),mostCurrent._gl._trad(mostCurrent.activityBA,"cb56 Apps"),mostCurrent._gl._trad(mostCurrent.activityBA,"Not now"),mostCurrent._gl._trad(mostCurrent.activityBA,"Share"),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"appicon.png").getObject()),mostCurrent.activityBA);
if (_dr==anywheresoftware.b4a.keywords.constants.DialogResponse.POSITIVE) { 
_menu_my_app_click();
 }else if (_dr==anywheresoftware.b4a.keywords.constants.DialogResponse.NEGATIVE) { 
_menu_share_click();
 };
return "";
}
/**
 * Each tick of _timerstate, every _timerstateinterval ms, redraws the status.
 */
public static String _timerstate_tick() throws Exception{
_setstate();
return "";
}
}
