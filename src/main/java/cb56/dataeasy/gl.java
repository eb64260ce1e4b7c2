/*
 * Holds the app's shared state as static fields, mainly every user setting kept as text, and
 * provides helpers that other modules call to load and save those settings, switch wifi and mobile
 * data, compute the daily suspend window and build status text. _process_globals sets starting
 * values, and _readsettings fills the settings from defaults and then from the Settings.txt map in
 * internal storage. The network helpers read those settings to choose which connection to turn on,
 * through _setwifinetwork and _setmobiledataenabled2. Methods that parse the suspend hours and
 * minutes need numeric text there first, or Double.parseDouble throws. Status changes are passed
 * to the service and widget modules through the references held by mostCurrent.
 */
package cb56.dataeasy;

import anywheresoftware.b4a.BA;

/**
 * A code module made only of static members; an instance exists only as mostCurrent, so that the
 * references to the service and widget modules can be read.
 */
public class gl {
    /**
     * The single instance whose fields _dataeasyservice and _dataeasywidget..4 are read by
     * _getsecondselapsed, _postponicyclesalways and the two widget methods; all of those fields
     * start as null here.
     */
    private static gl mostCurrent = new gl();

    /**
     * Chooses pro or lite defaults in _readsettings, and when false _readsettings also pins the
     * run interval, run length and notification flag to fixed values.
     */
    public static boolean _bpro = false;
    public static String _urlpro = "";
    public static String _urlmyapps = "";
    public static String _sharepicturefilename = "";

    /**Application Name
     * */
    public static String _appname = "";
    /**
     * Map shared by _readsettings and _savesettings; each one reinitializes it before use, so it
     * holds only the keys from the most recent read or write.
     */
    public static anywheresoftware.b4a.objects.collections.Map _msettings = null;

    //Settings
    public static String _settings_mainshowoptions = "";
    /**
     * Every setting is stored as text, numbers and "0"/"1" flags alike; numeric ones are parsed
     * where they are used, so a non-numeric value makes that parse throw.
     */
    public static String _settings_serviceruneveryminutes = "";
    public static String _settings_servicerunforseconds = "";
    public static String _settings_shownotification = "";
    public static String _settings_usewifiifavailable = "";
    public static String _settings_usewifiwakelock = "";
    public static String _settings_usemobiledataifavailable = "";
    public static String _settings_usemobiledatawakelock = "";
    public static String _settings_connectwhenplugged = "";
    public static String _settings_playsound = "";
    public static String _settings_vibration = "";
    public static String _settings_startatboot = "";
    public static String _settings_exitoncommand = "";
    /**
     * These four fields hold the hour and minute bounds of the daily suspend window; the defaults
     * leave them empty, and _getnextstartdatevalida and _getcycleonscreenoffperiod throw
     * NumberFormatException until they hold numbers.
     */
    public static String _settings_suspendhhfrom = "";
    public static String _settings_suspendmmfrom = "";
    public static String _settings_suspendhhtill = "";
    public static String _settings_suspendmmtill = "";
    public static String _settings_suspend = "";
    public static String _settings_cycleonlywhenscreenoff = "";
    /**
     * Codes "1" to "5" read by _enablenetworkonscreenonunplugged and _enablenetworkonplugged to
     * pick which connections to switch on.
     */
    public static String _settings_onscreenonunplugged = "";
    public static String _settings_onplugged = "";
    /**
     * Next scheduled service start as tick text, written by _postponicyclesalways and persisted by
     * _savesettings.
     */
    public static String _settings_servicenextstartdate = "";
    public static String _settings_lastlicencetest = "";
    public static String _settings_closeconnectionsdelay = "";
    public static String _settings_language = "";
    //DataEasyService
    public static boolean _dataeasyservicefirstrundone = false;
    /**
     * Passed as the during-sleep flag to StartServiceAt in _postponicyclesalways.
     */
    public static boolean _startserviceduringsleep = false;
    public static int _startdelay = 0;
    public static int _wait = 0;
    public static boolean _servicerequeststop = false;
    /**
     * Five gray shades set in _process_globals, from white at 255 down to 100 for the edit text
     * background.
     */
    public static int _coloreabilitatoceccato = 0;
    public static int _coloreabilitatononceccato = 0;
    public static int _coloredisabilitatoceccato = 0;
    public static int _coloredisabilitatononceccato = 0;
    public static int _coloresfondoedittext = 0;
    public anywheresoftware.b4a.keywords.Common __c = null;
    public cb56.dataeasy.main _main = null;
    /**
     * Read for _datecyclestart, _nextstartdate and _timerdatadisable, and passed to IsPaused and
     * CallSub; must be non-null before those methods run.
     */
    public cb56.dataeasy.dataeasyservice _dataeasyservice = null;
    public cb56.dataeasy.dataeasywidget _dataeasywidget = null;
    public cb56.dataeasy.dataeasywidget2 _dataeasywidget2 = null;
    public cb56.dataeasy.dataeasywidget3 _dataeasywidget3 = null;
    public cb56.dataeasy.dataeasywidget4 _dataeasywidget4 = null;
    public cb56.dataeasy.options1 _options1 = null;
/**
 * A code module has no runtime object to return, so callers must use the static members directly.
 */
public static Object getObject() {
throw new RuntimeException("Code module does not support this method.");
}
/**
 * Resets every static field at process start; where a field is assigned twice, the later
 * assignment is the one that stays, which gives language "EN", start during sleep true, start
 * delay 1 and wait 3.
 */
public static String  _process_globals() throws Exception{
_bpro = anywheresoftware.b4a.keywords.Common.False;
_bpro = anywheresoftware.b4a.keywords.Common.False;
_urlpro = "";
_urlmyapps = "";
_sharepicturefilename = "";
_appname = "";
_msettings = new anywheresoftware.b4a.objects.collections.Map();
_settings_mainshowoptions = "";
_settings_serviceruneveryminutes = "";
_settings_servicerunforseconds = "";
_settings_shownotification = "";
_settings_usewifiifavailable = "";
_settings_usewifiwakelock = "";
_settings_usemobiledataifavailable = "";
_settings_usemobiledatawakelock = "";
_settings_connectwhenplugged = "";
_settings_playsound = "";
_settings_vibration = "";
_settings_startatboot = "";
_settings_exitoncommand = "";
_settings_suspendhhfrom = "";
_settings_suspendmmfrom = "";
_settings_suspendhhtill = "";
_settings_suspendmmtill = "";
_settings_suspend = "";
_settings_cycleonlywhenscreenoff = "";
_settings_onscreenonunplugged = "";
_settings_onplugged = "";
_settings_servicenextstartdate = "";
_settings_lastlicencetest = "";
_settings_closeconnectionsdelay = "";
_settings_language = "";
// "EN" is the value that _trad and _inizialize compare against to skip the lookup.
_settings_language = "EN";
_dataeasyservicefirstrundone = false;
_startserviceduringsleep = false;
_startserviceduringsleep = anywheresoftware.b4a.keywords.Common.True;
_startdelay = 0;
_startdelay = (int) (1);
_wait = 0;
_wait = (int) (3);
_servicerequeststop = false;
_coloreabilitatoceccato = 0;
_coloreabilitatononceccato = 0;
_coloredisabilitatoceccato = 0;
_coloredisabilitatononceccato = 0;
_coloresfondoedittext = 0;
// Colors.RGB packs the three channels into an opaque ARGB int.
_coloreabilitatoceccato = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (255),(int) (255));
_coloreabilitatononceccato = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (220),(int) (220),(int) (220));
_coloredisabilitatoceccato = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (190),(int) (190),(int) (190));
_coloredisabilitatononceccato = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (160),(int) (160),(int) (160));
_coloresfondoedittext = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (100),(int) (100),(int) (100));
return "";
}
/**
 * Returns the first minute at or after the given ticks that lies outside the suspend window. For
 * example, with a window from 23:00 to 06:30 and an input of 05:58, each minute up to 06:30 tests
 * as inside because both ends count, so the result is 06:31 with the input's seconds kept. The
 * window must leave at least one minute of the day outside it, or the loop does not stop.
 */
