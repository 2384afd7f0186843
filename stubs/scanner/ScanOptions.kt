// Stand-in for ML Kit's barcode scanner options (the scanning client is not to be had here): which
// formats to look for (ML Kit format bits, 0 for all) and the executor to run on (null for the
// default one).
package scanner

import java.util.concurrent.Executor

class ScanOptions(val formats: Int, val executor: Executor?)
