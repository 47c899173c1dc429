/*
 * Declares the app's server calls for Retrofit, which AppModule turns into an implementation bound
 * to the stored base URL with a Gson converter, so each bean travels under its SerializedName
 * keys. A returned Call does nothing until it is enqueued or executed, and each Call runs only
 * once. Several calls share a response type. ApiCallback tells its bodies apart by their class,
 * and ApiResponseCallback casts to SubmissionResponse.
 */
package unnamed;

import com.ap.sas.schoolactivities.beans.AgeCategoryDataRequest;
import com.ap.sas.schoolactivities.beans.AgeCategoryDataResponse;
import com.ap.sas.schoolactivities.beans.ApplicationFormReq;
import com.ap.sas.schoolactivities.beans.ApplicationFormRes;
import com.ap.sas.schoolactivities.beans.ApproveAppFormReq;
import com.ap.sas.schoolactivities.beans.BMISubmissionRequest;
import com.ap.sas.schoolactivities.beans.BaselineAssessmentDataRequest;
import com.ap.sas.schoolactivities.beans.BaselineAssessmentDataResponse;
import com.ap.sas.schoolactivities.beans.BaselineAssessmentDataSubmitRequest;
import com.ap.sas.schoolactivities.beans.ChangePasswordGetOtpRequest;
import com.ap.sas.schoolactivities.beans.ChangePasswordRequest;
import com.ap.sas.schoolactivities.beans.ChangePasswordVerifyOtpRequest;
import com.ap.sas.schoolactivities.beans.ChangePasswordVerifyOtpResponse;
import com.ap.sas.schoolactivities.beans.ClassDataRequest;
import com.ap.sas.schoolactivities.beans.ClassDataResponse;
import com.ap.sas.schoolactivities.beans.CulturalCompetitionsSubmissionRequest;
import com.ap.sas.schoolactivities.beans.DailyPracticeSubRequest;
import com.ap.sas.schoolactivities.beans.DeleteTeamResponse;
import com.ap.sas.schoolactivities.beans.EventRequest;
import com.ap.sas.schoolactivities.beans.FetchReportRequest;
import com.ap.sas.schoolactivities.beans.GameNameRequest;
import com.ap.sas.schoolactivities.beans.GameNameResponse;
import com.ap.sas.schoolactivities.beans.GameRegChildernDataReq;
import com.ap.sas.schoolactivities.beans.GamesDataRequest;
import com.ap.sas.schoolactivities.beans.GamesDataResponse;
import com.ap.sas.schoolactivities.beans.GetApplicationFormRequest;
import com.ap.sas.schoolactivities.beans.GetApplicationFormResponse;
import com.ap.sas.schoolactivities.beans.GetChildrenDataReq;
import com.ap.sas.schoolactivities.beans.GetChildrenDataRes;
import com.ap.sas.schoolactivities.beans.GetEventRequest;
import com.ap.sas.schoolactivities.beans.GetEventResponse;
import com.ap.sas.schoolactivities.beans.GetNearbySchoolsData;
import com.ap.sas.schoolactivities.beans.GetNearbySchoolsRequest;
import com.ap.sas.schoolactivities.beans.GetSubjectsRequest;
import com.ap.sas.schoolactivities.beans.GetTeachingMethodsRequest;
import com.ap.sas.schoolactivities.beans.GetTeachingMethodsResponse;
import com.ap.sas.schoolactivities.beans.HMDataEntrySubmissionRequest;
import com.ap.sas.schoolactivities.beans.HMVsPcmRequest;
import com.ap.sas.schoolactivities.beans.LPACountRequest;
import com.ap.sas.schoolactivities.beans.LPACountResponse;
import com.ap.sas.schoolactivities.beans.LessonApprovalSubmitRequest;
import com.ap.sas.schoolactivities.beans.LessonPlanSubmitRequest;
import com.ap.sas.schoolactivities.beans.LessonPlanSubmitResponse;
import com.ap.sas.schoolactivities.beans.LogOutRequest;
import com.ap.sas.schoolactivities.beans.MandalSelectionSubmissionRequest;
import com.ap.sas.schoolactivities.beans.MassDrillRequest;
import com.ap.sas.schoolactivities.beans.PTMSubmissionRequest;
import com.ap.sas.schoolactivities.beans.PTMSubmissionResponse;
import com.ap.sas.schoolactivities.beans.PendingLPRequest;
import com.ap.sas.schoolactivities.beans.PendingLPResponse;
import com.ap.sas.schoolactivities.beans.RejectedLessonPlanRequest;
import com.ap.sas.schoolactivities.beans.RejectedLessonPlanResponse;
import com.ap.sas.schoolactivities.beans.RejectedLessonPlanSubmitRequest;
import com.ap.sas.schoolactivities.beans.ReportDataRequest;
import com.ap.sas.schoolactivities.beans.ReportDataResponse;
import com.ap.sas.schoolactivities.beans.STISubmissionRequest;
import com.ap.sas.schoolactivities.beans.STISubmissionResponse;
import com.ap.sas.schoolactivities.beans.SchoolGamesDataResponse;
import com.ap.sas.schoolactivities.beans.SchoolGamesGetRequest;
import com.ap.sas.schoolactivities.beans.SchoolGamesModuleSubRequest;
import com.ap.sas.schoolactivities.beans.ServiceRequest;
import com.ap.sas.schoolactivities.beans.ServiceResponse;
import com.ap.sas.schoolactivities.beans.SignUpRequest;
import com.ap.sas.schoolactivities.beans.SignUpResponse;
import com.ap.sas.schoolactivities.beans.SportReportDataResponse;
import com.ap.sas.schoolactivities.beans.SportsCompetitionSubRequest;
import com.ap.sas.schoolactivities.beans.SportsReportsRequest;
import com.ap.sas.schoolactivities.beans.SportsReportsResponse;
import com.ap.sas.schoolactivities.beans.SubmissionRequest;
import com.ap.sas.schoolactivities.beans.SubmissionResponse;
import com.ap.sas.schoolactivities.beans.SubmitChildrenRegistrationReq;
import com.ap.sas.schoolactivities.beans.SubmitChildrenRegistrationRes;
import com.ap.sas.schoolactivities.beans.TFRegistrationRequest;
import com.ap.sas.schoolactivities.beans.TFStudentsListRequest;
import com.ap.sas.schoolactivities.beans.TFStudentsListResponse;
import com.ap.sas.schoolactivities.beans.TFTeamsListRequest;
import com.ap.sas.schoolactivities.beans.TFTeamsListResponse;
import com.ap.sas.schoolactivities.beans.TeamPlayerNamesRequest;
import com.ap.sas.schoolactivities.beans.TeamPlayerNamesResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The school server's calls. Each one posts its request bean as JSON to the path of the method's
 * name, relative to the base URL, and answers the response bean.
 */
