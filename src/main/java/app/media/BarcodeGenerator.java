/*
 * Turns text into a barcode Bitmap with ZXing writers, chosen either by BarcodeFormat or by a
 * format name string. The name-based entry points map the name to a BarcodeFormat and then take
 * the same encodeBarcode path: pick a Writer, encode to a BitMatrix, and paint it into pixels in
 * toBitmap. The async variants run that work in an AsyncTask and pass the result to a
 * BitmapCallback. The Bitmap is null whenever the format has no writer here or encoding throws.
 * The variants without a color parameter draw black bars.
 */
package app.media;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.util.Log;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Writer;
import com.google.zxing.WriterException;
import com.google.zxing.aztec.AztecWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;
import com.google.zxing.oned.Code39Writer;
import com.google.zxing.oned.EAN13Writer;
import com.google.zxing.oned.EAN8Writer;
import com.google.zxing.oned.ITFWriter;
import com.google.zxing.oned.UPCAWriter;
import com.google.zxing.pdf417.PDF417Writer;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Locale;

@SuppressWarnings("unused")
public class BarcodeGenerator {

    /**
     * Receives the finished barcode from AsyncTask.onPostExecute, which runs on the main thread.
     * The Bitmap is null when encoding failed or the format has no writer here.
     */
    public interface BitmapCallback {
        void onResult(Bitmap bitmap);
    }


    /**
     * Encodes on an AsyncTask worker thread and returns at once, so the bitmap is never available
     * when this method returns, only later in callback. The parameters are final because the
     * anonymous task captures them.
     */
    public static void generateAsync(final String text,
                                     final BarcodeFormat format,
                                     final int width,
                                     final int height,
                                     final int foregroundColor,
                                     final BitmapCallback callback) {
        AsyncTask<Void,Bitmap,Bitmap> generateTask = new AsyncTask<Void,Bitmap,Bitmap>(){

            @Override
            protected Bitmap doInBackground(Void... voids) {
                // Runs off the main thread. encodeBarcode catches encoding exceptions itself, so a
                // failure arrives here as null rather than as a failed task.
                return BarcodeGenerator.encodeBarcode(text, format, width, height, foregroundColor);
            }

            // Runs on the main thread after doInBackground finishes, so the callback may update
            // views with the bitmap.
            protected void onPostExecute(Bitmap barcode){
                callback.onResult(barcode);
            }
        };
        // An AsyncTask instance can run only once, so each call builds and starts a new task.
        generateTask.execute();
    }

    public static void generate(final String text,
                                final BarcodeFormat format,
                                final int width,
                                final int height,
                                final BitmapCallback callback) {
        // Convenience form that fixes the bar color to Color.BLACK.
        generateAsync(text, format, width, height, Color.BLACK, callback);
    }

    /**
     * Works synchronously: it picks the ZXing Writer for format, encodes contents at the requested
     * size, and colors set modules with foregroundColor. CODE_93 and UPC_E log an error and return
     * null. Any exception during encoding also yields null, so callers only need a null check.
     */
    public static Bitmap encodeBarcode(String contents,
                                       BarcodeFormat format,
                                       int width,
                                       int height,
                                       int foregroundColor) {
        Writer writer;
        switch (format) {
            case AZTEC: {
                writer = new AztecWriter();
                break;
            }
            case CODE_39: {
                writer = new Code39Writer();
                break;
            }
            case CODE_93: {
                Log.e("StellarBarcodeGenerator", "ERROR: Writer() for " + format.toString() + " not yet implemented. Please choose another barcode format.");
                return null;
            }
            case CODE_128: {
                writer = new Code128Writer();
                break;
            }
            case EAN_8: {
                writer = new EAN8Writer();
                break;
            }
            case EAN_13: {
                writer = new EAN13Writer();
                break;
            }
            case ITF: {
                writer = new ITFWriter();
                break;
            }
            case PDF_417: {
                writer = new PDF417Writer();
                break;
            }
            case QR_CODE: {
                writer = new QRCodeWriter();
                break;
            }
            case RSS_14:
            case RSS_EXPANDED: { //Not currently supported
                writer = new Code39Writer();
                break;
            }
            case UPC_A: {
                writer = new UPCAWriter();
                break;
            }
            case UPC_E: {
                Log.e("StellarBarcodeGenerator", "ERROR: Writer() for " + format.toString() + " not yet implemented. Please choose another barcode format.");
                return null;
            }
            // Any format not listed above gets a Code39Writer, while encode below still receives
            // the original format value.
            default: {
                writer = new Code39Writer();
                break;
            }
        }

        try {
            // The writer may return a matrix whose size differs from the requested width and
            // height, so toBitmap reads the dimensions from the matrix itself.
            BitMatrix result = writer.encode(contents, format, width, height);
            return toBitmap(contents, result, foregroundColor);
        } catch (Exception e) {
            Log.e("StellarBarcodeGenerator", "Exception while writing to bitmap!");
            e.printStackTrace();
            return null;
        }

    }

