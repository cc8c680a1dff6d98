/*
 * Holds one watch face record: its numeric id, gif and bin strings, language, download count, time
 * value, category, watch type, time format and author. It has both a no-argument constructor with
 * setters and a full constructor. It is Serializable, so whole instances can be carried inside
 * WatchFaceWrapper. Identity rests on id alone: equals and hashCode ignore every other field, so
 * two records with the same id count as one in sets and maps.
 */
package com.dalbevex.gts2.watchface.domain.watch;

import java.io.Serializable;
import java.util.Objects;

public class WatchFace implements Serializable {

    private int id;

    private String gif;

    private String bin;

    private String language;

    private long downloads;

    private long time;

    private String category;

    private String watchType;

    private String timeFormat;

    private String author;

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setBin(String bin) {
        this.bin = bin;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setDownloads(long downloads) {
        this.downloads = downloads;
    }

    public void setGif(String gif) {
        this.gif = gif;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setTimeFormat(String timeFormat) {
        this.timeFormat = timeFormat;
    }

    public void setWatchType(String watchType) {
        this.watchType = watchType;
    }

    public WatchFace(int id, String gif, String bin, String language, long downloads, long time, String category, String watchType, String timeFormat, String author) {
        this.id = id;
        this.gif = gif;
        this.bin = bin;
        this.language = language;
        this.downloads = downloads;
        this.time = time;
        this.category = category;
        this.watchType = watchType;
        this.timeFormat = timeFormat;
        this.author = author;
    }

    public WatchFace() {
    }

    public int getId() {
        return id;
    }

    public String getGif() {
        return gif;
    }

    public String getBin() {
        return bin;
    }

    public String getLanguage() {
        return language;
    }

    public long getDownloads() {
        return downloads;
    }

    public long getTime() {
        return time;
    }

    public String getCategory() {
        return category;
    }

    public String getWatchType() {
        return watchType;
    }

    public String getTimeFormat() {
        return timeFormat;
    }

    public String getAuthor() {
        return author;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so a subclass instance never equals a plain
        // WatchFace, even with the same id.
        if (o == null || getClass() != o.getClass()) return false;

        WatchFace watchFace = (WatchFace) o;

        // Only id is compared; two faces with id 7 but different download counts are equal.
        return id == watchFace.id;
    }

    @Override
    public int hashCode() {
        // Hashes only id, which keeps it consistent with equals. Changing id after the object is
        // placed in a HashSet or HashMap would leave it in the wrong bucket.
        return Objects.hash(id);
    }
}
