package com.solmelio.gansu.dao.model.params.sxpolitics;

import com.solmelio.gansu.dao.model.params.subscribe.CommonParams;

import java.io.File;

public class BoradUpLoadParams extends CommonParams {
    private final File file;

    /** @param file the image, sent as the multipart part file */
    public BoradUpLoadParams(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }
}
