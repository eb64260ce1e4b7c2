// Stand-in for the Basic4Android network library's SocketWrapper: only GetMyWifiIP is used, the
// device's address on wifi.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.net.wifi.WifiManager;

import anywheresoftware.b4a.BA;

public class SocketWrapper {
	public static class ServerSocketWrapper {
		/** The wifi address as a.b.c.d, or "" when the device has none. */
		public String GetMyWifiIP() {
			WifiManager wm = (WifiManager) BA.applicationContext.getSystemService(Context.WIFI_SERVICE);
			int ip = wm.getConnectionInfo() == null ? 0 : wm.getConnectionInfo().getIpAddress();
			// Without a wifi address this stub returns "", unlike the network library, which
			// returns 127.0.0.1.
			if (ip == 0)
				return "";
			return (ip & 0xff) + "." + (ip >> 8 & 0xff) + "." + (ip >> 16 & 0xff) + "." + (ip >> 24 & 0xff);
		}
	}
}
