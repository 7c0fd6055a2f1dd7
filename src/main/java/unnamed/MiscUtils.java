package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/* (library types of the helpers kept as notes below)
import extractor.ExtractorProvider;
import extractor.ReplyRemoveHandler;
import flow.Item;
import intrinsics.Intrinsics;
import util.SnapFlingBehavior;
*/

public final class MiscUtils {
    /**
     * Long.hashCode folds the two 32-bit halves together, and the sum and product wrap on int
     * overflow. For example, value 0, offset 3 and multiplier 31 give 93.
     */
    public static int combineHash(long value, int offset, int multiplier) {
        return (Long.hashCode(value) + offset) * multiplier;
    }

    /**
     * Returns the whole builder contents, including anything the caller appended before.
     */
    // The helpers merged here from libraries (RecyclerView's exception label, Kotlin's null check
    // report, a flow item consumer, ExoPlayer's empty extractor list) stay as notes: only concat is
    // called here.
    /*
    public static String describeView(RecyclerView recyclerView, StringBuilder sb) {
        sb.append(recyclerView.exceptionLabel());
        return sb.toString();
    }

    */
    public static String concat(String first, String second) {
        return first + second;
    }

    /**
     * A flag of 0 means the value was null. The exception goes to Intrinsics.report before it is
     * thrown, with a message such as "id must not be null".
     */
    /*
    public static void checkNotNull(int flag, String name) {
        if (flag == 0) {
            NullPointerException nullPointerException = new NullPointerException(concat(name, " must not be null"));
            Intrinsics.report(Intrinsics.class.getName(), nullPointerException);
            throw nullPointerException;
        }
    }

    @Override
    public final void consume(Object obj) {
        ((Item) obj).getClass();
    }

    */
    /**
     * Unknown states return the string "null", never a null reference.
     */
    public static String getBoundStateName(int state) {
        return state != 1 ? state != 2 ? "null" : "Finished" : "BoundReached";
    }

    public static String getInitStateName(int state) {
        return state != 1 ? state != 2 ? state != 3 ? "null" : "UNINITIALISED" : "INITIALISING" : "INITIALISED";
    }

    public static String appendFloatAndChar(StringBuilder sb, float f, char c) {
        sb.append(f);
        sb.append(c);
        return sb.toString();
    }

    /*
    @Override
    public final ReplyRemoveHandler[] createEmptyExtractors() {
        return new ReplyRemoveHandler[0];
    }

    public MiscUtils(Item.Builder builder, boolean enabled, int flags) {
    }
    */
}
