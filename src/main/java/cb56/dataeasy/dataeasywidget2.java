/*
 * Runs a home-screen widget as an Android service and redraws it from the phone's state. The
 * nested receiver turns each broadcast into a start of this service. Startup sets up the shared
 * process context and raises service_create, which builds the widget's RemoteViews. Each later
 * start raises service_start, which hands the intent to the RemoteViews wrapper so the matching
 * _click handler runs. Handlers swap button bitmaps, start, stop or schedule dataeasyservice, or
 * switch mobile data and Wi-Fi through gl. refreshimages redraws the whole widget on update
 * requests and connectivity changes, and SetStatus applies a named status; all of these share the
 * static rv, the image tables, the connectivity flag and mostCurrent.
 */
package cb56.dataeasy;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

/**
 * Android service that owns the widget; every widget interaction arrives as a start of this
 * service rather than through binding.
 */
public class dataeasywidget2 extends android.app.Service {
	/**
	 * Receives the widget's broadcasts and relays each one into the service by wrapping the
	 * original intent as an extra, which handleStart later unwraps.
	 */
	public static class dataeasywidget2_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(android.content.Context context, android.content.Intent intent) {
			// The explicit intent always targets this service class, whatever action the incoming
			// broadcast carried.
			android.content.Intent in = new android.content.Intent(context, dataeasywidget2.class);
			// With no incoming intent the extra is left out, and handleStart then wraps the
			// service intent itself instead.
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			context.startService(in);
		}

	}
    /**
     * Live service instance: set in onCreate and cleared in onDestroy. The static handlers reach
     * gl and dataeasyservice through its fields, so they depend on it being non-null while they
     * run.
     */
    static dataeasywidget2 mostCurrent;
	/**
	 * Process-wide event context, created only on the first onCreate of the process and reused
	 * when the service is created again. raiseEvent looks up subs in the table that loadHtSubs
	 * fills.
	 */
	public static BA processBA;
    /**
     * Per-instance helper, rebuilt on every onCreate even when processBA is reused.
     */
    private ServiceHelper _service;
    /**
     * Returns the class so other modules can name this service, as this file does with
     * dataeasyservice.getObject() in IsPaused, StopService and StartServiceAt.
     */
    public static Class<?> getObject() {
		return dataeasywidget2.class;
	}
    @Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // Only the first creation in a process runs this block; later creations skip shell checks,
        // process-global setup and sub loading.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "cb56.dataeasy", "cb56.dataeasy.dataeasywidget2");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
		    try {
                // Calls main.initializeProcessGlobals by reflection through the package name. It
                // must finish before any event is raised, and any failure is rethrown unchecked so
                // that service creation aborts instead of running with unset globals.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Fills processBA.htSubs with this class's methods; handleStart reads "service_start"
            // from that table, so this must come before the first start.
            processBA.loadHtSubs(this.getClass());
	        ServiceHelper.init();
        }
        // The helper and the processBA.service link are refreshed on every creation, so both point
        // at the current instance.
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "CREATE", true, "cb56.dataeasy.dataeasywidget2", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // When the starter check returns false, service_create is not raised here; the deferred
        // runnable built in onStartCommand raises it, followed by the start event.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, true)) {
		    processBA.setActivityPaused(false);
            BA.LogInfo("** Service (dataeasywidget2) Create **");
            processBA.raiseEvent(null, "service_create");
        }
        // Hooks run last, after the create event has been raised or deferred.
        processBA.runHook("oncreate", this, null);
    }
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		// The legacy start entry point forwards to onStartCommand with zero flags and id, so both
		// paths share one start routine.
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// When the starter is ready the start is handled at once. Otherwise a runnable is stored
    	// in the single static waitForLayout slot, so a second start that arrives before it runs
    	// replaces the first runnable and its intent.
    	if (ServiceHelper.StarterHelper.onStartCommand(processBA)) {
			handleStart(intent);
        }
        else {
            // Service_Create is raised once the starter service has finished
            ServiceHelper.StarterHelper.waitForLayout = new Runnable() {
				// The deferred path repeats the create steps of onCreate and then runs the start,
				// keeping service_create ahead of service_start.
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (dataeasywidget2) Create **");
                    processBA.raiseEvent(null, "service_create");
                    handleStart(intent);
				}
			};
        }
        // The hook sees the raw start arguments, whether or not the start was deferred.
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// Not sticky: if the system kills the service it is not restarted without a new intent, so
		// each widget event comes in as a fresh start.
		return android.app.Service.START_NOT_STICKY;
    }
	@Override
	public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }
    /**
     * Raises service_start only if such a sub was loaded. When the sub declares a parameter, the
     * intent goes in an IntentWrapper. The original broadcast is taken from the
     * "b4a_internal_intent" extra when present, so the handler sees the widget event rather than
     * the relay intent. A null intent leaves the wrapper empty.
     */
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (dataeasywidget2) Start **");
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		// The parameter count selects the event form, so a sub without a parameter is raised
    		// with no arguments.
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = new anywheresoftware.b4a.objects.IntentWrapper();
    			if (intent != null) {
    				if (intent.hasExtra("b4a_internal_intent"))
    					iw.setObject((android.content.Intent) intent.getParcelableExtra("b4a_internal_intent"));
    				else
    					iw.setObject(intent);
    			}
    			processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
	
	@Override
	public void onDestroy() {
        // The destroy event is raised before processBA.service and mostCurrent are cleared, so the
        // handler can still reach them; afterwards the context is marked paused, which IsPaused
        // checks elsewhere rely on.
        super.onDestroy();
        BA.LogInfo("** Service (dataeasywidget2) Destroy **");
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		// Binding is not supported; clients reach this service only by starting it.
		return null;
	}



/**
 * Widget view wrapper shared by all handlers. It starts as a bare wrapper from _process_globals
 * and is replaced in _service_create by one bound to the widget layout, so drawing calls made
 * before that do not reach the widget.
 */
public static anywheresoftware.b4a.objects.RemoteViewsWrapper _rv = null;
/**
 * The three tables run in parallel: one index picks the same button in its normal, pressed or
 * running look.
 */
public static String[] _imagefilesnormal = null;
public static String[] _imagefilespressed = null;
public static String[] _imagefilesrunning = null;
/**
 * Index variables into the image tables; _process_globals sets play to 0, mobile toggle to 1,
 * Wi-Fi toggle to 2 and the disconnected stop button to 3.
 */
