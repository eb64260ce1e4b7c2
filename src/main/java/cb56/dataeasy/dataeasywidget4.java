/*
 * Runs the service behind a home-screen widget with four images and two labels, plus a nested
 * broadcast receiver that turns each broadcast into a start of this service. The lifecycle methods
 * share one process-wide BA, raise the service_create, service_start and service_destroy subs
 * below, and hand widget intents to the RemoteViewsWrapper, which routes taps to the *_click subs.
 * Those subs vibrate, show a pressed image, stop, schedule or toggle networks through gl and
 * dataeasyservice, then repaint through _refreshimages or _setstatus. State shared across calls is
 * static: processBA, the widget views, the image name arrays with their index fields, and the
 * connectivity flag. The arrays and indices are filled only by _process_globals, so it has to run
 * before any sub that loads an image.
 */
package cb56.dataeasy;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.RemoteViewsWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

public class dataeasywidget4 extends Service{

	/**
	 * Each broadcast it receives starts the service, and the broadcast itself travels along as the
	 * extra "b4a_internal_intent", which handleStart later unwraps for service_start.
	 */
	public static class dataeasywidget4_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			Intent in = new Intent(context, dataeasywidget4.class);
			// A null broadcast still starts the service, only without the extra, so service_start
			// then sees the bare start intent.
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			context.startService(in);
		}

	}
	/**
	 * Set in onCreate and cleared in onDestroy; the static subs below reach the other modules'
	 * fields through it.
	 */
	static dataeasywidget4 mostCurrent;
	/**
	 * One BA for the whole process; it is built only once, so a re-created service reuses its
	 * loaded subs and state.
	 */
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return dataeasywidget4.class;
	}
	@Override
	public void onCreate() {
		super.onCreate();
		mostCurrent = this;
        // Only the first creation in the process builds the BA, runs the main module's process
        // globals and loads the sub table; later creations skip all of it.
        if (processBA == null) {
		processBA = new BA(this, null, null, "cb56.dataeasy", "cb56.dataeasy.dataeasywidget4");
        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "SHELL", false);
        }
			try {
                // The main class is found by name from the package name at run time; any failure
                // is rethrown unchecked and ends onCreate.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
				throw new RuntimeException(e);
			}
            // Fills htSubs, the table handleStart reads to find service_start and how many
            // parameters it takes.
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
		}
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "cb56.dataeasy.dataeasywidget4", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // When the starter helper allows it, service_create is raised right here; otherwise
        // onStartCommand defers it into waitForLayout.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, true)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("** Service (dataeasywidget4) Create **");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
	}

	@Override
	public void onStart(android.content.Intent intent, int startId) {
		// The old entry point delegates, so both entry points share the starter check and the
		// hook.
		onStartCommand(intent, 0, 0);
	}

		@Override
	public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
		if (ServiceHelper.StarterHelper.onStartCommand(processBA)) {
			handleStart(intent);
		}
		else {
			// the starter service is not ready yet: create and start once it is
			ServiceHelper.StarterHelper.waitForLayout = new Runnable() {
				// The deferred path raises service_create before the start, in the same order
				// onCreate and handleStart follow when nothing is deferred.
				public void run() {
                    processBA.setActivityPaused(false);
				    BA.LogInfo("** Service (dataeasywidget4) Create **");
				    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
				}
			};
			}
			processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// Not sticky, so a service killed by the system is not restarted with a null intent.
		return android.app.Service.START_NOT_STICKY;
	}
	
	@Override
	  public void onTaskRemoved(android.content.Intent rootIntent) {
		  super.onTaskRemoved(rootIntent);
		 }
	private void handleStart(android.content.Intent intent) {
	            BA.LogInfo("** Service (dataeasywidget4) Start **");
	            java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
	            if (startEvent != null) {
	                // A service_start sub that takes a parameter gets an IntentWrapper; with a
	                // null intent the wrapper is passed with no object set.
	                if (startEvent.getParameterTypes().length > 0) {
	                    anywheresoftware.b4a.objects.IntentWrapper iw = new anywheresoftware.b4a.objects.IntentWrapper();
	                    if (intent != null) {
	                        // intents forwarded by the receiver carry the original one as an extra
	                        if (intent.hasExtra("b4a_internal_intent"))
	                            iw.setObject((android.content.Intent) intent.getParcelableExtra("b4a_internal_intent"));
	                        else
	                            iw.setObject(intent);
	                    }
	                    processBA.raiseEvent(null, "service_start", iw);
	                } else {
	                    processBA.raiseEvent(null, "service_start");
	                }
	            }
	    }
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		BA.LogInfo("** Service (dataeasywidget4) Destroy **");
        processBA.raiseEvent(null, "service_destroy");
        // The service reference and mostCurrent are cleared only after service_destroy has run, so
        // that sub can still use them.
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		// Binding is refused; the service is only ever started.
		return null;
	}public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Widget views, rebuilt in _service_create from the dataeasywidget4 layout; every sub below edits
 * them and then calls UpdateWidget to show the change.
 */
