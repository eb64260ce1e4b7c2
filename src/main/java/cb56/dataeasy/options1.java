/*
 * Runs the options screen as an Android activity. It shows a list of settings rows built from the
 * _settings_* strings on _gl, and each change is written back at once through _gl._savesettings.
 * Some changes are refused while IsPaused reports the dataeasyservice module as not paused.
 * Creation is staged: onCreate posts WaitForLayout, which waits for a measured layout, and then
 * afterFirstLayout builds activityBA and raises globals, activity_create and activity_resume
 * through processBA. Those event names are matched to the underscore-prefixed static handlers
 * further down. The handlers reach the live instance only through mostCurrent, and the static
 * _loading flag mutes change handlers while the list is rebuilt.
 */
package cb56.dataeasy;

import android.app.Activity;
import android.view.Menu;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

/**
 * Per-screen views live in instance fields, yet every event handler below is static and reads them
 * through mostCurrent. Those handlers therefore need a current instance to exist when they run.
 */
public class options1 extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause. WaitForLayout, afterFirstLayout and
	 * ResumeMessage compare against it so that work queued for an older instance is dropped
	 * instead of acting on the wrong screen.
	 */
	public static options1 mostCurrent;
	/**
	 * Reset to false by every onCreate and set to true by WaitForLayout once the layout has a
	 * width. It stops further polling and keeps afterFirstLayout from running twice for one
	 * creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first afterFirstLayout finishes. onCreate uses it to decide whether to build
	 * processBA, and its value is passed to activity_create as the first-time flag before it is
	 * cleared.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Shared by all instances and built once, on the first onCreate. Every lifecycle callback
	 * forwards hooks and events through it, so it must exist before any of them runs.
	 */
	public static BA processBA;
	/**
	 * Per instance and null until afterFirstLayout creates it. onResume uses that null to tell a
	 * resume during creation apart from a later one.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Created lazily by addMenuItem and read only by onCreateOptionsMenu; it stays null if no item
     * was ever added.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	/**
	 * Because this is false, onCreate requests FEATURE_NO_TITLE, which must happen before
	 * setContentView installs the layout.
	 */
	public static final boolean includeTitle = false;
    /**
     * Holds a paused instance that was not finishing, so that the next onCreate can finish it. The
     * weak reference lets that old instance be collected in the meantime.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Raised to true for the whole of _activity_resume. Checkbox, spinner and click handlers test
     * it, so the setChecked and setSelectedIndex calls made while building rows do not write
     * settings back.
     */
    public static  boolean _loading = false;
/**
 * Guards the quick-action menu construction in _setmenu. _globals resets it for each new instance,
 * so the menu items are added once per instance rather than on every resume.
 */
public static  boolean _bmenucreated = false;
/**
 * Filled by _setmenu from the title panel height. For example, with a 44dip title at density 2 and
 * an activity 1600 px high, the top becomes 88 and the height 1600 - 88 = 1512.
 */
public static  int _listviewtop = 0;
public static  int _listviewheight = 0;
/**
 * Row heights in pixels, converted from dip in _globals. At density 2 they are 130 for a normal
 * row, 210 for the spinner rows and 320 for the hold-the-cycle row.
 */
public static  int _listviewoptions1itemheight = 0;
public static  int _listviewoptions1itemdoubleheight = 0;
public static  int _listviewoptions1itemholdthecycleheight = 0;
/**
 * Quick-action ids assigned in _globals (1 to 5, and 98 for the PRO item).
 * _ahquickaction3dmenu_click compares the clicked action against these.
 */
public static  int _actionid_menu_mainpage = 0;
public static  int _actionid_menu_help = 0;
public static  int _actionid_menu_share = 0;
public static  int _actionid_menu_cb56apps = 0;
public static  int _actionid_menu_exit = 0;
public static  int _actionid_menu_pro = 0;
/**
 * X coordinate recorded at the last ACTION_DOWN in _touch_gestures_previous, used as the start
 * point for the swipe test.
 */
public static  int _precx = 0;
/**
 * Minimum rightward travel in pixels (50dip) before a move counts as a swipe.
 */
public static  int _gesturesfeeling = 0;
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttonformenu = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttonformenuapptitle = null;
/**
 * The view the quick-action menu is shown against. It is switched between the hidden bottom button
 * and the title-bar button depending on how the menu was opened.
 */
public anywheresoftware.b4a.objects.ButtonWrapper _buttonformenucurrent = null;
public anywheresoftware.b4a.objects.LabelWrapper _applabel = null;
/**
 * Replaced with a fresh instance by _globals and re-initialized on every _activity_resume, so its
 * rows always reflect the settings read at that moment.
 */
public cb56.dataeasy.customlistview _listviewoptions1 = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bitmapdefaultsettings = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _bitmapdrawabluelight = null;
public anywheresoftware.b4a.objects.PanelWrapper _paneltitle = null;
/**
 * Initialized on the list view in _activity_resume. It is then used only for MeasureStringWidth
 * when the row builders shorten titles.
 */
public anywheresoftware.b4a.objects.drawable.CanvasWrapper _cnv = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelsuspendfromhours = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelsuspendfromminutes = null;
/**
 * These four fields and _checkboxsuspend are kept on the instance, not as locals, because the
 * hold-the-cycle row creates them and _checkboxsuspend_checkedchange later reads and resets them.
 */
public anywheresoftware.b4a.objects.EditTextWrapper _edittextsuspendhhfrom = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittextsuspendmmfrom = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelsuspendtillhours = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelsuspendtillminutes = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittextsuspendhhtill = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittextsuspendmmtill = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _checkboxsuspend = null;
public de.amberhome.quickaction.QuickAction3D _ahquickaction3dmenu = null;
public anywheresoftware.b4a.agraham.gestures.Gestures _g = null;
public cb56.dataeasy.main _main = null;
public cb56.dataeasy.dataeasyservice _dataeasyservice = null;
public cb56.dataeasy.gl _gl = null;
public cb56.dataeasy.dataeasywidget _dataeasywidget = null;
public cb56.dataeasy.dataeasywidget2 _dataeasywidget2 = null;
public cb56.dataeasy.dataeasywidget3 _dataeasywidget3 = null;
public cb56.dataeasy.dataeasywidget4 _dataeasywidget4 = null;

/**
 * Invokes initializeProcessGlobals on the class named by the application package plus ".main", by
 * reflection with no arguments. Any failure, including a missing class or method, is rethrown
 * unchecked and aborts afterFirstLayout.
 */
public static void initializeProcessGlobals() {
    
    try {
		Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
	} catch (Exception e) {
		throw new RuntimeException(e);
	}
}
/**
 * Collects items for onCreateOptionsMenu. Items added after the menu was built only appear once
 * the menu is recreated, which afterFirstLayout triggers with invalidateOptionsMenu.
 */
public void addMenuItem(B4AMenuItem item) {
	if (menuItems == null)
		menuItems = new java.util.ArrayList<B4AMenuItem>();
	menuItems.add(item);
}
/**
 * Builds the Android options menu from menuItems once the hook has had its chance. It returns
 * false, so no menu is shown, when nothing was ever added.
 */
public boolean onCreateOptionsMenu(android.view.Menu menu) {
	super.onCreateOptionsMenu(menu);
	try {
        // The home button is enabled by reflection only when an activity_actionbarhomeclick
        // handler exists. Reflection errors are printed and ignored, so menu building continues.
        if (processBA.subExists("activity_actionbarhomeclick")) {
            Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
            		getClass().getMethod("getActionBar").invoke(this), true);
        }
	} catch (Exception e) {
		e.printStackTrace();
	}
    // A hook that returns true has produced the menu itself, and the items below are then not
    // added.
    if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
        return true;    
	if (menuItems == null)
		return false;
	for (B4AMenuItem bmi : menuItems) {
		android.view.MenuItem mi = menu.add(bmi.title);
		if (bmi.drawable != null)
			mi.setIcon(bmi.drawable);
        // setShowAsAction exists only from API 11, hence the version check and the reflective
        // call. The value 1 asks for the item to be shown in the action bar if there is room.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
                if (bmi.addToBar) {
			        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                }
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// The event name is lowercased so that it matches handler names. For example, the "Open
		// Menu" item added by _setmenu with event "Menu" raises "menu_click", which reaches
		// _menu_click.
		mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
	}
    return true;
}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The action-bar home item is handled here and never reaches the base class. Every other item
    // goes to super.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
public boolean onPrepareOptionsMenu(Menu menu) {
    // The result of the hook is ignored, and true is returned so the menu is always displayed.
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
}
 /**
  * onStart and onStop only forward to hooks; the screen's own start logic runs through onResume
  * and activity_resume.
  */
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    /**
     * The focus event is raised only when a matching handler exists. No handler for it is shown
     * here, so nothing is raised.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Adapts an Android menu click to a named event, so each B4AMenuItem needs no listener class
	 * of its own.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			// The item title is passed as the event sender, and returning true marks the click as
			// consumed.
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Returns the class object that this code passes as its own module handle, for example to
     * _listviewoptions1._initialize and StartActivity targets.
     */
    public static Class<?> getObject() {
		return options1.class;
	}
	/**
	 * Tri-state caches: null means not yet checked. The subExists lookup runs once per instance,
	 * on the first key event.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	/**
	 * Order of handling: a hook may consume the key, then activity_keypress is consulted if it
	 * exists, and otherwise Android's default applies.
	 */
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later the back key is consumed at once and activity_keypress runs
			// later from the handler queue. The handler's answer therefore cannot return the key
			// to Android; runDirectly calls finish itself when the answer is false.
			if (keyCode == android.view.KeyEvent.KEYCODE_BACK && 
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// For other keys, and for back on older APIs, the event runs synchronously and its
				// result decides whether Android also sees the key.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Raises activity_keypress either immediately, through runDirectly, or later, through run with
	 * the key stored in kc.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true result counts as handled. A false result for the back key finishes
			// the activity and is also reported as handled; any other key with false goes back to
			// the caller unhandled.
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
	/**
	 * Same pattern as onKeyDown for activity_keyup, without the delayed back-key path. A null
	 * result is also treated as consumed.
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
	/**
	 * setIntent makes a later getIntent call return this newest intent rather than the one the
	 * activity was created with.
	 */
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Tears down in a fixed order: any open Msgbox is dismissed, activity_pause is raised with
     * whether the activity is finishing, the process is marked paused, mostCurrent is cleared, and
     * previousOne is remembered.
     */
    @Override 
	public void onPause() {
		super.onPause();
		// _activity is still null when the activity pauses before afterFirstLayout ran; no pause
		// event is raised in that case.
		if (_activity == null)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (options1) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // The finishing flag becomes the userclosed argument of _activity_pause, which ignores it.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only a paused instance that is not finishing is remembered, so that a later onCreate can
        // finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	/**
	 * Drops the weak reference so that a later onCreate finds nothing stale to finish.
	 */
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    /**
     * Resume is split. mostCurrent is set now, but activity_resume is posted through ResumeMessage
     * only when activityBA exists; during first creation afterFirstLayout raises it instead.
     */
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Posted from onResume and checked when it runs, because the activity may have paused, or been
     * replaced, between the post and the run.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			// Stops if mostCurrent was cleared by onPause or now points at another instance than
			// the one that posted this message.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (options1) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	/**
	 * The request and result codes are passed to processBA and to the hook; the intent reaches
	 * only processBA.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises "globals", which lands in _globals and rebuilds every view wrapper for the new
	 * instance before activity_create runs.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Only the first permission and its result are reported. 0 is Android's PERMISSION_GRANTED, so
     * a first result of 0 becomes true.
     */
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        
        Object[] res;
        // An empty permissions array, for instance after a cancelled request, is reported as an
        // empty name with false instead of indexing past the end.
        if (permissions.length > 0)
            res = new Object[] {permissions[0], grantResults[0] == 0};
        else
            res = new Object[] {"", false};
        
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, res);
            
    }

/**
 * Prepares the window and posts WaitForLayout; views and events are deferred until the layout has
 * been measured.
 */
