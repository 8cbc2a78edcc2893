/*
 * Checks each NaraViewAddon call on a button inside a LinearLayout on an hdpi Robolectric Form,
 * where density is 1.5. Sizes passed in are therefore expected back as pixels times 1.5. setUp
 * builds a fresh form, button, component and addon before every test, so no state passes between
 * tests.
 */
package nara.narisoft.kuszab86.NaraViewAddon;

import static org.junit.Assert.assertEquals;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.appinventor.components.runtime.AndroidViewComponent;
import com.google.appinventor.components.runtime.Form;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "hdpi")
public class NaraViewAddonTest {
    private Button button;
    private AndroidViewComponent component;
    private NaraViewAddon addon;

    @Before
    public void setUp() {
        Form form = Robolectric.buildActivity(Form.class).setup().get();
        LinearLayout arrangement = new LinearLayout(form);
        button = new Button(form);
        arrangement.addView(button);
        form.setContentView(arrangement);
        component = new AndroidViewComponent(button);
        addon = new NaraViewAddon(form);
    }

    /**
     * The cast holds because setUp adds the button to a LinearLayout.
     */
    private void assertMargins(int left, int top, int right, int bottom) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) button.getLayoutParams();
        assertEquals(left, params.leftMargin);
        assertEquals(top, params.topMargin);
        assertEquals(right, params.rightMargin);
        assertEquals(bottom, params.bottomMargin);
    }

    @Test
    public void drawableTakesColorRadiusAndShape() {
        addon.BackgoundColor(0xFF112233);
        addon.SetDrawable(component, false, 8f);
        GradientDrawable shape = (GradientDrawable) button.getBackground();
        assertEquals(GradientDrawable.RECTANGLE, shape.getShape());
        assertEquals(8f, shape.getCornerRadius(), 0);
        // getDefaultColor reads the solid fill color given by BackgoundColor before SetDrawable.
        assertEquals(0xFF112233, shape.getColor().getDefaultColor());
        // A second call with true must replace the shape with an oval.
        addon.SetDrawable(component, true, 8f);
        assertEquals(GradientDrawable.OVAL, ((GradientDrawable) button.getBackground()).getShape());
    }

    @Test
    public void elevationSetsDrawableMarginsAndElevationInPixels() {
        addon.SetElevation(component, 4, true, 0f);
        assertEquals(GradientDrawable.OVAL, ((GradientDrawable) button.getBackground()).getShape());
        // 4 at density 1.5 gives 6 px, expected on each margin and as the elevation, while true is
        // expected to give an oval background.
        assertMargins(6, 6, 6, 6);
        assertEquals(6f, button.getElevation(), 0);
    }

    @Test
    public void marginConvertsEachSideTruncatingPixels() {
        addon.SetMargin(component, 1, 2, 3, 5);
        // Each side is the value times 1.5 cut toward zero: 1→1.5→1, 2→3, 3→4.5→4, 5→7.5→7, so the
        // odd values test truncation rather than rounding.
        assertMargins(1, 3, 4, 7);
    }

    @Test
    public void paddingConvertsEachSide() {
        // 2, 4, 6 and 8 times 1.5 give the whole pixels 3, 6, 9 and 12, so no truncation happens
        // here.
        addon.SetPadding(component, 2, 4, 6, 8);
        assertEquals(3, button.getPaddingLeft());
        assertEquals(6, button.getPaddingTop());
        assertEquals(9, button.getPaddingRight());
        assertEquals(12, button.getPaddingBottom());
    }

    @Test
    public void visibleHidesAndShows() {
        // false must give GONE rather than INVISIBLE.
        addon.Visible(component, false);
        assertEquals(View.GONE, button.getVisibility());
        addon.Visible(component, true);
        assertEquals(View.VISIBLE, button.getVisibility());
    }
}
