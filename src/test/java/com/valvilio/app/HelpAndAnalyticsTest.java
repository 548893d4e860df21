/*
 * Checks the Profile tab's help screens (FAQ, support, about, privacy) and the analytics
 * dashboard, each opened through profileRow from a fresh start with a student signed in before
 * each test. Data is added with put to faq, appSettings and results. The checks read screen texts,
 * stored support tickets, started intents, or the entries behind the dashboard's line, bar and pie
 * charts.
 */
package com.valvilio.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.DocumentSnapshot;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The Profile tab's help pages and the analytics dashboard, each reached from the app's start. */
public class HelpAndAnalyticsTest extends AppTest {

    /**
     * Id of the signed-in student; tickets and results are matched against it.
     */
    private String uid;

    @Before
    public void student() {
        uid = signedInStudent();
    }

    /**
     * Starts the app, switches to the Profile tab and clicks rowId, returning the run on the
     * screen that click opens.
     */
    private static AppRun profileRow(int rowId) {
        return AppRun.start().tab(R.id.menu_profile).click(rowId);
    }

    @Test
    public void faqListsQuestionsInTheirOrder() {
        // f1 has order 2 and f2 order 1, so sorting by ascending order shows f2 first, with each
        // question followed by its answer.
        put("faq", "f1", "faqId", "f1", "question", "Can I ask doubts?", "answer", "Yes", "order", 2);
        put("faq", "f2", "faqId", "f2", "question", "How do I pay?", "answer", "By UPI", "order", 1);
        assertEquals(Arrays.asList("How do I pay?", "By UPI", "Can I ask doubts?", "Yes"),
                profileRow(R.id.menu_faq).visibleTexts());
    }

    @Test
    public void supportShowsContactsAndSendsATicket() {
        // The three contacts come from the appSettings/app document, and each is shown after its
        // label.
        put("appSettings", "app", "contactEmail", "help@valvilio.in", "supportPhone", "98100",
                "whatsapp", "98200");
        AppRun run = profileRow(R.id.menu_support);
        assertEquals("Email: help@valvilio.in", run.text(R.id.text_support_email));
        assertEquals("Phone: 98100", run.text(R.id.text_support_phone));
        assertEquals("WhatsApp: 98200", run.text(R.id.text_support_whatsapp));

        ((EditText) run.view(R.id.input_support_message)).setText("  Video does not play ");
        run.click(R.id.btn_submit_ticket);
        assertTrue(run.activity().isFinishing());
        DocumentSnapshot ticket = docs("supportTickets").get(0);
        assertEquals(uid, ticket.getString("studentId"));
        assertEquals("Video does not play", ticket.getString("description"));
        assertEquals("open", ticket.getString("status"));
    }

    @Test
    public void withoutSettingsSupportAndPrivacySayNothingIsThereAndAnEmptyMessageIsRefused() {
        // With no appSettings document, each contact falls back to a dash.
        AppRun run = profileRow(R.id.menu_support);
        assertEquals("Email: -", run.text(R.id.text_support_email));
        run.click(R.id.btn_submit_ticket);
        assertEquals("Enter your issue", ShadowToast.getTextOfLatestToast());
        assertTrue(docs("supportTickets").isEmpty());

        run = profileRow(R.id.menu_privacy);
        assertEquals("The privacy policy is not available.", run.text(R.id.text_privacy_url));
        run.view(R.id.btn_open_privacy).performClick();
        // Without a policy address, the open button starts nothing.
        assertNull(run.nextStarted());
    }

    @Test
    public void aboutShowsTheAppAndItsVersion() {
        assertTrue(profileRow(R.id.menu_about).visibleTexts().contains("Version 1.0"));
    }

    @Test
    public void privacyPolicyShowsAndOpensItsAddress() {
        String url = "file:///data/policy.html";
        put("appSettings", "app", "privacyPolicyUrl", url);
        AppRun run = profileRow(R.id.menu_privacy);
        assertEquals(url, run.text(R.id.text_privacy_url));

        // The address is shown as it is and passed unchanged as the data of an ACTION_VIEW intent.
        run.view(R.id.btn_open_privacy).performClick();
        Intent open = run.nextStarted();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(url, open.getDataString());
    }

    @Test
    public void analyticsSummarisesAndChartsTheStudentsResults() {
        result("r1", uid, 45, 60, 0, true, 1);     // no stored percentage: 75 from the marks
        result("r2", uid, 30, 100, 30, false, 2);
        // r3 belongs to another student and must be left out of every figure and chart.
        result("r3", "someone-else", 99, 100, 99, true, 3);
        AppRun run = profileRow(R.id.menu_analytics);

        // r1 counts as 45 / 60 = 75% and r2 as its stored 30%, so the average is (75 + 30) / 2 =
        // 52.5 and the best is 75.0; two results are attempted.
        assertEquals("52.5%", run.text(R.id.text_avg_score));
        assertEquals("75.0%", run.text(R.id.text_best_score));
        assertEquals("2", run.text(R.id.text_tests_attempted));
        // Newest first, as the results are read.
        assertEquals(Arrays.asList(30f, 75f), ys(run.<LineChart>view(R.id.chart_scores)));
        // The bar chart plots raw marks in the same order, r2's 30 and then r1's 45.
        assertEquals(Arrays.asList(30f, 45f), ys(run.<BarChart>view(R.id.chart_marks)));
        PieChart pie = run.view(R.id.chart_pass_fail);
        List<String> slices = new ArrayList<>();
        for (PieEntry e : pie.getData().getDataSet().getEntries()) {
            slices.add(e.getLabel() + " " + (int) e.getValue());
        }
        // r1 passed and r2 did not, so each slice holds one result.
        assertEquals(Arrays.asList("Passed 1", "Needs Work 1"), slices);
    }

    /**
     * Collects the y value of each entry in the data set returned by getDataSet, in entry order.
     */
    private static List<Float> ys(Chart<?> chart) {
        List<Float> ys = new ArrayList<>();
        for (Entry e : chart.getData().getDataSet().getEntries()) ys.add(e.getY());
        return ys;
    }

    /**
     * day becomes day * 86,400 seconds after the epoch, so a higher day means a later publishedAt;
     * a pct of 0 is the case where the dashboard works the percentage out from the marks.
     */
    private static void result(String id, String student, int marks, int total, double pct,
            boolean passed, int day) {
        put("results", id, "resultId", id, "studentId", student, "marks", marks,
                "totalMarks", total, "percentage", pct, "passed", passed,
                "publishedAt", new Timestamp(day * 86400L, 0));
    }
}