public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		if (isFirst) {
			// Done only on the first creation: the shared processBA is built from the application
			// context, handler names are loaded from this class, and the display density is passed
			// to BALayout.
			processBA = new BA(this.getApplicationContext(), null, null, "cb56.dataeasy", "cb56.dataeasy.options1");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (options1).");
				p.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
		
        mostCurrent = this;
        // The shared activity reference is cleared until afterFirstLayout sets it to the new
        // activityBA.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // WaitForLayout is posted 5 ms later only when startFromActivity returns true. Otherwise
        // that call has taken over wl and nothing is posted here.
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls the layout every 5 ms until it has a width, and then runs afterFirstLayout on
	 * whichever instance is current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			// Both exits end the polling: creation already finished, or no instance is current
			// after onPause.
			if (afterFirstLayout)
				return;
            if (mostCurrent == null)
                return;
            
			// A width of 0 means Android has not laid out the view yet, so the check is
			// rescheduled instead of blocking the main thread.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// The measured size is written into the layout params so that later AddView calls
			// relative to the activity size see fixed values.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Runs once the layout has a size. It builds activityBA, raises globals, then activity_create
	 * with isFirst, then activity_resume. Setup done in _globals must precede _activity_create and
	 * _activity_resume, which use those wrappers.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
        // activityBA is tied to this layout and to the shared processBA; every handler below
        // reaches it through mostCurrent.activityBA.
        activityBA = new BA(this, layout, processBA, "cb56.dataeasy", "cb56.dataeasy.options1");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the view id counter before this instance creates its views.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Only in shell mode: SHELL is raised on the first creation and CREATE every time, and
        // then the activity wrapper is re-initialized.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "cb56.dataeasy.options1", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (options1) Create, isFirst = " + isFirst + " **");
        // isFirst is cleared only after activity_create has seen it, so a later creation in the
        // same process passes false.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If another instance became current while activity_create ran, this one skips its resume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (options1) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists from API 11 and is called by reflection. It rebuilds the
        // Android menu so the item added by _setmenu during activity_resume appears.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
			    Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

/**
 * Only loads the 1-pixel highlight bitmap used by _menu_click. All other views are built on every
 * resume.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._bitmapdrawabluelight.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bluelight_1px.jpg").getObject()));
return "";
}
/**
 * BA.switchObjectToInt gives the index of the matching value: back maps to 0, menu to 1, and any
 * other key to -1, which falls through to false.
 */
public static boolean _activity_keypress(int _keycode) throws Exception{
switch (BA.switchObjectToInt(_keycode,anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK,anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_MENU)) {
case 0: {
// After the main page is started, control falls to the false return below. runDirectly then treats
// back as unhandled and calls finish on this activity.
_menu_main_page_click();
 break; }
// The menu key opens the quick-action menu against the hidden bottom button and returns true, so
// Android does not handle the key again.
case 1: {
mostCurrent._buttonformenucurrent = mostCurrent._buttonformenu;
mostCurrent._ahquickaction3dmenu.Show((android.view.View)(mostCurrent._buttonformenucurrent.getObject()));
if (true) return anywheresoftware.b4a.keywords.Common.True;
 break; }
}
;
if (true) return anywheresoftware.b4a.keywords.Common.False;
return false;
}
/**
 * Nothing is saved on pause, because every change handler already saves as soon as a value
 * changes.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Rebuilds the whole screen on each resume from freshly read settings, with _loading raised so
 * that building rows does not trigger saves.
 */
public static String  _activity_resume() throws Exception{
_loading = anywheresoftware.b4a.keywords.Common.True;
if (mostCurrent._gl._bpro==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._activity.setTitle(mostCurrent._gl._appname+" *PRO*");
 }else {
mostCurrent._activity.setTitle(mostCurrent._gl._appname);
 };
// Settings are read before _setmenu and the list load, because both read _gl fields such as _bpro
// and the _settings_* strings.
mostCurrent._gl._readsettings(mostCurrent.activityBA);
_setmenu();
// Both branches initialize the list anew. When it already exists, its old view is removed first so
// that the activity does not hold two lists after a resume.
if (mostCurrent._listviewoptions1.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._listviewoptions1._initialize(mostCurrent.activityBA,cb56.dataeasy.options1.getObject(),"ListViewOptions1");
 }else {
if (mostCurrent._listviewoptions1.IsInitialized()) { 
mostCurrent._listviewoptions1._asview().RemoveView();
 };
mostCurrent._listviewoptions1._initialize(mostCurrent.activityBA,cb56.dataeasy.options1.getObject(),"ListViewOptions1");
 };
mostCurrent._bitmapdefaultsettings.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"defaultsettings.png");
// Placement relies on _setmenu having run just before, since _listviewtop and _listviewheight are
// set there.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._listviewoptions1._asview().getObject()),mostCurrent._activity.getLeft(),_listviewtop,mostCurrent._activity.getWidth(),_listviewheight);
// The canvas is bound to the list view only so that the row builders can measure text widths.
mostCurrent._cnv.Initialize((android.view.View)(mostCurrent._listviewoptions1._asview().getObject()));
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._listviewoptions1._asview().setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (160),(int) (160),(int) (160)));
// _loading drops to false only after every row exists, so any change events fired while rows were
// populated were ignored.
_listviewoptions1load();
_loading = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * Dispatches on the action id alone; the position in the menu is not used, so adding or hiding the
 * PRO item does not shift the other actions.
 */
public static String  _ahquickaction3dmenu_click(int _position,int _action) throws Exception{
if (_action==_actionid_menu_mainpage) { 
_menu_main_page_click();
 }else if(_action==_actionid_menu_help) { 
_menu_help_click();
 }else if(_action==_actionid_menu_share) { 
_menu_share_click();
 }else if(_action==_actionid_menu_cb56apps) { 
_menu_my_app_click();
 }else if(_action==_actionid_menu_exit) { 
_menu_exit_click();
 }else if(_action==_actionid_menu_pro) { 
_menu_gopro_click();
 };
return "";
}
/**
 * Handles the hold-the-cycle checkbox: unticking stores "0", while ticking validates the four time
 * fields in order and stores the padded values with "1". Every path that changes settings ends
 * with _gl._savesettings.
 */
