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

    /** fromFile: the configurator for this file. */
    public Configurator a(File file) {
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

        /** The library's display switches (minimap, swipe, vertical swipe): nothing to draw here. */
        public Configurator a(boolean on) {
            return this;
        }

        public Configurator b(boolean on) {
            return this;
        }

        public Configurator c(boolean on) {
            return this;
        }

        /** load: takes the file and reports it loaded. */
        public void a() {
            PDFView.this.file = file;
            Log.i("PDFView", "loaded " + file);
        }
    }
}
