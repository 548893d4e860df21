/*
 * Shows a signed-in student's results as three charts and three summary numbers. onCreate binds
 * the views, then observes the results for the current Firebase user and calls bindCharts with
 * each list it receives. With no signed-in user nothing is loaded, and the views keep their layout
 * defaults. bindCharts makes one pass over the results to compute the average, the best score and
 * the pass and fail counts, and to build chart entries keyed by list position. The line and bar
 * charts share the list of publish dates, which styleXAxis turns into a day-month label for each x
 * index.
 */
package com.valvilio.app.analytics;

import android.os.Bundle;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.google.firebase.Timestamp;
import com.valvilio.app.R;
import com.valvilio.app.activities.BaseActivity;
import com.valvilio.app.firebase.FirebaseManager;
import com.valvilio.app.models.Result;
import com.valvilio.app.repositories.ResultsRepository;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Analytics dashboard built with MPAndroidChart.
 *
 * Charts:
 *   1. LineChart  — score trend across published results
 *   2. BarChart   — per-exam marks comparison
 *   3. PieChart   — overall pass/fail distribution
 */
public class AnalyticsDashboardActivity extends BaseActivity {

    /**
     * Looked up once in onCreate and rewritten on every results emission.
     */
    private LineChart  lineChart;
    private BarChart   barChart;
    private PieChart   pieChart;

