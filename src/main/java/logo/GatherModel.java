package logo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * What GatherDb reads back: per key, the values gathered, in gather order.
 */
public class GatherModel {
    public static class GatherRecord {
        public String node;
        public String id;
        public long queryTime;
        public Map<String, FieldValues> fieldValues;
    }

    public static class FieldValues {
        public long firstGatherTime;
        public int elapsedSeconds;
        public List<Object> samples = new ArrayList<>();
    }
}