public static int _indeximageplaynormal = 0;
public static int _indeximageplaypressed = 0;
public static int _indeximageplayrunning = 0;
/**
 * For example, _imagefilespressed[_indeximagestoppressedconnectedmobile] is index 1, which
 * resolves to "stopconnectedmobilepressed.png".
 */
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
 * Phone event source initialized with prefix "PE", so connectivity events reach
 * _pe_connectivitychanged.
 */
public static anywheresoftware.b4a.phone.PhoneEvents _pe = null;
/**
 * Flag set to 1 by a connectivity event. It makes refreshimages skip the parts that depend on the
 * service state, and refreshimages resets it to 0 after every redraw.
 */
public static int _connectivitychanged = 0;
/**
 * Module references used through mostCurrent by the static handlers; nothing in this file assigns
 * them.
 */
public anywheresoftware.b4a.keywords.Common __c = null;
public main _main = null;
public dataeasyservice _dataeasyservice = null;
public gl _gl = null;
public dataeasywidget _dataeasywidget = null;
public dataeasywidget3 _dataeasywidget3 = null;
public dataeasywidget4 _dataeasywidget4 = null;
public options1 _options1 = null;
/**
 * Tapping the cellular icon gives a 50 ms vibration and opens the Main activity.
 */
public static String  _imageviewcellular_click() throws Exception{
 //BA.debugLine="Sub ImageViewCellular_Click";
 //BA.debugLine="Phone.PhoneVibrate.Vibrate(50)";
new anywheresoftware.b4a.phone.Phone.PhoneVibrate().Vibrate(processBA,(long) (50));
 //BA.debugLine="StartActivity(\"Main\")";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"Main");
 //BA.debugLine="End Sub";
return "";
}
/**
 * Shows the pressed play image and vibrates. If dataeasyservice is running, it labels the widget
 * "Already running". If both network settings are "0", it shows a toast, opens Main, restores the
 * play image from the service state and returns early. Otherwise a running service only opens Main
 * and shows the running image. A paused service is stopped, its schedule cancelled and its
 * next-start setting cleared and saved; it is then rescheduled. For example, with gl._startdelay
 * of 5 it is scheduled at now plus 5000 ms, with the label "Starting...".
 */
public static String  _imageviewplay_click() throws Exception{
 //BA.debugLine="Sub ImageViewPlay_Click";
 //BA.debugLine="rv.SetImage(\"ImageViewPlay\", LoadBitmap(File.DirAssets, ImageFilesPressed(IndexImagePlayPressed)))";
_rv.SetImage(processBA,"ImageViewPlay",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_imagefilespressed[_indeximageplaypressed]).getObject());
 //BA.debugLine="Phone.PhoneVibrate.Vibrate(50)";
new anywheresoftware.b4a.phone.Phone.PhoneVibrate().Vibrate(processBA,(long) (50));
 //BA.debugLine="If IsPaused(dataeasyservice) = False Then";
if (anywheresoftware.b4a.keywords.Common.IsPaused(processBA,mostCurrent._dataeasyservice.getObject())==anywheresoftware.b4a.keywords.Common.False) { 
 //BA.debugLine="rv.SetText(\"LabelAction\", gl.trad(\"Already running\"))";
_rv.SetText(processBA,"LabelAction",mostCurrent._gl._trad(processBA,"Already running"));
 };
 //BA.debugLine="rv.UpdateWidget";
_rv.UpdateWidget(processBA);
 //BA.debugLine="If gl.Settings_UseMobileDataIfAvailable = \"0\" And";
if (mostCurrent._gl._settings_usemobiledataifavailable.equals("0") && mostCurrent._gl._settings_usewifiifavailable.equals("0")) { 
 //BA.debugLine="ToastMessageShow(gl.AppName & \": \" & gl.trad(\"ple";
anywheresoftware.b4a.keywords.Common.ToastMessageShow(mostCurrent._gl._appname+": "+mostCurrent._gl._trad(processBA,"please select Use Mobile Data and/or Wifi")+".",anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLine="gl.delay(1)";
mostCurrent._gl._delay(processBA,(int) (1));
 //BA.debugLine="StartActivity(\"Main\")";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"Main");
 //BA.debugLine="If IsPaused(dataeasyservice) = True Then";
if (anywheresoftware.b4a.keywords.Common.IsPaused(processBA,mostCurrent._dataeasyservice.getObject())==anywheresoftware.b4a.keywords.Common.True) { 
 //BA.debugLine="rv.SetImage(\"ImageViewPlay\", LoadBitmap(File.DirAssets, ImageFilesNormal(IndexImagePlayNormal)))";
_rv.SetImage(processBA,"ImageViewPlay",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_imagefilesnormal[_indeximageplaynormal]).getObject());
 }else {
 //BA.debugLine="rv.SetImage(\"ImageViewPlay\", LoadBitmap(File.DirAssets, ImageFilesRunning(IndexImagePlayRunning)))";
_rv.SetImage(processBA,"ImageViewPlay",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_imagefilesrunning[_indeximageplayrunning]).getObject());
 };
 //BA.debugLine="rv.SetText(\"LabelAction\", \"\")";
_rv.SetText(processBA,"LabelAction","");
 //BA.debugLine="rv.UpdateWidget";
_rv.UpdateWidget(processBA);
 //BA.debugLine="Return";
if (true) return "";
 };
 //BA.debugLine="If IsPaused(dataeasyservice) = False Then";
if (anywheresoftware.b4a.keywords.Common.IsPaused(processBA,mostCurrent._dataeasyservice.getObject())==anywheresoftware.b4a.keywords.Common.False) { 
 //BA.debugLine="StartActivity(\"Main\")";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"Main");
 //BA.debugLine="rv.SetImage(\"ImageViewPlay\", LoadBitmap(File.DirAssets, ImageFilesRunning(IndexImagePlayRunning)))";
_rv.SetImage(processBA,"ImageViewPlay",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_imagefilesrunning[_indeximageplayrunning]).getObject());
 //BA.debugLine="rv.SetText(\"LabelAction\", \"\")";
_rv.SetText(processBA,"LabelAction","");
 //BA.debugLine="rv.UpdateWidget";
