// Stand-in for the Basic4Android runtime's ServiceHelper: foreground state of a module's service,
// and the starter-service handshake, which is always ready here since the app has no starter
// service.
package anywheresoftware.b4a.objects;

import android.app.Notification;
import android.app.Service;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
	private final Service service;

	public ServiceHelper(Service service) {
		this.service = service;
	}

	/** Nothing is shared between services in this runtime. */
	public static void init() {
	}

	public void StartForeground(int id, Notification notification) {
		service.startForeground(id, notification);
	}

	public void StopForeground(int id) {
		service.stopForeground(true);
	}

	public static class StarterHelper {
		public static Runnable waitForLayout;

		public static boolean onStartCommand(BA ba) {
			return true;
		}

		public static boolean startFromActivity(BA ba, Runnable waitForLayout, boolean b) {
			return true;
		}

		public static boolean startFromServiceCreate(BA ba, boolean b) {
			return true;
		}
	}
}
