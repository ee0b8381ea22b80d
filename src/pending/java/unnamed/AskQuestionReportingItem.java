/*
 * Configures the ask-a-question variant of an Instabug reporting screen: j returns false, p0
 * returns a fixed type label, and the comment hint and title are formatted from the ReportData
 * held by the base class's a_6 reference.
 */
package unnamed;

import com.instabug.library.InstabugCustomTextPlaceHolder;

import java.lang.ref.Reference;

public class AskQuestionReportingItem extends com.instabug.bug.view.reporting.c {
    public AskQuestionReportingItem(ReportData reportData, ReportingConfig reportingConfig) {
        super(reportData, reportingConfig);
    }

    @Override
    public boolean j() {
        return false;
    }

    @Override
    public String p0() {
        return "ask a question";
    }

    @Override
    public String c() {
        Reference reference = this.a_6;
        ReportData reportData;
        String description;
        // Falls back to an empty string when the reference is absent or its ReportData has been
        // cleared, so the placeholder formatter always gets a non-null value.
        if (reference != null && (reportData = (ReportData) reference.get()) != null) {
            description = reportData.getDescription();
        } else {
            description = "";
        }
        return CustomTextPlaceHolder.format(InstabugCustomTextPlaceHolder.Key.COMMENT_FIELD_HINT_FOR_QUESTION, description);
    }

    @Override
    public String getTitle() {
        Reference reference = this.a_6;
        ReportData reportData;
        String title;
        if (reference != null && (reportData = (ReportData) reference.get()) != null) {
            title = reportData.getTitle();
        } else {
            title = "";
        }
        return CustomTextPlaceHolder.format(InstabugCustomTextPlaceHolder.Key.REPORT_QUESTION, title);
    }
}
