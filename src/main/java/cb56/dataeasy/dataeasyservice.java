/*
 * Runs an Android service that opens a network window for a configured number of seconds on a
 * repeating schedule, then switches mobile data and Wi‑Fi off and schedules its own next start
 * with StartServiceAt. The lifecycle methods at the top pass control through processBA, which
 * raises service_create, service_start and service_destroy on the static underscore handlers
 * below. _service_start picks one path: idle for plugged-in or suspended hours, wait for
 * screen-off, or run a data window driven by three timers. PhoneEvents handlers (_pe_*) react to
 * battery, call, screen-off and unlock events. All handlers share the static fields and the
 * mostCurrent instance, and persist the next start time as a string setting.
 */
package cb56.dataeasy;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.audio.SoundPoolWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.NotificationWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.phone.PhoneEvents;

import java.lang.reflect.Method;



public class dataeasyservice extends Service {
	/**
	 * Set in onCreate and cleared in onDestroy; the static handlers reach _gl, _main and _service
	 * through it, so they can run only while a service instance exists.
	 */
	static dataeasyservice mostCurrent;
	/**
	 * Created once per process on the first onCreate and kept afterwards, so later instances of
	 * the service reuse the same event dispatcher and handler table.
	 */
	public static BA processBA;
	private ServiceHelper _service;
	public static SoundPoolWrapper _dingsound = null;
	/**
	 * Sound id returned by _dingsound.Load, passed back to Play; the other two int fields pair
	 * with their SoundPoolWrapper the same way.
	 */
	public static int _ding = 0;
	public static SoundPoolWrapper _dingsoundwifi = null;
	public static int _dingwifi = 0;
	public static SoundPoolWrapper _dingsoftsound = null;
	public static int _dingsoft = 0;
	/**
	 * One-shot timer armed for the run length of a data window; its tick ends the window.
	 */
	public static Timer _timerdatadisable = null;
	/**
	 * Checks connectivity during a data window, first after 15 s, then every 30 s.
	 */
	public static Timer _timerdatatest = null;
	/**
	 * Repeats the last status with a sound or vibration every 10, 20 or 30 s while a window is
	 * open.
	 */
	public static Timer _timersetstatus = null;
	/**
	 * Delay before connections are closed once the screen turns off; the delay in seconds comes
	 * from the close-connections setting.
	 */
	public static Timer _timercloseconnections = null;
	/**
	 * Epoch milliseconds of the next scheduled start; 0 means none was computed yet, and
	 * _setstatus then shows no time.
	 */
	public static long _nextstartdate = 0L;
	/**
	 * Last value passed to _setstatus, replayed by _timersetstatus_tick.
	 */
	public static String _slaststatus = "";
	public static Phone.PhoneWakeState _pphonewakestate = null;
	/**
	 * True when this data window should hold a KeepAlive lock, chosen from the wake-lock settings
	 * of the enabled network types.
	 */
	public static boolean _bwakelock = false;
	public static PhoneEvents _pe = null;
	public static Phone.PhoneId _phoneid = null;
	/**
	 * Tracks whether the user has unlocked the device; on API levels below 16 it stands in for the
	 * keyguard check.
	 */
	public static boolean _userispresent = false;
	/**
	 * Last call state from _pe_phonestatechanged; it stays empty until the first event arrives,
	 * and the code treats empty like IDLE.
	 */
	public static String _phonecallingstate = "";
	public static boolean _suoniabilitati = false;
	/**
	 * "1" plugged, "0" unplugged, "" unknown or when connect-when-plugged is off; _service_start
	 * clears it and waits for a battery event to refill it.
	 */
	public static String _splugged = "";
	/**
	 * Plugged state seen on the previous battery event, so only a change from it triggers
	 * _justplugged or _justunplugged.
	 */
	public static String _spluggedprec = "";
	/**
	 * Set by _service_start when suspend is on and the current hour and minute fall inside the
	 * configured suspend range.
	 */
	public static boolean _bcycleissuspendinthishours = false;
	/**
	 * Time the current data window started, set just before the network is enabled.
	 */
	public static long _datecyclestart = 0L;
	public main _main = null;
	public gl _gl = null;
	public dataeasywidget _dataeasywidget = null;
	public dataeasywidget2 _dataeasywidget2 = null;
	public dataeasywidget3 _dataeasywidget3 = null;
	public dataeasywidget4 _dataeasywidget4 = null;
	public options1 _options1 = null;

	public static Class<?> getObject() {
		return dataeasyservice.class;
	}

