/*
 * Robolectric tests of the start screen, StartActivity. It keeps the player's choices and
 * per-level statistics both in its statics and, as strings, in the sharedPrefs preferences. setUp
 * resets the statics and opens the same preferences file. A test can therefore seed it with
 * saveLevel before the activity starts, or read what the activity saved. The tests cover restoring
 * choices, switching statistics by level, starting a round for a result and folding that result
 * into the history, and the menu's share, mail and about items.
 */
package com.evvetix.psaltic;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.Menu;
import android.widget.RadioButton;
import android.widget.TextView;


import com.github.mikephil.charting.data.Entry;

import com.github.mikephil.charting.charts.LineChart;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    /**
     * The app's own preferences file, opened with mode 0 (MODE_PRIVATE).
     */
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        AppState.reset();
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("sharedPrefs", 0);
    }

    private void saveLevel(String level, String history, int best, int last, int accuracy, int correct, int wrong) {
        // Medium's history key is spelt scoreHistoryMedim, the key the restore test shows the
        // activity reading. Every number is stored as a string, and commit writes synchronously so
        // the activity sees the values at once.
        prefs.edit().putString(level.equals("Medium") ? "scoreHistoryMedim" : "scoreHistory" + level, history)
                .putString("bestScore" + level, "" + best).putString("lastScore" + level, "" + last)
                .putString("accuracy" + level, "" + accuracy).putString("correct" + level, "" + correct)
                .putString("wrong" + level, "" + wrong).commit();
    }

    private static String text(StartActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Checks the five statistics labels in order: best, last score, accuracy, correct and wrong.
     */
    private static void assertStatistics(StartActivity activity, String best, String score, String accuracy, String correct, String wrong) {
        assertEquals(best, text(activity, R.id.textViewBestScoreValue));
        assertEquals(score, text(activity, R.id.textViewScoreValue));
        assertEquals(accuracy, text(activity, R.id.textViewAccuracyValue));
        assertEquals(correct, text(activity, R.id.textViewCorrectValue));
        assertEquals(wrong, text(activity, R.id.textViewWrongValue));
    }

    private static List<Entry> chartPoints(StartActivity activity) {
        return ((LineChart) activity.findViewById(R.id.line_chart)).getData().set.points;
    }

    private static boolean checked(StartActivity activity, int id) {
        return ((RadioButton) activity.findViewById(id)).isChecked();
    }

    @Test
    public void startRestoresSavedChoicesAndShowsTheLevelsStatistics() {
        // The radio values are stored button indexes: level 1 is Medium, time 2 is five minutes
        // and sound 1 is off, as the assertions below confirm.
        prefs.edit().putString("radioLevel", "1").putString("radioTime", "2").putString("radioSound", "1").commit();
        // The history is a bracketed list with the newest score first.
        saveLevel("Medium", "[30,20,10]", 40, 30, 75, 3, 1);

        StartActivity activity = Robolectric.setupActivity(StartActivity.class);

        assertTrue(checked(activity, R.id.radio_two) && checked(activity, R.id.radio_5m) && checked(activity, R.id.soundOff));
        assertEquals("Medium", StartActivity.difficulty);
        assertEquals(Integer.valueOf(5), StartActivity.timeLimit);
        assertEquals("Off", StartActivity.soundSetting);
        assertStatistics(activity, "40", "30", "75%", "3", "1");
        List<Entry> points = chartPoints(activity);
        assertEquals(3, points.size());
        // The chart runs oldest first, so the newest score, history[0] = 30, is the last point.
        assertEquals(30f, points.get(2).y, 0f);
    }

    @Test
    public void pickingALevelToastsItAndSwitchesTheStatistics() {
        StartActivity activity = Robolectric.setupActivity(StartActivity.class);
        // With no saved choices, a fresh start checks the first button of each group: Easy, 30 s
        // and sound on.
        assertTrue(checked(activity, R.id.radio_one) && checked(activity, R.id.radio_30s) && checked(activity, R.id.soundOn));
        assertStatistics(activity, "0", "0", "0%", "0", "0");
        // Saved after the activity started, so the new numbers only show if picking the level
        // reloads them from preferences.
        saveLevel("Hard", "[90,80]", 95, 90, 60, 6, 4);

        ((RadioButton) activity.findViewById(R.id.radio_three)).setChecked(true);

        // The level change is confirmed with a toast showing its name.
        assertEquals("Hard", ShadowToast.getTextOfLatestToast());
        assertEquals("Hard", StartActivity.difficulty);
        assertStatistics(activity, "95", "90", "60%", "6", "4");
        // Two points, one for each saved Hard score.
        assertEquals(2, chartPoints(activity).size());
    }

    @Test
    public void savedChoicesAreRestoredByTheNextStart() {
        StartActivity activity = Robolectric.setupActivity(StartActivity.class);
        // Clicks each group's second button, so each group saves index 1 under its own key.
        activity.findViewById(R.id.radio_two).performClick();
        activity.findViewById(R.id.radio_1m).performClick();
        activity.findViewById(R.id.soundOff).performClick();

        assertEquals("1", prefs.getString("radioLevel", null));
        assertEquals("1", prefs.getString("radioTime", null));
        assertEquals("1", prefs.getString("radioSound", null));
        // Resets the statics, so the next start must take its choices from preferences alone.
        AppState.reset();
        StartActivity next = Robolectric.setupActivity(StartActivity.class);
        assertTrue(checked(next, R.id.radio_two) && checked(next, R.id.radio_1m) && checked(next, R.id.soundOff));
        assertEquals("Medium", StartActivity.difficulty);
        assertEquals(Integer.valueOf(1), StartActivity.timeLimit);
        assertEquals("Off", StartActivity.soundSetting);
    }

    @Test
    public void startButtonStartsARoundForResult() {
        StartActivity activity = Robolectric.setupActivity(StartActivity.class);

        activity.findViewById(R.id.buttonStart).performClick();

        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MainActivity.class.getName(), started.intent.getComponent().getClassName());
        // 2 is the round's request code; the last lines of the next test show that a result with
        // another code is ignored.
        assertEquals(2, started.requestCode);
    }

    @Test
    public void roundResultIsShownShiftedIntoTheHistoryAndSaved() {
        StartActivity activity = Robolectric.setupActivity(StartActivity.class);
        // Seeds the Easy history with two recent scores and a last slot of 99, which the shift
        // must push out.
        StartActivity.scoreHistoryEasy[0] = 7;
        StartActivity.scoreHistoryEasy[1] = 4;
        StartActivity.scoreHistoryEasy[49] = 99;
        activity.findViewById(R.id.buttonStart).performClick();
        Intent round = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Two correct answers and one wrong on Easy, 30 s: accuracy 66, score 66 * 2 * 200 / 100.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, round).setup().get();
        // The round's timer is cancelled even if an answer fails, so it cannot tick into later
        // tests.
        try {
            MainActivityTest.answer(main, true);
            MainActivityTest.answer(main, false);
            MainActivityTest.answer(main, true);
        } finally {
            MainActivity.timer.cancel();
        }

        // -1 is RESULT_OK, delivered for the same intent the round was started with.
        shadowOf(activity).receiveResult(round, -1, new Intent());

        // 264 also becomes the best score, since it beats the empty best of 0.
        assertStatistics(activity, "264", "264", "66%", "2", "1");
        // The new score goes to slot 0 and the rest move down one place: 7 and 4 shift to slots 1
        // and 2.
        assertArrayEquals(new int[] {264, 7, 4, 0}, Arrays.copyOf(StartActivity.scoreHistoryEasy, 4));
        // Slot 49 now holds old slot 48's 0, so the 99 has fallen off the end of the 50-slot
        // history.
        assertEquals(0, StartActivity.scoreHistoryEasy[49]);
        // Chart point 49 is the newest score, because the chart runs oldest first.
        assertEquals(264f, chartPoints(activity).get(49).y, 0f);
        // The saved history is a bracketed comma list that starts with the new score.
        assertTrue(prefs.getString("scoreHistoryEasy", "").startsWith("[264,7,4,0"));
        assertEquals("264", prefs.getString("bestScoreEasy", null));
        assertEquals("264", prefs.getString("lastScoreEasy", null));
        assertEquals("66", prefs.getString("accuracyEasy", null));
        assertEquals("2", prefs.getString("correctEasy", null));
        assertEquals("1", prefs.getString("wrongEasy", null));
        // Only Easy's keys are written; Medium's stay unset.
        assertNull(prefs.getString("lastScoreMedium", null));

        // Request code 3 is not the round's, so the history is not shifted again.
        activity.onActivityResult(3, -1, new Intent());
        assertEquals(264, StartActivity.scoreHistoryEasy[0]);
        assertEquals(7, StartActivity.scoreHistoryEasy[1]);
    }

    @Test
    public void menuSharesTheStoreAddressAndMailsTheContact() {
        StartActivity activity = Robolectric.setupActivity(StartActivity.class);
        Menu menu = shadowOf(activity).getOptionsMenu();
        // The four items are share, mail, problem report and about.
        assertEquals(4, menu.size());

        shadowOf(activity).clickMenuItem(R.id.share_id);
        Intent share = sentIntent(activity);
        // Share sends the app's store page as plain text.
        assertEquals("https://play.google.com/store/apps/details?id=com.evvetix.psaltic", share.getStringExtra(Intent.EXTRA_TEXT));

        // The contact item and the problem report mail the same address, each with its own
        // subject.
        int[] mailItems = {R.id.mail_id, R.id.problem_id};
        String[] subjects = {"Subject", "Loan Optimizer issue report"};
        for (int i = 0; i < mailItems.length; i++) {
            shadowOf(activity).clickMenuItem(mailItems[i]);
            Intent sent = sentIntent(activity);
            assertArrayEquals(new String[] {"contact@app.example"}, sent.getStringArrayExtra(Intent.EXTRA_EMAIL));
            assertEquals(subjects[i], sent.getStringExtra(Intent.EXTRA_SUBJECT));
        }
    }

    private static Intent sentIntent(StartActivity activity) {
        // Share and mail both start a chooser that wraps the real ACTION_SEND intent in
        // EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("text/plain", sent.getType());
        return sent;
    }

    @Test
    public void aboutOpensTheInfoScreen() {
        StartActivity activity = Robolectric.setupActivity(StartActivity.class);

        shadowOf(activity).clickMenuItem(R.id.about_id);

        Intent about = shadowOf(activity).getNextStartedActivity();
        // The about item opens the info screen, which must show the about_text string.
        assertEquals(info.class.getName(), about.getComponent().getClassName());
        info screen = Robolectric.buildActivity(info.class, about).setup().get();
        TextView text = screen.findViewById(R.id.about_text);
        assertEquals(screen.getString(R.string.about_text), text.getText().toString());
    }
}