    /**
     * Paints each set matrix cell in foregroundColor and each unset cell white, into an ARGB_8888
     * bitmap the same size as the matrix. Returns null when contents is null.
     */
    private static Bitmap toBitmap(String contents, BitMatrix matrix, int foregroundColor) throws WriterException {
        String contentsToEncode = contents;
        if (contentsToEncode == null) {
            return null;
        }
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            // Pixels are stored row by row. In a matrix 3 wide, cell x=1, y=2 lands at index 2*3+1
            // = 7, which is the layout setPixels expects with stride width.
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                pixels[offset + x] = matrix.get(x, y) ? foregroundColor : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Offset 0 and stride width match the row-major array filled above.
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * Maps a format name to a BarcodeFormat, then encodes synchronously through encodeBarcode.
     * Names must match spellings such as "CODE128", "EAN-13" or "QRCODE" after upper-casing. An
     * unmatched name encodes as CODE_39, and "UPC-E" maps to a format that encodeBarcode returns
     * null for.
     */
    public static Bitmap encodeBarcodeByName(String text,
                                             String barcodeName,
                                             int width,
                                             int height,
                                             int foregroundColor) {

        BarcodeFormat barcodeFormat;
        // Locale.US keeps upper-casing independent of the device language, so an input like
        // "qrcode" still becomes "QRCODE".
        switch (barcodeName.toUpperCase(Locale.US)) {
            case "AZTEC": {
                barcodeFormat = BarcodeFormat.AZTEC;
                break;
            }
            case "CODE39": {
                barcodeFormat = BarcodeFormat.CODE_39;
                break;
            }
            case "CODE93": {
                barcodeFormat = BarcodeFormat.CODE_93;
                break;
            }
            case "CODE128": {
                barcodeFormat = BarcodeFormat.CODE_128;
                break;
            }
            case "EAN-8": {
                barcodeFormat = BarcodeFormat.EAN_8;
                break;
            }
            case "EAN-13": {
                barcodeFormat = BarcodeFormat.EAN_13;
                break;
            }
            case "ITF": {
                barcodeFormat = BarcodeFormat.ITF;
                break;
            }
            case "PDF417": {
                barcodeFormat = BarcodeFormat.PDF_417;
                break;
            }
            case "QRCODE": {
                barcodeFormat = BarcodeFormat.QR_CODE;
                break;
            }
            case "UPC-E": {
                barcodeFormat = BarcodeFormat.UPC_E;
                break;
            }
            default: {
                barcodeFormat = BarcodeFormat.CODE_39;
                break;
            }
        }

        return encodeBarcode(text, barcodeFormat, width, height, foregroundColor);
    }

    /**
     * Name-based twin of generateAsync: it resolves barcodeName on the worker thread and delivers
     * the Bitmap, or null, to callback on the main thread.
     */
    public static void generateAsyncByName(final String text,
                                           final String barcodeName,
                                           final int width,
                                           final int height,
                                           final int foregroundColor,
                                           final BitmapCallback callback) {
        AsyncTask<Void,Bitmap,Bitmap> generateTask = new AsyncTask<Void,Bitmap,Bitmap>(){

            @Override
            protected Bitmap doInBackground(Void... voids) {
                return BarcodeGenerator.encodeBarcodeByName(text, barcodeName, width, height, foregroundColor);
            }

            protected void onPostExecute(Bitmap barcode){
                callback.onResult(barcode);
            }
        };
        generateTask.execute();
    }

    public static void generateByName(final String text,
                                      final String barcodeName,
                                      final int width,
                                      final int height,
                                      final BitmapCallback callback) {
        // Fixes the bar color to Color.BLACK.
        generateAsyncByName(text, barcodeName, width, height, Color.BLACK, callback);
    }


}
