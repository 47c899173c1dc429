/*
 * Runs a step-by-step selection flow through mediums, classes, sections, periods, subjects and
 * lessons, with one activity class standing in for every step. The current step is kept in the
 * "flag" shared preference. onCreate copies that preference and the other session values into
 * SessionData statics, then builds the screen for that step. Each loading step runs an
 * ActivityTask: doInBackground stores a DAO result in a list field, and onPostExecute turns each
 * record into an [id, label] row in the shared rows list. That list goes to a new SelectionAdapter
 * whose listener is this activity. Moving between steps means writing a new flag and starting this
 * activity again, as onBackPressed and the fallback branch of onCreate do, so the preference must
 * be committed before the new instance's onCreate reads it.
 */
package com.ap.sas.schoolactivities.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.sas.schoolactivities.beans.ClassData;
import com.ap.sas.schoolactivities.beans.LessonData;
import com.ap.sas.schoolactivities.beans.MediumDataColumns;
import com.ap.sas.schoolactivities.beans.SectionData;
import com.ap.sas.schoolactivities.beans.SubjectData;
import com.ap.sas.schoolactivities.di.AppModule;
import com.ap.sas.schoolactivities.room.SIMSDB;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.Date;

import unnamed.BaseActivity;
import unnamed.AppUtils;
import unnamed.SavedClickHandlers;
import unnamed.ClickHandlers;
import unnamed.SessionData;
import unnamed.PeriodDetailsRecord;
import unnamed.PeriodDetailsDao;
import unnamed.SelectionAdapter;
import unnamed.AppComponent;
import androidx.appcompat.app.AlertDialog;
import unnamed.ActivityTask;
import unnamed.ApiService;

/**
 * Implements SelectionAdapter.ClickListener because each loading step gives its adapter this
 * activity as the listener field.
 */
public class ClassesActivity extends BaseActivity implements SelectionAdapter.ClickListener {
	/**
	 * Copied from SessionData.classId in onCreate and passed to the subject, section and lesson
	 * queries. It is "" when no class has been stored yet.
	 */
	public String classId;
	public TextView headingView;
	public FloatingActionButton addFab;
	public GridLayoutManager layoutManager;
	public TextView loginIdView;
	/**
	 * One list of rows serves whichever step is running. Every row built here has two strings: the
	 * record id at index 0 and its display text at index 1. The periods step adds one extra row
	 * whose id is "-1".
	 */
	public ArrayList<ArrayList<String>> rows = new ArrayList<>();
	public AlertDialog auxiliaryGroupOne;
	public AlertDialog auxiliaryGroupTwo;
	public SharedPreferences preferences;
	/**
	 * Created in onCreate and also used by onBackPressed, so a back press is handled only after
	 * onCreate has assigned it.
	 */
	public SharedPreferences.Editor preferencesEditor;
	/**
	 * Each of these result lists is replaced as a whole by a doInBackground and then read by the
	 * matching onPostExecute. The activity's own fields are the only channel between the two
	 * methods.
	 */
	public ArrayList<ClassData> classes = new ArrayList<>();
	public ArrayList<SectionData> sections = new ArrayList<>();
	public ArrayList<MediumDataColumns> mediums = new ArrayList<>();
	public ArrayList<PeriodDetailsRecord> periods = new ArrayList<>();
	public ArrayList<SubjectData> subjects = new ArrayList<>();
	public ArrayList<LessonData> lessons = new ArrayList<>();
	public TextView spareLabelG;
	public TextView spareLabelH;
	public TextView spareLabelI;
	public TextView spareLabelJ;
	public TextView spareLabelK;
	public LinearLayout detailsHeaderLayout;
	public TextView udiseView;
	public TextView schoolNameView;
	public TextView teacherNameView;
	public SIMSDB database;
	public String placeholderText = "";
	public String placeholderTextTwo = "";
	/**
	 * Shown before each database load and dismissed as the last statement of that load's
	 * onPostExecute.
	 */
	public ProgressDialog progressDialog;
	public String subjectId;
	public String mediumId;
	public EditText inputEditText;
	public TextView spareLabelL;
	public TextView spareLabelM;
	public TextView spareLabelN;
	public TextView spareLabelO;
	public SelectionAdapter adapter;
	public Button savedDetailsButton;
	public LinearLayout spareLayoutQ;
	public LinearLayout spareLayoutR;
	public TimePicker startTimePicker;
	public TimePicker endTimePicker;
	public ApiService repository;

