// Stand-in for com.joanzapata.pdfview.PDFView (android-pdfview), which no registry serves: a renderer
// that takes the file and reports it loaded; it draws nothing.
package com.joanzapata.pdfview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import java.io.File;

public class PDFView extends View {

    private File file;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The configurator for this file. */
    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    /** The loaded file, null before load. */
    public File getFile() {
        return file;
    }

    public class Configurator {
        private final File file;

        Configurator(File file) {
            this.file = file;
        }

        /** The library's display switches: nothing to draw here. */
        public Configurator showMinimap(boolean on) {
            return this;
        }

        public Configurator enableSwipe(boolean on) {
            // The flag is ignored here, whereas the library turns swipe paging on or off with it.
            return this;
        }

        public Configurator swipeVertical(boolean on) {
            return this;
        }

        /** Takes the file and reports it loaded. */
        public void load() {
            PDFView.this.file = file;
            Log.i("PDFView", "loaded " + file);
        }
    }
}