_rv.UpdateWidget(processBA);
 }else {
 //BA.debugLine="gl.ServiceRequestStop = True";
mostCurrent._gl._servicerequeststop = anywheresoftware.b4a.keywords.Common.True;
 //BA.debugLine="StopService(dataeasyservice)";
anywheresoftware.b4a.keywords.Common.StopService(processBA,mostCurrent._dataeasyservice.getObject());
 //BA.debugLine="CancelScheduledService(dataeasyservice)";
anywheresoftware.b4a.keywords.Common.CancelScheduledService(processBA,mostCurrent._dataeasyservice.getObject());
 //BA.debugLine="gl.ReadSettings";
mostCurrent._gl._readsettings(processBA);
 //BA.debugLine="gl.Settings_ServiceNextStartDate = \"\"";
mostCurrent._gl._settings_servicenextstartdate = "";
 //BA.debugLine="gl.SaveSettings";
mostCurrent._gl._savesettings(processBA);
 //BA.debugLine="If gl.Settings_CycleOnlyWhenScreenOff = \"1\" Then g";
if (mostCurrent._gl._settings_cycleonlywhenscreenoff.equals("1")) { 
// Runs only when the screen-off cycling setting is "1", before the service is rescheduled and its
// first-run flag cleared.
mostCurrent._gl._enablenetworkonscreenonunplugged(processBA);};
 //BA.debugLine="gl.DataEasyServiceFirstRunDone = False";
mostCurrent._gl._dataeasyservicefirstrundone = anywheresoftware.b4a.keywords.Common.False;
 //BA.debugLine="StartServiceAt(dataeasyservice, DateTime.Now+gl.S";
anywheresoftware.b4a.keywords.Common.StartServiceAt(processBA,(Object)(mostCurrent._dataeasyservice.getObject()),anywheresoftware.b4a.keywords.Common.DateTime.getNow()+(long)(mostCurrent._gl._startdelay*1000L),mostCurrent._gl._startserviceduringsleep);
 //BA.debugLine="rv.SetText(\"LabelAction\", gl.trad(\"Starting...\"))";
_rv.SetText(processBA,"LabelAction",mostCurrent._gl._trad(processBA,"Starting..."));
 //BA.debugLine="rv.UpdateWidget";
_rv.UpdateWidget(processBA);
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Shows the pressed disconnected-stop image and vibrates. It raises the stop request flag, stops
 * dataeasyservice and cancels its schedule. It then shows "Stopping..." for gl.delay(1) and clears
 * the label. The button keeps its pressed image until refreshimages or SetStatus redraws it.
 */
public static String  _imageviewstopdisconnected_click() throws Exception{
 //BA.debugLine="Sub ImageViewStopDisconnected_Click";
 //BA.debugLine="rv.SetImage(\"ImageViewStopDisconnected\", LoadBitmap(File.DirAssets, ImageFilesPressed(IndexImageStopPressedDisconnected)))";
_rv.SetImage(processBA,"ImageViewStopDisconnected",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_imagefilespressed[_indeximagestoppresseddisconnected]).getObject());
 //BA.debugLine="Phone.PhoneVibrate.Vibrate(50)";
new anywheresoftware.b4a.phone.Phone.PhoneVibrate().Vibrate(processBA,(long) (50));
 //BA.debugLine="rv.UpdateWidget";
_rv.UpdateWidget(processBA);
 //BA.debugLine="gl.ServiceRequestStop = True";
mostCurrent._gl._servicerequeststop = anywheresoftware.b4a.keywords.Common.True;
 //BA.debugLine="StopService(dataeasyservice)";
anywheresoftware.b4a.keywords.Common.StopService(processBA,mostCurrent._dataeasyservice.getObject());
 //BA.debugLine="CancelScheduledService(dataeasyservice)";
anywheresoftware.b4a.keywords.Common.CancelScheduledService(processBA,mostCurrent._dataeasyservice.getObject());
 //BA.debugLine="rv.SetText(\"LabelAction\", gl.trad(\"Stopping...\"))";
_rv.SetText(processBA,"LabelAction",mostCurrent._gl._trad(processBA,"Stopping..."));
 //BA.debugLine="rv.UpdateWidget";
_rv.UpdateWidget(processBA);
 //BA.debugLine="gl.delay(1)";
mostCurrent._gl._delay(processBA,(int) (1));
 //BA.debugLine="rv.SetText(\"LabelAction\", \"\")";
_rv.SetText(processBA,"LabelAction","");
 //BA.debugLine="rv.UpdateWidget";
_rv.UpdateWidget(processBA);
 //BA.debugLine="End Sub";
return "";
}
/**
 * Toggles mobile data. The first data-state read sets the "Connecting..." or "Disconnecting..."
 * label using a case-insensitive match. After settings are read and saved and
 * gl.PostponiCyclesAlways runs, a second read decides the action using an exact match. When
 * connected, mobile data is disabled. Otherwise Wi-Fi is turned off and mobile data is enabled
 * with a wait of 10; if the state is still not "CONNECTED", mobile data is disabled again and a
 * toast reports it. The pressed image stays until the next redraw.
 */
public static String  _imageviewtogglemobile_click() throws Exception{
// Holds the latest data state; it is read twice, so the action uses the state after the settings
// round trip.
String _datastate = "";
// Created only on the connect branch, where it turns Wi-Fi off before mobile data is enabled.
com.rootsoft.togglelibrary.ToggleLibrary _tg = null;
 //BA.debugLine="Sub ImageViewToggleMobile_Click";
 //BA.debugLine="Dim DataState As String = Phone.GetDataState";
_datastate = new anywheresoftware.b4a.phone.Phone().GetDataState();
 //BA.debugLine="rv.SetImage(\"ImageViewToggleMobile\", LoadBitmap(File.DirAssets, ImageFilesPressed(IndexImageStopPressedConnectedMobile)))";
_rv.SetImage(processBA,"ImageViewToggleMobile",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_imagefilespressed[_indeximagestoppressedconnectedmobile]).getObject());
 //BA.debugLine="Phone.PhoneVibrate.Vibrate(50)";
new anywheresoftware.b4a.phone.Phone.PhoneVibrate().Vibrate(processBA,(long) (50));
 //BA.debugLine="If DataState.ToUpperCase.Equals(\"CONNECTED\") = Fal";