public static String  _checkboxsuspend_checkedchange(boolean _checked) throws Exception{
String _padded = "";
// Ignored while rows are being built, because the hold-the-cycle row calls setChecked with the
// saved value.
if (_loading==anywheresoftware.b4a.keywords.Common.False) { 
// While the service is not paused, the user's change is undone: the fields and the box are
// restored from the saved settings and a message is shown.
if (anywheresoftware.b4a.keywords.Common.IsPaused(mostCurrent.activityBA,mostCurrent._dataeasyservice.getObject())==anywheresoftware.b4a.keywords.Common.False) { 
// Texts are restored before the box, because each text change unchecks the box through the
// _textchanged handlers; the saved checked state set afterwards then wins.
mostCurrent._edittextsuspendhhfrom.setText(mostCurrent._gl._settings_suspendhhfrom);
mostCurrent._edittextsuspendmmfrom.setText(mostCurrent._gl._settings_suspendmmfrom);
mostCurrent._edittextsuspendhhtill.setText(mostCurrent._gl._settings_suspendhhtill);
mostCurrent._edittextsuspendmmtill.setText(mostCurrent._gl._settings_suspendmmtill);
if ((mostCurrent._gl._settings_suspend).equals("1")) { 
mostCurrent._checkboxsuspend.setChecked(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._checkboxsuspend.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
_messageoptiondisablewhenrunning();
 }else {
// Unticking needs no validation; the period stays in the fields but suspend is stored as "0".
if (_checked==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._gl._settings_suspend = "0";
mostCurrent._gl._savesettings(mostCurrent.activityBA);
 }else {
// Each field is checked in order (from hours, from minutes, till hours, till minutes). The first
// failure shows its range, focuses that field, unticks the box and stores suspend "0".
if (mostCurrent._gl._testhh(mostCurrent.activityBA,mostCurrent._edittextsuspendhhfrom.getText())==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox2(mostCurrent._gl._trad(mostCurrent.activityBA,"Please enter a value between 0 and 23."),mostCurrent._gl._appname,mostCurrent._gl._trad(mostCurrent.activityBA,"Ok"),"","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"appicon.png").getObject(),mostCurrent.activityBA);
mostCurrent._edittextsuspendhhfrom.RequestFocus();
mostCurrent._checkboxsuspend.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._gl._settings_suspend = "0";
mostCurrent._gl._savesettings(mostCurrent.activityBA);
 }else 
{ 
if (mostCurrent._gl._testmm(mostCurrent.activityBA,mostCurrent._edittextsuspendmmfrom.getText())==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox2(mostCurrent._gl._trad(mostCurrent.activityBA,"Please enter a value between 0 and 59."),mostCurrent._gl._appname,mostCurrent._gl._trad(mostCurrent.activityBA,"Ok"),"","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"appicon.png").getObject(),mostCurrent.activityBA);
mostCurrent._edittextsuspendmmfrom.RequestFocus();
mostCurrent._checkboxsuspend.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._gl._settings_suspend = "0";
mostCurrent._gl._savesettings(mostCurrent.activityBA);
 }else 
{ 
if (mostCurrent._gl._testhh(mostCurrent.activityBA,mostCurrent._edittextsuspendhhtill.getText())==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox2(mostCurrent._gl._trad(mostCurrent.activityBA,"Please enter a value between 0 and 23."),mostCurrent._gl._appname,mostCurrent._gl._trad(mostCurrent.activityBA,"Ok"),"","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"appicon.png").getObject(),mostCurrent.activityBA);
mostCurrent._edittextsuspendhhtill.RequestFocus();
mostCurrent._checkboxsuspend.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._gl._settings_suspend = "0";
mostCurrent._gl._savesettings(mostCurrent.activityBA);
 }else 
{ 
if (mostCurrent._gl._testmm(mostCurrent.activityBA,mostCurrent._edittextsuspendmmtill.getText())==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox2(mostCurrent._gl._trad(mostCurrent.activityBA,"Please enter a value between 0 and 59."),mostCurrent._gl._appname,mostCurrent._gl._trad(mostCurrent.activityBA,"Ok"),"","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"appicon.png").getObject(),mostCurrent.activityBA);
mostCurrent._edittextsuspendmmtill.RequestFocus();
mostCurrent._checkboxsuspend.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._gl._settings_suspend = "0";
mostCurrent._gl._savesettings(mostCurrent.activityBA);
 }else 
{ 
// left-pad each field to two digits
_padded = "00"+mostCurrent._edittextsuspendhhfrom.getText().trim();
// Keeps the last two characters. For example, "7" becomes "007" and then "07", "23" becomes "0023"
// and then "23", and " 5 " is trimmed before padding, giving "05".
_padded = _padded.substring((int) (_padded.length()-2));
mostCurrent._edittextsuspendhhfrom.setText(_padded);
mostCurrent._gl._settings_suspendhhfrom = _padded;
_padded = "00"+mostCurrent._edittextsuspendmmfrom.getText().trim();
_padded = _padded.substring((int) (_padded.length()-2));
mostCurrent._edittextsuspendmmfrom.setText(_padded);
mostCurrent._gl._settings_suspendmmfrom = _padded;
_padded = "00"+mostCurrent._edittextsuspendhhtill.getText().trim();
_padded = _padded.substring((int) (_padded.length()-2));
mostCurrent._edittextsuspendhhtill.setText(_padded);
mostCurrent._gl._settings_suspendhhtill = _padded;
_padded = "00"+mostCurrent._edittextsuspendmmtill.getText().trim();
_padded = _padded.substring((int) (_padded.length()-2));
mostCurrent._edittextsuspendmmtill.setText(_padded);
mostCurrent._gl._settings_suspendmmtill = _padded;
// Suspend is set to "1" only after all four fields have passed and been stored in padded form.
mostCurrent._gl._settings_suspend = "1";
mostCurrent._gl._savesettings(mostCurrent.activityBA);
 }}}}}
 };
 };
return "";
}
/**
 * Pressing Enter only reports an invalid value; it changes neither the field, the box nor the
 * settings. Its three siblings below do the same for the other fields.
 */
public static String  _edittextsuspendhhfrom_enterpressed() throws Exception{
if (mostCurrent._gl._testhh(mostCurrent.activityBA,mostCurrent._edittextsuspendhhfrom.getText())==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox2(mostCurrent._gl._trad(mostCurrent.activityBA,"Please enter a value between 0 and 23."),mostCurrent._gl._appname,mostCurrent._gl._trad(mostCurrent.activityBA,"Ok"),"","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"appicon.png").getObject(),mostCurrent.activityBA);
 };
return "";
}
/**
 * Any real edit unticks the box, so a new period only takes effect when the user ticks it again
 * and the checks in _checkboxsuspend_checkedchange run. Setting the same text changes nothing.
 */
public static String  _edittextsuspendhhfrom_textchanged(String _oldtext,String _newtext) throws Exception{
if (_oldtext.equals(_newtext)==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._checkboxsuspend.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
public static String  _edittextsuspendhhtill_enterpressed() throws Exception{
if (mostCurrent._gl._testhh(mostCurrent.activityBA,mostCurrent._edittextsuspendhhtill.getText())==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox2(mostCurrent._gl._trad(mostCurrent.activityBA,"Please enter a value between 0 and 23."),mostCurrent._gl._appname,mostCurrent._gl._trad(mostCurrent.activityBA,"Ok"),"","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"appicon.png").getObject(),mostCurrent.activityBA);
 };
return "";
}
public static String  _edittextsuspendhhtill_textchanged(String _oldtext,String _newtext) throws Exception{
if (_oldtext.equals(_newtext)==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._checkboxsuspend.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
public static String  _edittextsuspendmmfrom_enterpressed() throws Exception{
if (mostCurrent._gl._testmm(mostCurrent.activityBA,mostCurrent._edittextsuspendmmfrom.getText())==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox2(mostCurrent._gl._trad(mostCurrent.activityBA,"Please enter a value between 0 and 59."),mostCurrent._gl._appname,mostCurrent._gl._trad(mostCurrent.activityBA,"Ok"),"","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"appicon.png").getObject(),mostCurrent.activityBA);
 };
return "";
}
public static String  _edittextsuspendmmfrom_textchanged(String _oldtext,String _newtext) throws Exception{
if (_oldtext.equals(_newtext)==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._checkboxsuspend.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
public static String  _edittextsuspendmmtill_enterpressed() throws Exception{
if (mostCurrent._gl._testmm(mostCurrent.activityBA,mostCurrent._edittextsuspendmmtill.getText())==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox2(mostCurrent._gl._trad(mostCurrent.activityBA,"Please enter a value between 0 and 59."),mostCurrent._gl._appname,mostCurrent._gl._trad(mostCurrent.activityBA,"Ok"),"","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"appicon.png").getObject(),mostCurrent.activityBA);
 };
return "";
}
public static String  _edittextsuspendmmtill_textchanged(String _oldtext,String _newtext) throws Exception{
if (_oldtext.equals(_newtext)==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._checkboxsuspend.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Runs through the "globals" event for each new instance, before activity_create. It gives every
 * view wrapper a fresh object and resets the static flags and sizes, so nothing built for an
 * earlier instance is reused.
 */
public static String  _globals() throws Exception{
_loading = anywheresoftware.b4a.keywords.Common.False;
_bmenucreated = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._buttonformenu = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._buttonformenuapptitle = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._buttonformenucurrent = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._applabel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._listviewoptions1 = new cb56.dataeasy.customlistview();
mostCurrent._bitmapdefaultsettings = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._bitmapdrawabluelight = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._paneltitle = new anywheresoftware.b4a.objects.PanelWrapper();
_listviewtop = 0;
_listviewheight = 0;
mostCurrent._cnv = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
// Heights are converted from dip to pixels here; at density 1.5, for instance, 65dip becomes about
// 98 px.
_listviewoptions1itemheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65));
_listviewoptions1itemdoubleheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (105));
_listviewoptions1itemholdthecycleheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (160));
mostCurrent._labelsuspendfromhours = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labelsuspendfromminutes = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._edittextsuspendhhfrom = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edittextsuspendmmfrom = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._labelsuspendtillhours = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labelsuspendtillminutes = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._edittextsuspendhhtill = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edittextsuspendmmtill = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._checkboxsuspend = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._ahquickaction3dmenu = new de.amberhome.quickaction.QuickAction3D();
// The PRO id 98 sits apart from the 1 to 5 range; the values only need to differ from one another
// for the dispatch in _ahquickaction3dmenu_click.
_actionid_menu_mainpage = (int) (1);
_actionid_menu_help = (int) (2);
_actionid_menu_share = (int) (3);
_actionid_menu_cb56apps = (int) (4);
_actionid_menu_exit = (int) (5);
_actionid_menu_pro = (int) (98);
mostCurrent._g = new anywheresoftware.b4a.agraham.gestures.Gestures();
_precx = (int) (0);
// Swipe threshold, in pixels for the current density: 100 px at density 2.
_gesturesfeeling = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50));
return "";
}
/**
 * Only a tap on the DEFAULT row does anything: it offers to reset all options, and the reset is
 * refused while the service is not paused.
 */
public static String  _listviewoptions1_itemclick(int _position,Object _value) throws Exception{
cb56.dataeasy.options1._typelistviewoptions1data _dd = null;
String _mes = "";
int _ret = 0;
if (_loading==anywheresoftware.b4a.keywords.Common.False) { 
_dd = new cb56.dataeasy.options1._typelistviewoptions1data();
try {
// The hold-the-cycle row was added with the string "" as its value, so this cast fails for it, and
// the catch returns without doing anything.
_dd = (cb56.dataeasy.options1._typelistviewoptions1data)(_value);
 } 
       catch (Exception e11) {
			processBA.setLastException(e11);
if (true) return "";
 };
if (_dd.Key.equals("DEFAULT")) { 
if (anywheresoftware.b4a.keywords.Common.IsPaused(mostCurrent.activityBA,mostCurrent._dataeasyservice.getObject())==anywheresoftware.b4a.keywords.Common.False) { 
_mes = mostCurrent._gl._trad(mostCurrent.activityBA,"This option is disabled while service is running.")+"\n\n";
_mes = _mes+mostCurrent._gl._trad(mostCurrent.activityBA,"To reset all options to default values go to main page, stop the Service and try again.");
anywheresoftware.b4a.keywords.Common.Msgbox2(_mes,mostCurrent._gl._appname,mostCurrent._gl._trad(mostCurrent.activityBA,"ok"),"","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"appicon.png").getObject(),mostCurrent.activityBA);
 }else {
_mes = mostCurrent._gl._trad(mostCurrent.activityBA,"This will reset all options to default values")+".";
_ret = anywheresoftware.b4a.keywords.Common.Msgbox2(_mes,mostCurrent._gl._appname,mostCurrent._gl._trad(mostCurrent.activityBA,"Ok"),mostCurrent._gl._trad(mostCurrent.activityBA,"Cancel"),"",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"defaultsettings.png").getObject(),mostCurrent.activityBA);
// Cancel leaves everything as it was; any other answer goes on to the reset.
if (_ret==anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
 }else {
try {
// Settings.txt is deleted from the internal folder before _gl._readsettings and _gl._savesettings
// run. If the delete throws, a toast is shown and the method stops without touching anything else.
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Settings.txt");
 } 
       catch (Exception e20) {
			processBA.setLastException(e20);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(mostCurrent._gl._trad(mostCurrent.activityBA,"Error, please try reinstall the App")+".",anywheresoftware.b4a.keywords.Common.False);
if (true) return "";
 };
// The flag is set on main before main is started, then this screen finishes, so Back does not
// return to the options list.
cb56.dataeasy.main._primavolta = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._gl._readsettings(mostCurrent.activityBA);
mostCurrent._gl._savesettings(mostCurrent.activityBA);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(mostCurrent._gl._trad(mostCurrent.activityBA,"All options has been set to default values")+".",anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,cb56.dataeasy.main.getObject());
mostCurrent._activity.Finish();
 };
 };
 };
 };
return "";
}
/**
 * Same reset flow as a tap on the DEFAULT row, but reached from the round button inside that row,
 * whose row is found from the event sender.
 */
public static String  _listviewoptions1buttonsetting_click() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _tempbutton = null;
cb56.dataeasy.options1._typelistviewoptions1data _dd = null;
int _i = 0;
String _mes = "";
int _ret = 0;
if (_loading==anywheresoftware.b4a.keywords.Common.False) { 
// Settings are read before anything is compared or changed, so values stored elsewhere since the
// list was built are not overwritten.
mostCurrent._gl._readsettings(mostCurrent.activityBA);
_tempbutton = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_dd = new cb56.dataeasy.options1._typelistviewoptions1data();
try {
// The sender is wrapped as a view, _getitemfromview finds its row index, and _getvalue returns the
// record stored with that row. Any failure is logged and the click ignored.
_tempbutton = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_i = mostCurrent._listviewoptions1._getitemfromview(_tempbutton);
_dd = (cb56.dataeasy.options1._typelistviewoptions1data)(mostCurrent._listviewoptions1._getvalue(_i));
 } 
       catch (Exception e10) {
			processBA.setLastException(e10);
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage());
if (true) return "";
 };
if (_dd.Key.equals("DEFAULT")) { 
if (anywheresoftware.b4a.keywords.Common.IsPaused(mostCurrent.activityBA,mostCurrent._dataeasyservice.getObject())==anywheresoftware.b4a.keywords.Common.False) { 
_mes = mostCurrent._gl._trad(mostCurrent.activityBA,"This option is disabled while service is running.")+"\n\n";
_mes = _mes+mostCurrent._gl._trad(mostCurrent.activityBA,"To reset all options to default values go to main page, stop the Service and try again.");
anywheresoftware.b4a.keywords.Common.Msgbox2(_mes,mostCurrent._gl._appname,mostCurrent._gl._trad(mostCurrent.activityBA,"ok"),"","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"appicon.png").getObject(),mostCurrent.activityBA);
 }else {
_mes = mostCurrent._gl._trad(mostCurrent.activityBA,"This will reset all options to default values")+".";
_ret = anywheresoftware.b4a.keywords.Common.Msgbox2(_mes,mostCurrent._gl._appname,mostCurrent._gl._trad(mostCurrent.activityBA,"Ok"),mostCurrent._gl._trad(mostCurrent.activityBA,"Cancel"),"",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"defaultsettings.png").getObject(),mostCurrent.activityBA);
if (_ret==anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
 }else {
try {
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Settings.txt");
 } 
       catch (Exception e20) {
			processBA.setLastException(e20);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(mostCurrent._gl._trad(mostCurrent.activityBA,"Error, please try reinstall the App")+".",anywheresoftware.b4a.keywords.Common.False);
if (true) return "";
 };
cb56.dataeasy.main._primavolta = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._gl._readsettings(mostCurrent.activityBA);
mostCurrent._gl._savesettings(mostCurrent.activityBA);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(mostCurrent._gl._trad(mostCurrent.activityBA,"All options has been set to default values")+".",anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,cb56.dataeasy.main.getObject());
mostCurrent._activity.Finish();
 };
 };
 };
 };
return "";
}
/**
 * Handles every settings checkbox. The row record's Key selects which _settings_* string becomes
 * "1" or "0", and one _gl._savesettings call at the end covers all branches that did not return
 * early.
 */
public static String  _listviewoptions1checksetting_checkedchange(boolean _checked) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pp = null;
anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _tempcb = null;
int _i = 0;
cb56.dataeasy.options1._typelistviewoptions1data _dd = null;
if (_loading==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._gl._readsettings(mostCurrent.activityBA);
_pp = new anywheresoftware.b4a.objects.PanelWrapper();
_tempcb = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_i = 0;
_dd = new cb56.dataeasy.options1._typelistviewoptions1data();
try {
// The checkbox itself is the sender, so its row index comes from _getitemfromview; the panel for
// that index then provides the same checkbox as a typed wrapper.
_i = mostCurrent._listviewoptions1._getitemfromview((anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA))));
_pp = mostCurrent._listviewoptions1._getpanel(_i);
// the checkbox is the third view added to the item panel
_tempcb.setObject((android.widget.CheckBox)(_pp.GetView((int) (2)).getObject()));
_dd = (cb56.dataeasy.options1._typelistviewoptions1data)(mostCurrent._listviewoptions1._getvalue(_i));
 } 
       catch (Exception e16) {
			processBA.setLastException(e16);
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage());
if (true) return "";
 };
// Show Notification is restricted twice: first to the PRO flag, then to a paused service.
if (_dd.Key.equals("SHOW_NOTIFICATION")) { 
if (mostCurrent._gl._bpro==anywheresoftware.b4a.keywords.Common.False) { 
// Without PRO the box is forced back to ticked and the upgrade offer is shown; nothing is saved.
_tempcb.setChecked(anywheresoftware.b4a.keywords.Common.True);
_messagebuypro();
if (true) return "";
 };
// Show Notification, Start at Boot and Connect When Plugged are frozen while the service is not
// paused: the box is reset to the saved value and a message explains why.
if (anywheresoftware.b4a.keywords.Common.IsPaused(mostCurrent.activityBA,mostCurrent._dataeasyservice.getObject())==anywheresoftware.b4a.keywords.Common.False) { 
if (mostCurrent._gl._settings_shownotification.equals("1")) { 
_tempcb.setChecked(anywheresoftware.b4a.keywords.Common.True);
 }else {
_tempcb.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
_messageoptiondisablewhenrunning();
if (true) return "";
 };
if (_tempcb.getChecked()) { 
mostCurrent._gl._settings_shownotification = "1";}
else {
mostCurrent._gl._settings_shownotification = "0";};
 }else 
{ 
if (_dd.Key.equals("START_AT_BOOT")) { 
if (anywheresoftware.b4a.keywords.Common.IsPaused(mostCurrent.activityBA,mostCurrent._dataeasyservice.getObject())==anywheresoftware.b4a.keywords.Common.False) { 
if (mostCurrent._gl._settings_startatboot.equals("1")) { 
_tempcb.setChecked(anywheresoftware.b4a.keywords.Common.True);
 }else {
_tempcb.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
_messageoptiondisablewhenrunning();
if (true) return "";
 };
if (_tempcb.getChecked()) { 
mostCurrent._gl._settings_startatboot = "1";}
else {
mostCurrent._gl._settings_startatboot = "0";};
 }else 
{ 
// Sounds, Vibration, Close UI on Start and both wake locks can change even while the service is
// not paused.
if (_dd.Key.equals("PLAY_SOUND")) { 
if (_tempcb.getChecked()) { 
mostCurrent._gl._settings_playsound = "1";}
else {
mostCurrent._gl._settings_playsound = "0";};
 }else 
{ 
if (_dd.Key.equals("VIBRATION")) { 
if (_tempcb.getChecked()) { 
mostCurrent._gl._settings_vibration = "1";}
else {
mostCurrent._gl._settings_vibration = "0";};
 }else 
{ 
if (_dd.Key.equals("USE_MOBILE_DATA_WAKE_LOCK")) { 
if (_tempcb.getChecked()) { 
mostCurrent._gl._settings_usemobiledatawakelock = "1";}
else {
mostCurrent._gl._settings_usemobiledatawakelock = "0";};
// Only the two wake-lock options also call _gl._postponicyclesalways after storing the new value.
mostCurrent._gl._postponicyclesalways(mostCurrent.activityBA);
 }else 
{ 
if (_dd.Key.equals("USE_WIFI_WAKE_LOCK")) { 
if (_tempcb.getChecked()) { 
mostCurrent._gl._settings_usewifiwakelock = "1";}
else {
mostCurrent._gl._settings_usewifiwakelock = "0";};
mostCurrent._gl._postponicyclesalways(mostCurrent.activityBA);
 }else 
{ 
if (_dd.Key.equals("EXIT_ON_COMMAND")) { 
if (_tempcb.getChecked()) { 
mostCurrent._gl._settings_exitoncommand = "1";}
else {
mostCurrent._gl._settings_exitoncommand = "0";};
 }else 
{ 
if (_dd.Key.equals("CONNECT_WHEN_PLUGGED")) { 
if (anywheresoftware.b4a.keywords.Common.IsPaused(mostCurrent.activityBA,mostCurrent._dataeasyservice.getObject())==anywheresoftware.b4a.keywords.Common.False) { 
if (mostCurrent._gl._settings_connectwhenplugged.equals("1")) { 
_tempcb.setChecked(anywheresoftware.b4a.keywords.Common.True);
 }else {
_tempcb.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
_messageoptiondisablewhenrunning();
if (true) return "";
 };
if (_tempcb.getChecked()) { 
mostCurrent._gl._settings_connectwhenplugged = "1";}
else {
mostCurrent._gl._settings_connectwhenplugged = "0";};
 }}}}}}}};
// Reached for every key that did not return early, including unknown keys, in which case nothing
// has changed before the save.
mostCurrent._gl._savesettings(mostCurrent.activityBA);
 };
return "";
}
/**
 * Builds one settings row from _data[0]: a title label, a subtitle label, and then one control
 * chosen by KeyType. That order matters, because the checkbox handler reads the control as view 2.
 */
public static anywheresoftware.b4a.objects.PanelWrapper  _listviewoptions1createlistitem(cb56.dataeasy.options1._typelistviewoptions1data[] _data) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pp = null;
int _w = 0;
int _h = 0;
int _bwidth = 0;
int _bheight = 0;
int _spwidth = 0;
int _spheight = 0;
int _bleft = 0;
int _btleft = 0;
int _spleft = 0;
int _tleft = 0;
int _twidth = 0;
String _t = "";
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
String _t2 = "";
anywheresoftware.b4a.objects.LabelWrapper _lbl2 = null;
anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cb = null;
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
anywheresoftware.b4a.objects.SpinnerWrapper _sp = null;
_pp = new anywheresoftware.b4a.objects.PanelWrapper();
_pp.Initialize(mostCurrent.activityBA,"");
_pp.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
// The checkbox and button are 36dip squares and a spinner is 120 by 38dip. Three keys get a 300dip
// spinner placed on its own line under the title.
_w = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36));
_h = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36));
_bwidth = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36));
_bheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36));
_spwidth = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (120));
if (_data[(int) (0)].Key.equals("ON_SCREEN_ON_UNPLUGGED")) { 
_spwidth = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (300));
 }else if(_data[(int) (0)].Key.equals("ON_PLUGGED")) { 
_spwidth = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (300));
 }else if(_data[(int) (0)].Key.equals("CLOSE_CONNECTIONS_DELAY")) { 
_spwidth = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (300));
 };
_spheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (38));
// Example at density 3 with a list 1080 px wide: a checkbox starts at 1080 - 108 - 54 = 918 px
// from the left.
_bleft = (int) (mostCurrent._listviewoptions1._asview().getWidth()-_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (18)));
_btleft = (int) (mostCurrent._listviewoptions1._asview().getWidth()-_bwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (18)));
if (_data[(int) (0)].Key.equals("ON_SCREEN_ON_UNPLUGGED")) { 
_spleft = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5));
 }else if(_data[(int) (0)].Key.equals("ON_PLUGGED")) { 
_spleft = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5));
 }else if(_data[(int) (0)].Key.equals("CLOSE_CONNECTIONS_DELAY")) { 
_spleft = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5));
 }else {
// A narrow spinner sits at the right edge: at density 3 and 1080 px, left = 1080 - 360 - 39 = 681.
// The wide spinners start 5dip from the left instead.
_spleft = (int) (mostCurrent._listviewoptions1._asview().getWidth()-_spwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (13)));
 };
_tleft = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2));
// The title width stops 1dip before the control. With the numbers above, a checkbox row allows 918
// - 6 - 3 = 909 px, and a wide-spinner row allows the list width minus 13dip because its spinner
// is on the next line.
if (_data[(int) (0)].KeyType.equals("CHECKBOX")) { 
_twidth = (int) ((_bleft-_tleft-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))));
 }else if(_data[(int) (0)].KeyType.equals("BUTTON")) { 
_twidth = (int) ((_btleft-_tleft-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))));
 }else if(_data[(int) (0)].KeyType.equals("SPINNER")) { 
if (_data[(int) (0)].Key.equals("ON_SCREEN_ON_UNPLUGGED")) { 
_twidth = (int) ((mostCurrent._listviewoptions1._asview().getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (13))));
 }else if(_data[(int) (0)].Key.equals("ON_PLUGGED")) { 
_twidth = (int) ((mostCurrent._listviewoptions1._asview().getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (13))));
 }else if(_data[(int) (0)].Key.equals("CLOSE_CONNECTIONS_DELAY")) { 
_twidth = (int) ((mostCurrent._listviewoptions1._asview().getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (13))));
 }else {
_twidth = (int) ((_spleft-_tleft-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))));
 };
 }else {
// Any other KeyType leaves a title width of 0.
_twidth = 0;
 };
// The full title is measured first at size 16, so titles that already fit are never touched.
_t = _data[(int) (0)].KeyText;
// shorten the title with "..." until it fits
if (mostCurrent._cnv.MeasureStringWidth(_t,anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,(float) (16))>_twidth) { 
// Each pass drops one character and measures again with "..." included, so the final text with its
// ellipsis fits the computed width.
while (mostCurrent._cnv.MeasureStringWidth(_t+"...",anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,(float) (16))>_twidth) {
_t = _t.substring((int) (0),(int) (_t.length()-1));
 }
;
_t = _t+"...";
 };
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(mostCurrent.activityBA,"");
_lbl.setTextSize((float) (16));
_lbl.setText(_t);
_lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// The title label is the row's view 0, 10dip from the top and as tall as a normal row.
_pp.AddView((android.view.View)(_lbl.getObject()),_tleft,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (mostCurrent._listviewoptions1._asview().getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))),_listviewoptions1itemheight);
_tleft = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2));
// The subtitle may use nearly the whole row width (minus 10dip), since it sits below any control.
_twidth = (int) (mostCurrent._listviewoptions1._asview().getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_t2 = _data[(int) (0)].KeyText2;
if (mostCurrent._cnv.MeasureStringWidth(_t2,anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,(float) (12))>_twidth) {
while (mostCurrent._cnv.MeasureStringWidth(_t2+"...",anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,(float) (12))>_twidth) {
_t2 = _t2.substring((int) (0),(int) (_t2.length()-1));
 }
;
_t2 = _t2+"...";
 };
_lbl2 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl2.Initialize(mostCurrent.activityBA,"");
_lbl2.setTextSize((float) (12));
_lbl2.setText(_t2);
_lbl2.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (150),(int) (150)));
// For the three wide-spinner rows the subtitle moves from 42dip down to 83dip, below the spinner
// placed at 35dip; these rows are added with the double height.
if (_data[(int) (0)].Key.equals("ON_SCREEN_ON_UNPLUGGED")) { 
_pp.AddView((android.view.View)(_lbl2.getObject()),_tleft,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (83)),(int) (mostCurrent._listviewoptions1._asview().getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))),_listviewoptions1itemheight);
 }else if(_data[(int) (0)].Key.equals("ON_PLUGGED")) { 
_pp.AddView((android.view.View)(_lbl2.getObject()),_tleft,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (83)),(int) (mostCurrent._listviewoptions1._asview().getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))),_listviewoptions1itemheight);
 }else if(_data[(int) (0)].Key.equals("CLOSE_CONNECTIONS_DELAY")) { 
_pp.AddView((android.view.View)(_lbl2.getObject()),_tleft,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (83)),(int) (mostCurrent._listviewoptions1._asview().getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))),_listviewoptions1itemheight);
 }else {
_pp.AddView((android.view.View)(_lbl2.getObject()),_tleft,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (42)),(int) (mostCurrent._listviewoptions1._asview().getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))),_listviewoptions1itemheight);
 };
// The control becomes view 2 of the panel. Its event prefix decides which handler runs, for
// example "ListViewOptions1CheckSetting" leads to _listviewoptions1checksetting_checkedchange.
if (_data[(int) (0)].KeyType.equals("CHECKBOX")) { 
_cb = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_cb.Initialize(mostCurrent.activityBA,"ListViewOptions1CheckSetting");
// Only the exact string "1" ticks the box; any other stored value, empty included, shows it
// unticked.
if (_data[(int) (0)].Value.equals("1")) { 
_cb.setChecked(anywheresoftware.b4a.keywords.Common.True);
 }else {
_cb.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
_pp.AddView((android.view.View)(_cb.getObject()),_bleft,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_w,_h);
_cb.setWidth(_w);
_cb.setHeight(_h);
 }else if(_data[(int) (0)].KeyType.equals("BUTTON")) { 
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn.Initialize(mostCurrent.activityBA,"ListViewOptions1ButtonSetting");
_pp.AddView((android.view.View)(_btn.getObject()),_btleft,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_bwidth,_bheight);
_btn.setWidth(_bwidth);
_btn.setHeight(_bheight);
// Only the DEFAULT button gets an image, the bitmap loaded in _activity_resume.
if (_data[(int) (0)].Key.equals("DEFAULT")) { 
_btn.SetBackgroundImage((android.graphics.Bitmap)(mostCurrent._bitmapdefaultsettings.getObject()));
 };
 }else if(_data[(int) (0)].KeyType.equals("SPINNER")) { 
// Spinner events go to _listviewoptions1spinnersetting_itemclick, which maps positions back to the
// same stored values used here.
_sp = new anywheresoftware.b4a.objects.SpinnerWrapper();
_sp.Initialize(mostCurrent.activityBA,"ListViewOptions1SpinnerSetting");
if (_data[(int) (0)].Key.equals("ON_SCREEN_ON_UNPLUGGED")) { 
_pp.AddView((android.view.View)(_sp.getObject()),_spleft,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)),_spwidth,_spheight);
 }else if(_data[(int) (0)].Key.equals("ON_PLUGGED")) { 
_pp.AddView((android.view.View)(_sp.getObject()),_spleft,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)),_spwidth,_spheight);
 }else if(_data[(int) (0)].Key.equals("CLOSE_CONNECTIONS_DELAY")) { 
_pp.AddView((android.view.View)(_sp.getObject()),_spleft,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)),_spwidth,_spheight);
 }else {
_pp.AddView((android.view.View)(_sp.getObject()),_spleft,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_spwidth,_spheight);
 };
