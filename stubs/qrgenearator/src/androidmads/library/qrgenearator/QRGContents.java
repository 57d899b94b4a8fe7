/*
 * Stand-in for the QRGenearator library (androidmads.library.qrgenearator), which no package
 * registry serves: the content types QRGEncoder takes.
 */
package androidmads.library.qrgenearator;

public class QRGContents {

    public static final class Type {
        public static final String TEXT = "TEXT_TYPE";
    }
}