	  @Override
	  public void onCreate() {
		    super.onCreate();
		    mostCurrent = this;
	        if (processBA == null) {
	            processBA = new BA(this, null, null, "cb56.dataeasy", "cb56.dataeasy.dataeasyservice");
	            if (BA.isShellModeRuntimeCheck(processBA))
	                processBA.raiseEvent2(null, true, "SHELL", false);
	            try {
	            	Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null);
	            } catch (Exception e) {
	            		throw new RuntimeException(e);
	            }
	            processBA.loadHtSubs(this.getClass());
	            ServiceHelper.init();
	        }
	        _service = new ServiceHelper(this);
	        processBA.service = this;
	        if (BA.isShellModeRuntimeCheck(processBA))
	            processBA.raiseEvent2(null, true, "CREATE", true, "cb56.dataeasy.dataeasyservice", processBA, _service, Common.Density);
	        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, true)) {
	            processBA.setActivityPaused(false);
	            BA.LogInfo("** Service (dataeasyservice) Create **");
	            processBA.raiseEvent(null, "service_create");
	        }
		processBA.runHook("oncreate", this, null);
	  }
		@Override
		public void onStart(Intent intent, int startId) {
	        onStartCommand(intent, 0, 0);
	    }
	    @Override
	    public int onStartCommand(final Intent intent, int flags, int startId) {
	    	if (ServiceHelper.StarterHelper.onStartCommand(processBA)) {
				handleStart(intent);
			}
			else {
				ServiceHelper.StarterHelper.waitForLayout = new Runnable() {
					public void run() {
						processBA.setActivityPaused(false);
				        BA.LogInfo("** Service (dataeasyservice) Create **");
				        processBA.raiseEvent(null, "service_create");
						handleStart(intent);
					}
				};
			}
			processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
			return Service.START_NOT_STICKY;
	    }
		@Override
	    public void onTaskRemoved(Intent rootIntent){
	        super.onTaskRemoved(rootIntent);
	    }
    /**
     * Raises service_start with or without an IntentWrapper, depending on the handler's parameter
     * count. An intent forwarded by dataeasyservice_BR carries the original broadcast in the
     * b4a_internal_intent extra and is unwrapped, so the handler sees the broadcast's own action.
     * A null intent leaves the wrapper without an object.
     */
    private void handleStart(Intent intent) {
    	BA.LogInfo("** Service (dataeasyservice) Start **");
    	Method startEvent = processBA.htSubs.get("service_start");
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
        BA.LogInfo("** Service (dataeasyservice) Destroy **");
		// service_destroy is raised before processBA.service and mostCurrent are cleared, because
		// _service_destroy still uses mostCurrent._service to leave the foreground.
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

public Common __c = null;
/**
 * Gives each static field from _dingsound to _datecyclestart a new object or its starting value;
 * the timers are only constructed here and get their interval and event name later through
 * Initialize.
 */
public static String  _process_globals() throws Exception{
_dingsound = new anywheresoftware.b4a.audio.SoundPoolWrapper();
_ding = 0;
_dingsoundwifi = new anywheresoftware.b4a.audio.SoundPoolWrapper();
_dingwifi = 0;
_dingsoftsound = new anywheresoftware.b4a.audio.SoundPoolWrapper();
_dingsoft = 0;
_timerdatadisable = new anywheresoftware.b4a.objects.Timer();
_timerdatatest = new anywheresoftware.b4a.objects.Timer();
_timersetstatus = new anywheresoftware.b4a.objects.Timer();
_timercloseconnections = new anywheresoftware.b4a.objects.Timer();
_nextstartdate = 0L;
_slaststatus = "";
_pphonewakestate = new anywheresoftware.b4a.phone.Phone.PhoneWakeState();
_bwakelock = false;
_pe = new anywheresoftware.b4a.phone.PhoneEvents();
_phoneid = new anywheresoftware.b4a.phone.Phone.PhoneId();
_userispresent = false;
_phonecallingstate = "";
_suoniabilitati = false;
_splugged = "";
_spluggedprec = "";
_bcycleissuspendinthishours = Common.False;
_datecyclestart = 0L;
return "";
}
/**
 * Loads the three sounds from the assets and reads the settings. It sets status Service_Create,
 * which posts notification 1 and puts the service in the foreground. Sounds start enabled until a
 * call-state event says otherwise, and all timers start off.
 */
public static String  _service_create() throws Exception{
mostCurrent._gl._inizialize(processBA);
_dingsound.Initialize((int) (1));
_ding = _dingsound.Load(File.getDirAssets(),"ding.wav");
_dingsoundwifi.Initialize((int) (1));
_dingwifi = _dingsoundwifi.Load(File.getDirAssets(),"dingwifi.wav");
_dingsoftsound.Initialize((int) (1));
_dingsoft = _dingsoftsound.Load(File.getDirAssets(),"dingsoft.wav");
mostCurrent._gl._readsettings(processBA);
_setstatus("Service_Create");
_suoniabilitati = Common.True;
_timersetstatus.setEnabled(Common.False);
_timerdatadisable.setEnabled(Common.False);
_timerdatatest.setEnabled(Common.False);
_timercloseconnections.setEnabled(Common.False);
return "";
}
public static String  _service_destroy() throws Exception{
// Stops every timer and the PhoneEvents listener before the status notification is cancelled and
// both wake locks are released, so no tick can rebuild the notification afterwards.
_timersetstatus.setEnabled(Common.False);
_timerdatadisable.setEnabled(Common.False);
_timerdatatest.setEnabled(Common.False);
_timercloseconnections.setEnabled(Common.False);
_pe.StopListening();
mostCurrent._service.StopForeground((int) (1));
_setstatus("Service_Destroy");
_pphonewakestate.ReleaseKeepAlive();
_pphonewakestate.ReleasePartialLock();
_splugged = "";
_spluggedprec = "";
return "";
}
/**
 * Decides what one start does. It may idle while plugged in or in suspend hours, wait for
 * screen-off, defer around a phone call, or open a data window. The partial wake lock taken first
 * is released before each early return. On the full window path only the KeepAlive lock is
 * released here, and the partial lock stays until a timer tick or event handler lets it go.
 */
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
String _hh = "";
String _mm = "";
long _now = 0L;
Reflection _kg = null;
boolean _bonoffstart = false;
long _t1 = 0L;
int _runforseconds = 0;
int _runeveryseconds = 0;
int _t = 0;
_pphonewakestate.PartialLock(processBA);
mostCurrent._gl._inizialize(processBA);
mostCurrent._gl._readsettings(processBA);
// With neither mobile data nor Wi‑Fi selected there is nothing to cycle, so the start ends after a
// toast.
if ((mostCurrent._gl._settings_usemobiledataifavailable).equals("0") && (mostCurrent._gl._settings_usewifiifavailable).equals("0")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(mostCurrent._gl._appname+": "+mostCurrent._gl._trad(processBA,"please select Use Mobile Data and/or Wifi")+".",Common.True);
_pphonewakestate.ReleasePartialLock();
if (true) return "";
 };
_bcycleissuspendinthishours = Common.False;
if ((mostCurrent._gl._settings_suspend).equals("1")) { 
_now = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
// Zero-pads by prefixing "00" and keeping the last two characters, e.g. hour 7 gives "007" and
// then "07"; the result is parsed back to an int for the range check.
_hh = ("00"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetHour(_now)));
_hh = _hh.substring(_hh.length()-2);
_mm = ("00"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetMinute(_now)));
_mm = _mm.substring(_mm.length()-2);
if (mostCurrent._gl._testifbetweentwohours(processBA,(int)(Double.parseDouble(mostCurrent._gl._settings_suspendhhfrom)),(int)(Double.parseDouble(mostCurrent._gl._settings_suspendmmfrom)),(int)(Double.parseDouble(mostCurrent._gl._settings_suspendhhtill)),(int)(Double.parseDouble(mostCurrent._gl._settings_suspendmmtill)),(int)(Double.parseDouble(_hh)),(int)(Double.parseDouble(_mm)))) { 
_bcycleissuspendinthishours = Common.True;
 };
 };
// Boot starts come through dataeasyservice_BR, whose forwarded intent keeps the BOOT_COMPLETED
// action.
if ((_startingintent.getAction()).equals("android.intent.action.BOOT_COMPLETED")) { 
if ((mostCurrent._gl._settings_startatboot).equals("1") == false) { 
// If start-at-boot is off, the scheduled start is cancelled and the service stops, so the cycle
// stays off after a reboot.
anywheresoftware.b4a.keywords.Common.CancelScheduledService(processBA,"");
anywheresoftware.b4a.keywords.Common.StopService(processBA,"");
_pphonewakestate.ReleasePartialLock();
if (true) return "";
 }else {
// In screen-off mode a boot start either treats the device as in use (unlocked, or user present on
// older API levels) or runs the screen-off handler directly. Either way _bonoffstart makes the
// check further down stop before any data window.
if ((mostCurrent._gl._settings_cycleonlywhenscreenoff).equals("1")) { 
if (Double.parseDouble(mostCurrent._gl._getdeviceapi(processBA))>=16) { 
// the keyguard tells whether the screen is still locked
_kg = new Reflection();
// The Reflection target is first the context and then the object returned by
// getSystemService("keyguard"), so isKeyguardLocked is called on that service; the same three
// steps recur throughout this class.
_kg.Target = (Object)(_kg.GetContext(processBA));
_kg.Target = _kg.RunMethod2("getSystemService","keyguard","java.lang.String");
if (BA.ObjectToBoolean(_kg.RunMethod("isKeyguardLocked"))==Common.False) { 
mostCurrent._gl._enablenetworkonscreenonunplugged(processBA);
_bonoffstart = Common.True;
 }else {
_pe_screenoff(new IntentWrapper());
_bonoffstart = Common.True;
 };
 }else {
if (_userispresent==Common.True) { 
mostCurrent._gl._enablenetworkonscreenonunplugged(processBA);
_bonoffstart = Common.True;
 }else {
_pe_screenoff(new IntentWrapper());
_bonoffstart = Common.True;
 };
 };
 }else {
_bonoffstart = Common.True;
 };
 };
 };
// Clears the stop request left by _justplugged or _pe_userpresent, so the tick handlers of this
// new window are not skipped.
mostCurrent._gl._servicerequeststop = Common.False;
_timersetstatus.setEnabled(Common.False);
_timerdatadisable.setEnabled(Common.False);
_timerdatatest.setEnabled(Common.False);
// The saved next start is cleared here and rewritten later only by the paths that schedule a new
// start.
mostCurrent._gl._settings_servicenextstartdate = "";
mostCurrent._gl._savesettings(processBA);
_splugged = "";
// Re-initializing with the "PE" prefix routes battery, call-state, screen-off and user-present
// events to the _pe_* handlers. The first battery event after this sets _splugged.
_pe.InitializeWithPhoneState(processBA,"PE",_phoneid);
if ((mostCurrent._gl._settings_connectwhenplugged).equals("1")) { 
// wait up to 10 seconds for the first battery event
_t1 = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
// DoEvents lets queued events, including the battery event, run while this loop spins; the loop
// ends as soon as _splugged is "0" or "1", or after 10 000 ms.
while ((_splugged).equals("") && anywheresoftware.b4a.keywords.Common.DateTime.getNow()<_t1+10000) {
anywheresoftware.b4a.keywords.Common.DoEvents();
 }
;
 };
if ((mostCurrent._gl._settings_cycleonlywhenscreenoff).equals("0")) { 
_timercloseconnections.setEnabled(Common.False);
 };
if ((mostCurrent._gl._settings_cycleonlywhenscreenoff).equals("1")) { 
// On the first run in screen-off mode, or after a boot start, no window is opened. The status
// shows the waiting notice and the cycle begins on the next screen-off. Outside a boot start the
// user is assumed present.
if (mostCurrent._gl._dataeasyservicefirstrundone==Common.False || _bonoffstart==Common.True) { 
if (_bonoffstart==Common.False) { 
_userispresent = Common.True;};
mostCurrent._gl._dataeasyservicefirstrundone = Common.True;
_setstatus("DataDisable");
_pphonewakestate.ReleasePartialLock();
if ((mostCurrent._gl._settings_connectwhenplugged).equals("1")) { 
if ((_splugged).equals("1")) { 
mostCurrent._gl._enablenetworkonplugged(processBA);
 };
 };
if (true) return "";
 };
 };
