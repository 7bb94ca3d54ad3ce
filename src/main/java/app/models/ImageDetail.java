/*
 * imageNumber starts null, since the constructor sets only the image.
 */
package app.models;

/**
 * A slider page's image. imageNumber names the file that a download writes.
 */
public class ImageDetail extends ImageItem {
    public String imageNumber;

    public ImageDetail(String image) {
        super(image);
    }
}