_sp.setWidth(_spwidth);
_sp.setHeight(_spheight);
// Stored values "1" to "5" select positions 0 to 4. Any other value selects position 4, the last
// entry.
if (_data[(int) (0)].Key.equals("ON_SCREEN_ON_UNPLUGGED")) { 
_sp.Add("None");
_sp.Add("Mobile");
_sp.Add("Wifi");
_sp.Add("Mobile and Wifi");
_sp.Add("Wifi if available, otherwise Mobile");
if (_data[(int) (0)].Value.equals(BA.NumberToString(1))) { 
_sp.setSelectedIndex((int) (0));
 }else if(_data[(int) (0)].Value.equals(BA.NumberToString(2))) { 
_sp.setSelectedIndex((int) (1));
 }else if(_data[(int) (0)].Value.equals(BA.NumberToString(3))) { 
_sp.setSelectedIndex((int) (2));
 }else if(_data[(int) (0)].Value.equals(BA.NumberToString(4))) { 
_sp.setSelectedIndex((int) (3));
 }else if(_data[(int) (0)].Value.equals(BA.NumberToString(5))) { 
_sp.setSelectedIndex((int) (4));
 }else {
_sp.setSelectedIndex((int) (4));
 };
 }else if(_data[(int) (0)].Key.equals("ON_PLUGGED")) { 
_sp.Add("None");
_sp.Add("Mobile");
_sp.Add("Wifi");
_sp.Add("Mobile and Wifi");
_sp.Add("Wifi if available, otherwise Mobile");
if (_data[(int) (0)].Value.equals(BA.NumberToString(1))) { 
_sp.setSelectedIndex((int) (0));
 }else if(_data[(int) (0)].Value.equals(BA.NumberToString(2))) { 
_sp.setSelectedIndex((int) (1));
 }else if(_data[(int) (0)].Value.equals(BA.NumberToString(3))) { 
_sp.setSelectedIndex((int) (2));
 }else if(_data[(int) (0)].Value.equals(BA.NumberToString(4))) { 
_sp.setSelectedIndex((int) (3));
 }else if(_data[(int) (0)].Value.equals(BA.NumberToString(5))) { 
_sp.setSelectedIndex((int) (4));
 }else {
_sp.setSelectedIndex((int) (3));
 };
 }else if(_data[(int) (0)].Key.equals("CLOSE_CONNECTIONS_DELAY")) { 
_sp.Add("Immediately");
_sp.Add("After 15 seconds");
_sp.Add("After 30 seconds");
_sp.Add("After  60 seconds (1 minutes)");
_sp.Add("After 120 seconds (2 minutes)");
_sp.Add("After 180 seconds (3 minutes)");
_sp.Add("After 300 seconds (5 minutes)");
_sp.Add("After 600 seconds (10 minutes)");
_sp.Add("After 900 seconds (15 minutes)");
_sp.Add("After 1800 seconds (30 minutes)");
if (_data[(int) (0)].Value.equals(BA.NumberToString(10))) { 
_sp.setSelectedIndex((int) (0));
 }else if(_data[(int) (0)].Value.equals(BA.NumberToString(15))) { 
_sp.setSelectedIndex((int) (1));
 }else if(_data[(int) (0)].Value.equals(BA.NumberToString(30))) { 
_sp.setSelectedIndex((int) (2));
 }else if(_data[(int) (0)].Value.equals(BA.NumberToString(60))) { 
_sp.setSelectedIndex((int) (3));
 }else if(_data[(int) (0)].Value.equals(BA.NumberToString(120))) { 
_sp.setSelectedIndex((int) (4));
 }else if(_data[(int) (0)].Value.equals(BA.NumberToString(180))) { 
_sp.setSelectedIndex((int) (5));
 }else if(_data[(int) (0)].Value.equals(BA.NumberToString(300))) { 
_sp.setSelectedIndex((int) (6));
 }else if(_data[(int) (0)].Value.equals(BA.NumberToString(600))) { 
_sp.setSelectedIndex((int) (7));
 }else if(_data[(int) (0)].Value.equals(BA.NumberToString(900))) { 
_sp.setSelectedIndex((int) (8));
 }else if(_data[(int) (0)].Value.equals(BA.NumberToString(1800))) { 
_sp.setSelectedIndex((int) (9));
 }else {
_sp.setSelectedIndex((int) (0));
 };
 };
 };
// The panel is returned to _listviewoptions1load, which adds it to the list together with its row
// record.
if (true) return _pp;
return null;
}
/**
 * Builds the hold-the-cycle row: a title, from/till hour and minute fields, a "Set" checkbox and a
 * subtitle. The fields are stored on the instance so that the suspend handlers can read and reset
 * them.
 */
public static anywheresoftware.b4a.objects.PanelWrapper  _listviewoptions1createlistitemholdthecycle() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pp = null;
int _tleft = 0;
int _twidth = 0;
String _t = "";
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
int _t2left = 0;
int _t2width = 0;
String _t2 = "";
anywheresoftware.b4a.objects.LabelWrapper _lbl2 = null;
_pp = new anywheresoftware.b4a.objects.PanelWrapper();
_pp.Initialize(mostCurrent.activityBA,"");
_pp.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_tleft = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2));
_twidth = (int) ((mostCurrent._listviewoptions1._asview().getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (13))));
_t = mostCurrent._gl._trad(mostCurrent.activityBA,"Hold the Cycle");
if (mostCurrent._cnv.MeasureStringWidth(_t,anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,(float) (16))>_twidth) {
while (mostCurrent._cnv.MeasureStringWidth(_t+"...",anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,(float) (16))>_twidth) {
_t = _t.substring((int) (0),(int) (_t.length()-1));
 }
;
_t = _t+"...";
 };
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(mostCurrent.activityBA,"");
_lbl.setTextSize((float) (16));
_lbl.setText(_t);
_lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_pp.AddView((android.view.View)(_lbl.getObject()),_tleft,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (mostCurrent._listviewoptions1._asview().getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))),_listviewoptions1itemheight);
// Re-initializes the instance-level labels on each rebuild, since _activity_resume discards the
// previous list and its panels.
mostCurrent._labelsuspendfromhours.Initialize(mostCurrent.activityBA,"");
mostCurrent._labelsuspendfromhours.setText(mostCurrent._gl._trad(mostCurrent.activityBA,"From hours:"));
mostCurrent._labelsuspendfromhours.setTextSize((float) (12));
mostCurrent._labelsuspendfromhours.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._labelsuspendfromminutes.Initialize(mostCurrent.activityBA,"");
mostCurrent._labelsuspendfromminutes.setText(mostCurrent._gl._trad(mostCurrent.activityBA,"minutes:"));
mostCurrent._labelsuspendfromminutes.setTextSize((float) (12));
mostCurrent._labelsuspendfromminutes.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._labelsuspendtillhours.Initialize(mostCurrent.activityBA,"");
mostCurrent._labelsuspendtillhours.setText(mostCurrent._gl._trad(mostCurrent.activityBA,"Till hours:"));
mostCurrent._labelsuspendtillhours.setTextSize((float) (12));
mostCurrent._labelsuspendtillhours.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._labelsuspendtillminutes.Initialize(mostCurrent.activityBA,"");
mostCurrent._labelsuspendtillminutes.setText(mostCurrent._gl._trad(mostCurrent.activityBA,"minutes:"));
mostCurrent._labelsuspendtillminutes.setTextSize((float) (12));
mostCurrent._labelsuspendtillminutes.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// The event prefixes route text changes and Enter to the matching _edittextsuspend* handlers;
// TYPE_CLASS_NUMBER requests a numeric keyboard.
mostCurrent._edittextsuspendhhfrom.Initialize(mostCurrent.activityBA,"EditTextSuspendHHFrom");
mostCurrent._edittextsuspendhhfrom.setInputType(android.text.InputType.TYPE_CLASS_NUMBER);
mostCurrent._edittextsuspendhhfrom.setColor(mostCurrent._gl._coloresfondoedittext);
mostCurrent._edittextsuspendmmfrom.Initialize(mostCurrent.activityBA,"EditTextSuspendMMFrom");
mostCurrent._edittextsuspendmmfrom.setInputType(android.text.InputType.TYPE_CLASS_NUMBER);
mostCurrent._edittextsuspendmmfrom.setColor(mostCurrent._gl._coloresfondoedittext);
mostCurrent._edittextsuspendhhtill.Initialize(mostCurrent.activityBA,"EditTextSuspendHHTill");
mostCurrent._edittextsuspendhhtill.setInputType(android.text.InputType.TYPE_CLASS_NUMBER);
mostCurrent._edittextsuspendhhtill.setColor(mostCurrent._gl._coloresfondoedittext);
mostCurrent._edittextsuspendmmtill.Initialize(mostCurrent.activityBA,"EditTextSuspendMMTill");
mostCurrent._edittextsuspendmmtill.setInputType(android.text.InputType.TYPE_CLASS_NUMBER);
mostCurrent._edittextsuspendmmtill.setColor(mostCurrent._gl._coloresfondoedittext);
// The checkbox is initialized before the texts are set, because setting them fires the text-change
// handlers, which call setChecked on it.
mostCurrent._checkboxsuspend.Initialize(mostCurrent.activityBA,"CheckBoxSuspend");
mostCurrent._checkboxsuspend.setText(" "+mostCurrent._gl._trad(mostCurrent.activityBA,"Set"));
// The saved texts are applied first and the saved checked state last, so the unticking done by the
// text-change handlers is overridden by the stored state.
mostCurrent._edittextsuspendhhfrom.setText(mostCurrent._gl._settings_suspendhhfrom);
mostCurrent._edittextsuspendmmfrom.setText(mostCurrent._gl._settings_suspendmmfrom);
mostCurrent._edittextsuspendhhtill.setText(mostCurrent._gl._settings_suspendhhtill);
mostCurrent._edittextsuspendmmtill.setText(mostCurrent._gl._settings_suspendmmtill);
// Only "0" shows the box unticked; any other stored value, empty included, shows it ticked.
if ((mostCurrent._gl._settings_suspend).equals("0")) { 
mostCurrent._checkboxsuspend.setChecked(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._checkboxsuspend.setChecked(anywheresoftware.b4a.keywords.Common.True);
 };
mostCurrent._checkboxsuspend.setTextSize((float) (12));
mostCurrent._checkboxsuspend.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._checkboxsuspend.setGravity((int) (anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL+anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
// Fixed dip grid: labels on lines at 55 and 105dip, two-digit fields at 85 and 190dip on lines at
// 38 and 88dip, and the checkbox at 245dip beside the second line.
_pp.AddView((android.view.View)(mostCurrent._labelsuspendfromhours.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (55)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (140)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
_pp.AddView((android.view.View)(mostCurrent._edittextsuspendhhfrom.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (85)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (38)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (43)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (38)));
_pp.AddView((android.view.View)(mostCurrent._labelsuspendfromminutes.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (137)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (55)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (140)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
_pp.AddView((android.view.View)(mostCurrent._edittextsuspendmmfrom.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (190)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (38)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (43)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (38)));
_pp.AddView((android.view.View)(mostCurrent._labelsuspendtillhours.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (105)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (140)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
_pp.AddView((android.view.View)(mostCurrent._edittextsuspendhhtill.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (85)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (88)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (43)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (38)));
_pp.AddView((android.view.View)(mostCurrent._labelsuspendtillminutes.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (137)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (105)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (140)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
_pp.AddView((android.view.View)(mostCurrent._edittextsuspendmmtill.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (190)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (88)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (43)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (38)));
_pp.AddView((android.view.View)(mostCurrent._checkboxsuspend.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (245)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (93)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)));
_t2left = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2));
_t2width = (int) (mostCurrent._listviewoptions1._asview().getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
// The subtitle goes at 135dip, below both time lines, within the 160dip height given to this row.
_t2 = mostCurrent._gl._trad(mostCurrent.activityBA,"Suspend the Cycle during the specified period");
if (mostCurrent._cnv.MeasureStringWidth(_t2,anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,(float) (12))>_t2width) {
while (mostCurrent._cnv.MeasureStringWidth(_t2+"...",anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,(float) (12))>_t2width) {
_t2 = _t2.substring((int) (0),(int) (_t2.length()-1));
 }
;
_t2 = _t2+"...";
 };
_lbl2 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl2.Initialize(mostCurrent.activityBA,"");
_lbl2.setTextSize((float) (12));
_lbl2.setText(_t2);
_lbl2.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (150),(int) (150)));
_pp.AddView((android.view.View)(_lbl2.getObject()),_t2left,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (135)),(int) (mostCurrent._listviewoptions1._asview().getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))),_listviewoptions1itemheight);
if (true) return _pp;
return null;
}
/**
 * Builds a section header row with one large yellow label. It is the only row type that also
 * reacts to a right swipe, through the touch listeners set at the end.
 */
public static anywheresoftware.b4a.objects.PanelWrapper  _listviewoptions1createlistitemseparator(cb56.dataeasy.options1._typelistviewoptions1data[] _data) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pp = null;
int _tleft = 0;
int _twidth = 0;
String _t = "";
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
_pp = new anywheresoftware.b4a.objects.PanelWrapper();
_pp.Initialize(mostCurrent.activityBA,"");
_pp.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_tleft = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2));
_twidth = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0));
// For any KeyType other than SEPARATOR the allowed width stays 0.
if (_data[(int) (0)].KeyType.equals("SEPARATOR")) { 
_twidth = (int) ((mostCurrent._listviewoptions1._asview().getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))));
 };
