/*
 * Cell model for the "All" grid; adds nothing to ImageItem.
 */
package app.models;

public class GridImage extends ImageItem {
    public GridImage(String image) {
        super(image);
    }
}