public static RemoteViewsWrapper _rv = null;
/**
 * The three arrays are parallel, one per button look (normal, pressed, running); the index fields
 * pick a slot, with 0 for play, 1 for mobile, 2 for wifi and 3 for disconnected.
 */
public static String[] _imagefilesnormal = null;
public static String[] _imagefilespressed = null;
public static String[] _imagefilesrunning = null;
/**
 * Start at 0 here and get their final slots in _process_globals.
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
public static anywheresoftware.b4a.phone.PhoneEvents _pe = null;
/**
 * Set to 1 by the connectivity event so _refreshimages skips the play, cellular, stop and app-name
 * parts; _refreshimages puts it back to 0 at its end.
 */
public static int _connectivitychanged = 0;
public cb56.dataeasy.main _main = null;
public cb56.dataeasy.dataeasyservice _dataeasyservice = null;
public cb56.dataeasy.gl _gl = null;
public cb56.dataeasy.dataeasywidget _dataeasywidget = null;
public cb56.dataeasy.dataeasywidget2 _dataeasywidget2 = null;
public cb56.dataeasy.dataeasywidget3 _dataeasywidget3 = null;
public cb56.dataeasy.options1 _options1 = null;
/**
 * Tapping the cellular image only vibrates and opens the Main activity.
 */
public static String  _imageviewcellular_click() throws Exception{
new anywheresoftware.b4a.phone.Phone.PhoneVibrate().Vibrate(processBA,(long) (50));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"Main");
return "";
}
/**
 * Play tap: shows the pressed image, then either refuses when neither network is allowed in the
 * settings, or opens Main for a running service, or stops, unschedules and reschedules the
 * service.
 */
public static String  _imageviewplay_click() throws Exception{
_rv.SetImage(processBA,"ImageViewPlay",(Object)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_imagefilespressed[_indeximageplaypressed]).getObject()));
new anywheresoftware.b4a.phone.Phone.PhoneVibrate().Vibrate(processBA,(long) (50));
// IsPaused is false while the service runs; the label then says so, but the rest of the sub still
// runs.
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.IsPaused(processBA,(Object)(mostCurrent._dataeasyservice.getObject())))) { 
_rv.SetText(processBA,"LabelAction",(Object)(mostCurrent._gl._trad(processBA,"Already running")));
 };
_rv.UpdateWidget(processBA);
// neither mobile data nor wifi is allowed: ask the user to pick one
if ((mostCurrent._gl._settings_usemobiledataifavailable).equals("0") && (mostCurrent._gl._settings_usewifiifavailable).equals("0")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(mostCurrent._gl._appname+": "+mostCurrent._gl._trad(processBA,"please select Use Mobile Data and/or Wifi")+".",anywheresoftware.b4a.keywords.Common.True);
mostCurrent._gl._delay(processBA,(int) (1));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"Main");
// The pressed image shown on entry is replaced by the normal or running image to match the service
// state, then the label is cleared before the early return skips the start logic.
if (anywheresoftware.b4a.keywords.Common.IsPaused(processBA,(Object)(mostCurrent._dataeasyservice.getObject()))) { 
_rv.SetImage(processBA,"ImageViewPlay",(Object)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_imagefilesnormal[_indeximageplaynormal]).getObject()));
 }else {
_rv.SetImage(processBA,"ImageViewPlay",(Object)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_imagefilesrunning[_indeximageplayrunning]).getObject()));
 };
