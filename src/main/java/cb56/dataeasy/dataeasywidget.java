/*
 * Runs a home-screen widget as an Android service and redraws its buttons from phone and service
 * state. A nested broadcast receiver turns each incoming broadcast into a start of this service.
 * On the first creation in a process, the service builds a shared BA object and raises
 * service_create; each later start raises service_start, whose handler passes the intent to the
 * RemoteViews wrapper. The wrapper dispatches widget clicks and update requests to the static
 * handlers below. Those handlers start, stop or reschedule dataeasyservice, toggle mobile data and
 * Wi-Fi, and share the static _rv, the image-name arrays, their indices and the
 * _connectivitychanged flag with _refreshimages, which redraws everything.
 */
package cb56.dataeasy;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.phone.PhoneEvents;

import com.rootsoft.togglelibrary.ToggleLibrary;

public class dataeasywidget extends Service {
	/**
	 * Nests the broadcast in the service intent under "b4a_internal_intent" so that handleStart
	 * can unwrap it; a null broadcast still starts the service, with no extra.
	 */
	public static class dataeasywidget_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			android.content.Intent in = new android.content.Intent(context, dataeasywidget.class);
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			context.startService(in);
		}

	}
    /**
     * Set in onCreate and cleared in onDestroy; the click handlers read mostCurrent._gl and
     * mostCurrent._dataeasyservice, so they need a live instance.
     */
    static dataeasywidget mostCurrent;
	public anywheresoftware.b4a.keywords.Common __c = null;
	public cb56.dataeasy.main _main = null;
	public cb56.dataeasy.dataeasyservice _dataeasyservice = null;
	public cb56.dataeasy.gl _gl = null;
	public cb56.dataeasy.dataeasywidget2 _dataeasywidget2 = null;
	public cb56.dataeasy.dataeasywidget3 _dataeasywidget3 = null;
	public cb56.dataeasy.dataeasywidget4 _dataeasywidget4 = null;
	public cb56.dataeasy.options1 _options1 = null;
	/**
	 * All drawing goes through this wrapper and only reaches the screen on UpdateWidget;
	 * _service_create replaces this empty instance with one bound to the widget layout.
	 */
	public static anywheresoftware.b4a.objects.RemoteViewsWrapper _rv = null;
	/**
	 * The three name arrays run in parallel: one index picks the same button in its normal,
	 * pressed or running look.
	 */
	public static String[] _imagefilesnormal = null;
	public static String[] _imagefilespressed = null;
	public static String[] _imagefilesrunning = null;
	/**
	 * Indices into the parallel arrays, set in _process_globals: play uses 0, mobile 1, Wi-Fi 2
	 * and stop 3.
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
	public static PhoneEvents _pe = null;
	/**
	 * Holds 1 only while _refreshimages runs from a connectivity event; it makes that refresh skip
	 * the play, cellular, stop and app-name parts.
	 */
	public static int _connectivitychanged = 0;
	private anywheresoftware.b4a.objects.ServiceHelper _service;
    /**
     * Static and shared by all instances, so the setup in onCreate runs once per process.
     */
    public static BA processBA;

    public static Class<?> getObject() {
        return dataeasywidget.class;
    }
    
    @Override
    public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // On first creation only, this builds the BA, runs main.initializeProcessGlobals by
        // reflection and loads the handler table that handleStart searches. A reflection failure
        // is rethrown unchecked, which aborts creation.
        if (processBA == null) {
            processBA = new BA(this, null, null, "cb56.dataeasy", "cb56.dataeasy.dataeasywidget");
		    if (BA.isShellModeRuntimeCheck(processBA)) {
			    processBA.raiseEvent2(null, true, "SHELL", false);
		    }
		    try {
			    Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
		    } catch (Exception e) {
			    throw new RuntimeException(e);
		    }
            processBA.loadHtSubs(this.getClass());
            anywheresoftware.b4a.objects.ServiceHelper.init();
        }
        _service = new anywheresoftware.b4a.objects.ServiceHelper(this);
        processBA.service = this;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "cb56.dataeasy.dataeasywidget", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);		
		}
        // Raises service_create here only if the starter helper allows it; otherwise
        // onStartCommand defers both the create and start events to a runnable.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, true)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("** Service (dataeasywidget) Create **");
            processBA.raiseEvent(null, "service_create");
        }
		processBA.runHook("oncreate", this, null);

    }
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		// Forwards the older start callback with zero flags and startId.
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// When the starter is not yet ready, the runnable raises service_create before
    	// handleStart, so the create event always precedes the start event.
    	if (ServiceHelper.StarterHelper.onStartCommand(processBA)) {
	    	handleStart(intent);
        } else {
            // Create and start once the starter service is ready
            ServiceHelper.StarterHelper.waitForLayout = new Runnable() {
                public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (dataeasywidget) Create **");
                    processBA.raiseEvent(null, "service_create");
                    handleStart(intent);
                }
            };
        }
		processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// Not sticky: after the system kills the process, the service is not recreated until
		// another broadcast or start call arrives.
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(Intent rootIntent) {
		super.onTaskRemoved(rootIntent);
	}
    /**
     * Looks up service_start in the loaded table and does nothing if it is absent. A handler with
     * a parameter gets the receiver's nested broadcast if one exists, else the start intent
     * itself; a null intent gives an empty wrapper.
     */
    private void handleStart(Intent intent) {
        BA.LogInfo("** Service (dataeasywidget) Start **");
        java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
        if (startEvent != null) {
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
        super.onDestroy();
		BA.LogInfo("** Service (dataeasywidget) Destroy **");
		// The destroy event is raised before processBA.service and mostCurrent are cleared, so its
		// handler can still reach them.
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null; 
		mostCurrent = null;
		processBA.setActivityPaused(true);
		processBA.runHook("ondestroy", this, null);

    }

@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}
/**
 * Vibrates for 50 ms, then opens the Main activity.
 */
