/*
 * Plays sound resources one at a time through a static FIFO queue and a single MediaPlayer shared
 * by all callers. playVoice enqueues a resource and starts playback only when nothing is playing.
 * Each player's completion callback calls playNext, which releases the finished player and starts
 * the next entry that can be opened.
 */
package com.sankuai.meituan.meituanwaimaibusiness.utils;

import android.content.Context;
import android.media.MediaPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays the voice prompts (R.raw) one after another, so two prompts asked for at once do not
 * sound over each other.
 */
public class Audios {
    private static final List<Integer> queue = new ArrayList<>();
    private static MediaPlayer player;

    public static synchronized void playVoice(Context context, int resId) {
        queue.add(resId);
        if (player == null) {
            // Only the application context is passed on, so the completion callback never holds
            // the caller's context.
            playNext(context.getApplicationContext());
        }
    }

    private static synchronized void playNext(final Context context) {
        if (player != null) {
            player.release();
            player = null;
        }
        while (!queue.isEmpty()) {
            int resId = queue.remove(0);
            try {
                MediaPlayer mediaPlayer = MediaPlayer.create(context, resId);
                // A resource that cannot be opened is skipped, and the loop tries the next queued
                // one.
                if (mediaPlayer == null) {
                    continue;
                }
                player = mediaPlayer;
                mediaPlayer.setOnCompletionListener(mp -> playNext(context));
                mediaPlayer.start();
                return;
            } catch (Exception e) {
                YzLog.e("播放语音失败 " + resId + " " + e);
            }
        }
    }
}
