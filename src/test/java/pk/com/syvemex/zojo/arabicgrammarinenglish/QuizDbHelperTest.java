/*
 * Robolectric tests of QuizDbHelper: the first read creates and seeds 100 questions with known
 * texts and answers. A direct onUpgrade call discards a row added by hand and restores the seeded
 * set.
 */
package pk.com.syvemex.zojo.arabicgrammarinenglish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class QuizDbHelperTest {

    /**
     * Linear search by exact question text; returns null on no match, which assertNotNull then
     * reports.
     */
    private static Question find(ArrayList<Question> questions, String text) {
        for (Question q : questions) {
            if (q.getQuestion().equals(text)) {
                return q;
            }
        }
        return null;
    }

    @Test
    public void firstReadCreatesAndSeedsTheTable() {
        QuizDbHelper helper = new QuizDbHelper(RuntimeEnvironment.getApplication());
        ArrayList<Question> questions = helper.getAllQuestions();

        assertEquals(100, questions.size());
        Question q2 = find(questions, "How many Alphabets are there in Arabic language?");
        assertNotNull(q2);
        assertEquals("37", q2.getOption1());
        assertEquals("20", q2.getOption2());
        assertEquals("29", q2.getOption3());
        assertEquals(3, q2.getAnswerNr());
        Question q31 = find(questions, "The Object is called (....) in Arabic ?");
        // The expected texts start with a space, so these equality checks also confirm that the
        // stored option keeps it.
        assertEquals(" فعل", q31.getOption1());
        assertEquals(" مفعول", q31.getOption3());
    }

    @Test
    public void upgradeDropsTheRowsAndReseeds() {
        QuizDbHelper helper = new QuizDbHelper(RuntimeEnvironment.getApplication());
        SQLiteDatabase db = helper.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("question", "Added later?");
        db.insert("quiz_questions", null, cv);
        // The 100 seeded rows plus the one inserted above.
        assertEquals(101, helper.getAllQuestions().size());

        // Calls onUpgrade directly with versions 1 and 2 rather than raising the database version.
        helper.onUpgrade(db, 1, 2);

        ArrayList<Question> questions = helper.getAllQuestions();
        // Back to the seeded 100 with the extra row gone, so the upgrade rebuilds the rows rather
        // than adding to them.
        assertEquals(100, questions.size());
        assertFalse(questions.stream().anyMatch(q -> q.getQuestion().equals("Added later?")));
    }
}