if (_datastate.toUpperCase().equals("CONNECTED")==anywheresoftware.b4a.keywords.Common.False) { 
 //BA.debugLine="rv.SetText(\"LabelAction\", gl.trad(\"Connecting...\".";
_rv.SetText(processBA,"LabelAction",mostCurrent._gl._trad(processBA,"Connecting..."));
 }else {
 //BA.debugLine="rv.SetText(\"LabelAction\", gl.trad(\"Disconnecting.";
_rv.SetText(processBA,"LabelAction",mostCurrent._gl._trad(processBA,"Disconnecting..."));
 };
 //BA.debugLine="rv.UpdateWidget";
_rv.UpdateWidget(processBA);
 //BA.debugLine="gl.ReadSettings";
mostCurrent._gl._readsettings(processBA);
 //BA.debugLine="gl.SaveSettings";
mostCurrent._gl._savesettings(processBA);
 //BA.debugLine="Dim DataState As String = Phone.GetDataState";
_datastate = new anywheresoftware.b4a.phone.Phone().GetDataState();
 //BA.debugLine="gl.PostponiCyclesAlways";
mostCurrent._gl._postponicyclesalways(processBA);
 //BA.debugLine="If DataState = \"CONNECTED\" Then";
if ((_datastate).equals("CONNECTED")) { 
 //BA.debugLine="gl.setMobileDataEnabled2(False)";
mostCurrent._gl._setmobiledataenabled2(processBA,anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLine="gl.delay(1)";
mostCurrent._gl._delay(processBA,(int) (1));
 }else {
 //BA.debugLine="Dim tg As ToggleLibrary";
_tg = new com.rootsoft.togglelibrary.ToggleLibrary();
 //BA.debugLine="tg.Initialize(ba)";
_tg.Initialize(processBA);
 //BA.debugLine="tg.TurnWiFiOff";
_tg.TurnWiFiOff();
 //BA.debugLine="gl.setMobileDataEnabledWait(True, 10)";
mostCurrent._gl._setmobiledataenabledwait(processBA,anywheresoftware.b4a.keywords.Common.True,(int) (10));
 //BA.debugLine="If Phone.GetDataState.Equals(\"CONNECTED\") = False";
if (new anywheresoftware.b4a.phone.Phone().GetDataState().equals("CONNECTED")==anywheresoftware.b4a.keywords.Common.False) { 
 //BA.debugLine="gl.setMobileDataEnabled2(False)";
mostCurrent._gl._setmobiledataenabled2(processBA,anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLine="ToastMessageShow(\"Mobile Network not Available\"";
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Mobile Network not Available",anywheresoftware.b4a.keywords.Common.True);
 }else {
 //BA.debugLine="rv.SetText(\"LabelAction\", gl.trad(\"Mob. Connecte";
_rv.SetText(processBA,"LabelAction",mostCurrent._gl._trad(processBA,"Mob. Connected"));
 //BA.debugLine="rv.UpdateWidget";
_rv.UpdateWidget(processBA);
 //BA.debugLine="ToastMessageShow(gl.trad(\"Mobile Data Connected\"";
anywheresoftware.b4a.keywords.Common.ToastMessageShow(mostCurrent._gl._trad(processBA,"Mobile Data Connected"),anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLine="gl.delay(2)";
mostCurrent._gl._delay(processBA,(int) (2));
 };
 };
 //BA.debugLine="rv.SetText(\"LabelAction\", \"\")";
_rv.SetText(processBA,"LabelAction","");
 //BA.debugLine="rv.UpdateWidget";
_rv.UpdateWidget(processBA);
 //BA.debugLine="End Sub";
return "";
}
/**
 * Toggles Wi-Fi. The label comes from gl.IsWifiNetworkEnable, but the action comes from the toggle
 * library's getWiFi, so the two checks can disagree. If Wi-Fi is on, it is turned off. Otherwise a
 * successful gl.setWiFiNetwork(true, false) disables mobile data and shows "Wifi Connected"; a
 * failed one calls setWiFiNetwork(false, false) and shows a not-available toast. The label is
 * always cleared at the end.
 */
public static String  _imageviewtogglewifi_click() throws Exception{
com.rootsoft.togglelibrary.ToggleLibrary _tg = null;
// Read after the settings round trip and before gl.PostponiCyclesAlways; its value alone picks the
// on or off branch.
boolean _wifistatus = false;
 //BA.debugLine="Sub ImageViewToggleWifi_Click";
 //BA.debugLine="rv.SetImage(\"ImageViewToggleWifi\", LoadBitmap(File.DirAssets, ImageFilesPressed(IndexImageStopPressedConnectedWifi)))";
_rv.SetImage(processBA,"ImageViewToggleWifi",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_imagefilespressed[_indeximagestoppressedconnectedwifi]).getObject());
 //BA.debugLine="Phone.PhoneVibrate.Vibrate(50)";
new anywheresoftware.b4a.phone.Phone.PhoneVibrate().Vibrate(processBA,(long) (50));
 //BA.debugLine="If gl.IsWifiNetworkEnable = False Then";
if (mostCurrent._gl._iswifinetworkenable(processBA)==anywheresoftware.b4a.keywords.Common.False) { 
 //BA.debugLine="rv.SetText(\"LabelAction\", gl.trad(\"Connecting...\".";
_rv.SetText(processBA,"LabelAction",mostCurrent._gl._trad(processBA,"Connecting..."));
 }else {
 //BA.debugLine="rv.SetText(\"LabelAction\", gl.trad(\"Disconnecting.";
_rv.SetText(processBA,"LabelAction",mostCurrent._gl._trad(processBA,"Disconnecting..."));
 };
 //BA.debugLine="rv.UpdateWidget";
_rv.UpdateWidget(processBA);
 //BA.debugLine="gl.ReadSettings";
mostCurrent._gl._readsettings(processBA);
 //BA.debugLine="gl.SaveSettings";
mostCurrent._gl._savesettings(processBA);
 //BA.debugLine="Dim tg As ToggleLibrary";
_tg = new com.rootsoft.togglelibrary.ToggleLibrary();
 //BA.debugLine="tg.Initialize(ba)";
_tg.Initialize(processBA);
 //BA.debugLine="Dim WiFiStatus As Boolean = tg.getWiFi";
_wifistatus = _tg.getWiFi();
 //BA.debugLine="gl.PostponiCyclesAlways";
mostCurrent._gl._postponicyclesalways(processBA);
 //BA.debugLine="If WiFiStatus = True Then";
if (_wifistatus==anywheresoftware.b4a.keywords.Common.True) { 
 //BA.debugLine="tg.TurnWiFiOff";
_tg.TurnWiFiOff();
 //BA.debugLine="gl.delay(1)";
mostCurrent._gl._delay(processBA,(int) (1));
 }else {
 //BA.debugLine="If gl.setWiFiNetwork(True,False) = True Then";
if (mostCurrent._gl._setwifinetwork(processBA,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False)==anywheresoftware.b4a.keywords.Common.True) { 
 //BA.debugLine="gl.setMobileDataEnabled2(False)";
mostCurrent._gl._setmobiledataenabled2(processBA,anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLine="rv.SetText(\"LabelAction\", gl.trad(\"Wifi Connecte";
_rv.SetText(processBA,"LabelAction",mostCurrent._gl._trad(processBA,"Wifi Connected"));
 //BA.debugLine="rv.UpdateWidget";
_rv.UpdateWidget(processBA);
 //BA.debugLine="ToastMessageShow(gl.trad(\"Wifi Connected\")&\".\", T";
anywheresoftware.b4a.keywords.Common.ToastMessageShow(mostCurrent._gl._trad(processBA,"Wifi Connected")+".",anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLine="gl.delay(2)";
mostCurrent._gl._delay(processBA,(int) (2));
 }else {
 //BA.debugLine="gl.setWiFiNetwork(False,False)";
mostCurrent._gl._setwifinetwork(processBA,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLine="ToastMessageShow(\"Wifi Network not Available\", T";
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Wifi Network not Available",anywheresoftware.b4a.keywords.Common.True);
 };
 };
 //BA.debugLine="rv.SetText(\"LabelAction\", \"\")";
_rv.SetText(processBA,"LabelAction","");
 //BA.debugLine="rv.UpdateWidget";
_rv.UpdateWidget(processBA);
 //BA.debugLine="End Sub";
return "";
}
/**
 * Tapping the action label vibrates and opens Main, the same as the app-name label and the
 * cellular icon.
 */
public static String  _labelaction_click() throws Exception{
 //BA.debugLine="Sub LabelAction_Click";
 //BA.debugLine="Phone.PhoneVibrate.Vibrate(50)";
new anywheresoftware.b4a.phone.Phone.PhoneVibrate().Vibrate(processBA,(long) (50));
 //BA.debugLine="StartActivity(\"Main\")";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"Main");
 //BA.debugLine="End Sub";
return "";
}
public static String  _labelappname_click() throws Exception{
 //BA.debugLine="Sub LabelAppName_Click";
 //BA.debugLine="Phone.PhoneVibrate.Vibrate(50)";
new anywheresoftware.b4a.phone.Phone.PhoneVibrate().Vibrate(processBA,(long) (50));
 //BA.debugLine="StartActivity(\"Main\")";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"Main");
 //BA.debugLine="End Sub";
return "";
}
/**
 * Sets the flag before the redraw, so refreshimages updates only the network toggles and the label
 * colour and then resets the flag to 0.
 */
public static String  _pe_connectivitychanged(String _action,String _networktype,anywheresoftware.b4a.objects.IntentWrapper _intent) throws Exception{
 //BA.debugLine="Sub PE_ConnectivityChanged(Action As String, Networ";
 //BA.debugLine="ConnectivityChanged = 1";
_connectivitychanged = (int) (1);
 //BA.debugLine="refreshimages";
_refreshimages();
 //BA.debugLine="End Sub";
return "";
}
/**
 * Sets up process-wide defaults: a bare view wrapper, the three four-entry image tables, and the
 * button indexes. The index assignments run twice and the second set wins, so play uses 0, mobile
 * 1, Wi-Fi 2 and disconnected 3. For example, the Wi-Fi toggle's running image is
 * _imagefilesrunning[2], "stopconnectedwifirunning.png".
 */
public static String  _process_globals() throws Exception{
 //BA.debugLine="Sub Process_Globals";
 //BA.debugLine="Private rv As RemoteViews";
_rv = new anywheresoftware.b4a.objects.RemoteViewsWrapper();
 //BA.debugLine="Private ImageFilesNormal() As String";
_imagefilesnormal = new String[(int) (0)];
java.util.Arrays.fill(_imagefilesnormal,"");
 //BA.debugLine="Private ImageFilesPressed() As String";
_imagefilespressed = new String[(int) (0)];
java.util.Arrays.fill(_imagefilespressed,"");
 //BA.debugLine="Private ImageFilesRunning() As String";
_imagefilesrunning = new String[(int) (0)];
java.util.Arrays.fill(_imagefilesrunning,"");
 //BA.debugLine="ImageFilesNormal=Array As String (\"play.png\",\"stop";
_imagefilesnormal = new String[]{"play.png","stopconnectedmobile.png","stopconnectedwifi.png","stopdisconnected.png"};
 //BA.debugLine="ImageFilesPressed=Array As String (\"playpressed.pn";
_imagefilespressed = new String[]{"playpressed.png","stopconnectedmobilepressed.png","stopconnectedwifipressed.png","stopdisconnectedpressed.png"};
 //BA.debugLine="ImageFilesRunning=Array As String (\"playrunning.pn";
_imagefilesrunning = new String[]{"playrunning.png","stopconnectedmobilerunning.png","stopconnectedwifirunning.png","stopdisconnectedrunning.png"};
 //BA.debugLine="IndexImagePlayNormal = 0";
_indeximageplaynormal = (int) (0);
 //BA.debugLine="IndexImagePlayPressed = 0";
_indeximageplaypressed = (int) (0);
 //BA.debugLine="IndexImagePlayRunning = 0";
_indeximageplayrunning = (int) (0);
 //BA.debugLine="IndexImageStopNormalConnectedMobile = 0";
_indeximagestopnormalconnectedmobile = (int) (0);
 //BA.debugLine="IndexImageStopPressedConnectedMobile = 0";
_indeximagestoppressedconnectedmobile = (int) (0);
 //BA.debugLine="IndexImageStopRunningConnectedMobile = 0";
_indeximagestoprunningconnectedmobile = (int) (0);
 //BA.debugLine="IndexImageStopNormalConnectedWifi = 0";
_indeximagestopnormalconnectedwifi = (int) (0);
 //BA.debugLine="IndexImageStopPressedConnectedWifi = 0";
_indeximagestoppressedconnectedwifi = (int) (0);
 //BA.debugLine="IndexImageStopRunningConnectedWifi = 0";
_indeximagestoprunningconnectedwifi = (int) (0);
 //BA.debugLine="IndexImageStopNormalDisconnected = 0";
_indeximagestopnormaldisconnected = (int) (0);
 //BA.debugLine="IndexImageStopPressedDisconnected = 0";
_indeximagestoppresseddisconnected = (int) (0);
 //BA.debugLine="IndexImageStopRunningDisconnected = 0";
_indeximagestoprunningdisconnected = (int) (0);
 //BA.debugLine="IndexImagePlayNormal = 0";
_indeximageplaynormal = (int) (0);
 //BA.debugLine="IndexImagePlayPressed = 0";
_indeximageplaypressed = (int) (0);
 //BA.debugLine="IndexImagePlayRunning = 0";
_indeximageplayrunning = (int) (0);
 //BA.debugLine="IndexImageStopNormalConnectedMobile = 1";
_indeximagestopnormalconnectedmobile = (int) (1);
 //BA.debugLine="IndexImageStopPressedConnectedMobile = 1";
_indeximagestoppressedconnectedmobile = (int) (1);
 //BA.debugLine="IndexImageStopRunningConnectedMobile = 1";
_indeximagestoprunningconnectedmobile = (int) (1);
 //BA.debugLine="IndexImageStopNormalConnectedWifi = 2";
_indeximagestopnormalconnectedwifi = (int) (2);
 //BA.debugLine="IndexImageStopPressedConnectedWifi = 2";
_indeximagestoppressedconnectedwifi = (int) (2);
 //BA.debugLine="IndexImageStopRunningConnectedWifi = 2";
_indeximagestoprunningconnectedwifi = (int) (2);
 //BA.debugLine="IndexImageStopNormalDisconnected = 3";
_indeximagestopnormaldisconnected = (int) (3);
 //BA.debugLine="IndexImageStopPressedDisconnected = 3";
_indeximagestoppresseddisconnected = (int) (3);
 //BA.debugLine="IndexImageStopRunningDisconnected = 3";
_indeximagestoprunningdisconnected = (int) (3);
 //BA.debugLine="Private PE As PhoneEvents";
_pe = new anywheresoftware.b4a.phone.PhoneEvents();
 //BA.debugLine="Private ConnectivityChanged As Int";
_connectivitychanged = 0;
 //BA.debugLine="End Sub";
return "";
}
/**
 * Redraws the widget from live state. The action label is grey in airplane mode, else red when
 * roaming, else white. When the connectivity flag is 0, the play and cellular images follow
 * dataeasyservice. If it is paused they show normal; if it runs, play shows running and cellular
 * shows yellow unless the data-disable timer is on or plugged-in connecting applies, which gives
 * red. Mobile and Wi-Fi toggles always follow their current state. The disconnected button and
 * app-name colour also depend on the flag. The widget is then pushed and the flag reset.
 */
public static String  _refreshimages() throws Exception{
 //BA.debugLine="Sub refreshimages";
 //BA.debugLine="If Phone.IsAirplaneModeOn Then";
if (new anywheresoftware.b4a.phone.Phone().IsAirplaneModeOn()) { 
 //BA.debugLine="rv.SetTextColor(\"LabelAction\", Colors.Gray)";
_rv.SetTextColor(processBA,"LabelAction",anywheresoftware.b4a.keywords.Common.Colors.Gray);
 }else if(new anywheresoftware.b4a.phone.Phone().IsNetworkRoaming()) { 
 //BA.debugLine="rv.SetTextColor(\"LabelAction\", Colors.RGB(255, 0,";
_rv.SetTextColor(processBA,"LabelAction",anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (0),(int) (0)));
 }else {
 //BA.debugLine="rv.SetTextColor(\"LabelAction\", Colors.White)";
_rv.SetTextColor(processBA,"LabelAction",anywheresoftware.b4a.keywords.Common.Colors.White);
 };
 //BA.debugLine="If ConnectivityChanged = 0 Then";
if (_connectivitychanged==0) { 
 //BA.debugLine="If IsPaused(dataeasyservice) = True Then";
if (anywheresoftware.b4a.keywords.Common.IsPaused(processBA,mostCurrent._dataeasyservice.getObject())==anywheresoftware.b4a.keywords.Common.True) { 
 //BA.debugLine="rv.SetImage(\"ImageViewPlay\", LoadBitmap(File.DirAssets, ImageFilesNormal(IndexImagePlayNormal)))";
_rv.SetImage(processBA,"ImageViewPlay",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_imagefilesnormal[_indeximageplaynormal]).getObject());
 //BA.debugLine="rv.SetImage(\"ImageViewCellular\", LoadBitmap(File.DirAssets, \"cellular.png\"))";
_rv.SetImage(processBA,"ImageViewCellular",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"cellular.png").getObject());
 }else {
 //BA.debugLine="rv.SetImage(\"ImageViewPlay\", LoadBitmap(File.DirAssets, ImageFilesRunning(IndexImagePlayRunning)))";
_rv.SetImage(processBA,"ImageViewPlay",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_imagefilesrunning[_indeximageplayrunning]).getObject());
 //BA.debugLine="If Not(dataeasyservice.TimerDataDisable.Enabled)";
if (!(mostCurrent._dataeasyservice._timerdatadisable.getEnabled()) && !(mostCurrent._gl._settings_connectwhenplugged.equals("1") && mostCurrent._dataeasyservice._splugged.equals("1"))) {
 //BA.debugLine="rv.SetImage(\"ImageViewCellular\", LoadBitmap(File.DirAssets, \"cellularyellow.png\"))";
_rv.SetImage(processBA,"ImageViewCellular",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"cellularyellow.png").getObject());
 }else {
 //BA.debugLine="rv.SetImage(\"ImageViewCellular\", LoadBitmap(File.DirAssets, \"cellularred.png\"))";
_rv.SetImage(processBA,"ImageViewCellular",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"cellularred.png").getObject());
 };
 };
 };
 //BA.debugLine="If Phone.GetDataState.Equals(\"CONNECTED\") Then";
