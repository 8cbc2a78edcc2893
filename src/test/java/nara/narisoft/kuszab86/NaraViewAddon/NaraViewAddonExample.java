/*
 * Prints a button's background shape, fill color, corner radius, margins, padding, elevation and
 * visibility after each NaraViewAddon call. It reports to the console and asserts nothing. Every
 * call acts on the same button in turn, so each printed line shows the state left by that call and
 * all earlier ones.
 */
package nara.narisoft.kuszab86.NaraViewAddon;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.appinventor.components.runtime.AndroidViewComponent;
import com.google.appinventor.components.runtime.Form;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xxhdpi")
public class NaraViewAddonExample {
    @Test
    public void run() {
        Form form = Robolectric.buildActivity(Form.class).setup().get();
        LinearLayout arrangement = new LinearLayout(form);
        Button button = new Button(form);
        // Adding the button to a LinearLayout gives it LinearLayout.LayoutParams, which print
        // casts to read the margins.
        arrangement.addView(button);
        form.setContentView(arrangement);
        AndroidViewComponent component = new AndroidViewComponent(button);
        NaraViewAddon addon = new NaraViewAddon(form);
        // The color is set before SetDrawable, as in the test, which then reads it back from the
        // drawable.
        addon.BackgoundColor(0xFF000000);
        System.out.println("density " + form.getResources().getDisplayMetrics().density);
        addon.SetDrawable(component, false, 10f);
        print("SetDrawable(false, 10)", button);
        addon.SetElevation(component, 4, true, 0f);
        print("SetElevation(4, true, 0)", button);
        addon.SetMargin(component, 1, 2, 3, 4);
        print("SetMargin(1, 2, 3, 4)", button);
        addon.SetPadding(component, 5, 6, 7, 8);
        print("SetPadding(5, 6, 7, 8)", button);
        addon.Visible(component, false);
        print("Visible(false)", button);
    }

    /**
     * Casts the background to GradientDrawable, so this may only be called after a call that sets
     * one, such as SetDrawable.
     */
    private static void print(String block, Button button) {
        GradientDrawable shape = (GradientDrawable) button.getBackground();
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) button.getLayoutParams();
        System.out.printf("%s: shape %s color #%08X radius %.0f, margins %d,%d,%d,%d, padding %d,%d,%d,%d,"
                + " elevation %.0f, %s%n", block,
                shape.getShape() == GradientDrawable.OVAL ? "oval" : "rectangle",
                shape.getColor().getDefaultColor(), shape.getCornerRadius(),
                params.leftMargin, params.topMargin, params.rightMargin, params.bottomMargin,
                button.getPaddingLeft(), button.getPaddingTop(), button.getPaddingRight(),
                button.getPaddingBottom(), button.getElevation(),
                button.getVisibility() == View.GONE ? "gone" : "visible");
    }
}