	/**
	 * The default back behaviour is replaced entirely: super is never called, every branch
	 * starts a new activity, and this one finishes.
	 */
	@Override
	public void onBackPressed() {
		// SessionData.flag holds the step that onCreate read from preferences. An empty value
		// matches no case below, so this activity restarts with the flag unchanged, and the new
		// instance's default branch then resets it to Mediums.
		String str = SessionData.flag;
		// This check ignores case, but the switch below matches exactly. For example, "mediums"
		// goes to the dashboard, while "classes" falls to the default case.
		if (str.equalsIgnoreCase("Mediums")) {
			startActivity(new Intent(this, DashboardActivity.class));
		} else {
			// Each case stores the previous step: Classes→Mediums, Sections→Classes,
			// Periods→Sections, Subjects→Periods, Lessons→Subjects, and both Dates and
			// Concepts→Lessons. Read backwards, the chain runs Mediums, Classes, Sections,
			// Periods, Subjects, Lessons.
			switch (str) {
				case "Classes":
					preferencesEditor.putString("flag", "Mediums");
					// commit writes the preference before it returns, so when startActivity runs
					// below, the new instance reads the earlier step from preferences.
					preferencesEditor.commit();
					break;
				case "Periods":
					preferencesEditor.putString("flag", "Sections");
					preferencesEditor.commit();
					break;
				case "Sections":
					preferencesEditor.putString("flag", "Classes");
					preferencesEditor.commit();
					break;
				case "Subjects":
					preferencesEditor.putString("flag", "Periods");
					preferencesEditor.commit();
					break;
				case "Dates":
					preferencesEditor.putString("flag", "Lessons");
					preferencesEditor.commit();
					break;
				case "Concepts":
					preferencesEditor.putString("flag", "Lessons");
					preferencesEditor.commit();
					break;
				case "Lessons":
					preferencesEditor.putString("flag", "Subjects");
					preferencesEditor.commit();
					break;
				default:
					break;
			}
			// No intent flags are set here, so the new instance is started normally, and finish()
			// below removes this one.
			startActivity(new Intent(this, ClassesActivity.class));
		}
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(com.ap.sims.R.layout.activity_classes);
		// A new component is built for each activity instance, with AppModule given this activity.
		// The database and ApiService are then taken from its providers.
		AppComponent.Builder builder = AppComponent.builder();
		builder.appModule = new AppModule(this);
		AppComponent component = (AppComponent) builder.build();
		this.database = (SIMSDB) component.databaseProvider.get();
		this.repository = (ApiService) component.apiServiceProvider.get();
		// The values read below fill the SessionData statics that the screens query with. A
		// missing key becomes "", so any id not yet chosen reaches the DAOs as an empty string.
		this.preferences = getSharedPreferences("SIMS_AP", MODE_PRIVATE);
		this.preferencesEditor = this.preferences.edit();
		SessionData.userId = this.preferences.getString("userId", "");
		SessionData.teacherName = this.preferences.getString("teacherName", "");
		SessionData.schoolName = this.preferences.getString("schoolName", "");
		SessionData.udiseCode = this.preferences.getString("UDISECode", "");
		SessionData.sessionId = this.preferences.getString("sessionId", "");
		SessionData.schoolType = this.preferences.getString("schoolType", "");
		// The step name that selects the branch below. The other ids read here are the selections
		// made at earlier steps.
		SessionData.flag = this.preferences.getString("flag", "");
		SessionData.mediumId = this.preferences.getString("mediumId", "");
		SessionData.periodId = this.preferences.getString("periodId", "");
		SessionData.classId = this.preferences.getString("classId", "");
		SessionData.subjectId = this.preferences.getString("subjectId", "");
		SessionData.lessonId = this.preferences.getString("lessonId", "");
		SessionData.appVersion = this.preferences.getString("app_version", "");
		RecyclerView recyclerView = (RecyclerView) findViewById(com.ap.sims.R.id.recyclerViewId);
		this.headingView = (TextView) findViewById(com.ap.sims.R.id.headingView);
		this.detailsHeaderLayout = (LinearLayout) findViewById(com.ap.sims.R.id.details_header_layout);
		this.loginIdView = (TextView) findViewById(com.ap.sims.R.id.login_id);
		this.schoolNameView = (TextView) findViewById(com.ap.sims.R.id.school_name);
		this.teacherNameView = (TextView) findViewById(com.ap.sims.R.id.teachername);
		this.udiseView = (TextView) findViewById(com.ap.sims.R.id.udise);
		this.addFab = (FloatingActionButton) findViewById(com.ap.sims.R.id.add_fab);
		this.savedDetailsButton = (Button) findViewById(com.ap.sims.R.id.savedDetails);
		this.progressDialog = new ProgressDialog(this);
		this.progressDialog.setMessage("Fetching data...");
		this.progressDialog.setCancelable(false);
		this.progressDialog.setCanceledOnTouchOutside(false);
		// These local copies are the values the query tasks below pass to the DAOs.
		this.classId = SessionData.classId;
		this.subjectId = SessionData.subjectId;
		this.mediumId = SessionData.mediumId;
		if (SessionData.flag.equalsIgnoreCase("Classes")) {
			// Classes gets a three-column grid and every other step a single column.
			this.layoutManager = new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false);
		} else if (SessionData.flag.equalsIgnoreCase("Subjects")) {
			this.layoutManager = new GridLayoutManager(this, 1, RecyclerView.VERTICAL, false);
		} else {
			this.layoutManager = new GridLayoutManager(this, 1, RecyclerView.VERTICAL, false);
		}
		String flag = SessionData.flag;
		// Maps the current navigation step to the screen that is built below
		int screen;
		switch (flag) {
			case "Subjects":
				screen = 0;
				break;
			case "Classes":
				screen = 1;
				break;
			case "Mediums":
				screen = 2;
				break;
			case "Dates":
				screen = 3;
				break;
			case "Periods":
				screen = 4;
				break;
			case "Sections":
				screen = 5;
				break;
			case "Lessons":
				screen = 6;
				break;
			default:
				screen = -1;
				break;
		}
		switch (screen) {
			case 0:
				// The user cannot cancel this dialog. It is dismissed only at the end of
				// onPostExecute, so an exception before that point leaves it showing.
				this.progressDialog.show();
				// The subject list is loaded into the subjects field, and the rows, layout manager
				// and adapter are set up only in onPostExecute. The heading lines after execute()
				// run without waiting for that.
				new ActivityTask(this) {

					@Override
					public void doInBackground() {
						ClassesActivity classesActivity = ClassesActivity.this;
						// The subject query is filtered only by the stored class id. The cast
						// requires the DAO to return an ArrayList; any other List type throws
						// ClassCastException.
						classesActivity.subjects = (ArrayList) classesActivity.database.getSubjectDetailsDao().getSubjects(ClassesActivity.this.classId);
					}

					@Override
					public void onPostExecute() {
						// A null result adds no rows, but an empty adapter is still attached and
						// the dialog is still dismissed.
						if (ClassesActivity.this.subjects != null) {
							for (int i = 0; i < ClassesActivity.this.subjects.size(); i++) {
								ArrayList<String> arrayList = new ArrayList<>();
								arrayList.add(((SubjectData) ClassesActivity.this.subjects.get(i)).getSubjectId());
								arrayList.add(((SubjectData) ClassesActivity.this.subjects.get(i)).getSubjectName());
								ClassesActivity.this.rows.add(arrayList);
							}
						}
						// The view is looked up again because the recyclerView local from onCreate
						// is not captured by this anonymous class.
						RecyclerView recyclerView = (RecyclerView) ClassesActivity.this.findViewById(com.ap.sims.R.id.recyclerViewId);
						recyclerView.setLayoutManager(ClassesActivity.this.layoutManager);
						ClassesActivity classesActivity = ClassesActivity.this;
						classesActivity.adapter = new SelectionAdapter(classesActivity, classesActivity.rows);
						ClassesActivity classesActivity2 = ClassesActivity.this;
						// The listener is assigned after the adapter is constructed, so it is set
						// before the adapter is attached to the view on the next line.
						classesActivity2.adapter.listener = classesActivity2;
						recyclerView.setAdapter(ClassesActivity.this.adapter);
						ClassesActivity.this.progressDialog.dismiss();
					}
				}.execute();
				this.headingView.setVisibility(View.VISIBLE);
				this.detailsHeaderLayout.setVisibility(View.GONE);
				this.headingView.setText("Subjects");
				break;
			case 1:
				this.progressDialog.show();
				new ActivityTask(this) {

					@Override
					public void doInBackground() {
						ClassesActivity classesActivity = ClassesActivity.this;
						// Classes are filtered by the logged-in user id and the medium chosen at
						// the previous step.
						classesActivity.classes = (ArrayList) classesActivity.database.getClassDetailsDao().getClasses(SessionData.userId, ClassesActivity.this.mediumId);
					}

					@Override
					public void onPostExecute() {
						if (ClassesActivity.this.classes != null) {
							for (int i = 0; i < ClassesActivity.this.classes.size(); i++) {
								ArrayList<String> arrayList = new ArrayList<>();
								arrayList.add(((ClassData) ClassesActivity.this.classes.get(i)).getClassId());
								arrayList.add(((ClassData) ClassesActivity.this.classes.get(i)).getClassName());
								ClassesActivity.this.rows.add(arrayList);
							}
						}
						RecyclerView recyclerView = (RecyclerView) ClassesActivity.this.findViewById(com.ap.sims.R.id.recyclerViewId);
						recyclerView.setLayoutManager(ClassesActivity.this.layoutManager);
						ClassesActivity classesActivity = ClassesActivity.this;
						classesActivity.adapter = new SelectionAdapter(classesActivity, classesActivity.rows);
						ClassesActivity classesActivity2 = ClassesActivity.this;
						classesActivity2.adapter.listener = classesActivity2;
						recyclerView.setAdapter(ClassesActivity.this.adapter);
						ClassesActivity.this.progressDialog.dismiss();
					}
				}.execute();
				this.headingView.setVisibility(View.VISIBLE);
				this.headingView.setText("Classes");
				this.detailsHeaderLayout.setVisibility(View.GONE);
				// These lines fill the teacher, UDISE, login and school views from the session
				// values loaded in onCreate.
				this.teacherNameView.setText(SessionData.teacherName);
				this.udiseView.setText(SessionData.udiseCode);
				this.loginIdView.setText(SessionData.userId);
				this.schoolNameView.setText(SessionData.schoolName);
				break;
			case 2:
				this.progressDialog.show();
				new ActivityTask(this) {

					@Override
					public void doInBackground() {
						ClassesActivity classesActivity = ClassesActivity.this;
						// This is the first step of the chain, so only the user id filters the
						// query.
						classesActivity.mediums = (ArrayList) classesActivity.database.getClassDetailsDao().getMediums(SessionData.userId);
					}

					@Override
					public void onPostExecute() {
						if (ClassesActivity.this.mediums != null) {
							// An empty, non-null list does not add rows. Instead,
							// AppUtils.showDialogWithExit is called with the app name and the
							// hm_not_submitted string. An adapter with no rows is still attached
							// after that.
							if (ClassesActivity.this.mediums.size() > 0) {
								for (int i = 0; i < ClassesActivity.this.mediums.size(); i++) {
									ArrayList<String> arrayList = new ArrayList<>();
									arrayList.add(((MediumDataColumns) ClassesActivity.this.mediums.get(i)).getMediumId());
									arrayList.add(((MediumDataColumns) ClassesActivity.this.mediums.get(i)).getMediumName());
									ClassesActivity.this.rows.add(arrayList);
								}
							} else {
								ClassesActivity classesActivity = ClassesActivity.this;
								AppUtils.showDialogWithExit(classesActivity, classesActivity.getResources().getString(com.ap.sims.R.string.app_name), ClassesActivity.this.getResources().getString(com.ap.sims.R.string.hm_not_submitted), true);
							}
						}
						RecyclerView recyclerView = (RecyclerView) ClassesActivity.this.findViewById(com.ap.sims.R.id.recyclerViewId);
						recyclerView.setLayoutManager(ClassesActivity.this.layoutManager);
						ClassesActivity classesActivity2 = ClassesActivity.this;
						classesActivity2.adapter = new SelectionAdapter(classesActivity2, classesActivity2.rows);
						ClassesActivity classesActivity3 = ClassesActivity.this;
						classesActivity3.adapter.listener = classesActivity3;
						recyclerView.setAdapter(ClassesActivity.this.adapter);
						ClassesActivity.this.progressDialog.dismiss();
					}
				}.execute();
				this.headingView.setVisibility(View.VISIBLE);
				this.headingView.setText("Mediums");
				this.detailsHeaderLayout.setVisibility(View.GONE);
				this.teacherNameView.setText(SessionData.teacherName);
				this.udiseView.setText(SessionData.udiseCode);
				this.loginIdView.setText(SessionData.userId);
				this.schoolNameView.setText(SessionData.schoolName);
				break;
			case 3:
				this.headingView.setVisibility(View.VISIBLE);
				this.detailsHeaderLayout.setVisibility(View.GONE);
				this.headingView.setText("Saved Details");
				// Hide the add button when an entry for today already exists
				int todayCount = 0;
				for (int i = 0; i < this.rows.size(); i++) {
					// Date.toString() has the form "EEE MMM dd HH:mm:ss zzz yyyy", so its first 10
					// characters are the weekday, month and day of month in the default time zone.
					// A row id matches when it starts with that same text, ignoring case. Each row
					// id must be at least 10 characters long, or substring throws.
					if (this.rows.get(i).get(0).substring(0, 10).equalsIgnoreCase(new Date().toString().substring(0, 10))) {
						this.addFab.setVisibility(View.GONE);
						todayCount++;
					}
				}
				// Every matching row hides the button and increments todayCount. With zero matches
				// the button is made visible, so the final state depends only on whether any row
				// matched.
				if (todayCount == 0) {
					this.addFab.setVisibility(View.VISIBLE);
				}
				break;
			case 4:
				this.progressDialog.show();
				new ActivityTask(this) {

					@Override
					public void doInBackground() {
						ClassesActivity classesActivity = ClassesActivity.this;
						// The period query is run by hand against the DAO's database field instead
						// of through a DAO method. It selects period_id and period_time from every
						// row of period_details.
						PeriodDetailsDao periodDao = classesActivity.database.getPeriodDetailsDao();
						// The query has zero bind arguments. The pooled query object taken here is
						// handed back by release() in the finally block.
						RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT period_id,period_time FROM period_details", 0);
						// This check fails if the call is made inside a suspending transaction,
						// the same check Room runs before its own queries.
						periodDao.database.assertNotSuspendingTransaction();
						// With maybeCopy set to false, the cursor is read directly, and the null
						// argument means the query has no cancellation signal.
						Cursor cursor = DBUtil.query(periodDao.database, query, false, null);
						ArrayList<PeriodDetailsRecord> list;
						try {
							// The list is sized to the cursor's row count, so adding every row
							// does not grow it.
							list = new ArrayList<>(cursor.getCount());
							while (cursor.moveToNext()) {
								PeriodDetailsRecord record = new PeriodDetailsRecord();
								// The isNull checks turn SQL NULL into a Java null for each
								// column.
								record.periodId = cursor.isNull(0) ? null : cursor.getString(0);
								record.periodTime = cursor.isNull(1) ? null : cursor.getString(1);
								list.add(record);
							}
						} finally {
							// Both cleanup calls sit in the finally block, so the cursor is closed
							// and the query released even if reading a row throws.
							cursor.close();
							query.release();
						}
						// The field is assigned only after the whole cursor has been read, so
						// onPostExecute never sees a partly filled list from this query.
						classesActivity.periods = list;
					}

					@Override
					public void onPostExecute() {
						if (ClassesActivity.this.periods != null) {
							for (int i = 0; i < ClassesActivity.this.periods.size(); i++) {
								ArrayList<String> arrayList = new ArrayList<>();
								arrayList.add(((PeriodDetailsRecord) ClassesActivity.this.periods.get(i)).periodId);
								arrayList.add(((PeriodDetailsRecord) ClassesActivity.this.periods.get(i)).periodTime);
								ClassesActivity.this.rows.add(arrayList);
							}
						}
						// This row is appended after the table rows whether the query returned
						// rows or not. For example, a period_details table with 2 rows gives 3
						// rows here, the last with id "-1" and text "Special Class".
						ArrayList<String> specialRow = new ArrayList<>();
						specialRow.add("-1");
						specialRow.add("Special Class");
						ClassesActivity.this.rows.add(specialRow);
						RecyclerView recyclerView = (RecyclerView) ClassesActivity.this.findViewById(com.ap.sims.R.id.recyclerViewId);
						recyclerView.setLayoutManager(ClassesActivity.this.layoutManager);
						ClassesActivity classesActivity = ClassesActivity.this;
						classesActivity.adapter = new SelectionAdapter(classesActivity, classesActivity.rows);
						ClassesActivity classesActivity2 = ClassesActivity.this;
						classesActivity2.adapter.listener = classesActivity2;
						recyclerView.setAdapter(ClassesActivity.this.adapter);
						ClassesActivity.this.progressDialog.dismiss();
					}
				}.execute();
				this.headingView.setVisibility(View.VISIBLE);
				this.headingView.setText("Periods");
				this.detailsHeaderLayout.setVisibility(View.GONE);
				break;
			case 5:
				this.progressDialog.show();
				new ActivityTask(this) {

					@Override
					public void doInBackground() {
						ClassesActivity classesActivity = ClassesActivity.this;
						// Sections are filtered by user id, medium id and class id, the selections
						// from the first two steps plus the user.
						classesActivity.sections = (ArrayList) classesActivity.database.getClassDetailsDao().getSections(SessionData.userId, ClassesActivity.this.mediumId, ClassesActivity.this.classId);
					}

					@Override
					public void onPostExecute() {
						if (ClassesActivity.this.sections != null) {
							for (int i = 0; i < ClassesActivity.this.sections.size(); i++) {
								ArrayList<String> arrayList = new ArrayList<>();
								arrayList.add(((SectionData) ClassesActivity.this.sections.get(i)).getSectionId());
								arrayList.add(((SectionData) ClassesActivity.this.sections.get(i)).getSectionName());
								ClassesActivity.this.rows.add(arrayList);
							}
						}
						RecyclerView recyclerView = (RecyclerView) ClassesActivity.this.findViewById(com.ap.sims.R.id.recyclerViewId);
						recyclerView.setLayoutManager(ClassesActivity.this.layoutManager);
						ClassesActivity classesActivity = ClassesActivity.this;
						classesActivity.adapter = new SelectionAdapter(classesActivity, classesActivity.rows);
						ClassesActivity classesActivity2 = ClassesActivity.this;
						classesActivity2.adapter.listener = classesActivity2;
						recyclerView.setAdapter(ClassesActivity.this.adapter);
						ClassesActivity.this.progressDialog.dismiss();
					}
				}.execute();
				this.headingView.setVisibility(View.VISIBLE);
				this.headingView.setText("Sections");
				this.detailsHeaderLayout.setVisibility(View.GONE);
				this.teacherNameView.setText(SessionData.teacherName);
				this.udiseView.setText(SessionData.udiseCode);
				this.loginIdView.setText(SessionData.userId);
				this.schoolNameView.setText(SessionData.schoolName);
				break;
			case 6:
				this.progressDialog.show();
				new ActivityTask(this) {

					@Override
					public void doInBackground() {
						ClassesActivity classesActivity = ClassesActivity.this;
						// Lessons are filtered by the class id and the subject id chosen at the
						// previous step.
						classesActivity.lessons = (ArrayList) classesActivity.database.getSubjectDetailsDao().getLessons(ClassesActivity.this.classId, ClassesActivity.this.subjectId);
					}

					@Override
					public void onPostExecute() {
						if (ClassesActivity.this.lessons != null) {
							for (int i = 0; i < ClassesActivity.this.lessons.size(); i++) {
								ArrayList<String> arrayList = new ArrayList<>();
								arrayList.add(((LessonData) ClassesActivity.this.lessons.get(i)).getLessonId());
								arrayList.add(((LessonData) ClassesActivity.this.lessons.get(i)).getLessonName());
								ClassesActivity.this.rows.add(arrayList);
							}
						}
						RecyclerView recyclerView = (RecyclerView) ClassesActivity.this.findViewById(com.ap.sims.R.id.recyclerViewId);
						recyclerView.setLayoutManager(ClassesActivity.this.layoutManager);
						ClassesActivity classesActivity = ClassesActivity.this;
						classesActivity.adapter = new SelectionAdapter(classesActivity, classesActivity.rows);
						ClassesActivity classesActivity2 = ClassesActivity.this;
						classesActivity2.adapter.listener = classesActivity2;
						recyclerView.setAdapter(ClassesActivity.this.adapter);
						ClassesActivity.this.progressDialog.dismiss();
					}
				}.execute();
				this.headingView.setVisibility(View.VISIBLE);
				this.detailsHeaderLayout.setVisibility(View.GONE);
				this.headingView.setText("Lessons");
				break;
			default:
				// The chain restarts at Mediums: the started instance's onCreate reads flag from
				// preferences. This branch also handles "Concepts" and an empty or unrecognised flag.
				SessionData.flag = "Mediums";
				this.preferencesEditor.putString("flag", "Mediums").commit();
				Intent intent = new Intent(this, ClassesActivity.class);
				// The heading is hidden and the details header is shown on this instance. This
				// branch does not call finish().
				this.headingView.setVisibility(View.GONE);
				this.detailsHeaderLayout.setVisibility(View.VISIBLE);
				// If a ClassesActivity is already in the task, the activities above it are closed
				// instead of another copy being stacked.
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				break;
		}
		// The listeners are set after the switch, so every branch gets the same add and
		// saved-details handlers, including the fallback branch that has already started another
		// instance.
		this.addFab.setOnClickListener(ClickHandlers.INSTANCE);
		this.savedDetailsButton.setOnClickListener(SavedClickHandlers.INSTANCE);
	}
}
