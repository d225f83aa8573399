package ralrevik.application;

import java.util.HashMap;
import java.util.Map;

/**
 * The bound of the tests' wait loops ({@code for (int i = 0; Waits.more(i, 80) && !shown; i++) idle();}): a loop goes on
 * while it has run fewer rounds than it names, or for 30 s of real time from its first round, so a machine busy with
 * other test JVMs gives a wait more time, not fewer rounds. The loop still ends as soon as its condition holds. Each
 * loop (its line) keeps its own start, so a wait inside another does not move the outer one's.
 */
public final class Waits {
    private static final Map<String, Long> starts = new HashMap<>();

    private Waits() {
    }

    public static boolean more(int round, int rounds) {
        StackTraceElement loop = new Throwable().getStackTrace()[1];
        String at = loop.getClassName() + ":" + loop.getLineNumber();
        if (round == 0) starts.put(at, System.nanoTime());
        return round < rounds || System.nanoTime() - starts.get(at) < 30_000_000_000L;
    }
}
