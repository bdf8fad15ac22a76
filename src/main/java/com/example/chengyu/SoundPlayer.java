package com.example.chengyu;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import java.util.HashMap;
import java.util.Map;

/**
 * 背景音乐和音效: the looping music from R.raw.back, and the short effects R.raw.drop_sound and
 * R.raw.putsound played by their raw id.
 */
public class SoundPlayer {
	private static Context context;
	private static MediaPlayer music;
	static SoundPool soundPool;
	private static final Map<Integer, Integer> soundMap = new HashMap<Integer, Integer>();
	private static boolean musicSt = true;

	/**
	 * Prepares the music and effects once per application; MainActivity calls this every time it
	 * is created, so later calls keep the player that is already there.
	 */
	public static void init(Context c) {
		Context app = c.getApplicationContext();
		if (app == context) {
			return;
		}
		if (music != null) {
			music.release();
		}
		if (soundPool != null) {
			soundPool.release();
		}
		context = app;
		musicSt = true;
		music = MediaPlayer.create(app, R.raw.back);
		if (music != null) {
			music.setLooping(true);
		}
		soundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
		soundMap.clear();
		soundMap.put(R.raw.drop_sound, soundPool.load(app, R.raw.drop_sound, 1));
		soundMap.put(R.raw.putsound, soundPool.load(app, R.raw.putsound, 1));
	}

	public static void startMusic() {
		if (musicSt && music != null && !music.isPlaying()) {
			music.start();
		}
	}

	public static void pauseMusic() {
		if (music != null && music.isPlaying()) {
			music.pause();
		}
	}

	public static boolean isMusicSt() {
		return musicSt;
	}

	public static void setMusicSt(boolean st) {
		musicSt = st;
	}

	/**
	 * Plays the effect loaded from the given raw resource.
	 */
	public static void playSound(int resId) {
		Integer id = soundMap.get(resId);
		if (id != null) {
			soundPool.play(id, 1, 1, 0, 0, 1);
		}
	}
}
