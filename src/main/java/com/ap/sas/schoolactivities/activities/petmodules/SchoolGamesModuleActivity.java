/*
 * Runs a screen where the signed-in user registers one student for a school games event. onCreate
 * copies session values from shared preferences into SessionData and the header views. It starts
 * an initial loader behind a blocking progress dialog and then wires a cascade of choices: class,
 * then section, then student, event, optional subcategory, shoe size and dress size. Every choice
 * is kept in a public selected*Id string, where an empty string means nothing is chosen. The three
 * clickable rows share showSelectionDialog, which reads listMode to decide which rows to build and
 * which item listener to attach. Submit checks the choices in a fixed order and sends them all as
 * one request. Helper classes receive the activity itself.
 */
package com.ap.sas.schoolactivities.activities.petmodules;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.sas.schoolactivities.beans.ClassData;
import com.ap.sas.schoolactivities.beans.DressSizeData;
import com.ap.sas.schoolactivities.beans.GamesDataSG;
import com.ap.sas.schoolactivities.beans.GamesSubCatData;
import com.ap.sas.schoolactivities.beans.GetChildrenDataReq;
import com.ap.sas.schoolactivities.beans.STUDENT_LIST;
import com.ap.sas.schoolactivities.beans.SchoolGamesModuleSubRequest;
import com.ap.sas.schoolactivities.beans.SectionData;
import com.ap.sas.schoolactivities.beans.ShoeSizeData;
import com.ap.sas.schoolactivities.di.AppModule;
import com.ap.sas.schoolactivities.room.SIMSDB;
import com.ap.sims.R;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppComponent;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.SchoolGamesCallback;
import unnamed.SessionData;
import unnamed.SubCategorySelectionListener;
import unnamed.SpinnerDataLoader;
import unnamed.ApiService;
import unnamed.SelectionListAdapter;
import unnamed.SearchTextWatcher;
import unnamed.CustomStudentsListener;
import unnamed.SubcatEventListener;
import unnamed.InitialDataLoader;
import unnamed.SubmitCallback;

public class SchoolGamesModuleActivity extends BaseActivity {

    /**
     * Room database taken from the component's databaseProvider in onCreate; null before that.
     */
    public SIMSDB db;
    public ApiService apiService;
    /**
     * Rows for the selection dialog, each a two-element list with the display name at index 0 and
     * the id at index 1. showSelectionDialog clears and refills this shared list on every call,
     * and the adapter receives this same list object.
     */
    public ArrayList<ArrayList<String>> displayItems = new ArrayList<ArrayList<String>>();


    public RecyclerView itemsRecycler;
    public RelativeLayout customStudentsLayout, eventLayout, eventSubcatLayout;
    public SelectionListAdapter itemAdapter;
    public TextView schoolNameView, teacherNameView, udiseView, loginIdView, studentNameView, headerLabel, eventView, eventSubcatView;
    public Spinner classSpinner, sectionSpinner, dressSpinner, shoeSpinner;
    public EditText searchInput;
    public Button submitButton;

    public ArrayList schoolList = new ArrayList();
    /**
     * Filled elsewhere; the class spinner's position 0 is a placeholder, so spinner position p
     * maps to classList.get(p - 1).
     */
    public ArrayList<ClassData> classList = new ArrayList<ClassData>();
    public ArrayList<SectionData> sectionList = new ArrayList<SectionData>();
    public ArrayList<STUDENT_LIST> studentList = new ArrayList<STUDENT_LIST>();
    public ArrayList<GamesDataSG> eventList = new ArrayList<GamesDataSG>();
    public ArrayList ageCategoryList = new ArrayList();
    public ArrayList<GamesSubCatData> eventSubcatList = new ArrayList<GamesSubCatData>();
    public ArrayList<ShoeSizeData> shoeSizeList = new ArrayList<ShoeSizeData>();
    public ArrayList<DressSizeData> dressSizeList = new ArrayList<DressSizeData>();

