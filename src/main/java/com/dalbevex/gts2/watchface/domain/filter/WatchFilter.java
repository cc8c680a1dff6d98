/*
 * Decides whether a WatchFace passes the user's language, watch-type and category choices, and
 * applyFilter requires all three checks to pass. An empty language or type list, or a null or
 * empty category, places no restriction on that field. The setters and the full constructor store
 * the given lists without copying them, so later changes to those lists change the filter.
 */
package com.dalbevex.gts2.watchface.domain.filter;

import com.dalbevex.gts2.watchface.domain.watch.WatchFace;

import java.util.ArrayList;
import java.util.List;

public class WatchFilter {

    private List<String> languages = new ArrayList<>();
    private List<String> watchTypes = new ArrayList<>();
    private String selectedCategory;
    /**
     * Only stored and exposed here. applyFilter does not read it.
     */
    private boolean sortByDate = true;

    public WatchFilter(List<String> languages, List<String> watchTypes, String selectedCategory, boolean sortByDate) {
        this.languages = languages;
        this.watchTypes = watchTypes;
        this.selectedCategory = selectedCategory;
        this.sortByDate = sortByDate;
    }

    public WatchFilter() {
    }

    public void setLanguages(List<String> languages) {
        this.languages = languages;
    }

    public void setSelectedCategory(String selectedCategory) {
        this.selectedCategory = selectedCategory;
    }

    public void setSortByDate(boolean sortByDate) {
        this.sortByDate = sortByDate;
    }

    public void setWatchTypes(List<String> watchTypes) {
        this.watchTypes = watchTypes;
    }

    public List<String> getLanguages() {
        return languages;
    }

    public List<String> getWatchTypes() {
        return watchTypes;
    }

    public String getSelectedCategory() {
        return selectedCategory;
    }

    public boolean isSortByDate() {
        return sortByDate;
    }

    private boolean containsLanguage(String language) {
        if (languages.isEmpty()) {
            return true;
        }

        // A face marked MultiLanguage passes any language selection; with a selection of [en], for
        // example, it is still accepted. This compares against the face's language, so that value
        // must be non-null whenever the list is non-empty.
        if (language.equals("MultiLanguage")) {
            return true;
        }

        // Exact, case-sensitive match, unlike the category check.
        return languages.contains(language);
    }

    private boolean containsTypes(String watchType) {
        if (watchTypes.isEmpty()) {
            return true;
        }

        return watchTypes.contains(watchType);
    }

    private boolean containsCategory(String category) {
        if (selectedCategory == null || selectedCategory.isEmpty()) {
            return true;
        }

        // Case-insensitive, so a selected "sport" matches a face category of "Sport". A null face
        // category never matches a non-empty selection.
        return selectedCategory.equalsIgnoreCase(category);
    }

    public boolean applyFilter(WatchFace watchFace) {
        // Short-circuits: the type check runs only if the language check passes, and the category
        // check runs only if both earlier checks pass.
        return containsLanguage(watchFace.getLanguage())
                && containsTypes(watchFace.getWatchType())
                && containsCategory(watchFace.getCategory());
    }
}