public static String  _imageviewcellular_click() throws Exception{
anywheresoftware.b4a.phone.Phone.PhoneVibrate _v = null;
_v = new anywheresoftware.b4a.phone.Phone.PhoneVibrate();
_v.Vibrate(processBA,(long) (50));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)("Main"));
return "";
}
/**
 * Shows the pressed play image and vibrates. If neither mobile data nor Wi-Fi is enabled in
 * settings, it warns, opens Main, restores the image and returns. If dataeasyservice is running,
 * it opens Main; otherwise it schedules a fresh start of the service.
 */
public static String  _imageviewplay_click() throws Exception{
anywheresoftware.b4a.phone.Phone.PhoneVibrate _v = null;
_rv.SetImage(processBA,"ImageViewPlay",(Object)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_imagefilespressed[_indeximageplaypressed]).getObject()));
_v = new anywheresoftware.b4a.phone.Phone.PhoneVibrate();
_v.Vibrate(processBA,(long) (50));
// IsPaused returning False means dataeasyservice is currently running.
if (anywheresoftware.b4a.keywords.Common.IsPaused(processBA,mostCurrent._dataeasyservice.getObject())==anywheresoftware.b4a.keywords.Common.False) { 
_rv.SetText(processBA,"LabelAction",(Object)(mostCurrent._gl._trad(processBA,"Already running")));
 };
_rv.UpdateWidget(processBA);
// Both settings are compared with "0"; the warning path applies only when both are "0".
if (mostCurrent._gl._settings_usemobiledataifavailable.equals("0") && mostCurrent._gl._settings_usewifiifavailable.equals("0")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(mostCurrent._gl._appname+": "+mostCurrent._gl._trad(processBA,"please select Use Mobile Data and/or Wifi")+".",anywheresoftware.b4a.keywords.Common.True);
mostCurrent._gl._delay(processBA,(int) (1));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)("Main"));
// Restores the play image to match the service: normal when it is paused, running otherwise.
if (anywheresoftware.b4a.keywords.Common.IsPaused(processBA,mostCurrent._dataeasyservice.getObject())==anywheresoftware.b4a.keywords.Common.True) { 
_rv.SetImage(processBA,"ImageViewPlay",(Object)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_imagefilesnormal[_indeximageplaynormal]).getObject()));
 }else {
_rv.SetImage(processBA,"ImageViewPlay",(Object)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_imagefilesrunning[_indeximageplayrunning]).getObject()));
 };
_rv.SetText(processBA,"LabelAction",(Object)(""));
_rv.UpdateWidget(processBA);
// Returns early so that the start logic below is skipped.
if (true) return "";
 };
