package app.indicator.options;

/**
 * What a page indicator draws: style, slide mode, orientation, colours, slider sizes (pixels), and
 * the page count with the current page.
 */
public class IndicatorOptions {
    private int orientation;
    private int slideMode;
    private int indicatorStyle;
    private int normalColor = 0xFF6C6D72;
    private int selectedColor = 0x8C18171C;
    /**
     * Both slider widths default to 16 px, with an 8 px gap between sliders.
     */
    private float normalSliderWidth = 16f;
    private float checkedSliderWidth = 16f;
    private float sliderGap = 8f;
    /**
     * Zero means unset, so getSliderHeight derives the height from the normal width.
     */
    private float sliderHeight;
    private int pageSize;
    private int currentPosition;

    public int getOrientation() {
        return orientation;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public int getSlideMode() {
        return slideMode;
    }

    public void setSlideMode(int slideMode) {
        this.slideMode = slideMode;
    }

    public int getIndicatorStyle() {
        return indicatorStyle;
    }

    public void setIndicatorStyle(int indicatorStyle) {
        this.indicatorStyle = indicatorStyle;
    }

    public int getNormalColor() {
        return normalColor;
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    public float getNormalSliderWidth() {
        return normalSliderWidth;
    }

    public float getCheckedSliderWidth() {
        return checkedSliderWidth;
    }

    /** The width of a normal slider; IndicatorView passes twice the radius attribute. */
    public void setRadius(float normalSliderWidth) {
        this.normalSliderWidth = normalSliderWidth;
    }

    /** The width of the checked slider. */
    public void setSelectedRadius(float checkedSliderWidth) {
        this.checkedSliderWidth = checkedSliderWidth;
    }

    public float getSliderGap() {
        return sliderGap;
    }

    /** The set height, else half a normal slider's width. */
    public float getSliderHeight() {
        // Zero or negative counts as unset. With the default width of 16 this gives 8.
        return sliderHeight > 0 ? sliderHeight : normalSliderWidth / 2;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        // Stored as given; nothing here checks it against pageSize.
        this.currentPosition = currentPosition;
    }
}
