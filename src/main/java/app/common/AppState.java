/*
 * Static fields that MainActivity fills at start and that the grids, slider and favorites read and
 * update in place.
 */
package app.common;

import org.json.JSONArray;

/**
 * State shared by the screens. imageData is the bundled image list, likesArray the entries of the
 * "jsonarraylike" store, imageListType the list that the slider shows (2 is the liked list).
 */
public class AppState {
    public static JSONArray imageData;
    public static JSONArray likesArray;
    public static int imageListType;
    public static boolean needsRefresh;
}