_rv.SetText(processBA,"LabelAction","");
_rv.UpdateWidget(processBA);
if (true) return "";
 };
// A running service is left alone: Main opens and the play image shows the running look.
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.IsPaused(processBA,(Object)(mostCurrent._dataeasyservice.getObject())))) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"Main");
_rv.SetImage(processBA,"ImageViewPlay",(Object)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_imagefilesrunning[_indeximageplayrunning]).getObject()));
_rv.SetText(processBA,"LabelAction","");
_rv.UpdateWidget(processBA);
 }else {
// The stop-request flag is set before StopService, and any scheduled run is cancelled, so the
// StartServiceAt below leaves a single pending start.
mostCurrent._gl._servicerequeststop = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.StopService(processBA,(Object)(mostCurrent._dataeasyservice.getObject()));
anywheresoftware.b4a.keywords.Common.CancelScheduledService(processBA,(Object)(mostCurrent._dataeasyservice.getObject()));
mostCurrent._gl._readsettings(processBA);
// The next start date is cleared between reading and saving, so every other setting just read is
// written back unchanged.
mostCurrent._gl._settings_servicenextstartdate = "";
mostCurrent._gl._savesettings(processBA);
if ((mostCurrent._gl._settings_cycleonlywhenscreenoff).equals("1")) { 
// Called only when the cycle-only-when-screen-off setting is exactly "1".
mostCurrent._gl._enablenetworkonscreenonunplugged(processBA);};
mostCurrent._gl._dataeasyservicefirstrundone = anywheresoftware.b4a.keywords.Common.False;
// start delay is in seconds
anywheresoftware.b4a.keywords.Common.StartServiceAt(processBA,(Object)(mostCurrent._dataeasyservice.getObject()),anywheresoftware.b4a.keywords.Common.DateTime.getNow()+mostCurrent._gl._startdelay*(long) (1000),mostCurrent._gl._startserviceduringsleep);
_rv.SetText(processBA,"LabelAction",(Object)(mostCurrent._gl._trad(processBA,"Starting...")));
_rv.UpdateWidget(processBA);
 };
return "";
}
/**
 * Stop tap: sets the stop request, stops and unschedules the service, shows "Stopping..." and
 * clears the label again after gl._delay.
 */
public static String  _imageviewstopdisconnected_click() throws Exception{
_rv.SetImage(processBA,"ImageViewStopDisconnected",(Object)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_imagefilespressed[_indeximagestoppresseddisconnected]).getObject()));
new anywheresoftware.b4a.phone.Phone.PhoneVibrate().Vibrate(processBA,(long) (50));
_rv.UpdateWidget(processBA);
mostCurrent._gl._servicerequeststop = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.StopService(processBA,(Object)(mostCurrent._dataeasyservice.getObject()));
anywheresoftware.b4a.keywords.Common.CancelScheduledService(processBA,(Object)(mostCurrent._dataeasyservice.getObject()));
_rv.SetText(processBA,"LabelAction",(Object)(mostCurrent._gl._trad(processBA,"Stopping...")));
_rv.UpdateWidget(processBA);
mostCurrent._gl._delay(processBA,(int) (1));
_rv.SetText(processBA,"LabelAction","");
_rv.UpdateWidget(processBA);
return "";
}
/**
 * Mobile toggle: a connected data state turns mobile data off; otherwise wifi is switched off,
 * mobile data is switched on through gl._setmobiledataenabledwait, and the result is checked.
 */
