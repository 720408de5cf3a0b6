/*
 * Maps each layout choice to the text toString returns; Default and Detail both yield the same
 * text.
 */
package app.resources3;

/**
 * Layout used to render content
 */
public enum LayoutType {
    Carousel("mobile_carousel"),
    List("mobile_list"),
    Detail("mobile_detail"),
    Default("mobile_detail");

    private final String text;

    LayoutType(String s) {
        this.text = s;
    }

    public String toString() {
        return text;
    }
}