_t = _data[(int) (0)].KeyText;
if (mostCurrent._cnv.MeasureStringWidth(_t,anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,(float) (24))>_twidth) {
while (mostCurrent._cnv.MeasureStringWidth(_t+"...",anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,(float) (24))>_twidth) {
_t = _t.substring((int) (0),(int) (_t.length()-1));
 }
;
_t = _t+"...";
 };
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(mostCurrent.activityBA,"");
_lbl.setTextSize((float) (24));
_lbl.setText(_t);
_lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
_pp.AddView((android.view.View)(_lbl.getObject()),_tleft,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),(int) (mostCurrent._listviewoptions1._asview().getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))),_listviewoptions1itemheight);
// Both the label and its panel get the listener, so a swipe starting on either the text or the
// empty area of the header is detected.
mostCurrent._g.SetOnTouchListener(mostCurrent.activityBA,(android.view.View)(_lbl.getObject()),"Touch_Gestures_Previous");
mostCurrent._g.SetOnTouchListener(mostCurrent.activityBA,(android.view.View)(_pp.getObject()),"Touch_Gestures_Previous");
if (true) return _pp;
return null;
}
/**
 * Clears the list and adds every row in a fixed order: three separators with their checkbox and
 * spinner rows, the hold-the-cycle row, and the DEFAULT button last. The value for each row comes
 * from the _settings_* strings after _gl._readsettings.
 */
public static String  _listviewoptions1load() throws Exception{
cb56.dataeasy.options1._typelistviewoptions1data[] _data = null;
mostCurrent._listviewoptions1._clear();
_data = new cb56.dataeasy.options1._typelistviewoptions1data[(int) (1)];
{
int d0 = _data.length;
for (int i0 = 0;i0 < d0;i0++) {
_data[i0] = new cb56.dataeasy.options1._typelistviewoptions1data();
}
}
;
mostCurrent._gl._readsettings(mostCurrent.activityBA);
// Each row gets a fresh one-element array. Its record is stored with the row, and the handlers
// later read it back through _getvalue to learn the Key.
_data = new cb56.dataeasy.options1._typelistviewoptions1data[(int) (1)];
{
int d0 = _data.length;
for (int i0 = 0;i0 < d0;i0++) {
_data[i0] = new cb56.dataeasy.options1._typelistviewoptions1data();
}
}
;
_data[(int) (0)].KeyType = "SEPARATOR";
_data[(int) (0)].Key = "";
_data[(int) (0)].Value = "";
_data[(int) (0)].KeyText = mostCurrent._gl._trad(mostCurrent.activityBA,"Connections Behaviour");
_data[(int) (0)].KeyText2 = "";
// The height passed here is the row's height in the list; separators use the normal 65dip height.
mostCurrent._listviewoptions1._add(_listviewoptions1createlistitemseparator(_data),_listviewoptions1itemheight,_data[(int) (0)]);
_data = new cb56.dataeasy.options1._typelistviewoptions1data[(int) (1)];
{
int d0 = _data.length;
for (int i0 = 0;i0 < d0;i0++) {
_data[i0] = new cb56.dataeasy.options1._typelistviewoptions1data();
}
}
;
_data[(int) (0)].KeyType = "SPINNER";
_data[(int) (0)].Key = "ON_SCREEN_ON_UNPLUGGED";
_data[(int) (0)].Value = mostCurrent._gl._settings_onscreenonunplugged;
_data[(int) (0)].KeyText = mostCurrent._gl._trad(mostCurrent.activityBA,"When Screen turns On . . .");
_data[(int) (0)].KeyText2 = mostCurrent._gl._trad(mostCurrent.activityBA,"Set Connections when the screen turns On or the Device is Unplugged and Suspend option is selected");
// The three spinner rows use the 105dip height, since their spinner and subtitle sit on separate
// lines.
mostCurrent._listviewoptions1._add(_listviewoptions1createlistitem(_data),_listviewoptions1itemdoubleheight,_data[(int) (0)]);
_data = new cb56.dataeasy.options1._typelistviewoptions1data[(int) (1)];
{
int d0 = _data.length;
for (int i0 = 0;i0 < d0;i0++) {
_data[i0] = new cb56.dataeasy.options1._typelistviewoptions1data();
}
}
;
_data[(int) (0)].KeyType = "SPINNER";
_data[(int) (0)].Key = "CLOSE_CONNECTIONS_DELAY";
_data[(int) (0)].Value = mostCurrent._gl._settings_closeconnectionsdelay;
_data[(int) (0)].KeyText = mostCurrent._gl._trad(mostCurrent.activityBA,"When the screen turns Off . . .");
_data[(int) (0)].KeyText2 = mostCurrent._gl._trad(mostCurrent.activityBA,"Stop Connections (for 'Cycle when Screen Off, Connect on Screen On' option)");
mostCurrent._listviewoptions1._add(_listviewoptions1createlistitem(_data),_listviewoptions1itemdoubleheight,_data[(int) (0)]);
_data = new cb56.dataeasy.options1._typelistviewoptions1data[(int) (1)];
{
int d0 = _data.length;
for (int i0 = 0;i0 < d0;i0++) {
_data[i0] = new cb56.dataeasy.options1._typelistviewoptions1data();
}
}
;
_data[(int) (0)].KeyType = "CHECKBOX";
_data[(int) (0)].Key = "CONNECT_WHEN_PLUGGED";
_data[(int) (0)].Value = mostCurrent._gl._settings_connectwhenplugged;
_data[(int) (0)].KeyText = mostCurrent._gl._trad(mostCurrent.activityBA,"Suspend when Plugged");
_data[(int) (0)].KeyText2 = mostCurrent._gl._trad(mostCurrent.activityBA,"Suspend the Cycle and Screen On Trapping when the Device is Plugged");
mostCurrent._listviewoptions1._add(_listviewoptions1createlistitem(_data),_listviewoptions1itemheight,_data[(int) (0)]);
_data = new cb56.dataeasy.options1._typelistviewoptions1data[(int) (1)];
{
int d0 = _data.length;
for (int i0 = 0;i0 < d0;i0++) {
_data[i0] = new cb56.dataeasy.options1._typelistviewoptions1data();
}
}
;
_data[(int) (0)].KeyType = "SPINNER";
_data[(int) (0)].Key = "ON_PLUGGED";
_data[(int) (0)].Value = mostCurrent._gl._settings_onplugged;
_data[(int) (0)].KeyText = mostCurrent._gl._trad(mostCurrent.activityBA,"When the Device is Plugged in . . .");
_data[(int) (0)].KeyText2 = mostCurrent._gl._trad(mostCurrent.activityBA,"Set Connections when the Device is Plugged in and Suspend option is selected");
mostCurrent._listviewoptions1._add(_listviewoptions1createlistitem(_data),_listviewoptions1itemdoubleheight,_data[(int) (0)]);
_data = new cb56.dataeasy.options1._typelistviewoptions1data[(int) (1)];
{
int d0 = _data.length;
for (int i0 = 0;i0 < d0;i0++) {
_data[i0] = new cb56.dataeasy.options1._typelistviewoptions1data();
}
}
;
_data[(int) (0)].KeyType = "SEPARATOR";
_data[(int) (0)].Key = "";
_data[(int) (0)].Value = "";
_data[(int) (0)].KeyText = mostCurrent._gl._trad(mostCurrent.activityBA,"Cycle Options");
_data[(int) (0)].KeyText2 = "";
mostCurrent._listviewoptions1._add(_listviewoptions1createlistitemseparator(_data),_listviewoptions1itemheight,_data[(int) (0)]);
// This row is stored with the plain string "" instead of a record, so tapping it fails the cast in
// _listviewoptions1_itemclick and does nothing.
mostCurrent._listviewoptions1._add(_listviewoptions1createlistitemholdthecycle(),_listviewoptions1itemholdthecycleheight,"");
_data = new cb56.dataeasy.options1._typelistviewoptions1data[(int) (1)];
{
int d0 = _data.length;
for (int i0 = 0;i0 < d0;i0++) {
_data[i0] = new cb56.dataeasy.options1._typelistviewoptions1data();
}
}
;
_data[(int) (0)].KeyType = "CHECKBOX";
_data[(int) (0)].Key = "PLAY_SOUND";
_data[(int) (0)].Value = mostCurrent._gl._settings_playsound;
_data[(int) (0)].KeyText = mostCurrent._gl._trad(mostCurrent.activityBA,"Sounds");
_data[(int) (0)].KeyText2 = mostCurrent._gl._trad(mostCurrent.activityBA,"Enable Sounds during Cycle");
mostCurrent._listviewoptions1._add(_listviewoptions1createlistitem(_data),_listviewoptions1itemheight,_data[(int) (0)]);
_data = new cb56.dataeasy.options1._typelistviewoptions1data[(int) (1)];
{
int d0 = _data.length;
for (int i0 = 0;i0 < d0;i0++) {
_data[i0] = new cb56.dataeasy.options1._typelistviewoptions1data();
}
}
;
_data[(int) (0)].KeyType = "CHECKBOX";
_data[(int) (0)].Key = "VIBRATION";
_data[(int) (0)].Value = mostCurrent._gl._settings_vibration;
_data[(int) (0)].KeyText = mostCurrent._gl._trad(mostCurrent.activityBA,"Vibration");
_data[(int) (0)].KeyText2 = mostCurrent._gl._trad(mostCurrent.activityBA,"Enable Vibration during Cycle");
mostCurrent._listviewoptions1._add(_listviewoptions1createlistitem(_data),_listviewoptions1itemheight,_data[(int) (0)]);
_data = new cb56.dataeasy.options1._typelistviewoptions1data[(int) (1)];
{
int d0 = _data.length;
for (int i0 = 0;i0 < d0;i0++) {
_data[i0] = new cb56.dataeasy.options1._typelistviewoptions1data();
}
}
;
_data[(int) (0)].KeyType = "SEPARATOR";
_data[(int) (0)].Key = "";
_data[(int) (0)].Value = "";
_data[(int) (0)].KeyText = mostCurrent._gl._trad(mostCurrent.activityBA,"Advanced Cycle Options");
_data[(int) (0)].KeyText2 = "";
mostCurrent._listviewoptions1._add(_listviewoptions1createlistitemseparator(_data),_listviewoptions1itemheight,_data[(int) (0)]);
_data = new cb56.dataeasy.options1._typelistviewoptions1data[(int) (1)];
{
int d0 = _data.length;
for (int i0 = 0;i0 < d0;i0++) {
_data[i0] = new cb56.dataeasy.options1._typelistviewoptions1data();
}
}
;
_data[(int) (0)].KeyType = "CHECKBOX";
_data[(int) (0)].Key = "USE_MOBILE_DATA_WAKE_LOCK";
_data[(int) (0)].Value = mostCurrent._gl._settings_usemobiledatawakelock;
_data[(int) (0)].KeyText = mostCurrent._gl._trad(mostCurrent.activityBA,"Mobile Wake Lock");
_data[(int) (0)].KeyText2 = mostCurrent._gl._trad(mostCurrent.activityBA,"Keep Mobile Connection Awake while the device is sleeping");
mostCurrent._listviewoptions1._add(_listviewoptions1createlistitem(_data),_listviewoptions1itemheight,_data[(int) (0)]);
_data = new cb56.dataeasy.options1._typelistviewoptions1data[(int) (1)];
{
int d0 = _data.length;
for (int i0 = 0;i0 < d0;i0++) {
_data[i0] = new cb56.dataeasy.options1._typelistviewoptions1data();
}
}
;
_data[(int) (0)].KeyType = "CHECKBOX";
_data[(int) (0)].Key = "USE_WIFI_WAKE_LOCK";
_data[(int) (0)].Value = mostCurrent._gl._settings_usewifiwakelock;
_data[(int) (0)].KeyText = mostCurrent._gl._trad(mostCurrent.activityBA,"Wifi Wake Lock");
_data[(int) (0)].KeyText2 = mostCurrent._gl._trad(mostCurrent.activityBA,"Keep Wifi Connection Awake while the device is sleeping");
mostCurrent._listviewoptions1._add(_listviewoptions1createlistitem(_data),_listviewoptions1itemheight,_data[(int) (0)]);
_data = new cb56.dataeasy.options1._typelistviewoptions1data[(int) (1)];
{
int d0 = _data.length;
for (int i0 = 0;i0 < d0;i0++) {
_data[i0] = new cb56.dataeasy.options1._typelistviewoptions1data();
}
}
;
_data[(int) (0)].KeyType = "SEPARATOR";
_data[(int) (0)].Key = "";
_data[(int) (0)].Value = "";
_data[(int) (0)].KeyText = mostCurrent._gl._trad(mostCurrent.activityBA,"Advanced Settings");
_data[(int) (0)].KeyText2 = "";
mostCurrent._listviewoptions1._add(_listviewoptions1createlistitemseparator(_data),_listviewoptions1itemheight,_data[(int) (0)]);
_data = new cb56.dataeasy.options1._typelistviewoptions1data[(int) (1)];
{
int d0 = _data.length;
for (int i0 = 0;i0 < d0;i0++) {
_data[i0] = new cb56.dataeasy.options1._typelistviewoptions1data();
}
}
;
_data[(int) (0)].KeyType = "CHECKBOX";
_data[(int) (0)].Key = "SHOW_NOTIFICATION";
_data[(int) (0)].Value = mostCurrent._gl._settings_shownotification;
_data[(int) (0)].KeyText = mostCurrent._gl._trad(mostCurrent.activityBA,"Show Notification");
_data[(int) (0)].KeyText2 = mostCurrent._gl._trad(mostCurrent.activityBA,"Show Notification Icon");
mostCurrent._listviewoptions1._add(_listviewoptions1createlistitem(_data),_listviewoptions1itemheight,_data[(int) (0)]);
_data = new cb56.dataeasy.options1._typelistviewoptions1data[(int) (1)];
{
int d0 = _data.length;
for (int i0 = 0;i0 < d0;i0++) {
_data[i0] = new cb56.dataeasy.options1._typelistviewoptions1data();
}
}
;
_data[(int) (0)].KeyType = "CHECKBOX";
_data[(int) (0)].Key = "START_AT_BOOT";
_data[(int) (0)].Value = mostCurrent._gl._settings_startatboot;
_data[(int) (0)].KeyText = mostCurrent._gl._trad(mostCurrent.activityBA,"Start at Boot");
_data[(int) (0)].KeyText2 = mostCurrent._gl._trad(mostCurrent.activityBA,"Start the Cycle when the Device is switched on");
mostCurrent._listviewoptions1._add(_listviewoptions1createlistitem(_data),_listviewoptions1itemheight,_data[(int) (0)]);
_data = new cb56.dataeasy.options1._typelistviewoptions1data[(int) (1)];
{
int d0 = _data.length;
for (int i0 = 0;i0 < d0;i0++) {
_data[i0] = new cb56.dataeasy.options1._typelistviewoptions1data();
}
}
;
_data[(int) (0)].KeyType = "CHECKBOX";
_data[(int) (0)].Key = "EXIT_ON_COMMAND";
_data[(int) (0)].Value = mostCurrent._gl._settings_exitoncommand;
_data[(int) (0)].KeyText = mostCurrent._gl._trad(mostCurrent.activityBA,"Close UI on Start");
_data[(int) (0)].KeyText2 = mostCurrent._gl._trad(mostCurrent.activityBA,"Close the User Interface when you start the Cycle");
mostCurrent._listviewoptions1._add(_listviewoptions1createlistitem(_data),_listviewoptions1itemheight,_data[(int) (0)]);
_data = new cb56.dataeasy.options1._typelistviewoptions1data[(int) (1)];
{
int d0 = _data.length;
for (int i0 = 0;i0 < d0;i0++) {
_data[i0] = new cb56.dataeasy.options1._typelistviewoptions1data();
}
}
;
_data[(int) (0)].KeyType = "BUTTON";
_data[(int) (0)].Key = "DEFAULT";
_data[(int) (0)].Value = "";
_data[(int) (0)].KeyText = mostCurrent._gl._trad(mostCurrent.activityBA,"Default Settings");
_data[(int) (0)].KeyText2 = mostCurrent._gl._trad(mostCurrent.activityBA,"Set all Options to default values");
// The DEFAULT row has an empty Value and acts only through its button or a tap on the row.
mostCurrent._listviewoptions1._add(_listviewoptions1createlistitem(_data),_listviewoptions1itemheight,_data[(int) (0)]);
return "";
}
/**
 * Converts the chosen spinner position back into the stored string for the row's Key and saves it;
 * selections made while _loading is true are ignored.
 */