public static String  _imageviewtogglemobile_click() throws Exception{
anywheresoftware.b4a.phone.Phone _p1 = null;
String _datastate = "";
anywheresoftware.b4a.phone.Phone _p2 = null;
com.rootsoft.togglelibrary.ToggleLibrary _tl = null;
String _datastate2 = "";
_p1 = new anywheresoftware.b4a.phone.Phone();
_datastate = "";
_datastate = _p1.GetDataState();
_rv.SetImage(processBA,"ImageViewToggleMobile",(Object)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_imagefilespressed[_indeximagestoppressedconnectedmobile]).getObject()));
new anywheresoftware.b4a.phone.Phone.PhoneVibrate().Vibrate(processBA,(long) (50));
// Only the label depends on this first, case-insensitive read; the action below reads the state
// again after the settings are saved and compares it exactly.
if (_datastate.toUpperCase().equals("CONNECTED")) { 
_rv.SetText(processBA,"LabelAction",(Object)(mostCurrent._gl._trad(processBA,"Disconnecting...")));
 }else {
_rv.SetText(processBA,"LabelAction",(Object)(mostCurrent._gl._trad(processBA,"Connecting...")));
 };
_rv.UpdateWidget(processBA);
mostCurrent._gl._readsettings(processBA);
mostCurrent._gl._savesettings(processBA);
_p2 = new anywheresoftware.b4a.phone.Phone();
// A new Phone object reads the data state after the settings round trip, and this value picks the
// action.
_datastate = _p2.GetDataState();
mostCurrent._gl._postponicyclesalways(processBA);
if (_datastate.equals("CONNECTED")) { 
mostCurrent._gl._setmobiledataenabled2(processBA,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._gl._delay(processBA,(int) (1));
 }else {
// wifi off first so the mobile connection can be checked
_tl = new com.rootsoft.togglelibrary.ToggleLibrary();
_tl.Initialize(processBA);
_tl.TurnWiFiOff();
mostCurrent._gl._setmobiledataenabledwait(processBA,anywheresoftware.b4a.keywords.Common.True,(int) (10));
// Read once more after the wait; any value but exactly "CONNECTED" turns mobile data back off and
// shows a toast.
_datastate2 = _p2.GetDataState();
if ((_datastate2).equals("CONNECTED") == false) { 
mostCurrent._gl._setmobiledataenabled2(processBA,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Mobile Network not Available",anywheresoftware.b4a.keywords.Common.True);
 }else {
_rv.SetText(processBA,"LabelAction",(Object)(mostCurrent._gl._trad(processBA,"Mob. Connected")));
_rv.UpdateWidget(processBA);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(mostCurrent._gl._trad(processBA,"Mobile Data Connected"),anywheresoftware.b4a.keywords.Common.True);
// The success text stays on the label until gl._delay returns, then the common lines below clear
// it.
mostCurrent._gl._delay(processBA,(int) (2));
 };
 };
_rv.SetText(processBA,"LabelAction","");
_rv.UpdateWidget(processBA);
return "";
}
/**
 * Wifi toggle: the label comes from gl._iswifinetworkenable, while the action follows
 * ToggleLibrary's own wifi flag read after the settings round trip.
 */
public static String  _imageviewtogglewifi_click() throws Exception{
com.rootsoft.togglelibrary.ToggleLibrary _wl = null;
boolean _wifion = false;
_rv.SetImage(processBA,"ImageViewToggleWifi",(Object)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_imagefilespressed[_indeximagestoppressedconnectedwifi]).getObject()));
new anywheresoftware.b4a.phone.Phone.PhoneVibrate().Vibrate(processBA,(long) (50));
if (mostCurrent._gl._iswifinetworkenable(processBA)==anywheresoftware.b4a.keywords.Common.False) { 
_rv.SetText(processBA,"LabelAction",(Object)(mostCurrent._gl._trad(processBA,"Connecting...")));
 }else {
_rv.SetText(processBA,"LabelAction",(Object)(mostCurrent._gl._trad(processBA,"Disconnecting...")));
 };