public static long  _getnextstartdatevalida(anywheresoftware.b4a.BA _ba,long _startdatetocheck_in) throws Exception{
int _t1 = 0;
int _t2 = 0;
int _t3 = 0;
int _t4 = 0;
int _tocheckhh = 0;
int _tocheckmm = 0;
String _hhtocheck = "";
String _mmtocheck = "";
boolean _dateok = false;
// The window bounds are parsed once per call; empty or non-numeric settings throw here before the
// loop starts.
_t1 = (int)(Double.parseDouble(_settings_suspendhhfrom));
_t2 = (int)(Double.parseDouble(_settings_suspendmmfrom));
_t3 = (int)(Double.parseDouble(_settings_suspendhhtill));
_t4 = (int)(Double.parseDouble(_settings_suspendmmtill));
// Moves the date forward one minute at a time until it falls outside the suspend period
while (_dateok==anywheresoftware.b4a.keywords.Common.False) {
// Padding to two characters and parsing back gives the same 0 to 23 hour that GetHour returned.
_hhtocheck = "00"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetHour(_startdatetocheck_in));
_hhtocheck = _hhtocheck.substring((int) (_hhtocheck.length()-2));
_tocheckhh = (int)(Double.parseDouble(_hhtocheck));
_mmtocheck = "00"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetMinute(_startdatetocheck_in));
_mmtocheck = _mmtocheck.substring((int) (_mmtocheck.length()-2));
_tocheckmm = (int)(Double.parseDouble(_mmtocheck));
// Any time inside the window, bounds included, pushes the candidate forward; the first time
// outside ends the loop.
if (_testifbetweentwohours(_ba,_t1,_t2,_t3,_t4,_tocheckhh,_tocheckmm)==anywheresoftware.b4a.keywords.Common.True) { 
// Each step is exactly 60000 ms, and adding zero years, months and days leaves that sum unchanged.
_startdatetocheck_in = anywheresoftware.b4a.keywords.Common.DateTime.Add(_startdatetocheck_in+60000L,(int) (0),(int) (0),(int) (0));
 }else {
_dateok = anywheresoftware.b4a.keywords.Common.True;
 };
 }
;
if (true) return _startdatetocheck_in;
return 0L;
}
/**
 * Returns date1 minus date2 in whole seconds, cut toward zero by the int cast; for example, 125500
 * ms and 100000 ms give 25.5, which becomes 25. The result is negative when date2 is later, and on
 * an exception it is recorded and 0 is returned.
 */
public static int  _datenos(anywheresoftware.b4a.BA _ba,long _date1,long _date2) throws Exception{
try {
return (int) (_date1/(double)1000-_date2/(double)1000);
 } 
       catch (Exception e) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e);
return 0;
 }
}
/**
 * Builds the share of a cycle spent disconnected, as minutes*60 / (minutes*60 + seconds) * 100,
 * rounded to one decimal. For example, "5" and "25" give a total of 325 and 300/325*100 = 92.3, so
 * the result is ": 92.3%". It returns an empty string when either input is not numeric or when the
 * total is zero, which avoids dividing by zero.
 */
public static String  _getconnectiontimesavedinthecycle(anywheresoftware.b4a.BA _ba,String _minutes,String _seconds) throws Exception{
int _total = 0;
if (anywheresoftware.b4a.keywords.Common.IsNumber(_minutes) && anywheresoftware.b4a.keywords.Common.IsNumber(_seconds)) { 
// The seconds are cut to an int before the addition, but the minutes are not, so "1.5" minutes
// counts as 90 seconds.
_total = (int) ((int)(Double.parseDouble(_seconds))+Double.parseDouble(_minutes)*60);
if (_total==0) { 
return "";
 };
return ": "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round2(Double.parseDouble(_minutes)*60/_total*100,(int) (1)))+"%";
 };
return "";
}
/**
 * Builds the label for the active period, which runs from the minute after the suspension ends to
 * the minute before it starts. For example, a suspension from 23:00 to 06:30 gives 06:31 to 22:59.
 * All four suspend settings must hold numbers.
 */
public static String  _getcycleonscreenoffperiod(anywheresoftware.b4a.BA _ba) throws Exception{
int _mmend = 59;
int _hhend = 23;
int _mmstart = 0;
int _hhstart = (int)(Double.parseDouble(_settings_suspendhhtill));
int _mmtill = (int)(Double.parseDouble(_settings_suspendmmtill));
int _hhfrom = (int)(Double.parseDouble(_settings_suspendhhfrom));
int _mmfrom = (int)(Double.parseDouble(_settings_suspendmmfrom));
String _hh = "";
String _mm = "";
String _result = "";
// The cycle runs from one minute after the suspension ends to one minute before it starts
if (_mmtill==59) { 
// A till-minute of 59 rolls over to minute 0 of the next hour, and hour 23 wraps to 0, so a till
// of 23:59 gives a start of 00:00.
if (_hhstart==23) { 
_hhstart = 0;
 }else {
_hhstart = _hhstart+1;
 };
 }else {
_mmstart = _mmtill+1;
 };
// A from-time of 00:00 keeps the end at 23:59; any other minute-0 start ends at minute 59 of the
// hour before, for example 08:00 gives 07:59.
if (_mmfrom==0) { 
if (_hhfrom!=0) { 
_hhend = _hhfrom-1;
 };
 }else {
_mmend = _mmfrom-1;
_hhend = _hhfrom;
 };
// Both fixed words go through _trad, so they follow the language setting.
_result = _trad(_ba,"Cycle on screen off from")+" ";
// Zero-pads each number to two digits by prefixing "00" and keeping the last two characters, so 7
// becomes "07".
_hh = "00"+BA.NumberToString(_hhstart);
_result = _result+_hh.substring((int) (_hh.length()-2))+":";
_mm = "00"+BA.NumberToString(_mmstart);
_result = _result+_mm.substring((int) (_mm.length()-2))+" "+_trad(_ba,"till")+" ";
_hh = "00"+BA.NumberToString(_hhend);
_result = _result+_hh.substring((int) (_hh.length()-2))+":";
_mm = "00"+BA.NumberToString(_mmend);
_result = _result+_mm.substring((int) (_mm.length()-2));
return _result;
}
/**
 * Reads Build.VERSION.SDK_INT by reflection and returns it as text; on failure it returns "0", so
 * the API test in _setmobiledataenabled2 takes the older reflection path.
 */
public static String  _getdeviceapi(anywheresoftware.b4a.BA _ba) throws Exception{
try {
return BA.NumberToString((int)(BA.ObjectToNumber(new anywheresoftware.b4a.agraham.reflection.Reflection().GetStaticField("android.os.Build$VERSION","SDK_INT"))));
 } 
       catch (Exception e) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e);
return "0";
 }
}
/**
 * Returns ", N'' elapsed" for the running cycle, with N capped at the run-for-seconds setting.
 * With a setting of 25, 10 seconds in gives ", 10'' elapsed" and 40 seconds gives ", 25''
 * elapsed". It returns an empty string before the cycle start time is reached. Each branch calls
 * _datenos again with a new "now", so the tested value and the shown value can differ by a second.
 */
public static String  _getsecondselapsed(anywheresoftware.b4a.BA _ba) throws Exception{
String _elapsed = "";
if (_datenos(_ba,anywheresoftware.b4a.keywords.Common.DateTime.getNow(),mostCurrent._dataeasyservice._datecyclestart)<=0) { 
_elapsed = "";
 }else if(_datenos(_ba,anywheresoftware.b4a.keywords.Common.DateTime.getNow(),mostCurrent._dataeasyservice._datecyclestart)>=Double.parseDouble(_settings_servicerunforseconds)) { 
_elapsed = ", "+_settings_servicerunforseconds+"'' "+_trad(_ba,"elapsed");
 }else {
_elapsed = ", "+BA.NumberToString(_datenos(_ba,anywheresoftware.b4a.keywords.Common.DateTime.getNow(),mostCurrent._dataeasyservice._datecyclestart))+"'' "+_trad(_ba,"elapsed");
 };
return _elapsed;
}
/**
 * Counts wifi as enabled only when the device has a wifi IP address; an empty address or the
 * loopback address means the radio is off or not yet connected.
 */
