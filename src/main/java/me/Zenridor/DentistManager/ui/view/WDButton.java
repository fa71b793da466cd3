/*
 * A Button with a loading state. Entering it saves the enabled flag, text and background, disables
 * and blanks the button, swaps in the loading background and shows a progress bar centred over it.
 * Leaving it restores the saved values and hides the bar. The first time loading starts, the
 * button moves itself into a new FrameLayout that takes its place in the parent, then inflates the
 * bar into that wrapper. Later calls only toggle the bar's visibility. Both resource ids are read
 * once, by the constructors.
 */
package me.Zenridor.DentistManager.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.Zenridor.DentistManager.R;

public class WDButton extends Button {
    /**
     * Layout resource whose root must be a ProgressBar, because it is cast on inflation; 0 when
     * the attribute is absent.
     */
    private int progressLayoutId;
    private int loadingBackgroundId;
    /**
     * Calls that repeat the current state are ignored, so a second true cannot overwrite the saved
     * text and background with the blanked ones.
     */
    private boolean loading;
    private boolean wasEnabled;
    private CharSequence previousText;
    private Drawable previousBackground;
    /**
     * Null until loading first starts; once set, the button has been re-parented and progressBar
     * exists.
     */
    private FrameLayout wrapper;
    private ProgressBar progressBar;

    public WDButton(Context context) {
        this(context, null);
    }

    public WDButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WDButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readStyleAttributes(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public WDButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readStyleAttributes(context, attrs);
    }

    /**
     * Uses no default style, so an attribute missing from the XML leaves its id at 0.
     */
    private void readStyleAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.WDButton, 0, 0);
        try {
            progressLayoutId = a.getResourceId(R.styleable.WDButton_progressLayout, 0);
            loadingBackgroundId = a.getResourceId(R.styleable.WDButton_loadingBackground, 0);
        } finally {
            a.recycle();
        }
    }

    public void setLoading(boolean loading) {
        if (this.loading != loading) {
            if (loading) {
                // The old values must be saved before the setters below clear them, or leaving
                // loading would restore the blank state.
                this.wasEnabled = isEnabled();
                this.previousText = getText();
                this.previousBackground = getBackground();
                setEnabled(false);
                setText(null);
                setBackgroundResource(loadingBackgroundId);

                if (wrapper == null) {
                    // Taken before the button is removed so the wrapper can take over the button's
                    // size and position rules.
                    ViewGroup.LayoutParams lp = getLayoutParams();

                    // Wrap the button in a FrameLayout so the progress bar can be centered on top of it
                    wrapper = new FrameLayout(getContext());
                    // The button must already be attached to a ViewGroup when loading first
                    // starts.
                    ViewGroup parent = (ViewGroup) getParent();
                    // The old index keeps the wrapper in the button's slot among its siblings, so
                    // sibling order and drawing order stay the same.
                    int index = parent.indexOfChild(WDButton.this);
                    parent.removeView(WDButton.this);
                    parent.addView(wrapper, index, lp);
                    // The button fills the wrapper that took over its layout params.
                    wrapper.addView(WDButton.this, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                    // Inflated with no root, so the layout's own root params are dropped and the
                    // centred WRAP_CONTENT params below apply.
                    progressBar = (ProgressBar) LayoutInflater.from(getContext()).inflate(progressLayoutId, null);
                    FrameLayout.LayoutParams fl_lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    fl_lp.gravity = Gravity.CENTER;
                    wrapper.addView(progressBar, fl_lp);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                }

            } else {
                setEnabled(wasEnabled);
                setText(previousText);
                // View.setBackground exists only from API 16 (Jelly Bean), so older devices use
                // the deprecated setter.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    setBackgroundDrawable(previousBackground);
                } else {
                    setBackground(previousBackground);
                }

                if (null != progressBar) {
                    progressBar.setVisibility(View.GONE);
                }
            }
            // Stored only after a real change, which keeps the guard above in step with what is
            // shown.
            this.loading = loading;
        }
    }
}