if (anywheresoftware.b4a.keywords.Common.IsPaused(processBA,mostCurrent._dataeasyservice.getObject())==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)("Main"));
_rv.SetImage(processBA,"ImageViewPlay",(Object)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_imagefilesrunning[_indeximageplayrunning]).getObject()));
_rv.SetText(processBA,"LabelAction",(Object)(""));
_rv.UpdateWidget(processBA);
 }else {
// Marks the stop in gl, stops the service and cancels any scheduled start, so nothing is running
// or pending before the new start is scheduled.
mostCurrent._gl._servicerequeststop = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.StopService(processBA,mostCurrent._dataeasyservice.getObject());
anywheresoftware.b4a.keywords.Common.CancelScheduledService(processBA,mostCurrent._dataeasyservice.getObject());
// Settings are read first, so the save writes back the stored values with only the next start date
// cleared.
mostCurrent._gl._readsettings(processBA);
mostCurrent._gl._settings_servicenextstartdate = "";
mostCurrent._gl._savesettings(processBA);
if (mostCurrent._gl._settings_cycleonlywhenscreenoff.equals("1")) { 
mostCurrent._gl._enablenetworkonscreenonunplugged(processBA);
 };
mostCurrent._gl._dataeasyservicefirstrundone = anywheresoftware.b4a.keywords.Common.False;
// The start time is now plus _startdelay seconds; for example, a delay of 3 gives now + 3000 ms.
// The last argument controls whether the start may happen while the device sleeps.
anywheresoftware.b4a.keywords.Common.StartServiceAt(processBA,(Object)(mostCurrent._dataeasyservice.getObject()),anywheresoftware.b4a.keywords.Common.DateTime.getNow()+(long) mostCurrent._gl._startdelay*1000L,mostCurrent._gl._startserviceduringsleep);
_rv.SetText(processBA,"LabelAction",(Object)(mostCurrent._gl._trad(processBA,"Starting...")));
_rv.UpdateWidget(processBA);
 };
return "";
}
/**
 * Stops and unschedules dataeasyservice and shows "Stopping..." for a short delay. The button
 * keeps its pressed image until a later _refreshimages or _setstatus redraws it.
 */
public static String  _imageviewstopdisconnected_click() throws Exception{
anywheresoftware.b4a.phone.Phone.PhoneVibrate _v = null;
_rv.SetImage(processBA,"ImageViewStopDisconnected",(Object)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_imagefilespressed[_indeximagestoppresseddisconnected]).getObject()));
_v = new anywheresoftware.b4a.phone.Phone.PhoneVibrate();
_v.Vibrate(processBA,(long) (50));
_rv.UpdateWidget(processBA);
mostCurrent._gl._servicerequeststop = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.StopService(processBA,mostCurrent._dataeasyservice.getObject());
anywheresoftware.b4a.keywords.Common.CancelScheduledService(processBA,mostCurrent._dataeasyservice.getObject());
_rv.SetText(processBA,"LabelAction",(Object)(mostCurrent._gl._trad(processBA,"Stopping...")));
_rv.UpdateWidget(processBA);
mostCurrent._gl._delay(processBA,(int) (1));
_rv.SetText(processBA,"LabelAction",(Object)(""));
_rv.UpdateWidget(processBA);
return "";
}
/**
 * Toggles mobile data. The label uses a case-insensitive check of the data state read before the
 * settings round-trip. The action uses a second read of the state afterwards.
 */
public static String  _imageviewtogglemobile_click() throws Exception{
anywheresoftware.b4a.phone.Phone _phone1 = null;
String _str = "";
anywheresoftware.b4a.phone.Phone _phone2 = null;
anywheresoftware.b4a.phone.Phone.PhoneVibrate _v = null;
ToggleLibrary _t = null;
_phone1 = new anywheresoftware.b4a.phone.Phone();
_str = "";
_str = _phone1.GetDataState();
_rv.SetImage(processBA,"ImageViewToggleMobile",(Object)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_imagefilespressed[_indeximagestoppressedconnectedmobile]).getObject()));
_v = new anywheresoftware.b4a.phone.Phone.PhoneVibrate();
_v.Vibrate(processBA,(long) (50));
if (_str.toUpperCase().equals("CONNECTED")==anywheresoftware.b4a.keywords.Common.False) { 
_rv.SetText(processBA,"LabelAction",(Object)(mostCurrent._gl._trad(processBA,"Connecting...")));
 }else {
_rv.SetText(processBA,"LabelAction",(Object)(mostCurrent._gl._trad(processBA,"Disconnecting...")));
 };
