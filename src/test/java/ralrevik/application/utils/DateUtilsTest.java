package ralrevik.application.utils;

import static org.junit.Assert.assertEquals;

import java.util.concurrent.TimeUnit;

import org.junit.Test;

/** "Time ago" labels: the largest whole unit, and one second for anything shorter. */
public class DateUtilsTest {
    @Test
    public void largestWholeUnitIsShown() {
        long now = System.currentTimeMillis();
        assertEquals("3 day", DateUtils.getTimeAgo(now - TimeUnit.HOURS.toMillis(75), false));
        assertEquals("2 h", DateUtils.getTimeAgo(now - TimeUnit.MINUTES.toMillis(150), true));
        assertEquals("1 sec", DateUtils.getTimeAgo(now + 5000, false));
    }
}
