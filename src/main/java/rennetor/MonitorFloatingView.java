/*
 * Overlay added above an activity's content view that holds an inflated monitor layout with a
 * rounded floating button and a close button. The inflated layout is its own touch listener. A
 * press records its position, and a move drags it while keeping the finger-to-view offset. A
 * release near the press position counts as a tap, which shows the POBMonitor dialog through
 * listener.
 */
package rennetor;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.pubmatic.sdk.monitor.POBMonitor;

import app.response.TypedHolder;
import util.FragmentUtils;

public final class MonitorFloatingView extends RelativeLayout implements View.OnTouchListener {
    public final ViewGroup contentParent;
    /**
     * Holds the view's position at the press, not the finger's, so the tap check compares view
     * positions.
     */
    public float downX;
    public float downY;
    public float dragOffsetX;
    public float dragOffsetY;
    public VideoItemCallback listener;
    public RelativeLayout monitorView;

    public MonitorFloatingView(Activity activity, Point point) {
        super(activity);
        this.contentParent = (ViewGroup) activity.findViewById(android.R.id.content);
        this.monitorView = (RelativeLayout) ((LayoutInflater) getContext().getSystemService("layout_inflater")).inflate(LayoutRes.pob_monitor_view, (ViewGroup) null);
        Button button = (Button) this.monitorView.findViewById(IdRes.pob_monitor_floating_btn);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(FragmentUtils.dpToPx(16));
        gradientDrawable.setColor(getResources().getColor(ColorRes.pob_monitor_background));
        button.setBackground(gradientDrawable);
        Button button2 = (Button) this.monitorView.findViewById(IdRes.pob_monitor_close_btn);
        button2.setOnClickListener(new ui.ClickDispatcher(this, 7));
        GradientDrawable gradientDrawable2 = new GradientDrawable();
        gradientDrawable2.setShape(1);
        gradientDrawable2.setColor(getResources().getColor(ColorRes.pob_monitor_close_background));
        button2.setBackground(gradientDrawable2);
        this.monitorView.setX(point.x);
        this.monitorView.setY(point.y);
        this.monitorView.setOnTouchListener(this);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-2, -2);
        // A point of (0,0) also gets parent-anchoring rules plus right and bottom margins of 80
        // and 100 dp. Any other point is placed by setX and setY alone.
        if (point.x == 0 && point.y == 0) {
            layoutParams.addRule(12);
            layoutParams.addRule(11);
            layoutParams.rightMargin = FragmentUtils.dpToPx(80);
            layoutParams.bottomMargin = FragmentUtils.dpToPx(100);
        }
        addView(this.monitorView, layoutParams);
        // Index -1 places the overlay above the content view's existing children. Sizes of -1
        // make it fill the parent in both directions.
        this.contentParent.addView(this, -1, new RelativeLayout.LayoutParams(-1, -1));
    }

    /**
     * Returns the inflated layout's current position with fractions truncated: a view at (150.7,
     * 40.2) gives (150, 40).
     */
    public Point getTouchPointLocation() {
        Point point = new Point();
        point.set((int) this.monitorView.getX(), (int) this.monitorView.getY());
        return point;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Action code 0 records the press, 2 drags the view and 1 ends the gesture. Any other code
        // returns false, so the event is not consumed here.
        int actionMasked = motionEvent.getActionMasked();
        if (actionMasked != 0) {
            if (actionMasked != 1) {
                if (actionMasked != 2) {
                    return false;
                }
                // The stored offset keeps the grab point under the finger. A view at x 100 pressed
                // at raw x 130 has an offset of -30, so a move to raw x 180 puts the view at 150.
                view.setX(motionEvent.getRawX() + this.dragOffsetX);
                view.setY(motionEvent.getRawY() + this.dragOffsetY);
                return true;
            }
            // With a press at view x 100, a release with the view at 112 is within 20 on x; at 125
            // it counts as a drag and no dialog appears.
            float x = view.getX();
            float y = view.getY();
            // A release close to the press point counts as a tap.
            if (Math.abs(x - this.downX) <= 20.0f && Math.abs(y - this.downY) <= 20.0f) {
                VideoItemCallback videoItemCallback = this.listener;
                if (videoItemCallback != null) {
                    // The listener must be a TypedHolder whose secondary is the POBMonitor and
                    // whose primary is the Activity, or these casts throw.
                    TypedHolder typedHolder = (TypedHolder) videoItemCallback;
                    ((POBMonitor) typedHolder.secondary).showDialog((Activity) typedHolder.primary);
                }
            }
            return true;
        }
        this.downX = view.getX();
        this.downY = view.getY();
        this.dragOffsetX = this.downX - motionEvent.getRawX();
        this.dragOffsetY = this.downY - motionEvent.getRawY();
        return true;
    }

    public void setListener(@Nullable VideoItemCallback videoItemCallback) {
        this.listener = videoItemCallback;
    }
}