_rv.UpdateWidget(processBA);
mostCurrent._gl._readsettings(processBA);
mostCurrent._gl._savesettings(processBA);
_phone2 = new anywheresoftware.b4a.phone.Phone();
_str = _phone2.GetDataState();
mostCurrent._gl._postponicyclesalways(processBA);
// If connected, mobile data is disabled. Otherwise Wi-Fi is switched off first, and then mobile
// data is enabled with a wait argument of 10.
if (_str.equals("CONNECTED")) { 
mostCurrent._gl._setmobiledataenabled2(processBA,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._gl._delay(processBA,(int) (1));
 }else {
_t = new ToggleLibrary();
_t.Initialize(processBA);
_t.TurnWiFiOff();
mostCurrent._gl._setmobiledataenabledwait(processBA,anywheresoftware.b4a.keywords.Common.True,(int) (10));
// Reads the data state again after enabling. If the state is "CONNECTED", the label shows success
// for 2 delay units; otherwise mobile data is disabled again and a not-available toast is shown.
if (_phone1.GetDataState().equals("CONNECTED")) { 
_rv.SetText(processBA,"LabelAction",(Object)(mostCurrent._gl._trad(processBA,"Mob. Connected")));
_rv.UpdateWidget(processBA);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(mostCurrent._gl._trad(processBA,"Mobile Data Connected"),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._gl._delay(processBA,(int) (2));
 }else {
mostCurrent._gl._setmobiledataenabled2(processBA,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Mobile Network not Available",anywheresoftware.b4a.keywords.Common.True);
 };
 };
// The label is cleared on every path, so messages last only for the delays above.
_rv.SetText(processBA,"LabelAction",(Object)(""));
_rv.UpdateWidget(processBA);
return "";
}
/**
 * Toggles Wi-Fi. The label comes from gl's Wi-Fi check, but the action follows ToggleLibrary's
 * Wi-Fi state, read after the settings round-trip.
 */
public static String  _imageviewtogglewifi_click() throws Exception{
anywheresoftware.b4a.phone.Phone.PhoneVibrate _v = null;
ToggleLibrary _t = null;
boolean _b = false;
_rv.SetImage(processBA,"ImageViewToggleWifi",(Object)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_imagefilespressed[_indeximagestoppressedconnectedwifi]).getObject()));
_v = new anywheresoftware.b4a.phone.Phone.PhoneVibrate();
_v.Vibrate(processBA,(long) (50));
if (mostCurrent._gl._iswifinetworkenable(processBA)==anywheresoftware.b4a.keywords.Common.False) { 
_rv.SetText(processBA,"LabelAction",(Object)(mostCurrent._gl._trad(processBA,"Connecting...")));
 }else {
_rv.SetText(processBA,"LabelAction",(Object)(mostCurrent._gl._trad(processBA,"Disconnecting...")));
 };
_rv.UpdateWidget(processBA);
mostCurrent._gl._readsettings(processBA);
mostCurrent._gl._savesettings(processBA);
_t = new ToggleLibrary();
_t.Initialize(processBA);
_b = _t.getWiFi();
mostCurrent._gl._postponicyclesalways(processBA);
if (_b==anywheresoftware.b4a.keywords.Common.True) { 
_t.TurnWiFiOff();
mostCurrent._gl._delay(processBA,(int) (1));
 }else {
// Enables Wi-Fi through gl. On success, mobile data is disabled and "Wifi Connected" is shown; on
// failure, the same call with False is made, followed by a not-available toast.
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
_rv.SetText(processBA,"LabelAction",(Object)(""));
_rv.UpdateWidget(processBA);
return "";
}
/**
 * Like the cellular image: a 50 ms vibration, then the Main activity.
 */
public static String  _labelaction_click() throws Exception{
anywheresoftware.b4a.phone.Phone.PhoneVibrate _v = null;
_v = new anywheresoftware.b4a.phone.Phone.PhoneVibrate();
_v.Vibrate(processBA,(long) (50));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)("Main"));
return "";
}
public static String  _labelappname_click() throws Exception{
anywheresoftware.b4a.phone.Phone.PhoneVibrate _v = null;
_v = new anywheresoftware.b4a.phone.Phone.PhoneVibrate();
_v.Vibrate(processBA,(long) (50));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)("Main"));
return "";
}
/**
 * Raised through the "PE" prefix set in _service_create. The flag limits this refresh to the label
 * colour and the mobile and Wi-Fi buttons.
 */
