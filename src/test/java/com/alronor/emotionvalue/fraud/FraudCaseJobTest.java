package com.alronor.emotionvalue.fraud;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.alronor.emotionvalue.AppTestSupport;
import com.alronor.emotionvalue.R;
import com.alronor.emotionvalue.activity.MainActivity;
import com.alronor.emotionvalue.activity.fraud.FraudCaseActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 18.3: the fraud cases, opened from the Mine sidebar once logged in, show the first page: ten of the twelve stored. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FraudCaseJobTest {

    @Before
    public void setUp() {
        AppTestSupport.useBackend();
    }

    @Test
    public void casesOpenFromMineWithTheFirstPage() throws Exception {
        AppTestSupport.login("13900013013");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        clickText(main.getWindow().getDecorView(), "我的");
        main.findViewById(R.id.ivSettings).performClick();
        main.findViewById(R.id.llSusong).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull("nothing opened", next);
        FraudCaseActivity cases = AppTestSupport.start(next);
        RecyclerView list = cases.findViewById(R.id.recyclerView);
        AppTestSupport.waitUntil("the first page", () -> list.getAdapter().getItemCount() == 10);
    }

    private static boolean clickText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            View target = v;
            while (!target.isClickable() && target.getParent() instanceof View) {
                target = (View) target.getParent();
            }
            return target.performClick();
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (clickText(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
