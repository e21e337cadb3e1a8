package cn.com.obdarix.tx.activity.more;

import java.io.File;
import java.io.FileFilter;
import java.util.Locale;

/**
 * Keeps the slide images of an unzipped PPT folder (png, jpg, jpeg); folders and other files are
 * left out, so the number comparator only sees slides.
 */
final class PptFileFilter implements FileFilter {

    private final TxShowPPTViewer viewer;

    PptFileFilter(TxShowPPTViewer viewer) {
        this.viewer = viewer;
    }

    @Override
    public final boolean accept(File file) {
        String name = file.getName().toLowerCase(Locale.US);
        return file.isFile() && (name.endsWith(".png") || name.endsWith(".jpg") || name.endsWith(".jpeg"));
    }
}
