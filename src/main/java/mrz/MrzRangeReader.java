/*
 * Builds an MrzRange from the group number, start and length, and returns the given MrzParser's
 * string for that range.
 */
package mrz;

import com.dramevik.mrz.MrzParser;
import com.dramevik.mrz.MrzRange;

public final class MrzRangeReader {
    public static String parseRange(int groupNumber, int start, int length, MrzParser parser) {
        return parser.parseString(new MrzRange(groupNumber, start, length));
    }
}