public static boolean  _iswifinetworkenable(anywheresoftware.b4a.BA _ba) throws Exception{
String _wifi = "";
anywheresoftware.b4a.objects.SocketWrapper.ServerSocketWrapper _mss = null;
_wifi = "";
_mss = new anywheresoftware.b4a.objects.SocketWrapper.ServerSocketWrapper();
_wifi = _mss.GetMyWifiIP();
if ((_wifi).equals("") || (_wifi).equals("127.0.0.1")) { 
if (true) return anywheresoftware.b4a.keywords.Common.False;};
if (true) return anywheresoftware.b4a.keywords.Common.True;
return false;
}
/**
 * Asks for mobile data to be turned on or off, using a method that depends on the API level
 * reported by _getdeviceapi. On API 20 or higher it runs "svc data" through su; below that it
 * calls setMobileDataEnabled on the connectivity service by reflection. Failures on either path
 * show a toast and are logged instead of being thrown, and the method returns an empty string in
 * every case.
 */
public static String  _setmobiledataenabled2(anywheresoftware.b4a.BA _ba,boolean _b) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _stdout = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _stderr = null;
String _runner = "";
String _command = "";
anywheresoftware.b4a.phone.Phone _p = null;
// From API 20 mobile data can only be switched through a root shell
if (Double.parseDouble(_getdeviceapi(_ba))>=Double.parseDouble("20")) { 
try {
_stdout = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_stderr = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_p = new anywheresoftware.b4a.phone.Phone();
_runner = anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),"runner");
_command = anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),"command");
// The runner script feeds the command file into su; both files live in the internal cache and are
// rewritten on every call, so the command file must be written before Shell runs at the next step.
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),"runner","su < "+_command);
_stderr.Initialize();
_stdout.Initialize();
// The command file holds the svc line followed by "exit", so the su session ends after that single
// command.
if (_b==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),"command","svc data enable\n"+"exit");
 }else {
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),"command","svc data disable\n"+"exit");
 };
// Any nonzero exit status from the sh call is reported with the root-access toast; the collected
// stdout and stderr are not shown.
if (_p.Shell("sh",new String[]{_runner},(java.lang.StringBuilder)(_stdout.getObject()),(java.lang.StringBuilder)(_stderr.getObject()))!=0) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(_trad(_ba,"Sorry, from Android 5 you must have Root Access to enable/disable mobile data connection")+".",anywheresoftware.b4a.keywords.Common.True);
 };
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(_trad(_ba,"Sorry, from Android 5 you must have Root Access to enable/disable mobile data connection")+".",anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.LastException(_ba).getMessage());
 };
 }else {
try {
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
// Gets the Context, then the "connectivity" system service, and calls its setMobileDataEnabled
// with the boolean passed as text plus a type name.
_r.Target = _r.GetContext((_ba.processBA == null ? _ba : _ba.processBA));
_r.Target = _r.RunMethod2("getSystemService","connectivity","java.lang.String");
_r.RunMethod2("setMobileDataEnabled",BA.ObjectToString(_b),"java.lang.boolean");
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(_trad(_ba,"Sorry, cant't enable/disable mobile data connection")+".",anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.LastException(_ba).getMessage());
 };
 }
;
return "";
}
/**
 * Returns the display text for a UI string. When the language is "EN" the input comes back
 * unchanged. Otherwise the input is compared from top to bottom against a fixed list of keys and
 * the first equal key wins. Most keys map to themselves; only the two mobile-data error messages
 * get different text. An unlisted string opens a message box naming it and is then returned
 * unchanged, so every new UI string needs its own branch here, or non-EN users see that box.
 */
