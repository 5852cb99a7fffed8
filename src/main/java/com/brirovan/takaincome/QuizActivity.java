/*
 * Runs one category's quiz. onCreate loads the string array named after the catName extra, wires
 * the four options to answer and the Next view to next, shows the first question and starts
 * QuizAdTimer. showQuestion resets the options, hides Next and starts a fresh QuizCountdownTimer.
 * answer scores the tap and locks the options. next cancels the timer and moves on, or after the
 * last question it adds to a stored quiz count and opens ResultActivity.
 */
package com.brirovan.takaincome;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import app.binding.QuizBinding;

/**
 * The questions of one category, from the string array quiz_{category name}: each item is the
 * question, four options and the index of the right one, separated by '|'.
 */
public class QuizActivity extends Activity {
    public QuizBinding binding;
    private String[] questions;
    /**
     * index is the question on screen; score counts right answers and only ever rises.
     */
    private int index, score;
    private QuizCountdownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);
        binding = QuizBinding.bind(findViewById(R.id.quizRoot));
        String category = getIntent().getStringExtra("catName");
        setTitle(category);
        // getIdentifier returns 0 when no array has the name, and getStringArray(0) throws, so
        // every category name needs a matching lowercased quiz_ array.
        questions = getResources().getStringArray(getResources().getIdentifier(
                "quiz_" + category.toLowerCase(), "array", getPackageName()));
        for (int i = 0; i < binding.options.length; i++) {
            // Copied into a final local so each listener keeps its own option number, 0 to 3.
            final int option = i;
            binding.options[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    answer(option);
                }
            });
        }
        binding.timerHiddenView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                next();
            }
        });
        showQuestion();
        new QuizAdTimer(this).start();
    }

    private void showQuestion() {
        // split takes a regex, so the pipe is escaped. For "Q|a|b|c|d|2", part 0 is the question,
        // parts 1 to 4 are the options and part 5 is the answer.
        String[] parts = questions[index].split("\\|");
        binding.questionText.setText(parts[0]);
        for (int i = 0; i < binding.options.length; i++) {
            binding.options[i].setText(parts[i + 1]);
            binding.options[i].setEnabled(true);
            // The same buttons carry the last question's colour and locked state, so both are
            // reset here.
            binding.options[i].setBackgroundResource(R.color.Option);
        }
        binding.timerHiddenView.setVisibility(View.GONE);
        // A new timer per question; next cancels the current one before showQuestion builds
        // another, so only one runs at a time.
        timer = new QuizCountdownTimer(this);
        timer.start();
    }

    /** Marks the tapped option right or wrong, counts a right one, and locks the options. */
    private void answer(int option) {
        // Part 5 is the right option's index, 0 to 3, matching the options array. With
        // "Q|a|b|c|d|2", only a tap on the third button scores.
        int right = Integer.parseInt(questions[index].split("\\|")[5]);
        if (option == right) {
            score++;
        }
        // Only the tapped button is coloured, so a wrong tap does not reveal the right option.
        binding.options[option].setBackgroundResource(option == right ? R.color.Greeen : R.color.Red);
        // Locking all four stops a second tap on the same question, so score rises at most once
        // per question.
        for (Button button : binding.options) {
            button.setEnabled(false);
        }
    }

    private void next() {
        timer.cancel();
        // Pre-increment: with 3 questions, index goes 0 to 1 to 2 with each question shown, and
        // the third next makes it 3 and ends the quiz.
        if (++index < questions.length) {
            showQuestion();
            return;
        }
        SharedPreferences prefs = getSharedPreferences("QuizCount", Context.MODE_PRIVATE);
        // The count is a float with a default of 0, so the first finished quiz stores 1.0.
        prefs.edit().putFloat("Quiz", prefs.getFloat("Quiz", 0.0f) + 1).apply();
        Intent intent = new Intent(this, ResultActivity.class);
        intent.putExtra("score", score);
        intent.putExtra("total", questions.length);
        startActivity(intent);
        // finish keeps back from the result from returning to a finished quiz.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Stops the pending countdown so it can't act on a destroyed screen; timer was first set
        // by showQuestion in onCreate.
        timer.cancel();
        super.onDestroy();
    }
}