public static String  _listviewoptions1spinnersetting_itemclick(int _position,Object _value) throws Exception{
int _i = 0;
cb56.dataeasy.options1._typelistviewoptions1data _dd = null;
if (_loading==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._gl._readsettings(mostCurrent.activityBA);
_i = 0;
_dd = new cb56.dataeasy.options1._typelistviewoptions1data();
try {
_i = mostCurrent._listviewoptions1._getitemfromview((anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA))));
_dd = (cb56.dataeasy.options1._typelistviewoptions1data)(mostCurrent._listviewoptions1._getvalue(_i));
 } 
       catch (Exception e10) {
			processBA.setLastException(e10);
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage());
if (true) return "";
 };
// Positions 0 to 4 store "1" to "5"; any other position stores "2".
if (_dd.Key.equals("ON_SCREEN_ON_UNPLUGGED")) { 
if (_position==0) { 
mostCurrent._gl._settings_onscreenonunplugged = "1";}
else {
if (_position==1) { 
mostCurrent._gl._settings_onscreenonunplugged = "2";}
else {
if (_position==2) { 
mostCurrent._gl._settings_onscreenonunplugged = "3";}
else {
if (_position==3) { 
mostCurrent._gl._settings_onscreenonunplugged = "4";}
else {
if (_position==4) { 
mostCurrent._gl._settings_onscreenonunplugged = "5";}
else {
mostCurrent._gl._settings_onscreenonunplugged = "2";}}}}};
 }else 
{ 
// Positions 0 to 4 store "1" to "5"; any other position stores "4".
if (_dd.Key.equals("ON_PLUGGED")) { 
if (_position==0) { 
mostCurrent._gl._settings_onplugged = "1";}
else {
if (_position==1) { 
mostCurrent._gl._settings_onplugged = "2";}
else {
if (_position==2) { 
mostCurrent._gl._settings_onplugged = "3";}
else {
if (_position==3) { 
mostCurrent._gl._settings_onplugged = "4";}
else {
if (_position==4) { 
mostCurrent._gl._settings_onplugged = "5";}
else {
mostCurrent._gl._settings_onplugged = "4";}}}}};
 }else 
{ 
// Positions map to seconds: 0 to "10", 1 to "15", and so on up to 9 to "1800". Any other position
// stores "10".
if (_dd.Key.equals("CLOSE_CONNECTIONS_DELAY")) { 
if (_position==0) { 
mostCurrent._gl._settings_closeconnectionsdelay = "10";}
else {
if (_position==1) { 
mostCurrent._gl._settings_closeconnectionsdelay = "15";}
else {
if (_position==2) { 
mostCurrent._gl._settings_closeconnectionsdelay = "30";}
else {
if (_position==3) { 
mostCurrent._gl._settings_closeconnectionsdelay = "60";}
else {
if (_position==4) { 
mostCurrent._gl._settings_closeconnectionsdelay = "120";}
else {
if (_position==5) { 
mostCurrent._gl._settings_closeconnectionsdelay = "180";}
else {
if (_position==6) { 
mostCurrent._gl._settings_closeconnectionsdelay = "300";}
else {
if (_position==7) { 
mostCurrent._gl._settings_closeconnectionsdelay = "600";}
else {
if (_position==8) { 
mostCurrent._gl._settings_closeconnectionsdelay = "900";}
else {
if (_position==9) { 
mostCurrent._gl._settings_closeconnectionsdelay = "1800";}
else {
mostCurrent._gl._settings_closeconnectionsdelay = "10";}}}}}}}}}};
 }}};
// The save runs for any Key, so a spinner on an unmatched row still triggers a write with the
// values just read.
mostCurrent._gl._savesettings(mostCurrent.activityBA);
 };
return "";
}
/**
 * Runs for the title-bar menu button and for the "Open Menu" options item. The sender must be a
 * Button with a BitmapDrawable background for the casts to succeed.
 */
public static String  _menu_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _b = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bb = null;
_b = new anywheresoftware.b4a.objects.ButtonWrapper();
_b.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_bb = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_bb.setObject((android.graphics.drawable.BitmapDrawable)(_b.getBackground()));
// briefly highlight the pressed button
_b.setBackground((android.graphics.drawable.Drawable)(mostCurrent._bitmapdrawabluelight.getObject()));
// DoEvents lets pending UI work run, so the highlight can be drawn before the original background
// is put back.
anywheresoftware.b4a.keywords.Common.DoEvents();
_b.setBackground((android.graphics.drawable.Drawable)(_bb.getObject()));
// The menu is anchored on the transparent button near the top-right corner, not on the pressed
// view.
mostCurrent._buttonformenucurrent = mostCurrent._buttonformenuapptitle;
mostCurrent._ahquickaction3dmenu.Show((android.view.View)(mostCurrent._buttonformenucurrent.getObject()));
return "";
}
/**
 * Finishes only this screen; no other activity is started.
 */
public static String  _menu_exit_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Opens the URL in _gl._urlpro through a view intent. A failure shows the URL and the exception
 * message instead of crashing.
 */
public static String  _menu_gopro_click() throws Exception{
String _url = "";
anywheresoftware.b4a.objects.IntentWrapper _it = null;
String _mes = "";
mostCurrent._activity.CloseMenu();
_url = mostCurrent._gl._urlpro;
try {
_it = new anywheresoftware.b4a.objects.IntentWrapper();
_it.Initialize(_it.ACTION_VIEW,_url);
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,_it.getObject());
 } 
       catch (Exception e7) {
			processBA.setLastException(e7);
_mes = anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage();
_mes = mostCurrent._gl._trad(mostCurrent.activityBA,"Error opening url:")+" "+_url+" - "+_mes+"\n";
anywheresoftware.b4a.keywords.Common.Msgbox2(_mes,mostCurrent._gl._appname,mostCurrent._gl._trad(mostCurrent.activityBA,"Ok"),"","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"appicon.png").getObject(),mostCurrent.activityBA);
 };
return "";
}
/**
 * Only the language code "IT" selects the Italian help files; every other value uses English.
 */
public static String  _menu_help_click() throws Exception{
if ((mostCurrent._gl._settings_language).equals("IT")) { 
_showhelp("it");
 }else {
_showhelp("en");
 };
return "";
}
/**
 * Starts main before finishing this screen, so the user lands on the main page rather than leaving
 * the app.
 */
public static String  _menu_main_page_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,cb56.dataeasy.main.getObject());
mostCurrent._gl._setanimation(mostCurrent.activityBA,"zoom_enter","zoom_exit");
mostCurrent._activity.Finish();
return "";
}
/**
 * Same flow as _menu_gopro_click, with the URL taken from _gl._urlmyapps.
 */
public static String  _menu_my_app_click() throws Exception{
String _url = "";
anywheresoftware.b4a.objects.IntentWrapper _it = null;
String _mes = "";
mostCurrent._activity.CloseMenu();
_url = mostCurrent._gl._urlmyapps;
try {
_it = new anywheresoftware.b4a.objects.IntentWrapper();
_it.Initialize(_it.ACTION_VIEW,_url);
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,_it.getObject());
 } 
       catch (Exception e7) {
			processBA.setLastException(e7);
_mes = anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage();
_mes = mostCurrent._gl._trad(mostCurrent.activityBA,"Error opening url:")+" "+_url+" - "+_mes+"\n";
anywheresoftware.b4a.keywords.Common.Msgbox2(_mes,mostCurrent._gl._appname,mostCurrent._gl._trad(mostCurrent.activityBA,"Ok"),"","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"appicon.png").getObject(),mostCurrent.activityBA);
 };
return "";
}
public static String  _menu_share_click() throws Exception{
mostCurrent._gl._showshare(mostCurrent.activityBA);
return "";
}
/**
 * Only the positive button, "Get PRO version", leads on to _menu_gopro_click; "Not now" just
 * closes the dialog.
 */
