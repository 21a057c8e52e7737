/*
 * Process-wide picker settings kept in mutable static fields, so every reader sees the last write
 * until they are reset. The defaults allow one item of any size from 1 byte up, and show the
 * camera, preview and done controls.
 */
package app.picker.settings;

import java.util.ArrayList;
import java.util.List;

/**
 * The photo picker's settings, shared by the picker and the selection; PhotoPicker.create resets
 * them.
 */
public class Setting {
    public static int count = 1;
    public static int minCount = 1;
    public static int spanCount = 1;
    public static int videoCount = 1;
    public static long minFileSize = 1L;
    /**
     * Long.MAX_VALUE leaves file size without an upper limit.
     */
    public static long maxFileSize = Long.MAX_VALUE;
    public static boolean showGif;
    public static boolean showVideo;
    public static boolean cameraOnly;
    public static boolean editEnabled;
    public static boolean showCamera = true;
    public static boolean showOriginal;
    public static boolean originalChecked;
    public static boolean showPreview = true;
    public static boolean showDone = true;
    public static String authority = "";
    /**
     * A single shared list: clearing or filling it changes what every holder of the reference
     * sees.
     */
    public static ArrayList<String> selectedPaths = new ArrayList<>();
    public static List<String> filterTypes = new ArrayList<>();
}
