/*
 * Holds the quiz screen's timer text, question text, Next view and four option buttons, found once
 * under the given root.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.brirovan.takaincome.R;

/** Views of activity_quiz; timerHiddenView is the Next button. */
public final class QuizBinding {
    public final View root, timerHiddenView;
    public final TextView timerText, questionText;
    public final Button[] options;

    private QuizBinding(View root) {
        this.root = root;
        timerText = root.findViewById(R.id.timerText);
        timerHiddenView = root.findViewById(R.id.timerHiddenView);
        questionText = root.findViewById(R.id.questionText);
        // The array index is the option number that QuizActivity compares with each question's
        // stored right answer, so option1 to option4 must stay in this order.
        options = new Button[]{root.findViewById(R.id.option1), root.findViewById(R.id.option2),
                root.findViewById(R.id.option3), root.findViewById(R.id.option4)};
    }

    public static QuizBinding bind(View root) {
        return new QuizBinding(root);
    }
}
