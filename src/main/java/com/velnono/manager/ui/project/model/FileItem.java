/*
 * Holds one project file, such as a floor plan, as a server id plus a URL or local path and a
 * display name; only the path and the name have setters.
 */
package com.velnono.manager.ui.project.model;

/**
 * 项目文件(户型图等)
 */
public class FileItem {
    private int id;//服务器上的文件id，本地新选的为0
    private String file;//url或本地路径
    private String fileName;

    public int getId() {
        return id;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