if (new anywheresoftware.b4a.phone.Phone().GetDataState().equals("CONNECTED")) { 
 //BA.debugLine="rv.SetImage(\"ImageViewToggleMobile\", LoadBitmap(File.DirAssets, ImageFilesRunning(IndexImageStopRunningConnectedMobile)))";
_rv.SetImage(processBA,"ImageViewToggleMobile",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_imagefilesrunning[_indeximagestoprunningconnectedmobile]).getObject());
 }else {
 //BA.debugLine="rv.SetImage(\"ImageViewToggleMobile\", LoadBitmap(File.DirAssets, ImageFilesNormal(IndexImageStopNormalConnectedMobile)))";
_rv.SetImage(processBA,"ImageViewToggleMobile",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_imagefilesnormal[_indeximagestopnormalconnectedmobile]).getObject());
 };
 //BA.debugLine="If gl.IsWifiNetworkEnable = True Then";
if (mostCurrent._gl._iswifinetworkenable(processBA)==anywheresoftware.b4a.keywords.Common.True) { 
 //BA.debugLine="rv.SetImage(\"ImageViewToggleWifi\", LoadBitmap(File.DirAssets, ImageFilesRunning(IndexImageStopRunningConnectedWifi)))";
_rv.SetImage(processBA,"ImageViewToggleWifi",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_imagefilesrunning[_indeximagestoprunningconnectedwifi]).getObject());
 }else {
 //BA.debugLine="rv.SetImage(\"ImageViewToggleWifi\", LoadBitmap(File.DirAssets, ImageFilesNormal(IndexImageStopNormalConnectedWifi)))";
_rv.SetImage(processBA,"ImageViewToggleWifi",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_imagefilesnormal[_indeximagestopnormalconnectedwifi]).getObject());
 };
 //BA.debugLine="If ConnectivityChanged = 0 Then";