// While charging with connect-when-plugged on, the network is enabled and left on and no restart
// is scheduled. _justunplugged schedules again when power is removed.
if ((mostCurrent._gl._settings_connectwhenplugged).equals("1") && (_splugged).equals("1")) { 
_pphonewakestate.ReleasePartialLock();
mostCurrent._gl._enablenetworkonplugged(processBA);
_setstatus("DataDisable");
 }else if(((mostCurrent._gl._settings_suspend).equals("1") && _bcycleissuspendinthishours==Common.True)) { 
if ((mostCurrent._gl._settings_cycleonlywhenscreenoff).equals("1")) { 
_pphonewakestate.ReleasePartialLock();
if (Double.parseDouble(mostCurrent._gl._getdeviceapi(processBA))>=16) { 
_kg = new Reflection();
_kg.Target = (Object)(_kg.GetContext(processBA));
_kg.Target = _kg.RunMethod2("getSystemService","keyguard","java.lang.String");
if (BA.ObjectToBoolean(_kg.RunMethod("isKeyguardLocked"))==Common.True) { 
_restartin60seconds();
 };
 }else {
if (_userispresent==Common.False) { 
_restartin60seconds();
 };
 };
 }else {
_restartin60seconds();
_pphonewakestate.ReleasePartialLock();
 };
 }else {
if ((mostCurrent._gl._settings_cycleonlywhenscreenoff).equals("1")) { 
// During a call (state neither empty nor IDLE) in screen-off mode: if the device is unlocked the
// cycle stops and clears its saved start; otherwise it retries in 60 s.
if (((_phonecallingstate).equals("") == false && (_phonecallingstate).equals("IDLE") == false)) { 
if (Double.parseDouble(mostCurrent._gl._getdeviceapi(processBA))>=16) { 
_kg = new Reflection();
_kg.Target = (Object)(_kg.GetContext(processBA));
_kg.Target = _kg.RunMethod2("getSystemService","keyguard","java.lang.String");
if (BA.ObjectToBoolean(_kg.RunMethod("isKeyguardLocked"))==Common.False) { 
mostCurrent._gl._settings_servicenextstartdate = "";
mostCurrent._gl._savesettings(processBA);
_pphonewakestate.ReleasePartialLock();
if (true) return "";
 };
 }else {
if (_userispresent==Common.True) { 
mostCurrent._gl._settings_servicenextstartdate = "";
mostCurrent._gl._savesettings(processBA);
_pphonewakestate.ReleasePartialLock();
if (true) return "";
 };
 };
_restartin60seconds();
_pphonewakestate.ReleasePartialLock();
if (true) return "";
 };
// Not in a call but unlocked: the screen-off cycle ends with no start saved, and _pe_screenoff
// restarts it later.
if (Double.parseDouble(mostCurrent._gl._getdeviceapi(processBA))>=16) { 
_kg = new Reflection();
_kg.Target = (Object)(_kg.GetContext(processBA));
_kg.Target = _kg.RunMethod2("getSystemService","keyguard","java.lang.String");
if (BA.ObjectToBoolean(_kg.RunMethod("isKeyguardLocked"))==Common.False) { 
mostCurrent._gl._settings_servicenextstartdate = "";
mostCurrent._gl._savesettings(processBA);
_pphonewakestate.ReleasePartialLock();
if (true) return "";
 };
 }else {
if (_userispresent==Common.True) { 
mostCurrent._gl._settings_servicenextstartdate = "";
mostCurrent._gl._savesettings(processBA);
_pphonewakestate.ReleasePartialLock();
if (true) return "";
 };
 };
 }else if (((_phonecallingstate).equals("") == false && (_phonecallingstate).equals("IDLE") == false)) { 
_restartin60seconds();
_pphonewakestate.ReleasePartialLock();
if (true) return "";
 };
_bwakelock = Common.False;
// KeepAlive is wanted if Wi‑Fi is used with its wake-lock option on, or mobile data is used with
// its own; the Wi‑Fi check wins first and the mobile check runs only if it did not set the flag.
if ((mostCurrent._gl._settings_usewifiifavailable).equals("1") || (mostCurrent._gl._settings_usemobiledataifavailable).equals("1")) { 
if ((mostCurrent._gl._settings_usewifiifavailable).equals("1")) { 
if ((mostCurrent._gl._settings_usewifiwakelock).equals("1")) { 
_bwakelock = Common.True;
 };
 };
if (_bwakelock==Common.False) { 
if ((mostCurrent._gl._settings_usemobiledataifavailable).equals("1")) { 
if ((mostCurrent._gl._settings_usemobiledatawakelock).equals("1")) { 
_bwakelock = Common.True;
 };
 };
 };
 };
if (_bwakelock==Common.True) { 
_pphonewakestate.KeepAlive(processBA,Common.False);
 };
// Settings are strings parsed as doubles and truncated, e.g. "7.9" seconds becomes 7; the run
// interval is given in minutes and turned into seconds.
_runforseconds = (int)(Double.parseDouble(mostCurrent._gl._settings_servicerunforseconds));
_runeveryseconds = (int)((Double.parseDouble(mostCurrent._gl._settings_serviceruneveryminutes))*60);
_setstatus("Service_Start");
mostCurrent._gl._tryenablenetwork(processBA,Common.False);
_datecyclestart = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
// The next start counts from now over the window plus the pause, e.g. run for 30 s every 5 min
// gives now + (30 + 300) × 1000 = now + 330 000 ms.
_nextstartdate = anywheresoftware.b4a.keywords.Common.DateTime.getNow()+((_runforseconds+_runeveryseconds)*1000L);
if ((mostCurrent._gl._settings_suspend).equals("1")) { 
_nextstartdate = mostCurrent._gl._getnextstartdatevalida(processBA,_nextstartdate);
 };
// The next start is scheduled before the window even runs, so the cycle continues if the process
// dies mid-window; _timerdatatest may later cancel and replace it.
anywheresoftware.b4a.keywords.Common.StartServiceAt(processBA,"",_nextstartdate,mostCurrent._gl._startserviceduringsleep);
_playsoundconnecting();
// The status repeat interval grows with the window length: 45 s gives 10 s, 90 s gives 20 s, 200 s
// gives 30 s.
if ((int)(Double.parseDouble(mostCurrent._gl._settings_servicerunforseconds))<=60) { 
_t = (int)(10);
 }else if((int)(Double.parseDouble(mostCurrent._gl._settings_servicerunforseconds))>60 && (int)(Double.parseDouble(mostCurrent._gl._settings_servicerunforseconds))<=120) { 
_t = (int)(20);
 }else {
_t = (int)(30);
 };
_timersetstatus.Initialize(processBA,"TimerSetStatus",(long) (_t*1000));
_timersetstatus.setEnabled(Common.True);
_timerdatadisable.Initialize(processBA,"TimerDataDisable",(long) (_runforseconds*1000));
// The connectivity test runs only for windows of at least 30 s; shorter ones end with
// _timerdatadisable alone.
if ((int)(Double.parseDouble(mostCurrent._gl._settings_servicerunforseconds))>=30) { 
_timerdatatest.Initialize(processBA,"TimerDataTest",(long) (15000));
_timerdatatest.setEnabled(Common.True);
 };
_timerdatadisable.setEnabled(Common.True);
_pphonewakestate.ReleaseKeepAlive();
 };
return "";
}
/**
 * Resumes the cycle after charging stops. All timers stop first. In screen-off mode the result
 * depends on the keyguard, or on _userispresent below API 16: a locked device has data and Wi‑Fi
 * turned off and restarts in about one second, an unlocked one enables the network as screen-on.
 * Each of those branches returns, so the rest of this method runs only in normal mode.
 */
