/*
 * Pairs a file with its content type so it can be sized and added to an OkHttp multipart request
 * as a form field named by the caller, using the file's own name as the filename.
 */
package app.upload;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;

/**
 * The file content type information.
 *
 */
public class FilePart {

    private File file;
    private String contentType;

    public FilePart(String contentType, File file) {
        this.contentType = contentType;
        this.file = file;
    }

    /**
     * A null file counts as size 0.
     */
    public long getSize() {
        if (null != file) {
            return file.length();
        }
        return 0;
    }

    public MultipartBody.Part toFormPart(String multipartName) {

        return MultipartBody.Part.createFormData(multipartName, file.getName(), RequestBody.create(MediaType.parse(contentType), file));
    }
}
