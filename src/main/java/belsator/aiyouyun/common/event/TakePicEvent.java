/*
 * Carries an int what code and picture results; images stays null until assigned, file_path starts
 * empty, limit defaults to 5, and the class is Serializable.
 */
package belsator.aiyouyun.common.event;

import com.jph.takephoto.model.TImage;

import java.io.Serializable;
import java.util.ArrayList;

public class TakePicEvent implements Serializable {
    public ArrayList<TImage> images;
    public String message = "";
    public String file_path = "";
    public int what = 0;
    public int limit = 5;

    public TakePicEvent(int what) {
        this.what = what;
    }
}