public static String  _trad(anywheresoftware.b4a.BA _ba,String _sinput) throws Exception{
if ((_settings_language).equals("EN")) { 
 }else {
// An empty input maps to an empty result.
if ((_sinput).equals("")) { 
_sinput = "";
 }else if(_sinput.equals("data")) { 
_sinput = "data";
 }else if(_sinput.equals("Cyclically connect regardless screen state")) { 
_sinput = "Cyclically connect regardless screen state";
 }else if(_sinput.equals("Cycle when Screen Off, Connect on Screen On")) { 
_sinput = "Cycle when Screen Off, Connect on Screen On";
 }else if(_sinput.equals("Stop")) { 
_sinput = "Stop";
 }else if(_sinput.equals("Back")) { 
_sinput = "Back";
 }else if(_sinput.equals("Toggle mobile data on/off")) { 
_sinput = "Toggle mobile data on/off";
 }else if(_sinput.equals("Toggle wifi data on/off")) { 
_sinput = "Toggle wifi data on/off";
 }else if(_sinput.equals("Stop the cycle")) { 
_sinput = "Stop the cycle";
 }else if(_sinput.equals("Activate Data Connection every . . .")) { 
_sinput = "Activate Data Connection every . . .";
 }else if(_sinput.equals("Keep Data Connection Alive for . . .")) { 
_sinput = "Keep Data Connection Alive for . . .";
 }else if(_sinput.equals("Show Notification")) { 
_sinput = "Show Notification";
 }else if(_sinput.equals("Wifi Connection")) { 
_sinput = "Wifi Connection";
 }else if(_sinput.equals("Mobile Connection")) { 
_sinput = "Mobile Connection";
 }else if(_sinput.equals("Please select Use Mobile Data and/or Wifi")) { 
_sinput = "Please select Use Mobile Data and/or Wifi";
 }else if(_sinput.equals("please select Use Mobile Data and/or Wifi")) { 
_sinput = "please select Use Mobile Data and/or Wifi";
 }else if(_sinput.equals("Cycle when Screen Off, Connect on Screen On")) { 
_sinput = "Cycle when Screen Off, Connect on Screen On";
 }else if(_sinput.equals("The cycle will start when the screen turns off")) { 
_sinput = "The cycle will start when the screen turns off";
 }else if(_sinput.equals("The cycle starts when screen turn off")) { 
_sinput = "The cycle starts when screen turn off";
 }else if(_sinput.equals("Sounds Enabled")) { 
_sinput = "Sounds Enabled";
 }else if(_sinput.equals("Vibration Enabled")) { 
_sinput = "Vibration Enabled";
 }else if(_sinput.equals("Data Easy")) { 
_sinput = "Data Easy";
 }else if(_sinput.equals("min.")) { 
_sinput = "min.";
 }else if(_sinput.equals("sec.")) { 
_sinput = "sec.";
 }else if(_sinput.equals("Starting...")) { 
_sinput = "Starting...";
 }else if(_sinput.equals("Stopped")) { 
_sinput = "Stopped";
 }else if(_sinput.equals("Stopped")) { 
_sinput = "Stopped";
 }else if(_sinput.equals("Running")) { 
_sinput = "Running";
 }else if(_sinput.equals("Running")) { 
_sinput = "Running";
 }else if(_sinput.equals("Service Started")) { 
_sinput = "Service Started";
 }else if(_sinput.equals("Service Stopped")) { 
_sinput = "Service Stopped";
 }else if(_sinput.equals("Enabling Network")) { 
_sinput = "Enabling Network";
 }else if(_sinput.equals("Wifi is Enabled")) { 
_sinput = "Wifi is Enabled";
 }else if(_sinput.equals("Restart")) { 
_sinput = "Restart";
 }else if(_sinput.equals("Data")) { 
_sinput = "Data";
 }else if(_sinput.equals("Wifi")) { 
_sinput = "Wifi";
 }else if(_sinput.equals("Data will be enabled @")) { 
_sinput = "Data will be enabled @";
 }else if(_sinput.equals("for")) { 
_sinput = "for";
 }else if(_sinput.equals("Waiting for disconnection")) { 
_sinput = "Waiting for disconnection";
 }else if(_sinput.equals("Between1 to 90 Minutes.")) { 
_sinput = "Between1 to 90 Minutes.";
 }else if(_sinput.equals("Set")) { 
_sinput = "Set";
 }else if(_sinput.equals("Ok")) { 
_sinput = "Ok";
 }else if(_sinput.equals("Cancel")) { 
_sinput = "Cancel";
 }else if(_sinput.equals("Please enter a number of minutes between 1 and 90.")) { 
_sinput = "Please enter a number of minutes between 1 and 90.";
 }else if(_sinput.equals("Between 20 to 300 Seconds.")) { 
_sinput = "Between 20 to 300 Seconds.";
 }else if(_sinput.equals("Please enter a number of seconds between 20 and 300.")) { 
_sinput = "Please enter a number of seconds between 20 and 300.";
 }else if(_sinput.equals("Close UI on Start")) { 
_sinput = "Close UI on Start";
 }else if(_sinput.equals("Please manually disconnect Mobile Data or restart")) { 
_sinput = "Please manually disconnect Mobile Data or restart";
 }else if(_sinput.equals("Starting...")) { 
_sinput = "Starting...";
 }else if(_sinput.equals("Connecting...")) { 
_sinput = "Connecting...";
 }else if(_sinput.equals("Disconnecting...")) { 
_sinput = "Disconnecting...";
 }else if(_sinput.equals("Already running")) { 
_sinput = "Already running";
 }else if(_sinput.equals("Reset")) { 
_sinput = "Reset";
 }else if(_sinput.equals("Resetting...")) { 
_sinput = "Resetting...";
 }else if(_sinput.equals("Resetted")) { 
_sinput = "Resetted";
 }else if(_sinput.equals("Help")) { 
_sinput = "Help";
 }else if(_sinput.equals("For easier use, you can add")) { 
_sinput = "For easier use, you can add";
 }else if(_sinput.equals("WIDGET")) { 
_sinput = "WIDGET";
 }else if(_sinput.equals("to your homepage")) { 
_sinput = "to your homepage";
 }else if(_sinput.equals("Buy *PRO*")) { 
_sinput = "Buy *PRO*";
 }else if(_sinput.equals("Error opening url:")) { 
_sinput = "Error opening url:";
 }else if(_sinput.equals("Show/hide Options")) { 
_sinput = "Show/hide Options";
 }else if(_sinput.equals("Sample Dev Apps")) { 
_sinput = "Sample Dev Apps";
 }else if(_sinput.equals("View Sample Dev Apps")) { 
_sinput = "View Sample Dev Apps";
 }else if(_sinput.equals("Started")) { 
_sinput = "Started";
 }else if(_sinput.equals("Connected")) { 
_sinput = "Connected";
 }else if(_sinput.equals("Wifi Connected")) { 
_sinput = "Wifi Connected";
 }else if(_sinput.equals("Mob. Connected")) { 
_sinput = "Mob. Connected";
 }else if(_sinput.equals("Wifi Network not Available")) { 
_sinput = "Wifi Network not Available";
 }else if(_sinput.equals("Mobile Network not Available")) { 
_sinput = "Mobile Network not Available";
 }else if(_sinput.equals("Mobile Data Connected")) { 
_sinput = "Mobile Data Connected";
 }else if(_sinput.equals("Disconnected")) { 
_sinput = "Disconnected";
 }else if(_sinput.equals("No Mobile Data")) { 
_sinput = "No Mobile Data";
 }else if(_sinput.equals("No Signal")) { 
_sinput = "No Signal";
 }else if(_sinput.equals("Airplane mode is enabled")) { 
_sinput = "Airplane mode is enabled";
 }else if(_sinput.equals("Roaming detected")) { 
_sinput = "Roaming detected";
 }else if(_sinput.equals("Start at Boot")) { 
_sinput = "Start at Boot";
 }else if(_sinput.equals("Enable Data Mobile too? (required with some devices to make Wifi working while in deep sleep).")) { 
_sinput = "Enable Data Mobile too? (required with some devices to make Wifi working while in deep sleep).";
 }else if(_sinput.equals("Warning: some devices required Data Mobile also enabled to make Wifi synchronization working while in deep sleep.")) { 
_sinput = "Warning: some devices required Data Mobile also enabled to make Wifi synchronization working while in deep sleep.";
 }else if(_sinput.equals("Progam seems to be not licenced, please verify your Internet connection. Closing application.")) { 
_sinput = "Progam seems to be not licenced, please verify your Internet connection. Closing application.";
 }else if(_sinput.equals("Error accessing Market Licencing Service, please verify your Internet connection. Closing application.")) { 
_sinput = "Error accessing Market Licencing Service, please verify your Internet connection. Closing application.";
 }else if(_sinput.equals("Because of the software version of your device, if you receive a call when the device is unlocked and the screen go off by the proximity sensor, the network connection may not be activated automatically when screen turn on.")) { 
_sinput = "Because of the software version of your device, if you receive a call when the device is unlocked and the screen go off by the proximity sensor, the network connection may not be activated automatically when screen turn on.";
 }else if(_sinput.equals("To activate network connection, turn on, off and on again the screen at the end of the call.")) { 
_sinput = "To activate network connection, turn on, off and on again the screen at the end of the call.";
 }else if(_sinput.equals("WARNING if you use the Cycle when Screen Off, Connect on Screen On option.")) { 
_sinput = "WARNING if you use the Cycle when Screen Off, Connect on Screen On option.";
 }else if(_sinput.equals("Set Default Settings?")) { 
_sinput = "Set Default Settings?";
 }else if(_sinput.equals("Advanced Options")) { 
_sinput = "Advanced Options";
 }else if(_sinput.equals("Advanced Options 2")) { 
_sinput = "Advanced Options 2";
 }else if(_sinput.equals("Back")) { 
_sinput = "Back";
 }else if(_sinput.equals("Mobile Wake Lock")) { 
_sinput = "Mobile Wake Lock";
 }else if(_sinput.equals("Wifi Wake Lock")) { 
_sinput = "Wifi Wake Lock";
 }else if(_sinput.equals("device plugged, cycle suspended")) { 
_sinput = "device plugged, cycle suspended";
 }else if(_sinput.equals("Device plugged, cycle suspended")) { 
_sinput = "Device plugged, cycle suspended";
 }else if(_sinput.equals("Suspend the Cycle when Plugged")) { 
_sinput = "Suspend the Cycle when Plugged";
 }else if(_sinput.equals("device unplugged, cycle resumed")) { 
_sinput = "device unplugged, cycle resumed";
 }else if(_sinput.equals("Hold the Cycle")) { 
_sinput = "Hold the Cycle";
 }else if(_sinput.equals("From hours:")) { 
_sinput = "From hours:";
 }else if(_sinput.equals("minutes:")) { 
_sinput = "minutes:";
 }else if(_sinput.equals("Till hours:")) { 
_sinput = "Till hours:";
 }else if(_sinput.equals("Set")) { 
_sinput = "Set";
 }else if(_sinput.equals("Please enter a value between 0 and 23.")) { 
_sinput = "Please enter a value between 0 and 23.";
 }else if(_sinput.equals("Please enter a value between 0 and 59.")) { 
_sinput = "Please enter a value between 0 and 59.";
 }else if(_sinput.equals("Cycle on screen off from")) { 
_sinput = "Cycle on screen off from";
 }else if(_sinput.equals("till")) { 
_sinput = "till";
 }else if(_sinput.equals("Holding the Cycle till")) { 
_sinput = "Holding the Cycle till";
 }else if(_sinput.equals("Some options are disabled while the cycle is active . . .")) { 
_sinput = "Some options are disabled while the cycle is active . . .";
 }else if(_sinput.equals("elapsed")) { 
_sinput = "elapsed";
 }else if(_sinput.equals("Connection time saved during the cycle")) { 
_sinput = "Connection time saved during the cycle";
 }else if(_sinput.equals("Sorry, from Android 5 you must have Root Access to enable/disable mobile data connection")) { 
_sinput = "Sorry, dalla versione 5 di Android \u00e8 necessario avere i permessi di Root per abilitare e disabilitare la connessione dati mobile";
 }else if(_sinput.equals("Sorry, cant't enable/disable mobile data connection")) { 
_sinput = "Sorry, impossibile abilitare/disabilitare la connessione dati mobile";
 }else if(_sinput.equals("Share Data Easy")) { 
_sinput = "Share Data Easy";
 }else if(_sinput.equals("Sorry, can't connect to share service.")) { 
_sinput = "Sorry, can't connect to share service.";
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox("Error translating: "+_sinput,_appname+"please E-Mail this bug to sampledev@mail.example",_ba);
 };
 };
if (true) return _sinput;
return "";
}
/**
 * Lite defaults: a cycle every 5 minutes lasting 25 seconds, mobile data only, an empty suspend
 * window, code "2" on screen-on-unplugged (mobile on, wifi off) and code "4" when plugged (both
 * on).
 */
