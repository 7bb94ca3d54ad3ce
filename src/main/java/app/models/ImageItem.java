/*
 * Base model for every cell and page; image is public and mutable.
 */
package app.models;

/**
 * One image of a grid or list, named by the image string that Glide loads.
 */
public class ImageItem {
    public String image;

    public ImageItem(String image) {
        this.image = image;
    }
}
