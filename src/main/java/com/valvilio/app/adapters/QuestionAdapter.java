/*
 * Shows a multiple-choice test with one question per row and four options per question. The chosen
 * letter is kept per question id in a map that outlives row recycling. Each bind detaches the old
 * listener, clears the group, restores the saved choice and then attaches a listener for this
 * question, so the map alone decides which option appears checked. Callers read the choices
 * through getAnswers.
 */
package com.valvilio.app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valvilio.app.R;
import com.valvilio.app.models.TestQuestion;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuestionAdapter extends RecyclerView.Adapter<QuestionAdapter.QuestionViewHolder> {

    private final List<TestQuestion> items = new ArrayList<>();
    /**
     * Maps each questionId to a letter from "A" to "D". Entries survive submitList, so replacing
     * the list keeps earlier answers, and questions with the same id share one entry.
     */
    private final Map<String, String> answers = new HashMap<>();

    public void submitList(List<TestQuestion> data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the live map itself, not a copy. The caller sees later selections, and any change it
     * makes affects what rows restore.
     */
    public Map<String, String> getAnswers() {
        return answers;
    }

    @NonNull
    @Override
    public QuestionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_question, parent, false);
        return new QuestionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull QuestionViewHolder holder, int position) {
        TestQuestion question = items.get(position);
        // Numbering follows position, so the first row starts with "1. " before the question text.
        holder.questionText.setText((position + 1) + ". " + question.questionText);
        holder.optionA.setText(question.optionA);
        holder.optionB.setText(question.optionB);
        holder.optionC.setText(question.optionC);
        holder.optionD.setText(question.optionD);

        // Cleared first so a recycled holder does not keep the previous question's choice; the
        // previous question's listener goes first, so the checks below are not stored for it.
        holder.options.setOnCheckedChangeListener(null);
        holder.options.clearCheck();
        // With no saved answer the group stays cleared. A stored letter matches at most one
        // option, so at most one button gets checked.
        String selected = answers.get(question.questionId);
        if (selected != null) {
            if (selected.equals("A")) holder.optionA.setChecked(true);
            if (selected.equals("B")) holder.optionB.setChecked(true);
            if (selected.equals("C")) holder.optionC.setChecked(true);
            if (selected.equals("D")) holder.optionD.setChecked(true);
        }

        // The lambda captures this bind's question, so a selection is stored under the question
        // the row now shows.
        holder.options.setOnCheckedChangeListener((group, checkedId) -> {
            String value = null;
            if (checkedId == R.id.option_a) value = "A";
            if (checkedId == R.id.option_b) value = "B";
            if (checkedId == R.id.option_c) value = "C";
            if (checkedId == R.id.option_d) value = "D";
            // A checked id that matches none of the four options leaves the stored answer
            // unchanged.
            if (value != null) {
                answers.put(question.questionId, value);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class QuestionViewHolder extends RecyclerView.ViewHolder {
        TextView questionText;
        RadioGroup options;
        RadioButton optionA;
        RadioButton optionB;
        RadioButton optionC;
        RadioButton optionD;

        QuestionViewHolder(@NonNull View itemView) {
            super(itemView);
            questionText = itemView.findViewById(R.id.question_text);
            options = itemView.findViewById(R.id.options_group);
            optionA = itemView.findViewById(R.id.option_a);
            optionB = itemView.findViewById(R.id.option_b);
            optionC = itemView.findViewById(R.id.option_c);
            optionD = itemView.findViewById(R.id.option_d);
        }
    }
}