if (_connectivitychanged==0) { 
 //BA.debugLine="If IsPaused(dataeasyservice) = True Then";
if (anywheresoftware.b4a.keywords.Common.IsPaused(processBA,mostCurrent._dataeasyservice.getObject())==anywheresoftware.b4a.keywords.Common.True) { 
 //BA.debugLine="rv.SetImage(\"ImageViewStopDisconnected\", LoadBitmap(File.DirAssets, ImageFilesNormal(IndexImageStopNormalDisconnected)))";
_rv.SetImage(processBA,"ImageViewStopDisconnected",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_imagefilesnormal[_indeximagestopnormaldisconnected]).getObject());
 }else {
 //BA.debugLine="rv.SetImage(\"ImageViewStopDisconnected\", LoadBitmap(File.DirAssets, ImageFilesRunning(IndexImageStopRunningDisconnected)))";
_rv.SetImage(processBA,"ImageViewStopDisconnected",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_imagefilesrunning[_indeximagestoprunningdisconnected]).getObject());
 };
 //BA.debugLine="If gl.Settings_CycleOnlyWhenScreenOff = \"0\" Then";
if (mostCurrent._gl._settings_cycleonlywhenscreenoff.equals("0")) { 
 //BA.debugLine="rv.SetTextColor(\"LabelAppName\",Colors.RGB(255,7";
_rv.SetTextColor(processBA,"LabelAppName",anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (70),(int) (70)));
 }else {
 //BA.debugLine="rv.SetTextColor(\"LabelAppName\", Colors.Yellow)";
_rv.SetTextColor(processBA,"LabelAppName",anywheresoftware.b4a.keywords.Common.Colors.Yellow);
 };
 };
 //BA.debugLine="rv.UpdateWidget";
