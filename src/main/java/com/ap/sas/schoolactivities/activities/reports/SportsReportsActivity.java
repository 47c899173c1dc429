/*
 * Lists a school's sports reports, turns a chosen one into a PDF in the public Downloads folder
 * and hands it to a viewer app. onCreate refreshes the static SessionData fields from the SIMS_AP
 * preferences and enqueues a GET SPORTS REPORTS LIST request with ReportListCallback tag 0.
 * Choosing a report through the ReportsListener hook sends FETCH SPORTS REPORT with tag 1.
 * createAndOpenReportPdf names and writes the file with writePdfContent, dismisses the activity's
 * progress dialog and starts an ACTION_VIEW intent on a FileProvider URI. That one progress dialog
 * is shown at each request and is the state these steps share.
 */
package com.ap.sas.schoolactivities.activities.reports;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.sas.schoolactivities.beans.FetchReportRequest;
import com.ap.sas.schoolactivities.beans.ReportCellData;
import com.ap.sas.schoolactivities.beans.SportReportDataResponse;
import com.ap.sas.schoolactivities.beans.SportsReport;
import com.ap.sas.schoolactivities.beans.SportsReportsRequest;
import com.ap.sas.schoolactivities.di.AppModule;
import com.ap.sims.R;
import com.itextpdf.text.DocumentException;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import unnamed.ApiService;
import unnamed.AppComponent;
import unnamed.AppComponentHolder;
import unnamed.BaseActivity;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Font;
import unnamed.AppUtils;
import com.itextpdf.text.Document;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import javax.inject.Provider;
import unnamed.ReportListCallback;
import unnamed.ReportsListener;
import com.itextpdf.text.error_messages.MessageLocalization;
import unnamed.SessionData;

public class SportsReportsActivity extends BaseActivity implements ReportsListener {

