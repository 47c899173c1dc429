/*
 * Builds a selection screen of five spinners (game, age, team or individual, name, position) and a
 * submit button, backed by option lists and selected-value strings kept on the activity. onCreate
 * first gives the AppComponent an AppModule for this activity, then takes an ApiService from its
 * provider. It gives each spinner a SpinnerItemSelectedListener with its own index from 0 to 4 and
 * binds only the game spinner to an adapter. The remaining option lists start empty or unbound,
 * and the submit button's ClickListener carries tag 4.
 */
package com.ap.sas.schoolactivities.activities.petmodules;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import com.ap.sas.schoolactivities.di.AppModule;
import com.ap.sims.R;

import java.util.ArrayList;

import unnamed.AppComponent;
import unnamed.AppComponentHolder;
import unnamed.ApiService;
import unnamed.BaseActivity;
import unnamed.ClickListener;
import javax.inject.Provider;
import unnamed.SpinnerItemSelectedListener;

public class MandalSelectionActivity extends BaseActivity {

    public Spinner gameSpinner, ageSpinner, teamOrIndividualSpinner,namesSpinner,positionSpinner;
    /**
     * Each selection starts as an empty string, so a spinner nobody has touched reads as "" rather
     * than null.
     */
    public String selectedGame = "", selectedAge = "",selectedTeamOrIndividual="",selectedName="",selectedPosition="";
    public Button submitButton;
    public ProgressDialog progressDialog;
    public ApiService apiService;

    public final ArrayList gameOptions = new ArrayList();
    public final ArrayList ageOptions = new ArrayList();
    public final ArrayList teamOrIndividualOptions = new ArrayList();
    public final ArrayList nameOptions = new ArrayList();
    public final ArrayList positionOptions = new ArrayList();
    /**
     * The age categories and the teams or players behind ageOptions and nameOptions (position n of
     * the spinner is entry n-1 here).
     */
    public final ArrayList ageCategories = new ArrayList();
    public final ArrayList teamsOrPlayers = new ArrayList();

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_mandal_selection);

        AppComponent appComponent = AppComponentHolder.getInstance();
        appComponent.appModule = new AppModule(this);
        apiService = (ApiService) ((Provider) appComponent.getProviders().apiServiceProvider).get();

        gameSpinner = (Spinner)findViewById(R.id.gameSpinner);
        ageSpinner = (Spinner)findViewById(R.id.ageSpinner);
        teamOrIndividualSpinner = (Spinner)findViewById(R.id.teamOrIndividualSpinner);
        namesSpinner = (Spinner)findViewById(R.id.namesSpinner);
        positionSpinner = (Spinner)findViewById(R.id.positionSpinner);



        submitButton = (Button)findViewById(R.id.submitBtn);

        // The dialog is non-cancelable, so back presses and outside touches cannot hide it. It is
        // only built here and never shown in onCreate.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);


        // Position 0 is the "Select One" prompt, so the real choices sit at positions 1 and 2.
        // This list is filled but not attached to any spinner in onCreate.
        teamOrIndividualOptions.add("Select One");
        teamOrIndividualOptions.add("Team");
        teamOrIndividualOptions.add("Individual");

        gameSpinner.setOnItemSelectedListener(new SpinnerItemSelectedListener(this,0));
        ageSpinner.setOnItemSelectedListener(new SpinnerItemSelectedListener(this,1));
        teamOrIndividualSpinner.setOnItemSelectedListener(new SpinnerItemSelectedListener(this,2));
        namesSpinner.setOnItemSelectedListener(new SpinnerItemSelectedListener(this,3));
        positionSpinner.setOnItemSelectedListener(new SpinnerItemSelectedListener(this,4));



        gameOptions.add("Select One");
        gameOptions.add("Kabbadi");
        gameOptions.add("Volley Bal");
        gameOptions.add("Basket Ball");

        // The adapter keeps the gameOptions list itself, so items added later show only after
        // notifyDataSetChanged. Select One is at position 0 and the three games at 1 to 3.
        ArrayAdapter accessTypeAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, gameOptions );
        accessTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        gameSpinner.setAdapter(accessTypeAdapter);

        submitButton.setOnClickListener(new ClickListener(4,this));


    }

}