    public ArrayList<String> pendingList = new ArrayList<String>();
    public ArrayList<String> selectedItems = new ArrayList<String>();
    public ArrayList<String> pendingItems = new ArrayList<String>();


    /**
     * Current choices; an empty string means "not chosen", and the submit checks compare against
     * it. Class, section and student are set in this class; the age category and event ids are
     * read here but set elsewhere.
     */
    public String selectedClassId = "", selectedSectionId = "", selectedStudentId = "",selectedGameId="",selectedGameSubcatId="",selectedShoeSizeId= "",selectedDressSizeId="",selectedAgeCategoryId="";
    /**
     * One of "customStudents", "event" or "subcatEvent". A row's click handler sets it before
     * calling showSelectionDialog, which uses it to pick the rows, the header text and the item
     * listener.
     */
    public String listMode = "";

    public ProgressDialog progressDialog;

    public AlertDialog dialog;

    public TextView fatherNameView,mobileNumberView;
    /**
     * Read in this class but never set here. In event mode it is used as a JSON property name on
     * each serialized event. In subcatEvent mode it is compared with each subcategory's age
     * category.
     */
    public String ageCategory;
    /**
     * When true, submit also demands a subcategory; this class only reads the flag.
     */
    public boolean subcatRequired = false;
    public LinearLayout fatherLayout,mobileLayout,ageLayout,gameLayout,shoeLayout,dressLayout,subcatEventLayout;

    public Spinner ageSpinner;

    /**
     * The class spinner's listener; SpinnerDataLoader reaches the screen through its activity.
     */
    public abstract static class SectionSelectionOwner implements AdapterView.OnItemSelectedListener {
        /**
         * Fixed at construction, so SpinnerDataLoader, which is given this listener, can reach the
         * screen's fields through it.
         */
        public final SchoolGamesModuleActivity activity;

        public SectionSelectionOwner(SchoolGamesModuleActivity activity) {
            this.activity = activity;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout must be set before any findViewById call below, or every lookup returns null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_games_module);


        // The component is built with an AppModule bound to this activity. The database and the
        // API client are then pulled from its providers, so both are ready before any listener can
        // fire.
        AppComponent.Builder componentBuilder = AppComponent.builder();
        componentBuilder.appModule = new AppModule(this);
        AppComponent component = (AppComponent) componentBuilder.build();
        db = (SIMSDB) component.databaseProvider.get();

        apiService = (ApiService) component.apiServiceProvider.get();

        // Private "SIMS_AP" preferences. Each missing key falls back to an empty string, so the
        // SessionData fields set here are never null.
        SharedPreferences prefs = getSharedPreferences("SIMS_AP", MODE_PRIVATE);
        SessionData.userId = prefs.getString("userId", "");
        SessionData.teacherName = prefs.getString("teacherName", "");
        prefs.getString("userType", "");
        prefs.getString("districtName", "");
        prefs.getString("mandalName", "");
        SessionData.schoolName = prefs.getString("schoolName", "");
        SessionData.udiseCode = prefs.getString("UDISECode", "");
        SessionData.sessionId = prefs.getString("sessionId", "");
        SessionData.schoolType = prefs.getString("schoolType", "");
        prefs.getString("districtId", "");
        prefs.getString("mandalId", "");
        SessionData.appVersion = prefs.getString("app_version", "");