public static String  _justunplugged() throws Exception{
Reflection _kg = null;
_timerdatadisable.setEnabled(Common.False);
_timerdatatest.setEnabled(Common.False);
_timersetstatus.setEnabled(Common.False);
_timercloseconnections.setEnabled(Common.False);
_pphonewakestate.ReleaseKeepAlive();
if ((mostCurrent._gl._settings_cycleonlywhenscreenoff).equals("1")) { 
if (Double.parseDouble(mostCurrent._gl._getdeviceapi(processBA))>=16) { 
_kg = new Reflection();
_kg.Target = (Object)(_kg.GetContext(processBA));
_kg.Target = _kg.RunMethod2("getSystemService","keyguard","java.lang.String");
if (BA.ObjectToBoolean(_kg.RunMethod("isKeyguardLocked"))==Common.True) { 
mostCurrent._gl._setmobiledataenabled2(processBA,Common.False);
mostCurrent._gl._setwifinetwork(processBA,Common.False,Common.False);
_restartnow();
_pphonewakestate.ReleasePartialLock();
_setstatus("Screen_On");
if (true) return "";
 }else {
mostCurrent._gl._settings_servicenextstartdate = "";
mostCurrent._gl._savesettings(processBA);
_pphonewakestate.ReleasePartialLock();
mostCurrent._gl._enablenetworkonscreenonunplugged(processBA);
_setstatus("Screen_On");
if (true) return "";
 };
 }else {
if (_userispresent==Common.True) { 
mostCurrent._gl._settings_servicenextstartdate = "";
mostCurrent._gl._savesettings(processBA);
_pphonewakestate.ReleasePartialLock();
mostCurrent._gl._enablenetworkonscreenonunplugged(processBA);
_setstatus("Screen_On");
if (true) return "";
 }else {
mostCurrent._gl._setmobiledataenabled2(processBA,Common.False);
mostCurrent._gl._setwifinetwork(processBA,Common.False,Common.False);
_restartnow();
_pphonewakestate.ReleasePartialLock();
_setstatus("Screen_On");
if (true) return "";
 };
 };
 }else {
_pphonewakestate.ReleasePartialLock();
mostCurrent._gl._setmobiledataenabled2(processBA,Common.False);
mostCurrent._gl._setwifinetwork(processBA,Common.False,Common.False);
 };
// Clearing the first-run flag makes the next _service_start take the first-run path again. The
// restart waits _startdelay seconds and is saved before being scheduled.
mostCurrent._gl._dataeasyservicefirstrundone = Common.False;
_nextstartdate = anywheresoftware.b4a.keywords.Common.DateTime.getNow()+mostCurrent._gl._startdelay*1000L;
if ((mostCurrent._gl._settings_suspend).equals("1")) { 
_nextstartdate = mostCurrent._gl._getnextstartdatevalida(processBA,_nextstartdate);
 };
mostCurrent._gl._settings_servicenextstartdate = BA.NumberToString(_nextstartdate);
mostCurrent._gl._savesettings(processBA);
anywheresoftware.b4a.keywords.Common.StartServiceAt(processBA,"",_nextstartdate,mostCurrent._gl._startserviceduringsleep);
_setstatus("DataDisable");
return "";
}
public static String  _justplugged() throws Exception{
// Setting the stop request makes any tick of _timerdatadisable or _timerdatatest that is still
// queued do nothing.
mostCurrent._gl._servicerequeststop = Common.True;
_timerdatadisable.setEnabled(Common.False);
_timerdatatest.setEnabled(Common.False);
_timersetstatus.setEnabled(Common.False);
_timercloseconnections.setEnabled(Common.False);
mostCurrent._gl._settings_servicenextstartdate = "";
mostCurrent._gl._savesettings(processBA);
// Cancels the pending StartServiceAt alarm so no window opens while the device is plugged in.
anywheresoftware.b4a.keywords.Common.CancelScheduledService(processBA,"");
mostCurrent._gl._enablenetworkonplugged(processBA);
if ((mostCurrent._gl._settings_cycleonlywhenscreenoff).equals("1")) { 
_setstatus("Screen_On");
 }else {
_setstatus("DataDisable");
 };
_pphonewakestate.ReleaseKeepAlive();
_pphonewakestate.ReleasePartialLock();
return "";
}
/**
 * Acts only on changes in the plugged state. Previous "" or "0" with the device now plugged calls
 * _justplugged. Previous "1" with the device now unplugged calls _justunplugged. Previous "" with
 * the device unplugged only records "0". With the setting off, _splugged is cleared and the
 * previous value is left as it was.
 */
public static String  _pe_batterychanged(int _level,int _scale,boolean _plugged,anywheresoftware.b4a.objects.IntentWrapper _intent) throws Exception{
if ((mostCurrent._gl._settings_connectwhenplugged).equals("1") == false) { 
_splugged = "";
 }else {
if (_plugged) { 
_splugged = "1";
 }else {
_splugged = "0";
 };
if ((_splugged).equals("1")) { 
if ((_spluggedprec).equals("0") || (_spluggedprec).equals("")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(mostCurrent._gl._appname+": "+mostCurrent._gl._trad(processBA,"device plugged, cycle suspended"),Common.True);
_justplugged();
 };
 }else {
if ((_spluggedprec).equals("1")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(mostCurrent._gl._appname+": "+mostCurrent._gl._trad(processBA,"device unplugged, cycle resumed"),Common.True);
_justunplugged();
 };
 };
_spluggedprec = _splugged;
 };
return "";
}
/**
 * Sounds are allowed only in the IDLE state, so ringing or an active call mutes the cycle's audio
 * cues.
 */
public static String  _pe_phonestatechanged(String _state,String _incomingnumber,anywheresoftware.b4a.objects.IntentWrapper _intent) throws Exception{
_phonecallingstate = _state;
if (_state.equals("IDLE")) { 
_suoniabilitati = Common.True;
 }else {
_suoniabilitati = Common.False;
 };
return "";
}
/**
 * Starts or continues the screen-off cycle. It does nothing outside screen-off mode or while
 * charging with connect-when-plugged on. On API 16+ it arms the close-connections timer, then
 * returns if the keyguard is not yet locked; the timer's tick checks again later.
 */
public static String  _pe_screenoff(anywheresoftware.b4a.objects.IntentWrapper _intent) throws Exception{
Reflection _kg = null;
boolean _islocked = false;
int _closedelay = 0;
int _runeveryseconds = 0;
int _totsecforfirstrun = 0;
if ((mostCurrent._gl._settings_cycleonlywhenscreenoff).equals("1") == false) { 
if (true) return "";
 };
if ((mostCurrent._gl._settings_connectwhenplugged).equals("1") && (_splugged).equals("1")) { 
if (true) return "";
 };
if (Double.parseDouble(mostCurrent._gl._getdeviceapi(processBA))>=16) { 
_kg = new Reflection();
_kg.Target = (Object)(_kg.GetContext(processBA));
_kg.Target = _kg.RunMethod2("getSystemService","keyguard","java.lang.String");
_islocked = BA.ObjectToBoolean(_kg.RunMethod("isKeyguardLocked"));
if (_timercloseconnections.getEnabled()==Common.False) { 
_timercloseconnections.Initialize(processBA,"TimerCloseConnections",(long) (Double.parseDouble(mostCurrent._gl._settings_closeconnectionsdelay)*1000));
_timercloseconnections.setEnabled(Common.True);
 };
if (_islocked==Common.False) { 
if (true) return "";};
 };
// User already away: if no data window is running, connections close now when the delay setting is
// "10", or else the close timer is armed if it is not already running.
if (_userispresent==Common.False) { 
if (_timerdatadisable.getEnabled()==Common.False) { 
if ((mostCurrent._gl._settings_closeconnectionsdelay).equals("10")) { 
mostCurrent._gl._setmobiledataenabled2(processBA,Common.False);
mostCurrent._gl._setwifinetwork(processBA,Common.False,Common.False);
_pphonewakestate.ReleaseKeepAlive();
_pphonewakestate.ReleasePartialLock();
 }else {
if (_timercloseconnections.getEnabled()==Common.False) { 
_timercloseconnections.Initialize(processBA,"TimerCloseConnections",(long) (Double.parseDouble(mostCurrent._gl._settings_closeconnectionsdelay)*1000));
_timercloseconnections.setEnabled(Common.True);
 };
 };
 };
 }else if (_userispresent==Common.True || _timerdatadisable.getEnabled()==Common.False) { 
if (Double.parseDouble(mostCurrent._gl._getdeviceapi(processBA))<16 && _userispresent==Common.True) { 
if ((_phonecallingstate).equals("OFFHOOK")) { 
mostCurrent._gl._settings_servicenextstartdate = "";
mostCurrent._gl._savesettings(processBA);
if (true) return "";
 };
 };
_timerdatadisable.setEnabled(Common.False);
_timerdatatest.setEnabled(Common.False);
_timersetstatus.setEnabled(Common.False);
_timercloseconnections.setEnabled(Common.False);
mostCurrent._gl._readsettings(processBA);
if ((mostCurrent._gl._settings_closeconnectionsdelay).equals("10")) { 
_closedelay = (int)(0);
 }else {
// Close delay is the setting plus 3 s unless the setting is "10", which closes at once. E.g. delay
// "20" and every "5" min gives 23 + 300 = 323 s until the first window.
_closedelay = (int)(Double.parseDouble(mostCurrent._gl._settings_closeconnectionsdelay)+3);
 };
_runeveryseconds = (int)((Double.parseDouble(mostCurrent._gl._settings_serviceruneveryminutes))*60);
_totsecforfirstrun = (int)(_closedelay+_runeveryseconds);
_nextstartdate = anywheresoftware.b4a.keywords.Common.DateTime.getNow()+_totsecforfirstrun*1000L;
if ((mostCurrent._gl._settings_suspend).equals("1")) { 
_nextstartdate = mostCurrent._gl._getnextstartdatevalida(processBA,_nextstartdate);
 };
mostCurrent._gl._settings_servicenextstartdate = BA.NumberToString(_nextstartdate);
mostCurrent._gl._savesettings(processBA);
anywheresoftware.b4a.keywords.Common.StartServiceAt(processBA,"",_nextstartdate,mostCurrent._gl._startserviceduringsleep);
if ((mostCurrent._gl._settings_closeconnectionsdelay).equals("10")) { 
mostCurrent._gl._setmobiledataenabled2(processBA,Common.False);
mostCurrent._gl._setwifinetwork(processBA,Common.False,Common.False);
_pphonewakestate.ReleaseKeepAlive();
_pphonewakestate.ReleasePartialLock();
 }else {
_timercloseconnections.Initialize(processBA,"TimerCloseConnections",(long) (Double.parseDouble(mostCurrent._gl._settings_closeconnectionsdelay)*1000));
_timercloseconnections.setEnabled(Common.True);
 };
_userispresent = Common.False;
 };
return "";
}
/**
 * On unlock in screen-off mode the cycle stops: the stop request is set, the timers stop, and the
 * saved and scheduled starts are cleared, then the network is enabled for the user. While
 * charging, or in normal mode, only the widgets are refreshed (normal mode also releases the
 * locks).
 */
