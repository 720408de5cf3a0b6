package app.upload;

import i.b0;
import i.v;
import i.w;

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
     * A missing file counts as size zero.
     */
    public long getSize() {
        if (null != file) {
            return file.length();
        }
        return 0;
    }

    public w.b toFormPart(String multipartName) {

        // Throws if the file is null, even though getSize allows a null file.
        return w.b.a(multipartName, file.getName(), b0.a(v.b(contentType), file));
    }
}
