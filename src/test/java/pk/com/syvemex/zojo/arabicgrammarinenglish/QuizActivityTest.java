/*
 * Robolectric tests that start QuizActivity through the launcher intent and drive it by clicking
 * its option buttons. The first test reads the same seeded questions through QuizDbHelper, checks
 * that each one is on screen before its click, and then checks the final score text and that the
 * buttons are hidden. The second test empties the table before launch, because the activity loads
 * its questions in onCreate.
 */
package pk.com.syvemex.zojo.arabicgrammarinenglish;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class QuizActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Starts the activity that the manifest names as the launcher, as the home screen would. */
    private QuizActivity launch() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The test fails if the manifest names another activity as the launcher, so the app's
        // entry point is checked as well.
        assertEquals(QuizActivity.class.getName(), intent.getComponent().getClassName());
        // setup() runs the lifecycle through onCreate, so the first question, or the score, is
        // already on screen when this returns.
        return Robolectric.buildActivity(QuizActivity.class, intent).setup().get();
    }

    @Test
    public void quizShowsEachQuestionAndScoresTheAnswers() {
        QuizActivity activity = launch();
        TextView question = activity.findViewById(R.id.text_view_question);
        Button[] options = {activity.findViewById(R.id.button_option1),
                activity.findViewById(R.id.button_option2), activity.findViewById(R.id.button_option3)};
        // The loop expects this list in the same order the activity loaded it, so index i matches
        // the question on screen.
        ArrayList<Question> seeded = new QuizDbHelper(app).getAllQuestions();
        assertEquals(100, seeded.size());

        for (int i = 0; i < seeded.size(); i++) {
            Question q = seeded.get(i);
            assertEquals(q.getQuestion(), question.getText().toString());
            assertEquals(q.getOption1(), options[0].getText().toString());
            assertEquals(q.getOption2(), options[1].getText().toString());
            assertEquals(q.getOption3(), options[2].getText().toString());
            // The first question gets a wrong pick, every other one the right one.
            int pick = i == 0 ? q.getAnswerNr() % 3 + 1 : q.getAnswerNr();
            options[pick - 1].performClick();
        }

        // One wrong pick out of 100 leaves 99 right.
        assertEquals("Score: 99/100", question.getText().toString());
        for (Button option : options) {
            assertEquals(View.GONE, option.getVisibility());
        }
    }

    @Test
    public void emptyExistingTableShowsZeroScoreAtOnce() {
        // Opening the database first creates and seeds the table, and this then removes every row
        // while the table stays, so the activity reads an empty list.
        new QuizDbHelper(app).getWritableDatabase().delete("quiz_questions", null, null);

        QuizActivity activity = launch();

        assertEquals("Score: 0/0", ((TextView) activity.findViewById(R.id.text_view_question)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.button_option1).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.button_option2).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.button_option3).getVisibility());
    }
}