_rv.UpdateWidget(processBA);
 //BA.debugLine="ConnectivityChanged=0";
_connectivitychanged = (int) (0);
 //BA.debugLine="End Sub";
return "";
}
/**
 * Raised through the "rv" prefix given to createRemoteViews; it calls StopService with an empty
 * name.
 */
public static String  _rv_disabled() throws Exception{
 //BA.debugLine="Sub RV_Disabled";
 //BA.debugLine="StopService(\"\")";
anywheresoftware.b4a.keywords.Common.StopService(processBA,"");
 //BA.debugLine="End Sub";
return "";
}
/**
 * Widget update requests trigger a full redraw from the current phone and service state.
 */
public static String  _rv_requestupdate() throws Exception{
 //BA.debugLine="Sub RV_RequestUpdate";
 //BA.debugLine="refreshimages";
_refreshimages();
 //BA.debugLine="End Sub";
return "";
}
/**
 * Registers phone events and initializes gl before building the RemoteViews from the widget layout
 * with event prefix "rv". It sets default images and the app name, then calls refreshimages so
 * live state replaces the defaults. rv must be created before any drawing call, because earlier
 * calls act on the bare wrapper.
 */
public static String  _service_create() throws Exception{
 //BA.debugLine="Sub Service_Create";
 //BA.debugLine="PE.Initialize(\"PE\")";
_pe.Initialize(processBA,"PE");
 //BA.debugLine="gl.inizialize";
mostCurrent._gl._inizialize(processBA);
 //BA.debugLine="rv = createRemoteViews(dataeasywidget2_layout, \"Widget2\", \"rv\")";
_rv = anywheresoftware.b4a.objects.RemoteViewsWrapper.createRemoteViews(processBA,R.layout.dataeasywidget2_layout,"Widget2","rv");
 //BA.debugLine="rv.SetImage(\"ImageViewPlay\", LoadBitmap(File.DirAssets, ImageFilesNormal(IndexImagePlayNormal)))";
_rv.SetImage(processBA,"ImageViewPlay",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_imagefilesnormal[_indeximageplaynormal]).getObject());
 //BA.debugLine="rv.SetImage(\"ImageViewToggleMobile\", LoadBitmap(File.DirAssets, ImageFilesNormal(IndexImageStopNormalConnectedMobile)))";
_rv.SetImage(processBA,"ImageViewToggleMobile",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_imagefilesnormal[_indeximagestopnormalconnectedmobile]).getObject());
 //BA.debugLine="rv.SetImage(\"ImageViewToggleWifi\", LoadBitmap(File.DirAssets, ImageFilesNormal(IndexImageStopNormalConnectedWifi)))";
_rv.SetImage(processBA,"ImageViewToggleWifi",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_imagefilesnormal[_indeximagestopnormalconnectedwifi]).getObject());
 //BA.debugLine="rv.SetImage(\"ImageViewStopDisconnected\", LoadBitmap(File.DirAssets, ImageFilesNormal(IndexImageStopNormalDisconnected)))";