public static String  _pe_userpresent(anywheresoftware.b4a.objects.IntentWrapper _intent) throws Exception{
if ((mostCurrent._gl._settings_connectwhenplugged).equals("1") && (_splugged).equals("1")) { 
mostCurrent._gl._widgetsrefreshimages(processBA);
if (true) return "";
 };
if ((mostCurrent._gl._settings_cycleonlywhenscreenoff).equals("1") == false) { 
_pphonewakestate.ReleaseKeepAlive();
_pphonewakestate.ReleasePartialLock();
mostCurrent._gl._widgetsrefreshimages(processBA);
if (true) return "";
 };
mostCurrent._gl._servicerequeststop = Common.True;
_userispresent = Common.True;
_timerdatadisable.setEnabled(Common.False);
_timerdatatest.setEnabled(Common.False);
_timersetstatus.setEnabled(Common.False);
_timercloseconnections.setEnabled(Common.False);
mostCurrent._gl._settings_servicenextstartdate = "";
mostCurrent._gl._savesettings(processBA);
anywheresoftware.b4a.keywords.Common.CancelScheduledService(processBA,"");
mostCurrent._gl._enablenetworkonscreenonunplugged(processBA);
mostCurrent._gl._delay(processBA,(int) (3));
_setstatus("Screen_On");
_pphonewakestate.ReleaseKeepAlive();
_pphonewakestate.ReleasePartialLock();
mostCurrent._gl._widgetsrefreshimages(processBA);
return "";
}
/**
 * Gives audible and vibration feedback when a window opens. The sound plays only if sounds are on
 * in the settings and _suoniabilitati is true. Wi‑Fi with an enabled Wi‑Fi network uses the Wi‑Fi
 * sound and 2 vibrations, Wi‑Fi otherwise uses the soft sound and 4. Mobile data alone uses the
 * soft sound and 3. With neither selected, a toast, the main sound and 5 vibrations.
 */
public static String  _playsoundconnecting() throws Exception{
int _luped = 0;
anywheresoftware.b4a.phone.Phone.PhoneVibrate _phonevibrate = null;
if ((mostCurrent._gl._settings_usewifiifavailable).equals("0") && (mostCurrent._gl._settings_usemobiledataifavailable).equals("0")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(mostCurrent._gl._appname+": "+mostCurrent._gl._trad(processBA,"please select Use Mobile Data and/or Wifi")+".",Common.True);
 };
if ((mostCurrent._gl._settings_playsound).equals("1") && _suoniabilitati==Common.True) { 
if ((mostCurrent._gl._settings_usewifiifavailable).equals("0") && (mostCurrent._gl._settings_usemobiledataifavailable).equals("0")) { 
_dingsound.Play(_ding,3,3,(int) (9),(int) (4),2);
 }else if((mostCurrent._gl._settings_usewifiifavailable).equals("1")) { 
if (mostCurrent._gl._iswifinetworkenable(processBA)) { 
_dingsoundwifi.Play(_dingwifi,1,1,(int) (9),(int) (2),2);
 }else {
_dingsoftsound.Play(_dingsoft,1,1,(int) (9),(int) (2),2);
 };
 }else if((mostCurrent._gl._settings_usemobiledataifavailable).equals("1")) { 
_dingsoftsound.Play(_dingsoft,1,1,(int) (9),(int) (2),2);
 };
 };
if ((mostCurrent._gl._settings_vibration).equals("1")) { 
_phonevibrate = new anywheresoftware.b4a.phone.Phone.PhoneVibrate();
// vibrates the given number of times, one second apart
if ((mostCurrent._gl._settings_usewifiifavailable).equals("0") && (mostCurrent._gl._settings_usemobiledataifavailable).equals("0")) { 
for (_luped = 1; _luped <= 5; _luped++) {
_phonevibrate.Vibrate(processBA,(long) (500));
if (_luped < 5) { 
mostCurrent._gl._delay(processBA,(int) (1));
 };
 }
 }else if((mostCurrent._gl._settings_usewifiifavailable).equals("1")) { 
if (mostCurrent._gl._iswifinetworkenable(processBA)) { 
for (_luped = 1; _luped <= 2; _luped++) {
_phonevibrate.Vibrate(processBA,(long) (500));
if (_luped < 2) { 
mostCurrent._gl._delay(processBA,(int) (1));
 };
 }
 }else {
for (_luped = 1; _luped <= 4; _luped++) {
_phonevibrate.Vibrate(processBA,(long) (500));
if (_luped < 4) { 
mostCurrent._gl._delay(processBA,(int) (1));
 };
 }
 };
 }else if((mostCurrent._gl._settings_usemobiledataifavailable).equals("1")) { 
for (_luped = 1; _luped <= 3; _luped++) {
_phonevibrate.Vibrate(processBA,(long) (500));
if (_luped < 3) { 
mostCurrent._gl._delay(processBA,(int) (1));
 };
 }
 };
 };
return "";
}
/**
 * Schedules a start 60 s from now, moved by _getnextstartdatevalida when suspend is on. The time
 * is saved as a string before scheduling, and the DataDisable status shows it.
 */
public static String  _restartin60seconds() throws Exception{
_nextstartdate = anywheresoftware.b4a.keywords.Common.DateTime.getNow()+60*1000L;
if ((mostCurrent._gl._settings_suspend).equals("1")) { 
_nextstartdate = mostCurrent._gl._getnextstartdatevalida(processBA,_nextstartdate);
 };
mostCurrent._gl._settings_servicenextstartdate = BA.NumberToString(_nextstartdate);
mostCurrent._gl._savesettings(processBA);
anywheresoftware.b4a.keywords.Common.StartServiceAt(processBA,"",_nextstartdate,mostCurrent._gl._startserviceduringsleep);
_setstatus("DataDisable");
return "";
}
/**
 * Like _restartin60seconds but one second ahead, and it leaves the status unchanged.
 */
public static String  _restartnow() throws Exception{
_nextstartdate = anywheresoftware.b4a.keywords.Common.DateTime.getNow()+1*1000L;
if ((mostCurrent._gl._settings_suspend).equals("1")) { 
_nextstartdate = mostCurrent._gl._getnextstartdatevalida(processBA,_nextstartdate);
 };
mostCurrent._gl._settings_servicenextstartdate = BA.NumberToString(_nextstartdate);
mostCurrent._gl._savesettings(processBA);
anywheresoftware.b4a.keywords.Common.StartServiceAt(processBA,"",_nextstartdate,mostCurrent._gl._startserviceduringsleep);
return "";
}
/**
 * Maps the run interval to a retry delay in seconds: up to 15 gives 60, 16 to 30 gives 120, 31 to
 * 60 gives 180, anything larger 300. E.g. every "20" minutes gives 120 s. A truncated value like
 * 15.9 becomes 15 and gets 60.
 */
