/*
 * Runs the start screen of a game. Radio groups choose difficulty, time limit and sound and write
 * them into static fields, and a button launches MainActivity for a result. Choices and
 * per-difficulty statistics are stored as Gson JSON strings in the "sharedPrefs" SharedPreferences
 * file. checkButton saves the selection indices that onCreate restores. onActivityResult handles
 * request code 2: it adds the finished round to a 50-slot score history and saves it.
 * refreshStatistics reloads the active difficulty's numbers and history into the static arrays,
 * the text views and the line chart.
 */
package com.evvetix.psaltic;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;

import compat.CompatActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class StartActivity extends CompatActivity {

	/**
	 * Holds "Easy", "Medium" or "Hard". This class only assigns string literals here, so the ==
	 * comparisons below match because identical literals are the same interned object. A string
	 * built at runtime with equal text would fail every one of those checks.
	 */
	public static String difficulty = "Easy";
	/**
	 * Set to 30, 1 or 5 from the time radio group. It stays 30 until a selection is read.
	 */
	public static Integer timeLimit = 30;
	public static String soundSetting = "On";
	/**
	 * Read once a round returns, and pushed to the front of the active difficulty's history.
	 */
	public static int currentScore = 0;
	/**
	 * Fifty slots with index 0 the newest round and index 49 the oldest. refreshStatistics
	 * replaces this array object with the saved one whenever a saved history exists.
	 */
	public static int[] scoreHistoryEasy = {0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0};
	public static int[] scoreHistoryMedium = {0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0};
	public static int[] scoreHistoryHard = {0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0};
	/**
	 * These five arrays are indexed 0 Easy, 1 Medium, 2 Hard. refreshStatistics fills them from
	 * preferences, and onActivityResult saves them.
	 */
	public static int[] bestScores = {0,0,0};
	public static int[] lastScores = {0,0,0};
	public static int[] accuracies = {0,0,0};
	public static int[] correctCounts = {0,0,0};
	public static int[] wrongCounts = {0,0,0};
	public AdView adView;
	
	/**
	 * Reverses the array so the oldest value gets x 0 and the newest gets the largest x. For a
	 * 50-slot history, entry j=0 takes arr[49] and entry j=49 takes arr[0], so the latest round is
	 * plotted at the right edge.
	 */
	public static ArrayList<Entry> toChartEntries(int[] arr) {
		ArrayList<Entry> pointValues = new ArrayList<>();
        int dataLength = arr.length;
        for (int j = 0; j < arr.length; j ++) {
        	pointValues.add(new Entry(j, arr[dataLength - j - 1]));
        }
        return pointValues;
}
	/**
	 * Runs when a launched activity finishes. It acts only on the round started with request code
	 * 2: it updates the best score, shifts the history, redraws the chart and statistics, and
	 * saves the active difficulty's values.
	 */
	@Override
	public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		
		super.onActivityResult(requestCode, resultCode, data);
		
		final TextView myTextScore = findViewById(R.id.textViewScoreValue);
		final TextView myTextBestScore = findViewById(R.id.textViewBestScoreValue);
		 
		// Code 2 is the request code passed by the start button's startActivityForResult.
		if (requestCode == 2) {
			myTextScore.setText(String.valueOf(currentScore));
			
			if(difficulty == "Easy") {
				// Compares against lastScores rather than currentScore, so the best score rises
				// only if lastScores[0] already holds the finished round's score by the time this
				// runs.
				if(bestScores[0] < lastScores[0]) {
					bestScores[0] = lastScores[0];
					myTextBestScore.setText(String.valueOf(bestScores[0]));
				}
				
			    // Walks from the end toward the front so that no slot is overwritten before it is
			    // copied. For k=0 slot 49 takes slot 48, and for k=48 slot 1 takes slot 0. The
			    // final pass, k=49, puts currentScore in slot 0. For example, [7,5,…,2] becomes
			    // [current,7,5,…] and the old slot-49 value is dropped.
			    for(int k = 0; k < 50; k++) {
			    	if(k < 49) {
			    		scoreHistoryEasy[49-k] = scoreHistoryEasy[48-k];
					} else {
						scoreHistoryEasy[0] = currentScore;
					}
				}
			}
			
			if(difficulty == "Medium") {
				if(bestScores[1] < lastScores[1]) {
					bestScores[1] = lastScores[1];
					myTextBestScore.setText(String.valueOf(bestScores[1]));
				}
				
				for(int k = 0; k < 50; k++) {
					if(k < 49) {
						scoreHistoryMedium[49-k] = scoreHistoryMedium[48-k];
					} else {
						scoreHistoryMedium[0] = currentScore;
					}
				}
			}
			
			if(difficulty == "Hard") {
				if(bestScores[2] < lastScores[2]) {
					bestScores[2] = lastScores[2];
					myTextBestScore.setText(String.valueOf(bestScores[2]));
				}
				
				for(int k = 0; k < 50; k++) {
					if(k < 49) {
						scoreHistoryHard[49-k] = scoreHistoryHard[48-k];
					} else {
						scoreHistoryHard[0] = currentScore;
					}
				}
			}
			
			// Starts from the Easy history and is replaced by whichever difficulty matches below.
			final LineChart chart = (LineChart) findViewById(R.id.line_chart);
			LineDataSet set = new LineDataSet(toChartEntries(scoreHistoryEasy));
		
			final TextView myTextViewScore = (TextView)findViewById(R.id.textViewScoreValue);
			final TextView myTextViewAccuracy = (TextView)findViewById(R.id.textViewAccuracyValue);
			final TextView myTextViewCorrect = (TextView)findViewById(R.id.textViewCorrectValue);
			final TextView myTextViewWrong = (TextView)findViewById(R.id.textViewWrongValue);
			
			if(difficulty == "Easy") {	
				set = new LineDataSet(toChartEntries(scoreHistoryEasy));
				// This overwrites the score text set from currentScore above, because both calls
				// target textViewScoreValue.
				myTextViewScore.setText(String.valueOf(lastScores[0]));
				myTextViewAccuracy.setText(String.valueOf(accuracies[0]) + "%");
				myTextViewCorrect.setText(String.valueOf(correctCounts[0]));
				myTextViewWrong.setText(String.valueOf(wrongCounts[0]));
							
			}
			
			if(difficulty == "Medium") {			
				set = new LineDataSet(toChartEntries(scoreHistoryMedium));
				myTextViewScore.setText(String.valueOf(lastScores[1]));
				myTextViewAccuracy.setText(String.valueOf(accuracies[1]) + "%");
				myTextViewCorrect.setText(String.valueOf(correctCounts[1]));
				myTextViewWrong.setText(String.valueOf(wrongCounts[1]));
			}
			
			if(difficulty == "Hard") {		
				set = new LineDataSet(toChartEntries(scoreHistoryHard));
				myTextViewScore.setText(String.valueOf(lastScores[2]));
				myTextViewAccuracy.setText(String.valueOf(accuracies[2]) + "%");
				myTextViewCorrect.setText(String.valueOf(correctCounts[2]));
				myTextViewWrong.setText(String.valueOf(wrongCounts[2]));
			}
					
			// Sets a 3 dp line width, converted to pixels for the current screen density.
			set.mLineWidth = Utils.convertDpToPixel(3f);
			// use black for both color lists of the data set
			if (set.mColors == null) {
				set.mColors = new ArrayList<>();
			}
			// Clearing first leaves exactly one colour, so every line segment and circle is drawn
			// black.
			set.mColors.clear();
			set.mColors.add(getResources().getColor(R.color.black));
			if (set.mCircleColors == null) {
				set.mCircleColors = new ArrayList<>();
			}
			set.mCircleColors.clear();
			set.mCircleColors.add(getResources().getColor(R.color.black));
			 
			final LineData lineData = new LineData(set);
			chart.setData(lineData);
			
			// save new score to shared preferences
    	    SharedPreferences sharedPrefs = this.getSharedPreferences("sharedPrefs", MODE_PRIVATE);
    	    SharedPreferences.Editor editor = sharedPrefs.edit();
    	    
    	    Gson gson = new Gson();
    	    
    	    // put history array as json array    
    	    String json1 = gson.toJson(bestScores[0]);
    	    String json2 = gson.toJson(bestScores[1]);
    	    String json3 = gson.toJson(bestScores[2]);
    	    // Score histories serialize as JSON arrays, for example [12,0,…]. The single values
    	    // serialize as bare numbers such as 12.
    	    String json4 = gson.toJson(scoreHistoryEasy);
    	    String json5 = gson.toJson(scoreHistoryMedium);
    	    String json6 = gson.toJson(scoreHistoryHard);
    	    
    	    String json7 = gson.toJson(lastScores[0]);
    	    String json8 = gson.toJson(lastScores[1]);
    	    String json9 = gson.toJson(lastScores[2]);
    	    
    	    String json10 = gson.toJson(accuracies[0]);
    	    String json11 = gson.toJson(accuracies[1]);
    	    String json12 = gson.toJson(accuracies[2]);
    	    
    	    String json13 = gson.toJson(correctCounts[0]);
    	    String json14 = gson.toJson(correctCounts[1]);
    	    String json15 = gson.toJson(correctCounts[2]);
    	    
    	    String json16 = gson.toJson(wrongCounts[0]);
    	    String json17 = gson.toJson(wrongCounts[1]);
    	    String json18 = gson.toJson(wrongCounts[2]);
    	    
    	    // Only the active difficulty's six keys are written. These key names must match the
    	    // reads in refreshStatistics exactly, including "scoreHistoryMedim".
    	    if (difficulty == "Easy") {
    	    	editor.putString("scoreHistoryEasy", json4); 
       	        editor.putString("bestScoreEasy", json1);
       	        editor.putString("lastScoreEasy", json7);
       	        editor.putString("accuracyEasy", json10);
       	        editor.putString("correctEasy", json13);
       	        editor.putString("wrongEasy", json16);
    	    }
    	    
    	    if (difficulty == "Medium") {
    	    	editor.putString("scoreHistoryMedim", json5); 
       	        editor.putString("bestScoreMedium", json2);
       	        editor.putString("lastScoreMedium", json8);
       	        editor.putString("accuracyMedium", json11);
       	        editor.putString("correctMedium", json14);
       	        editor.putString("wrongMedium", json17);
    	    }
    	    
    	    if (difficulty == "Hard") {
    	    	editor.putString("scoreHistoryHard", json6); 
       	        editor.putString("bestScoreHard", json3);
       	        editor.putString("lastScoreHard", json9);
       	        editor.putString("accuracyHard", json12);
       	        editor.putString("correctHard", json15);
       	        editor.putString("wrongHard", json18);
    	    }
    	    
    	    // apply updates the in-memory preferences at once and writes to disk in the
    	    // background, so the next refreshStatistics already sees these values.
    	    editor.apply();
		}
		
	}
	
    /**
     * Builds the screen and restores the saved radio selections. It copies the checked buttons
     * into the static fields, loads an ad and shows the stored statistics. Finally it wires the
     * start button and the difficulty group listener.
     */
    @Override
    
    public final void onCreate(Bundle savedInstanceState) {
    
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start_layout);
        
        Button startButton = (Button) findViewById(R.id.buttonStart);
        final RadioGroup myRadioGroupTime = (RadioGroup) findViewById(R.id.radioGroupTime);
        final RadioGroup myRadioGroupSound = (RadioGroup) findViewById(R.id.radioGroupSound);
        final RadioGroup myRadioGroup = (RadioGroup) findViewById(R.id.radioGroup);
        
        SharedPreferences sharedPrefs2 = this.getSharedPreferences("sharedPrefs", MODE_PRIVATE);
	    Gson gson = new Gson();
	    
	    // checkButton stores these as JSON integer strings 0, 1 or 2. They are null if nothing was
	    // ever saved.
	    String json1 = sharedPrefs2.getString("radioLevel", null);
	    String json2 = sharedPrefs2.getString("radioTime", null);
	    String json3 = sharedPrefs2.getString("radioSound", null);
	    
	    Type intType = new IntegerTypeToken().getType();
	    
	    // Requests a banner ad with default request settings.
	    adView = (AdView) findViewById(R.id.adView1);
	    AdRequest.Builder builder = new AdRequest.Builder();
	    AdRequest adRequest = new AdRequest(builder);
        adView.loadAd(adRequest);
	    
	    // Gson returns null for a null JSON string, so on first launch these stay null and the
	    // layout's default checked buttons stay in effect.
	    Integer levelValue = gson.fromJson(json1, intType);
	    Integer timeValue = gson.fromJson(json2, intType);
	    Integer soundValue = gson.fromJson(json3, intType);
	    
	    RadioButton radioButtonOne = (RadioButton) findViewById(R.id.radio_one);
	    RadioButton radioButtonTwo = (RadioButton) findViewById(R.id.radio_two);
	    RadioButton radioButtonThree = (RadioButton) findViewById(R.id.radio_three);
	    
	    // Index 0, 1 and 2 map to radio_one, radio_two and radio_three, the same order checkButton
	    // uses when it saves.
	    if (levelValue != null) {
	    	
	    	if (levelValue == 0) {
		    	radioButtonOne.setChecked(true);
		    }
		    if (levelValue == 1) {
		    	radioButtonTwo.setChecked(true);
		    }
		    if (levelValue == 2) {
		    	radioButtonThree.setChecked(true);
		    }
	    }
	    
	    RadioButton radioButtonTime30s = (RadioButton) findViewById(R.id.radio_30s);
	    RadioButton radioButtonTime1m = (RadioButton) findViewById(R.id.radio_1m);
	    RadioButton radioButtonTime5m = (RadioButton) findViewById(R.id.radio_5m);
	    
	    if (timeValue != null) {
	    	if (timeValue == 0) {
	    		radioButtonTime30s.setChecked(true);
		    }
		    if (timeValue == 1) {
		    	radioButtonTime1m.setChecked(true);
		    }
		    if (timeValue == 2) {
		    	radioButtonTime5m.setChecked(true);
		    }
	    }
	    
	    RadioButton soundOn = (RadioButton) findViewById(R.id.soundOn);
	    RadioButton soundOff = (RadioButton) findViewById(R.id.soundOff);
	    
	    if (soundValue != null) {
	    	if (soundValue == 0) {
	    		soundOn.setChecked(true);
		    }
		    if (soundValue == 1) {
		    	soundOff.setChecked(true);
		    }
	    }
	    
	    // get selected radio button from radioGroups
        int selectedIdTime = myRadioGroupTime.getCheckedRadioButtonId();
        int selectedIdSound = myRadioGroupSound.getCheckedRadioButtonId();
        int selectedId = myRadioGroup.getCheckedRadioButtonId();
	    
	    // If a group has no checked button its id is -1, nothing matches, and the static field
	    // keeps its previous value.
	    if (selectedIdTime == R.id.radio_30s) {
    		timeLimit = 30;
    	} 
        
    	if (selectedIdTime == R.id.radio_1m) {
    		timeLimit = 1;
    	}
    	
    	if (selectedIdTime == R.id.radio_5m) {
    		timeLimit = 5;
    	}
    	
	    if (selectedId == R.id.radio_one) {
    		difficulty = "Easy";
    	} 
        
    	if (selectedId == R.id.radio_two) {
    		difficulty = "Medium";
    	}
    	
    	if (selectedId == R.id.radio_three) {
    		difficulty = "Hard";
    	}
    	
    	if (selectedIdSound == R.id.soundOn) {
    		soundSetting = "On";
    	} 
        
    	if (selectedIdSound == R.id.soundOff) {
    		soundSetting = "Off";
    	}
    	
	    // Must run after difficulty is set, because it loads and displays only that difficulty's
	    // statistics.
	    refreshStatistics();
	    
	    startButton.setOnClickListener(new View.OnClickListener() {
	        @Override
	        public void onClick(View v) {
	    	    Intent intent = new Intent(StartActivity.this, MainActivity.class);
	    	    // Request code 2 is what onActivityResult checks when the round returns.
	    	    startActivityForResult(intent, 2);
	        }
	    });
	    
	    // add on checked listener on radio group
        myRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
  
            // on checked change
            @Override
  
            public void onCheckedChanged(RadioGroup group,
                                         int checkedId)
            {
  
                // get selected radio button from radioGroup
                RadioButton radioButton = (RadioButton) findViewById(checkedId);
  
                // update the text in TextView to display selected radio button
                Toast.makeText(getApplicationContext(), radioButton.getText(), Toast.LENGTH_SHORT).show();
                
                // Only the difficulty and the displayed statistics change here. The choice is
                // saved to preferences by checkButton.
                if (checkedId == R.id.radio_one) {
            		difficulty = "Easy";
            	}
            	
            	if (checkedId == R.id.radio_two) {
            		difficulty = "Medium";
            	}
            	
            	if (checkedId == R.id.radio_three) {
            		difficulty = "Hard";
            	}
            	
            	refreshStatistics();
            }
  
        });
        
       
        
    }
    
    /**
     * Handles the four menu entries. Each one starts an activity or an app chooser, and control
     * then passes on to the superclass.
     */
    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {

		if (item.getItemId() == R.id.share_id) {

			// The shared text is the store listing link built from this app's package name.
			final String appPackageName = getApplicationContext().getPackageName();

			String appUrl;
			try {
			    appUrl = "https://play.google.com/store/apps/details?id=" + appPackageName;
			} catch (ActivityNotFoundException anfe) {
			    appUrl = "https://play.google.com/store/apps/details?id=" + appPackageName;
			}
			
			// A plain-text ACTION_SEND wrapped in a chooser, so the user picks the app that
			// receives the link.
			final Intent myIntent = new Intent(Intent.ACTION_SEND);
			myIntent.setType("text/plain");
			final String subjectText = "Your subject here";
			myIntent.putExtra(Intent.EXTRA_SUBJECT, subjectText);
			myIntent.putExtra(Intent.EXTRA_TEXT, appUrl);
			startActivity(Intent.createChooser(myIntent, "Share using:"));
		}
		
		if (item.getItemId() == R.id.about_id) {
			// Opens the info activity with no extras.
			final Intent intent = new Intent(StartActivity.this, info.class);
			startActivity(intent);
		}
		
		if (item.getItemId() == R.id.mail_id) {
			// EXTRA_EMAIL needs a String array of recipients. The chooser lists the apps that can
			// handle plain-text sends.
			final Intent testIntent = new Intent(Intent.ACTION_SEND);
			testIntent.setType("text/plain");
			final String[] mail = new String[]{"contact@app.example"};
			final String subject = "Subject";
			final String text = "Text";

			testIntent.putExtra(Intent.EXTRA_EMAIL, mail);
			testIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
			testIntent.putExtra(Intent.EXTRA_TEXT, text);
			final Intent mailer = Intent.createChooser(testIntent, "Send e-mail...");
			startActivity(mailer);
		}
		
		if (item.getItemId() == R.id.problem_id) {
			final Intent testIntent = new Intent(Intent.ACTION_SEND);
			testIntent.setType("text/plain");
			final String[] mail = new String[]{"contact@app.example"};
			final String subject = "Loan Optimizer issue report";
			final String text = "Text";

			testIntent.putExtra(Intent.EXTRA_EMAIL, mail);
			testIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
			testIntent.putExtra(Intent.EXTRA_TEXT, text);
			final Intent mailer = Intent.createChooser(testIntent, "Send issue report...");
			startActivity(mailer);
		}
	 
        return super.onOptionsItemSelected(item);
       
		
    }
    
    /**
     * The lint suppression allows a layout-typed id to be passed to MenuInflater.inflate, which
     * expects a menu resource.
     */
    @SuppressLint("ResourceType")
	@Override
    public final boolean onCreateOptionsMenu(final Menu menu) {

		final MenuInflater inflater = getMenuInflater();

		// Inflating adds the share, about, mail and problem items that onOptionsItemSelected
		// matches by id.
		inflater.inflate(R.layout.menu, menu);

		final MenuItem about = menu.findItem(R.id.about_id);
		final MenuItem share = menu.findItem(R.id.share_id);
		final MenuItem mail = menu.findItem(R.id.mail_id);
		final MenuItem problem = menu.findItem(R.id.problem_id);
		
		return super.onCreateOptionsMenu(menu);

	}
    
    
    /**
     * Reads all three radio groups, updates the static fields, refreshes the statistics and saves
     * each selection as an index under radioLevel, radioTime and radioSound. onCreate reads those
     * keys back.
     */
    public void checkButton(View view) {
        // Check which radio button has been clicked
    	
    	RadioGroup myRadioGroup = (RadioGroup) findViewById(R.id.radioGroup);
    	RadioGroup myRadioGroupTime = (RadioGroup) findViewById(R.id.radioGroupTime);
    	RadioGroup myRadioGroupSound = (RadioGroup) findViewById(R.id.radioGroupSound);
    	
    	int selectedId = myRadioGroup.getCheckedRadioButtonId();
    	int selectedIdTime = myRadioGroupTime.getCheckedRadioButtonId();
    	int selectedIdSound = myRadioGroupSound.getCheckedRadioButtonId();
    	
    	Integer difficultyValue = 0;
    	Integer timeValue = 0;
    	Integer soundValue = 0;
    	
    	// The final else catches every other id, including -1 for no selection. For example, an
    	// unchecked time group gives timeLimit 5 and saved index 2. Difficulty falls back to Hard
    	// and sound to Off in the same way.
    	if (selectedIdTime == R.id.radio_30s) {
    		timeLimit = 30;
    		timeValue = 0;
    	} 
        
    	else if (selectedIdTime == R.id.radio_1m) {
    		timeLimit = 1;
    		timeValue = 1;
    	}
    	
    	else {
    		timeLimit = 5;
    		timeValue = 2;
    	}
    	
    	if (selectedId == R.id.radio_one) {
    		difficulty = "Easy";
    		difficultyValue = 0;
    	} 
        
    	else if (selectedId == R.id.radio_two) {
    		difficulty = "Medium";
    		difficultyValue = 1;
    	}
    	
    	else {
    		difficulty = "Hard";
    		difficultyValue = 2;
    	}
    	
    	if (selectedIdSound == R.id.soundOn) {
    		soundSetting = "On";
    		soundValue = 0;
    	} 
        
    	else {
    		soundSetting = "Off";
    		soundValue = 1;
    	}
    	
    	// Runs before saving, so the statistics shown already match the newly chosen difficulty.
    	refreshStatistics();
    	
    	//create sharedPreferences variable
	    SharedPreferences sharedPrefs2 = this.getSharedPreferences("sharedPrefs", MODE_PRIVATE);
	    SharedPreferences.Editor editer = sharedPrefs2.edit();
	    
	    Gson gson = new Gson();
	    
	    // put selections as json variables    
	    String json1 = gson.toJson(difficultyValue);
	    String json2 = gson.toJson(timeValue);
	    String json3 = gson.toJson(soundValue);
	    
	    // save selections to shared preferences
	    editer.putString("radioLevel", json1); 
	    editer.putString("radioTime", json2); 
	    editer.putString("radioSound", json3);
	    // The saved indices must keep the 0, 1, 2 order that onCreate maps back to buttons.
	    editer.apply();
    	
    	
    }
    
    @Override
    public final void onResume() {
        super.onResume();	
    }
    
    /**
     * Loads the active difficulty's best, last, accuracy, correct and wrong values and shows them,
     * or shows zeros if none are saved. It then loads all three saved histories into the static
     * arrays and redraws the chart with the active one.
     */
    public final void refreshStatistics() {
    	
    	final TextView myTextViewBest = (TextView)findViewById(R.id.textViewBestScoreValue);
		final TextView myTextViewScore = (TextView)findViewById(R.id.textViewScoreValue);
		final TextView myTextViewAccuracy = (TextView)findViewById(R.id.textViewAccuracyValue);
		final TextView myTextViewCorrect = (TextView)findViewById(R.id.textViewCorrectValue);
		final TextView myTextViewWrong = (TextView)findViewById(R.id.textViewWrongValue);
        //create sharedPreferences variable
	    SharedPreferences sharedPrefs2 = this.getSharedPreferences("sharedPrefs", MODE_PRIVATE);
	    
	    Gson gson = new Gson();
	    
	    // Retrieve the stored values
	    
	    String json1 = sharedPrefs2.getString("scor", null);
	    
	    
	    // These key names must match the writes in onActivityResult, including
	    // "scoreHistoryMedim".
	    String json51 = sharedPrefs2.getString("scoreHistoryEasy", null);
	    String json52 = sharedPrefs2.getString("scoreHistoryMedim", null);
	    String json53 = sharedPrefs2.getString("scoreHistoryHard", null);
	    
	    
	    String json61 = sharedPrefs2.getString("bestScoreEasy", null);
	    String json62 = sharedPrefs2.getString("bestScoreMedium", null);
	    String json63 = sharedPrefs2.getString("bestScoreHard", null);
	    
	    String json71 = sharedPrefs2.getString("lastScoreEasy", null);
	    String json72 = sharedPrefs2.getString("lastScoreMedium", null);
	    String json73 = sharedPrefs2.getString("lastScoreHard", null);
	    
	    String json81 = sharedPrefs2.getString("accuracyEasy", null);
	    String json82 = sharedPrefs2.getString("accuracyMedium", null);
	    String json83 = sharedPrefs2.getString("accuracyHard", null);
	    
	    String json91 = sharedPrefs2.getString("correctEasy", null);
	    String json92 = sharedPrefs2.getString("correctMedium", null);
	    String json93 = sharedPrefs2.getString("correctHard", null);
	    
	    String json101 = sharedPrefs2.getString("wrongEasy", null);
	    String json102 = sharedPrefs2.getString("wrongMedium", null);
	    String json103 = sharedPrefs2.getString("wrongHard", null);
	    
	    // The scalar values were saved as JSON numbers. Gson's String adapter returns a number
	    // token as its text, so 42 reads as "42" and is then parsed with Integer.parseInt.
	    Type type = new StringTypeToken().getType();
	    Type type2 = new IntArrayTypeToken().getType();
	    
	    String score = gson.fromJson(json1, type);
	    
	    
	    if (difficulty == "Easy") {
	    	String bestScore = gson.fromJson(json61, type);
	    	String lastScore = gson.fromJson(json71, type);
	    	String scoreAccuracy = gson.fromJson(json81, type);
	    	String scoreCorrect = gson.fromJson(json91, type);
	    	String scoreWrong = gson.fromJson(json101, type);
	    	
	    	// lastScore serves as the marker for the whole group. onActivityResult writes all five
	    	// keys in the same edit, and if one were missing, Integer.parseInt would throw on a
	    	// null argument.
	    	if (lastScore != null) {
	    		bestScores[0] = Integer.parseInt(bestScore);
	    		lastScores[0] = Integer.parseInt(lastScore);
	    		accuracies[0] = Integer.parseInt(scoreAccuracy);
	    		correctCounts[0] = Integer.parseInt(scoreCorrect);
	    		wrongCounts[0] = Integer.parseInt(scoreWrong);
	    		myTextViewBest.setText(String.valueOf(bestScores[0]));
	    		myTextViewScore.setText(String.valueOf(lastScores[0]));
	    		myTextViewAccuracy.setText(String.valueOf(accuracies[0]) + "%");
	    		myTextViewCorrect.setText(String.valueOf(correctCounts[0]));
	    		myTextViewWrong.setText(String.valueOf(wrongCounts[0]));
	    		
	    		
	    	} else {
	    		myTextViewBest.setText(String.valueOf(0));
	    		myTextViewScore.setText(String.valueOf(0));
	    		myTextViewAccuracy.setText(String.valueOf(0) + "%");
	    		myTextViewCorrect.setText(String.valueOf(0));
	    		myTextViewWrong.setText(String.valueOf(0));
	    		
	    	}
	    }
	    
	    if (difficulty == "Medium") {
	    	String bestScore = gson.fromJson(json62, type);
	    	String lastScore = gson.fromJson(json72, type);
	    	String scoreAccuracy = gson.fromJson(json82, type);
	    	String scoreCorrect = gson.fromJson(json92, type);
	    	String scoreWrong = gson.fromJson(json102, type);
	    	
	    	if (lastScore != null) {
	    		bestScores[1] = Integer.parseInt(bestScore);
	    		lastScores[1] = Integer.parseInt(lastScore);
	    		accuracies[1] = Integer.parseInt(scoreAccuracy);
	    		correctCounts[1] = Integer.parseInt(scoreCorrect);
	    		wrongCounts[1] = Integer.parseInt(scoreWrong);
	    		
		    	myTextViewBest.setText(String.valueOf(bestScores[1]));
		    	myTextViewScore.setText(String.valueOf(lastScores[1]));
		    	myTextViewAccuracy.setText(String.valueOf(accuracies[1]) + "%");
		    	myTextViewCorrect.setText(String.valueOf(correctCounts[1]));
		    	myTextViewWrong.setText(String.valueOf(wrongCounts[1]));
	    	} else {
	    		myTextViewBest.setText(String.valueOf(0));
	    		myTextViewScore.setText(String.valueOf(0));
	    		myTextViewAccuracy.setText(String.valueOf(0) + "%");
	    		myTextViewCorrect.setText(String.valueOf(0));
	    		myTextViewWrong.setText(String.valueOf(0));
	    	}
	    }
	    
	    if (difficulty == "Hard") {
	    	String bestScore = gson.fromJson(json63, type);
	    	String lastScore = gson.fromJson(json73, type);
	    	String scoreAccuracy = gson.fromJson(json83, type);
	    	String scoreCorrect = gson.fromJson(json93, type);
	    	String scoreWrong = gson.fromJson(json103, type);
	    	
	    	if (lastScore != null) {
	    		bestScores[2] = Integer.parseInt(bestScore);
	    		lastScores[2] = Integer.parseInt(lastScore);
	    		accuracies[2] = Integer.parseInt(scoreAccuracy);
	    		correctCounts[2] = Integer.parseInt(scoreCorrect);
	    		wrongCounts[2] = Integer.parseInt(scoreWrong);
	    		
		    	myTextViewBest.setText(String.valueOf(bestScores[2]));
		    	myTextViewScore.setText(String.valueOf(lastScores[2]));
		    	myTextViewAccuracy.setText(String.valueOf(accuracies[2]) + "%");
		    	myTextViewCorrect.setText(String.valueOf(correctCounts[2]));
		    	myTextViewWrong.setText(String.valueOf(wrongCounts[2]));
	    	} else {
	    		myTextViewBest.setText(String.valueOf(0));
	    		myTextViewScore.setText(String.valueOf(0));
	    		myTextViewAccuracy.setText(String.valueOf(0) + "%");
	    		myTextViewCorrect.setText(String.valueOf(0));
	    		myTextViewWrong.setText(String.valueOf(0));
	    	}
	    }
	    	    
	    final LineChart chart = (LineChart) findViewById(R.id.line_chart);
		// If difficulty matches none of the three literals, the Easy history is the one charted.
		LineDataSet set = new LineDataSet(toChartEntries(scoreHistoryEasy));
		
		// Replaces each static array with a newly deserialized one. onActivityResult's shift
		// indexes slots 0 to 49, so any saved history must keep 50 entries.
		if(gson.fromJson(json51, type2) != null) {
		    scoreHistoryEasy = gson.fromJson(json51, type2);
		}
		
		if(gson.fromJson(json52, type2) != null) {
		    scoreHistoryMedium = gson.fromJson(json52, type2);
		}
		
		if(gson.fromJson(json53, type2) != null) {
		    scoreHistoryHard = gson.fromJson(json53, type2);
		}
		
		if(difficulty == "Easy") {	
			set = new LineDataSet(toChartEntries(scoreHistoryEasy));
		}
		
		if(difficulty == "Medium") {			
			set = new LineDataSet(toChartEntries(scoreHistoryMedium));
		}
		
		if(difficulty == "Hard") {		
			set = new LineDataSet(toChartEntries(scoreHistoryHard));
		}
		// Same styling as onActivityResult: a 3 dp line with black line and circle colours.
		set.mLineWidth = Utils.convertDpToPixel(3f);
		// use black for both color lists of the data set
		if (set.mColors == null) {
			set.mColors = new ArrayList<>();
		}
		set.mColors.clear();
		set.mColors.add(getResources().getColor(R.color.black));
		if (set.mCircleColors == null) {
			set.mCircleColors = new ArrayList<>();
		}
		set.mCircleColors.clear();
		set.mCircleColors.add(getResources().getColor(R.color.black));
		 
		final LineData lineData = new LineData(set);
		chart.setData(lineData);
		// notifyDataSetChanged recomputes the chart's ranges for the new data, and invalidate
		// requests a redraw.
		chart.notifyDataSetChanged();
		chart.invalidate();
		
    }
}