_rv.UpdateWidget(processBA);
mostCurrent._gl._readsettings(processBA);
mostCurrent._gl._savesettings(processBA);
_wl = new com.rootsoft.togglelibrary.ToggleLibrary();
_wl.Initialize(processBA);
_wifion = _wl.getWiFi();
mostCurrent._gl._postponicyclesalways(processBA);
if (_wifion) { 
_wl.TurnWiFiOff();
mostCurrent._gl._delay(processBA,(int) (1));
 }else {
// The boolean result of gl._setwifinetwork picks the branch: true turns mobile data off and
// reports wifi as connected, false calls it again with False and shows that wifi is not available.
if (mostCurrent._gl._setwifinetwork(processBA,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False)) { 
mostCurrent._gl._setmobiledataenabled2(processBA,anywheresoftware.b4a.keywords.Common.False);
_rv.SetText(processBA,"LabelAction",(Object)(mostCurrent._gl._trad(processBA,"Wifi Connected")));
_rv.UpdateWidget(processBA);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(mostCurrent._gl._trad(processBA,"Wifi Connected")+".",anywheresoftware.b4a.keywords.Common.True);
mostCurrent._gl._delay(processBA,(int) (2));
 }else {
mostCurrent._gl._setwifinetwork(processBA,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Wifi Network not Available",anywheresoftware.b4a.keywords.Common.True);
 };
 };
// Every branch ends here, so the label is always cleared and the widget updated before returning.
_rv.SetText(processBA,"LabelAction","");
_rv.UpdateWidget(processBA);
return "";
}
/**
 * Same as the cellular and app-name taps: vibrate, then open Main.
 */
public static String  _labelaction_click() throws Exception{
new anywheresoftware.b4a.phone.Phone.PhoneVibrate().Vibrate(processBA,(long) (50));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"Main");
return "";
}
public static String  _labelappname_click() throws Exception{
new anywheresoftware.b4a.phone.Phone.PhoneVibrate().Vibrate(processBA,(long) (50));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,"Main");
return "";
}
/**
 * Raised through the "PE" prefix given in _pe.Initialize; its arguments are unused, and the flag
 * limits the following refresh to the network-dependent images.
 */
public static String  _pe_connectivitychanged(String _networktype,String _state,anywheresoftware.b4a.objects.IntentWrapper _intent) throws Exception{
_connectivitychanged = (int) (1);
_refreshimages();
return "";
}
/**
 * The arrays are first made empty and then replaced with four-entry arrays, and each index is set
 * to 0 and then to its final slot; for example, all three mobile stop indices end at 1, which
 * picks "stopconnectedmobile.png" and its pressed and running forms.
 */
public static String  _process_globals() throws Exception{
_rv = new RemoteViewsWrapper();
_imagefilesnormal = new String[(int) (0)];
java.util.Arrays.fill(_imagefilesnormal,"");
_imagefilespressed = new String[(int) (0)];
java.util.Arrays.fill(_imagefilespressed,"");
_imagefilesrunning = new String[(int) (0)];
java.util.Arrays.fill(_imagefilesrunning,"");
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
_pe = new anywheresoftware.b4a.phone.PhoneEvents();
_connectivitychanged = 0;
return "";
}
/**
 * Repaints the widget from the live phone state, the service's pause state and the settings.
 */
public static String  _refreshimages() throws Exception{
anywheresoftware.b4a.phone.Phone _p1 = null;
_p1 = new anywheresoftware.b4a.phone.Phone();
// Airplane mode (gray) wins over roaming (red); if neither is on, the label is white.
if (_p1.IsAirplaneModeOn()==anywheresoftware.b4a.keywords.Common.True) { 
_rv.SetTextColor(processBA,"LabelAction",anywheresoftware.b4a.keywords.Common.Colors.Gray);
 }else if(_p1.IsNetworkRoaming()==anywheresoftware.b4a.keywords.Common.True) { 
_rv.SetTextColor(processBA,"LabelAction",anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (0),(int) (0)));
 }else {
_rv.SetTextColor(processBA,"LabelAction",anywheresoftware.b4a.keywords.Common.Colors.White);
 };
