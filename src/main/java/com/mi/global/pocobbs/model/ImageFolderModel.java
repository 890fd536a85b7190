/*
 * Describes one image folder: its name, its cover image and its images. The name and cover start
 * as empty strings, while the image list stays null until setImages is called.
 */
package com.mi.global.pocobbs.model;

import java.util.List;

public final class ImageFolderModel {
    private List<ImageModel> images;
    private String folderCoverImg = "";
    private String folderName = "";

    public final String getFolderName() {
        return this.folderName;
    }

    public final void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public final List<ImageModel> getImages() {
        return this.images;
    }

    public final void setImages(List<ImageModel> images) {
        this.images = images;
    }

    public final String getFolderCoverImg() {
        return this.folderCoverImg;
    }

    public final void setFolderCoverImg(String folderCoverImg) {
        this.folderCoverImg = folderCoverImg;
    }
}
