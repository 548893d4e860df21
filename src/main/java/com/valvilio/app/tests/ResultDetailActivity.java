/*
 * Shows one result, looked up by the resultId extra, and lets the user share its card as an image.
 * The result LiveData fills the title, marks, percentage, rank, pass status and date, and it wires
 * the leaderboard button to that result's test. Without a resultId nothing loads. Sharing draws
 * the card view into a bitmap and writes it as a PNG to app-specific external storage. It then
 * sends the file through a FileProvider URI, with read permission granted to the chosen app.
 */
package com.valvilio.app.tests;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.button.MaterialButton;
import com.google.firebase.Timestamp;
import com.valvilio.app.R;
import com.valvilio.app.activities.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class ResultDetailActivity extends BaseActivity {
    /**
     * Kept as a field so the share handler can read the card's current size and draw it.
     */
    private View shareCard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result_detail);

        setupToolbar(R.id.toolbar, getString(R.string.result_detail_title), true);

        String resultId = getIntent().getStringExtra("resultId");
        TextView title = findViewById(R.id.text_result_title);
        TextView marks = findViewById(R.id.text_result_marks);
        TextView percentage = findViewById(R.id.text_result_percentage);
        TextView rank = findViewById(R.id.text_result_rank);
        TextView percentageCircle = findViewById(R.id.text_result_percentage_circle);
        TextView status = findViewById(R.id.text_result_status);
        TextView date = findViewById(R.id.text_result_date);
        shareCard = findViewById(R.id.card_result_share);
        MaterialButton shareBtn = findViewById(R.id.btn_share_result);

        if (resultId != null) {
            ResultsViewModel viewModel =
                    new ViewModelProvider(this).get(ResultsViewModel.class);
            viewModel.resultById(resultId).observe(this, result -> {
                // A null result leaves every view with its layout text and the leaderboard button
                // without a click handler.
                if (result == null) {
                    return;
                }
                // Wired here instead of in onCreate because the testId is known only once the
                // result arrives.
                findViewById(R.id.btn_view_leaderboard).setOnClickListener(v -> startActivity(
                        new Intent(this, LeaderboardActivity.class).putExtra("testId", result.testId)));
                if (title != null) {
                    title.setText("Exam " + result.testId);
                }
                if (marks != null) {
                    marks.setText("Marks: " + result.marks + "/" + result.totalMarks);
                }
                // Fall back to computing the percentage when it isn't stored
                double percent = result.percentage;
                // Example: a stored percentage of 0 with 45 of 60 marks gives 45 × 100.0 / 60 =
                // 75.0, shown as 75.0%. Multiplying by 100.0 keeps the division in floating point.
                // When totalMarks is 0 the stored value is kept, which avoids dividing by zero.
                if (percent <= 0 && result.totalMarks > 0) {
                    percent = (result.marks * 100.0) / result.totalMarks;
                }
                if (percentage != null) {
                    percentage.setText(String.format(Locale.getDefault(),
                            "Percentage: %.1f%%", percent));
                }
                if (percentageCircle != null) {
                    percentageCircle.setText(String.format(Locale.getDefault(),
                            "%.1f%%", percent));
                }
                if (rank != null) {
                    rank.setText("Rank: " + result.rank);
                }
                if (status != null) {
                    status.setText(result.passed ? "Passed" : "Needs Work");
                    // The tint is green when passed and orange otherwise; the text is white in
                    // both cases.
                    status.setBackgroundTintList(
                            ContextCompat.getColorStateList(
                                    this,
                                    result.passed ? R.color.accent_green : R.color.accent_orange));
                    status.setTextColor(ContextCompat.getColor(this,
                            R.color.white));
                }
                if (date != null) {
                    date.setText(formatDate(result.publishedAt));
                }
            });
        }

        if (shareBtn != null) {
            shareBtn.setOnClickListener(v -> shareResultCard());
        }
    }

    /**
     * Formats as a two-digit day, a short month name and a four-digit year, using the device
     * locale.
     */
    private String formatDate(Timestamp timestamp) {
        if (timestamp == null) {
            return "Date not available";
        }
        SimpleDateFormat sdf =
                new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
        return sdf.format(timestamp.toDate());
    }

    private void shareResultCard() {
        // A card that hasn't been laid out has zero width or height, and createBitmap rejects zero
        // sizes, so sharing stops with a toast.
        if (shareCard == null || shareCard.getWidth() == 0 || shareCard.getHeight() == 0) {
            Toast.makeText(this, "Unable to share", Toast.LENGTH_SHORT).show();
            return;
        }
        // Render the result card into a bitmap and share it as a PNG
        Bitmap bitmap = Bitmap.createBitmap(shareCard.getWidth(), shareCard.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        shareCard.draw(canvas);

        try {
            File file = new File(getExternalFilesDir(null),
                    "result_" + System.currentTimeMillis() + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.flush();
            }

            // The authority must match a FileProvider declared with this name, or getUriForFile
            // throws and the catch shows Share failed.
            Uri uri = FileProvider.getUriForFile(
                    this,
                    getPackageName() + ".provider",
                    file);

            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("image/png");
            share.putExtra(Intent.EXTRA_STREAM, uri);
            // Lets the receiving app read the file through the content URI.
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(share, "Share Result Card"));
        } catch (Exception e) {
            // Failures in writing the file, building the URI or opening the chooser all end here
            // with the same message.
            Toast.makeText(this, "Share failed", Toast.LENGTH_SHORT).show();
        }
    }
}