// on a connectivity change only the network images are refreshed
if (_connectivitychanged==0) { 
// A stopped service shows the normal play and plain cellular images; a running one shows the
// running play image and a coloured cellular image.
if (anywheresoftware.b4a.keywords.Common.IsPaused(processBA,(Object)(mostCurrent._dataeasyservice.getObject()))) { 
_rv.SetImage(processBA,"ImageViewPlay",(Object)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_imagefilesnormal[_indeximageplaynormal]).getObject()));
_rv.SetImage(processBA,"ImageViewCellular",(Object)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"cellular.png").getObject()));
 }else {
_rv.SetImage(processBA,"ImageViewPlay",(Object)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_imagefilesrunning[_indeximageplayrunning]).getObject()));
// Yellow needs the service's data-disable timer off and not both plugged conditions; for example,
// with the timer off and the connect-when-plugged setting "1", a plugged flag of "0" gives yellow
// and "1" gives red.
if ((mostCurrent._dataeasyservice._timerdatadisable.getEnabled()==anywheresoftware.b4a.keywords.Common.False) && !(mostCurrent._gl._settings_connectwhenplugged.equals("1") && mostCurrent._dataeasyservice._splugged.equals("1"))) { 
_rv.SetImage(processBA,"ImageViewCellular",(Object)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"cellularyellow.png").getObject()));
 }else {
_rv.SetImage(processBA,"ImageViewCellular",(Object)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"cellularred.png").getObject()));
 };
 };
 };
// The mobile and wifi toggles are redrawn on every refresh, whether or not connectivity changed.
if (_p1.GetDataState().equals("CONNECTED")) { 
_rv.SetImage(processBA,"ImageViewToggleMobile",(Object)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_imagefilesrunning[_indeximagestoprunningconnectedmobile]).getObject()));
 }else {
_rv.SetImage(processBA,"ImageViewToggleMobile",(Object)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_imagefilesnormal[_indeximagestopnormalconnectedmobile]).getObject()));
 };
if (mostCurrent._gl._iswifinetworkenable(processBA)) { 
_rv.SetImage(processBA,"ImageViewToggleWifi",(Object)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_imagefilesrunning[_indeximagestoprunningconnectedwifi]).getObject()));
 }else {
_rv.SetImage(processBA,"ImageViewToggleWifi",(Object)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_imagefilesnormal[_indeximagestopnormalconnectedwifi]).getObject()));
 };
if (_connectivitychanged==0) { 
if (anywheresoftware.b4a.keywords.Common.IsPaused(processBA,(Object)(mostCurrent._dataeasyservice.getObject()))) { 
_rv.SetImage(processBA,"ImageViewStopDisconnected",(Object)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_imagefilesnormal[_indeximagestopnormaldisconnected]).getObject()));
 }else {
_rv.SetImage(processBA,"ImageViewStopDisconnected",(Object)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_imagefilesrunning[_indeximagestoprunningdisconnected]).getObject()));
 };
// A setting of "0" gives the app name RGB(255,70,70); any other value makes it yellow.
if ((mostCurrent._gl._settings_cycleonlywhenscreenoff).equals("0")) { 
_rv.SetTextColor(processBA,"LabelAppName",anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (70),(int) (70)));
 }else {
_rv.SetTextColor(processBA,"LabelAppName",anywheresoftware.b4a.keywords.Common.Colors.Yellow);
 };
 };
_rv.UpdateWidget(processBA);
// Reset so that the next refresh from any other caller redraws everything.
_connectivitychanged = (int) (0);
return "";
}
/**
 * Raised through the "rv" prefix given to createRemoteViews in _service_create.
 */
public static String  _rv_disabled() throws Exception{
anywheresoftware.b4a.keywords.Common.StopService(processBA,"");
return "";
}
/**
 * Update requests go through the same full refresh, since the connectivity flag is 0 unless the PE
 * event set it.
 */
