// Stand-in for a row holder of the image editor's filter list: knows the list it belongs to.
package editorlist;

import editor.RecordBatch;

public final class RecordBatchHolder {
    public final RecordBatch batch;

    public RecordBatchHolder(RecordBatch batch) {
        this.batch = batch;
    }
}
