// Stand-in for NoHttp (com.yanzhenjie.nohttp): a file sent as a multipart part.
package com.yanzhenjie.nohttp;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class FileBinary implements Binary {
    private final File file;

    public FileBinary(File file) {
        this.file = file;
    }

    @Override
    public String getFileName() {
        return file.getName();
    }

    @Override
    public RequestBody getBody() {
        return RequestBody.create(MediaType.parse("application/octet-stream"), file);
    }
}
