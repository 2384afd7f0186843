package pdf;

// PdfHandler: the type the Dagger component gives pdfHandlerProvider; no member is used.
public class PdfHandler {
}
