/*
 * Runs one timed quiz round: a note image and a symbol image are drawn at random, and the player
 * presses one of seven note buttons for the note the pair leads to. onCreate resets the counters
 * and StartActivity's per-difficulty results, then picks the round length and symbol range from
 * StartActivity's settings. It starts a Timer that ends the activity and a CountDownTimer that
 * shows the time left. Each button calls checkAnswer, which scores the press, plays a sound, draws
 * the next pair on a right answer and writes the running results back into StartActivity. The
 * current pair and the counters live in static fields that the button handlers read.
 */
package com.evvetix.psaltic;

import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import compat.CompatActivity;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends CompatActivity
{
    /**
     * Drawables for the seven notes, indexed 0 to 6 in the same order as the values the NI to ZO
     * buttons pass.
     */
    public static int[] noteImageIds = new int[]{ R.drawable.ni, R.drawable.pa, R.drawable.vu, R.drawable.ga, R.drawable.di, R.drawable.ke, R.drawable.zo };
    /**
     * Symbol drawables; index i pairs with noteOffsets[i], so both arrays hold 33 entries and must
     * stay aligned.
     */
    public static int[] symbolImageIds = new int[]{ R.drawable.ison, R.drawable.oligon1, R.drawable.oxia1, R.drawable.petasti1, R.drawable.kendimele, R.drawable.apostroful_1, R.drawable.oligon2, R.drawable.oxia2, R.drawable.petasti2, R.drawable.oligon2j, R.drawable.oxia2j, R.drawable.elafron_2, R.drawable.iporoi_2, R.drawable.oligon3, R.drawable.oxia3, R.drawable.petasti3, R.drawable.elafron_3, R.drawable.oligon4, R.drawable.oxia4, R.drawable.petasti4, R.drawable.hamili_4, R.drawable.oligon5, R.drawable.oxia5, R.drawable.petasti5, R.drawable.hamili_5, R.drawable.oligon6, R.drawable.oxia6, R.drawable.petasti6, R.drawable.hamili_6, R.drawable.oligon7, R.drawable.oxia7, R.drawable.petasti7, R.drawable.hamili_7 };
    /**
     * Highest symbol index drawn, inclusive, because randomInt includes its bound. onCreate sets
     * 12, 20 or 32 by difficulty; being static, it keeps the earlier value (16 at first) when no
     * difficulty matches.
     */
    public static int baseCount = 16;
    /**
     * Index into noteImageIds of the note on screen. It is static, so the click handlers read the
     * value current at click time.
     */
    public static int currentNote;
    public static int currentSymbol;
    /**
     * Presses scored in this round; reset in onCreate and used for accuracy and score.
     */
    public static int wrongCount;
    public static int correctCount;
    public static int accuracy;
    /**
     * Static, so onBackPressed and onDestroy cancel the Timer created by the latest onCreate.
     */
    public static Timer timer;
    public AdView adView;
    public ImageView noteImage;
    public ImageView symbolImage;
    public CountDownTimer countdown;
    /**
     * Steps each symbol moves the note, added to note + 7 in checkAnswer. The entries run from -7
     * to 7, so with notes 0 to 6 the answer stays within the note sounds 0 to 19, provided note 6
     * is never paired with a +7 symbol.
     */
    public static int[] noteOffsets = new int[]{ 0, 1, 1, 1, 1, -1, 2, 2, 2, 2, 2, -2, -2, 3, 3, 3, -3, 4, 4, 4, -4, 5, 5, 5, -5, 6, 6, 6, -6, 7, 7, 7, -7 };
    /**
     * checkAnswer indexes this with note + 7 + offset, so every note/symbol pair that can be drawn
     * must map to 0..20.
     */
    public static int[] soundIds = new int[]{ R.raw.nij, R.raw.paj, R.raw.vuj, R.raw.gaj, R.raw.dij, R.raw.kej, R.raw.zoj, R.raw.ni, R.raw.pa, R.raw.vu, R.raw.ga, R.raw.di, R.raw.ke, R.raw.zo, R.raw.nis, R.raw.pas, R.raw.vus, R.raw.gas, R.raw.dis, R.raw.kes, R.raw.error };



    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_main);
        final Button buttonNI = (Button)this.findViewById(R.id.NI);
        final Button buttonPa = (Button)this.findViewById(R.id.PA);
        final Button buttonVu = (Button)this.findViewById(R.id.VU);
        final Button buttonGa = (Button)this.findViewById(R.id.GA);
        final Button buttonDi = (Button)this.findViewById(R.id.DI);
        final Button buttonKe = (Button)this.findViewById(R.id.KE);
        final Button buttonZo = (Button)this.findViewById(R.id.ZO);
        this.adView = (AdView)this.findViewById(R.id.adView2);
        final AdRequest.Builder builder = new AdRequest.Builder();
        final AdRequest adRequest = new AdRequest(builder);
        this.adView.loadAd(adRequest);
        MainActivity.timer = new Timer();
        this.noteImage = (ImageView)this.findViewById(R.id.imageViewNote);
        this.symbolImage = (ImageView)this.findViewById(R.id.imageViewSymbol);
        // Clears this round's tallies and all three result slots (0 Easy, 1 Medium, 2 Hard, as
        // checkAnswer writes them), so nothing from an earlier round stays.
        MainActivity.correctCount = 0;
        MainActivity.wrongCount = 0;
        MainActivity.accuracy = 0;
        StartActivity.currentScore = 0;
        for (int i = 0; i < 3; ++i) {
            StartActivity.lastScores[i] = 0;
            StartActivity.correctCounts[i] = 0;
            StartActivity.wrongCounts[i] = 0;
            StartActivity.accuracies[i] = 0;
        }
        // Round length in ms: timeLimit 1 gives 61000, 5 gives 301000 and any other value 31000,
        // each one second over 1 min, 5 min and 30 s. The same value drives both the Timer and the
        // countdown.
        int duration = 31000;
        if (StartActivity.timeLimit == 1) {
            duration = 61000;
        }
        if (StartActivity.timeLimit == 5) {
            duration = 301000;
        }
        // Symbols are drawn from 0 to baseCount inclusive, so Easy uses 13 symbols and Hard uses
        // all 33.
        if (StartActivity.difficulty == "Easy") {
            MainActivity.baseCount = 12;
        }
        if (StartActivity.difficulty == "Medium") {
            MainActivity.baseCount = 20;
        }
        if (StartActivity.difficulty == "Hard") {
            MainActivity.baseCount = 32;
        }
        // randomInt(6) yields 0 to 6, one of the seven notes.
        MainActivity.currentNote = randomInt(6);
        // On Hard, note 6 draws only from symbols 0 to 28, because symbols 29 to 31 have offset 7
        // and would give answer 6 + 7 + 7 = 20.
        if (MainActivity.currentNote == 6 && StartActivity.difficulty == "Hard") {
            MainActivity.currentSymbol = randomInt(MainActivity.baseCount - 4);
        }
        else {
            MainActivity.currentSymbol = randomInt(MainActivity.baseCount);
        }
        this.noteImage.setImageResource(MainActivity.noteImageIds[MainActivity.currentNote]);
        this.symbolImage.setImageResource(MainActivity.symbolImageIds[MainActivity.currentSymbol]);
        // Ends the round on a timer thread and returns RESULT_OK.
        MainActivity.timer.schedule(new TimerTask() {
            @Override
            public void run() {
                final Intent intent = new Intent();
                MainActivity.this.setResult(RESULT_OK, intent);
                MainActivity.this.finish();
            }
        }, duration);
        // Updates textTimeout once a second over the same duration and shows Done when the time
        // runs out.
        this.countdown = new CountDownTimer(duration, 1000L) {
            public TextView timeLabel;
            
            {
                // The label is looked up once in the instance initializer rather than on every
                // tick.
                this.timeLabel = (TextView)MainActivity.this.findViewById(R.id.textTimeout);
            }
            
            @Override
            public void onTick(final long millisUntilFinished) {
                // Whole minutes left and the seconds beyond them. For example, 75000 ms gives 1
                // and sec 15, shown as "1:15". 65000 ms shows "1:05".
                final long minutesLeft = millisUntilFinished / 60000L;
                final long sec = (millisUntilFinished - minutesLeft * 60000L) / 1000L;
                // Seconds under 10 get a leading zero. Red is set only in this branch, when no
                // minutes remain: under 7 s for the 1-minute limit, under 4 s for 30 s and from 9
                // s for 5 minutes. The color is never set back.
                if (sec < 10L) {
                    this.timeLabel.setText(minutesLeft + ":0" + sec);
                    if (minutesLeft == 0L) {
                        if (StartActivity.timeLimit == 5 && sec < 11L) {
                            this.timeLabel.setTextColor(Color.RED);
                        }
                        if (StartActivity.timeLimit == 1 && sec < 7L) {
                            this.timeLabel.setTextColor(Color.RED);
                        }
                        if (StartActivity.timeLimit == 30 && sec < 4L) {
                            this.timeLabel.setTextColor(Color.RED);
                        }
                    }
                }
                else {
                    this.timeLabel.setText(minutesLeft + ":" + sec);
                }
            }
            
            @Override
            public void onFinish() {
                this.timeLabel.setText("Done");
            }
        }.start();
        // Buttons NI through ZO pass 0 to 6, and checkAnswer compares that value with the answer
        // folded into 0 to 6.
        buttonNI.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View v) {
                checkAnswer(MainActivity.this, MainActivity.currentNote, MainActivity.currentSymbol, 0);
            }
        });
        buttonPa.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View v) {
                checkAnswer(MainActivity.this, MainActivity.currentNote, MainActivity.currentSymbol, 1);
            }
        });
        buttonVu.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View v) {
                checkAnswer(MainActivity.this, MainActivity.currentNote, MainActivity.currentSymbol, 2);
            }
        });
        buttonGa.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View v) {
                checkAnswer(MainActivity.this, MainActivity.currentNote, MainActivity.currentSymbol, 3);
            }
        });
        buttonDi.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View v) {
                checkAnswer(MainActivity.this, MainActivity.currentNote, MainActivity.currentSymbol, 4);
            }
        });
        buttonKe.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View v) {
                checkAnswer(MainActivity.this, MainActivity.currentNote, MainActivity.currentSymbol, 5);
            }
        });
        buttonZo.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View v) {
                checkAnswer(MainActivity.this, MainActivity.currentNote, MainActivity.currentSymbol, 6);
            }
        });
    }
    
    /**
     * Scores one press. note is the shown note and symbol indexes the symbol tables. The answer
     * is note + 7 + offset. For example, note 2 with offset 1 gives 10, so button 3 (10 - 7)
     * counts as correct.
     */
    public static void checkAnswer(final MainActivity activity, final int note, final int symbol, final int pressedNote) {
        // For example, note 5 with symbol 21 (offset 5) gives 17, and button 3 (17 - 14) is
        // correct.
        final int answer = note + 7 + MainActivity.noteOffsets[symbol];
        final TextView wrongLabel = (TextView)activity.findViewById(R.id.textViewGresite);
        final TextView correctLabel = (TextView)activity.findViewById(R.id.textViewCorecte);
        final TextView accuracyLabel = (TextView)activity.findViewById(R.id.textViewAcuratete);
        final TextView scoreLabel = (TextView)activity.findViewById(R.id.textViewScor);
        // Fresh players are made on every press, one for the answer's sound from soundIds and one
        // for the error sound; the loop below releases both.
        final MediaPlayer correctSound = MediaPlayer.create(activity, MainActivity.soundIds[answer]);
        final MediaPlayer wrongSound = MediaPlayer.create(activity, R.raw.error);
        if (correctSound.isPlaying()) {
            correctSound.seekTo(0);
        }
        if (wrongSound.isPlaying()) {
            wrongSound.seekTo(0);
        }
        // The same note counts as correct in any of the three octaves
        if (pressedNote == answer || pressedNote == answer - 7 || pressedNote == answer - 14) {
            ++MainActivity.correctCount;
            // The label of the counter that just changed turns teal_200 and the other turns black.
            wrongLabel.setTextColor(activity.getResources().getColor(R.color.black));
            correctLabel.setTextColor(activity.getResources().getColor(R.color.teal_200));
            // A new pair is drawn by the same rules as in onCreate. After a wrong press the same
            // pair stays on screen.
            MainActivity.currentNote = randomInt(6);
            if (MainActivity.currentNote == 6 && StartActivity.difficulty == "Hard") {
                MainActivity.currentSymbol = randomInt(MainActivity.baseCount - 4);
            }
            else {
                MainActivity.currentSymbol = randomInt(MainActivity.baseCount);
            }
            activity.noteImage.setImageResource(MainActivity.noteImageIds[MainActivity.currentNote]);
            activity.symbolImage.setImageResource(MainActivity.symbolImageIds[MainActivity.currentSymbol]);
            // Sound plays only when soundSetting is "On", but both players are still created and
            // released either way.
            if (StartActivity.soundSetting == "On") {
                correctSound.start();
            }
        }
        else {
            ++MainActivity.wrongCount;
            wrongLabel.setTextColor(activity.getResources().getColor(R.color.teal_200));
            correctLabel.setTextColor(activity.getResources().getColor(R.color.black));
            if (StartActivity.soundSetting == "On") {
                wrongSound.start();
            }
        }
        // Each player is released once it has played, or at once when it does not play.
        for (final MediaPlayer player : new MediaPlayer[]{ correctSound, wrongSound }) {
            if (player.isPlaying()) {
                player.setOnCompletionListener(MediaPlayer::release);
            }
            else {
                player.release();
            }
        }
        // Points per correct answer at full accuracy: 200 for 30 s, 100 for 1 min, 20 for 5 min
        // and 0 for any other limit.
        int multiplier = 0;
        if (StartActivity.timeLimit == 30) {
            multiplier = 200;
        }
        if (StartActivity.timeLimit == 1) {
            multiplier = 100;
        }
        if (StartActivity.timeLimit == 5) {
            multiplier = 20;
        }
        // Integer percent. The sum is at least 1 because one counter was just raised, so it never
        // divides by zero. For example, 8 correct and 2 wrong give 80, and with the 30-second
        // limit the score is 80 * 8 * 200 / 100 = 1280.
        MainActivity.accuracy = MainActivity.correctCount * 100 / (MainActivity.wrongCount + MainActivity.correctCount);
        StartActivity.currentScore = MainActivity.accuracy * MainActivity.correctCount * multiplier / 100;
        // Every press overwrites the slot for the current difficulty, so StartActivity holds this
        // round's latest totals when the activity ends.
        if (StartActivity.difficulty == "Easy") {
            StartActivity.lastScores[0] = StartActivity.currentScore;
            StartActivity.accuracies[0] = MainActivity.accuracy;
            StartActivity.correctCounts[0] = MainActivity.correctCount;
            StartActivity.wrongCounts[0] = MainActivity.wrongCount;
        }
        if (StartActivity.difficulty == "Medium") {
            StartActivity.lastScores[1] = StartActivity.currentScore;
            StartActivity.accuracies[1] = MainActivity.accuracy;
            StartActivity.correctCounts[1] = MainActivity.correctCount;
            StartActivity.wrongCounts[1] = MainActivity.wrongCount;
        }
        if (StartActivity.difficulty == "Hard") {
            StartActivity.lastScores[2] = StartActivity.currentScore;
            StartActivity.accuracies[2] = MainActivity.accuracy;
            StartActivity.correctCounts[2] = MainActivity.correctCount;
            StartActivity.wrongCounts[2] = MainActivity.wrongCount;
        }
        wrongLabel.setText(String.valueOf(MainActivity.wrongCount));
        correctLabel.setText(String.valueOf(MainActivity.correctCount));
        accuracyLabel.setText(String.valueOf(MainActivity.accuracy + "%"));
        scoreLabel.setText(String.valueOf(StartActivity.currentScore));
        wrongLabel.setText(String.valueOf(MainActivity.wrongCount));
    }
    
    /**
     * Returns a value from 0 to max inclusive; for example, randomInt(6) calls nextInt(7). max
     * must be at least 0, because nextInt rejects a bound of 0 or less. A new Random is built on
     * each call.
     */
    public static int randomInt(final int max) {
        final int min = 0;
        return new Random().nextInt(max - min + 1) + min;
    }
    
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        final Intent intent = new Intent();
        this.setResult(RESULT_OK, intent);
        // Cancelling the static timer stops its scheduled task from finishing the activity again
        // after the back press.
        MainActivity.timer.cancel();
        this.finish();
    }
    
    @Override
    public final void onDestroy() {
        // Stops the round's timer thread and countdown however the screen ends.
        MainActivity.timer.cancel();
        this.countdown.cancel();
        super.onDestroy();
    }
}
