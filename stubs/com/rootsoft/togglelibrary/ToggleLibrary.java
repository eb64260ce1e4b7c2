// Stand-in for the RootSoft ToggleLibrary for Basic4Android: the wifi switch.
package com.rootsoft.togglelibrary;

import android.content.Context;
import android.net.wifi.WifiManager;

import anywheresoftware.b4a.BA;

public class ToggleLibrary {
	private WifiManager wifi;

	public void Initialize(BA ba) {
		wifi = (WifiManager) BA.applicationContext.getSystemService(Context.WIFI_SERVICE);
	}

	public boolean getWiFi() {
		return wifi.isWifiEnabled();
	}

	@SuppressWarnings("deprecation")
	public void TurnWiFiOn() {
		wifi.setWifiEnabled(true);
	}

	@SuppressWarnings("deprecation")
	public void TurnWiFiOff() {
		wifi.setWifiEnabled(false);
	}
}