public interface ApiService {
    /**
     * Answers ServiceResponse, the same type getSubjects returns, so code that reads it must know
     * which call it came from.
     */
    @POST("login")
    Call<ServiceResponse> login(@Body ServiceRequest request);

    /**
     * Like every call typed SubmissionResponse, logout gets back only a response code and a
     * message.
     */
    @POST("logout")
    Call<SubmissionResponse> logout(@Body LogOutRequest request);

    /**
     * signUp has request and response beans of its own, which no other call shares.
     */
    @POST("signUp")
    Call<SignUpResponse> signUp(@Body SignUpRequest request);

    /**
     * getOtp, verifyOtp and changePassword all answer ChangePasswordVerifyOtpResponse, one
     * response type for each step.
     */
    @POST("getOtp")
    Call<ChangePasswordVerifyOtpResponse> getOtp(@Body ChangePasswordGetOtpRequest request);

    @POST("verifyOtp")
    Call<ChangePasswordVerifyOtpResponse> verifyOtp(@Body ChangePasswordVerifyOtpRequest request);

    @POST("changePassword")
    Call<ChangePasswordVerifyOtpResponse> changePassword(@Body ChangePasswordRequest request);

    /**
     * Its answer type is its own. submitTeachingMethods below posts the generic SubmissionRequest
     * and answers STISubmissionResponse, as submitSti and submitCulturalCompetitions do.
     */
    @POST("getTeachingMethods")
    Call<GetTeachingMethodsResponse> getTeachingMethods(@Body GetTeachingMethodsRequest request);

