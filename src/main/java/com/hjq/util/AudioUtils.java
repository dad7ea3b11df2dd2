/*
 * Lazily creates one player backed by a SoundPool. Number 5 is the only sound: the first request
 * starts loading it and the load listener plays it when loading is done. Later requests play the
 * stored sound id at once.
 */
package com.hjq.util;

import android.media.SoundPool;

import com.hjq.http.R;

/**
 * Plays the app's short sound effects by number.
 */
public class AudioUtils {
    private static AudioUtils instance;

    private final SoundPool soundPool = new SoundPool.Builder().build();
    /**
     * Zero until playAudio(5) first starts the load and stores the returned id.
     */
    private int sound5;

    private AudioUtils() {
        // The first call loads the sound, which plays once it is loaded.
        soundPool.setOnLoadCompleteListener((pool, soundId, status) -> pool.play(soundId, 1, 1, 1, 0, 1));
    }

    public static synchronized AudioUtils getInstance() {
        if (instance == null) {
            instance = new AudioUtils();
        }
        return instance;
    }

    /**
     * Any number other than 5 does nothing.
     */
    public void playAudio(int number) {
        if (number == 5 && sound5 != 0) {
            soundPool.play(sound5, 1, 1, 1, 0, 1);
        } else if (number == 5) {
            sound5 = soundPool.load(com.blankj.utilcode.util.Utils.getApp(), R.raw.audio_5, 1);
        }
    }
}
