/*
 * Flattens a price layout into one string such as "[OUNCE] 10 down -2", so a test can compare
 * label, value, arrow and difference in one assertion.
 */
package cloud.bridemex;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/** Reads the price views as a person sees them: "[KEY] value arrow diff". */
public final class ShownViews {
    public static String texts(View root) {
        View sign = root.findViewById(R.id.sign);
        // A hidden sign, or one with no image, reads as none. Otherwise the resource the drawable
        // was created from decides, and any resource other than up reads as down.
        String arrow = sign.getVisibility() != View.VISIBLE || ((ImageView) sign).getDrawable() == null ? "none"
                : shadowOf(((ImageView) sign).getDrawable()).getCreatedFromResId() == R.drawable.up ? "up" : "down";
        return "[" + ((TextView) root.findViewById(R.id.textView6)).getText() + "] "
                + ((TextView) root.findViewById(R.id.appwidget_text)).getText() + " "
                + arrow + " " + ((TextView) root.findViewById(R.id.appwidget_text_diff)).getText();
    }
}
