/*
 * Checks in one Robolectric test, on a 360x640dp xhdpi screen, that fraud cases open from the Mine
 * tab. The test logs in through mineTab with a phone number, taps the "诉讼" sidebar entry, takes
 * the activity that was started and waits on its list.
 */
package com.alronor.emotionvalue.fraud;

import androidx.recyclerview.widget.RecyclerView;
import com.alronor.emotionvalue.AppTestSupport;
import com.alronor.emotionvalue.R;
import com.alronor.emotionvalue.activity.MainActivity;
import com.alronor.emotionvalue.activity.fraud.FraudCaseActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The fraud cases, opened from the Mine sidebar once logged in, show the first page: ten of the twelve stored. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FraudCaseJobTest {

    @Before
    public void setUp() {
        AppTestSupport.useBackend();
    }

    @Test
    public void casesOpenFromMineWithTheFirstPage() throws Exception {
        MainActivity main = AppTestSupport.mineTab("13900013013");
        AppTestSupport.tapSidebar(main, "诉讼");
        FraudCaseActivity cases = AppTestSupport.next(main);
        RecyclerView list = cases.findViewById(R.id.recyclerView);
        // The test waits for exactly 10 items, not at least 10, so it fails if a second page loads
        // or the page size changes.
        AppTestSupport.waitUntil("the first page", () -> list.getAdapter().getItemCount() == 10);
    }
}