        classSpinner = (Spinner) super.findViewById(R.id.clsTypeSpinner_SG);
        sectionSpinner = (Spinner) super.findViewById(R.id.sectionsSpinner_SG);
        studentNameView = (TextView) super.findViewById(R.id.tv_student_name_SG);
        teacherNameView = (TextView) super.findViewById(R.id.teachername);
        udiseView = (TextView) super.findViewById(R.id.udise);
        loginIdView = (TextView) super.findViewById(R.id.login_id);
        schoolNameView = (TextView) super.findViewById(R.id.school_name);
        customStudentsLayout = (RelativeLayout) super.findViewById(R.id.cus_students_SG);
        subcatEventLayout = (LinearLayout) super.findViewById(R.id.subcatEventLL);
        eventLayout = (RelativeLayout) super.findViewById(R.id.event_SG);
        submitButton = (Button) super.findViewById(R.id.submit_btn_SG);
        eventSubcatLayout = (RelativeLayout) super.findViewById(R.id.eventSubcat_SG);
        ageSpinner = (Spinner)findViewById(R.id.ageSpinner_SG);
        mobileNumberView = (TextView) super.findViewById(R.id.mobile_number);
        fatherNameView = (TextView) super.findViewById(R.id.father_name);
        dressSpinner = (Spinner)findViewById(R.id.dressTypeSpinner_SG);
        shoeSpinner = (Spinner)findViewById(R.id.shoeTypeSpinner_SG);
        eventView = (TextView) findViewById(R.id.tv_event_SG);
        fatherLayout = (LinearLayout)findViewById(R.id.fatherLL);
        mobileLayout = (LinearLayout)findViewById(R.id.mobileLL);
        ageLayout = (LinearLayout)findViewById(R.id.ageLL);
        eventSubcatView = (TextView)findViewById(R.id.tv_eventSubcat_SG);
        shoeLayout = (LinearLayout)findViewById(R.id.shoeLL);
        dressLayout = (LinearLayout)findViewById(R.id.dressLL);
        gameLayout = (LinearLayout)findViewById(R.id.gameLL);
        subcatEventLayout = (LinearLayout)findViewById(R.id.subcatEventLL);


        // The header shows the session values just loaded, so it must run after the preferences
        // block.
        teacherNameView.setText(SessionData.teacherName);
        udiseView.setText(SessionData.udiseCode);
        loginIdView.setText(SessionData.userId);
        schoolNameView.setText(SessionData.schoolName);

        // for progress display while data retrieving
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        // The dialog is shown only while the activity is not finishing, because showing a dialog
        // on a finishing activity can fail. InitialDataLoader receives this activity for both of
        // its arguments.
        try {
            if (progressDialog != null && !isFinishing()) {
                progressDialog.show();
            }
            InitialDataLoader loadInitialData = new InitialDataLoader(SchoolGamesModuleActivity.this, SchoolGamesModuleActivity.this);
            loadInitialData.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Position 0 is the placeholder entry. Choosing a real class hides every detail layout and
        // clears each choice below class, so choices made under the previous class are not
        // submitted with the new one.
        classSpinner.setOnItemSelectedListener(new SectionSelectionOwner(SchoolGamesModuleActivity.this) {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    fatherLayout.setVisibility(View.GONE);
                    mobileLayout.setVisibility(View.GONE);
                    ageLayout.setVisibility(View.GONE);
                    gameLayout.setVisibility(View.GONE);
                    shoeLayout.setVisibility(View.GONE);
                    dressLayout.setVisibility(View.GONE);
                    subcatEventLayout.setVisibility(View.GONE);
                    selectedGameId="";
                    selectedShoeSizeId="";
                    selectedDressSizeId="";
                    selectedGameSubcatId="";
                    selectedSectionId = "";
                    selectedStudentId = "";
                    // The null check covers only a missing list. Position p reads classList.get(p
                    // - 1), so position 3 reads the third class at index 2.
                    if (classList != null) {
                        selectedClassId = ((ClassData) classList.get(position - 1)).getClassId();
                    }

                    // SpinnerDataLoader is given this listener, which carries the activity, and
                    // the chosen position. The progress dialog is shown first so the user cannot
                    // act while it runs.
                    progressDialog.show();
                    SpinnerDataLoader spinnerDataLoader = new SpinnerDataLoader(this, SchoolGamesModuleActivity.this, position);
                    spinnerDataLoader.execute();
                } else {
                    selectedSectionId = "";
                    selectedGameId="";
                    selectedShoeSizeId="";
                    sectionSpinner.setSelection(0);
                    selectedDressSizeId="";
                    selectedGameSubcatId="";
                    studentNameView.setText("");
                    classSpinner.setEnabled(true);
                    sectionSpinner.setEnabled(false);
                    fatherLayout.setVisibility(View.GONE);
                    mobileLayout.setVisibility(View.GONE);
                    ageLayout.setVisibility(View.GONE);
                    gameLayout.setVisibility(View.GONE);
                    shoeLayout.setVisibility(View.GONE);
                    dressLayout.setVisibility(View.GONE);
                    subcatEventLayout.setVisibility(View.GONE);

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                selectedSectionId = "";
                selectedGameId="";
                selectedShoeSizeId="";
                sectionSpinner.setSelection(0);
                selectedDressSizeId="";
                selectedGameSubcatId="";
                studentNameView.setText("");
                classSpinner.setEnabled(true);
                sectionSpinner.setEnabled(false);
                fatherLayout.setVisibility(View.GONE);
                mobileLayout.setVisibility(View.GONE);
                ageLayout.setVisibility(View.GONE);
                gameLayout.setVisibility(View.GONE);
                shoeLayout.setVisibility(View.GONE);
                dressLayout.setVisibility(View.GONE);
                subcatEventLayout.setVisibility(View.GONE);

            }
        });

        sectionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Choosing a real section hides the detail layouts and clears the student, event
                // and size choices. It then maps position p to sectionList.get(p - 1); for
                // example, position 1 gives the first section.
                if (position != 0) {
                    fatherLayout.setVisibility(View.GONE);
                    mobileLayout.setVisibility(View.GONE);
                    ageLayout.setVisibility(View.GONE);
                    gameLayout.setVisibility(View.GONE);
                    shoeLayout.setVisibility(View.GONE);
                    dressLayout.setVisibility(View.GONE);

                    selectedGameId="";
                    selectedShoeSizeId="";
                    selectedDressSizeId="";
                    selectedStudentId = "";
                    selectedSectionId = ((SectionData) sectionList.get(position - 1)).getSectionId();

                    // The student label goes back to the "select" string resource until a student
                    // is chosen from the list that this request loads.
                    studentNameView.setText(getResources().getString(R.string.select));

                    progressDialog.setMessage("Please wait...");
                    progressDialog.show();

                    // The network check runs before any request. When online, the request carries
                    // the "STUDENTS DATA" module tag, the session values and the class and section
                    // just chosen. SchoolGamesCallback receives the activity to handle the reply.
                    if (AppUtils.isNetworkConnected(SchoolGamesModuleActivity.this)) {
                        try {
                            GetChildrenDataReq sReq = new GetChildrenDataReq(SessionData.userId, "STUDENTS DATA", SessionData.appVersion, SessionData.sessionId, SessionData.udiseCode, selectedClassId, selectedSectionId);
                            Gson gson = new Gson();
                            String jsonInString = gson.toJson(sReq);


                            apiService.getChildrenData(sReq).enqueue(new SchoolGamesCallback(SchoolGamesModuleActivity.this));

                        } catch (Exception e) {
                            e.printStackTrace();
                            progressDialog.dismiss();

                            AppUtils.showDialogWithExit(SchoolGamesModuleActivity.this, getString(R.string.app_name), "Data Loading Failed, please try again", false);
                            sectionSpinner.setSelection(0);
                        }
                    } else {
                        // Offline: no request is made, and the section is reset so the user must
                        // choose it again once connected.
                        progressDialog.dismiss();
                        AppUtils.showDialogWithExit(SchoolGamesModuleActivity.this, getString(R.string.app_name), "Unable to load data, Please turn on Internet.", false);
                        sectionSpinner.setSelection(0);
                    }


                } else {
                    selectedSectionId = "";
                    selectedGameId="";
                    selectedGameSubcatId="";
                    selectedShoeSizeId="";
                    selectedDressSizeId="";
                    studentNameView.setText("Select One");
                    fatherLayout.setVisibility(View.GONE);
                    mobileLayout.setVisibility(View.GONE);
                    ageLayout.setVisibility(View.GONE);
                    gameLayout.setVisibility(View.GONE);
                    shoeLayout.setVisibility(View.GONE);
                    dressLayout.setVisibility(View.GONE);
                    subcatEventLayout.setVisibility(View.GONE);

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                selectedSectionId = "";
                selectedGameId="";
                selectedGameSubcatId="";
                selectedShoeSizeId="";
                selectedDressSizeId="";
                studentNameView.setText("Select One");
                fatherLayout.setVisibility(View.GONE);
                mobileLayout.setVisibility(View.GONE);
                ageLayout.setVisibility(View.GONE);
                gameLayout.setVisibility(View.GONE);
                shoeLayout.setVisibility(View.GONE);
                dressLayout.setVisibility(View.GONE);
                subcatEventLayout.setVisibility(View.GONE);
        }
        });

        customStudentsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // listMode is set before the check. The student list depends on the chosen
                // section, so the dialog opens only once selectedSectionId is non-empty.
                listMode = "customStudents";
                if(!selectedSectionId.equalsIgnoreCase("")) {
                    showSelectionDialog(SchoolGamesModuleActivity.this);
                }
                else {
                    AppUtils.showOkDialog("Please select Section", SchoolGamesModuleActivity.this);
                }
            }
        });

        eventLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog opens only for a non-null, non-empty event list; otherwise the user
                // sees "No Data found".
                listMode = "event";
                if(eventList!=null&&eventList.size()>0) {
                    showSelectionDialog(SchoolGamesModuleActivity.this);
                }
                else {
                    AppUtils.showOkDialog("No Data found", SchoolGamesModuleActivity.this);
                }
            }
        });

        eventSubcatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no subcategories the click does nothing and shows no message.
                listMode = "subcatEvent";
                if(eventSubcatList!=null&&eventSubcatList.size()>0){
                    showSelectionDialog(SchoolGamesModuleActivity.this);
                }

            }
        });

        shoeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Same placeholder offset as the other spinners: position p maps to
                // shoeSizeList.get(p - 1), and position 0 clears the choice.
                if(position!=0){
                    selectedShoeSizeId = ((ShoeSizeData)shoeSizeList.get(position-1)).getShoeSizeId();

                }
                else {
                    selectedShoeSizeId="";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                selectedShoeSizeId="";
            }
        });
        dressSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position p maps to dressSizeList.get(p - 1); position 0 clears the choice.
                if(position!=0){
                    selectedDressSizeId = ((DressSizeData)dressSizeList.get(position-1)).getDressSizeId();
                }
                else {
                    selectedDressSizeId="";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                selectedDressSizeId="";
            }
        });



        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order and stop at the first failure, which is the only message
                // shown. For example, with class and section chosen but no student picked, only
                // "Please select Student" appears, even if the sizes are also missing.
                boolean validPass = false;
                if(classSpinner.getSelectedItemPosition()==0){
                    AppUtils.showOkDialog("Please select Class", SchoolGamesModuleActivity.this);
                    validPass = false;
                }
                else if(sectionSpinner.getSelectedItemPosition()==0){
                    AppUtils.showOkDialog("Please select Section", SchoolGamesModuleActivity.this);
                    validPass = false;
                }
                else if(selectedStudentId.equals("")){
                    AppUtils.showOkDialog("Please select Student", SchoolGamesModuleActivity.this);
                    validPass = false;
                }
                else if(selectedAgeCategoryId.equals("")){
                    AppUtils.showOkDialog("Please select Age category", SchoolGamesModuleActivity.this);
                    validPass=false;
                }
                else if(selectedGameId.equals("")){
                    AppUtils.showOkDialog("Please select event", SchoolGamesModuleActivity.this);
                    validPass=false;
                }
                else if(subcatRequired&&selectedGameSubcatId.equals("")){
                    AppUtils.showOkDialog("Please select Event Sub category", SchoolGamesModuleActivity.this);
                    validPass=false;
                }
                else if(shoeSpinner.getSelectedItemPosition()==0){
                    AppUtils.showOkDialog("Please select shoe size", SchoolGamesModuleActivity.this);
                    validPass=false;
                }
                else if(dressSpinner.getSelectedItemPosition()==0){
                    AppUtils.showOkDialog("Please select dress size", SchoolGamesModuleActivity.this);
                    validPass=false;
                }
                else {
                    validPass=true;
                }

                if(validPass) {
                    progressDialog.setMessage("Please wait...");
                    progressDialog.show();

                    // One request object carries the session values, the "SCHOOL GAMES SUBMISSION"
                    // module tag, the school category, and every id chosen on the screen. The
                    // UDISE code is sent as the school id.
                    SchoolGamesModuleSubRequest submitRequest = new SchoolGamesModuleSubRequest();
                    submitRequest.setUserName(SessionData.userId);
                    submitRequest.setSessionId(SessionData.sessionId);
                    submitRequest.setSchoolId(SessionData.udiseCode);
                    submitRequest.setVersion(SessionData.appVersion);
                    submitRequest.setModule("SCHOOL GAMES SUBMISSION");
                    submitRequest.setSchoolCategory(SessionData.schoolType);
                    submitRequest.setClassId(selectedClassId);
                    submitRequest.setSectionId(selectedSectionId);
                    submitRequest.setStudentId(selectedStudentId);
                    submitRequest.setAgeCategoryId(selectedAgeCategoryId);
                    submitRequest.setGameId(selectedGameId);
                    submitRequest.setGameSubcatId(selectedGameSubcatId);
                    submitRequest.setShoeSizeId(selectedShoeSizeId);
                    submitRequest.setDressSizeId(selectedDressSizeId);

                    Gson gson = new Gson();
                    String subRequest = gson.toJson(submitRequest);


                    // The network check comes before sending; SubmitCallback receives the activity
                    // to handle the reply.
                    if (AppUtils.isNetworkConnected(SchoolGamesModuleActivity.this)) {

                        try {
                            apiService.submitGame(submitRequest).enqueue(new SubmitCallback(SchoolGamesModuleActivity.this));

                        } catch (Exception e) {
                            e.printStackTrace();
                            progressDialog.dismiss();
                            AppUtils.showOkDialog("Data Submission Failed due to exception", SchoolGamesModuleActivity.this);
                        }
                    } else {
                        // Offline: the progress dialog shown above is dismissed, because no
                        // request will ever close it.
                        progressDialog.dismiss();
                        AppUtils.showOkDialog("Please connect to internet to submit the data", SchoolGamesModuleActivity.this);

                    }
                }

            }


        });


    }

    /**
     * Builds and shows the list dialog for the current listMode. Each call inflates a fresh layout
     * and overwrites the activity's itemsRecycler, headerLabel, searchInput, itemAdapter and
     * dialog fields, so those fields always point at the most recent dialog. It is static and
     * takes the activity as a parameter, reaching every value through it.
     */
    public static void showSelectionDialog(SchoolGamesModuleActivity sgmActivity) {

        AlertDialog.Builder builder = new AlertDialog.Builder(sgmActivity);
        View view = sgmActivity.getLayoutInflater().inflate(R.layout.custom_students_sg_alert,null);
        builder.setView(view);

        sgmActivity.itemsRecycler = (RecyclerView) view.findViewById(R.id.custom_students_SG);
        sgmActivity.headerLabel = (TextView)view.findViewById(R.id.header_label);
        sgmActivity.searchInput = (EditText) view.findViewById(R.id.searchView);
        sgmActivity.itemsRecycler.setLayoutManager(new LinearLayoutManager(sgmActivity, LinearLayoutManager.VERTICAL, false));
        sgmActivity.itemsRecycler.setHasFixedSize(true);

        // displayItems is reused across calls, so it must be cleared first; otherwise rows from
        // the previous dialog would remain in front of the new ones.
        sgmActivity.displayItems.clear();

       // The search watcher receives the activity and therefore works on the fields set just
       // above.
       sgmActivity.searchInput.addTextChangedListener(new SearchTextWatcher(sgmActivity));

        if(sgmActivity.listMode.equalsIgnoreCase("customStudents")){

            sgmActivity.headerLabel.setText("Student Names");

            if (sgmActivity.studentList != null) {

                // Each student becomes a [name, id] row, in the order of studentList.
                for (int i = 0; i < sgmActivity.studentList.size(); i++) {
                    ArrayList<String> temp = new ArrayList<String>();
                    temp.add(((STUDENT_LIST) sgmActivity.studentList.get(i)).getSTUDENT_NAME());
                    temp.add(((STUDENT_LIST) sgmActivity.studentList.get(i)).getSTUDENT_ID());

                    sgmActivity.displayItems.add(temp);
                }

            } else {
                AppUtils.showOkDialog("No Data Found", sgmActivity);
            }
        }

        else if(sgmActivity.listMode.equalsIgnoreCase("event")){
            sgmActivity.headerLabel.setText("Event Types");
            if (sgmActivity.eventList != null) {
                for (int i = 0; i < sgmActivity.eventList.size(); i++) {
                    ArrayList<String> temp = new ArrayList<String>();
                    try {
                        // only events flagged "Y" for the selected age category are listed
                        JSONObject jsonObject = new JSONObject(new Gson().toJson(sgmActivity.eventList.get(i)));
                        if (jsonObject.getString(sgmActivity.ageCategory).equalsIgnoreCase("Y")) {
                            temp.add(((GamesDataSG) sgmActivity.eventList.get(i)).getGameName());
                            temp.add(((GamesDataSG) sgmActivity.eventList.get(i)).getGameId());
                            sgmActivity.displayItems.add(temp);
                        }
                    } catch (JSONException e) {
                    }

                }

            } else {
               AppUtils.showOkDialog("No Data Found",sgmActivity);
            }
        }

        else if(sgmActivity.listMode.equalsIgnoreCase("subcatEvent")){
           sgmActivity.headerLabel.setText("Types of Subcategory Events");

            if (sgmActivity.eventSubcatList != null) {
                for (int i = 0; i < sgmActivity.eventSubcatList.size(); i++) {
                    // A subcategory is listed only when both its game id matches the chosen event
                    // and its age category matches ageCategory, each compared ignoring case.
                    if(sgmActivity.selectedGameId.equalsIgnoreCase(sgmActivity.eventSubcatList.get(i).getGameId())&&
                    sgmActivity.ageCategory.equalsIgnoreCase(sgmActivity.eventSubcatList.get(i).getAgeCategory())) {
                        ArrayList<String> temp = new ArrayList<String>();
                        temp.add(((GamesSubCatData) sgmActivity.eventSubcatList.get(i)).getGameSubcatName());
                        temp.add(((GamesSubCatData) sgmActivity.eventSubcatList.get(i)).getGameSubcatId());

                        sgmActivity.displayItems.add(temp);
                    }
                }
            } else {
                AppUtils.showOkDialog("No Data Found", sgmActivity);
            }
        }

        // The adapter receives the same displayItems list and the mode. The listener is set after
        // the adapter is attached, and is chosen by the mode: students, events or subcategories.
        // Any other mode leaves the listener unset.
        sgmActivity.itemAdapter = new SelectionListAdapter(sgmActivity, sgmActivity.displayItems,sgmActivity.listMode);

        sgmActivity.itemsRecycler.setAdapter(sgmActivity.itemAdapter);

        if(sgmActivity.listMode.equalsIgnoreCase("customStudents")){

            sgmActivity.itemAdapter.itemListener = new CustomStudentsListener(sgmActivity);
        }
        else if(sgmActivity.listMode.equalsIgnoreCase("event")){
            sgmActivity.itemAdapter.itemListener = new SubCategorySelectionListener(sgmActivity);
        }
        else if(sgmActivity.listMode.equalsIgnoreCase("subcatEvent")){
            sgmActivity.itemAdapter.itemListener = new SubcatEventListener(sgmActivity);
        }

        // The created dialog is stored in the activity's dialog field, replacing any earlier
        // reference, and is then shown.
        sgmActivity.dialog = builder.create();
        sgmActivity.dialog.show();

    }

}