    public RecyclerView reportsRecyclerView;
    public ApiService apiService;
    public ProgressDialog progressDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_sports_reports);

        AppComponent appComponent = AppComponentHolder.getInstance();
        appComponent.appModule = new AppModule(this);
        apiService = (ApiService) ((Provider) appComponent.getProviders().apiServiceProvider).get();

        // Keys missing from SIMS_AP read as "", and those values overwrite the static SessionData
        // fields, so every request below carries them.
        SharedPreferences preferences = getSharedPreferences("SIMS_AP", MODE_PRIVATE);
        SessionData.userId = preferences.getString("userId", "");
        SessionData.teacherName = preferences.getString("teacherName", "");
        preferences.getString("userType", "");
        preferences.getString("districtName", "");
        preferences.getString("mandalName", "");
        SessionData.schoolName = preferences.getString("schoolName", "");
        SessionData.udiseCode = preferences.getString("UDISECode", "");
        SessionData.sessionId = preferences.getString("sessionId", "");
        SessionData.schoolType = preferences.getString("schoolType", "");
        preferences.getString("districtId", "");
        preferences.getString("mandalId", "");

        SessionData.flag = preferences.getString("flag", "");
        preferences.getString("version", "");
        SessionData.appVersion = preferences.getString("app_version", "");

        reportsRecyclerView = (RecyclerView)findViewById(R.id.reportsRv);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);



        // The dialog is shown before the request is built so that a failure anywhere below can
        // dismiss it. The outer catch covers building the request; the inner one covers enqueue.
        try {
            progressDialog.setMessage("Please wait...");
            progressDialog.show();
            SportsReportsRequest sportsReportsRequest = new SportsReportsRequest();

            sportsReportsRequest.setUserName(SessionData.userId);
            sportsReportsRequest.setSessionId(SessionData.sessionId);
            sportsReportsRequest.setVersion(SessionData.appVersion);
            sportsReportsRequest.setModule("GET SPORTS REPORTS LIST");
            sportsReportsRequest.setSchoolId(SessionData.udiseCode);


            if (AppUtils.isNetworkConnected(this)) {

                try {
                    apiService.getSportsReports(sportsReportsRequest).enqueue(new ReportListCallback(this,0));
                } catch (Exception ex){
                    // The dialog is dismissed only when it exists, is showing and the activity is
                    // not finishing, so a dialog whose window may already be gone is left alone.
                    if(progressDialog != null &&  progressDialog.isShowing() && !isFinishing())
                        progressDialog.dismiss();
                    AppUtils.showDialogWithExit(this, getString(R.string.app_name),
                            getString(R.string.Something_went_wrong_Please_Try_again), true);
                }
            }else {
                if(progressDialog != null &&  progressDialog.isShowing() && !isFinishing())
                    progressDialog.dismiss();
                AppUtils.showDialogWithExit(this, getString(R.string.app_name), getString(R.string.please_connect_to_internet), true);
            }

        }catch (Exception ex){
            if(progressDialog != null &&  progressDialog.isShowing() && !isFinishing())
                progressDialog.dismiss();
            AppUtils.showDialogWithExit(this, getString(R.string.app_name),
                    getString(R.string.Something_went_wrong_Please_Try_again), true);
        }

    }

    /**
     * A report chosen in the list is fetched; ReportListCallback (tag 1) writes it to a PDF and
     * opens it.
     */
    @Override
    public void onReportSelected(SportsReport report) {
        // The dialog from onCreate is reused. Here it is dismissed only when the call cannot be
        // made; on success it is left for createAndOpenReportPdf, which dismisses
        // activity.progressDialog.
        progressDialog.setMessage("Please wait...");
        progressDialog.show();
        FetchReportRequest fetchReportRequest = new FetchReportRequest();
        fetchReportRequest.setUserName(SessionData.userId);
        fetchReportRequest.setSessionId(SessionData.sessionId);
        fetchReportRequest.setVersion(SessionData.appVersion);
        fetchReportRequest.setModule("FETCH SPORTS REPORT");
        fetchReportRequest.setSchoolId(SessionData.udiseCode);
        // Only the report id comes from the selected item; everything else is the same session
        // data as in the list request.
        fetchReportRequest.setReportId(report.getReportId());
        if (AppUtils.isNetworkConnected(this)) {
            try {
                apiService.fetchReport(fetchReportRequest).enqueue(new ReportListCallback(this, 1));
            } catch (Exception ex) {
                progressDialog.dismiss();
                AppUtils.showDialogWithExit(this, getString(R.string.app_name), getString(R.string.Something_went_wrong_Please_Try_again), false);
            }
        } else {
            progressDialog.dismiss();
            AppUtils.showDialogWithExit(this, getString(R.string.app_name), getString(R.string.please_connect_to_internet), false);
        }
    }

    /**
     * Static, so it takes the activity to reach its progress dialog, its context for the
     * FileProvider URI, and startActivity.
     */
    public static void createAndOpenReportPdf(SportsReportsActivity activity, SportReportDataResponse sportReportDataResponse) {
        new SimpleDateFormat("HH_mm_ss", Locale.US);

        Date currentDate = new Date();
        // The millisecond clock makes each file name unique. For example, a header "Zone Report"
        // becomes Zone_Report followed by the digits of currentDate.getTime() and then .pdf. Only
        // plain spaces are replaced.
        String mFileName = sportReportDataResponse.getReportHeader().replaceAll(" ", "_") + currentDate.getTime() + ".pdf";
        String root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString();


        File file = new File(root, mFileName );
        Document document = new Document();
        try {
            // The PdfWriter must be attached before document.open so the content from
            // writePdfContent reaches the file. document.close finishes the file before the viewer
            // reads it.
            PdfWriter.getInstance(document, new FileOutputStream(file));
            document.open();

            writePdfContent(document,sportReportDataResponse);
            document.close();
            String newFileName = file.getName();
            String extension = MimeTypeMap.getFileExtensionFromUrl(newFileName);
            String mimeType;
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);

            if(mimeType == null) {
                mimeType = "*/*";
            }

            if(activity.progressDialog != null &&  activity.progressDialog.isShowing() && !activity.isFinishing()) {
                activity.progressDialog.dismiss();
            }

            Intent pdfOpenIntent = new Intent(Intent.ACTION_VIEW);
            String packageName = activity.getApplicationContext().getPackageName();
            // getUriForFile throws IllegalArgumentException unless a FileProvider with authority
            // <package>.provider is declared and its paths cover this Downloads file.
            Uri contentUri = FileProvider.getUriForFile(activity,
                    packageName + ".provider", file);

            pdfOpenIntent.setDataAndType(contentUri, mimeType);
            // Without this flag the receiving app could not read the content URI.
            pdfOpenIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(pdfOpenIntent);

        } catch (FileNotFoundException e) {
            if(activity.progressDialog != null &&  activity.progressDialog.isShowing() && !activity.isFinishing()) {
                activity.progressDialog.dismiss();
            }
            throw new RuntimeException(e);
        } catch (DocumentException e) {
            if(activity.progressDialog != null &&  activity.progressDialog.isShowing() && !activity.isFinishing()) {
                activity.progressDialog.dismiss();
            }
            throw new RuntimeException(e);
        } catch (IOException e) {
            if(activity.progressDialog != null &&  activity.progressDialog.isShowing() && !activity.isFinishing()) {
                activity.progressDialog.dismiss();
            }
            throw new RuntimeException(e);
        }
    }

    /**
     * Adds a centered bold 15 pt title, then one table. The table's column count and relative
     * widths come from getColumnWidths, and its cells come from getCellData in list order.
     */
    public static void writePdfContent(Document document,SportReportDataResponse reportDataResponse) throws DocumentException {

        Font font = new Font(Font.FontFamily.TIMES_ROMAN, 15.0F, 1, BaseColor.BLACK);

        Paragraph reportNamePara = new Paragraph();
        reportNamePara.setFont(font);
        reportNamePara.add(reportDataResponse.getReportHeader());
        reportNamePara.setAlignment(1);
        document.add(reportNamePara);

        document.add(new Paragraph(0));


        PdfPTable table = new PdfPTable(reportDataResponse.getColumnWidths().size());
        table.setWidthPercentage(100.0F);
        int colSize = reportDataResponse.getColumnWidths().size();
        float[] floatArray = new float[colSize];
        int index = 0;
        for (Float f : reportDataResponse.getColumnWidths()) {
            floatArray[index++] = f;
        }

        // Throws a DocumentException when colSize does not match the table's number of columns.
        if (colSize != table.getNumberOfColumns()) {
            throw new DocumentException(
                    MessageLocalization.getComposedMessage("wrong.number.of.columns"));
        }
        // The widths are relative at the 100 percent table width set above. For example, widths 1,
        // 2 and 1 give columns of 25, 50 and 25 percent.
        float widths[] = new float[colSize];
        System.arraycopy(floatArray, 0, widths, 0, colSize);
        table.setWidths(widths);


        // PdfPTable fills cells left to right and starts a new row once the columns are used up,
        // so the cell list must be in reading order. The column spans in each row must add up to a
        // whole row; with 3 columns, a cell of colSpan 3 fills a row alone.
        for (ReportCellData reportCellData : reportDataResponse.getCellData()){

            String cellValue = reportCellData.getValue();
            int colSpan = reportCellData.getColSpan();
            int rowSpan = reportCellData.getRowSpan();
            int fontStyle = reportCellData.getFontStyle();

            // Size and style come from each cell, and the null color sets no font color.
            Font cellFont = new Font(Font.FontFamily.TIMES_ROMAN, reportCellData.getSize(), fontStyle, null);
            PdfPCell cell = new PdfPCell(new Phrase(cellValue, cellFont));

            cell.setColspan(colSpan);
            cell.setRowspan(rowSpan);
            // In iText, 15 is TOP 1 + BOTTOM 2 + LEFT 4 + RIGHT 8, a full box border. Alignments 1
            // and 5 are center and middle.
            cell.setBorder(15);
            cell.setHorizontalAlignment(1);
            cell.setVerticalAlignment(5);
            cell.setPaddingLeft(2.0F);
            cell.setPaddingRight(2.0F);
            cell.setPaddingTop(2.0F);
            cell.setPaddingBottom(2.0F);
            table.addCell(cell);


        }
        // The table is added once, after all its cells; closing the document is left to
        // createAndOpenReportPdf.
        document.add(table);

    }
}
