package app.common.core.data.cache;

import java.io.File;
import java.io.IOException;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

import timber.log.Timber;

/**
 * A folder of files: each entry is the file named after its key, and its ETag sits beside it in
 * "key.etag".
 */
public class EtagFileCache {

    private final File dir;

    public EtagFileCache(File dir) {
        this.dir = dir;
    }

    /**
     * Never null: "" when no ETag is stored.
     */
    public String getEtag(String key) {
        String etag = readFile(new File(dir, key + ".etag"));
        return etag != null ? etag : "";
    }

    /**
     * Null when nothing is stored under key.
     */
    public String read(String key) {
        return readFile(new File(dir, key));
    }

    /**
     * The body is written before the ETag, so an ETag is never kept for a body that failed to be
     * written. A null etag removes the stored one.
     */
    public void write(String key, String etag, String json) {
        File etagFile = new File(dir, key + ".etag");
        etagFile.delete();
        try {
            writeFile(new File(dir, key), json);
            if (etag != null) {
                writeFile(etagFile, etag);
            }
        } catch (IOException e) {
            Timber.e(e);
        }
    }

    public void remove(String key) {
        new File(dir, key).delete();
        new File(dir, key + ".etag").delete();
    }

    private void writeFile(File file, String text) throws IOException {
        dir.mkdirs();
        try (BufferedSink sink = Okio.buffer(Okio.sink(file))) {
            sink.writeUtf8(text);
        }
    }

    private static String readFile(File file) {
        if (!file.isFile()) {
            return null;
        }
        try (BufferedSource source = Okio.buffer(Okio.source(file))) {
            return source.readUtf8();
        } catch (IOException e) {
            Timber.e(e);
            return null;
        }
    }
}