public static int  _getpollingintervalretry(int _seconds) throws Exception{
if (_seconds<=15) { 
return (int) (60);
 }else if (_seconds>15 && _seconds<=30) { 
return (int) (60*2);
 }else if (_seconds>30 && _seconds<=60) { 
return (int) (60*3);
 }else {
return (int) (60*5);
 }
}
/**
 * Rebuilds notification 1 and the widgets for the given status and records it in _slaststatus.
 * Service_Create also puts the service in the foreground with that notification. Retrying adds
 * sound, vibration and a label update in main. Service_Destroy cancels it. In normal mode
 * Service_Start shows the elapsed seconds. In screen-off mode most states show the plugged,
 * suspend-period or waiting text. Other strings change only _slaststatus.
 */
public static String  _setstatus(String _status) throws Exception{
anywheresoftware.b4a.objects.NotificationWrapper _no = null;
String _icon = "";
boolean _bshownotification = false;
String _sds = "";
String _nextstartdtett = "";
String _hh = "";
String _mm = "";
String _ss = "";
anywheresoftware.b4a.phone.Phone.PhoneVibrate _phonevibrate = null;
// Formats the next start as hh:mm:ss with the same "00" prefix trick; with no start yet the time
// stays an empty string.
if (_nextstartdate != 0L) { 
_hh = "00"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetHour(_nextstartdate));
_mm = "00"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetMinute(_nextstartdate));
_ss = "00"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetSecond(_nextstartdate));
_nextstartdtett = _hh.substring(_hh.length()-2)+":"+_mm.substring(_mm.length()-2)+":"+_ss.substring(_ss.length()-2);
 };