public static String  _pe_connectivitychanged(String _networktype,String _state,anywheresoftware.b4a.objects.IntentWrapper _intent) throws Exception{
_connectivitychanged = (int) (1);
_refreshimages();
return "";
}
/**
 * Each array is first allocated empty and then replaced by a four-element array. The indices are
 * set to 0 and then to their final values, so every button's index is the same in all three
 * arrays.
 */
public static String  _process_globals() throws Exception{
_rv = new anywheresoftware.b4a.objects.RemoteViewsWrapper();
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
_pe = new PhoneEvents();
_connectivitychanged = (int) (0);
return "";
}
/**
 * Colours LabelAction gray in airplane mode, red (255,0,0) when roaming and white otherwise. It
 * then redraws images from the phone state and the dataeasyservice state, pushes one update and
 * clears the connectivity flag.
 */
public static String  _refreshimages() throws Exception{
anywheresoftware.b4a.phone.Phone _phone1 = null;
_phone1 = new anywheresoftware.b4a.phone.Phone();
if (_phone1.IsAirplaneModeOn()) { 
_rv.SetTextColor(processBA,"LabelAction",anywheresoftware.b4a.keywords.Common.Colors.Gray);
 }else 
{ if (_phone1.IsNetworkRoaming()) { 
_rv.SetTextColor(processBA,"LabelAction",anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (0),(int) (0)));
 }else {
_rv.SetTextColor(processBA,"LabelAction",anywheresoftware.b4a.keywords.Common.Colors.White);
 }}
;
// The play button and cellular image change only on a full refresh: a paused service gives the
// normal play image and plain cellular.png, a running service gives the running play image.
if (_connectivitychanged==0 && anywheresoftware.b4a.keywords.Common.IsPaused(processBA,mostCurrent._dataeasyservice.getObject())) { 
_rv.SetImage(processBA,"ImageViewPlay",(Object)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_imagefilesnormal[_indeximageplaynormal]).getObject()));
_rv.SetImage(processBA,"ImageViewCellular",(Object)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"cellular.png").getObject()));
 }else if(_connectivitychanged==0) { 
_rv.SetImage(processBA,"ImageViewPlay",(Object)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_imagefilesrunning[_indeximageplayrunning]).getObject()));
// Yellow unless the data-disable timer is running or the device is plugged in with ConnectWhenPlugged set
if (mostCurrent._dataeasyservice._timerdatadisable.getEnabled()==anywheresoftware.b4a.keywords.Common.False && (mostCurrent._gl._settings_connectwhenplugged.equals("1")==anywheresoftware.b4a.keywords.Common.False || mostCurrent._dataeasyservice._splugged.equals("1")==anywheresoftware.b4a.keywords.Common.False)) { 
// Example: with the timer off, ConnectWhenPlugged "1" and _splugged "0", the inner test is true,
// so the image is yellow. With _splugged "1" as well, the image is red.
_rv.SetImage(processBA,"ImageViewCellular",(Object)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"cellularyellow.png").getObject()));
 }else {
_rv.SetImage(processBA,"ImageViewCellular",(Object)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"cellularred.png").getObject()));
 };
 };
// Only the exact string "CONNECTED" selects the running mobile image; any other data state gives
// the normal one.
if (_phone1.GetDataState().equals("CONNECTED")) { 
_rv.SetImage(processBA,"ImageViewToggleMobile",(Object)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_imagefilesrunning[_indeximagestoprunningconnectedmobile]).getObject()));
 }else {
_rv.SetImage(processBA,"ImageViewToggleMobile",(Object)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_imagefilesnormal[_indeximagestopnormalconnectedmobile]).getObject()));
 };
if (mostCurrent._gl._iswifinetworkenable(processBA)) { 
_rv.SetImage(processBA,"ImageViewToggleWifi",(Object)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_imagefilesrunning[_indeximagestoprunningconnectedwifi]).getObject()));
 }else {
_rv.SetImage(processBA,"ImageViewToggleWifi",(Object)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_imagefilesnormal[_indeximagestopnormalconnectedwifi]).getObject()));
 };
// The stop button and app-name colour are skipped on connectivity-triggered refreshes and keep
// their last look.
if (_connectivitychanged==0) { 
if (anywheresoftware.b4a.keywords.Common.IsPaused(processBA,mostCurrent._dataeasyservice.getObject())==anywheresoftware.b4a.keywords.Common.True) { 
_rv.SetImage(processBA,"ImageViewStopDisconnected",(Object)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_imagefilesnormal[_indeximagestopnormaldisconnected]).getObject()));
 }else {
_rv.SetImage(processBA,"ImageViewStopDisconnected",(Object)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_imagefilesrunning[_indeximagestoprunningdisconnected]).getObject()));
 };