public static String  _litedefaultsettings(anywheresoftware.b4a.BA _ba) throws Exception{
_settings_serviceruneveryminutes = "5";
_settings_servicerunforseconds = "25";
_settings_shownotification = "1";
_settings_usemobiledataifavailable = "1";
_settings_usemobiledatawakelock = "0";
_settings_cycleonlywhenscreenoff = "1";
_settings_usewifiifavailable = "0";
_settings_usewifiwakelock = "0";
_settings_connectwhenplugged = "0";
_settings_playsound = "0";
_settings_vibration = "0";
_settings_startatboot = "0";
_settings_exitoncommand = "0";
_settings_mainshowoptions = "1";
_settings_suspendhhfrom = "";
_settings_suspendmmfrom = "";
_settings_suspendhhtill = "";
_settings_suspendmmtill = "";
_settings_suspend = "0";
_settings_onscreenonunplugged = "2";
_settings_onplugged = "4";
_settings_servicenextstartdate = "";
_settings_lastlicencetest = "";
_settings_closeconnectionsdelay = "10";
return "";
}
/**
 * Blocks the caller for the given number of seconds by looping until the clock passes the end
 * time, calling DoEvents on each pass so queued events still run; 0 or a negative value returns at
 * once.
 */
public static String  _delay(anywheresoftware.b4a.BA _ba,int _seconds) throws Exception{
long _tmr = 0L;
_tmr = 0L;
_tmr = (long) (anywheresoftware.b4a.keywords.Common.DateTime.getNow()+(_seconds*1000));
while ((anywheresoftware.b4a.keywords.Common.DateTime.getNow()<_tmr)) {
anywheresoftware.b4a.keywords.Common.DoEvents();
 }
;
return "";
}
/**
 * Applies the _settings_onplugged code: "1" turns both off, "2" turns on mobile only, "3" turns on
 * wifi only and "4" turns on both. "5" tries wifi for up to 20 seconds and keeps only wifi if it
 * gets an address, or else keeps only mobile. Any other value changes nothing.
 */
public static String  _enablenetworkonplugged(anywheresoftware.b4a.BA _ba) throws Exception{
if ((_settings_onplugged).equals("1")) { 
_setwifinetwork(_ba,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False);
_setmobiledataenabled2(_ba,anywheresoftware.b4a.keywords.Common.False);
 }else if((_settings_onplugged).equals("2")) { 
_setwifinetwork(_ba,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False);
_setmobiledataenabled2(_ba,anywheresoftware.b4a.keywords.Common.True);
 }else if((_settings_onplugged).equals("3")) { 
_setwifinetwork(_ba,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);
_setmobiledataenabled2(_ba,anywheresoftware.b4a.keywords.Common.False);
 }else if((_settings_onplugged).equals("4")) { 
_setwifinetwork(_ba,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);
_setmobiledataenabled2(_ba,anywheresoftware.b4a.keywords.Common.True);
 }else if((_settings_onplugged).equals("5")) { 
// Prefer wifi, fall back to mobile data
if (_setwifinetwork(_ba,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False)) { 
_setmobiledataenabled2(_ba,anywheresoftware.b4a.keywords.Common.False);
 }else {
// Mobile data is requested before wifi is switched off.
_setmobiledataenabled2(_ba,anywheresoftware.b4a.keywords.Common.True);
_setwifinetwork(_ba,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False);
 };
 };
return "";
}
/**
 * Applies the _settings_onscreenonunplugged code with the same "1" to "5" meanings as
 * _enablenetworkonplugged; any other value changes nothing.
 */
public static String  _enablenetworkonscreenonunplugged(anywheresoftware.b4a.BA _ba) throws Exception{
if ((_settings_onscreenonunplugged).equals("1")) { 
_setwifinetwork(_ba,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False);
_setmobiledataenabled2(_ba,anywheresoftware.b4a.keywords.Common.False);
 }else if((_settings_onscreenonunplugged).equals("2")) { 
_setwifinetwork(_ba,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False);
_setmobiledataenabled2(_ba,anywheresoftware.b4a.keywords.Common.True);
 }else if((_settings_onscreenonunplugged).equals("3")) { 
_setwifinetwork(_ba,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);
_setmobiledataenabled2(_ba,anywheresoftware.b4a.keywords.Common.False);
 }else if((_settings_onscreenonunplugged).equals("4")) { 
_setwifinetwork(_ba,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);
_setmobiledataenabled2(_ba,anywheresoftware.b4a.keywords.Common.True);
 }else if((_settings_onscreenonunplugged).equals("5")) { 
// Prefer wifi, fall back to mobile data
if (_setwifinetwork(_ba,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False)) { 
_setmobiledataenabled2(_ba,anywheresoftware.b4a.keywords.Common.False);
 }else {
_setmobiledataenabled2(_ba,anywheresoftware.b4a.keywords.Common.True);
_setwifinetwork(_ba,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False);
 };
 };
return "";
}
/**
 * Loads the settings in four steps: mode defaults, values from Settings.txt, a fallback for each
 * key that is missing, then the lite pins. A key missing from the file is read back as the text
 * "null", which the checks below replace.
 */