if ((_status).equals("Service_Create")) { 
// Without the show-notification setting the notification is still posted with an empty icon and
// not ongoing, because StartForeground needs one.
if ((mostCurrent._gl._settings_cycleonlywhenscreenoff).equals("0")) { 
_no = new anywheresoftware.b4a.objects.NotificationWrapper();
_icon = "";
_bshownotification = Common.False;
if ((mostCurrent._gl._settings_shownotification).equals("1")) { 
_icon = "icon";
_bshownotification = Common.True;
 };
_no.Initialize();
_no.setIcon(_icon);
_no.setAutoCancel(Common.False);
_no.setOnGoingEvent(_bshownotification);
_no.setInsistent(Common.False);
_no.setLight(Common.False);
_no.SetInfo(processBA,mostCurrent._gl._appname,mostCurrent._gl._trad(processBA,"Running"),(Object)(mostCurrent._main.getObject()));
_no.setSound(Common.False);
_no.setVibrate(Common.False);
_no.Notify((int) (1));
mostCurrent._service.StartForeground((int) (1),(android.app.Notification)(_no.getObject()));
mostCurrent._gl._widgetssetstatus(processBA,_status);
 }else {
_no = new anywheresoftware.b4a.objects.NotificationWrapper();
_icon = "";
_bshownotification = Common.False;
if ((mostCurrent._gl._settings_shownotification).equals("1")) { 
_icon = "suspended";
_bshownotification = Common.True;
 };
_no.Initialize();
_no.setIcon(_icon);
_no.setAutoCancel(Common.False);
_no.setOnGoingEvent(_bshownotification);
_no.setInsistent(Common.False);
_no.setLight(Common.False);
_no.SetInfo(processBA,mostCurrent._gl._appname,mostCurrent._gl._trad(processBA,"Running"),(Object)(mostCurrent._main.getObject()));
if ((_splugged).equals("1")) { 
_no.SetInfo(processBA,mostCurrent._gl._appname,mostCurrent._gl._trad(processBA,"Device plugged, cycle suspended"),(Object)(mostCurrent._main.getObject()));
 }else {
if ((mostCurrent._gl._settings_suspend).equals("1")) { 
_no.SetInfo(processBA,mostCurrent._gl._appname,mostCurrent._gl._getcycleonscreenoffperiod(processBA),(Object)(mostCurrent._main.getObject()));
 }else {
_no.SetInfo(processBA,mostCurrent._gl._appname,mostCurrent._gl._trad(processBA,"The cycle starts when screen turn off"),(Object)(mostCurrent._main.getObject()));
 };
 };
_no.setSound(Common.False);
_no.setVibrate(Common.False);
_no.Notify((int) (1));
mostCurrent._service.StartForeground((int) (1),(android.app.Notification)(_no.getObject()));
mostCurrent._gl._widgetssetstatus(processBA,_status);
 };
 }else if(_status.equals("Service_Start")) { 
if ((mostCurrent._gl._settings_cycleonlywhenscreenoff).equals("0")) { 
if ((mostCurrent._gl._settings_shownotification).equals("1")) { 
_no = new anywheresoftware.b4a.objects.NotificationWrapper();
_no.Initialize();
_no.setIcon("dataenabled");
_no.setAutoCancel(Common.False);
_no.setOnGoingEvent(Common.True);
_no.setInsistent(Common.False);
_no.setLight(Common.False);
_sds = mostCurrent._gl._trad(processBA,"Enabling Network")+" "+mostCurrent._gl._trad(processBA,"for")+" "+mostCurrent._gl._settings_servicerunforseconds+"''"+mostCurrent._gl._getsecondselapsed(processBA);
_no.SetInfo(processBA,mostCurrent._gl._appname,_sds,(Object)(mostCurrent._main.getObject()));
_no.setSound(Common.False);
_no.setVibrate(Common.False);
_no.Notify((int) (1));
 };
mostCurrent._gl._widgetssetstatus(processBA,_status);
 }else {
if ((mostCurrent._gl._settings_shownotification).equals("1")) { 
_no = new anywheresoftware.b4a.objects.NotificationWrapper();
_no.Initialize();
_no.setIcon("dataenabled");
_no.setAutoCancel(Common.False);
_no.setOnGoingEvent(Common.True);
_no.setInsistent(Common.False);
_no.setLight(Common.False);
_sds = mostCurrent._gl._trad(processBA,"Enabling Network")+" "+mostCurrent._gl._trad(processBA,"for")+" "+mostCurrent._gl._settings_servicerunforseconds+"''";
_no.SetInfo(processBA,mostCurrent._gl._appname,_sds,(Object)(mostCurrent._main.getObject()));
_no.setSound(Common.False);
_no.setVibrate(Common.False);
_no.Notify((int) (1));
 };
mostCurrent._gl._widgetssetstatus(processBA,_status);
 };
 }else if(_status.equals("DataDisable")) { 
if ((mostCurrent._gl._settings_cycleonlywhenscreenoff).equals("0")) { 
if ((mostCurrent._gl._settings_shownotification).equals("1")) { 
_no = new anywheresoftware.b4a.objects.NotificationWrapper();
_no.Initialize();
_no.setAutoCancel(Common.False);
_no.setOnGoingEvent(Common.True);
_no.setInsistent(Common.False);
_no.setLight(Common.False);
if ((_splugged).equals("1")) { 
_no.setIcon("suspended");
_no.SetInfo(processBA,mostCurrent._gl._appname,mostCurrent._gl._trad(processBA,"Device plugged, cycle suspended"),(Object)(mostCurrent._main.getObject()));
 }else {
// The suspend notice appears only when this start found itself inside suspend hours; the end time
// is shown from the raw hour and minute setting strings.
if ((mostCurrent._gl._settings_suspend).equals("1") && _bcycleissuspendinthishours==Common.True) { 
_no.setIcon("suspended");
_no.SetInfo(processBA,mostCurrent._gl._appname,mostCurrent._gl._trad(processBA,"Holding the Cycle till")+" "+mostCurrent._gl._settings_suspendhhtill+":"+mostCurrent._gl._settings_suspendmmtill,(Object)(mostCurrent._main.getObject()));
 }else {
_no.setIcon("icon");
_no.SetInfo(processBA,mostCurrent._gl._appname,mostCurrent._gl._trad(processBA,"Data will be enabled @")+" "+_nextstartdtett+" "+mostCurrent._gl._trad(processBA,"for")+" "+mostCurrent._gl._settings_servicerunforseconds+"''",(Object)(mostCurrent._main.getObject()));
 };
 };
_no.setSound(Common.False);
_no.setVibrate(Common.False);
_no.Notify((int) (1));
 };
mostCurrent._gl._widgetssetstatus(processBA,_status);
 }else {
if ((mostCurrent._gl._settings_shownotification).equals("1")) { 
_no = new anywheresoftware.b4a.objects.NotificationWrapper();
_no.Initialize();
_no.setIcon("suspended");
_no.setAutoCancel(Common.False);
_no.setOnGoingEvent(Common.True);
_no.setInsistent(Common.False);
_no.setLight(Common.False);
if ((_splugged).equals("1")) { 
_no.SetInfo(processBA,mostCurrent._gl._appname,mostCurrent._gl._trad(processBA,"Device plugged, cycle suspended"),(Object)(mostCurrent._main.getObject()));
 }else {
if ((mostCurrent._gl._settings_suspend).equals("1")) { 
_no.SetInfo(processBA,mostCurrent._gl._appname,mostCurrent._gl._getcycleonscreenoffperiod(processBA),(Object)(mostCurrent._main.getObject()));
 }else {
_no.SetInfo(processBA,mostCurrent._gl._appname,mostCurrent._gl._trad(processBA,"The cycle starts when screen turn off"),(Object)(mostCurrent._main.getObject()));
 };
 };
_no.setSound(Common.False);
_no.setVibrate(Common.False);
_no.Notify((int) (1));
 };
mostCurrent._gl._widgetssetstatus(processBA,_status);
 }}else if(_status.equals("Retrying")) { 
if ((mostCurrent._gl._settings_playsound).equals("1") && _suoniabilitati==Common.True) { 
_dingsound.Play(_ding,1,1,(int) (9),(int) (3),2);
 };
if ((mostCurrent._gl._settings_vibration).equals("1")) { 
_phonevibrate = new anywheresoftware.b4a.phone.Phone.PhoneVibrate();
_phonevibrate.Vibrate(processBA,(long) (500));
 };
if ((mostCurrent._gl._settings_cycleonlywhenscreenoff).equals("0")) { 
if ((mostCurrent._gl._settings_shownotification).equals("1")) { 
_no = new anywheresoftware.b4a.objects.NotificationWrapper();
_no.Initialize();
_no.setIcon("suspended");
_no.setAutoCancel(Common.False);
_no.setOnGoingEvent(Common.True);
_no.setInsistent(Common.False);
_no.setLight(Common.False);
if (anywheresoftware.b4a.phone.Phone.IsAirplaneModeOn()) { 
_no.SetInfo(processBA,mostCurrent._gl._appname,mostCurrent._gl._trad(processBA,"No Signal")+". "+mostCurrent._gl._trad(processBA,"Data will be enabled @")+" "+_nextstartdtett,(Object)(mostCurrent._main.getObject()));
 }else {
_no.SetInfo(processBA,mostCurrent._gl._appname,mostCurrent._gl._trad(processBA,"No Signal")+". "+mostCurrent._gl._trad(processBA,"Data will be enabled @")+" "+_nextstartdtett,(Object)(mostCurrent._main.getObject()));
 };
_no.setSound(Common.False);
_no.setVibrate(Common.False);
_no.Notify((int) (1));
 };
// The label in main is updated only while that activity is not paused.
if (!Common.IsPaused(processBA,(Object)(mostCurrent._main.getObject()))) { 
if (anywheresoftware.b4a.phone.Phone.IsAirplaneModeOn()) { 
Common.CallSubNew2(processBA,(Object)(mostCurrent._main.getObject()),"SetLabelState2",(Object)(mostCurrent._gl._trad(processBA,"Airplane mode is enabled")));
 }else {
Common.CallSubNew2(processBA,(Object)(mostCurrent._main.getObject()),"SetLabelState2",(Object)(mostCurrent._gl._trad(processBA,"No Signal")));
 };
 };
mostCurrent._gl._widgetssetstatus(processBA,_status);
 }else {
if ((mostCurrent._gl._settings_shownotification).equals("1")) { 
_no = new anywheresoftware.b4a.objects.NotificationWrapper();
_no.Initialize();
_no.setIcon("suspended");
_no.setAutoCancel(Common.False);
_no.setOnGoingEvent(Common.True);
_no.setInsistent(Common.False);
_no.setLight(Common.False);
if (anywheresoftware.b4a.phone.Phone.IsAirplaneModeOn()) { 
_no.SetInfo(processBA,mostCurrent._gl._appname,mostCurrent._gl._trad(processBA,"No Signal")+". "+mostCurrent._gl._trad(processBA,"Data will be enabled @")+" "+_nextstartdtett,(Object)(mostCurrent._main.getObject()));
 }else {
_no.SetInfo(processBA,mostCurrent._gl._appname,mostCurrent._gl._trad(processBA,"No Signal")+". "+mostCurrent._gl._trad(processBA,"Data will be enabled @")+" "+_nextstartdtett,(Object)(mostCurrent._main.getObject()));
 };
_no.setSound(Common.False);
_no.setVibrate(Common.False);
_no.Notify((int) (1));
 };
if (!Common.IsPaused(processBA,(Object)(mostCurrent._main.getObject()))) { 
if (anywheresoftware.b4a.phone.Phone.IsAirplaneModeOn()) { 
Common.CallSubNew2(processBA,(Object)(mostCurrent._main.getObject()),"SetLabelState2",(Object)(mostCurrent._gl._trad(processBA,"Airplane mode is enabled")));
 }else {
Common.CallSubNew2(processBA,(Object)(mostCurrent._main.getObject()),"SetLabelState2",(Object)(mostCurrent._gl._trad(processBA,"No Signal")));
 };
 };
mostCurrent._gl._widgetssetstatus(processBA,_status);
 }}else if(_status.equals("Screen_On")) { 
if ((mostCurrent._gl._settings_shownotification).equals("1")) { 
_no = new anywheresoftware.b4a.objects.NotificationWrapper();
_no.Initialize();
_no.setIcon("suspended");
_no.setAutoCancel(Common.False);
_no.setOnGoingEvent(Common.True);
_no.setInsistent(Common.False);
_no.setLight(Common.False);
if ((_splugged).equals("1")) { 
_no.SetInfo(processBA,mostCurrent._gl._appname,mostCurrent._gl._trad(processBA,"Device plugged, cycle suspended"),(Object)(mostCurrent._main.getObject()));
 }else {
if ((mostCurrent._gl._settings_suspend).equals("1")) { 
_no.SetInfo(processBA,mostCurrent._gl._appname,mostCurrent._gl._getcycleonscreenoffperiod(processBA),(Object)(mostCurrent._main.getObject()));
 }else {
_no.SetInfo(processBA,mostCurrent._gl._appname,mostCurrent._gl._trad(processBA,"The cycle starts when screen turn off"),(Object)(mostCurrent._main.getObject()));
 };
 };
_no.setSound(Common.False);
_no.setVibrate(Common.False);
_no.Notify((int) (1));
 };
mostCurrent._gl._widgetssetstatus(processBA,_status);
 }else if(_status.equals("Service_Destroy")) { 
_no = new anywheresoftware.b4a.objects.NotificationWrapper();
_no.Cancel((int) (1));
mostCurrent._gl._widgetssetstatus(processBA,_status);
 };
_slaststatus = _status;
return "";
}
/**
 * Closes connections once the screen is locked. While still unlocked on API 16+ it returns with
 * the timer running, so it checks again each interval. If a data window is running it only stops
 * itself, and _timerdatadisable_tick closes the window.
 */
public static String  _timercloseconnections_tick() throws Exception{
Reflection _kg = null;
mostCurrent._gl._readsettings(processBA);
if (Double.parseDouble(mostCurrent._gl._getdeviceapi(processBA))>=16) { 
_kg = new Reflection();
_kg.Target = (Object)(_kg.GetContext(processBA));
_kg.Target = _kg.RunMethod2("getSystemService","keyguard","java.lang.String");
if (BA.ObjectToBoolean(_kg.RunMethod("isKeyguardLocked"))==Common.False) { 
if (true) return "";
 };
 };
if (_timerdatadisable.getEnabled()==Common.True) { 
_timercloseconnections.setEnabled(Common.False);
 }else {
mostCurrent._gl._setmobiledataenabled2(processBA,Common.False);
mostCurrent._gl._setwifinetwork(processBA,Common.False,Common.False);
// An empty saved start means no cycle is scheduled yet. Marking the user present and disabling
// this timer first sends _pe_screenoff down the branch that schedules the next window and re-arms
// the timer.
if ((mostCurrent._gl._settings_servicenextstartdate).equals("")) { 
_userispresent = Common.True;
_timercloseconnections.setEnabled(Common.False);
_pe_screenoff(new IntentWrapper());
 };
_timercloseconnections.setEnabled(Common.False);
_pphonewakestate.ReleaseKeepAlive();
_pphonewakestate.ReleasePartialLock();
 };
return "";
}
/**
 * Ends a data window unless a stop was requested by plugging in or unlocking. It stops all three
 * window timers, gives three vibrations half a second long, switches data and Wi‑Fi off, saves the
 * next start already scheduled, and releases both locks.
 */
