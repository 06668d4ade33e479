/*
 * Stores pages and raw byte entries in one folder under URL-encoded file names. save turns a page
 * into JSON bytes and hands them to write, load parses the file back, and file maps any key to its
 * location, so callers can check for an entry without reading it.
 */
package app.common.core.data.cache;

import com.quaralia.core.model.page.Page;
import com.quaralia.core.network.client.CacheException;
import com.squareup.moshi.JsonAdapter;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

/**
 * Pages as JSON files in one folder, one file per path (the path, URL-encoded, is the file name).
 */
public class PageCache {

    private final File dir;
    private final JsonAdapter<Page> adapter;

    public PageCache(File dir, JsonAdapter<Page> adapter) {
        this.dir = dir;
        this.adapter = adapter;
    }

    /**
     * Encodes with the adapter and writes the UTF-8 bytes; a write failure is thrown to the caller
     * as IOException, not logged.
     */
    public void save(String path, Page page) throws IOException {
        write(path, adapter.toJson(page).getBytes("UTF-8"));
    }

    /**
     * Throws CacheException when nothing is stored under path or the stored copy does not parse.
     */
    public Page load(String path) throws CacheException {
        File file = file(path);
        if (!file.isFile()) {
            throw new CacheException("No cached page for " + path);
        }
        // Try-with-resources closes the source whether parsing returns or throws.
        try (BufferedSource source = Okio.buffer(Okio.source(file))) {
            Page page = adapter.fromJson(source);
            // Moshi's adapter returns null when the file holds the JSON literal null.
            if (page == null) {
                throw new CacheException("Null cached page for " + path);
            }
            return page;
        } catch (IOException e) {
            throw new CacheException("Failed to read cached page for " + path, e);
        }
    }

    /**
     * Overwrites any existing file for the key; mkdirs creates the folder on the first write.
     */
    void write(String key, byte[] bytes) throws IOException {
        dir.mkdirs();
        try (BufferedSink sink = Okio.buffer(Okio.sink(file(key)))) {
            sink.write(bytes);
        }
    }

    /**
     * Encoding makes each key one flat file name: "languages/en/pages/home" becomes
     * "languages%2Fen%2Fpages%2Fhome", so a slash never creates a subfolder. The File is returned
     * even when nothing is stored there.
     */
    public File file(String key) {
        try {
            return new File(dir, URLEncoder.encode(key, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            // Every JVM must support UTF-8, so this branch is not expected to run.
            throw new AssertionError(e);
        }
    }

    void clear() {
        // listFiles returns null when the folder does not exist or cannot be listed; then nothing
        // is deleted.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }
}
