package barcode;

/**
 * A read-only view of one detected barcode: its raw format bit, its value-type code and its
 * display text.
 */
public interface BarcodeFormatInfo {

    int getRawFormat();

    int getValueType();

    String getDisplayValue();
}
