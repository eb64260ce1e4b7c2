// Stand-in for the Basic4Android PhoneEvents: it raises <event>_connectivitychanged,
// _batterychanged, _screenoff, _userpresent and, after InitializeWithPhoneState,
// _phonestatechanged from the device's broadcasts, for each of those subs that the module has.
package anywheresoftware.b4a.phone;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.telephony.TelephonyManager;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.IntentWrapper;

public class PhoneEvents {
	private BroadcastReceiver receiver;

	public void Initialize(BA ba, String eventName) {
		listen(ba, eventName.toLowerCase(BA.cul), false);
	}

	public void InitializeWithPhoneState(BA ba, String eventName, Phone.PhoneId phoneId) {
		listen(ba, eventName.toLowerCase(BA.cul), true);
	}

	@SuppressWarnings("deprecation")
	private void listen(final BA ba, final String ev, boolean phoneState) {
		StopListening();
		IntentFilter filter = new IntentFilter();
		if (ba.subExists(ev + "_connectivitychanged"))
			filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		if (ba.subExists(ev + "_batterychanged"))
			filter.addAction(Intent.ACTION_BATTERY_CHANGED);
		if (ba.subExists(ev + "_screenoff"))
			filter.addAction(Intent.ACTION_SCREEN_OFF);
		if (ba.subExists(ev + "_userpresent"))
			filter.addAction(Intent.ACTION_USER_PRESENT);
		if (phoneState && ba.subExists(ev + "_phonestatechanged"))
			filter.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
		// The receiver handles only these five broadcasts, while the library's PhoneEvents also
		// raises events such as _screenon and _airplanemodechanged, which this stub never
		// registers for.
		receiver = new BroadcastReceiver() {
			public void onReceive(Context context, Intent intent) {
				IntentWrapper iw = new IntentWrapper();
				iw.setObject(intent);
				String action = intent.getAction();
				if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
					NetworkInfo ni = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
					String type = ni == null ? "" : ni.getTypeName();
					String state = ni == null ? "" : ni.getState().toString();
					ba.raiseEvent(null, ev + "_connectivitychanged", type, state, iw);
				} else if (Intent.ACTION_BATTERY_CHANGED.equals(action)) {
					ba.raiseEvent(null, ev + "_batterychanged", intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0),
							intent.getIntExtra(BatteryManager.EXTRA_SCALE, 0), intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0, iw);
				} else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
					ba.raiseEvent(null, ev + "_screenoff", iw);
				} else if (Intent.ACTION_USER_PRESENT.equals(action)) {
					ba.raiseEvent(null, ev + "_userpresent", iw);
				} else if (TelephonyManager.ACTION_PHONE_STATE_CHANGED.equals(action)) {
					String number = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
					ba.raiseEvent(null, ev + "_phonestatechanged", intent.getStringExtra(TelephonyManager.EXTRA_STATE), number == null ? "" : number, iw);
				}
			}
		};
		BA.applicationContext.registerReceiver(receiver, filter);
	}

	public void StopListening() {
		if (receiver != null) {
			BA.applicationContext.unregisterReceiver(receiver);
			receiver = null;
		}
	}
}
