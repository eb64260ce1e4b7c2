// Stand-in for the Basic4Android Phone library: the device's data state, airplane mode and
// roaming, the screen orientation, shell commands, vibration and wake locks.
package anywheresoftware.b4a.phone;

import android.content.Context;
import android.os.PowerManager;
import android.os.Vibrator;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import anywheresoftware.b4a.BA;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Phone {
	private static TelephonyManager telephony() {
		return (TelephonyManager) BA.applicationContext.getSystemService(Context.TELEPHONY_SERVICE);
	}

	/** CONNECTED, CONNECTING, DISCONNECTED or SUSPENDED. */
	public String GetDataState() {
		switch (telephony().getDataState()) {
		case TelephonyManager.DATA_CONNECTED:
			return "CONNECTED";
		case TelephonyManager.DATA_CONNECTING:
			return "CONNECTING";
		case TelephonyManager.DATA_SUSPENDED:
			return "SUSPENDED";
		default:
			return "DISCONNECTED";
		}
	}

	public static boolean IsAirplaneModeOn() {
		return Settings.Global.getInt(BA.applicationContext.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
	}

	public boolean IsNetworkRoaming() {
		return telephony().isNetworkRoaming();
	}

	public void SetScreenOrientation(BA ba, int orientation) {
		BA target = ba.sharedProcessBA.activityBA == null ? null : ba.sharedProcessBA.activityBA.get();
		(target != null ? target.activity : ba.activity).setRequestedOrientation(orientation);
	}

	/** Runs the command with its arguments, collects what it writes, and returns its exit code. */
	public int Shell(String command, String[] args, StringBuilder stdOut, StringBuilder stdErr) throws IOException, InterruptedException {
		List<String> line = new ArrayList<String>();
		line.add(command);
		if (args != null)
			line.addAll(Arrays.asList(args));
		Process p = new ProcessBuilder(line).start();
		p.getOutputStream().close();
		final InputStream err = p.getErrorStream();
		final StringBuilder errText = new StringBuilder();
		Thread errReader = new Thread() {
			public void run() {
				readAll(err, errText);
			}
		};
		errReader.start();
		StringBuilder outText = new StringBuilder();
		readAll(p.getInputStream(), outText);
		int code = p.waitFor();
		errReader.join();
		if (stdOut != null)
			stdOut.append(outText);
		if (stdErr != null)
			stdErr.append(errText);
		return code;
	}

	private static void readAll(InputStream in, StringBuilder sb) {
		try {
			Reader r = new InputStreamReader(in, StandardCharsets.UTF_8);
			char[] buffer = new char[1024];
			int n;
			while ((n = r.read(buffer)) > 0)
				sb.append(buffer, 0, n);
			r.close();
		} catch (IOException e) {
			sb.append(e.getMessage());
		}
	}

	/** Identifies the phone to PhoneEvents.InitializeWithPhoneState. */
	public static class PhoneId {
	}

	public static class PhoneVibrate {
		public void Vibrate(BA ba, long milliseconds) {
			((Vibrator) BA.applicationContext.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(milliseconds);
		}
	}

	/** The wake locks are the process's: a new PhoneWakeState releases what another one took. */
	public static class PhoneWakeState {
		private static PowerManager.WakeLock partialLock, keepAlive;

		private static PowerManager power() {
			return (PowerManager) BA.applicationContext.getSystemService(Context.POWER_SERVICE);
		}

		public void PartialLock(BA ba) {
			if (partialLock == null)
				partialLock = power().newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "B4A:partial");
			if (!partialLock.isHeld())
				partialLock.acquire();
		}

		public void ReleasePartialLock() {
			if (partialLock != null && partialLock.isHeld())
				partialLock.release();
		}

		/** Keeps the screen on, bright or dim, and the device awake. */
		@SuppressWarnings("deprecation")
		public void KeepAlive(BA ba, boolean brightScreen) {
			ReleaseKeepAlive();
			int level = brightScreen ? PowerManager.SCREEN_BRIGHT_WAKE_LOCK : PowerManager.SCREEN_DIM_WAKE_LOCK;
			keepAlive = power().newWakeLock(level | PowerManager.ACQUIRE_CAUSES_WAKEUP, "B4A:keepalive");
			keepAlive.acquire();
		}

		public void ReleaseKeepAlive() {
			if (keepAlive != null && keepAlive.isHeld())
				keepAlive.release();
			keepAlive = null;
		}
	}
}
