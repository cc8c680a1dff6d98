/*
 * Serializable holder for one list of WatchFace records. The list is stored as given and stays
 * null after the no-argument constructor until setData is called.
 */
package com.dalbevex.gts2.watchface.domain.watch;

import java.io.Serializable;
import java.util.List;

public class WatchFaceWrapper implements Serializable {

    private List<WatchFace> data;

    public void setData(List<WatchFace> data) {
        this.data = data;
    }

    public WatchFaceWrapper() {
    }

    public WatchFaceWrapper(List<WatchFace> data) {
        this.data = data;
    }

    public List<WatchFace> getData() {
        return data;
    }
}