public static String  _timerdatadisable_tick() throws Exception{
anywheresoftware.b4a.phone.Phone.PhoneVibrate _phonevibrate = null;
_timerdatatest.setEnabled(Common.False);
_timersetstatus.setEnabled(Common.False);
_timerdatadisable.setEnabled(Common.False);
if (mostCurrent._gl._servicerequeststop==Common.False) { 
_setstatus("DataDisable");
if ((mostCurrent._gl._settings_playsound).equals("1") && _suoniabilitati==Common.True) { 
_dingsound.Play(_ding,1,1,(int) (9),(int) (0),2);
 };
if ((mostCurrent._gl._settings_vibration).equals("1")) { 
_phonevibrate = new anywheresoftware.b4a.phone.Phone.PhoneVibrate();
_phonevibrate.Vibrate(processBA,(long) (500));
mostCurrent._gl._delay(processBA,(int) (1));
_phonevibrate.Vibrate(processBA,(long) (500));
mostCurrent._gl._delay(processBA,(int) (1));
_phonevibrate.Vibrate(processBA,(long) (500));
 };
mostCurrent._gl._setmobiledataenabled2(processBA,Common.False);
mostCurrent._gl._setwifinetwork(processBA,Common.False,Common.False);
mostCurrent._gl._settings_servicenextstartdate = BA.NumberToString(_nextstartdate);
mostCurrent._gl._savesettings(processBA);
_pphonewakestate.ReleaseKeepAlive();
_pphonewakestate.ReleasePartialLock();
};
return "";
}
/**
 * Checks during a window whether a connection exists: Wi‑Fi first if used, then mobile data after
 * enabling it and waiting. When neither is connected, the window is cut short and the scheduled
 * start is replaced by one after the retry delay from _getpollingintervalretry. Cancelling before
 * StartServiceAt drops the alarm set in _service_start.
 */
public static String  _timerdatatest_tick() throws Exception{
String _connectionstate = "";
anywheresoftware.b4a.phone.Phone _p = null;
int _retryinterval = 0;
if (mostCurrent._gl._servicerequeststop==Common.False) { 
_timerdatatest.setEnabled(Common.False);
mostCurrent._gl._readsettings(processBA);
_connectionstate = "DISCONNECTED";
_p = new anywheresoftware.b4a.phone.Phone();
mostCurrent._gl._tryenablenetwork(processBA,Common.False);
if ((mostCurrent._gl._settings_usewifiifavailable).equals("1")) { 
if (mostCurrent._gl._iswifinetworkenable(processBA)) { 
_connectionstate = "CONNECTED";
 };
 };
if ((_connectionstate).equals("CONNECTED") == false) { 
if ((mostCurrent._gl._settings_usemobiledataifavailable).equals("1")) { 
mostCurrent._gl._setmobiledataenabledwait(processBA,Common.True,mostCurrent._gl._wait);
_connectionstate = _p.GetDataState();
 };
 };
// The comparison uses toUpperCase, so the data state matches "CONNECTED" regardless of letter
// case.
if ((_connectionstate.toUpperCase()).equals("CONNECTED") == false) { 
if ((mostCurrent._gl._settings_cycleonlywhenscreenoff).equals("0")) { 
_timerdatatest.setEnabled(Common.False);
_timersetstatus.setEnabled(Common.False);
_timerdatadisable.setEnabled(Common.False);
_retryinterval = _getpollingintervalretry((int)(Double.parseDouble(mostCurrent._gl._settings_serviceruneveryminutes)));
_nextstartdate = anywheresoftware.b4a.keywords.Common.DateTime.getNow()+_retryinterval*1000L;
if ((mostCurrent._gl._settings_suspend).equals("1")) { 
_nextstartdate = mostCurrent._gl._getnextstartdatevalida(processBA,_nextstartdate);
 };
mostCurrent._gl._settings_servicenextstartdate = BA.NumberToString(_nextstartdate);
mostCurrent._gl._savesettings(processBA);
// The notification tells the retry time, so the status follows the new start date.
_setstatus("Retrying");
anywheresoftware.b4a.keywords.Common.CancelScheduledService(processBA,"");
anywheresoftware.b4a.keywords.Common.StartServiceAt(processBA,"",_nextstartdate,mostCurrent._gl._startserviceduringsleep);
mostCurrent._gl._setmobiledataenabled2(processBA,Common.False);
mostCurrent._gl._setwifinetwork(processBA,Common.False,Common.False);
_pphonewakestate.ReleaseKeepAlive();
_pphonewakestate.ReleasePartialLock();
 }else {
// In screen-off mode the status is set before the retry time is computed, since that mode's
// notification shows no time.
_timerdatatest.setEnabled(Common.False);
_timersetstatus.setEnabled(Common.False);
_timerdatadisable.setEnabled(Common.False);
_setstatus("DataDisable");
_retryinterval = _getpollingintervalretry((int)(Double.parseDouble(mostCurrent._gl._settings_serviceruneveryminutes)));
_nextstartdate = anywheresoftware.b4a.keywords.Common.DateTime.getNow()+_retryinterval*1000L;
if ((mostCurrent._gl._settings_suspend).equals("1")) { 
_nextstartdate = mostCurrent._gl._getnextstartdatevalida(processBA,_nextstartdate);
 };
mostCurrent._gl._settings_servicenextstartdate = BA.NumberToString(_nextstartdate);
mostCurrent._gl._savesettings(processBA);
anywheresoftware.b4a.keywords.Common.CancelScheduledService(processBA,"");
anywheresoftware.b4a.keywords.Common.StartServiceAt(processBA,"",_nextstartdate,mostCurrent._gl._startserviceduringsleep);
mostCurrent._gl._setmobiledataenabled2(processBA,Common.False);
mostCurrent._gl._setwifinetwork(processBA,Common.False,Common.False);
_pphonewakestate.ReleaseKeepAlive();
_pphonewakestate.ReleasePartialLock();
 };
 }else {
// The first test runs after 15 s; from here on the interval becomes 30 s. It is disabled before
// setInterval and then re-enabled.
if ((int)(Double.parseDouble(mostCurrent._gl._settings_servicerunforseconds))>=30) { 
_timerdatatest.setEnabled(Common.False);
_timerdatatest.setInterval((long) (30000));
_timerdatatest.setEnabled(Common.True);
 };
mostCurrent._gl._settings_servicenextstartdate = BA.NumberToString(_nextstartdate);
mostCurrent._gl._savesettings(processBA);
 };
 };
return "";
}
/**
 * Runs repeatedly during a window: a soft sound if allowed, a short vibration if enabled, then
 * redraws the notification for the recorded status.
 */
public static String  _timersetstatus_tick() throws Exception{
anywheresoftware.b4a.phone.Phone.PhoneVibrate _phonevibrate = null;
if ((mostCurrent._gl._settings_playsound).equals("1") && _suoniabilitati==Common.True) { 
_dingsoftsound.Play(_dingsoft,1,1,(int) (9),(int) (0),2);
 };
if ((mostCurrent._gl._settings_vibration).equals("1")) { 
_phonevibrate = new anywheresoftware.b4a.phone.Phone.PhoneVibrate();
_phonevibrate.Vibrate(processBA,(long) (500));
 };
_setstatus(_slaststatus);
return "";
}
/**
 * Forwards any broadcast it receives to the service as the b4a_internal_intent extra of an
 * explicit service intent; handleStart unwraps it, so _service_start sees the broadcast's action.
 */
public static class dataeasyservice_BR extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		  android.content.Intent in = new android.content.Intent(context, dataeasyservice.class);
		  if (intent != null)
			  in.putExtra("b4a_internal_intent", intent);
		  context.startService(in);
	}

}
}
