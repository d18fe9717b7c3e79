/*
 * Collects appended text in one builder. Each style call covers only the piece appended last, so
 * callers must call append before its set methods.
 */
package cn.com.broadlink.tool.libs.common.tools;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

/**
 * Builds styled text piece by piece: each set... call styles the piece appended last.
 */
public class BLSpanUtils {

    private final SpannableStringBuilder mBuilder = new SpannableStringBuilder();

    /**
     * Start index of the most recent append; styles run from here to the current end.
     */
    private int mStart = 0;

    public BLSpanUtils append(CharSequence text) {
        // Recorded before appending, so for "ab" then "cd" it becomes 2 and a style covers [2, 4).
        mStart = mBuilder.length();
        mBuilder.append(text);
        return this;
    }

    public BLSpanUtils setForegroundColor(int color) {
        return span(new ForegroundColorSpan(color));
    }

    public BLSpanUtils setBold() {
        return span(new StyleSpan(Typeface.BOLD));
    }

    public BLSpanUtils setUnderline() {
        return span(new UnderlineSpan());
    }

    public SpannableStringBuilder create() {
        // Returns the builder itself, so any later append also changes the text returned here.
        return mBuilder;
    }

    private BLSpanUtils span(Object span) {
        // Exclusive edges keep text inserted later at either end from taking this style.
        mBuilder.setSpan(span, mStart, mBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }
}