    @POST("submitTeachingMethods")
    Call<STISubmissionResponse> submitTeachingMethods(@Body SubmissionRequest request);

    /**
     * submitLessonPlan and resubmitLessonPlan answer the same LessonPlanSubmitResponse but take
     * different request beans.
     */
    @POST("submitLessonPlan")
    Call<LessonPlanSubmitResponse> submitLessonPlan(@Body LessonPlanSubmitRequest request);

    /**
     * Takes RejectedLessonPlanRequest, while resubmitLessonPlan takes the separate
     * RejectedLessonPlanSubmitRequest.
     */
    @POST("getRejectedLessonPlans")
    Call<RejectedLessonPlanResponse> getRejectedLessonPlans(@Body RejectedLessonPlanRequest request);

    @POST("resubmitLessonPlan")
    Call<LessonPlanSubmitResponse> resubmitLessonPlan(@Body RejectedLessonPlanSubmitRequest request);

    /**
     * getPendingLessonPlansCount answers LPACountResponse and getPendingLessonPlans answers
     * PendingLPResponse, and each has its own request bean.
     */
    @POST("getPendingLessonPlansCount")
    Call<LPACountResponse> getPendingLessonPlansCount(@Body LPACountRequest request);

    @POST("getPendingLessonPlans")
    Call<PendingLPResponse> getPendingLessonPlans(@Body PendingLPRequest request);

    /**
     * Answers only a code and a message.
     */
    @POST("submitLessonApproval")
    Call<SubmissionResponse> submitLessonApproval(@Body LessonApprovalSubmitRequest request);

    /**
     * Answers ServiceResponse, the type login also returns, rather than a bean of its own.
     */
    @POST("getSubjects")
    Call<ServiceResponse> getSubjects(@Body GetSubjectsRequest request);

    /**
     * submitDataEntry, submitHmVsPcm and submitPtm each take their own request bean, and only
     * submitPtm has its own response type.
     */
    @POST("submitDataEntry")
    Call<SubmissionResponse> submitDataEntry(@Body HMDataEntrySubmissionRequest request);

    @POST("submitSti")
    Call<STISubmissionResponse> submitSti(@Body STISubmissionRequest request);

    @POST("submitHmVsPcm")
    Call<SubmissionResponse> submitHmVsPcm(@Body HMVsPcmRequest request);

    @POST("submitPtm")
    Call<PTMSubmissionResponse> submitPtm(@Body PTMSubmissionRequest request);

    @POST("submitCulturalCompetitions")
    Call<STISubmissionResponse> submitCulturalCompetitions(@Body CulturalCompetitionsSubmissionRequest request);

    /**
     * getEvents and submitEvent take different request beans, GetEventRequest and EventRequest.
     */
    @POST("getEvents")
    Call<GetEventResponse> getEvents(@Body GetEventRequest request);

    @POST("submitEvent")
    Call<SubmissionResponse> submitEvent(@Body EventRequest request);

    /**
     * getPendingApplications, getApplicationForm and approveApplicationForm each take their own
     * request bean, and the approval answers only a SubmissionResponse.
     */
    @POST("getPendingApplications")
    Call<ApplicationFormRes> getPendingApplications(@Body ApplicationFormReq request);

    @POST("getApplicationForm")
    Call<GetApplicationFormResponse> getApplicationForm(@Body GetApplicationFormRequest request);

    @POST("approveApplicationForm")
    Call<SubmissionResponse> approveApplicationForm(@Body ApproveAppFormReq request);

    @POST("getNearbySchools")
    Call<GetNearbySchoolsData> getNearbySchools(@Body GetNearbySchoolsRequest request);

    @POST("getChildrenData")
    Call<GetChildrenDataRes> getChildrenData(@Body GetChildrenDataReq request);

    /**
     * getBaselineAssessmentData and submitBaselineAssessment use separate request beans, and the
     * submission answers SubmissionResponse.
     */
    @POST("getBaselineAssessmentData")
    Call<BaselineAssessmentDataResponse> getBaselineAssessmentData(@Body BaselineAssessmentDataRequest request);

    @POST("submitBaselineAssessment")
    Call<SubmissionResponse> submitBaselineAssessment(@Body BaselineAssessmentDataSubmitRequest request);