public static String  _readsettings(anywheresoftware.b4a.BA _ba) throws Exception{
_msettings.Initialize();
if (_bpro) { 
_prodefaultsettings(_ba);
 }else {
_litedefaultsettings(_ba);
 };
try {
// Reads the key-value file from internal storage into the freshly initialized map; a missing or
// unreadable file throws, and the catch then applies the defaults.
anywheresoftware.b4a.keywords.Common.File.ReadMap2(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Settings.txt",_msettings);
_settings_serviceruneveryminutes = BA.ObjectToString(_msettings.Get((Object)("SERVICE_RUN_EVERY_MINUTES")));
_settings_servicerunforseconds = BA.ObjectToString(_msettings.Get((Object)("SERVICE_RUN_FOR_SECONDS")));
_settings_shownotification = BA.ObjectToString(_msettings.Get((Object)("SHOW_NOTIFICATION")));
_settings_usemobiledataifavailable = BA.ObjectToString(_msettings.Get((Object)("USE_MOBILE_DATA_IF_AVAILABLE")));
_settings_usemobiledatawakelock = BA.ObjectToString(_msettings.Get((Object)("USE_MOBILE_DATA_WAKE_LOCK")));
_settings_cycleonlywhenscreenoff = BA.ObjectToString(_msettings.Get((Object)("CYCLE_ONLY_WHEN_SCREEN_OFF")));
_settings_usewifiifavailable = BA.ObjectToString(_msettings.Get((Object)("USE_WIFI_IF_AVAILABLE")));
_settings_usewifiwakelock = BA.ObjectToString(_msettings.Get((Object)("USE_WIFI_WAKE_LOCK")));
_settings_connectwhenplugged = BA.ObjectToString(_msettings.Get((Object)("CONNECT_WHEN_PLUGGED")));
_settings_playsound = BA.ObjectToString(_msettings.Get((Object)("PLAY_SOUND")));
_settings_vibration = BA.ObjectToString(_msettings.Get((Object)("VIBRATION")));
_settings_startatboot = BA.ObjectToString(_msettings.Get((Object)("START_AT_BOOT")));
_settings_exitoncommand = BA.ObjectToString(_msettings.Get((Object)("EXIT_ON_COMMAND")));
_settings_mainshowoptions = BA.ObjectToString(_msettings.Get((Object)("MAIN_SHOW_OPTIONS")));
_settings_servicenextstartdate = BA.ObjectToString(_msettings.Get((Object)("SERVICE_NEXT_STARTDATE")));
_settings_lastlicencetest = BA.ObjectToString(_msettings.Get((Object)("LAST_LICENCE_TEST")));
_settings_suspendhhfrom = BA.ObjectToString(_msettings.Get((Object)("SUSPEND_HH_FROM")));
_settings_suspendmmfrom = BA.ObjectToString(_msettings.Get((Object)("SUSPEND_MM_FROM")));
_settings_suspendhhtill = BA.ObjectToString(_msettings.Get((Object)("SUSPEND_HH_TILL")));
_settings_suspendmmtill = BA.ObjectToString(_msettings.Get((Object)("SUSPEND_MM_TILL")));
_settings_onscreenonunplugged = BA.ObjectToString(_msettings.Get((Object)("ON_SCREEN_ON_UNPLUGGED")));
_settings_onplugged = BA.ObjectToString(_msettings.Get((Object)("ON_PLUGGED")));
_settings_suspend = BA.ObjectToString(_msettings.Get((Object)("SUSPEND")));
_settings_closeconnectionsdelay = BA.ObjectToString(_msettings.Get((Object)("CLOSE_CONNECTIONS_DELAY")));
// The three numeric settings also fall back when their text is not a number, which keeps the later
// Double.parseDouble calls from throwing.
if ((_settings_serviceruneveryminutes).equals("null") == false && anywheresoftware.b4a.keywords.Common.IsNumber(_settings_serviceruneveryminutes)) { 
 }else {
_settings_serviceruneveryminutes = "5";
 };
if ((_settings_servicerunforseconds).equals("null") == false && anywheresoftware.b4a.keywords.Common.IsNumber(_settings_servicerunforseconds)) { 
 }else {
// This fallback of "20" applies only to a missing or non-numeric value; lite mode replaces it with
// "25" at the end in any case.
_settings_servicerunforseconds = "20";
 };
if ((_settings_shownotification).equals("null") == false) { 
 }else {
_settings_shownotification = "1";
 };
if ((_settings_usemobiledataifavailable).equals("null") == false) { 
 }else {
_settings_usemobiledataifavailable = "1";
 };
if ((_settings_usemobiledatawakelock).equals("null") == false) { 
 }else {
_settings_usemobiledatawakelock = "0";
 };
if ((_settings_cycleonlywhenscreenoff).equals("null") == false) { 
 }else {
_settings_cycleonlywhenscreenoff = "1";
 };
if ((_settings_usewifiifavailable).equals("null") == false) { 
 }else {
_settings_usewifiifavailable = "0";
 };
if ((_settings_usewifiwakelock).equals("null") == false) { 
 }else {
_settings_usewifiwakelock = "0";
 };
if ((_settings_connectwhenplugged).equals("null") == false) { 
 }else {
_settings_connectwhenplugged = "0";
 };
if ((_settings_playsound).equals("null") == false) { 
 }else {
_settings_playsound = "0";
 };
if ((_settings_vibration).equals("null") == false) { 
 }else {
_settings_vibration = "0";
 };
if ((_settings_startatboot).equals("null") == false) { 
 }else {
_settings_startatboot = "0";
 };
if ((_settings_exitoncommand).equals("null") == false) { 
 }else {
_settings_exitoncommand = "0";
 };
if ((_settings_mainshowoptions).equals("null") == false) { 
 }else {
_settings_mainshowoptions = "1";
 };
if ((_settings_servicenextstartdate).equals("null") == false) { 
 }else {
_settings_servicenextstartdate = "";
 };
if ((_settings_lastlicencetest).equals("null") == false) { 
 }else {
_settings_lastlicencetest = "";
 };
if ((_settings_suspendhhfrom).equals("null") == false) { 
 }else {
_settings_suspendhhfrom = "";
 };
if ((_settings_suspendmmfrom).equals("null") == false) { 
 }else {
_settings_suspendmmfrom = "";
 };
if ((_settings_suspendhhtill).equals("null") == false) { 
 }else {
_settings_suspendhhtill = "";
 };
if ((_settings_suspendmmtill).equals("null") == false) { 
 }else {
_settings_suspendmmtill = "";
 };
if ((_settings_suspend).equals("null") == false) { 
 }else {
_settings_suspend = "0";
 };
if ((_settings_onscreenonunplugged).equals("null") == false) { 
 }else {
_settings_onscreenonunplugged = "2";
 };
if ((_settings_onplugged).equals("null") == false) { 
 }else {
_settings_onplugged = "4";
 };
if ((_settings_closeconnectionsdelay).equals("null") == false && anywheresoftware.b4a.keywords.Common.IsNumber(_settings_closeconnectionsdelay)) { 
 }else {
_settings_closeconnectionsdelay = "10";
 };
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
// Any exception while reading replaces every setting with the mode defaults, including values that
// were already copied from the file.
if (_bpro) { 
_prodefaultsettings(_ba);
 }else {
_litedefaultsettings(_ba);
 };
 };
// In lite mode these three settings are fixed whatever the file holds, so user changes to them do
// not survive a reload.
if (_bpro==anywheresoftware.b4a.keywords.Common.False) { 
_settings_serviceruneveryminutes = "5";
_settings_servicerunforseconds = "25";
_settings_shownotification = "1";
 };
return "";
}
/**
 * Sets the app name, the two links and the share picture file name; it must run after the language
 * is set because _trad reads it.
 */
public static String  _inizialize(anywheresoftware.b4a.BA _ba) throws Exception{
if (_bpro==anywheresoftware.b4a.keywords.Common.True) { 
_appname = _trad(_ba,"Data Easy");
 }else {
_appname = _trad(_ba,"Data Easy");
 };
_urlpro = "market://search?q=pname:cb56.dataeasypro";
_urlmyapps = "http://sampledev.example/";
if ((_settings_language).equals("EN")) { 
_sharepicturefilename = "Data_Easy_picture_en.png";
 }else {
_sharepicturefilename = "Data_Easy_picture_en.png";
 };
return "";
}
/**
 * Starts a new wait period only when the service module is not paused and the screen-off-only
 * setting is "0". The next start is set to now plus the run interval; for example, "5" minutes
 * gives now + 300000 ms. That time is saved, the current connection phase is closed, the first-run
 * flag is cleared and the service is scheduled for that time.
 */
public static String  _postponicyclesalways(anywheresoftware.b4a.BA _ba) throws Exception{
int _runeveryseconds = 0;
if (anywheresoftware.b4a.keywords.Common.IsPaused(_ba,mostCurrent._dataeasyservice.getObject())==anywheresoftware.b4a.keywords.Common.True || (_settings_cycleonlywhenscreenoff).equals("0")==false) { 
 }else {
_runeveryseconds = 0;
_runeveryseconds = (int) (Double.parseDouble(_settings_serviceruneveryminutes)*60);
mostCurrent._dataeasyservice._nextstartdate = anywheresoftware.b4a.keywords.Common.DateTime.getNow()+(_runeveryseconds*1000L);
_settings_servicenextstartdate = BA.NumberToString(mostCurrent._dataeasyservice._nextstartdate);
_savesettings(_ba);
// When the disable timer is running, its tick handler is called now to end the connection;
// otherwise the service status is set to DataDisable directly.
if (mostCurrent._dataeasyservice._timerdatadisable.getEnabled()) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(_ba,mostCurrent._dataeasyservice.getObject(),"TimerDataDisable_Tick");
 }else {
anywheresoftware.b4a.keywords.Common.CallSubNew2(_ba,mostCurrent._dataeasyservice.getObject(),"SetStatus","DataDisable");
 };
_dataeasyservicefirstrundone = anywheresoftware.b4a.keywords.Common.False;
// Schedules the service at the saved next start, with the flag from _startserviceduringsleep
// deciding whether to wake the device.
anywheresoftware.b4a.keywords.Common.StartServiceAt(_ba,mostCurrent._dataeasyservice.getObject(),mostCurrent._dataeasyservice._nextstartdate,_startserviceduringsleep);
 };
return "";
}
/**
 * Pro defaults match the lite ones except for a 10-minute interval and a 45-second run.
 */
public static String  _prodefaultsettings(anywheresoftware.b4a.BA _ba) throws Exception{
_settings_serviceruneveryminutes = "10";
_settings_servicerunforseconds = "45";
_settings_shownotification = "1";
_settings_usemobiledataifavailable = "1";
_settings_usemobiledatawakelock = "0";
_settings_cycleonlywhenscreenoff = "1";
_settings_usewifiifavailable = "0";
_settings_usewifiwakelock = "0";
_settings_connectwhenplugged = "0";
_settings_playsound = "0";
_settings_vibration = "0";
_settings_startatboot = "0";
_settings_exitoncommand = "0";
_settings_mainshowoptions = "1";
_settings_suspendhhfrom = "";
_settings_suspendmmfrom = "";
_settings_suspendhhtill = "";
_settings_suspendmmtill = "";
_settings_suspend = "0";
_settings_onscreenonunplugged = "2";
_settings_onplugged = "4";
_settings_servicenextstartdate = "";
_settings_lastlicencetest = "";
_settings_closeconnectionsdelay = "10";
return "";
}
/**
 * Rebuilds the map from the 24 setting fields and writes it to Settings.txt in internal storage.
 * The key names must match the ones in _readsettings, or a value will not load back.
 * _settings_language is not among the saved keys. A write failure shows a toast and is not
 * rethrown.
 */
