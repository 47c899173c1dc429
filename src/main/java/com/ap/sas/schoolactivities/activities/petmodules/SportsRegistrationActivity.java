/*
 * Sports registration menu: three tiles in a two-column grid, each opening one screen, either
 * student registration, team formation or daily practice capture, chosen by the tapped position.
 * On creation it refreshes SessionData from the stored login and fills the school and teacher
 * header. Back asks for confirmation before starting the dashboard.
 */
package com.ap.sas.schoolactivities.activities.petmodules;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.sas.schoolactivities.activities.DashboardActivity;
import com.ap.sims.R;

import java.util.ArrayList;

import unnamed.BaseActivity;
import unnamed.ActivityCategoryAdapter;
import unnamed.SessionData;

/**
 * Receives tile taps from ActivityCategoryAdapter through its OnItemClickListener interface.
 */
public class SportsRegistrationActivity extends BaseActivity implements ActivityCategoryAdapter.OnItemClickListener {

    public RecyclerView recyclerView;
    public TextView schoolNameView,teacherNameView,udiseView,loginIdView;
    public ProgressDialog progressDialog;
    /**
     * Codes handed to the adapter. Their order fixes the positions that onItemClick maps to
     * screens.
     */
    public ArrayList itemCodes =  new ArrayList();

    /**
     * Replaces the default back behavior with a confirmation dialog. "Yes" starts
     * DashboardActivity without finishing this screen, so it stays on the back stack; "No" only
     * closes the dialog.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.app_name);
        builder.setMessage("Do you want to go back?");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(getApplicationContext(), DashboardActivity.class);
                startActivity(intent);
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sports_registration);

        // Reads the same keys as the other screens, each defaulting to an empty string, so the
        // header shows blanks when no login is stored.
        SharedPreferences sharedPreferences = getSharedPreferences("SIMS_AP", MODE_PRIVATE);
        SessionData.userId = sharedPreferences.getString("userId","");
        SessionData.teacherName = sharedPreferences.getString("teacherName","");
        sharedPreferences.getString("userType","");
        sharedPreferences.getString("districtName","");
        sharedPreferences.getString("mandalName","");
        SessionData.schoolName = sharedPreferences.getString("schoolName","");
        SessionData.udiseCode = sharedPreferences.getString("UDISECode","");
        SessionData.sessionId = sharedPreferences.getString("sessionId","");
        SessionData.schoolType = sharedPreferences.getString("schoolType","");
        sharedPreferences.getString("districtId","");
        sharedPreferences.getString("mandalId","");
        SessionData.flag = sharedPreferences.getString("flag","");
        SessionData.isHM = sharedPreferences.getString("isHM","");
        sharedPreferences.getString("version","");
        SessionData.appVersion = sharedPreferences.getString("app_version","");

        recyclerView = findViewById(R.id.sp_register_recyclerViewId);
        teacherNameView = (TextView) findViewById(R.id.teachername);
        udiseView= (TextView)findViewById(R.id.udise);
        loginIdView=(TextView)findViewById(R.id.login_id);
        schoolNameView= (TextView)findViewById(R.id.school_name);
        teacherNameView.setText(SessionData.teacherName);
        udiseView.setText(SessionData.udiseCode);
        loginIdView.setText(SessionData.userId);
        schoolNameView.setText(SessionData.schoolName);
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        // The first, second and third entries become tile positions 0, 1 and 2, which onItemClick
        // maps to student registration, team formation and daily practice capture.
        itemCodes.add("17");
        itemCodes.add("10");
        itemCodes.add("11");

        // A vertical grid with two columns, so the three tiles fill two rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,2,RecyclerView.VERTICAL,false);
        recyclerView.setLayoutManager(gridLayoutManager);
        ActivityCategoryAdapter adapter = new ActivityCategoryAdapter(this, itemCodes);
        // The adapter reports taps to this activity through its public listener field.
        adapter.listener = SportsRegistrationActivity.this;
        recyclerView.setAdapter(adapter);
    }


    @Override
    public void onItemClick(View view, int position) {
        if(position == 0) {
            Intent intent = new Intent(SportsRegistrationActivity.this, StudentRegistration.class);
            startActivity(intent);
        }else if(position == 1) {
            Intent intent = new Intent(SportsRegistrationActivity.this, TeamsFormationActivity.class);
            startActivity(intent);
        }else if(position == 2) {
            Intent intent = new Intent(SportsRegistrationActivity.this, DailyPracticeCaptureActivity.class);
            startActivity(intent);
        }
    }
}