// "0" gives a light red (255,70,70); any other value gives yellow.
if (mostCurrent._gl._settings_cycleonlywhenscreenoff.equals("0")) { 
_rv.SetTextColor(processBA,"LabelAppName",anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (70),(int) (70)));
 }else {
_rv.SetTextColor(processBA,"LabelAppName",anywheresoftware.b4a.keywords.Common.Colors.Yellow);
 };
 };
_rv.UpdateWidget(processBA);
// Clears the flag, so the next refresh that a connectivity event did not trigger redraws every
// part.
_connectivitychanged = (int) (0);
return "";
}
public static String  _rv_disabled() throws Exception{
anywheresoftware.b4a.keywords.Common.StopService(processBA,(Object)(""));
return "";
}
public static String  _rv_requestupdate() throws Exception{
// An update request from the widget host runs the full refresh.
_refreshimages();
return "";
}
/**
 * Registers phone events under "PE" and initializes gl. It binds _rv to the widget layout with
 * event prefix "rv", which routes update and disable events to the _rv_ handlers. The default
 * images set here are then overwritten by _refreshimages from the live state.
 */
public static String  _service_create() throws Exception{
_pe.Initialize(processBA,"PE");
mostCurrent._gl._inizialize(processBA);
_rv = anywheresoftware.b4a.objects.RemoteViewsWrapper.createRemoteViews(processBA,R.layout.dataeasywidget_layout,"Widget1","rv");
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
/**
 * Re-registers phone events on every start and passes the intent to HandleWidgetEvents, which
 * dispatches widget events to the handlers above; both outcomes return "".
 */
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
_pe.Initialize(processBA,"PE");
if (_rv.HandleWidgetEvents(processBA,(Object)(_startingintent.getObject()))) { 
if (true) return "";};
return "";
}
/**
 * Maps a status string to widget images. "Retrying" shows "No Signal" for 3 delay units, and
 * unknown strings fall back to plain cellular.png. Every branch ends by clearing LabelAction and
 * pushing an update.
 */
public static String  _setstatus(String _msg) throws Exception{
if (_msg.equals("Service_Create")) { 
_rv.SetImage(processBA,"ImageViewPlay",(Object)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_imagefilesrunning[_indeximageplayrunning]).getObject()));
_rv.SetImage(processBA,"ImageViewStopDisconnected",(Object)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_imagefilesrunning[_indeximagestoprunningdisconnected]).getObject()));
_rv.SetImage(processBA,"ImageViewCellular",(Object)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"cellularyellow.png").getObject()));
 }else if(_msg.equals("Service_Start")) { 
_rv.SetImage(processBA,"ImageViewCellular",(Object)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"cellularred.png").getObject()));
 }else if(_msg.equals("DataDisable")) { 
_rv.SetImage(processBA,"ImageViewCellular",(Object)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"cellularyellow.png").getObject()));
 }else if(_msg.equals("Retrying")) { 
_rv.SetImage(processBA,"ImageViewCellular",(Object)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"cellulargray.png").getObject()));
// This branch pushes an update before the delay, so "No Signal" is visible before the label is
// cleared below.
_rv.SetText(processBA,"LabelAction",(Object)(mostCurrent._gl._trad(processBA,"No Signal")));
_rv.UpdateWidget(processBA);
mostCurrent._gl._delay(processBA,(int) (3));
 }else if(_msg.equals("Service_Destroy")) { 
_rv.SetImage(processBA,"ImageViewPlay",(Object)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_imagefilesnormal[_indeximageplaynormal]).getObject()));
_rv.SetImage(processBA,"ImageViewStopDisconnected",(Object)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_imagefilesnormal[_indeximagestopnormaldisconnected]).getObject()));
_rv.SetImage(processBA,"ImageViewCellular",(Object)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"cellular.png").getObject()));
 }else if(_msg.equals("Screen_On")) { 
_rv.SetImage(processBA,"ImageViewCellular",(Object)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"cellularyellow.png").getObject()));
 }else {
_rv.SetImage(processBA,"ImageViewCellular",(Object)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"cellular.png").getObject()));
 };
_rv.SetText(processBA,"LabelAction",(Object)(""));
_rv.UpdateWidget(processBA);
return "";
}
}
