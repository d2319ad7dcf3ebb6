/*
 * Binds one membership row through the real MembershipMapper and MembershipAdapter and reads its
 * views. bindRow maps a single MembershipItem to rows with a click callback that records the item,
 * submits them, then creates and binds the holder for position 0 by hand, so no RecyclerView or
 * layout pass is needed. The tests then compare the row's texts and the visibility of its view
 * groups.
 */
package membership;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.widget.FrameLayout;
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
public class MembershipAdapterTest {

    private final List<Object> clicked = new ArrayList<>();

    private View bindRow(MembershipItem item) {
        MembershipAdapter adapter = new MembershipAdapter();
        // The lambda returns Unit.INSTANCE because Java is implementing a Kotlin function type
        // that returns Unit.
        adapter.submitList(MembershipMapper.INSTANCE.toMembershipRows(Arrays.asList(item), it -> {
            clicked.add(it);
            return Unit.INSTANCE;
        }));
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        // The holder is created for the view type the adapter reports at position 0, so it matches
        // the row the mapper produced.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0));
        adapter.onBindViewHolder(holder, 0);
        return holder.itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void membershipWithPointsShowsSeasonAndPointsAndHidesId() {
        MembershipItem item = new MembershipItem("m1", "Season card", 2023, 120f, "M-77", null, true, null);
        View row = bindRow(item);

        assertEquals("Season card", text(row, R.id.membership_name));
        // A season year of 2023 is shown as 2023/2024, that year followed by the next.
        assertEquals("2023/2024", text(row, R.id.membership_season));
        assertEquals(View.VISIBLE, row.findViewById(R.id.membership_points_group).getVisibility());
        // 120f points are shown without decimals, followed by the word points.
        assertEquals("120 points", text(row, R.id.membership_points_value));
        // When points are shown, the member id group is hidden.
        assertEquals(View.GONE, row.findViewById(R.id.membership_id_group).getVisibility());

        row.performClick();
        assertEquals(1, clicked.size());
        // The click hands the callback the very item instance that was mapped.
        assertSame(item, clicked.get(0));
    }

    @Test
    public void membershipWithoutPointsShowsMemberIdAndNoSeasonWithoutYear() {
        View row = bindRow(new MembershipItem("m2", "Junior", null, null, "M-12", null, false, null));

        // With no year the season text is empty, and without points the member id group shows in
        // place of the points.
        assertEquals("", text(row, R.id.membership_season));
        assertEquals(View.GONE, row.findViewById(R.id.membership_points_group).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.membership_id_group).getVisibility());
        assertEquals("Member ID", text(row, R.id.membership_id_label));
        assertEquals("M-12", text(row, R.id.membership_id_value));
    }
}
