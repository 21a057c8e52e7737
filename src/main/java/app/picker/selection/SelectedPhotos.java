/*
 * Keeps one static list of chosen photos that all callers share: add flags a photo as selected and
 * appends it, the remove methods clear the flag and drop it, and the getters read by list
 * position.
 */
package app.picker.selection;

import app.picker.settings.Setting;

import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;

/**
 * 记录被选中的Photo
 */
public class SelectedPhotos {

    public static ArrayList<Photo> photos = new ArrayList<>();

    public static int add(Photo photo) {
        int selectIndex;
        if (photos.isEmpty()) {
            selectIndex = 0;
        } else {
            selectIndex = 0;
        }
        // There is no duplicate check, so adding the same photo twice stores it twice.
        photo.selected = true;
        photos.add(photo);
        return selectIndex;
    }

    /**
     * Goes through remove, so the selected flag is cleared too; an out-of-range index throws
     * IndexOutOfBoundsException.
     */
    public static void removeAt(int index) {
        Photo photo = photos.get(index);
        remove(photo);
    }

    public static void remove(Photo photo) {
        photo.selected = false;
        photos.remove(photo);
    }

    public static int count() {
        return photos.size();
    }

    public static String getPath(int index) {
        return photos.get(index).path;
    }

    public static String getType(int index) {
        return photos.get(index).type;
    }

    public static boolean isEmpty() {
        return photos.isEmpty();
    }
}