_rv.SetImage(processBA,"ImageViewStopDisconnected",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_imagefilesnormal[_indeximagestopnormaldisconnected]).getObject());
 //BA.debugLine="rv.SetImage(\"ImageViewCellular\", LoadBitmap(File.DirAssets, \"cellular.png\"))";
_rv.SetImage(processBA,"ImageViewCellular",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"cellular.png").getObject());
 //BA.debugLine="rv.SetText(\"LabelAppName\", gl.AppName )";
_rv.SetText(processBA,"LabelAppName",mostCurrent._gl._appname);
 //BA.debugLine="refreshimages";
_refreshimages();
 //BA.debugLine="End Sub";
return "";
}
/**
 * Nothing is released here; onDestroy clears the service links after this event returns.
 */
public static String  _service_destroy() throws Exception{
 //BA.debugLine="Sub Service_Destroy";
 //BA.debugLine="End Sub";
return "";
}
/**
 * Phone events are initialized again on every start. HandleWidgetEvents reads the unwrapped
 * broadcast and raises the matching click or update sub, which is how taps reach the _click
 * handlers.
 */
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
 //BA.debugLine="Sub Service_Start (StartingIntent As Intent)";
 //BA.debugLine="PE.Initialize(\"PE\")";
_pe.Initialize(processBA,"PE");
 //BA.debugLine="If rv.HandleWidgetEvents(StartingIntent) Then";
if (_rv.HandleWidgetEvents(processBA,(android.content.Intent)(_startingintent.getObject()))) { 
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Applies a status pushed from outside. "Service_Create" shows running play and stop images with a
 * yellow cellular icon. "Service_Start" shows red, and "DataDisable" and "Screen_On" show yellow.
 * "Retrying" shows grey and "No Signal" for gl.delay(3). "Service_Destroy" restores the normal
 * images. Any other value resets the cellular icon. The label is then cleared and the widget
 * updated, so "No Signal" remains only for the delay.
 */
public static String  _setstatus(String _status) throws Exception{
 //BA.debugLine="Sub SetStatus(Status As String)";
 //BA.debugLine="If Status = \"Service_Create\" Then";
if ((_status).equals("Service_Create")) { 
 //BA.debugLine="rv.SetImage(\"ImageViewPlay\", LoadBitmap(File.DirAssets, ImageFilesRunning(IndexImagePlayRunning)))";
_rv.SetImage(processBA,"ImageViewPlay",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_imagefilesrunning[_indeximageplayrunning]).getObject());
 //BA.debugLine="rv.SetImage(\"ImageViewStopDisconnected\", LoadBitmap(File.DirAssets, ImageFilesRunning(IndexImageStopRunningDisconnected)))";
_rv.SetImage(processBA,"ImageViewStopDisconnected",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_imagefilesrunning[_indeximagestoprunningdisconnected]).getObject());
 //BA.debugLine="rv.SetImage(\"ImageViewCellular\", LoadBitmap(File.DirAssets, \"cellularyellow.png\"))";
_rv.SetImage(processBA,"ImageViewCellular",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"cellularyellow.png").getObject());
 }else if((_status).equals("Service_Start")) { 
 //BA.debugLine="rv.SetImage(\"ImageViewCellular\", LoadBitmap(File.DirAssets, \"cellularred.png\"))";
_rv.SetImage(processBA,"ImageViewCellular",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"cellularred.png").getObject());
 }else if((_status).equals("DataDisable")) { 
 //BA.debugLine="rv.SetImage(\"ImageViewCellular\", LoadBitmap(File.DirAssets, \"cellularyellow.png\"))";
_rv.SetImage(processBA,"ImageViewCellular",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"cellularyellow.png").getObject());
 }else if((_status).equals("Retrying")) { 
 //BA.debugLine="rv.SetImage(\"ImageViewCellular\", LoadBitmap(File.DirAssets, \"cellulargray.png\"))";
_rv.SetImage(processBA,"ImageViewCellular",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"cellulargray.png").getObject());
 //BA.debugLine="rv.SetText(\"LabelAction\", gl.trad(\"No Signal\"))";
_rv.SetText(processBA,"LabelAction",mostCurrent._gl._trad(processBA,"No Signal"));
 //BA.debugLine="rv.UpdateWidget";
_rv.UpdateWidget(processBA);
 //BA.debugLine="gl.delay(3)";
mostCurrent._gl._delay(processBA,(int) (3));
 }else if((_status).equals("Service_Destroy")) { 
 //BA.debugLine="rv.SetImage(\"ImageViewPlay\", LoadBitmap(File.DirAssets, ImageFilesNormal(IndexImagePlayNormal)))";
_rv.SetImage(processBA,"ImageViewPlay",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_imagefilesnormal[_indeximageplaynormal]).getObject());
 //BA.debugLine="rv.SetImage(\"ImageViewStopDisconnected\", LoadBitmap(File.DirAssets, ImageFilesNormal(IndexImageStopNormalDisconnected)))";
_rv.SetImage(processBA,"ImageViewStopDisconnected",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_imagefilesnormal[_indeximagestopnormaldisconnected]).getObject());
 //BA.debugLine="rv.SetImage(\"ImageViewCellular\", LoadBitmap(File.DirAssets, \"cellular.png\"))";
_rv.SetImage(processBA,"ImageViewCellular",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"cellular.png").getObject());
 }else if((_status).equals("Screen_On")) { 
 //BA.debugLine="rv.SetImage(\"ImageViewCellular\", LoadBitmap(File.DirAssets, \"cellularyellow.png\"))";
_rv.SetImage(processBA,"ImageViewCellular",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"cellularyellow.png").getObject());
 }else {
 //BA.debugLine="rv.SetImage(\"ImageViewCellular\", LoadBitmap(File.DirAssets, \"cellular.png\"))";
_rv.SetImage(processBA,"ImageViewCellular",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"cellular.png").getObject());
 };
 //BA.debugLine="rv.SetText(\"LabelAction\", \"\")";
_rv.SetText(processBA,"LabelAction","");
 //BA.debugLine="rv.UpdateWidget";
_rv.UpdateWidget(processBA);
 //BA.debugLine="End Sub";
return "";
}
}
