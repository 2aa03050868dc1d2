package com.dramevik.capture.document.wrapper.util.diagnostic;

/**
 * Text sink whose implementations expect open before any write, and close last.
 */
public interface FileSaver {
   void open();

   void write(String message);

   void close();
}