public static String  _savesettings(anywheresoftware.b4a.BA _ba) throws Exception{
try {
_msettings.Initialize();
_msettings.Put((Object)("SERVICE_RUN_EVERY_MINUTES"),(Object)(_settings_serviceruneveryminutes));
_msettings.Put((Object)("SERVICE_RUN_FOR_SECONDS"),(Object)(_settings_servicerunforseconds));
_msettings.Put((Object)("SHOW_NOTIFICATION"),(Object)(_settings_shownotification));
_msettings.Put((Object)("USE_MOBILE_DATA_IF_AVAILABLE"),(Object)(_settings_usemobiledataifavailable));
_msettings.Put((Object)("USE_MOBILE_DATA_WAKE_LOCK"),(Object)(_settings_usemobiledatawakelock));
_msettings.Put((Object)("CYCLE_ONLY_WHEN_SCREEN_OFF"),(Object)(_settings_cycleonlywhenscreenoff));
_msettings.Put((Object)("USE_WIFI_IF_AVAILABLE"),(Object)(_settings_usewifiifavailable));
_msettings.Put((Object)("USE_WIFI_WAKE_LOCK"),(Object)(_settings_usewifiwakelock));
_msettings.Put((Object)("CONNECT_WHEN_PLUGGED"),(Object)(_settings_connectwhenplugged));
_msettings.Put((Object)("PLAY_SOUND"),(Object)(_settings_playsound));
_msettings.Put((Object)("VIBRATION"),(Object)(_settings_vibration));
_msettings.Put((Object)("START_AT_BOOT"),(Object)(_settings_startatboot));
_msettings.Put((Object)("EXIT_ON_COMMAND"),(Object)(_settings_exitoncommand));
_msettings.Put((Object)("MAIN_SHOW_OPTIONS"),(Object)(_settings_mainshowoptions));
_msettings.Put((Object)("SERVICE_NEXT_STARTDATE"),(Object)(_settings_servicenextstartdate));
_msettings.Put((Object)("LAST_LICENCE_TEST"),(Object)(_settings_lastlicencetest));
_msettings.Put((Object)("SUSPEND_HH_FROM"),(Object)(_settings_suspendhhfrom));
_msettings.Put((Object)("SUSPEND_MM_FROM"),(Object)(_settings_suspendmmfrom));
_msettings.Put((Object)("SUSPEND_HH_TILL"),(Object)(_settings_suspendhhtill));
_msettings.Put((Object)("SUSPEND_MM_TILL"),(Object)(_settings_suspendmmtill));
_msettings.Put((Object)("SUSPEND"),(Object)(_settings_suspend));
_msettings.Put((Object)("ON_SCREEN_ON_UNPLUGGED"),(Object)(_settings_onscreenonunplugged));
_msettings.Put((Object)("ON_PLUGGED"),(Object)(_settings_onplugged));
_msettings.Put((Object)("CLOSE_CONNECTIONS_DELAY"),(Object)(_settings_closeconnectionsdelay));
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Settings.txt",_msettings);
 } 
       catch (Exception e) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e);
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Error Save Settings",anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Looks up two animation resource IDs by name in the app's R$anim class, using the package name
 * stored in BA, and passes them to overridePendingTransition on the current activity. On Android
 * this affects the transition just started or finished, so it belongs right after startActivity or
 * finish. A name that is not a resource makes the reflection throw here, with no catch.
 */
public static String  _setanimation(anywheresoftware.b4a.BA _ba,String _inanimation,String _outanimation) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
String _packagename = "";
int _anim1 = 0;
int _anim2 = 0;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_packagename = "";
_anim1 = 0;
_anim2 = 0;
_packagename = BA.ObjectToString(_r.GetStaticField("anywheresoftware.b4a.BA","packageName"));
_anim1 = (int)(BA.ObjectToNumber(_r.GetStaticField(_packagename+".R$anim",_inanimation)));
_anim2 = (int)(BA.ObjectToNumber(_r.GetStaticField(_packagename+".R$anim",_outanimation)));
_r.Target = _r.GetActivity((_ba.processBA != null ? _ba.processBA : _ba));
_r.RunMethod4("overridePendingTransition",new Object[]{(Object)(_anim1),(Object)(_anim2)},new String[]{"java.lang.int","java.lang.int"});
return "";
}
/**
 * Requests the mobile data change and then polls the phone's data state, calling DoEvents between
 * checks, until it reads CONNECTED for enable or DISCONNECTED for disable, or until the timeout
 * passes. For example, 15 seconds gives a 15000 ms limit. The return value does not tell the
 * caller whether the state was reached.
 */
public static String  _setmobiledataenabledwait(anywheresoftware.b4a.BA _ba,boolean _b,int _timeoutseconds) throws Exception{
long _t1 = 0L;
long _timeoutmilliseconds = 0L;
anywheresoftware.b4a.phone.Phone _p = null;
boolean _esci = false;
_setmobiledataenabled2(_ba,_b);
_t1 = 0L;
_timeoutmilliseconds = (long) (_timeoutseconds*1000);
_t1 = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
_p = new anywheresoftware.b4a.phone.Phone();
_esci = anywheresoftware.b4a.keywords.Common.False;
if (_b==anywheresoftware.b4a.keywords.Common.True) { 
while ((_esci==anywheresoftware.b4a.keywords.Common.False) && ((anywheresoftware.b4a.keywords.Common.DateTime.getNow()<_t1+_timeoutmilliseconds))) {
if ((_p.GetDataState().toUpperCase()).equals("CONNECTED")) { 
_esci = anywheresoftware.b4a.keywords.Common.True;
 };
anywheresoftware.b4a.keywords.Common.DoEvents();
 }
;
 }else {
while (_esci==anywheresoftware.b4a.keywords.Common.False && anywheresoftware.b4a.keywords.Common.DateTime.getNow()<_t1+_timeoutmilliseconds) {
if ((_p.GetDataState().toUpperCase()).equals("DISCONNECTED")) { 
_esci = anywheresoftware.b4a.keywords.Common.True;
 };
anywheresoftware.b4a.keywords.Common.DoEvents();
 }
;
 };
return "";
}
/**
 * Turning wifi on calls TurnWiFiOn and then polls for up to 20 seconds for a wifi IP address,
 * returning true once one appears or false when the time runs out. Turning it off switches the
 * radio off only if it is on, and returns true in every case, so only the result of the on path
 * tells the caller anything.
 */
public static boolean  _setwifinetwork(anywheresoftware.b4a.BA _ba,boolean _b,boolean _wait) throws Exception{
com.rootsoft.togglelibrary.ToggleLibrary _t = null;
long _t1 = 0L;
boolean _esci = false;
boolean _enabled = false;
_t = new com.rootsoft.togglelibrary.ToggleLibrary();
_t.Initialize((_ba.processBA == null ? _ba : _ba.processBA));
if (_b==anywheresoftware.b4a.keywords.Common.True) { 
_t.TurnWiFiOn();
_t1 = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
_esci = anywheresoftware.b4a.keywords.Common.False;
_enabled = anywheresoftware.b4a.keywords.Common.False;
while (_esci==anywheresoftware.b4a.keywords.Common.False) {
// Give up after 20 seconds
if (anywheresoftware.b4a.keywords.Common.DateTime.getNow()>=_t1+20000) { 
if (true) return _enabled;
 };
anywheresoftware.b4a.keywords.Common.DoEvents();
if (_iswifinetworkenable(_ba)) { 
_esci = anywheresoftware.b4a.keywords.Common.True;
_enabled = anywheresoftware.b4a.keywords.Common.True;
 };
 }
;
if (true) return _enabled;
 }else {
if (_t.getWiFi()) { 
_t.TurnWiFiOff();
 };
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
return false;
}
/**
 * Copies the share picture from the assets to the default external folder, then shares it as a PNG
 * file URI with a translated title and a body read from the asset "share_<lang>.txt". The language
 * code is "it" only when the language is "IT" and "en" otherwise, so both asset files must exist.
 * A failure in the copy or the share shows a message box with the app icon.
 */
public static String  _showshare(anywheresoftware.b4a.BA _ba) throws Exception{
String _lang = "";
com.madelephantstudios.MESShareLibrary.MESShareLibrary _share = null;
String _titolo = "";
String _filetosharename = "";
_lang = "en";
if ((_settings_language).equals("IT")) { 
_lang = "it";};
_share = new com.madelephantstudios.MESShareLibrary.MESShareLibrary();
_titolo = _trad(_ba,"Share Data Easy");
_filetosharename = "file://"+anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal()+"/"+_sharepicturefilename;
try {
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_sharepicturefilename,anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),_sharepicturefilename);
_share.sharebinary(_ba,_filetosharename,"image/png",_titolo,""+anywheresoftware.b4a.keywords.Common.File.GetText(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"share_"+_lang+".txt"));
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
anywheresoftware.b4a.keywords.Common.Msgbox2(_trad(_ba,"Sorry, can't connect to share service."),_appname,_trad(_ba,"Ok"),"","",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"appicon.png").getObject(),_ba);
 };
