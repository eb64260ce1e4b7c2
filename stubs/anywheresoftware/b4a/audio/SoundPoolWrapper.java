// Stand-in for the Basic4Android Audio library's SoundPoolWrapper.
package anywheresoftware.b4a.audio;

import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.SoundPool;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

import java.io.IOException;

public class SoundPoolWrapper {
	private SoundPool pool;

	@SuppressWarnings("deprecation")
	public void Initialize(int maxStreams) {
		pool = new SoundPool(maxStreams, AudioManager.STREAM_MUSIC, 0);
	}

	/** Loads a sound from the assets or a folder and returns its id for Play. */
	public int Load(String dir, String fileName) throws IOException {
		if (dir.equals(File.getDirAssets())) {
			AssetFileDescriptor fd = BA.applicationContext.getAssets().openFd(fileName);
			try {
				return pool.load(fd, 1);
			} finally {
				fd.close();
			}
		}
		return pool.load(File.Combine(dir, fileName), 1);
	}

	/**
	 * Drops the stream id that the Audio library's Play returns.
	 */
	public void Play(int soundId, float leftVolume, float rightVolume, int priority, int loop, float rate) {
		pool.play(soundId, leftVolume, rightVolume, priority, loop, rate);
	}
}
