/*
 * Lets the user enter, or update, a height and weight and send them to a remote API. onCreate
 * builds an ApiService and checks SessionData.bmiStatus: "Y" pre-fills both fields from
 * SessionData and labels the screen as an update, while any other value clears them. Submit
 * requires both fields to be non-empty and to parse to a nonzero number. It then builds a
 * BMISubmissionRequest from session fields and the trimmed inputs and enqueues it with
 * BmiSubmissionCallback behind a non-cancelable progress dialog. Back press asks for confirmation
 * before returning to SportsRegistrationActivity.
 */
package com.ap.sas.schoolactivities.activities.petmodules;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ap.sas.schoolactivities.beans.BMISubmissionRequest;
import com.ap.sas.schoolactivities.di.AppModule;
import com.ap.sims.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;

import unnamed.ApiService;
import unnamed.AppComponent;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.BmiSubmissionCallback;
import unnamed.SessionData;

public class BMIActivity extends BaseActivity {
    public TextView titleTv, cancelBtn, submitBtn;
    public TextInputEditText heightEt, weightEt;
    public View lineSepView;
    public ProgressDialog progressDialog;
    public ApiService apiService;

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so only the Yes button leaves the screen and No just
        // closes the prompt.
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle(R.string.app_name)
                .setMessage("Changes will not be submitted. Do you want to continue?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Intent intent = new Intent(BMIActivity.this, SportsRegistrationActivity.class);
                        // With FLAG_ACTIVITY_CLEAR_TOP, if SportsRegistrationActivity is already
                        // in the task, the activities above it, this one included, are closed
                        // instead of a new copy being stacked on top.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                }).setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                dialog.dismiss();
            }
        }).show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bmiactivity);

        AppComponent.Builder componentBuilder = AppComponent.builder();
        componentBuilder.appModule = new AppModule(BMIActivity.this);
        apiService = (ApiService) ((AppComponent) componentBuilder.build()).apiServiceProvider.get();

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        progressDialog = new ProgressDialog(BMIActivity.this);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        titleTv = findViewById(R.id.bmi_title);
        cancelBtn = findViewById(R.id.cancel_btn);
        submitBtn = findViewById(R.id.submit_btn);
        heightEt = findViewById(R.id.height_et);
        weightEt = findViewById(R.id.weight_et);
        lineSepView = findViewById(R.id.lineSep);


        // equalsIgnoreCase makes "y" count as well; any other value, including an empty string,
        // gives the blank Submit form.
        if (SessionData.bmiStatus.equalsIgnoreCase("Y")) {
            titleTv.setText("Update Height and Weight");
            heightEt.setText(SessionData.petHeight);
            weightEt.setText(SessionData.petWeight);
            cancelBtn.setVisibility(View.GONE);
            lineSepView.setVisibility(View.VISIBLE);
            submitBtn.setText("Update");
        } else {
            titleTv.setText("Enter Height and Weight");
            heightEt.setText(null);
            weightEt.setText(null);
            cancelBtn.setVisibility(View.GONE);
            lineSepView.setVisibility(View.GONE);
            submitBtn.setText("Submit");
        }

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(BMIActivity.this, SportsRegistrationActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                BMIActivity.this.startActivity(intent);
            }
        });

        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean isValid = true;
                // The else-if chain reports only the first failing check, with height fully
                // checked before weight. For example, if both fields are empty, only height shows
                // an error.
                if (heightEt.getText().toString().trim().equalsIgnoreCase("")) {
                    heightEt.setError("Please enter your height");
                    isValid = false;
                } else if (parseValue(heightEt.getText().toString()) == 0) {
                    heightEt.setError("Height should be greater than 0");
                    isValid = false;

                } else if (weightEt.getText().toString().trim().equalsIgnoreCase("")) {
                    weightEt.setError("Please enter your weight");
                    isValid = false;
                } else if (parseValue(weightEt.getText().toString()) == 0) {
                    weightEt.setError("Weight should be greater than 0");
                    isValid = false;

                }
                if (isValid) {
                    try {
                        progressDialog.setMessage("Please wait...");
                        progressDialog.show();

                        BMISubmissionRequest bmiSubmissionRequest = new BMISubmissionRequest();
                        bmiSubmissionRequest.setUserId(SessionData.userId);
                        bmiSubmissionRequest.setModule("BMI Submission");
                        bmiSubmissionRequest.setVersion(SessionData.appVersion);
                        bmiSubmissionRequest.setSchoolId(SessionData.udiseCode);
                        bmiSubmissionRequest.setSessionId(SessionData.sessionId);

                        // The trimmed text is sent as typed, not the parsed number, so " 150.0 "
                        // goes out as "150.0".
                        bmiSubmissionRequest.setPetHeight(heightEt.getText().toString().trim());
                        bmiSubmissionRequest.setPetWeight(weightEt.getText().toString().trim());

                        Gson gson = new Gson();
                        gson.toJson(bmiSubmissionRequest);

                        // The offline and exception branches dismiss the progress dialog
                        // themselves, because it cannot be cancelled by the user.
                        if (AppUtils.isNetworkConnected(BMIActivity.this)) {
                            try {
                                // enqueue returns immediately and the result is handled by
                                // BmiSubmissionCallback, which receives this activity; the
                                // progress dialog is not dismissed here.
                                apiService.submitBmi(bmiSubmissionRequest).enqueue(new BmiSubmissionCallback(BMIActivity.this));
                            } catch (Exception exception) {
                                progressDialog.dismiss();
                                AppUtils.showDialogWithExit(BMIActivity.this, getString(R.string.app_name), "Submission Failed due to exception", false);
                            }

                        } else {
                            progressDialog.dismiss();
                            AppUtils.showDialogWithExit(BMIActivity.this, getString(R.string.app_name), "Please connect to internet to get the data", false);
                        }

                    } catch (Exception e) {
                        progressDialog.dismiss();
                        AppUtils.showDialogWithExit(BMIActivity.this, getString(R.string.app_name), "Submission failed due to Exception", false);
                    }

                }


            }
        });

    }

    /**
     * Trims the text and parses it as a double, so " 72.5 " gives 72.5. Any NumberFormatException
     * maps to 0, which the callers treat as a rejected value.
     */
    private static double parseValue(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
