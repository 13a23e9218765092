/*
 * Call reset before any test that reads or writes StartActivity's statics, or an earlier test's
 * round or choices would change its results.
 */
package com.evvetix.psaltic;

import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Puts the app's statics back to a fresh process's values (the tests share one class loader) and,
 * as the host, gives every media player its media info.
 */
final class AppState {
    static void reset() {
        // The defaults match an untouched start screen: Easy, a 30 second limit and sound on.
        StartActivity.difficulty = "Easy";
        StartActivity.timeLimit = 30;
        StartActivity.soundSetting = "On";
        StartActivity.currentScore = 0;
        // Each history keeps 50 past scores per level, while each three-slot array below holds one
        // entry each for Easy, Medium and Hard.
        StartActivity.scoreHistoryEasy = new int[50];
        StartActivity.scoreHistoryMedium = new int[50];
        StartActivity.scoreHistoryHard = new int[50];
        StartActivity.bestScores = new int[3];
        StartActivity.lastScores = new int[3];
        StartActivity.accuracies = new int[3];
        StartActivity.correctCounts = new int[3];
        StartActivity.wrongCounts = new int[3];
        // A 250 ms length with no preparation delay, so a started sound completes well within
        // MainActivityTest's one-second idle.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(250, 0));
    }
}
