/*
 * Stand-in for QBadgeView of a badge-view library (not available here), written from its one
 * caller, HomeFragment.setBadgeView:
 *     new QBadgeView(context).bindTarget(view).setBadgeNumber(n).setGravityOffset(18, true);
 * The badge is a small white-on-red TextView. bindTarget wraps the target in a FrameLayout that
 * takes the target's place and layout params in its parent (or reuses that wrapper, where other
 * badges bound to the target stay), and puts this badge over the target's top-right corner. A
 * number of 0 (or less) hides the badge (GONE).
 */
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class QBadgeView extends TextView {

    /** The FrameLayout that bindTarget puts in the target's place; marks a target already wrapped. */
    static class BadgeContainer extends FrameLayout {
        BadgeContainer(Context context) {
            super(context);
        }
    }

    public QBadgeView(Context context) {
        super(context);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        setGravity(Gravity.CENTER);
        int size = dp(16);
        setMinWidth(size);
        setIncludeFontPadding(false);
        setSingleLine(true);
        setPadding(dp(4), 0, dp(4), 0);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.RED);
        background.setCornerRadius(size / 2f);
        setBackground(background);
        setVisibility(GONE);
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, size,
                Gravity.TOP | Gravity.RIGHT));
    }

    /** Shows this badge over the target's top-right corner. The target must have a parent. */
    public QBadgeView bindTarget(View target) {
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent == null) {
            throw new IllegalStateException("QBadgeView: the target view has no parent");
        }
        BadgeContainer container;
        if (parent instanceof BadgeContainer) {
            container = (BadgeContainer) parent;
        } else {
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams params = target.getLayoutParams();
            parent.removeViewAt(index);
            container = new BadgeContainer(getContext());
            parent.addView(container, index, params);
            container.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        container.addView(this);
        return this;
    }

    /** Shows the number; 0 or less hides the badge. */
    public QBadgeView setBadgeNumber(int number) {
        setText(String.valueOf(number));
        setVisibility(number > 0 ? VISIBLE : GONE);
        return this;
    }

    /** Moves the badge in from the top-right corner by offset (dp when isDpValue, else px). */
    public QBadgeView setGravityOffset(float offset, boolean isDpValue) {
        int px = (int) (isDpValue ? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, offset,
                getResources().getDisplayMetrics()) : offset);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        params.topMargin = px;
        params.rightMargin = px;
        setLayoutParams(params);
        return this;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
