package com.renrenix.records.expensemanage.notes.calculator;

import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/** Robolectric has no native PdfDocument: pages draw on a plain canvas and the file gets a PDF header. */
@Implements(PdfDocument.class)
public class ShadowPdfDocument {

    // The page canvas frees the handle it is given; the canvas it came from is kept, so that it is
    // never freed twice.
    private static final List<Canvas> sources = new ArrayList<>();

    @Implementation
    protected long nativeCreateDocument() {
        return 1;
    }

    @Implementation
    protected static long nativeStartPage(long document, int width, int height, int left, int top, int right, int bottom) {
        Canvas source = new Canvas();
        sources.add(source);
        return (long) ReflectionHelpers.callInstanceMethod(source, "getNativeCanvasWrapper");
    }

    @Implementation
    protected void nativeFinishPage(long document) {
    }

    @Implementation
    protected void nativeClose(long document) {
    }

    @Implementation
    protected void nativeWriteTo(long document, OutputStream out, byte[] chunk) throws IOException {
        out.write("%PDF-1.4\n".getBytes());
    }
}
