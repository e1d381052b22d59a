package pk.com.syvemex.zojo.arabicgrammarinenglish;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Shows the stored questions one at a time with their three options on buttons, counts the
 * answers that are right, and shows the score after the last question.
 */
public class QuizActivity extends Activity {
    private TextView textViewQuestion;
    private Button[] optionButtons;

    private ArrayList<Question> questionList;
    private int questionCounter;
    private int score;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);

        textViewQuestion = findViewById(R.id.text_view_question);
        optionButtons = new Button[]{findViewById(R.id.button_option1),
                findViewById(R.id.button_option2), findViewById(R.id.button_option3)};
        for (int i = 0; i < optionButtons.length; i++) {
            // The answer number is a 1-based position, so the first button stands for 1.
            final int answerNr = i + 1;
            optionButtons[i].setOnClickListener(v -> checkAnswer(answerNr));
        }

        questionList = new QuizDbHelper(this).getAllQuestions();
        showNextQuestion();
    }

    private void checkAnswer(int answerNr) {
        if (answerNr == questionList.get(questionCounter).getAnswerNr()) {
            score++;
        }
        questionCounter++;
        showNextQuestion();
    }

    /**
     * Shows the question at questionCounter, or the score once every question is answered. An
     * empty list goes straight to a score of 0/0.
     */
    private void showNextQuestion() {
        if (questionCounter < questionList.size()) {
            Question currentQuestion = questionList.get(questionCounter);
            textViewQuestion.setText(currentQuestion.getQuestion());
            optionButtons[0].setText(currentQuestion.getOption1());
            optionButtons[1].setText(currentQuestion.getOption2());
            optionButtons[2].setText(currentQuestion.getOption3());
        } else {
            textViewQuestion.setText(getString(R.string.score, score, questionList.size()));
            for (Button button : optionButtons) {
                button.setVisibility(View.GONE);
            }
        }
    }
}
