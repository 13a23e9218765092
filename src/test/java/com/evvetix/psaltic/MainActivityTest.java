/*
 * Robolectric tests of the quiz round screen, MainActivity, driven through its statics, where
 * currentNote and currentSymbol make up the question. answer() uses them to press the right button
 * or a wrong one. setUp resets the app's statics and records every MediaPlayer that is created.
 * This lets startedSounds report which sounds a press began and check that each player ends.
 * tearDown cancels the round's static timer so its ticks cannot run into the next test.
 */
package com.evvetix.psaltic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The seven note buttons in order, so that an answer index modulo 7 picks the button for that
     * note in any octave.
     */
    static final int[] BUTTONS = {R.id.NI, R.id.PA, R.id.VU, R.id.GA, R.id.DI, R.id.KE, R.id.ZO};
    /**
     * Every player created since the last startedSounds call, filled by the create listener that
     * setUp installs.
     */
    private final List<MediaPlayer> players = new ArrayList<>();

    @Before
    public void setUp() {
        AppState.reset();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    }

    @After
    public void tearDown() {
        // The timer is static and outlives the activity, so it is cancelled here even when a test
        // fails before its own cancel.
        if (MainActivity.timer != null) {
            MainActivity.timer.cancel();
        }
    }

    /** The index of the note that the shown note and symbol give, as checkAnswer's comment says. */
    static int answerIndex() {
        // For example, note 2 with a symbol offset of 3 gives 2 + 7 + 3 = 12. The +7 leaves room
        // for offsets down to -7 before the index would drop below 0.
        return MainActivity.currentNote + 7 + MainActivity.noteOffsets[MainActivity.currentSymbol];
    }

    /** Presses the button of the right note in any octave, or the next one for a wrong answer. */
    static void answer(MainActivity activity, boolean correct) {
        // Reduces the index to a note name: for example 12 % 7 = 5, the sixth button, KE.
        int button = answerIndex() % 7;
        // The wrong press wraps from 6 to 0 (NI), so it is always a different note from the right
        // one.
        activity.findViewById(BUTTONS[correct ? button : (button + 1) % 7]).performClick();
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The sounds that the last press started; every player must be released once they end. */
    private List<Integer> startedSounds() {
        List<Integer> sounds = new ArrayList<>();
        for (MediaPlayer player : players) {
            // Only players in STARTED right after the press count, since the previous call cleared
            // the list of older ones.
            if (shadowOf(player).getState() == ShadowMediaPlayer.State.STARTED) {
                sounds.add(shadowOf(player).getSourceResId());
            }
        }
        // One second is four times the 250 ms media length that AppState sets, so every started
        // sound completes; END is the state a player reaches after release.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (MediaPlayer player : players) {
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        }
        // Clears the list so the next call sees only the players made by the next press.
        players.clear();
        return sounds;
    }

    private static void assertCancelled(Timer timer) {
        // Scheduling a new task throws IllegalStateException once the timer is cancelled or its
        // thread has ended, so this shows that cancel was called.
        assertThrows(IllegalStateException.class, () -> timer.schedule(new TimerTask() {
            @Override
            public void run() {
            }
        }, 1));
    }

    @Test
    public void everyQuestionStaysWithinTheLevelsRange() {
        String[] levels = {"Easy", "Medium", "Hard"};
        // Each level's expected baseCount, the highest symbol index its questions may use
        // (inclusive).
        int[] baseCounts = {12, 20, 32};
        for (int level = 0; level < 3; level++) {
            StartActivity.difficulty = levels[level];
            MainActivity activity = Robolectric.setupActivity(MainActivity.class);
            assertEquals(baseCounts[level], MainActivity.baseCount);
            // 150 correct answers per level, so the random questions cover each range many times
            // over.
            for (int question = 0; question < 150; question++) {
                int note = MainActivity.currentNote;
                int symbol = MainActivity.currentSymbol;
                assertTrue(note >= 0 && note <= 6 && symbol >= 0 && symbol <= MainActivity.baseCount);
                // On Hard, the top note (6) may only use symbols 0 to 28.
                if (note == 6 && level == 2) {
                    assertTrue(symbol < 29);
                }
                // Every question's index must fall in 0 to 19.
                assertTrue(answerIndex() >= 0 && answerIndex() < 20);
                // The shown images must be the drawables listed for the current note and symbol,
                // compared by their resource id.
                assertEquals(MainActivity.noteImageIds[note], shadowOf(activity.noteImage.getDrawable()).getCreatedFromResId());
                assertEquals(MainActivity.symbolImageIds[symbol], shadowOf(activity.symbolImage.getDrawable()).getCreatedFromResId());
                answer(activity, true);
            }
            // Each level's activity starts its own timer, which is cancelled before the next level
            // so that only one runs at a time.
            MainActivity.timer.cancel();
        }
    }

    @Test
    public void countdownTurnsRedNearTheEndAndShowsDone() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        TextView label = activity.findViewById(R.id.textTimeout);
        int colour = label.getCurrentTextColor();
        // The round starts at the 30 second limit that AppState.reset sets.
        assertEquals("0:30", label.getText().toString());

        // Idling the main looper for 25 s runs the ticks; at 0:05 the label is still in its normal
        // colour.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(25));
        assertEquals("0:05", label.getText().toString());
        assertEquals(colour, label.getCurrentTextColor());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("0:03", label.getText().toString());
        // By 0:03 the label has turned opaque red.
        assertEquals(0xFFFF0000, label.getCurrentTextColor());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // After 31 s in all, past the 30 s limit, the label reads Done.
        assertEquals("Done", label.getText().toString());
    }

    @Test
    public void answersAreScoredWithTheTimesMultiplierAndSounded() {
        StartActivity.difficulty = "Medium";
        // 1 is the value the one-minute choice stores, giving the score multiplier of 100 used
        // below.
        StartActivity.timeLimit = 1;
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        int teal = activity.getColor(R.color.teal_200);
        int black = activity.getColor(R.color.black);
        // Drops the players made during setup, so startedSounds sees only the answer's sound.
        players.clear();

        // Read before answering, because a correct answer moves on to a new question.
        int sound = MainActivity.soundIds[answerIndex()];
        answer(activity, true);
        assertEquals(List.of(sound), startedSounds());
        assertEquals("1", text(activity, R.id.textViewCorecte));
        assertEquals("0", text(activity, R.id.textViewGresite));
        assertEquals("100%", text(activity, R.id.textViewAcuratete));
        // 100% accuracy times 1 correct times the one-minute multiplier of 100, divided by 100,
        // gives 100.
        assertEquals("100", text(activity, R.id.textViewScor));
        // The counter that last changed turns teal, while the untouched wrong counter stays black.
        assertEquals(teal, ((TextView) activity.findViewById(R.id.textViewCorecte)).getCurrentTextColor());
        assertEquals(black, ((TextView) activity.findViewById(R.id.textViewGresite)).getCurrentTextColor());

        int note = MainActivity.currentNote;
        int symbol = MainActivity.currentSymbol;
        answer(activity, false);
        // A wrong answer plays only the error sound and keeps the same question on screen.
        assertEquals(List.of(R.raw.error), startedSounds());
        assertEquals(note, MainActivity.currentNote);
        assertEquals(symbol, MainActivity.currentSymbol);
        assertEquals("1", text(activity, R.id.textViewGresite));
        assertEquals("50%", text(activity, R.id.textViewAcuratete));
        // 50% accuracy with 1 correct and a 1 minute round: 50 * 1 * 100 / 100.
        assertEquals(50, StartActivity.currentScore);
        // After the wrong answer, the wrong counter turns teal as well.
        assertEquals(teal, ((TextView) activity.findViewById(R.id.textViewGresite)).getCurrentTextColor());
        // The results land in slot 1, Medium's, during the round, and Easy's slot 0 stays
        // untouched.
        assertEquals(50, StartActivity.lastScores[1]);
        assertEquals(50, StartActivity.accuracies[1]);
        assertEquals(1, StartActivity.correctCounts[1]);
        assertEquals(1, StartActivity.wrongCounts[1]);
        assertEquals(0, StartActivity.lastScores[0]);

        // With sound off, an answer starts no player at all.
        StartActivity.soundSetting = "Off";
        answer(activity, false);
        assertEquals(List.of(), startedSounds());
    }

    @Test
    public void backEndsTheRoundWithResultOkAndCancelsTheTimers() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        TextView label = activity.findViewById(R.id.textTimeout);

        activity.onBackPressed();

        // -1 is Activity.RESULT_OK.
        assertEquals(-1, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
        assertCancelled(MainActivity.timer);
        controller.pause().stop().destroy();
        // Idling past the whole 30 s must leave the label at 0:30, which shows that the on-screen
        // countdown stopped as well.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals("0:30", label.getText().toString());
    }

    @Test
    public void recreatingTheRoundCancelsTheOldTimer() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        Timer old = MainActivity.timer;

        // Recreation builds a new MainActivity. It must cancel the timer the old one started and
        // store a new one.
        controller.recreate();

        assertCancelled(old);
        assertNotSame(old, MainActivity.timer);
    }
}