    @POST("getSchoolGamesData")
    Call<SchoolGamesDataResponse> getSchoolGamesData(@Body SchoolGamesGetRequest request);

    @POST("submitGame")
    Call<SubmissionResponse> submitGame(@Body SchoolGamesModuleSubRequest request);

    /**
     * submitBmi, submitMassDrill, submitSportsCompetition and submitDailyPracticeData all answer
     * SubmissionResponse.
     */
    @POST("submitBmi")
    Call<SubmissionResponse> submitBmi(@Body BMISubmissionRequest request);

    @POST("submitMassDrill")
    Call<SubmissionResponse> submitMassDrill(@Body MassDrillRequest request);

    @POST("getCompetitionNames")
    Call<GameNameResponse> getCompetitionNames(@Body GameNameRequest request);

    @POST("submitSportsCompetition")
    Call<SubmissionResponse> submitSportsCompetition(@Body SportsCompetitionSubRequest request);

    /**
     * Its Call is handled by ApiResponseCallback, which casts the body to SubmissionResponse, so
     * returning another type here would fail that cast.
     */
    @POST("submitDailyPracticeData")
    Call<SubmissionResponse> submitDailyPracticeData(@Body DailyPracticeSubRequest request);

    @POST("getGames")
    Call<GamesDataResponse> getGames(@Body GamesDataRequest request);

    /**
     * ApiCallback handles this as tag 0 and finds the code by matching the body's
     * AgeCategoryDataResponse class, so the response type must stay as declared.
     */
    @POST("getAgeCategories")
    Call<AgeCategoryDataResponse> getAgeCategories(@Body AgeCategoryDataRequest request);

    /**
     * getRegistrationStudents and getTeamStudents both answer TFStudentsListResponse, though they
     * take different request beans.
     */
    @POST("getRegistrationStudents")
    Call<TFStudentsListResponse> getRegistrationStudents(@Body GameRegChildernDataReq request);

    @POST("submitChildrenRegistration")
    Call<SubmitChildrenRegistrationRes> submitChildrenRegistration(@Body SubmitChildrenRegistrationReq request);

    @POST("getTeamsList")
    Call<TFTeamsListResponse> getTeamsList(@Body TFTeamsListRequest request);

    /**
     * getTeamStudents and deleteTeam post the same TFStudentsListRequest bean type.
     */
    @POST("getTeamStudents")
    Call<TFStudentsListResponse> getTeamStudents(@Body TFStudentsListRequest request);

    @POST("submitTeamRegistration")
    Call<SubmissionResponse> submitTeamRegistration(@Body TFRegistrationRequest request);

    @POST("deleteTeam")
    Call<DeleteTeamResponse> deleteTeam(@Body TFStudentsListRequest request);

    /**
     * This is tag 1 in ApiCallback, and the names fill the names spinner of
     * MandalSelectionActivity.
     */
    @POST("getTeamPlayerNames")
    Call<TeamPlayerNamesResponse> getTeamPlayerNames(@Body TeamPlayerNamesRequest request);

    /**
     * This is tag 2 in ApiCallback, where a 200 answer falls to the switch's default, which shows
     * the message.
     */
    @POST("submitMandalSelection")
    Call<SubmissionResponse> submitMandalSelection(@Body MandalSelectionSubmissionRequest request);

    /**
     * This is tag 15 in ApiCallback, and the classes fill the class spinner of
     * SportReportActivity.
     */
    @POST("getClasses")
    Call<ClassDataResponse> getClasses(@Body ClassDataRequest request);

    /**
     * This is tag 16 in ApiCallback, where each report entry becomes one table row of four cells.
     */
    @POST("getReportData")
    Call<ReportDataResponse> getReportData(@Body ReportDataRequest request);

    /**
     * getSportsReports and fetchReport answer their own types, SportsReportsResponse and
     * SportReportDataResponse, which differ from the type getReportData returns.
     */
    @POST("getSportsReports")
    Call<SportsReportsResponse> getSportsReports(@Body SportsReportsRequest request);

    @POST("fetchReport")
    Call<SportReportDataResponse> fetchReport(@Body FetchReportRequest request);
}
