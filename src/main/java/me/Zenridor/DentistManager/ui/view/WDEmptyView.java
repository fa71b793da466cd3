/*
 * A FrameLayout showing an empty state: a message with an image above it, and an action line with
 * a start icon and a fixed end icon. The constructor inflates the shared layout and then applies
 * the XML attributes through the same public setters that callers can use later. The action line
 * is shown unless the showAction attribute is false.
 */
package me.Zenridor.DentistManager.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.Zenridor.DentistManager.R;

public class WDEmptyView extends FrameLayout {
    private TextView messageView;
    private TextView actionView;
    /**
     * End icon for the action line, defaulting to the disclosure indicator; setActionIcon always
     * pairs it with the start icon.
     */
    private int actionIconEndId;

    public WDEmptyView(Context context) {
        this(context, null);
    }

    public WDEmptyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WDEmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The child views must exist before the attributes are applied, since every setter uses
        // them.
        initViews();
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.WDEmptyView, defStyleAttr, 0);
        try {
            // Must be read before setActionIcon runs below, which draws this id as the end icon.
            actionIconEndId = a.getResourceId(R.styleable.WDEmptyView_actionIconEnd, R.drawable.ic_disclosure_indicator);
            setEmptyImage(a.getResourceId(R.styleable.WDEmptyView_emptyImage, 0));
            setEmptyMessage(a.getString(R.styleable.WDEmptyView_emptyMessage));
            setActionIcon(a.getResourceId(R.styleable.WDEmptyView_actionIcon, 0));
            setActionText(a.getString(R.styleable.WDEmptyView_actionText));
            boolean showAction = a.getBoolean(R.styleable.WDEmptyView_showAction, true);
            actionView.setVisibility(showAction ? VISIBLE : GONE);
        } finally {
            a.recycle();
        }
    }

    private void initViews() {
        // Inflated with this as parent but not attached, so the root's XML layout params are built
        // for a FrameLayout; it is then added by hand.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.common_empty_view, this, false);
        messageView = rootView.findViewById(R.id.text_view_message);
        actionView = rootView.findViewById(R.id.text_view_action);
        addView(rootView);
    }

    public void setEmptyImage(int resId) {
        // Places the drawable above the text; 0 removes it.
        messageView.setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0);
    }

    public void setEmptyMessage(String message) {
        messageView.setText(message);
    }

    public void setActionText(String actionText) {
        actionView.setText(actionText);
    }

    public void setActionIcon(int resId) {
        // Resets both ends at once: resId at the start, actionIconEndId at the end, nothing above
        // or below.
        actionView.setCompoundDrawablesWithIntrinsicBounds(resId, 0, actionIconEndId, 0);
    }

    public void setActionListener(OnClickListener listener) {
        actionView.setOnClickListener(listener);
    }
}
