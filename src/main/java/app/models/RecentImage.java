/*
 * Cell model for the "Latest" grid; adds nothing to ImageItem.
 */
package app.models;

public class RecentImage extends ImageItem {
    public RecentImage(String image) {
        super(image);
    }
}
