package galreno.icallme;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Groups an icon, a label and a normally invisible second icon in one parent. Later children draw
 * on top, so the label sits over the icon.
 */
final class ButtonWidget
{
    final ImageView iconView;
    final TextView labelView;
    private final ImageView hiddenIconView;
    /**
     * imageResource and background2 go to the icon, imageResource2 to the hidden icon, and
     * background to the label.
     */
    ButtonWidget(final ViewGroup viewGroup, final int imageResource, final int imageResource2, final int background, final int background2)
    {
        (this.iconView = new ImageView(viewGroup.getContext())).setBackgroundResource(background2);
        this.iconView.setImageResource(imageResource);
        this.iconView.setScaleType(ImageView.ScaleType.CENTER);
        this.iconView.setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
        this.labelView = new TextView(viewGroup.getContext());
        this.labelView.setLayoutParams(new ViewGroup.LayoutParams(-2, ViewGroup.LayoutParams.MATCH_PARENT));
        this.labelView.setBackgroundResource(background);
        this.labelView.setTextAppearance(viewGroup.getContext(), R.style.ActionButton);
        (this.hiddenIconView = new ImageView(viewGroup.getContext())).setImageResource(imageResource2);
        this.hiddenIconView.setScaleType(ImageView.ScaleType.CENTER);
        this.hiddenIconView.setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
        // Visibility 4 is INVISIBLE, so this view stays hidden until showHiddenIcon().
        this.hiddenIconView.setVisibility(4);
        viewGroup.addView(this.hiddenIconView);
        viewGroup.addView(this.iconView);
        viewGroup.addView(this.labelView);
    }
    final void hide()
    {
        this.labelView.setVisibility(4);
        this.iconView.setVisibility(4);
        this.hiddenIconView.setVisibility(4);
    }
    final void setLabel(final int n)
    {
        this.labelView.setText(n);
    }
    final void setImages(final int imageResource, final int imageResource2, final int background, final int background2)
    {
        this.iconView.setImageResource(imageResource);
        this.iconView.setBackgroundResource(background2);
        this.labelView.setBackgroundResource(background);
        this.hiddenIconView.setImageResource(imageResource2);
    }
    /**
     * The icon background and hidden-icon image must already be set, because their intrinsic sizes
     * drive the layout. With side == 0 the icon sits at the left and the label just off the left
     * edge; otherwise the icon sits at the right and the label past the right edge.
     */
    final void layoutViews(final int left, final int top, final int right, final int bottom, final int side)
    {
        final int intrinsicWidth = this.iconView.getBackground().getIntrinsicWidth();
        final int intrinsicHeight = this.iconView.getBackground().getIntrinsicHeight();
        final int intrinsicWidth2 = this.hiddenIconView.getDrawable().getIntrinsicWidth();
        final int intrinsicHeight2 = this.hiddenIconView.getDrawable().getIntrinsicHeight();
        final int n4 = right - left;
        final int n5 = bottom - top;
        // Example: width 300, icon 60 wide and hidden icon 40 wide give n6 = 200 - 40 + 30 = 190
        // and n7 = 100 - 30 = 70.
        final int n6 = (int)(n4 * 0.6666667f) - intrinsicWidth2 + intrinsicWidth / 2;
        final int n7 = (int)(n4 * 0.3333333f) - intrinsicWidth / 2;
        final int n8 = (n5 - intrinsicHeight2) / 2;
        final int n9 = n8 + intrinsicHeight2;
        // The icon is centred vertically. For example, height 100 and an icon 60 high give top 20
        // and bottom 80.
        final int n10 = (n5 - intrinsicHeight) / 2;
        final int n11 = (n5 + intrinsicHeight) / 2;
        if (side == 0) {
            this.iconView.layout(0, n10, intrinsicWidth, n11);
            this.labelView.layout(0 - n4, n10, 0, n11);
            this.labelView.setGravity(5);
            this.hiddenIconView.layout(n6, n8, n6 + intrinsicWidth2, n9);
        }
        else {
            this.iconView.layout(n4 - intrinsicWidth, n10, n4, n11);
            this.labelView.layout(n4, n10, n4 + n4, n11);
            this.hiddenIconView.layout(n7, n8, n7 + intrinsicWidth2, n9);
            this.labelView.setGravity(48);
        }
    }
    final void showHiddenIcon()
    {
        this.hiddenIconView.setVisibility(0);
    }
    /**
     * 1 marks both views pressed. 2 puts stateful backgrounds into state_active and applies the
     * pressed text style. Any other value restores the normal style.
     */
    final void setState(final int n)
    {
        this.labelView.setPressed(n == 1);
        this.iconView.setPressed(n == 1);
        if (n == 2) {
            final int[] activeState = { android.R.attr.state_active };
            if (this.labelView.getBackground().isStateful()) {
                this.labelView.getBackground().setState(activeState);
            }
            if (this.iconView.getBackground().isStateful()) {
                this.iconView.getBackground().setState(activeState);
            }
            this.labelView.setTextAppearance(this.labelView.getContext(), R.style.PressedActionButton);
        }
        else {
            this.labelView.setTextAppearance(this.labelView.getContext(), R.style.ActionButton);
        }
    }
    final void reset()
    {
        this.setState(0);
        this.labelView.setVisibility(0);
        this.labelView.setTextAppearance(this.labelView.getContext(), R.style.ActionButton);
        this.iconView.setVisibility(0);
        this.hiddenIconView.setVisibility(4);
    }
    public final int getIconWidth()
    {
        return this.iconView.getBackground().getIntrinsicWidth();
    }
    public final int getIconHeight()
    {
        return this.iconView.getBackground().getIntrinsicHeight();
    }
}