public static String  _rv_requestupdate() throws Exception{
_refreshimages();
return "";
}
public static String  _service_create() throws Exception{
// raises PE_ConnectivityChanged on network changes
_pe.Initialize(processBA,"PE");
// Runs before any gl field is read below, such as _appname for the label.
mostCurrent._gl._inizialize(processBA);
// Builds the views with "rv" as the event prefix for rv_RequestUpdate and rv_Disabled; all images
// start in their normal look, and _refreshimages then corrects them from live state.
_rv = RemoteViewsWrapper.createRemoteViews(processBA,R.layout.dataeasywidget4_layout,"Widget4","rv");
_rv.SetImage(processBA,"ImageViewPlay",(Object)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_imagefilesnormal[_indeximageplaynormal]).getObject()));
_rv.SetImage(processBA,"ImageViewToggleMobile",(Object)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_imagefilesnormal[_indeximagestopnormalconnectedmobile]).getObject()));
_rv.SetImage(processBA,"ImageViewToggleWifi",(Object)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_imagefilesnormal[_indeximagestopnormalconnectedwifi]).getObject()));
_rv.SetImage(processBA,"ImageViewStopDisconnected",(Object)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_imagefilesnormal[_indeximagestopnormaldisconnected]).getObject()));
_rv.SetImage(processBA,"ImageViewCellular",(Object)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"cellular.png").getObject()));
_rv.SetText(processBA,"LabelAppName",(Object)(mostCurrent._gl._appname));
_refreshimages();
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
// Set up again on each start, not only in _service_create.
_pe.Initialize(processBA,"PE");
// HandleWidgetEvents gets the starting intent so widget taps reach the subs above; its result is
// not used.
if (_rv.HandleWidgetEvents(processBA,(Object)(_startingintent.getObject()))) { 
 };
return "";
}
/**
 * Sets images for a status string; an unknown string only resets the cellular image to plain, and
 * every case ends by clearing the label and updating the widget.
 */
public static String  _setstatus(String _status) throws Exception{
if ((_status).equals("Service_Create")) { 
_rv.SetImage(processBA,"ImageViewPlay",(Object)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_imagefilesrunning[_indeximageplayrunning]).getObject()));
_rv.SetImage(processBA,"ImageViewStopDisconnected",(Object)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_imagefilesrunning[_indeximagestoprunningdisconnected]).getObject()));
_rv.SetImage(processBA,"ImageViewCellular",(Object)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"cellularyellow.png").getObject()));
}else if((_status).equals("Service_Start")) { 
_rv.SetImage(processBA,"ImageViewCellular",(Object)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"cellularred.png").getObject()));
}else if((_status).equals("DataDisable")) { 
_rv.SetImage(processBA,"ImageViewCellular",(Object)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"cellularyellow.png").getObject()));
}else if((_status).equals("Retrying")) { 
// Retrying updates the widget twice: first with "No Signal" on the label, then, after gl._delay,
// with the label cleared by the common lines at the end.
_rv.SetImage(processBA,"ImageViewCellular",(Object)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"cellulargray.png").getObject()));
_rv.SetText(processBA,"LabelAction",(Object)(mostCurrent._gl._trad(processBA,"No Signal")));
_rv.UpdateWidget(processBA);
mostCurrent._gl._delay(processBA,(int) (3));
}else if((_status).equals("Service_Destroy")) { 
// Service_Destroy returns play, stop and cellular to their normal look, matching the stopped state
// that _refreshimages would draw.
_rv.SetImage(processBA,"ImageViewPlay",(Object)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_imagefilesnormal[_indeximageplaynormal]).getObject()));
_rv.SetImage(processBA,"ImageViewStopDisconnected",(Object)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_imagefilesnormal[_indeximagestopnormaldisconnected]).getObject()));
_rv.SetImage(processBA,"ImageViewCellular",(Object)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"cellular.png").getObject()));
}else if((_status).equals("Screen_On")) { 
_rv.SetImage(processBA,"ImageViewCellular",(Object)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"cellularyellow.png").getObject()));
 }else {
_rv.SetImage(processBA,"ImageViewCellular",(Object)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"cellular.png").getObject()));
 };
_rv.SetText(processBA,"LabelAction","");
_rv.UpdateWidget(processBA);
return "";
}
}