return "";
}
/**
 * Accepts an hour string that is non-blank, numeric and between 0 and 23 inclusive; "24" or ""
 * return false, and a fraction such as "5.5" passes because the test parses a double.
 */
public static boolean  _testhh(anywheresoftware.b4a.BA _ba,String _inputstring) throws Exception{
if (_inputstring.trim().equals("")) { 
if (true) return anywheresoftware.b4a.keywords.Common.False;};
if (anywheresoftware.b4a.keywords.Common.IsNumber(_inputstring)==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return anywheresoftware.b4a.keywords.Common.False;};
if (Double.parseDouble(_inputstring)<0 || Double.parseDouble(_inputstring)>23) { 
if (true) return anywheresoftware.b4a.keywords.Common.False;};
if (true) return anywheresoftware.b4a.keywords.Common.True;
return false;
}
/**
 * Tells whether a time lies in the window from start to end, with both ends counted. Each time
 * becomes minutes since midnight. When the end is earlier than the start, the window crosses
 * midnight, so 1440 is added to the end, and a checked time before the start is also moved forward
 * a day. For example, 22:00 to 06:00 gives 1320 to 1800: 01:00 becomes 1500 and is inside, while
 * 12:00 becomes 2160 and is outside. Equal start and end cover just that one minute.
 */
public static boolean  _testifbetweentwohours(anywheresoftware.b4a.BA _ba,int _hhstart,int _mmstart,int _hhend,int _mmend,int _hhtocheck,int _mmtocheck) throws Exception{
int _t1 = 0;
int _t2 = 0;
int _t3 = 0;
_t1 = (int) (_hhstart*60+_mmstart);
_t2 = (int) (_hhend*60+_mmend);
if (_t2<_t1) { 
_t2 = (int) (_t2+24*60);};
_t3 = (int) (_hhtocheck*60+_mmtocheck);
if (_t3<_t1) { 
_t3 = (int) (_t3+24*60);};
if (_t3>=_t1 && _t3<=_t2) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;}
else {
if (true) return anywheresoftware.b4a.keywords.Common.False;};
return false;
}
/**
 * Accepts a minute string that is non-blank, numeric and between 0 and 59 inclusive.
 */
public static boolean  _testmm(anywheresoftware.b4a.BA _ba,String _inputstring) throws Exception{
if (_inputstring.trim().equals("")) { 
if (true) return anywheresoftware.b4a.keywords.Common.False;};
if (anywheresoftware.b4a.keywords.Common.IsNumber(_inputstring)==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return anywheresoftware.b4a.keywords.Common.False;};
if (Double.parseDouble(_inputstring)<0 || Double.parseDouble(_inputstring)>59) { 
if (true) return anywheresoftware.b4a.keywords.Common.False;};
if (true) return anywheresoftware.b4a.keywords.Common.True;
return false;
}
/**
 * Connects according to the use-wifi and use-mobile settings. With wifi preferred, a wifi address
 * within 20 seconds turns mobile off; otherwise mobile is set from its own setting and wifi is
 * switched off. Without wifi preferred, wifi goes off first and mobile follows its setting.
 * Exceptions are logged and not rethrown.
 */
public static String  _tryenablenetwork(anywheresoftware.b4a.BA _ba,boolean _wait) throws Exception{
try {
if ((_settings_usewifiifavailable).equals("1")) { 
if (_setwifinetwork(_ba,anywheresoftware.b4a.keywords.Common.True,_wait)) { 
_setmobiledataenabled2(_ba,anywheresoftware.b4a.keywords.Common.False);
 }else {
if ((_settings_usemobiledataifavailable).equals("1")) { 
_setmobiledataenabled2(_ba,anywheresoftware.b4a.keywords.Common.True);
 }else {
_setmobiledataenabled2(_ba,anywheresoftware.b4a.keywords.Common.False);
 };
// Wifi is turned off only after mobile has been set, so the device is not left without both while
// mobile comes up.
_setwifinetwork(_ba,anywheresoftware.b4a.keywords.Common.False,_wait);
 };
 }else {
_setwifinetwork(_ba,anywheresoftware.b4a.keywords.Common.False,_wait);
if ((_settings_usemobiledataifavailable).equals("1")) { 
_setmobiledataenabled2(_ba,anywheresoftware.b4a.keywords.Common.True);
 }else {
_setmobiledataenabled2(_ba,anywheresoftware.b4a.keywords.Common.False);
 };
 };
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.LastException(_ba).getMessage());
 };
return "";
}
/**
 * Calls RefreshImages on each of the four widget modules that is not paused, with DoEvents after
 * each call so the update is handled before the next widget.
 */
public static String  _widgetsrefreshimages(anywheresoftware.b4a.BA _ba) throws Exception{
if (anywheresoftware.b4a.keywords.Common.IsPaused(_ba,"DataEasyWidget")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(_ba,(Object)(mostCurrent._dataeasywidget.getObject()),"RefreshImages");
anywheresoftware.b4a.keywords.Common.DoEvents();
 };
if (anywheresoftware.b4a.keywords.Common.IsPaused(_ba,"DataEasyWidget2")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(_ba,(Object)(mostCurrent._dataeasywidget2.getObject()),"RefreshImages");
anywheresoftware.b4a.keywords.Common.DoEvents();
 };
if (anywheresoftware.b4a.keywords.Common.IsPaused(_ba,"DataEasyWidget3")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(_ba,(Object)(mostCurrent._dataeasywidget3.getObject()),"RefreshImages");
anywheresoftware.b4a.keywords.Common.DoEvents();
 };
if (anywheresoftware.b4a.keywords.Common.IsPaused(_ba,"DataEasyWidget4")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(_ba,(Object)(mostCurrent._dataeasywidget4.getObject()),"RefreshImages");
anywheresoftware.b4a.keywords.Common.DoEvents();
 };
return "";
}
/**
 * Sends the status text to SetStatus on each of the four widget modules that is not paused,
 * running queued events after each call.
 */
public static String  _widgetssetstatus(anywheresoftware.b4a.BA _ba,String _status) throws Exception{
if (anywheresoftware.b4a.keywords.Common.IsPaused(_ba,mostCurrent._dataeasywidget.getObject())==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(_ba,mostCurrent._dataeasywidget.getObject(),"SetStatus",_status);
anywheresoftware.b4a.keywords.Common.DoEvents();
 };
if (anywheresoftware.b4a.keywords.Common.IsPaused(_ba,mostCurrent._dataeasywidget2.getObject())==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(_ba,mostCurrent._dataeasywidget2.getObject(),"SetStatus",_status);
anywheresoftware.b4a.keywords.Common.DoEvents();
 };
if (anywheresoftware.b4a.keywords.Common.IsPaused(_ba,mostCurrent._dataeasywidget3.getObject())==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(_ba,mostCurrent._dataeasywidget3.getObject(),"SetStatus",_status);
anywheresoftware.b4a.keywords.Common.DoEvents();
 };
if (anywheresoftware.b4a.keywords.Common.IsPaused(_ba,mostCurrent._dataeasywidget4.getObject())==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(_ba,mostCurrent._dataeasywidget4.getObject(),"SetStatus",_status);
anywheresoftware.b4a.keywords.Common.DoEvents();
 };
return "";
}
}
