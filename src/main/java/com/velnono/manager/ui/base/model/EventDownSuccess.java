package com.velnono.manager.ui.base.model;

/**
 * Posted when a download has finished. filepath is the local path of the file, or null when the
 * download manager reported none.
 */
public class EventDownSuccess {

    private String filepath;

    public EventDownSuccess(String filepath) {
        this.filepath = filepath;
    }

    public String getFilepath() {
        return filepath;
    }
}
