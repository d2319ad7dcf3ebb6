/*
 * Checks WaiverAdapter under Robolectric by creating and binding real view holders for a header
 * row and a question row. The bind helper goes through the adapter's own view-type lookup, so each
 * position gets the layout the adapter picks for it. The question row is checked for its question
 * number, the saved answer shown as checked, and the answer it passes to the callback it was
 * given.
 */
package app.waiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import kotlin.Unit;
import resources.R;

@RunWith(RobolectricTestRunner.class)
public class WaiverAdapterTest {

    /**
     * Does what a RecyclerView does for one position: it takes the view type first, then creates a
     * holder for that type, then binds it. A FrameLayout on the application context acts as the
     * parent.
     */
    private View bind(WaiverAdapter adapter, int position) {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        return holder.itemView;
    }

    @Test
    public void questionRowShowsSavedAnswerAndReportsTheNewOne() {
        List<String> answers = new ArrayList<>();
        WaiverQuestionItem question = new WaiverQuestionItem("q1", 3, "Fit to attend?", "NO");
        WaiverAdapter adapter = new WaiverAdapter();
        adapter.submitList(Arrays.asList(
                new WaiverAdapter.WaiverListItem.HeaderItem("Adult"),
                new WaiverAdapter.WaiverListItem.QuestionItem(question, answer -> {
                    // The callback is a Kotlin function type, so the Java lambda must return
                    // Unit.INSTANCE. The cast turns the answer into the String collected here.
                    answers.add((String) answer);
                    return Unit.INSTANCE;
                })));

        View header = bind(adapter, 0);
        assertEquals("Adult", ((TextView) header.findViewById(R.id.waiver_ticket_type)).getText().toString());

        View row = bind(adapter, 1);
        assertEquals("Question 3", ((TextView) row.findViewById(R.id.waiver_question_number)).getText().toString());
        RadioButton no = row.findViewById(R.id.waiver_answer_no);
        RadioButton yes = row.findViewById(R.id.waiver_answer_yes);
        assertTrue(no.isChecked());
        // The label shown is "Yes", while the value reported for the same button is "YES".
        assertEquals("Yes", yes.getText().toString());

        // Cleared before the click so the assertion sees only what the tap reports.
        answers.clear();
        yes.performClick();
        assertEquals(Arrays.asList("YES"), answers);
    }
}