    private TextView   textAvg;
    private TextView   textBest;
    private TextView   textAttempted;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_analytics_dashboard);
        setupToolbar(R.id.toolbar, "Analytics", true);

        lineChart      = findViewById(R.id.chart_scores);
        barChart       = findViewById(R.id.chart_marks);
        pieChart       = findViewById(R.id.chart_pass_fail);

        textAvg        = findViewById(R.id.text_avg_score);
        textBest       = findViewById(R.id.text_best_score);
        textAttempted  = findViewById(R.id.text_tests_attempted);

        String uid = FirebaseManager.auth().getUid();
        if (uid == null) return;

        // Observing with the activity as owner ties updates to its lifecycle; each emission
        // rebuilds all three charts from scratch.
        new ResultsRepository().getResults(uid).observe(this, this::bindCharts);
    }

    private void bindCharts(List<Result> results) {
        // A null emission counts as no results, giving zero stats and the No Data pie.
        if (results == null) results = new ArrayList<>();

        // ── Summary stats ──
        int   attempted = results.size();
        double totalPct = 0, best = 0;
        int   passes = 0, fails = 0;

        // Line chart data
        List<Entry>  lineEntries = new ArrayList<>();
        // Bar chart data
        List<BarEntry> barEntries = new ArrayList<>();
        List<Timestamp> dates = new ArrayList<>();

        for (int i = 0; i < results.size(); i++) {
            Result r = results.get(i);
            // Uses the stored percentage when it is positive, otherwise works it out from marks
            // over totalMarks, so 45 of 60 gives 75.0; with neither positive, the stored value is
            // kept.
            double pct = r.percentage > 0 ? r.percentage
                    : (r.totalMarks > 0 ? r.marks * 100.0 / r.totalMarks : r.percentage);

            totalPct += pct;
            best = Math.max(best, pct);

            // Each result counts as exactly one pass or one fail, so passes plus fails always
            // equals attempted.
            if (r.passed) passes++; else fails++;

            // X values are list positions, not times, so points sit evenly spaced whatever the gap
            // between publish dates; the same index picks the date label.
            lineEntries.add(new Entry(i, (float) pct));
            // Bars plot raw marks while the line plots percentages, so bars for tests with
            // different totals are not on a common scale.
            barEntries.add(new BarEntry(i, r.marks));
            // A null publish date is kept so indexes stay aligned; its axis label comes out blank.
            dates.add(r.publishedAt);
        }

        // Guards the division when there are no results; scores of 80 and 60 give 70.0.
        double avg = attempted > 0 ? totalPct / attempted : 0;

        // One decimal and a percent sign in the device locale, so some locales show 70,0%.
        textAvg.setText(String.format(Locale.getDefault(), "%.1f%%", avg));
        textBest.setText(String.format(Locale.getDefault(), "%.1f%%", best));
        textAttempted.setText(String.valueOf(attempted));

        // ── Line Chart ──────────────────────────────────────────────────────
        setupLineChart(lineEntries, dates);

        // ── Bar Chart ───────────────────────────────────────────────────────
        setupBarChart(barEntries, dates);

        // ── Pie Chart ───────────────────────────────────────────────────────
        setupPieChart(passes, fails);
    }

    // ── Line Chart ──────────────────────────────────────────────────────────

    private void setupLineChart(List<Entry> entries, List<Timestamp> dates) {
        LineDataSet dataSet = new LineDataSet(entries, "Score Trend");
        dataSet.setColor(getColor(R.color.primary));
        dataSet.setCircleColor(getColor(R.color.primary));
        dataSet.setLineWidth(2f);
        dataSet.setCircleRadius(3f);
        dataSet.setDrawValues(false);
        dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);

        LineData lineData = new LineData(dataSet);
        lineChart.setData(lineData);

        styleXAxis(lineChart.getXAxis(), dates);
        lineChart.getAxisRight().setEnabled(false);
        lineChart.getDescription().setEnabled(false);
        lineChart.animateX(700);
        lineChart.invalidate();
    }

    // ── Bar Chart ───────────────────────────────────────────────────────────

    private void setupBarChart(List<BarEntry> entries, List<Timestamp> dates) {
        BarDataSet dataSet = new BarDataSet(entries, "Marks");
        dataSet.setColor(getColor(R.color.primary));
        dataSet.setDrawValues(false);

        BarData barData = new BarData(dataSet);
        barData.setBarWidth(0.6f);
        barChart.setData(barData);

        styleXAxis(barChart.getXAxis(), dates);
        barChart.getAxisRight().setEnabled(false);
        barChart.getDescription().setEnabled(false);
        barChart.animateY(700);
        barChart.invalidate();
    }

    // ── Pie Chart ───────────────────────────────────────────────────────────

    private void setupPieChart(int passes, int fails) {
        List<PieEntry> entries = new ArrayList<>();

        // With no results, a single slice of weight 1 keeps the pie from being empty.
        if (passes == 0 && fails == 0) {
            entries.add(new PieEntry(1, "No Data"));
        } else {
            entries.add(new PieEntry(passes, "Passed"));
            entries.add(new PieEntry(fails,  "Needs Work"));
        }

        PieDataSet dataSet = new PieDataSet(entries, "");
        // Colours follow entry order: Passed gets the first, Needs Work the second. The lone No
        // Data slice gets the divider colour, so it does not look like a pass.
        dataSet.setColors(
                getColor(R.color.accent_green),
                getColor(R.color.accent_orange),
                getColor(R.color.divider));
        if (passes == 0 && fails == 0) {
            dataSet.setColors(getColor(R.color.divider));
        }
        dataSet.setDrawValues(true);

        PieData pieData = new PieData(dataSet);
        pieChart.setData(pieData);
        pieChart.getDescription().setEnabled(false);
        // Slices show raw counts, so 3 passes and 1 fail read 3 and 1 rather than 75% and 25%.
        pieChart.setUsePercentValues(false);
        pieChart.setCenterText("Performance");
        pieChart.setCenterTextSize(12f);
        pieChart.getLegend().setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        pieChart.getLegend().setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        pieChart.animateY(700);
        pieChart.invalidate();
    }

    // ── Common axis styling ─────────────────────────────────────────────────

    private void styleXAxis(XAxis xAxis,
                            List<Timestamp> dates) {
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // A step of 1 keeps the axis from labelling fractional positions, which the int cast would
        // map to repeated dates.
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getAxisLabel(float value, AxisBase axis) {
                // The cast truncates; positions outside the list, which the axis can ask for near
                // its edges, get a blank label.
                int idx = (int) value;
                if (idx < 0 || idx >= dates.size()) return "";
                Timestamp ts = dates.get(idx);
                if (ts == null) return "";
                // Converts the Firebase Timestamp with toDate and shows a two-digit day and short
                // month name in the device locale.
                SimpleDateFormat sdf = new SimpleDateFormat("dd MMM", Locale.getDefault());
                return sdf.format(ts.toDate());
            }
        });
    }
}