public static String  _messagebuypro() throws Exception{
String _mes = "";
int _ret = 0;
_mes = mostCurrent._gl._trad(mostCurrent.activityBA,"Sorry, this option is disabled in the free version.")+"\n\n";
_mes = _mes+mostCurrent._gl._trad(mostCurrent.activityBA,"Please get the PRO version with all options unlocked.");
_ret = anywheresoftware.b4a.keywords.Common.Msgbox2(_mes,mostCurrent._gl._appname+" - "+mostCurrent._gl._trad(mostCurrent.activityBA,"Help"),mostCurrent._gl._trad(mostCurrent.activityBA,"Get PRO version"),mostCurrent._gl._trad(mostCurrent.activityBA,"Not now"),"",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"appicon.png").getObject(),mostCurrent.activityBA);
if (_ret==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_menu_gopro_click();
 };
return "";
}
/**
 * Shown whenever a change is refused because the service is not paused. It only informs and
 * returns nothing to act on.
 */
public static String  _messageoptiondisablewhenrunning() throws Exception{
String _mes = "";
_mes = mostCurrent._gl._trad(mostCurrent.activityBA,"This option is disabled while service is running.")+"\n\n";
_mes = _mes+mostCurrent._gl._trad(mostCurrent.activityBA,"To change this option go to main page, Stop the Service and try again.");
anywheresoftware.b4a.keywords.Common.Msgbox2(_mes,mostCurrent._gl._appname,mostCurrent._gl._trad(mostCurrent.activityBA,"ok"),"","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"appicon.png").getObject(),mostCurrent.activityBA);
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Builds the menu and title bar in three blocks, each guarded so it runs once per instance: the
 * hidden anchor button, the quick-action items with the options item, and the title panel, whose
 * height also fixes _listviewtop and _listviewheight.
 */
public static String  _setmenu() throws Exception{
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bd = null;
de.amberhome.quickaction.ActionItem _qai = null;
int _hcbmenu = 0;
int _ptop = 0;
int _w = 0;
int _h = 0;
int _l = 0;
int _t = 0;
int[] _coloresparatitulo = null;
anywheresoftware.b4a.objects.drawable.GradientDrawable _gr = null;
anywheresoftware.b4a.objects.ImageViewWrapper _ibuttonformenu = null;
int _iconleft = 0;
int _labelspacing = 0;
int _widthapplabel = 0;
anywheresoftware.b4a.objects.ButtonWrapper _menubutton = null;
// The anchor button's top equals the activity height, which puts it just below the bottom edge.
if (mostCurrent._buttonformenu.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._buttonformenu.Initialize(mostCurrent.activityBA,"");
// placed below the visible area, used as anchor for the quick action menu
mostCurrent._activity.AddView((android.view.View)(mostCurrent._buttonformenu.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),mostCurrent._activity.getHeight(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (200)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)));
mostCurrent._buttonformenucurrent = mostCurrent._buttonformenu;
 };
// _bmenucreated keeps later resumes of the same instance from adding duplicate actions and a
// second "Open Menu" item.
if (_bmenucreated==anywheresoftware.b4a.keywords.Common.False) { 
_bd = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
mostCurrent._ahquickaction3dmenu.Initialize(processBA,"AHQuickAction3DMenu",de.amberhome.quickaction.QuickAction3D.VERTICAL);
// Without PRO, the upgrade action is added first, so it heads the vertical menu.
if (mostCurrent._gl._bpro==anywheresoftware.b4a.keywords.Common.False) { 
_qai = new de.amberhome.quickaction.ActionItem();
_bd.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"pro.png").getObject()));
_qai.Initialize(_actionid_menu_pro,"Upgrade to PRO version",(android.graphics.drawable.Drawable)(_bd.getObject()));
_qai.setSelected(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._ahquickaction3dmenu.AddActionItem(_qai);
 };
_qai = new de.amberhome.quickaction.ActionItem();
_bd.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"arrowleft.png").getObject()));
_qai.Initialize(_actionid_menu_mainpage,"Main Page",(android.graphics.drawable.Drawable)(_bd.getObject()));
_qai.setSelected(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._ahquickaction3dmenu.AddActionItem(_qai);
_qai = new de.amberhome.quickaction.ActionItem();
_bd.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"help.png").getObject()));
_qai.Initialize(_actionid_menu_help,"Help",(android.graphics.drawable.Drawable)(_bd.getObject()));
_qai.setSelected(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._ahquickaction3dmenu.AddActionItem(_qai);
_qai = new de.amberhome.quickaction.ActionItem();
_bd.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"share.png").getObject()));
_qai.Initialize(_actionid_menu_share,"Share this App",(android.graphics.drawable.Drawable)(_bd.getObject()));
_qai.setSelected(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._ahquickaction3dmenu.AddActionItem(_qai);
_qai = new de.amberhome.quickaction.ActionItem();
_bd.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"cb56apps.png").getObject()));
_qai.Initialize(_actionid_menu_cb56apps,"cb56 Apps",(android.graphics.drawable.Drawable)(_bd.getObject()));
_qai.setSelected(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._ahquickaction3dmenu.AddActionItem(_qai);
_qai = new de.amberhome.quickaction.ActionItem();
_bd.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"exit.png").getObject()));
_qai.Initialize(_actionid_menu_exit,"Exit",(android.graphics.drawable.Drawable)(_bd.getObject()));
_qai.setSelected(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._ahquickaction3dmenu.AddActionItem(_qai);
// Adds the options item whose event "Menu" reaches _menu_click; the true flag asks for it to be
// shown in the action bar.
mostCurrent._activity.AddMenuItem3("Open Menu","Menu",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"iconmenu.png").getObject()),anywheresoftware.b4a.keywords.Common.True);
_bmenucreated = anywheresoftware.b4a.keywords.Common.True;
 };
// The title bar is built only once per instance, because _paneltitle stays initialized across
// resumes.
if (mostCurrent._paneltitle.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_hcbmenu = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (26));
_ptop = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (18));
_w = mostCurrent._activity.getWidth();
_h = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (44));
_l = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0));
_t = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0));
_coloresparatitulo = new int[(int) (2)];
_gr = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_coloresparatitulo[(int) (0)] = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (0),(int) (0));
_coloresparatitulo[(int) (1)] = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (15),(int) (15),(int) (15));
mostCurrent._paneltitle.Initialize(mostCurrent.activityBA,"");
// The gradient runs from black at the top to RGB(15,15,15) at the bottom of the 44dip bar.
_gr.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),_coloresparatitulo);
mostCurrent._paneltitle.setBackground((android.graphics.drawable.Drawable)(_gr.getObject()));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._paneltitle.getObject()),_l,_t,_w,_h);
_ibuttonformenu = new anywheresoftware.b4a.objects.ImageViewWrapper();
_iconleft = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8));
// The icon and the label share the event prefix "Menu_Help", so tapping either reaches
// _menu_help_click.
_ibuttonformenu.Initialize(mostCurrent.activityBA,"Menu_Help");
_ibuttonformenu.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_ibuttonformenu.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"appicon.png").getObject()));
mostCurrent._paneltitle.AddView((android.view.View)(_ibuttonformenu.getObject()),_iconleft,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)));
mostCurrent._applabel.Initialize(mostCurrent.activityBA,"Menu_Help");
mostCurrent._applabel.setTextSize((float) (16));
mostCurrent._applabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
mostCurrent._applabel.setText(mostCurrent._gl._trad(mostCurrent.activityBA,"Data Easy Configuration"));
mostCurrent._applabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_labelspacing = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6));
// Example at density 2 with a 1080 px width and a 64 px icon: 1080 - 16 - 64 - 12 - 52 - 72 + 16 =
// 880. The label then starts at 16 + 64 + 12 = 92 and ends at 972, before the menu button at 992.
_widthapplabel = (int) (_w-_iconleft-_ibuttonformenu.getWidth()-_labelspacing-_hcbmenu*1-_ptop*2+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)));
mostCurrent._paneltitle.AddView((android.view.View)(mostCurrent._applabel.getObject()),_ibuttonformenu.getLeft()+_ibuttonformenu.getWidth()+_labelspacing,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),_widthapplabel,_h);
_menubutton = new anywheresoftware.b4a.objects.ButtonWrapper();
_menubutton.Initialize(mostCurrent.activityBA,"Menu");
_menubutton.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"t_iconmenu.png").getObject()));
// The menu button sits 18dip from the right edge: at density 2 and 1080 px, left = 1080 - 52 - 36
// = 992, with width 52 and the full bar height.
mostCurrent._paneltitle.AddView((android.view.View)(_menubutton.getObject()),(int) (_w-_hcbmenu-_ptop),(int) (0),_hcbmenu,_h);
// A fully transparent 50dip button at the top-right corner, sent behind the title panel. It only
// serves as the anchor for _menu_click.
mostCurrent._buttonformenuapptitle.Initialize(mostCurrent.activityBA,"");
mostCurrent._buttonformenuapptitle.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (0),(int) (0),(int) (0),(int) (0)));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._buttonformenuapptitle.getObject()),(int) (mostCurrent._activity.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (55))),(int) (_h-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._buttonformenuapptitle.SendToBack();
// The list starts just under the title bar and fills the rest of the activity height.
_listviewtop = _h;
_listviewheight = (int) ((mostCurrent._activity.getHeight()-_h));
 };
return "";
}
/**
 * Joins the common help text with either the pro or the lite text, depending on _gl._bpro, all
 * read from assets with the language suffix.
 */
public static String  _showhelp(String _language) throws Exception{
String _mes = "";
int _ret = 0;
_mes = ""+anywheresoftware.b4a.keywords.Common.File.GetText(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"help_common_"+_language+".txt");
_mes = _mes+"\n\n";
if (mostCurrent._gl._bpro==anywheresoftware.b4a.keywords.Common.True) { 
_mes = _mes+anywheresoftware.b4a.keywords.Common.File.GetText(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"help_pro_"+_language+".txt");
 }else {
_mes = _mes+anywheresoftware.b4a.keywords.Common.File.GetText(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"help_lite_"+_language+".txt");
 };
// The positive button opens _menu_my_app_click, the negative button ("Share") opens the share
// flow, and "Not now" does nothing.
_ret = anywheresoftware.b4a.keywords.Common.Msgbox2(_mes,mostCurrent._gl._appname+" - "+mostCurrent._gl._trad(mostCurrent.activityBA,"Help"),mostCurrent._gl._trad(mostCurrent.activityBA,"cb56 Apps"),mostCurrent._gl._trad(mostCurrent.activityBA,"Not now"),mostCurrent._gl._trad(mostCurrent.activityBA,"Share"),anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"appicon.png").getObject(),mostCurrent.activityBA);
if (_ret==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_menu_my_app_click();
 }else if(_ret==anywheresoftware.b4a.keywords.Common.DialogResponse.NEGATIVE) { 
_menu_share_click();
 };
return "";
}
/**
 * Detects a right swipe on separator rows. ACTION_DOWN is index 0 and ACTION_MOVE index 1 of
 * switchObjectToInt; other actions fall through.
 */
public static boolean  _touch_gestures_previous(Object _viewtag,int _pointerid,int _action,float _x,float _y) throws Exception{
switch (BA.switchObjectToInt(_action,mostCurrent._g.ACTION_DOWN,mostCurrent._g.ACTION_MOVE)) {
case 0: {
// Each touch-down restarts the measurement from its x position.
_precx = (int) (_x);
 break; }
case 1: {
// a swipe to the right goes back to the main page
if (_x>_precx+_gesturesfeeling) { 
_menu_main_page_click();
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
 break; }
}
;
// True is returned for every event except the one that triggered the swipe, which returns false.
if (true) return anywheresoftware.b4a.keywords.Common.True;
return false;
}

/**
 * Record stored with each list row. KeyType picks the row builder and control (CHECKBOX, BUTTON,
 * SPINNER or SEPARATOR), Key names the setting the handlers act on, Value holds the stored string,
 * and KeyText and KeyText2 are the title and subtitle.
 */
public static class _typelistviewoptions1data{
public boolean IsInitialized;
public String KeyType;
public String Key;
public String KeyText;
public String KeyText2;
public String Value;
/**
 * _listviewoptions1load never calls this; it sets the fields directly, so IsInitialized stays
 * false on those records.
 */
public void Initialize() {
IsInitialized = true;
KeyType = "";
Key = "";
KeyText = "";
KeyText2 = "";
Value = "";
}
/**
 * Delegates to BA.TypeToString, which builds the record's text form.
 */
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
}
