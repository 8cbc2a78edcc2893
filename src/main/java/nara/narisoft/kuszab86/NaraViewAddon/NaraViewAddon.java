/*
 * An App Inventor non-visible extension that restyles other components' Android views at runtime.
 * It can convert density-independent sizes to pixels, set margins, padding, elevation and
 * visibility, and paint backgrounds with a generated shape. SetElevation and SetDrawable both
 * build that shape from the color held in the BackgoundColor property. Margin changes cast the
 * view's layout params to LinearLayout.LayoutParams, so the target view must sit in a
 * LinearLayout.
 */
package nara.narisoft.kuszab86.NaraViewAddon;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;

import com.google.appinventor.components.annotations.DesignerComponent;
import com.google.appinventor.components.annotations.DesignerProperty;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleObject;
import com.google.appinventor.components.annotations.SimpleProperty;
import com.google.appinventor.components.common.ComponentCategory;
import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.AndroidViewComponent;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.ReplForm;

@DesignerComponent(version = NaraViewAddon.VERSION,
    description = "NaraViewAddon Extension By Sample Author",
    category = ComponentCategory.EXTENSION,
    nonVisible = true,
    iconName = "https://icons.example/ext.png")
@SimpleObject(external = true)
public class NaraViewAddon extends AndroidNonvisibleComponent implements Component{

    private static final String TAG = "NaraViewAddon";
    public static final int VERSION = 1;
    private final Activity activity;
    private ComponentContainer container;
    private boolean isRepl;
    private Context context;

    //properties
    public int backgroundColor;

    //constructor
    public NaraViewAddon(ComponentContainer componentContainer) {
        super(componentContainer.$form());
        container = componentContainer;
        context = container.$context();
        // Both context and activity hold the same object returned by $context().
        activity = container.$context();

        // isRepl becomes true only under a ReplForm; otherwise it keeps its default of false.
        if (form instanceof ReplForm) {
            isRepl = true;
        }
    }

    //custom background Color
    @DesignerProperty(defaultValue = "&HFF000000", editorType = "color")
    @SimpleProperty
    public void BackgoundColor(int argb) {
        // The designer default &HFF000000 is opaque black; the value is only stored here and
        // applied later by SetDrawable.
        backgroundColor = argb;
    }

    @SimpleProperty()
    public int BackgoundColor() {
        return backgroundColor;
    }

    @SimpleFunction(description = "Will be min sdk level api 21")
    public void SetElevation(AndroidViewComponent component,int value, boolean isCircle, float radius) {
        // A single converted value serves all four margins and the elevation; for example, value 4
        // at density 2.0 gives 8 px for each.
        int pixels = getPixel(value);
        // The background shape is applied on every API level; only the margin and elevation steps
        // below depend on the SDK check.
        SetDrawable(component,isCircle,radius);
        // View.setElevation exists only from API 21 (LOLLIPOP), so older devices get the
        // background but no shadow or margins.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            ((LinearLayout.LayoutParams)component.getView().getLayoutParams()).setMargins(pixels,pixels,pixels, pixels);
            component.getView().setElevation(pixels);
        }
    }

    @SimpleFunction(description = "Value must be integer value by 'left,top,right,bottom'")
    public void SetMargin(AndroidViewComponent component, int left, int top, int right, int bottom) {
        // Each side is scaled separately; the cast on the next line throws ClassCastException if
        // the view's params are not LinearLayout.LayoutParams.
        int getLeft = getPixel(left);
        int getTop = getPixel(top);
        int getRight = getPixel(right);
        int getBottom = getPixel(bottom);
        ((LinearLayout.LayoutParams)component.getView().getLayoutParams()).setMargins(getLeft, getTop, getRight, getBottom);
    }

    @SimpleFunction(description = "List Value must be integer value by 'left,top,right,bottom'")
    public void SetPadding(AndroidViewComponent component, int left, int top, int right, int bottom) {
        int getLeft = getPixel(left);
        int getTop = getPixel(top);
        int getRight = getPixel(right);
        int getBottom = getPixel(bottom);
        // Padding is set on the view itself, so unlike SetMargin this needs no layout-params cast
        // and works in any container.
        component.getView().setPadding(getLeft, getTop, getRight, getBottom);
    }

    @SimpleFunction(description = "List Value must be integer value by 'left,top,right,bottom'")
    public void SetDrawable(AndroidViewComponent component,boolean isCircle,float radius) {
        // Uses the current backgroundColor, so BackgoundColor must be set before this call to take
        // effect; changing it later does not repaint existing views.
        component.getView().setBackgroundDrawable(createShape(backgroundColor,isCircle,radius));
    }

    public int getPixel(int valX) {
        // The density factor is 1.0 on a baseline screen and larger on denser ones; the cast
        // truncates toward zero, so 3 at density 1.5 gives 4.5, stored as 4, and -3 gives -4.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (valX * scale);
    }

    @SimpleFunction(description = "Shows the view when state is true, hides it otherwise")
    public void Visible(AndroidViewComponent view, boolean state){
        if (state){
            view.getView().setVisibility(View.VISIBLE);
        } else {
            // GONE takes the view out of layout, so its siblings close the gap, unlike INVISIBLE,
            // which keeps the space.
            view.getView().setVisibility(View.GONE);
        }
    }

    // Oval when isCircle, otherwise a rectangle with rounded corners
    public static GradientDrawable createShape(int color,boolean isCircle,float cornerRadius) {
        // A new drawable is built on each call, so views styled separately never share one
        // background instance.
        GradientDrawable shape = new GradientDrawable();
        if (isCircle){
            // The shape follows the view's bounds, so it is only a
            // circle when width equals height.
            shape.setShape(GradientDrawable.OVAL);
        } else {
            // The radius is in raw pixels, not scaled by density
            // like the other sizes here.
            shape.setShape(GradientDrawable.RECTANGLE);
            shape.setCornerRadius(cornerRadius);
        }
        // The color is set after either branch, so ovals and rectangles both use it; its alpha
        // byte controls transparency.
        shape.setColor(color);
        return shape;
    }
}
