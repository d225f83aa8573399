package animation.slide;

import androidx.compose.runtime.Composer;
import java.util.Map;

/** Fills the data-binding mapper's tag table four entries at a time: each layout tag to its id. */
public final class HashCombiner {
    private HashCombiner() {
    }

    public static void putFourEntries(int id1, Map<String, Integer> map, String key1, int id2,
            String key2, int id3, String key3, int id4, String key4) {
        map.put(key1, id1);
        map.put(key2, id2);
        map.put(key3, id3);
        map.put(key4, id4);
    }

    /** Closes four composer groups in order: true ends a node, false a replaceable group. */
    public static void endGroups(Composer c, boolean first, boolean second, boolean third, boolean fourth) {
        for (boolean node : new boolean[] {first, second, third, fourth}) {
            if (node) c.endNode(); else c.endReplaceableGroup();
        }
    }
}
